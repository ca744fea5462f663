/*
 * Robolectric tests for the holiday calendar. They cover the admin creating a holiday or event,
 * deleting and editing holidays and week-offs, the type, role and class filters, the student's
 * restricted view, the Notification list, and the morning reminder. Each test signs in, often
 * seeds the stub server's holidays, weekoffs or pushes tables, and drives the screens through
 * AppDriver and HolidayDriver. It then checks both what is shown and what the store holds. form
 * opens the create screen set to tomorrow with the student classes listed, reminders filters
 * posted notifications by title, tapIn climbs to a clickable ancestor, and row finds a list row by
 * its text.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.firebase.MyFirebaseMessagingService;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderCreateActivity;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderCreateWeekOffActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.AppDriver;
import stubserver.Json;

/** The holiday calendar, its filter, the admin's holidays and week-offs, and the day's reminder. */
@RunWith(RobolectricTestRunner.class)
public class HolidayCalendarTest {

    /**
     * Read once when the class loads; every date below is TODAY or the day after, and the month
     * check for a new holiday compares against this same value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void adminCreatesAHolidayForTheClassesAndTheStudentIsRemindedOnTheDay() {
        Activity home = HolidayDriver.signIn("9000000001", "admin123");
        // Must equal the date form picks, TODAY.plusDays(1), because the stored start and the
        // alarm time are both checked against it.
        LocalDate day = TODAY.plusDays(1);
        HolidayCalenderCreateActivity create = form(home, R.id.rbHoliday, "Founders day");
        // Students chosen but no class: refused before anything is sent.
        AppDriver.click(create, R.id.btnSubmit);
        assertEquals("Please select at least one class", ShadowToast.getTextOfLatestToast());
        // After the refusal, selecting all classes makes the same submit go through; the store is
        // polled because saving goes to the stub server.
        AppDriver.click(create, R.id.cbSelectAllClass);
        AppDriver.click(create, R.id.btnSubmit);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.server.store().find("holidays", "title", "Founders day") != null));
        JsonObject stored = HolidayDriver.server.store().find("holidays", "title", "Founders day");
        // The holiday radio choice is stored as type "1", the same type storeHoliday gives Winter
        // break below.
        assertEquals("1", Json.str(stored, "type"));
        assertEquals(day.toString(), Json.str(stored, "start"));
        // classroom_ids is a string, so 61 is checked with contains; 61 is the class the edit form
        // below shows as Std 5 - A.
        assertTrue(Json.str(stored, "classroom_ids").contains("61"));

        // The calendar lists it in its month.
        HolidayCalenderActivity again = HolidayDriver.openCalendar(home);
        // When tomorrow is in the next month, for example when today is the month's last day, the
        // calendar is moved one month forward by tapping the › arrow before looking for the title.
        if (day.getMonthValue() != TODAY.getMonthValue()) AppDriver.tapText(again, "\u203A");
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(again, "Founders day")));

        // The server queued the push for the class's student; on her phone (this host) it sets the
        // reminder, which on the day says it is a holiday.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.server.store().find("pushes", "institute_user_id", "103") != null));
        // The queued push for user 103 supplies notification_type and data as strings, and these
        // two keys form the RemoteMessage's data map.
        JsonObject push = HolidayDriver.server.store().find("pushes", "institute_user_id", "103");
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("notification_type", Json.str(push, "notification_type"));
        payload.put("data", Json.str(push, "data"));
        // The messaging service is built and created through Robolectric, and the message is
        // handed straight to onMessageReceived, as if delivered by Firebase Cloud Messaging.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", payload, null));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The reminder is due at 08:00 local time on the holiday's day; the expected value
        // converts that time through the system default zone to epoch milliseconds.
        assertEquals(day.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);
        // Nothing titled "Today is a holiday" exists yet, so the notification checked next can
        // only come from the alarm firing, not from the push itself.
        assertTrue(reminders().isEmpty());
        // fireAlarm sends the alarm's pending intent, and idle lets the receiver post its
        // notification before the list is read again.
        shadowOf(alarms).fireAlarm(alarm);
        HolidayDriver.idle();
        List<Notification> shown = reminders();
        assertEquals(1, shown.size());
        assertEquals("Founders day", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void adminCreatesAnEventAndIsToldItIsAnEvent() {
        Activity home = HolidayDriver.signIn("9000000001", "admin123");
        HolidayCalenderCreateActivity create = form(home, R.id.rbEvent, "Science fair");
        AppDriver.click(create, R.id.cbSelectAllClass);
        AppDriver.click(create, R.id.btnSubmit);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // For an event the admin gets a notification at once; it is polled, then the first one
        // posted must carry the success title and the event's title as its text.
        assertTrue(HolidayDriver.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        Notification told = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Event created successfully.", String.valueOf(told.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Science fair", String.valueOf(told.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /**
     * The holiday's notice is listed under the dashboard's
     * Notification, newest first; the admin, who sent it, has none.
     */
    @Test
    public void facultyReadsTheHolidayNoticeUnderNotification() {
        Activity home = HolidayDriver.signIn("9000000001", "admin123");
        // One push for user 102 is seeded before the holiday is created, so after submit that user
        // must have exactly two: the seeded one and the holiday's.
        HolidayDriver.server.store().add("pushes", Json.obj("institute_user_id", "102", "notification_type", "hldevt_create",
                "data", Json.obj("title", "Staff picnic", "message", "Saturday at the lake.")));
        HolidayCalenderCreateActivity create = form(home, R.id.rbHoliday, "Founders day");
        AppDriver.type(create, R.id.edtHolidayDescription, "The school is closed.");
        AppDriver.click(create, R.id.cbSelectAllClass);
        AppDriver.tapText(create, "Submit");
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.server.store().findAll("pushes", "institute_user_id", "102").size() == 2));

        // Earlier toasts are cleared so the "No data available" toast can only come from the
        // admin's Notification screen opened next.
        ShadowToast.reset();
        AppDriver.tapText(home, "Notification");
        com.dordazo.classroom.NotificationActivity none = AppDriver.followTo(com.dordazo.classroom.NotificationActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> "No data available".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppDriver.visibleTexts(none).isEmpty());

        Activity faculty = HolidayDriver.signOutAndIn(home, "9000000002", "faculty123");
        AppDriver.tapText(faculty, "Notification");
        com.dordazo.classroom.NotificationActivity list = AppDriver.followTo(com.dordazo.classroom.NotificationActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> !AppDriver.visibleTexts(list).isEmpty()));
        // Each row's text is the title and message joined by a newline, and the holiday's message
        // is the description typed into the form; the list order must put the holiday before the
        // seeded push.
        assertEquals(java.util.Arrays.asList("Founders day\nThe school is closed.", "Staff picnic\nSaturday at the lake."), AppDriver.visibleTexts(list));
    }

    /** The calendar's new holiday or event form, for tomorrow, titled, with the student classes listed. */
    private static HolidayCalenderCreateActivity form(Activity home, int kind, String title) {
        // The floating button opens the create form, and kind is the id of the holiday or event
        // radio button to click. Both dates are set to tomorrow. Ticking students and pressing the
        // toggle lists the classes, and the wait on the "Primary" group ensures they loaded. The
        // form is returned unsubmitted, so callers choose classes and submit.
        HolidayCalenderActivity calendar = HolidayDriver.openCalendar(home);
        AppDriver.click(calendar, R.id.fabHolidayEventBtn);
        HolidayCalenderCreateActivity create = AppDriver.followTo(HolidayCalenderCreateActivity.class, 10000);
        AppDriver.click(create, kind);
        HolidayDriver.pickDate(create, R.id.edtHolidayFromDate, TODAY.plusDays(1));
        HolidayDriver.pickDate(create, R.id.edtHolidayToDate, TODAY.plusDays(1));
        AppDriver.type(create, R.id.edtHolidayTitle, title);
        AppDriver.click(create, R.id.cbStudent);
        AppDriver.click(create, R.id.btToggleTextStudent);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(create, "Primary")));
        return create;
    }

    /** The notifications shown now that say today is a holiday. */
    private static List<Notification> reminders() {
        // Only an exact title match counts, so the event's "Event created successfully."
        // notification is left out; a missing title becomes the string "null" through
        // String.valueOf rather than throwing.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> out = new java.util.ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("Today is a holiday".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) out.add(n);
        }
        return out;
    }

    @Test
    public void studentSeesOnlyHerClassesEntriesAndFiltersThemByType() {
        Activity home = HolidayDriver.signIn("9000000003", "student123");
        // The holidays take an id, a type, a title, start and end days, classroom ids and a last
        // field. Winter break (type 1) and Sports meet (type 4) are on class 61, while Std 9 trip
        // is on class 62, which the student must not see.
        HolidayDriver.storeHoliday("901", "1", "Winter break", TODAY, TODAY, "61", "");
        HolidayDriver.storeHoliday("902", "4", "Sports meet", TODAY, TODAY, "61", "131");
        HolidayDriver.storeHoliday("903", "4", "Std 9 trip", TODAY, TODAY, "62", "");
        // The Sunday week-off is on class 61 as well, so the calendar shows it as "Sunday is Week
        // Off".
        HolidayDriver.server.store().add("weekoffs", Json.obj("id", "911", "institute_id", "1", "year_id", "11", "day_type", "0",
                "day_name", "sunday", "day_frequency", "", "classroom_ids", "61", "jobtitle_ids", ""));
        HolidayCalenderActivity calendar = HolidayDriver.openCalendar(home);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Winter break")));
        assertTrue(HolidayDriver.shows(calendar, "Sports meet"));
        assertTrue(HolidayDriver.shows(calendar, "Sunday is Week Off"));
        assertFalse(HolidayDriver.shows(calendar, "Std 9 trip"));
        // A student may not create, edit or delete.
        assertEquals(View.GONE, calendar.findViewById(R.id.fabCreateHoliday).getVisibility());
        // The row menu is hidden for the student too; only the first attached row is checked.
        View row = ((RecyclerView) calendar.findViewById(R.id.rvEvents)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.moreOption).getVisibility());

        // The filter by type: events only.
        shadowOf(calendar).clickMenuItem(R.id.action_filter);
        // Choosing Event keeps the type 4 entry and drops the type 1 holiday and the week-off.
        AppDriver.tapText(calendar, "Event");
        AppDriver.click(calendar, R.id.txtApplyFilter);
        assertTrue(HolidayDriver.waitFor(() -> !HolidayDriver.shows(calendar, "Winter break")));
        assertTrue(HolidayDriver.shows(calendar, "Sports meet"));
        assertFalse(HolidayDriver.shows(calendar, "Sunday is Week Off"));
    }

    @Test
    public void adminDeletesAHolidayAndAddsAWeekOff() {
        Activity home = HolidayDriver.signIn("9000000001", "admin123");
        HolidayDriver.storeHoliday("901", "1", "Winter break", TODAY, TODAY, "61", "");
        HolidayCalenderActivity calendar = HolidayDriver.openCalendar(home);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Winter break")));
        // Deleting goes through the row's menu and a confirm dialog; afterwards the row is gone
        // and the holidays table is empty.
        HolidayDriver.rowMenu(((RecyclerView) calendar.findViewById(R.id.rvEvents)).getChildAt(0), "Delete");
        HolidayDriver.confirm();
        assertTrue(HolidayDriver.waitFor(() -> !HolidayDriver.shows(calendar, "Winter break")));
        assertTrue(HolidayDriver.server.store().table("holidays").isEmpty());

        // The week-off button opens its own form; picking all-off on Saturday for every student
        // class is stored with day_name "saturday", and the reloaded calendar shows "Saturday is
        // Week Off".
        AppDriver.click(calendar, R.id.fabHalfDayBtn);
        HolidayCalenderCreateWeekOffActivity weekOff = AppDriver.followTo(HolidayCalenderCreateWeekOffActivity.class, 10000);
        AppDriver.click(weekOff, R.id.rbAllOff);
        AppDriver.click(weekOff, R.id.rbSaturday);
        AppDriver.click(weekOff, R.id.cbStudent);
        AppDriver.click(weekOff, R.id.btToggleTextStudent);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(weekOff, "Primary")));
        AppDriver.click(weekOff, R.id.cbSelectAllClass);
        AppDriver.click(weekOff, R.id.btnSubmit);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.server.store().find("weekoffs", "day_name", "saturday") != null));
        HolidayCalenderActivity again = HolidayDriver.openCalendar(home);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(again, "Saturday is Week Off")));
    }

    @Test
    public void adminFiltersByRoleAndClassAndEditsAHolidayAndAWeekOff() {
        Activity home = HolidayDriver.signIn("9000000001", "admin123");
        HolidayDriver.storeHoliday("901", "1", "Winter break", TODAY, TODAY, "61", "");
        // Staff meeting has no classroom and 131 in the last field, so the Staff role filter keeps
        // it and drops both holidays that are tied to a class.
        HolidayDriver.storeHoliday("902", "4", "Staff meeting", TODAY, TODAY, "", "131");
        HolidayDriver.storeHoliday("903", "4", "Std 9 trip", TODAY, TODAY, "62", "");
        HolidayDriver.server.store().add("weekoffs", Json.obj("id", "911", "institute_id", "1", "year_id", "11", "day_type", "0",
                "day_name", "sunday", "day_frequency", "", "classroom_ids", "61", "jobtitle_ids", ""));
        HolidayCalenderActivity calendar = HolidayDriver.openCalendar(home);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Std 9 trip")));
        assertTrue(HolidayDriver.shows(calendar, "Staff meeting"));

        // By role: staff only.
        shadowOf(calendar).clickMenuItem(R.id.action_filter);
        tapIn(calendar.findViewById(R.id.rvSelectRoles), "Staff");
        AppDriver.click(calendar, R.id.txtApplyFilter);
        // On failure the message lists every visible text, which shows what the filter left.
        assertTrue(String.valueOf(AppDriver.visibleTexts(calendar)), HolidayDriver.waitFor(() -> !HolidayDriver.shows(calendar, "Winter break")));
        assertTrue(HolidayDriver.shows(calendar, "Staff meeting"));
        assertFalse(HolidayDriver.shows(calendar, "Std 9 trip"));

        // By class: students of Std 9 - A.
        shadowOf(calendar).clickMenuItem(R.id.action_filter);
        tapIn(calendar.findViewById(R.id.rvSelectRoles), "Students");
        // The class list may show Std 9 - A directly or only the collapsed Secondary group; in the
        // second case Secondary is tapped to expand it first.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Std 9 - A") || HolidayDriver.shows(calendar, "Secondary")));
        if (!HolidayDriver.shows(calendar, "Std 9 - A")) tapIn(calendar.findViewById(R.id.rvClassList), "Secondary");
        AppDriver.find(calendar.findViewById(R.id.rvClassList), "Std 9 - A").performClick();
        HolidayDriver.idle();
        AppDriver.click(calendar, R.id.txtApplyFilter);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Std 9 trip")));
        assertFalse(HolidayDriver.shows(calendar, "Staff meeting"));
        assertFalse(HolidayDriver.shows(calendar, "Winter break"));
        // Clearing the filter brings back all three holidays, so Winter break can be found for
        // editing.
        AppDriver.click(calendar, R.id.txtClearFilter);

        // Edit the holiday: the form comes filled; the new title is stored and listed.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(calendar, "Winter break")));
        // The row is located by its text, not its index, before its menu's Edit is chosen.
        HolidayDriver.rowMenu(row(calendar, R.id.rvEvents, "Winter break"), "Edit");
        HolidayCalenderCreateActivity edit = AppDriver.followTo(HolidayCalenderCreateActivity.class, 10000);
        // The edit form arrives filled in, shown by the class Std 5 - A that holiday 901 was
        // stored with.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(edit, "Std 5 - A")));
        AppDriver.type(edit, R.id.edtHolidayTitle, "Winter vacation");
        AppDriver.click(edit, R.id.btnSubmit);
        assertTrue(HolidayDriver.waitFor(() -> "Winter vacation".equals(Json.str(HolidayDriver.server.store().find("holidays", "id", "901"), "title"))));
        assertEquals("61", Json.str(HolidayDriver.server.store().find("holidays", "id", "901"), "classroom_ids"));
        // The edit changes only the title: classroom_ids stays 61 and the table still holds three
        // rows, so no new record was added.
        assertEquals(3, HolidayDriver.server.store().table("holidays").size());

        // Edit the week-off: Sunday becomes Saturday.
        HolidayCalenderActivity again = HolidayDriver.openCalendar(home);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(again, "Winter vacation")));
        HolidayDriver.rowMenu(row(again, R.id.rvWeekOffList, "Sunday is Week Off"), "Edit");
        HolidayCalenderCreateWeekOffActivity weekOff = AppDriver.followTo(HolidayCalenderCreateWeekOffActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(weekOff, "Std 5 - A")));
        AppDriver.click(weekOff, R.id.rbSaturday);
        AppDriver.click(weekOff, R.id.btnSubmit);
        assertTrue(HolidayDriver.waitFor(() -> "saturday".equals(Json.str(HolidayDriver.server.store().find("weekoffs", "id", "911"), "day_name"))));
        // The week-off is changed in place, and the table still has one row.
        assertEquals(1, HolidayDriver.server.store().table("weekoffs").size());
    }

    /** Taps the text in the list: its row, or the nearest container that handles the tap. */
    private static void tapIn(View list, String text) {
        // Climbs from the matched text view through its parents to the first one with a click
        // listener. If none has one, the climb reaches a parent that is not a View and the cast
        // throws.
        View v = AppDriver.find(list, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        HolidayDriver.idle();
    }

    /** The calendar list's row that shows the text. */
    private static View row(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        // Only rows the RecyclerView has attached are searched; if none shows the text, an
        // AssertionError naming the text is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
