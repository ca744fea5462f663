/*
 * Robolectric tests of the faculty member's own leave screens, reached through ownLeave: sign-in
 * at Green Valley School, an optional seed, then the drawer's profile, its leave card, the summary
 * and "Leave details". The tests read the balance popup, apply for leave, attach an image, and
 * move and then cancel a pending leave. Each result is checked in the stub server's hrms_leaves
 * record for institute user 102, found by that user or by random_no. submit picks one day for both
 * dates and confirms, so every stored leave is one day long.
 */
package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.dordazo.leaveManagmentModule.activity.FacultyApplyLeaveActivity;
import com.dordazo.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/**
 * The older faculty leave screens, as the faculty member reaches them: own profile
 * from the drawer, its HRMS leave card, then the leave details card (the admin gets the same
 * screens read-only).
 */
@RunWith(RobolectricTestRunner.class)
public class FacultyOwnLeaveTest {

    /**
     * Kept as a LocalDate because pickDate needs its year, month and day, and the edit test moves
     * it with plusDays(1); toString gives the seeded ISO text.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(3);

    private static FacultyMyLeaveActivity ownLeave(Runnable seed) {
        Activity home = HrLeaveDriver.signInFaculty();
        // The seed runs after signInFaculty because that call starts the server the seed writes
        // into.
        seed.run();
        AppDriver.click(home, R.id.linearNavDrawerProfileContainer);
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        // The result is not asserted; if the card never becomes visible, the click still runs and
        // the later followTo is where the test fails.
        HrLeaveDriver.waitFor(() -> profile.findViewById(R.id.cardFacultyLeaveDetails).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.cardFacultyLeaveDetails).performClick();
        HrLeaveDriver.idle();
        FacultyLeaveDetailSummaryActivity summary = AppDriver.followTo(FacultyLeaveDetailSummaryActivity.class, 10000);
        AppDriver.tapText(summary, "Leave details");
        return AppDriver.followTo(FacultyMyLeaveActivity.class, 10000);
    }

    /** Waits for the form's groups and reasons, picks the day and confirms the submission. */
    private static void submit(FacultyApplyLeaveActivity form, LocalDate day, String button) {
        // The leave groups and reasons arrive from the server, so dates are picked only once both
        // lists show.
        HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(form, "Casual Leave") && HrLeaveDriver.shows(form, "Personal work"));
        HrLeaveDriver.pickDate(form, "From date", day);
        HrLeaveDriver.pickDate(form, "To date", day);
        // The total days count follows the dates; with the same day as from and to date it reads
        // "1.0".
        HrLeaveDriver.waitFor(() -> "1.0".equals(String.valueOf(((TextView) form.findViewById(R.id.txtTotaldaysCount)).getText())));
        // The new-leave form shows "Submit" and the edit form "EDIT", so the caller passes the
        // label.
        AppDriver.tapText(form, button);
        HrLeaveDriver.confirm();
    }

    @Test
    public void facultySeesBalancesAndAppliesForLeave() {
        FacultyMyLeaveActivity mine = ownLeave(() -> { });
        // No leave yet: the list says so.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(mine, "No leave applied yet")));
        // Every group's balance, each row's name and balance on the window.
        AppDriver.tapText(mine, "View more");
        android.app.Dialog popup = HrLeaveDriver.dialogWith(R.id.rvFacultyAllLeaveList);
        RecyclerView all = popup.findViewById(R.id.rvFacultyAllLeaveList);
        // The popup lists every leave group of the faculty member; two are expected here.
        assertTrue(HrLeaveDriver.waitFor(() -> all.getAdapter().getItemCount() == 2));
        TextView name = (TextView) StudentLeaveDriver.inRow(all, 0, R.id.txtLeaveName);
        TextView balance = (TextView) StudentLeaveDriver.inRow(all, 0, R.id.txtTotalValue);
        assertEquals("Casual Leave (Paid)", name.getText().toString());
        assertEquals("12.0", balance.getText().toString());
        // onWindow checks that both views lie within the window, not only that they exist in the
        // popup's tree.
        assertTrue(AppDriver.onWindow(name) && AppDriver.onWindow(balance));
        HrLeaveDriver.tapIcon("Cancel");
        assertTrue(HrLeaveDriver.waitFor(() -> !popup.isShowing()));

        // The add button opens the form; the leave is stored pending.
        AppDriver.click(mine, R.id.fabLeaveAdd);
        FacultyApplyLeaveActivity form = AppDriver.followTo(FacultyApplyLeaveActivity.class, 10000);
        HrLeaveDriver.type(form, "Write the reason", "Family function");
        submit(form, DAY, "Submit");
        // Closes the result dialog that follows a successful submission.
        AppDriver.find(HrLeaveDriver.dialogWith(R.id.bt_close).getWindow().getDecorView(), "Close").performClick();
        JsonObject stored = HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102");
        assertEquals(DAY.toString(), Json.str(stored, "start_date"));
        // 81 is the leave group storeLeave also uses.
        assertEquals("81", Json.str(stored, "leave_group_id"));
        assertEquals(0, Json.num(stored, "is_approve"));
        // A list screen is followed again after the dialog closes, and it must show the new
        // pending leave as its only row.
        FacultyMyLeaveActivity list = AppDriver.followTo(FacultyMyLeaveActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.rvLeaveHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
    }

    /** An attached image that can't be re-encoded (a TIFF scan) goes with the leave as it is. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the scan is really decoded
    public void facultyAttachesAScanThatCannotBeCompressed() throws Exception {
        FacultyMyLeaveActivity mine = ownLeave(() -> { });
        AppDriver.click(mine, R.id.fabLeaveAdd);
        FacultyApplyLeaveActivity form = AppDriver.followTo(FacultyApplyLeaveActivity.class, 10000);
        HrLeaveDriver.type(form, "Write the reason", "Family function");
        // The file, scan.tif, is written to the form's cache directory and returned as the gallery
        // picker's result.
        HrLeaveDriver.attachUncompressibleScan(form);
        submit(form, DAY, "Submit");
        // submit returns before the leave reaches the server, so the test waits for the record
        // before reading its attachment.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102") != null));
        // The stored attachment keeps the file's own name, so the scan was sent as it was rather
        // than as a re-encoded copy.
        assertTrue(Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "institute_user_id", "102"), "attachment").endsWith("/scan.tif"));
    }

    @Test
    public void facultyMovesAndThenCancelsAPendingLeave() {
        // One pending leave, HL1, is seeded on DAY, and the edit moves it one day later.
        FacultyMyLeaveActivity mine = ownLeave(() -> HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0));
        RecyclerView rows = mine.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Edit from the row's options.
        AppDriver.tapText(mine, "Options");
        HrLeaveDriver.tapInWindow("Edit");
        FacultyApplyLeaveActivity form = AppDriver.followTo(FacultyApplyLeaveActivity.class, 10000);
        submit(form, DAY.plusDays(1), "EDIT");
        // Moving both dates to DAY plus one day changes the stored start_date of the same record,
        // HL1, rather than adding a new leave.
        assertTrue(HrLeaveDriver.waitFor(() -> DAY.plusDays(1).toString().equals(
                Json.str(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "start_date"))));
        assertTrue(HrLeaveDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("Leave updated successfully.")));

        // Cancel from the row's options.
        FacultyMyLeaveActivity list = AppDriver.followTo(FacultyMyLeaveActivity.class, 10000);
        RecyclerView again = list.findViewById(R.id.rvLeaveHistoryList);
        HrLeaveDriver.waitFor(() -> again.getAdapter().getItemCount() == 1);
        AppDriver.tapText(list, "Options");
        HrLeaveDriver.tapInWindow("Cancel");
        HrLeaveDriver.confirm();
        // State 3 is cancelled; the leave stays stored with that state.
        assertTrue(HrLeaveDriver.waitFor(() -> Json.num(HrLeaveDriver.server.store().find("hrms_leaves", "random_no", "HL1"), "is_approve") == 3));
        // The app handles the cancel's reply (its result dialog, the list's reload) here, not in the next test.
        assertTrue(AppDriver.awaitReplies(10000));
    }
}
