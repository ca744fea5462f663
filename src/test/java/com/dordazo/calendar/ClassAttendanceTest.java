/*
 * Drives the app under Robolectric as a faculty user who takes a class's attendance, edits it and
 * deletes it, and checks both the screens and the attendance records in the server's store.
 * openCard goes from the dashboard to the class options and then to a named card, row finds a
 * student's top-level row in the attendance RecyclerView, mark taps that row until it shows the
 * wanted letter, and statusOf reads the numeric mark stored for one student. Each test signs in
 * first and downloads a department before opening any card. Two tests write records straight into
 * the store before that download, so the app receives them with the rest of the department.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.AttendanceActivity;
import com.dordazo.calenderModule.HistoryAttendance;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppDriver;
import stubserver.Json;

/** The faculty takes a class's attendance from the class options, then finds it in the history, re-opens and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ClassAttendanceTest {

    /** The dashboard's Classroom tile, then the option card with the title. */
    static <T extends Activity> T openCard(Activity home, String title, Class<T> target) {
        // Starts from the home activity on every call. This lets a test reach a second card, or
        // the same card again, after finishing with an earlier screen, as the first test does
        // three times.
        AppDriver.tapText(home, "Classroom");
        FragmentHelperActivity tabs = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        RecyclerView options = tabs.findViewById(R.id.rvClassOptions);
        // A RecyclerView only lays out the items near its visible area. So the loop scrolls one
        // position at a time and stops as soon as the titled card is in the window's view tree, or
        // when every position has been tried.
        for (int i = 0; i < options.getAdapter().getItemCount() && AppDriver.find(tabs.getWindow().getDecorView(), title) == null; i++) {
            options.scrollToPosition(i);
            // Lets the scroll take effect before the loop condition looks for the title again.
            CalendarDriver.idle();
        }
        AppDriver.tapText(tabs, title);
        return AppDriver.followTo(target, 10000);
    }

    /** The student's row in the attendance list, once the list has loaded. */
    private static View row(AttendanceActivity take, String student) {
        RecyclerView list = take.findViewById(R.id.rvAttendanceList);
        // While the roster loads, the adapter can be null and the list empty. The wait covers
        // both, and also needs the student's name on screen, before find runs.
        assertTrue(CalendarDriver.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && CalendarDriver.shows(take, student)));
        // find can return a view nested inside the row. Climbing parents until the direct child of
        // the list gives the view whose click changes the mark and which holds the mark label.
        View row = AppDriver.find(list, student);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /**
     * Reads the mark letter from the row's select label. String.valueOf turns a null text into the
     * string null instead of throwing.
     */
    private static String shownMark(View row) {
        return String.valueOf(((android.widget.TextView) row.findViewById(R.id.tvElementAttendanceListSelect)).getText());
    }

    /** Taps the student's row (P, A, L in turn) until it shows the mark. */
    private static void mark(AttendanceActivity take, String student, String status) {
        View row = row(take, student);
        // At most three clicks, so a status the row never reaches ends the loop, and the assert
        // then reports the last label shown. The loop stops as soon as the label matches, so a
        // mark that is already shown costs no taps.
        for (int i = 0; i < 3 && !status.equals(shownMark(row)); i++) row.performClick();
        assertEquals(status, shownMark(row));
    }

    /** The stored marks of the class's attendance once the upload has reached the stand-in. */
    private static int statusOf(String classId, String instituteUserId) {
        // Scans every attendance record of the class and returns the first mark found for the
        // student. A result of 0 means no record or no mark yet, which is why callers wait for a
        // specific nonzero value.
        List<JsonObject> taken = CalendarDriver.server.store().findAll("attendance", "class_id", classId);
        for (JsonObject a : taken) {
            for (com.google.gson.JsonElement m : Json.arr(a, "marks")) {
                if (instituteUserId.equals(Json.str(m.getAsJsonObject(), "institute_user_id"))) return Json.num(m.getAsJsonObject(), "status");
            }
        }
        return 0;
    }

    @Test
    public void facultyTakesAttendanceThenReopensAndDeletesItFromTheHistory() {
        // The stored record checked below names this sign-in as faculty 102.
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        CalendarDriver.downloadDepartment(home);
        AttendanceActivity take = openCard(home, "Fill Attendance", AttendanceActivity.class);
        mark(take, "Sara Student", "A");
        AppDriver.click(take, R.id.btAttendanceSubmit);
        // The upload finishes after the click, so the store is polled. The A just chosen is stored
        // as 2, matching the third test, where a seeded status 2 is shown as A.
        assertTrue(CalendarDriver.waitFor(() -> statusOf("61", "103") == 2));
        JsonObject record = CalendarDriver.server.store().find("attendance", "class_id", "61");
        assertEquals("102", Json.str(record, "faculty_id"));
        assertEquals("0", Json.str(record, "subject_id"));

        // The history lists the record with its totals.
        HistoryAttendance history = openCard(home, "Attendance History", HistoryAttendance.class);
        ListView rows = history.findViewById(R.id.lvAdminView);
        // Exactly one row, the record just taken, once the history adapter has loaded.
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        assertTrue(CalendarDriver.shows(history, "Std 5 - A"));
        // The absent total is 1, from Sara's single A.
        assertEquals("1", String.valueOf(((android.widget.TextView) history.findViewById(R.id.tvTotalAbsentCount)).getText()));

        // Its button re-opens the record, with the marks taken; a new mark replaces it.
        rows.getChildAt(0).findViewById(R.id.btElementAdminViewTake).performClick();
        // The take button opens AttendanceActivity again, this time loaded with the stored marks
        // rather than a blank roster.
        AttendanceActivity edit = AppDriver.followTo(AttendanceActivity.class, 10000);
        assertEquals("A", shownMark(row(edit, "Sara Student")));
        mark(edit, "Sara Student", "L");
        AppDriver.click(edit, R.id.btAttendanceSubmit);
        // L is stored as 3. The size check below shows the second submit replaced the existing
        // record instead of adding another one for class 61.
        assertTrue(CalendarDriver.waitFor(() -> statusOf("61", "103") == 3));
        assertEquals(1, CalendarDriver.server.store().findAll("attendance", "class_id", "61").size());

        // The row menu deletes the record.
        HistoryAttendance again = openCard(home, "Attendance History", HistoryAttendance.class);
        ListView list = again.findViewById(R.id.lvAdminView);
        assertTrue(CalendarDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        android.widget.ImageView more = list.getChildAt(0).findViewById(R.id.imgMore);
        // Ensures the icon really has an image to tap before the menu is opened.
        assertTrue(more.getDrawable() != null);
        AppDriver.tap(more, "the row's menu icon");
        // The row menu is a PopupWindow, reached as the latest one the application's shadow
        // recorded. Its delete entry opens an AlertDialog, and that dialog's positive button
        // carries out the delete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvElementDiscussionListDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the store and the open history screen must lose the record. Each is polled because
        // the delete and the list refresh happen after the click.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.server.store().findAll("attendance", "class_id", "61").isEmpty()));
        assertTrue(CalendarDriver.waitFor(() -> !CalendarDriver.shows(again, "Std 5 - A")));
    }

    @Test
    public void historyOfAClassInADepartmentWithoutStandardsListsItsDays() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        // Secondary has no standards here; the faculty took a day's attendance of its class.
        CalendarDriver.server.store().remove("standards", "department_id", "32");
        // A record dated today at 09:00 with empty marks and files arrays. The history must list
        // it even though it holds no marks.
        CalendarDriver.server.store().add("attendance", Json.obj("institute_id", "1", "department_id", "32", "standard_id", "0",
                "class_id", "62", "subject_id", "0", "faculty_id", "102", "user_id", "2",
                "attendance_date", java.time.LocalDate.now() + " 09:00:00", "timestamp_key", "1", "caption", "",
                "marks", new com.google.gson.JsonArray(), "files", new com.google.gson.JsonArray()));
        // The download comes after the store changes, so the app receives the missing standards
        // and the new record together.
        CalendarDriver.downloadDepartment(home, "Secondary");
        HistoryAttendance history = openCard(home, "Attendance History", HistoryAttendance.class);
        ListView rows = history.findViewById(R.id.lvAdminView);
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        assertTrue(CalendarDriver.shows(history, "Std 9 - A"));
    }

    @Test
    public void facultyChangesAMarkInALongClassAndItStaysAfterScrolling() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        // Std 5 - A has fifteen more students; Sara was absent in today's attendance.
        for (int n = 2; n <= 16; n++) {
            CalendarDriver.server.store().add("users", Json.obj("institute_user_id", "" + (600 + n), "user_id", "" + (500 + n), "institute_id", "1",
                    "role_id", "3", "name", "Student " + n, "profile_pic", "", "department_id", "31", "standard_id", "51", "classroom_id", "61", "roll_no", "" + n));
        }
        com.google.gson.JsonArray marks = new com.google.gson.JsonArray();
        // Status 2 for institute user 103, whom the edit screen shows as Sara Student with the
        // mark A.
        marks.add(Json.obj("institute_user_id", "103", "status", 2));
        CalendarDriver.server.store().add("attendance", Json.obj("institute_id", "1", "department_id", "31", "standard_id", "51",
                "class_id", "61", "subject_id", "0", "faculty_id", "102", "user_id", "2",
                "attendance_date", java.time.LocalDate.now() + " 09:00:00", "timestamp_key", "t1", "caption", "",
                "marks", marks, "files", new com.google.gson.JsonArray()));
        CalendarDriver.downloadDepartment(home);
        HistoryAttendance history = openCard(home, "Attendance History", HistoryAttendance.class);
        ListView rows = history.findViewById(R.id.lvAdminView);
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        rows.getChildAt(0).findViewById(R.id.btElementAdminViewTake).performClick();
        AttendanceActivity edit = AppDriver.followTo(AttendanceActivity.class, 10000);
        assertEquals("A", shownMark(row(edit, "Sara Student")));
        // Changes only the screen's mark; nothing is submitted until the end of the test.
        mark(edit, "Sara Student", "P");
        // Down to the last student and back up: Sara's row keeps the mark just given.
        RecyclerView list = edit.findViewById(R.id.rvAttendanceList);
        // Scrolling to the last position can recycle Sara's row view for another student. The mark
        // must therefore come back from the list's data, not from the old view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        CalendarDriver.idle();
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(edit, "Student 16")));
        list.scrollToPosition(0);
        CalendarDriver.idle();
        // row() looks Sara up again, since the view found earlier may now hold another student.
        assertEquals("P", shownMark(row(edit, "Sara Student")));
        AppDriver.click(edit, R.id.btAttendanceSubmit);
        // P is stored as 1, so the submit carried the mark given before the scrolling.
        assertTrue(CalendarDriver.waitFor(() -> statusOf("61", "103") == 1));
    }
}
