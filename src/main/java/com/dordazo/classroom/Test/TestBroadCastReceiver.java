/*
 * Turns a scheduled alarm into a notification for a class test. onReceive first stores the test's
 * and class's details in the shared preferences. It then picks the screen to open and the message
 * by type, wraps that screen in a PendingIntent and posts the notification on a high-importance
 * channel. The notification id is always 0, so a newer alert replaces the one already shown.
 */
package com.dordazo.classroom.Test;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dordazo.R;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.mpt.storage.SharedPreferenceUtil;

/**
 * Alarm receiver of the class tests. The extras name the test and its class; type 0 says that the
 * result is ready and opens the result hub (identifier 0 for the test's admin, else 1), type 1
 * says that the test starts soon and opens the class on its test tab.
 */
public class TestBroadCastReceiver extends BroadcastReceiver {

    /**
     * Channel id shared by every alert posted here.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "my_class_campus";

    @Override
    public void onReceive(Context context, Intent intent) {
        String testName = intent.getStringExtra("test_name");
        String classId = intent.getStringExtra("class_id");
        String className = intent.getStringExtra("class_name");
        // An absent type counts as 0, the result notice.
        int type = intent.getIntExtra("type", 0);

        // The opened screens read the current test from the preferences.
        SharedPreferenceUtil.putValue("test_id", intent.getStringExtra("test_id"));
        SharedPreferenceUtil.putValue("test_name", testName);
        SharedPreferenceUtil.putValue("user_id", intent.getStringExtra("user_id"));
        SharedPreferenceUtil.putValue("test_end_time", intent.getStringExtra("end_time"));
        SharedPreferenceUtil.putValue("class_id", classId);
        SharedPreferenceUtil.putValue("class_name", className);
        // These values are saved at alarm time. A later alarm overwrites them, and the opened
        // screens read whatever was stored last.
        SharedPreferenceUtil.save();

        Intent target;
        String message;
        if (type == 0) {
            // SINGLE_TOP with CLEAR_TOP brings a hub already in the task forward, clearing the
            // screens above it, instead of starting a second one.
            target = new Intent(context, OldFragmentHelperActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("identifier", intent.getBooleanExtra("is_admin", false) ? 0 : 1);
            // The test name sits in quotes between the two resource strings, as text1 "Algebra"
            // text2.
            message = context.getString(R.string.testResultNotificationText) + " \"" + testName + "\" "
                    + context.getString(R.string.testResultNotificationText2);
        } else {
            // A null class name is sent as an empty string, so the class screen always gets a
            // string extra.
            target = new Intent(context, ClassRoomDetaiilActivity.class)
                    .putExtra("class_name", className != null ? className : "")
                    .putExtra("flag", true)
                    .putExtra("class_id", classId);
            message = context.getString(R.string.testNotificationGetReady) + " " + testName + " "
                    + context.getString(R.string.testNotificationGetReady10Minutes1);
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and newer.
        // FLAG_UPDATE_CURRENT puts this intent's extras into a matching pending intent that
        // already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, target,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0. Older versions ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(testName)
                .setContentText(message);
        // The fixed id 0 means only the latest test notice stays visible. Auto-cancel removes it
        // once it is tapped.
        manager.notify(0, notification.build());
    }
}
