/*
 * Robolectric tests for the User Directory search screen and its filter bottom sheet, run as the
 * signed-in admin against the stub server. Every test goes through openDirectory, which signs in,
 * runs the department download for department 31 and waits for it to reach Realm, then stores the
 * drawer's department id and opens the directory. Passing 31 gives a department that has been
 * downloaded, and passing 32 gives one that has not. The tests then drive the sheet's pickers
 * through pick and read the result list from the RecyclerView adapter.
 */
package com.dordazo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.services.DepartmentDownloadService;
import com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** The admin narrows a user-directory search with the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class UserDirectoryFilterTest {

    /**
     * Runs before each test, so no users or departments stored in Realm by an earlier test can
     * satisfy this test's waits.
     */
    @Before
    public void cleanStore() {
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void adminFiltersTheSearchResultsToAClassAndSubject() {
        // The department picked in the drawer, as its picker stores it.
        SearchUserProfileActivity search = openDirectory(31);

        // Searching is started by the keyboard's Done action on the search field, not by a button.
        EditText field = search.findViewById(R.id.edtSearch);
        field.setText("a");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The result count is read from the adapter instead of the visible rows, so rows scrolled
        // off screen still count.
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        // The search for "a" must first fill the list with 4 users, so the later count of 2 can
        // only come from the filter.
        assertTrue(AppDriver.idleUntil(() -> results.getAdapter().getItemCount() == 4, 10000));

        // A fake menu item with the filter id is handed straight to the activity, in place of a
        // toolbar tap.
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        // The role picker offers the roles the server answered; it is opened again until they
        // have come (a picker opened before keeps the height of its empty list).
        assertTrue(AppDriver.idleUntil(() -> {
            // Each try opens the role picker again, so the check below reads a new dialog and not
            // the one from an earlier try.
            AppDriver.click(search, R.id.txtDropDownRoles);
            boolean shown = PushDriver.dialogTexts().containsAll(List.of("Admin", "Faculty", "Student", "Parent"));
            // The picker is dismissed on every try, whether or not the roles were shown, so the
            // next open starts from a closed dialog.
            ShadowDialog.getLatestDialog().dismiss();
            return shown;
        }, 10000));

        // The department field is prefilled from the id stored before the screen opened.
        assertEquals("Primary", ((TextView) search.findViewById(R.id.txtDropDownDepartment)).getText().toString());
        // Standard, class and subject are picked in this order, each from its own dialog.
        pick(search, R.id.txtDropDownStandard, "Std 5");
        pick(search, R.id.txtDropDownClass, "Std 5 - A");
        pick(search, R.id.txtDropDownSubject, "Mathematics");
        // The audience summary is recomputed from the picks before anything is applied.
        assertEquals("2 Member Selected 0, Parent Selected", ((TextView) search.findViewById(R.id.txtAudienceData)).getText().toString());

        // Only Apply changes the results; the picks above leave the list of 4 as it was.
        AppDriver.tapText(search, "Apply");
        assertEquals(2, results.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(search).containsAll(List.of("Farhan Faculty", "Sara Student")));
    }

    @Test
    public void theDepartmentPickerOpensWhenTheStoredDepartmentIsNotDownloaded() {
        // Department 32 is stored but only 31 is downloaded, so the field cannot be prefilled and
        // tapping it must open the picker.
        SearchUserProfileActivity search = openDirectory(32);
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        AppDriver.click(search, R.id.txtDropDownDepartment);
        assertTrue(PushDriver.dialogTexts().contains("Primary"));
    }

    /** Closing the filter sheet hides it, so the filter item opens it again. */
    @Test
    public void theFilterOpensAgainAfterItIsClosed() {
        SearchUserProfileActivity search = openDirectory(31);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(search.findViewById(R.id.cardViewBottomSheet));
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertTrue(AppDriver.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED, 5000));
        AppDriver.click(search, R.id.btnCloseFilter);
        // Waits for the close animation to come to rest, so the second filter tap starts from a
        // settled sheet.
        AppDriver.idleUntil(() -> sheet.getState() != BottomSheetBehavior.STATE_SETTLING, 5000);
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        assertTrue(AppDriver.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED, 5000));
    }

    /** Opens a picker of the filter, ticks the row and confirms. */
    private static void pick(Activity screen, int dropDown, String row) {
        AppDriver.click(screen, dropDown);
        // The dialog that the click just opened is taken as the latest dialog, so no other dialog
        // may open between these two lines.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.lvDialogClass);
        // The row is found by its text inside the dialog's list, then clicked to tick it.
        AppDriver.find(list, row).performClick();
        // The pick only takes effect once OK is clicked.
        dialog.findViewById(R.id.tvDialogClassOK).performClick();
        // Its condition is true from the start, so this returns at the first check.
        AppDriver.idleUntil(() -> true, 100);
    }

    /** The admin, with department 31 downloaded and the drawer's department set, opens the User Directory. */
    private static SearchUserProfileActivity openDirectory(int selectedDepartment) {
        // The stub server must be running before sign-in, because every step below asks it for
        // data.
        AppDriver.startServer();
        Activity home = StartApp.signIn("9000000001", "admin123");
        // The download always fetches department 31, whatever id the test passes in; the
        // ResultReceiver is made with no Handler.
        PushDriver.runIntentService(DepartmentDownloadService.class, PushDriver.departmentDownload(31, new android.os.ResultReceiver(null)));
        // The service's work counts as done only once at least one OfflineUserResponse row exists
        // in Realm.
        assertTrue(AppDriver.idleUntil(() -> Realm.getDefaultInstance().where(OfflineUserResponse.class).findFirst() != null, 10000));
        AppDriver.idleUntil(() -> AppDriver.find(home.getWindow().getDecorView(), "User Directory") != null, 10000);
        // Clears the application's queue of started activities, so the activity followed
        // afterwards is the one that the User Directory tap starts and not one queued during
        // sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Stored after the download and before the tap, so the screen reads this id when it opens.
        SharedPreferenceUtil.putValue("selected_dept_id", selectedDepartment);
        AppDriver.tapText(home, "User Directory");
        return AppDriver.followTo(SearchUserProfileActivity.class, 10000);
    }
}
