/*
 * Exercises the expense voucher list screen under Robolectric against the stub server: its voucher
 * tab, a voucher's details screen, deletes from a row's menu, and the due-voucher tab. Each test
 * signs in, which starts a fresh server, adds rows to the store and opens the list from the
 * dashboard tile. The assertions read both the store and the header's count and total, which the
 * list reloads after each delete.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.expenseModule.activity.ExpenseListDetailsActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** Voucher and due-voucher lists, a voucher's details, and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseVoucherTest {

    @Test
    public void adminListsViewsAndDeletesAVoucher() {
        android.app.Activity home = InquiryDriver.signIn("9000000001", "admin123");
        ExpenseVoucherListActivity board = InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
        RecyclerView list = board.findViewById(R.id.rvExpenseVoucherList);
        // With only the two seed vouchers, one page holds them all.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("₹2000.00", ((TextView) board.findViewById(R.id.txtExpenseTotalAmount)).getText().toString());
        assertTrue(InquiryDriver.shows(board, "Fan repair"));

        // The details screen opens over the list, and the list's rows are still used after it.
        AppDriver.tapText(board, "Fan repair");
        ExpenseListDetailsActivity details = AppDriver.followTo(ExpenseListDetailsActivity.class, 10000);
        assertTrue(InquiryDriver.shows(details, "Fan repair"));
        assertTrue(InquiryDriver.shows(details, "Bright Electricals"));
        // The institute line names the voucher's institute.
        assertTrue(InquiryDriver.shows(details, "Green Valley School"));

        // Row 0 is the fan repair, the voucher stored with id 942.
        InquiryDriver.row(list, 0).findViewById(R.id.imgExtraMenu).performClick();
        InquiryDriver.tapInPopup("Delete");
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.server.store().find("expense_vouchers", "id", "942") == null));
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // The total falls from 2000.00 to 1200.00, so the deleted voucher was worth 800.00.
        assertTrue(InquiryDriver.waitFor(() -> "₹1200.00".equals(((TextView) board.findViewById(R.id.txtExpenseTotalAmount)).getText().toString())));
    }

    @Test
    public void aDeleteAfterTheSecondPageReloadsTheFirstPage() {
        android.app.Activity home = InquiryDriver.signIn("9000000001", "admin123");
        for (int i = 1; i <= 10; i++) {
            InquiryDriver.server.store().add("expense_vouchers", stubserver.Json.obj("institute_id", "1", "vendor_id", "901", "title", "Chalk " + i,
                    "amount", "100.00", "date", "2026-12-10", "category_id", "921", "subcategory_id", "9211", "created_by", "101"));
        }
        ExpenseVoucherListActivity board = InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
        RecyclerView list = board.findViewById(R.id.rvExpenseVoucherList);
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        // Once the screen's second load (300 ms after it shows) is in, scrolled to its end the list fetches page 2.
        AppDriver.idleUntil(() -> false, 1500);
        list.scrollBy(0, 100000);
        // Page 2 brings the two seeds: 10 + 2 = 12 rows.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 12));
        // Back at the top, row 0 is laid out again, and row only finds laid-out rows.
        list.scrollToPosition(0);
        InquiryDriver.row(list, 0).findViewById(R.id.imgExtraMenu).performClick();
        InquiryDriver.tapInPopup("Delete");
        InquiryDriver.confirm();
        // The first page again: ten rows, none twice, and the header counts the eleven left.
        assertTrue(InquiryDriver.waitFor(() -> "11".equals(((TextView) board.findViewById(R.id.txtExpenseTotalVoucherCount)).getText().toString())));
        // Ten rows, not eleven: the reload replaces the loaded rows instead of appending page 1 to
        // them.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
    }

    @Test
    public void dueVoucherListShowsWhatIsUnpaidAndDeletes() {
        // A part payment of the due voucher is on record: the list shows what is left.
        android.app.Activity home = InquiryDriver.signIn("9000000001", "admin123");
        // This voucher carries a due_id; its 1500.00 is the part payment that the due list
        // subtracts from what is unpaid.
        InquiryDriver.server.store().add("expense_vouchers", stubserver.Json.obj("institute_id", "1", "vendor_id", "902", "title", "Wiring advance",
                "amount", "1500.00", "date", "2026-12-06", "category_id", "922", "subcategory_id", "9221", "due_id", "951"));
        // Ten later dues fill the first page (ten rows, newest first); the wiring is the eleventh.
        for (int i = 1; i <= 10; i++) {
            InquiryDriver.server.store().add("expense_dues", stubserver.Json.obj("institute_id", "1", "vendor_id", "902", "title", "Due " + i,
                    "amount", "100.00", "date", "2026-12-07", "category_id", "922", "subcategory_id", "9221", "created_by", "101"));
        }
        ExpenseVoucherListActivity board = InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
        ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.viewPagerExpenseList)).setCurrentItem(1);
        RecyclerView list = board.findViewById(R.id.rvExpenseDueVoucherList);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Due 10")));
        // Both pages hold views with the same ids, so the header is searched under the due list's
        // grandparent, not through the activity, whose findViewById could return the first page's
        // views.
        android.view.View header = (android.view.View) list.getParent().getParent();
        TextView total = (TextView) header.findViewById(R.id.txtExpenseTotalAmount);
        // 4500.00 is the ten dues' 1000.00 plus 3500.00 still unpaid on the wiring due after its
        // 1500.00 payment.
        assertTrue(InquiryDriver.waitFor(() -> "₹4500.00".equals(total.getText().toString())));

        // Row 0 is the newest due, Due 10.
        InquiryDriver.row(list, 0).findViewById(R.id.imgExtraMenu).performClick();
        // A due voucher's menu: delete, and the payment of what is left.
        assertTrue(AppDriver.find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Add payment") != null);
        InquiryDriver.tapInPopup("Delete");
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirmation's buttons are checked by their labels before the positive one is
        // pressed.
        assertEquals("Delete", ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.server.store().find("expense_dues", "title", "Due 10") == null));
        // The list reloads from its first page: the ten dues left, the wiring among them, and the header's count and total.
        assertTrue(InquiryDriver.waitFor(() -> "₹4400.00".equals(total.getText().toString())));
        assertEquals("10", ((TextView) header.findViewById(R.id.txtExpenseTotalVoucherCount)).getText().toString());
        // 11 dues less the deleted one leaves ten, which fit one page, with the wiring due last at
        // row 9.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        assertTrue(AppDriver.find(InquiryDriver.row(list, 9), "Wiring of the lab") != null);
    }
}
