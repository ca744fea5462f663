/*
 * Assigns SendSMSInBulkActivity's 25 view fields from views found by id under a root view, and
 * clears them again in unbind. Each lookup is required and typed, so a layout missing an id, or
 * holding a view of another class, fails during binding rather than at first use. No click
 * listeners are attached here, so unbind only has to null the fields. Binding must happen after
 * the layout is set, since lookups run against the current view hierarchy.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class SendSMSInBulkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null afterwards marks the bindings as cleared.
   */
  private SendSMSInBulkActivity target;

  public SendSMSInBulkActivity_ViewBinding(SendSMSInBulkActivity target) {
    // The decor view is the root, so every id is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups do not depend on one another. The quoted description only names the field in the
   * error raised when a view is missing or has the wrong type.
   */
  public SendSMSInBulkActivity_ViewBinding(SendSMSInBulkActivity target, View source) {
    this.target = target;

    // The declared class must match the layout's view: this field is an AppCompatEditText, while
    // the date and time fields below are plain EditText.
    target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
    target.txtChooseTemplate = Utils.findRequiredViewAsType(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.cardTextMessage = Utils.findRequiredViewAsType(source, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
    target.edtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
    target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", LinearLayout.class);
    target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", LinearLayout.class);
    target.lytChooseType = Utils.findRequiredViewAsType(source, R.id.lytChooseType, "field 'lytChooseType'", LinearLayout.class);
    target.edtSmsToDate = Utils.findRequiredViewAsType(source, R.id.edtSmsToDate, "field 'edtSmsToDate'", EditText.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txtHide, "field 'txtHide'", TextView.class);
    target.llInquiryType = Utils.findRequiredViewAsType(source, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
    target.rvSelectInquiryType = Utils.findRequiredViewAsType(source, R.id.rvSelectInquiryType, "field 'rvSelectInquiryType'", RecyclerView.class);
    // Both audience checkboxes must be AppCompatCheckBox views in the layout.
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", AppCompatCheckBox.class);
    target.cbParent = Utils.findRequiredViewAsType(source, R.id.cbParent, "field 'cbParent'", AppCompatCheckBox.class);
    target.llAudienceContainer = Utils.findRequiredViewAsType(source, R.id.llAudienceContainer, "field 'llAudienceContainer'", LinearLayout.class);
    target.llSendMsgToRole = Utils.findRequiredViewAsType(source, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
    // The two publish-later buttons and their RadioGroup are bound as separate fields, so each can
    // be read or changed on its own.
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    target.btnInquirySmsSubmit = Utils.findRequiredViewAsType(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendSMSInBulkActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy.
    target.edtMessageEdit = null;
    target.txtChooseTemplate = null;
    target.txtWordCount = null;
    target.cardTextMessage = null;
    target.edtSmsFromDate = null;
    target.remarkFromDateCard = null;
    target.remarkToDateCard = null;
    target.lytChooseType = null;
    target.edtSmsToDate = null;
    target.txtHide = null;
    target.llInquiryType = null;
    target.rvSelectInquiryType = null;
    target.cbStudent = null;
    target.cbParent = null;
    target.llAudienceContainer = null;
    target.llSendMsgToRole = null;
    target.rbPublishLaterNo = null;
    target.rbPublishLaterYes = null;
    target.radioGroup = null;
    target.llPublishRadioGroup = null;
    target.edtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.llPublishLater = null;
    target.btnInquirySmsSubmit = null;
    target.llMainContainer = null;
  }
}
