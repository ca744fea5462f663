/*
 * Binds the OTP verification activity's layout views into its fields and sends clicks on the
 * resend-OTP text and the verify button to the activity's onViewClicked. unbind undoes this work.
 * The one-argument constructor uses the activity window as the lookup root. The two-argument
 * constructor looks up each view through ButterKnife's Utils, which throws when a required id is
 * missing or has the wrong type. The two clickable views are also held in their own fields so
 * unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dordazo.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class AuthenticationRegisterVerifyOtpActivity_ViewBinding implements Unbinder {
  private AuthenticationRegisterVerifyOtpActivity target;

  private View view7f0a02be;

  private View view7f0a0237;

  public AuthenticationRegisterVerifyOtpActivity_ViewBinding(
      AuthenticationRegisterVerifyOtpActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationRegisterVerifyOtpActivity_ViewBinding(
      final AuthenticationRegisterVerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    target.edtEnterOtp = Utils.findRequiredViewAsType(source, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
    // The lookup is split from the cast so the untyped view can be kept for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    // Kept here because unbind nulls the target's fields before it clears the listeners.
    view7f0a02be = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The resend text and the verify button share this handler, so the activity must tell them
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.txtCountTime = Utils.findRequiredViewAsType(source, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
    target.llResendOtpContainer = Utils.findRequiredViewAsType(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarVerify = Utils.findRequiredViewAsType(source, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
    target.llEnterOtpContainer = Utils.findRequiredViewAsType(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.txtLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.txtLoginBlockInfo, "field 'txtLoginBlockInfo'", TextView.class);
    target.linearLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.linearLoginBlockInfo, "field 'linearLoginBlockInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationRegisterVerifyOtpActivity target = this.target;
    // The target is cleared before the fields are nulled, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageMessage = null;
    target.pageMessageSmall = null;
    target.edtEnterOtp = null;
    target.txtResendOtp = null;
    target.txtCountTime = null;
    target.llResendOtpContainer = null;
    target.btnVerify = null;
    target.progressbarVerify = null;
    target.llEnterOtpContainer = null;
    target.coordinatorLayout = null;
    target.txtLoginBlockInfo = null;
    target.linearLoginBlockInfo = null;

    // Listeners are removed through the saved view references, since the activity's own fields
    // were already set to null above.
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
  }
}
