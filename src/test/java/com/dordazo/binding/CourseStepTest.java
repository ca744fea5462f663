/*
 * Drives a brand-new user through the whole registration flow under Robolectric and then checks
 * the user row that the stub server stored. The flow runs through splash, permissions, language,
 * join-now, the mobile form, the course step and OTP verification. Each screen is reached by
 * following the app to it with a 10-second limit. The course step's choice is carried back to the
 * form with BindingDriver.returnResult. The OTP is read from the server's store, so the test types
 * the same value the server issued.
 */
package com.dordazo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.activity.GuestCourseSelectionActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUploadPicActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUserActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterVerifyOtpActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The registration's course step: with field_role on, a new user picks a course and is registered in it. */
@RunWith(RobolectricTestRunner.class)
public class CourseStepTest {

    @Test
    public void aNewUserRegistersInTheCourseChosenOnTheCourseStep() {
        // A fresh server is set up before launch, so the app talks to it from the splash screen on
        // and the store starts without this mobile's user or OTP rows.
        BindingDriver.freshServer();
        AppDriver.launch(SplashScreenActivity.class);
        Activity permissions = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(permissions, R.id.btnContinue);
        // Permissions are granted only after the Continue tap, because that tap is what requests
        // them.
        AppDriver.allowRequestedPermissions(permissions);
        AppDriver.click(AppDriver.followTo(LanguageSelectionActivity.class, 10000), R.id.btnContinueLanguage);
        AppDriver.click(AppDriver.followTo(SplashPagerActivity.class, 10000), R.id.activity_splash_pager_btn_join_now);
        AuthenticationRegisterUserActivity form = AppDriver.followTo(AuthenticationRegisterUserActivity.class, 10000);
        // The return value is ignored: this only waits, up to 10 s, for the +91 prefix to show
        // before the number is typed.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("+91"), 10000);
        AppDriver.type(form, R.id.edtMobileNumber, "9000000097");
        // The first-phase tap sends only the mobile number; the rest of the form is filled after
        // the course step returns.
        AppDriver.click(form, R.id.btnRegister);

        // Phase two opens the course step straight away, on the first open institute.
        GuestCourseSelectionActivity courses = AppDriver.followTo(GuestCourseSelectionActivity.class, 10000);
        // Waiting on one course first makes sure the list has loaded before the institute, level
        // and other course are checked on the same screen.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(courses).contains("Std 9"), 10000));
        assertTrue(AppDriver.visibleTexts(courses).containsAll(java.util.Arrays.asList("Green Valley School", "Primary", "Std 5")));
        AppDriver.tapText(courses, "Std 9");
        // Hands the course screen's result back to the form, as the system would on finish;
        // without it the course field stays empty and the next assertion fails.
        BindingDriver.returnResult(form, courses);
        // The course field is a TextInputLayout, so its text is read through the inner EditText.
        assertEquals("Std 9", String.valueOf(((TextInputLayout) form.findViewById(R.id.edtCourseName)).getEditText().getText()));

        AppDriver.type(form, R.id.edtUSerName, "Cora Course");
        AppDriver.type(form, R.id.edtPassword, "cora2027");
        AppDriver.type(form, R.id.edtCity, "Pune");
        // The second-phase tap sends name, password and city together with the course already
        // chosen.
        AppDriver.click(form, R.id.btnRegisterSecondPhase);
        AuthenticationRegisterVerifyOtpActivity verify = AppDriver.followTo(AuthenticationRegisterVerifyOtpActivity.class, 10000);
        // The OTP is looked up in the store's otps table by mobile number rather than read from a
        // message.
        AppDriver.type(verify, R.id.edtEnterOtp, Json.str(BindingDriver.server.store().find("otps", "mobile", "9000000097"), "otp"));
        AppDriver.click(verify, R.id.btnVerify);
        // Reaching the photo upload screen shows that verification passed, and only then is the
        // user row read.
        AppDriver.followTo(AuthenticationRegisterUploadPicActivity.class, 10000);

        // The users row is found by the mobile typed above, so a lost result or a wrong pick shows
        // here as other ids.
        JsonObject row = BindingDriver.server.store().find("users", "mobile", "9000000097");
        assertEquals("1", Json.str(row, "institute_id"));
        assertEquals("52", Json.str(row, "standard_id"));
    }
}
