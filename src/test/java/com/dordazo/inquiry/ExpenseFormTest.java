/*
 * Drives the expense voucher form end to end under Robolectric against the stub server. Each test
 * signs in, seeds vouchers in the server's store and opens the voucher list, then either adds a
 * voucher through the form or edits one. The pick and pickDate helpers work the form's picker
 * sections and date dialog. scrolledToTheEnd pages the list until no more rows come, and loading
 * tells whether the list's own progress dialog is up. After the form finishes, its result is
 * handed back to the list by hand, and the tests check both the stored JSON and the list's
 * reloaded header.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.expenseModule.activity.AddExpenseVoucherActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** The admin adds an expense voucher and edits one. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseFormTest {

    /** Opens a picker section of the form and taps its row. */
    static void pick(Activity form, int label, String row) {
        // Tapping the label opens the section, and its animation is run to its end here because
        // views only animate as the screen is drawn; until then the row cannot be found and
        // tapped.
        AppDriver.click(form, label);
        InquiryDriver.endAnimations(form.getWindow().getDecorView());
        assertTrue(InquiryDriver.waitFor(() -> AppDriver.find(form.getWindow().getDecorView(), row) != null));
        AppDriver.tapText(form, row);
        // The condition never holds, so this simply runs the main looper for the full 400 ms,
        // letting whatever the tap started settle.
        AppDriver.idleUntil(() -> false, 400);
        InquiryDriver.endAnimations(form.getWindow().getDecorView());
    }

    /** Picks the date in the date dialog shown last. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so December, passed as 12, is set as 11.
        d.updateDate(year, month - 1, day);
        // Pressing the positive button runs the form's date listener as a user's tap would, and
        // the idle lets the form show the chosen date.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InquiryDriver.idle();
    }

    /**
     * Ten later vouchers fill the first page (ten rows, newest first): the admin scrolls to the
     * second page (the two seed vouchers) and on to the list's end, which asks for a third page.
     */
    private static RecyclerView scrolledToTheEnd(ExpenseVoucherListActivity board) {
        RecyclerView list = board.findViewById(R.id.rvExpenseVoucherList);
        // Twelve vouchers exist, the caller's ten and the two seeds, and a page holds ten, so the
        // first load shows ten rows.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        // The list loads its first page again 300 ms after it shows: let that answer come first.
        AppDriver.idleUntil(() -> false, 600);
        // The scroll waits until no page is on its way, so each later count is tied to one
        // request.
        assertTrue(InquiryDriver.waitFor(() -> !loading(board)));
        // A scroll far past the content reaches the last row, which makes the list ask for the
        // next page.
        list.scrollBy(0, 100000);
        // Page 2 adds the two seed vouchers: 10 + 2 = 12.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 12 && !loading(board)));
        // At the end again, the list asks for a third page; nothing is left, so the count must
        // stay at 12.
        list.scrollBy(0, 100000);
        assertTrue(InquiryDriver.waitFor(() -> !loading(board)));
        assertEquals(12, list.getAdapter().getItemCount());
        return list;
    }

    /** The list's progress dialog shows while a page is on its way. */
    private static boolean loading(Activity board) {
        // Only a showing progress dialog owned by this board counts, so a dialog of another
        // screen, such as the form, does not read as the list loading.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing() && d.getOwnerActivity() == board);
    }

    /**
     * signIn starts a fresh stub server, so the ten vouchers are added after it and before the
     * list opens, which puts them on the first page.
     */
    private static ExpenseVoucherListActivity boardWithTwelveVouchers() {
        Activity home = InquiryDriver.signIn("9000000001", "admin123");
        for (int i = 1; i <= 10; i++) {
            InquiryDriver.server.store().add("expense_vouchers", Json.obj("institute_id", "1", "vendor_id", "902", "title", "Bulbs " + i,
                    "amount", "100.00", "date", "2026-12-02", "category_id", "922", "subcategory_id", "9221", "account_id", "9212",
                    "payment_mode", "0", "center_id", "931", "created_by", "101"));
        }
        return InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
    }

    @Test
    public void adminAddsAnExpenseVoucher() {
        ExpenseVoucherListActivity board = boardWithTwelveVouchers();
        // The list is paged to its end before the form opens, so dropping back to ten rows later
        // shows a reload from page one.
        RecyclerView list = scrolledToTheEnd(board);
        AppDriver.click(board, R.id.fabExpenseAddVoucher);
        AddExpenseVoucherActivity form = AppDriver.followTo(AddExpenseVoucherActivity.class, 10000);
        // Nothing picked yet: the first missing choice is named and nothing is sent.
        AppDriver.click(form, R.id.btnSubmitExpense);
        // With nothing picked, the vendor is the first choice the form checks, so its message is
        // the toast.
        assertEquals("Please Select Vendor", InquiryDriver.toast());

        pick(form, R.id.txtSelectInstituteVendor, "City Stationers");
        pick(form, R.id.txtSelectInstituteCompany, "Green Valley Trust");
        // The company's categories have come: the category is still to be picked.
        AppDriver.click(form, R.id.btnSubmitExpense);
        assertEquals("Please Select Expense Category", InquiryDriver.toast());
        pick(form, R.id.txtSelectExpenseCategory, "Supplies");
        pick(form, R.id.txtSelectExpenseSubCategory, "Stationery");
        pick(form, R.id.txtSelectExpenseInstitute, "Green Valley School");
        AppDriver.type(form, R.id.edtExpenseTitle, "Chalk boxes");
        AppDriver.tapText(form, "Expense date");
        pickDate(2026, 12, 15);
        AppDriver.type(form, R.id.edtExpenseAmount, "350");
        // No collection centre yet: it is named and no voucher is stored.
        AppDriver.click(form, R.id.btnSubmitExpense);
        assertEquals("Please Select Collection Center", InquiryDriver.toast());
        AppDriver.idleUntil(() -> false, 400);
        // The 400 ms idle gives any request time to reach the store; the title is still absent, so
        // the missing centre stopped the save.
        assertNull(InquiryDriver.server.store().find("expense_vouchers", "title", "Chalk boxes"));
        pick(form, R.id.txtSelectCollectionCenter, "Main office");
        pick(form, R.id.txtSelectPaymentMode, "Cash");
        AppDriver.click(form, R.id.btnSubmitExpense);
        // Waiting for the form to finish marks the save as done before the store is read.
        assertTrue(InquiryDriver.waitFor(form::isFinishing));

        com.google.gson.JsonObject added = InquiryDriver.server.store().find("expense_vouchers", "title", "Chalk boxes");
        // The store holds ids, not names: these assertions pin the ids the form sent for the
        // picked vendor, subcategory, centre and payment mode.
        assertEquals("901", Json.str(added, "vendor_id"));
        assertEquals("9211", Json.str(added, "subcategory_id"));
        assertEquals("2026-12-15", Json.str(added, "date"));
        assertEquals("931", Json.str(added, "center_id"));
        assertEquals("0", Json.str(added, "payment_mode"));
        // Robolectric does not pass a finished activity's result back by itself, so the form's
        // result code is delivered to the board here, which starts the reload.
        shadowOf(board).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // The list reloads from its first page: the new voucher heads it.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 10 && !loading(board)));
        list.scrollToPosition(0);
        assertTrue(AppDriver.find(InquiryDriver.row(list, 0), "Chalk boxes") != null);
        // 12 + 1 = 13 vouchers. The ten 100.00 vouchers and the two seeds' 2000.00 make 3000.00,
        // and adding 350 gives 3350.00.
        assertEquals("13", ((TextView) board.findViewById(R.id.txtExpenseTotalVoucherCount)).getText().toString());
        assertEquals("₹3350.00", ((TextView) board.findViewById(R.id.txtExpenseTotalAmount)).getText().toString());
    }

    @Test
    public void adminEditsAVouchersAmount() {
        ExpenseVoucherListActivity board = boardWithTwelveVouchers();
        RecyclerView list = scrolledToTheEnd(board);
        // The fan repair is the first row of the second page.
        InquiryDriver.row(list, 10).findViewById(R.id.imgExtraMenu).performClick();
        InquiryDriver.tapInPopup("Edit");
        AddExpenseVoucherActivity form = AppDriver.followTo(AddExpenseVoucherActivity.class, 10000);
        assertEquals("Fan repair", ((TextView) form.findViewById(R.id.edtExpenseTitle)).getText().toString());
        // Only the amount changes; the assertions below show the other fields are sent back as
        // they were.
        AppDriver.type(form, R.id.edtExpenseAmount, "950");
        AppDriver.click(form, R.id.btnSubmitExpense);
        assertTrue(InquiryDriver.waitFor(form::isFinishing));

        // Found by id, so the edit must have updated the existing voucher rather than added one.
        com.google.gson.JsonObject edited = InquiryDriver.server.store().find("expense_vouchers", "id", "942");
        assertEquals("950", Json.str(edited, "amount"));
        assertEquals("902", Json.str(edited, "vendor_id"));
        assertEquals("1", Json.str(edited, "institute_id"));
        assertEquals("2026-12-01", Json.str(edited, "date"));
        shadowOf(board).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        // The list reloads from its first page; scrolled on, the second page shows the new amount.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 10 && !loading(board)));
        // The fan repair held 800.00, the 2000.00 seed total less the 1200.00 left after its
        // delete in the voucher list test, so 3000.00 − 800 + 950 = 3150.00.
        assertEquals("₹3150.00", ((TextView) board.findViewById(R.id.txtExpenseTotalAmount)).getText().toString());
        list.scrollToPosition(0);
        InquiryDriver.idle();
        // After the reload only page 1 is loaded, so a scroll to the end fetches page 2 again to
        // reach the edited row.
        list.scrollBy(0, 100000);
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter().getItemCount() == 12 && !loading(board)));
        list.scrollToPosition(10);
        assertTrue(AppDriver.find(InquiryDriver.row(list, 10), "Fan repair") != null);
        assertTrue(AppDriver.find(InquiryDriver.row(list, 10), "₹950") != null);
    }

    @Test
    public void anEditedChequeVoucherKeepsItsChequeDate() {
        // signIn restarts the server, so the cheque voucher joins a fresh store alongside the two
        // seeds.
        Activity home = InquiryDriver.signIn("9000000001", "admin123");
        InquiryDriver.server.store().add("expense_vouchers", Json.obj("institute_id", "1", "vendor_id", "901", "title", "Printer ink",
                "amount", "600.00", "date", "2026-12-04", "category_id", "921", "subcategory_id", "9211", "account_id", "9212",
                "payment_mode", "1", "center_id", "931", "cheque_no", "556677", "cheque_date", "2026-12-03", "created_by", "101"));
        ExpenseVoucherListActivity board = InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
        RecyclerView list = board.findViewById(R.id.rvExpenseVoucherList);
        // Three rows: the two seeds and the cheque voucher, which heads the list.
        assertTrue(InquiryDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && !loading(board)));
        InquiryDriver.row(list, 0).findViewById(R.id.imgExtraMenu).performClick();
        InquiryDriver.tapInPopup("Edit");
        AddExpenseVoucherActivity form = AppDriver.followTo(AddExpenseVoucherActivity.class, 10000);
        // Saved as it is: the edit screen's button reads Update, and the cheque keeps its date.
        AppDriver.tapText(form, "Update");
        assertTrue(InquiryDriver.waitFor(form::isFinishing));
        com.google.gson.JsonObject edited = InquiryDriver.server.store().find("expense_vouchers", "title", "Printer ink");
        // Nothing was touched, yet the cheque date and number must come back as they were stored.
        assertEquals("2026-12-03", Json.str(edited, "cheque_date"));
        assertEquals("556677", Json.str(edited, "cheque_no"));
    }
}
