/*
 * Drives the inquiry dashboard's filter dialog through three filters in a row: standard, form
 * type, then creator. The dialog is opened from the toolbar menu before each step, and each result
 * is checked by which of two expected inquirer names the list still shows. Each filter keeps one
 * name and drops the other, and Clear must bring both back. Each later check therefore depends on
 * the earlier filter having been cleared. The single board activity stays open throughout, so
 * every step shares its views and list state.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** The admin filters the inquiries by standard, form type and creator, clearing the filter between. */
@RunWith(RobolectricTestRunner.class)
public class InquiryFilterTest {

    @Test
    public void adminFiltersInquiriesByStandardFormTypeAndCreator() {
        // This one board instance is reused by every step below, and no new activity is started
        // between filters.
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // The date boxes say what they take.
        assertEquals("From date", ((TextView) board.findViewById(R.id.editFromDate)).getHint().toString());
        assertEquals("To date", ((TextView) board.findViewById(R.id.editToDate)).getHint().toString());
        // The standard section is opened before its list is read and its first row ticked.
        AppDriver.click(board, R.id.txtStandrad);
        RecyclerView standards = board.findViewById(R.id.rvStandrads);
        assertTrue(AppDriver.find(board.findViewById(R.id.lytExpandTypeList), "Select All") != null);
        // Animations are ended before rows are fetched, so the expanded list is not mid-animation
        // when row 0 is read.
        InquiryDriver.endAnimations(board.getWindow().getDecorView());
        // The first standard's checkbox is the only criterion. After Apply it must keep one marker
        // name and drop the other.
        InquiryDriver.row(standards, 0).findViewById(R.id.cb_role).performClick();
        AppDriver.tapText(board, "Apply");
        // Both halves matter. Checking only the kept name would also pass if the filter were
        // ignored.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Riya Shah") && !InquiryDriver.shows(board, "Kabir Rao")));
        // Cleared, the list shows every inquiry again.
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        AppDriver.tapText(board, "Clear");
        // This Clear lets the next filter start from the full list. Without it the form-type
        // result would mix two criteria.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Riya Shah") && InquiryDriver.shows(board, "Kabir Rao")));

        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        AppDriver.click(board, R.id.txtInquiryType);
        InquiryDriver.endAnimations(board.getWindow().getDecorView());
        // The form type is chosen by its visible text, so renaming that option in the fixture
        // breaks this step.
        AppDriver.tapText(board, "online");
        AppDriver.tapText(board, "Apply");
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Kabir Rao") && !InquiryDriver.shows(board, "Riya Shah")));

        // By the colleague who took the inquiry.
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        AppDriver.tapText(board, "Clear");
        // Only one name is awaited here. The full reload after Clear is checked at the earlier
        // Clear step.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Riya Shah")));
        ((Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        AppDriver.click(board, R.id.txtUser);
        InquiryDriver.endAnimations(board.getWindow().getDecorView());
        // The creator is picked by the name shown in the users list, not by an id.
        AppDriver.find(board.findViewById(R.id.rvUsers), "Farhan Faculty").performClick();
        AppDriver.tapText(board, "Apply");
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Kabir Rao") && !InquiryDriver.shows(board, "Riya Shah")));
    }
}
