/*
 * Robolectric tests of MyFirebaseMessagingService. A new token reaches the stub server through
 * UpdateFCMTokenService, and each push type posts a notification whose tap intent opens a given
 * screen with given extras. push() wraps a type and a JSON data string into an FCM payload.
 * deliver() passes it to the service, waits for a new notification, keeps it in shown and returns
 * its content intent. The service is built again and the Realm store deleted before each test.
 */
package com.dordazo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import com.dordazo.R;
import com.dordazo.activity.WishingOccasionActivity;
import com.dordazo.announcement.AnnouncementListActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.calenderModule.attendance.AttendanceAnalysisActivity;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.classroom.NotificationActivity;
import com.dordazo.discussionModule.DiscussionDetails;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.dordazo.firebase.MyFirebaseMessagingService;
import com.dordazo.services.UpdateFCMTokenService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** The push service's token and its routes, the greeting among them. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private MyFirebaseMessagingService service;

    @Before
    public void cleanStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // create() only runs onCreate; the tests then call onMessageReceived and onNewToken
        // directly.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Gives media sources a 500 ms duration so any sound a push plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * The notification that the last deliver() call added, read by tests for its title, text and
     * tap intent.
     */
    private Notification shown;

    /** FCM hands the service a push of this type; returns the screen that its new notification opens. */
    private Intent push(String type, String data) {
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("notification_type", type);
        payload.put("data", data);
        return deliver(payload);
    }

    private Intent deliver(Map<String, String> payload) {
        // Snapshot taken before delivery, so removeAll below leaves only what this push added.
        List<Notification> before = PushDriver.notifications();
        service.onMessageReceived(new RemoteMessage("fcm", payload, null));
        // Fails if no new notification appears within 5000 ms.
        assertTrue(AppDriver.idleUntil(() -> PushDriver.notifications().size() > before.size(), 5000));
        List<Notification> now = PushDriver.notifications();
        now.removeAll(before);
        // If the push added more than one notification, the first in the list is taken.
        shown = now.get(0);
        return PushDriver.tapTarget(shown);
    }

    @Test
    public void aNewTokenIsStoredByTheServer() {
        StubServer server = AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // The token callback queues an UpdateFCMTokenService start, which the next line runs.
        service.onNewToken("token-of-this-device");
        PushDriver.runIntentService(UpdateFCMTokenService.class, PushDriver.nextStartedService(UpdateFCMTokenService.class));
        // The stub server's users row for 103 must end up holding the exact token string.
        assertTrue(AppDriver.idleUntil(() -> "token-of-this-device".equals(Json.str(server.store().find("users", "institute_user_id", "103"), "fcm_token")), 10000));
    }

    @Test
    public void plainPushesOpenTheirModuleScreen() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // An announcement push opens the announcement list, and its title becomes the notification
        // title.
        Intent tap = push("announcement", "{\"title\":\"Holiday\",\"message\":\"School is closed\",\"i_id\":\"1\"}");
        assertEquals(AnnouncementListActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Holiday", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The numeric exam_id 9 comes back as the string extra "9" under examId.
        Intent exam = push("exam_schedule", "{\"title\":\"Exam\",\"message\":\"Scheduled\",\"exam_id\":9}");
        assertEquals(ExamScheduleDetailsListActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("9", exam.getStringExtra("examId"));
        // A push of a type the app doesn't know lands on the notification list.
        assertEquals(NotificationActivity.class.getName(), push("unknown_type", "{\"subject\":\"Note\",\"message\":\"Hi\"}").getComponent().getClassName());
    }

    @Test
    public void roleDependentPushesOpenTheStudentsScreens() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // For a signed-in student, a declare_result push opens the student result screen with the
        // exam id as a string.
        Intent result = push("declare_result", "{\"title\":\"Result\",\"message\":\"Declared\",\"exam_id\":7,\"i_id\":\"1\"}");
        assertEquals(ExamResultStudentActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("7", result.getStringExtra("examId"));
        // Type "at" opens attendance analysis for the student.
        assertEquals(AttendanceAnalysisActivity.class.getName(), push("at", "{\"title\":\"Attendance\",\"message\":\"Taken\",\"i_id\":\"1\"}").getComponent().getClassName());
    }

    @Test
    public void aParentsPushOfAnotherInstituteOpensTheDashboardDialog() {
        AppDriver.startServer();
        Activity picker = StartApp.signIn("9000000004", "parent123");
        // The parent picks a child before reaching the dashboard, so the push is judged against
        // that child's institute.
        AppDriver.tapText(picker, "Sara Student");
        AppDriver.click(picker, R.id.btnContinue);
        AppDriver.followTo(DashboardActivity.class, 10000);
        // This push carries I_id "2", an institute other than the child's, so its tap goes to the
        // dashboard with ShowDialog set and the id passed on.
        Intent tap = push("announcement", "{\"title\":\"Fees\",\"message\":\"Due\",\"I_id\":\"2\"}");
        assertEquals(DashboardActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("ShowDialog", false));
        assertEquals("2", tap.getStringExtra("I_id"));
    }

    @Test
    public void theGreetingPushOpensTheWish() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        Intent tap = push("wish", "{\"wish_title\":\"Happy Birthday\",\"wish_description\":\"Have a great year\",\"institute_name\":\"Green Valley School\",\"user_name\":\"Sara Student\"}");
        // Launches the screen from the tap intent, as a tap on the notification does.
        WishingOccasionActivity wish = (WishingOccasionActivity) AppDriver.launch(tap);
        assertTrue(AppDriver.visibleTexts(wish).containsAll(java.util.List.of("Green Valley School", "Sara Student")));
        // The wish title appears in the screen's title view, and the institute and user names
        // appear in the visible texts.
        assertEquals("Happy Birthday", ((android.widget.TextView) wish.findViewById(R.id.txtWishTitle)).getText().toString());
    }

    @Test
    public void webDiscussionAndChatPushesOpenTheirScreens() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // A fees_due push opens the web view screen.
        assertEquals(ChooseWebviewActivity.class.getName(), push("fees_due", "{\"title\":\"Fees\",\"message\":\"Due\"}").getComponent().getClassName());
        // The first message of a class opens its discussion; the notification keeps the class's lines.
        Intent discussion = push("cd", "{\"message\":\"New topic\",\"ID\":\"12\",\"class_id\":\"61\",\"class_name\":\"Std 5 - A\"}");
        assertEquals(DiscussionDetails.class.getName(), discussion.getComponent().getClassName());
        // The ID field comes back under discussionId.
        assertEquals("12", discussion.getStringExtra("discussionId"));
        // Chat fields come at the top level; the notification waits for EmojiCompat.
        Map<String, String> chat = new LinkedHashMap<>();
        chat.put("notification_type", "chat");
        chat.put("topicid", "7");
        chat.put("topic_name", "Maths doubts");
        chat.put("from_un", "Farhan Faculty");
        chat.put("body", "notes.pdf");
        // A chat payload has no data field; deliver() sends the map as it stands.
        Intent chatTap = deliver(chat);
        // The text joins the sender name with a label for the attachment, and the body notes.pdf
        // is shown as PDF.
        assertEquals("Farhan Faculty : PDF", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("7", chatTap.getStringExtra("topicid"));
    }

    @Test
    public void anOlderPushOfATypeOpensItsOwnItem() {
        AppDriver.startServer();
        StartApp.signIn("9000000003", "student123");
        // Two pushes of the same type, one with exam 9 and one with exam 10.
        push("exam_schedule", "{\"title\":\"Exam\",\"message\":\"Maths\",\"exam_id\":9}");
        Notification first = shown;
        push("exam_schedule", "{\"title\":\"Exam\",\"message\":\"English\",\"exam_id\":10}");
        // The first notification still opens exam 9, so the second push did not replace its tap
        // intent.
        assertEquals("9", PushDriver.tapTarget(first).getStringExtra("examId"));
    }
}
