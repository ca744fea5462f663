/*
 * Checks the side drawer and the screens it reaches: entries built from the server's rights,
 * sharing, the offline data screen, the noticeboard online and offline, rotation keeping drawer
 * controls, and a complaint web page. Each test starts from a fresh stub server and empty local
 * store, signs in, and reads the started intent or the shown views. Entries are tapped through
 * DashDriver.tapDrawer, which opens the menu and performs the list's item click for the matching
 * title.
 */
package com.dordazo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.activityViews.OfflineCacheManageActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.common.NavDrawerItem;
import com.dordazo.noticeboard.NoticeboardActivity;
import com.dordazo.noticeboard.NoticeboardDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** The side drawer (core 12), sharing the app (13), the offline cache (17), the noticeboard (18) and web features (30). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void setUp() {
        DashDriver.freshServer();
    }

    @Test
    public void noticeboardListsTheNoticesAndOpensOne() {
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        // The drawer lists the noticeboard only in the build variant with CommonUtil.ahuja set;
        // its entry starts the screen like this.
        home.startActivity(new Intent(home, NoticeboardActivity.class));
        Activity board = AppDriver.followTo(NoticeboardActivity.class, 5000);
        assertTrue(String.valueOf(board), board instanceof NoticeboardActivity);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(board).contains("Annual sports day"), 10000));

        ListView list = board.findViewById(R.id.lvNoticeList);
        // Clicking the first row opens the detail screen of the first notice.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = AppDriver.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof NoticeboardDetailActivity);
        assertTrue(AppDriver.visibleTexts(detail).contains("Sports day is on 20 December; students report at 8 am in sports uniform."));
        // The notice's picture, which the stand-in holds, is drawn.
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) detail.findViewById(R.id.ivNoticeImage)).getDrawable() instanceof BitmapDrawable, 10000));

        // Offline, the board shows what it stored.
        DashDriver.goOffline();
        // The server is stopped and the network gone, so the notice shown here can only come from
        // the board's earlier stored data.
        Activity offline = AppDriver.launch(new Intent(home, NoticeboardActivity.class));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(offline).contains("Annual sports day"), 5000));
    }

    @Test
    public void shareAppSendsTheLinkAndTheInstituteCode() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        DashDriver.tapDrawer(home, "Share app");
        Intent chooser = DashDriver.started();
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the admin's institute code and the app's store link.
        assertTrue(text, text.contains("GVS101"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.dordazo"));
    }

    @Test
    public void drawerOpensTheOfflineDataScreen() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        DashDriver.tapDrawer(home, "Offline data");
        assertEquals(OfflineCacheManageActivity.class.getName(), DashDriver.startedClass());
    }

    /** The header's menu icon shows on the header and opens the drawer. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void menuIconShowsOnTheHeaderAndOpensTheDrawer() {
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        DashDriver.tapIcon(home.findViewById(R.id.imgDashboardMenu));
        assertTrue(DashDriver.drawerOpens(home));
    }

    @Test
    public void drawerKeepsTheYearPickerAndDownloadRowWhenTheScreenTurns() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        // A second dashboard is built from the signed-in one's intent and driven through create,
        // start and resume, so it can later be recreated under controller control.
        org.robolectric.android.controller.ActivityController<DashboardActivity> shown =
                org.robolectric.Robolectric.buildActivity(DashboardActivity.class, home.getIntent()).setup();
        assertTrue(AppDriver.idleUntil(() -> shown.get().findViewById(R.id.linearRefreshContainer).getVisibility() == android.view.View.VISIBLE, 10000));
        // Turned, the screen is made anew and keeps its dashboard; the drawer keeps its pickers.
        shown.recreate();
        DashboardActivity turned = DashDriver.waitForTiles(shown.get());
        assertTrue(AppDriver.idleUntil(() -> turned.findViewById(R.id.llSpinnerYear).getVisibility() == android.view.View.VISIBLE
                && turned.findViewById(R.id.linearRefreshContainer).getVisibility() == android.view.View.VISIBLE, 10000));
    }

    @Test
    public void drawerEntriesFollowTheRights() {
        // Both rights are turned off before sign-in, so the drawer built then must leave out their
        // entries.
        DashDriver.server.store().object("rights").getAsJsonObject("common").addProperty("drawer_share_app", 0);
        DashDriver.server.store().object("rights").getAsJsonObject("common").addProperty("flag_developer_query", 0);
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        ListView list = home.findViewById(R.id.list_slidermenu);
        java.util.List<String> titles = new java.util.ArrayList<>();
        java.util.Set<Integer> icons = new java.util.HashSet<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(((NavDrawerItem) list.getItemAtPosition(i)).getTitle());
        // Icons are gathered as ids in a set, so any shared icon lowers its size below the title
        // count.
        for (int i = 0; i < list.getCount(); i++) icons.add(((NavDrawerItem) list.getItemAtPosition(i)).getIcon());
        // The expected seven entries follow the order the drawer builds them, with no share entry.
        assertEquals(java.util.Arrays.asList("Dashboard", "Gallery", "Settings", "Offline data", "My watchlist", "Redeem institute code", "Explore other courses"), titles);
        // each entry has its own icon
        assertEquals(titles.size(), icons.size());
    }

    @Test
    public void complaintTileOpensItsWebPageForTheUser() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        AppDriver.tapText(home, "Add complaint");
        Intent web = DashDriver.started();
        assertEquals("com.dordazo.activity.ChooseWebviewActivity", web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        // The page URL carries the admin's institute id 1, user id 1 and institute user id 101.
        assertTrue(url, url.contains("complaint_webview/add_grievance?institute_id=1&user_id=1&"));
        assertTrue(url, url.contains("&institute_user_id=101&"));
        // The web screen's toolbar shows the tile's own label.
        assertEquals("Add complaint", web.getStringExtra("toolBarTitle"));
    }
}
