/*
 * Binds the views of a SendSMSInInquiryActivity layout to the activity's fields and wires their
 * events, in ButterKnife's Unbinder style. The constructor looks up each view by id in a source
 * view, casts it and stores it on the target. Three clickable views forward debounced clicks to
 * target.onViewClicked, and the country search field forwards each text change to
 * target.onTextChanged. The binding keeps the target and the views that carry listeners in its own
 * fields, so unbind can null the target's fields and detach those listeners. Unbind may run only
 * after construction completes, and only once.
 */
package com.dordazo.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class SendSMSInInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard that turns a second unbind call into
   * an exception.
   */
  private SendSMSInInquiryActivity target;

  /**
   * Raw references to the views that get listeners, kept only so unbind can detach them; the
   * target's fields hold the cast copies.
   */
  private View txtChooseTemplateView;

  private View btnInquirySmsSubmitView;

  private View cvSendToWhatsAppView;

  private View countrySearchTextView;

  /**
   * Kept because removeTextChangedListener needs the exact watcher instance that was added, not an
   * equivalent new one.
   */
  private TextWatcher countrySearchTextWatcher;

  public SendSMSInInquiryActivity_ViewBinding(SendSMSInInquiryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; every lookup below fails if the layout does not contain that id.
    this(target, target.getWindow().getDecorView());
  }

  public SendSMSInInquiryActivity_ViewBinding(final SendSMSInInquiryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
    // Views that get a listener are fetched uncast first, then cast, so the plain View can be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate' and method 'onViewClicked'");
    target.txtChooseTemplate = Utils.castView(view, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
    txtChooseTemplateView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views route here, so onViewClicked must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.edtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
    target.txtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.txtSmsFromDate, "field 'txtSmsFromDate'", TextInputLayout.class);
    target.txtSmsToDate = Utils.findRequiredViewAsType(source, R.id.txtSmsToDate, "field 'txtSmsToDate'", TextInputLayout.class);
    target.studentCheckBox = Utils.findRequiredViewAsType(source, R.id.studentCheckBox, "field 'studentCheckBox'", AppCompatCheckBox.class);
    target.parentCheckBox = Utils.findRequiredViewAsType(source, R.id.parentCheckBox, "field 'parentCheckBox'", AppCompatCheckBox.class);
    target.txtSelectAudience = Utils.findRequiredViewAsType(source, R.id.txtSelectAudience, "field 'txtSelectAudience'", TextView.class);
    target.llSelectAudience = Utils.findRequiredViewAsType(source, R.id.llSelectAudience, "field 'llSelectAudience'", LinearLayout.class);
    target.llSendMsgToRole = Utils.findRequiredViewAsType(source, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.txtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishDate, "field 'txtSmsPublishDate'", TextInputLayout.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.txtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishTime, "field 'txtSmsPublishTime'", TextInputLayout.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit' and method 'onViewClicked'");
    target.btnInquirySmsSubmit = Utils.castView(view, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", CardView.class);
    btnInquirySmsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The class passed must match the field's declared type; edtSmsToDate is a TextInputEditText
    // while edtSmsFromDate is a plain EditText.
    target.edtSmsToDate = Utils.findRequiredViewAsType(source, R.id.edtSmsToDate, "field 'edtSmsToDate'", TextInputEditText.class);
    target.llSmsCheckbox = Utils.findRequiredViewAsType(source, R.id.llSmsCheckbox, "field 'llSmsCheckbox'", LinearLayout.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    target.cardTextMessage = Utils.findRequiredViewAsType(source, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
    target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
    target.edtInquiryType = Utils.findRequiredViewAsType(source, R.id.edtInquiryType, "field 'edtInquiryType'", TextInputEditText.class);
    target.txtInquiryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.txtInquiryTypeSpinner, "field 'txtInquiryTypeSpinner'", TextInputLayout.class);
    target.llInquiryType = Utils.findRequiredViewAsType(source, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cvSendToWhatsApp, "field 'cvSendToWhatsApp' and method 'onViewClicked'");
    target.cvSendToWhatsApp = Utils.castView(view, R.id.cvSendToWhatsApp, "field 'cvSendToWhatsApp'", CardView.class);
    cvSendToWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    // The message names both the field and the method so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    countrySearchTextView = view;
    // Only onTextChanged forwards anything. It passes the full current text, not the changed part,
    // so typing "n" after "I" sends "In".
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onTextChanged(charSequence);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first and the target's fields still reached
    // afterwards.
    SendSMSInInquiryActivity target = this.target;
    // A second call fails loudly instead of clearing fields on a target that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to the old view
    // hierarchy after unbinding.
    target.edtMessageEdit = null;
    target.txtChooseTemplate = null;
    target.txtWordCount = null;
    target.edtSmsFromDate = null;
    target.txtSmsFromDate = null;
    target.txtSmsToDate = null;
    target.studentCheckBox = null;
    target.parentCheckBox = null;
    target.txtSelectAudience = null;
    target.llSelectAudience = null;
    target.llSendMsgToRole = null;
    target.rbPublishLaterNo = null;
    target.rbPublishLaterYes = null;
    target.edtSmsPublishDate = null;
    target.txtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.txtSmsPublishTime = null;
    target.llPublishLater = null;
    target.btnInquirySmsSubmit = null;
    target.radioGroup = null;
    target.edtSmsToDate = null;
    target.llSmsCheckbox = null;
    target.llPublishRadioGroup = null;
    target.cardTextMessage = null;
    target.txtInquiryType = null;
    target.edtInquiryType = null;
    target.txtInquiryTypeSpinner = null;
    target.llInquiryType = null;
    target.cvSendToWhatsApp = null;
    target.rvCountryList = null;
    target.mainScrollView = null;
    target.countrySearchText = null;

    // Detaching the listeners stops these views from calling into the target after unbind. It
    // relies on the constructor having set each of these fields, which it does whenever it
    // finished without throwing.
    txtChooseTemplateView.setOnClickListener(null);
    txtChooseTemplateView = null;
    btnInquirySmsSubmitView.setOnClickListener(null);
    btnInquirySmsSubmitView = null;
    cvSendToWhatsAppView.setOnClickListener(null);
    cvSendToWhatsAppView = null;
    ((TextView) countrySearchTextView).removeTextChangedListener(countrySearchTextWatcher);
    // The watcher has just been removed using this reference, so the field is cleared only after
    // that removal.
    countrySearchTextWatcher = null;
    countrySearchTextView = null;
  }
}
