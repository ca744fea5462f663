/*
 * Checks the admission step of the inquiry board. From the fifth status tab the admin opens the
 * admission dialog for a short-listed inquiry and is stopped until a class is picked. The admin
 * then picks the one class offered, all its subjects and a GR number, and confirms. The stored
 * inquiry is then checked for its new type, classroom, GR number and subjects.
 */
package com.dordazo.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** The admin confirms the admission of a short-listed inquiry into a class of its standard. */
@RunWith(RobolectricTestRunner.class)
public class InquiryAdmissionTest {

    @Test
    public void adminAdmitsAShortListedInquiryIntoAClass() {
        InquiryDashboardActivity board = InquiryDriver.openBoard();
        ViewPager tabs = InquiryDriver.view(board, R.id.viewPagerInquiryStatus);
        // Index 4 is the fifth tab, where the short-listed inquiry shows.
        tabs.setCurrentItem(4);
        assertTrue(InquiryDriver.waitFor(() -> InquiryDriver.shows(board, "Meera Iyer")));
        // The short-listed row's own button (its menu's entry only moves the row).
        AppDriver.tapText(board, "Confirm admission");

        // The dialog opens only after a server reply, so its type is polled for.
        assertTrue(InquiryDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dordazo.inquiryModule.activityDialogue.ConfirmAdmissionDialogue));
        Dialog admit = ShadowDialog.getLatestDialog();
        RecyclerView classes = admit.findViewById(R.id.rvSelectClassList);
        // The class list fills from the server, with one class offered.
        assertTrue(InquiryDriver.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1));
        // Nothing is sent before a class is picked.
        admit.findViewById(R.id.btnSubmitConfirmAdmission).performClick();
        assertEquals("Please Select Class", InquiryDriver.toast());
        admit.findViewById(R.id.txtSelectClassName).performClick();
        // Tapping the row's txtBankName view picks the class.
        InquiryDriver.row(classes, 0).findViewById(R.id.txtBankName).performClick();
        admit.findViewById(R.id.txtSubjectList).performClick();
        // The subject list animates in, so its animation is ended before Select All can be found.
        InquiryDriver.endAnimations(admit.getWindow().getDecorView());
        AppDriver.find(admit.getWindow().getDecorView(), "Select All").performClick();
        ((android.widget.EditText) admit.findViewById(R.id.edtGrNumber)).setText("GR-5001");
        admit.findViewById(R.id.btnSubmitConfirmAdmission).performClick();
        InquiryDriver.confirm();
        assertTrue(InquiryDriver.waitFor(() -> Json.num(InquiryDriver.server.store().find("inquiries", "id", "803"), "inquiry_type") == 6));
        com.google.gson.JsonObject admitted = InquiryDriver.server.store().find("inquiries", "id", "803");
        assertEquals("61", Json.str(admitted, "classroom_id"));
        assertEquals("GR-5001", Json.str(admitted, "gr_no"));
        // Subjects are stored as a comma-separated list with no fixed order, so they are compared
        // as sets.
        assertEquals(java.util.Set.of("71", "72"), java.util.Set.of(Json.str(admitted, "subjects").split(",")));
    }
}
