/*
 * Robolectric tests of self-registration against a stub server whose store holds users and OTPs.
 * phaseOne goes from the welcome screen to the second phase of the register form for a mobile. The
 * test fills that phase, and sendAndVerify then submits it, picks an institute when asked, and
 * types either the issued OTP or a different one. registerNina chains these for one new user with
 * a city picked on its own screen. The tests then check the stored user, the saved preferences,
 * the profile picture upload, the link to a parent, and the refusals for a weak password and a
 * wrong OTP.
 */
package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.dordazo.R;
import com.dordazo.activityViews.CitySelectActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUploadPicActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUserActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterVerifyOtpActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import host.AppDriver;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** A new account (city, OTP) and its picture. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set anew for each test by setUp; the tests read the stored users and OTPs from it.
     */
    private StubServer server;

    /**
     * Runs before each test, so each test starts with an empty Realm, a new server and no course
     * step in the settings.
     */
    @Before
    public void setUp() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        server = AppDriver.startServer();
        // No course step here; binding/CourseStepTest walks it.
        server.store().object("general_settings").addProperty("field_role", 0);
    }

    /** Welcome → Join → the number; returns the form once phase two shows. */
    private AuthenticationRegisterUserActivity phaseOne(String mobile) {
        Activity welcome = SigninDriver.toWelcome();
        AppDriver.click(welcome, R.id.activity_splash_pager_btn_join_now);
        AuthenticationRegisterUserActivity form = AppDriver.followTo(AuthenticationRegisterUserActivity.class, 10000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("+91"), 10000);
        AppDriver.type(form, R.id.edtMobileNumber, mobile);
        AppDriver.click(form, R.id.btnRegister);
        assertTrue(AppDriver.idleUntil(() -> form.findViewById(R.id.scrollViewRegisterSecondPhase).getVisibility() == android.view.View.VISIBLE, 10000));
        return form;
    }

    /** Sends phase two and types the OTP that the server issued; returns the OTP screen. */
    private AuthenticationRegisterVerifyOtpActivity sendAndVerify(AuthenticationRegisterUserActivity form, String mobile, boolean rightOtp) {
        // Submitting phase two is what makes the server issue the OTP.
        AppDriver.click(form, R.id.btnRegisterSecondPhase);
        // With several open institutes the server asks which one to join.
        if (AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("Green Valley School"), 3000)) {
            AppDriver.tapText(form, "Green Valley School");
            AppDriver.click(form, R.id.txtBottomSheetInstituteApply);
        }
        AuthenticationRegisterVerifyOtpActivity verify = AppDriver.followTo(AuthenticationRegisterVerifyOtpActivity.class, 10000);
        // The OTP is read from the server's store for this mobile, so the test never has to know
        // it in advance.
        String otp = Json.str(server.store().find("otps", "mobile", mobile), "otp");
        // 999999 - otp + 100000 keeps a six-digit code six digits and can never equal it, since
        // 2·otp would have to be the odd number 1099999; for example 123456 becomes 976543.
        AppDriver.type(verify, R.id.edtEnterOtp, rightOtp ? otp : String.valueOf(999999 - Integer.parseInt(otp) + 100000));
        AppDriver.click(verify, R.id.btnVerify);
        return verify;
    }

    /** A new number registers with a city and a password, up to the picture screen. */
    private AuthenticationRegisterUploadPicActivity registerNina() {
        AuthenticationRegisterUserActivity form = phaseOne("9000000099");
        AppDriver.type(form, R.id.edtUSerName, "Nina New");
        AppDriver.type(form, R.id.edtPassword, "nina2027");
        // Tapping the city field opens CitySelectActivity instead of taking typed text.
        SigninDriver.tapField(form, R.id.edtCity);
        CitySelectActivity city = AppDriver.followTo(CitySelectActivity.class, 10000);
        // Typing "pun" filters the cities, and Pune must appear before it can be tapped.
        AppDriver.type(city, R.id.edtSearchCity, "pun");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(city).contains("Pune"), 10000));
        AppDriver.tapText(city, "Pune");
        // Hands the city screen's result back to the form, standing in for the framework returning
        // it.
        SigninDriver.returnResult(form, city);
        assertEquals("Pune", String.valueOf(((TextInputLayout) form.findViewById(R.id.edtCity)).getEditText().getText()));
        sendAndVerify(form, "9000000099", true);
        return AppDriver.followTo(AuthenticationRegisterUploadPicActivity.class, 10000);
    }

    @Test
    public void newUserRegistersWithACityAndVerifiesTheOtp() {
        registerNina();
        JsonObject row = server.store().find("users", "mobile", "9000000099");
        assertEquals("Nina New", Json.str(row, "name"));
        assertEquals("nina2027", Json.str(row, "password"));
        // The new user is stored under institute 1.
        assertEquals("1", Json.str(row, "institute_id"));
        // The user_id saved on the device must match the id the server gave the new row.
        assertEquals(Json.str(row, "user_id"), SharedPreferenceUtil.getString("user_id", ""));
        // The new user is saved with role "3".
        assertEquals("3", SharedPreferenceUtil.getString("role", ""));
    }

    @Test
    public void newUserUploadsAProfilePicture() throws Exception {
        AuthenticationRegisterUploadPicActivity upload = registerNina();
        AppDriver.click(upload, R.id.imgProfile);
        // Tapping the picture starts a screen for a result; its intent is kept so the reply below
        // matches that request.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        File picture = new File(upload.getCacheDir(), "me.png");
        // Writes a real 40×30 PNG into the cache, so the app has a decodable file to crop.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replies to the pick request as if a gallery had returned this file's URI.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Runs the main looper, so the app handles the reply and starts the crop screen before
        // followTo looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The crop screen's result is handed back to the upload screen.
        SigninDriver.returnResult(upload, AppDriver.followTo(CropImageActivity.class, 10000));

        AppDriver.click(upload, R.id.btnUploadPic);
        AppDriver.followTo(AuthenticationLoginActivity.class, 10000);
        String url = Json.str(server.store().find("users", "mobile", "9000000099"), "profile_pic");
        // The url is the failure message, so a failing run shows what was stored.
        assertTrue(url, url.contains("/uploads/profile/"));
        // The device stores the same picture url under the "pic111" key.
        assertEquals(url, SharedPreferenceUtil.getString("pic111", ""));
    }

    @Test
    public void aStudentRegisteredWithTheParentsMobileIsThatParentsChild() {
        AuthenticationRegisterUserActivity form = phaseOne("9000000097");
        AppDriver.type(form, R.id.edtUSerName, "Ravi New");
        AppDriver.type(form, R.id.edtPassword, "ravi2027");
        // The city is typed straight into its field here, without the city screen.
        AppDriver.type(form, R.id.edtCity, "Pune");
        // The parent's mobile belongs to an existing parent account, which the new student is
        // linked to.
        AppDriver.type(form, R.id.edtParentMobileNumber, "9000000004");
        sendAndVerify(form, "9000000097", true);
        // Skipping the picture leads straight to the login screen.
        AppDriver.click(AppDriver.followTo(AuthenticationRegisterUploadPicActivity.class, 10000), R.id.txtSkip);
        AuthenticationLoginActivity login = AppDriver.followTo(AuthenticationLoginActivity.class, 10000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("+91"), 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000004");
        AppDriver.type(login, R.id.edtPassword, "parent123");
        AppDriver.click(login, R.id.btnLogin);
        // Signing in as that parent opens the child picker.
        Activity picker = AppDriver.followTo(ChildrenSelectionActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(picker).contains("Ravi New"), 10000));
        // The new child is listed beside the parent's existing child.
        assertTrue(AppDriver.visibleTexts(picker).contains("Sara Student"));
    }

    @Test
    public void aWeakPasswordSendsNoOtpAndAWrongOtpCreatesNoAccount() {
        AuthenticationRegisterUserActivity form = phaseOne("9000000098");
        AppDriver.type(form, R.id.edtUSerName, "Omar Other");
        // Letters only, so the strength check refuses it before anything is sent.
        AppDriver.type(form, R.id.edtPassword, "onlyletters");
        AppDriver.type(form, R.id.edtCity, "Pune");
        AppDriver.click(form, R.id.btnRegisterSecondPhase);
        assertEquals(form.getString(R.string.password_weak_error), String.valueOf(((TextInputLayout) form.findViewById(R.id.edtPassword)).getError()));
        assertNull(AppDriver.next(1000));
        // An empty otps table shows the weak password never reached the server.
        assertTrue(server.store().table("otps").isEmpty());

        // Only the password is changed; the name and city typed above stay in the form.
        AppDriver.type(form, R.id.edtPassword, "omar2027");
        AuthenticationRegisterVerifyOtpActivity verify = sendAndVerify(form, "9000000098", false);
        assertTrue(AppDriver.idleUntil(() -> "Invalid OTP.".equals(SigninDriver.lastToast()), 10000));
        assertNull(AppDriver.next(1000));
        // After a refused OTP the server holds no user for this mobile.
        assertNull(server.store().find("users", "mobile", "9000000098"));
    }
}
