/*
 * Connects nine views from an inflated layout to fields of a FilterDataFragment and later clears
 * them. The constructor looks up each view by id in the source view and assigns it to the
 * fragment. unbind() may run only once and nulls the same fields.
 */
package com.dordazo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FilterDataFragment_ViewBinding implements Unbinder {
  private FilterDataFragment target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is missing from source or
   * the view is not of the requested class, so layout ids and field types must stay in step.
   */
  public FilterDataFragment_ViewBinding(FilterDataFragment target, View source) {
    this.target = target;

    target.btnClearFilter = Utils.findRequiredViewAsType(source, R.id.btnClearFilter, "field 'btnClearFilter'", TextView.class);
    target.btnCloseFilter = Utils.findRequiredViewAsType(source, R.id.btnCloseFilter, "field 'btnCloseFilter'", TextView.class);
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
    target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
    target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
    // The submit control is looked up as a Button while the rest are TextView, so changing its
    // layout element to a plain TextView breaks binding.
    target.btnFilterSubmit = Utils.findRequiredViewAsType(source, R.id.btnFilterSubmit, "field 'btnFilterSubmit'", Button.class);
    target.txtDropDownRoles = Utils.findRequiredViewAsType(source, R.id.txtDropDownRoles, "field 'txtDropDownRoles'", TextView.class);
    target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterDataFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released after the fragment's view is destroyed, even
    // if the fragment object itself lives on.
    target.btnClearFilter = null;
    target.btnCloseFilter = null;
    target.txtDropDownDepartment = null;
    target.txtDropDownStandard = null;
    target.txtDropDownClass = null;
    target.txtDropDownSubject = null;
    target.btnFilterSubmit = null;
    target.txtDropDownRoles = null;
    target.txtAudienceData = null;
  }
}
