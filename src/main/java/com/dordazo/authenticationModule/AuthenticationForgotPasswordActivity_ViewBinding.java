/*
 * Connects the forgot-password layout to its activity. The constructor looks up each required view
 * under a root view and stores it in a field of the target activity. It sends clicks on four views
 * to the activity's single onViewClicked, and text changes in the country search box to its
 * onTextChanged. Each view that gets a listener is also kept here, so unbind can detach exactly
 * those listeners. unbind may run only once; it nulls every activity field the constructor filled.
 */
package com.dordazo.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class AuthenticationForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private AuthenticationForgotPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View txtResendOtpView;

  private View btnSubmitView;

  private View btnVerifyView;

  private View countrySearchTextView;

  /**
   * The watcher object itself must be kept, because removeTextChangedListener only removes the
   * same instance that was added.
   */
  private TextWatcher countrySearchTextWatcher;

  private View txtBottomSheetInstituteApplyView;

  public AuthenticationForgotPasswordActivity_ViewBinding(
      AuthenticationForgotPasswordActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's view
    // tree. The layout must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationForgotPasswordActivity_ViewBinding(
      final AuthenticationForgotPasswordActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that both fills a field and gets a listener. It is
    // copied into the matching View field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view has another type. A layout missing any of these ids therefore stops construction
    // part-way, with later fields left unset.
    target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    target.llForgotPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llForgotPasswordContainer, "field 'llForgotPasswordContainer'", LinearLayout.class);
    target.llForgotPasswordPageContainer = Utils.findRequiredViewAsType(source, R.id.llForgotPasswordPageContainer, "field 'llForgotPasswordPageContainer'", LinearLayout.class);
    target.edtEnterOtp = Utils.findRequiredViewAsType(source, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
    // Found first as a plain View so the same object can be cast into the typed field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    txtResendOtpView = view;
    // Every clickable view here calls the one onViewClicked with the clicked view, so that method
    // must tell the sources apart itself. The listener captures target, which is why unbind has to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEnterOtpContainer = Utils.findRequiredViewAsType(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
    target.llResendOtpContainer = Utils.findRequiredViewAsType(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
    // btnSubmit goes to the same onViewClicked as txtResendOtp. Its progress bar is bound right
    // after it but gets no listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    // btnVerify is bound the same way, sharing the single click handler.
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarVerify = Utils.findRequiredViewAsType(source, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
    target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    // Bound as a plain View, so no type check is made on it.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
    // The country search box gets a text watcher instead of a click listener.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    countrySearchTextView = view;
    // Only onTextChanged forwards, and it passes just the current text, dropping the start, before
    // and count arguments. It also fires for text set from code, not only for typing. The other
    // two callbacks do nothing.
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0
        );
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    target.bottomSheetInstitute = Utils.findRequiredViewAsType(source, R.id.bottomSheetInstitute, "field 'bottomSheetInstitute'", CardView.class);
    target.txtBottomSheetInstituteTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetInstituteTitle, "field 'txtBottomSheetInstituteTitle'", TextView.class);
    // Fourth and last click source routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply' and method 'onViewClicked'");
    target.txtBottomSheetInstituteApply = Utils.castView(view, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply'", TextView.class);
    txtBottomSheetInstituteApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearInstituteList = Utils.findRequiredViewAsType(source, R.id.linearInstituteList, "field 'linearInstituteList'", LinearLayout.class);
    // Only assigned: no watcher is attached to this search field here, unlike countrySearchText.
    target.etSearchInstituteElements = Utils.findRequiredViewAsType(source, R.id.etSearchInstituteElements, "field 'etSearchInstituteElements'", EditText.class);
    target.rvInstituteListing = Utils.findRequiredViewAsType(source, R.id.rvInstituteListing, "field 'rvInstituteListing'", RecyclerView.class);
    target.txtLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.txtLoginBlockInfo, "field 'txtLoginBlockInfo'", TextView.class);
    target.linearLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.linearLoginBlockInfo, "field 'linearLoginBlockInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a repeated call throws
    // IllegalStateException instead of nulling fields twice.
    AuthenticationForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the activity holds no references into
    // the view tree after unbinding.
    target.pageMessage = null;
    target.edtCountry = null;
    target.edtMobileNumber = null;
    target.llForgotPasswordContainer = null;
    target.llForgotPasswordPageContainer = null;
    target.edtEnterOtp = null;
    target.txtResendOtp = null;
    target.llEnterOtpContainer = null;
    target.llResendOtpContainer = null;
    target.btnSubmit = null;
    target.progressbarSubmit = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.coordinatorLayout = null;
    target.pageMessageSmall = null;
    target.btnVerify = null;
    target.progressbarVerify = null;
    target.edtMobileNumberCountryCode = null;
    target.viewBlur = null;
    target.txtCountTime = null;
    target.countrySearchText = null;
    target.searchBar = null;
    target.bottomSheetInstitute = null;
    target.txtBottomSheetInstituteTitle = null;
    target.txtBottomSheetInstituteApply = null;
    target.linearInstituteList = null;
    target.etSearchInstituteElements = null;
    target.rvInstituteListing = null;
    target.txtLoginBlockInfo = null;
    target.linearLoginBlockInfo = null;

    // Listeners are detached through the references saved at bind time. Otherwise the views would
    // keep calling into the activity through listeners that capture it.
    txtResendOtpView.setOnClickListener(null);
    txtResendOtpView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    ((TextView) countrySearchTextView).removeTextChangedListener(countrySearchTextWatcher);
    // Nulled only after the removal above. Dropping it first would pass null to
    // removeTextChangedListener, which matches no watcher and leaves the old one attached.
    countrySearchTextWatcher = null;
    countrySearchTextView = null;
    txtBottomSheetInstituteApplyView.setOnClickListener(null);
    txtBottomSheetInstituteApplyView = null;
  }
}
