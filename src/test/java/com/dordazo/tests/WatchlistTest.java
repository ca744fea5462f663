/*
 * Checks the drawer's "My watchlist" screen against the stub server. Each test signs in, adds
 * material_watchlist rows to the store, opens the screen through the drawer, and turns its pager
 * to the second tab, where the materials grid lives. One test expects only one of two added rows
 * to be listed. Another removes the last material through its row menu and expects both the server
 * row and the grid's items to be gone. The last checks that an admin's row menu shows a delete
 * entry for a material whose user_id is another user's.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.classroom.WatchlistActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import host.AppDriver;
import stubserver.Json;

/** The materials a user watches, in the drawer's watchlist. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    @Test
    public void studentSeesTheMaterialsTheyWatch() {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        // Of these two rows only the first is for user 3, so the grid must end with exactly one
        // item, titled "Exam rules".
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "512", "user_id", "3"));
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "511", "user_id", "1"));
        TestsDriver.drawer(home, "My watchlist");
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        // The second tab holds the materials.
        ((ViewPager) watchlist.findViewById(R.id.pager)).setCurrentItem(1);
        GridView grid = watchlist.findViewById(R.id.fragment_watchlist_lv_watchlist);
        // The adapter is set, and fills, only after the server replies, so both are awaited before
        // the exact count is checked.
        assertTrue(TestsDriver.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0));
        assertEquals(1, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, which is searched for the title
        // text.
        assertNotNull(AppDriver.find(grid.getAdapter().getView(0, null, grid), "Exam rules"));
    }

    /** An unrated material (its rating comes as null), with its copy on the phone, removed by its menu: the grid empties. */
    @Test
    public void studentRemovesTheLastMaterialFromTheWatchlist() throws Exception {
        Activity home = TestsDriver.signIn("9000000003", "student123");
        // A JSON null Rating makes the screen handle a material that has no rating.
        TestsDriver.server.store().find("materials", "id", "512").add("Rating", JsonNull.INSTANCE);
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "512", "user_id", "3"));
        // The file name is appended straight to the material path, so the row finds a local copy
        // of the material.
        Files.write(new File(CommonUtil.getMaterialPath(home) + "exam_rules").toPath(), "rules".getBytes());
        TestsDriver.drawer(home, "My watchlist");
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        ((ViewPager) watchlist.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(watchlist, "Exam rules")));
        // The title's view sits inside the row, so parents are climbed until one contains the
        // action icon. If none does, the cast fails once the view root is reached.
        View row = AppDriver.find(watchlist.getWindow().getDecorView(), "Exam rules");
        while (row.findViewById(R.id.raw_material_list_iv_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_iv_action).performClick();
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove from watchlist"), "Remove from watchlist");
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "DISCARD").performClick();
        // The server's row is awaited first, then the empty message. awaitReplies ensures no
        // request is still in flight when the adapter count is read and the test ends.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("material_watchlist", "user_id", "3") == null));
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(watchlist, "No material in your watchlist yet.")));
        assertTrue(AppDriver.awaitReplies(10000));
        assertEquals(0, ((GridView) watchlist.findViewById(R.id.fragment_watchlist_lv_watchlist)).getAdapter().getCount());
    }

    /** An admin's menu on a watched material that another user posted offers its delete. */
    @Test
    public void adminIsOfferedTheDeleteOfAnotherUsersMaterial() throws Exception {
        Activity home = TestsDriver.signIn("9000000001", "admin123");
        // Setting user_id to 2 makes the material belong to someone other than the signed-in
        // admin, who watches it as user 1.
        TestsDriver.server.store().find("materials", "id", "512").addProperty("user_id", "2");
        TestsDriver.server.store().add("material_watchlist", Json.obj("mat_id", "512", "user_id", "1"));
        Files.write(new File(CommonUtil.getMaterialPath(home) + "exam_rules").toPath(), "rules".getBytes());
        TestsDriver.drawer(home, "My watchlist");
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        ((ViewPager) watchlist.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(watchlist, "Exam rules")));
        View row = AppDriver.find(watchlist.getWindow().getDecorView(), "Exam rules");
        while (row.findViewById(R.id.raw_material_list_iv_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_iv_action).performClick();
        // The delete entry must be visible in the menu dialog that the action icon opened.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvElementStorePopupDelete).getVisibility());
        // Pending replies are taken in before the test ends, so none of them arrives during the
        // next test.
        assertTrue(AppDriver.awaitReplies(10000));
    }
}
