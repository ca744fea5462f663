/*
 * Robolectric tests of which dashboard tiles each role gets, read from the visible texts after
 * sign-in. DashDriver.signIn takes a mobile, a password and, for a parent, the child to pick, with
 * null for the others. One test switches off a set of rights flags in the store before signing in,
 * so the dashboard is built from the changed rights.
 */
package com.dordazo.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppDriver;

/** Which tiles a user sees: by the rights' flags and by the role. */
@RunWith(RobolectricTestRunner.class)
public class TileRulesTest {

    @Before
    public void setUp() {
        // The last test edits the rights in the store, and each test begins from freshServer.
        DashDriver.freshServer();
    }

    @Test
    public void adminManagesStudentLeaveAndHasNoOwnTimeline() {
        // The admin gets the management tile and neither of the student's own tiles.
        List<String> admin = AppDriver.visibleTexts(DashDriver.signIn("9000000001", "admin123", null));
        assertTrue(admin.contains("Student Leave"));
        assertFalse(admin.contains("Remarks Timeline"));
        assertFalse(admin.contains("My Leave"));
    }

    @Test
    public void studentSeesOwnLeaveAndTimelineButNoLeaveManagement() {
        List<String> student = AppDriver.visibleTexts(DashDriver.signIn("9000000003", "student123", null));
        assertTrue(student.contains("My Leave"));
        assertTrue(student.contains("Remarks Timeline"));
        assertFalse(student.contains("Student Leave"));
    }

    @Test
    public void parentSeesTheChildsLeave() {
        // The third argument picks the child whose dashboard the parent sees.
        List<String> parent = AppDriver.visibleTexts(DashDriver.signIn("9000000004", "parent123", "Sara Student"));
        assertTrue(parent.contains("My Child's Leave"));
        assertFalse(parent.contains("Student Leave"));
    }

    @Test
    public void aStudentSeesTheTilesOfTheStudentsRightsOnly() {
        List<String> student = AppDriver.visibleTexts(DashDriver.signIn("9000000003", "student123", null));
        // Student Fee and Lesson Planner are in the student's rights; the three false ones are
        // admin tiles.
        assertTrue(student.contains("Student Fee"));
        assertTrue(student.contains("Lesson Planner"));
        assertFalse(student.contains("Add users"));
        assertFalse(student.contains("Take Fees"));
        assertFalse(student.contains("Expense Management"));
    }

    @Test
    public void aSectionWithoutEnabledTilesIsLeftOut() {
        com.google.gson.JsonObject common = DashDriver.server.store().object("rights").getAsJsonObject("common");
        for (String flag : new String[]{"flag_fill_attendance", "flag_my_attendance", "flag_my_results", "flag_progress_report",
                "fee_reports", "flag_attendance_machine_report", "flag_user_profile"}) {
            // A flag set to 0 hides its tile; these seven are set before sign-in so the dashboard
            // reads them.
            common.addProperty(flag, 0);
        }
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        List<String> texts = AppDriver.visibleTexts(home);
        // Modules still has enabled tiles and stays, while Analysis loses all of its tiles and
        // disappears.
        assertTrue(texts.contains("Modules"));
        assertFalse(texts.toString(), texts.contains("Analysis"));
        assertFalse(texts.contains("Attendance History"));
    }
}
