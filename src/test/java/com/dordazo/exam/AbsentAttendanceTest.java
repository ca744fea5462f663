/*
 * Robolectric tests of class-wise attendance entered as absent roll numbers. open() signs nothing
 * in: it takes a faculty's dashboard, goes through the attendance tile and its absent-number
 * option, and waits for the class list. submitAbsent types roll numbers into the first row and
 * calls submitRow, which taps the row's upload icon and confirms with the dialog's neutral button.
 * pickTime accepts the time dialog's preset value. Tests check the toast, the server's attendance
 * table, the reloaded row, and the search toolbar's filter.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.attendance.AttendanceModuleActivity;
import com.dordazo.attendance.TakeAttendanceActivity;
import com.dordazo.attendance.TakeAttendanceByAbsentActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** Class-wise attendance by absent roll numbers, from the student attendance menu. */
@RunWith(RobolectricTestRunner.class)
public class AbsentAttendanceTest {

    private static TakeAttendanceByAbsentActivity open(Activity home) {
        AttendanceModuleActivity menu = ExamDriver.openTile(home, R.drawable.ic_student_attendance, AttendanceModuleActivity.class);
        AppDriver.tapText(menu, menu.getString(R.string.take_attendance_by_absent_no));
        TakeAttendanceByAbsentActivity take = AppDriver.followTo(TakeAttendanceByAbsentActivity.class, 10000);
        // Waiting for Std 5 - A guarantees that row 0 exists before the helpers read it.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Std 5 - A")));
        return take;
    }

    /** Types the roll numbers into the class's row, then submits the row. */
    private static void submitAbsent(TakeAttendanceByAbsentActivity take, String... rolls) {
        RecyclerView classes = take.findViewById(R.id.rvClassWise);
        EditText absent = ExamDriver.row(classes, 0).findViewById(R.id.tagEditTextAbsentNo);
        // Each number goes in followed by a comma, one at a time.
        for (String roll : rolls) absent.setText(roll + ",");
        submitRow(classes);
    }

    private static void submitRow(RecyclerView classes) {
        ExamDriver.row(classes, 0).findViewById(R.id.ivUpload).performClick();
        // Idles so the confirmation dialog exists before getLatestDialog reads it.
        ExamDriver.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ExamDriver.idle();
    }

    private static void pickTime(TakeAttendanceByAbsentActivity take) {
        AppDriver.tapText(take, "Time");
        // The time dialog's positive button accepts whatever time it opens with.
        ExamDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
    }

    @Test
    public void facultyMarksRollNumbersAbsentAndSeesTheClassTaken() {
        Activity home = ExamDriver.signInFaculty();
        TakeAttendanceByAbsentActivity take = open(home);
        // No time picked yet: nothing is sent.
        submitAbsent(take, "1");
        // Submitting before a time is picked only shows this toast.
        assertEquals("Please Select Time", ExamDriver.toast());
        assertEquals(0, ExamDriver.server.store().table("attendance").size());

        pickTime(take);
        RecyclerView classes = take.findViewById(R.id.rvClassWise);
        // Only the row is submitted again: the roll number 1 typed above is still in the field.
        submitRow(classes);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().table("attendance").size() == 1));
        JsonObject stored = ExamDriver.server.store().table("attendance").get(0).getAsJsonObject();
        assertEquals("61", Json.str(stored, "class_id"));
        assertEquals("0", Json.str(stored, "subject_id"));
        // Roll number 1 is user 103, stored with status 2, the same absent status storedAttendance
        // in AttendanceTest uses.
        assertEquals(Json.obj("institute_user_id", "103", "status", 2), Json.arr(stored, "marks").get(0));
        // The list reloads with the class shown as taken: 0 of 1 present, by the faculty.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "0/1")));
        assertTrue(ExamDriver.shows(take, "Filled by: Farhan Faculty"));
        ExamDriver.row(classes, 0).performClick();
        // Tapping a class that has been taken opens the student-wise screen.
        AppDriver.followTo(TakeAttendanceActivity.class, 10000);
    }

    @Test
    public void anUnknownRollNumberIsRefused() {
        Activity home = ExamDriver.signInFaculty();
        TakeAttendanceByAbsentActivity take = open(home);
        pickTime(take);
        submitAbsent(take, "1", "9");
        // Roll 9 matches no student, so the whole submission is refused, including roll 1, and no
        // row is stored.
        assertTrue(ExamDriver.waitFor(() -> "Unknown roll number 9".equals(ExamDriver.toast())));
        assertEquals(0, ExamDriver.server.store().table("attendance").size());
    }

    /** The bar's search opens the search toolbar, whose query filters the classes by name. */
    @Test
    public void searchFiltersTheClassesByName() {
        TakeAttendanceByAbsentActivity take = open(ExamDriver.signInFaculty());
        // Clicks the action bar's search item, which shows the separate search toolbar.
        org.robolectric.Shadows.shadowOf(take).clickMenuItem(R.id.action_search_1);
        ExamDriver.idle();
        androidx.appcompat.widget.Toolbar bar = take.findViewById(R.id.searchtoolbar);
        assertEquals(android.view.View.VISIBLE, bar.getVisibility());
        // The SearchView lives in that toolbar's own menu, not in the action bar.
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) bar.getMenu().findItem(R.id.action_filter_search).getActionView();
        // false only sets the text without submitting; the list filters as the query changes.
        search.setQuery("Std 9", false);
        assertTrue(ExamDriver.waitFor(() -> !ExamDriver.shows(take, "Std 5 - A")));
        search.setQuery("Std 5", false);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Std 5 - A")));
    }
}
