/*
 * Exercises the inquiry board's status tabs and row actions under Robolectric against the stub
 * server. openBoard signs in and waits until the tabs are quiet. The tests then check the tab
 * strip's layout and counts, move an inquiry to another status, assign one to a user and remove
 * another. Signed in as faculty, they check which rows offer actions. Most actions are followed by
 * polling the store until the change shows, since replies arrive asynchronously.
 */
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

/** The admin browses inquiries by status, moves, assigns and removes them. */
@RunWith(RobolectricTestRunner.class)
public class InquiryBrowseTest {

    @Test
    public void adminBrowsesInquiriesAndMovesOneToInterested() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        // The status tabs: each title on one line, the selected one readable on the bar, the counts shown.
        com.google.android.material.tabs.TabLayout tabs = board.findViewById(R.id.tabInquiryStatus);
        android.graphics.drawable.Drawable bar = tabs.getBackground();
        // The tab strip's background may be a plain color or a Material shape, so its color is
        // read from whichever it is.
        int barColor = bar instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) bar).getColor()
                : ((com.google.android.material.shape.MaterialShapeDrawable) bar).getFillColor().getDefaultColor();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle);
            assertEquals(1, title.getLineCount());
            // A title drawn in the bar's own color would be unreadable.
            assertTrue(title.getCurrentTextColor() != barColor);
        }
        android.widget.TextView pending = tabs.getTabAt(0).getCustomView().findViewById(R.id.tvClassCount);
        assertEquals("2", pending.getText().toString());
        // The count must be laid out with a width and lie on the window, not just hold the text.
        assertTrue(pending.getWidth() > 0 && host.AppDriver.onWindow(pending));
        // The row's five action icons each have their own picture.
        android.view.View row = InquiryDriver.row(list, 0);
        // Drawables made from the same resource share a ConstantState, so five distinct states
        // mean five distinct pictures.
        java.util.Set<android.graphics.drawable.Drawable.ConstantState> pictures = new java.util.HashSet<>();
        for (String action : new String[] {"Call", "Send SMS", "Add follow-up", "Move to", "More actions"}) {
            pictures.add(InquiryDriver.icon(row, action).getDrawable().getConstantState());
        }
        assertEquals(5, pictures.size());

        InquiryDriver.tapIcon(row, "Move to");
        // Move to opens an AndroidX popup menu, and picking the item asks for confirmation first.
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
        // The spinner fills from the server with two entries.
        assertTrue(InquiryDriver.waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 2));
        // Index 1 picks the second entry, which the store then records as assigned_to 2.
        users.setSelection(1);
        assign.findViewById(R.id.btnSubmit).performClick();
        assertTrue(InquiryDriver.waitFor(() -> "2".equals(Json.str(InquiryDriver.server.store().find("inquiries", "id", "801"), "assigned_to"))));

        // Row 1 is inquiry 802, the one the store must lose.
        InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).performClick();
        InquiryDriver.clickInPopup(R.id.txtRemove);
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.server.store().find("inquiries", "id", "802") == null));
    }

    /** As a faculty member, the admin's inquiry offers no actions but its move, which is stored; their own offers them. */
    @Test
    public void facultyManagesOnlyTheInquiryTheyCreated() {
        InquiryDashboardActivity board = InquiryDriver.openBoard("9000000002", "faculty123");
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        // Row 0 is the admin's inquiry, so its extra action is hidden; row 1, the faculty member's
        // own, shows it.
        assertEquals(android.view.View.GONE, InquiryDriver.row(list, 0).findViewById(R.id.imgExtraAction).getVisibility());
        assertEquals(android.view.View.VISIBLE, InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).getVisibility());

        InquiryDriver.row(list, 0).findViewById(R.id.imgTransferTo).performClick();
        InquiryDriver.pickPopup(R.id.action_interested);
        InquiryDriver.confirm();
        // awaitReplies waits for the server's replies, so the stored type is read once instead of
        // polled.
        assertTrue(host.AppDriver.awaitReplies(10000));
        assertEquals(2, Json.num(InquiryDriver.server.store().find("inquiries", "id", "801"), "inquiry_type"));

        // A pull reloads the tab from the server: the moved inquiry stays off it.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getParent();
        ((com.dordazo.inquiryModule.fragment.InquiryListTabFragment) androidx.fragment.app.FragmentManager.findFragment(list)).onRefresh();
        // onRefresh is called on the tab's fragment in place of a swipe, and the layout's
        // refreshing flag clears once the reload is in.
        assertTrue(InquiryDriver.waitFor(() -> !pull.isRefreshing()));
        // One row is left: the moved inquiry has left this tab.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.AppDriver.find(list, "Kabir Rao") != null);
    }
}
