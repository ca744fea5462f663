package com.dordazo.userdir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonSummaryActivity;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** The lesson summary through the picker sheet: another department's class gives that class's subjects. */
@RunWith(RobolectricTestRunner.class)
public class LessonSummaryPickTest {

    @Test
    public void facultyPicksAnotherDepartmentInTheLessonSummary() {
        AppDriver.startServer();
        // Deleting the default Realm database keeps data saved by an earlier test from showing in
        // this one.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        DashboardActivity home = StartApp.signInAt("9000000002", "faculty123", "Green Valley School");
        // The lesson planner is opened only after the stored selected year id has become 11;
        // idleUntil runs the main looper until then, or returns false after ten seconds.
        assertTrue(AppDriver.idleUntil(() -> SharedPreferenceUtil.getInt("selected_year_id", 0) == 11, 10000));
        home.dashboardOptionSelection(R.drawable.ic_lesson_planner);
        LessonPlannerDashboardActivity planner = AppDriver.followTo(LessonPlannerDashboardActivity.class, 10000);
        AppDriver.tapText(planner, "Lesson Summary");
        LessonSummaryActivity summary = AppDriver.followTo(LessonSummaryActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(summary).contains("Mathematics"), 10000));

        // A tapped row is only marked; Apply loads the department's classes and the first one's summary.
        AppDriver.click(summary, R.id.etSelectDepartment);
        AppDriver.tapText(summary, "Secondary");
        assertEquals("Primary", ((TextView) summary.findViewById(R.id.etSelectDepartment)).getText().toString());
        AppDriver.click(summary, R.id.txtBottomSheetApply);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(summary).contains("Science"), 10000));
        assertEquals("Std 9 - A", ((TextView) summary.findViewById(R.id.etClass)).getText().toString());
        // With Mathematics gone, the summary has been replaced rather than added to.
        assertFalse(AppDriver.visibleTexts(summary).contains("Mathematics"));
    }
}
