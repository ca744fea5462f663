package com.dordazo.hostel;

import static org.junit.Assert.assertTrue;

import com.dordazo.hostel.activity.HostelSendSmsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15, its first step: the SMS screen opens with the hostel's SMS balance and its wings. */
@RunWith(RobolectricTestRunner.class)
public class HostelSmsTest {

    @Test
    public void smsScreenShowsTheHostelsBalanceAndWings() {
        HostelSendSmsActivity sms = HostelDriver.openTile("Send SMS", HostelSendSmsActivity.class);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "40")));
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(sms, "A Wing")));
    }
}
