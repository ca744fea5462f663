/*
 * Runs as a started service whose behaviour depends on the action of each incoming intent. The
 * start action posts a high-importance notification with a custom sound under the fixed id 520.
 * The previous, play and next actions only log and show a toast. The stop action leaves the
 * foreground state and stops the service. Every path returns START_STICKY, so the system may
 * recreate the service after killing it.
 */
package com.dordazo.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dordazo.R;
import com.dordazo.Utils.Logger;

import java.io.File;

public class ForegroundService extends Service {

    public static boolean IS_SERVICE_RUNNING = false;
    private static String NOTIFICATION_CHANNEL_ID = "NOTIABC";
    static int i = 0;
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private static final String LOG_TAG = "ForegroundService";

    /**
     * Returning null means clients cannot bind; the service is driven only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky restart delivers a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        // Each branch compares the action string already checked for null above; an action that
        // matches no branch is ignored and still returns START_STICKY.
        if (intent.getAction().equals(Constants.ACTION.STARTFOREGROUND_ACTION)) {
            Logger.i(LOG_TAG, "Received Start Foreground Intent ");

            createNotification(this);
            Toast.makeText(this, "Service Started!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(Constants.ACTION.PREV_ACTION)) {
            Logger.i(LOG_TAG, "Clicked Previous");
            Toast.makeText(this, "Clicked Previous!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(Constants.ACTION.PLAY_ACTION)) {
            Logger.i(LOG_TAG, "Clicked Play");
            Toast.makeText(this, "Clicked Play!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(Constants.ACTION.NEXT_ACTION)) {
            Logger.i(LOG_TAG, "Clicked Next");
            Toast.makeText(this, "Clicked Next!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals(Constants.ACTION.STOPFOREGROUND_ACTION)) {
            Logger.i(LOG_TAG, "Received Stop Foreground Intent");
            // stopForeground(true) also removes the notification tied to the foreground state, and
            // stopSelf then ends the service, which leads to onDestroy.
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }


    public void createNotification(Context context) {
        // The URI points at the raw notification sound by its resource id and serves as both the
        // builder's sound and the channel's sound.
        String strURI = "android.resource://" + context.getPackageName() + "/" + R.raw.notification;

        Uri parse = Uri.parse(strURI);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        // On API 26 and later the channel's sound and importance decide what plays; the builder's
        // sound applies only on older versions.
        builder.setSound(parse);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("File Downloading....");
        builder.setContentText("File Name");

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // The channel id is fixed, so once this channel exists on a device its sound and
            // importance stay as first created; seeing a change to them there needs a new id or
            // cleared app data.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("File Name");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(parse, attributes);

            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (mNotificationManager != null) {
            // The fixed id 520 means each start action replaces the same notification instead of
            // adding another.
            mNotificationManager.notify(520, builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(LOG_TAG, "In onDestroy");

        Toast.makeText(this, "Service Detroyed!", Toast.LENGTH_SHORT).show();
    }

    //On download file listener
    public interface OnDownloadFileListener {
        void onSuccess(File file);

        void onFailure(Exception e);
    }
}
