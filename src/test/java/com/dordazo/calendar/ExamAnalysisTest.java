/*
 * Signs in as a student, stores three exams for today in the stub server and gives only the first
 * of them a marks row for her, then opens the result analysis tile and submits it. The exams and
 * the marks have to be stored before the tile is opened, so that the submitted request finds them.
 * The checks cover the taken count, the average, the list rows (a score and an "Ab") and the exam
 * id that tapping a row passes to the student result screen.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.Exam.StudentExamAnalysis;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** The student analyses her exam results of this month, from the dashboard's "Result analysis" tile. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnalysisTest {

    /** A Mathematics paper (out of 50) of class Std 5 - A written today, as the exam part keeps it. */
    private static String storeExam(String name, int status) {
        // The only classroom is "61", the same classroom_id the marks row uses, so that row
        // belongs to this paper's class.
        JsonArray classes = new JsonArray();
        classes.add("61");
        JsonArray subjects = new JsonArray();
        // Dating the paper today keeps it inside the current month. Its total of 50 is what turns
        // 40 marks into 80 percent: 40 / 50 × 100 = 80.
        subjects.add(Json.obj("subject_id", "71", "total_marks", 50, "required_marks", 18, "exam_date", LocalDate.now().toString(), "exam_time", "10:00"));
        // The store hands back the added record, and only its "id" is returned so that the marks
        // row and the final intent check can point at this exam.
        return Json.str(CalendarDriver.server.store().add("exams", Json.obj("institute_id", "1", "year_id", "11", "department_id", "31",
                "standard_id", "51", "classroom_ids", classes, "name", name, "description", "", "status", status,
                "created_by", "101", "created_at", "2026-12-01 09:00:00", "subjects", subjects)), "id");
    }

    @Test
    public void studentSeesHerDeclaredResultsAndOpensOne() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        CalendarDriver.downloadDepartment(home);
        String unit = storeExam("Unit test", 1);
        // Institute user 103 is the signed-in student, and subject 71 with classroom 61 match the
        // paper stored above.
        CalendarDriver.server.store().add("exam_marks", Json.obj("exam_id", unit, "subject_id", "71", "classroom_id", "61",
                "institute_user_id", "103", "marks", "40"));
        // Declared, but she sat no paper; and one whose result is not declared yet.
        storeExam("Oral test", 1);
        // Status 2 is the undeclared exam, so the "/2" and the two list rows below leave it out.
        storeExam("Term test", 2);
        StudentExamAnalysis analysis = CalendarDriver.openTile(home, R.drawable.ic_result_analysis, StudentExamAnalysis.class);
        AppDriver.click(analysis, R.id.btExamAnalysisSubmit);
        TextView taken = analysis.findViewById(R.id.tvTotalTaken);
        // One paper sat out of two declared. The text is polled because it is filled in only after
        // the submit's request returns.
        assertTrue(CalendarDriver.waitFor(() -> "1/2".equals(taken.getText().toString())));
        // Only the sat paper is averaged: 40/50 gives 80.0. Had the absent Oral test counted as
        // zero, the average would read 40.0.
        assertEquals("80.0 / 100%", ((TextView) analysis.findViewById(R.id.tvTotalAvg)).getText().toString());
        RecyclerView list = analysis.findViewById(R.id.rvExamAnalysisList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(CalendarDriver.shows(analysis, "40/50"));
        assertTrue(CalendarDriver.shows(analysis, "Ab"));
        AppDriver.tapText(analysis, "Unit test");
        ExamResultStudentActivity result = AppDriver.followTo(ExamResultStudentActivity.class, 10000);
        // The extra has to be the first stored exam's id, not that of either exam stored after it.
        assertEquals(unit, result.getIntent().getStringExtra("examId"));
    }
}
