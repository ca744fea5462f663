/*
 * Robolectric tests of the faculty leave board as the admin sees it, run against the stub server's
 * hrms_leaves collection. Each test seeds leaves through board(seed), which signs in, seeds, opens
 * the staff leave board and follows its menu to the older board. Outcomes are read back from each
 * stored leave's is_approve value, where the tests expect 0 pending, 1 approved, 2 rejected and 3
 * cancelled. The pending tab's list is rvLeavePendingList; the processed tab, on pager page 1,
 * lists into rvFilterList.
 */
package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.dordazo.leaveManagmentModule.activity.FacultyLeaveManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/**
 * The admin opens the older faculty leave board from the staff leave board's menu,
 * decides pending leave and changes or deletes processed leave.
 */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveBoardTest {

    /**
     * ISO yyyy-MM-dd text, used as both start and end date, so each seeded leave is one day long,
     * matching the "1.0" days that storeLeave stores.
     */
    private static final String DAY = LocalDate.now().plusDays(3).toString();

    private static FacultyLeaveManagementActivity board(Runnable seed) {
        // signIn starts a fresh server and sets HrLeaveDriver.server, so the seed must run after
        // it; run first, storeLeave would write into the previous test's server, or hit a null
        // server in the first test.
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        seed.run();
        // The seed is in place before the tile opens, so the board's first load already returns
        // those leaves.
        FacultyHrmsLeaveManagementDashboardActivity hrms = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        // The older board has no tile of its own; it opens only from this menu item of the HRMS
        // dashboard.
        org.robolectric.Shadows.shadowOf(hrms).clickMenuItem(R.id.menuFacultyLeaveManagement);
        return AppDriver.followTo(FacultyLeaveManagementActivity.class, 10000);
    }

    private static RecyclerView processed(FacultyLeaveManagementActivity board, int rows) {
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        RecyclerView list = board.findViewById(R.id.rvFilterList);
        // This asserts rather than returns false, so a test fails here if the processed list never
        // reaches the expected count, e.g. 2 when one approved and one rejected leave are seeded.
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == rows));
        return list;
    }

    /** The processed tab's filter: 0 all, 1 approved, 2 rejected, 3 cancelled. */
    private static void filter(FacultyLeaveManagementActivity board, int item) {
        AppDriver.click(board, R.id.btnFilter);
        // The filter's choices come up as an AlertDialog, and clickOnItem picks the choice by its
        // index, as the filter's own comment lists them.
        org.robolectric.Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    private static int state(String randomNo) {
        return Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", randomNo), "is_approve");
    }

    /** The pending card of each applicant; one is approved with a remark, the other rejected. */
    @Test
    public void adminApprovesAndRejectsPendingFacultyLeave() {
        FacultyLeaveManagementActivity board = board(() -> {
            HrLeaveDriver.storeLeave("HL1", DAY, DAY, 0);
            HrLeaveDriver.storeLeave("HL2", DAY, DAY, 0);
        });
        RecyclerView pending = board.findViewById(R.id.rvLeavePendingList);
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getAdapter().getItemCount() == 2));
        assertTrue(HrLeaveDriver.shows(board, "Farhan Faculty"));
        AppDriver.tapText(board, "Approve");
        Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        ((TextView) remark.findViewById(R.id.edtRemark)).setText("Approved: enjoy");
        // Ticks the dialog's "Send SMS" option before the approval is sent, so the decision goes
        // through with the SMS choice on.
        AppDriver.find(remark.getWindow().getDecorView(), "Send SMS").performClick();
        // The rejection at the next decision uses the same btnApprove id, so one remark dialog
        // layout confirms both decisions.
        remark.findViewById(R.id.btnApprove).performClick();
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getAdapter().getItemCount() == 1));
        // The approval's reloads are answered before the next decision.
        assertTrue(AppDriver.awaitReplies(10000));
        AppDriver.tapText(board, "Reject");
        // No remark is typed for the rejection; only HL2's remark is checked.
        HrLeaveDriver.dialogWith(R.id.edtRemark).findViewById(R.id.btnApprove).performClick();
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getAdapter().getItemCount() == 0));
        // The list is newest first: HL2 was approved, HL1 rejected.
        assertEquals(1, state("HL2"));
        assertEquals("Approved: enjoy", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "remark"));
        assertEquals(2, state("HL1"));
    }

    /** The processed tab lists every decided leave; the filter keeps the rejected one. */
    @Test
    public void processedFacultyLeaveIsFilteredByStatus() {
        FacultyLeaveManagementActivity board = board(() -> {
            HrLeaveDriver.storeLeave("HL1", DAY, DAY, 1);
            HrLeaveDriver.storeLeave("HL2", DAY, DAY, 2);
        });
        RecyclerView list = processed(board, 2);
        // Index 2 keeps rejected leaves only, so the two seeded rows drop to HL2's single row.
        filter(board, 2);
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(HrLeaveDriver.shows(board, "Rejected"));
    }

    /** An approved leave is rejected after all from its processed card. */
    @Test
    public void adminRejectsAnApprovedFacultyLeave() {
        FacultyLeaveManagementActivity board = board(() -> HrLeaveDriver.storeLeave("HL1", DAY, DAY, 1));
        RecyclerView list = processed(board, 1);
        AppDriver.tapText(board, "Options");
        HrLeaveDriver.tapInWindow("Reject");
        // Changing a processed leave opens a different dialog from the pending one; it is found by
        // its txtButtonAction button rather than edtRemark.
        Dialog sms = HrLeaveDriver.dialogWith(R.id.txtButtonAction);
        AppDriver.find(sms.getWindow().getDecorView(), "Send SMS").performClick();
        sms.findViewById(R.id.txtButtonAction).performClick();
        assertTrue(HrLeaveDriver.waitFor(() -> state("HL1") == 2));
    }

    /** After a filter, a rejected leave is approved; the reloaded list keeps one row a leave. */
    @Test
    public void adminApprovesARejectedFacultyLeaveAfterFiltering() {
        FacultyLeaveManagementActivity board = board(() -> HrLeaveDriver.storeLeave("HL1", DAY, DAY, 2));
        RecyclerView list = processed(board, 1);
        filter(board, 0);
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        AppDriver.tapText(board, "Options");
        HrLeaveDriver.tapInWindow("Approve");
        HrLeaveDriver.dialogWith(R.id.txtButtonAction).findViewById(R.id.txtButtonAction).performClick();
        assertTrue(HrLeaveDriver.waitFor(() -> state("HL1") == 1));
        // idleUntil returns false when the count never differs from 1 within 3000 ms. If the
        // reload after the approval added a second row, the count would reach 2, idleUntil would
        // return true and the assertion would fail.
        assertTrue(!AppDriver.idleUntil(() -> list.getAdapter().getItemCount() != 1, 3000));
    }

    /** A processed leave is deleted (cancelled for good) from its card; the reloaded list, filtered or not, keeps one row a leave. */
    @Test
    public void adminDeletesAProcessedFacultyLeave() {
        FacultyLeaveManagementActivity board = board(() -> {
            HrLeaveDriver.storeLeave("HL1", DAY, DAY, 2);
            HrLeaveDriver.storeLeave("HL2", DAY, DAY, 1);
        });
        RecyclerView list = processed(board, 2);
        filter(board, 0);
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == 2));
        AppDriver.tapText(board, "Options");
        HrLeaveDriver.tapInWindow("Delete");
        HrLeaveDriver.confirm();
        // With HL2 approved and HL1 rejected, Delete on the first card's options turns HL2 into
        // state 3, cancelled.
        assertTrue(HrLeaveDriver.waitFor(() -> state("HL2") == 3));
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(board, "Cancelled")));
        // Deleting changes the leave's state without removing its row, so both leaves are still
        // listed.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
