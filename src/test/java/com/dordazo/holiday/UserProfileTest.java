package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.activityViews.MediaPlayerActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** Jobs 53-54 and 24: the parent opens the child's profile from the dashboard, then its details and her video. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void parentSeesTheChildsProfileAndItsDetails() {
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // A public remark about Sara.
        com.google.gson.JsonArray about = new com.google.gson.JsonArray();
        about.add("103");
        HolidayDriver.server.store().add("user_remarks", stubserver.Json.obj("institute_id", "1", "year_id", "11", "creator_id", "102",
                "users", about, "category_id", "", "type_id", "", "date", "2026-12-10", "is_public", 1, "institute_achievement", 0,
                "title", "Science fair", "description", "Built a water filter."));
        Activity children = StartApp.signIn("9000000004", "parent123");
        AppDriver.tapText(children, "Sara Student");
        AppDriver.click(children, R.id.btnContinue);
        DashboardActivity home = AppDriver.followTo(DashboardActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> home.findViewById(R.id.linearViewProfileContainer) != null));
        AppDriver.click(home, R.id.linearViewProfileContainer);
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(profile, "Prakash Parent")));
        assertTrue(HolidayDriver.shows(profile, "Sara Student"));
        assertTrue(HolidayDriver.shows(profile, "9000000004"));
        assertTrue(HolidayDriver.shows(profile, "Std 5 - A"));
        // Job 53's cards: her GR number, unique code and remarks, and her other details.
        assertTrue(profile.findViewById(R.id.txtGrNumber).isShown());
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.txtGrNumber)).getText().toString());
        assertEquals("103", ((android.widget.TextView) profile.findViewById(R.id.txtStudentUniqueNumber)).getText().toString());
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.remarkCount)).getText().toString());
        assertTrue(profile.findViewById(R.id.cardRemark).isShown());
        AppDriver.click(profile, R.id.constraintCard2);
        UserProfileDetailsActivity other = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        assertTrue(HolidayDriver.shows(other, "Blood group"));
        assertTrue(HolidayDriver.shows(other, "B+"));
        // Job 24: her introduction video, a file field, downloads and plays.
        AppDriver.tapText(other, "View file");
        MediaPlayerActivity player = AppDriver.followTo(MediaPlayerActivity.class, 10000);
        assertTrue(HolidayDriver.shows(player, "sara_intro.mp4"));

        AppDriver.click(profile, R.id.cardViewUserDetails);
        UserProfileDetailsActivity details = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(details, "Pune")));
        assertTrue(HolidayDriver.shows(details, "student@example.invalid"));
    }
}
