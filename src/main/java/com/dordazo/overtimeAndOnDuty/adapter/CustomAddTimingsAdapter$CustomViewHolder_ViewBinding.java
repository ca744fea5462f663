/*
 * Connects the row views of a timings list item to the fields of
 * CustomAddTimingsAdapter.CustomViewHolder, and later releases them. The constructor looks up each
 * view by id inside source and assigns it to the matching holder field. unbind clears those same
 * fields, so a field added to the holder needs a line in both places. If the layout lacks an id,
 * or holds a view of another type under it, the lookup throws an exception naming the field.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomAddTimingsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomAddTimingsAdapter.CustomViewHolder target;

  public CustomAddTimingsAdapter$CustomViewHolder_ViewBinding(
      CustomAddTimingsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // viewStarter is fetched as a plain View, so only its presence is checked; every later lookup
    // also checks and casts to the given class.
    target.viewStarter = Utils.findRequiredView(source, R.id.viewStarter, "field 'viewStarter'");
    target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TextView.class);
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TextView.class);
    target.txtTotalHoursData = Utils.findRequiredViewAsType(source, R.id.txtTotalHoursData, "field 'txtTotalHoursData'", TextView.class);
    target.linearTiming = Utils.findRequiredViewAsType(source, R.id.linearTiming, "field 'linearTiming'", LinearLayout.class);
    target.txtSelectReason = Utils.findRequiredViewAsType(source, R.id.txtSelectReason, "field 'txtSelectReason'", TextView.class);
    target.linearReason = Utils.findRequiredViewAsType(source, R.id.linearReason, "field 'linearReason'", LinearLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
    target.fmMainContainer = Utils.findRequiredViewAsType(source, R.id.fmMainContainer, "field 'fmMainContainer'", FrameLayout.class);
    target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomAddTimingsAdapter.CustomViewHolder target = this.target;
    // Nulling target before clearing the fields means a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStarter = null;
    target.txtFromTime = null;
    target.txtToTime = null;
    target.txtTotalHoursData = null;
    target.linearTiming = null;
    target.txtSelectReason = null;
    target.linearReason = null;
    target.etDescription = null;
    target.llDescription = null;
    target.fmMainContainer = null;
    target.txtRemove = null;
  }
}
