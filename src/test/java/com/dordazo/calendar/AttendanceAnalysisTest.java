/*
 * Checks the attendance analysis for three roles against records seeded directly into the stub
 * server's attendance table. storeAttendance writes one Mathematics record per call for a single
 * student, with status 1 present, 2 absent and 3 leave, as the tests' counts and comments show.
 * share reads the parent view's first pie chart. The student reaches the analysis from a pushed
 * notification, the admin from a student picker and the parent from the older per-subject view,
 * where paging months or moving the from-date changes which records the pie counts.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.AttendenceView;
import com.dordazo.calenderModule.StudentSelectActivity;
import com.dordazo.calenderModule.attendance.AttendanceAnalysisActivity;
import com.dordazo.calenderModule.attendance.AttendanceAnalysisDetailActivity;
import com.dordazo.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import host.AppDriver;
import stubserver.Json;

/** The student's attendance analysis from the attendance push, and one row day by day; the admin picks the student from the dashboard's tile; the parent's older view per class and subject. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAnalysisTest {

    /** Stores a Mathematics attendance of Std 5 - A in which the student (institute user 103) has the status. */
    static void storeAttendance(LocalDate day, int status) {
        // The marks array has one entry, so each call records this one student only.
        JsonArray marks = new JsonArray();
        marks.add(Json.obj("institute_user_id", "103", "status", status));
        // timestamp_key joins the day and the status, so two calls on the same day with different
        // statuses get different keys, as the parent's double marking needs.
        CalendarDriver.server.store().add("attendance", Json.obj("institute_id", "1", "department_id", "31", "standard_id", "51",
                "class_id", "61", "subject_id", "71", "faculty_id", "102", "user_id", "2", "attendance_date", day + " 09:00:00",
                "timestamp_key", "k" + day + status, "caption", "",
                "marks", marks, "files", new JsonArray()));
    }

    /**
     * Lets findViewById's generic return be used as a TextView at the call sites.
     */
    private static TextView text(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void studentOpensTheAttendancePushAndSeesHerMonthDayByDay() throws Exception {
        CalendarDriver.signIn("9000000003", "student123");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        storeAttendance(first, 1);
        // Today and the first of the month both fall in the default range, giving one present and
        // one absent mark.
        storeAttendance(LocalDate.now(), 2);
        // Before the default range (this month so far): not counted.
        storeAttendance(first.minusDays(3), 2);
        // The push payload carries a notification_type and a JSON string under data, in the shape
        // the messaging service reads.
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("notification_type", "at");
        payload.put("data", "{\"title\":\"Attendance\",\"message\":\"Sara Student is absent today\",\"i_id\":\"1\"}");
        // Calls onMessageReceived directly on a created service instance, so the app builds and
        // posts the notification itself.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("fcm", payload, null));
        CalendarDriver.idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification pushed = null;
        // Keeps the last posted notification whose title is Attendance; its content intent is what
        // a tap would open.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("Attendance".equals(shadowOf(n).getContentTitle().toString())) pushed = n;
        }
        // Launches the intent saved in the notification's PendingIntent, so the analysis screen
        // gets the same extras a tap would deliver.
        AttendanceAnalysisActivity analysis = (AttendanceAnalysisActivity) AppDriver.launch(shadowOf(pushed.contentIntent).getSavedIntent());
        TextView overall = text(analysis, R.id.tvAnalysisOverallAttendance);
        // Worked from the seeded rows: 1 present out of 2 taken gives 50%; if the row from before
        // the month were counted, it would read 33% (1/3).
        assertTrue(CalendarDriver.waitFor(() -> overall.isShown() && "50% (1/2)".equals(overall.getText().toString())));
        assertEquals("Sara Student", text(analysis, R.id.tvStudentName).getText().toString());
        assertTrue(CalendarDriver.shows(analysis, "Mathematics /"));
        assertTrue(CalendarDriver.shows(analysis, "Std 5 - A"));

        AppDriver.tapText(analysis, "Detail Analysis");
        AttendanceAnalysisDetailActivity detail = AppDriver.followTo(AttendanceAnalysisDetailActivity.class, 10000);
        // The detail screen repeats the same counts: 1 present, 1 absent, 2 taken, 50%.
        assertEquals("1", text(detail, R.id.tvAttendanceAnalysisPresent).getText().toString());
        assertEquals("1", text(detail, R.id.tvAttendanceAnalysisAbsent).getText().toString());
        assertEquals("2", text(detail, R.id.tvAttendanceAnalysisAttendanceTaken).getText().toString());
        assertEquals("50%", text(detail, R.id.tvAttendanceAnalysisPercentage).getText().toString());
    }

    @Test
    public void adminPicksAStudentAndSeesHerAnalysis() {
        android.app.Activity home = CalendarDriver.signIn("9000000001", "admin123");
        // A department is downloaded before the tile opens; the picker is then expected to list
        // the seeded student.
        CalendarDriver.downloadDepartment(home);
        StudentSelectActivity pick = CalendarDriver.openTile(home, R.drawable.ic_attendance_analysis, StudentSelectActivity.class);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(pick, "Sara Student")));
        // The search field says what it is for and takes typing.
        TextView search = pick.findViewById(R.id.etSelectStudentSearch);
        // The hint and focusability are checked before typing, so a field that ignores input fails
        // here rather than at the tap.
        assertEquals("Search", String.valueOf(search.getHint()));
        assertTrue(search.isFocusable());
        AppDriver.type(pick, R.id.etSelectStudentSearch, "sara");
        AppDriver.tapText(pick, "Sara Student");
        AttendanceAnalysisActivity analysis = AppDriver.followTo(AttendanceAnalysisActivity.class, 10000);
        // No attendance yet this month: the screen says so; once one is taken, the end date picked again shows it.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(analysis, "No data available")));
        // Stored after the screen already showed no data, so only a reload can count it;
        // confirming the to-date picker below causes that reload.
        storeAttendance(LocalDate.now(), 1);
        AppDriver.click(analysis, R.id.etAttendanceAnalysisToDate);
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView overall = text(analysis, R.id.tvAnalysisOverallAttendance);
        // One present out of one taken gives 100% (1/1).
        assertTrue(CalendarDriver.waitFor(() -> overall.isShown() && "100% (1/1)".equals(overall.getText().toString())));
        assertEquals("Sara Student", text(analysis, R.id.tvStudentName).getText().toString());
    }

    @Test
    public void parentSeesTheChildsAttendancePerSubjectAndDayByDay() {
        android.app.Activity home = CalendarDriver.signIn("9000000004", "parent123");
        storeAttendance(LocalDate.now(), 1);
        // Today is present and the first of the month is leave, so the pie splits half present and
        // half leave.
        storeAttendance(LocalDate.now().withDayOfMonth(1), 3);
        AttendenceView view = CalendarDriver.openTile(home, R.drawable.ic_attendance_analysis, AttendenceView.class);
        android.widget.GridView grid = view.findViewById(R.id.gvViewAttendanceGraph);
        // Only one subject has records, so the grid holds a single pie cell.
        assertTrue(CalendarDriver.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        assertTrue(CalendarDriver.waitFor(() -> "Mathematics".equals(text(view, R.id.etCalendarSubject).getText().toString())));
        com.github.mikephil.charting.charts.PieChart pie = grid.getChildAt(0).findViewById(R.id.pcElementViewAttendance);
        // Present, absent, leave.
        assertEquals(50f, pie.getData().getDataSet().getEntries().get(0).getValue(), 0.01);
        // Entry 2 is the leave share, which comes from the status-3 record.
        assertEquals(50f, pie.getData().getDataSet().getEntries().get(2).getValue(), 0.01);
        // The class picker's white words (on the bar and in its list) lie on a dark row.
        TextView shown = (TextView) ((android.widget.Spinner) view.findViewById(R.id.spinner_layout)).getSelectedView();
        int row = ((android.graphics.drawable.ColorDrawable) shown.getBackground()).getColor();
        // 4.5 is the WCAG AA contrast minimum for normal text; the spinner's selected view is
        // measured against its own ColorDrawable background.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(shown.getCurrentTextColor(), row) > 4.5);
    }

    /** The grid's first pie: the share of present (0), absent (1) or leave (2). */
    private static float share(android.widget.GridView grid, int entry) {
        View cell = grid.getChildAt(0);
        // Returns -1 while the grid has no cell or the chart has no data, so a waitFor keeps
        // polling instead of throwing.
        if (cell == null) return -1;
        com.github.mikephil.charting.charts.PieChart pie = cell.findViewById(R.id.pcElementViewAttendance);
        return pie.getData() == null ? -1 : pie.getData().getDataSet().getEntries().get(entry).getValue();
    }

    @Test
    public void parentPagesBackAMonthAndSeesThatMonthDayByDay() {
        android.app.Activity home = CalendarDriver.signIn("9000000004", "parent123");
        // The first day of the previous month, so both marks there fall in that month whatever
        // today's date is.
        LocalDate lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // Today's present mark makes the current month 100% present before paging back.
        storeAttendance(LocalDate.now(), 1);
        // Marked twice on the first of last month: absent, then on leave.
        storeAttendance(lastMonth, 2);
        storeAttendance(lastMonth, 3);
        AttendenceView view = CalendarDriver.openTile(home, R.drawable.ic_attendance_analysis, AttendenceView.class);
        android.widget.GridView grid = view.findViewById(R.id.gvViewAttendanceGraph);
        assertTrue(CalendarDriver.waitFor(() -> share(grid, 0) == 100f));
        View calendar = view.findViewById(R.id.Material_Calendar);
        // The previous-month arrow is found by its single-angle-quote text inside the calendar
        // view.
        AppDriver.tap(AppDriver.find(calendar, "\u2039"), "the previous month's arrow");
        // Last month alone: half absent, half on leave, and its first day is marked.
        assertTrue(CalendarDriver.waitFor(() -> share(grid, 1) == 50f && share(grid, 2) == 50f));
        // A marked day gets a background, and day 1 of the shown month carries the two marks.
        assertTrue(CalendarDriver.waitFor(() -> AppDriver.find(calendar, "1").getBackground() != null));
    }

    /** The parent moves the from-date back: the from-date shows the day picked and the pie takes in that day. */
    @Test
    public void parentMovesTheFromDateBack() {
        android.app.Activity home = CalendarDriver.signIn("9000000004", "parent123");
        // Forty days back lies before the default range, so at first the pie counts only today.
        LocalDate earlier = LocalDate.now().minusDays(40);
        storeAttendance(LocalDate.now(), 1);
        storeAttendance(earlier, 2);
        AttendenceView view = CalendarDriver.openTile(home, R.drawable.ic_attendance_analysis, AttendenceView.class);
        android.widget.GridView grid = view.findViewById(R.id.gvViewAttendanceGraph);
        assertTrue(CalendarDriver.waitFor(() -> share(grid, 0) == 100f));
        AppDriver.click(view, R.id.etCalendarFromDate);
        android.app.DatePickerDialog picker = null;
        // Takes the last DatePickerDialog among the shown dialogs and skips dialogs of any other
        // type.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.DatePickerDialog) picker = (android.app.DatePickerDialog) d;
        }
        // DatePickerDialog months are zero-based, hence the minus one on the month value.
        picker.updateDate(earlier.getYear(), earlier.getMonthValue() - 1, earlier.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CalendarDriver.idle();
        // Both fields show ISO dates: the from-date as picked and the to-date still today.
        assertEquals(earlier.toString(), text(view, R.id.etCalendarFromDate).getText().toString());
        assertEquals(LocalDate.now().toString(), text(view, R.id.etCalendarToDate).getText().toString());
        // Once the earlier absent mark is taken in, present and absent split 50/50.
        assertTrue(CalendarDriver.waitFor(() -> share(grid, 0) == 50f && share(grid, 1) == 50f));
    }
}
