/*
 * Drive the remark screens for a faculty member, a student and a parent: deleting and editing from
 * the faculty list, writing a new remark, the public and achievement timelines, one remark's
 * details and attachments, and an attachment row on its own. Remarks are seeded with storeRemark
 * after sign-in, because sign-in replaces ExamDriver.server. Saving a remark only starts
 * PublishUserRemarkService, so those tests run it with ExamDriver.runService before they look in
 * the store. Row menus are popup windows, read from the application's latest popup window.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.userRemarksModule.MyUserRemarkGalleryOpenViewActivity;
import com.dordazo.userRemarksModule.AddUserRemarksFacultyAdminActivity;
import com.dordazo.userRemarksModule.RemarkDetailsActivity;
import com.dordazo.userRemarksModule.services.PublishUserRemarkService;
import com.dordazo.userRemarksModule.RemarkTimeLineActivity;
import com.dordazo.userRemarksModule.RemarksListFacultyAdminActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** Remarks: writing, editing (plain or custom web form) and deleting, the timelines, one remark and its attachments. */
@RunWith(RobolectricTestRunner.class)
public class RemarkTest {

    /** A remark by Farhan Faculty (102) about Sara Student (103). */
    private static String storeRemark(String title, int isPublic, int achievement) {
        // The remark is addressed to a single institute user, 103.
        JsonArray users = new JsonArray();
        users.add("103");
        // The is_public and institute_achievement flags come from the arguments, which is how the
        // timeline tests set which rows must be hidden; attachments starts empty.
        JsonObject row = ExamDriver.server.store().add("user_remarks", Json.obj("institute_id", "1", "year_id", "11", "creator_id", "102",
                "users", users, "category_id", "3811", "type_id", "3801", "date", "2026-12-10", "is_public", isPublic,
                "institute_achievement", achievement, "title", title, "description", "Top of the class in the maths olympiad.",
                "send_notification", "0", "attachments", new JsonArray()));
        return Json.str(row, "id");
    }

    @Test
    public void facultyDeletesOwnRemarkFromTheList() {
        Activity home = ExamDriver.signInFaculty();
        // A public, non-achievement remark created by the faculty member, so the list offers its
        // own edit and delete.
        String id = storeRemark("Maths olympiad", 1, 0);
        RemarksListFacultyAdminActivity list = ExamDriver.openTile(home, R.drawable.ic_user_remark_list_admin_faculty, RemarksListFacultyAdminActivity.class);
        View row = ExamDriver.row(list.findViewById(R.id.rvRemarkList), 0);
        assertTrue(ExamDriver.shows(list, "Maths olympiad") && ExamDriver.shows(list, "Sara Student"));
        row.findViewById(R.id.moreOption).performClick();
        // The row's more button opens a popup menu, the latest popup window of the application.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Matching the string resource keeps the lookup working in any language the resources
        // provide.
        AppDriver.find(menu.getContentView(), list.getString(R.string.delete)).performClick();
        // the confirm, whether or not the list's progress dialog came up after it
        AlertDialog[] confirm = new AlertDialog[1];
        assertTrue(ExamDriver.waitFor(() -> {
            // Every shown dialog is scanned and the last AlertDialog still showing is kept, so a
            // progress dialog shown after the confirmation is skipped.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) confirm[0] = (AlertDialog) d;
            return confirm[0] != null;
        }));
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is gone from the server once the confirmed delete request is answered.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().find("user_remarks", "id", id) == null));
        // The list drops its only card after the delete.
        assertTrue(ExamDriver.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvRemarkList)).getAdapter().getItemCount() == 0));
    }

    @Test
    public void facultyWritesARemarkThatIsPublishedInTheBackground() {
        Activity home = ExamDriver.signInFaculty();
        RemarksListFacultyAdminActivity list = ExamDriver.openTile(home, R.drawable.ic_user_remark_list_admin_faculty, RemarksListFacultyAdminActivity.class);
        AppDriver.click(list, R.id.floatingCreateRemarks);
        AddUserRemarksFacultyAdminActivity form = AppDriver.followTo(AddUserRemarksFacultyAdminActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(form, "Appreciation")));
        // Without a custom form row for the institute the web-form option stays hidden;
        // instituteWithACustomFormOffersItInAWebView shows the other case.
        assertEquals(View.GONE, form.findViewById(R.id.ivRemarkOption).getVisibility());
        // "Sports" only appears after the category list is toggled open.
        AppDriver.click(form, R.id.btToggleCategoryList);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(form, "Sports")));
        AppDriver.tapText(form, "Sports");
        AppDriver.type(form, R.id.edtTitle, "Football captain");
        AppDriver.type(form, R.id.edtSearchUser, "Sara");
        ((EditText) form.findViewById(R.id.edtSearchUser)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ExamDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView users = (RecyclerView) ((android.view.ViewGroup) found.getContentView()).findViewById(R.id.rvSearchResult);
        // Clicking the first result adds that user as a recipient of the remark.
        ExamDriver.row(users, 0).performClick();
        AppDriver.click(form, R.id.btnAdd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
        // Robolectric does not run started services by itself; without this line the remark never
        // reaches the store and the wait below times out.
        ExamDriver.runService(PublishUserRemarkService.class);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().find("user_remarks", "title", "Football captain") != null));
        JsonObject stored = ExamDriver.server.store().find("user_remarks", "title", "Football captain");
        assertEquals("[\"103\"]", Json.arr(stored, "users").toString());
        // The chosen "Sports" category is stored as 3812, unlike the 3811 that storeRemark seeds.
        assertEquals("3812", Json.str(stored, "category_id"));
        assertEquals("102", Json.str(stored, "creator_id"));
    }

    @Test
    public void studentTimelineShowsOnlyPublicRemarksAndOpensOne() {
        Activity home = ExamDriver.signIn("9000000003", "student123");
        JsonArray files = new JsonArray();
        files.add(Json.obj("id", "1", "path", "https://api.edusuite.example/download/remarks/1/medal.jpg"));
        // Attaches one file to the public remark, so that the details screen shows an attachment
        // row.
        ExamDriver.server.store().update("user_remarks", "id", storeRemark("Maths olympiad", 1, 0), Json.obj("attachments", files));
        // is_public 0 keeps this remark off the student's timeline.
        storeRemark("Late homework", 0, 0);
        RemarkTimeLineActivity timeline = ExamDriver.openTile(home, R.drawable.ic_remark_timeline, RemarkTimeLineActivity.class);
        RecyclerView rows = timeline.findViewById(R.id.rvRemarkList);
        View row = ExamDriver.row(rows, 0);
        // Only the public remark is listed.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(ExamDriver.shows(timeline, "Late homework"));
        // Clicking the card background opens the remark's details.
        row.findViewById(R.id.card_bg).performClick();
        RemarkDetailsActivity details = AppDriver.followTo(RemarkDetailsActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(details, "Top of the class in the maths olympiad.")));
        assertTrue(ExamDriver.shows(details, "Farhan Faculty"));
        // The attachment opens full screen.
        ExamDriver.row(details.findViewById(R.id.rvAttechament), 0).findViewById(R.id.ivElementAttachment).performClick();
        MyUserRemarkGalleryOpenViewActivity gallery = AppDriver.followTo(MyUserRemarkGalleryOpenViewActivity.class, 10000);
        // The gallery receives the remark's one attachment in its intent.
        assertEquals(1, gallery.getIntent().getParcelableArrayListExtra("attachmentdata").size());
    }

    @Test
    public void facultyEditsOwnRemarkFromTheList() {
        Activity home = ExamDriver.signInFaculty();
        String id = storeRemark("Maths olympiad", 1, 0);
        RemarksListFacultyAdminActivity list = ExamDriver.openTile(home, R.drawable.ic_user_remark_list_admin_faculty, RemarksListFacultyAdminActivity.class);
        ExamDriver.row(list.findViewById(R.id.rvRemarkList), 0).findViewById(R.id.moreOption).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.find(menu.getContentView(), list.getString(R.string.edit)).performClick();
        AddUserRemarksFacultyAdminActivity form = AppDriver.followTo(AddUserRemarksFacultyAdminActivity.class, 10000);
        EditText title = form.findViewById(R.id.edtTitle);
        // Waits until the form has loaded the stored remark before the title is replaced.
        assertTrue(ExamDriver.waitFor(() -> "Maths olympiad".equals(title.getText().toString())));
        assertTrue(ExamDriver.shows(form, "Sara Student"));
        AppDriver.type(form, R.id.edtTitle, "State maths olympiad");
        AppDriver.click(form, R.id.btnAdd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
        // An edit is saved by the same background service as a new remark.
        ExamDriver.runService(PublishUserRemarkService.class);
        assertTrue(ExamDriver.waitFor(() -> "State maths olympiad".equals(Json.str(ExamDriver.server.store().find("user_remarks", "id", id), "title"))));
        // Still a single row, so the edit updated the stored remark instead of adding a new one.
        assertEquals(1, ExamDriver.server.store().table("user_remarks").size());
    }

    @Test
    public void editingARemarkStopsItsSpinnerOnceLoaded() {
        Activity home = ExamDriver.signInFaculty();
        storeRemark("Maths olympiad", 1, 0);
        RemarksListFacultyAdminActivity list = ExamDriver.openTile(home, R.drawable.ic_user_remark_list_admin_faculty, RemarksListFacultyAdminActivity.class);
        ExamDriver.row(list.findViewById(R.id.rvRemarkList), 0).findViewById(R.id.moreOption).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.find(menu.getContentView(), list.getString(R.string.edit)).performClick();
        AddUserRemarksFacultyAdminActivity form = AppDriver.followTo(AddUserRemarksFacultyAdminActivity.class, 10000);
        // Passes only once the remark's recipient has loaded and the progress bar is gone.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(form, "Sara Student") && form.findViewById(R.id.progressBar).getVisibility() == View.GONE));
    }

    @Test
    public void instituteWithACustomFormOffersItInAWebView() {
        Activity home = ExamDriver.signInFaculty();
        // A custom form path for institute 1 is what makes the form show its web-form option.
        ExamDriver.server.store().add("remark_custom_forms", Json.obj("institute_id", "1", "url", "remark-form/create"));
        RemarksListFacultyAdminActivity list = ExamDriver.openTile(home, R.drawable.ic_user_remark_list_admin_faculty, RemarksListFacultyAdminActivity.class);
        AppDriver.click(list, R.id.floatingCreateRemarks);
        AddUserRemarksFacultyAdminActivity form = AppDriver.followTo(AddUserRemarksFacultyAdminActivity.class, 10000);
        // The option appears only after the custom form has been fetched, hence the wait.
        assertTrue(ExamDriver.waitFor(() -> form.findViewById(R.id.ivRemarkOption).getVisibility() == View.VISIBLE));
        AppDriver.click(form, R.id.ivRemarkOption);
        ChooseWebviewActivity web = AppDriver.followTo(ChooseWebviewActivity.class, 10000);
        // The web view gets the portal address with the form path and institute_id=1; the trailing
        // & shows that more query parameters follow.
        assertTrue(web.getIntent().getStringExtra("webUrl").startsWith("https://universal.edu-portal.example/remark-form/create?institute_id=1&"));
    }

    @Test
    public void instituteAchievementsListOnlyAchievements() {
        Activity home = ExamDriver.signIn("9000000004", "parent123");
        // institute_achievement 1 marks this remark as an achievement; the next one, with 0, must
        // be left out.
        storeRemark("Maths olympiad", 1, 1);
        storeRemark("Good handwriting", 1, 0);
        // The achievement tile opens the same timeline activity, filtered to achievements.
        RemarkTimeLineActivity timeline = ExamDriver.openTile(home, R.drawable.ic_remark_achivement, RemarkTimeLineActivity.class);
        RecyclerView rows = timeline.findViewById(R.id.rvRemarkList);
        ExamDriver.row(rows, 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(ExamDriver.shows(timeline, "Maths olympiad"));
        // find returns null when no view in the window shows the text.
        assertNull(AppDriver.find(timeline.getWindow().getDecorView(), "Good handwriting"));
    }

    @Test
    public void aServerAttachmentRowShowsItsName() throws Exception {
        // A bare activity is enough to host the adapter; no sign-in or server is needed.
        Activity a = org.robolectric.Robolectric.setupActivity(Activity.class);
        RecyclerView rows = new RecyclerView(a);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(a));
        // The adapter gets a single server attachment row given as JSON, with its file name, type
        // and attachment id.
        rows.setAdapter(new com.dordazo.userRemarksModule.adapters.AdapterAddRemarkAttechmentList(a,
                new org.json.JSONArray("[{\"file_name\":\"olympiad.pdf\",\"type\":3,\"attachment_id\":\"7\"}]"), false, "AddAnnouncement", null, null));
        // row lays the list out at 1080 by 4000 so the adapter's first row exists to be read.
        View row = ExamDriver.row(rows, 0);
        assertEquals("olympiad.pdf", ((android.widget.TextView) row.findViewById(R.id.tvElementAttechmentName)).getText().toString());
    }
}
