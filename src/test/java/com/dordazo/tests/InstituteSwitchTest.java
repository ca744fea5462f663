/*
 * Checks that a store notification raised at one institute, and opened after the user has signed
 * in at a second one, asks the user to switch back. The single test makes the same guest a user of
 * two institutes and posts a photo at the first one to capture the notification's tap intent. It
 * then logs out, signs in at the second institute and launches that intent. Confirming the dialog
 * must restore the first institute's id, user id and role in shared preferences.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.activityViews.SettingActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.discussionModule.AddDiscussion;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** A store's notification from another institute offers the switch. */
@RunWith(RobolectricTestRunner.class)
public class InstituteSwitchTest {

    /**
     * Everything runs in one test, so the server, the local database and the sign-in are all set
     * up here.
     */
    @Test
    public void storeNotificationOfTheOtherInstituteSwitchesBackToIt() throws Exception {
        // A guest who teaches Std 5 (and is also a guest of Old Town Academy) posts a photo to its store.
        TestsDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        JsonObject guest = TestsDriver.addGuest();
        // A copy of the guest's row at institute 2, with user id 107, gives the same credentials a
        // second institute.
        JsonObject other = guest.deepCopy();
        other.addProperty("institute_id", "2");
        other.addProperty("institute_user_id", "107");
        TestsDriver.server.store().table("users").add(other);
        // Makes user 106 the class teacher, the institute user id that the switch is later
        // expected to restore.
        TestsDriver.server.store().find("classrooms", "id", "61").addProperty("class_teacher_id", "106");
        Activity home = StartApp.signInAt("9000000007", "student123", "Green Valley School");
        TestsDriver.waitFor(() -> TestsDriver.shows(home, "Std 5 - A"));
        AppDriver.tapText(home, "Std 5 - A");
        ClassRoomDetaiilActivity room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        ViewPager pages = room.findViewById(R.id.pager_class_detail);
        // The store tab is the pager's last page.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Std 5 Notes")));
        AppDriver.tapText(room, "Std 5 Notes");
        FragmentHelperActivity materials = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        AppDriver.click(materials, R.id.fragment_material_store_iv_post_material);
        AddDiscussion add = AppDriver.followTo(AddDiscussion.class, 10000);
        TestsDriver.postPhoto(add);
        NotificationManager notes = (NotificationManager) add.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] tap = new Intent[1];
        // The server's notification is polled until one whose tap would open the materials helper
        // activity appears.
        assertTrue(TestsDriver.waitFor(() -> {
            for (Notification n : shadowOf(notes).getAllNotifications()) {
                Intent i = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
                // A notification without a content intent is skipped before the intent is read.
                if (i != null && FragmentHelperActivity.class.getName().equals(i.getComponent().getClassName())) tap[0] = i;
            }
            return tap[0] != null;
        }));
        // Removes the class fragment at once, as leave() does in the class screen tests.
        room.getSupportFragmentManager().beginTransaction().remove(room.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).commitNow();

        // Later signed in at Old Town Academy (open again), they open the notification.
        TestsDriver.server.store().find("institutes", "id", "2").addProperty("is_expired", 0);
        TestsDriver.drawer(home, "Settings");
        SettingActivity settings = AppDriver.followTo(SettingActivity.class, 10000);
        AppDriver.click(settings, R.id.btnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AuthenticationLoginActivity login = AppDriver.followTo(AuthenticationLoginActivity.class, 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000007");
        AppDriver.type(login, R.id.edtPassword, "student123");
        AppDriver.click(login, R.id.btnLogin);
        // The institute picker lists both institutes for these credentials, and this one is tapped
        // before Apply.
        TestsDriver.waitFor(() -> TestsDriver.shows(login, "Old Town Academy"));
        AppDriver.tapText(login, "Old Town Academy");
        AppDriver.click(login, R.id.txtBottomSheetApply);
        DashboardActivity there = AppDriver.followTo(DashboardActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(there, "About us")));
        // Shared preferences now point at institute 2.
        assertEquals("2", SharedPreferenceUtil.getString("institute_id", ""));

        // Launching the saved intent stands in for tapping the notification.
        Activity store = AppDriver.launch(tap[0]);
        TextView msg = (TextView) TestsDriver.dialogView(R.id.txtMsg);
        // The dialog names the current institute and ends by asking about the one the notification
        // came from.
        assertTrue(msg.getText().toString(), msg.getText().toString().contains("Old Town Academy") && msg.getText().toString().endsWith("Green Valley School?"));
        TestsDriver.dialogView(R.id.btnInstituteChange).performClick();
        AppDriver.followTo(DashboardActivity.class, 10000);
        // After the switch, the store screen finishes and the app returns to the dashboard.
        assertTrue(store.isFinishing());
        // The stored institute id, institute user id and role are now those of the first
        // institute.
        assertEquals("1", SharedPreferenceUtil.getString("institute_id", ""));
        assertEquals("106", SharedPreferenceUtil.getString("institute_user_id", ""));
        assertEquals("5", SharedPreferenceUtil.getString("role", ""));
    }
}
