/*
 * Drives the app's HRMS leave screens under Robolectric against the stub server held by
 * HrLeaveDriver.server. It covers two sides: a staff member's own leave, and the admin's leave
 * board. The own-leave tests apply through the new and classic forms, attach files, edit, cancel
 * and comment. The board tests approve, reject, cancel, file on a staff member's behalf and act on
 * processed leaves. Each test signs in, seeds rows with HrLeaveDriver.storeLeave, opens a home
 * tile, taps through the screens, then checks the stored rows through store().find/findAll.
 * Private helpers (fill, submit, commentsOfOwnLeave, processedTab, processedLeaveAction,
 * editFromTheCard) share the repeated navigation. The tests read is_approve as 1 after an
 * approval, 2 after a rejection and 3 after a cancel or delete.
 */
package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/** Own HRMS leave (apply, edit, cancel, comments) and the approver's lists. */
@RunWith(RobolectricTestRunner.class)
public class StaffLeaveTest {

    /**
     * Three days after the run date, computed once when the class loads; being relative to today
     * it is always in the future. Seeded leaves and picked dates both use it, so a seeded leave
     * and a form's dates fall on the same day, which the duplicate-day test depends on.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(3);

    /** Applies for one day of Casual Leave through the form, pickers and confirmations. */
    private static void apply(Activity mine) {
        // Filing with no attachment: fill, then submit straight away;
        // leaveOnDaysAlreadyAskedForIsRefused relies on this path to hit the duplicate check.
        submit(fill(mine));
    }

    /** Fills the apply form for one day of Casual Leave. */
    private static NewFacultyHrmsApplyLeaveActivity fill(Activity mine) {
        // The own list's "Apply For Leave" opens the new form; followTo waits up to 10000 ms for
        // that activity to start.
        AppDriver.tapText(mine, "Apply For Leave");
        NewFacultyHrmsApplyLeaveActivity form = AppDriver.followTo(NewFacultyHrmsApplyLeaveActivity.class, 10000);
        // Waits for the form's startup replies, so the spinners that choose reads from are filled;
        // without this the group and reason options may not exist yet.
        AppDriver.awaitReplies(10000);
        HrLeaveDriver.choose(form, "Select Leave Group", "Casual Leave");
        HrLeaveDriver.choose(form, "Select Reason", "Personal work");
        // From and To are both DAY, so the inclusive span is one day, which is why the next wait
        // expects "1.0".
        HrLeaveDriver.pickDate(form, "From date", DAY);
        HrLeaveDriver.pickDate(form, "To date", DAY);
        // The form fills the day count itself once both dates are set; waiting for it keeps the
        // typed reason and a later Submit from racing the calculation.
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        HrLeaveDriver.type(form, "Write the reason", "Family function");
        // The form comes back unsubmitted, so a caller can attach a photo or scan before calling
        // submit.
        return form;
    }

    private static void submit(Activity form) {
        // Submit raises a confirmation dialog and HrLeaveDriver.confirm accepts it; only then does
        // the form send the leave.
        AppDriver.tapText(form, "Submit");
        HrLeaveDriver.confirm();
    }

    @Test
    public void facultyAppliesForLeaveAndSeesItInOwnList() throws Exception {
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        // fill stops before submitting, leaving room to attach the photo before the leave is sent.
        NewFacultyHrmsApplyLeaveActivity form = fill(mine);
        // "Take Photo" starts the camera; the photo it takes is attached and sent with the leave.
        HrLeaveDriver.tapIcon("Attach image");
        HrLeaveDriver.tapRow("Take Photo");
        // The app starts a chooser for a result; the camera request travels wrapped inside it as
        // EXTRA_INTENT, so the test unwraps it to check and answer it.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        android.content.Intent camera = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a JPEG into the content URI the app passed as EXTRA_OUTPUT, as a camera app
        // would; the try block closes the stream so the bytes are complete before the result
        // arrives.
        try (java.io.OutputStream out = form.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            AppDriver.jpeg(out, 0xFF2E7D32);
        }
        // The result is answered on the chooser intent with RESULT_OK and no data, so the app has
        // to read the photo from the URI it handed out rather than from the reply.
        org.robolectric.Shadows.shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, null);
        String shot = String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtSelectedFileName)).getText());
        // The shown file name must end in "_leave.jpg"; the same name is matched later against the
        // stored attachment path.
        assertTrue(shot.endsWith("_leave.jpg") && HrLeaveDriver.shows(form, shot));
        submit(form);
        // The result dialog leads back to the own list, which shows the pending leave.
        HrLeaveDriver.dialogWith(R.id.bt_close);
        HrLeaveDriver.tapInWindow("Close");
        // 102 is the signed-in faculty's institute_user_id in this store; the row found is the one
        // just filed.
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102");
        assertEquals(DAY.toString(), Json.str(stored, "start_date"));
        // Picking "Casual Leave" is expected to be filed as group id 81 on the stub server.
        assertEquals("81", Json.str(stored, "leave_group_id"));
        assertEquals("1.0", Json.str(stored, "days"));
        // Only the suffix is checked: the server keeps the attachment under a path of its own,
        // ending in the shown name.
        assertTrue(Json.str(stored, "attachment").endsWith("/" + shot));
        FacultyHrmsMyLeaveActivity list = AppDriver.followTo(FacultyHrmsMyLeaveActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.rvLeaveHistoryList);
        // The own list reloads after Close and lists the one pending leave.
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
    }

    /** The own leave list's menu opens the classic apply form, which files the leave the same way. */
    @Test
    public void facultyAppliesThroughTheClassicForm() {
        // Classic apply form, reached from the own list's menu; it must store the same start date
        // and group as the new form.
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        org.robolectric.Shadows.shadowOf(mine).clickMenuItem(R.id.menuOlderApplyLeave);
        FacultyHrmsApplyLeaveActivity form = AppDriver.followTo(FacultyHrmsApplyLeaveActivity.class, 10000);
        // No choose calls: the classic form already shows Casual Leave and Personal work once
        // loaded, and the wait covers that load before dates are picked.
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        HrLeaveDriver.pickDate(form, "From date", DAY);
        HrLeaveDriver.pickDate(form, "To date", DAY);
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        HrLeaveDriver.type(form, "Write the reason", "Family function");
        AppDriver.tapText(form, "Submit");
        HrLeaveDriver.confirm();
        HrLeaveDriver.dialogWith(R.id.bt_close);
        HrLeaveDriver.tapInWindow("Close");
        // Same checks as the new form: the row's start date is DAY and its group is 81.
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102");
        assertEquals(DAY.toString(), Json.str(stored, "start_date"));
        assertEquals("81", Json.str(stored, "leave_group_id"));
        // After Close the app must come back to the own leave list.
        AppDriver.followTo(FacultyHrmsMyLeaveActivity.class, 10000);
    }

    /** A reason picked from the classic form's reason list, not the spinner's, is the one filed. */
    @Test
    public void classicFormFilesTheReasonPickedFromItsList() {
        // Choosing from the classic form's reason list must change what is filed, not just what is
        // shown.
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        org.robolectric.Shadows.shadowOf(mine).clickMenuItem(R.id.menuOlderApplyLeave);
        FacultyHrmsApplyLeaveActivity form = AppDriver.followTo(FacultyHrmsApplyLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        // Choosing "Illness" replaces the preselected "Personal work"; the stored reason id must
        // follow this choice.
        HrLeaveDriver.choose(form, "Select Reason", "Illness");
        HrLeaveDriver.pickDate(form, "From date", DAY);
        HrLeaveDriver.pickDate(form, "To date", DAY);
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        HrLeaveDriver.type(form, "Write the reason", "Fever");
        AppDriver.tapText(form, "Submit");
        HrLeaveDriver.confirm();
        // The wait covers the request; the next line then reads the row again to check the reason.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") != null));
        // Illness is expected to be filed as reason id 92.
        assertEquals("92", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "leave_reason_id"));
    }

    /** The classic form opened on a stored leave files it again with its own group and reason when neither is touched. */
    @Test
    public void classicFormEditKeepsTheStoredGroupAndReason() {
        // Classic-form edit with nothing touched: the group and reason stored on the leave must
        // survive the save.
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        // The seeded row is moved to group 82 and reason 92, away from the classic form's
        // defaults, so a save that fell back to the defaults would be caught.
        HrLeaveDriver.server.store().update("hrms_leaves", "random_no", "HL1", Json.obj("leave_group_id", "82", "leave_reason_id", "92"));
        // The bean handed to the form mirrors the stored row; its id is copied from the store so
        // the edit targets HL1 and not a new leave.
        JsonObject leave = Json.obj("id", Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "id"), "start_date", DAY.toString(),
                "end_date", DAY.toString(), "days", 1.0, "leave_group_id", 82, "leave_reason_id", 92, "leave_reason", "Family function", "attachment", "");
        // The form is launched directly with the leave in FACULTY_EDIT_LEAVE_DATA, parsed by Gson
        // into the list model's AllLeaveBean, which the form reads to open in edit mode.
        FacultyHrmsApplyLeaveActivity form = (FacultyHrmsApplyLeaveActivity) AppDriver.launch(new android.content.Intent(home, FacultyHrmsApplyLeaveActivity.class)
                .putExtra("FACULTY_EDIT_LEAVE_DATA", new com.google.gson.Gson().fromJson(leave, com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean.class)));
        // Sick Leave and Illness are the names shown for ids 82 and 92; waiting for them shows the
        // stored choices were applied before EDIT is tapped.
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Sick Leave") && HrLeaveDriver.shows(form, "Illness"));
        // Nothing is changed before saving; the test then checks the success toast and that both
        // stored ids are still 82 and 92.
        AppDriver.tapText(form, "EDIT");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> "Leave updated successfully.".equals(HrLeaveDriver.toast())));
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1");
        assertEquals("82", Json.str(stored, "leave_group_id"));
        assertEquals("92", Json.str(stored, "leave_reason_id"));
    }

    @Test
    public void leaveOnDaysAlreadyAskedForIsRefused() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        // apply picks DAY for both dates, clashing exactly with the seeded leave.
        apply(mine);
        // The refusal arrives in a dialog whose message view has the id content.
        android.widget.TextView msg = HrLeaveDriver.dialogWith(R.id.content).findViewById(R.id.content);
        assertEquals("You have already applied for leave on these dates.", msg.getText().toString());
        // Still a single row for this user: the refused request stored nothing.
        assertEquals(1, HrLeaveDriver.server.store().findAll("hrms_leaves", "institute_user_id", "102").size());
    }

    @Test
    public void facultyCancelsOwnPendingLeave() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Opens the options popup on the first and only card; StudentLeaveDriver.inRow finds the
        // view inside that row.
        StudentLeaveDriver.inRow(rows, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Cancel");
        HrLeaveDriver.confirm();
        // 3 is the status these tests read as cancelled.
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
        AppDriver.awaitReplies(10000);
        // The group is chosen again in the edit form before the dates are changed.
        HrLeaveDriver.choose(form, "Select Leave Group", "Casual Leave");
        // DAY plus one for both ends, so the count is again one day.
        HrLeaveDriver.pickDate(form, "From date", DAY.plusDays(1));
        HrLeaveDriver.pickDate(form, "To date", DAY.plusDays(1));
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.tapText(form, "EDIT");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> DAY.plusDays(1).toString().equals(
                Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "start_date"))));
        // One row only: the edit updated HL1 in place instead of filing a second leave.
        assertEquals(1, HrLeaveDriver.server.store().findAll("hrms_leaves", "institute_user_id", "102").size());
    }

    /** An attached image that can't be re-encoded (a TIFF scan) goes with the leave as it is. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the scan is really decoded
    public void facultyAttachesAScanThatCannotBeCompressed() throws Exception {
        Activity home = HrLeaveDriver.signInFaculty();
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        NewFacultyHrmsApplyLeaveActivity form = fill(mine);
        // attachUncompressibleScan attaches the scan to the already filled form before it is
        // submitted.
        HrLeaveDriver.attachUncompressibleScan(form);
        submit(form);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") != null));
        // The stored attachment keeps the scan's own name and .tif extension.
        assertTrue(Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "attachment").endsWith("/scan.tif"));
    }

    /** A pull after the last leave is gone from the server empties the own list. */
    @Test
    public void pulledOwnListDropsALeaveNoLongerKept() {
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // Removed straight from the store behind the app's back; the list still shows the old row
        // until it is pulled.
        HrLeaveDriver.server.store().remove("hrms_leaves", "random_no", "HL1");
        HrLeaveDriver.pull(rows);
        // awaitReplies returns true once outstanding replies are in, so the count below is read
        // after the reload and not before.
        assertTrue(AppDriver.awaitReplies(10000));
        assertEquals(0, rows.getAdapter().getItemCount());
        // An empty reply must also switch the list to its "No leave applied yet" message.
        assertTrue(HrLeaveDriver.shows(mine, "No leave applied yet"));
    }

    /** The faculty member opens the comment thread of her one stored leave. */
    private static FacultyLeaveChatCommentListActivity commentsOfOwnLeave() {
        // Shared by both comment tests, so each one starts with exactly one stored leave (HL1) and
        // a fresh thread.
        Activity home = HrLeaveDriver.signInFaculty();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave_faculty, FacultyHrmsMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A row existing does not mean its Comments label is on screen yet; tapText needs the
        // label, so the wait covers it as well.
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(mine, "Comments"));
        AppDriver.tapText(mine, "Comments");
        return AppDriver.followTo(FacultyLeaveChatCommentListActivity.class, 10000);
    }

    @Test
    public void facultyCommentsOnOwnLeave() {
        FacultyLeaveChatCommentListActivity thread = commentsOfOwnLeave();
        AppDriver.type(thread, R.id.edtChat, "Will share the hand-over notes");
        AppDriver.click(thread, R.id.imgChat);
        // Posted without SMS.
        android.app.Dialog sheet = HrLeaveDriver.dialogWith(R.id.btnCancel);
        // Opening the recipient list shows the "Select All" and "Send SMS to me too" options
        // checked below.
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        assertTrue(AppDriver.find(sheet.getWindow().getDecorView(), "Select All") != null
                && AppDriver.find(sheet.getWindow().getDecorView(), "Send SMS to me too") != null);
        // "No" posts the comment without SMS.
        HrLeaveDriver.tapInWindow("No");
        // The thread reloads from the server with the comment in it.
        RecyclerView comments = thread.findViewById(R.id.recyclerViewChatList);
        // The adapter may be absent until the first reload, hence the null check before counting.
        assertTrue(HrLeaveDriver.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1));
        // The comment row links to the leave through its numeric id, so the leave's id is read
        // from the store first.
        String leaveId = Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "id");
        // The comment is stored under the poster's institute_user_id, 102.
        assertEquals("102", Json.str(HrLeaveDriver.server.store().find("hrms_leave_comments", "hrms_leave_id", leaveId), "institute_user_id"));
        assertTrue(HrLeaveDriver.shows(thread, "Will share the hand-over notes"));
    }

    /** Each comment's SMS goes to the recipients picked for it, not also to those of the comment before. */
    @Test
    public void aSecondCommentTextsOnlyItsOwnRecipients() {
        // Two comments in turn, each with one recipient picked by name, to show a pick does not
        // carry over from one comment to the next.
        FacultyLeaveChatCommentListActivity thread = commentsOfOwnLeave();
        RecyclerView comments = thread.findViewById(R.id.recyclerViewChatList);
        String[][] posts = {{"Anita Admin", "Hand-over notes are on the desk"}, {"Farhan Faculty", "Back on Monday"}};
        for (int i = 0; i < posts.length; i++) {
            AppDriver.type(thread, R.id.edtChat, posts[i][1]);
            AppDriver.click(thread, R.id.imgChat);
            android.app.Dialog sheet = HrLeaveDriver.dialogWith(R.id.btnYes);
            RecyclerView users = sheet.findViewById(R.id.rvSelectSendSMS);
            // Each sheet lists two recipients, the admin and the faculty member, before a name is
            // picked.
            assertTrue(HrLeaveDriver.waitFor(() -> users.getAdapter().getItemCount() == 2));
            HrLeaveDriver.tapInWindow("Select Send SMS To");
            AppDriver.find(sheet.getWindow().getDecorView(), posts[i][0]).performClick();
            HrLeaveDriver.tapInWindow("Yes");
            // posted is a fresh effectively-final copy of i + 1, which the lambda needs; after the
            // first pass the thread must hold 1 comment, after the second 2.
            int posted = i + 1;
            assertTrue(HrLeaveDriver.waitFor(() -> comments.getAdapter().getItemCount() == posted));
        }
        String leaveId = Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "id");
        // findAll returns the comments in stored order, so index 0 is the first post and index 1
        // the second.
        java.util.List<JsonObject> stored = HrLeaveDriver.server.store().findAll("hrms_leave_comments", "hrms_leave_id", leaveId);
        // The first post picked the admin, stored as 101, and the second the faculty member, 102.
        // Had the first pick carried over, the second comment's sms_to would hold both ids.
        assertEquals("101", Json.str(stored.get(0), "sms_to"));
        assertEquals("102", Json.str(stored.get(1), "sms_to"));
    }

    /**
     * The card's Approve and Reject; the remark dialog shows the institute's SMS balance;
     * each chosen recipient's SMS is taken from it.
     */
    @Test
    public void adminApprovesWithAnSmsToEachChosenRecipient() {
        // Admin board with two pending leaves: approve one with SMS to every recipient, reject the
        // other without, then check the Processed tab and the detail sheet.
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        // HL2 is a day later than HL1, and the test takes the board's first card to be HL2.
        HrLeaveDriver.storeLeave("HL2", DAY.plusDays(1).toString(), DAY.plusDays(1).toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // tapText takes the first "Approve" on the board, which belongs to HL2's card.
        AppDriver.tapText(board, "Approve");
        android.app.Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        // The remark dialog shows the institute's SMS balance as stored on the stub server, 500.
        assertEquals("500", ((android.widget.TextView) remark.findViewById(R.id.txtSmsAvailableValue)).getText().toString());
        RecyclerView recipients = remark.findViewById(R.id.rvSelectSendSMS);
        assertTrue(HrLeaveDriver.waitFor(() -> recipients.getAdapter().getItemCount() == 2));
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        // Select All picks both listed recipients, so two SMS are sent with the approval.
        HrLeaveDriver.tapInWindow("Select All");
        HrLeaveDriver.tapInWindow("Approve");
        HrLeaveDriver.confirm();
        // The list is newest first: HL2 is approved, then HL1 rejected without SMS.
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "is_approve") == 1));
        // approved_by holds the deciding admin's id, 101.
        assertEquals("101", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "approved_by"));
        // 500 less one SMS for each of the two recipients gives 498.
        assertEquals(498, Json.num(HrLeaveDriver.server.store().institute("1"), "remaining_sms"));
        // The board drops the decided card; awaiting the replies too keeps the next tap from
        // landing on a list still reloading.
        assertTrue(HrLeaveDriver.waitFor(() -> list.getAdapter().getItemCount() == 1) && AppDriver.awaitReplies(10000));
        AppDriver.tapText(board, "Reject");
        // The remark is typed into the field labelled "Remark"; the rejection's sheet shows it
        // later.
        HrLeaveDriver.field(HrLeaveDriver.dialogWith(R.id.edtRemark).getWindow().getDecorView(), "Remark").setText("Not this week");
        HrLeaveDriver.tapInWindow("Reject");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 2));
        // Still 498: no recipient was picked for the rejection, so no SMS was charged.
        assertEquals(498, Json.num(HrLeaveDriver.server.store().institute("1"), "remaining_sms"));
        // The last pending leave decided, the Pending tab says there is none.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(board, "No pending leave")));

        // The Processed tab, loaded with the board, shows the decisions once pulled; a
        // card's detail sheet leads to the leave's comments.
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        // idle lets the Processed tab settle after the page switch before its list is read.
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        // The tab was loaded with the board, before either decision, so it stays empty until
        // pulled.
        assertEquals(0, processed.getAdapter().getItemCount());
        HrLeaveDriver.pull(processed);
        // After the pull both decided leaves are listed.
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        // The rejected leave's sheet names who rejected it, when, and why.
        AppDriver.tapText(board, DAY.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        android.app.Dialog sheet = HrLeaveDriver.dialogWith(R.id.relativeGrid);
        View sheetRoot = sheet.getWindow().getDecorView();
        assertTrue(AppDriver.find(sheetRoot, "Anita Admin") != null);
        // The sheet's decision line reads "on" followed by today's date in ISO form, the day the
        // rejection was made.
        assertTrue(AppDriver.find(sheetRoot, "on " + LocalDate.now()) != null);
        assertTrue(AppDriver.find(sheetRoot, "Not this week") != null);
        // The sheet must be closed before the other card can be tapped.
        HrLeaveDriver.tapIcon("Close");
        AppDriver.tapText(board, DAY.plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)));
        HrLeaveDriver.dialogWith(R.id.relativeGrid);
        // HL2's sheet has a Comments entry that opens the leave's comment thread.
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
        // "CANCEL LEAVE" opens a remark dialog rather than acting at once; idle lets it appear.
        HrLeaveDriver.tapInWindow("CANCEL LEAVE");
        HrLeaveDriver.idle();
        android.app.Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        ((android.widget.TextView) remark.findViewById(R.id.edtRemark)).setText("Exams week");
        // The remark dialog's confirming button, then the confirmation that follows it.
        remark.findViewById(R.id.btnApprove).performClick();
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
        // The remark is stored on the leave row itself, next to status 3.
        assertEquals("Exams week", Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "remark"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the attached photo's pixels are drawn
    public void adminAppliesForLeaveOnAStaffMembersBehalf() throws Exception {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        // The floating "Apply on behalf of" button is shown only once the board has loaded, so the
        // test waits for it.
        HrLeaveDriver.waitFor(() -> board.findViewById(R.id.fabAddOnBehalfOfLeave).getVisibility() == android.view.View.VISIBLE);
        AppDriver.tapText(board, "Apply on behalf of");
        HrmsOnBehalfOfCreateLeaveActivity form = AppDriver.followTo(HrmsOnBehalfOfCreateLeaveActivity.class, 10000);
        // Lets the form's startup requests answer before the empty Submit below.
        AppDriver.awaitReplies(10000);
        // Submit with no staff member picked: the form names what is missing.
        AppDriver.tapText(form, "Submit");
        assertEquals("Please Select On Behalf Of", HrLeaveDriver.toast());
        HrLeaveDriver.choose(form, "Select On Behalf Of", "Farhan Faculty");
        // Picking the staff member starts more requests; their replies must be in before the group
        // spinner is read.
        AppDriver.awaitReplies(10000);
        HrLeaveDriver.choose(form, "Select Leave Group", "Sick Leave");
        HrLeaveDriver.choose(form, "Select Reason", "Personal work");
        HrLeaveDriver.pickDate(form, "From date", DAY);
        // DAY to DAY plus two is three days counted inclusively, hence "3.0" in the count.
        HrLeaveDriver.pickDate(form, "To date", DAY.plusDays(2));
        HrLeaveDriver.waitFor(() -> "3.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        HrLeaveDriver.type(form, "Write the reason", "Hospital visit");
        // Three days of the two-day Sick Leave: after the leave alert and the confirmation the LWP popup asks;
        // its Cancel files nothing, its Yes files the leave.
        AppDriver.tapText(form, "Submit");
        // Two confirmations: the leave alert first, then the submit confirmation; only after both
        // does the LWP popup appear.
        HrLeaveDriver.confirm();
        HrLeaveDriver.confirm();
        // LWP popup: three days against a two-day Sick Leave balance.
        android.app.Dialog lwp = HrLeaveDriver.dialogWith(R.id.txtlwpValue);
        // The popup's message shows all its lines.
        android.widget.TextView message = lwp.findViewById(R.id.txtNameValue);
        assertTrue(message.getText().toString().endsWith("will be considered in LWP."));
        // getLineTop(lineCount) is the bottom of the last line; it must fit inside the view's
        // height less its top and bottom padding, so no line is cut off.
        assertTrue(message.getLayout().getLineTop(message.getLineCount()) <= message.getHeight() - message.getCompoundPaddingTop() - message.getCompoundPaddingBottom());
        HrLeaveDriver.tapInWindow("Cancel");
        // Cancel on the LWP popup must leave nothing stored for this staff member.
        assertTrue(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") == null);
        HrLeaveDriver.tapIcon("Attach document");
        java.io.File note = new java.io.File(form.getCacheDir(), "note.pdf");
        // A file with only a PDF header is enough here, since the test checks the attachment's
        // name, not its content.
        java.nio.file.Files.write(note.toPath(), "%PDF-1.4\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        // The file picker's reply is answered with KEY_SELECTED_DOCS holding the one path, as the
        // picker library returns it.
        org.robolectric.Shadows.shadowOf(form).receiveResult(org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_DOCS, new java.util.ArrayList<>(java.util.List.of(note.getPath()))));
        AppDriver.tapText(form, "Submit");
        HrLeaveDriver.confirm();
        HrLeaveDriver.confirm();
        // The same three steps as before, but this time Yes files the leave.
        HrLeaveDriver.dialogWith(R.id.txtlwpValue);
        HrLeaveDriver.tapInWindow("Yes");
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") != null));
        // The filed leave starts on DAY, as picked.
        assertEquals(DAY.toString(), Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "start_date"));
        // The pulled board's card opens a sheet with the attached document; an edit that sends no file keeps it.
        String day = DAY.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH));
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        // The result dialog must be closed before the board can be pulled and its card tapped.
        HrLeaveDriver.dialogWith(R.id.bt_close);
        HrLeaveDriver.tapInWindow("Close");
        HrmsOnBehalfOfCreateLeaveActivity edit = editFromTheCard(board, list, day);
        // The edit form opens with the stored document's name, note.pdf, shown.
        assertTrue(HrLeaveDriver.shows(edit, "note.pdf"));
        HrLeaveDriver.choose(edit, "Select Leave Group", "Casual Leave");
        // This edit sends no file; the card's sheet is opened again by the next editFromTheCard,
        // which checks the attachment is still listed.
        AppDriver.tapText(edit, "EDIT");
        HrLeaveDriver.confirm();
        // The toast is the sign the edit was accepted before the next round begins.
        assertTrue(HrLeaveDriver.waitFor(() -> "Leave updated successfully.".equals(HrLeaveDriver.toast())));
        // A photo picked from the gallery on a further edit is kept: the card's sheet draws it.
        HrmsOnBehalfOfCreateLeaveActivity again = editFromTheCard(board, list, day);
        HrLeaveDriver.choose(again, "Select Leave Group", "Casual Leave");
        HrLeaveDriver.tapIcon("Attach image");
        HrLeaveDriver.tapRow("Choose from gallery");
        // A JPEG of one fixed colour, so any pixel of the decoded image can be compared against
        // it.
        java.io.File photo = AppDriver.jpeg(new java.io.File(again.getCacheDir(), "prescription.jpg"), 0xFFE65100);
        // The gallery pick is answered with KEY_SELECTED_PHOTOS holding the photo's path.
        org.robolectric.Shadows.shadowOf(again).receiveResult(org.robolectric.Shadows.shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_PHOTOS, new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        AppDriver.tapText(again, "EDIT");
        HrLeaveDriver.confirm();
        // The stored attachment now ends in the new photo's name.
        assertTrue(HrLeaveDriver.waitFor(() -> Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "attachment").endsWith("/prescription.jpg")));
        // Pulled and settled first, so the sheet opened below shows the edited leave.
        HrLeaveDriver.pull(list);
        AppDriver.awaitReplies(10000);
        AppDriver.tapText(board, day);
        android.widget.ImageView shown = HrLeaveDriver.dialogWith(R.id.relativeGrid).findViewById(R.id.imgAttachment);
        // The sheet must draw the photo as a BitmapDrawable; the pixel at (20, 20) is compared
        // loosely with near, since JPEG does not keep the colour exactly.
        assertTrue(HrLeaveDriver.waitFor(() -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && near(((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(20, 20), 0xFFE65100)));
    }

    /** The two colours differ by little (a JPEG's colour comes back close, not always exact). */
    private static boolean near(int a, int b) {
        // Sums the absolute red, green and blue differences; alpha is ignored. For example, (230,
        // 81, 0) against (224, 85, 3) gives 6 + 4 + 3 = 13, which is under 24, so the colours
        // count as near.
        return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) + Math.abs(android.graphics.Color.green(a) - android.graphics.Color.green(b))
                + Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b)) < 24;
    }

    @Test
    public void adminMovesAStaffMembersPendingLeave() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        // Three more pending leaves, 12 to 14 days after DAY, so the list is long enough to
        // scroll.
        for (int i = 2; i <= 4; i++) HrLeaveDriver.storeLeave("HL" + i, DAY.plusDays(10 + i).toString(), DAY.plusDays(10 + i).toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvLeavePendingList);
        // All four pending cards are waited for before the scroll.
        HrLeaveDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The list scrolled to its end: the last card's Edit lies clear of the floating "Apply on behalf of".
        View scroller = (View) list.getParent().getParent().getParent();
        // Scrolls by the height of the container's only child, which reaches the end of the list.
        scroller.scrollTo(0, ((android.view.ViewGroup) scroller).getChildAt(0).getHeight());
        HrLeaveDriver.idle();
        // Row 3 is the fourth and last card; the check at the end shows this card is HL1's.
        View edit = StudentLeaveDriver.inRow(list, 3, R.id.btnEditleave);
        android.graphics.Rect editRect = new android.graphics.Rect();
        android.graphics.Rect fabRect = new android.graphics.Rect();
        // getGlobalVisibleRect returns false if the button is fully hidden, so this also asserts
        // it is on screen.
        assertTrue(edit.getGlobalVisibleRect(editRect));
        ((View) board.findViewById(R.id.fabAddOnBehalfOfLeave).getParent()).getGlobalVisibleRect(fabRect);
        // The two rectangles are printed on failure; any overlap would put the Edit under the
        // floating button.
        assertTrue(editRect + " under " + fabRect, !android.graphics.Rect.intersects(editRect, fabRect));
        AppDriver.tap(edit, "Edit");
        HrmsOnBehalfOfCreateLeaveActivity form = AppDriver.followTo(HrmsOnBehalfOfCreateLeaveActivity.class, 10000);
        AppDriver.awaitReplies(10000);
        // The group is chosen again before the dates, as in the faculty's own edit.
        HrLeaveDriver.choose(form, "Select Leave Group", "Casual Leave");
        HrLeaveDriver.pickDate(form, "From date", DAY.plusDays(2));
        HrLeaveDriver.pickDate(form, "To date", DAY.plusDays(2));
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((android.widget.TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        AppDriver.tapText(form, "EDIT");
        HrLeaveDriver.confirm();
        // HL1 now starts on DAY plus two.
        assertTrue(HrLeaveDriver.waitFor(() -> DAY.plusDays(2).toString().equals(
                Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "start_date"))));
    }

    @Test
    public void processedFilterShowsOnlyTheChosenStatus() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", 1);
        HrLeaveDriver.storeLeave("HL2", "2026-12-02", "2026-12-02", 2);
        FacultyHrmsLeaveManagementDashboardActivity board = processedTab(home);
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        // The tab's filter is a bottom sheet opened from the menu item bottomSheet.
        org.robolectric.Shadows.shadowOf(board).clickMenuItem(R.id.bottomSheet);
        AppDriver.click(board, R.id.txtRejectedWise);
        AppDriver.click(board, R.id.txtBottomSheetApply);
        // Only the leave with status 2 remains after the filter is applied.
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
    }

    @Test
    public void adminRejectsAnApprovedLeaveAfterAll() {
        // An approved leave (status 1) is rejected through the popup's first option, ending at
        // status 2.
        assertTrue(processedLeaveAction(1, R.id.txtOption1, 2));
    }

    /** The processed popup's Cancel Leave (its label is what the dialog matches) cancels a rejected leave. */
    @Test
    public void adminCancelsARejectedLeave() {
        // A rejected leave (status 2) is cancelled through the popup's second option, ending at
        // status 3.
        assertTrue(processedLeaveAction(2, R.id.txtOption2, 3));
    }

    /** The processed popup's Delete, once confirmed, cancels the leave for good. */
    @Test
    public void adminDeletesAProcessedLeave() {
        // One approved leave on the Processed tab, deleted through the options popup.
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", 1);
        FacultyHrmsLeaveManagementDashboardActivity board = processedTab(home);
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
        StudentLeaveDriver.inRow(processed, 0, R.id.textViewOptions).performClick();
        // The popup's words lie on a card of their own, not straight on the leave's card.
        View popup = (View) StudentLeaveDriver.inPopup(R.id.txtDelete).getParent();
        assertTrue(popup.getBackground() != null && popup.getBackground().getOpacity() != android.graphics.PixelFormat.TRANSPARENT);
        HrLeaveDriver.tapInWindow("Delete");
        HrLeaveDriver.confirm();
        // After the delete and its confirmation, the stored status is 3.
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
        // The processed list then holds no cards.
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 0));
    }

    /** After a delete the Processed tab reloads from its first page: both leaves stay listed, the deleted one as cancelled. */
    @Test
    public void processedTabKeepsEveryLeaveAfterADelete() {
        // Two approved leaves; after deleting one, the tab reloads and must still list both.
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", 1);
        HrLeaveDriver.storeLeave("HL2", "2026-12-02", "2026-12-02", 1);
        FacultyHrmsLeaveManagementDashboardActivity board = processedTab(home);
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        // The first card belongs to HL2, as the status check below shows.
        StudentLeaveDriver.inRow(processed, 0, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Delete");
        HrLeaveDriver.confirm();
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL2"), "is_approve") == 3));
        // Replies are awaited so the count is read after the tab's reload.
        assertTrue(AppDriver.awaitReplies(10000));
        assertEquals(2, processed.getAdapter().getItemCount());
    }

    /** The leave board opened on its Processed tab. */
    private static FacultyHrmsLeaveManagementDashboardActivity processedTab(Activity home) {
        // Page 1 of the board's ViewPager is the Processed tab; idle lets it load before callers
        // read rvFilterList.
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        HrLeaveDriver.idle();
        return board;
    }

    /** The admin picks a processed leave's popup option and confirms it; true once the leave's status is the expected one. */
    private static boolean processedLeaveAction(int storedStatus, int option, int expectedStatus) {
        // Seeds one leave at storedStatus, opens its popup option, and confirms without picking
        // any SMS recipient. The result of waiting for expectedStatus is returned, so callers
        // assert it.
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        HrLeaveDriver.storeLeave("HL1", "2026-12-01", "2026-12-01", storedStatus);
        FacultyHrmsLeaveManagementDashboardActivity board = processedTab(home);
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
        StudentLeaveDriver.inRow(processed, 0, R.id.textViewOptions).performClick();
        // option is the popup row's view id; its label decides which action the confirm dialog
        // performs.
        StudentLeaveDriver.inPopup(option).performClick();
        // The confirm dialog is found by its action button.
        android.app.Dialog confirm = HrLeaveDriver.dialogWith(R.id.txtButtonAction);
        HrLeaveDriver.tapInWindow("Select Send SMS To");
        // The dialog's SMS list offers "Select All", but no recipient is picked before the action
        // is tapped.
        assertTrue(AppDriver.find(confirm.getWindow().getDecorView(), "Select All") != null);
        confirm.findViewById(R.id.txtButtonAction).performClick();
        // idle lets the action's request go out before polling the store.
        HrLeaveDriver.idle();
        return HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == expectedStatus);
    }

    /** The staff leave board answers the admin only, so faculty's rights do not give its tile. */
    @Test
    public void facultyIsNotGivenTheStaffLeaveTile() {
        // A faculty sign-in shows "My Leave" but must not show the "Staff Leave" tile.
        Activity home = HrLeaveDriver.signInFaculty();
        // Waiting for "My Leave" first shows the tiles are built, so the missing tile is not just
        // a home screen still loading.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(home, "My Leave")));
        assertTrue(!HrLeaveDriver.shows(home, "Staff Leave"));
    }

    /** The pulled board's card of that day opens its sheet, which shows the attachment; its Edit opens the form. */
    private static HrmsOnBehalfOfCreateLeaveActivity editFromTheCard(Activity board, RecyclerView list, String day) {
        // Pulls so the card reflects the last save, then opens the card's sheet by its date.
        HrLeaveDriver.pull(list);
        AppDriver.awaitReplies(10000);
        AppDriver.tapText(board, day);
        // The sheet must list the attachment before the form is opened.
        assertTrue(AppDriver.find(HrLeaveDriver.dialogWith(R.id.relativeGrid).getWindow().getDecorView(), "Attachment") != null);
        HrLeaveDriver.tapIcon("Close");
        // The sheet is closed first, so tapText finds the Edit on the card itself.
        AppDriver.tapText(board, "Edit");
        HrmsOnBehalfOfCreateLeaveActivity edit = AppDriver.followTo(HrmsOnBehalfOfCreateLeaveActivity.class, 10000);
        // The edit form's own startup requests must answer before callers choose from its
        // spinners.
        AppDriver.awaitReplies(10000);
        return edit;
    }
}
