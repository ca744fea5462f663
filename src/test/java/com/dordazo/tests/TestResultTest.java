package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.classroom.Test.DetailExamResultActivity;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.dordazo.classroom.Test.ShareResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** A given test's result hub, from the online test list. */
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

    @Test
    public void studentSeesResultSolutionsAndSectionMarks() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.tapTest(home, "Decimals quiz");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        // One of two right (2 of 4 marks) against a section cut-off of 4: failed, rank 1 of 1.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        assertTrue(TestsDriver.shows(hub, "Your Rank 1 Out of 1"));
        assertTrue(TestsDriver.shows(hub, "00:04:10"));
        // The test's name, on its bar, can be read.
        TextView title = hub.findViewById(R.id.tvToolbar);
        assertEquals("Decimals quiz", title.getText().toString());
        int bar = ((android.graphics.drawable.ColorDrawable) hub.findViewById(R.id.toolbar).getBackground()).getColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) > 4.5);
        // So can its info icon beside the name.
        int info = ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) hub.findViewById(R.id.ivInfo)).getDrawable()).getColor().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(info, bar) > 3);

        AppDriver.click(hub, R.id.btnViewDetail);
        DetailExamResultActivity detail = AppDriver.followTo(DetailExamResultActivity.class, 10000);
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvCorrectNoLeader)).getText().toString());
        assertEquals("2Q", ((TextView) detail.findViewById(R.id.totalQuestionLeader)).getText().toString());
        assertTrue(TestsDriver.shows(detail, "Decimals"));
        assertTrue(TestsDriver.shows(detail, "Fail"));

        AppDriver.click(hub, R.id.btShareLeader);
        ShareResultActivity share = AppDriver.followTo(ShareResultActivity.class, 10000);
        assertTrue(share.getIntent().getStringExtra("text").startsWith("Hey, i just gave Decimals quiz test"));
        // Its picture opens, through an intent within the binder's 1 MB.
        android.os.Parcel sent = android.os.Parcel.obtain();
        share.getIntent().writeToParcel(sent, 0);
        assertTrue(sent.dataSize() < 1024 * 1024);
        assertTrue(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) share.findViewById(R.id.ivScreenShot)).getDrawable()).getBitmap() != null);

        // The solutions: the second answer (C) was wrong, B was right.
        AppDriver.click(hub, R.id.btSolutionLeader);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Q : 1")));
        AppDriver.click(hub, R.id.btNextSolution);
        assertEquals("Q : 2", ((TextView) hub.findViewById(R.id.tvQueNoSolution)).getText().toString());
        assertEquals("X", ((TextView) hub.findViewById(R.id.tvAnsThreeHeaderSolution)).getText().toString());
    }

    @Test
    public void creatorSeesWhoTookTheTest() {
        Activity home = TestsDriver.signIn("9000000002", "faculty123");
        TestsDriver.tapTest(home, "Decimals quiz");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Sara Student")));
        ListView attendees = hub.findViewById(R.id.lvLeaderboard);
        assertEquals(1, attendees.getAdapter().getCount());
    }

    /** Next tapped while the solutions are still on their way goes back to the result, and the app keeps running. */
    @Test
    public void nextTappedBeforeTheSolutionsArriveLeavesTheAppRunning() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.tapTest(home, "Decimals quiz");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        // The server holds its answer until the tap is made.
        synchronized (TestsDriver.server.store()) {
            AppDriver.click(hub, R.id.btSolutionLeader);
            AppDriver.click(hub, R.id.btNextSolution);
        }
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
    }

    /** The same on the older result hub of a class test. */
    @Test
    public void nextTappedBeforeTheSolutionsArriveOnTheOlderHubLeavesTheAppRunning() {
        Activity hub = openOlderHub();
        synchronized (TestsDriver.server.store()) {
            AppDriver.click(hub, R.id.btSolutionLeader);
            AppDriver.click(hub, R.id.btNextSolution);
        }
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
    }

    /** The older hub's share opens the picture of the result, through an intent within the binder's 1 MB. */
    @Test
    public void olderHubSharesItsPicture() {
        Activity hub = openOlderHub();
        AppDriver.click(hub, R.id.btShareLeader);
        ShareResultActivity share = AppDriver.followTo(ShareResultActivity.class, 10000);
        android.os.Parcel sent = android.os.Parcel.obtain();
        share.getIntent().writeToParcel(sent, 0);
        assertTrue(sent.dataSize() < 1024 * 1024);
        assertTrue(((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) share.findViewById(R.id.ivScreenShot)).getDrawable()).getBitmap() != null);
    }

    /** On the older hub, the user goes back from the solutions before the server answers that it has none: the app keeps running. */
    @Test
    public void backFromTheSolutionsBeforeTheyAreRefusedLeavesTheAppRunning() {
        Activity hub = openOlderHub();
        synchronized (TestsDriver.server.store()) {
            AppDriver.click(hub, R.id.btSolutionLeader);
            hub.onBackPressed();
            TestsDriver.server.store().remove("quiz_answers", "test_id", "400");
        }
        assertTrue(AppDriver.awaitReplies(10000));
    }

    /** The same on the result hub from the test list. */
    @Test
    public void backFromTheSolutionsBeforeTheyAreRefusedOnTheHubLeavesTheAppRunning() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        TestsDriver.tapTest(home, "Decimals quiz");
        FragmentHelperActivity hub = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        synchronized (TestsDriver.server.store()) {
            AppDriver.click(hub, R.id.btSolutionLeader);
            hub.onBackPressed();
            TestsDriver.server.store().remove("quiz_answers", "test_id", "400");
        }
        assertTrue(AppDriver.awaitReplies(10000));
    }

    /** The older result hub of class test 400, as the student who took it. */
    private static Activity openOlderHub() {
        TestsDriver.signIn("9000000003", "student123");
        com.mpt.storage.SharedPreferenceUtil.putValue("test_id", "400");
        com.mpt.storage.SharedPreferenceUtil.putValue("test_name", "Decimals quiz");
        com.mpt.storage.SharedPreferenceUtil.putValue("test_end_time", "2026-12-01 09:30:00");
        com.mpt.storage.SharedPreferenceUtil.save();
        Activity hub = AppDriver.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dordazo.classroom.Test.OldFragmentHelperActivity.class)
                .putExtra("identifier", 1));
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(hub, "Your Score : 2/4")));
        return hub;
    }
}
