/*
 * Connects the register-user activity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it in the activity. It then routes every clickable
 * view to the activity's single onViewClicked handler and the country search box to its
 * onTextChanged handler. Views that carry a listener are also kept in this object's own fields, so
 * unbind can detach them later. Calls must come in order: construct once after the layout exists,
 * then unbind exactly once, since a second unbind throws.
 */
package com.dordazo.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class AuthenticationRegisterUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private AuthenticationRegisterUserActivity target;

  /**
   * Listener-bearing views are held here as plain View references, separate from the activity's
   * fields, so unbind can still reach them after it has nulled the activity's fields.
   */
  private View btnRegisterView;

  private View txtLoginHereView;

  private View btnRegisterSecondPhaseView;

  private View txtTermsConditionView;

  private View txtPrivacyPolicyView;

  private View txtBottomSheetInstituteApplyView;

  /**
   * The country search box carries a text watcher instead of a click listener, so it needs both
   * this view and the watcher below to be undone.
   */
  private View countrySearchTextView;

  /**
   * Kept so the very same watcher instance can be passed to removeTextChangedListener in unbind,
   * which matches listeners by instance.
   */
  private TextWatcher countrySearchTextWatcher;

  private View edtCourseNameView;

  private View textCourseNameView;

  public AuthenticationRegisterUserActivity_ViewBinding(
      AuthenticationRegisterUserActivity target) {
    // Binds against the window's decor view, which contains the content layout, so the activity's
    // layout must already be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationRegisterUserActivity_ViewBinding(
      final AuthenticationRegisterUserActivity target, View source) {
    // Every id below must be found under source; ButterKnife's required lookups throw an
    // IllegalStateException whose message includes the description string, such as "field
    // 'pageMessageSmall'", when an id is missing or has the wrong type.
    this.target = target;

    // Scratch reference reused for each view that gets both a field and a listener.
    View view;
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    // Looked up first as an uncast View and only then cast, so the same object can be stored for
    // listener removal; the description names both the field and the method so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has re-enabled
    // it, so a fast double tap yields one doClick. All clickable views share onViewClicked, which
    // receives the tapped view as p0 and must tell the sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener use the one-step typed lookup; only views that also get a
    // handler go through the two-step form.
    target.progressbarRegister = Utils.findRequiredViewAsType(source, R.id.progressbarRegister, "field 'progressbarRegister'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtLoginHere, "field 'txtLoginHere' and method 'onViewClicked'");
    target.txtLoginHere = Utils.castView(view, R.id.txtLoginHere, "field 'txtLoginHere'", TextView.class);
    txtLoginHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegisterFirstPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterFirstPhaseContainer, "field 'llRegisterFirstPhaseContainer'", LinearLayout.class);
    target.edtUSerName = Utils.findRequiredViewAsType(source, R.id.edtUSerName, "field 'edtUSerName'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", TextInputLayout.class);
    target.edtParentName = Utils.findRequiredViewAsType(source, R.id.edtParentName, "field 'edtParentName'", TextInputLayout.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", TextInputLayout.class);
    target.edtParentMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtParentMobileNumber, "field 'edtParentMobileNumber'", TextInputLayout.class);
    target.llParentMobileNumberContainer = Utils.findRequiredViewAsType(source, R.id.llParentMobileNumberContainer, "field 'llParentMobileNumberContainer'", LinearLayout.class);
    target.edtInstituteCode = Utils.findRequiredViewAsType(source, R.id.edtInstituteCode, "field 'edtInstituteCode'", TextInputLayout.class);
    target.txtInstituteCodeMessage = Utils.findRequiredViewAsType(source, R.id.txtInstituteCodeMessage, "field 'txtInstituteCodeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase' and method 'onViewClicked'");
    target.btnRegisterSecondPhase = Utils.castView(view, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase'", Button.class);
    btnRegisterSecondPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.progressbarRegisterSecondPhase, "field 'progressbarRegisterSecondPhase'", ProgressBar.class);
    target.termsConditionMessage = Utils.findRequiredViewAsType(source, R.id.termsConditionMessage, "field 'termsConditionMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtTermsCondition, "field 'txtTermsCondition' and method 'onViewClicked'");
    target.txtTermsCondition = Utils.castView(view, R.id.txtTermsCondition, "field 'txtTermsCondition'", TextView.class);
    txtTermsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy' and method 'onViewClicked'");
    target.txtPrivacyPolicy = Utils.castView(view, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    txtPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRegisterSecondPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterSecondPhaseContainer, "field 'llRegisterSecondPhaseContainer'", LinearLayout.class);
    target.scrollViewRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.scrollViewRegisterSecondPhase, "field 'scrollViewRegisterSecondPhase'", ScrollView.class);
    target.llRegisterPageContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterPageContainer, "field 'llRegisterPageContainer'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.txtBottomSheetInstituteTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetInstituteTitle, "field 'txtBottomSheetInstituteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply' and method 'onViewClicked'");
    target.txtBottomSheetInstituteApply = Utils.castView(view, R.id.txtBottomSheetInstituteApply, "field 'txtBottomSheetInstituteApply'", TextView.class);
    txtBottomSheetInstituteApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchInstituteName = Utils.findRequiredViewAsType(source, R.id.etSearchInstituteName, "field 'etSearchInstituteName'", EditText.class);
    target.rvInstituteListing = Utils.findRequiredViewAsType(source, R.id.rvInstituteListing, "field 'rvInstituteListing'", RecyclerView.class);
    target.linearInstituteListingContainer = Utils.findRequiredViewAsType(source, R.id.linearInstituteListingContainer, "field 'linearInstituteListingContainer'", LinearLayout.class);
    target.bottomSheetInstituteList = Utils.findRequiredViewAsType(source, R.id.bottomSheetInstituteList, "field 'bottomSheetInstituteList'", CardView.class);
    // The method named in the description is onTextChanged, not onViewClicked; this view is wired
    // for typing rather than taps.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    countrySearchTextView = view;
    // Only onTextChanged forwards to the activity, and it passes just the current text, dropping
    // the start, before and count values. Typing "In" produces two calls, first with "I" and then
    // with "In"; the before and after callbacks do nothing.
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
    // The remaining country-list and password-strength views are plain fields with no listeners.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvPasswordStrength = Utils.findRequiredViewAsType(source, R.id.tvPasswordStrength, "field 'tvPasswordStrength'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.linearPasswordStrength = Utils.findRequiredViewAsType(source, R.id.linearPasswordStrength, "field 'linearPasswordStrength'", LinearLayout.class);
    // Although edtCourseName is a TextInputLayout, it is treated as clickable and sends its taps
    // to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.edtCourseName, "field 'edtCourseName' and method 'onViewClicked'");
    target.edtCourseName = Utils.castView(view, R.id.edtCourseName, "field 'edtCourseName'", TextInputLayout.class);
    edtCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textCourseName has a listener but no field on the activity, so this object's
    // textCourseNameView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.textCourseName, "method 'onViewClicked'");
    textCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and the field cleared before anything else, so any later unbind call finds
    // null and throws.
    AuthenticationRegisterUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views, so the views can be
    // collected even while the activity object lives on.
    target.pageMessageSmall = null;
    target.edtCountry = null;
    target.edtMobileNumberCountryCode = null;
    target.edtMobileNumber = null;
    target.btnRegister = null;
    target.progressbarRegister = null;
    target.txtLoginHere = null;
    target.llRegisterFirstPhaseContainer = null;
    target.edtUSerName = null;
    target.edtPassword = null;
    target.edtCity = null;
    target.edtParentName = null;
    target.edtCountryCode = null;
    target.edtParentMobileNumber = null;
    target.llParentMobileNumberContainer = null;
    target.edtInstituteCode = null;
    target.txtInstituteCodeMessage = null;
    target.btnRegisterSecondPhase = null;
    target.progressbarRegisterSecondPhase = null;
    target.termsConditionMessage = null;
    target.txtTermsCondition = null;
    target.txtPrivacyPolicy = null;
    target.llRegisterSecondPhaseContainer = null;
    target.scrollViewRegisterSecondPhase = null;
    target.llRegisterPageContainer = null;
    target.viewBlur = null;
    target.txtBottomSheetInstituteTitle = null;
    target.txtBottomSheetInstituteApply = null;
    target.etSearchInstituteName = null;
    target.rvInstituteListing = null;
    target.linearInstituteListingContainer = null;
    target.bottomSheetInstituteList = null;
    target.countrySearchText = null;
    target.searchBar = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.coordinatorLayout = null;
    target.tvPasswordStrength = null;
    target.etPassword = null;
    target.linearPasswordStrength = null;
    target.edtCourseName = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity; the view reference is then dropped too.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    txtLoginHereView.setOnClickListener(null);
    txtLoginHereView = null;
    btnRegisterSecondPhaseView.setOnClickListener(null);
    btnRegisterSecondPhaseView = null;
    txtTermsConditionView.setOnClickListener(null);
    txtTermsConditionView = null;
    txtPrivacyPolicyView.setOnClickListener(null);
    txtPrivacyPolicyView = null;
    txtBottomSheetInstituteApplyView.setOnClickListener(null);
    txtBottomSheetInstituteApplyView = null;
    ((TextView) countrySearchTextView).removeTextChangedListener(countrySearchTextWatcher);
    // The watcher is dropped only after the removal just above, because removal needs the same
    // instance that was added.
    countrySearchTextWatcher = null;
    countrySearchTextView = null;
    // edtCourseName's field on the activity was already nulled above, so its listener is reached
    // through this separately held reference.
    edtCourseNameView.setOnClickListener(null);
    edtCourseNameView = null;
    // Released last; since no activity field points at this view, there is nothing else to clear
    // for it.
    textCourseNameView.setOnClickListener(null);
    textCourseNameView = null;
  }
}
