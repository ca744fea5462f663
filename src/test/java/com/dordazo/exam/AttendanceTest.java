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
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** Attendance jobs 15–17, 19 and 20: taking it offline-first, the upload, and the history. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /** Opens Take Attendance in the student attendance menu and waits for the class roster (skipping the sync offer). */
    static TakeAttendanceActivity roster(Activity home) {
        ExamDriver.downloadPrimary(home);
        AttendanceModuleActivity menu = ExamDriver.openTile(home, R.drawable.ic_student_attendance, AttendanceModuleActivity.class);
        AppDriver.tapText(menu, menu.getString(R.string.take_attendance));
        TakeAttendanceActivity take = AppDriver.followTo(TakeAttendanceActivity.class, 10000);
        Dialog offer = ExamDriver.dialogWith(R.id.btnNotNow);
        offer.findViewById(R.id.btnNotNow).performClick();
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(take, "Sara Student")));
        return take;
    }

    @Test
    public void facultyMarksAStudentAbsentAndTheQueuedAttendanceIsUploaded() {
        Activity home = ExamDriver.signInFaculty();
        TakeAttendanceActivity take = roster(home);
        RecyclerView students = take.findViewById(R.id.rvStudentList);
        ExamDriver.row(students, 0).performClick();
        assertEquals("A", ((TextView) ExamDriver.row(students, 0).findViewById(R.id.tvAttendanceStatus)).getText().toString());
        AppDriver.click(take, R.id.cvSubmitAttendance);
        Dialog sheet = ExamDriver.dialogWith(R.id.btElementSubmit);
        assertEquals(take.getString(R.string.attendance_absent_count, 1), ((TextView) sheet.findViewById(R.id.tvAbsentCount)).getText().toString());
        sheet.findViewById(R.id.btElementSubmit).performClick();
        assertEquals(1, AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList().size());
        ExamDriver.runService(AttendanceSyncService.class);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().table("attendance").size() == 1));
        JsonObject stored = ExamDriver.server.store().table("attendance").get(0).getAsJsonObject();
        assertEquals("61", Json.str(stored, "class_id"));
        assertEquals("102", Json.str(stored, "faculty_id"));
        assertEquals(Json.obj("institute_user_id", "103", "status", 2), Json.arr(stored, "marks").get(0));
        assertTrue(ExamDriver.waitFor(() -> AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList().isEmpty()));
    }
}
