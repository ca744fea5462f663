/*
 * Binds the list row's views to the fields of an AttendanceStudentAdapter.ListViewHolder, and
 * later clears them. It covers the same six fields as the grid binding, plus the leave history
 * container, its label and its list, the call icon and the background image. The constructor
 * resolves every field from the given item view. unbind sets the same fields to null, forgets the
 * holder, and may run only once.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;

public class AttendanceStudentAdapter$ListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  private AttendanceStudentAdapter.ListViewHolder target;

  public AttendanceStudentAdapter$ListViewHolder_ViewBinding(
      AttendanceStudentAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Ids such as tvStudentName also appear in the grid binding, but each lookup searches only
    // this row's own view tree, so the shared names do not clash.
    target.materialCardViewList = Utils.findRequiredViewAsType(source, R.id.materialCardViewList, "field 'materialCardViewList'", MaterialCardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.tvStudentRoleNo = Utils.findRequiredViewAsType(source, R.id.tvStudentRoleNo, "field 'tvStudentRoleNo'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.lvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.lvLeaveHistory, "field 'lvLeaveHistory'", LinearLayout.class);
    target.lblLeaveHistory = Utils.findRequiredViewAsType(source, R.id.lblLeaveHistory, "field 'lblLeaveHistory'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.rvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistory, "field 'rvLeaveHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentAdapter.ListViewHolder target = this.target;
    // After the first unbind this reference is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialCardViewList = null;
    target.tvStudentName = null;
    target.ivProfilePic = null;
    target.tvStudentRoleNo = null;
    target.cvAttendanceStatus = null;
    target.tvAttendanceStatus = null;
    target.lvLeaveHistory = null;
    target.lblLeaveHistory = null;
    target.ivCall = null;
    target.ivBackGround = null;
    // The nested leave history list is released along with the other views, so the holder keeps no
    // view after unbind.
    target.rvLeaveHistory = null;
  }
}
