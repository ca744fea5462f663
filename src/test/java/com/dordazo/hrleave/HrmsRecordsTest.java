package com.dordazo.hrleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.dordazo.hrmsModule.activity.FacultyAttendanceDetailsActivity;
import com.dordazo.hrmsModule.activity.FacultyLeaveDetailSummaryActivity;
import com.dordazo.hrmsModule.activity.FacultyLeaveBalanceSummaryActivity;
import com.dordazo.hrmsModule.activity.FacultyMonthwiseLeaveBalanceDetailActivity;
import com.dordazo.hrmsModule.activity.FacultyProfileActivity;
import com.dordazo.hrmsModule.activity.FacultySalaryDetailsActivity;
import com.dordazo.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.dordazo.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** The admin opens a staff member's HRMS records from the staff's profile. */
@RunWith(RobolectricTestRunner.class)
public class HrmsRecordsTest {

    private static final LocalDate DAY = LocalDate.now().plusDays(3);

    /** Admin: staff leave tile, the applicant's name on the pending card, the profile's HRMS card. */
    private static <T extends Activity> T openRecord(int card, Class<T> screen, Runnable seed) {
        Activity home = HrLeaveDriver.signIn("9000000001", "admin123");
        seed.run();
        HrLeaveDriver.storeLeave("HL1", DAY.toString(), DAY.toString(), 0);
        FacultyHrmsLeaveManagementDashboardActivity board = HrLeaveDriver.openTile(home, R.drawable.ic_faculty_leave_management,
                FacultyHrmsLeaveManagementDashboardActivity.class);
        RecyclerView pending = board.findViewById(R.id.rvLeavePendingList);
        HrLeaveDriver.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
        AppDriver.tapText(board, "Farhan Faculty");
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        HrLeaveDriver.waitFor(() -> profile.findViewById(card).getVisibility() == View.VISIBLE);
        profile.findViewById(card).performClick();
        HrLeaveDriver.idle();
        return AppDriver.followTo(screen, 10000);
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void adminSeesStaffLeaveBalancesAndTheMonthsTaken() {
        FacultyLeaveDetailSummaryActivity summary = openRecord(R.id.cardFacultyLeaveDetails, FacultyLeaveDetailSummaryActivity.class, () -> { });
        // Casual Leave: 12 allocated, the pending day already counts against the balance.
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(summary, "Casual Leave")));
        assertTrue(HrLeaveDriver.shows(summary, "11"));
        // A leave type's row opens the sheet of every type's balance.
        AppDriver.tapText(summary, "Casual Leave");
        RecyclerView all = HrLeaveDriver.dialogWith(R.id.rvleavebalanceList).findViewById(R.id.rvleavebalanceList);
        assertTrue(HrLeaveDriver.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2));
        HrLeaveDriver.storeLeave("HL2", LocalDate.now().withDayOfMonth(1).toString(), LocalDate.now().withDayOfMonth(1).toString(), 1);
        AppDriver.tapText(summary, "Month-wise leave");
        FacultyMonthwiseLeaveBalanceDetailActivity month = AppDriver.followTo(FacultyMonthwiseLeaveBalanceDetailActivity.class, 10000);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(month, "Casual Leave")));
        // Opening 12, one approved day taken this month, closing 11; each figure named.
        assertTrue(HrLeaveDriver.shows(month, "12"));
        assertTrue(HrLeaveDriver.shows(month, "11"));
        assertTrue(HrLeaveDriver.shows(month, "Opening balance") && HrLeaveDriver.shows(month, "Leave taken")
                && HrLeaveDriver.shows(month, "Closing balance"));
        // The month card picks another month: the month before opens with 12 and takes nothing.
        LocalDate now = LocalDate.now();
        LocalDate before = now.minusMonths(1);
        AppDriver.tapText(month, now.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + "  " + now.getYear());
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.DatePicker wheel = datePicker(picker.getWindow().getDecorView());
        wheel.updateDate(before.getYear(), before.getMonthValue() - 1, 1);
        HrLeaveDriver.tapInWindow("OK");
        String beforeLabel = before.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + "  " + before.getYear();
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(month, beforeLabel) && !HrLeaveDriver.shows(month, "11")));
        // The leave details card opens the staff member's own leave history.
        AppDriver.tapText(summary, "Leave details");
        FacultyMyLeaveActivity history = AppDriver.followTo(FacultyMyLeaveActivity.class, 10000);
        RecyclerView rows = history.findViewById(R.id.rvLeaveHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2));
    }

    /** The staff leave summary's menu opens the staff member's HRMS profile; a card opens a record screen. */
    private static <T extends Activity> T fromHrmsProfile(int card, Class<T> screen) {
        FacultyLeaveDetailSummaryActivity summary = openRecord(R.id.cardFacultyLeaveDetails, FacultyLeaveDetailSummaryActivity.class, () -> { });
        org.robolectric.Shadows.shadowOf(summary).clickMenuItem(R.id.menuHrmsProfile);
        FacultyProfileActivity hub = AppDriver.followTo(FacultyProfileActivity.class, 10000);
        AppDriver.click(hub, card);
        return AppDriver.followTo(screen, 10000);
    }

    /** The profile's leave card lists every leave type with what is left. */
    @Test
    public void adminSeesTheLeaveBalancesFromTheHrmsProfile() {
        FacultyLeaveBalanceSummaryActivity balances = fromHrmsProfile(R.id.cardFacultyLeaveDetails, FacultyLeaveBalanceSummaryActivity.class);
        RecyclerView rows = balances.findViewById(R.id.rvleavebalanceList);
        assertTrue(HrLeaveDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        assertTrue(HrLeaveDriver.shows(balances, "Casual Leave"));
        // 12 allocated, less the pending day.
        assertTrue(HrLeaveDriver.shows(balances, "11"));
    }

    /** The profile's salary card shows the pay structure and the slips on one screen. */
    @Test
    public void adminSeesTheSalaryFromTheHrmsProfile() {
        FacultySalaryDetailsActivity salary = fromHrmsProfile(R.id.cardFacultySalaryDetails, FacultySalaryDetailsActivity.class);
        assertTrue(HrLeaveDriver.waitFor(() -> text(salary, R.id.txtGrossTotal).equals("36000")));
        assertEquals("32400", text(salary, R.id.txtNetPay));
        // The two slips.
        RecyclerView slips = salary.findViewById(R.id.rvSalaryHistoryList);
        assertTrue(HrLeaveDriver.waitFor(() -> slips.getAdapter().getItemCount() == 2));
    }

    @Test
    public void adminSeesTheSalaryStructureAndSlips() {
        FacultySalaryStructureDetailsActivity salary = openRecord(R.id.cardFacultySalaryDetails, FacultySalaryStructureDetailsActivity.class, () -> { });
        // Basic 30000 + HRA 20% = 36000 gross; less PF 12% of basic = 32400 net.
        assertTrue(HrLeaveDriver.waitFor(() -> text(salary, R.id.txtGrossTotal).equals("36000")));
        assertEquals("32400", text(salary, R.id.txtNetPay));
        ((androidx.viewpager.widget.ViewPager) salary.findViewById(R.id.viewPagerSalaryDetailList)).setCurrentItem(1);
        assertTrue(HrLeaveDriver.waitFor(() -> HrLeaveDriver.shows(salary, "SL-1002")));
    }

    private static android.widget.DatePicker datePicker(android.view.View v) {
        if (v instanceof android.widget.DatePicker) return (android.widget.DatePicker) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.DatePicker found = datePicker(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the calendar's marks are drawn
    public void adminSeesTheMonthsAttendanceTotals() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // This month's register: two days present, a half day, an absent day, then a holiday, a
        // leave, a week off, a day not taken and a half day's leave (days 5 to 9).
        String[] marks = {"P", "P", "H", "A", "HO", "L", "OFF", "N/A", "LH"};
        FacultyAttendanceDetailsActivity attendance = openRecord(R.id.cardFacultyAttendanceDetail, FacultyAttendanceDetailsActivity.class, () -> {
            for (int i = 0; i < marks.length; i++) {
                HrLeaveDriver.server.store().add("staff_attendance", Json.obj("institute_user_id", "102",
                        "date", first.plusDays(i).toString(), "attendance", marks[i]));
            }
        });
        // The days of the register are marked on the calendar once the month's answer is in:
        // a dot under the present and half days, the absent day's own background.
        assertTrue(HrLeaveDriver.waitFor(() -> ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(attendance,
                "facultyAttandanceHistoryModelArrayList")).size() == marks.length));
        View calendar = attendance.findViewById(R.id.facultyAttendanceCalendar);
        for (int d = 1; d <= 3; d++) {
            CharSequence day = ((TextView) AppDriver.find(calendar, String.valueOf(d))).getText();
            assertEquals(1, ((android.text.Spanned) day).getSpans(0, 1, com.prolificinteractive.materialcalendarview.spans.DotSpan.class).length);
        }
        assertTrue(AppDriver.find(calendar, "4").getBackground() != null);
        // Days 5 to 9 each show their own mark, unlike a plain day (the 20th) and unlike each
        // other: the colour drawn above each day's number.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        calendar.draw(new android.graphics.Canvas(drawn));
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int d : new int[]{20, 5, 6, 7, 8, 9}) {
            View day = AppDriver.find(calendar, String.valueOf(d));
            int[] at = new int[2], origin = new int[2];
            day.getLocationInWindow(at);
            calendar.getLocationInWindow(origin);
            assertTrue("day " + d + " looks like another", colours.add(drawn.getPixel(at[0] - origin[0] + day.getWidth() / 2, at[1] - origin[1] + day.getHeight() / 8)));
        }
        // The legend's last sign lies on the window too.
        assertTrue(AppDriver.onWindow(AppDriver.find(attendance.getWindow().getDecorView(), "N/A")));
        AppDriver.tapText(attendance, "Monthly totals");
        android.app.Dialog sheet = HrLeaveDriver.dialogWith(R.id.tvAttendanceTotalDays);
        assertTrue(AppDriver.find(sheet.getWindow().getDecorView(), "Present") != null);
        assertEquals("2", String.valueOf(((TextView) sheet.findViewById(R.id.tvAttendanceAnalysisPresent)).getText()));
        assertEquals("1", String.valueOf(((TextView) sheet.findViewById(R.id.tvAttendanceAnalysisHalfDay)).getText()));
        assertEquals("2.5", String.valueOf(((TextView) sheet.findViewById(R.id.tvAttendanceTotalDays)).getText()));
    }
}
