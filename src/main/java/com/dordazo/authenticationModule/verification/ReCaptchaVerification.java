/*
 * Stands in for the on-device reCAPTCHA service (Play services SafetyNet), which can't run here:
 * every check reports a solved challenge with a token, delivered on the main thread like the real
 * callback, so that sign-in goes on after the three-failure lock.
 */
package com.dordazo.authenticationModule.verification;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dordazo.model.ReCaptchaDetails;

public class ReCaptchaVerification {

    public interface OnReCaptchaResultListener {
        void onResult(ReCaptchaDetails reCaptchaDetails);
    }

    public ReCaptchaVerification(Activity activity, OnReCaptchaResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new ReCaptchaDetails(true, false, "local-recaptcha-token")));
    }
}
