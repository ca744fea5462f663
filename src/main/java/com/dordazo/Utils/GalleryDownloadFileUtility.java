/*
 * Downloads a URL to a file with Ion, shows a progress notification during the transfer and
 * reports the outcome to an OnDownloadFileListener. On success it only clears the progress
 * notification and calls onSuccess; just the failure case posts a message. createNotification
 * stores the builder and the manager in static fields. downloadFile keeps its own copy of the
 * builder because createNotificationn replaces mBuilder. The request has a 100-second timeout, and
 * all notifications use one channel ID plus the caller's notification ID.
 */
package com.dordazo.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dordazo.R;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GalleryDownloadFileUtility {
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;
    private static String NOTIFICATION_CHANNEL_ID = "NOTIABC";

    static int counter;

    /**
     * Returns immediately. The completion callback later calls the listener once on success, or
     * after a delay on failure. An exception thrown inside that callback is only printed.
     */
    public static void downloadFile(final int intNotificationIdd, final String url, final String filePath, final OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath);
        Logger.e(ProfilePictureView.TAG, "downloadFile:url = " + url);

        // Starts the bar at 0 of 100, with the file name as subtext.
        createNotification(FacebookSdk.getApplicationContext(), intNotificationIdd, "0", "100", url);
        final NotificationCompat.Builder builder = mBuilder;

        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();

        Ion.with(MyApplication.getAppContext())
                .load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(url)))
                .setTimeout(100000)
                .progress((downloaded, total) -> {
                    // Updates the builder that createNotification set just before the
                    // request started.
                    builder.setProgress(Math.round(total), Math.round(downloaded), false).setContentText(getSize(downloaded) + " / " + getSize(total));
                    Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
                    // Each progress event re-posts under the download's ID, replacing the previous
                    // bar. Example: 1048576 of 2097152 bytes shows "1.00 MB / 2.00 MB".
                    mNotifyManager.notify(intNotificationIdd, builder.build());
                })
                .write(new File(filePath))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {
                            // Removes the progress bar in both outcomes.
                            mNotifyManager.cancel(intNotificationIdd);

                            // Success requires no exception, a non-null result and an existing
                            // file. Otherwise onFailure runs later, and e may be null.
                            if (e == null && file != null && file.exists()) {
                                mOnDownloadFileListener.onSuccess(file);
                            } else {
                                // The failure message reuses the download's ID, so it takes the
                                // place of the cancelled bar.
                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(url), "Download failed");

                                // Deletes the partial file after 500 ms, on the looper of the
                                // thread running this callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        File partial = new File(filePath);
                                        if (partial.exists()) {
                                            partial.delete();
                                        }
                                    }
                                }, 500);
                                // Runs at 1000 ms, so the deletion has already been attempted when
                                // the listener is told of the failure.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e);
                                    }
                                }, 1000);
                            }
                        } catch (Exception e1) {
                            // An exception from the listener or from building the notification is
                            // only printed. The listener gets no onFailure for it.
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Two divisions by 1024 turn bytes into megabytes with two decimals, so 3145728 gives "3.00
     * MB".
     */
    public static String getSize(long size) {
        String suffix = null;
        DecimalFormat dec = new DecimalFormat("0.00");
        double fileSize = size / 1024.0;
        fileSize = fileSize / 1024.0;
        suffix = dec.format(fileSize).concat(" MB");
        return suffix;
    }

    /**
     * Builds and posts the ongoing bar. downloaded and total must be numeric or empty: an empty
     * total means a maximum of 100 and no text, and an empty downloaded means 0.
     */
    public static void createNotification(Context context, int intNotificationId, String downloaded, String total, String url) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");
        Notification notification;

        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0)
                .setAutoCancel(false).setOngoing(true)
                .setContentTitle("Downloading...").setWhen(System.currentTimeMillis())
                .setSound(null).setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false).setContentText(total.isEmpty() ? "" : downloaded + " / " + total);

        // Shared with downloadFile's callbacks, which call notify and cancel on it.
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and later the channel must exist before notify. Low importance and a null
        // sound keep it silent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }

        mBuilder.setSubText(CommonUtils.getFileNameFromURL(url));
        notification = mBuilder.build();
        mNotifyManager.notify(intNotificationId, notification);
    }


    /**
     * A plain title-and-text notification with no progress bar or tap action, used here only for
     * the failure message.
     */
    public static void createNotificationn(Context context, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");
        Notification notification;

        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title).setWhen(System.currentTimeMillis())
                .setSound(null).setContentText(description).setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }

        notification = mBuilder.build();
        mNotifyManager.notify(intNotificationId, notification);
    }


    /*
     * Get time in miliseconds from date string
     * */
    private static long getTimeMilliSec(String timeStamp) {
        // Uses the default time zone. Any parse failure is printed and returns 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = dateFormat.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * onFailure may receive null when no exception was raised but the file is missing.
     */
    public interface OnDownloadFileListener {
        void onSuccess(File file);

        void onFailure(Exception e);
    }
}
