/*
 * Robolectric tests of the settings screens, each signing in afresh against the stub server. A
 * student's toggles, language link and logout are covered, along with the change-password form's
 * checks. An admin sets and then deletes the institute's website address. Results are checked on
 * screen, in SharedPreferenceUtil and in the server's store. So each step must reach the
 * preferences or the server, not only change the screen.
 */
package com.dordazo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dordazo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activityViews.PasswordChange;
import com.dordazo.activityViews.SettingActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** Settings (toggles, logout), change password, the institute website. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsTogglesAreStoredAndLogoutEndsTheSession() {
        Activity home = AccountDriver.signIn("9000000003", "student123");
        SettingActivity settings = AccountDriver.openFromDrawer(home, SettingActivity.class);
        // The website row is the admin's only.
        assertEquals(View.GONE, settings.findViewById(R.id.linearWebSiteContainer).getVisibility());
        // Both toggles start on; turning sound off (a tap on its words) is stored at once.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switchMyReminder1)).isChecked());
        // The tap goes to the "Notification sound" label found by its text, not to the switch
        // widget.
        View sound = AppDriver.find(settings.getWindow().getDecorView(), "Notification sound");
        assertTrue(AppDriver.onWindow(sound));
        sound.performClick();
        // Idling runs the work the click posted, before the preference is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The default here is true, so a false result means "off" was really stored, not that the
        // key is missing.
        assertFalse(SharedPreferenceUtil.getBoolean("sound1", true));

        AppDriver.click(settings, R.id.llLangActSettings);
        assertNotNull(AppDriver.followTo(LanguageSelectionActivity.class, 10000));

        // Logout asks for confirmation first, and the positive button goes ahead.
        AppDriver.click(settings, R.id.btnLogout);
        ((AlertDialog) AccountDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The session ends on the server and locally, and the login screen opens.
        assertNotNull(AppDriver.followTo(AuthenticationLoginActivity.class, 10000));
        // pref falls back to an empty string, so a removed token passes as well as a blanked one.
        assertEquals("", AccountDriver.pref("token"));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndThenSignsInWithTheNewOne() {
        Activity home = AccountDriver.signIn("9000000003", "student123");
        SettingActivity settings = AccountDriver.openFromDrawer(home, SettingActivity.class);
        AppDriver.click(settings, R.id.linearChangePasswordContainer);
        PasswordChange change = AppDriver.followTo(PasswordChange.class, 10000);

        // A new password needs 6+ characters with letters and digits, and the confirmation must match.
        AppDriver.type(change, R.id.etOldPasswordChangeNew, "wrong999");
        // Seven letters with no digit break the strength rule, so the error is set on the
        // new-password layout and nothing is sent.
        AppDriver.type(change, R.id.etPasswordChangeNew, "abcdefg");
        AppDriver.type(change, R.id.etPasswordChangeConfirm, "abcdefg");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        assertEquals(change.getString(R.string.password_weak_error),
                String.valueOf(((TextInputLayout) change.findViewById(R.id.etPasswordChangeNew)).getError()));
        // Upper case letters and two digits: a second digit is no lower case letter.
        AppDriver.type(change, R.id.etPasswordChangeNew, "NEWPASS42");
        // Upper case letters with digits rate "STRONG" but not "VERY STRONG".
        assertTrue(AppDriver.visibleTexts(change).contains("STRONG"));
        assertFalse(AppDriver.visibleTexts(change).contains("VERY STRONG"));
        // The new password now differs from the confirmation, which is still "abcdefg", so saving
        // shows the mismatch toast.
        AppDriver.type(change, R.id.etPasswordChangeNew, "newpass42");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        // (the home's year picker may toast its year later, over this one)
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(change.getString(R.string.confirm_pass_not_match)));

        AppDriver.type(change, R.id.etPasswordChangeConfirm, "newpass42");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        // The form now passes its local checks, and the server turns down the wrong old password,
        // so the screen stays open.
        assertTrue(AccountDriver.waitFor(() -> "Old password is incorrect.".equals(AccountDriver.toast())));
        assertFalse(change.isFinishing());

        // With the right old password the server accepts the change, and the screen finishes.
        AppDriver.type(change, R.id.etOldPasswordChangeNew, "student123");
        AppDriver.click(change, R.id.btPasswordChangeSave);
        assertTrue(AccountDriver.waitFor(change::isFinishing));

        // The server's stored password for user 3 must now be the new one.
        assertEquals("newpass42", Json.str(AccountDriver.server.store().find("users", "user_id", "3"), "password"));
    }

    @Test
    public void adminSetsAValidWebsiteAndRemovesIt() {
        Activity home = AccountDriver.signIn("9000000001", "admin123");
        SettingActivity settings = AccountDriver.openFromDrawer(home, SettingActivity.class);
        AppDriver.click(settings, R.id.txtSettingURLTitleData);
        Dialog dialog = AccountDriver.dialog();
        EditText url = dialog.findViewById(R.id.etWebsiteURL);

        // Text that is no web address is not sent.
        url.setText("not a url");
        // Text that is not a web address does not close the dialog, and the pause gives any
        // request time to arrive.
        dialog.findViewById(R.id.btnSave).performClick();
        AppDriver.idleUntil(() -> false, 500);
        assertTrue(dialog.isShowing());
        // The institute record on the server still holds an empty address.
        assertEquals("", institute().get("website_url").getAsString());

        url.setText("https://greenvalley.example.org");
        dialog.findViewById(R.id.btnSave).performClick();
        // A valid address closes the dialog once saved.
        assertTrue(AccountDriver.waitFor(() -> !dialog.isShowing()));
        assertEquals("https://greenvalley.example.org", AccountDriver.pref("website_url"));
        // The address is stored both in the local preferences and in the server's institute
        // record.
        assertEquals("https://greenvalley.example.org", institute().get("website_url").getAsString());

        // The edit icon reopens the dialog, filled with the saved address.
        AppDriver.click(settings, R.id.ivSettingURLTitle);
        Dialog again = AccountDriver.dialog();
        assertEquals("https://greenvalley.example.org", ((EditText) again.findViewById(R.id.etWebsiteURL)).getText().toString());
        // Delete asks for confirmation, and the positive button goes ahead.
        again.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) AccountDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits until the local address is cleared, then checks that the server's record
        // is empty too.
        assertTrue(AccountDriver.waitFor(() -> AccountDriver.pref("website_url").isEmpty()));
        assertEquals("", institute().get("website_url").getAsString());
    }

    /**
     * Institute "1" in the server's store is the one the admin's website changes are checked
     * against.
     */
    private static com.google.gson.JsonObject institute() {
        return AccountDriver.server.store().institute("1");
    }
}
