/*
 * Binds the five views of the row used for other users' comments to a TakeAttendanceViewHolder:
 * the sender name, its container, the date, the message text and the message container. unbind
 * clears all five again.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyLeaveChatListNewAdapter.TakeAttendanceViewHolder;

public class FacultyLeaveChatListNewAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceViewHolder target;

  public FacultyLeaveChatListNewAdapter$TakeAttendanceViewHolder_ViewBinding(
      TakeAttendanceViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the inflated layout must hold all five ids with matching view
    // types; the two LinearLayout fields receive the container views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.date, "field 'dates'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", TextView.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceViewHolder target = this.target;
    // Because target is nulled before the fields, a repeated call reaches the null check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.llName = null;
    target.dates = null;
    target.messageBody = null;
    target.llBody = null;
  }
}
