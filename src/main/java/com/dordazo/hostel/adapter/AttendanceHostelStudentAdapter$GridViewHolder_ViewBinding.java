/*
 * Looks up each view of the grid row by its resource id and stores it in the matching field of a
 * GridViewHolder, then clears those fields again on unbind. The constructor fills the holder once,
 * when the holder's own constructor calls ButterKnife.bind, and unbind may run only once, after
 * which the holder's view fields are null.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.dordazo.R;

public class AttendanceHostelStudentAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private AttendanceHostelStudentAdapter.GridViewHolder target;

  public AttendanceHostelStudentAdapter$GridViewHolder_ViewBinding(
      AttendanceHostelStudentAdapter.GridViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row layout or the view has another type, so the grid layout must contain all six ids.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.rlProfileImg = Utils.findRequiredViewAsType(source, R.id.rlProfileImg, "field 'rlProfileImg'", RelativeLayout.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.materialCardViewGrid = Utils.findRequiredViewAsType(source, R.id.materialCardViewGrid, "field 'materialCardViewGrid'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    AttendanceHostelStudentAdapter.GridViewHolder target = this.target;
    // A second unbind throws instead of passing silently; clearing this.target before the fields
    // is what marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.rlProfileImg = null;
    target.tvAttendanceStatus = null;
    target.cvAttendanceStatus = null;
    target.tvStudentName = null;
    target.materialCardViewGrid = null;
  }
}
