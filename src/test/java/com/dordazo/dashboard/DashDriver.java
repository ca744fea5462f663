package com.dordazo.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.common.NavDrawerItem;
import com.dordazo.fragment.StandardDashboardFragment;

import org.robolectric.RuntimeEnvironment;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the dashboard's tests. */
final class DashDriver {

    static StubServer server;

    private DashDriver() {
    }

    /** A fresh server and local store. */
    static StubServer freshServer() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        return server;
    }

    /** Signs in from the launcher (a parent picks the child) and waits for the dashboard's tiles. */
    static DashboardActivity signIn(String mobile, String password, String child) {
        Activity a = StartApp.signIn(mobile, password);
        if (a instanceof ChildrenSelectionActivity) {
            AppDriver.tapText(a, child);
            AppDriver.click(a, R.id.btnContinue);
            a = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        return waitForTiles((DashboardActivity) a);
    }

    static DashboardActivity waitForTiles(DashboardActivity home) {
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Modules"), 10000);
        return home;
    }

    /** Presses a button of the dialog shown last. */
    static void dialogButton(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device loses its network. */
    static void goOffline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop();
    }

    static StandardDashboardFragment fragment(DashboardActivity home) {
        return (StandardDashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The intent of the screen the app started last (launched by nobody). */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() {
        Intent i = started();
        return i == null || i.getComponent() == null ? String.valueOf(i) : i.getComponent().getClassName();
    }

    /**
     * The icon lies on the window and can be seen: drawn (needs the NATIVE graphics mode), its middle
     * differs in colour from what lies just beside it.
     */
    static void assertIconShows(View icon) {
        int[] inAndBeside = iconColours(icon);
        org.junit.Assert.assertNotEquals(icon + " has the colour of what lies beside it",
                Integer.toHexString(inAndBeside[1]), Integer.toHexString(inAndBeside[0]));
    }

    /** The colour drawn at the middle of a shown icon, and just beside it (needs the NATIVE graphics mode). */
    static int[] iconColours(View icon) {
        org.junit.Assert.assertTrue(icon + " is not on the window", AppDriver.onWindow(icon));
        View root = icon.getRootView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        android.graphics.Rect r = new android.graphics.Rect();
        icon.getGlobalVisibleRect(r);
        int beside = r.left >= 2 ? r.left - 2 : r.right + 1;
        return new int[]{shot.getPixel(r.centerX(), r.centerY()), shot.getPixel(beside, r.centerY())};
    }

    /** The shown label's lines end between its words: none is broken over two lines (needs the NATIVE graphics mode). */
    static void assertNoWordBroken(Activity a, String label) {
        android.text.Layout layout = ((TextView) AppDriver.find(a.getWindow().getDecorView(), label)).getLayout();
        for (int i = 0; i < layout.getLineCount() - 1; i++) {
            org.junit.Assert.assertEquals(label + " breaks mid-word", ' ', label.charAt(layout.getLineEnd(i) - 1));
        }
    }

    /** Taps a shown icon: the icon, or the nearest container that handles the tap. */
    static void tapIcon(View icon) {
        assertIconShows(icon);
        AppDriver.tap(icon, String.valueOf(icon.getContentDescription()));
    }

    /** True once the side drawer lies open, the frames of its slide drawn as time goes by. */
    static boolean drawerOpens(DashboardActivity home) {
        View root = home.getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60 && !home.mDrawerLayout.isDrawerOpen(android.view.Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(frame));
        }
        return home.mDrawerLayout.isDrawerOpen(android.view.Gravity.START);
    }

    /** Opens the side drawer and taps an entry by its title, as the drawer list's item click does. */
    static void tapDrawer(Activity a, String title) {
        AppDriver.click(a, R.id.imgDashboardMenu);
        ListView list = a.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(((NavDrawerItem) list.getItemAtPosition(i)).getTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

}
