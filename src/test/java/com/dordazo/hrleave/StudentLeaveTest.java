/*
 * Robolectric tests that drive the leave screens through the shared HrLeaveDriver and
 * StudentLeaveDriver steps against the stub server, then check both what the screens show and what
 * the server's store holds. Each test signs in first and may seed leave rows before opening a
 * tile, so the screen's first load already sees them. Student and parent tests use the my-leave
 * list and the apply form; faculty and admin tests use the management board with its pending and
 * processed pages. Replies arrive asynchronously, so checks on the screen poll with waitFor rather
 * than asserting at once.
 */
package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.activity.ApplyLeaveActivity;
import com.dordazo.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.dordazo.leaveManagmentModule.activity.StudentMyLeaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;
import stubserver.StubServer;

/** A student's own leave, and the class teacher's or admin's student leave management. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveTest {

    /**
     * Two days after the run date, so applied and seeded leaves always lie in the future whatever
     * day the tests run; the apply form uses this day and the next.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    /**
     * String.valueOf turns the text into a String for equals checks; a view that is missing or is
     * not a TextView fails here.
     */
    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /**
     * Depth-first walk from the given view that returns the first appcompat SearchView it meets,
     * or null when neither the view nor any child holds one; it is used because the toolbar's
     * search view is reached through the window rather than by an id.
     */
    private static androidx.appcompat.widget.SearchView searchView(android.view.View v) {
        if (v instanceof androidx.appcompat.widget.SearchView) return (androidx.appcompat.widget.SearchView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.appcompat.widget.SearchView found = searchView(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A null pick keeps the class the form selects first.
     */
    private static void apply(Activity mine, String reason) {
        apply(mine, reason, null);
    }

    /** Fills the apply form (class, dates, reason) and sends it; a class to pick other than the first. */
    private static void apply(Activity mine, String reason, String pick) {
        // The add button opens the apply form, and followTo waits up to ten seconds for it to
        // start.
        AppDriver.click(mine, R.id.fabLeaveAdd);
        ApplyLeaveActivity form = AppDriver.followTo(ApplyLeaveActivity.class, 10000);
        // The class spinner is filled from a server reply, so the form waits until the default
        // class name shows before any pick is made.
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Std 5 - A"));
        android.widget.Spinner classes = form.findViewById(R.id.spinner1);
        // With a null pick the loop doesn't run; otherwise every entry equal to the pick is
        // selected in turn, so the last match is the one kept.
        for (int i = 0; pick != null && i < classes.getCount(); i++) if (pick.equals(classes.getItemAtPosition(i))) classes.setSelection(i);
        // Lets the queued work run so the selection and the layout settle before the views'
        // positions are compared below.
        HrLeaveDriver.idle();
        // The form reads top to bottom: class, from, to, reason, then Submit.
        assertTrue(form.findViewById(R.id.spinner1).getTop() < form.findViewById(R.id.txtLeaveApplyFromDate).getTop()
                && form.findViewById(R.id.txtLeaveApplyToDate).getTop() < form.findViewById(R.id.btnApply).getTop());
        // The to date is one day after the from date, so each application covers the same two
        // days.
        HrLeaveDriver.pickDate(form, "From date", DAY);
        HrLeaveDriver.pickDate(form, "To date", DAY.plusDays(1));
        HrLeaveDriver.type(form, "Reason", reason);
        // Submit asks for confirmation first; confirm accepts it, and only then is the leave sent.
        AppDriver.tapText(form, "Submit");
        HrLeaveDriver.confirm();
    }

    @Test
    public void studentAppliesForLeaveAndSeesItCounted() {
        Activity home = HrLeaveDriver.signIn("9000000003", "student123");
        StudentMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave, StudentMyLeaveActivity.class);
        // After a successful submit the form returns to the my-leave list, which is why a fresh
        // list activity is awaited next.
        apply(mine, "Fever");
        StudentMyLeaveActivity list = AppDriver.followTo(StudentMyLeaveActivity.class, 10000);
        // The totals come from the list's reply, so this polls until the total reads 1; the new
        // leave is still undecided, so pending must be 1 as well.
        assertTrue(HrLeaveDriver.waitFor(() -> text(list, R.id.txtLeaveTotalValue).equals("1")));
        assertEquals("1", text(list, R.id.txtLeavePendingValue));
        // Each total is named.
        assertTrue(HrLeaveDriver.shows(list, "Total") && HrLeaveDriver.shows(list, "Approved") && HrLeaveDriver.shows(list, "Pending")
                && HrLeaveDriver.shows(list, "Rejected"));
        assertTrue(HrLeaveDriver.shows(list, "Fever"));
        // The stored leave carries the class of the default pick, which shows the form sends the
        // selected class's id.
        assertEquals("61", Json.str(HrLeaveDriver.server.store().find("student_leaves", "institute_user_id", "103"), "classroom_id"));
        // The same days again are refused by the server and the form stays open.
        apply(list, "Fever again");
        assertTrue(HrLeaveDriver.waitFor(() -> "Leave is already applied on these dates.".equals(HrLeaveDriver.toast())));
        // Still one row for that user: the refused second application stored nothing.
        assertEquals(1, HrLeaveDriver.server.store().findAll("student_leaves", "institute_user_id", "103").size());
    }

    /** A class the form leaves out (type 3) doesn't shift the class sent for a later pick. */
    @Test
    public void studentAppliesForTheClassPicked() {
        Activity home = HrLeaveDriver.signIn("9000000003", "student123");
        StubServer server = HrLeaveDriver.server;
        // This classroom has class type 3, which the form leaves out; the store assigns its id and
        // the test reads it back for the membership rows.
        String hidden = Json.str(server.store().add("classrooms", Json.obj("institute_id", "1", "department_id", "31", "name", "Staff Room", "class_type", "3")), "id");
        // The student becomes a member of the hidden class and of class 63, so the server's member
        // list holds an entry that the spinner does not show; a position taken from the spinner
        // and used on the full list would land on the wrong class.
        for (String c : new String[]{hidden, "63"}) server.store().add("classroom_members", Json.obj("classroom_id", c, "institute_user_id", "103"));
        apply(HrLeaveDriver.openTile(home, R.drawable.ic_my_leave, StudentMyLeaveActivity.class), "Fever", "Science Club");
        // The submit reply is asynchronous, so the test waits for the row before reading its
        // class.
        assertTrue(HrLeaveDriver.waitFor(() -> server.store().find("student_leaves", "institute_user_id", "103") != null));
        assertEquals("63", Json.str(server.store().find("student_leaves", "institute_user_id", "103"), "classroom_id"));
    }

    @Test
    public void studentEditsThenDeletesAPendingLeave() {
        Activity home = HrLeaveDriver.signIn("9000000003", "student123");
        // Seeded undecided (state 0) before the tile opens, so the list's first load shows it as
        // its only row.
        StudentLeaveDriver.storeStudentLeave(HrLeaveDriver.server, "901", DAY.toString(), DAY.toString(), 0);
        StudentMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave, StudentMyLeaveActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        AppDriver.tapText(mine, "Options");
        // Options opens a popup menu in a window of its own, which is why the tap goes through
        // tapInWindow instead of the activity.
        HrLeaveDriver.tapInWindow("Edit");
        ApplyLeaveActivity form = AppDriver.followTo(ApplyLeaveActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Std 5 - A"));
        // The edit form is prefilled from the stored row, so its reason reads as seeded.
        assertEquals("Fever", text(form, R.id.etLeaveReason));
        AppDriver.type(form, R.id.etLeaveReason, "Fever and cold");
        // btnApply is the form's submit; as on a new application, a confirmation follows before
        // anything is sent.
        AppDriver.click(form, R.id.btnApply);
        HrLeaveDriver.confirm();
        // Saving returns to a fresh list activity, which must show the edited reason.
        StudentMyLeaveActivity list = AppDriver.followTo(StudentMyLeaveActivity.class, 10000);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(list, "Fever and cold")));
        RecyclerView again = list.findViewById(R.id.rvLeaveHistoryList);
        AppDriver.tapText(list, "Options");
        HrLeaveDriver.tapInWindow("Delete");
        // Deleting also asks for confirmation; confirm accepts it.
        HrLeaveDriver.confirm();
        // The total falls from 1 to 0 once the list reloads, the row is gone from the store, and
        // the empty-list text takes its place.
        assertTrue(HrLeaveDriver.waitFor(() -> text(list, R.id.txtLeaveTotalValue).equals("0")));
        assertNull(HrLeaveDriver.server.store().find("student_leaves", "id", "901"));
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(list, "No leave applied yet")));
    }

    @Test
    public void parentSeesTheChildsLeave() {
        Activity home = HrLeaveDriver.signIn("9000000004", "parent123");
        // State 1 marks the child's leave as approved here, seeded before the parent's screen
        // loads.
        StudentLeaveDriver.storeStudentLeave(HrLeaveDriver.server, "901", DAY.toString(), DAY.toString(), 1);
        StudentMyLeaveActivity mine = HrLeaveDriver.openTile(home, R.drawable.ic_my_leave, StudentMyLeaveActivity.class);
        // The parent's counter with this id reads 1 once the list's reply has arrived.
        assertTrue(HrLeaveDriver.waitFor(() -> text(mine, R.id.txtLeaveAppearedValue).equals("1")));
        assertTrue(HrLeaveDriver.shows(mine, "Fever"));
    }

    @Test
    public void classTeacherApprovesWithARemarkAndTellsTheParent() {
        Activity home = HrLeaveDriver.signInFaculty();
        // State 0 puts the leave on the board's pending page.
        StudentLeaveDriver.storeStudentLeave(HrLeaveDriver.server, "901", DAY.toString(), DAY.toString(), 0);
        StudentLeaveManagementActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_student_leave_management,
                StudentLeaveManagementActivity.class);
        RecyclerView pending = board.findViewById(R.id.rvLeavePendingList);
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getAdapter().getItemCount() == 1));
        assertTrue(HrLeaveDriver.shows(board, "Sara Student"));
        // The toolbar search narrows the list by name; emptying it brings the list back.
        AppDriver.tapText(board, "Search");
        // The search view is looked up after the Search tap, from the window's decor view, with
        // the tree walk above.
        androidx.appcompat.widget.SearchView search = searchView(board.getWindow().getDecorView());
        // Submitting a name that matches no row leaves the pending list empty, so its no-leave
        // text shows.
        search.setQuery("Zed", true);
        assertTrue(HrLeaveDriver.waitFor(() -> board.findViewById(R.id.txtNoPendingLeave).getVisibility() == android.view.View.VISIBLE));
        // Emptying the query without submitting still reloads the list, which becomes visible
        // again.
        search.setQuery("", false);
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getVisibility() == android.view.View.VISIBLE));
        // The cleared search's reload is answered before the decision.
        assertTrue(AppDriver.awaitReplies(10000));
        // The SMS dialog's close icon drops the decision.
        AppDriver.tapText(board, "Approve");
        // The remark dialog's approve button does not decide by itself; it leads on to the SMS
        // dialog.
        HrLeaveDriver.dialogWith(R.id.edtRemark).findViewById(R.id.btnApprove).performClick();
        android.app.Dialog dropped = HrLeaveDriver.dialogWith(R.id.btnSmsSendAction);
        HrLeaveDriver.tapIcon("Cancel");
        // Closing the SMS dialog drops the decision: the dialog is gone and the stored state is
        // still 0.
        assertTrue(!dropped.isShowing());
        assertEquals(0, StudentLeaveDriver.state(HrLeaveDriver.server, "901"));
        AppDriver.tapText(board, "Approve");
        // Second attempt: the remark typed here must reach the server with the approval.
        android.app.Dialog remark = HrLeaveDriver.dialogWith(R.id.edtRemark);
        ((TextView) remark.findViewById(R.id.edtRemark)).setText("Approved: get well soon");
        remark.findViewById(R.id.btnApprove).performClick();
        android.app.Dialog sms = HrLeaveDriver.dialogWith(R.id.btnSmsSendAction);
        // The SMS dialog shows the institute's remaining message count, 500 in the stub's data.
        assertEquals("500", String.valueOf(((TextView) sms.findViewById(R.id.txtSmsAvailableValue)).getText()));
        // The parent recipient is chosen by its text in the dialog's view tree.
        AppDriver.find(sms.getWindow().getDecorView(), "Parent 1").performClick();
        sms.findViewById(R.id.btnSmsSendAction).performClick();
        StubServer server = HrLeaveDriver.server;
        // Sending approves the leave, state 0 to 1, and stores the remark.
        assertTrue(HrLeaveDriver.waitFor(() -> StudentLeaveDriver.state(server, "901") == 1));
        assertEquals("Approved: get well soon", Json.str(server.store().find("student_leaves", "id", "901"), "remark"));
        // One message to one parent takes the count from 500 to 499.
        assertEquals(499, Json.num(server.store().institute("1"), "remaining_sms"));
        // The approved leave leaves the pending page once the list reloads.
        assertTrue(HrLeaveDriver.waitFor(() -> pending.getAdapter().getItemCount() == 0));
    }

    @Test
    public void adminFiltersReversesAndDeletesProcessedLeave() {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        // States 1 and 2 both count as processed, so the processed page lists these two rows.
        StudentLeaveDriver.storeStudentLeave(HrLeaveDriver.server, "901", "2026-12-01", "2026-12-01", 1);
        StudentLeaveDriver.storeStudentLeave(HrLeaveDriver.server, "902", "2026-12-03", "2026-12-03", 2);
        StudentLeaveManagementActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_student_leave_management,
                StudentLeaveManagementActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the page change finish so the processed list is in place before it is read.
        HrLeaveDriver.idle();
        RecyclerView processed = board.findViewById(R.id.rvFilterList);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2));
        // Filter: rejected only.
        AppDriver.click(board, R.id.btnFilter);
        // The filter choices are an AlertDialog list, taken as the most recent dialog shown.
        android.app.AlertDialog filter = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the rejected-only choice, which keeps leave 902 alone.
        filter.getListView().performItemClick(null, 2, 2);
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 1));
        // The rejected leave is approved after all, without SMS.
        AppDriver.tapText(board, "Options");
        // Change Status goes straight to the SMS dialog, with no remark dialog before it.
        HrLeaveDriver.tapInWindow("Change Status");
        android.app.Dialog sms = HrLeaveDriver.dialogWith(R.id.btnSmsSendAction);
        // Ticking do-not-send lets the status change go through without a message.
        sms.findViewById(R.id.dontsendCheckBox).performClick();
        sms.findViewById(R.id.btnSmsSendAction).performClick();
        StubServer server = HrLeaveDriver.server;
        // The rejected leave becomes approved, state 2 to 1.
        assertTrue(HrLeaveDriver.waitFor(() -> StudentLeaveDriver.state(server, "902") == 1));
        // No message was sent, so the count stays at 500.
        assertEquals(500, Json.num(server.store().institute("1"), "remaining_sms"));
        // The app has handled the reply (and its list's reload) before the next tap, as a user waits for it.
        assertTrue(AppDriver.awaitReplies(10000));
        // Rejected again: none is left, and the screen says so.
        AppDriver.click(board, R.id.btnFilter);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // With 902 now approved, the rejected-only filter matches nothing and the empty text
        // shows.
        assertTrue(HrLeaveDriver.waitFor(() -> board.findViewById(R.id.txtNoProcessedLeave).isShown()));
        // Back to all, and the first leave is deleted.
        AppDriver.click(board, R.id.btnFilter);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Position 0 shows all again, so both approved leaves return to the list.
        assertTrue(HrLeaveDriver.waitFor(() -> processed.getAdapter().getItemCount() == 2 && processed.isShown()));
        // inRow scrolls until the row is bound before its options view is taken; the assertion
        // below expects this row to be leave 901.
        StudentLeaveDriver.inRow(processed, 1, R.id.textViewOptions).performClick();
        HrLeaveDriver.tapInWindow("Delete");
        HrLeaveDriver.confirm();
        // The delete reply is asynchronous, so the test waits until the row is gone from the
        // store.
        assertTrue(HrLeaveDriver.waitFor(() -> server.store().find("student_leaves", "id", "901") == null));
    }
}
