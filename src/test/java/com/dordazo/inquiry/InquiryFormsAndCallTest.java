/*
 * Three independent tests each open a fresh inquiry board and act on it. The first follows the add
 * button and a row's edit popup to the web-view screen, checking the URL extra and title each
 * passes. The second opens a row's call sheet and checks the ACTION_CALL intent its parent number
 * starts. The third goes from a row to the details screen, then to the all-fields screen, and on
 * to the image viewer. The second row, index 1, is used whenever a row is needed. Its inquiry code
 * is what ends the edit URL. Results are read from the started activities' intents, so no web page
 * is loaded.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.inquiryModule.activity.InquiryAllFieldsDetailsActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.inquiryModule.activity.InquiryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;

/** The web forms to add and edit an inquiry, phoning an inquirer, and all of an inquiry's fields. */
@RunWith(RobolectricTestRunner.class)
public class InquiryFormsAndCallTest {

    @Test
    public void adminOpensTheWebFormsToAddAndEditAnInquiry() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        // The add button sits on the board itself, so no row is involved in this half.
        InquiryDriver.view(board, R.id.fbDetailedInquiry).performClick();
        ChooseWebviewActivity add = AppDriver.followTo(ChooseWebviewActivity.class, 10000);
        // The address is checked as the "webUrl" extra the screen was started with, not as a
        // loaded page.
        assertEquals("https://web.school-portal.example/inquiry/add", add.getIntent().getStringExtra("webUrl"));
        assertEquals(board.getString(R.string.addDetailedInquiry), add.getSupportActionBar().getTitle());

        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        // The row's extra-action icon opens a popup, and clickInPopup then taps its edit entry.
        InquiryDriver.row(list, 1).findViewById(R.id.imgExtraAction).performClick();
        InquiryDriver.clickInPopup(R.id.txtEdit);
        ChooseWebviewActivity edit = AppDriver.followTo(ChooseWebviewActivity.class, 10000);
        // The edit address ends with the row's inquiry code, so row 1 must stay that inquiry in
        // the fixture.
        assertEquals("https://web.school-portal.example/inquiry/edit/INQ802", edit.getIntent().getStringExtra("webUrl"));
        assertEquals(board.getString(R.string.editDetailedInquiry), edit.getSupportActionBar().getTitle());
    }

    @Test
    public void adminPhonesTheParentOfAnInquiry() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        InquiryDriver.row(list, 1).findViewById(R.id.imgCall).performClick();
        // The call permission was granted at the app's start, so the numbers show at once.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_parent_no);
        // The sheet shows a label followed by the number, and the same number must later appear in
        // the tel: URI.
        assertEquals("Parent : 9100000012", ((android.widget.TextView) sheet).getText().toString());
        // The second parent line is expected hidden for this row, so only one number is offered.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_parent_no2).getVisibility());
        sheet.performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_CALL places the call directly rather than opening the dialer. This needs the call
        // permission the comment above says was granted.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9100000012", call.getDataString());
    }

    @Test
    public void adminSeesAllFieldsOfAnInquiry() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        RecyclerView list = InquiryDriver.view(board, R.id.rvInquiryList);
        InquiryDriver.row(list, 1).findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = AppDriver.followTo(InquiryDetailsActivity.class, 10000);
        // Waiting for the standard text ensures the details have loaded before Show more is
        // tapped. In the offline SMS test that tap opens nothing.
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(details, "Std 9")));
        AppDriver.click(details, R.id.txtShowMoreDetails);
        InquiryAllFieldsDetailsActivity all = AppDriver.followTo(InquiryAllFieldsDetailsActivity.class, 10000);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(all, "Parent name") && InquiryDriver.shows(all, "Sunil Rao")));
        // No wait is needed here, because the previous line already waited for the fields to
        // render.
        assertTrue(InquiryDriver.shows(all, "9100000012") && InquiryDriver.shows(all, "online"));
        // The photo field's value opens the photo, downloaded, in the image viewer.
        AppDriver.tapText(all, "https://api.edusuite.example/download/inquiry/kabir_rao.jpg");
        com.dordazo.classroom.materialstore.MaterialImageActivity photo = AppDriver.followTo(com.dordazo.classroom.materialstore.MaterialImageActivity.class, 10000);
        // The viewer receives the last path segment of the tapped value as its file name.
        assertEquals("kabir_rao.jpg", photo.getIntent().getStringExtra("fileName"));
    }
}
