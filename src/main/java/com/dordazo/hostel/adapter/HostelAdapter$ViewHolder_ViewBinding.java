/*
 * Looks up the three views of a hostel list row by id and stores them in the matching ViewHolder
 * fields. unbind clears those fields again. The constructor must run before the holder reads its
 * fields.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAdapter.ViewHolder target;

  public HostelAdapter$ViewHolder_ViewBinding(HostelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups fail at once if the layout lacks one of these ids or the view is of another
    // type, so a wrong layout shows up when the holder is built rather than on first use.
    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
    target.llChooseHostelName = Utils.findRequiredViewAsType(source, R.id.llChooseHostelName, "field 'llChooseHostelName'", LinearLayout.class);
  }

  public void unbind() {
    HostelAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
    target.llChooseHostelName = null;
  }
}
