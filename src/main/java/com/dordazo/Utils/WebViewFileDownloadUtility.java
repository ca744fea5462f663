/*
 * Downloads a URL to a local file with Ion, showing the transfer in an ongoing notification and
 * replacing it with a completed or failed notification when it ends. downloadFile first calls
 * createNotification, which sets the shared static builder and manager, then keeps that builder
 * for its progress callback, because any later createNotification* call reassigns mBuilder. On
 * success the file goes out as a FileProvider Uri twice, in a chooser started at once and as the
 * tap action of the completion notification. On failure the partial file is deleted and then the
 * listener is told, after short delays. Helpers format byte counts as megabytes and build a
 * timestamped path under external storage.
 */
package com.dordazo.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;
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
import java.util.Locale;

/**
 * Static utility for downloading a URL to a file while showing progress and result notifications.
 * The builder and manager are shared statics, but each download keeps a reference to the
 * progress builder it created.
 */
public class WebViewFileDownloadUtility {
    /**
     * Reassigned by each of the three notification methods, so it holds only the builder from the
     * most recent call.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Also reassigned by each notification method; the progress and completion callbacks use it,
     * which is why downloadFile creates the progress notification before starting the request.
     */
    private static NotificationManager mNotifyManager;
    /**
     * Subfolder under the app-name directory used by getReceiverFilePath.
     */
    private static String FOLDER_NAME_FILE = "Download";
    static int i;
    /**
     * Every builder and every channel created here uses this one id.
     */
    private static String NOTIFICATION_CHANNEL_ID = "FILE_DOWNLOADING";

    /**
     * Two ids are in play: intNotificationIdd for the progress notification and intTime for the
     * completed or failed one. The listener normally gets many onProgress calls and then one of
     * onSuccess or onFailure. If a later step in the success branch throws, the outer catch also
     * calls onFailure after onSuccess has run.
     */
    public static void downloadFile(final int intTime, final int intNotificationIdd, final String url,
                                    final String filePath, final String fileName, final OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath + fileName);
        Logger.e(ProfilePictureView.TAG, "downloadFile:url = " + url);
        createNotification(FacebookSdk.getApplicationContext(), intTime, intNotificationIdd, "0", "100", url);
        final NotificationCompat.Builder progressBuilder = mBuilder;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();

        // Whitespace is removed from the URL before it is resolved and loaded.
        Ion.with(MyApplication.getAppContext())
                .load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(url)))
                .progress((downloaded, total) -> {
                    Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
                    // The bar's maximum is the total byte count and its position is the downloaded
                    // count. For example, 5,242,880 of 10,485,760 bytes shows half a bar and "5.00
                    // MB / 10.00 MB".
                    progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false).
                            setContentText(getSize(downloaded) + " / " + getSize(total));
                    Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downloaded ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
                    // The listener receives the raw byte count so far, not a percentage.
                    mOnDownloadFileListener.onProgress(fileName, Math.round(downloaded));
                    // Posting again with the same id updates the existing notification in place.
                    mNotifyManager.notify(intNotificationIdd, progressBuilder.build());
                })
                .write(new File(filePath + fileName))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {

                            // The progress notification is ongoing and not auto-cancel, so it
                            // stays until this explicit cancel.
                            mNotifyManager.cancel(intNotificationIdd);
                            // Success needs both no exception and a file that exists on disk.
                            if (e == null && file != null && file.exists()) {
                                //file downloaded
                                createNotificationn(FacebookSdk.getApplicationContext(), file, intTime, CommonUtils.getFileNameFromURL(url), "Download completed");
                                mOnDownloadFileListener.onSuccess(file, fileName);
                                Intent viewPDFIntent = new Intent(Intent.ACTION_VIEW);
                                // The chooser and the notification tap intent both use the MIME
                                // type derived from the file's extension.
                                viewPDFIntent.setDataAndType(FileProvider.getUriForFile(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationContext().getPackageName() + ".provider", file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1)));
                                // NEW_TASK is required to start an activity from the application
                                // context. The read grant lets the chosen app open the content
                                // Uri.
                                viewPDFIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                Intent pdfViewIntent = Intent.createChooser(viewPDFIntent, "Open File");
                                try {
                                    // setFlags replaces the chooser's flags, so NEW_TASK is set on
                                    // it separately.
                                    pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // A failure to launch is only logged, so the download still
                                    // counts as a success.
                                    FacebookSdk.getApplicationContext().startActivity(pdfViewIntent);
                                } catch (Exception ea) {
                                    ea.printStackTrace();
                                }
                            } else {
                                //file not downloaded
                                createNotificationn(FacebookSdk.getApplicationContext(), intTime, CommonUtils.getFileNameFromURL(url), "Download failed");
                                // new Handler() binds to the calling thread's Looper, so this
                                // branch needs onCompleted to run on a thread that has one.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs at 500 ms, before the 1000 ms listener call on the
                                        // same Looper, so the partial file is gone when onFailure
                                        // runs.
                                        File partial = new File(filePath + fileName);
                                        if (partial.exists()) {
                                            partial.delete();
                                        }
                                    }
                                }, 500);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // e can be null here when the request reported no error
                                        // but no file exists.
                                        mOnDownloadFileListener.onFailure(e, fileName);
                                    }
                                }, 1000);

                            }

                        } catch (Exception eaa) {
                            eaa.printStackTrace();
                            mOnDownloadFileListener.onFailure(eaa, fileName);
                        }
                    }
                });
    }

    /**
     * Divides by 1024 × 1024 and keeps two decimals, so 1,572,864 bytes gives "1.50 MB" and 500
     * bytes gives "0.00 MB". DecimalFormat follows the default locale, so the separator may be a
     * comma.
     */
    public static String getSize(long size) {
        double sizeKb = 1024.0;
        double sizeMb = sizeKb * sizeKb;
        double fileSize = (double) size / sizeMb;

        return new DecimalFormat("0.00").format(fileSize).concat(" MB");
    }

    /**
     * done and total must be empty or integer strings. Empty values fall back to a 0/100 bar, and
     * anything non-numeric throws NumberFormatException from Integer.valueOf. downloadFile passes
     * "0" and "100".
     */
    public static void createNotification(Context context, int time, int intNotificationId, String done, String total, String url) {


        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        // The later setWhen overrides setWhen(0). Ongoing with no auto-cancel keeps the
        // notification until onCompleted cancels it.
        NotificationCompat.Builder builder = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Downloading...")
                .setWhen(System.currentTimeMillis()).setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(total.isEmpty() ? 100 : Integer.valueOf(total), done.isEmpty() ? 0 : Integer.valueOf(done), false)
                .setContentText(total.isEmpty() ? "" : done + " / " + total);
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW posts without sound, which matches the null sound and disabled
            // vibration set below.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }


        // builder and mBuilder are the same object, so this subtext, the file name taken from the
        // URL, appears in the posted notification.
        mBuilder
                .setSubText(CommonUtils.getFileNameFromURL(url));
        mNotifyManager.notify(intNotificationId, builder.build());
    }

    /**
     * Builds the failure notification, which is dismissible and has no tap action. It uses the id
     * passed in, intTime from downloadFile, so it does not replace the cancelled progress
     * notification.
     */
    public static void createNotificationn(Context context, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        NotificationCompat.Builder builder = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis()).setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher)
        ;
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel
                    (NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);

            mChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mChannel);
        }
        mNotifyManager.notify(intNotificationId, builder.build());
    }

    /**
     * Builds the completion notification, which opens the file on tap and, with auto-cancel on,
     * disappears once tapped.
     */
    public static void createNotificationn(Context context, File file, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // The extension is everything after the last dot, so "report.v2.pdf" gives "pdf". A name
        // with no dot passes the whole name.
        String type = myMime.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));


        // Same provider authority as the chooser intent in downloadFile, and the same rule
        // applies.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent target = new Intent(Intent.ACTION_VIEW, fileUri);
        target.setDataAndType(fileUri, type);
        // The read grant travels with the PendingIntent, so the viewer can open the content Uri
        // when the notification is tapped.
        target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Request code 0 is used for every completion notification; the intents differ by the
        // file's Uri. The PendingIntent is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, target, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Downloading...")
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis()).setSound(null)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher);
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }
        mNotifyManager.notify(intNotificationId, builder.build());
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds. Any
     * parse failure, including a null input, is logged and gives 0.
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
     * onSuccess gets the downloaded File and the fileName passed to downloadFile. onProgress gets
     * that name and the bytes so far. onFailure gets the exception, which may be null, and the
     * name.
     */
    public interface OnDownloadFileListener {
        public void onSuccess(File fileName, String pathName);

        public void onProgress(String fileName, int progress);

        public void onFailure(Exception ex, String pathName);
    }

    /**
     * Returns a path string, not the directory itself: the external storage root, the app name,
     * "Download", and then the current milliseconds. Because folderPath already ends in "/" and
     * another "/" is appended, the string contains "Download//" before the number.
     */
    public static String getReceiverFilePath(Context context) {
        String folderPath = context.getResources().getString(R.string.app_name) + "/"
                + FOLDER_NAME_FILE + "/";

        File file = new File(Environment.getExternalStorageDirectory(), folderPath);

        if (!file.exists()) {
            // mkdirs already creates missing parents; the parent is created first and then the
            // folder itself.
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        return Environment.getExternalStorageDirectory() + "/" + folderPath + "/" + System.currentTimeMillis();
    }
}
