/*
 * Connects the login layout to its activity in the same way as the forgot-password binding. The
 * constructor fills the activity's view fields from a root view, and sends clicks on four views to
 * onViewClicked and country-search edits to onTextChanged. The views that receive listeners, plus
 * the watcher instance, are kept so unbind can remove those listeners. unbind may run once; it
 * clears all of the activity's view fields and then detaches the listeners.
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

public class AuthenticationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private AuthenticationLoginActivity target;

  /**
   * Each of the four View fields below exists only so unbind can clear the click listener on that
   * view.
   */
  private View txtForgotPasswordView;

  private View btnLoginView;

  private View txtBottomSheetApplyView;

  private View txtJoinNowView;

  private View countrySearchTextView;

  /**
   * Needed at unbind time, because a text watcher can only be removed by passing the same object.
   */
  private TextWatcher countrySearchTextWatcher;

  public AuthenticationLoginActivity_ViewBinding(AuthenticationLoginActivity target) {
    // Uses the decor view as the lookup root, so this constructor is only valid once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Every id below must exist under it, because each lookup is required and
   * throws if the view is missing.
   */
  public AuthenticationLoginActivity_ViewBinding(final AuthenticationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    // Found as a plain View so the same object goes into the typed field and into
    // txtForgotPasswordView for later cleanup.
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'onViewClicked'");
    target.txtForgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
    txtForgotPasswordView = view;
    // All four clickable views here share this one handler on the activity, which receives the
    // clicked view and must decide what to do from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is wired like txtForgotPassword. progressbarLogin, bound next, only fills a
    // field.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarLogin = Utils.findRequiredViewAsType(source, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
    target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
    // The bottom sheet's apply text is another source for the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply' and method 'onViewClicked'");
    target.txtBottomSheetApply = Utils.castView(view, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    txtBottomSheetApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
    target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
    target.llLoginPageContainer = Utils.findRequiredViewAsType(source, R.id.llLoginPageContainer, "field 'llLoginPageContainer'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // txtJoinNow is the fourth click source routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtJoinNow, "field 'txtJoinNow' and method 'onViewClicked'");
    target.txtJoinNow = Utils.castView(view, R.id.txtJoinNow, "field 'txtJoinNow'", TextView.class);
    txtJoinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
    target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    countrySearchTextView = view;
    // Forwards only the current text on each change, ignoring the position arguments. Text set
    // from code also triggers it, which reaches the activity's onTextChanged.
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
    target.txtLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.txtLoginBlockInfo, "field 'txtLoginBlockInfo'", TextView.class);
    target.linearLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.linearLoginBlockInfo, "field 'linearLoginBlockInfo'", LinearLayout.class);
    // Bound without a type, as a plain View.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
  }

  @Override
  public void unbind() {
    AuthenticationLoginActivity target = this.target;
    // A second call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, releasing the activity's references to
    // its views.
    target.pageMessage = null;
    target.txtForgotPassword = null;
    target.btnLogin = null;
    target.progressbarLogin = null;
    target.txtBottomSheetTitle = null;
    target.txtBottomSheetApply = null;
    target.recycleViewElementListing = null;
    target.linearListingContainer = null;
    target.llLoginPageContainer = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.txtJoinNow = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.edtCountry = null;
    target.edtMobileNumber = null;
    target.edtPassword = null;
    target.edtMobileNumberCountryCode = null;
    target.countrySearchText = null;
    target.txtLoginBlockInfo = null;
    target.linearLoginBlockInfo = null;
    target.viewBlur = null;

    // Detaching matters because each anonymous listener holds the activity; left attached, a
    // still-living view could call back into the activity after unbinding.
    txtForgotPasswordView.setOnClickListener(null);
    txtForgotPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtBottomSheetApplyView.setOnClickListener(null);
    txtBottomSheetApplyView = null;
    txtJoinNowView.setOnClickListener(null);
    txtJoinNowView = null;
    ((TextView) countrySearchTextView).removeTextChangedListener(countrySearchTextWatcher);
    // Cleared only after the watcher is removed with this same instance; clearing it first would
    // leave the watcher attached to the view.
    countrySearchTextWatcher = null;
    countrySearchTextView = null;
  }
}
