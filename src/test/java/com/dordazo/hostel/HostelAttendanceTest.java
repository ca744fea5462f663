/*
 * Covers the hostel attendance screens: floor-wise roll calls saved and then edited, QR in/out
 * punches queued on the device until synced, the in/out report link, and the attendance history by
 * day and roll-call type. Tests open a hostel tile through HostelDriver and read or seed the
 * server's store directly to check what each save wrote. Roll-call entries are compared as
 * "id:status" strings, where the edits traced below show status 1 as present, 2 as absent and 3 as
 * leave. The punch tests let the looper run for a set time between scans so that each scan is
 * taken as a separate code.
 */
package com.dordazo.hostel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.hostel.activity.HostelAttendanceHistoryActivity;
import com.dordazo.hostel.activity.HostelAttendanceScannerActivity;
import com.dordazo.hostel.activity.TakeAttendanceInHostelActivity;
import com.dordazo.hostel.activity.TakeAttendanceInHostelModuleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppDriver;
import stubserver.Json;

/** Floor-wise attendance, editing one floor's attendance, in/out punches by QR and their report, the attendance history. */
@RunWith(RobolectricTestRunner.class)
public class HostelAttendanceTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * callers must first let the list lay out the row.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On the ground floor, searches Ravi by name, marks him absent and saves the roll call. */
    private static void saveRaviAbsent(TakeAttendanceInHostelModuleActivity screen) {
        ((EditText) row(screen.findViewById(R.id.rvWingWiseList), 0).findViewById(R.id.searchOfHostelStudent)).setText("ravi");
        // A lowercase query must still bring up the resident's full name.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(screen, "Ravi Resident")));
        AppDriver.tapText(screen, "Ravi Resident");
        // Submit asks for confirmation in an AlertDialog, and its neutral button confirms the
        // save.
        AppDriver.tapText(screen, "Submit");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The toast is polled because the save answer arrives asynchronously.
        assertTrue(HostelDriver.waitFor(() -> "Attendance saved".equals(HostelDriver.toast())));
    }

    /**
     * Joins one entry's user id and status as "id:status", so one assertEquals checks both; i
     * indexes the record's entries array in stored order.
     */
    private static String entry(JsonObject record, int i) {
        JsonObject e = Json.arr(record, "entries").get(i).getAsJsonObject();
        return Json.str(e, "institute_user_id") + ":" + Json.str(e, "status");
    }

    @Test
    public void staffMarksAnAbsentResidentThenEditsTheFloor() throws Exception {
        TakeAttendanceInHostelModuleActivity screen = HostelDriver.openTile("Take Attendance", TakeAttendanceInHostelModuleActivity.class);
        // Stores a picture for user 103, which the edit screen's row must later display.
        HostelDriver.givePicture("103");
        // Two rows: the wing's two floors.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(screen, R.id.rvWingWiseList) == 2));
        assertTrue(HostelDriver.shows(screen, "Night Roll Call"));
        // The ground floor has residents: its absent names are searched and added as tags.
        saveRaviAbsent(screen);
        // The record is found by today's ISO date, the form that LocalDate.toString produces.
        JsonObject record = HostelDriver.server.store().find("hostel_attendance", "date", java.time.LocalDate.now().toString());
        // Worked example: user 103 is left unpicked and stored as 1, present; user 105 is tagged
        // absent and stored as 2.
        assertEquals("103:1", entry(record, 0));
        assertEquals("105:2", entry(record, 1));
        // Floor id and roll-call type id are joined so one comparison checks both.
        assertEquals("921 941", Json.str(record, "floor_id") + " " + Json.str(record, "attendance_type"));
        // The floor now shows its count and who filled it.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(screen, "1/2")));
        assertTrue(HostelDriver.shows(screen, "Filled by: Farhan Faculty"));

        AppDriver.tapText(screen, "Ground Floor");
        // A tap on the floor name opens the editor for that floor, awaited for up to 10 000 ms.
        TakeAttendanceInHostelActivity edit = AppDriver.followTo(TakeAttendanceInHostelActivity.class, 10000);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(edit, R.id.rvHostelStudentList) == 2));
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(edit, "Sara Student")));
        // Sara's row shows her stored picture.
        assertTrue(HostelDriver.rowShowsPicture(edit, "Sara Student", R.id.ivProfilePic));
        // The bar's search opens the search toolbar, whose query filters the residents.
        org.robolectric.Shadows.shadowOf(edit).clickMenuItem(R.id.action_search_1);
        androidx.appcompat.widget.Toolbar bar = edit.findViewById(R.id.searchtoolbar);
        ((androidx.appcompat.widget.SearchView) bar.getMenu().findItem(R.id.action_filter_search).getActionView()).setQuery("Ravi", false);
        assertTrue(HostelDriver.waitFor(() -> !HostelDriver.shows(edit, "Sara Student")));
        ((androidx.appcompat.widget.SearchView) bar.getMenu().findItem(R.id.action_filter_search).getActionView()).setQuery("", false);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(edit, "Sara Student")));
        // A tap cycles present to absent, absent to leave.
        AppDriver.tapText(edit, "Sara Student");
        // Ravi goes from 2, absent, to 3, leave, with one tap.
        AppDriver.tapText(edit, "Ravi Resident");
        AppDriver.tapText(edit, "Submit");
        assertTrue(HostelDriver.waitFor(() -> "Attendance updated".equals(HostelDriver.toast())));
        // The record fetched before the edit is read again here, so the update must change that
        // stored object in place for these values to show.
        assertEquals("103:2", entry(record, 0));
        assertEquals("105:3", entry(record, 1));
        // The editor finishes after a successful update.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void absentNamesOfASavedFloorAreNotSentWithTheNextRollCall() {
        TakeAttendanceInHostelModuleActivity screen = HostelDriver.openTile("Take Attendance", TakeAttendanceInHostelModuleActivity.class);
        // Two floor rows must be loaded before the helper reaches row 0.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(screen, R.id.rvWingWiseList) == 2));
        saveRaviAbsent(screen);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(screen, "Filled by: Farhan Faculty")));
        // The morning roll call of the same floor, taken with no one picked: all are present.
        AppDriver.tapText(screen, "Night Roll Call");
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Morning Roll Call").performClick();
        // The newly chosen type has no record for this floor, so the filler line goes and Submit
        // comes back.
        assertTrue(HostelDriver.waitFor(() -> !HostelDriver.shows(screen, "Filled by: Farhan Faculty") && HostelDriver.shows(screen, "Submit")));
        AppDriver.tapText(screen, "Submit");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Once saved, the floor shows its count instead of Submit.
        assertTrue(HostelDriver.waitFor(() -> !HostelDriver.shows(screen, "Submit")));
        // Index 1 of the records of type 942 is expected to be the morning save; Ravi's entry must
        // be 1, present, since the night roll call's absent tag is not sent again.
        assertEquals("105:1", entry(HostelDriver.server.store().findAll("hostel_attendance", "attendance_type", "942").get(1), 1));
    }

    @Test
    public void punchesAreKeptOfflineUntilSynced() {
        HostelAttendanceScannerActivity scanner = HostelDriver.openTile("In / Out", HostelAttendanceScannerActivity.class);
        ((android.widget.RadioGroup) scanner.findViewById(R.id.rgInOut)).check(R.id.rbIn);
        HostelDriver.scan(scanner, "STU103");
        // The condition is never true, so the looper simply runs for 1000 ms and the next scan is
        // taken as a new code.
        AppDriver.idleUntil(() -> false, 1000);
        // The Out option is found by its label and tapped, so the second punch is an out.
        AppDriver.find(scanner.getWindow().getDecorView(), "Out").performClick();
        HostelDriver.scan(scanner, "STU105");
        // Both punches are counted on the device while the server table stays empty.
        assertEquals("(2)", ((TextView) scanner.findViewById(R.id.tv_sync_count_lbl)).getText().toString());
        assertTrue(HostelDriver.server.store().table("hostel_punches").size() == 0);
        // The camera is switched by its word: the scanner restarts on the front camera.
        AppDriver.tapText(scanner, "Switch camera");
        // Reflection reads the cameraId field of the scanner view in the content frame; it must be
        // 1 after the switch.
        assertEquals(1, (int) org.robolectric.util.ReflectionHelpers.getField(((android.view.ViewGroup) scanner.findViewById(R.id.content_frame)).getChildAt(0), "cameraId"));
        AppDriver.tapText(scanner, "Sync");
        // The toast names how many punches the server accepted.
        assertTrue(HostelDriver.waitFor(() -> "2 punches synced".equals(HostelDriver.toast())));
        List<JsonObject> punches = HostelDriver.server.store().findAll("hostel_punches", "hostel_id", "901");
        // Code, direction, institute id and user id of the first punch are joined into one string;
        // In is stored as 1.
        assertEquals("STU103 1 1 102", Json.str(punches.get(0), "unique_id") + " " + Json.str(punches.get(0), "in_out") + " "
                + Json.str(punches.get(0), "institute_id") + " " + Json.str(punches.get(0), "institute_user_id"));
        // Out is stored as 0.
        assertEquals("STU105 0", Json.str(punches.get(1), "unique_id") + " " + Json.str(punches.get(1), "in_out"));
        // The device's rows are gone once the server has them.
        assertEquals(View.GONE, scanner.findViewById(R.id.cv_sync).getVisibility());

        // The in/out report is the server's web page for this hostel.
        AppDriver.tapText(scanner, "View report");
        ChooseWebviewActivity report = AppDriver.followTo(ChooseWebviewActivity.class, 10000);
        // The report URL is checked in parts, so the order of the other query parameters and the
        // token's value do not affect the test.
        assertTrue(report.getIntent().getStringExtra("webUrl").contains("in_out_report?institute_id=1&"));
        assertTrue(report.getIntent().getStringExtra("webUrl").contains("&hostel_id=901&token="));
    }

    @Test
    public void aPunchScannedWhileSyncingStaysForTheNextSync() {
        HostelAttendanceScannerActivity scanner = HostelDriver.openTile("In / Out", HostelAttendanceScannerActivity.class);
        HostelDriver.scan(scanner, "STU103");
        // Runs the looper for 1000 ms so the second scan counts as a new code.
        AppDriver.idleUntil(() -> false, 1000);
        // The next code comes in after Sync is tapped, before the server answers.
        scanner.findViewById(R.id.cv_sync).performClick();
        HostelDriver.scan(scanner, "STU105");
        // Only the punch queued before the sync started is sent in that request.
        assertTrue(HostelDriver.waitFor(() -> "1 punches synced".equals(HostelDriver.toast())));
        // The punch scanned during the sync stays queued on the device.
        assertEquals("(1)", ((TextView) scanner.findViewById(R.id.tv_sync_count_lbl)).getText().toString());
        AppDriver.tapText(scanner, "Sync");
        // A second sync sends the remaining punch, after which the sync card is hidden.
        assertTrue(HostelDriver.waitFor(() -> scanner.findViewById(R.id.cv_sync).getVisibility() == View.GONE));
    }

    @Test
    public void staffLooksUpAFloorsAttendanceOfAnEarlierDay() {
        HostelAttendanceHistoryActivity history = HostelDriver.openTile("Attendance History", HostelAttendanceHistoryActivity.class);
        // Today's night roll call of the ground floor is not taken yet.
        assertTrue(HostelDriver.waitFor(() -> "No attendance is taken for this floor".equals(HostelDriver.toast())));
        // The history opens on the first wing, floor and roll-call type, with no rows for today.
        assertTrue(HostelDriver.shows(history, "A Wing") && HostelDriver.shows(history, "Ground Floor") && HostelDriver.shows(history, "Night Roll Call"));
        assertEquals(0, HostelDriver.rows(history, R.id.rvAttendanceHistory));
        // The toast count taken now lets the wait below notice a new toast even if its text
        // repeats the earlier one.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        AppDriver.tapText(history, "Night Roll Call");
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rvBottomSheetList);
        // Lets the bottom sheet lay out its rows so that row() finds position 1.
        HostelDriver.idle();
        // Position 1 is the second roll-call type, the morning roll call named in the next check.
        row(types, 1).findViewById(R.id.txtElementName).performClick();
        // Today's morning roll call is not taken either; its answer comes before the day is changed.
        assertTrue(HostelDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == toasts + 1));
        // The date label shows year, month and day without zero padding, so the tap text is built
        // from unpadded numbers.
        java.time.LocalDate today = java.time.LocalDate.now();
        AppDriver.tapText(history, today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 11 is the twelfth month; the label checked
        // below shows it as 12.
        picker.updateDate(2026, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The morning roll call of 1 December: Sara present, Ravi on leave.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(history, R.id.rvAttendanceHistory) == 2 && HostelDriver.shows(history, "Ravi Resident")));
        // The date label and the roll-call type label both show the new choice alongside the
        // loaded resident.
        assertTrue(HostelDriver.shows(history, "2026-12-1") && HostelDriver.shows(history, "Morning Roll Call") && HostelDriver.shows(history, "Sara Student"));
        // One present, no absent, one on leave, matching the two rows shown.
        assertEquals("1 0 1", ((TextView) history.findViewById(R.id.tvPresentCount)).getText() + " "
                + ((TextView) history.findViewById(R.id.tvAbsentCount)).getText() + " " + ((TextView) history.findViewById(R.id.tvLeaveCount)).getText());
    }
}
