package com.dordazo.Utils;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.dordazo.R;

import java.util.Collections;

/**
 * The app's launcher shortcut: it opens the app's start screen, labelled for the signed-in or the
 * signed-out state. Logout removes the old one and creates the signed-out one.
 */
public class ShortCutManagerUtils {

    private static final String SHORTCUT_ID = "open_app";

    public void createShortcut(Activity activity, boolean isLoggedIn) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) return;
        intent.setAction(Intent.ACTION_MAIN);
        String label = activity.getString(isLoggedIn ? R.string.shortcut_dashboard_utils : R.string.shortcut_login_utils);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, SHORTCUT_ID)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.addDynamicShortcuts(activity, Collections.singletonList(shortcut));
    }

    public void removeShortcuts(Activity activity) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(activity);
    }
}
