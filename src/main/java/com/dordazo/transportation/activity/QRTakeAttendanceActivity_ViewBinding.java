/*
 * Assigns the activity's annotated view fields from the inflated layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup fails with an exception if an id is missing or the view has another
 * type.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class QRTakeAttendanceActivity_ViewBinding implements Unbinder {
  private QRTakeAttendanceActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public QRTakeAttendanceActivity_ViewBinding(QRTakeAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRTakeAttendanceActivity_ViewBinding(QRTakeAttendanceActivity target, View source) {
    this.target = target;

    // Each lookup writes straight into a field of the target, so these fields cannot be private.
    target.cv_sync = Utils.findRequiredViewAsType(source, R.id.cv_sync, "field 'cv_sync'", CardView.class);
    target.cv_view_report = Utils.findRequiredViewAsType(source, R.id.cv_view_report, "field 'cv_view_report'", CardView.class);
    target.tv_sync_count_lbl = Utils.findRequiredViewAsType(source, R.id.tv_sync_count_lbl, "field 'tv_sync_count_lbl'", TextView.class);
    target.rl_switch_camera = Utils.findRequiredViewAsType(source, R.id.rl_switch_camera, "field 'rl_switch_camera'", RelativeLayout.class);
    target.rl_flash = Utils.findRequiredViewAsType(source, R.id.rl_flash, "field 'rl_flash'", RelativeLayout.class);
    target.iv_flash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'iv_flash'", ImageView.class);
    target.llInOut = Utils.findRequiredViewAsType(source, R.id.llInOut, "field 'llInOut'", LinearLayout.class);
    target.rgInOut = Utils.findRequiredViewAsType(source, R.id.rgInOut, "field 'rgInOut'", RadioGroup.class);
    target.llExpandWayPoint = Utils.findRequiredViewAsType(source, R.id.llExpandWayPoint, "field 'llExpandWayPoint'", LinearLayout.class);
    target.txtWayPoint = Utils.findRequiredViewAsType(source, R.id.txtWayPoint, "field 'txtWayPoint'", TextView.class);
    target.rvSelectWayPoint = Utils.findRequiredViewAsType(source, R.id.rvSelectWayPoint, "field 'rvSelectWayPoint'", RecyclerView.class);
    target.btnToggleWayPoint = Utils.findRequiredViewAsType(source, R.id.btnToggleWayPoint, "field 'btnToggleWayPoint'", ImageView.class);
    target.lytSelectWayPoint = Utils.findRequiredViewAsType(source, R.id.lytSelectWayPoint, "field 'lytSelectWayPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRTakeAttendanceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.cv_sync = null;
    target.cv_view_report = null;
    target.tv_sync_count_lbl = null;
    target.rl_switch_camera = null;
    target.rl_flash = null;
    target.iv_flash = null;
    target.llInOut = null;
    target.rgInOut = null;
    target.llExpandWayPoint = null;
    target.txtWayPoint = null;
    target.rvSelectWayPoint = null;
    target.btnToggleWayPoint = null;
    target.lytSelectWayPoint = null;
  }
}
