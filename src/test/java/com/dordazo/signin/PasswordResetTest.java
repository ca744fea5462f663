/*
 * Robolectric tests of the forgotten-password flow against a stub server whose store holds the
 * issued OTPs and the users' passwords. requestOtp drives the login screen to the reset screen,
 * sends the mobile, picks an institute when one is given, and returns once the OTP form shows.
 * issuedOtp then reads the code the server issued for that mobile, so tests type the real OTP, or
 * a different one on purpose. The tests check both what the screens show and what the server
 * stored.
 */
package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dordazo.R;
import com.dordazo.authenticationModule.AuthenticationForgotPasswordActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.authenticationModule.AuthenticationPasswordChange;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** A forgotten password reset by an OTP, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    /**
     * Set anew for each test by setUp; the tests read users and OTPs from its store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // Starting a new server for each test gives it a fresh store of users, OTPs and sessions.
        server = AppDriver.startServer();
    }

    /** From the launcher to the OTP form of the reset screen for this mobile. */
    private AuthenticationForgotPasswordActivity requestOtp(String mobile, String institute) {
        AuthenticationLoginActivity login = StartApp.newUserToLogin(a -> { });
        AppDriver.click(login, R.id.txtForgotPassword);
        AuthenticationForgotPasswordActivity forgot = AppDriver.followTo(AuthenticationForgotPasswordActivity.class, 10000);
        // Waits for the country list ("India") to load before typing, so the mobile is sent with a
        // country chosen.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(forgot).contains("India"), 10000);
        AppDriver.type(forgot, R.id.edtMobileNumber, mobile);
        AppDriver.click(forgot, R.id.btnSubmit);
        // A null institute means the mobile belongs to one institute only, so no picker is
        // expected.
        if (institute != null) {
            assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(forgot).contains(institute), 10000));
            AppDriver.tapText(forgot, institute);
            AppDriver.click(forgot, R.id.txtBottomSheetInstituteApply);
        }
        // The OTP form becoming visible shows the server took the request and issued an OTP.
        assertTrue(AppDriver.idleUntil(() -> forgot.findViewById(R.id.llEnterOtpContainer).getVisibility() == View.VISIBLE, 10000));
        return forgot;
    }

    private String issuedOtp(String mobile) {
        // Reads the OTP row stored for this mobile; after a resend it is the replacing row.
        JsonObject otp = server.store().find("otps", "mobile", mobile);
        return Json.str(otp, "otp");
    }

    @Test
    public void studentResetsThePasswordByOtpAndSignsInWithTheNewOne() {
        AuthenticationForgotPasswordActivity forgot = requestOtp("9000000003", null);
        // The resend link opens after 30 s and replaces the OTP.
        String first = Json.str(server.store().find("otps", "mobile", "9000000003"), "id");
        // Allows up to 60 s for the resend link to unlock.
        assertTrue(AppDriver.idleUntil(() -> forgot.findViewById(R.id.txtResendOtp).isEnabled(), 60000));
        AppDriver.click(forgot, R.id.txtResendOtp);
        // A different id under the same mobile shows that the resend stored a new OTP in place of
        // the first.
        assertTrue(AppDriver.idleUntil(() -> !first.equals(Json.str(server.store().find("otps", "mobile", "9000000003"), "id")), 10000));
        // Types the replacing OTP, so this verify only succeeds if the server accepts the newest
        // code.
        AppDriver.type(forgot, R.id.edtEnterOtp, issuedOtp("9000000003"));
        AppDriver.click(forgot, R.id.btnVerify);
        AuthenticationPasswordChange change = AppDriver.followTo(AuthenticationPasswordChange.class, 10000);

        AppDriver.type(change, R.id.etPasswordChangeNew, "fresh2027");
        AppDriver.type(change, R.id.etPasswordChangeConfirm, "fresh2027");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        AuthenticationLoginActivity login = AppDriver.followTo(AuthenticationLoginActivity.class, 10000);
        // Checked on the server, not on screen: the new password has been saved.
        assertEquals("fresh2027", Json.str(server.store().find("users", "mobile", "9000000003"), "password"));

        // Waits until the login screen shows the +91 code before typing the number.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("+91"), 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000003");
        AppDriver.type(login, R.id.edtPassword, "fresh2027");
        AppDriver.click(login, R.id.btnLogin);
        AppDriver.followTo(DashboardActivity.class, 10000);
    }

    @Test
    public void aWrongOtpIsRefusedAndAWeakOrUnconfirmedPasswordIsNotSent() {
        // The faculty number is in two institutes: the screen asks which one first.
        AuthenticationForgotPasswordActivity forgot = requestOtp("9000000002", "Green Valley School");
        String otp = issuedOtp("9000000002");
        // Picks a code that is sure to differ from the issued one: 222222 if the issued code is
        // 111111, otherwise 111111.
        AppDriver.type(forgot, R.id.edtEnterOtp, otp.equals("111111") ? "222222" : "111111");
        AppDriver.click(forgot, R.id.btnVerify);
        assertTrue(AppDriver.idleUntil(() -> "Invalid OTP.".equals(SigninDriver.lastToast()), 10000));
        // AppDriver.next(500) returning null is the check that a refused OTP leads to no next
        // screen.
        assertNull(AppDriver.next(500));

        // The same reset screen accepts the right OTP after the wrong one.
        AppDriver.type(forgot, R.id.edtEnterOtp, otp);
        AppDriver.click(forgot, R.id.btnVerify);
        AuthenticationPasswordChange change = AppDriver.followTo(AuthenticationPasswordChange.class, 10000);
        // A password of letters only is refused as weak on the new-password field.
        AppDriver.type(change, R.id.etPasswordChangeNew, "abcdefgh");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        assertEquals(change.getString(R.string.password_weak_error), String.valueOf(((TextInputLayout) change.findViewById(R.id.etPasswordChangeNew)).getError()));
        // A password with digits passes the strength check, but a confirmation one character off
        // gives the mismatch error on the confirm field.
        AppDriver.type(change, R.id.etPasswordChangeNew, "abc12345");
        AppDriver.type(change, R.id.etPasswordChangeConfirm, "abc12346");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        assertEquals(change.getString(R.string.confirm_pass_not_match), String.valueOf(((TextInputLayout) change.findViewById(R.id.etPasswordChangeConfirm)).getError()));
        // Neither refusal sends anything, so no screen follows and the server keeps the old
        // password.
        assertNull(AppDriver.next(1000));
        assertEquals("faculty123", Json.str(server.store().find("users", "mobile", "9000000002"), "password"));
    }
}
