package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsApplyLeaveActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.dordazo.facultyLeaveManagementNew.activity.HrmsOnBehalfOfCreateLeaveActivity;
import com.dordazo.facultyLeaveManagementNew.activity.NewFacultyHrmsApplyLeaveActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** Jobs 21-32: own HRMS leave (apply, edit, cancel, comments) and the approver's lists. */
@RunWith(RobolectricTestRunner.class)
public class StaffLeaveTest {

    private static final LocalDate DAY = LocalDate.now().plusDays(3);

    /** Applies for one day of Casual Leave through the form, pickers and confirmations. */
    private static void apply(Activity mine) {
        AppDriver.tapText(mine, "Apply For Leave");
        NewFacultyHrmsApplyLeaveActivity form = AppDriver.followTo(NewFacultyHrmsApplyLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        AppDriver.tapText(form, "Casual Leave");
        AppDriver.tapText(form, "Personal work");
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyFromDate, DAY);
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyToDate, DAY);
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.type(form, R.id.etLeaveReason, "Family function");
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
    }

    @Test
    public void facultyAppliesForLeaveAndSeesItInOwnList() {
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        apply(mine);
        // The result dialog leads back to the own list, which shows the pending leave.
        HrLeaveDriver.dialogWith(R.id.bt_close).findViewById(R.id.bt_close).performClick();
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102");
        assertEquals(DAY.toString(), Json.str(stored, "start_date"));
        assertEquals("81", Json.str(stored, "leave_group_id"));
        assertEquals("1.0", Json.str(stored, "days"));
        FacultyHrmsMyLeaveActivity list = AppDriver.followTo(FacultyHrmsMyLeaveActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.rvLeaveHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
    }

    /** Job 34: the own leave list's menu opens the classic apply form, which files the leave the same way. */
    @Test
    public void facultyAppliesThroughTheClassicForm() {
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        org.robolectric.Shadows.shadowOf(mine).clickMenuItem(R.id.menuOlderApplyLeave);
        FacultyHrmsApplyLeaveActivity form = AppDriver.followTo(FacultyHrmsApplyLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyFromDate, DAY);
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyToDate, DAY);
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.type(form, R.id.etLeaveReason, "Family function");
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        HrLeaveDriver.dialogWith(R.id.bt_close).findViewById(R.id.bt_close).performClick();
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102");
        assertEquals(DAY.toString(), Json.str(stored, "start_date"));
        assertEquals("81", Json.str(stored, "leave_group_id"));
        AppDriver.followTo(FacultyHrmsMyLeaveActivity.class, 10000);
    }

    @Test
    public void leaveOnDaysAlreadyAskedForIsRefused() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        apply(mine);
        android.widget.TextView msg = HrLeaveDriver.dialogWith(R.id.content).findViewById(R.id.content);
        assertEquals("You have already applied for leave on these dates.", msg.getText().toString());
        assertEquals(1, HrLeaveDriver.server.store().findAll("hrms_leaves", "institute_user_id", "102").size());
    }

    @Test
    public void facultyCancelsOwnPendingLeave() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        StudentLeaveDriver.inRow(rows, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Cancel");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
    }

    @Test
    public void facultyMovesAPendingLeaveToAnotherDay() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        StudentLeaveDriver.inRow(rows, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Edit");
        NewFacultyHrmsApplyLeaveActivity form = AppDriver.followTo(NewFacultyHrmsApplyLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        AppDriver.tapText(form, "Casual Leave");
        AppDriver.tapText(form, "Personal work");
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyFromDate, DAY.plusDays(1));
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyToDate, DAY.plusDays(1));
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> DAY.plusDays(1).toString().equals(
                Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "start_date"))));
        assertEquals(1, HrLeaveDriver.server.store().findAll("hrms_leaves", "institute_user_id", "102").size());
    }

    @Test
    public void facultyCommentsOnOwnLeave() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(mine, "Comments"));
        AppDriver.tapText(mine, "Comments");
        FacultyLeaveChatCommentListActivity thread = AppDriver.followTo(FacultyLeaveChatCommentListActivity.class, 10000);
        AppDriver.type(thread, R.id.edtChat, "Will share the hand-over notes");
        AppDriver.click(thread, R.id.imgChat);
        // Posted without SMS.
        android.app.Dialog sheet = HrLeaveDriver.dialogWith(R.id.btnCancel);
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        assertTrue(AppDriver.find(sheet.getWindow().getDecorView(), "Select All") != null
                && AppDriver.find(sheet.getWindow().getDecorView(), "Send SMS to me too") != null);
        HrLeaveDriver.tapInWindow("No");
        // The thread reloads from the server with the comment in it.
        RecyclerView comments = thread.findViewById(R.id.recyclerViewChatList);
        assertTrue(HrLeaveDriver.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1));
        String leaveId = Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "id");
        assertEquals("102", Json.str(HrLeaveDriver.server.store().find("hrms_leave_comments", "hrms_leave_id", leaveId), "institute_user_id"));
        assertTrue(HrLeaveDriver.shows(thread, "Will share the hand-over notes"));
    }

    /**
     * Job 27: the card's Approve and Reject; the remark dialog shows the institute's SMS balance;
     * each chosen recipient's SMS is taken from it.
     */
    @Test
    public void adminApprovesWithAnSmsToEachChosenRecipient() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        HrLeaveDriver.storeLeave("HL2", DAY.plusDays(1).toString(), DAY.plusDays(1).toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        AppDriver.tapText(board, "Approve");
        android.app.Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        assertEquals("500", ((android.widget.TextView) remark.findViewById(R.id.txtSmsAvailableValue)).getText().toString());
        RecyclerView recipients = remark.findViewById(R.id.rvSelectSendSMS);
        assertTrue(HrLeaveDriver.waitFor(() -> recipients.getAdapter().getItemCount() == 2));
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        HrLeaveDriver.tapInWindow("Select All");
        HrLeaveDriver.tapInWindow("Approve");
        HrLeaveDriver.confirm();
        // The list is newest first: HL2 is approved, then HL1 rejected without SMS.
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "is_approve") == 1));
        assertEquals("101", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "approved_by"));
        assertEquals(498, Json.num(HrLeaveDriver.server.store().institute("1"), "remaining_sms"));
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == 1) && AppDriver.awaitReplies(10000));
        AppDriver.tapText(board, "Reject");
        HrLeaveDriver.dialogWith(R.id.edtRemark);
        HrLeaveDriver.tapInWindow("Reject");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 2));
        assertEquals(498, Json.num(HrLeaveDriver.server.store().institute("1"), "remaining_sms"));

        // Job 31: the Processed tab, loaded with the board, shows the decisions once pulled; a
        // card's detail sheet leads to the leave's comments.
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertEquals(0, processed.getAdapter().getItemCount());
        HrLeaveDriver.pull(processed);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        AppDriver.tapText(board, DAY.plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        HrLeaveDriver.dialogWith(R.id.relativeGrid);
        HrLeaveDriver.tapInWindow("Comments");
        AppDriver.followTo(FacultyLeaveChatCommentListActivity.class, 10000);
    }

    @Test
    public void adminCancelsAPendingStaffLeaveWithARemark() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        HrLeaveDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        StudentLeaveDriver.inRow(list, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("CANCEL LEAVE");
        HrLeaveDriver.idle();
        android.app.Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        ((android.widget.TextView) remark.findViewById(R.id.edtRemark)).setText("Exams week");
        remark.findViewById(R.id.btnApprove).performClick();
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
        assertEquals("Exams week", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "remark"));
    }

    @Test
    public void adminAppliesForLeaveOnAStaffMembersBehalf() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        HrLeaveDriver.waitFor(() -> board.findViewById(R.id.fabAddOnBehalfOfLeave).getVisibility() == android.view.View.VISIBLE);
        AppDriver.tapText(board, "Apply on behalf of");
        HrmsOnBehalfOfCreateLeaveActivity form = AppDriver.followTo(HrmsOnBehalfOfCreateLeaveActivity.class, 10000);
        AppDriver.click(form, R.id.txtSelectOnbehalfOf);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Farhan Faculty"));
        AppDriver.tapText(form, "Farhan Faculty");
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Sick Leave"));
        AppDriver.tapText(form, "Sick Leave");
        AppDriver.click(form, R.id.txtSelectleavereasontype);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Personal work"));
        AppDriver.tapText(form, "Personal work");
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyFromDate, DAY);
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyToDate, DAY.plusDays(2));
        HrLeaveDriver.waitFor(() -> "3.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.type(form, R.id.etLeaveReason, "Hospital visit");
        // Three days of the two-day Sick Leave: after the leave alert and the confirmation the LWP popup asks;
        // its Cancel files nothing, its Yes files the leave.
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        HrLeaveDriver.confirm();
        HrLeaveDriver.dialogWith(R.id.txtlwpValue);
        HrLeaveDriver.tapInWindow("Cancel");
        assertTrue(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") == null);
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        HrLeaveDriver.confirm();
        HrLeaveDriver.dialogWith(R.id.txtlwpValue);
        HrLeaveDriver.tapInWindow("Yes");
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") != null));
        assertEquals(DAY.toString(), Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "start_date"));
    }

    @Test
    public void adminMovesAStaffMembersPendingLeave() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        HrLeaveDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AppDriver.tapText(board, "Edit");
        HrmsOnBehalfOfCreateLeaveActivity form = AppDriver.followTo(HrmsOnBehalfOfCreateLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave"));
        AppDriver.tapText(form, "Casual Leave");
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyFromDate, DAY.plusDays(2));
        HrLeaveDriver.pickDate(form, R.id.etLeaveApplyToDate, DAY.plusDays(2));
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> DAY.plusDays(2).toString().equals(
                Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "start_date"))));
    }

    @Test
    public void processedFilterShowsOnlyTheChosenStatus() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", 1);
        HrLeaveDriver.storeLeave("HL2", "2026-12-02", "2026-12-02", 2);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        org.robolectric.Shadows.shadowOf(board).clickMenuItem(R.id.bottomSheet);
        AppDriver.click(board, R.id.txtRejectedWise);
        AppDriver.click(board, R.id.txtBottomSheetApply);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
    }

    @Test
    public void adminRejectsAnApprovedLeaveAfterAll() {
        assertTrue(processedLeaveAction(1, R.id.txtOption1, 2));
    }

    /** Job 33's server call: the processed popup's Cancel Leave (its label is what the dialog matches) cancels a rejected leave. */
    @Test
    public void adminCancelsARejectedLeave() {
        assertTrue(processedLeaveAction(2, R.id.txtOption2, 3));
    }

    /** Job 33: the processed popup's Delete, once confirmed, cancels the leave for good. */
    @Test
    public void adminDeletesAProcessedLeave() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", 1);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
        StudentLeaveDriver.inRow(processed, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Delete");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 0));
    }

    /** The admin picks a processed leave's popup option and confirms it; true once the leave's status is the expected one. */
    private static boolean processedLeaveAction(int storedStatus, int option, int expectedStatus) {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", storedStatus);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
        StudentLeaveDriver.inRow(processed, 0, R.id.textViewOptions).performClick();
        StudentLeaveDriver.inPopup(option).performClick();
        android.app.Dialog confirm = HrLeaveDriver.dialogWith(R.id.txtButtonAction);
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        assertTrue(AppDriver.find(confirm.getWindow().getDecorView(), "Select All") != null);
        confirm.findViewById(R.id.txtButtonAction).performClick();
        HrLeaveDriver.idle();
        return HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == expectedStatus);
    }

    /** The staff leave board answers the admin only, so faculty's rights do not give its tile. */
    @Test
    public void facultyIsNotGivenTheStaffLeaveTile() {
        Activity home = HrLeaveDriver.signInFaculty();
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(home, "My Leave")));
        assertTrue(!HrLeaveDriver.shows(home, "Staff Leave"));
    }
}
