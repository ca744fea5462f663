/*
 * Drives an institute calendar item's detail screen end to end under Robolectric, signed in as
 * admin, faculty or student, against a server store that each test seeds itself. Most tests add an
 * item with storeEvent and reach EventDetails through openFromCalendar, which taps the item in
 * CalendarActivity and waits for its title to load. They then act through the screen, answering,
 * sharing, reading the report, editing or deleting, and assert on both widgets and store records.
 * Every test writes its items to the store before the calendar opens, so the app's first load
 * already includes them.
 */
package com.dordazo.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.DeliveryReport;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.Search;
import com.dordazo.calenderModule.SelectedAudienceActivity;
import com.dordazo.calenderModule.SentSmsStatus;
import com.dordazo.calenderModule.TotalViewsStatus;
import com.dordazo.calenderModule.target.TargetAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** An item's details from the calendar list (found by a search by title), answering and sharing it, who is going, its delivery report with its three lists, marking a target, editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    /** An event of class Std 5 - A posted by the admin (institute user 101), without SMS. */
    private static String storeEvent() {
        return storeEvent("0");
    }

    /**
     * Adds the item to calendar_items and returns the id the store assigned, which tests use to
     * find related records or to check the item afterwards. Only send_sms varies; the report tests
     * pass 1 so the item has SMS figures. The audience holds institute users 102 and 103.
     */
    private static String storeEvent(String sendSms) {
        return Json.str(CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                "schedule_type", "1", "title", "Annual day", "description", "In the main hall", "event_date", "2026-12-24",
                "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "102,103", "web_url", "",
                "faculty_id", "", "send_sms", sendSms, "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin")), "id");
    }

    /**
     * Waits on the title text, not just on the activity, because the details are filled in after
     * the screen starts. Callers can then read the other fields that this load fills.
     */
    private static EventDetails openFromCalendar(Activity home) {
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Annual day")));
        AppDriver.tapText(calendar, "Annual day");
        EventDetails details = AppDriver.followTo(EventDetails.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> "Annual day".equals(((TextView) details.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
        return details;
    }

    @Test
    public void studentOpensAnEventAndSaysHeIsGoing() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        String id = storeEvent();
        EventDetails details = openFromCalendar(home);
        assertEquals("In the main hall", ((TextView) details.findViewById(R.id.tvEventDetailsDescriptions)).getText().toString());
        AppDriver.click(details, R.id.rbEventDetailsYes);
        // The count changes only after the click is handled, so it is polled. The store then holds
        // the answer as status 1 in a calendar_going row for this item.
        assertTrue(CalendarDriver.waitFor(() -> "1".equals(((TextView) details.findViewById(R.id.tvEventDetailsCount)).getText().toString())));
        assertEquals("1", Json.str(CalendarDriver.server.store().find("calendar_going", "event_id", id), "status"));
        // Who is going.
        AppDriver.click(details, R.id.llEventDetailsPeopleGoing);
        // Tapping the people-going area opens the list of those who answered yes, which must
        // include the student who just did.
        AudienceVisit going = AppDriver.followTo(AudienceVisit.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(going, "Sara Student")));
    }

    @Test
    public void studentSearchesTheCalendarByTitleAndOpensTheHit() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        storeEvent();
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Annual day")));
        // Search is reached through the calendar's menu item, not a widget on the screen.
        shadowOf(calendar).clickMenuItem(R.id.action_search_1);
        Search search = AppDriver.followTo(Search.class, 10000);
        assertEquals("Search", String.valueOf(((TextView) search.findViewById(R.id.etSearch)).getHint()));
        // The upper-case query still finds Annual day, so matching ignores case. The hit is listed
        // by its class, Std 5 - A.
        AppDriver.type(search, R.id.etSearch, "ANNUAL");
        // One row per class of the item.
        assertTrue(CalendarDriver.waitFor(() -> Search.lvSearch.getAdapter().getCount() == 1 && CalendarDriver.shows(search, "Std 5 - A")));
        // An emptied field lists nothing, as when the screen opened.
        AppDriver.type(search, R.id.etSearch, "");
        assertTrue(CalendarDriver.waitFor(() -> Search.lvSearch.getAdapter().getCount() == 0));
        // A word that appears in no title lists nothing.
        AppDriver.type(search, R.id.etSearch, "sports");
        assertTrue(CalendarDriver.waitFor(() -> Search.lvSearch.getAdapter().getCount() == 0));
        // A word from the end of the title also matches, so matching is not limited to the start
        // of the title.
        AppDriver.type(search, R.id.etSearch, "day");
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(search, "Annual day")));
        // lvSearch is a static field of Search, read directly. Clicking its first row opens that
        // item's details.
        Search.lvSearch.performItemClick(Search.lvSearch.getChildAt(0), 0, 0);
        EventDetails details = AppDriver.followTo(EventDetails.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> "Annual day".equals(((TextView) details.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
    }

    @Test
    public void studentSharesTheEvent() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        storeEvent();
        EventDetails details = openFromCalendar(home);
        shadowOf(details).clickMenuItem(R.id.action_share);
        // Share starts a chooser. The real ACTION_SEND intent travels inside it as the
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The message holds the title, a blank line and then the description.
        assertTrue(text, text.contains("Annual day\n\nIn the main hall"));
        // The icon goes as the app's file through its FileProvider, which the chosen app may read.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void assignedFacultyMarksATargetComplete() {
        Activity home = CalendarDriver.signIn("9000000002", "faculty123");
        // A second student in class 61, so the item's audience of 103 and 108 has two rows to
        // show.
        CalendarDriver.server.store().add("users", Json.obj("institute_user_id", "108", "user_id", "8", "institute_id", "1",
                "role_id", "3", "name", "Ali Student", "classroom_id", "61", "roll_no", "2"));
        // schedule_type 21 with faculty_id 102 names the signed-in faculty on the item. The last
        // test shows that a type 21 item opens its form as Edit Target.
        String id = Json.str(CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                "schedule_type", "21", "title", "Annual day", "description", "Learn the poem", "event_date", "2026-12-24",
                "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "103,108", "web_url", "",
                "faculty_id", "102", "send_sms", "0", "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin")), "id");
        EventDetails details = openFromCalendar(home);
        // The mark button appears only after the details load, hence the wait on isShown.
        assertTrue(CalendarDriver.waitFor(() -> details.findViewById(R.id.btnMarkStatus).isShown()));
        AppDriver.click(details, R.id.btnMarkStatus);
        TargetAudienceActivity marks = AppDriver.followTo(TargetAudienceActivity.class, 10000);
        // Each row of the audience shows on the screen, its second student too.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(marks, "Sara Student") && CalendarDriver.shows(marks, "Ali Student")));
        // A tap on the pending row marks it complete.
        AppDriver.tapText(marks, "Sara Student");
        AppDriver.click(marks, R.id.btnSubmitAndContinueTarget);
        // Submitting opens a dialog. The test waits until it is showing and holds its submit
        // button before clicking that button.
        assertTrue(CalendarDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btElementSubmit) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btElementSubmit).performClick();
        assertTrue(CalendarDriver.waitFor(marks::isFinishing));
        // The tapped row is stored in target_status for this item with status 1.
        assertEquals("1", Json.str(CalendarDriver.server.store().find("target_status", "target_id", id), "status"));
    }

    @Test
    public void studentIsNotOfferedToDeleteTheAdminsEvent() {
        Activity home = CalendarDriver.signIn("9000000003", "student123");
        storeEvent();
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Annual day")));
        // Rather than using followTo, the test builds the started intent into a controller and
        // only creates it. This lets the detail load finish before start, resume and the first
        // draw.
        AppDriver.tapText(calendar, "Annual day");
        // The detail arrives before the screen is first drawn, and so before its menu is made.
        ActivityController<EventDetails> opening = Robolectric.buildActivity(EventDetails.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        EventDetails details = opening.get();
        assertTrue(CalendarDriver.waitFor(() -> "Annual day".equals(((TextView) details.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
        // The rest of the lifecycle runs only now, so the toolbar menu is made with the item's
        // details already known.
        opening.start().postCreate(null).resume().visible();
        CalendarDriver.idle();
        // The delete item stays hidden for a student viewing an item created by institute user
        // 101.
        assertFalse(((Toolbar) details.findViewById(R.id.tbcEventDetails)).getMenu().findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void authorDeletesTheEvent() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        String id = storeEvent();
        EventDetails details = openFromCalendar(home);
        // Delete first asks for confirmation. The idle lets the AlertDialog show before its
        // positive button is fetched.
        shadowOf(details).clickMenuItem(R.id.action_delete);
        CalendarDriver.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming finishes the details screen, and the item is gone from calendar_items.
        assertTrue(CalendarDriver.waitFor(details::isFinishing));
        assertNull(CalendarDriver.server.store().find("calendar_items", "id", id));
    }

    @Test
    public void authorReadsTheDeliveryReport() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        // send_sms 1 so the report has SMS figures. The audience is then set to three institute
        // users before the app loads the item.
        String id = storeEvent("1");
        CalendarDriver.server.store().find("calendar_items", "id", id).addProperty("audience", "102,103,104");
        // The student (person 3) has opened it in the app.
        CalendarDriver.server.store().add("calendar_views", Json.obj("event_id", id, "user_id", "3"));
        EventDetails details = openFromCalendar(home);
        // The report icon shows beside the item's details.
        AppDriver.tap(details.findViewById(R.id.iv_event_report), "the report icon");
        DeliveryReport report = AppDriver.followTo(DeliveryReport.class, 10000);
        TextView audience = report.findViewById(R.id.tv_selected_audience_count);
        // The audience count is polled because the report loads after the screen opens. The app
        // view count of 1 matches the one calendar_views row, and SMS delivered is 3, the same as
        // the audience.
        assertTrue(CalendarDriver.waitFor(() -> "3".equals(audience.getText().toString())));
        assertEquals("1", ((TextView) report.findViewById(R.id.tvAppViewsCount)).getText().toString());
        assertEquals("3", ((TextView) report.findViewById(R.id.tv_sms_delivered_count)).getText().toString());
        // The report's three lists.
        AppDriver.click(report, R.id.ll_app_views_layout);
        TotalViewsStatus views = AppDriver.followTo(TotalViewsStatus.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(views, "Sara Student")));
        AppDriver.click(report, R.id.ll_selected_audience_layout);
        SelectedAudienceActivity chosen = AppDriver.followTo(SelectedAudienceActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(chosen, "Sara Student") && CalendarDriver.shows(chosen, "Farhan Faculty")));
        AppDriver.click(report, R.id.ll_sms_delivered_layout);
        SentSmsStatus sms = AppDriver.followTo(SentSmsStatus.class, 10000);
        // All three recipients show on the window together.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(sms, "9000000002")));
        for (String mobile : new String[]{"9000000002", "9000000003", "9000000004"}) {
            View row = AppDriver.find(sms.getWindow().getDecorView(), mobile);
            // getGlobalVisibleRect returns false for a view with no visible part. Each recipient's
            // number must therefore be on screen at the same time, not just somewhere in the view
            // tree.
            assertTrue(mobile, row != null && row.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void authorSearchesTheSmsReportAndClearsTheSearch() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        String id = storeEvent("1");
        CalendarDriver.server.store().find("calendar_items", "id", id).addProperty("audience", "102,103,104");
        EventDetails details = openFromCalendar(home);
        AppDriver.tap(details.findViewById(R.id.iv_event_report), "the report icon");
        DeliveryReport report = AppDriver.followTo(DeliveryReport.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> "3".equals(((TextView) report.findViewById(R.id.tv_sms_delivered_count)).getText().toString())));
        AppDriver.click(report, R.id.ll_sms_delivered_layout);
        SentSmsStatus sms = AppDriver.followTo(SentSmsStatus.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(sms, "9000000002")));
        // Typing a full number narrows the list to that one recipient and drops the others.
        AppDriver.type(sms, R.id.etCustomizeAudienceSearch, "9000000003");
        assertTrue(CalendarDriver.waitFor(() -> !CalendarDriver.shows(sms, "9000000002") && CalendarDriver.shows(sms, "9000000003")));
        // An emptied search box shows every recipient again.
        AppDriver.type(sms, R.id.etCustomizeAudienceSearch, "");
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(sms, "9000000002") && CalendarDriver.shows(sms, "9000000004")));
    }

    @Test
    public void authorEditsTheEventTitle() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        String id = storeEvent();
        EventDetails details = openFromCalendar(home);
        // The edit button is a round 48dp button on the window.
        View edit = details.findViewById(R.id.cvEventDetails);
        float dp = details.getResources().getDisplayMetrics().density;
        // Width and height are turned from pixels into dp with the display density and rounded.
        // For example, 96 by 96 pixels at density 2.0 gives 48x48.
        assertEquals("48x48", Math.round(edit.getWidth() / dp) + "x" + Math.round(edit.getHeight() / dp));
        AppDriver.tap(edit, "the edit button");
        AddEvent form = AppDriver.followTo(AddEvent.class, 10000);
        assertEquals("Annual day", ((TextView) form.findViewById(R.id.etAddEventTitle)).getText().toString());
        AppDriver.type(form, R.id.etAddEventTitle, "Annual day and prize giving");
        // Before saving, the SMS field's dialog is opened and its second entry, at position 1, is
        // chosen. Each editing test repeats this step.
        AppDriver.click(form, R.id.etAddEventSms);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvAddEventSMS);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        AppDriver.click(form, R.id.btAddEventSave);
        assertTrue(CalendarDriver.waitFor(() -> "Annual day and prize giving".equals(
                Json.str(CalendarDriver.server.store().find("calendar_items", "id", id), "title"))));
        // Only the title is typed into, so the description must stay as stored.
        assertEquals("In the main hall", Json.str(CalendarDriver.server.store().find("calendar_items", "id", id), "description"));
        CalendarDriver.synced();
    }

    @Test
    public void authorRemovesOneOfTheEventsPhotos() throws Exception {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        String id = storeEvent();
        // Two stored attachments for the item, each with a file name and a media path. Both must
        // appear in the edit form.
        for (String name : new String[]{"track.jpg", "relay.jpg"}) {
            CalendarDriver.server.store().add("calendar_attachments", Json.obj("event_id", id, "file_name", name, "path", "/media/calendar/" + name));
        }
        EventDetails details = openFromCalendar(home);
        AppDriver.tap(details.findViewById(R.id.cvEventDetails), "the edit button");
        AddEvent form = AppDriver.followTo(AddEvent.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(form, "track.jpg")));
        // A new photo from the gallery joins them.
        AppDriver.tapText(form, "Image");
        // Image opens a chooser dialog. Its gallery entry is found by text and clicked at its own
        // position in the list.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View gallery = AppDriver.find(options, "Choose from gallery");
        options.performItemClick(gallery, options.indexOfChild(gallery), options.indexOfChild(gallery));
        // The gallery choice starts an activity for a result. The test answers that same intent
        // with RESULT_OK and one JPEG path from CalendarDriver.jpeg in the file picker's
        // selected-photos extra.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                droidninja.filepicker.FilePickerConst.KEY_SELECTED_PHOTOS, new java.util.ArrayList<>(java.util.List.of(CalendarDriver.jpeg(form, "prize.jpg")))));
        // The form as drawn again lists the saved photos beside the picked one.
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(form, "track.jpg") && CalendarDriver.shows(form, "relay.jpg")
                && CalendarDriver.shows(form, "prize.jpg")));
        // The remove icon is found under the parent of the track.jpg label, so it belongs to that
        // attachment's row.
        AppDriver.tap(((View) AppDriver.find(form.getWindow().getDecorView(), "track.jpg").getParent()).findViewById(R.id.ivElementAttechmentDelete), "the remove icon");
        AppDriver.click(form, R.id.etAddEventSms);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvAddEventSMS);
        // The same SMS choice as in the other edit tests, made before Save.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        AppDriver.tapText(form, "Save");
        CalendarDriver.synced();
        // After the save is synced, the details screen that is still open must drop track.jpg and
        // show relay.jpg and the new prize.jpg.
        assertTrue(CalendarDriver.waitFor(() -> !CalendarDriver.shows(details, "track.jpg") && CalendarDriver.shows(details, "relay.jpg")
                && CalendarDriver.shows(details, "prize.jpg")));
    }

    @Test
    public void authorOpensTheEventAgainOfflineAndEditsIt() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        storeEvent();
        AppDriver.click(home, R.id.lytDailyCalender);
        CalendarActivity calendar = AppDriver.followTo(CalendarActivity.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> CalendarDriver.shows(calendar, "Annual day")));
        AppDriver.tapText(calendar, "Annual day");
        EventDetails online = AppDriver.followTo(EventDetails.class, 10000);
        assertTrue(CalendarDriver.waitFor(() -> "Annual day".equals(((TextView) online.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
        // Back closes the details, so the calendar is in front again for the second tap.
        online.onBackPressed();
        // The network goes; the details open again from what the app kept of them.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported as disconnected, so neither network type counts as
        // available.
        for (int type : new int[]{android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        }
        AppDriver.tapText(calendar, "Annual day");
        EventDetails offline = AppDriver.followTo(EventDetails.class, 10000);
        // The title is checked without waiting, right after the screen opens offline.
        assertEquals("Annual day", ((TextView) offline.findViewById(R.id.tvEventDetailsTitle)).getText().toString());
        AppDriver.tap(offline.findViewById(R.id.cvEventDetails), "the edit button");
        AddEvent form = AppDriver.followTo(AddEvent.class, 10000);
        // The edit form also opens offline, already filled with the kept title.
        assertEquals("Annual day", ((TextView) form.findViewById(R.id.etAddEventTitle)).getText().toString());
    }

    @Test
    public void authorEditsTheTargetTitle() {
        Activity home = CalendarDriver.signIn("9000000001", "admin123");
        String id = Json.str(CalendarDriver.server.store().add("calendar_items", Json.obj("institute_id", "1", "year_id", "11",
                "schedule_type", "21", "title", "Annual day", "description", "Learn the poem", "event_date", "2026-12-24",
                "start_time", "10:00:00", "class_ids", "61", "department_ids", "31", "audience", "103", "web_url", "",
                "faculty_id", "102", "send_sms", "0", "timestamp_key", "", "created_by", "101", "create_by", "Anita Admin")), "id");
        EventDetails details = openFromCalendar(home);
        AppDriver.tap(details.findViewById(R.id.cvEventDetails), "the edit button");
        AddEvent form = AppDriver.followTo(AddEvent.class, 10000);
        // The item's schedule_type 21 gives the form the Edit Target title instead of the event
        // one.
        assertEquals("Edit Target", String.valueOf(form.getSupportActionBar().getTitle()));
        AppDriver.type(form, R.id.etAddEventTitle, "Annual day recital");
        AppDriver.click(form, R.id.etAddEventSms);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lvAddEventSMS);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        AppDriver.tapText(form, "Save");
        // The store is polled for the new title because the upload happens after Save.
        assertTrue(CalendarDriver.waitFor(() -> "Annual day recital".equals(
                Json.str(CalendarDriver.server.store().find("calendar_items", "id", id), "title"))));
        // The date was not edited, so it must stay as stored.
        assertEquals("2026-12-24", Json.str(CalendarDriver.server.store().find("calendar_items", "id", id), "event_date"));
        CalendarDriver.synced();
        // The upload's answer reloads the details, which show the new title.
        assertTrue(CalendarDriver.waitFor(() -> "Annual day recital".equals(((TextView) details.findViewById(R.id.tvEventDetailsTitle)).getText().toString())));
    }
}
