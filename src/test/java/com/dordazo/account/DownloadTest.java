/*
 * Robolectric tests of downloads from the stub server by a signed-in student. A gallery video and
 * a material store file are saved under CommonUtil's folders, announced with a "Download
 * completed" notification and opened with an ACTION_VIEW intent. Files marked secure open only in
 * PDFActivity. The helpers open a dashboard tile, walk to the "Std 5 Notes" store, tap a grid cell
 * or a file row's thumbnail, poll for the started view intent and scan the posted notifications
 * for a text. With the server stopped, a download must leave a toast, a "Download failed"
 * notification and no file.
 */
package com.dordazo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.galleryModule.GalleryListActivity;
import com.dordazo.materialStoreModule.activity.MaterialFilesListActivity;
import com.dordazo.materialStoreModule.activity.MaterialStoreListActivity;
import com.dordazo.pdfViewer.PDFActivity;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import host.AppDriver;

/** A gallery video and a material store file downloaded from the server with a notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /** FileProvider keeps its roots in a static cache, which would still name an earlier test's folders. */
    @Before
    public void forgetFileProviderRoots() {
        // An empty map makes the next getUriForFile read the provider paths again for this test's
        // application and folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void videoOfAnAlbumDownloadsAndPlays() throws Exception {
        GridView albums = openTile("Gallery", GalleryAlbumListActivity.class).findViewById(R.id.gvGalleryAlbumList);
        // The grid fills only after the server's reply arrives, so tapping waits until both albums
        // are in the adapter.
        AccountDriver.waitFor(() -> albums.getCount() == 2);
        tapCell(albums, 1); // "Sports Day", after the slider's album
        GalleryListActivity album = AppDriver.followTo(GalleryListActivity.class, 10000);
        GridView grid = album.findViewById(R.id.gvGalleryList);
        AccountDriver.waitFor(() -> grid.getCount() == 1);
        tapCell(grid, 0);
        // The tapped cell shows a preview dialog, and clicking its image starts the download.
        AccountDriver.dialog().findViewById(R.id.imgPreview).performClick();

        Intent view = startedView();
        File video = new File(CommonUtil.getGalleryPathNew(album), "sports_day.mp4");
        assertEquals("video/*", view.getType());
        // The data must be the content URI from the app's ".provider" authority for the file in
        // the gallery folder, not a raw file path.
        assertEquals(FileProvider.getUriForFile(album, album.getPackageName() + ".provider", video), view.getData());
        // The saved bytes must equal exactly what the server served for that video.
        assertEquals("stand-in video bytes of sports day", new String(Files.readAllBytes(video.toPath())));
        assertTrue(notified("Download completed"));
    }

    @Test
    public void storeFileDownloadsWithANotificationAndOpens() throws Exception {
        tapFile(openStoreFiles(), "Timetable");

        Intent view = startedView();
        // The material folder string is joined to the file name directly, with no separator added
        // here.
        File pdf = new File(CommonUtil.getMaterialPathnew(RuntimeEnvironment.getApplication()) + "timetable.pdf");
        assertEquals("application/pdf", view.getType());
        // Only the URI's ending is checked, whatever authority and folder come before it.
        assertTrue(view.getData().toString().endsWith("timetable.pdf"));
        assertEquals("%PDF-1.4 stand-in timetable", new String(Files.readAllBytes(pdf.toPath())));
        assertTrue(notified("Download completed"));
    }

    @Test
    public void aSecurePdfOpensOnlyInTheAppsOwnViewer() {
        tapFile(openStoreFiles(), "Exam rules");

        // A secure file is handed to the app's own viewer, with its saved path in
        // EXTRA_PDFFILENAME.
        PDFActivity viewer = AppDriver.followTo(PDFActivity.class, 10000);
        String path = viewer.getIntent().getStringExtra(PDFActivity.EXTRA_PDFFILENAME);
        assertEquals(CommonUtil.getMaterialSecurePdfPath(viewer) + "exam_rules.pdf", path);
        // The viewer is given a path that must already hold the downloaded file.
        assertTrue(new File(path).exists());
    }

    @Test
    public void eachSecurePdfsNotificationOpensItsOwnFile() {
        // The test signs in directly rather than through openTile, so the store record can be
        // changed before the files list asks the server for it.
        Activity home = AccountDriver.signIn("9000000003", "student123");
        // The timetable is secure too.
        AccountDriver.server.store().find("materials", "id", "511").addProperty("secure", "1");
        AccountDriver.waitFor(() -> AppDriver.find(home.getWindow().getDecorView(), "Material Store") != null);
        AppDriver.tapText(home, "Material Store");
        Activity stores = AppDriver.followTo(MaterialStoreListActivity.class, 10000);
        AccountDriver.waitFor(() -> AppDriver.find(stores.getWindow().getDecorView(), "Std 5 Notes") != null);
        AppDriver.tapText(stores, "Std 5 Notes");
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        AccountDriver.waitFor(() -> AppDriver.find(files.getWindow().getDecorView(), "Timetable") != null);
        // Both secure files are downloaded, each followed to its viewer, so two completion
        // notifications get posted.
        tapFile(files, "Exam rules");
        AppDriver.followTo(PDFActivity.class, 10000);
        tapFile(files, "Timetable");
        AppDriver.followTo(PDFActivity.class, 10000);

        // Tapping each "Download completed" notification opens the file it names.
        String folder = CommonUtil.getMaterialSecurePdfPath(files);
        // A set makes the check independent of notification order, but two notifications naming
        // the same file would leave one entry and fail the comparison.
        Set<String> opened = new HashSet<>();
        NotificationManager nm = (NotificationManager) files.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // Only notifications that have a tap action and say "Download completed" count.
            if (n.contentIntent != null && "Download completed".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // getSavedIntent yields the intent wrapped in the PendingIntent, and its extra
                // names the file a tap would open.
                opened.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra(PDFActivity.EXTRA_PDFFILENAME));
            }
        }
        // Exactly the two secure paths must appear: a missing file, a third one or a shared path
        // fails.
        assertEquals(new HashSet<>(Arrays.asList(folder + "exam_rules.pdf", folder + "timetable.pdf")), opened);
    }

    @Test
    public void failedDownloadLeavesNoFileAndSaysSo() {
        MaterialFilesListActivity files = openStoreFiles();
        // With the server stopped after the list has loaded, the download request itself fails.
        AccountDriver.server.stop();
        tapFile(files, "Timetable");

        // The expected toast is the download_failed_utils resource formatted with "timetable".
        String failed = RuntimeEnvironment.getApplication().getString(R.string.download_failed_utils, "timetable");
        assertTrue(AccountDriver.waitFor(() -> failed.equals(AccountDriver.toast())));
        assertTrue(notified("Download failed"));
        // A failed download must leave no partial file in the material folder.
        assertFalse(new File(CommonUtil.getMaterialPathnew(files) + "timetable.pdf").exists());
    }

    /** A student signs in and taps a dashboard tile. */
    private static <T extends Activity> T openTile(String tile, Class<T> screen) {
        Activity home = AccountDriver.signIn("9000000003", "student123");
        AccountDriver.waitFor(() -> AppDriver.find(home.getWindow().getDecorView(), tile) != null);
        // Forgetting earlier started activities means startedView later sees only intents started
        // after this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tapText(home, tile);
        return AppDriver.followTo(screen, 10000);
    }

    /** Material Store tile, then the class's store. */
    private static MaterialFilesListActivity openStoreFiles() {
        Activity stores = openTile("Material Store", MaterialStoreListActivity.class);
        AccountDriver.waitFor(() -> AppDriver.find(stores.getWindow().getDecorView(), "Std 5 Notes") != null);
        AppDriver.tapText(stores, "Std 5 Notes");
        MaterialFilesListActivity files = AppDriver.followTo(MaterialFilesListActivity.class, 10000);
        AccountDriver.waitFor(() -> AppDriver.find(files.getWindow().getDecorView(), "Timetable") != null);
        return files;
    }

    /** Taps a grid's cell, as a touch on it does. */
    private static void tapCell(GridView grid, int position) {
        // performItemClick with the adapter's view for that position, and the position as its id,
        // runs the grid's item listener as a touch would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Taps the thumbnail of the file row with this name. */
    private static void tapFile(Activity files, String name) {
        // The search climbs from the name's text view to the nearest ancestor that holds a
        // thumbnail, so the click lands on that row's own image.
        View row = AppDriver.find(files.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.llContentImage) == null) row = (View) row.getParent();
        row.findViewById(R.id.llContentImage).performClick();
    }

    /** The ACTION_VIEW the app starts once the download ends. */
    private static Intent startedView() {
        // A one-element array lets the lambda hand back the intent, since a lambda can only
        // capture effectively final locals.
        Intent[] found = new Intent[1];
        assertTrue(AccountDriver.waitFor(() -> {
            // Each poll takes the next started intent, so non-VIEW intents, such as the screens
            // opened on the way, are consumed and dropped.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        }));
        // The assertion above ensures this is not null.
        return found[0];
    }

    private static boolean notified(String text) {
        // Scans the shadow manager's notifications for an exact EXTRA_TEXT match, and
        // String.valueOf keeps a notification without text from throwing.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }
}
