/*
 * Looks up each view of a leave-balance row inside the row's root view, stores it in the holder's
 * fields, and can later set those fields back to null. The holder's constructor creates it through
 * ButterKnife.bind. Every lookup is required, so a layout without one of these ids fails when the
 * holder is built. unbind() is allowed only once per binding.
 */
package com.dordazo.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyAllLeaveBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacultyAllLeaveBalanceListAdapter.ViewHolder target;

  @UiThread
  public FacultyAllLeaveBalanceListAdapter$ViewHolder_ViewBinding(
      FacultyAllLeaveBalanceListAdapter.ViewHolder target, View source) {
    // The holder is remembered here; only it is cleared and checked later, so the source view is
    // not kept.
    this.target = target;

    // Views are found under the row's root, not the whole window, so the same ids can repeat
    // across rows without clashing.
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.materialListCardContainer = Utils.findRequiredViewAsType(source, R.id.materialListCardContainer, "field 'materialListCardContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyAllLeaveBalanceListAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of failing silently, which shows a duplicate release right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later line failed, a repeat call would
    // still be caught.
    this.target = null;

    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtCompany = null;
    target.llCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.materialListCardContainer = null;
  }
}
