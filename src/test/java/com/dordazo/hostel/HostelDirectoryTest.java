/*
 * Walks the hostel directory: searching a resident by name or by QR code, opening the profile with
 * its extra fields and picture, the wallet with its totals, filter, additions and refused
 * deductions, room occupancy, and the staff list. Each screen is reached with a tap and awaited
 * with AppDriver.followTo, then checked once the server's answers are on screen. The addOrDeduct
 * helper fills the wallet form and is shared by the addition and the deduction. Store records are
 * read directly to confirm SMS charges, messages and wallet rows.
 */
package com.dordazo.hostel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.hostel.activity.HostelAddWalletMoneyActivity;
import com.dordazo.hostel.activity.HostelDirectoryActivity;
import com.dordazo.hostel.activity.HostelQRScannerActivity;
import com.dordazo.hostel.activity.HostelStaffSummaryActivity;
import com.dordazo.hostel.activity.HostelUserOtherDetailsActivity;
import com.dordazo.hostel.activity.HostelUserProfileActivity;
import com.dordazo.hostel.activity.HostelUserSummaryActivity;
import com.dordazo.hostel.activity.HostelWalletTransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The hostel directory, the QR lookup, a resident's profile and wallet, room occupancy and the staff summary. */
@RunWith(RobolectricTestRunner.class)
public class HostelDirectoryTest {

    @Test
    public void staffSearchesAResidentAndOpensTheProfileAndItsExtraFields() throws Exception {
        HostelDirectoryActivity dir = HostelDriver.openTile("Hostel Directory", HostelDirectoryActivity.class);
        // Gives user 103 a stored picture, which the profile must display.
        HostelDriver.givePicture("103");
        SearchView search = dir.findViewById(R.id.searchView);
        // setQuery without submit is enough, since results follow the text as it changes.
        search.setQuery("sar", false);
        // "sar" matches one resident.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(dir, R.id.rvSearchResult) == 1));
        assertTrue(HostelDriver.shows(dir, "Sara Student"));
        AppDriver.tapText(dir, "Sara Student");
        HostelUserProfileActivity profile = AppDriver.followTo(HostelUserProfileActivity.class, 10000);
        // Contact number and room come with the profile; the class line arrives afterwards and has
        // its own wait.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(profile, "Contact No: 9000000003")));
        assertTrue(HostelDriver.shows(profile, "G-01"));
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(profile, "Std 5 - A")));
        // Her stored picture is loaded, and her code drawn.
        assertTrue(HostelDriver.showsPicture(profile.findViewById(R.id.civProfilePic)));
        assertTrue(HostelDriver.showsPicture(profile.findViewById(R.id.imgQRCode)));
        AppDriver.tapText(profile, "User Details");
        HostelUserOtherDetailsActivity other = AppDriver.followTo(HostelUserOtherDetailsActivity.class, 10000);
        // The extra fields include the allergy entry "Peanuts".
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(other, "Peanuts")));

        // The resident's wallet, its totals computed by the server from the stored rows.
        AppDriver.tapText(profile, "Wallet transactions");
        // The wallet is opened from the profile screen, which stays open beneath the extra-details
        // screen.
        HostelWalletTransactionActivity wallet = AppDriver.followTo(HostelWalletTransactionActivity.class, 10000);
        // Worked total: 5000 credited minus 1200 debited gives a balance of 3800.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(wallet, "3800")));
        assertTrue(HostelDriver.shows(wallet, "5000") && HostelDriver.shows(wallet, "1200"));
        // Two stored rows, one credit and one debit.
        assertEquals(2, HostelDriver.rows(wallet, R.id.recyclerViewWalletTransaction));
        // The addition is a credit, the deduction a debit, and only it is under the Debit filter.
        assertTrue(HostelDriver.shows(wallet, "INR 5000") && HostelDriver.shows(wallet, "INR - 1200"));
        AppDriver.tapText(wallet, "Filter");
        AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Debit").performClick();
        // The Debit filter leaves only the one debit row.
        assertEquals(1, HostelDriver.rows(wallet, R.id.recyclerViewWalletTransaction));

        // Adding money, told to the student by SMS from the hostel's balance; a deduction beyond the balance is refused.
        HostelAddWalletMoneyActivity add = addOrDeduct(wallet, "Add money", "500", R.id.checkBoxStudent);
        // The wallet form with the student SMS box ticked must save successfully.
        assertTrue(HostelDriver.waitFor(() -> "Wallet updated".equals(HostelDriver.toast())));
        // The notice is charged to the hostel record's own sms_balance.
        assertEquals(39, Json.num(HostelDriver.server.store().find("hostels", "id", "901"), "sms_balance"));
        // The SMS record is found by its text, made of the amount and the description, and must be
        // addressed to the student's contact number.
        assertEquals("9000000003", Json.str(HostelDriver.server.store().find("hostel_sms", "message", "500 added to the wallet: Mess advance"), "numbers"));
        // Hands the add screen's result back to the wallet so that it reloads its totals and rows.
        HostelDriver.returnResult(wallet, add);
        // The new balance is 3800 + 500 = 4300.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(wallet, "4300")));
        // The refreshed list keeps the Debit filter; under All, the new row names its payment mode, as the stored ones do.
        assertEquals(1, HostelDriver.rows(wallet, R.id.recyclerViewWalletTransaction));
        AppDriver.tapText(wallet, "Filter");
        AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "All").performClick();
        RecyclerView history = wallet.findViewById(R.id.recyclerViewWalletTransaction);
        // Position 2 is the third row, the new addition; scrolling and then idling lays it out so
        // its view holder exists.
        history.scrollToPosition(2);
        HostelDriver.idle();
        // The addition made through the form must show "Cash" as its payment mode, as the stored
        // rows do.
        assertEquals("Cash", ((android.widget.TextView) history.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtPaymentType)).getText().toString());
        // 9999 is more than the 4300 in the wallet, and no SMS box is ticked.
        addOrDeduct(wallet, "Deduct money", "9999");
        assertTrue(HostelDriver.waitFor(() -> "Not enough money in the wallet".equals(HostelDriver.toast())));
        // Three rows: the two seeded ones and the addition; the refused deduction adds none.
        assertEquals(3, HostelDriver.server.store().findAll("hostel_wallet", "institute_user_id", "103").size());
    }

    /** Opens the wallet's button menu, taps add or deduct, fills the form and submits it, with the SMS boxes given ticked. */
    private static HostelAddWalletMoneyActivity addOrDeduct(HostelWalletTransactionActivity wallet, String action, String amount, int... smsBoxes) {
        // The menu's + button, an icon, shows the two actions by their words.
        if (!HostelDriver.shows(wallet, action)) ((com.github.clans.fab.FloatingActionMenu) wallet.findViewById(R.id.famCalender)).open(false);
        // Opening the menu animates, so the action labels are waited for.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(wallet, action)));
        AppDriver.tapText(wallet, action);
        HostelAddWalletMoneyActivity screen = AppDriver.followTo(HostelAddWalletMoneyActivity.class, 10000);
        // The date is typed into the field, not picked from a calendar.
        AppDriver.type(screen, R.id.txtPaymentDate, "2026-12-18");
        AppDriver.type(screen, R.id.etDescription, "Mess advance");
        AppDriver.type(screen, R.id.etAmount, amount);
        // Each given box id is clicked once; with none given, no SMS option is ticked.
        for (int box : smsBoxes) AppDriver.click(screen, box);
        AppDriver.click(screen, R.id.btnSubmitPayment);
        // The form screen is returned so the caller can pass its result back to the wallet.
        return screen;
    }

    @Test
    public void staffFindsAResidentByQrCode() {
        HostelDirectoryActivity dir = HostelDriver.openTile("Hostel Directory", HostelDirectoryActivity.class);
        AppDriver.tapText(dir, "Search using QR code");
        HostelQRScannerActivity scanner = AppDriver.followTo(HostelQRScannerActivity.class, 10000);
        // A code no resident has is refused with a toast, and the scanner stays open.
        HostelDriver.scan(scanner, "NOPE1");
        // The wait's result is not checked here; the next line asserts the toast text.
        HostelDriver.waitFor(() -> "No resident of this hostel has this code".equals(HostelDriver.toast()));
        assertEquals("No resident of this hostel has this code", HostelDriver.toast());
        // The condition is never true, so the looper runs for 2500 ms before the next scan is
        // given.
        AppDriver.idleUntil(() -> false, 2500);
        HostelDriver.scan(scanner, "STU105");
        HostelUserProfileActivity profile = AppDriver.followTo(HostelUserProfileActivity.class, 10000);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(profile, "Ravi Resident")));
        // The scanner closes once a code matches a resident.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void staffViewsRoomOccupancyAndOpensAnOccupant() throws Exception {
        HostelDirectoryActivity dir = HostelDriver.openTile("Hostel Directory", HostelDirectoryActivity.class);
        // User 103's picture must appear on the occupant row.
        HostelDriver.givePicture("103");
        AppDriver.tapText(dir, "User Summary");
        HostelUserSummaryActivity summary = AppDriver.followTo(HostelUserSummaryActivity.class, 10000);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(summary, "G-01")));
        assertTrue(HostelDriver.shows(summary, "First Floor"));
        AppDriver.tapText(summary, "G-01");
        // Tapping the room expands it to list its occupants.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(summary, "Ravi Resident")));
        // Each occupant's name and bed lie side by side, not one over the other.
        android.graphics.Rect name = new android.graphics.Rect(), bed = new android.graphics.Rect();
        assertTrue(AppDriver.find(summary.getWindow().getDecorView(), "Sara Student").getGlobalVisibleRect(name));
        assertTrue(AppDriver.find(summary.getWindow().getDecorView(), "B1").getGlobalVisibleRect(bed));
        // The two rectangles must not overlap; the message prints both when they do.
        assertTrue(name + " " + bed, !android.graphics.Rect.intersects(name, bed));
        // Sara's row shows her stored picture.
        assertTrue(HostelDriver.rowShowsPicture(summary, "Sara Student", R.id.ivProfilePic));
        AppDriver.tapText(summary, "Sara Student");
        // A tap on an occupant opens that resident's profile.
        HostelUserProfileActivity profile = AppDriver.followTo(HostelUserProfileActivity.class, 10000);
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(profile, "Contact No: 9000000003")));
    }

    @Test
    public void staffSeesTheHostelStaff() throws Exception {
        HostelDirectoryActivity dir = HostelDriver.openTile("Hostel Directory", HostelDirectoryActivity.class);
        // User 101 gets a stored picture, which the staff row must show.
        HostelDriver.givePicture("101");
        AppDriver.tapText(dir, "Staff Summary");
        HostelStaffSummaryActivity staff = AppDriver.followTo(HostelStaffSummaryActivity.class, 10000);
        // Two staff rows load from the server.
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.rows(staff, R.id.rvStaffListing) == 2));
        assertTrue(HostelDriver.waitFor(() -> HostelDriver.shows(staff, "Anita Admin")));
        // Her row shows her stored picture.
        assertTrue(HostelDriver.rowShowsPicture(staff, "Anita Admin", R.id.ivProfilePic));
        // The empty-state view stays hidden when rows exist.
        assertEquals(android.view.View.GONE, staff.findViewById(R.id.rlEmptyView).getVisibility());
    }
}
