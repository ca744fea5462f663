/*
 * Connects each view field of the pending-leave row holder to the view with the matching id inside
 * the row layout, and later clears those fields again. The constructor does every lookup at once,
 * so it must run after the row view is inflated. unbind undoes the lookups and may run only once
 * per binding. The field names and view classes here must stay in step with the holder's annotated
 * fields and with the layout, because each lookup casts to the stated class.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;

/**
 * Holds the one holder this binding filled so that unbind can reach it; the reference is set in
 * the constructor and dropped in unbind.
 */
public class FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding implements Unbinder {
  private FacultyLeavePendingListAdapter.LeavePendingViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws with the given field
   * description if the id is absent from source. A layout missing any of these ids therefore fails
   * when the row is created, not later when the field is read.
   */
  public FacultyLeavePendingListAdapter$LeavePendingViewHolder_ViewBinding(FacultyLeavePendingListAdapter.LeavePendingViewHolder target,
      View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.textViewOptions = Utils.findRequiredViewAsType(source, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    target.txtSRNO = Utils.findRequiredViewAsType(source, R.id.txtSRNO, "field 'txtSRNO'", TextView.class);
    target.txtDateValue = Utils.findRequiredViewAsType(source, R.id.txtDateValue, "field 'txtDateValue'", TextView.class);
    target.txtAppliedOnValue = Utils.findRequiredViewAsType(source, R.id.txtAppliedOnValue, "field 'txtAppliedOnValue'", TextView.class);
    target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
    target.txtMobileNumberValue = Utils.findRequiredViewAsType(source, R.id.txtMobileNumberValue, "field 'txtMobileNumberValue'", TextView.class);
    target.otherDataCard = Utils.findRequiredViewAsType(source, R.id.otherDataCard, "field 'otherDataCard'", LinearLayout.class);
    target.txtLeaveGroupValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveGroupValue, "field 'txtLeaveGroupValue'", TextView.class);
    target.txtPartialLeaveValue = Utils.findRequiredViewAsType(source, R.id.txtPartialLeaveValue, "field 'txtPartialLeaveValue'", TextView.class);
    // These two fields are cast to the project's ExpandableTextView, so the layout must declare
    // these ids with that widget class or the cast fails.
    target.txtReasonValue = Utils.findRequiredViewAsType(source, R.id.txtReasonValue, "field 'txtReasonValue'", ExpandableTextView.class);
    target.txtRemarkValue = Utils.findRequiredViewAsType(source, R.id.txtRemarkValue, "field 'txtRemarkValue'", ExpandableTextView.class);
    target.remarkCard = Utils.findRequiredViewAsType(source, R.id.remarkCard, "field 'remarkCard'", LinearLayout.class);
    target.valueContainer1 = Utils.findRequiredViewAsType(source, R.id.valueContainer1, "field 'valueContainer1'", LinearLayout.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.txtSandwichLeaveInstruction = Utils.findRequiredViewAsType(source, R.id.txtSandwichLeaveInstruction, "field 'txtSandwichLeaveInstruction'", TextView.class);
    target.txtLeaveReasonData = Utils.findRequiredViewAsType(source, R.id.txtLeaveReasonData, "field 'txtLeaveReasonData'", TextView.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txtAttachment, "field 'txtAttachment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields are nulled makes a second call throw the exception
    // below instead of running again.
    FacultyLeavePendingListAdapter.LeavePendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the holder keeps no
    // reference to its views. A field added to the constructor needs a matching line here.
    target.imgStatus = null;
    target.textViewOptions = null;
    target.txtSRNO = null;
    target.txtDateValue = null;
    target.txtAppliedOnValue = null;
    target.txtNameValue = null;
    target.txtMobileNumberValue = null;
    target.otherDataCard = null;
    target.txtLeaveGroupValue = null;
    target.txtPartialLeaveValue = null;
    target.txtReasonValue = null;
    target.txtRemarkValue = null;
    target.remarkCard = null;
    target.valueContainer1 = null;
    target.btnApprove = null;
    target.btnReject = null;
    target.txtStatus = null;
    target.constraintCard1 = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.viewResult = null;
    target.txtSandwichLeaveInstruction = null;
    target.txtLeaveReasonData = null;
    target.txtAttachment = null;
  }
}
