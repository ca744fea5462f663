package com.dordazo;

import static org.junit.Assert.assertTrue;

import com.dordazo.authenticationModule.AuthenticationLoginActivity;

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
        assertTrue(AppDriver.visibleTexts(login).toString(), AppDriver.visibleTexts(login).contains("India"));
    }
}
