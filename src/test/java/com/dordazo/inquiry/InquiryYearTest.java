/*
 * Robolectric tests of switching the inquiry board's academic year. Each test opens the board,
 * fires the toolbar's calendar menu action to bring up the year sheet, and taps the earlier year.
 * The first test checks that the list then holds that year's inquiries and not the current ones.
 * The second starts a tab reload just before the switch, then checks that the new list still loads
 * and that the outstanding replies finish.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** The admin switches the inquiries' academic year. */
@RunWith(RobolectricTestRunner.class)
public class InquiryYearTest {

    @Test
    public void adminSwitchesToLastYearsInquiries() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        // The name checked after the switch must be absent now, so its appearance later shows that
        // the new year's data loaded.
        assertFalse(InquiryDriver.shows(board, "Aarav Menon"));
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_calender, 0);
        InquiryDriver.idle();
        // The sheets' expand arrows, date clear, close icon and selected-year mark each have their own picture.
        java.util.Set<android.graphics.drawable.Drawable.ConstantState> pictures = new java.util.HashSet<>();
        // Drawables that share one picture share a ConstantState, so the set keeps one entry per
        // distinct picture.
        for (int id : new int[] {R.id.btToggleTypeList, R.id.btFilterFromDateClear, R.id.ic_close_bottomsheet, R.id.imgSelectYear}) {
            pictures.add(((android.widget.ImageView) InquiryDriver.view(board, id)).getDrawable().getConstantState());
        }
        // A size of 4 means no two of the four image views show the same picture; any shared
        // drawable would bring the count down.
        assertEquals(4, pictures.size());
        AppDriver.tapText(board, "2025-2026");
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Aarav Menon") && !InquiryDriver.shows(board, "Riya Shah")));
    }

    /** A tab that is reloading when the year is switched answers after the board has replaced it. */
    @Test
    public void adminSwitchesTheYearWhileATabReloads() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        androidx.recyclerview.widget.RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_calender, 0);
        assertTrue(InquiryDriver.waitFor(() -> AppDriver.find(board.getWindow().getDecorView(), "2025-2026") != null));
        // The click goes to the year label's parent view, not to the label text itself.
        android.view.View year = (android.view.View) AppDriver.find(board.getWindow().getDecorView(), "2025-2026").getParent();
        ((com.dordazo.inquiryModule.fragment.InquiryListTabFragment) androidx.fragment.app.FragmentManager.findFragment(list)).onRefresh();
        // The reload started just above is still waiting on its reply when the year is clicked, so
        // the old tab's answer arrives after the board has replaced the tab.
        year.performClick();
        // Flushing pending fragment transactions makes the tab replacement take effect now, before
        // idling lets the outstanding reply land.
        board.getSupportFragmentManager().executePendingTransactions();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Aarav Menon")) && AppDriver.awaitReplies(10000));
    }
}
