package com.dordazo.hrleave;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerTimeTableListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** The lesson diary of a date, reached from the lesson planner tile. */
@RunWith(RobolectricTestRunner.class)
public class LessonDiaryTest {

    @Test
    public void teacherSeesTodaysLectureWithWhatItCovered() {
        Activity home = HrLeaveDriver.signInFaculty();
        // Today's Mathematics slot of Std 5 - A (slot 301 + weekday) covered Fractions.
        String slot = String.valueOf(300 + LocalDate.now().getDayOfWeek().getValue());
        HrLeaveDriver.server.store().add("lesson_records", Json.obj("timeslot_id", slot, "date", LocalDate.now().toString(),
                "lesson_ids", "401", "topics_partial", "", "topics", "4011", "classwork", "", "homework", "Exercise 2.1"));
        LessonPlannerDashboardActivity planner = HrLeaveDriver.openTile(home, R.drawable.ic_lesson_planner, LessonPlannerDashboardActivity.class);
        AppDriver.tapText(planner, "Teachers Diary");
        LessonPlannerTimeTableListActivity diary = AppDriver.followTo(LessonPlannerTimeTableListActivity.class, 10000);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(diary, "Mathematics")));
        // Faculty wise, each lecture names its class; the recorded lesson and homework are shown.
        assertTrue(HrLeaveDriver.shows(diary, "Class - Std 5 - A"));
        assertTrue(HrLeaveDriver.shows(diary, "Fractions"));
        assertTrue(HrLeaveDriver.shows(diary, "Exercise 2.1"));
        // The lecture opens with its lesson's topics; the teacher adds classwork and saves it.
        AppDriver.tapText(diary, "Mathematics");
        LessonDetailsInfoActivity details = AppDriver.followTo(LessonDetailsInfoActivity.class, 10000);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(details, "Like fractions")));
        // Its lessons' select-all box and each topic's two boxes say what they mark.
        assertTrue(HrLeaveDriver.shows(details, "Select All") && HrLeaveDriver.shows(details, "Partially Completed") && HrLeaveDriver.shows(details, "Completed"));
        // The lessons card, showing the lecture's lesson, opens the slot's lessons to pick from.
        AppDriver.tapText(details, "Fractions");
        assertTrue(HrLeaveDriver.shows(details, "1. Fractions"));
        AppDriver.type(details, R.id.etClassWork, "Worksheet 3");
        AppDriver.click(details, R.id.btnSubmit);
        assertTrue(HrLeaveDriver.waitFor(() -> "Worksheet 3".equals(Json.str(HrLeaveDriver.server.store().find("lesson_records", "timeslot_id", slot), "classwork"))));
    }

    /** A parent has the Lesson Planner tile, whose Class Diary shows the child's class's lectures. */
    @Test
    public void parentReachesTheChildsClassDiaryFromTheTile() {
        Activity home = HrLeaveDriver.signIn("9000000004", "parent123");
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(home, "Lesson Planner")));
        AppDriver.tapText(home, "Lesson Planner");
        LessonPlannerDashboardActivity planner = AppDriver.followTo(LessonPlannerDashboardActivity.class, 10000);
        AppDriver.tapText(planner, "Class Diary");
        LessonPlannerTimeTableListActivity diary = AppDriver.followTo(LessonPlannerTimeTableListActivity.class, 10000);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(diary, "Mathematics")));
        assertTrue(HrLeaveDriver.shows(diary, "Std 5 - A"));
    }
}
