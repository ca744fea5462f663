/*
 * Connects each view field of a LeaveHistoryHolder to its view inside one leave card, and later
 * clears those fields again. The constructor looks up every id under the given root view. Each
 * lookup is required and type-checked, so a missing id or a view of another class fails as soon as
 * the holder binds, not later during display. unbind nulls the same fields and drops the target,
 * so it can run only once per binding.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;

public class FacultyHrmsLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which then serves as the marker that
   * the bindings are already cleared.
   */
  private FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target;

  /**
   * source must be the root of the inflated leave card; every id below is searched for under it.
   */
  public FacultyHrmsLeaveHistoryDetailAdapter$LeaveHistoryHolder_ViewBinding(
      FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is what that error message reports.
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtAppliedOn = Utils.findRequiredViewAsType(source, R.id.txtAppliedOn, "field 'txtAppliedOn'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    target.txtLeaveGroup = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroup, "field 'txtLeaveGroup'", TextView.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextView.class);
    target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
    target.linearReasonContainer = Utils.findRequiredViewAsType(source, R.id.linearReasonContainer, "field 'linearReasonContainer'", LinearLayout.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", TextView.class);
    // Bound as ExpandableTextView, so the layout must use that view class at this id or binding
    // fails.
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.txtRespectiveApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtRespectiveApprovedByData, "field 'txtRespectiveApprovedByData'", TextView.class);
    target.linearRespectiveApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearRespectiveApprovedByDataContainer, "field 'linearRespectiveApprovedByDataContainer'", LinearLayout.class);
    target.txtHeadApprovedByData = Utils.findRequiredViewAsType(source, R.id.txtHeadApprovedByData, "field 'txtHeadApprovedByData'", TextView.class);
    target.linearHeadApprovedByDataContainer = Utils.findRequiredViewAsType(source, R.id.linearHeadApprovedByDataContainer, "field 'linearHeadApprovedByDataContainer'", LinearLayout.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.btnEditLeave = Utils.findRequiredViewAsType(source, R.id.btnEditLeave, "field 'btnEditLeave'", LinearLayout.class);
    target.btnCancelLeave = Utils.findRequiredViewAsType(source, R.id.btnCancelLeave, "field 'btnCancelLeave'", LinearLayout.class);
    target.llEditAndDelete = Utils.findRequiredViewAsType(source, R.id.llEditAndDelete, "field 'llEditAndDelete'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is reset below.
    FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the card's views; the holder must not
    // read these fields after unbind.
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.txtFromDateValue = null;
    target.txtToDateValue = null;
    target.viewResult = null;
    target.constraintCard1 = null;
    target.txtAppliedOnValue = null;
    target.txtAppliedOn = null;
    target.txtPartialLeaveValue = null;
    target.txtPartialLeave = null;
    target.txtLeaveGroup = null;
    target.txtLeaveGroupValue = null;
    target.txtLeaveReason = null;
    target.txtLeaveReasonData = null;
    target.linearReasonContainer = null;
    target.txtAttachment = null;
    target.txtReason = null;
    target.txtReasonValue = null;
    target.txtRemark = null;
    target.txtRemarkValue = null;
    target.txtRespectiveApprovedByData = null;
    target.linearRespectiveApprovedByDataContainer = null;
    target.txtHeadApprovedByData = null;
    target.linearHeadApprovedByDataContainer = null;
    target.remarkCard = null;
    target.btnEditLeave = null;
    target.btnCancelLeave = null;
    target.llEditAndDelete = null;
    target.txtSandwichLeaveInstruction = null;
    target.txtLeaveStatus = null;
    target.txtStatus = null;
    target.linearLayout4 = null;
  }
}
