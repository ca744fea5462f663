/*
 * Follows the admin from the inquiry dashboard's toolbar into the follow-up dashboard, and from
 * there into the date-range screen. On one follow-up row it checks that the number starts a dialer
 * intent. It also checks that the row's switch toggles note 881 from pending to done and back.
 * Each status change is read back from the stub server's store as well as from the screen. The
 * steps run in order on the same activities. The final range search expects one follow-up text
 * inside the range and another outside it.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.FollowupDashboardActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.activity.MyFollowupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

import static org.robolectric.Shadows.shadowOf;

/** The admin's follow-ups by type and by dates, one marked done and pending again. */
@RunWith(RobolectricTestRunner.class)
public class InquiryFollowupTest {

    @Test
    public void adminMarksAMissedFollowUpDoneAndListsFollowUpsByDates() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        InquiryDriver.view(board, R.id.rvInquiryList);
        ((androidx.appcompat.widget.Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.my_schedules, 0);
        FollowupDashboardActivity followups = AppDriver.followTo(FollowupDashboardActivity.class, 10000);
        // Today's tab: neither the missed nor the upcoming follow-up.
        assertTrue(InquiryDriver.waitFor(() -> followups.findViewById(R.id.txtNoFollowupFound) != null
                && followups.findViewById(R.id.txtNoFollowupFound).isShown()));
        ((ViewPager) followups.findViewById(R.id.viewPagerFollowup)).setCurrentItem(1);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(followups, "Ask about the bus route")));

        // The row's number opens the dialer.
        AppDriver.tapText(followups, "9100000001");
        // The dialer intent is taken as the activity's next started one, so this check must come
        // before any other tap starts something.
        assertEquals("tel:9100000001", String.valueOf(shadowOf(followups).getNextStartedActivity().getData()));
        // The row's follow-up switch, showing Pending, marks it done.
        AppDriver.tapText(followups, "Follow-up");
        // confirm() answers the prompt the switch raises, and the store is checked only after it.
        InquiryDriver.confirm();
        // Status "1" on the stored note goes with the done toast and the followup_complete text
        // asserted next. Status "0" is the pending state it returns to.
        assertTrue(InquiryDriver.waitFor(() -> "1".equals(Json.str(InquiryDriver.server.store().find("inquiry_notes", "id", "881"), "status"))));
        assertTrue(InquiryDriver.waitFor(() -> "Follow-up marked as done".equals(InquiryDriver.toast())));
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(followups, followups.getString(R.string.followup_complete))));
        // Tapping the same switch again sets the note back to "0", so the test ends with it
        // pending.
        AppDriver.tapText(followups, "Follow-up");
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> "0".equals(Json.str(InquiryDriver.server.store().find("inquiry_notes", "id", "881"), "status"))));

        // The range screen is reached from the follow-up dashboard's own menu through the shadow's
        // clickMenuItem, not from the board's toolbar.
        shadowOf(followups).clickMenuItem(R.id.followup_date_range);
        MyFollowupsActivity range = AppDriver.followTo(MyFollowupsActivity.class, 10000);
        AppDriver.type(range, R.id.etFollowUpFromDate, "2026-01-01");
        AppDriver.type(range, R.id.etFollowUpToDate, "2026-01-31");
        // The typed range must include the first follow-up and exclude the second.
        AppDriver.click(range, R.id.searchFollowupDate);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(range, "Ask about the bus route")));
        // No wait here: the previous line already waited for the search results to appear.
        assertTrue(!InquiryDriver.shows(range, "Share the fee structure"));
    }
}
