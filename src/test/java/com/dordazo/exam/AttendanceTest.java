/*
 * Robolectric tests of student attendance taken by a faculty against the stub server. roster()
 * downloads the primary data, opens Take Attendance from the attendance tile, declines the sync
 * offer, and waits for the class roster. A submit is queued in the local AttendanceDB, and running
 * AttendanceSyncService uploads it to the server's attendance table and empties the queue. Other
 * tests cover a search that is typed and erased, the call sheet, the holiday block, and the
 * history screen. storedAttendance seeds a server record, and history() opens the history screen
 * that lists it.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.attendance.AttendanceHistoryActivity;
import com.dordazo.attendance.AttendanceModuleActivity;
import com.dordazo.attendance.AttendanceSyncService;
import com.dordazo.attendance.TakeAttendanceActivity;
import com.dordazo.attendance.database.AttendanceDB;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** Attendance: taking it offline-first, the upload, a call from the roster, and the history. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /** Opens Take Attendance in the student attendance menu and waits for the class roster (skipping the sync offer). */
    static TakeAttendanceActivity roster(Activity home) {
        ExamDriver.downloadPrimary(home);
        AttendanceModuleActivity menu = ExamDriver.openTile(home, R.drawable.ic_student_attendance, AttendanceModuleActivity.class);
        AppDriver.tapText(menu, menu.getString(R.string.take_attendance));
        TakeAttendanceActivity take = AppDriver.followTo(TakeAttendanceActivity.class, 10000);
        // The sync offer appears each time a roster loads; Not Now closes it without syncing.
        Dialog offer = ExamDriver.dialogWith(R.id.btnNotNow);
        offer.findViewById(R.id.btnNotNow).performClick();
        // Sara Student is the class's student, so her name showing means the roster has been
        // bound.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Sara Student")));
        return take;
    }

    @Test
    public void facultyMarksAStudentAbsentAndTheQueuedAttendanceIsUploaded() {
        Activity home = ExamDriver.signInFaculty();
        TakeAttendanceActivity take = roster(home);
        RecyclerView students = take.findViewById(R.id.rvStudentList);
        // One tap on a fresh row turns it to "A"; in facultyChangesASavedAttendanceFromTheHistory
        // a tap on "A" gives status 3, so taps step through the statuses.
        ExamDriver.row(students, 0).performClick();
        assertEquals("A", ((TextView) ExamDriver.row(students, 0).findViewById(R.id.tvAttendanceStatus)).getText().toString());
        AppDriver.click(take, R.id.cvSubmitAttendance);
        Dialog sheet = ExamDriver.dialogWith(R.id.btElementSubmit);
        // The sheet counts one absent student, formatted with the same string resource the app
        // uses.
        assertEquals(take.getString(R.string.attendance_absent_count, 1), ((TextView) sheet.findViewById(R.id.tvAbsentCount)).getText().toString());
        sheet.findViewById(R.id.btElementSubmit).performClick();
        // After submit the record is only queued locally; nothing has reached the server yet.
        assertEquals(1, AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList().size());
        // Running the sync service is what uploads the queued record.
        ExamDriver.runService(AttendanceSyncService.class);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().table("attendance").size() == 1));
        JsonObject stored = ExamDriver.server.store().table("attendance").get(0).getAsJsonObject();
        assertEquals("61", Json.str(stored, "class_id"));
        // 102 is the signed-in faculty, recorded as the one who took it.
        assertEquals("102", Json.str(stored, "faculty_id"));
        assertEquals(Json.obj("institute_user_id", "103", "status", 2), Json.arr(stored, "marks").get(0));
        // The local queue empties once the upload has succeeded.
        assertTrue(ExamDriver.waitFor(() -> AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList().isEmpty()));
    }

    /** A name searched in the roster and erased again: the roster loaded again for a date lists each student once. */
    @Test
    public void aRosterSearchedAndClearedLoadsAgainWithEachStudentOnce() {
        TakeAttendanceActivity take = roster(ExamDriver.signInFaculty());
        RecyclerView students = take.findViewById(R.id.rvStudentList);
        // Remembers the full roster size to compare with after the search and the reload.
        int shown = students.getAdapter().getItemCount();
        // the search icon, then a name typed and erased again
        org.robolectric.Shadows.shadowOf(take).clickMenuItem(R.id.action_search_1);
        ExamDriver.idle();
        android.widget.EditText search = take.findViewById(R.id.searchtoolbar).findViewById(R.id.search_src_text);
        search.setText("nobody");
        // "nobody" matches no student, so the filtered list is empty.
        assertTrue(ExamDriver.waitFor(() -> students.getAdapter().getItemCount() == 0));
        search.setText("");
        // Erasing the query brings back exactly the remembered count.
        assertTrue(ExamDriver.waitFor(() -> students.getAdapter().getItemCount() == shown));
        // the date is chosen again, and the roster is loaded for it
        AppDriver.click(take, R.id.cvSelectDate);
        // OK keeps the date, which loads the roster again and brings back the sync offer.
        AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        Dialog offer = ExamDriver.dialogWith(R.id.btnNotNow);
        offer.findViewById(R.id.btnNotNow).performClick();
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Sara Student")));
        ExamDriver.idle();
        // Idles so any further load finishes; an equal count shows the reload added no duplicate
        // rows.
        assertEquals(shown, students.getAdapter().getItemCount());
    }

    @Test
    public void facultyPhonesAStudentFromTheRoster() {
        TakeAttendanceActivity take = roster(ExamDriver.signInFaculty());
        // Phone calls were allowed at the app's start; the sheet offers the numbers the student has.
        ExamDriver.row(take.findViewById(R.id.rvStudentList), 0).findViewById(R.id.ivCall).performClick();
        Dialog sheet = ExamDriver.dialogWith(R.id.tv_student_no);
        TextView student = sheet.findViewById(R.id.tv_student_no);
        // Student and parent numbers are the seeded mobiles of users 103 and 104.
        assertEquals("Student : 9000000003", student.getText().toString());
        assertEquals("Parent1 : 9000000004", ((TextView) sheet.findViewById(R.id.tv_parent_no)).getText().toString());
        student.performClick();
        // Tapping a number starts an ACTION_CALL intent with a tel: URI for that number.
        android.content.Intent call = org.robolectric.Shadows.shadowOf(take).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000003", call.getDataString());
    }

    @Test
    public void noAttendanceIsTakenOnAHoliday() {
        Activity home = ExamDriver.signInFaculty();
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is also the form in the expected
        // message.
        String today = LocalDate.now().toString();
        // Added before downloadPrimary so the downloaded holidays include today.
        ExamDriver.server.store().add("attendance_holidays", Json.obj("institute_id", "1", "date", today, "name", "Founders' Day"));
        ExamDriver.downloadPrimary(home);
        AttendanceModuleActivity menu = ExamDriver.openTile(home, R.drawable.ic_student_attendance, AttendanceModuleActivity.class);
        AppDriver.tapText(menu, menu.getString(R.string.take_attendance));
        TakeAttendanceActivity take = AppDriver.followTo(TakeAttendanceActivity.class, 10000);
        Dialog alert = ExamDriver.dialogWith(android.R.id.message);
        // The message names the holiday and the date, both taken from the seeded row.
        assertEquals("Due to the Founders' Day on the " + today + ", you will not be able to submit the attendance.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
        AppDriver.click(take, R.id.cvSubmitAttendance);
        // Once the alert is dismissed, no date is selected, so submit only asks for one.
        assertEquals(take.getString(R.string.please_select_date), ExamDriver.toast());
    }

    /** Sara Student marked absent today in Mathematics by Farhan Faculty, and the history screen that lists it. */
    private static JsonObject storedAttendance() {
        JsonArray marks = new JsonArray();
        marks.add(Json.obj("institute_user_id", "103", "status", 2));
        // add returns the stored row with its id, which the tests later look the record up by;
        // marks gives user 103 status 2.
        return ExamDriver.server.store().add("attendance", Json.obj("institute_id", "1", "department_id", "31", "standard_id", "51",
                "class_id", "61", "subject_id", "71", "faculty_id", "102", "user_id", "2", "attendance_date", LocalDate.now() + " 09:00:00",
                "timestamp_key", "1766048400", "caption", "", "marks", marks, "files", new JsonArray()));
    }

    private static AttendanceHistoryActivity history(Activity home) {
        // The primary data comes first, as in roster().
        ExamDriver.downloadPrimary(home);
        AttendanceModuleActivity menu = ExamDriver.openTile(home, R.drawable.ic_student_attendance, AttendanceModuleActivity.class);
        AppDriver.tapText(menu, menu.getString(R.string.attendance_history));
        return AppDriver.followTo(AttendanceHistoryActivity.class, 10000);
    }

    @Test
    public void facultyChangesASavedAttendanceFromTheHistory() {
        Activity home = ExamDriver.signInFaculty();
        JsonObject row = storedAttendance();
        AttendanceHistoryActivity history = history(home);
        // The first history row opens the saved record in the roster screen for editing.
        ExamDriver.row(history.findViewById(R.id.rvAttendanceHistory), 0).performClick();
        TakeAttendanceActivity take = AppDriver.followTo(TakeAttendanceActivity.class, 10000);
        RecyclerView students = take.findViewById(R.id.rvStudentList);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Sara Student")));
        // The loaded record shows the saved absent status.
        assertEquals("A", ((TextView) ExamDriver.row(students, 0).findViewById(R.id.tvAttendanceStatus)).getText().toString());
        // A tap on "A" moves the student to status 3, on leave.
        ExamDriver.row(students, 0).performClick();
        AppDriver.click(take, R.id.cvSubmitAttendance);
        ExamDriver.dialogWith(R.id.btElementSubmit).findViewById(R.id.btElementSubmit).performClick();
        ExamDriver.runService(AttendanceSyncService.class);
        // The same record (its timestamp key) now has the student on leave.
        assertTrue(ExamDriver.waitFor(() -> Json.num(Json.arr(ExamDriver.server.store().find("attendance", "id", Json.str(row, "id")), "marks")
                .get(0).getAsJsonObject(), "status") == 3));
        // Still one row: the edit updated the record instead of adding a second one.
        assertEquals(1, ExamDriver.server.store().table("attendance").size());
    }

    @Test
    public void facultySeesTheHistoryAndRemovesARecord() {
        Activity home = ExamDriver.signInFaculty();
        JsonObject row = storedAttendance();
        AttendanceHistoryActivity history = history(home);
        RecyclerView rows = history.findViewById(R.id.rvAttendanceHistory);
        android.view.View card = ExamDriver.row(rows, 0);
        assertTrue(ExamDriver.shows(history, "Std 5 - A"));
        // One mark with status 2 makes the absent count 1.
        assertEquals("1", ((TextView) history.findViewById(R.id.tvAbsentCount)).getText().toString());
        // A long click asks whether to delete the record; the positive button confirms.
        card.performLongClick();
        ExamDriver.idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // find returns null once the server no longer has the record.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().find("attendance", "id", Json.str(row, "id")) == null));
    }
}
