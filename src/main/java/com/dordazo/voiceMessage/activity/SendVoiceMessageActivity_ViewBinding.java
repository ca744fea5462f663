/*
 * Fills 33 view fields of SendVoiceMessageActivity from the activity's layout and later clears
 * them. The fields cover the role and audience inputs, voice choice and playback,
 * publish-now-or-later choice, date and time inputs, title and description inputs, recipient
 * checkboxes, and the send button. A constructor performs all lookups in one pass. unbind() nulls
 * this binding's reference to the activity and then each of the same 33 fields, so it succeeds
 * once per binding and throws on any later call.
 */
package com.dordazo.voiceMessage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can release these bindings through the
 * Unbinder interface alone.
 */
public class SendVoiceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here makes any further unbind() call
   * throw IllegalStateException.
   */
  private SendVoiceMessageActivity target;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * first, or the first required lookup throws.
   */
  public SendVoiceMessageActivity_ViewBinding(SendVoiceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in the listed order. A missing ID or wrong view type under source makes
   * ButterKnife throw, with the quoted field description in the message, and leaves later fields
   * unset.
   */
  public SendVoiceMessageActivity_ViewBinding(SendVoiceMessageActivity target, View source) {
    this.target = target;

    // Declared as plain EditText, while the title and description lookups below use
    // AppCompatEditText. Each cast must match the field's declared type in the activity.
    target.etSelectRole = Utils.findRequiredViewAsType(source, R.id.etSelectRole, "field 'etSelectRole'", EditText.class);
    target.txtChooseVoiceMessage = Utils.findRequiredViewAsType(source, R.id.txtChooseVoiceMessage, "field 'txtChooseVoiceMessage'", TextView.class);
    target.cvChooseVoice = Utils.findRequiredViewAsType(source, R.id.cvChooseVoice, "field 'cvChooseVoice'", CardView.class);
    target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", RelativeLayout.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
    // The two publish-later radio buttons are bound separately from the RadioGroup that holds
    // them, so the activity can read either button or the group's checked state.
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    // The publish date and time inputs are bound as EditText, so the activity reads and writes
    // them as editable text fields.
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    target.btnSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnSendVoiceNote, "field 'btnSendVoiceNote'", Button.class);
    target.cardSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardSendVoiceNote, "field 'cardSendVoiceNote'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    // These four dropdown labels are TextView lookups, so any view with these IDs must be a
    // TextView or a subclass such as EditText.
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
    target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
    target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
    target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
    target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageTitle, "field 'etVoiceMessageTitle'", AppCompatEditText.class);
    target.tvSeprater = Utils.findRequiredViewAsType(source, R.id.tvSeprater, "field 'tvSeprater'", TextView.class);
    target.etVoiceMessageDescription = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageDescription, "field 'etVoiceMessageDescription'", AppCompatEditText.class);
    // The three recipient checkboxes are bound one by one next to the LinearLayout that contains
    // them, so the activity can reach each box and the whole container.
    target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
    target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
    target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    target.linearCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.linearCheckBoxContainer, "field 'linearCheckBoxContainer'", LinearLayout.class);
    // ivDeleteVoice uses the same ID and type as in AddVoiceMessgaeActivity_ViewBinding, so both
    // screens share this playback row's view structure.
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.ivDeleteVoice, "field 'ivDeleteVoice'", ImageView.class);
    target.txtCreditOfVoiceCall = Utils.findRequiredViewAsType(source, R.id.txtCreditOfVoiceCall, "field 'txtCreditOfVoiceCall'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity into a local first, because the field is nulled before the view fields
    // are cleared through that local.
    SendVoiceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity holds no view
    // references once unbound.
    target.etSelectRole = null;
    target.txtChooseVoiceMessage = null;
    target.cvChooseVoice = null;
    target.selectedVoice = null;
    target.tvVoiceTitle = null;
    target.tvTotalDuration = null;
    target.tvCurrentDuration = null;
    target.ivVoicePlay = null;
    target.seekbarVoice = null;
    target.rbPublishLaterNo = null;
    target.rbPublishLaterYes = null;
    target.radioGroup = null;
    target.llPublishRadioGroup = null;
    target.edtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.llPublishLater = null;
    target.btnSendVoiceNote = null;
    target.cardSendVoiceNote = null;
    target.cardView2 = null;
    target.txtDropDownDepartment = null;
    target.txtDropDownStandard = null;
    target.txtDropDownClass = null;
    target.txtDropDownSubject = null;
    target.txtAudienceData = null;
    target.etVoiceMessageTitle = null;
    target.tvSeprater = null;
    target.etVoiceMessageDescription = null;
    target.checkBoxStudent = null;
    target.checkBoxParent1 = null;
    target.checkBoxParent2 = null;
    target.linearCheckBoxContainer = null;
    target.ivDeleteVoice = null;
    target.txtCreditOfVoiceCall = null;
  }
}
