/*
 * Robolectric start-up tests against a freshly started stub server. A new user goes from the
 * launcher to the login screen, whose texts include "India". An admin who signs in lands on
 * DashboardActivity.
 */
package com.dordazo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserGoesFromTheLauncherToTheLoginScreen() {
        AppDriver.startServer();
        AuthenticationLoginActivity login = StartApp.newUserToLogin(a -> { });
        // The message argument is the screen's visible texts, so a failure shows what was on
        // screen instead.
        assertTrue(AppDriver.visibleTexts(login).toString(), AppDriver.visibleTexts(login).contains("India"));
    }

    @Test
    public void adminSignsInAndReachesTheDashboard() {
        AppDriver.startServer();
        Activity home = StartApp.signIn("9000000001", "admin123");
        assertTrue(String.valueOf(home), home instanceof DashboardActivity);
    }
}
