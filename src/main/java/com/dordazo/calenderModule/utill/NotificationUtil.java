/*
 * Builds and posts local system notifications for calendar reminders and for holiday or event
 * days, each with a tap action that opens the matching screen. createNotification reads a reminder
 * JSON object, applies the user's preferences for lights, ongoing mode and vibration, and posts
 * under the reminder's schedule id. createNotificationHoliday picks a message from the holiday
 * flag and passes everything to showSmallNotification, which adds styles, registers the shared
 * channel on Android O and later, and posts. getTimeMilliSec turns a "yyyy-MM-dd HH:mm:ss" string
 * into epoch milliseconds and falls back to 0.
 */
package com.dordazo.calenderModule.utill;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class NotificationUtil {

    /**
     * Channel id shared by the holiday builder and the channel registered in
     * showSmallNotification; the two must match for the holiday notification to show on Android O
     * and later.
     */
    private static String NOTIFICATION_CHANNEL_ID = "my_class_campus";

    public static void createNotification(Context context, JSONObject objReminders) {

        Intent notificationIntent = new Intent(context, EventDetails.class);
        notificationIntent.putExtra("eventId", objReminders.optString("schedule_id"));
        notificationIntent.putExtra("compare", objReminders.optInt("schedule_type"));
        // Using schedule_id as the request code gives each reminder its own PendingIntent, so
        // FLAG_UPDATE_CURRENT cannot overwrite another schedule's extras; a non-numeric id makes
        // optInt return 0, and all such reminders then share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, objReminders.optInt("schedule_id"), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        String type;
        // Maps schedule_type to the word in the title: 21 gives "Target ", 1 gives "Event " and any
        // other value gives "Note ". For type 1 and title "Exam" the title reads "Reminder of
        // Event Exam".
        if (objReminders.optInt("schedule_type") == 21) {
            type = "Target ";
        } else if (objReminders.optInt("schedule_type") == 1) {
            type = "Event ";
        } else {
            type = "Note ";

        }

        // Points at a raw resource named notification that is bundled in the app's own package.
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");

        // Auto-cancel removes the notification once it is tapped, and the ticker and the body both
        // show display_message.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Reminder of " + type + objReminders.optString("title"))
                .setContentText(objReminders.optString("display_message"))
                .setTicker(objReminders.optString("display_message"))
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // Reads the NotificationSound preference and falls back to the system default notification
        // URI; only its length is checked below, and when it is non-empty the bundled sound is set
        // again.
        String ringtone = PreferenceManager.getDefaultSharedPreferences(context).getString("NotificationSound",
                android.provider.Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        SharedPreferences mGlobalSettingsPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (ringtone.length() != 0)
            builder.setSound(alarmSound);

        // The LED preference is on by default and gives a blue light that is on for 700 ms and off
        // for 1500 ms.
        if (mGlobalSettingsPreferences.getBoolean("checkBoxLED", true))
            builder.setLights(Color.BLUE, 700, 1500);

        if (mGlobalSettingsPreferences.getBoolean("checkBoxOngoing", false))
            builder.setOngoing(true);

        // The vibrate preference is on by default; the pattern waits 0 ms, vibrates for 300 ms and
        // then pauses for 0 ms.
        if (mGlobalSettingsPreferences.getBoolean("checkBoxVibrate", true))
            builder.setVibrate(new long[]{0, 300, 0});

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because schedule_id is also the notification id, a repeat reminder for the same schedule
        // replaces the earlier notification instead of stacking.
        notificationManager.notify(objReminders.optInt("schedule_id"), builder.build());
    }

    public static void createNotificationHoliday(Context mContext, JSONObject jsonObject) {

        Intent notificationIntent = new Intent(mContext, HolidayCalenderActivity.class);
        // Integer.valueOf throws NumberFormatException when holiday_id is not an integer string,
        // so callers must supply a numeric id.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, Integer.valueOf(jsonObject.optString("holiday_id")), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String message = "";

        // A flag of "1", compared case-insensitively, selects the holiday text; any other value,
        // including a missing key, selects the event text.
        if (jsonObject.optString("is_event_holiday").equalsIgnoreCase("1")) {
            message = mContext.getResources().getString(R.string.today_is_holiday);
        } else {
            message = mContext.getResources().getString(R.string.today_is_event);
        }


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);

        //Setting sound for notification
        Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/" + "notification");

        // The chosen message is passed as the title argument and the holiday's title as the
        // message, so the JSON title becomes the body text. The timestamp argument is not a date,
        // so the notification time becomes 0.
        showSmallNotification(mContext,
                mBuilder,
                R.mipmap.ic_launcher
                , CommonUtils.getBitmap(mContext, R.drawable.ic_academic_planner),
                message,
                jsonObject.optString("title"),
                "",
                pendingIntent,
                alarmSound);
    }

    private static void showSmallNotification(Context mContext, NotificationCompat.Builder mBuilder, int icon, Bitmap productImage, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);

        Notification notification;
        // setWhen and setSmallIcon are each called twice, and the later call wins in both cases.
        mBuilder.setSmallIcon(icon).setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(title).setContentIntent(resultPendingIntent).setSound(alarmSound).setStyle(inboxStyle).setWhen(getTimeMilliSec(timeStamp)).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(productImage).setContentText(message);

        // Building BigTextStyle with the builder attaches it as the builder's style, so it takes
        // the place of the InboxStyle set above and the expanded view shows the whole message.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(mBuilder);
        notification = bigTextStyle.bigText(message).build();

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward; registering the same id on every call makes
        // sure the channel exists before notify runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            notificationChannel.setDescription(mContext.getResources().getString(R.string.app_name) + " Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Casting the current time to int gives a new id for each post, so holiday notifications
        // stack rather than replace one another.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Any parse failure, including a null input, ends here and returns 0, which is then used
        // as the notification time.
        return 0;
    }


}
