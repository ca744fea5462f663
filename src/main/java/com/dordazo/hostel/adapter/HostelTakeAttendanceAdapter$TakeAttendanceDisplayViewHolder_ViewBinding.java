/*
 * Fills the six view fields of a TakeAttendanceDisplayViewHolder from its row layout when
 * constructed, and clears them again on unbind. Each lookup needs a view under the given id with
 * the stated type: card, text or round progress bar. ButterKnife's required lookup throws an
 * IllegalStateException that names the field if that view is missing or has another type.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.hostel.viewUi.RoundProgressBar;

public class HostelTakeAttendanceAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target;

  public HostelTakeAttendanceAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    target.MainConstraint = Utils.findRequiredViewAsType(source, R.id.MainConstraint, "field 'MainConstraint'", CardView.class);
    target.tvTotalAbsentPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsentPresent, "field 'tvTotalAbsentPresent'", TextView.class);
    target.txtFilledBy = Utils.findRequiredViewAsType(source, R.id.txtFilledBy, "field 'txtFilledBy'", TextView.class);
    target.txtFilledTime = Utils.findRequiredViewAsType(source, R.id.txtFilledTime, "field 'txtFilledTime'", TextView.class);
    // The progress bar is looked up as the app's own RoundProgressBar class, so the layout must
    // use that exact view type under this id.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.TakeAttendanceDisplayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above instead of
    // running a second time.
    this.target = null;

    target.txtFloorName = null;
    target.MainConstraint = null;
    target.tvTotalAbsentPresent = null;
    target.txtFilledBy = null;
    target.txtFilledTime = null;
    target.roundProgressBar = null;
  }
}
