/*
 * Binds the card and two text views of an AttendanceStatusAdapter.AttendanceStatusViewHolder from
 * its item layout and clears them on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding implements Unbinder {
  private AttendanceStatusAdapter.AttendanceStatusViewHolder target;

  @UiThread
  public AttendanceStatusAdapter$AttendanceStatusViewHolder_ViewBinding(
      AttendanceStatusAdapter.AttendanceStatusViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the
    // element_select_class layout must contain these three ids.
    target.cvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.cvAttendanceStatus, "field 'cvAttendanceStatus'", CardView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvElementFacultyName = Utils.findRequiredViewAsType(source, R.id.tvElementFacultyName, "field 'tvElementFacultyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceStatusAdapter.AttendanceStatusViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendanceStatus = null;
    target.tvStatusTitle = null;
    target.tvElementFacultyName = null;
  }
}
