/*
 * Robolectric tests of what an announcement's author can do from the feed: open the likes and
 * views sheets, open an attachment and the detail screen, page through the likes sheet and the
 * feed, remove an attachment while editing, and delete after confirming. Each test signs in and
 * reshapes announcements in the stub server's store before the feed is opened. It then follows the
 * activities and dialogs the app opens and checks both the screen and the stored records. Shared
 * helpers build the seeded feed, pick an entry in the first row's popup menu and open an attached
 * PDF to read back the file the app saved.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.announcement.AddAnnouncementActivity;
import com.dordazo.announcement.AnnouncementListActivity;
import com.dordazo.announcement.AnnouncementViewDetailsActivity;
import com.dordazo.announcement.MyAnnouncementListGalleryOpenViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppDriver;
import stubserver.Json;

/** The author sees who liked, opens an attachment and the detail, and deletes the announcement. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActionsTest {

    /** The admin's announcement 81, liked by Sara Student and carrying a notice, in the admin's feed. */
    private AnnouncementListActivity feed() {
        // Signs in first, then adds to announcement 81 as found in the store: liked_by as a JSON
        // array of user ids, and media as an array of attachment objects. These edits happen
        // before the announcement tile is clicked, so the feed's load sees them.
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        JsonObject a = ChatDriver.server.store().find("announcements", "id", "81");
        JsonArray liked = new JsonArray();
        liked.add("103");
        a.add("liked_by", liked);
        JsonArray media = new JsonArray();
        media.add(Json.obj("attachment_id", "501", "path", "https://files.edusuite.example/download/media/notice.pdf"));
        a.add("media", media);
        ChatDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        AnnouncementListActivity feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        // "1 Likes" is the sign that the feed shows the seeded like. The wait's result is not
        // asserted here, so a slow load shows up in the caller's assertions instead.
        ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).contains("1 Likes"));
        return feed;
    }

    /**
     * Row 0 of the feed's RecyclerView, fetched through the driver's row helper. Every action on a
     * single announcement in this class goes through it.
     */
    private static View firstRow(AnnouncementListActivity feed) {
        return ChatDriver.row(feed.findViewById(R.id.rvAnnouncementList), 0);
    }

    /**
     * NATIVE graphics mode gives views real sizes and makes Canvas drawing produce pixels. The
     * chip-colour and spacing checks below read both.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theAuthorSeesWhoLikedTheAttachmentAndTheDetail() {
        AnnouncementListActivity feed = feed();
        // Tapping the likes count opens a dialog. The wait needs both the dialog and its likers
        // RecyclerView before row 0 is read.
        firstRow(feed).findViewById(R.id.txtCountLikes).performClick();
        assertTrue(ChatDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvAnnoucementLikeView) != null));
        View liker = ChatDriver.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvAnnoucementLikeView), 0);
        assertTrue(AppDriver.find(liker, "Sara Student") != null);
        // Dismissing the sheet lets the feed row be tapped again, and keeps later getLatestDialog
        // calls from seeing it.
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView attachments = firstRow(feed).findViewById(R.id.rvAttachment);
        ChatDriver.row(attachments, 0).performClick();
        MyAnnouncementListGalleryOpenViewActivity gallery = AppDriver.followTo(MyAnnouncementListGalleryOpenViewActivity.class, 10000);
        // The gallery is checked through the extras it was started with. The first entry of its
        // attachmentdata list must end with the seeded path, so the feed passed the attachment
        // through.
        com.dordazo.model.DownloadFileModel file = gallery.getIntent().<com.dordazo.model.DownloadFileModel>getParcelableArrayListExtra("attachmentdata").get(0);
        assertTrue(file.getFilePath().endsWith("/media/notice.pdf"));

        AppDriver.tapText(feed, "View details");
        AnnouncementViewDetailsActivity detail = AppDriver.followTo(AnnouncementViewDetailsActivity.class, 10000);
        assertTrue(AppDriver.visibleTexts(detail).stream().anyMatch(t -> t.contains("School reopens on Monday")));
        // The users its roles and department reach, and the department.
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains("Users selected: 4")));
        assertTrue(AppDriver.visibleTexts(detail).contains("Departments Primary"));
        // Its audience chips: a chip's word stands out from what is drawn under it.
        android.widget.TextView chip = (android.widget.TextView) ((android.view.ViewGroup) ChatDriver.row(detail.findViewById(R.id.rvRoles), 0)).getChildAt(0);
        assertTrue(AppDriver.onWindow(chip));
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        chip.draw(new android.graphics.Canvas(drawn));
        // One pixel is sampled halfway into the left padding, at mid-height, where no glyph is
        // drawn. If it differs from the text colour, the chip's background stands apart from its
        // word. For example, a 40-pixel padding samples x = 20.
        assertTrue(drawn.getPixel(chip.getPaddingLeft() / 2, chip.getHeight() / 2) != chip.getCurrentTextColor());
        // "0 Likes" and "0 Views" stand apart.
        View likes = detail.findViewById(R.id.txtCountLikes), views = detail.findViewById(R.id.txtWatchListViews);
        // The views text must start to the right of where the likes text ends. Padding is taken
        // off both edges, so views whose bounds touch still pass as long as their texts don't
        // meet.
        assertTrue(views.getLeft() + views.getPaddingLeft() > likes.getRight() - likes.getPaddingRight());
        // Liked, its thumb looks unlike the author's icon.
        View thumb = detail.findViewById(R.id.thumb_button);
        // Every media source reports a 500 ms length with no preparation delay, so any player the
        // like tap starts has a known clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        thumb.performClick();
        // The liked state is read from the LikeButton itself. The shape of its image is compared
        // with the info icon's, so a liked thumb drawn the same as that icon fails.
        assertTrue(((com.dordazo.announcement.UtilsLikeAnimation.LikeButton) thumb).isLiked() && !ChatDriver.shape(((android.widget.ImageView) ((android.view.ViewGroup) thumb).getChildAt(0)).getDrawable())
                .sameAs(ChatDriver.shape(((android.widget.ImageView) detail.findViewById(R.id.imgActionInfo)).getDrawable())));
    }

    /** The student opened the feed and each announcement's PDF, which is its own; its author then sees her among the viewers. */
    @Test
    public void theAuthorSeesWhoViewedIt() throws Exception {
        // FileProvider caches path strategies in this static map. Replacing it with an empty
        // HashMap stops a strategy from an earlier test's application being reused here.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        Activity student = ChatDriver.signIn("9000000003", "student123");
        // A deep copy of 81 becomes announcement 83, so the two share their content but get
        // separate media arrays. openPdf(hers, 1) expects 83 in row 1.
        JsonObject older = ChatDriver.server.store().find("announcements", "id", "81").deepCopy();
        older.addProperty("id", "83");
        older.addProperty("publish_date", "2026-12-10");
        ChatDriver.server.store().add("announcements", older);
        attachPdf("81", "sports_rules.pdf");
        attachPdf("83", "exam_rules.pdf");
        ChatDriver.waitFor(() -> student.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(student, R.id.linearAnnouncementContainer);
        AnnouncementListActivity hers = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(hers).stream().anyMatch(t -> t.contains("School reopens on Monday"))));
        // Each PDF's saved text is "%PDF " followed by its name. Matching text shows that row 0
        // opened 81's file and row 1 opened 83's, not the same file twice.
        assertEquals("%PDF sports_rules.pdf", openPdf(hers, 0));
        assertEquals("%PDF exam_rules.pdf", openPdf(hers, 1));
        // The student also opens the detail screen before logging out. The admin's feed later
        // shows one view and her in the viewers sheet.
        firstRow(hers).findViewById(R.id.txtViewDetails).performClick();
        AppDriver.followTo(AnnouncementViewDetailsActivity.class, 10000);

        // Settings is started directly from the student's dashboard. Its logout, confirmed in the
        // dialog, leads to the login screen, where the admin signs in.
        student.startActivity(new android.content.Intent(student, com.dordazo.activityViews.SettingActivity.class));
        Activity settings = AppDriver.followTo(com.dordazo.activityViews.SettingActivity.class, 10000);
        AppDriver.click(settings, R.id.btnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.followTo(com.dordazo.authenticationModule.AuthenticationLoginActivity.class, 10000);
        // The login form is waited on until its "+91" prefix shows, before the fields are typed.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("+91"), 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000001");
        AppDriver.type(login, R.id.edtPassword, "admin123");
        AppDriver.click(login, R.id.btnLogin);
        Activity home = AppDriver.followTo(com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity.class, 10000);
        ChatDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        AnnouncementListActivity feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        // The admin's feed is waited on until a views count of one shows. Only then is the viewers
        // sheet opened from the first row.
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).contains("1 Views")));
        firstRow(feed).findViewById(R.id.txtWatchListViews).performClick();
        assertTrue(ChatDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvAnnoucementLikeView) != null));
        View viewer = ChatDriver.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvAnnoucementLikeView), 0);
        assertTrue(AppDriver.find(viewer, "Sara Student") != null);
    }

    /** The announcement gets a PDF kept by the stand-in, at the address that it gives an uploaded file. */
    private static void attachPdf(String id, String name) {
        // The path joins the store's next id and the file name. For example, id 12 and
        // sports_rules.pdf give /media/12_sports_rules.pdf. The files record keeps the content
        // type and a "%PDF " text, and the announcement's media entry points at that path under
        // the download address.
        String path = "/media/" + ChatDriver.server.store().nextId() + "_" + name;
        ChatDriver.server.store().add("files", Json.obj("path", path, "content_type", "application/pdf", "text", "%PDF " + name));
        JsonArray media = new JsonArray();
        media.add(Json.obj("path", "https://files.edusuite.example/download" + path));
        // JsonObject.add replaces any earlier media property, so the announcement carries just
        // this one PDF.
        ChatDriver.server.store().find("announcements", "id", id).add("media", media);
    }

    /** Opens the PDF of the feed's row in the viewer and taps it; the bytes of the file that the app then opens. */
    private static String openPdf(AnnouncementListActivity feed, int row) throws Exception {
        // The row's first attachment opens the gallery. Tapping the pager's first page makes the
        // app start a view intent for the file.
        ChatDriver.row(ChatDriver.row(feed.findViewById(R.id.rvAnnouncementList), row).findViewById(R.id.rvAttachment), 0).performClick();
        MyAnnouncementListGalleryOpenViewActivity gallery = AppDriver.followTo(MyAnnouncementListGalleryOpenViewActivity.class, 10000);
        ((com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView) gallery.findViewById(R.id.scroll_gallery_view)).getViewPager().getChildAt(0).performClick();
        android.content.Intent[] view = new android.content.Intent[1];
        // Each getNextStartedActivity call takes one started intent off the queue, so the wait
        // drains intents until an ACTION_VIEW arrives. The one-cell array lets the lambda keep
        // that intent.
        assertTrue(ChatDriver.waitFor(() -> (view[0] = org.robolectric.Shadows.shadowOf(gallery.getApplication()).getNextStartedActivity()) != null
                && android.content.Intent.ACTION_VIEW.equals(view[0].getAction())));
        // Finishing the gallery means a later openPdf call starts a fresh one.
        gallery.finish();
        // The file is read from the app's announcement folder, using the last path segment of the
        // viewed URI. The result is what the app wrote to disk, not the store's text.
        return new String(java.nio.file.Files.readAllBytes(new java.io.File(com.dordazo.classroom.utill.CommonUtil.getAnnouncementPath(gallery), view[0].getData().getLastPathSegment()).toPath()));
    }

    /** The author scrolls the sheet of who liked it to its second page of ten. */
    @Test
    public void theSheetOfLikesScrollsToItsSecondPage() {
        // Fifteen users with ids 301 to 315 are added, and all of them like 81. The sheet's first
        // page of ten ends at Pupil 10, so row 10 after scrolling must be Pupil 11.
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        JsonArray liked = new JsonArray();
        for (int i = 1; i <= 15; i++) {
            ChatDriver.server.store().add("users", Json.obj("institute_user_id", String.valueOf(300 + i), "user_id", String.valueOf(300 + i),
                    "institute_id", "1", "role_id", "3", "role_name", "Student", "name", "Pupil " + i, "profile_pic", ""));
            liked.add(String.valueOf(300 + i));
        }
        ChatDriver.server.store().find("announcements", "id", "81").add("liked_by", liked);
        ChatDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        AnnouncementListActivity feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).contains("15 Likes")));
        firstRow(feed).findViewById(R.id.txtCountLikes).performClick();
        android.app.Dialog sheet = AppDriver.dialogWith(R.id.rvAnnoucementLikeView, 10000);
        RecyclerView likers = sheet.findViewById(R.id.rvAnnoucementLikeView);
        assertTrue(ChatDriver.waitFor(() -> likers.getAdapter().getItemCount() == 10));
        android.view.ViewGroup scroller = sheet.findViewById(R.id.include);
        // Scrolling the include container by its first child's full height brings its bottom into
        // view. The count is then expected to grow from 10 to 15.
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        assertTrue(ChatDriver.waitFor(() -> likers.getAdapter().getItemCount() == 15));
        assertTrue(AppDriver.find(ChatDriver.row(likers, 10), "Pupil 11") != null);
    }

    /** On a feed of two pages, the second page scrolled in, a deletion leaves each announcement once. */
    @Test
    public void afterTheSecondPageADeletionShowsEachAnnouncementOnce() {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        // Eleven copies of 81, with ids 901 to 911 and their own dates and descriptions, make
        // twelve announcements in the store.
        for (int i = 1; i <= 11; i++) {
            JsonObject older = ChatDriver.server.store().find("announcements", "id", "81").deepCopy();
            older.addProperty("id", String.valueOf(900 + i));
            older.addProperty("publish_date", String.format("2026-11-%02d", i));
            older.addProperty("description", "Notice " + i);
            ChatDriver.server.store().add("announcements", older);
        }
        ChatDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        AnnouncementListActivity feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        RecyclerView list = feed.findViewById(R.id.rvAnnouncementList);
        assertTrue(ChatDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        android.view.ViewGroup scroller = feed.findViewById(R.id.include);
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        // 12 is the first page's 10 plus the 2 remaining announcements scrolled in.
        assertTrue(ChatDriver.waitFor(() -> list.getAdapter().getItemCount() == 12));

        deleteFirstRow(feed);

        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).contains(feed.getString(R.string.announcement_delete))));
        // The condition never holds, so this idles for the whole 2000 ms and lets any late reload
        // land before the count is read.
        AppDriver.idleUntil(() -> false, 2000);
        // One of the twelve is deleted, leaving eleven stored. A count of ten means the feed shows
        // a fresh first page, without second-page rows kept alongside it as duplicates.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theAuthorDeletesTheAnnouncementAfterConfirming() {
        AnnouncementListActivity feed = feed();
        deleteFirstRow(feed);

        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).contains(feed.getString(R.string.announcement_delete))));
        JsonObject stored = ChatDriver.server.store().find("announcements", "id", "81");
        // The stored record is still found by id after deletion. It carries del_flag "1" and
        // deleted_by holding the signed-in admin's name.
        assertEquals("1", Json.str(stored, "del_flag"));
        assertEquals("Anita Admin", Json.str(stored, "deleted_by"));
    }

    @Test
    public void theAuthorRemovesAnAttachmentWhileEditing() {
        AnnouncementListActivity feed = feed();
        pickInFirstRowMenu(feed, R.string.edit);
        AddAnnouncementActivity form = AppDriver.followTo(AddAnnouncementActivity.class, 10000);
        ListView files = form.findViewById(R.id.lvAddEventList);
        // The row view is built straight from the adapter's getView, not taken from laid-out
        // children, and its delete icon is clicked.
        files.getAdapter().getView(0, null, files).findViewById(R.id.ivElementAttechmentDelete).performClick();
        assertTrue(ChatDriver.waitFor(() -> files.getAdapter().getCount() == 0));
        // Removing the file while editing already empties the stored announcement's media array,
        // before anything is saved.
        assertEquals(0, Json.arr(ChatDriver.server.store().find("announcements", "id", "81"), "media").size());
    }

    /** Picks "Delete" in the first row's menu and confirms it. */
    private static void deleteFirstRow(AnnouncementListActivity feed) {
        pickInFirstRowMenu(feed, R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens the first row's more-options popup and finds its ListView. It walks the adapter until
     * an item's text equals the requested string, so the title must be among the items. The chosen
     * item is clicked at its position and id.
     */
    private static void pickInFirstRowMenu(AnnouncementListActivity feed, int title) {
        firstRow(feed).findViewById(R.id.moreOption).performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) ChatDriver.findList(menu.getContentView());
        int position = 0;
        while (!String.valueOf(items.getAdapter().getItem(position)).equals(feed.getString(title))) position++;
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
        // An always-true condition with no timeout gives pending work one pass, so the action's
        // dialog or activity exists when this returns.
        AppDriver.idleUntil(() -> true, 0);
    }
}
