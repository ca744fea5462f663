/*
 * Fills the five view fields of a TakeAttendanceViewHolder from its row layout when constructed,
 * and clears them on unbind. A second unbind throws because target is already null. Every view
 * must be present under its id with the stated type.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelTakeAttendanceAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target;

  public HostelTakeAttendanceAdapter$TakeAttendanceViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    target.searchOfHostelStudent = Utils.findRequiredViewAsType(source, R.id.searchOfHostelStudent, "field 'searchOfHostelStudent'", EditText.class);
    // Both RecyclerViews are required here, since the holder hands them to the search callback to
    // fill.
    target.rvListOfHostel = Utils.findRequiredViewAsType(source, R.id.rvListOfHostel, "field 'rvListOfHostel'", RecyclerView.class);
    target.rvListOfHostelAddedUser = Utils.findRequiredViewAsType(source, R.id.rvListOfHostelAddedUser, "field 'rvListOfHostelAddedUser'", RecyclerView.class);
    // The ivUpload field is looked up under the id imgUpload and must be a TextView, matching the
    // type declared in the holder.
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'ivUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.TakeAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFloorName = null;
    target.searchOfHostelStudent = null;
    target.rvListOfHostel = null;
    target.rvListOfHostelAddedUser = null;
    target.ivUpload = null;
  }
}
