/*
 * A faculty member goes from the lesson planner tile to a subject's syllabus lessons, then to the
 * lesson summary, checking the texts each screen shows. showsPart matches part of a text where
 * HolidayDriver.shows needs the whole of it.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonSummaryActivity;
import com.dordazo.lessonPlanner.activity.SyllabusLessonActivity;
import com.dordazo.lessonPlanner.activity.SyllabusSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** The syllabus of the class's subjects and the lesson summary, from the lesson planner tile. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlannerTest {

    private static boolean showsPart(Activity a, String part) {
        // Passes if any visible text contains the part, so "Fractions" matches a longer row text
        // that holds that word.
        return AppDriver.visibleTexts(a).stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void facultyBrowsesTheSyllabusAndTheLessonSummary() {
        Activity home = HolidayDriver.signIn("9000000002", "faculty123");
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_lesson_planner);
        LessonPlannerDashboardActivity planner = AppDriver.followTo(LessonPlannerDashboardActivity.class, 10000);
        AppDriver.tapText(planner, "Syllabus");
        SyllabusSubjectActivity subjects = AppDriver.followTo(SyllabusSubjectActivity.class, 10000);
        // The first department and class are picked on their own: Std 5 - A's subjects.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(subjects, "Mathematics")));
        AppDriver.tapText(subjects, "Mathematics");
        SyllabusLessonActivity lessons = AppDriver.followTo(SyllabusLessonActivity.class, 10000);
        // The lessons are checked by part of their text, while subject names must match exactly.
        assertTrue(HolidayDriver.waitFor(() -> showsPart(lessons, "Fractions")));
        assertTrue(showsPart(lessons, "Decimals"));

        // The planner screen opened earlier is tapped again directly, without navigating back from
        // the syllabus screens first.
        AppDriver.tapText(planner, "Lesson Summary");
        LessonSummaryActivity summary = AppDriver.followTo(LessonSummaryActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(summary, "Mathematics")));
        assertTrue(showsPart(summary, "Fractions"));
    }
}
