/*
 * Fills the two TextViews of the row used for the current user's own comments, finding each by id
 * in the row view. unbind sets those holder fields back to null. Calling unbind twice throws
 * IllegalStateException, because the first call sets target to null.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyLeaveChatListNewAdapter.TakeAttendanceDisplayViewHolder;

public class FacultyLeaveChatListNewAdapter$TakeAttendanceDisplayViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceDisplayViewHolder target;

  public FacultyLeaveChatListNewAdapter$TakeAttendanceDisplayViewHolder_ViewBinding(
      TakeAttendanceDisplayViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the row layout must contain message_body and date views of
    // TextView type.
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", TextView.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.date, "field 'dates'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceDisplayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBody = null;
    target.dates = null;
  }
}
