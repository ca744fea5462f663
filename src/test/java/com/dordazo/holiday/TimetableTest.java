package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.timetable.activity.TimeTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** The day's timetable of a class and of a faculty member, and a period's notes. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    @Test
    public void studentSeesTheDaysPeriodsItsNotesTheFacultysClassesAndTheHoliday() {
        Activity home = HolidayDriver.signIn("9000000003", "student123");
        // Today's Mathematics slot of Std 5 - A (slot 301 + weekday) has notes.
        String slot = String.valueOf(300 + LocalDate.now().getDayOfWeek().getValue());
        HolidayDriver.server.store().remove("timetable_notes", "timeslot_id", slot);
        HolidayDriver.server.store().add("timetable_notes", Json.obj("timeslot_id", slot, "notes", "Revise chapter 2."));
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_timetable);
        TimeTableActivity timetable = AppDriver.followTo(TimeTableActivity.class, 10000);
        // Her department and its first class are picked on their own.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(timetable, "Mathematics")));
        assertTrue(HolidayDriver.shows(timetable, "Std 5 - A"));
        assertTrue(HolidayDriver.shows(timetable, "Assigned Faculty: Farhan Faculty"));
        AppDriver.click(timetable, R.id.imgOfViewNotes);
        assertEquals("Revise chapter 2.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTimeTableNotes)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Faculty wise: the department's first faculty member, each period naming its class.
        shadowOf(timetable).clickMenuItem(R.id.txtClassWise);
        AppDriver.click(timetable, R.id.txtFacultyWise);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(timetable, "Class: Std 5 - A")));
        assertTrue(HolidayDriver.shows(timetable, "Farhan Faculty"));

        // A holiday of the class today takes the place of its periods.
        HolidayDriver.storeHoliday("901", "1", "Winter break", LocalDate.now(), LocalDate.now(), "61", "");
        shadowOf(timetable).clickMenuItem(R.id.txtClassWise);
        AppDriver.click(timetable, R.id.txtClassWise);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(timetable, "Winter break")));
        assertFalse(HolidayDriver.shows(timetable, "Mathematics"));
    }
}
