/*
 * Performs the same gallery upload as UploadGalleryFileService but reports byte-level progress in
 * notification 8008. doGalleryPhotos posts an "Uploading..." notification through
 * createNotification, compresses the non-video files, sums their sizes, and attaches a progress
 * listener that updates that notification. The static mBuilder and mNotifyManager fields are
 * shared state: createNotification must assign them before any callback runs, and
 * createNotificationFinish replaces them. On success or error, the listener cancels 8008 and
 * reposts the same id as a plain result notification.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.galleryModule.GalleryListActivity;
import com.dordazo.webserviceConstant.MyApplication;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gallery upload that starts from onHandleIntent, on the service's worker thread, and reports byte
 * progress in notification 8008.
 */
public class UploadGalleryFileServiceNew extends IntentService {
    private static final String TAG = UploadGalleryFileServiceNew.class.getSimpleName();
    /**
     * Both fields are reassigned by every createNotification and createNotificationFinish call.
     * The progress listener always updates whichever builder was assigned last.
     */
    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotifyManager;

    public UploadGalleryFileServiceNew() {
        super("UploadGalleryFileServiceNew");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The upload starts once per start request, on the worker thread, so compressing the
        // photos does not hold up the main thread.
        doGalleryPhotos();
        Logger.i(TAG, "onHandleIntent: ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void doGalleryPhotos() {
        try {
            // This call must come before the request is queued, because the progress, response and
            // error callbacks dereference mBuilder and mNotifyManager. Empty strings give a bar at
            // 0 of 100.
            createNotification(getApplicationContext(), 8008, "", "");
            JSONArray jsonArray1 = new JSONArray(SharedPreferenceUtil.getString("g_file_list", ""));
            File[] f = new File[jsonArray1.length()];
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                // Images are compressed; video files are sent unchanged
                JSONObject object = jsonArray1.optJSONObject(i);
                String ext = CommonUtils.getExtension(object.optString("file_path"));
                if (!(ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv")
                        || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") ||
                        ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("3gp"))) {
                    try {
                        f[i] = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(new File(object.optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        f[i] = new File(object.optString("file_path"));
                    }
                } else {
                    f[i] = new File(object.optString("file_path"));
                }
                temp.add(f[i].getName());
            }
            // The sum of the sizes to upload is the progress maximum. Null entries are skipped,
            // and a path that does not exist contributes 0 bytes.
            long totalFileSize = 0;

            for (int i = 0; i < f.length; i++) {
                File files = f[i];
                if (files != null) {
                    totalFileSize = totalFileSize + files.length();
                    Logger.d(TAG, "callWebserviceRemarkPublish: === " + files.getName() + " === size === " + files.length());
                }
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("types", SharedPreferenceUtil.getString("g_type", ""));
            params.put("albumId", SharedPreferenceUtil.getString("g_albumid", ""));
            params.put("title", SharedPreferenceUtil.getString("g_title", ""));
            params.put("user_id", SharedPreferenceUtil.getString("user112", ""));
            // This effectively final copy is what the anonymous progress listener captures.
            long finalFileSize = totalFileSize;

            MultipartRequestJson stringRequest = new MultipartRequestJson("https://portal.school-app.example/api/v2/upload_images", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    {
                        // The ongoing progress notification is cancelled first, and then the same
                        // id is reused for the result.
                        mNotifyManager.cancel(8008);
                        try {
                            // getString throws when "msg" is absent. Because each try block is
                            // separate, a missing "msg" skips the finish notification, leaving
                            // 8008 cancelled with nothing shown.
                            Logger.d(TAG, "Testing : " + response.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            createNotificationFinish(getApplicationContext(), 8008, getResources().getString(R.string.gallery), response.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The list-screen refresh is sent only while that screen reports itself
                    // visible, and it is scoped to this package.
                    if(GalleryListActivity.isActivityVisible()){
                        Intent intent = new Intent("firebaseNotificationResponce");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(TAG, "onErrorResponse: " + error);
                    {
                        mNotifyManager.cancel(8008);
                        // The error notification uses a literal "Gallery" title, not the string
                        // resource used on success.
                        createNotificationFinish(getApplicationContext(), 8008, "Gallery", getResources().getString(R.string.something_went_wrong_));
                    }
                }
            }, f, params, "image[]",
                    new MultipartRequestJson.IMultipartProgressListener() {
                        @Override
                        public void transferred(long transferred, int progress) {

                            // Both values are rounded to int for setProgress. For example, 524288
                            // of 2097152 bytes shows a quarter-full bar and "0.50 MB / 2.00 MB".
                            // The listener's own progress value is only logged.
                            mBuilder
                                    .setProgress(Math.round(finalFileSize), Math.round(transferred), false)
                                    .setContentText(getSize(Math.round(transferred)) + " / " + getSize(finalFileSize));

                            Logger.d(TAG, "onProgress: ==== transferred ==  " + Math.round(transferred) + " === file === " + finalFileSize + " === progress === " + progress);
                            mNotifyManager.notify(8008, mBuilder.build());
                        }
                    });
            Logger.i(TAG, "doGalleryPhotos: params >> " + params);
            // One attempt with a 20000 ms timeout and no retries, unlike the other upload
            // services.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "doUpload1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts bytes to megabytes with two decimals, for example 1572864 gives "1.50 MB" and 0
     * gives "0.00 MB". DecimalFormat uses the default locale's decimal separator.
     */
    public static String getSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        double sizeKb = 1024.0f;

        return df.format(size / sizeKb / sizeKb) + " MB";
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the English locale to epoch milliseconds. Any parse failure,
     * including the empty string passed by both notification methods, returns 0.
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
     * Stores a new builder and manager in the static fields and posts an ongoing notification with
     * a progress bar. downloaded and total are decimal strings; empty values mean 0 and 100, and
     * non-numeric values throw NumberFormatException.
     */
    public static void createNotification(Context context, int intNotificationId, String downloaded, String total) {
        String NOTIFICATION_CHANNEL_ID = "UPLOADNOTIFICATIONS";
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Uploading...")
                .setWhen(getTimeMilliSec(""))
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false)
                .setContentText("Preparing...");


        // On Android 8.0 and later a channel is required. Creating a channel whose id already
        // exists does not create a duplicate; it updates only its user-visible name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);

            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // The notification is posted immediately, so "Preparing..." shows while the files are
        // being compressed.
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Builds a result notification with no progress bar and no ongoing flag, so the user can
     * dismiss it. Like createNotification, it overwrites the shared static builder and manager.
     */
    public static void createNotificationFinish(Context context, int intNotificationId, String title, String message) {
        String NOTIFICATION_CHANNEL_ID = "UPLOADNOTIFICATIONS";
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(getTimeMilliSec(""))
                .setSound(null).setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);

            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            notificationChannel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Posting under the id used by the progress notification replaces it in place.
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }
}
