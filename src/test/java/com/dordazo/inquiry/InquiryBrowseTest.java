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

/** Jobs 1, 9, 10 and 11: the admin browses inquiries by status, moves, assigns and removes them. */
@RunWith(RobolectricTestRunner.class)
public class InquiryBrowseTest {

    @Test
    public void adminBrowsesInquiriesAndMovesOneToInterested() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);

        InquiryDriver.row(list, 0).findViewById(R.id.imgTransferTo).performClick();
        InquiryDriver.pickPopup(R.id.action_interested);
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> Json.num(InquiryDriver.server.store().find("inquiries", "id", "801"), "inquiry_type") == 2));
    }

    @Test
    public void adminAssignsOneInquiryAndRemovesAnother() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);

        InquiryDriver.row(list, 0).findViewById(R.id.imgExtraAction).performClick();
        InquiryDriver.clickInPopup(R.id.txtAssign);
        android.app.Dialog assign = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner users = assign.findViewById(R.id.spinnerAssignList);
        assertTrue(InquiryDriver.waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 2));
        users.setSelection(1);
        assign.findViewById(R.id.btnSubmit).performClick();
        assertTrue(InquiryDriver.waitFor(() -> "2".equals(Json.str(InquiryDriver.server.store().find("inquiries", "id", "801"), "assigned_to"))));

        InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).performClick();
        InquiryDriver.clickInPopup(R.id.txtRemove);
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.server.store().find("inquiries", "id", "802") == null));
    }

    /** Job 9 as a faculty member: the admin's inquiry offers no actions but its move, which is stored; their own offers them. */
    @Test
    public void facultyManagesOnlyTheInquiryTheyCreated() {
        InquiryDashboardActivity board = InquiryDriver.openBoard("9000000002", "faculty123");
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        assertEquals(android.view.View.GONE, InquiryDriver.row(list, 0).findViewById(R.id.imgExtraAction).getVisibility());
        assertEquals(android.view.View.VISIBLE, InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).getVisibility());

        InquiryDriver.row(list, 0).findViewById(R.id.imgTransferTo).performClick();
        InquiryDriver.pickPopup(R.id.action_interested);
        InquiryDriver.confirm();
        assertTrue(host.AppDriver.awaitReplies(10000));
        assertEquals(2, Json.num(InquiryDriver.server.store().find("inquiries", "id", "801"), "inquiry_type"));

        // A pull reloads the tab from the server: the moved inquiry stays off it.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getParent();
        ((com.dordazo.inquiryModule.fragment.InquiryListTabFragment) androidx.fragment.app.FragmentManager.findFragment(list)).onRefresh();
        assertTrue(InquiryDriver.waitFor(() -> !pull.isRefreshing()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.AppDriver.find(list, "Kabir Rao") != null);
    }
}
