/*
 * Looks up the fourteen views of a timing row by id (the background, from and to times, reason,
 * approved hours, description, request status and the approve and reject buttons, with the layouts
 * that contain them) and assigns each one to the matching holder field. A view that is missing
 * from the row makes the lookup stop with an exception that names the field. unbind reverses the
 * lookup by setting every one of those fields back to null, so the holder no longer refers to the
 * row's views, and it may run only once for each binding.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomTimingDetailsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomTimingDetailsAdapter.CustomViewHolder target;

  public CustomTimingDetailsAdapter$CustomViewHolder_ViewBinding(
      CustomTimingDetailsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.txtFromTime = Utils.findRequiredViewAsType(source, R.id.txtFromTime, "field 'txtFromTime'", TextView.class);
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txtToTime, "field 'txtToTime'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtReasonType = Utils.findRequiredViewAsType(source, R.id.txtReasonType, "field 'txtReasonType'", TextView.class);
    target.linearOnDutyOvertimeType = Utils.findRequiredViewAsType(source, R.id.linearOnDutyOvertimeType, "field 'linearOnDutyOvertimeType'", LinearLayout.class);
    target.txtApprovedHoursValue = Utils.findRequiredViewAsType(source, R.id.txtApprovedHoursValue, "field 'txtApprovedHoursValue'", TextView.class);
    target.txtDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.txtDescriptionTitle, "field 'txtDescriptionTitle'", TextView.class);
    target.txtDescriptionValue = Utils.findRequiredViewAsType(source, R.id.txtDescriptionValue, "field 'txtDescriptionValue'", TextView.class);
    target.txtRequestStatus = Utils.findRequiredViewAsType(source, R.id.txtRequestStatus, "field 'txtRequestStatus'", TextView.class);
    target.linearRequestStatusType = Utils.findRequiredViewAsType(source, R.id.linearRequestStatusType, "field 'linearRequestStatusType'", LinearLayout.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", TextView.class);
    target.linearRequestAction = Utils.findRequiredViewAsType(source, R.id.linearRequestAction, "field 'linearRequestAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTimingDetailsAdapter.CustomViewHolder target = this.target;
    // Checking the stored target and then clearing it makes unbind work only once. Any later call
    // finds null and throws, rather than clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;
    target.txtFromTime = null;
    target.txtToTime = null;
    target.linearTimingParent = null;
    target.txtReasonType = null;
    target.linearOnDutyOvertimeType = null;
    target.txtApprovedHoursValue = null;
    target.txtDescriptionTitle = null;
    target.txtDescriptionValue = null;
    target.txtRequestStatus = null;
    target.linearRequestStatusType = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.linearRequestAction = null;
  }
}
