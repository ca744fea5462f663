/*
 * Links a FacultyHrmsLeaveHistoryListAdapter row holder to its two TextViews in ButterKnife's way:
 * the constructor finds each view by id in the row view and stores it in the holder's field, and
 * unbind sets both fields back to null.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder;

public class FacultyHrmsLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding implements Unbinder {
  private FacultyViewHolder target;

  public FacultyHrmsLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding(
      FacultyViewHolder target, View source) {
    this.target = target;

    target.txtFacultyLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotalValue, "field 'txtFacultyLeaveTotalValue'", TextView.class);
    target.txtFacultyLeaveTotal = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotal, "field 'txtFacultyLeaveTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call meets this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacultyLeaveTotalValue = null;
    target.txtFacultyLeaveTotal = null;
  }
}
