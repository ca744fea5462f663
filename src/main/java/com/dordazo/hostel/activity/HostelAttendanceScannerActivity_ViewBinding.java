/*
 * Finds the attendance scanner screen's eight views under a root view and stores each in the
 * matching field of the activity; unbind clears them again. No click listeners are attached here,
 * so unbind has only fields to clear.
 */
package com.dordazo.hostel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelAttendanceScannerActivity_ViewBinding implements Unbinder {
  private HostelAttendanceScannerActivity target;

  public HostelAttendanceScannerActivity_ViewBinding(HostelAttendanceScannerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. A missing
    // or differently typed id throws during the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  public HostelAttendanceScannerActivity_ViewBinding(HostelAttendanceScannerActivity target,
      View source) {
    this.target = target;

    target.cv_sync = Utils.findRequiredViewAsType(source, R.id.cv_sync, "field 'cv_sync'", CardView.class);
    target.cv_view_report = Utils.findRequiredViewAsType(source, R.id.cv_view_report, "field 'cv_view_report'", CardView.class);
    target.tv_sync_count_lbl = Utils.findRequiredViewAsType(source, R.id.tv_sync_count_lbl, "field 'tv_sync_count_lbl'", TextView.class);
    target.rl_switch_camera = Utils.findRequiredViewAsType(source, R.id.rl_switch_camera, "field 'rl_switch_camera'", RelativeLayout.class);
    target.rl_flash = Utils.findRequiredViewAsType(source, R.id.rl_flash, "field 'rl_flash'", RelativeLayout.class);
    target.iv_flash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'iv_flash'", ImageView.class);
    target.llInOut = Utils.findRequiredViewAsType(source, R.id.llInOut, "field 'llInOut'", LinearLayout.class);
    target.rgInOut = Utils.findRequiredViewAsType(source, R.id.rgInOut, "field 'rgInOut'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HostelAttendanceScannerActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_sync = null;
    target.cv_view_report = null;
    target.tv_sync_count_lbl = null;
    target.rl_switch_camera = null;
    target.rl_flash = null;
    target.iv_flash = null;
    target.llInOut = null;
    target.rgInOut = null;
  }
}
