/*
 * Tests two things: leaving one member out of a new event's recipients, and the reminder set up
 * when an event's push arrives. In the first, the admin fills the event form, opens the audience
 * picker and unchecks the student. The picker's result is handed back to the form, and the saved
 * item's audience is checked. In the second, the student gets an "nenc" push whose flags carry the
 * event's date, start time and notify_at code. The alarm it schedules is checked and fired, and
 * the posted reminder's tap is shown to open the event's details.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.CustomizeAudience1;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import host.AppDriver;
import stubserver.Json;

/** Picking individual recipients of a new item, and the reminder at an item's time. */
@RunWith(RobolectricTestRunner.class)
public class RecipientsAndReminderTest {

    @Test
    public void adminLeavesAMemberOutOfAnEvent() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        CalendarDriver.fillForm(form, "Parents meeting", false);
        AppDriver.click(form, R.id.etAddEventCustomizeAudience);
        // The audience field's click starts the picker, and the test follows to that activity.
        CustomizeAudience1 pick = AppDriver.followTo(CustomizeAudience1.class, 10000);
        // The class's members and the student's parent come chosen; the admin leaves the student out.
        View row = (View) AppDriver.find(pick.getWindow().getDecorView(), "Sara Student").getParent();
        while (row.findViewById(R.id.cbElementCustomizeAudienceChild) == null) row = (View) row.getParent();
        // The loop above climbs from the name to the nearest ancestor holding a checkbox, so this
        // click toggles Sara Student's own box.
        row.findViewById(R.id.cbElementCustomizeAudienceChild).performClick();
        shadowOf(pick).clickMenuItem(R.id.action_done);
        // Choosing done from the menu has to finish the picker, so its result is then handed to
        // the form by hand.
        assertTrue(pick.isFinishing());
        shadowOf(form).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(((TextView) form.findViewById(R.id.etAddEventCustomizeAudience)).getText().toString().startsWith("1 "));
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Parents meeting");
        // The audience is split on commas with optional spaces, so "102,104" and "102, 104" both
        // compare equal. The list has to hold 102 and 104 in that order, without 103, the student
        // left out.
        assertEquals(java.util.List.of("102", "104"), java.util.Arrays.asList(Json.str(item, "audience").split(",\\s*")));
    }

    @Test
    public void aPushedEventRemindsTheStudentBeforeItStarts() throws Exception {
        CalendarDriver.signIn("9000000003", "student123");
        // The item is dated 2026-12-24 at 10:00, and its audience includes the signed-in student,
        // 103.
        String id = Json.str(CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                "schedule_type", "1", "title", "Annual day", "description", "In the main hall", "event_date", "2026-12-24",
                "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "102,103", "web_url", "",
                "faculty_id", "", "send_sms", "0", "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin")), "id");
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("notification_type", "nenc");
        // "data" is itself a JSON string. Its flags repeat the item's date and start time and
        // carry notify_at 2, from which the alarm time is derived.
        payload.put("data", "{\"title\":\"New event\",\"message\":\"Annual day\",\"data\":\"" + id + "\",\"i_id\":\"1\",\"flags\":{\"schedule_id\":"
                + id + ",\"schedule_type\":1,\"title\":\"Annual day\",\"display_message\":\"In the main hall\","
                + "\"schedule_date\":\"2026-12-24\",\"start_time\":\"10:00:00\",\"notify_at\":2}}");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", payload, null));
        CalendarDriver.idle();
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The expected trigger is the 10:00 start minus fifteen minutes, 2026-12-24 09:45, parsed
        // in the default time zone.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Code 2: a quarter of an hour before the start.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-24 09:45").getTime(), alarm.getTriggerAtMs());
        // Sending the alarm's PendingIntent stands for the alarm going off.
        alarm.operation.send();
        CalendarDriver.idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder stays null unless a notification has the expected title, and the last match
        // is kept.
        Notification reminder = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("Reminder of Event Annual day".equals(shadowOf(n).getContentTitle().toString())) reminder = n;
        }
        // The intent saved in the reminder's content PendingIntent is launched directly, as a tap
        // would.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        EventDetails details = (EventDetails) AppDriver.launch(tap);
        assertTrue(CalendarDriver.waitFor(() -> "Annual day".equals(((TextView) details.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
    }
}
