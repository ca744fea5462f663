/*
 * Looks up the display row holder's five views by id in the inflated row and later releases them.
 * The constructor stores each view found in source on the holder; each view must exist there with
 * the stated type, and the quoted field name labels any failure. unbind drops this binding's
 * holder reference and then nulls every one of those fields, so it must run at most once per
 * binding.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.hostel.viewUi.RoundProgressBar;

public class TakeAttendanceByAbsentNoAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target;

  @UiThread
  public TakeAttendanceByAbsentNoAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    target.tvQrAttendance = Utils.findRequiredViewAsType(source, R.id.tvQrAttendance, "field 'tvQrAttendance'", TextView.class);
    target.tvTotalAbsentPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsentPresent, "field 'tvTotalAbsentPresent'", TextView.class);
    target.tvFilledBy = Utils.findRequiredViewAsType(source, R.id.tvFilledBy, "field 'tvFilledBy'", TextView.class);
    target.tvFilledTime = Utils.findRequiredViewAsType(source, R.id.tvFilledTime, "field 'tvFilledTime'", TextView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceByAbsentNoAdapter.TakeAttendanceDisplayViewHolder target = this.target;
    // The first unbind clears target, so a second call lands here and throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrAttendance = null;
    target.tvTotalAbsentPresent = null;
    target.tvFilledBy = null;
    target.tvFilledTime = null;
    target.roundProgressBar = null;
  }
}
