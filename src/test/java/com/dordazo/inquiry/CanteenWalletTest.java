/*
 * Robolectric tests of the canteen menu and of the wallet screens, run through InquiryDriver's
 * sign-in, tile and wait steps against its stub server. Menu rows are seeded for today's date
 * before the menu opens. The wallet tests rely on the stub holding a balance of 380 and two
 * transactions for the student. The helpers build on each other: openWallet signs in as the admin
 * and walks from the profile to the wallet, openForm adds the balance check and the action menu,
 * and fill enters a form; each test then submits and checks either the toast or the stored
 * transaction.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.StaticData;
import com.dordazo.canteenmodule.Activities.CanteenFoodListActivity;
import com.dordazo.canteenmodule.Activities.CanteenMenuViewActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.walletModule.activity.AddWalletMoneyActivity;
import com.dordazo.walletModule.activity.WalletTransactionListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** The canteen menu and a user's wallet. */
@RunWith(RobolectricTestRunner.class)
public class CanteenWalletTest {

    /**
     * Each row is dated today because the menu screen shows the current day; the description and
     * image path are left empty.
     */
    private static void food(String canteen, String slot, String category, String name, String price) {
        InquiryDriver.server.store().add("canteen_menu", Json.obj("canteen_id", canteen, "menu_date", LocalDate.now().toString(),
                "timeslot_name", slot, "category_name", category, "food_name", name, "food_price", price,
                "food_description", "", "path", ""));
    }

    @Test
    public void studentSeesTodaysMenuOfTheChosenCanteen() {
        android.app.Activity home = InquiryDriver.signIn("9000000003", "student123");
        // Both dishes belong to canteen 971, in two different timeslots.
        food("971", "Breakfast", "South Indian", "Idli", "30");
        food("971", "Lunch", "Thali", "Veg thali", "80");
        CanteenMenuViewActivity menu = InquiryDriver.openTile(home, R.drawable.ic_mycanteen, CanteenMenuViewActivity.class);
        // Both timeslot names appear once the menu reply has arrived.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(menu, "Breakfast") && InquiryDriver.shows(menu, "Lunch")));

        // The date view opens the day's food list, where every seeded dish must appear.
        AppDriver.click(menu, R.id.spDate);
        CanteenFoodListActivity day = AppDriver.followTo(CanteenFoodListActivity.class, 10000);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(day, "Idli") && InquiryDriver.shows(day, "Veg thali")));

        ((Spinner) menu.findViewById(R.id.spCanteenName)).setSelection(1);
        // The second canteen has no seeded food, so its reload ends in the no-food toast.
        assertTrue(InquiryDriver.waitFor(() -> menu.getString(R.string.no_food_found).equals(InquiryDriver.toast())));
        // The earlier timeslot is no longer shown after switching canteens.
        assertTrue(!InquiryDriver.shows(menu, "Breakfast"));
    }

    /** The wallet's way in: the admin opens the student's profile and taps its wallet card. */
    private static WalletTransactionListingActivity openWallet() {
        InquiryDriver.signIn("9000000001", "admin123");
        // The student's profile is opened directly by id and name rather than by searching the
        // directory.
        CommonUtils.openStudentProfile("3", "Sara Student");
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        // The wallet card shows only once the profile has loaded, so the test waits before
        // clicking it.
        assertTrue(InquiryDriver.waitFor(() -> profile.findViewById(R.id.cardViewWalletTransaction).isShown()));
        AppDriver.click(profile, R.id.cardViewWalletTransaction);
        return AppDriver.followTo(WalletTransactionListingActivity.class, 10000);
    }

    /** Opens the wallet at its balance of 380 and, from its menu, the form that action names. */
    private static AddWalletMoneyActivity openForm(String action) {
        WalletTransactionListingActivity wallet = openWallet();
        // The balance is formatted with the rupee sign and two decimals; seeing 380 first ensures
        // the later amounts are judged against it.
        assertTrue(InquiryDriver.waitFor(() -> "₹ 380.00".equals(((TextView) wallet.findViewById(R.id.txtCurrentWallet)).getText().toString())));
        ((com.github.clans.fab.FloatingActionMenu) wallet.findViewById(R.id.famCalender)).open(false);
        // Lets the opened action menu lay out its labels before one of them is tapped.
        InquiryDriver.idle();
        AppDriver.tapText(wallet, action);
        return AppDriver.followTo(AddWalletMoneyActivity.class, 10000);
    }

    /** Fills the form: payment mode Online, the third choice (adding only), today's date, amount, note, collection centre. */
    private static void fill(AddWalletMoneyActivity form, String amount, String note) {
        // The type row shows only on the add form, so the payment mode is picked there and skipped
        // on the deduct form.
        if (form.findViewById(R.id.txtType).isShown()) {
            AppDriver.click(form, R.id.imgPaymentModeExpand);
            AppDriver.tapText(form, "Online");
        }
        AppDriver.type(form, R.id.txtPaymentDate, LocalDate.now().toString());
        AppDriver.type(form, R.id.etAmount, amount);
        AppDriver.type(form, R.id.etDescription, note);
        // The collection centre list fills from a reply, so the picker is reopened until the
        // centre's name appears.
        assertTrue(InquiryDriver.waitFor(() -> { AppDriver.click(form, R.id.imgCollectionCenter); return AppDriver.find(form.getWindow().getDecorView(), "Main office") != null; }));
        AppDriver.tapText(form, "Main office");
    }

    @Test
    public void adminAddsMoneyToAStudentsWallet() {
        AddWalletMoneyActivity add = openForm("Add money");
        // The type extra defaults to 0 when absent, so a form opened without it would fail this
        // check.
        assertEquals(StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET, add.getIntent().getIntExtra("type", 0));
        fill(add, "250", "Term top-up");
        AppDriver.click(add, R.id.btnSubmitPayment);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.server.store().find("wallet_transactions", "description", "Term top-up") != null));
        // Added money is stored with type 1, and the payment type is the one fill chose.
        assertEquals("1", Json.str(InquiryDriver.server.store().find("wallet_transactions", "description", "Term top-up"), "type"));
        assertEquals("Online", Json.str(InquiryDriver.server.store().find("wallet_transactions", "description", "Term top-up"), "payment_type"));
    }

    @Test
    public void deductingMoreThanTheBalanceIsRefused() {
        AddWalletMoneyActivity deduct = openForm("Deduct money");
        // 400 is more than the balance of 380, so the form refuses it and stays open for a new
        // amount.
        fill(deduct, "400", "Library fine");
        AppDriver.click(deduct, R.id.btnSubmitPayment);
        assertTrue(InquiryDriver.waitFor(() -> "The wallet has not enough balance.".equals(InquiryDriver.toast())));
        // 300 fits within 380, so this submit is accepted and the form finishes.
        fill(deduct, "300", "Library fine");
        AppDriver.click(deduct, R.id.btnSubmitPayment);
        assertTrue(InquiryDriver.waitFor(deduct::isFinishing));
        // Deducted money is stored with type 2.
        assertEquals("2", Json.str(InquiryDriver.server.store().find("wallet_transactions", "description", "Library fine"), "type"));
    }

    @Test
    public void anAmountOfOnlyAPointIsRefused() {
        AddWalletMoneyActivity add = openForm("Add money");
        // A lone point is not a number above zero; the toast is checked at once, without waiting,
        // because the refusal happens on the screen.
        fill(add, ".", "Term top-up");
        AppDriver.click(add, R.id.btnSubmitPayment);
        assertEquals("Payment amount should be greater than 0", InquiryDriver.toast());
    }

    @Test
    public void theCreditTabStaysFilteredWhenTheWalletComesBack() {
        WalletTransactionListingActivity wallet = openWallet();
        RecyclerView rows = wallet.findViewById(R.id.recyclerViewWalletTransaction);
        // The wallet starts with the stub's two transactions.
        assertTrue(InquiryDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        AppDriver.click(wallet, R.id.txtCredit);
        // A credit of 50 is added to the store while the wallet is showing, on its Credit tab.
        InquiryDriver.server.store().add("wallet_transactions", Json.obj("institute_id", "1", "institute_user_id", "103", "type", "1",
                "amount", "50.00", "payment_type", "Cash", "description", "Prize", "date", "2026-11-05", "date_time", "2026-11-05 10:00:00", "creator", "Anita Admin"));
        // Resuming the wallet makes it reload both the balance and the list.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
        // 380 plus the new 50 gives 430.
        assertTrue(InquiryDriver.waitFor(() -> "₹ 430.00".equals(((TextView) wallet.findViewById(R.id.txtCurrentWallet)).getText().toString())));
        // Two rows after the reload show the list did not fall back to all transactions, which the
        // test reads as the Credit tab's filter still applying.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
