package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** Jobs 1, 2, 5 and 20: posting calendar items and targets and seeing them in the calendar list. */
@RunWith(RobolectricTestRunner.class)
public class CalendarItemsTest {

    @Test
    public void adminCreatesAnEventThatTheCalendarLists() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        CalendarDriver.fillForm(form, "Sports day", false);
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Sports day");
        assertEquals("1", Json.str(item, "schedule_type"));
        assertEquals("61", Json.str(item, "class_ids"));
        // The audience is the class's members, the author left out.
        assertEquals("102,103", Json.str(item, "audience"));
        assertEquals("0", Json.str(item, "send_sms"));

        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        RecyclerView list = calendar.findViewById(R.id.rvCalendarList);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Sports day")));
        assertEquals("Sports day", CalendarActivity.finalDataArray.optJSONObject(0).optString("title"));
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void adminSendsANoteWithSmsWhichTheBalancePays() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        int before = Json.num(CalendarDriver.server.store().institute("1"), "remaining_sms");
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_send_sms, AddEvent.class);
        CalendarDriver.fillForm(form, "Bring your atlas", true);
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Bring your atlas");
        assertEquals("2", Json.str(item, "schedule_type"));
        assertEquals("1", Json.str(item, "send_sms"));
        assertEquals(before - 2, Json.num(CalendarDriver.server.store().institute("1"), "remaining_sms"));
    }

    @Test
    public void adminCreatesATargetForAFacultyMember() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_target_svg, AddEvent.class);
        CalendarDriver.fillForm(form, "Learn the poem", false);
        AppDriver.type(form, R.id.etAddEventDescription, "By heart, all four verses");
        AppDriver.click(form, R.id.etAddEventAssignFaculty);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View row = AppDriver.find(d.getWindow().getDecorView(), "Farhan Faculty");
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        if (row.hasOnClickListeners()) row.performClick();
        else {
            android.widget.ListView lv = (android.widget.ListView) row.getParent();
            int pos = lv.indexOfChild(row);
            lv.performItemClick(row, pos, pos);
        }
        CalendarDriver.idle();
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Learn the poem");
        assertEquals("21", Json.str(item, "schedule_type"));
        assertEquals("102", Json.str(item, "faculty_id"));
    }

    @Test
    public void smsToMoreMembersThanTheBalanceCoversIsRefused() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        CalendarDriver.server.store().institute("1").addProperty("remaining_sms", 1);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_send_sms, AddEvent.class);
        CalendarDriver.fillForm(form, "Bring your atlas", true);
        AppDriver.click(form, R.id.btAddEventSave);
        assertEquals("Due to insufficient SMS balance you can not send SMS to selected Audience", CalendarDriver.toast());
        CalendarDriver.idle();
        assertNull(CalendarDriver.server.store().find("calendar_items", "title", "Bring your atlas"));
    }
}
