/*
 * Connects the two TextView fields of a FacultyViewHolder to views in its row and disconnects them
 * again. The constructor looks each field up by id in the source view. unbind() nulls the fields
 * and the stored holder, so the binding can be cleared only once.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding implements Unbinder {
  private FacultyLeaveHistoryListAdapter.FacultyViewHolder target;

  public FacultyLeaveHistoryListAdapter$FacultyViewHolder_ViewBinding(FacultyLeaveHistoryListAdapter.FacultyViewHolder target, View source) {
    this.target = target;

    // This fails at once if the id is missing from source or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.txtFacultyLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotalValue, "field 'txtFacultyLeaveTotalValue'", TextView.class);
    target.txtFacultyLeaveTotal = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeaveTotal, "field 'txtFacultyLeaveTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveHistoryListAdapter.FacultyViewHolder target = this.target;
    // The first unbind() sets target to null, so a second call stops here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFacultyLeaveTotalValue = null;
    target.txtFacultyLeaveTotal = null;
  }
}
