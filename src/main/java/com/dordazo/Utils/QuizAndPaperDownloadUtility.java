/*
 * Downloads one URL to a local file with Ion while a notification shows byte progress, then
 * replaces it with a result notification and reports to a listener. The progress notification is
 * posted under intNotificationIdd and updated from Ion's progress callback. On completion it is
 * cancelled, and "Download completed" or "Download failed" is posted under intTime. Every
 * createNotification method replaces the static builder and manager. On failure the partial file
 * is deleted after 500 ms and onFailure runs after 1000 ms, while getReceiverFilePath supplies a
 * timestamped path under external storage.
 */
package com.dordazo.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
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

/**
 * Downloads a file with Ion and reports progress through one notification; each download keeps its
 * own progress builder, captured from the shared statics when it starts.
 */
public class QuizAndPaperDownloadUtility {

    static int i = 0;
    /**
     * Replaced by each createNotification call, so only the reference captured inside downloadFile
     * stays tied to one download.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Overwritten by every createNotification call with the NotificationManager obtained from the
     * given context.
     */
    private static NotificationManager mNotifyManager;
    private static String FOLDER_NAME_FILE = "data";
    /**
     * Progress and result notifications share this channel, which is created with low importance
     * and no sound or vibration.
     */
    private static String NOTIFICATION_CHANNEL_ID = "FILE_DOWNLOADING";



    /**
     * filePath and fileName are concatenated directly, so filePath must end with a separator. Ion
     * loads the URL after whitespace removal and MyApplication.resolveUrl, while the raw url
     * supplies the file name shown in notifications.
     */
    public static void downloadFile(int intTime, int intNotificationIdd, String url, String filePath, String fileName, final OnDownloadFileListener mOnDownloadFileListener) {

        Log.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath+fileName);
        Log.e(ProfilePictureView.TAG, "downloadFile:url = " + url);

        // Must run before the download starts: it sets mBuilder and mNotifyManager, which are
        // captured here for this download's progress callback.
        createNotification(FacebookSdk.getApplicationContext(), intTime, intNotificationIdd, "0", "100",url);
        final NotificationCompat.Builder progressBuilder = mBuilder;
        final NotificationManager progressManager = mNotifyManager;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();
        Ion.with(MyApplication.getAppContext()).load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(url)))
                .progress((downloaded, total) -> {
                    Log.d(ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round((float) downloaded) + " === Total === " + Math.round((float) total));
                    // Ion reports byte counts, so the bar maximum is the total size rather than
                    // 100. For example, 5,242,880 of 10,485,760 bytes draws a half-full bar with
                    // text "5.00 MB / 10.00 MB". The listener receives the rounded byte count, not
                    // a percentage.
                    progressBuilder.setProgress(Math.round((float) total), Math.round((float) downloaded), false)
                            .setContentText(getSize(downloaded) + " / " + getSize(total));
                    mOnDownloadFileListener.onProgress(fileName,Math.round((float) downloaded));
                    progressManager.notify(intNotificationIdd, progressBuilder.build());
                }).write(new File(filePath + fileName))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {
                            // Removes the progress notification before the result is posted under
                            // intTime, which is a separate ID.
                            mNotifyManager.cancel(intNotificationIdd);
                            // Success needs no exception and a file that exists on disk. Anything
                            // else takes the failure path, including a file object whose path does
                            // not exist.
                            if (e == null && file != null && file.exists()) {
                                createNotificationn(FacebookSdk.getApplicationContext(), file, intTime, CommonUtils.getFileNameFromURL(url), "Download completed");
                                mOnDownloadFileListener.onSuccess(file,fileName);
                            } else {
                                createNotificationn(FacebookSdk.getApplicationContext(), intTime, CommonUtils.getFileNameFromURL(url), "Download failed");
                                // new Handler() binds to the calling thread's Looper. The delete
                                // is scheduled at 500 ms and onFailure at 1000 ms, so removal of
                                // the partial file is attempted before the listener hears of the
                                // failure.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        File partial = new File(filePath + fileName);
                                        if (partial.exists())
                                            partial.delete();
                                    }
                                }, 500);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e,fileName);
                                    }
                                }, 1000);
                            }
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Converts bytes to mebibytes with two decimals: 1,572,864 gives "1.50 MB" and 0 gives "0.00
     * MB". A DecimalFormat built this way uses the default locale, so the decimal separator may be
     * a comma.
     */
    public static String getSize(long size) {
        return (new DecimalFormat("0.00").format((double) size / (1024 * 1024))).concat(" MB");
    }

    /**
     * process and total are parsed as integers for the bar. An empty total means a maximum of 100
     * with no text, an empty process means 0, and a non-numeric value throws
     * NumberFormatException. downloadFile passes "0" and "100", giving an empty bar with text "0 /
     * 100", and the later setWhen overrides setWhen(0).
     */
    public static void createNotification(Context context, int time, int intNotificationId, String process, String total, String url) {
        // Create a notification.
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        NotificationCompat.Builder nb = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(process.isEmpty() ? "0" : process), false)
                .setContentText((total.isEmpty() ? "" : process + " / " + total));

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With low importance and sound and vibration turned off, the channel keeps repeated
        // progress updates silent on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        // The file name taken from url is shown as subtext under the progress title.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(url));
        mNotifyManager.notify(intNotificationId, nb.build());
    }


    /**
     * Posts a plain-text result with no progress bar. autoCancel is false and the notification is
     * not ongoing, so it stays until swiped away or cancelled. downloadFile uses this for
     * "Download failed".
     */
    public static void createNotificationn(Context context, int intNotificationId, String title, String description) {
        // Create a notification.
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        NotificationCompat.Builder nb = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        mNotifyManager.notify(intNotificationId, nb.build());
    }

    /**
     * Same as the four-argument version except autoCancel is true. downloadFile uses this for
     * "Download completed".
     */
    public static void createNotificationn(Context context, File file, int intNotificationId, String title, String description) {
        // Create a notification.
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        NotificationCompat.Builder nb = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        mNotifyManager.notify(intNotificationId, nb.build());
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. Unparseable
     * input is printed and yields 0.
     */
    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The folder is "<cache string>/data/" under external storage and is created if missing. The
     * returned path appends the current millisecond count, so calls in different milliseconds give
     * different names. Only the folder is created, not the returned path itself.
     */
    public static String getReceiverFilePath(Context c) {
        String filePath = c.getResources().getString(R.string.cache) + "/" + FOLDER_NAME_FILE + "/";
        File folder = new File(Environment.getExternalStorageDirectory(), filePath);
        if (!folder.exists()) {
            folder.getParentFile().mkdirs();
            folder.mkdirs();
        }
        return Environment.getExternalStorageDirectory() + "/" + filePath + "/" + System.currentTimeMillis();
    }


    /**
     * onProgress receives bytes downloaded so far, not a percentage. onFailure arrives one second
     * after the failure notification is posted.
     */
    public interface OnDownloadFileListener {
        void onSuccess(File file,String fileName);

        void onProgress(String fileName,int progress);

        void onFailure(Exception e,String fileName);
    }
}
