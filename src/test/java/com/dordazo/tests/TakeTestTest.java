/*
 * Robolectric tests of a student taking tests: a test is tapped on the home screen, its start
 * popup opens the quiz screen, options are chosen question by question, and the submit dialog
 * sends the answers to the stub server. answerAndSubmit holds the shared answer-and-submit steps,
 * and TestsDriver.dialogView reaches the buttons of the popups along the way. The tests check the
 * server's quiz_answers row, a retake of a test already given, the premium request for a test
 * without access, and answers given by touching an option's text.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.dordazo.R;
import com.dordazo.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;
import stubserver.Json;

/** Starting and answering a test, and retaking a given one. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

    /**
     * Takes the test "Fractions quiz" from the start popup through to its result screen.
     */
    @Test
    public void studentAnswersAndSubmitsATest() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.tapTest(home, "Fractions quiz");
        // The popup's start button opens the quiz screen.
        TestsDriver.dialogView(R.id.btStatPop).performClick();
        Activity quiz = TestsDriver.openQuiz(RightDrawerForQuizOptionActivity.class);
        // Option one on question 4011 and option three on 4012 give the answers A and C.
        answerAndSubmit(quiz, R.id.tvAnsOneHeaderQuestion, R.id.tvAnsThreeHeaderQuestion);

        JsonObject row = TestsDriver.server.store().find("quiz_answers", "test_id", "401");
        // The regex strips correct_ans and section_id, so only each question id and chosen letter
        // are compared.
        assertEquals("[{\"question_id\":\"4011\",\"user_ans\":\"A\"},{\"question_id\":\"4012\",\"user_ans\":\"C\"}]",
                Json.arr(row, "answer").toString().replaceAll(",\"correct_ans\":\"[A-D]\"|,\"section_id\":1", ""));
        // The completion dialog leads to the user's own result.
        TestsDriver.dialogView(R.id.btResultCom).performClick();
        // The completion button starts the result activity, read here from Robolectric's
        // started-activity queue.
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentHelperActivity.class.getName(), hub.getComponent().getClassName());
        // An identifier of 1 picks the user's own result.
        assertEquals(1, hub.getIntExtra("identifier", 0));
        // The quiz screen finishes when the result screen is opened.
        assertTrue(quiz.isFinishing());
    }

    /**
     * Retakes "Decimals quiz", a test the student has already given.
     */
    @Test
    public void studentRetakesAGivenTest() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        // A given test opens its result activity, not the start popup.
        TestsDriver.tapTest(home, "Decimals quiz");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        // The earlier attempt scored 2 out of 4.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        // The restart button asks for confirmation in a popup.
        AppDriver.click(hub, R.id.btRestartLeader);
        // Confirming the restart opens the quiz screen again.
        TestsDriver.dialogView(R.id.btnRestartQuiz).performClick();
        Activity quiz = TestsDriver.openQuiz(RightDrawerForQuizOptionActivity.class);
        // Options one and two give A and B on the retake.
        answerAndSubmit(quiz, R.id.tvAnsOneHeaderQuestion, R.id.tvAnsTwoHeaderQuestion);

        // The retake is kept beside the first answers, which still make the result.
        JsonObject row = TestsDriver.server.store().find("quiz_answers", "test_id", "400");
        // is_retest is 1 once the retake has been saved.
        assertEquals(1, Json.num(row, "is_retest"));
        // The second answer of the first attempt stays "C"; the retake's "B" is stored apart,
        // under retest_answer.
        assertEquals("C", Json.arr(row, "answer").get(1).getAsJsonObject().get("user_ans").getAsString());
        assertEquals("B", Json.arr(row, "retest_answer").get(1).getAsJsonObject().get("user_ans").getAsString());
    }

    /**
     * Takes away the student's access to "Fractions quiz" and checks that the start button asks
     * for premium instead of opening the quiz.
     */
    @Test
    public void studentWithoutAccessIsAskedToBecomePremium() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        // The seeded test 401 loses access on the server before it is tapped.
        TestsDriver.server.store().find("quiz_tests", "id", "401").addProperty("is_accesible", "0");
        TestsDriver.tapTest(home, "Fractions quiz");
        Button start = (Button) TestsDriver.dialogView(R.id.btStatPop);
        // Without access, the start button reads as the premium request.
        assertEquals(home.getString(R.string.become_premium_member), start.getText().toString());
        // With no access, the start button starts the premium request instead of the quiz.
        start.performClick();
        // Asked first, the request goes to the class's admins; the server's answer is shown.
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // A confirmation comes first, with the premium request message.
        assertEquals(home.getString(R.string.requset_for_premium_member), shadowOf(ask).getMessage().toString());
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("premium_requests", "class_id", "61") != null));
        // The request is stored for class 61 with institute user 103.
        assertEquals("103", Json.str(TestsDriver.server.store().find("premium_requests", "class_id", "61"), "institute_user_id"));
        // All shown dialogs are scanned, since the server's answer may not be the latest dialog.
        assertTrue(TestsDriver.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof android.app.AlertDialog
                && "Your request has been sent to the class's admins.".equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage())))));
        // No activity is started, so the quiz never opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No quiz_appeared row means the test was never started.
        assertNull(TestsDriver.server.store().find("quiz_appeared", "test_id", "401"));
    }

    /**
     * Answers both questions by touching option A's text, not its letter, and checks that both are
     * saved as A.
     */
    @Test
    public void touchingTheSameOptionTextAnswersEachQuestion() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.tapTest(home, "Fractions quiz");
        // The popup's start button opens the quiz screen.
        TestsDriver.dialogView(R.id.btStatPop).performClick();
        Activity quiz = TestsDriver.openQuiz(RightDrawerForQuizOptionActivity.class);
        assertTrue(TestsDriver.stepUntil(() -> quiz.findViewById(R.id.btNextQuestions) != null));
        // Option A's text, not its letter, is touched on both questions.
        for (int question = 0; question < 2; question++) {
            View text = quiz.findViewById(R.id.tvAnsOneQuestion);
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            quiz.findViewById(R.id.btNextQuestions).performClick();
        }
        // No options are given here, so answerAndSubmit only waits for the quiz and submits.
        answerAndSubmit(quiz);

        JsonObject row = TestsDriver.server.store().find("quiz_answers", "test_id", "401");
        // Touching the text picks option A for both questions.
        assertEquals("[{\"question_id\":\"4011\",\"user_ans\":\"A\"},{\"question_id\":\"4012\",\"user_ans\":\"A\"}]",
                Json.arr(row, "answer").toString().replaceAll(",\"correct_ans\":\"[A-D]\"|,\"section_id\":1", ""));
    }

    /** Picks one option per question (Next after each), confirms the submit dialog and waits for the saved answers. */
    private static void answerAndSubmit(Activity quiz, int... options) {
        // The quiz's Next button only exists once the questions are loaded, so this waits for it
        // first.
        assertTrue(TestsDriver.stepUntil(() -> quiz.findViewById(R.id.btNextQuestions) != null));
        for (int option : options) {
            // Picks the given option, then Next moves to the following question.
            quiz.findViewById(option).performClick();
            quiz.findViewById(R.id.btNextQuestions).performClick();
        }
        // Confirms the submit dialog.
        TestsDriver.dialogView(R.id.llbtYesSubmit).performClick();
        // Once the server took the answers, the completion dialog shows.
        assertTrue(TestsDriver.stepUntil(() -> TestsDriver.dialogView(R.id.btResultCom) != null));
    }
}
