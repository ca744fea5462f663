/*
 * Looks up a leave row holder's four view fields by id when constructed from a row view, and sets
 * those same fields back to null on unbind. A second call to unbind fails.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding implements Unbinder {
  private FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target;

  public FacultyAllLeavePopUpAdapter$AllLeaveViewHolder_ViewBinding(
      FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source, and the quoted field name goes into that
    // error message.
    target.viewResult = Utils.findRequiredView(source, R.id.viewResult, "field 'viewResult'");
    target.txtAssignedValue = Utils.findRequiredViewAsType(source, R.id.txtAssignedValue, "field 'txtAssignedValue'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txtTotalValue, "field 'txtTotalValue'", TextView.class);
    target.txtLeaveName = Utils.findRequiredViewAsType(source, R.id.txtLeaveName, "field 'txtLeaveName'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyAllLeavePopUpAdapter.AllLeaveViewHolder target = this.target;
    // Because target is set to null right after this check, unbind works only once, and any repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewResult = null;
    target.txtAssignedValue = null;
    target.txtTotalValue = null;
    target.txtLeaveName = null;
  }
}
