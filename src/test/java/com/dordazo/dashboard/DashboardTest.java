/*
 * Exercises the dashboard end to end under Robolectric: each test resets the stub server and the
 * local Realm store, signs in as an admin, student or parent, then acts on the shown screen and
 * checks the intent started, stored preferences or what is drawn. Many tests call
 * DashDriver.started() once before acting; it pops the queued started intent, so the later call
 * sees only the screen the action opened. Server data is changed before sign-in or refresh so the
 * app fetches it. Tests marked NATIVE graphics render real pixels for colour and line-break
 * checks.
 */
package com.dordazo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.gson.JsonObject;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The dashboard: tiles, refresh, slider, announcement card, child switch, profile, pocket study, quick navigation. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() {
        DashDriver.freshServer();
    }

    @Test
    public void adminOpensATileScreen() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        AppDriver.tapText(home, "Take Attendance");
        assertEquals("com.dordazo.attendance.TakeAttendanceActivity", DashDriver.startedClass());
    }

    /** Tiles side by side show icons of their own colours. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tilesSideBySideShowIconsThatDiffer() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        // The label's grandparent is taken as the row holding the tiles side by side.
        android.view.ViewGroup row = (android.view.ViewGroup) AppDriver.find(home.getWindow().getDecorView(), "Take Attendance").getParent().getParent();
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // At most three tiles are compared; a row with two gives two.
        int tiles = Math.min(3, row.getChildCount());
        for (int i = 0; i < tiles; i++) colours.add(DashDriver.iconColours(row.getChildAt(i).findViewById(R.id.imgOptionIcon))[0]);
        // A set keeps one entry per distinct colour, so its size equals the tile count only when
        // no two icon middles share a colour.
        assertEquals(colours.toString(), tiles, colours.size());
    }

    @Test
    public void attendanceMachineReportTileOpensItsWebScreenOnce() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        AppDriver.tapText(home, "Attendance machine report");
        assertEquals("com.dordazo.activity.ChooseWebviewActivity", DashDriver.startedClass());
        // A second pop yields null when the tap queued just one screen, showing the web screen was
        // not started twice.
        assertEquals(null, DashDriver.started());
    }

    @Test
    public void studentFeeTileOpensTheStudentsOwnFees() {
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        DashDriver.started();
        AppDriver.tapText(home, "Student Fee");
        String url = DashDriver.started().getStringExtra("webUrl");
        // The URL must end with the signed-in student's own id, 103.
        assertTrue(url, url.endsWith("&student_id=103"));
    }

    @Test
    public void refreshShowsTheTilesOfTheNewRights() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        assertTrue(AppDriver.visibleTexts(home).contains("Take Attendance"));
        // Rights are turned off on the server only after sign-in, so the tile is shown first and
        // must vanish after the refresh fetches them again.
        DashDriver.server.store().object("rights").getAsJsonObject("common").addProperty("flag_fill_attendance", 0);
        DashDriver.fragment(home).onRefresh();
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.visibleTexts(home).contains("Take Attendance"), 10000));
    }

    @Test
    public void sliderShowsTheAlbumAndKeepsItOffline() {
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Both images sit in album 91 and point at the stub server's base URL, so the slider
            // can load them from it.
            DashDriver.server.store().add("gallery_images", Json.obj("album_id", "91", "type", "1",
                    "thumb_path", DashDriver.server.baseUrl() + "/" + name, "file_path", DashDriver.server.baseUrl() + "/" + name));
        }
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        ViewPager pager = home.findViewById(R.id.viewPagerStartScreen);
        assertTrue(AppDriver.idleUntil(() -> pager.getAdapter().getCount() == 2, 10000));

        // With the network gone and the server stopped, the relaunched screen can only show the
        // two slides from what it stored earlier.
        DashDriver.goOffline();
        DashboardActivity again = DashDriver.waitForTiles((DashboardActivity) AppDriver.launch(new Intent(home, DashboardActivity.class)));
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewPagerStartScreen)).getAdapter().getCount());
    }

    /** The student's slide shows, and a tap on its video opens the gallery viewer. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sliderSlideShowsAndATapOpensTheViewer() {
        String url = "https://files.edusuite.example/download/media/sports_day.mp4";
        // The item's paths point away from the stub server, so only the slide itself, not its
        // loaded picture, is awaited.
        DashDriver.server.store().add("gallery_images", Json.obj("album_id", "91", "name", url, "thumb_path", url, "type", "video"));
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        ViewPager pager = home.findViewById(R.id.viewPagerStartScreen);
        assertTrue(AppDriver.idleUntil(() -> pager.getChildCount() == 1, 10000));
        DashDriver.assertNoWordBroken(home, "Communication");
        DashDriver.started();
        // the play mark shows on the slide; a tap there reaches the slide's image beneath it
        DashDriver.assertIconShows(pager.getChildAt(0).findViewById(R.id.imgPlay));
        // The tap goes to the slide image, not the play mark lying over it.
        AppDriver.tap(pager.getChildAt(0).findViewById(R.id.img_pager_item), "the slide");
        assertEquals("com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity", DashDriver.startedClass());
    }

    @Test
    public void adminEditsTheSliderAlbum() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        AppDriver.click(home, R.id.imgSliderEdit);
        Intent edit = DashDriver.started();
        assertEquals("com.dordazo.galleryModule.GalleryListActivity", edit.getComponent().getClassName());
        // The edit screen receives the slider's album id and a true "Check" flag.
        assertEquals("91", edit.getStringExtra("albumId"));
        assertTrue(edit.getBooleanExtra("Check", false));
    }

    @Test
    public void announcementCardShowsTheLatestAndOpensTheList() {
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("School reopens on Monday at 8 am."), 10000));
        // The card also shows a count of one unread announcement.
        assertTrue(AppDriver.visibleTexts(home).contains("1 New"));
        DashDriver.started();
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        assertEquals("com.dordazo.announcement.AnnouncementListActivity", DashDriver.startedClass());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void parentSwitchesToAnotherChild() {
        // The second child copies the student 103 record so it carries every field a child needs,
        // then gets its own ids, name and mobile.
        JsonObject second = DashDriver.server.store().find("users", "institute_user_id", "103").deepCopy();
        second.addProperty("institute_user_id", "105");
        second.addProperty("user_id", "6");
        second.addProperty("name", "Ravi Student");
        second.addProperty("mobile", "9000000005");
        DashDriver.server.store().table("users").add(second);
        // The parent 104 lists the new child, so the selection screen and the switch dialog offer
        // both children.
        DashDriver.server.store().find("users", "institute_user_id", "104").getAsJsonArray("children").add("105");

        DashboardActivity home = DashDriver.signIn("9000000004", "parent123", "Sara Student");
        assertTrue(AppDriver.visibleTexts(home).contains("Sara Student"));
        DashDriver.assertNoWordBroken(home, "Communication");
        // Tapping the user name opens the dialog listing the parent's children.
        AppDriver.click(home, R.id.txtDashboardUserName);
        android.widget.ListView children = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvChildList);
        DashDriver.started();
        // each row's profile icon shows and opens that child's profile
        DashDriver.tapIcon(children.getChildAt(0).findViewById(R.id.ivChildProfile));
        Intent profile = DashDriver.started();
        assertEquals("com.dordazo.userDirectoryModule.activity.UserProfileActivity", profile.getComponent().getClassName());
        assertEquals("Sara Student", profile.getStringExtra("STUDENT_NAME"));
        // Rows are searched by the second child's name, and the click passes the row index as both
        // position and id.
        for (int i = 0; i < children.getChildCount(); i++) {
            if (AppDriver.find(children.getChildAt(i), "Ravi Student") != null) {
                children.performItemClick(children.getChildAt(i), i, i);
            }
        }
        Intent restart = DashDriver.started();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        // Switching restarts the dashboard with IsOfflineDataCalled 1, stores the new child's name
        // and id, and leaves the rights sync date empty.
        assertEquals(1, restart.getIntExtra("IsOfflineDataCalled", 0));
        assertEquals("Ravi Student", SharedPreferenceUtil.getString("userName1", ""));
        assertEquals("105", SharedPreferenceUtil.getString("student_i_id", ""));
        assertEquals("", new com.dordazo.Utils.SharedPreferenceManager().getPrefRightsLastSyncDate());
    }

    @Test
    public void parentOpensTheChildsProfile() {
        DashboardActivity home = DashDriver.signIn("9000000004", "parent123", "Sara Student");
        DashDriver.started();
        AppDriver.click(home, R.id.linearViewProfileContainer);
        Intent profile = DashDriver.started();
        assertEquals("com.dordazo.userDirectoryModule.activity.UserProfileActivity", profile.getComponent().getClassName());
        assertEquals("Sara Student", profile.getStringExtra("STUDENT_NAME"));
        // The profile opens in parent mode, flagged by "1".
        assertEquals("1", profile.getStringExtra("OPEN_AS_A_PARENT"));
    }

    @Test
    public void pocketStudyCardOpensTheLearningApp() {
        DashboardActivity home = DashDriver.signIn("9000000003", "student123", null);
        AppDriver.click(home, R.id.linearPocketStudyContainer);
        // The pocket study card opens its activity directly, so the next activity is taken rather
        // than a queued intent.
        android.app.Activity pocket = AppDriver.next(5000);
        assertTrue(String.valueOf(pocket), pocket instanceof com.dordazo.pocketstudydescription.PocketStudyLearningAppActivity);
        assertTrue(AppDriver.visibleTexts(pocket).contains("Pocket Study App"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void quickNavigationOpensCalendarAndNotifications() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        DashDriver.started();
        DashDriver.assertNoWordBroken(home, "Communication");
        // the Calendar entry's icon shows on the white page
        DashDriver.tapIcon(((android.view.ViewGroup) home.findViewById(R.id.lytDailyCalender)).getChildAt(0));
        assertEquals("com.dordazo.calenderModule.CalendarActivity", DashDriver.startedClass());
        AppDriver.click(home, R.id.lytNotification);
        assertEquals("com.dordazo.classroom.NotificationActivity", DashDriver.startedClass());
    }

    @Test
    public void yearSwitchIsStoredOnlyWhenConfirmed() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        // Sign-in keeps year 11, shown as 2026-2027.
        assertEquals(11, SharedPreferenceUtil.getInt("selected_year_id", 0));
        android.widget.Spinner years = home.findViewById(R.id.spinnerYear);

        years.setSelection(1);
        // The condition is never true, so this simply idles the main looper for about 300 ms
        // before the dialog is pressed.
        AppDriver.idleUntil(() -> false, 300);
        DashDriver.dialogButton(android.content.DialogInterface.BUTTON_NEUTRAL);
        // The neutral button keeps the stored year unchanged.
        assertEquals(11, SharedPreferenceUtil.getInt("selected_year_id", 0));
        assertEquals("2026-2027", SharedPreferenceUtil.getString("selected_year_name", ""));

        // Selecting position 0 first makes the next pick of position 1 a real change, so the
        // spinner's selection handler runs and asks again.
        years.setSelection(0);
        AppDriver.idleUntil(() -> false, 300);
        years.setSelection(1);
        AppDriver.idleUntil(() -> false, 300);
        DashDriver.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // Confirming stores position 1's year, id 10 named 2025-2026.
        assertEquals(10, SharedPreferenceUtil.getInt("selected_year_id", 0));
        assertEquals("2025-2026", SharedPreferenceUtil.getString("selected_year_name", ""));
    }

    @Test
    public void yearPickedAgainAfterCancelAsksAgain() {
        DashboardActivity home = DashDriver.signIn("9000000001", "admin123", null);
        android.widget.Spinner years = home.findViewById(R.id.spinnerYear);
        years.setSelection(1);
        tapInShownDialog(home.getString(R.string.CANCEL));
        // the spinner shows the kept year again, so picking the other one once more asks again
        assertEquals("2026-2027", years.getSelectedItem());
        years.setSelection(1);
        tapInShownDialog(home.getString(R.string.OK));
        assertEquals(10, SharedPreferenceUtil.getInt("selected_year_id", 0));
    }

    /** Taps the text in whichever shown dialog holds it (a progress dialog may have come up after it). */
    private static void tapInShownDialog(String text) {
        // A one-element array lets the lambda hand the found view out, since captured locals must
        // stay effectively final.
        android.view.View[] found = new android.view.View[1];
        AppDriver.idleUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs are skipped; when several shown dialogs hold the text, the
                // last one checked wins.
                if (d.isShowing() && AppDriver.find(d.getWindow().getDecorView(), text) != null) found[0] = AppDriver.find(d.getWindow().getDecorView(), text);
            }
            return found[0] != null;
        }, 3000);
        // Reached when three seconds pass with no shown dialog holding the text.
        if (found[0] == null) throw new AssertionError("no shown dialog with \"" + text + "\"");
        AppDriver.tap(found[0], text);
    }
}
