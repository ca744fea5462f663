/*
 * Connects the name text and selection marker of an employee row to the fields of
 * CustomEmployeeAdapter.CustomViewHolder, and clears them in unbind. Each lookup throws if the
 * layout lacks the id, and a second unbind throws because target is already null.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomEmployeeAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomEmployeeAdapter.CustomViewHolder target;

  public CustomEmployeeAdapter$CustomViewHolder_ViewBinding(
      CustomEmployeeAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  public void unbind() {
    CustomEmployeeAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
