package com.dordazo.hostel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.hostel.activity.HostelSendSmsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The SMS screen opens with the hostel's balance and wings; a message goes to the chosen rooms' residents and parents. */
@RunWith(RobolectricTestRunner.class)
public class HostelSmsTest {

    /** Taps "Send SMS" and returns the numbers of the message's n-th send, once it is stored. */
    private static String sendAgain(HostelSendSmsActivity sms, int n) {
        AppDriver.tapText(sms, "Send SMS");
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.server.store().findAll("hostel_sms", "message", "Water supply off tonight").size() == n));
        return Json.str(HostelDriver.server.store().findAll("hostel_sms", "message", "Water supply off tonight").get(n - 1), "numbers");
    }

    private static String count(HostelSendSmsActivity sms) {
        return ((TextView) sms.findViewById(R.id.tvSmsUserCount)).getText().toString();
    }

    @Test
    public void staffSendsAnSmsToARoomsResidentsAndParents() {
        HostelSendSmsActivity sms = HostelDriver.openTile("Send SMS", HostelSendSmsActivity.class);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "40")));
        assertTrue(HostelDriver.shows(sms, "Recipients") && HostelDriver.shows(sms, "SMS balance"));
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "A Wing")));
        AppDriver.tapText(sms, "Select all wings");
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "First Floor")));
        AppDriver.tapText(sms, "Select all floors");
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "F-01")));
        AppDriver.find(sms.getWindow().getDecorView(), "G-01").performClick();
        assertTrue(HostelDriver.shows(sms, "Send SMS to"));
        // The room's own count, with no recipient ticked, comes in before a recipient is ticked.
        assertTrue(HostelDriver.waitFor(() -> "0".equals(count(sms))));
        AppDriver.tapText(sms, "Student");
        assertTrue(HostelDriver.waitFor(() -> "2".equals(count(sms))));
        AppDriver.tapText(sms, "Send SMS");
        assertEquals(sms.getString(R.string.please_fill_message), HostelDriver.toast());

        AppDriver.tapText(sms, "Parent 1");
        assertTrue(HostelDriver.waitFor(() -> "3".equals(count(sms))));
        AppDriver.type(sms, R.id.edtMessageEdit, "Water supply off tonight");
        AppDriver.tapText(sms, "Send SMS");
        assertTrue(HostelDriver.waitFor(() -> "SMS sent".equals(HostelDriver.toast())));
        JsonObject sent = HostelDriver.server.store().find("hostel_sms", "message", "Water supply off tonight");
        assertEquals("9000000003,9000000015,9000000004", Json.str(sent, "numbers"));
        assertEquals("102", Json.str(sent, "institute_user_id"));
        assertEquals(37, Json.num(HostelDriver.server.store().find("hostels", "id", "901"), "sms_balance"));

        // Back closes the result dialog and the form stays; a second send goes to
        // each number once more, charged once.
        android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.find(result.getWindow().getDecorView(), "SMS sent") != null);
        result.onBackPressed();
        HostelDriver.idle();
        assertTrue(!result.isShowing() && !sms.isFinishing());
        assertEquals("9000000003,9000000015,9000000004", sendAgain(sms, 2));
        assertEquals(34, Json.num(HostelDriver.server.store().find("hostels", "id", "901"), "sms_balance"));

        // An unticked recipient type is neither sent to nor charged; with none ticked
        // the role message shows and nothing is sent.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.tapText(sms, "Parent 1");
        assertTrue(HostelDriver.waitFor(() -> "2".equals(count(sms))));
        assertEquals("9000000003,9000000015", sendAgain(sms, 3));
        assertEquals(32, Json.num(HostelDriver.server.store().find("hostels", "id", "901"), "sms_balance"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.tapText(sms, "Student");
        assertTrue(HostelDriver.waitFor(() -> "0".equals(count(sms))));
        AppDriver.tapText(sms, "Send SMS");
        assertEquals("Please select at least one role", HostelDriver.toast());
        HostelDriver.idle();
        assertEquals(3, HostelDriver.server.store().findAll("hostel_sms", "message", "Water supply off tonight").size());
    }
}
