package com.dordazo.chat;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.authenticationModule.ChildrenSelectionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the chat and live tracking tests. */
final class ChatDriver {

    static StubServer server;

    private ChatDriver() {
    }

    /** A fresh server, local store and chat database; then the user (a parent: for Sara) signs in to the dashboard. */
    static Activity signIn(String mobile, String password) {
        return signInAt(mobile, password, null);
    }

    /** As signIn; a member of several institutes picks the named one on the login. */
    static Activity signInAt(String mobile, String password, String institute) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        try {
            // The chat database is a process-wide singleton: each test's app gets its own.
            java.lang.reflect.Field f = ChatDatabase.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity signedIn = institute == null ? StartApp.signIn(mobile, password) : StartApp.signInAt(mobile, password, institute);
        if (signedIn instanceof ChildrenSelectionActivity) {
            AppDriver.tapText(signedIn, "Sara Student");
            AppDriver.click(signedIn, R.id.btnContinue);
            signedIn = AppDriver.followTo(DashboardActivity.class, 10000);
        }
        Activity home = signedIn;
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Modules"), 10000);
        return home;
    }

    /**
     * A packet as the chat server sends it over the socket, handled by the app's socket code (the
     * test needs no socket connection).
     */
    static void socketSends(String packet) throws Exception {
        SocketIOManager.getInstance(RuntimeEnvironment.getApplication()).doChatDataResponseOperation(new JSONObject(packet));
        AppDriver.idleUntil(() -> true, 0);
    }

    static boolean waitFor(java.util.function.BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }
}
