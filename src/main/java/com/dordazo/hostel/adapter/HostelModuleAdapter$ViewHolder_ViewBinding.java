/*
 * Looks up the four views of one hostel module row inside the inflated item view and stores them
 * in the holder's fields, then sets those fields back to null on unbind. The constructor fills the
 * fields; unbind is meant to be called once afterwards.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelModuleAdapter.ViewHolder target;

  @UiThread
  public HostelModuleAdapter$ViewHolder_ViewBinding(HostelModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing from the row
    // layout or the view is not of the given class.
    target.tvHostelAttendance = Utils.findRequiredViewAsType(source, R.id.tvHostelAttendance, "field 'tvHostelAttendance'", TextView.class);
    target.ivHostelModuleIcon = Utils.findRequiredViewAsType(source, R.id.ivHostelModuleIcon, "field 'ivHostelModuleIcon'", ImageView.class);
    target.cvRoundHostelIconBackground = Utils.findRequiredViewAsType(source, R.id.cvRoundHostelIconBackground, "field 'cvRoundHostelIconBackground'", LinearLayout.class);
    target.llContainHostelMenu = Utils.findRequiredViewAsType(source, R.id.llContainHostelMenu, "field 'llContainHostelMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelModuleAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so the holder's fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostelAttendance = null;
    target.ivHostelModuleIcon = null;
    target.cvRoundHostelIconBackground = null;
    target.llContainHostelMenu = null;
  }
}
