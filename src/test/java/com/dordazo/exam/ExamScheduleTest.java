package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;

/** Exam jobs 1 and 4–11: the list, publishing, marks and results. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleTest {

    @Test
    public void adminPublishesAnExamFromTheList() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        String id = ExamDriver.storeExam("Unit test 1", 0);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvExamList);
        View card = ExamDriver.row(rows, 0);
        assertTrue(ExamDriver.shows(list, "Unit test 1"));
        card.findViewById(R.id.btnType).performClick();
        ExamDriver.idle();
        ExamDriver.dialogWith(R.id.btnSmsSendAction).findViewById(R.id.btnSmsSendAction).performClick();
        assertTrue(ExamDriver.waitFor(() -> Json.num(ExamDriver.exam(id), "status") == 2));
    }
}
