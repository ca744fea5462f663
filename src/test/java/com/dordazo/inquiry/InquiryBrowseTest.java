package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Json;

/** Jobs 1 and 9: the admin browses inquiries by status and moves one to another status. */
@RunWith(RobolectricTestRunner.class)
public class InquiryBrowseTest {

    @Test
    public void adminBrowsesInquiriesAndMovesOneToInterested() {
        android.app.Activity home = InquiryDriver.signIn("9000000001", "admin123");
        InquiryDashboardActivity board = InquiryDriver.openTile(home, R.drawable.ic_inquiry_svg, InquiryDashboardActivity.class);
        RecyclerView list = board.findViewById(R.id.rvInquiryList);
        assertTrue(InquiryDriver.waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertTrue(InquiryDriver.shows(board, "Riya Shah"));
        assertTrue(InquiryDriver.shows(board, "Kabir Rao"));

        InquiryDriver.row(list, 0).findViewById(R.id.imgTransferTo).performClick();
        InquiryDriver.pickPopup(R.id.action_interested);
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(2, Json.num(InquiryDriver.server.store().find("inquiries", "id", "801"), "inquiry_type"));
    }
}
