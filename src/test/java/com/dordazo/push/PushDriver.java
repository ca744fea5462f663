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

    /** The notifications shown now. */
    static java.util.List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        return new java.util.ArrayList<>(shadowOf(nm).getAllNotifications());
    }

    /** The screen that tapping the notification opens. */
    static Intent tapTarget(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /**
     * Runs an IntentService on the intent as the system does: onHandleIntent on the service's worker
     * thread, and the service destroyed once it has stopped itself.
     */
    static <T extends IntentService> T runIntentService(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ServiceController<T> service = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        if (!host.AppDriver.idleUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 10000)) {
            // A worker left waiting (for the main thread's Realm write) would take it later and hang the next test.
            ((android.os.Looper) org.robolectric.util.ReflectionHelpers.getField(service.get(), "mServiceLooper")).getThread().interrupt();
            throw new AssertionError(cls.getSimpleName() + " did not finish handling its intent");
        }
        return service.destroy().get();
    }

    /** Whether the notification of the id shows: Android cancels those of a channel the app deletes, which Robolectric keeps listed. */
    static boolean shows(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        return n != null && !shadowOf(nm).isChannelDeleted(n.getChannelId());
    }

    /**
     * The intent of the department list's download button (DepartmentListAdapter) for a department
     * of the signed-in user's institute, reporting to the receiver.
     */
    static Intent departmentDownload(int departmentId, android.os.ResultReceiver receiver) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dordazo.services.DepartmentDownloadService.class);
        intent.putExtra("i_id", com.dordazo.Utils.CommonUtils.GetData.getInstituteId());
        intent.putExtra("user_id", com.dordazo.Utils.CommonUtils.GetData.getUserId());
        intent.putExtra("year_id", com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0));
        intent.putExtra("position", 0);
        intent.putExtra("receiver", receiver);
        intent.putExtra("departmentName", "");
        intent.putExtra("department_id", departmentId);
        return intent;
    }

    /** The texts shown in the dialog that is open. */
    static java.util.List<String> dialogTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> out = new java.util.ArrayList<>();
        if (d != null && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && v.isShown()) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
