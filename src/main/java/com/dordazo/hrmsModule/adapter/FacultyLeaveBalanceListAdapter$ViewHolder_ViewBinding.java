/*
 * Wires the views of one leave-balance row to FacultyLeaveBalanceListAdapter.ViewHolder and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up seven views under source by id
 * and stores them in the holder's fields. unbind() then nulls those same fields. Each binding can
 * be unbound once: a second unbind() finds target already null and throws.
 */
package com.dordazo.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() and is null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private FacultyLeaveBalanceListAdapter.ViewHolder target;

  @UiThread
  public FacultyLeaveBalanceListAdapter$ViewHolder_ViewBinding(
      FacultyLeaveBalanceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if source has no view with this id, or has one of
    // another class, so the row layout must contain all seven ids.
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.llBtnForPayDue = Utils.findRequiredViewAsType(source, R.id.llBtnForPayDue, "field 'llBtnForPayDue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyLeaveBalanceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtCompany = null;
    target.llCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.llBtnForPayDue = null;
  }
}
