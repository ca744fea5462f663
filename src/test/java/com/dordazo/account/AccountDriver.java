package com.dordazo.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mpt.storage.SharedPreferenceUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the account screens' tests. */
final class AccountDriver {

    static StubServer server;

    private AccountDriver() {
    }

    /** A fresh server and no stored session; then the user signs in and reaches the dashboard. */
    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity home = StartApp.signIn(mobile, password);
        // As a user does, the home is let settle (its replies in, its year picker's first choice made) before the next tap.
        AppDriver.awaitReplies(10000);
        AppDriver.idleUntil(() -> false, 500);
        return home;
    }

    /**
     * Opens a drawer item's target from the dashboard the way DrawerActivity's click handler does
     * (startActivity of the target), and returns the launched screen.
     */
    static <T extends Activity> T openFromDrawer(Activity home, Class<T> target) {
        home.startActivity(new Intent(home, target));
        return AppDriver.followTo(target, 10000);
    }

    /** The dialog shown last, once it is showing; a loading dialog of another screen's reply is passed over. */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof android.app.ProgressDialog)) return shown.get(i);
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean waitFor(java.util.function.BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static String pref(String key) {
        return SharedPreferenceUtil.getString(key, "");
    }

    /** Clicks the first clickable view that holds a text view with exactly this text. */
    static boolean clickText(View root, String text) {
        View v = AppDriver.find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) return false;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

}
