package com.dordazo.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.shadows.ShadowActivity;

import host.AppDriver;
import org.robolectric.shadows.ShadowToast;

/** Driver steps the sign-in tests share, beside host.AppDriver. */
final class SigninDriver {
    private SigninDriver() {
    }

    /** A new user from the launcher to the welcome screen: allows the permissions, keeps the first language. */
    static SplashPagerActivity toWelcome() {
        AppDriver.launch(SplashScreenActivity.class);
        Activity permissions = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(permissions, R.id.btnContinue);
        AppDriver.allowRequestedPermissions(permissions);
        Activity language = AppDriver.followTo(LanguageSelectionActivity.class, 10000);
        AppDriver.click(language, R.id.btnContinueLanguage);
        return AppDriver.followTo(SplashPagerActivity.class, 10000);
    }

    /** Taps the text field inside a TextInputLayout (fields that open another screen). */
    static void tapField(Activity a, int layoutId) {
        ((TextInputLayout) a.findViewById(layoutId)).getEditText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Hands what the started screen finished with back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), s.getResultCode(), s.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
