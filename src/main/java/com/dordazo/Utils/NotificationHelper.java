/*
 * Builds and posts notifications on one channel whose ID is the package name plus a fixed suffix.
 * The constructor registers that channel on Android O and later. Each builder method returns a
 * configured NotificationCompat.Builder that the caller may adjust and then pass to notify, which
 * builds and posts it through a NotificationManager fetched once and cached. getNotification shows
 * an ongoing progress bar, and the three getNotificationHTML overloads show expandable text, text
 * with up to two actions, or a large picture. cancelNotification removes a posted notification by
 * ID, and playNotificationSound plays a separate raw sound directly.
 */
package com.dordazo.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dordazo.R;

public class NotificationHelper extends ContextWrapper {
    /**
     * Instance field initializers run after super(mContext) has attached the base context, so
     * getPackageName() already works here. The registered channel and every builder share this ID.
     */
    private final String CHANNEL_ID = getPackageName() + ".Utils.NotificationId";
    private static final String CHANNEL_NAME = "FlashCard Upload";
    private NotificationManager manager;

    public NotificationHelper(Context mContext) {
        super(mContext);
        // Channels exist only from Android O, so earlier versions skip registration entirely.
        // Every new helper registers the same ID again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setLightColor(Color.GREEN);
            chan.enableLights(true);
            // This second setLightColor replaces the green set above, so the channel light is red.
            chan.setLightColor(Color.RED);
            chan.enableVibration(true);
            // Android reads the pattern as alternating wait and vibrate durations in milliseconds,
            // starting with a wait.
            chan.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(chan);
        }
    }

    /**
     * Progress is a percentage on a 0 to 100 bar: 40 shows the bar 40 percent full, while exactly
     * 100 removes the bar and leaves only the title and body. Because of setOnlyAlertOnce,
     * repeated posts under the same ID alert only the first time.
     */
    public NotificationCompat.Builder getNotification(String title, String body, int progress) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        mBuilder.setSmallIcon(getSmallIcon());
        mBuilder.setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
        mBuilder.setContentTitle(title)
                .setContentText(body)
                .setOngoing(true) //set it as ongoing notification so user will not deleted this type of notification
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setVibrate(new long[]{0});
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        //Now we update the notification percentage using setProgress method of builder!
        mBuilder.setProgress(100, progress, false);
        if (progress == 100) {
            mBuilder.setProgress(0, 0, false);
            mBuilder.setContentText(body);
        }

        return mBuilder;
    }

    /**
     * The collapsed view shows body, and the expanded view shows bodyTextFull through
     * BigTextStyle. Tapping fires resultPendingIntent, and auto-cancel then dismisses the
     * notification. The sound URI points at the raw resource notification_when in this package.
     */
    public NotificationCompat.Builder getNotificationHTML(CharSequence title, CharSequence body, CharSequence bodyTextFull, PendingIntent resultPendingIntent) {

        Uri soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/notification_when");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        mBuilder.setSmallIcon(getSmallIcon());
        mBuilder.setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
        mBuilder.setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bodyTextFull))
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setVibrate(new long[]{0});
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        return mBuilder;
    }

    /**
     * Builds the same notification as the four-argument overload, plus up to two action buttons
     * added in argument order. A null action is skipped, so passing null for both gives the plain
     * text variant.
     */
    public NotificationCompat.Builder getNotificationHTML(CharSequence title, CharSequence body, CharSequence bodyTextFull, PendingIntent resultPendingIntent, NotificationCompat.Action action1, NotificationCompat.Action action2) {

        Uri soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/notification_when");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        mBuilder.setSmallIcon(getSmallIcon());
        mBuilder.setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
        mBuilder.setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bodyTextFull))
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setVibrate(new long[]{0});
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        if (action1 != null) {
            mBuilder.addAction(action1);
        }

        if (action2 != null) {
            mBuilder.addAction(action2);
        }

        return mBuilder;
    }

    /**
     * In this picture variant, the expanded view shows imagebitmap with title repeated as the
     * expanded title. The bitmap comes before the PendingIntent in the argument list, unlike the
     * other overloads.
     */
    public NotificationCompat.Builder getNotificationHTML(CharSequence title, CharSequence body, CharSequence bodyTextFull, Bitmap imagebitmap, PendingIntent resultPendingIntent) {

        Uri soundUri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/notification_when");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        mBuilder.setSmallIcon(getSmallIcon());
        mBuilder.setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
        mBuilder.setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(imagebitmap).setBigContentTitle(title))
                .setContentIntent(resultPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setVibrate(new long[]{0});
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        return mBuilder;
    }

    /**
     * The Builder becomes a Notification only here, so edits made to a builder after posting take
     * effect only on the next notify. Posting again with the same id replaces the earlier
     * notification.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * The manager is fetched lazily on first use, which on O and later is during the constructor.
     * The field has no initializer, so the value stored during construction is kept.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void cancelNotification(int notificationId) {
        getManager().cancel(notificationId);
    }

    /**
     * Plays raw/notification through a Ringtone, independent of any channel. Any exception is
     * printed and swallowed, so callers never see one from here.
     */
    public void playNotificationSound() {
        try {
            Uri sound = Uri.parse("android.resource://" +
                    getApplicationContext().getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), sound);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every builder in this class uses the launcher mipmap as its small icon.
     */
    private int getSmallIcon() {
        return R.mipmap.ic_launcher;
    }
}
