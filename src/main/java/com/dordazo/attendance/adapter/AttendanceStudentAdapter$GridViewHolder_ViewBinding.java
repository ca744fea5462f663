/*
 * Binds the grid row's views to the fields of an AttendanceStudentAdapter.GridViewHolder, and
 * later clears them. The constructor looks up each view by id inside the given item view and
 * stores it on the holder. unbind sets the same fields to null and drops its holder reference.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;

public class AttendanceStudentAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how a second unbind is
   * detected.
   */
  private AttendanceStudentAdapter.GridViewHolder target;

  public AttendanceStudentAdapter$GridViewHolder_ViewBinding(
      AttendanceStudentAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, and the
    // quoted field name goes into that error message.
    target.materialCardViewGrid = Utils.findRequiredViewAsType(source, R.id.materialCardViewGrid, "field 'materialCardViewGrid'", MaterialCardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.tvStudentRoleNo = Utils.findRequiredViewAsType(source, R.id.tvStudentRoleNo, "field 'tvStudentRoleNo'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentAdapter.GridViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCardViewGrid = null;
    target.tvStudentName = null;
    target.ivProfilePic = null;
    target.tvStudentRoleNo = null;
    target.cvAttendanceStatus = null;
    target.tvAttendanceStatus = null;
  }
}
