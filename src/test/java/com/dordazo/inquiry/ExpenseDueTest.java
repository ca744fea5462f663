/*
 * Robolectric tests of the expense module's due vouchers as the admin sees them: the details of a
 * due, paying part of it, and adding a new one. They rely on due and vendor data already in the
 * stub server, pick form values with ExpenseFormTest's helpers, and check a toast for refused
 * input or the store's rows for accepted input. When a form finishes, its result is passed back to
 * the due list through the list's shadow with receiveResult, and the list must then show the
 * change without a pull to refresh.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.expenseModule.activity.AddDueExpenseVoucherActivity;
import com.dordazo.expenseModule.activity.AddExpenseVoucherFromDueListActivity;
import com.dordazo.expenseModule.activity.DueListDetailsActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The admin views a due voucher, pays part of it, and adds a due voucher. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDueTest {

    /**
     * Page 1 of the expense pager is the due list; the test waits for a known due so that later
     * taps find its row.
     */
    private static ExpenseVoucherListActivity openDues() {
        Activity home = InquiryDriver.signIn("9000000001", "admin123");
        ExpenseVoucherListActivity board = InquiryDriver.openTile(home, R.drawable.ic_expense, ExpenseVoucherListActivity.class);
        ((ViewPager) board.findViewById(R.id.viewPagerExpenseList)).setCurrentItem(1);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Wiring of the lab")));
        return board;
    }

    @Test
    public void adminViewsADueVoucherAndPaysPartOfIt() {
        ExpenseVoucherListActivity board = openDues();
        AppDriver.tapText(board, "Wiring of the lab");
        DueListDetailsActivity details = AppDriver.followTo(DueListDetailsActivity.class, 10000);
        // The details show the full due of 5000 with one decimal.
        assertTrue(InquiryDriver.shows(details, "₹ 5000.0"));
        assertTrue(InquiryDriver.shows(details, "Bright Electricals") && InquiryDriver.shows(details, "Electrical"));
        // The institute line names the voucher's institute.
        assertTrue(InquiryDriver.shows(details, "Green Valley School"));
        // The details' Pay opens the payment of what is due, as the row's Pay does below.
        AppDriver.tapText(details, "Pay");
        // Pay on the details prefills the whole amount due, just as the row's Pay does below.
        AddExpenseVoucherFromDueListActivity fromDetails = AppDriver.followTo(AddExpenseVoucherFromDueListActivity.class, 10000);
        assertEquals("5000.0", ((TextView) fromDetails.findViewById(R.id.edtExpenseAmount)).getText().toString());
        // Both screens are finished so that the next tap reaches the due list.
        fromDetails.finish();
        details.finish();

        AppDriver.tapText(board, "Pay");
        AddExpenseVoucherFromDueListActivity pay = AppDriver.followTo(AddExpenseVoucherFromDueListActivity.class, 10000);
        assertEquals("5000.0", ((TextView) pay.findViewById(R.id.edtExpenseAmount)).getText().toString());
        // The centre and payment mode are picked first, so the amount is the only thing the
        // submits below can refuse.
        ExpenseFormTest.pick(pay, R.id.txtSelectCollectionCenter, "Main office");
        ExpenseFormTest.pick(pay, R.id.txtSelectPaymentMode, "Cash");
        // More than is due is refused on the screen.
        AppDriver.type(pay, R.id.edtExpenseAmount, "6000");
        AppDriver.click(pay, R.id.btnSubmitExpense);
        // 6000 is above the due of 5000; the refusal is on the screen, so the toast is checked
        // without waiting.
        assertEquals("Due amount should not be higher than expense amount", InquiryDriver.toast());
        // 2000 is within the due and is accepted.
        AppDriver.type(pay, R.id.edtExpenseAmount, "2000");
        AppDriver.click(pay, R.id.btnSubmitExpense);
        assertTrue(InquiryDriver.waitFor(pay::isFinishing));

        // The paid voucher is stored with a link to the due's id, 951.
        com.google.gson.JsonObject paid = InquiryDriver.server.store().find("expense_vouchers", "due_id", "951");
        assertEquals("2000", Json.str(paid, "amount"));
        assertEquals("Wiring of the lab", Json.str(paid, "title"));
        // The vendor and category come from the due itself, and the centre from the pick above.
        assertEquals("902", Json.str(paid, "vendor_id"));
        assertEquals("931", Json.str(paid, "center_id"));
        assertEquals("922", Json.str(paid, "category_id"));
        // Back on the due list, the row shows what is left without a pull to refresh.
        org.robolectric.Shadows.shadowOf(board).receiveResult(pay.getIntent(), org.robolectric.Shadows.shadowOf(pay).getResultCode(), org.robolectric.Shadows.shadowOf(pay).getResultIntent());
        // 5000 minus 2000 leaves 3000, shown in the row with no space after the rupee sign.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "₹3000.0")));
    }

    @Test
    public void adminAddsADueVoucher() {
        ExpenseVoucherListActivity board = openDues();
        AppDriver.click(board, R.id.fabExpenseAddDueVoucher);
        AddDueExpenseVoucherActivity form = AppDriver.followTo(AddDueExpenseVoucherActivity.class, 10000);
        // The picks follow the form's order from top to bottom, each one before the fields below
        // it.
        ExpenseFormTest.pick(form, R.id.txtSelectInstituteVendor, "City Stationers");
        ExpenseFormTest.pick(form, R.id.txtSelectInstituteCompany, "Green Valley Trust");
        ExpenseFormTest.pick(form, R.id.txtSelectExpenseCategory, "Supplies");
        ExpenseFormTest.pick(form, R.id.txtSelectExpenseSubCategory, "Stationery");
        ExpenseFormTest.pick(form, R.id.txtSelectExpenseInstitute, "Green Valley School");
        AppDriver.type(form, R.id.edtExpenseTitle, "Notebooks for the library");
        // A due voucher needs its description.
        AppDriver.click(form, R.id.btnSubmitExpense);
        // Without a description the submit is refused at once, with this exact message.
        assertEquals("please Fill Description", InquiryDriver.toast());
        AppDriver.type(form, R.id.edtExpenseDescription, "Due at the end of term");
        AppDriver.tapText(form, "Expense date");
        // Sets the date that the store must hold for the new due.
        ExpenseFormTest.pickDate(2026, 12, 20);
        AppDriver.type(form, R.id.edtExpenseAmount, "2400");
        AppDriver.click(form, R.id.btnSubmitExpense);
        // The complete form is accepted and finishes.
        assertTrue(InquiryDriver.waitFor(form::isFinishing));
        // Back on the due list, the new due is listed without a pull to refresh.
        org.robolectric.Shadows.shadowOf(board).receiveResult(form.getIntent(), org.robolectric.Shadows.shadowOf(form).getResultCode(), org.robolectric.Shadows.shadowOf(form).getResultIntent());
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Notebooks for the library")));

        com.google.gson.JsonObject due = InquiryDriver.server.store().find("expense_dues", "title", "Notebooks for the library");
        // The stored ids are those of the vendor and category picked by name.
        assertEquals("901", Json.str(due, "vendor_id"));
        assertEquals("921", Json.str(due, "category_id"));
        assertEquals("2400", Json.str(due, "amount"));
        assertEquals("2026-12-20", Json.str(due, "date"));
    }

    @Test
    public void aCategoryWithoutInstitutesAsksForTheInstitute() {
        ExpenseVoucherListActivity board = openDues();
        // A category with empty institute, subcategory and account lists is added before the form
        // opens, so the form's lists include it.
        InquiryDriver.server.store().add("expense_categories", Json.obj("company_id", "911", "name", "Transport",
                "subcategory", new com.google.gson.JsonArray(), "accounts", new com.google.gson.JsonArray(), "institutes", new com.google.gson.JsonArray()));
        AppDriver.click(board, R.id.fabExpenseAddDueVoucher);
        AddDueExpenseVoucherActivity form = AppDriver.followTo(AddDueExpenseVoucherActivity.class, 10000);
        ExpenseFormTest.pick(form, R.id.txtSelectInstituteVendor, "City Stationers");
        ExpenseFormTest.pick(form, R.id.txtSelectInstituteCompany, "Green Valley Trust");
        ExpenseFormTest.pick(form, R.id.txtSelectExpenseCategory, "Supplies");
        // Choosing Supplies fills in its institute on the form.
        assertTrue(InquiryDriver.shows(form, "Green Valley School"));
        // The next category has no institute: Supplies' institute is not kept for it.
        ExpenseFormTest.pick(form, R.id.txtSelectExpenseCategory, "Transport");
        AppDriver.tapText(form, "Submit");
        // Transport has no institute and the earlier one is not carried over, so submitting asks
        // for one.
        assertEquals("Please Select Institute", InquiryDriver.toast());
    }
}
