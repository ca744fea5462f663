package com.dordazo.binding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.common.NavDrawerItem;

import org.robolectric.shadows.ShadowActivity;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the data binding screens' tests. */
final class BindingDriver {

    static StubServer server;

    private BindingDriver() {
    }

    static StubServer freshServer() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        return server;
    }

    /** Signs in and waits for the dashboard's tiles. */
    static DashboardActivity signIn(String mobile, String password) {
        DashboardActivity home = (DashboardActivity) StartApp.signIn(mobile, password);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Modules"), 10000);
        return home;
    }

    /** Opens the side drawer and taps an entry by its title. */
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

    /** Hands what the started screen finished with back to the screen that started it. */
    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), s.getResultCode(), s.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
