/*
 * Turns a broadcast about a test into one status-bar notification. onReceive reads the test and
 * class extras, stores them through SharedPreferenceUtil, then picks a target activity and message
 * by the "type" extra: 0 opens FragmentHelperActivity with an identifier chosen by "is_admin", and
 * 1 opens ClassRoomDetaiilActivity for the class. On Android O and above it registers the channel
 * before building the notification. The notification is posted under a fixed id.
 */
package com.dordazo.testAndPaperModule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.classroom.Test.FragmentHelperActivity;

public class TestAndPaperBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Missing string extras come back as null, and a missing "type" falls back to 0, which
        // takes the test-result branch.
        String testId = intent.getStringExtra("test_id");
        String testName = intent.getStringExtra("test_name");
        String end_time = intent.getStringExtra("end_time");
        String classId = intent.getStringExtra("class_id");
        String className = intent.getStringExtra("class_name");
        int type = intent.getIntExtra("type", 0);
        String userId = intent.getStringExtra("user_id");

        // Each value is put under a fixed key, with the end time stored as "test_end_time" rather
        // than the extra's own name. save is called only after all six puts.
        SharedPreferenceUtil.putValue("test_id", testId);
        SharedPreferenceUtil.putValue("test_name", testName);
        SharedPreferenceUtil.putValue("user_id", userId);
        SharedPreferenceUtil.putValue("test_end_time", end_time);
        SharedPreferenceUtil.putValue("class_id", classId);
        SharedPreferenceUtil.putValue("class_name", className);
        SharedPreferenceUtil.save();

        String message = "";
        Intent notificationIntent = null;
        if (type == 0) {
            notificationIntent = new Intent(context, FragmentHelperActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Admins get identifier 0 and everyone else gets 1, so an intent with "is_admin" true
            // yields identifier 0.
            boolean isAdmin = intent.getBooleanExtra("is_admin", false);
            if (isAdmin) {
                notificationIntent.putExtra("identifier", 0);
            } else {
                notificationIntent.putExtra("identifier", 1);
            }
            // The check is case sensitive for only two spellings. For example, "Math Test" uses
            // the second result text, while "TEST 1" and "Quiz" use the other text, which also
            // puts a space after the opening quote.
            if (testName.contains("test") || testName.contains("Test")) {
                message = context.getString(R.string.testResultNotificationText) + " \"" + testName + "\" " + context.getString(R.string.testResultNotificationText2);
            } else {
                message = context.getString(R.string.testResultNotificationText) + " \" " + testName + "\" " + context.getString(R.string.teastResultNotificationText1);
            }
        } else if (type == 1) {
            notificationIntent = new Intent(context, ClassRoomDetaiilActivity.class);
            notificationIntent.putExtra("class_name", "");
            notificationIntent.putExtra("flag", true);
            notificationIntent.putExtra("class_id", classId);
            if (testName.contains("test") || testName.contains("Test")) {
                message = context.getString(R.string.testNotificationGetReady) + " " + testName + " " + context.getString(R.string.testNotificationGetReady10Minutes1);
            } else {
                message = context.getString(R.string.testNotificationGetReady) + " " + testName + context.getString(R.string.testNotificationGetReady10Minutes);
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later broadcast for the same target
        // activity replaces the extras of the earlier pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String NOTIFICATION_CHANNEL_ID = "my_class_campus";

        // On O and above a notification needs an existing channel. Creating one again with the
        // same id is allowed, so this runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern is 0 ms delay, 1000 ms vibrate, 500 ms pause, then 1000 ms vibrate.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(className)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(testName)
                .setContentText(message);

        Notification notificationCompat = notification.build();
        // The defaults and auto-cancel bits are OR-ed into the built Notification, so bits the
        // builder already set are kept.
        notificationCompat.defaults |= Notification.DEFAULT_VIBRATE;
        notificationCompat.defaults |= Notification.DEFAULT_SOUND;
        notificationCompat.defaults |= Notification.DEFAULT_LIGHTS;
        notificationCompat.flags |= Notification.FLAG_AUTO_CANCEL;

        // Because the id is always 0, each new notification from this receiver replaces the one
        // shown before.
        mNotificationManager.notify(0, notificationCompat);
    }
}
