/*
 * Posts a homework item as a faculty member and an advertisement as an admin through the
 * calendar's add button. After each post, the test checks the row the stub server stored, then
 * reopens the calendar to see the item and its kind label. addFromCalendar opens the calendar,
 * taps add and picks the item kind from the chooser's list. Each test downloads a department first
 * and fills the form with CalendarDriver.fillForm. CalendarDriver.uploaded waits for the server
 * row and for the app's upload queue to empty.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** A homework item and an advertisement posted from the calendar's add button. */
@RunWith(RobolectricTestRunner.class)
public class CalendarItemKindsTest {

    /** Opens the calendar from the dashboard, taps its add button and picks the kind of item. */
    private static AddEvent addFromCalendar(Activity home, String kind) {
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        AppDriver.click(calendar, R.id.fabAddEvent);
        // The kind chooser is an AlertDialog list, and each entry is compared as a string with the
        // wanted label.
        ListView kinds = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < kinds.getCount(); i++) {
            // Loops over all entries instead of stopping early; the label is expected to match
            // exactly one.
            if (kind.equals(kinds.getItemAtPosition(i))) kinds.performItemClick(kinds.getChildAt(i), i, i);
        }
        // Picking a kind opens the add form, which is returned for filling.
        return AppDriver.followTo(AddEvent.class, 10000);
    }

    @Test
    public void facultyPostsAHomeworkItemThatTheCalendarLists() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = addFromCalendar(home, "Add Homework");
        CalendarDriver.fillForm(form, "Learn table of 7", false);
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Learn table of 7");
        // The kind picked decides schedule_type, and created_by is the signed-in faculty member's
        // id.
        assertEquals("4", Json.str(item, "schedule_type"));
        assertEquals("102", Json.str(item, "created_by"));

        // The calendar is opened again from the dashboard, so its list loads after the upload has
        // finished.
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Learn table of 7")));
        assertTrue(CalendarDriver.shows(calendar, "Homework"));
    }

    @Test
    public void adminPostsAnAdvertisementWithItsLink() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = addFromCalendar(home, "Add Advertisement");
        CalendarDriver.fillForm(form, "Summer camp", false);
        AppDriver.click(form, R.id.btAddEventSave);
        // Without a valid link the advertisement is not saved.
        assertEquals("Please enter valid advertise url", CalendarDriver.toast());
        // Once a link is typed, the same save goes through.
        AppDriver.type(form, R.id.etAddEventAddURL, "https://camp.example/summer");
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Summer camp");
        assertEquals("5", Json.str(item, "schedule_type"));
        // web_url holds the link exactly as it was typed.
        assertEquals("https://camp.example/summer", Json.str(item, "web_url"));

        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Summer camp")));
        // The list shows the kind's label next to the title.
        assertTrue(CalendarDriver.shows(calendar, "Advertise"));
    }
}
