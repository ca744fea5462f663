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

    /** Taps the shown text: the text view, or the nearest container that handles the tap (a list row). */
    static void tapText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text \"" + text + "\" in " + host.AppDriver.visibleTexts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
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
