/*
 * Looks up every view that SendSingleSMSFromDetailsActivity needs in a given root view, stores
 * each one in the activity's matching field, and hooks three clickable views and a search text
 * field to the activity's handlers. The constructor does all lookups and wiring at once. Any id
 * that is missing or has the wrong view type makes construction fail instead of leaving a null
 * field. unbind() reverses this: it clears the activity's fields, detaches the listeners through
 * the view references this object kept, and can run only once.
 */
package com.dordazo.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

/**
 * Holds just enough state to undo the binding: the activity plus the views that received
 * listeners.
 */
public class SendSingleSMSFromDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value marks the binding as
   * already released.
   */
  private SendSingleSMSFromDetailsActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still remove the click listener after
   * that field has been set to null.
   */
  private View txtChooseTemplateView;

  private View btnInquirySmsSubmitView;

  private View cvSendToWhatsAppView;

  private View countrySearchTextView;

  /**
   * The exact watcher instance must be kept, because removeTextChangedListener only removes the
   * same object that was added.
   */
  private TextWatcher countrySearchTextWatcher;

  public SendSingleSMSFromDetailsActivity_ViewBinding(SendSingleSMSFromDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // hierarchy are found; the window must already hold its content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendSingleSMSFromDetailsActivity_ViewBinding(final SendSingleSMSFromDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class, and
    // the quoted description names the field in that error message.
    target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
    View view;
    // Views that get both a field and a listener are looked up once as a plain View and then cast,
    // so one reference serves the field, the listener setup and the copy kept for unbind().
    view = Utils.findRequiredView(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate' and method 'onViewClicked'");
    target.txtChooseTemplate = Utils.castView(view, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
    txtChooseTemplateView = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still
    // pending, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same activity method, and the view passed in is the
        // only thing that tells them apart.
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
    // The submit button follows the same find, cast, store and listen order as the template text
    // above.
    view = Utils.findRequiredView(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit' and method 'onViewClicked'");
    target.btnInquirySmsSubmit = Utils.castView(view, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
    btnInquirySmsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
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
    // The description mentions onTextChanged because this view is wired to that activity method
    // through a text watcher, not to a click.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    countrySearchTextView = view;
    // Only onTextChanged is forwarded, and only with the new text, not the start, before and count
    // offsets; the other two callbacks do nothing. Each edit therefore reaches the activity once,
    // carrying the full current text.
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Empty
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Empty
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
  }

  @Override
  public void unbind() {
    SendSingleSMSFromDetailsActivity target = this.target;
    // A second call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call fails at the check above even if a later
    // step throws.
    this.target = null;

    // After these assignments the activity no longer holds its views, and any activity code that
    // touches these fields later will find null.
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

    // Listeners are removed through the views this object kept, since the activity's fields were
    // already set to null above.
    txtChooseTemplateView.setOnClickListener(null);
    txtChooseTemplateView = null;
    btnInquirySmsSubmitView.setOnClickListener(null);
    btnInquirySmsSubmitView = null;
    cvSendToWhatsAppView.setOnClickListener(null);
    cvSendToWhatsAppView = null;
    ((TextView) countrySearchTextView).removeTextChangedListener(countrySearchTextWatcher);
    // The watcher was removed from the search field just before this, so clearing the reference
    // cannot leave it attached.
    countrySearchTextWatcher = null;
    countrySearchTextView = null;
  }
}
