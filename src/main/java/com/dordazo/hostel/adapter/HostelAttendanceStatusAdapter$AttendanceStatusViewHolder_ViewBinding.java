/*
 * Resolves the card, the status title and the faculty name text of a status row by id, checking
 * each one's view type, and assigns them to the holder. unbind clears the three fields and drops
 * the holder, throwing if called twice. The lookups are required, so a layout missing one of these
 * ids fails as soon as the holder is built.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelAttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding implements Unbinder {
  private HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target;

  public HostelAttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding(
      HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target, View source) {
    this.target = target;

    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvElementFacultyName = Utils.findRequiredViewAsType(source, R.id.tvElementFacultyName, "field 'tvElementFacultyName'", TextView.class);
  }

  public void unbind() {
    HostelAttendanceStatusAdapter.AttendanceStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendanceStatus = null;
    target.tvStatusTitle = null;
    target.tvElementFacultyName = null;
  }
}
