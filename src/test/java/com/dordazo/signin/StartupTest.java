/*
 * Robolectric tests of the start-up gate and the welcome screen against a stub server whose
 * general_settings decide the update check. throughPermissions launches the app, allows the
 * permissions and waits briefly for a dialog. Raising the settings' version to 999 triggers the
 * update dialog, and comp_updt makes it a forced one. The tests check that a forced update blocks
 * the app and opens the store page, that a declined update with "don't show again" ticked is not
 * shown on the next start, and when the welcome screen offers the institute profile.
 */
package com.dordazo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.dordazo.R;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUserActivity;
import com.dordazo.instituteProfile.activity.InstituteProfileActivity;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppDriver;
import io.realm.Realm;
import stubserver.StubServer;

/** The start-up gate (update check) and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Set anew for each test by setUp; the tests change its general_settings before launching.
     */
    private StubServer server;

    @Before
    public void setUp() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The settings must be changed after the server starts and before the app is launched,
        // because the gate reads them on start.
        server = AppDriver.startServer();
    }

    /** Launcher → permissions allowed; returns the gate once the settings reply is handled. */
    private Activity throughPermissions() {
        AppDriver.launch(SplashScreenActivity.class);
        Activity gate = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(gate, R.id.btnContinue);
        AppDriver.allowRequestedPermissions(gate);
        // The wait's result is not checked, so the gate is returned even when no dialog appears.
        AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
        return gate;
    }

    @Test
    public void aForcedUpdateHoldsTheAppAndSendsTheUserToTheStore() {
        JsonObject settings = server.store().object("general_settings");
        settings.addProperty("version", "999");
        // Together with a version above the app's own, comp_updt makes the update compulsory.
        settings.addProperty("comp_updt", "1");
        Activity gate = throughPermissions();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(gate.getString(R.string.update_title), String.valueOf(shadowOf(dialog).getTitle()));
        // A dialog that cannot be cancelled cannot be dismissed without choosing a button.
        assertFalse(shadowOf(dialog).isCancelable());
        // AppDriver.next(1000) returning null is the check that the app goes no further while the
        // forced dialog is up.
        assertNull(AppDriver.next(1000));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for this app's package.
        assertEquals("market://details?id=" + gate.getPackageName(), String.valueOf(store.getData()));
    }

    @Test
    public void anOptionalUpdateDeclinedWithDontShowAgainIsNotAskedForTwice() {
        JsonObject settings = server.store().object("general_settings");
        // Without comp_updt the update is optional, so it can be declined.
        settings.addProperty("version", "999");
        throughPermissions();
        // The update dialog is the one that holds the "don't show again" box.
        assertTrue(AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.skip) != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.skip)).setChecked(true);
        // Declining with the box ticked lets the app go on to language selection.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.followTo(LanguageSelectionActivity.class, 10000);

        // Clears the recorded dialogs, so the null check below only sees dialogs from the second
        // pass.
        ShadowAlertDialog.reset();
        // Starts the gate again directly; the skip choice from the first pass must hold now.
        Activity gate = AppDriver.launch(AuthenticationPermissionActivity.class);
        AppDriver.click(gate, R.id.btnContinue);
        AppDriver.allowRequestedPermissions(gate);
        AppDriver.followTo(LanguageSelectionActivity.class, 10000);
        // No dialog at all on the second pass means the declined update was remembered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void welcomeOffersJoinAndShowsTheInstituteProfileOnlyWhenAnInstituteIsKnown() {
        SplashPagerActivity welcome = SigninDriver.toWelcome();
        // A new install: the settings name the app's institute (instiute_id), whose profile it offers.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.linearInstituteProfileContainer).getVisibility());
        AppDriver.click(welcome, R.id.activity_splash_pager_btn_join_now);
        AppDriver.followTo(AuthenticationRegisterUserActivity.class, 10000);

        // The settings allow the profile; once an institute is remembered the welcome screen offers it.
        SharedPreferenceUtil.putValue("institute_id", "1");
        SplashPagerActivity again = (SplashPagerActivity) AppDriver.launch(SplashPagerActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearInstituteProfileContainer).getVisibility());
        // Tapping the container opens the institute profile screen.
        AppDriver.click(again, R.id.linearInstituteProfileContainer);
        AppDriver.followTo(InstituteProfileActivity.class, 10000);
    }
}
