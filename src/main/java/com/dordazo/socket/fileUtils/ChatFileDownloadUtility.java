/*
 * Downloads a URL to a local file with Ion, shows its progress in a notification and reports to a
 * listener. downloadFile first posts an ongoing progress notification through createNotification,
 * which leaves the new builder in the static mBuilder and the manager in mNotifyManager. The
 * progress callback then updates that builder and reposts it under the caller's id. When the
 * transfer ends, the progress notification is cancelled and createNotificationn posts a
 * dismissible completion or failure notice under the same id. The listener then gets onSuccess, or
 * onFailure after any partial file is removed.
 */
package com.dordazo.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The builder and manager are shared statics; each download keeps its own reference to the
 * builder it created, which its progress callbacks update.
 */
public class ChatFileDownloadUtility {

    static int i = 0;
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;
    private static String NOTIFICATION_CHANNEL_ID = "FILE_DOWNLOADING";

    /**
     * The id passed in is used for the progress, completion and failure notifications alike, so
     * concurrent downloads need distinct ids or they overwrite each other's notification. filePath
     * and fileName are joined directly, so filePath must end with a separator.
     */
    public static void downloadFile(final int intNotificationIdd, final String url, final String filePath, final String fileName, final OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(ProfilePictureView.TAG, "downloadFile:filePath = " + (filePath + fileName));
        Logger.e(ProfilePictureView.TAG, "downloadFile:url = " + (url));
        createNotification(FacebookSdk.getApplicationContext(), intNotificationIdd, "0", "100", url);
        final NotificationCompat.Builder downloadBuilder = mBuilder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();

        Ion.with(MyApplication.getAppContext())
                .load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(url)))
                .progress((downloaded, total) -> {

                    // Ion reports byte counts as longs, and Math.round returns them as ints, so
                    // the bar's maximum and position are byte counts. For example, 524288 of
                    // 1048576 bytes shows a half-full bar labelled "0.50 MB / 1.00 MB".
                    downloadBuilder
                            .setProgress(Math.round(total), Math.round(downloaded), false)
                            .setContentText(getSize(downloaded) + " / " + getSize(total));

                    Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));

                    mOnDownloadFileListener.onProgress(fileName, Math.round(downloaded));

                    // Reposting under the same id replaces the existing notification in place on
                    // each progress callback, instead of adding a new one.
                    mNotifyManager.notify(intNotificationIdd, downloadBuilder.build());
                })
                .write(new File(filePath + fileName))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(final Exception e, final File file) {
                        try {
                            // The ongoing progress notification cannot be swiped away, so it is
                            // cancelled explicitly before the result notice takes its id.
                            mNotifyManager.cancel(intNotificationIdd);

                            // Success needs no exception and a file that exists on disk; every
                            // other outcome takes the failure path.
                            if (e == null && file != null && file.exists()) {

                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(url), "Download completed");

                                mOnDownloadFileListener.onSuccess(file, fileName);
                            } else {

                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(url), "Download failed");

                                // Remove the partially written file
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (file != null && file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }, 500);

                                // Both handlers are created on the same thread, and the 1000 ms
                                // delay is longer than the 500 ms deletion delay, so the listener
                                // is told of the failure after any partial file has been deleted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e, fileName);
                                    }
                                }, 1000);
                            }
                        } catch (Exception e1) {
                            // Exceptions from the notification or listener calls are printed and
                            // swallowed, so they do not propagate out of Ion's callback.
                            e1.printStackTrace();
                        }
                    }
                });

    }

    // To convert the long value to MB.
    public static String getSize(final long size) {
        // Converts bytes to megabytes by dividing by 1024 twice and formats the result with two
        // decimals, e.g. 1572864 bytes gives 1.5 and returns "1.50 MB".
        double fileSize = size;
        fileSize = fileSize / 1024;
        fileSize = fileSize / 1024;
        DecimalFormat dec = new DecimalFormat("0.00");
        return dec.format(fileSize).concat(" MB");
    }

    // To create the notification.
    public static void createNotification(final Context applicationContext, final int intNotificationId, final String downloaded, final String total, final String url) {

        // This overwrites the shared mBuilder, which is why downloadFile copies it into a local
        // variable right after this call.
        mBuilder = new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID);

        String strURI = "android.resource://" + applicationContext.getPackageName() + "/raw/notification";

        Uri parse = Uri.parse(strURI);
        // Empty strings fall back to a bar at 0 of 100 with no content text, and non-numeric
        // strings make Integer.valueOf throw. downloadFile passes "0" and "100", which gives an
        // empty bar labelled "0 / 100". setWhen is called twice, and the later call with the
        // current time is the one that takes effect.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false)
                .setContentText(total.isEmpty() ? "" : downloaded + " / " + total);

        // The manager is kept in the static field because the download's progress and completion
        // callbacks post through it.
        mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); on older versions the builder's own
        // settings apply and the channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "My Notifications";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mNotificationChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
            mNotificationChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mNotificationChannel.enableVibration(false);
            mNotificationChannel.setSound(null, null);
            // Registering an id that already exists does not change that channel's importance, so
            // repeated calls keep the behaviour of the first registration.
            mNotifyManager.createNotificationChannel(mNotificationChannel);
        }

        // The sub text shows the file name taken from the URL, so several download notifications
        // can be told apart.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(url));
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    // To create the notification.
    public static void createNotificationn(final Context applicationContext, final int intNotificationId, final String title, final String description) {

        // This also replaces the static mBuilder. The notice is not marked ongoing, so the user
        // can dismiss it.
        mBuilder = new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID);

        String strURI = "android.resource://" + applicationContext.getPackageName() + "/raw/notification";

        Uri parse = Uri.parse(strURI);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "My Notifications";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mNotificationChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
            mNotificationChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mNotificationChannel.enableVibration(false);
            mNotificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mNotificationChannel);
        }
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }


    private static long getTimeMilliSec(String timeStamp) {
        // Parses in the device's default time zone; a null or unparseable string throws inside the
        // try and the method returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //On download file listener
    public interface OnDownloadFileListener {
        void onSuccess(File file, String name);

        void onFailure(Exception e, String name);

        /**
         * progress carries the downloaded byte count, rounded to an int in downloadFile, not a
         * percentage.
         */
        void onProgress(String name, int progress);
    }

}
