/*
 * Robolectric tests drive the staff side of the material store: an admin or faculty user signs in
 * through TestsDriver, opens the stores screen from its home tile, then creates, renames and
 * deletes stores, pages through stores and files, adds a YouTube link and uploads a document. Each
 * step is checked twice, once in the shown views and once in the stub server's tables
 * (material_stores, materials, files). New screens are reached with AppDriver.followTo, and
 * results that Robolectric does not hand back by itself are delivered with receiveResult.
 * openStores, openStoreFiles and rowMenu hold the shared walk to the list screens and into a row's
 * popup menu.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.materialStoreModule.activity.AddFilesForStoreActivity;
import com.dordazo.materialStoreModule.activity.AddMaterialStoreActivity;
import com.dordazo.materialStoreModule.activity.AddYouTubeLinkInMaterialStoreActivity;
import com.dordazo.materialStoreModule.activity.MaterialFilesListActivity;
import com.dordazo.materialStoreModule.activity.MaterialStoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.dordazo.services.DepartmentDownloadService;
import com.dordazo.services.UploadMaterialFileService;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.AppDriver;
import io.realm.Realm;
import stubserver.Json;

/** Staff manage material stores and their files. */
@RunWith(RobolectricTestRunner.class)
public class StoreAdminTest {

    /**
     * Steps run in order on one store: it is created, then renamed, then deleted, so each later
     * step depends on the row made by the earlier one.
     */
    @Test
    public void adminCreatesRenamesAndDeletesStores() {
        // Signs in as the admin user, who may both create and delete any store.
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // The department's classes, downloaded as the drawer's department list does, and picked.
        Robolectric.buildIntentService(DepartmentDownloadService.class, new Intent(home, DepartmentDownloadService.class)
                .putExtra("i_id", CommonUtils.GetData.getInstituteId()).putExtra("user_id", CommonUtils.GetData.getUserId())
                .putExtra("year_id", SharedPreferenceUtil.getInt("selected_year_id", 0)).putExtra("department_id", 31)
                .putExtra("departmentName", "").putExtra("receiver", new ResultReceiver(null))).create().handleIntent();
        // Waits until the service has written at least one OfflineUserResponse row into Realm, so
        // that the class list of the add screen has entries before it opens.
        assertTrue(TestsDriver.waitFor(() -> Realm.getDefaultInstance().where(OfflineUserResponse.class).findFirst() != null));
        // The picked department is stored as 31, the same department_id the download above used.
        SharedPreferenceUtil.putValue("selected_dept_id", 31);
        MaterialStoreListActivity stores = openStores(home);
        AppDriver.click(stores, R.id.fabAddMaterialStore);
        AddMaterialStoreActivity add = AppDriver.followTo(AddMaterialStoreActivity.class, 10000);
        AppDriver.type(add, R.id.edtStoreName, "Revision sheets");
        AppDriver.click(add, R.id.btnCreate);
        // A name without a class is refused with this toast, and the screen stays open for the
        // next try.
        assertEquals(add.getString(R.string.please_select_class), ShadowToast.getTextOfLatestToast());
        // "All classes" is what the server later records as class_id "61", and the Yes radio
        // becomes upload_access "1".
        AppDriver.tapText(add, "All classes");
        AppDriver.click(add, R.id.radioBtnYesUpload);
        AppDriver.click(add, R.id.btnCreate);
        // Finishing the add screen is the sign that the server accepted the store.
        assertTrue(TestsDriver.waitFor(add::isFinishing));
        // The server's own row is kept, so later asserts can read it again after the rename.
        JsonObject created = TestsDriver.server.store().find("material_stores", "store_name", "Revision sheets");
        assertEquals("61", Json.str(created, "class_id"));
        assertEquals("1", Json.str(created, "upload_access"));
        // The list only shows the new store after a result reaches it, and even RESULT_CANCELED
        // with no data is enough to bring the new row in.
        shadowOf(stores).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Revision sheets")));

        // Renamed from its row's menu.
        rowMenu(stores, "Revision sheets", R.id.imgMoreOption, R.id.txtExpenseEditList);
        // The edit item reopens the same add screen, this time filled for the existing store.
        AddMaterialStoreActivity edit = AppDriver.followTo(AddMaterialStoreActivity.class, 10000);
        AppDriver.type(edit, R.id.edtStoreName, "Revision notes");
        AppDriver.click(edit, R.id.btnCreate);
        assertTrue(TestsDriver.waitFor(edit::isFinishing));
        // `created` is the server's live row, so the rename shows up in it without a second find.
        assertEquals("Revision notes", Json.str(created, "store_name"));
        // Unlike the create, the edit's real result code and intent are passed back to the list.
        shadowOf(stores).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Revision notes")));
        // The new store has no files yet.
        AppDriver.tapText(stores, "Revision notes");
        // A store with no materials rows shows the empty text instead of a list.
        MaterialFilesListActivity none = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(none, "No material found")));

        // The admin deletes the faculty's store, after the confirmation; its files go with it.
        rowMenu(stores, "Std 5 Notes", R.id.imgMoreOption, R.id.txtExpenseDeleteList);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // "Std 5 Notes" is the seeded store with id 501, and the two asserts after this one check
        // that its row and every material under it are gone from the server.
        assertTrue(TestsDriver.waitFor(() -> !TestsDriver.shows(stores, "Std 5 Notes")));
        assertNull(TestsDriver.server.store().find("material_stores", "id", "501"));
        assertNull(TestsDriver.server.store().find("materials", "store_id", "501"));
        // With the last store gone, the list says so.
        rowMenu(stores, "Revision notes", R.id.imgMoreOption, R.id.txtExpenseDeleteList);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once both the seeded store and the created one are deleted, the list has no rows and
        // shows its empty text.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "No store found")));
    }

    /** The department field opens its list before any department is picked. */
    @Test
    public void adminOpensTheDepartmentListBeforePickingOne() {
        // Unlike the first test, no department is downloaded or stored before the add screen
        // opens.
        AppDriver.click(openStores(TestsDriver.signIn("9000000001", "admin123")), R.id.fabAddMaterialStore);
        AddMaterialStoreActivity add = AppDriver.followTo(AddMaterialStoreActivity.class, 10000);
        AppDriver.click(add, R.id.txtDeptList);
        // The bottom sheet is found by its title view, waiting up to 10 seconds, and its window
        // must hold the "Select department" text.
        assertTrue(AppDriver.find(AppDriver.dialogWith(R.id.tvBottomSheetTitle, 10000).getWindow().getDecorView(), "Select department") != null);
    }

    /** Past the first page of 60 stores, scrolling to the end lists the next page. */
    @Test
    public void adminScrollsToTheNextPageOfStores() {
        // Uses a fresh admin sign-in, whose store list holds only the seeded "Std 5 Notes" until
        // the loop adds more rows.
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // Sixty stores are added to the seeded one, giving 61 rows, one more than a page of 60.
        for (int i = 1; i <= 60; i++) {
            TestsDriver.server.store().add("material_stores", Json.obj("institute_id", "1", "class_id", "61", "store_name", "Store " + i, "created_by", "102", "upload_access", "0"));
        }
        MaterialStoreListActivity stores = openStores(home);
        // With a condition that never holds, idleUntil just runs the looper for the full 1000 ms,
        // so the reload on resume is done before the scroll asks for page two.
        AppDriver.idleUntil(() -> false, 1000); // the reload on resume comes and goes
        ((NestedScrollView) stores.findViewById(R.id.nestedScrollViewStoreList)).scrollTo(0, 100000);
        // Scrolling far past the end must fetch the next page, and the rows of both pages are then
        // shown together.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Store 60")));
        // The first page is kept, so the next page is added to the list and does not replace it.
        assertTrue(TestsDriver.shows(stores, "Std 5 Notes"));
    }

    /** Past the first page of 60 files, scrolling to the end adds the next page below the first. */
    @Test
    public void adminScrollsToTheNextPageOfFiles() {
        // Sets up the same way as the store paging test, but the rows are added to the files of
        // store 501 instead.
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // Sixty files are added to store 501's two seeded ones: 62 rows, so page one holds 60 and
        // page two holds 2.
        for (int i = 1; i <= 60; i++) {
            TestsDriver.server.store().add("materials", Json.obj("store_id", "501", "department_id", "31", "mat_name", "File " + i, "file_name", "file_" + i,
                    "extention", "pdf", "file_type", "document", "secure", "0", "file_path", "https://files.edusuite.example/download/media/file_" + i + ".pdf"));
        }
        AppDriver.tapText(openStores(home), "Std 5 Notes");
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        // "Timetable" lands on the first page, so it is shown before any scroll.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(files, "Timetable")));
        RecyclerView list = files.findViewById(R.id.rvMaterialFileList);
        // The adapter holds exactly one page before the scroll.
        assertEquals(60, list.getAdapter().getItemCount());
        ((NestedScrollView) files.findViewById(R.id.include)).scrollTo(0, 100000);
        // The two files of the second page come after the sixty of the first.
        assertTrue(TestsDriver.waitFor(() -> list.getAdapter().getItemCount() == 62));
        // Page two is appended, so the first page's "Timetable" row is still listed.
        assertTrue(TestsDriver.shows(files, "Timetable"));
    }

    /** After switching the grid to a list, scrolling to the end still adds the next page of files. */
    @Test
    public void adminScrollsToTheNextPageOfFilesAfterSwitchingToTheList() {
        // Repeats the file paging setup, so that the only difference from the test above is the
        // switch to the list view.
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // Sixty added files plus the store's two seeded ones give 62 rows again.
        for (int i = 1; i <= 60; i++) {
            TestsDriver.server.store().add("materials", Json.obj("store_id", "501", "department_id", "31", "mat_name", "File " + i, "file_name", "file_" + i,
                    "extention", "pdf", "file_type", "document", "secure", "0", "file_path", "https://files.edusuite.example/download/media/file_" + i + ".pdf"));
        }
        // Opens the seeded store's files through the stores list, as staff would.
        AppDriver.tapText(openStores(home), "Std 5 Notes");
        // The files screen is followed to because tapping the store starts it as a new activity.
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        // The RecyclerView is looked up once, before the switch, and that same view must carry
        // both pages afterwards.
        RecyclerView list = files.findViewById(R.id.rvMaterialFileList);
        // Waits for the whole first page, so the view switch doesn't overlap the first load.
        assertTrue(TestsDriver.waitFor(() -> list.getAdapter().getItemCount() == 60));
        // Switches from the grid to the list layout.
        AppDriver.click(files, R.id.imgListViewType);
        ((NestedScrollView) files.findViewById(R.id.include)).scrollTo(0, 100000);
        // 60 + 2 = 62 shows that the next page still arrives after the switch.
        assertTrue(TestsDriver.waitFor(() -> list.getAdapter().getItemCount() == 62));
    }

    /** Files deleted elsewhere: the store's reload brings none, and its old rows leave the list. */
    @Test
    public void reloadOfAStoreWithNoFilesLeftEmptiesTheList() {
        // Signs in as the admin and opens store 501's files, with "Timetable" already shown.
        MaterialFilesListActivity files = openStoreFiles("9000000001", "admin123");
        // Removes every materials row of store 501 on the server, while the app still lists the
        // old rows.
        TestsDriver.server.store().remove("materials", "store_id", "501");
        // The upload notification broadcast is what makes the screen reload; setPackage limits it
        // to this app's receivers.
        files.sendBroadcast(new Intent(MaterialFilesListActivity.MATERIALFILEUPLOADNOTIFICATION).setPackage(files.getPackageName()));
        // An empty reply must show the no-files text.
        assertTrue(TestsDriver.waitFor(() -> files.findViewById(R.id.txtNoFilesFound).isShown()));
        // Holds only because the old rows were dropped from the adapter, not just hidden behind
        // the empty text.
        assertEquals(0, ((RecyclerView) files.findViewById(R.id.rvMaterialFileList)).getAdapter().getItemCount());
    }

    /**
     * Adds a link to store 501 and then deletes its "Timetable" file (id 511), checking the server
     * after each step.
     */
    @Test
    public void adminAddsAYouTubeLinkAndDeletesAFile() {
        // Signs in as the admin and opens store 501's files.
        MaterialFilesListActivity files = openStoreFiles("9000000001", "admin123");

        // The add button of the files screen opens the add-files screen.
        AppDriver.click(files, R.id.fabAddMaterialFiles);
        AddFilesForStoreActivity upload = AppDriver.followTo(AddFilesForStoreActivity.class, 10000);
        // The YouTube button opens its own screen for a name and a link.
        AppDriver.click(upload, R.id.btDiscussionAttachmentYoutube);
        AddYouTubeLinkInMaterialStoreActivity link = AppDriver.followTo(AddYouTubeLinkInMaterialStoreActivity.class, 10000);
        AppDriver.type(link, R.id.edtYouTubeVideoName, "Fractions explained");
        AppDriver.type(link, R.id.edtYoutubeVideoLink, "https://youtu.be/abc123");
        // The "Add" action is tapped by its text because the test has no id for it.
        AppDriver.tapText(link, "Add");
        // Finishing the link screen is the sign that the server saved the link.
        assertTrue(TestsDriver.waitFor(link::isFinishing));
        JsonObject added = TestsDriver.server.store().find("materials", "mat_name", "Fractions explained");
        // The new link is saved under the store it was added from.
        assertEquals("501", Json.str(added, "store_id"));
        // A YouTube entry is stored with file_type "link", not as a document.
        assertEquals("link", Json.str(added, "file_type"));

        // The file's menu: Delete, then Yes.
        rowMenu(files, "Timetable", R.id.imgMoreOptionBtn, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Item 0 makes rowMenu pick the "Delete" text; after Yes the row leaves the list and
        // material 511 leaves the server.
        assertTrue(TestsDriver.waitFor(() -> !TestsDriver.shows(files, "Timetable")));
        // The server no longer holds material 511.
        assertNull(TestsDriver.server.store().find("materials", "id", "511"));
    }

    /** Deleting the store's last file empties the list. */
    @Test
    public void adminDeletesTheLastFile() {
        // Signs in as the admin before the file row is removed on the server.
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // Removing 512 on the server before the screen opens leaves "Timetable" as the store's
        // only file.
        TestsDriver.server.store().remove("materials", "id", "512");
        // Opens store 501 only after the removal, so its first load sees a single file.
        AppDriver.tapText(openStores(home), "Std 5 Notes");
        // The files screen is followed to because tapping the store starts it as a new activity.
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        // Only "Timetable" is listed at this point.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(files, "Timetable")));
        // Item 0 makes rowMenu pick the row's "Delete" text.
        rowMenu(files, "Timetable", R.id.imgMoreOptionBtn, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting the one remaining row must switch the screen to its empty text.
        assertTrue(TestsDriver.waitFor(() -> files.findViewById(R.id.txtNoFilesFound).isShown()));
    }

    /** The store's creator, a teacher, has its add button and uploads a document. */
    @Test
    public void teacherUploadsADocumentToHerOwnStore() throws Exception {
        // The faculty user made store 501, and the store lets no one else upload, so the add
        // button is expected here.
        MaterialFilesListActivity files = openStoreFiles("9000000002", "faculty123");
        // The creator must see the add button.
        assertEquals(View.VISIBLE, files.findViewById(R.id.fabAddMaterialFiles).getVisibility());
        AppDriver.click(files, R.id.fabAddMaterialFiles);
        // The add-files screen is followed to after the button starts it.
        AddFilesForStoreActivity upload = AppDriver.followTo(AddFilesForStoreActivity.class, 10000);

        // The file picker hands back one document.
        File doc = new File(upload.getCacheDir(), "fractions_notes.pdf");
        // The file is really written, so the upload service has these exact bytes to send and the
        // server can be checked for them.
        Files.write(doc.toPath(), "Fractions notes".getBytes(StandardCharsets.UTF_8));
        // The document button starts a file picker activity.
        AppDriver.click(upload, R.id.btDiscussionAttachmentDocument);
        // The picker's intent is taken off Robolectric's started-activity queue and answered as if
        // one document had been chosen under "SELECTED_DOCS".
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(List.of(doc.getPath()))));
        // Clearing earlier services makes the next started service the one the done action starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // The done menu item starts the upload.
        shadowOf(upload).clickMenuItem(R.id.action_done);
        // The service the done action started is read back from Robolectric's queue.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The started service must be the upload service.
        assertEquals(UploadMaterialFileService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run IntentServices on its own, so this one is built from the
        // captured intent and handled on the test thread.
        Robolectric.buildIntentService(UploadMaterialFileService.class, service).create().handleIntent();

        // The server names the material by the file's name without its extension,
        // "fractions_notes".
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("materials", "mat_name", "fractions_notes") != null));
        JsonObject added = TestsDriver.server.store().find("materials", "mat_name", "fractions_notes");
        // The upload is stored with file_type "document".
        assertEquals("document", Json.str(added, "file_type"));
        // The stored path keeps the slash after "/download", so ".../download/media/f.pdf" becomes
        // "/media/f.pdf", and the files row at that path must hold the written text.
        assertEquals("Fractions notes", Json.str(TestsDriver.server.store().find("files", "path",
                Json.str(added, "file_path").substring(Json.str(added, "file_path").indexOf("/download/") + "/download".length())), "text"));
    }

    /** A file that a picker hands back by its file address is known by its path, as the uploads need. */
    @Test
    public void pickedFileAddressGivesItsPath() {
        // The file is never written; only its path is turned into a file URI.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        // Uri.fromFile gives a file URI, and getPathFromURI must give back the same path.
        assertEquals(doc.getPath(), com.dordazo.classroom.utill.CommonUtil.getPathFromURI(RuntimeEnvironment.getApplication(), android.net.Uri.fromFile(doc)));
    }

    /** The Material Store tile's screen, as staff open it. */
    private static MaterialStoreListActivity openStores(Activity home) {
        // Waits up to the default time for the home screen to show the tile before tapping it.
        TestsDriver.waitFor(() -> AppDriver.find(home.getWindow().getDecorView(), "Material Store") != null);
        AppDriver.tapText(home, "Material Store");
        // The stores screen is followed to after the tile tap starts it.
        MaterialStoreListActivity stores = AppDriver.followTo(MaterialStoreListActivity.class, 10000);
        // Returns only once the seeded store row is shown, so callers can tap it at once.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Std 5 Notes")));
        return stores;
    }

    /** Staff open the files of the class's store (the faculty's, which lets no others upload). */
    private static MaterialFilesListActivity openStoreFiles(String mobile, String password) {
        // Sign-in decides the role, and so which buttons the files screen will show.
        Activity home = TestsDriver.signIn(mobile, password);
        // Tapping the seeded store opens its files screen.
        AppDriver.tapText(openStores(home), "Std 5 Notes");
        // The files screen is followed to after the tap starts it.
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        // Returns once the seeded "Timetable" file is listed.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(files, "Timetable")));
        return files;
    }

    /** Opens the popup menu of the row showing this text and taps its item (by id; 0: its "Delete" text). */
    private static void rowMenu(Activity a, String rowText, int moreButton, int item) {
        // Finds the view showing the row's text anywhere in the activity's window.
        View row = AppDriver.find(a.getWindow().getDecorView(), rowText);
        while (row.findViewById(moreButton) == null) row = (View) row.getParent();
        // Opens the row's popup menu through its more button.
        row.findViewById(moreButton).performClick();
        // A popup menu is its own window, not part of the activity's views, so the shadow window
        // manager's view list is searched instead.
        ShadowWindowManagerImpl windows = Shadow.extract(a.getWindowManager());
        // Checks each window in turn, so the popup's item is found whichever window holds it.
        for (View v : windows.getViews()) {
            // A non-zero item is looked up by id; 0 means the item is found by the localized
            // "Delete" text.
            View found = item != 0 ? v.findViewById(item) : AppDriver.find(v, a.getString(R.string.delete));
            if (found == null || !found.isShown()) continue;
            while (!found.hasOnClickListeners()) found = (View) found.getParent();
            // Clicks the first shown item found and returns, so only one item is ever tapped.
            found.performClick();
            return;
        }
        // Reached only if no shown window held the item.
        throw new AssertionError("no popup item");
    }
}
