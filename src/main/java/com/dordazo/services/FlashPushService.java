/*
 * Shows a high-priority flash message as a foreground notification, plays a tone and opens
 * PushMessageScreen. Each start command names its action: START builds the notification from the
 * intent's Flash_Data JSON, posts it, makes the service foreground and fires the screen's
 * PendingIntent at once. DISMISS and READ_MESSAGE cancel that notification, stop the tone, leave
 * the foreground and stop the service, READ_MESSAGE first opening PushMessageScreen with the
 * intent's extras. The notification's Dismiss and Read Message buttons broadcast to
 * NotificationReceiver rather than calling the service directly, and clients bound in the same
 * process reach the instance through LocalBinder.
 */
package com.dordazo.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dordazo.R;
import com.dordazo.Utils.NotificationHelper;
import com.dordazo.activity.PushMessageScreen;
import com.dordazo.webserviceConstant.MyApplication;

import org.json.JSONObject;

public class FlashPushService extends Service {

    /**
     * Intent actions handled by onStartCommand; any other action does nothing.
     */
    public static final String START = "start";
    public static final String DISMISS = "dismiss";
    public static final String READ_MESSAGE = "read_message";
    /**
     * Its current value is put into the screen intent as FlashNotificationId.
     */
    public static int notify_id;
    /**
     * One id for both the posted and the foreground notification, so each flash replaces the
     * previous one.
     */
    private static final int NOTIF_ID = 102;
    private static final String CHANNEL_ID = "com.dordazo.services.FlashPushService.CHANNEL_ID";
    private static final String CHANNEL_NAME = "Flash Message";

    /**
     * Set true once a notification is posted; bound clients read or change it through the
     * accessors below.
     */
    private boolean isRunningService = false;
    private Bundle dataBundle = null;
    private String dataExtras = "";
    private String notificationType = "";
    private NotificationHelper mNotificationHelper;

    private Notification notification;
    private NotificationManager notificationManager;

    private NotificationCompat.Builder builder;
    private MediaPlayer mediaPlayer;


    /**
     * Returns the running instance itself, so it works only for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public FlashPushService getService() {
            return FlashPushService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind; each one returns this same service.
        return new LocalBinder();
    }

    public boolean isRunningService() {
        return isRunningService;
    }

    public void setIsRunningService(boolean isRunningService) {
        this.isRunningService = isRunningService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationHelper = new NotificationHelper(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as on a sticky restart, and a missing action both fall through to the
        // default return.
        if (intent != null) {
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                return super.onStartCommand(intent, flags, startId);
            }

            switch (action) {
                case START:
                    launchScreen(intent);
                    break;
                case DISMISS: {
                    // notificationManager is set only in launchScreen, so a DISMISS before any
                    // START skips the cancel.
                    if (notificationManager != null)
                        notificationManager.cancel(NOTIF_ID);
                    stopMediaPlayer();
                    // stopForeground(true) also removes the foreground notification.
                    stopForeground(true);
                    stopSelf();
                    break;
                }
                case READ_MESSAGE:
                    if (notificationManager != null)
                        notificationManager.cancel(NOTIF_ID);
                    Intent intentMessage = new Intent(MyApplication.getAppContext(), PushMessageScreen.class);
                    // NEW_TASK is required to start an activity from a non-activity context;
                    // SINGLE_TOP with CLEAR_TOP brings an existing PushMessageScreen forward
                    // instead of stacking a new one.
                    intentMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intentMessage.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The extras, including Flash_Data, are passed on unchanged.
                    intentMessage.putExtras(intent.getExtras());
                    MyApplication.getAppContext().startActivity(intentMessage);
                    stopMediaPlayer();
                    stopForeground(true);
                    stopSelf();
                    break;
                default:
                    break;
            }
        }
        // Returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    private void launchScreen(Intent intent) {


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26, where a notification without a valid channel is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, CHANNEL_NAME);
        }

        Intent contactIntent = new Intent(getApplicationContext(), PushMessageScreen.class);
        contactIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        contactIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        contactIntent.putExtras(intent.getExtras());
        contactIntent.putExtra("FlashNotificationId", notify_id);
        // Request code 102 with FLAG_UPDATE_CURRENT: a later flash reuses this PendingIntent with
        // the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), NOTIF_ID, contactIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Log.e("@@@", "launchScreen: " + notify_id);
        String msg = "";
        String title = "";
        String notificationtype;
        // Any failure, such as missing or non-JSON Flash_Data or a missing key, leaves title and
        // msg empty, and the notification is still shown.
        try {
            Bundle data = intent.getExtras();
            notificationtype = data.getString("notification_type");
            String flash_data = data.getString("Flash_Data");
            JSONObject flashJson = new JSONObject(flash_data);
            title = flashJson.getString("title");
            msg = flashJson.getString("message");
        } catch (Exception e) {

            Log.e("@@@", "launchScreen: " + e.getMessage());
        }
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setWhen(System.currentTimeMillis());
        // Html.fromHtml renders markup in the text, e.g. "<b>Exam</b>" shows Exam in bold.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Priority and sound set on the builder apply below API 26; from API 26 the channel's
        // IMPORTANCE_HIGH governs.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_MESSAGE);
        Spanned answer = Html.fromHtml(msg);
        builder.setContentText(answer);
        builder.setContentIntent(pendingIntent);
        builder.setSound(notificationSound);
        builder.setAutoCancel(true);

        Intent dismissIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
        dismissIntent.setAction("notification_dismiss");
        dismissIntent.putExtra("FlashNotificationId", NOTIF_ID);
        // The two buttons use different request codes (222 and 242) and actions, so their
        // PendingIntents stay separate; both carry FlashNotificationId 102 rather than notify_id.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 222, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.close, "Dismiss", dismissPendingIntent);

        Intent msgIntent = new Intent(getApplicationContext(), NotificationReceiver.class);
        // Read Message carries the intent's extras as well, unlike Dismiss.
        msgIntent.putExtras(intent.getExtras());
        msgIntent.putExtra("FlashNotificationId", NOTIF_ID);
        msgIntent.setAction("notification_read_message");
        PendingIntent msgPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 242, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_book, "Read Message", msgPendingIntent);

        notification = builder.build();

        // Posting and startForeground use the same id and object, so one notification is shown and
        // it stays while the service is foreground.
        notificationManager.notify(NOTIF_ID, notification);
        startForeground(NOTIF_ID, notification);
        isRunningService = true;
        playReminder();

        try {
            PendingIntent pi = pendingIntent;
            // Sends the content intent immediately, so PushMessageScreen opens without the user
            // tapping the notification.
            pi.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(26)
    private String createNotificationChannel(String channelId, String channelName) {
        // Only creates the channel when absent; once a channel exists its importance can no longer
        // be raised by the app.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(true);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        } else {
            Log.i("TAG", "Channel already exists: " + channelId);
        }
        return channelId;
    }

    private void playReminder() {
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A tone still playing from an earlier flash is stopped and released first, so tones don't
        // overlap.
        stopMediaPlayer();
        // MediaPlayer.create returns a player already prepared from the raw resource, so start can
        // follow directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.sms_tone);
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player if the service is destroyed while the tone plays.
        stopMediaPlayer();
    }

    private void stopMediaPlayer() {
        try {
            // A tone that already finished is not playing, so it is only released, not stopped.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the reference makes later calls no-ops, since DISMISS, READ_MESSAGE,
                // playReminder and onDestroy can each reach here.
                mediaPlayer = null;
            }
        } catch (Exception e) {
            // MediaPlayer state errors are only printed, so stopping the service goes on.
            e.printStackTrace();
        }
    }
}
