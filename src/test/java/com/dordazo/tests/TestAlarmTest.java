/*
 * Signs a student in, moves test 400's end to an hour from now in the stub server's store, and
 * opens its result hub from the online test list. While the window is still open, the hub shows
 * the score but no rank, and its solutions button is disabled. The test then replays the next
 * alarm scheduled through AlarmManager and checks the notification it raises: the text quotes the
 * test's name, and a tap opens FragmentHelperActivity with identifier 1. Last, it removes the
 * hub's fragment so its countdown thread stops.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dordazo.R;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import host.AppDriver;

/** While a test's window is open the rank waits for the result alarm. */
@RunWith(RobolectricTestRunner.class)
public class TestAlarmTest {

    @Test
    public void resultAlarmNotifiesAndOpensTheResult() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        // The given test's window closes in an hour.
        LocalDateTime end = LocalDateTime.now().plusHours(1);
        // The row is edited before the list is opened, so the app reads the new name and end time.
        // test_date carries the full date and time, while actual_end_time carries only the clock
        // time.
        JsonObject test = TestsDriver.server.store().find("quiz_tests", "id", "400");
        test.addProperty("name", "Decimals Test");
        test.addProperty("test_date", end.format(DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss")));
        test.addProperty("actual_end_time", end.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        TestsDriver.tapTest(home, "Decimals Test");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        assertFalse(hub.findViewById(R.id.btSolutionLeader).isEnabled());
        assertFalse(AppDriver.visibleTexts(hub).toString().contains("Your Rank"));

        // Robolectric does not fire alarms on its own, so the scheduled PendingIntent's saved
        // intent is broadcast by hand instead of waiting an hour.
        AlarmManager alarms = (AlarmManager) hub.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        hub.sendBroadcast(alarm);
        // The notification may be posted after the broadcast returns, hence the wait. get(0) below
        // fails if none came.
        TestsDriver.waitFor(() -> !shadowOf((NotificationManager) hub.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Notification n = shadowOf((NotificationManager) hub.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The expected text is the two string resources with the quoted test name between them,
        // joined by single spaces.
        assertEquals(hub.getString(R.string.testResultNotificationText) + " \"Decimals Test\" " + hub.getString(R.string.testResultNotificationText2),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FragmentHelperActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 makes a missing identifier extra fail this check.
        assertEquals(1, open.getIntExtra("identifier", 0));
        // The result screen's countdown thread stops with it.
        hub.getSupportFragmentManager().beginTransaction().remove(hub.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).commitNow();
    }
}
