/*
 * Covers a classroom's member list, discussion viewers, attachments, ratings and the watchlist,
 * each reached by signing in and walking the app's screens against a fresh stub server. setUp
 * seeds one discussion with an image and a document attachment and keeps its id in did. Later
 * tests use that id to add views, ratings, comments and watchlist rows. openMyClass stores the
 * opened classroom screen in room so the @After step can leave it, while openMembers and
 * openWatchedDiscussion are shared paths into the member list and a watched discussion. Small
 * helpers climb the view tree from a visible text to its list row, and FileImageDecoder lets image
 * views load local files under Robolectric.
 */
package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dordazo.R;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.discussionModule.DiscussionAttachment;
import com.dordazo.discussionModule.MemberListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerConst;

import host.AppDriver;
import host.StartApp;
import stubserver.Json;
import stubserver.StubServer;

/** A class's members, who viewed a discussion, its attachments, the watchlist. */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {

    /**
     * Started fresh for every test by setUp; its store holds both the seeded data and what the
     * assertions read back.
     */
    private StubServer server;
    /**
     * Id the server assigned to the seeded discussion, kept as a string.
     */
    private String did;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
        // Clearing the default Realm removes anything an earlier test cached locally, so each test
        // starts from the server's data.
        io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
        // The first attachment is an image with file and thumbnail URLs, the second a document
        // without them; two tests later reorder and extend this array.
        did = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "103", "c_title", "Science fair",
                "c_desc", "Ideas", "is_comment", "1", "is_active", "1", "created_at", "2026-12-01 10:00:00", "attachements", Json.parse(
                "[{\"attachment_id\":\"901\",\"attachment_file\":\"plan.jpg\",\"file_name_display\":\"plan.jpg\",\"attachment_type\":\"images\","
                        + "\"file_url\":\"https://api.edusuite.example/download/media/plan.jpg\",\"thumb_url\":\"https://api.edusuite.example/download/media/plan.jpg\"},"
                        + "{\"attachment_id\":\"902\",\"attachment_file\":\"rules.pdf\",\"file_name_display\":\"rules.pdf\",\"attachment_type\":\"document\"}]"))), "id");
    }

    private ClassRoomDetaiilActivity room;

    @After
    public void leaveClass() {
        ClassTabsTest.leave(room);
    }

    /** A student's own class, opened from the Classroom tile's first tab. */
    private ClassRoomDetaiilActivity openMyClass() {
        return openMyClass(StartApp.signIn("9000000003", "student123"));
    }

    private ClassRoomDetaiilActivity openMyClass(Activity home) {
        Activity tabs = ClassTabsTest.openClassTabs(home);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(tabs).contains("Std 5 - A"), 10000);
        ((ListView) tabs.findViewById(R.id.list_youtab)).getChildAt(0).findViewById(R.id.fl_main_content_layout).performClick();
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        // The class is ready once the seeded discussion's title shows.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Science fair"), 10000);
        return room;
    }

    private static View row(Activity a, String title) {
        // Climbs from the view showing the title to the view whose parent is the ListView, which
        // is that discussion's whole row.
        View v = AppDriver.find(a.getWindow().getDecorView(), title);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** The class name opens the member list. The author sees who opened her discussion; others can't. */
    @Test
    public void membersAndViewers() {
        ClassTabsTest.givePicture(server, "102");
        ClassTabsTest.givePicture(server, "103");
        // One recorded view of the seeded discussion by user 102, which is why its count reads
        // "1".
        server.store().add("discussion_views", Json.obj("did", did, "institute_user_id", "102", "view_time", "2026-12-02 09:00:00"));
        // A second discussion written by someone other than the signed-in student, whose views
        // label must not be tappable.
        server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "102", "c_title", "Timetable",
                "c_desc", "New", "is_comment", "0", "is_active", "1", "created_at", "2026-11-30 10:00:00"));
        ClassRoomDetaiilActivity room = openMyClass();
        // Only the student's own discussion gets a click listener on its views label.
        assertFalse(row(room, "Timetable").findViewById(R.id.tvElementDiscussionListItemView).hasOnClickListeners());
        View views = row(room, "Science fair").findViewById(R.id.tvElementDiscussionListItemView);
        assertTrue(views.hasOnClickListeners());
        assertEquals("1", ((android.widget.TextView) row(room, "Science fair").findViewById(R.id.tvElementDiscussionListItemViewcount)).getText().toString());
        views.performClick();
        AudienceVisit viewers = AppDriver.followTo(AudienceVisit.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(viewers).contains("Farhan Faculty"), 10000));
        // The viewer row must show the profile picture given above.
        assertTrue(ClassTabsTest.showsPicture(viewers.getWindow().getDecorView(), R.id.cvDiscussionViewPic));

        MemberListActivity members = openMembers(room);
        assertTrue(AppDriver.visibleTexts(members).contains("Farhan Faculty"));
        assertTrue(ClassTabsTest.showsPicture(memberRow(members), R.id.row_insight_img_circle));
    }

    /** The class name, readable on its bar with the member count under it, opens the member list, which lists Sara Student. */
    private MemberListActivity openMembers(ClassRoomDetaiilActivity room) {
        // The toolbar's background is read as a solid colour, and each title's text colour must
        // contrast with it by more than 4.5 to 1.
        int bar = ((android.graphics.drawable.ColorDrawable) room.findViewById(R.id.my_awesome_toolbar).getBackground()).getColor();
        for (int title : new int[] {R.id.tvActionBarTitle, R.id.tvActionBarTitle1}) {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) room.findViewById(title)).getCurrentTextColor(), bar) > 4.5);
        }
        // As on a phone, the list arrives after the screen's first frames, which make the menu that
        // the list's reply sets: the server answers once the screen is drawn.
        MemberListActivity members;
        // Holding the store's lock while the screen opens and one second of main-looper time
        // passes keeps the reply from landing until the block ends.
        synchronized (server.store()) {
            AppDriver.tapText(room, "Std 5 - A");
            members = AppDriver.followTo(MemberListActivity.class, 10000);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // Checked only after the lock is released, when the reply can arrive.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(members).contains("Sara Student"), 10000));
        return members;
    }

    /** Sara's row of the member list: its menu button's item, then her admin badge once the list reloads. */
    private static boolean makeOrRemoveSara(MemberListActivity members, int item, int badge) {
        // The row's menu button must be visible for this user before it can be used.
        View menu = memberRow(members).findViewById(R.id.ivImage);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The popup's content is taken from the newest popup window the application has shown.
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(v instanceof ListView)) v = ((android.view.ViewGroup) v).getChildAt(0);
        ListView items = (ListView) v;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Clicks every entry whose item id matches; with unique ids that is a single click.
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == item) items.performItemClick(null, i, i);
        }
        // The list reloads after the change, so the row is looked up afresh on each poll and may
        // be missing for a moment.
        return AppDriver.idleUntil(() -> memberRow(members) != null && memberRow(members).findViewById(R.id.fragment_btn_user_type).getVisibility() == badge, 10000);
    }

    private static View memberRow(MemberListActivity members) {
        View v = AppDriver.find(members.findViewById(R.id.rvMemberList), "Sara Student");
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Robolectric's ImageDecoder (legacy graphics) can't read a file descriptor, as ImageView.setImageURI does for a file: it reads its bytes. */
    @org.robolectric.annotation.Implements(android.graphics.ImageDecoder.class)
    public static class FileImageDecoder extends org.robolectric.shadows.ShadowImageDecoder {
        @org.robolectric.annotation.Implementation
        protected static android.graphics.ImageDecoder createFromAssetFileDescriptor(android.content.res.AssetFileDescriptor file, boolean preferAnimation,
                android.graphics.ImageDecoder.Source source) throws java.io.IOException {
            // Reads the whole file through its descriptor into memory, then decodes from the byte
            // array instead.
            byte[] bytes = new java.io.FileInputStream(file.getFileDescriptor()).readAllBytes();
            return nCreate(bytes, 0, bytes.length, preferAnimation, source);
        }
    }

    /** The class teacher makes Sara an admin and takes it back, then changes the class cover. */
    @Test
    @org.robolectric.annotation.Config(shadows = FileImageDecoder.class)
    public void teacherSetsAdminsAndCover() throws Exception {
        // Signs in as the class teacher at a named institute, then opens the same class and its
        // members.
        MemberListActivity members = openMembers(openMyClass(StartApp.signInAt("9000000002", "faculty123", "Green Valley School")));
        assertTrue(makeOrRemoveSara(members, R.id.item_makeadmin, View.VISIBLE));
        // A new admin row records the student as an admin for class 61.
        assertEquals("103", Json.str(server.store().find("classroom_admins", "classroom_id", "61"), "institute_user_id"));
        // After the remove item, the badge is expected to be INVISIBLE rather than GONE.
        assertTrue(makeOrRemoveSara(members, R.id.item_remove, View.INVISIBLE));
        // Taking the role back empties the admins table.
        assertEquals(0, server.store().table("classroom_admins").size());

        // the cover (a placeholder while the class has none) is there to tap
        assertTrue(AppDriver.onWindow(members.findViewById(R.id.ivMemberList)));
        AppDriver.click(members, R.id.ivMemberList);
        // The click starts a picker for a result, and its intent is reused so the result matches
        // the request.
        android.content.Intent pick = shadowOf(members).getNextStartedActivityForResult().intent;
        File cover = new File(members.getCacheDir(), "cover.jpg");
        // Writes a real 40 by 30 JPEG so the app has an image to decode and upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", cover);
        shadowOf(members).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(cover.getPath()))));
        assertTrue(AppDriver.idleUntil(() -> "Cover picture of Std 5 - A changed.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(Json.str(server.store().find("classrooms", "id", "61"), "class_image").endsWith("_cover.jpg"));
    }

    /** The topic shows its first file and how many more; a tap on it lists them all. */
    @Test
    public void attachmentsOpen() {
        com.google.gson.JsonArray attached = Json.arr(server.store().find("discussions", "id", did), "attachements");
        // Moving the image to the end leaves the document first, [rules.pdf, plan.jpg], so the row
        // shows rules.pdf and "+1 more".
        attached.add(attached.remove(0));
        ClassRoomDetaiilActivity room = openMyClass();
        assertTrue(AppDriver.visibleTexts(room).contains("+1 more"));
        AppDriver.tapText(room, "rules.pdf");
        DiscussionAttachment files = AppDriver.followTo(DiscussionAttachment.class, 10000);
        assertTrue(AppDriver.visibleTexts(files).contains("rules.pdf"));
        // Both attachments are listed, the document and the image.
        assertEquals(2, ((ListView) files.findViewById(R.id.lvDiscussionAttachment)).getCount());
    }

    /** After a document, the first of two photos opens at its own page, whose menu downloads it. */
    @Test
    public void aPhotoOpensAtItsPageAndDownloads() {
        com.google.gson.JsonArray attached = Json.arr(server.store().find("discussions", "id", did), "attachements");
        // After the same move, map.jpg is appended: [rules.pdf, plan.jpg, map.jpg], so positions 1
        // and 2 are the two photos.
        attached.add(attached.remove(0));
        attached.add(Json.parse("{\"attachment_id\":\"903\",\"attachment_file\":\"map.jpg\",\"file_name_display\":\"map.jpg\",\"attachment_type\":\"images\","
                + "\"thumb_url\":\"https://api.edusuite.example/download/media/map.jpg\"}"));
        // Both images get an attachment_url, and the download request later ends with plan.jpg's.
        attached.get(1).getAsJsonObject().addProperty("attachment_url", "https://api.edusuite.example/download/media/plan.jpg");
        attached.get(2).getAsJsonObject().addProperty("attachment_url", "https://api.edusuite.example/download/media/map.jpg");
        ClassRoomDetaiilActivity room = openMyClass();
        AppDriver.tapText(room, "rules.pdf");
        DiscussionAttachment files = AppDriver.followTo(DiscussionAttachment.class, 10000);
        ListView list = files.findViewById(R.id.lvDiscussionAttachment);
        // Position 1 is the first of the two photos, so the pager should open at page "1/2".
        assertEquals("plan.jpg", ((org.json.JSONObject) list.getItemAtPosition(1)).optString("attachment_file"));
        list.performItemClick(null, 1, 1);
        com.dordazo.discussionModule.Adapter.SliderImageViewPager photos = AppDriver.followTo(com.dordazo.discussionModule.Adapter.SliderImageViewPager.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(photos).contains("1/2"), 10000));

        // the bar's menu offers the download, as its overflow shows it
        android.view.Menu menu = toolbar(photos.getWindow().getDecorView()).getMenu();
        android.view.MenuItem download = null;
        // Looks for a visible item titled Download; if several match, the last one wins.
        for (int i = 0; i < menu.size(); i++) if ("Download".contentEquals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()) download = menu.getItem(i);
        assertTrue(download != null);
        menu.performIdentifierAction(download.getItemId(), 0);
        android.app.DownloadManager downloads = (android.app.DownloadManager) photos.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one download request was queued, for the photo being shown.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("plan.jpg"));
    }

    /**
     * Depth-first search that returns the first Toolbar found under the view, or null if there is
     * none.
     */
    private static androidx.appcompat.widget.Toolbar toolbar(View v) {
        if (v instanceof androidx.appcompat.widget.Toolbar) return (androidx.appcompat.widget.Toolbar) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.appcompat.widget.Toolbar found = toolbar(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The drawer's watchlist lists the discussions the member watches; one is read, rated and unwatched. */
    @Test
    public void watchlistFromTheDrawer() {
        // The row opens the discussion; she rates it and takes it off her watchlist
        ClassDiscussionDetailActivity detail = openWatchedDiscussion("Ideas");
        RatingBar stars = detail.findViewById(R.id.rbUserRating);
        // Calling the listener with fromUser true stands in for a touch on the stars and opens the
        // rating dialog.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rbRating)).setRating(4f);
        rate.findViewById(R.id.btnSubmitRating).performClick();
        // With a single rating of 4, the average reads "4.0".
        assertTrue(AppDriver.idleUntil(() -> "4.0".equals(((android.widget.TextView) detail.findViewById(R.id.tvAvgRating)).getText().toString()), 10000));
        assertEquals("4", Json.str(server.store().find("discussion_ratings", "did", did), "rating"));
        AppDriver.click(detail, R.id.ivAddToWatchlist);
        // Taking a discussion off the watchlist asks for confirmation first.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.idleUntil(() -> server.store().table("discussion_watchlist").size() == 0, 10000));
    }
    /** A tap on the stars of a comment in the watched discussion opens one rating dialog; the rating is stored for that comment. */
    @Test
    public void aCommentIsRatedFromItsStars() {
        // A comment by another member on the seeded discussion; its id is kept to find its rating
        // later.
        String cid = Json.str(server.store().add("discussion_comments", Json.obj("did", did, "institute_user_id", "102", "comment", "Bring a poster",
                "created_at", "2026-12-02 10:00:00")), "id");
        ClassDiscussionDetailActivity detail = openWatchedDiscussion("Bring a poster");

        // the finger goes down on the comment's stars and lifts, through the window as a tap does
        View comment = AppDriver.find(detail.getWindow().getDecorView(), "Bring a poster");
        while (comment.findViewById(R.id.rbCommentRatings) == null) comment = (View) comment.getParent();
        View stars = comment.findViewById(R.id.rbCommentRatings);
        assertTrue(AppDriver.onWindow(stars));
        int[] xy = new int[2];
        stars.getLocationInWindow(xy);
        // The middle of the stars in window coordinates, where the touch lands.
        float x = xy[0] + stars.getWidth() / 2f, y = xy[1] + stars.getHeight() / 2f;
        // Counts the dialogs shown so far, so exactly one new one can be detected.
        int before = ShadowDialog.getShownDialogs().size();
        long t = android.os.SystemClock.uptimeMillis();
        detail.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 80 ms apart, dispatched from the decor view so the touch
        // passes through the window's whole hierarchy.
        detail.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // A single tap must open one rating dialog, not two.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rbRating)).setRating(5f);
        rate.findViewById(R.id.btnSubmitRating).performClick();
        assertTrue(AppDriver.idleUntil(() -> server.store().find("discussion_ratings", "cid", cid) != null, 10000));
        assertEquals("5", Json.str(server.store().find("discussion_ratings", "cid", cid), "rating"));
    }

    /** The student opens the drawer's watchlist, which lists "Science fair", and its first discussion, once it shows the words. */
    private ClassDiscussionDetailActivity openWatchedDiscussion(String words) {
        // Puts the seeded discussion on the student's watchlist before sign-in, so the watchlist
        // has it.
        server.store().add("discussion_watchlist", Json.obj("did", did, "institute_user_id", "103"));
        Activity home = StartApp.signIn("9000000003", "student123");
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        // The drawer is filled after sign-in, and more than one item means its entries have
        // loaded.
        AppDriver.idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > 1, 10000);
        int at = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Finds the position of "My watchlist" by title, keeping the last matching position.
            if ("My watchlist".equals(((com.dordazo.common.NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle())) at = i;
        }
        // Builds the row view at that position and passes it along, as a tap on the drawer would.
        drawer.performItemClick(drawer.getAdapter().getView(at, null, drawer), at, at);
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(watchlist).contains("Science fair"), 10000));
        ListView list = watchlist.findViewById(R.id.lvDiscussion);
        // The first row is the seeded discussion, the only one on the watchlist.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ClassDiscussionDetailActivity detail = AppDriver.followTo(ClassDiscussionDetailActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(detail).contains(words), 10000));
        return detail;
    }
}
