package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.Exam.ExamResult;
import com.dordazo.calenderModule.Exam.ExamWise;
import com.dordazo.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import host.AppDriver;
import stubserver.Json;

/**
 * A calendar exam's declared result, opened from its push, as the student's card
 * and as the admin's list. (The card's share draws the institute's name as a bitmap, whose text
 * height Robolectric's legacy graphics measure as 0, so the card's test draws natively.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExamResultTest {

    /** A calendar exam of Std 5 - A out of 50, in which the student (institute user 103) got 42. */
    private static String storeExam() {
        com.google.gson.JsonArray marks = new com.google.gson.JsonArray();
        marks.add(Json.obj("institute_user_id", "103", "marks", "42"));
        return Json.str(CalendarDriver.server.store().add("calendar_exams", Json.obj("institute_id", "1", "year_id", "11",
                "department_id", "31", "class_id", "61", "subject_id", "71", "exam_name", "Unit test 1", "exam_date", "2026-12-18",
                "exam_time", "10:00:00", "total_marks", "50", "faculty_id", "102", "user_id", "2", "timestamp_key", "k1", "marks", marks)), "id");
    }

    /** The "declare_result" push of the exam, and the screen its notification opens. */
    private static <T extends Activity> T openResultPush(String examId, Class<T> screen) {
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("notification_type", "declare_result");
        payload.put("data", "{\"title\":\"Result declared\",\"message\":\"Unit test 1\",\"data\":\"" + examId + "\",\"i_id\":\"1\"}");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", payload, null));
        CalendarDriver.idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("Result declared".equals(String.valueOf(shadowOf(n).getContentTitle()))) {
                return screen.cast(AppDriver.launch(shadowOf(n.contentIntent).getSavedIntent()));
            }
        }
        throw new AssertionError("no result notification");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void studentSeesHerResultCard() {
        CalendarDriver.signIn("9000000003", "student123");
        ExamResult card = openResultPush(storeExam(), ExamResult.class);
        TextView score = card.findViewById(R.id.tvScoreLeader);
        assertTrue(CalendarDriver.waitFor(() -> score.getText().toString().equals("Your Score : \n42/50")));
        assertEquals(" 84%", ((TextView) card.findViewById(R.id.totalQuestionLeader)).getText().toString());
        assertTrue(CalendarDriver.shows(card, "Sara Student"));
        assertEquals("Unit test 1's result", String.valueOf(card.getSupportActionBar().getTitle()));
        // Below the chart, the card scrolls to its Share button, which shares the card with its caption.
        AppDriver.tapText(card, "Share");
        android.content.Intent share = shadowOf(card).getNextStartedActivity();
        assertEquals("This is my result card for Unit test 1 test in School app\n \nDownload the app: https://play.google.com/store/apps/details?id=com.dordazo",
                share.getStringExtra("text"));
    }

    @Test
    public void adminSeesTheExamsResultsList() {
        CalendarDriver.signIn("9000000001", "admin123");
        ExamWise list = openResultPush(storeExam(), ExamWise.class);
        ListView rows = list.findViewById(R.id.lvExamWiseExamList);
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        assertEquals("Unit test 1", ((TextView) list.findViewById(R.id.etExamWiseTitle)).getText().toString());
        assertEquals("42", ((TextView) list.findViewById(R.id.etExamWiseAvg)).getText().toString());
        assertTrue(CalendarDriver.shows(list, "Sara Student"));
    }

    @Test
    public void adminScrollsToTheNextPageOfResults() {
        CalendarDriver.signIn("9000000001", "admin123");
        // A class of 51 who sat the exam: one more than the list's page of 50.
        com.google.gson.JsonArray marks = new com.google.gson.JsonArray();
        for (int i = 1; i <= 51; i++) {
            CalendarDriver.server.store().add("users", Json.obj("institute_user_id", String.valueOf(900 + i), "user_id", String.valueOf(900 + i),
                    "institute_id", "1", "role_id", "3", "role_name", "Student", "name", "Pupil " + i, "mobile", "", "profile_pic", ""));
            marks.add(Json.obj("institute_user_id", String.valueOf(900 + i), "marks", String.valueOf(i % 50)));
        }
        String examId = Json.str(CalendarDriver.server.store().add("calendar_exams", Json.obj("institute_id", "1", "year_id", "11",
                "department_id", "31", "class_id", "61", "subject_id", "71", "exam_name", "Unit test 2", "exam_date", "2026-12-18",
                "exam_time", "10:00:00", "total_marks", "50", "faculty_id", "102", "user_id", "2", "timestamp_key", "k2", "marks", marks)), "id");
        ExamWise list = openResultPush(examId, ExamWise.class);
        ListView rows = list.findViewById(R.id.lvExamWiseExamList);
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 50));
        // Scrolled to the last row, the list asks for the next page and shows its row too.
        rows.setSelection(49);
        assertTrue(CalendarDriver.waitFor(() -> rows.getAdapter().getCount() == 51));
    }
}
