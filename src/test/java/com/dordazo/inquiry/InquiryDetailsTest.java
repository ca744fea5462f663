/*
 * Covers an inquiry's details screen, reached from the board's list or from the search screen,
 * along with its photo viewer and a note with a follow-up. Each test opens the board first. To
 * reach the details, a test taps a row's parent view or a search result, follows the started
 * activity and waits for the details to arrive. One test leaves the details screen at once and
 * checks that no dialog is left showing; another searches by parent number.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.classroom.materialstore.MaterialImageActivity;
import com.dordazo.inquiryModule.activity.AddNoteInInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.activity.InquiryDetailsActivity;
import com.dordazo.inquiryModule.activity.SearchInquiryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.AppDriver;
import stubserver.Json;

/** An inquiry's profile from the list or a search, its photo, and a follow-up added to it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailsTest {

    @Test
    public void adminOpensAnInquiryAndSchedulesAFollowUp() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Kabir Rao")));
        // Row 1 is inquiry 802, which the note is later stored against.
        InquiryDriver.row(list, 1).findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = AppDriver.followTo(InquiryDetailsActivity.class, 10000);
        // The details come from the server, so both the name and the standard are polled for.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(details, "Kabir Rao") && InquiryDriver.shows(details, "Std 9")));
        // The form's photo opens in the image viewer.
        AppDriver.tapText(details, "View");
        MaterialImageActivity photo = AppDriver.followTo(MaterialImageActivity.class, 10000);
        // The viewer gets the photo's full download address through the filePath extra.
        assertEquals("https://api.edusuite.example/download/inquiry/kabir_rao.jpg", photo.getIntent().getStringExtra("filePath"));
        photo.finish();

        AppDriver.click(details, R.id.fabAddNote);
        AddNoteInInquiryActivity note = AppDriver.followTo(AddNoteInInquiryActivity.class, 10000);
        // Ticking the follow-up box makes the date required, as the next save shows.
        AppDriver.click(note, R.id.cbAddFollowup);
        AppDriver.type(note, R.id.edtNote, "Call back after the school visit");
        AppDriver.click(note, R.id.btnSaveNote);
        // A follow-up needs its date: nothing is sent without it.
        assertTrue(InquiryDriver.server.store().findAll("inquiry_notes", "inquiry_id", "802").isEmpty());
        // Today's date in yyyy-MM-dd form, as LocalDate.toString writes it.
        AppDriver.type(note, R.id.edtFollowupDate, LocalDate.now().toString());
        AppDriver.click(note, R.id.btnSaveNote);
        assertTrue(InquiryDriver.waitFor(note::isFinishing));
        assertEquals("Follow-up scheduled", InquiryDriver.toast());
        com.google.gson.JsonObject stored = InquiryDriver.server.store().find("inquiry_notes", "inquiry_id", "802");
        assertEquals("Call back after the school visit", Json.str(stored, "notes"));
        // The stored note carries the signed-in admin's profile name.
        assertEquals("Anita Admin", Json.str(stored, "profile_name"));
    }

    @Test
    public void leavingAnInquiryBeforeItsDetailsArrive() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Kabir Rao")));
        // The server answers only once the user has left the inquiry.
        synchronized (InquiryDriver.server.store()) {
            InquiryDriver.row(list, 1).findViewById(R.id.linearParent).performClick();
            // The details activity is built from the intent the row tap started, then taken
            // through setup, pause, stop and destroy while the store's lock is held.
            org.robolectric.Robolectric.buildActivity(InquiryDetailsActivity.class,
                    org.robolectric.Shadows.shadowOf(board).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        // After the reply reaches the destroyed screen, the dialog shown last must end up hidden.
        assertTrue(InquiryDriver.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void searchByParentNumberFindsTheInquiry() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        ((androidx.appcompat.widget.Toolbar) board.findViewById(R.id.tool_bar_custom)).getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchInquiryListActivity search = AppDriver.followTo(SearchInquiryListActivity.class, 10000);
        // The screen starts on the name search; its word opens the categories.
        AppDriver.tapText(search, "Student name");
        InquiryDriver.tapInPopup("Parent number");
        android.widget.EditText box = QuickInquiryTest.field(search.getWindow().getDecorView(), "Search");
        // A number that matches nobody says so.
        box.setText("9199999999");
        // onEditorAction with the search action runs the search as the keyboard's search key
        // would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(search, "No data available")));
        box.setText("9100000013");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(search, "Meera Iyer")));
        // The search matches on the number, so another inquiry stays out of the results.
        assertTrue(!InquiryDriver.shows(search, "Riya Shah"));
        AppDriver.tapText(search, "Meera Iyer");
        InquiryDetailsActivity details = AppDriver.followTo(InquiryDetailsActivity.class, 10000);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(details, "Meera Iyer")));
    }
}
