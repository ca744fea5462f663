/*
 * Robolectric tests of the quick inquiry form reached from the inquiry board. One test opens the
 * board's add menu and picks the quick path. It then fills the standard, name, welcome SMS
 * template and mobile number, and checks the required-field toast before reading the saved inquiry
 * and its SMS row from the server store. The other opens an existing inquiry for editing and
 * deletes its photo through a confirm dialog. It then saves a new name and checks that the same
 * record changed and that the table's size stayed the same.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/**
 * The admin adds a quick inquiry from the inquiry board, with the welcome SMS to the student.
 * The admin edits an inquiry in the quick form and removes its uploaded photo.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickInquiryTest {

    /** The quick field whose hint names its label. */
    static EditText field(View v, String hint) {
        // Depth-first search over the view tree. A view matches only when it is an EditText whose
        // hint text equals the label; String.valueOf turns a null hint into "null", so a field
        // without a hint never matches an ordinary label.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The first match in child order wins, and a null from one subtree moves the
                // search on to the next child.
                EditText e = field(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        // The search gives null for a non-group view that doesn't match, and for a group with no
        // matching descendant, so callers wait for a non-null result before using the field.
        return null;
    }

    @Test
    public void adminAddsAQuickInquiry() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        // The board's add button opens its menu of the two ways to add an inquiry.
        ((com.github.clans.fab.FloatingActionMenu) InquiryDriver.view(board, R.id.floatingActionMenuInquiry)).open(false);
        // The menu opens without animation, and idling the main looper then lays out its labels so
        // the tap by text can find them.
        InquiryDriver.idle();
        AppDriver.tapText(board, "Quick inquiry");
        CreateNewInquiryActivity create = AppDriver.followTo(CreateNewInquiryActivity.class, 10000);
        // The institute name and year label appearing shows that the form's initial server data
        // has arrived before the standard picker is opened.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(create, "Green Valley School") && InquiryDriver.shows(create, "2026-2027")));
        AppDriver.tapText(create, "Standard");
        // The sheet lists every standard, a row each.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The last standard being present and on the window shows that the sheet lists its rows in
        // full.
        assertTrue(AppDriver.find(sheet, "Std 9") != null && AppDriver.onWindow(AppDriver.find(sheet, "Std 9")));
        // Choosing a standard is followed by the wait below for the mobile field, which appears in
        // the quick form only after that.
        AppDriver.tap(AppDriver.find(sheet, "Std 5"), "Std 5");
        View form = create.findViewById(R.id.lLayoutInquiryQuickField);
        assertTrue(InquiryDriver.waitFor(() -> field(form, "Enter Student mobile") != null));
        field(form, "Enter Student name").setText("Dev Patel");
        // The welcome message row offers the templates.
        AppDriver.tapText(create, "Visit");
        // The template picker is a new dialog, and the matching text inside it is clicked
        // directly.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Visit").performClick();
        // A required field left empty: nothing is sent.
        AppDriver.tapText(create, "Submit");
        // The toast joins the prompt string with the missing field's label, here the mobile
        // number, and nothing reaches the server yet.
        assertEquals(create.getString(R.string.pleaseEnterMessage) + " Student mobile", InquiryDriver.toast());
        field(form, "Enter Student mobile").setText("9100000004");
        // Tapping the Student option picks who gets the welcome SMS, and the audience field
        // checked below then holds the student's mobile number.
        AppDriver.find(create.getWindow().getDecorView(), "Student").performClick();
        AppDriver.tapText(create, "Submit");
        // The activity finishing marks that the submit's reply came back.
        assertTrue(InquiryDriver.waitFor(create::isFinishing));
        com.google.gson.JsonObject added = InquiryDriver.server.store().find("inquiries", "student_name", "Dev Patel");
        assertEquals("9100000004", Json.str(added, "student_mobile_no"));
        assertEquals("51", Json.str(added, "standard_id"));
        assertEquals("11", Json.str(added, "year_id"));
        assertEquals(1, Json.num(added, "inquiry_type"));
        // The SMS row is linked to the inquiry by its id, so it is looked up with the id of the
        // inquiry found above.
        com.google.gson.JsonObject welcome = InquiryDriver.server.store().find("inquiry_sms", "inquiry_id", Json.str(added, "id"));
        assertEquals("9100000004", Json.str(welcome, "audience"));
        assertEquals("Please visit the school office between 9 and 12.", Json.str(welcome, "message"));
    }

    @Test
    public void adminRemovesTheUploadedPhotoOfAnInquiryBeingEdited() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        // The second row's extra-action icon opens a popup, and its edit-quick item opens the same
        // create activity in edit mode.
        InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).performClick();
        InquiryDriver.clickInPopup(R.id.txtEditQuickInquiry);
        CreateNewInquiryActivity edit = AppDriver.followTo(CreateNewInquiryActivity.class, 10000);
        // The action bar title tells edit mode apart from the add mode used in the other test.
        assertEquals(edit.getString(R.string.editInquiry), edit.getSupportActionBar().getTitle());
        View form = edit.findViewById(R.id.lLayoutInquiryQuickField);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(edit, "kabir_rao.jpg")));
        assertEquals("Kabir Rao", field(form, "Enter Student name").getText().toString());
        form.findViewById(R.id.ivElementAttechmentDelete).performClick();
        // The delete icon asks first, and the removal goes ahead only once the dialog is
        // confirmed.
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> "File removed".equals(InquiryDriver.toast())));
        // Removal leaves the record in place with photo set to an empty string.
        assertEquals("", Json.str(InquiryDriver.server.store().find("inquiries", "id", "802"), "photo"));
        // After removal, both the file name and the delete icon must be gone from the form.
        assertTrue(!InquiryDriver.shows(edit, "kabir_rao.jpg") && form.findViewById(R.id.ivElementAttechmentDelete) == null);

        // Edit: the form shows the inquiry's own standard and form type, and saving changes
        // this inquiry rather than adding another.
        int inquiries = InquiryDriver.server.store().table("inquiries").size();
        // The standard and form type load back from the record, so the save below sends them
        // unchanged along with the new name.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(edit, "Std 9") && InquiryDriver.shows(edit, "Online")));
        field(form, "Enter Student name").setText("Kabir R. Rao");
        AppDriver.click(edit, R.id.btnCreateInquiry);
        assertTrue(InquiryDriver.waitFor(edit::isFinishing));
        assertEquals(edit.getString(R.string.inquiry_updated_successfully), InquiryDriver.toast());
        com.google.gson.JsonObject edited = InquiryDriver.server.store().find("inquiries", "id", "802");
        assertEquals("Kabir R. Rao", Json.str(edited, "student_name"));
        assertEquals("52", Json.str(edited, "standard_id"));
        assertEquals("online", Json.str(edited, "form_type"));
        // An unchanged row count shows that the save updated inquiry 802 in place and did not
        // insert a second one.
        assertEquals(inquiries, InquiryDriver.server.store().table("inquiries").size());
    }
}
