/*
 * Drives the app under Robolectric against a stub server to check what a class member does with
 * discussions: liking, commenting, posting with and without files, the upload service and its
 * notifications, the row menu's watchlist, delete and edit, search, sharing and the likes list.
 * setUp copies the stored user 103 into a guest user 106, seeds one discussion in class 61, signs
 * the guest in and waits for the dashboard; each test then calls openClass, which sets the room
 * field that leaveClass closes after the test. rowOf and rowMenu find a list row by its visible
 * text and open its popup menu, and runUploadService runs the upload service by hand, since
 * Robolectric only records the services an app starts.
 */
package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dordazo.R;
import com.dordazo.discussionModule.AddDiscussion;
import com.dordazo.discussionModule.DiscussionDetails;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import host.StartApp;
import stubserver.Json;
import stubserver.StubServer;

/** A member opens a class, reads, likes and starts discussions. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    /**
     * Started afresh for each test; tests seed rows into its store and read back from it what the
     * app sent.
     */
    private StubServer server;
    /**
     * The signed-in dashboard; openClass taps the class on it, so it must be set before any test
     * opens the class.
     */
    private Activity home;
    /**
     * Id of the discussion that setUp seeds, used to find its likes, comments and watchlist rows
     * in the store.
     */
    private String did;
    /**
     * Set by openClass and closed by leaveClass; a test that reopens the class calls leaveClass
     * first so only one discussion list is open.
     */
    private ClassRoomDetaiilActivity room;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
        // Gives every media source a known duration (500 ms) and no preparation delay, so a media
        // player the screens create can prepare instead of failing on a source Robolectric knows
        // nothing about.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Deleting the default Realm keeps data cached by an earlier test from showing in this
        // one.
        io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
        // deepCopy keeps the edits below from changing user 103's own row in the store.
        JsonObject guest = server.store().find("users", "institute_user_id", "103").deepCopy();
        // The copy gets its own institute user id, user id, login mobile and role; every other
        // field, the sign-in data included, stays as user 103 has it.
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        server.store().table("users").add(guest);
        // The store returns the added row, whose id is kept in did; the other tests look this
        // discussion up by its title.
        did = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "102", "c_title", "Homework doubts",
                "c_desc", "Ask here", "is_comment", "1", "is_active", "1", "created_at", "2026-12-01 10:00:00")), "id");
        // Signs in as the guest with the password of the user it was copied from.
        home = StartApp.signIn("9000000007", "student123");
        // The class name on the dashboard is what openClass taps, so the sign-in must have loaded
        // the classes first.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Std 5 - A"), 10000);
    }

    @Test
    public void memberReadsLikesAndStartsDiscussions() {
        openClass();

        // like, then unlike: the server keeps this member's like until it is taken back
        View row = rowOf(room, "Homework doubts");
        row.findViewById(R.id.lnElementDiscussionListItemLikeLinear).performClick();
        // The like is only checked once the store holds exactly one like row, which is the reply
        // to this tap.
        AppDriver.idleUntil(() -> server.store().table("discussion_likes").size() == 1, 10000);
        assertEquals("106", Json.str(server.store().find("discussion_likes", "did", did), "institute_user_id"));
        // The row's like count, shown in brackets, follows the server's answer.
        assertTrue(AppDriver.visibleTexts(room).contains("(1)"));
        // The row is found again rather than reusing row, so the click reaches the row on screen
        // after the list has redrawn.
        rowOf(room, "Homework doubts").findViewById(R.id.lnElementDiscussionListItemLikeLinear).performClick();
        AppDriver.idleUntil(() -> server.store().table("discussion_likes").size() == 0, 10000);
        assertEquals(0, server.store().table("discussion_likes").size());
        assertTrue(AppDriver.visibleTexts(room).contains("(0)"));

        // a new discussion without files goes straight to the server and comes back in the list
        AppDriver.click(room, R.id.btnStartNewDiscussion);
        AddDiscussion add = AppDriver.followTo(AddDiscussion.class, 10000);
        AppDriver.type(add, R.id.etDiscussionAttachmentTital, "Exam dates");
        AppDriver.type(add, R.id.etDiscussionAttachmentDescription, "When is the test?");
        AppDriver.click(add, R.id.btDiscussionAttachmentPost);
        // The form finishes only after its post is answered, so the stored discussion can be
        // checked right after.
        AppDriver.idleUntil(add::isFinishing, 10000);
        JsonObject added = server.store().find("discussions", "c_title", "Exam dates");
        assertEquals("61", Json.str(added, "classroom_id"));
        assertEquals("When is the test?", Json.str(added, "c_desc"));
        // Robolectric does not pass a finished activity's result back by itself; handing the
        // form's result to room lets the class screen reload its list.
        shadowOf(room).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Exam dates"), 10000);
        assertTrue(AppDriver.visibleTexts(room).contains("Exam dates"));
    }

    /** A row opens the discussion with its comments; a comment is stored and shown. */
    @Test
    public void memberCommentsOnADiscussion() {
        // Pictures for the discussion's author (102) and for the guest (106), who writes the
        // comment.
        ClassTabsTest.givePicture(server, "102");
        ClassTabsTest.givePicture(server, "106");
        openClass();
        // Tapping the row's card opens the discussion's details screen.
        rowOf(room, "Homework doubts").findViewById(R.id.lvCardView).performClick();
        DiscussionDetails details = AppDriver.followTo(DiscussionDetails.class, 10000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(details).contains("Ask here"), 10000);
        assertTrue(AppDriver.visibleTexts(details).contains("Farhan Faculty"));
        // the author's picture, then the commenter's on her comment
        assertTrue(ClassTabsTest.showsPicture(details.getWindow().getDecorView(), R.id.ivUserImage));
        AppDriver.type(details, R.id.etComment, "Is page 12 included?");
        AppDriver.click(details, R.id.btnPostComment);
        android.widget.ListView comments = details.findViewById(R.id.lvComments);
        // The adapter count rises once the comment is stored and the comments are read back; the
        // store row is checked after that.
        assertTrue(AppDriver.idleUntil(() -> comments.getCount() == 1, 10000));
        assertEquals("106", Json.str(server.store().find("discussion_comments", "did", did), "institute_user_id"));
        // Comment items are org.json objects that keep the text under "comment".
        assertEquals("Is page 12 included?", ((org.json.JSONObject) comments.getItemAtPosition(0)).optString("comment"));
        // The adapter may already hold the comment before a row view is laid out, so the child
        // view is awaited on its own.
        assertTrue(AppDriver.idleUntil(() -> comments.getChildCount() == 1, 10000));
        assertTrue(ClassTabsTest.showsPicture(comments.getChildAt(0), R.id.ivUserImage));
    }

    /**
     * A discussion with a photo and a PDF: the upload service posts them with the discussion; the class
     * shows the photo, and a tap opens it; the attachment list downloads the PDF as it was sent.
     */
    @Test
    public void discussionWithAPhotoGoesThroughTheUploadService() throws Exception {
        openClass();
        AddDiscussion add = newDiscussionWithAPhoto();
        // The document button starts a file picker for a result; the test answers it the way the
        // picker would, with the chosen path under KEY_SELECTED_DOCS.
        AppDriver.click(add, R.id.btDiscussionAttachmentDocument);
        java.io.File report = new java.io.File(add.getCacheDir(), "report.pdf");
        // Written as ISO-8859-1 so each character is one byte; the download at the end must give
        // back exactly these bytes.
        java.nio.file.Files.write(report.toPath(), "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_DOCS, new java.util.ArrayList<>(java.util.List.of(report.getPath()))));
        AppDriver.type(add, R.id.etDiscussionAttachmentTital, "Board photo");
        AppDriver.type(add, R.id.etDiscussionAttachmentDescription, "From today");
        // With files attached, Post hands the discussion to the upload service instead of sending
        // it from the form.
        AppDriver.tapText(add, "Post");
        runUploadService();
        AppDriver.idleUntil(() -> server.store().find("discussions", "c_title", "Board photo") != null, 10000);
        JsonObject added = server.store().find("discussions", "c_title", "Board photo");
        assertEquals("61", Json.str(added, "classroom_id"));
        // The stored discussion's first attachment is the photo, checked by the name it was shown
        // under.
        assertEquals("board.jpg", Json.str(Json.arr(added, "attachements").get(0).getAsJsonObject(), "file_name_display"));
        // Closing and reopening the class makes the list read the new discussion from the server.
        leaveClass();
        openClass();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Board photo"), 10000);
        View picture = rowOf(room, "Board photo").findViewById(R.id.ivElementAttachmentListItemPicture);
        // The row's picture is only tapped once it has a click listener.
        AppDriver.idleUntil(picture::hasOnClickListeners, 10000);
        picture.performClick();
        com.dordazo.discussionModule.Adapter.DiscussionImageView image = AppDriver.followTo(com.dordazo.discussionModule.Adapter.DiscussionImageView.class, 10000);
        // The viewer is handed the photo's path and shows it as a loaded bitmap in the first child
        // of its layout.
        assertTrue(image.getIntent().getStringExtra("path").endsWith("board.jpg"));
        android.view.ViewGroup shown = image.findViewById(R.id.relativeImage);
        assertTrue(AppDriver.idleUntil(() -> ((android.widget.ImageView) shown.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000));
        // Finishing the viewer puts the class screen in front again for the next tap.
        image.finish();

        rowOf(room, "Board photo").findViewById(R.id.llElementAttachmentListItemAttachment).performClick();
        com.dordazo.discussionModule.DiscussionAttachment files = AppDriver.followTo(com.dordazo.discussionModule.DiscussionAttachment.class, 10000);
        android.widget.ListView list = files.findViewById(R.id.lvDiscussionAttachment);
        // Position 1 of the attachment list holds the PDF.
        assertEquals("report.pdf", ((org.json.JSONObject) list.getItemAtPosition(1)).optString("attachment_file"));
        // Clicks list item 1 as a user would, with no view, position 1 and id 1.
        list.performItemClick(null, 1, 1);
        android.app.DownloadManager downloads = (android.app.DownloadManager) files.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The tap queues one download request with the system DownloadManager, which Robolectric
        // records instead of running.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request's URI is passed through the app's resolveUrl, and the address it gives is
        // fetched directly.
        String address = com.dordazo.webserviceConstant.MyApplication.resolveUrl(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            // The downloaded bytes must equal the file that was picked, byte for byte.
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(report.toPath()), in.readAllBytes());
        }
    }

    /** Two discussions with a photo posted one after the other: the later one's notification opens the later one. */
    @Test
    public void theLaterDiscussionsNotificationOpensIt() throws Exception {
        openClass();
        // Posts two discussions in turn, each with a photo and the same description.
        for (String title : new String[]{"Board photo", "Lab photo"}) {
            AddDiscussion add = newDiscussionWithAPhoto();
            AppDriver.type(add, R.id.etDiscussionAttachmentTital, title);
            AppDriver.type(add, R.id.etDiscussionAttachmentDescription, "From today");
            AppDriver.tapText(add, "Post");
            runUploadService();
            // A missing discussion_upload flag reads as true here, so the loop waits until the
            // flag has been stored as false before posting the next discussion.
            AppDriver.idleUntil(() -> !com.mpt.storage.SharedPreferenceUtil.getBoolean("discussion_upload", true), 10000);
        }
        String lab = Json.str(server.store().find("discussions", "c_title", "Lab photo"), "id");
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Keeps the discussionId extra of each notification whose tap intent opens
        // DiscussionDetails; notifications for other screens are skipped.
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            android.content.Intent open = shadowOf(n.contentIntent).getSavedIntent();
            if (DiscussionDetails.class.getName().equals(open.getComponent().getClassName())) opened.add(open.getStringExtra("discussionId"));
        }
        // On failure the message lists the ids that were found.
        assertTrue(opened.toString(), opened.contains(lab));
    }

    /** The row menu watchlists someone's discussion and deletes the user's own. */
    @Test
    public void rowMenuWatchlistsAndDeletes() {
        // A discussion written by the guest herself, so its row menu offers Delete.
        String mine = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "106", "c_title", "My question",
                "c_desc", "Mine", "is_comment", "0", "is_active", "1", "created_at", "2026-12-02 10:00:00")), "id");
        openClass();

        rowMenu(room, "My question").findViewById(R.id.tvElementDiscussionListDelete).performClick();
        dialogPositive();
        // Deleting sets is_active to "0" in the store; the row stays in the table.
        AppDriver.idleUntil(() -> "0".equals(Json.str(server.store().find("discussions", "id", mine), "is_active")), 10000);
        assertEquals("0", Json.str(server.store().find("discussions", "id", mine), "is_active"));

        View watch = rowMenu(room, "Homework doubts");
        // A discussion by someone else shows no Delete in its menu.
        assertEquals(View.GONE, watch.findViewById(R.id.tvElementDiscussionListDelete).getVisibility());
        watch.findViewById(R.id.tvElementDiscussionWatchList).performClick();
        dialogPositive();
        AppDriver.idleUntil(() -> "Added to watchlist.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("106", Json.str(server.store().find("discussion_watchlist", "did", did), "institute_user_id"));
        // the list is read again after the change: the discussion is now watched, the deleted one stays away
        android.widget.ListView list = (android.widget.ListView) rowOf(room, "Homework doubts").getParent();
        assertTrue(AppDriver.idleUntil(() -> watched(list, "Homework doubts"), 10000));
        assertTrue(!AppDriver.visibleTexts(room).contains("My question"));
    }

    /** The author edits a discussion from the row menu, dropping one of its files. */
    @Test
    public void authorEditsADiscussion() {
        // Seeded with one document attachment, which the edit drops.
        String mine = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "106", "c_title", "My question",
                "c_desc", "Mine", "is_comment", "0", "is_active", "1", "created_at", "2026-12-02 10:00:00", "attachements", Json.parse(
                "[{\"attachment_id\":\"900\",\"attachment_file\":\"notes.pdf\",\"file_name_display\":\"notes.pdf\",\"attachment_type\":\"document\"}]"))), "id");
        openClass();
        rowMenu(room, "My question").findViewById(R.id.tvElementDiscussionListEdit).performClick();
        AddDiscussion edit = AppDriver.followTo(AddDiscussion.class, 10000);
        assertEquals("My question", ((android.widget.TextView) edit.findViewById(R.id.etDiscussionAttachmentTital)).getText().toString());
        View file = AppDriver.find(edit.getWindow().getDecorView(), "notes.pdf");
        while (file.findViewById(R.id.ivElementAttechmentDelete) == null) file = (View) file.getParent();
        file.findViewById(R.id.ivElementAttechmentDelete).performClick();
        AppDriver.type(edit, R.id.etDiscussionAttachmentTital, "My question, page 12");
        AppDriver.click(edit, R.id.btDiscussionAttachmentPost);
        AppDriver.idleUntil(edit::isFinishing, 10000);
        JsonObject stored = server.store().find("discussions", "id", mine);
        assertEquals("My question, page 12", Json.str(stored, "c_title"));
        // The stored discussion keeps no attachments after the edit.
        assertEquals(0, Json.arr(stored, "attachements").size());
        // Handing the form's result to room makes the list show the new title.
        shadowOf(room).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("My question, page 12"), 10000));
    }

    /** A file added while editing and removed again before Post is not sent. */
    @Test
    public void authorRemovesAFileAddedInAnEdit() throws Exception {
        String mine = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "106", "c_title", "My question",
                "c_desc", "Mine", "is_comment", "0", "is_active", "1", "created_at", "2026-12-02 10:00:00")), "id");
        openClass();
        rowMenu(room, "My question").findViewById(R.id.tvElementDiscussionListEdit).performClick();
        AddDiscussion edit = AppDriver.followTo(AddDiscussion.class, 10000);
        // Picks a file while editing, answering the picker as in the photo-and-PDF test.
        AppDriver.click(edit, R.id.btDiscussionAttachmentDocument);
        java.io.File report = new java.io.File(edit.getCacheDir(), "report.pdf");
        java.nio.file.Files.write(report.toPath(), "%PDF-1.4\n".getBytes());
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(droidninja.filepicker.FilePickerConst.KEY_SELECTED_DOCS, new java.util.ArrayList<>(java.util.List.of(report.getPath()))));
        // The picked file shows in the form before it is removed again.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(edit).contains("report.pdf"), 10000));
        View file = AppDriver.find(edit.getWindow().getDecorView(), "report.pdf");
        while (file.findViewById(R.id.ivElementAttechmentDelete) == null) file = (View) file.getParent();
        file.findViewById(R.id.ivElementAttechmentDelete).performClick();
        AppDriver.type(edit, R.id.etDiscussionAttachmentTital, "My question, page 12");
        AppDriver.tapText(edit, "Post");
        AppDriver.idleUntil(edit::isFinishing, 10000);
        // no file is left to upload: the edit is sent as it is
        for (android.content.Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertTrue(!com.dordazo.services.UploadDiscussionFileService.class.getName().equals(s.getComponent().getClassName()));
        }
        // With no file left, the edit reaches the server straight from the form.
        assertTrue(AppDriver.idleUntil(() -> "My question, page 12".equals(Json.str(server.store().find("discussions", "id", mine), "c_title")), 10000));
    }

    /** The author finds her discussion with the search box and deletes it; it leaves the list shown. */
    @Test
    public void authorDeletesADiscussionFoundBySearch() {
        server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "106", "c_title", "My question",
                "c_desc", "Mine", "is_comment", "0", "is_active", "1", "created_at", "2026-12-02 10:00:00"));
        openClass();
        // Typing in the search box narrows the list; the seeded discussion without the word leaves
        // it.
        AppDriver.type(room, R.id.et_search, "question");
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.visibleTexts(room).contains("Homework doubts"), 10000));
        rowMenu(room, "My question").findViewById(R.id.tvElementDiscussionListDelete).performClick();
        dialogPositive();
        // The deleted discussion also leaves the filtered list.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.visibleTexts(room).contains("My question"), 10000));
    }

    /** A member shares a discussion's text and sees who liked it. */
    @Test
    public void memberSharesAndSeesWhoLiked() {
        // A like by user 102 is seeded, so the likes screen has one name with that user's picture.
        server.store().add("discussion_likes", Json.obj("did", did, "institute_user_id", "102"));
        ClassTabsTest.givePicture(server, "102");
        openClass();
        rowOf(room, "Homework doubts").findViewById(R.id.ivShare).performClick();
        // Share starts a chooser; the ACTION_SEND intent it offers is carried inside it as
        // EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(room).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("Homework doubts"));

        // Tapping the row's "Likes" text opens the list of users who liked the discussion.
        AppDriver.tapText(room, "Likes");
        com.dordazo.calenderModule.AudienceVisit likes = AppDriver.followTo(com.dordazo.calenderModule.AudienceVisit.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(likes).contains("Farhan Faculty"), 10000));
        assertTrue(ClassTabsTest.showsPicture(likes.getWindow().getDecorView(), R.id.cvElementAudienceVisit));
    }

    /** The new-discussion form, with board.jpg picked as its photo. */
    private AddDiscussion newDiscussionWithAPhoto() throws java.io.IOException {
        // Opens the new-discussion form from the class screen, so room must already be set by
        // openClass.
        AppDriver.click(room, R.id.btnStartNewDiscussion);
        AddDiscussion add = AppDriver.followTo(AddDiscussion.class, 10000);
        AppDriver.click(add, R.id.btDiscussionAttachmentImage);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Idling the main looper lets the pick lead to an activity started for a result, which the
        // next line reads.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The recorded picker intent is answered below with the path of board.jpg under
        // KEY_SELECTED_PHOTOS.
        android.content.Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(add.getCacheDir(), "board.jpg");
        // A small file named board.jpg in the form's cache directory.
        java.nio.file.Files.write(photo.toPath(), "jpeg".getBytes());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra(
                droidninja.filepicker.FilePickerConst.KEY_SELECTED_PHOTOS, new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        return add;
    }

    /** Runs the discussion upload service with the intent that the form started it with. */
    private static void runUploadService() {
        android.content.Intent upload;
        do {
            // Skips recorded service starts until the upload service's; with no start left this
            // returns null and the test fails on the next line.
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!com.dordazo.services.UploadDiscussionFileService.class.getName().equals(upload.getComponent().getClassName()));
        // Creates the service with that intent and calls onStartCommand with no flags and start id
        // 1.
        org.robolectric.Robolectric.buildService(com.dordazo.services.UploadDiscussionFileService.class, upload).create().startCommand(0, 1);
    }

    /**
     * Reads the watchlist_status of the first adapter row titled title; false when no such row is
     * found or the items are not org.json objects.
     */
    private static boolean watched(android.widget.ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof org.json.JSONObject && title.equals(((org.json.JSONObject) row).optString("c_title"))) {
                return ((org.json.JSONObject) row).optBoolean("watchlist_status");
            }
        }
        return false;
    }

    private static View rowMenu(Activity room, String title) {
        rowOf(room, title).findViewById(R.id.ivElementDiscussionListItemDots).performClick();
        // The row's dots icon opens a popup window, whose content view holds the menu's entries.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void dialogPositive() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The user leaves the class: its discussion list closes (it marks the open class for pushes). */
    @After
    public void leaveClass() {
        // room stays null in tests that never open the class.
        if (room != null) {
            // commitNow removes the discussion list fragment at once, before the next test starts.
            room.getSupportFragmentManager().beginTransaction().remove(room.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).commitNow();
        }
    }

    private ClassRoomDetaiilActivity openClass() {
        AppDriver.tapText(home, "Std 5 - A");
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        // Waits for the discussion seeded in setUp, so the room's list is loaded before any row is
        // looked up.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Homework doubts"), 10000);
        return room;
    }

    private static View rowOf(Activity a, String text) {
        // Looks up the view showing text, then climbs to the row that is a direct child of a
        // ListView.
        View v = AppDriver.find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        return v;
    }
}
