/*
 * Robolectric tests of the sign-in screen against a stub server whose store records sessions.
 * submit drives a new user to the login form, types the mobile and password and taps login, and
 * leaves each test to follow what happens. The tests cover the institute picker for a user in two
 * institutes, the lock after three wrong passwords, and a parent choosing a child, checking
 * toasts, stored preferences and the server's sessions table.
 */
package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Signing in (with the institute picker) and a parent picking a child. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Set anew for each test by setUp; the tests check its sessions table.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        server = AppDriver.startServer();
    }

    /**
     * Returns right after the login tap without waiting, so each test waits for its own outcome.
     */
    private AuthenticationLoginActivity submit(String mobile, String password) {
        AuthenticationLoginActivity login = StartApp.newUserToLogin(a -> { });
        AppDriver.type(login, R.id.edtMobileNumber, mobile);
        AppDriver.type(login, R.id.edtPassword, password);
        AppDriver.click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void facultyOfTwoInstitutesPicksTheLiveOneAndTheExpiredOneStaysUnselectable() {
        AuthenticationLoginActivity login = submit("9000000002", "faculty123");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("Old Town Academy"), 10000));

        // An expired institute can be tapped, but tapping only shows the disabled message and
        // selects nothing.
        AppDriver.tapText(login, "Old Town Academy");
        assertEquals("Old Town Academy " + login.getString(R.string.instituteDisableMessage), SigninDriver.lastToast());
        AppDriver.click(login, R.id.txtBottomSheetApply);
        // Apply with nothing selected shows the selection prompt.
        assertEquals(login.getString(R.string.showInstituteSelectionMessage), SigninDriver.lastToast());
        // An empty sessions table shows no sign-in reached the server while nothing was selected.
        assertTrue(server.store().table("sessions").isEmpty());

        AppDriver.tapText(login, "Green Valley School");
        AppDriver.click(login, R.id.txtBottomSheetApply);
        AppDriver.followTo(DashboardActivity.class, 10000);
        // The picked institute and the user's id within it are saved on the device.
        assertEquals("1", SharedPreferenceUtil.getString("institute_id", ""));
        assertEquals("102", SharedPreferenceUtil.getString("institute_user_id", ""));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheThirdFailureLocksTheForm() {
        AuthenticationLoginActivity login = submit("9000000001", "admin999");
        // The first failure comes from submit, so the login button is clicked again only on
        // attempts 2 and 3.
        for (int attempt = 1; attempt <= 3; attempt++) {
            if (attempt > 1) AppDriver.click(login, R.id.btnLogin);
            final int n = attempt;
            // On the third attempt the wait also needs the login button to be disabled, which is
            // the lock.
            AppDriver.idleUntil(() -> "Invalid password.".equals(SigninDriver.lastToast()) && (n < 3 || !login.findViewById(R.id.btnLogin).isEnabled()), 10000);
            assertEquals("Invalid password.", SigninDriver.lastToast());
            // Waits for the login button to show again before the next click.
            AppDriver.idleUntil(() -> login.findViewById(R.id.btnLogin).getVisibility() == android.view.View.VISIBLE, 3000);
        }
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(server.store().table("sessions").isEmpty());
        // No token is saved on the device after the failures.
        assertEquals("", SharedPreferenceUtil.getString("token", ""));
    }

    @Test
    public void parentPicksAChildAndReachesTheDashboardAsThatChild() {
        Activity picker = StartApp.signIn("9000000004", "parent123");
        // The screen reached is the message, so a failure shows which activity opened.
        assertTrue(String.valueOf(picker), picker instanceof ChildrenSelectionActivity);
        AppDriver.click(picker, R.id.btnContinue);
        // Continue with no child ticked is refused with a toast.
        assertEquals("Please select at-least one children.", SigninDriver.lastToast());

        AppDriver.tapText(picker, "Sara Student");
        AppDriver.click(picker, R.id.btnContinue);
        AppDriver.followTo(DashboardActivity.class, 10000);
        // The picked child's ids and role 4 are saved, so the dashboard runs as that child.
        assertEquals("103", SharedPreferenceUtil.getString("student_i_id", ""));
        assertEquals("104", SharedPreferenceUtil.getString("institute_user_id", ""));
        assertEquals("4", SharedPreferenceUtil.getString("role", ""));
    }
}
