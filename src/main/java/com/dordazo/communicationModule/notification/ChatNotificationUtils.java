/*
 * Posts one chat notification per topic, built from the caller's title, body and intent.
 * getInstance hands out a single shared instance and replaces the static context on every call, so
 * createNotification uses whichever context was passed last. createNotification looks the topic up
 * in the Room database to choose the notification id, wraps the caller's intent with its parent
 * stack in a PendingIntent, and on Android O and later registers a high-importance channel with
 * the chat sound before posting. Posting again for a topic that is found reuses its id, and that
 * replaces the topic's earlier notification.
 */
package com.dordazo.communicationModule.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

/*
this class displays chat notifications, one per topic

 */

public class ChatNotificationUtils {

    private static final String TAG = ChatNotificationUtils.class.getSimpleName();

    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static ChatNotificationUtils chatNotificationUtils;

    private static Context mContext;

    private final String NOTIFICATION_CHANNEL_ID = "my_class_campus";
    /**
     * This value is kept between calls: when a topic is not found, the id from the previous call
     * is reused, or 0 if no topic has been found yet.
     */
    private int NOTIFICATION_ID = 0;

    public ChatNotificationUtils() {

    }

    public static ChatNotificationUtils getInstance(Context context) {
        if (chatNotificationUtils == null) {
            chatNotificationUtils = new ChatNotificationUtils();
        }
        mContext = context;
        return chatNotificationUtils;
    }

    public void createNotification(String topic_id, String title, String messageBody, Intent intent) {
        RoomTopicDataTable roomTopicDataTable = RoomDatabaseManager.getInstance().getTopicInfoByTopicID(topic_id);

        /*Use the topic's row id so each topic gets its own notification*/

        if (roomTopicDataTable != null)
            NOTIFICATION_ID = roomTopicDataTable.getId();

        Logger.i(TAG, "<<<Topic Processed Title>>> " + title);
        Logger.i(TAG, "<<<Topic Processed MessageBody>>> " + messageBody);
        Logger.i(TAG, "<<<Topic Notification ID>>> " + NOTIFICATION_ID);

        // The sound is addressed as an android.resource URI built from the package name and the
        // raw sound's resource id.
        Uri defaultSoundUri = Uri
                .parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.chat_notification);
        String replyLabel = "Click here to reply";
        // Any text typed into this input is read back from the action's intent under the key
        // "key_text_reply".
        RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                .setLabel(replyLabel)
                .build();

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addNextIntentWithParentStack(intent);
        // The notification id is the request code, so each topic keeps its own PendingIntent,
        // whose extras are replaced by that topic's latest intent; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent replyPendingIntent =
                stackBuilder.getPendingIntent(
                        NOTIFICATION_ID,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.mipmap.ic_launcher,
                        "Click here to reply", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build();

        // This channel id must match the channel created below, or on Android O and later the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        // On Android O and later the channel's sound is used and this one is ignored.
        builder.setSound(defaultSoundUri);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(messageBody);

        // Tapping the notification opens the caller's intent above its parent stack, and
        // auto-cancel then dismisses the notification.
        builder.setContentIntent(replyPendingIntent);

        // Android Oreo Notification Settings
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel that already exists only updates its name and description, so its
            // sound, lights and vibration keep the values set the first time.
            notificationChannel.setDescription(String.valueOf(messageBody));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(defaultSoundUri, attributes);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
        // If the system returns no NotificationManager, nothing is posted and no error is raised.
        if (notificationManager != null)
            notificationManager.notify(NOTIFICATION_ID, builder.build());
    }


    private void playSound(Context activityContext) {
        MediaPlayer mMediaPlayer = MediaPlayer.create(activityContext, R.raw.chat_notification);
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = MediaPlayer.create(activityContext, R.raw.chat_notification);
            }
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
