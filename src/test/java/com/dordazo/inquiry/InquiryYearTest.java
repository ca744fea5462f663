package com.dordazo.inquiry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** Job 2: the admin switches the inquiries' academic year. */
@RunWith(RobolectricTestRunner.class)
public class InquiryYearTest {

    private static InquiryDashboardActivity openBoard() {
        android.app.Activity home = InquiryDriver.signIn("9000000001", "admin123");
        InquiryDashboardActivity board = InquiryDriver.openTile(home, R.drawable.ic_inquiry_svg, InquiryDashboardActivity.class);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Riya Shah") && InquiryDriver.shows(board, "Kabir Rao")));
        return board;
    }

    @Test
    public void adminSwitchesToLastYearsInquiries() {
        InquiryDashboardActivity board = openBoard();
        assertFalse(InquiryDriver.shows(board, "Aarav Menon"));
        // Lets the tabs' second loads of page 1 land before their fragments are replaced.
        AppDriver.idleUntil(() -> false, 2000);
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_calender, 0);
        InquiryDriver.idle();
        AppDriver.tapText(board, "2025-2026");
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Aarav Menon") && !InquiryDriver.shows(board, "Riya Shah")));
    }
}
