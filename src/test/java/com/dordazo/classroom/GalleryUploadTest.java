package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.galleryModule.GalleryListActivity;
import com.dordazo.galleryModule.GallerySelectPictures;
import com.dordazo.services.UploadGalleryFileService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerConst;
import host.AppDriver;
import host.StartApp;
import stubserver.Json;
import stubserver.StubServer;

/**
 * An admin creates an album, an album's photo opens, a
 * teacher adds files to an album, the upload's notification opens the album or retries it; the
 * dashboard slider's video opens in the gallery viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryUploadTest {

    private StubServer server;
    private GalleryListActivity album;

    /** An admin opens the "Sports Day" album and its add-files screen, and picks one file of that name. */
    private GallerySelectPictures pick(String name) throws Exception {
        server = AppDriver.startServer();
        Activity home = StartApp.signIn("9000000001", "admin123");
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_gallery);
        GridView albums = AppDriver.followTo(GalleryAlbumListActivity.class, 10000).findViewById(R.id.gvGalleryAlbumList);
        AppDriver.idleUntil(() -> albums.getCount() == 2, 10000);
        albums.performItemClick(albums.getAdapter().getView(1, null, albums), 1, 1); // "Sports Day"
        album = AppDriver.followTo(GalleryListActivity.class, 10000);
        GridView grid = album.findViewById(R.id.gvGalleryList);
        AppDriver.idleUntil(() -> grid.getCount() == 1, 10000);

        shadowOf(album).clickMenuItem(R.id.action_gallery_add);
        GallerySelectPictures select = AppDriver.followTo(GallerySelectPictures.class, 10000);
        AppDriver.click(select, R.id.btnGallerySelectAdd);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        File file = new File(select.getCacheDir(), name);
        Files.write(file.toPath(), png(6, 4));
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(file.getPath()))));
        AppDriver.type(select, R.id.etGallerySelectTitle, "Relay race");
        return select;
    }

    /** The album's new photo opens in the pager, which downloads it into the album's folder and meanwhile draws it. */
    @Test
    public void teacherAddsAPhotoToAnAlbum() throws Exception {
        GallerySelectPictures select = pick("race.jpg");
        GridView grid = album.findViewById(R.id.gvGalleryList);
        shadowOf(select).clickMenuItem(R.id.action_done);

        assertTrue(AppDriver.idleUntil(select::isFinishing, 10000));
        List<JsonObject> files = server.store().findAll("gallery_images", "album_id", "92");
        assertEquals(2, files.size());
        assertEquals("image", Json.str(files.get(1), "type"));
        assertTrue(Json.str(files.get(1), "name").endsWith("race.jpg"));
        // the album shows the new photo when the picker returns
        shadowOf(album).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(AppDriver.idleUntil(() -> grid.getCount() == 2, 10000));

        // the upload's notification opens the album it went to
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(GalleryListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("92", open.getStringExtra("albumId"));

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        com.dordazo.galleryModule.slider.ImageViewPager pager = AppDriver.followTo(com.dordazo.galleryModule.slider.ImageViewPager.class, 10000);
        android.app.DownloadManager downloads = (android.app.DownloadManager) pager.getSystemService(Context.DOWNLOAD_SERVICE);
        // the photo and, beside it, the album's video
        assertTrue(AppDriver.idleUntil(() -> shadowOf(downloads).getRequestCount() == 2, 10000));
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest photo = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(Json.str(files.get(1), "name"), photo.getUri().toString());
        String name = Json.str(files.get(1), "name");
        assertTrue(photo.getDestination().getPath().endsWith("/School/Gallery/Sports Day/" + name.substring(name.lastIndexOf('/') + 1)));
        // while it downloads, the pager draws the photo that the stand-in serves (Picasso), not its placeholder
        assertTrue(AppDriver.idleUntil(() -> drawn(pager.getWindow().getDecorView(), 6, 4), 10000));
        // and, moved to the slider's album (the video to none), it is that album's cover in the album list, which Glide draws
        files.get(1).addProperty("album_id", "91");
        files.get(0).addProperty("album_id", "0");
        Activity albums = AppDriver.launch(GalleryAlbumListActivity.class);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.find(albums.getWindow().getDecorView(), "Dashboard") != null, 10000));
        android.widget.ImageView cover = (android.widget.ImageView) ((android.view.ViewGroup) AppDriver.find(albums.getWindow().getDecorView(), "Dashboard").getParent().getParent().getParent()).getChildAt(0);
        assertTrue(AppDriver.idleUntil(() -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000));
    }

    /** The server can't be reached: the failure's notification retries the upload in the background once it can. */
    @Test
    public void failedUploadIsRetriedFromItsNotification() throws Exception {
        GallerySelectPictures select = pick("relay.mp4");
        server.stop();
        shadowOf(select).clickMenuItem(R.id.action_done);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 10000));
        Notification failed = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Gallery photos uploading failed. Click to retry.", String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TEXT)));

        StubServer again = AppDriver.startServer();
        Robolectric.buildIntentService(CommonUtil.NotificationActionService.class, shadowOf(failed.contentIntent).getSavedIntent()).create().handleIntent();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent retry;
        do {
            retry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadGalleryFileService.class.getName().equals(retry.getComponent().getClassName()));
        Robolectric.buildIntentService(UploadGalleryFileService.class, retry).create().handleIntent();
        assertTrue(AppDriver.idleUntil(() -> again.store().findAll("gallery_images", "album_id", "92").size() == 2, 10000));
        assertEquals("video", Json.str(again.store().findAll("gallery_images", "album_id", "92").get(1), "type"));
    }

    /** The background upload that reports its progress in a notification sends the picked photo, and its notification then says so. */
    @Test
    public void progressUploadSendsThePhoto() throws Exception {
        GallerySelectPictures select = pick("race.jpg");
        uploadInBackground(new File(select.getCacheDir(), "race.jpg"));
        assertTrue(AppDriver.idleUntil(() -> server.store().findAll("gallery_images", "album_id", "92").size() == 2, 10000));
        assertTrue(AppDriver.idleUntil(() -> "1 file added to Sports Day.".equals(uploadNotice()), 10000));
    }

    /** A picked photo that can't be compressed (gone before the upload) doesn't stop the background upload. */
    @Test
    public void progressUploadGoesOnWhenAPhotoCannotBeCompressed() throws Exception {
        GallerySelectPictures select = pick("race.jpg");
        uploadInBackground(new File(select.getCacheDir(), "race.jpg"), new File(select.getCacheDir(), "gone.jpg"));
        // the photo that is still there is added
        assertTrue(AppDriver.idleUntil(() -> "1 file added to Sports Day.".equals(uploadNotice()), 10000));
        assertEquals(2, server.store().findAll("gallery_images", "album_id", "92").size());
    }

    /** The background upload lists the picked files, saved as the add-files screen saves them, and runs. */
    private static void uploadInBackground(File... files) throws Exception {
        org.json.JSONArray list = new org.json.JSONArray();
        for (File f : files) list.put(new org.json.JSONObject().put("type", 1).put("file_path", f.getPath()));
        com.mpt.storage.SharedPreferenceUtil.putValue("g_file_list", list.toString());
        com.mpt.storage.SharedPreferenceUtil.putValue("g_type", String.join(",", java.util.Collections.nCopies(files.length, "image")));
        com.mpt.storage.SharedPreferenceUtil.putValue("g_albumid", "92");
        com.mpt.storage.SharedPreferenceUtil.putValue("g_title", "Relay race");
        Robolectric.buildIntentService(com.dordazo.services.UploadGalleryFileServiceNew.class, new android.content.Intent()).create().handleIntent();
    }

    /** The text of the background upload's notification, or null. */
    private static String uploadNotice() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(8008);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** An admin creates an album from the album list's menu; the list shows it. A long press renames it, then deletes it. */
    @Test
    public void adminCreatesRenamesAndDeletesAnAlbum() {
        server = AppDriver.startServer();
        Activity home = StartApp.signIn("9000000001", "admin123");
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_gallery);
        GalleryAlbumListActivity list = AppDriver.followTo(GalleryAlbumListActivity.class, 10000);
        GridView albums = list.findViewById(R.id.gvGalleryAlbumList);
        AppDriver.idleUntil(() -> albums.getCount() == 2, 10000);
        shadowOf(list).clickMenuItem(R.id.action_gallery_create_album);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Annual Day");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.idleUntil(() -> albums.getCount() == 3, 10000));
        assertEquals("Anita Admin", Json.str(server.store().find("gallery_albums", "name", "Annual Day"), "creator_name"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Album Annual Day created."));

        albumOption(albums, 2, 0); // Rename album
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Annual Day 2026");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.idleUntil(() -> "Annual Day 2026".equals(((org.json.JSONObject) albums.getAdapter().getItem(2)).optString("name")), 10000));
        albumOption(albums, 2, 1); // Delete album, confirmed
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.idleUntil(() -> albums.getCount() == 2, 10000));
        assertEquals(null, server.store().find("gallery_albums", "name", "Annual Day 2026"));
    }

    /** Long-presses the album at position and picks its option. */
    private static void albumOption(GridView albums, int position, int option) {
        albums.getOnItemLongClickListener().onItemLongClick(albums, albums.getAdapter().getView(position, null, albums), position, position);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    /**
     * The slider's video opens in the gallery viewer; its download button keeps it where the viewer looks for it, and a tap
     * on it downloads it and opens the copy; play opens the downloaded video.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sliderVideoOpensInTheViewerAndDownloads() throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        server = AppDriver.startServer();
        String url = "https://files.edusuite.example/download/media/sports_day.mp4";
        server.store().add("gallery_images", Json.obj("album_id", "91", "name", url, "thumb_path", url, "type", "video"));
        Activity home = StartApp.signIn("9000000003", "student123");
        // the dashboard shows the slider's one slide, a video
        assertTrue(AppDriver.idleUntil(() -> {
            androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPagerStartScreen);
            return pager != null && pager.getChildCount() == 1 && pager.getChildAt(0).findViewById(R.id.imgPlay).getVisibility() == android.view.View.VISIBLE;
        }, 10000));
        androidx.viewpager.widget.ViewPager slider = home.findViewById(R.id.viewPagerStartScreen);
        slider.getChildAt(0).findViewById(R.id.img_pager_item).performClick();
        com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity viewer = AppDriver.followTo(com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity.class, 10000);
        ArrayList<com.dordazo.model.DownloadFileModel> files = viewer.getIntent().getParcelableArrayListExtra("attachmentdata");
        assertEquals(url, files.get(0).getFilePath());
        // the download button shows its icon
        android.widget.ImageView download = viewer.findViewById(R.id.imgActionPlayDownload);
        assertTrue(download.getDrawable() != null && AppDriver.onWindow(download));
        AppDriver.click(viewer, R.id.imgActionPlayDownload);
        assertTrue(AppDriver.idleUntil(() -> viewer.findViewById(R.id.imgActionPlay).getVisibility() == android.view.View.VISIBLE, 10000));
        // play and download differ in shape, not only in shade
        assertTrue(!com.dordazo.chat.ChatDriver.shape(((android.widget.ImageView) viewer.findViewById(R.id.imgActionPlay)).getDrawable()).sameAs(com.dordazo.chat.ChatDriver.shape(download.getDrawable())));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(viewer.getString(R.string.downloaded)));
        assertEquals(android.view.View.GONE, viewer.findViewById(R.id.imgActionPlayDownload).getVisibility());
        // play opens the downloaded video, right after the download and in a viewer opened again
        AppDriver.click(viewer, R.id.imgActionPlay);
        assertPlays(viewer);

        android.view.View page = viewer.findViewById(R.id.scroll_gallery_view);
        clickable(((com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView) page).getViewPager()).performClick();
        File copy = new File(CommonUtil.getMaterialPath(viewer) + android.webkit.URLUtil.guessFileName(url, null, null));
        assertTrue(AppDriver.idleUntil(copy::exists, 10000));
        assertEquals("stand-in video bytes of sports day", new String(Files.readAllBytes(copy.toPath())));
        viewer.finish();
        slider.getChildAt(0).findViewById(R.id.img_pager_item).performClick();
        com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity again = AppDriver.followTo(com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity.class, 10000);
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.imgActionPlay).getVisibility());
        AppDriver.click(again, R.id.imgActionPlay);
        assertPlays(again);
    }

    /** The app's next started screen views the downloaded video. */
    private static void assertPlays(Activity viewer) throws Exception {
        Intent[] view = new Intent[1];
        assertTrue(AppDriver.idleUntil(() -> (view[0] = shadowOf(viewer.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(view[0].getAction()), 10000));
        assertEquals("video/mp4", view[0].getType());
        File video = new File(android.os.Environment.getExternalStorageDirectory() + "/" + viewer.getString(R.string.app_name) + "/Gallery/" + view[0].getData().getLastPathSegment());
        assertEquals("stand-in video bytes of sports day", new String(Files.readAllBytes(video.toPath())));
    }

    /** Some image view under v draws a bitmap of w x h px: a picture loaded, not a placeholder. */
    private static boolean drawn(android.view.View v, int w, int h) {
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap();
            if (b.getWidth() == w && b.getHeight() == h) return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (drawn(((android.view.ViewGroup) v).getChildAt(i), w, h)) return true;
            }
        }
        return false;
    }

    /** A picture of w x h px, as PNG bytes. */
    private static byte[] png(int w, int h) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static android.view.View clickable(android.view.View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
