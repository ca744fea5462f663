/*
 * Covers three cases: a faculty's exam-marks form, the marks adapter's filter, and the exam list's
 * date range. In the first, the form is filled and submitted, and the saved calendar_exams record
 * is checked. The same exam is then picked through the edit list, its returned result is handed
 * back to the form, and the corrected marks are submitted. The marksOf and stored helpers find a
 * student's marks field on screen and read a student's marks from a stored exam record.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.Exam.ExamAdapter;
import com.dordazo.calenderModule.Exam.ExamList;
import com.dordazo.calenderModule.Exam.TakeExamMarks;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The faculty enters an exam's marks from the class options, then picks the exam again and corrects them. */
@RunWith(RobolectricTestRunner.class)
public class ExamMarksTest {

    /** The marks field of the student's row, once the class's students are listed. */
    private static EditText marksOf(TakeExamMarks take, String student) {
        RecyclerView list = take.findViewById(R.id.rvExamList);
        assertTrue(CalendarDriver.waitFor(() -> list.getAdapter() != null && CalendarDriver.shows(take, student)));
        // AppDriver.find returns the view holding the name. The loop climbs from it to the
        // RecyclerView's direct child, so the marks field is looked up inside that student's own
        // row and not another one.
        View row = AppDriver.find(list, student);
        while (row.getParent() != list) row = (View) row.getParent();
        return row.findViewById(R.id.etExamElementMarks);
    }

    /** The stored marks of the student in the exam. */
    private static String stored(JsonObject exam, String instituteUserId) {
        // Each entry of the exam's "marks" array is checked against the institute user id. If none
        // matches, null is returned, so a missing entry fails the assertEquals instead of
        // throwing.
        for (com.google.gson.JsonElement m : Json.arr(exam, "marks")) {
            if (instituteUserId.equals(Json.str(m.getAsJsonObject(), "institute_user_id"))) return Json.str(m.getAsJsonObject(), "marks");
        }
        return null;
    }

    @Test
    public void facultyEntersAnExamsMarksThenCorrectsThem() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        CalendarDriver.downloadDepartment(home);
        TakeExamMarks take = ClassAttendanceTest.openCard(home, "Fill Exam Marks", TakeExamMarks.class);
        AppDriver.type(take, R.id.etExamName, "Unit test 1");
        AppDriver.type(take, R.id.etExamTotalMarks, "50");
        // The marks are set straight on the row's field, before submit, which is the point the
        // form reads them.
        marksOf(take, "Sara Student").setText("42");
        AppDriver.click(take, R.id.btExamSubmit);
        // The record may not exist right after the click, so the test polls the store for it
        // before reading it back.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.server.store().find("calendar_exams", "exam_name", "Unit test 1") != null));
        JsonObject exam = CalendarDriver.server.store().find("calendar_exams", "exam_name", "Unit test 1");
        // 103 is Sara Student's institute user id, so her typed 42 has to be stored under it.
        assertEquals("42", stored(exam, "103"));
        assertEquals("61", Json.str(exam, "class_id"));
        assertEquals("102", Json.str(exam, "faculty_id"));

        // The exam list offers the exam; picked, its marks come back for correcting.
        TakeExamMarks again = ClassAttendanceTest.openCard(home, "Fill Exam Marks", TakeExamMarks.class);
        AppDriver.click(again, R.id.btExamEdit);
        ExamList list = AppDriver.followTo(ExamList.class, 10000);
        ListView exams = list.findViewById(R.id.lvAttendanceList);
        // Exactly one exam is waited for, because row 0 clicked below must be the exam just saved.
        assertTrue(CalendarDriver.waitFor(() -> exams.getAdapter() != null && exams.getAdapter().getCount() == 1 && CalendarDriver.shows(list, "Unit test 1")));
        exams.performItemClick(exams.getChildAt(0), 0, 0);
        // The list's result code and result intent are handed to the form by hand, as the result
        // of the activity it started.
        shadowOf(again).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Unit test 1", String.valueOf(((EditText) again.findViewById(R.id.etExamName)).getText()));
        EditText marks = marksOf(again, "Sara Student");
        assertEquals("42", String.valueOf(marks.getText()));
        marks.setText("45");
        AppDriver.click(again, R.id.btExamSubmit);
        // The check reads the record found after the first submit, so it passes only once that
        // record's marks for 103 read 45.
        assertTrue(CalendarDriver.waitFor(() -> "45".equals(stored(exam, "103"))));
        // A single exam for institute 1 shows that the correction did not add a second record.
        assertEquals(1, CalendarDriver.server.store().findAll("calendar_exams", "institute_id", "1").size());
    }

    @Test
    public void marksListClearedThenSearchedShowsTheMatchingStudent() {
        com.dordazo.calenderModule.AudienceResponse sara = new com.dordazo.calenderModule.AudienceResponse();
        sara.setName("Sara Student");
        sara.setRole_no("1");
        // The adapter holds a one-student list and an empty map.
        ExamAdapter adapter = new ExamAdapter(new java.util.ArrayList<>(java.util.List.of(sara)), org.robolectric.RuntimeEnvironment.getApplication(), new java.util.HashMap<>());
        // After clear, filtering by the lowercase "sara" on the "Name" field still yields one row,
        // so the filter matches against Sara Student even though the shown rows were emptied.
        adapter.clear();
        adapter.filter("sara", "Name");
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void examListKeepsTheExamsFromTheFromDateToTheToDate() {
        CalendarDriver.signIn("9000000002", "faculty123");
        java.time.LocalDate today = java.time.LocalDate.now();
        // One exam is dated today and one twenty days on, so a today-to-today range keeps exactly
        // one of them.
        for (String[] exam : new String[][]{{"Today's test", today.toString()}, {"Later test", today.plusDays(20).toString()}}) {
            CalendarDriver.server.store().add("calendar_exams", Json.obj("institute_id", "1", "year_id", "11", "class_id", "61", "subject_id", "71",
                    "exam_name", exam[0], "exam_date", exam[1], "total_marks", "50", "faculty_id", "102", "marks", new com.google.gson.JsonArray()));
        }
        ExamList list = (ExamList) AppDriver.launch(ExamList.class);
        ListView exams = list.findViewById(R.id.lvAttendanceList);
        // With no range chosen yet, both stored exams are listed.
        assertTrue(CalendarDriver.waitFor(() -> exams.getAdapter() != null && exams.getAdapter().getCount() == 2));
        // From today (the first the picker offers) to today: the exam twenty days on is left out.
        for (int field : new int[]{R.id.etAttendanceFromDate, R.id.etAttendanceToDate}) {
            // Pending work is run before each click, so the picker opened by the click is the one
            // found below.
            CalendarDriver.idle();
            AppDriver.click(list, field);
            // A progress dialog may be the latest dialog shown, so the showing picker is looked for.
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof android.app.DatePickerDialog && d.isShowing()).findFirst().get();
            ((android.app.DatePickerDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        CalendarDriver.idle();
        // After both pickers are accepted, only today's exam is counted.
        assertEquals(1, exams.getAdapter().getCount());
        assertTrue(CalendarDriver.shows(list, "Today's test"));
    }
}
