/*
 * Exercises the add-item form for events, SMS notes, targets and announcements, and the calendar
 * list that reads them back, all against the stub server's calendar_items store. Most tests sign
 * in, download a department, open a dashboard tile, fill the form with CalendarDriver.fillForm and
 * save. CalendarDriver.uploaded then waits for the stored row and for the app's upload queue to
 * empty, so the next test's upload can start. Photos are created in the form's cache and handed
 * back as a file picker's result. The list tests seed rows directly and read
 * CalendarActivity.finalDataArray, a static array, to see what the list holds.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import droidninja.filepicker.FilePickerConst;
import host.AppDriver;
import stubserver.Json;

import java.util.ArrayList;
import java.util.List;

/** Posting calendar items and targets and seeing them in the calendar list. */
@RunWith(RobolectricTestRunner.class)
public class CalendarItemsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the names' lines are laid out as drawn
    public void adminCreatesAnEventThatTheCalendarLists() throws Exception {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        CalendarDriver.fillForm(form, "Sports day", false);
        // Two photos from the gallery: each row shows its name on one line and its remove icon on the window.
        AppDriver.tapText(form, "Image");
        // The Image option opens a chooser list, and its gallery entry is clicked at its own
        // index.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View gallery = AppDriver.find(options, "Choose from gallery");
        options.performItemClick(gallery, options.indexOfChild(gallery), options.indexOfChild(gallery));
        // Answers the gallery request with two photo paths under the picker's KEY_SELECTED_PHOTOS
        // extra.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(CalendarDriver.jpeg(form, "track.jpg"), CalendarDriver.jpeg(form, "relay.jpg")))));
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(form, "track.jpg") && CalendarDriver.shows(form, "relay.jpg")));
        for (String name : new String[]{"track.jpg", "relay.jpg"}) {
            // Each name must fit on one line and its row's delete icon must lie on the window, as
            // laid out with native graphics.
            TextView row = (TextView) AppDriver.find(form.getWindow().getDecorView(), name);
            assertTrue(name, row.getLineCount() == 1 && AppDriver.onWindow(((View) row.getParent()).findViewById(R.id.ivElementAttechmentDelete)));
        }
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Sports day");
        assertEquals("1", Json.str(item, "schedule_type"));
        // The class id comes from the class that fillForm keeps preselected.
        assertEquals("61", Json.str(item, "class_ids"));
        // The audience is the class's members and the student's parent, the author left out.
        assertEquals("102,103,104", Json.str(item, "audience"));
        // SMS was declined in fillForm, so the flag is 0.
        assertEquals("0", Json.str(item, "send_sms"));

        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        RecyclerView list = calendar.findViewById(R.id.rvCalendarList);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Sports day")));
        // finalDataArray is static and holds what the list shows, with the new item first.
        assertEquals("Sports day", CalendarActivity.finalDataArray.optJSONObject(0).optString("title"));
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The details show both photos; a tap on one opens it.
        AppDriver.tapText(calendar, "Sports day");
        EventDetails details = AppDriver.followTo(EventDetails.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(details, "track.jpg") && CalendarDriver.shows(details, "relay.jpg")));
        AppDriver.tapText(details, "relay.jpg");
        Intent[] view = new Intent[1];
        // Polls the started activities until one is a VIEW intent; the one-element array carries
        // that intent out of the lambda.
        assertTrue(CalendarDriver.waitFor(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(view[0].getAction())));
        assertEquals("image/jpeg", view[0].getType());
        // The opened file's name ends with _relay.jpg, so the saved copy has something in front of
        // the chosen photo's name.
        assertTrue(view[0].getData().getLastPathSegment().endsWith("_relay.jpg"));
        // the row's second download (RetriveFile) reaches the stand-in too
        assertTrue(CalendarDriver.waitFor(() -> ShadowToast.showedToast("Downloaded Successfully") || ShadowToast.showedToast("Download Failed!")));
        // Either toast ends the wait, but only the success toast passes.
        assertTrue(ShadowToast.showedToast("Downloaded Successfully"));
    }

    @Test
    public void adminWhoConfirmsTheStandardAgainPostsToItsClassOnce() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        CalendarDriver.fillForm(form, "Sports week", false);
        // The standard picker is opened again and confirmed with Std 5 still ticked.
        AppDriver.click(form, R.id.etSelectStandard);
        // Confirming the standard again with the same tick must not add its class a second time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK).performClick();
        CalendarDriver.idle();
        AppDriver.click(form, R.id.btAddEventSave);
        // Still a single class id after the second confirmation.
        assertEquals("61", Json.str(CalendarDriver.uploaded("Sports week"), "class_ids"));
    }

    @Test
    public void adminSendsANoteWithSmsWhichTheBalancePays() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        // The SMS balance is read before posting, so the charge can be measured.
        int before = Json.num(CalendarDriver.server.store().institute("1"), "remaining_sms");
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_send_sms, AddEvent.class);
        CalendarDriver.fillForm(form, "Bring your atlas", true);
        // The audience label counts two members and one parent, three recipients in all.
        assertEquals("2 Member Selected 1, Parent Selected", ((android.widget.TextView) form.findViewById(R.id.etAddEventCustomizeAudience)).getText().toString());
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Bring your atlas");
        assertEquals("2", Json.str(item, "schedule_type"));
        assertEquals("1", Json.str(item, "send_sms"));
        // Three recipients, so the balance drops by exactly three.
        assertEquals(before - 3, Json.num(CalendarDriver.server.store().institute("1"), "remaining_sms"));
    }

    @Test
    public void adminCreatesATargetForAFacultyMember() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_target_svg, AddEvent.class);
        CalendarDriver.fillForm(form, "Learn the poem", false);
        AppDriver.click(form, R.id.etAddEventAssignFaculty);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View row = AppDriver.find(d.getWindow().getDecorView(), "Farhan Faculty");
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        // A row with its own listener is clicked; otherwise the ListView's item click is fired at
        // the row's position.
        if (row.hasOnClickListeners()) row.performClick();
        else {
            android.widget.ListView lv = (android.widget.ListView) row.getParent();
            int pos = lv.indexOfChild(row);
            lv.performItemClick(row, pos, pos);
        }
        CalendarDriver.idle();
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Learn the poem");
        assertEquals("21", Json.str(item, "schedule_type"));
        // The target is saved with the id of the faculty member picked in the dialog.
        assertEquals("102", Json.str(item, "faculty_id"));
        // Saved without a description, which is sent empty.
        assertEquals("", Json.str(item, "description"));
        // Due today, the form's default, kept as the calendar's readers read it.
        assertEquals(java.time.LocalDate.now().toString(), Json.str(item, "event_date"));
    }

    @Test
    public void teacherAnnouncesToTheClassPickedOnTheClassCard() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        CalendarDriver.downloadDepartment(home);
        AppDriver.tapText(home, "Classroom");
        FragmentHelperActivity tabs = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        RecyclerView options = tabs.findViewById(R.id.rvClassOptions);
        // Scrolls the class options one position at a time until the Announcement entry is laid
        // out, since a RecyclerView only creates views near the visible area; the loop also stops
        // at the list's end.
        for (int i = 0; i < options.getAdapter().getItemCount() && AppDriver.find(tabs.getWindow().getDecorView(), "Announcement") == null; i++) {
            options.scrollToPosition(i);
            CalendarDriver.idle();
        }
        AppDriver.tapText(tabs, "Announcement");
        ListView classes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View std5 = AppDriver.find(classes, "Std 5 - A");
        // Picking the class on the class card preselects it, so the form below needs only a title
        // and the SMS choice.
        classes.performItemClick(std5, classes.indexOfChild(std5), classes.indexOfChild(std5));
        AddEvent form = AppDriver.followTo(AddEvent.class, 10000);
        AppDriver.type(form, R.id.etAddEventTitle, "Bring your atlas");
        AppDriver.click(form, R.id.etAddEventSms);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvAddEventSMS);
        // Position 1 is the no-SMS choice, the same one fillForm uses when sms is false.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Bring your atlas");
        assertEquals("2", Json.str(item, "schedule_type"));
        // The class picked on the card is the one posted.
        assertEquals("61", Json.str(item, "class_ids"));
    }

    @Test
    public void theCalendarListShowsEveryItemOfTheScreen() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        for (String title : new String[]{"Annual day", "Sports day"}) {
            // Both items are seeded straight into the store with the class, year and audience ids
            // that the student's calendar reads.
            CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                    "schedule_type", "1", "title", title, "description", "", "event_date", "2026-12-24",
                    "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "102,103", "web_url", "",
                    "faculty_id", "", "send_sms", "0", "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin"));
        }
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Annual day")));
        assertTrue(CalendarDriver.shows(calendar, "Sports day"));
    }

    @Test
    public void aRefreshWhileTheNextPageLoadsListsEveryItemOnce() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        // 45 items, with dates folded into 28-day months: for example day 30 gives 2026-02-03 (1 +
        // 30/28 = 2, 1 + 30%28 = 3).
        for (int day = 1; day <= 45; day++) {
            CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                    "schedule_type", "1", "title", "Item " + day, "description", "", "event_date", String.format("2026-%02d-%02d", 1 + day / 28, 1 + day % 28),
                    "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "102,103", "web_url", "",
                    "faculty_id", "", "send_sms", "0", "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin"));
        }
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        RecyclerView list = calendar.findViewById(R.id.rvCalendarList);
        // Two pages shown; the third is asked for while the server is busy, and the list is pulled to refresh.
        assertTrue(CalendarDriver.waitFor(() -> scrolledToEnd(list) && CalendarActivity.finalDataArray.length() == 40));
        // The third page request and the refresh are both made while this thread holds the store's
        // lock.
        synchronized (CalendarDriver.server.store()) {
            scrolledToEnd(list);
            // Half a second of idling lets the page request go out before updateEventList starts
            // the refresh.
            AppDriver.idleUntil(() -> false, 500);
            calendar.updateEventList();
        }
        // The return value is ignored; the assertions below catch any shortfall.
        CalendarDriver.waitFor(() -> scrolledToEnd(list) && CalendarActivity.finalDataArray.length() >= 45);
        // Waits for outstanding replies, so no late page adds entries after the count.
        AppDriver.awaitReplies(10000);
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < CalendarActivity.finalDataArray.length(); i++) {
            titles.add(CalendarActivity.finalDataArray.optJSONObject(i).optString("title"));
        }
        // Both the distinct titles and the total length must be 45: nothing is missing and nothing
        // is listed twice.
        assertEquals(45, titles.size());
        assertEquals(45, CalendarActivity.finalDataArray.length());
    }

    /**
     * Always returns true, so inside a waitFor it only adds a scroll to the end before the other
     * condition is checked.
     */
    private static boolean scrolledToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return true;
    }

    @Test
    public void smsToMoreMembersThanTheBalanceCoversIsRefused() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        // A balance of 1 is below the three recipients that fillForm selects.
        CalendarDriver.server.store().institute("1").addProperty("remaining_sms", 1);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_send_sms, AddEvent.class);
        CalendarDriver.fillForm(form, "Bring your atlas", true);
        AppDriver.click(form, R.id.btAddEventSave);
        assertEquals("Due to insufficient SMS balance you can not send SMS to selected Audience", CalendarDriver.toast());
        // Idles before the check, so a row from a refused post would already have arrived.
        CalendarDriver.idle();
        assertNull(CalendarDriver.server.store().find("calendar_items", "title", "Bring your atlas"));
    }

    /** An event with a photo of over 3 MB and a description on two lines is posted with both; the photo stays as it was. */
    @Test
    public void adminPostsAnEventWithAPhotoAndATwoLineDescription() throws Exception {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        CalendarDriver.downloadDepartment(home);
        AddEvent form = CalendarDriver.openTile(home, R.drawable.ic_create_event, AddEvent.class);
        CalendarDriver.fillForm(form, "Sports day", false);
        AppDriver.type(form, R.id.etAddEventDescription, "Bring your shoes.\nLunch is served.");
        // The photo is padded with setLength to 4,000,000 bytes, which is over 3 MB.
        java.io.File photo = new java.io.File(CalendarDriver.jpeg(form, "track.jpg"));
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(photo, "rw")) {
            f.setLength(4_000_000);
        }
        AppDriver.tapText(form, "Image");
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View gallery = AppDriver.find(options, "Choose from gallery");
        options.performItemClick(gallery, options.indexOfChild(gallery), options.indexOfChild(gallery));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(form, "track.jpg")));
        AppDriver.click(form, R.id.btAddEventSave);
        JsonObject item = CalendarDriver.uploaded("Sports day");
        assertTrue(item != null);
        // The file is still 4,000,000 bytes after the upload, so the app did not shrink it in
        // place.
        assertEquals(4_000_000, photo.length());
        // The attachment row is linked to the item by its id and keeps the original file name.
        assertEquals("track.jpg", Json.str(CalendarDriver.server.store().find("calendar_attachments", "event_id", Json.str(item, "id")), "file_name"));
        // The line break in the description reaches the stored row unchanged.
        assertEquals("Bring your shoes.\nLunch is served.", Json.str(item, "description"));
    }
}
