/*
 * Downloads a URL to a local file with Ion and shows the progress in a status-bar notification.
 * When the download ends, it replaces that notification with a completion or failure one and
 * reports to an OnDownloadFileListener. downloadFile first calls createNotification, which stores
 * a new builder and the notification manager in the static fields. downloadFile copies that
 * builder into a local at once, because every later createNotification or createNotificationn call
 * replaces mBuilder. All notifications use one channel ID and the caller's notification ID, so
 * each new post for a download replaces the previous one.
 */
package com.dordazo.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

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
import java.util.List;
import java.util.Locale;

public class DownloadFileUtility {
    /**
     * Set by every notification method. downloadFile's progress and completion callbacks call
     * notify and cancel on it, relying on createNotification having run before the request starts.
     */
    private static NotificationManager mNotifyManager;
    /**
     * The builder most recently created by any notification method. Each call overwrites it, which
     * is why downloadFile keeps its own reference for progress updates.
     */
    private static NotificationCompat.Builder mBuilder;
    private static String NOTIFICATION_CHANNEL_ID = "NOTIABC";

    static int counter;

    /**
     * Starts an asynchronous download of aurl into filePath and returns at once. The completion
     * callback later reports back through one listener call, either onSuccess or onFailure.
     */
    public static void downloadFile(final int intNotificationIdd, final String aurl, final String filePath, final OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath);
        Logger.e(ProfilePictureView.TAG, "downloadFile:url = " + aurl);

        // Posts the initial ongoing bar at 0 of 100, with the file name as subtext. The first
        // progress event replaces it with the real byte counts.
        createNotification(FacebookSdk.getApplicationContext(), intNotificationIdd, "0", "100", aurl);
        // Captured here because createNotificationn, called later from the completion callback,
        // replaces mBuilder.
        final NotificationCompat.Builder progressBuilder = mBuilder;
        // A one-element array lets the progress lambda and the anonymous completion callback share
        // a mutable flag.
        final boolean[] completed = {false};

        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();

        // White space is removed from the URL and the result is passed through
        // MyApplication.resolveUrl before loading. The response body is written straight to
        // filePath.
        Ion.with(MyApplication.getAppContext())
                .load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(aurl)))
                .progressHandler((downloaded, total) -> {
                    // Drops progress events that arrive after completion, so a late update cannot
                    // re-post the ongoing bar over the completion or failure notification.
                    if (completed[0]) {
                        return;
                    }
                    // Example: 524288 of 1048576 bytes gives a half-full bar and the text "0.50 MB
                    // / 1.00 MB".
                    progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false).setContentText(getSize(downloaded) + " / " + getSize(total));
                    Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
                    mNotifyManager.notify(intNotificationIdd, progressBuilder.build());
                })
                .write(new File(filePath))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        // Set first, so any progress event handled after this point is ignored.
                        completed[0] = true;
                        boolean delivered = false;
                        try {
                            // Removes the ongoing bar. The notification posted next reuses the
                            // same ID.
                            mNotifyManager.cancel(intNotificationIdd);

                            // Success needs no exception, a non-null result and the file present
                            // on disk. Anything else takes the failure path, including a missing
                            // file with no exception, so e can be null there.
                            if (e == null && file != null && file.exists()) {
                                createNotificationn(FacebookSdk.getApplicationContext(), file, intNotificationIdd, CommonUtils.getFileNameFromURL(aurl), "Download completed");
                                // Marked before onSuccess, so an exception thrown by the listener
                                // is only printed below and does not also produce onFailure.
                                delivered = true;
                                mOnDownloadFileListener.onSuccess(file);
                            } else {
                                // This failure notification neither auto-cancels nor has a tap
                                // action.
                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(aurl), "Download failed");

                                // Deletes any partial output half a second after the failure. new
                                // Handler() binds to the looper of the thread running this
                                // callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        File partial = new File(filePath);
                                        if (partial.exists()) {
                                            partial.delete();
                                        }
                                    }
                                }, 500);
                                // onFailure runs at 1000 ms, after the 500 ms deletion has been
                                // attempted. The listener receives the original e, which may be
                                // null.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e);
                                    }
                                }, 1000);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // Reached when building a notification or the listener throws. e1 is
                            // reported only if onSuccess was not already called.
                            if (!delivered)
                                mOnDownloadFileListener.onFailure(e1);
                        }
                    }
                });
    }

    /**
     * Converts bytes to megabytes by dividing twice by 1024 and formats the result with two
     * decimals. For example, 1572864 gives "1.50 MB" and 0 gives "0.00 MB".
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
     * Builds and posts the ongoing progress notification. downloaded and total go through
     * Integer.valueOf, so they must be numeric or empty. An empty total means a maximum of 100 and
     * no content text, an empty downloaded means 0, and other text throws NumberFormatException.
     * With "0" and "100" the bar is empty and reads "0 / 100".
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

        // Stored for downloadFile's callbacks, which call notify and cancel on it.
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and later a notification is shown only on an existing channel, so the channel
        // is registered before notify. Low importance and a null sound keep it silent.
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

        // The file name taken from the URL appears as subtext under the bar.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(url));
        notification = mBuilder.build();
        mNotifyManager.notify(intNotificationId, notification);
    }

    public static void createNotificationn(Context context, File file, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + "notification");
        Notification notification;
        PendingIntent mainIntent;

        String mimeType = "application/vnd.ms-excel";

        String extension = CommonUtils.getExtension(file.getPath());
        if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")) {
            mimeType = "image/*";
        } else if (extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4")) {
            mimeType = "video/*";
        } else if (extension.length() > 0) {
            if (extension.equals("doc")) {
                mimeType = "application/msword";
            } else if (extension.equals("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (extension.equals("ppt") || extension.equals("pptx")) {
                mimeType = "application/vnd.ms-powerpoint";
            } else if (extension.equals("pdf")) {
                mimeType = "application/pdf";
            } else if (extension.equals("xlsx") || extension.equals("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (extension.equals("rtf")) {
                mimeType = "application/rtf";
            } else {
                mimeType = "application/*";
            }

        } else mimeType = "application/*";


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri outputFileUri;
        // On API 23 and later the file is exposed as a content URI through the FileProvider whose
        // authority is the package name plus ".provider". Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //create a uri from file
            outputFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else outputFileUri = Uri.fromFile(file);

        intent.setDataAndType(outputFileUri, mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Every activity that can handle the view intent is granted read and write permission on
        // the URI, so whichever app the user picks can open the content URI.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mainIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, intent, 0);

        // Auto-cancel removes this notification once it is tapped.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title).setWhen(System.currentTimeMillis())
                .setSound(null).setContentText(description).setContentIntent(mainIntent).setSmallIcon(R.mipmap.ic_launcher);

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

    /**
     * Posts a plain title-and-text notification with no progress bar and no tap action.
     * downloadFile uses it for the failure message under the download's own ID.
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
        // Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. A null or unparseable string is
        // printed and yields 0, so 0 also serves as the error value.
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
     * Callback pair for downloadFile. onFailure can receive null when the request gave no
     * exception but no file exists.
     */
    public interface OnDownloadFileListener {
        void onSuccess(File file);

        void onFailure(Exception e);
    }
}
