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
