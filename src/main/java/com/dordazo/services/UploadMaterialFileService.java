/*
 * Runs a material-store upload in an IntentService. It reads the pending file list from shared
 * preferences, posts one multipart request through the app's Volley queue, and mirrors the
 * request's progress and outcome in notification 8003. materialStoreUpload first calls
 * createNotification, which fills the static mBuilder and mNotifyManager. The progress listener
 * then updates that builder, while the response, error and exception paths cancel 8003 and repost
 * it through createNotificationFinish with the server message or an error text. Because the
 * builder and manager are static, each call to either notification helper replaces what every
 * pending listener in the process will update.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import com.dordazo.materialStoreModule.activity.MaterialFilesListActivity;
import com.dordazo.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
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
 * Uploads the files listed under "storeFileList" as one multipart request and reports progress in
 * notification 8003. Each start of the service sends the list once.
 */
public class UploadMaterialFileService extends IntentService {

    /**
     * getName gives the fully qualified class name, so log lines carry the package as well as the
     * class.
     */
    private static final String TAG = UploadMaterialFileService.class.getName();

    /**
     * Shared by the progress listener and both notification helpers; each helper call replaces it,
     * so progress updates go to whichever builder was built last.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Set by both notification helpers, and used by the listeners and the catch block without a
     * null check, so createNotification must run before any of them, as materialStoreUpload does.
     */
    private static NotificationManager mNotifyManager;

    public UploadMaterialFileService() {
        super("UploadMaterialFileService");
        // Used to name the worker thread, important only for debugging.
    }

    /**
     * Each start request starts one upload; the request then runs on Volley's queue, not on the
     * worker thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        materialStoreUpload();
    }

    /**
     * Collects the files and form fields, sums the file sizes for the progress bar, and hands the
     * request to Volley; any exception while assembling it ends in the error notification, and no
     * request is sent.
     */
    private void materialStoreUpload() {
        // Shows the ongoing "Preparing..." notification at 0 of 100 and, as a side effect, sets up
        // the static builder and manager that every later step uses.
        createNotification(getApplicationContext(), 8003, "0", "100");
        try {
            // If the stored list is missing or empty, the JSONArray constructor throws, and the
            // catch below replaces the "Preparing..." notification with an error, so nothing is
            // sent.
            JSONArray jsonArray = new JSONArray(SharedPreferenceUtil.getString("storeFileList", ""));

            File[] files = new File[jsonArray.length()];
            int fileCount = jsonArray.length();
            for (int i = 0; i < jsonArray.length(); i++) {
                // An entry without "file_path" gives an empty path, so its File is still non-null;
                // an entry that is not a JSON object makes optJSONObject return null, the call
                // throws, and the outer catch posts the error notification.
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
            }

            List<String> mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
            }

            // List.toString joins the names as "[a.pdf, b.jpg]"; stripping the brackets leaves
            // "a.pdf, b.jpg", with the comma-space separators kept.
            String strFileList = mList.toString();
            strFileList = strFileList.replace("[", "");
            strFileList = strFileList.replace("]", "");

            Map<String, String> params = new HashMap<>();
            // store_id and class_id are read from static getters on MaterialStoreListAdapter at
            // the moment the service runs; they are not passed in the intent.
            params.put("user_id", CommonUtils.GetData.getUserId());
            params.put("store_id", String.valueOf(MaterialStoreListAdapter.getStoreId()));
            params.put("file_name_list", strFileList);
            params.put("class_id", String.valueOf(MaterialStoreListAdapter.getClassId()));
            params.put("name", "demo");
            params.put("types", SharedPreferenceUtil.getString("storeType", ""));

            List<String> mList1 = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
                // Collects each entry's "secure" value in list order, so the nth flag lines up
                // with the nth name in file_name_list.
                mList1.add(jsonArray.optJSONObject(i).optString("secure"));
            }
            String strListSecure = mList1.toString();
            strListSecure = strListSecure.replace("[", "");
            strListSecure = strListSecure.replace("]", "");
            // Unlike the name list, spaces are removed too: flags "1" and "0" become "[1, 0]" and
            // then "1,0".
            strListSecure = strListSecure.replace(" ", "");
            params.put("secure", strListSecure);

            // The total is the bar's maximum; File.length() returns 0 for a path that does not
            // exist, so such entries add nothing to it.
            long totalFileSize = 0;
            for (int i = 0; i < fileCount; i++) {
                File file = files[i];
                if (file != null) {
                    totalFileSize += file.length();
                    Logger.d(TAG, "callWebserviceRemarkPublish: === " + file.getName() + " === size === " + file.length());
                }
            }

            final long finalFileSize = totalFileSize;
            // Files go under the multipart field "materalfile[]"; the three listeners run later,
            // after this method has returned.
            MultipartRequestJson multipartRequest = new MultipartRequestJson("https://api.learning-portal.example/api/v2/upload_material", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Removes the ongoing progress notification before the finish notification
                    // reuses id 8003, since the finish notification is built with no progress bar
                    // and no ongoing flag.
                    mNotifyManager.cancel(8003);
                    Logger.e(TAG, "onResponse: " + response);
                    try {
                        Logger.d(TAG, "Testing : " + response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the reply lacks "msg", getString throws and the exception is only
                    // printed, so no finish notification appears and 8003 stays cancelled.
                    try {
                        createNotificationFinish(getApplicationContext(), 8003, getResources().getString(R.string.material_store), response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The refresh broadcast is limited to this app's package and is sent only
                    // while MaterialFilesListActivity reports itself visible.
                    if (MaterialFilesListActivity.isActivityVisible()) {
                        Intent intent = new Intent("firebaseNotificationResponce");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same cancel-then-repost order as the success path, with a fixed title and
                    // the generic error string.
                    mNotifyManager.cancel(8003);
                    createNotificationFinish(getApplicationContext(), 8003, "Material Store", getResources().getString(R.string.something_went_wrong_));
                }
            }, files, params, "materalfile[]", new MultipartRequestJson.IMultipartProgressListener() {
                @Override
                public void transferred(long transfered, int progress) {
                    // Math.round on a long widens it to float and yields the int that setProgress
                    // takes; for example, 3,145,728 of 6,291,456 bytes fills half the bar and
                    // reads "3.00 MB / 6.00 MB".
                    mBuilder.setProgress(Math.round(finalFileSize), Math.round(transfered), false)
                            .setContentText(getSize(Math.round(transfered)) + " / " + getSize(finalFileSize));
                    Logger.d(TAG, "onProgress: ==== transferred ==  " + Math.round(transfered) + " === file === " + finalFileSize + " === progress === " + progress);
                    mNotifyManager.notify(8003, mBuilder.build());
                }
            });

            Logger.e(TAG, "doMaterialFileUpload: " + params);
            // 20-second timeout, zero retries and backoff multiplier 1, so a stalled upload fails
            // after one attempt and goes to onErrorResponse.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "materialStoreUpload");
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the list cannot be parsed or an entry is not an object; the request is
            // never queued, so this is the only update after "Preparing...".
            mNotifyManager.cancel(8003);
            createNotificationFinish(getApplicationContext(), 8003, "Material Store", getResources().getString(R.string.something_went_wrong_));
        }
    }

    /**
     * Divides by 1024 twice, so 1,572,864 bytes gives 1.5, shown as "1.50 MB"; zero gives "0.00
     * MB". DecimalFormat uses the default locale's symbols, so some locales show a comma as the
     * decimal separator.
     */
    public static String getSize(long fileLength) {
        double lengthInBytes = fileLength / 1024.0;
        double lengthInMB = lengthInBytes / 1024.0;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(lengthInMB).concat(" MB");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds; null or malformed input is caught and yields 0.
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
     * Both counts are decimal strings: an empty total falls back to 100 and an empty uploaded
     * count to 0, while non-numeric text throws NumberFormatException to the caller.
     */
    public static void createNotification(Context mContext, int intNotificationId, String intUploadedcount, String intTotalCount) {
        mBuilder = new NotificationCompat.Builder(mContext, "UPLOADNOTIFICATIONS");

        Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/notification");
        // setWhen is called twice, and the later current-time value is the one kept; because the
        // notification is ongoing and not auto-cancelled, it stays until it is cancelled by id.
        NotificationCompat.Builder notificationv26 = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Uploading...")
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(intTotalCount.isEmpty() ? "100" : intTotalCount), Integer.valueOf(intUploadedcount.isEmpty() ? "0" : intUploadedcount), false)
                .setContentText("Preparing...");

        mNotifyManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26, hence the check against N_MR1 (25); the low importance,
        // with sound and vibration turned off, keeps the repeated progress posts silent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannelv26 = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannelv26.setDescription(mContext.getResources().getString(R.string.app_name) + " Notification");
            notificationChannelv26.enableLights(true);
            notificationChannelv26.setLightColor(Color.RED);
            notificationChannelv26.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannelv26.enableVibration(false);
            notificationChannelv26.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannelv26);
        }
        mNotifyManager.notify(intNotificationId, notificationv26.build());
    }

    /**
     * Posts a plain, dismissible result with no progress bar and no ongoing flag. It sets up the
     * same channel as createNotification, so either helper can be the first to create it.
     */
    public static void createNotificationFinish(Context mContext, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(mContext, "UPLOADNOTIFICATIONS");

        Uri alarmSound = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/notification");
        NotificationCompat.Builder notificationv26 = mBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannelv26 = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            notificationChannelv26.setDescription(mContext.getResources().getString(R.string.app_name) + " Notification");
            notificationChannelv26.enableLights(true);
            notificationChannelv26.setLightColor(Color.RED);
            notificationChannelv26.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannelv26.enableVibration(false);
            notificationChannelv26.setSound(null, null);
            mNotifyManager.createNotificationChannel(notificationChannelv26);
        }
        mNotifyManager.notify(intNotificationId, notificationv26.build());
    }
}
