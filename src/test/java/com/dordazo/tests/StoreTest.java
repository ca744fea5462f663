/*
 * Robolectric tests of a guest user in a class's material store. signInGuest restarts the stub
 * server, clears the local Realm, adds a guest and a video link to store 501, then signs in, and
 * openGuestStore goes from the home tile to that store's materials. The tests check that a
 * non-member can't download, that a rating is saved, that comments and the watchlist work on the
 * video link, and that the dashboard card lists the same materials.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dordazo.R;

import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.guestModule.GuestUserMaterialStoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import io.realm.Realm;
import stubserver.Json;

/** A guest in a class's material stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Checks that a guest can browse the class store but not download from it, and that a rating
     * given to a material is saved on the server.
     */
    @Test
    public void guestBrowsesAClassStoreAndItsMaterials() {
        // Opens store 501's materials as the guest.
        FragmentHelperActivity materials = openGuestStore();

        // Not a member of the class: no download.
        AppDriver.tapText(materials, "Timetable");
        // A guest is not in the class, so tapping the material gives only this toast and no
        // download.
        assertEquals(materials.getString(R.string.please_join_class_download_material), ShadowToast.getTextOfLatestToast());

        // Rating it: the material keeps the average.
        View row = AppDriver.find(materials.getWindow().getDecorView(), "Timetable");
        while (row.findViewById(R.id.raw_material_list_ratingBar) == null) row = (View) row.getParent();
        // A document shows the preview of its extension (pdf) instead of its type's name.
        assertEquals(View.GONE, row.findViewById(R.id.raw_material_list_tv_type).getVisibility());
        // The rating popup opens on a raw ACTION_DOWN touch at (1, 1) on the bar, not on a click.
        row.findViewById(R.id.raw_material_list_ratingBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((RatingBar) TestsDriver.dialogView(R.id.popup_give_rating_ratingBar)).setRating(4);
        // Submits the rating that the line above set to 4 in the popup.
        TestsDriver.dialogView(R.id.popup_give_rating_btn_submit).performClick();
        // Waits for the thanks toast, which appears once the server has answered.
        assertTrue(TestsDriver.waitFor(() -> "Thanks for your rating.".equals(ShadowToast.getTextOfLatestToast())));
        // With one rating of 4, the server's average reads "4.0".
        assertEquals("4.0", Json.str(TestsDriver.server.store().find("materials", "id", "511"), "Rating"));
    }

    /**
     * Walks from the video link's action menu to its discussion, posts a comment there, then adds
     * the link to the guest's watchlist.
     */
    @Test
    public void guestDiscussesAndWatchlistsAVideoLink() {
        // Opens store 501's materials as the guest.
        FragmentHelperActivity materials = openGuestStore();
        // The video's action menu, then its details and discussion.
        GridView grid = materials.findViewById(R.id.fragment_material_lv_material);
        // Builds the third cell straight from the adapter; it is the video link added in
        // signInGuest, id 513 as the watchlist check shows.
        View cell = grid.getAdapter().getView(2, null, grid);
        cell.findViewById(R.id.raw_material_list_iv_action).performClick();
        // "Details" in the action dialog opens the discussion as a second FragmentHelperActivity.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Details").performClick();
        FragmentHelperActivity discussion = AppDriver.followTo(FragmentHelperActivity.class, 10000);

        // The post button opens a popup with a field for the comment.
        AppDriver.click(discussion, R.id.fragment_discuss_list_btn_post_comment);
        ((EditText) TestsDriver.dialogView(R.id.popup_post_comment_et_comment)).setText("Very clear, thanks!");
        // Posts the text that the line above put into the popup.
        TestsDriver.dialogView(R.id.popup_post_comment_btn_post_comment).performClick();
        // The comments come back from the server under the material's header row.
        ListView comments = discussion.findViewById(R.id.fragment_discuss_lv_comments);
        // Two counts the header row plus the one posted comment.
        assertTrue(TestsDriver.waitFor(() -> comments.getAdapter().getCount() == 2));
        // The comment's row is built straight from the adapter, at position 1, just after the
        // header.
        View posted = comments.getAdapter().getView(1, null, comments);
        assertNotNull(AppDriver.find(posted, "Very clear, thanks!"));
        // The author shown is the name set on the guest in signInGuest.
        assertNotNull(AppDriver.find(posted, "Gita Guest"));
        // Cleared, the list keeps only the header row.
        ((com.dordazo.classroom.adapter.material.DiscussListAdapter) ((android.widget.HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter()).clear();
        // HeaderViewListAdapter counts its header too, so clearing the wrapped list leaves a count
        // of 1.
        assertEquals(1, comments.getAdapter().getCount());

        // The watchlist button asks for confirmation in an AlertDialog.
        AppDriver.click(discussion, R.id.fragment_discuss_list_ll_watchlist);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast shows once the server has saved the watchlist entry.
        assertTrue(TestsDriver.waitFor(() -> "Added to your watchlist.".equals(ShadowToast.getTextOfLatestToast())));
        // The watchlist row links user 7 to material 513.
        assertEquals("513", Json.str(TestsDriver.server.store().find("material_watchlist", "user_id", "7"), "mat_id"));
    }

    /**
     * Reaches the materials from the guest dashboard card instead of the store list.
     */
    @Test
    public void guestOpensTheInstitutesMaterialsFromTheDashboard() {
        // Signs in as the guest, who has store 501 and its added link.
        Activity home = signInGuest();
        // Waits until the dashboard card exists before clicking it.
        assertTrue(TestsDriver.waitFor(() -> home.findViewById(R.id.cardViewGuestDashboard) != null));
        // The dashboard card opens the materials without going through the store list.
        AppDriver.click(home, R.id.cardViewGuestDashboard);
        // The materials open in a FragmentHelperActivity, followed to after the click.
        FragmentHelperActivity materials = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        // Waits for the seeded "Timetable" material to be listed.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(materials, "Timetable")));
        // Three materials are listed, the link added in signInGuest among them.
        assertEquals(3, ((GridView) materials.findViewById(R.id.fragment_material_lv_material)).getAdapter().getCount());
    }

    /** A guest of class 61 signs in and opens the class's store from the guest dashboard's store tile. */
    private static FragmentHelperActivity openGuestStore() {
        // Signs in as the guest, who has the added link in store 501.
        Activity home = signInGuest();
        // Waits for the home screen's store tile before tapping it.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(home, "Material Store")));
        AppDriver.tapText(home, "Material Store");
        // The stores list opens as its own activity and is followed to.
        GuestUserMaterialStoreActivity stores = AppDriver.followTo(GuestUserMaterialStoreActivity.class, 10000);
        // Waits for the seeded store row to show.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(stores, "Std 5 Notes")));
        // The stores are asked for twice; the row is tapped once the list has settled.
        assertTrue(AppDriver.awaitReplies(10000));
        AppDriver.idleUntil(() -> false, 1000);
        // Taps the store row only once the list has settled.
        AppDriver.tapText(stores, "Std 5 Notes");
        // The store's materials open in a FragmentHelperActivity.
        FragmentHelperActivity materials = AppDriver.followTo(FragmentHelperActivity.class, 10000);
        // Returns once "Timetable" shows in the materials list.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(materials, "Timetable")));
        return materials;
    }

    /** A guest user (role 5, class 61) signs in; the class's store also has a video link. */
    private static Activity signInGuest() {
        // A fresh server means no rows left over from another test.
        TestsDriver.server = AppDriver.startServer();
        // Deleting the default Realm drops any local data cached by an earlier sign-in.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // addGuest returns the guest's server row, so the name set here is what the server sends
        // back with comments.
        JsonObject guest = TestsDriver.addGuest();
        guest.addProperty("name", "Gita Guest");
        // Material 513 is the video link, with file_type "link" and an empty extention.
        TestsDriver.server.store().add("materials", Json.obj("id", "513", "store_id", "501", "mat_name", "Fractions video",
                "file_name", "Fractions video", "extention", "", "file_type", "link", "secure", "0",
                "file_path", "https://youtu.be/abc123", "upload_by", "Farhan Faculty", "on_create", "2026-12-11"));
        // The guest signs in through host.StartApp with this mobile and password.
        return host.StartApp.signIn("9000000007", "student123");
    }
}
