/*
 * Resolves the nine views of the list row layout, two Guideline constraint helpers among them, and
 * assigns them to the ListViewHolder's fields; unbind later sets all nine back to null. It follows
 * the same order as the grid binding: construct once with the row's root view, then unbind at most
 * once.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;

public class AttendanceHostelStudentAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private AttendanceHostelStudentAdapter.ListViewHolder target;

  public AttendanceHostelStudentAdapter$ListViewHolder_ViewBinding(
      AttendanceHostelStudentAdapter.ListViewHolder target, View source) {
    this.target = target;

    // Every id here, guidelines included, must exist in hostel_attendance_student_listview,
    // because a missing required view makes this constructor throw while the row holder is being
    // created.
    target.guideLine = Utils.findRequiredViewAsType(source, R.id.guideLine, "field 'guideLine'", Guideline.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
    target.guideline60 = Utils.findRequiredViewAsType(source, R.id.guideline60, "field 'guideline60'", Guideline.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.materialCardViewList = Utils.findRequiredViewAsType(source, R.id.materialCardViewList, "field 'materialCardViewList'", MaterialCardView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
  }

  @Override
  public void unbind() {
    AttendanceHostelStudentAdapter.ListViewHolder target = this.target;
    // Throws on a repeated unbind; the target reference is dropped before the fields, so the
    // holder is no longer reachable through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object itself is
    // still referenced.
    target.guideLine = null;
    target.ivBackGround = null;
    target.guideline60 = null;
    target.ivProfilePic = null;
    target.ivCall = null;
    target.tvStudentName = null;
    target.materialCardViewList = null;
    target.tvAttendanceStatus = null;
    target.cvAttendanceStatus = null;
  }
}
