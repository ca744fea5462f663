/*
 * Uploads a pending user remark and its attachments to the remarks API, with a progress
 * notification while the upload runs. The remark fields are read from shared-preference keys
 * prefixed "remark_". doPublishUploadRemark compresses local attachment files and builds a
 * multipart request, then queues it. The request's listeners update, cancel or replace
 * notification 8002. The static builder and manager are shared by the two notification helpers and
 * those listeners, so createNotification must run before any callback fires. After a successful
 * response the stored keys are removed; after a failure they are kept.
 */
package com.dordazo.userRemarksModule.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.userRemarksModule.RemarksListFacultyAdminActivity;
import com.dordazo.webserviceConstant.MyApplication;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An IntentService, so onHandleIntent runs on the service's worker thread; the upload itself only
 * starts once the request sits in the application's request queue.
 */
public class PublishUserRemarkService extends IntentService {

    private static final String TAG = "PublishUserRemarkService";
    /**
     * Shared between createNotification, createNotificationFinish and the progress listener;
     * whichever helper ran last decides which builder the progress updates modify.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Set by both notification helpers and used by the response and error listeners to cancel
     * notification 8002.
     */
    private static NotificationManager mNotifyManager;
    private JWTAuthorizationManager mJwtAuthorizationManager;


    /**
     * IntentService needs a name for its worker thread; the class's simple name is used.
     */
    public PublishUserRemarkService() {
        super(PublishUserRemarkService.class.getSimpleName());
    }

    /**
     * The authorization manager is created on every intent before the upload is prepared.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        mJwtAuthorizationManager = new JWTAuthorizationManager();
        doPublishUploadRemark();
        Logger.i(TAG, "onHandleIntent: doPublishUploadRemark");
    }

    /**
     * Uploads the pending remark and its attachments in the background.
     */
    public void doPublishUploadRemark() {

        try {
            // Shows notification 8002 as "Preparing..." at 0 of 100. This must happen first,
            // because it assigns mBuilder and mNotifyManager, which the request callbacks below
            // dereference.
            createNotification(getApplicationContext(), 8002, "0",
                    "100");
            Toast.makeText(MyApplication.getAppContext(), "uploading in background", Toast.LENGTH_SHORT).show();

            // A stored id of "0", also the default when the key is absent, means a new remark; any
            // other value is an existing remark to edit.
            String remark_id = SharedPreferenceUtil.getString("remark_remark_id", "0");
            String remark_role_id = SharedPreferenceUtil.getString("remark_role_id", "");
            String remark_institute_id = SharedPreferenceUtil.getString("remark_institute_id", "");
            String remark_year_id = SharedPreferenceUtil.getString("remark_year_id", "");
            String remark_institute_user_id = SharedPreferenceUtil.getString("remark_institute_user_id", "");
            String remark_creator_id = SharedPreferenceUtil.getString("remark_creator_id", "");
            String remark_category_id = SharedPreferenceUtil.getString("remark_category_id", "");
            String remark_type_id = SharedPreferenceUtil.getString("remark_type_id", "");
            String remark_date = SharedPreferenceUtil.getString("remark_date", "");
            String remark_is_public = SharedPreferenceUtil.getString("remark_is_public", "");
            String remark_institute_achievement = SharedPreferenceUtil.getString("remark_institute_achievement", "");
            String remark_title = SharedPreferenceUtil.getString("remark_title", "");
            String remark_description = SharedPreferenceUtil.getString("remark_description", "");
            String remark_send_notification = SharedPreferenceUtil.getString("remark_send_notification", "");
            // If the stored files value is not a valid JSON array, this throws JSONException, the
            // outer catch runs and no request is queued.
            JSONArray remark_files = new JSONArray(SharedPreferenceUtil.getString("remark_files", ""));

            String mServiceURL = "";
            // The id picks the endpoint: "0" goes to add_remark and anything else to edit_remark,
            // with a case-insensitive comparison.
            if (remark_id.equalsIgnoreCase("0")) {
                mServiceURL = "https://api.school-portal.example/api/v2/user_remark/add_remark";

            } else {
                mServiceURL = "https://api.school-portal.example/api/v2/user_remark/edit_remark";
            }

            //Required parameters
            Map<String, String> mParams = new HashMap<>();

            // Only the edit endpoint receives remark_id; the add request carries the other
            // thirteen fields only.
            if (!remark_id.equalsIgnoreCase("0")) {
                mParams.put("remark_id", String.valueOf(remark_id));
            }
            mParams.put("role_id", remark_role_id);
            mParams.put("institute_id", remark_institute_id);
            mParams.put("year_id", remark_year_id);
            mParams.put("institute_user_id", remark_institute_user_id);
            mParams.put("creator_id", remark_creator_id);
            mParams.put("category_id", "" + remark_category_id);
            mParams.put("type_id", "" + remark_type_id);
            mParams.put("date", "" + remark_date);
            mParams.put("is_public", remark_is_public);
            mParams.put("institute_achievement", remark_institute_achievement);
            mParams.put("remark_title", remark_title);
            mParams.put("remark_description", remark_description);
            mParams.put("send_notification", remark_send_notification);


            Log.i(TAG, "doPublishUploadRemark: " + "Parameters : " + mParams);

            // Copies each element with optJSONObject, so any element that is not an object becomes
            // null in attachmentList.
            JSONArray attachmentList = new JSONArray();
            for (int i = 0; i < remark_files.length(); i++) {
                attachmentList.put(remark_files.optJSONObject(i));
            }

            // files is indexed like attachmentList, one slot per attachment. A slot stays null
            // when the path is remote. If compression throws an IOException, the original file
            // is sent.
            File[] files = new File[attachmentList.length()];

            // only local files are compressed and uploaded, remote ones are skipped
            for (int i = 0; i < attachmentList.length(); i++) {
                if (!attachmentList.optJSONObject(i).optString("file_path").contains("http://")
                        && !attachmentList.optJSONObject(i).optString("file_path").contains("https://")
                        && !attachmentList.optJSONObject(i).optString("file_path").contains("HTTP://")
                        && !attachmentList.optJSONObject(i).optString("file_path").contains("HTTPS://")) {
                    try {
                        // Re-encodes the image as WEBP at quality 75 into a "compressed" subfolder
                        // of the user-remark path. The returned file, not the source, is what gets
                        // uploaded.
                        files[i] = new Compressor(getApplicationContext())
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                .setDestinationDirectoryPath(CommonUtil.getUserRemarkPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(new File(attachmentList.optJSONObject(i).optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        files[i] = new File(attachmentList.optJSONObject(i).optString("file_path"));
                    }
                }
            }

            // Adds up the byte lengths of the non-null slots. The total is the maximum of the
            // progress bar and the denominator of the "x / y MB" text.
            long sizePercentage = 0;
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    sizePercentage += files[i].length();
                    Logger.d(TAG, "callWebserviceRemarkPublish: === " + files[i].getName() + " === size === " + files[i].length());
                }
            }
            Logger.d(TAG, "callWebserviceRemarkPublish: === final size === " + sizePercentage);
            CommonUtils.logDebug("callWebserviceUSerRemarkPublish", mServiceURL, mParams);

            // The anonymous listeners below can only capture effectively final locals, so the
            // total size and the remark id are copied here.
            final long finalFileSize = sizePercentage;

            final String finalRemark_id = remark_id;
            // Multipart request: mParams go as form fields and the files array goes under the part
            // name "media[]". The three anonymous listeners handle success, error and upload
            // progress.
            MultipartRequestJson request = new MultipartRequestJson(mServiceURL, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Removes the progress notification before the result notification is posted
                    // under the same id, 8002.
                    mNotifyManager.cancel(8002);
                    Logger.d(TAG, "callWebserviceAnnouncementPublish : onResponse: >> " + response.toString());
                    // A status of 0 is treated as success; any other status falls through to the
                    // failure notification and shows the server's "msg" as a toast.
                    if (response.optInt("status") == 0) {

                        if (finalRemark_id.equalsIgnoreCase("0")) {
                            Toast.makeText(PublishUserRemarkService.this.getApplicationContext(), getResources().getString(R.string.remark_published), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PublishUserRemarkService.this.getApplicationContext(), getResources().getString(R.string.remark_updated), Toast.LENGTH_SHORT).show();
                        }

                        PublishUserRemarkService.createNotificationFinish(PublishUserRemarkService.this.getApplicationContext(), 8002,
                                getResources().getString(R.string.remark),
                                finalRemark_id.equalsIgnoreCase("0") ? getResources().getString(R.string.remark_added_successfully) : getResources().getString(R.string.remark_updated));

                        // The refresh broadcast is sent only when the remarks list screen reports
                        // itself visible. setPackage limits delivery to this app's own receivers.
                        if (RemarksListFacultyAdminActivity.isActivityVisible()) {
                            Intent mIntent = new Intent("firebaseNotificationResponce");
                            mIntent.setPackage(PublishUserRemarkService.this.getApplicationContext().getPackageName());
                            PublishUserRemarkService.this.sendBroadcast(mIntent);
                        }

                        // Clears every key read at the start of doPublishUploadRemark, so the next
                        // run does not resend this remark. These keys are removed only here, on
                        // success.
                        SharedPreferenceUtil.remove("remark_remark_id");
                        SharedPreferenceUtil.remove("remark_role_id");
                        SharedPreferenceUtil.remove("remark_institute_id");
                        SharedPreferenceUtil.remove("remark_year_id");
                        SharedPreferenceUtil.remove("remark_institute_user_id");
                        SharedPreferenceUtil.remove("remark_creator_id");
                        SharedPreferenceUtil.remove("remark_category_id");
                        SharedPreferenceUtil.remove("remark_type_id");
                        SharedPreferenceUtil.remove("remark_date");
                        SharedPreferenceUtil.remove("remark_is_public");
                        SharedPreferenceUtil.remove("remark_institute_achievement");
                        SharedPreferenceUtil.remove("remark_title");
                        SharedPreferenceUtil.remove("remark_description");
                        SharedPreferenceUtil.remove("remark_send_notification");
                        SharedPreferenceUtil.remove("remark_files");

                    } else {
                        // Failure path: the stored remark keys are left in place and a finished
                        // notification reports the error.
                        mNotifyManager.cancel(8002);

                        PublishUserRemarkService.createNotificationFinish(PublishUserRemarkService.this.getApplicationContext(), 8002,
                                "Remark",
                                getResources().getString(R.string.something_went_wrong_));

                        Toast.makeText(PublishUserRemarkService.this.getApplicationContext(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers network and HTTP errors from Volley. With zero retries set below, the
                    // first failure lands here.
                    Logger.e(TAG, "onErrorResponse: " + error);
                    mNotifyManager.cancel(8002);

                    PublishUserRemarkService.createNotificationFinish(PublishUserRemarkService.this.getApplicationContext(), 8002,
                            "Remark",
                            getResources().getString(R.string.something_went_wrong_));
                }
            }, files, mParams, "media[]", new MultipartRequestJson.IMultipartProgressListener() {
                @Override
                public void transferred(long transferred, int progress) {
                    // Example: with finalFileSize 1572864 and 786432 bytes sent, the bar is half
                    // full and the text reads "0.75 MB / 1.50 MB". Math.round on a long widens it
                    // to float and returns an int, which setProgress requires.
                    mBuilder.setProgress(Math.round(finalFileSize), Math.round(transferred), false)
                            .setContentText(getSize(Math.round(transferred)) + " / " + getSize(finalFileSize));
                    Logger.d(TAG, "onProgress: ==== transferred ==  " + Math.round(transferred) + " === file === " + finalFileSize + " === progress === " + progress);
                    mNotifyManager.notify(8002, mBuilder.build());
                }
            });

            /*
             * choose desire time for waiting response from server
             */
            request.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // add request in singleton class for web service call
            MyApplication.getInstance().addToRequestQueue(request, "callWebserviceUSerRemarkPublish");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an ongoing, non-cancelable progress notification and posts it under
     * intNotificationId. download and total are numeric strings; empty strings fall back to 0 and
     * 100.
     */
    public static void createNotification(Context context, int intNotificationId, String download, String total) {

        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        final Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        // setProgress parses total and download with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException before anything is posted.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("Uploading...")
                .setWhen(getTimeMilliSec(""))
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(download.isEmpty() ? "0" : download), false)
                .setContentText("Preparing...");

        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 (O); on older versions the builder's
        // channel id is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_LOW;
            // Re-creating a channel that already exists keeps its original importance; the
            // platform updates only the name and description.
            NotificationChannel channel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);

            // Sound is disabled on the channel as well as on the builder, so progress updates stay
            // silent.
            channel.setSound(null, null);

            mNotifyManager.createNotificationChannel(channel);
        }

        // mId allows you to update the notification later on.
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Posts the final result notification. It has no progress bar and is not marked ongoing,
     * unlike the one from createNotification.
     */
    public static void createNotificationFinish(Context context, int intNotificationId, String title, String description) {

        // Replaces the shared mBuilder. Any later progress callback would therefore modify this
        // result builder instead of the progress one.
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        final Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Uploading...")
                .setWhen(0)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setWhen(getTimeMilliSec(""))
                .setSound(null)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Requests high importance for the same channel id used by createNotification. Whether
            // this takes effect depends on whether the channel already exists.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", importance);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);

            channel.setSound(null, null);

            mNotifyManager.createNotificationChannel(channel);
        }

        // mId allows you to update the notification later on.
        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Parses a timestamp in "yyyy-MM-dd HH:mm:ss" form with the English locale and returns its
     * epoch milliseconds. Any parse failure is caught and gives 0.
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
     * Converts a byte count to megabytes with two decimals. For example, 1572864 / 1024 / 1024 =
     * 1.5 gives "1.50 MB", and 0 gives "0.00 MB".
     */
    public static String getSize(long size) {
        double kb = 1024.0;
        DecimalFormat precision = new DecimalFormat("0.00");
        return precision.format(size / kb / kb).concat(" MB");
    }

}
