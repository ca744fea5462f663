/*
 * Signs a faculty member in, opens the homework screen, goes from a homework's report to its
 * student list and checks the call dialog there: the two numbers it lists and the dial intent that
 * a tap on the student's number starts. HolidayDriver supplies the stub server and the sign-in.
 * Each step waits until the screen shows its data before the next tap.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.HomeWorkModule.activities.AddHomeWorkActivity;
import com.dordazo.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** From the homework report the faculty member calls a student or a parent. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCallTest {

    @Test
    public void facultyCallsTheStudentFromTheHomeworkReport() {
        Activity home = HolidayDriver.signIn("9000000002", "faculty123");
        // The homework is stored after sign-in but before the homework tile opens, so the server
        // already holds it when that screen loads; dating it LocalDate.now() keeps the test free
        // of any fixed calendar date.
        HolidayDriver.server.store().add("homeworks", Json.obj("classroom_id", "61", "subject_id", "71", "date", LocalDate.now().toString(),
                "description", "Exercise 5", "given_by", "Farhan Faculty", "media", new JsonArray()));
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_homework);
        AddHomeWorkActivity screen = AppDriver.followTo(AddHomeWorkActivity.class, 10000);
        // Waits for the homework's description before position 0 of the subject list is read,
        // since findViewByPosition returns null until that row is laid out.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(screen, "Exercise 5")));
        ((RecyclerView) screen.findViewById(R.id.rvSubjectList)).getLayoutManager().findViewByPosition(0).findViewById(R.id.imgReport).performClick();
        HomeWorkStudentListActivity list = AppDriver.followTo(HomeWorkStudentListActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(list, "Sara Student")));

        // Phone calls were allowed at the app's start.
        AppDriver.click(list, R.id.txtCall);
        // Both numbers are read from ShadowDialog's latest dialog, so no other dialog may open
        // between the call click and these lookups.
        TextView student = ShadowDialog.getLatestDialog().findViewById(R.id.tv_student_no);
        assertEquals("Student : 9000000003", student.getText().toString());
        assertEquals("Parent : 9000000004", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_parent_no)).getText().toString());
        student.performClick();
        // Robolectric records the started call intent instead of dialling, and the list activity's
        // shadow hands it back here.
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000003", call.getDataString());
    }
}
