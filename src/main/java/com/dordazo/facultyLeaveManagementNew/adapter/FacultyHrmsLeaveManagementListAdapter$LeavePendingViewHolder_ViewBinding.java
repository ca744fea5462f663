/*
 * Ties each view field of a LeavePendingViewHolder to the matching view in one inflated row, and
 * later releases them. The constructor runs once per holder and looks up every id in the source
 * view, casting it to the field's declared type. unbind() reverses that work and may run only once
 * per instance. Each field the constructor assigns has a matching null assignment in unbind, so a
 * field added to the holder needs a line in both places.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyHrmsLeaveManagementListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are being filled. It is non-null from construction until the first
   * unbind, and unbind uses it being null to detect a second call.
   */
  private FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target;

  /**
   * Lookups run in field order against the row root passed as source. Utils.findRequiredViewAsType
   * throws an IllegalStateException naming the field when an id is absent from the layout or the
   * view has the wrong class, so a layout missing any of these ids fails as soon as the holder is
   * built.
   */
  public FacultyHrmsLeaveManagementListAdapter$LeavePendingViewHolder_ViewBinding(
      FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target, View source) {
    this.target = target;

    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.imgllFacultyNameProfile = Utils.findRequiredViewAsType(source, R.id.imgllFacultyNameProfile, "field 'imgllFacultyNameProfile'", CircleImageView.class);
    target.txtFacultyName = Utils.findRequiredViewAsType(source, R.id.txtFacultyName, "field 'txtFacultyName'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.llFacultyName = Utils.findRequiredViewAsType(source, R.id.llFacultyName, "field 'llFacultyName'", LinearLayout.class);
    // viewFacultyName and viewComment are declared as plain View, so they use findRequiredView,
    // which checks that the view exists but does no cast.
    target.viewFacultyName = Utils.findRequiredView(source, R.id.viewFacultyName, "field 'viewFacultyName'");
    target.txtFromDateValue = Utils.findRequiredViewAsType(source, R.id.txtFromDateValue, "field 'txtFromDateValue'", TextView.class);
    target.txtToDateValue = Utils.findRequiredViewAsType(source, R.id.txtToDateValue, "field 'txtToDateValue'", TextView.class);
    target.linearTimingParent = Utils.findRequiredViewAsType(source, R.id.linearTimingParent, "field 'linearTimingParent'", LinearLayout.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    target.txtPartialLeave = Utils.findRequiredViewAsType(source, R.id.txtPartialLeave, "field 'txtPartialLeave'", TextView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", ImageView.class);
    target.linearAppliedOn = Utils.findRequiredViewAsType(source, R.id.linearAppliedOn, "field 'linearAppliedOn'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.llSandwichRule = Utils.findRequiredViewAsType(source, R.id.llSandwichRule, "field 'llSandwichRule'", LinearLayout.class);
    target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtCommentsValue = Utils.findRequiredViewAsType(source, R.id.txtCommentsValue, "field 'txtCommentsValue'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.cardViewLeave = Utils.findRequiredViewAsType(source, R.id.cardViewLeave, "field 'cardViewLeave'", CardView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.llAction, "field 'llAction'", LinearLayout.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", TextView.class);
    target.btnEditleave = Utils.findRequiredViewAsType(source, R.id.btnEditleave, "field 'btnEditleave'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field can be nulled
    // first and the copy still used to reset each view reference.
    FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder target = this.target;
    // A second call finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so the holder no
    // longer keeps that view tree reachable.
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.constraintCard1 = null;
    target.imgllFacultyNameProfile = null;
    target.txtFacultyName = null;
    target.txtRoleName = null;
    target.llFacultyName = null;
    target.viewFacultyName = null;
    target.txtFromDateValue = null;
    target.txtToDateValue = null;
    target.linearTimingParent = null;
    target.txtAppliedOnValue = null;
    target.txtPartialLeaveValue = null;
    target.txtPartialLeave = null;
    target.textViewOptions = null;
    target.linearAppliedOn = null;
    target.txtSandwichLeaveInstruction = null;
    target.llSandwichRule = null;
    target.viewComment = null;
    target.txtComments = null;
    target.txtCommentsValue = null;
    target.llComment = null;
    target.txtLeaveStatus = null;
    target.linearLayout4 = null;
    target.cardViewLeave = null;
    target.txtStatus = null;
    target.llAction = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.btnEditleave = null;
  }
}
