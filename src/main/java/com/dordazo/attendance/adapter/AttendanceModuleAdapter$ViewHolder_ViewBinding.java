/*
 * Binds the three views of an AttendanceModuleAdapter.ViewHolder from its item layout and clears
 * them again on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AttendanceModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceModuleAdapter.ViewHolder target;

  @UiThread
  public AttendanceModuleAdapter$ViewHolder_ViewBinding(AttendanceModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must keep these three ids.
    target.tvModuleTitle = Utils.findRequiredViewAsType(source, R.id.tvModuleTitle, "field 'tvModuleTitle'", TextView.class);
    target.ivModuleIcon = Utils.findRequiredViewAsType(source, R.id.ivModuleIcon, "field 'ivModuleIcon'", ImageView.class);
    target.cvRoundIconBackground = Utils.findRequiredViewAsType(source, R.id.cvRoundIconBackground, "field 'cvRoundIconBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceModuleAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the first call clears the target, so a second call finds no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModuleTitle = null;
    target.ivModuleIcon = null;
    target.cvRoundIconBackground = null;
  }
}
