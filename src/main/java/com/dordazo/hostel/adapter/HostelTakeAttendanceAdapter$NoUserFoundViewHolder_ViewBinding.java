/*
 * Connects a NoUserFoundViewHolder to its row views: the constructor finds the floor-name and
 * notification TextViews in the source view by id and stores them in the holder, and unbind sets
 * both fields back to null so the holder stops holding those views.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelTakeAttendanceAdapter$NoUserFoundViewHolder_ViewBinding implements Unbinder {
  private HostelTakeAttendanceAdapter.NoUserFoundViewHolder target;

  public HostelTakeAttendanceAdapter$NoUserFoundViewHolder_ViewBinding(
      HostelTakeAttendanceAdapter.NoUserFoundViewHolder target, View source) {
    this.target = target;

    target.txtFloorName = Utils.findRequiredViewAsType(source, R.id.txtFloorName, "field 'txtFloorName'", TextView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txtNotification, "field 'txtNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelTakeAttendanceAdapter.NoUserFoundViewHolder target = this.target;
    // Calling unbind a second time on the same object throws, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFloorName = null;
    target.txtNotification = null;
  }
}
