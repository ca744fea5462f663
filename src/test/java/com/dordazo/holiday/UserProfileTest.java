package com.dordazo.holiday;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** Jobs 53-54: the parent opens the child's profile from the dashboard, then its details. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void parentSeesTheChildsProfileAndItsDetails() {
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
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

        AppDriver.click(profile, R.id.cardViewUserDetails);
        UserProfileDetailsActivity details = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(details, "Pune")));
        assertTrue(HolidayDriver.shows(details, "student@example.invalid"));
    }
}
