/*
 * Robolectric tests of the admin side of overtime and on-duty requests. Each test signs in as
 * admin through OvertimeDriver, which starts a fresh server and deletes the local Realm. A test
 * then posts a faculty request straight to the server, so the pending list has one to show.
 * openPendingRequest and approve are shared steps: the first opens the request's details screen,
 * and the second fills and submits the approve sheet, then returns it. The tests cover a partial
 * approval capped by the slot's time, paging between two slots, a rejection moving a request to
 * the processed list, and a full-day on-duty approved into a chosen leave group that then shows in
 * the faculty member's balance.
 */
package com.dordazo.overtime;

import static com.dordazo.overtime.OvertimeDriver.confirmPicker;
import static com.dordazo.overtime.OvertimeDriver.stored;
import static com.dordazo.overtime.OvertimeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.dordazo.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.dordazo.overtimeAndOnDuty.activity.OverTimeAndOnDutyDetailsActivity;
import com.dordazo.overtimeAndOnDuty.activity.PendingProceedOnDutyOvertimeActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** The admin lists the requests and approves or rejects one. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeApprovalTest {

    private static OverTimeAndOnDutyDetailsActivity openPendingRequest(PendingProceedOnDutyOvertimeActivity list) {
        // Waiting for the requester's name means the list's reply has arrived; tapping sooner
        // would find nothing to tap.
        assertTrue(waitFor(() -> AppDriver.visibleTexts(list).contains("Farhan Faculty")));
        AppDriver.tapText(list, "Farhan Faculty");
        // The tap opens the details screen, which is returned for the caller to drive.
        return AppDriver.followTo(OverTimeAndOnDutyDetailsActivity.class, 10000);
    }

    /** Opens the slot's approve sheet and submits hours:minutes with a payable month and remarks; returns the sheet. */
    private static Dialog approve(OverTimeAndOnDutyDetailsActivity details, String hours, String minutes) {
        AppDriver.tapText(details, "Approve");
        Dialog sheet = OvertimeDriver.dialog();
        ((EditText) sheet.findViewById(R.id.etEntryHours)).setText(hours);
        ((EditText) sheet.findViewById(R.id.etEntryMinutes)).setText(minutes);
        ((EditText) sheet.findViewById(R.id.etRemarks)).setText("Checked with the register");
        // The payable-month field opens a picker dialog. confirmPicker sets hour and minute only
        // when that dialog holds a TimePicker, so here it just presses OK.
        sheet.findViewById(R.id.txtSelectPayableMonth).performClick();
        confirmPicker(0, 0);
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The sheet is returned so a caller can check whether it stayed open after an entry was
        // refused.
        return sheet;
    }

    @Test
    public void adminApprovesPartOfAnOvertimeSlotButNotMoreThanItsTime() throws Exception {
        android.app.Activity home = OvertimeDriver.signInAdmin();
        // The posted request has one slot of three hours, from 09:00 to 12:00, and the post must
        // answer with status 0 before the list is opened.
        assertEquals(0, OvertimeDriver.facultyOvertime());
        PendingProceedOnDutyOvertimeActivity list = OvertimeDriver.openTile(home, PendingProceedOnDutyOvertimeActivity.class);
        OverTimeAndOnDutyDetailsActivity details = openPendingRequest(list);
        // The label starts at 0.00 of the slot's 3.00 hours.
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("0.00/3.00")));

        // 4:00 is more than the 3:00 remaining, so the app refuses it with the toast checked next.
        approve(details, "4", "0");
        assertEquals("Entered timing should not be more than remaining approved timing.", ShadowToast.getTextOfLatestToast());
        // 1:30 fits and shows as 1.50, since 30 minutes is 0.50 of an hour.
        approve(details, "1", "30");
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("1.50/3.00")));
        JsonObject slot = Json.arr(stored("overtime"), "slots").get(0).getAsJsonObject();
        // After this partial approval the slot's status is 3 and its approved time is stored as
        // hh:mm.
        assertEquals(3, Json.num(slot, "status"));
        assertEquals("01:30", Json.str(slot, "approved_tot_time_hrs"));
        // No slot is pending any more, so the request is processed.
        assertEquals(1, Json.num(stored("overtime"), "status"));
    }

    /** An approval over the remaining time leaves the sheet open with what was entered. */
    @Test
    public void anApprovalOverTheRemainingTimeKeepsItsSheetOpen() throws Exception {
        android.app.Activity home = OvertimeDriver.signInAdmin();
        assertEquals(0, OvertimeDriver.facultyOvertime());
        OverTimeAndOnDutyDetailsActivity details = openPendingRequest(OvertimeDriver.openTile(home, PendingProceedOnDutyOvertimeActivity.class));
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("0.00/3.00")));
        Dialog sheet = approve(details, "4", "0");
        // The refused entry leaves the sheet showing, so the hours can be corrected without
        // reopening it.
        assertTrue(sheet.isShowing());
    }

    /** The shown icon with this description in the activity's window. */
    private static android.view.View icon(android.view.View v, String description) {
        // Views that are not visible are skipped along with their children, so an arrow hidden for
        // the current page is never returned.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        // A match also needs a drawable, so an ImageView with this description but no picture set
        // does not count.
        if (v instanceof android.widget.ImageView && description.equals(String.valueOf(v.getContentDescription()))
                && ((android.widget.ImageView) v).getDrawable() != null) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = icon(((android.view.ViewGroup) v).getChildAt(i), description);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A request of two time slots pages between them with the row's arrow icons. */
    @Test
    public void theRowsArrowsPageThroughARequestsTimeSlots() throws Exception {
        android.app.Activity home = OvertimeDriver.signInAdmin();
        // Two slots, of one hour and of two hours, give the slot pager two pages.
        assertEquals(0, OvertimeDriver.post("add-overtime", "institute_id", "1", "institute_user_id", "102", "emp_institute_user_id", "0",
                "date", "17-12-2026", "payable_month", "December-2026", "payment_type", "salary",
                "time_date", "[{\"from_time\":\"09:00\",\"to_time\":\"10:00\",\"overtime_reason\":\"2\",\"description\":\"Exam duty\"},"
                        + "{\"from_time\":\"15:00\",\"to_time\":\"17:00\",\"overtime_reason\":\"2\",\"description\":\"Exam duty\"}]"));
        PendingProceedOnDutyOvertimeActivity list = OvertimeDriver.openTile(home, PendingProceedOnDutyOvertimeActivity.class);
        assertTrue(waitFor(() -> AppDriver.visibleTexts(list).contains("Farhan Faculty")));
        androidx.viewpager.widget.ViewPager slots = list.findViewById(R.id.viewPagerTimings);
        // The pager starts on the first slot, each arrow tap moves it by one page, and the waits
        // cover the paging delay.
        assertEquals(0, slots.getCurrentItem());
        AppDriver.tap(icon(list.getWindow().getDecorView(), "Next timing"), "Next timing");
        assertTrue(waitFor(() -> slots.getCurrentItem() == 1));
        AppDriver.tap(icon(list.getWindow().getDecorView(), "Previous timing"), "Previous timing");
        assertTrue(waitFor(() -> slots.getCurrentItem() == 0));
    }

    /** The admin's request list, with a faculty member's full-day on-duty request reflected to leave. */
    private static PendingProceedOnDutyOvertimeActivity onDutyRequestList(android.app.Activity home) throws Exception {
        // payment_type "leave" makes this a request reflected to leave, which is why its approve
        // sheet asks for a leave group in the later test.
        assertEquals(0, OvertimeDriver.post("add-onduty", "institute_id", "1", "institute_user_id", "102",
                "emp_institute_user_id", "0", "date", "16-12-2026", "reason", "3", "description", "Sports meet",
                "from_time", "08:00", "to_time", "13:00", "onduty_type", "full_day", "payment_type", "leave"));
        return OvertimeDriver.openTile(home, PendingProceedOnDutyOvertimeActivity.class);
    }

    @Test
    public void aRejectedOnDutyRequestLeavesPendingForProcessed() throws Exception {
        PendingProceedOnDutyOvertimeActivity list = onDutyRequestList(OvertimeDriver.signInAdmin());
        OverTimeAndOnDutyDetailsActivity details = openPendingRequest(list);
        // "Full Day" showing in the details confirms that the posted request loaded before the
        // test acts on it.
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("Full Day")));

        AppDriver.tapText(details, "Reject");
        ((AlertDialog) OvertimeDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reject alert's positive button sends the rejection, and the details screen closes
        // once the reply returns.
        assertTrue(waitFor(details::isFinishing));
        // A rejected slot is stored with status 2.
        assertEquals(2, Json.num(Json.arr(stored("onduty"), "slots").get(0).getAsJsonObject(), "status"));

        // The processed container switches the list, and the request appears there with its
        // reflect-to label.
        AppDriver.click(list, R.id.linearProceedContainer);
        assertTrue(waitFor(() -> AppDriver.visibleTexts(list).contains("Add To Leave Balance")));
    }

    /**
     * The approval offers the institute's stored leave groups; the day goes to the one chosen and
     * adds to the faculty member's balance of it.
     */
    @Test
    public void anOnDutyDayGoesToAStoredLeaveGroup() throws Exception {
        android.app.Activity home = OvertimeDriver.signInAdmin();
        OverTimeAndOnDutyDetailsActivity details = openPendingRequest(onDutyRequestList(home));
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("Full Day")));
        AppDriver.tapText(details, "Approve");
        Dialog sheet = OvertimeDriver.dialog();
        sheet.findViewById(R.id.txtSelectEmployeeLeaveGroup).performClick();
        // pick climbs from the matching text to the nearest ancestor with a click listener, so the
        // row is tapped even when the label itself has none.
        OvertimeDriver.pick("Sick Leave");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The approval's reply reloads the details, which then show the slot approved.
        assertTrue(waitFor(() -> AppDriver.visibleTexts(details).contains("Approved")));
        // The request records the chosen group's id, "82".
        assertEquals("82", Json.str(stored("onduty"), "leave_group"));

        // Her balances, as the admin reaches them: her pending leave on the staff leave board, its
        // name to her profile, the profile's HRMS leave card.
        OvertimeDriver.server.store().add("hrms_leaves", Json.obj("random_no", "HL1", "institute_id", "1", "year_id", "11",
                "institute_user_id", "102", "leave_group_id", "81", "start_date", "2026-12-21", "end_date", "2026-12-21",
                "days", "1.0", "partial", "0", "leave_reason_id", "91", "leave_reason", "Family function", "is_approve", 0, "created_at", "2026-12-14 10:00:00"));
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_faculty_leave_management);
        // The pending leave added to the store just before this gives the leave board a row that
        // leads to the faculty member's profile.
        FacultyHrmsLeaveManagementDashboardActivity board = AppDriver.followTo(FacultyHrmsLeaveManagementDashboardActivity.class, 10000);
        RecyclerView pending = board.findViewById(R.id.rvLeavePendingList);
        // Exactly one pending item is expected: the leave added above.
        assertTrue(waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1));
        AppDriver.tapText(board, "Farhan Faculty");
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        // The HRMS leave card shows only after the profile's data arrives, so the test waits for
        // it to turn visible before clicking.
        assertTrue(waitFor(() -> profile.findViewById(R.id.cardFacultyLeaveDetails).getVisibility() == View.VISIBLE));
        profile.findViewById(R.id.cardFacultyLeaveDetails).performClick();
        FacultyLeaveDetailSummaryActivity balances = AppDriver.followTo(FacultyLeaveDetailSummaryActivity.class, 10000);
        // The first leave type's row opens the sheet of every type's balance. Sick Leave: 2 allocated, 3 left with the approved day.
        assertTrue(waitFor(() -> AppDriver.visibleTexts(balances).contains("Casual Leave")));
        AppDriver.tapText(balances, "Casual Leave");
        RecyclerView all = OvertimeDriver.dialog().findViewById(R.id.rvleavebalanceList);
        // Scrolling inside the wait repeats until the second row is laid out; findViewByPosition
        // gives null for a position that is not yet bound.
        assertTrue(waitFor(() -> {
            all.scrollToPosition(1);
            return all.getLayoutManager().findViewByPosition(1) != null;
        }));
        View sick = all.getLayoutManager().findViewByPosition(1);
        assertEquals("Sick Leave", ((TextView) sick.findViewById(R.id.txtVendorName)).getText().toString());
        // The balance is 3: the 2 allocated days plus the 1 on-duty day approved into this group.
        assertEquals("3", ((TextView) sick.findViewById(R.id.txtCategory)).getText().toString());
        // Waiting for the outstanding replies keeps requests from this screen from running past
        // the end of the test.
        assertTrue(AppDriver.awaitReplies(10000));
    }
}
