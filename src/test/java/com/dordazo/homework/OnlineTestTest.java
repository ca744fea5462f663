/*
 * Drives the online test list for a student and a faculty member, checking which tests are listed,
 * how the class and name filters combine, and how a test is started. The start test follows a list
 * click into a summary popup, whose start button loads the questions into shared preferences,
 * records the appearance on the server and launches the quiz activity. The filter test narrows the
 * list by one class and then searches by name within that narrowed list.
 */
package com.dordazo.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.dordazo.testAndPaperModule.activity.TestListActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;

/** The new online test list: the tests of the user's classes, filtered and started. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTestTest {

    @Test
    public void studentStartsATestOfTheirClass() throws Exception {
        // The student's list must include a test of their own class and leave out a test of
        // another class.
        Activity home = HomeworkDriver.signIn("9000000003", "student123");
        TestListActivity list = HomeworkDriver.openTile(home, R.drawable.ic_stopwatch_tool, TestListActivity.class);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(list, "Fractions quiz")));
        assertFalse(HomeworkDriver.shows(list, "Motion quiz"));

        ListView rows = list.findViewById(R.id.lvTestListDashboard);
        // performItemClick goes through the list's item-click listener as a tap would; the popup
        // it opens is read straight away, so it opens synchronously.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Dialog popup = ShadowDialog.getLatestDialog();
        // One cell in the section summary grid means the test has one section.
        assertEquals(1, ((GridView) popup.findViewById(R.id.cgvSectionSummury)).getAdapter().getCount());
        popup.findViewById(R.id.btStatPop).performClick();
        // The questions are loaded for the quiz screen, which opens on them.
        Intent[] started = new Intent[1];
        assertTrue(HomeworkDriver.waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null));
        assertEquals(RightDrawerForQuizOptionActivity.class.getName(), started[0].getComponent().getClassName());
        // The questions are saved in shared preferences under "test_questions" as a JSON array,
        // and one question is expected.
        assertEquals(1, new JSONArray(SharedPreferenceUtil.getString("test_questions", "")).length());
        // The server keeps an appearance record for user 103 once the test starts.
        assertNotNull(HomeworkDriver.server.store().find("quiz_appeared", "institute_user_id", "103"));
    }

    @Test
    public void facultyFiltersTestsByClassAndName() {
        Activity home = HomeworkDriver.signIn("9000000002", "faculty123");
        TestListActivity list = HomeworkDriver.openTile(home, R.drawable.ic_stopwatch_tool, TestListActivity.class);
        // Faculty sees the tests of all their classes before any filter.
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(list, "Fractions quiz") && HomeworkDriver.shows(list, "Motion quiz")));

        AppDriver.click(list, R.id.iv_search_icon);
        // The search icon reveals the filter area, and the toggle opens its class list.
        AppDriver.click(list, R.id.btToggleClassList);
        // getChildAt counts laid-out children, so index 1 is the second visible checkbox and must
        // be the class named below.
        CheckBox secondClass = (CheckBox) ((RecyclerView) list.findViewById(R.id.rvSelectClassList)).getChildAt(1);
        assertEquals("Std 9 - A", secondClass.getText().toString());
        secondClass.performClick();
        AppDriver.click(list, R.id.btnSelectClass);
        // Applying the class selection hides the other class's test and keeps this one.
        assertTrue(HomeworkDriver.waitFor(() -> !HomeworkDriver.shows(list, "Fractions quiz") && HomeworkDriver.shows(list, "Motion quiz")));

        // The name search works within the class filter: "fra" would match the hidden test, so an
        // empty result shows that the two filters are combined.
        AppDriver.type(list, R.id.et_search, "fra");
        assertTrue(HomeworkDriver.shows(list, list.getString(R.string.noDataFound)));
    }
}
