package com.dordazo.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Driver steps the push tests share, beside host.AppDriver: the system's side of services. */
final class PushDriver {
    private PushDriver() {
    }

    /** The next service that the app started of this class (others are skipped); null when none. */
    static Intent nextStartedService(Class<? extends Service> cls) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The notification that the last push posted, or null when none is shown. */
    static Notification lastNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> all = shadowOf(nm).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The screen that tapping the notification opens. */
    static Intent tapTarget(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** Runs an IntentService on the intent, as the system's worker thread would. */
    static <T extends IntentService> T runIntentService(Class<T> cls, Intent intent) {
        return Robolectric.buildIntentService(cls, intent).create().handleIntent().get();
    }
}
