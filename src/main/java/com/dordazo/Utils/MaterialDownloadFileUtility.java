/*
 * Downloads a URL into a local file with Ion while a progress notification tracks it, then
 * replaces that notification with one that reports success or failure and, on success, opens the
 * file when tapped. downloadFile drives the sequence: createNotification posts the ongoing bar and
 * fills the static builder and manager, the Ion progress callback updates that bar with getSize
 * text, and the completion callback cancels it and calls a createNotificationn variant under the
 * same notification id. All notifications share one channel, which on Android 8.0 and later each
 * create method registers again before posting.
 */
package com.dordazo.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.ProfilePictureView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dordazo.R;
import com.dordazo.pdfViewer.PDFActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds one shared builder and manager for all downloads. Each notification call replaces them, so
 * each download keeps its own reference to the progress builder created when it started.
 */
public class MaterialDownloadFileUtility {

    /**
     * downloadFile calls onSuccess directly from its completion callback, while a failed download
     * reaches onFailure through a Handler one second later; an exception inside the completion
     * code reaches onFailure directly instead.
     */
    public interface OnDownloadFileListener {
        void onSuccess(File file);

        void onFailure(Exception e);
    }

    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotifyManager;

    /**
     * Used by every builder and every channel registration here, so progress, completed and failed
     * notifications all share one channel.
     */
    private static String NOTIFICATION_CHANNEL_ID = "NOTIABC";
    static int i;

    /**
     * Shows an ongoing progress notification under the given id, writes the URL's content to
     * filePath, and then swaps in a completed or failed notification under the same id. The
     * listener gets exactly one callback. An exception in the completion code is printed and, if no
     * callback was delivered yet, passed to onFailure.
     */
    public static void downloadFile(final int intNotificationIdd, final String aurl, final String filePath, final int filesecure, final OnDownloadFileListener mOnDownloadFileListener) {
        Logger.e(ProfilePictureView.TAG, "downloadFile:filePath = " + filePath);
        Logger.e(ProfilePictureView.TAG, "downloadFile:url = " + aurl);

        // This must run before the Ion request starts, because the progress callback uses the
        // builder and manager it creates.
        createNotification(FacebookSdk.getApplicationContext(), intNotificationIdd, "0", "100", aurl);
        final NotificationCompat.Builder progressBuilder = mBuilder;
        final NotificationManager progressManager = mNotifyManager;
        Toast.makeText(MyApplication.getAppContext(), "Downloading...", Toast.LENGTH_SHORT).show();

        // Whitespace is stripped from the URL by CommonUtils before the result is passed through
        // MyApplication.resolveUrl and loaded.
        Ion.with(MyApplication.getAppContext())
                .load(MyApplication.resolveUrl(CommonUtils.removeWhiteSpaceFromURL(aurl))).progress((downloaded, total) -> {

            // Holding the builder's lock across setProgress, setContentText and build keeps one
            // update's bar and text together if progress callbacks overlap.
            synchronized (progressBuilder) {
                // Math.round on a long goes through float and returns an int, so the bar's max and
                // position are the byte counts themselves; for 2621440 of 5242880 bytes the text
                // reads "2.50 MB / 5.00 MB". Counts above 16777216 lose float precision and counts
                // past Integer.MAX_VALUE clamp to it.
                progressBuilder.setProgress(Math.round(total), Math.round(downloaded), false).setContentText(getSize(downloaded) + " / " + getSize(total));
                Logger.d(ProfilePictureView.TAG, "onProgress: ==== Downoad ==  " + Math.round(downloaded) + " === Total === " + Math.round(total));
                progressManager.notify(intNotificationIdd, progressBuilder.build());
            }
        })
                .write(new File(filePath))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(final Exception e, final File file) {
                        // Set before onSuccess runs, so an exception thrown by the listener itself
                        // is printed but not reported a second time through onFailure.
                        boolean delivered = false;
                        try {
                            // This cancels through the static field, which holds the manager from
                            // the most recent create call rather than progressManager.
                            mNotifyManager.cancel(intNotificationIdd);
                            // An error, a null file or a file missing on disk all count as
                            // failure, even if Ion returned a file.
                            if (e == null && file != null && file.exists()) {
                                createNotificationn(FacebookSdk.getApplicationContext(), file, intNotificationIdd, CommonUtils.getFileNameFromURL(aurl), filesecure, "Download completed");
                                delivered = true;
                                mOnDownloadFileListener.onSuccess(file);
                            } else {
                                createNotificationn(FacebookSdk.getApplicationContext(), intNotificationIdd, CommonUtils.getFileNameFromURL(aurl), "Download failed");
                                // Both runnables go to the same looper, the delete at 500 ms and
                                // onFailure at 1000 ms, so the partial file is gone before the
                                // listener hears of the failure.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        File partial = new File(filePath);
                                        if (partial.exists())
                                            partial.delete();
                                    }
                                }, 500);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnDownloadFileListener.onFailure(e);
                                    }
                                }, 1000);
                                // Set once both runnables are posted; onFailure has not run yet,
                                // but the catch block must not report the failure again.
                                delivered = true;
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (!delivered)
                                mOnDownloadFileListener.onFailure(ex);
                        }
                    }
                });

    }

    /**
     * Always reports megabytes with two decimals: 1572864 bytes gives 1536 KB and then "1.50 MB",
     * while 1536 bytes gives "0.00 MB". DecimalFormat uses the default locale, so the decimal
     * separator may be a comma, and a negative size yields a negative value.
     */
    public static String getSize(long size) {
        String s = "";
        double kb = 0;
        double mb = 0;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        kb = size / 1024.0;
        mb = kb / 1024;

        String tempValue = decimalFormat.format(mb);
        s = tempValue + " MB";
        return s;
    }

    /**
     * downloaded and total are parsed with Integer.valueOf, so they must be empty or numeric; an
     * empty total gives a max of 100 with blank text, an empty downloaded gives 0, and anything
     * else throws NumberFormatException. downloadFile passes "0" and "100", so the bar starts
     * empty with the text "0 / 100" until the first progress update.
     */
    public static void createNotification(Context applicationContext, int intNotificationId, String downloaded, String total, String aurl) {
        mBuilder = new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.getPackageName() + "/raw/notification");
        // setOngoing(true) together with setAutoCancel(false) keeps the progress notification from
        // being dismissed until the completion callback cancels it.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0).setAutoCancel(false).setOngoing(true).setContentTitle("Downloading...").setWhen(System.currentTimeMillis()).setSound(null).setSmallIcon(R.mipmap.ic_launcher).setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false).setContentText(total.isEmpty() ? "" : downloaded + " / " + total);
        mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and later a notification posted to an unregistered channel is not shown,
        // so the channel is created before notify below; re-creating it with the same id is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            mChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mChannel);
        }
        // The sub-text shows the file name that CommonUtils extracts from the URL.
        mBuilder.setSubText(CommonUtils.getFileNameFromURL(aurl));
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }


    /**
     * Posts the completion notification whose tap opens the file: filesecure equal to 1 sends the
     * path to PDFActivity, any other value builds an ACTION_VIEW intent on the file's URI with a
     * MIME type guessed from its extension.
     */
    public static void createNotificationn(Context applicationContext, File file, int intNotificationId, String aTitle, int filesecure, String aMsg) {
        mBuilder = new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.getPackageName() + "/raw/notification");

        // Everything after the last dot is taken as the extension, so "a.b.pdf" gives "pdf". A
        // name with no dot yields the whole name.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // Returns null for an extension MimeTypeMap does not know; the view intent then carries
        // the URI with no type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        if (filesecure == 1) {
            Intent newIntent;

            newIntent = new Intent(applicationContext, PDFActivity.class);
            newIntent.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The notification id is used as the request code, so each download keeps its own
            // pending intent with its own file path.
            PendingIntent contentIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), intNotificationId, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Not ongoing, so unlike the progress notification this one can be swiped away, but
            // autoCancel false keeps it after a tap.
            mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0).setAutoCancel(false).setContentTitle(aTitle).setWhen(System.currentTimeMillis()).setSound(null).setContentText(aMsg).setContentIntent(contentIntent).setSmallIcon(R.mipmap.ic_launcher);

            mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
                mChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mNotifyManager.createNotificationChannel(mChannel);
            }
            mNotifyManager.notify(intNotificationId, mBuilder.build());

        } else {
            Intent Fileintent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            Fileintent.setDataAndType(Uri.fromFile(file), mimeType);
            Fileintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 is shared, but the intents differ by data URI, so each file still
            // gets its own PendingIntent; with flags 0 an existing match for the same file is
            // reused unchanged.
            PendingIntent contentIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, Fileintent, 0);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0).setAutoCancel(false).setContentTitle(aTitle).setWhen(System.currentTimeMillis()).setSound(null).setContentText(aMsg).setContentIntent(contentIntent).setSmallIcon(R.mipmap.ic_launcher);

            mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
                mChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                mChannel.enableVibration(false);
                mChannel.setSound(null, null);
                mNotifyManager.createNotificationChannel(mChannel);
            }
            mNotifyManager.notify(intNotificationId, mBuilder.build());
        }
    }

    /**
     * Used for failed downloads: it has no content intent, so tapping it opens nothing.
     */
    public static void createNotificationn(Context applicationContext, int intNotificationId, String aTitle, String aMsg) {
        mBuilder = new NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.getPackageName() + "/raw/notification");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Downloading...").setWhen(0).setAutoCancel(false).setContentTitle(aTitle).setWhen(System.currentTimeMillis()).setSound(null).setContentText(aMsg).setSmallIcon(R.mipmap.ic_launcher);
        mNotifyManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            mChannel.setDescription(applicationContext.getResources().getString(R.string.app_name) + " Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(mChannel);
        }
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }


    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" text in the device's default time zone and returns epoch
     * milliseconds. A null or unparseable string is caught and yields 0, and the lenient default
     * parser rolls out-of-range fields over instead of failing.
     */
    private static long getTimeMilliSec(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date1 = format.parse(date);
            long timeInMilliseconds = date1.getTime();
            return timeInMilliseconds;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
