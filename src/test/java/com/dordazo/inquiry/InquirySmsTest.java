/*
 * Covers four ways of texting from the inquiry module: a template message from a list row's SMS
 * form, and a typed message from the details screen, sent both to a messenger and through the app.
 * It also covers an offline case where the details screen opens nothing, and a scheduled bulk SMS
 * started from the history list. Each validation message is checked after a Submit that must send
 * nothing. Sent messages are then found in the stub server's store by inquiry or institute id.
 * pickTemplate carries the finished template screen's result back to the form that opened it.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.activity.InquiryBulkSmsListActivity;
import com.dordazo.inquiryModule.activity.InquiryDetailsActivity;
import com.dordazo.inquiryModule.activity.SendSMSInBulkActivity;
import com.dordazo.inquiryModule.activity.InquiryTemplateListActivity;
import com.dordazo.inquiryModule.activity.SendSingleSMSFromDetailsActivity;
import com.dordazo.inquiryModule.activity.SendSMSInInquiryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** Texts to one inquiry (typed or from a template) and to many. */
@RunWith(RobolectricTestRunner.class)
public class InquirySmsTest {

    /** Picks the template with the title on the template list that the screen opened, and hands it back. */
    private static void pickTemplate(Activity from, String title) {
        InquiryTemplateListActivity templates = AppDriver.followTo(InquiryTemplateListActivity.class, 10000);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(templates, title)));
        AppDriver.tapText(templates, title);
        // The tap must finish the template list, because its result code and intent are read from
        // it next.
        assertTrue(templates.isFinishing());
        // Robolectric does not deliver activity results by itself, so the result is handed to the
        // opener, with the template screen's start intent as the request.
        shadowOf(from).receiveResult(templates.getIntent(), shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        // Idling lets the opener run its result handling before the caller goes on to check the
        // form.
        InquiryDriver.idle();
    }

    @Test
    public void adminTextsTheStudentOfAnInquiryATemplate() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        // Row 0's SMS icon is used, and the stored message is later looked up under inquiry 801,
        // so row 0 must be that inquiry.
        InquiryDriver.row(list, 0).findViewById(R.id.imgSendSMS).performClick();
        SendSMSInInquiryActivity sms = AppDriver.followTo(SendSMSInInquiryActivity.class, 10000);
        // The form hides its publish choice.
        assertNull(AppDriver.find(sms.getWindow().getDecorView(), "Publish later"));
        AppDriver.tapText(sms, "Choose template");
        // The chosen template supplies the whole message text asserted after sending.
        pickTemplate(sms, "Visit");
        // Without a number ticked nothing is sent.
        AppDriver.tapText(sms, "Submit");
        // The toast is compared with the app's own string resource, so rewording that string does
        // not break the test.
        assertEquals(sms.getString(R.string.please_select_atleast_one_role), InquiryDriver.toast());
        // Ticking Student makes the stored audience the student's number rather than the parent's.
        AppDriver.tapText(sms, "Student");
        AppDriver.tapText(sms, "Submit");
        assertTrue(InquiryDriver.waitFor(sms::isFinishing));
        com.google.gson.JsonObject sent = InquiryDriver.server.store().find("inquiry_sms", "inquiry_id", "801");
        assertEquals("Please visit the school office between 9 and 12.", Json.str(sent, "message"));
        assertEquals("9100000001", Json.str(sent, "audience"));
        // The success toast is checked last, once the form is finishing and the store already
        // holds the message.
        assertEquals("SMS sent", InquiryDriver.toast());
    }

    @Test
    public void adminTextsTheParentFromTheInquiryDetails() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        InquiryDriver.row(list, 1).findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = AppDriver.followTo(InquiryDetailsActivity.class, 10000);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(details, "Kabir Rao")));
        // The details' four action icons each have their own picture.
        java.util.Set<android.graphics.drawable.Drawable.ConstantState> pictures = new java.util.HashSet<>();
        // Icons are compared by drawable ConstantState, so two icons built from one resource count
        // once. If two shared a picture the set would hold 3, not 4.
        for (String action : new String[] {"Call", "Send SMS", "Add follow-up", "Move to"}) {
            pictures.add(InquiryDriver.icon(details.getWindow().getDecorView(), action).getDrawable().getConstantState());
        }
        assertEquals(4, pictures.size());
        InquiryDriver.tapIcon(details.getWindow().getDecorView(), "Send SMS");
        SendSingleSMSFromDetailsActivity sms = AppDriver.followTo(SendSingleSMSFromDetailsActivity.class, 10000);
        // The form hides its publish choice.
        assertNull(AppDriver.find(sms.getWindow().getDecorView(), "Publish later"));
        AppDriver.tapText(sms, "Parent");
        // Without a message nothing is sent.
        AppDriver.tapText(sms, "Submit");
        // Here the parent is ticked but the message is empty, so only the message check can fail.
        assertEquals(sms.getString(R.string.please_fill_message), InquiryDriver.toast());
        AppDriver.type(sms, R.id.edtMessageEdit, "The admission test is on Monday.");
        // By messenger: the parent's number, then the country from the list that slides up.
        AppDriver.tapText(sms, "Send to WhatsApp");
        // The parent's number is picked in the latest dialog's window, because the choice opens in
        // a dialog rather than in the form.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Parent : 9100000012").performClick();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(sms, "India")));
        // The expected chat URI carries the number with a country prefix and the message with
        // spaces encoded as '+'.
        android.content.Intent chat = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://api.whatsapp.com/send?phone=+919100000012&text=The+admission+test+is+on+Monday."));
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "Chat";
        // The handler is registered before the country tap, so the package manager can resolve the
        // chat intent when the form builds it.
        shadowOf(sms.getPackageManager()).addResolveInfoForIntent(chat, messenger);
        AppDriver.tapText(sms, "India");
        // The form starts a chooser, so the chat URI is compared inside its wrapped EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(sms).getNextStartedActivity();
        assertEquals(chat.getData(), ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getData());
        // After the messenger step, Submit still sends through the app and stores the message.
        AppDriver.tapText(sms, "Submit");
        assertTrue(InquiryDriver.waitFor(sms::isFinishing));
        com.google.gson.JsonObject sent = InquiryDriver.server.store().find("inquiry_sms", "inquiry_id", "802");
        assertEquals("The admission test is on Monday.", Json.str(sent, "message"));
        // The audience is compared with the stored inquiry's parent number rather than a literal,
        // so it follows the fixture.
        assertEquals(Json.str(InquiryDriver.server.store().find("inquiries", "id", "802"), "parent_mobile_no"), Json.str(sent, "audience"));
    }

    /** Offline the details never load: their SMS icon and "Show more" open nothing until they have. */
    @Test
    public void detailsNotLoadedOfflineOpenNoSmsForm() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        android.view.View row = InquiryDriver.row(list, 1);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) board.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are set disconnected before the row is tapped, so the details
        // screen starts offline.
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        }
        row.findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = AppDriver.followTo(InquiryDetailsActivity.class, 10000);
        InquiryDriver.tapIcon(details.getWindow().getDecorView(), "Send SMS");
        AppDriver.tapText(details, "Show more");
        // One null check covers both taps, because an activity started by either would be returned
        // here.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void adminSendsABulkSmsToStudentsOfInquiriesSinceNovember() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        ((androidx.appcompat.widget.Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.bulk_sms, 0);
        InquiryBulkSmsListActivity history = AppDriver.followTo(InquiryBulkSmsListActivity.class, 10000);
        AppDriver.click(history, R.id.fabBulkSmsCreate);
        SendSMSInBulkActivity bulk = AppDriver.followTo(SendSMSInBulkActivity.class, 10000);
        AppDriver.type(bulk, R.id.edtMessageEdit, "Admissions close on Friday.");
        AppDriver.click(bulk, R.id.edtSmsFromDate);
        android.app.DatePickerDialog from = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 10 here is the month the audience comment
        // further down names.
        from.updateDate(2026, 10, 1);
        from.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.click(bulk, R.id.edtSmsToDate);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.tapText(bulk, "Select type");
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        // The chooser lists the six types; two are ticked.
        AppDriver.tap(AppDriver.find(types.getWindow().getDecorView(), "Inquiry"), "Inquiry");
        AppDriver.tap(AppDriver.find(types.getWindow().getDecorView(), "Rejected"), "Rejected");
        AppDriver.tap(AppDriver.find(types.getWindow().getDecorView(), "Done"), "Done");
        // Each chosen type shows as a small chip with its remove icon; the rejected one is removed.
        android.view.View chips = bulk.findViewById(R.id.rvSelectInquiryType);
        android.view.View rejected = (android.view.View) AppDriver.find(chips, "Rejected").getParent();
        // Chips must be narrower than half the list. For a list 1080 pixels wide, each chip must
        // be under 540, so they cannot be full-width rows.
        assertTrue(rejected.getWidth() < chips.getWidth() / 2);
        android.widget.ImageView remove = rejected.findViewById(R.id.imgCloseType);
        assertTrue(remove.getDrawable() != null && AppDriver.onWindow(remove));
        remove.performClick();
        // Idling lets the chip list redraw before the removed chip's absence is checked.
        InquiryDriver.idle();
        assertNull(AppDriver.find(chips, "Rejected"));
        assertTrue(AppDriver.find(chips, "Inquiry") != null);
        // The chooser, opened again, leaves it out.
        AppDriver.tapText(bulk, "Inquiry type");
        // Confirming the reopened chooser without ticking anything checks that the removal stuck
        // in the selection, not only in the chips.
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done"), "Done");
        assertNull(AppDriver.find(chips, "Rejected"));
        // Without an audience nothing is sent.
        AppDriver.tapText(bulk, "Submit");
        assertEquals(bulk.getString(R.string.plz_select_audience), InquiryDriver.toast());
        // The audience is ticked by its visible label and is stored in lower case, as checked
        // below.
        AppDriver.find(bulk.getWindow().getDecorView(), "Student").performClick();
        // The publish date shows only once "Publish later" is ticked, and is then asked for.
        assertFalse(bulk.findViewById(R.id.edtSmsPublishDate).isShown());
        AppDriver.find(bulk.getWindow().getDecorView(), "Publish later").performClick();
        assertTrue(bulk.findViewById(R.id.edtSmsPublishDate).isShown());
        // The publish choice is one or the other: Publish Now unticks Publish later.
        AppDriver.find(bulk.getWindow().getDecorView(), "Publish Now").performClick();
        assertFalse(((android.widget.RadioButton) bulk.findViewById(R.id.rbPublishLaterYes)).isChecked());
        AppDriver.find(bulk.getWindow().getDecorView(), "Publish later").performClick();
        AppDriver.tapText(bulk, "Submit");
        // A missing publish date is reported as an error on the date field itself, not as a toast.
        assertEquals(bulk.getString(R.string.plz_select_publish_date), ((android.widget.EditText) bulk.findViewById(R.id.edtSmsPublishDate)).getError().toString());
        AppDriver.click(bulk, R.id.edtSmsPublishDate);
        android.app.DatePickerDialog on = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        on.updateDate(2030, 0, 15);
        on.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.click(bulk, R.id.edtSmsPublishTime);
        android.app.TimePickerDialog at = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        at.updateTime(9, 30);
        at.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.tapText(bulk, "Submit");
        assertTrue(InquiryDriver.waitFor(bulk::isFinishing));
        com.google.gson.JsonObject sent = InquiryDriver.server.store().find("inquiry_bulk_sms", "institute_id", "1");
        // The two inquiries of the year made since 1 November, not the October one.
        assertEquals("2", Json.str(sent, "audience_count"));
        assertEquals("student", Json.str(sent, "audience"));
        // Only the Inquiry chip remains after the removal, and this is the type value stored for
        // it.
        assertEquals("1", Json.str(sent, "inquiry_type"));
        // Kept to publish later.
        assertEquals(0, Json.num(sent, "status"));
        // The picker's month 0 is stored as 01, and the hour 9 set above appears unpadded before
        // the minutes.
        assertEquals("2030-01-15 9:30", Json.str(sent, "publish_timestamp"));
        // As in pickTemplate, the bulk screen's result is handed back by hand, here with no data.
        // The history list must then show the new message.
        shadowOf(history).receiveResult(bulk.getIntent(), shadowOf(bulk).getResultCode(), null);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(history, "Admissions close on Friday.")));
    }
}
