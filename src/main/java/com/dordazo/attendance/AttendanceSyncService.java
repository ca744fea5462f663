/*
 * Uploads attendance records that were stored offline to the server, one record per request, as
 * multipart uploads. Each run reads one record from the local attendance database. If the device
 * is online, it shows a low-priority notification, turns the record's attachment JSON into file
 * parts and its fields into text parts, and enqueues the upload. A successful reply deletes the
 * record, broadcasts an update and reads the next record, so records are sent in a chain. While
 * the device is offline and a record exists, the read repeats every three seconds. The
 * notification fields are set by genrateNotification and read by cancelNotification, which both
 * use notification id 0.
 */
package com.dordazo.attendance;

import android.app.Activity;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.attendance.database.AttendanceDB;
import com.dordazo.attendance.database.model.AttendanceOfflineStoreTable;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AttendanceSyncData;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceSyncService extends IntentService {

    private static final String TAG = AttendanceSyncService.class.getSimpleName();
    /**
     * Used both for the builder and, on API 26 and later, for the channel, so the two must keep
     * the same id for the notification to appear.
     */
    private final String NOTIFICATION_CHANNEL_ID = "video_analysis";
    /**
     * Stays null until genrateNotification first runs; until then cancelNotification does nothing.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * IntentService needs a name for its worker thread, and the system needs this no-argument
     * constructor to create the service.
     */
    public AttendanceSyncService() {
        super(AttendanceSyncService.class.getSimpleName());
    }

    /**
     * Runs on the IntentService worker thread and ignores the intent's contents. IntentService
     * stops the service once this returns, while the upload callbacks arrive later.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        initialization();
    }

    private void initialization() {
        fetchDataFromLocalDatabase();
    }

    /**
     * Each call delivers one more intent, and each intent starts one read of the local database.
     */
    public static void callService(Activity activity) {
        activity.startService(new Intent(activity, AttendanceSyncService.class));
    }

    private void fetchDataFromLocalDatabase() {
        Logger.i(TAG, "fetchDataFromLocalDatabase: called ######");

        // The count is only logged and does not decide whether an upload happens.
        int databaseSize = AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList().size();
        Logger.i(TAG, "databaseOperation: databaseSize >> " + databaseSize);

        // A null record means nothing is left to send, so the chain ends here without showing a
        // notification.
        AttendanceOfflineStoreTable mActionLogTable = AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreData();

        if (mActionLogTable != null) {
            Logger.i(TAG, "fetchDataFromLocalDatabase: " + mActionLogTable.toString());
            callWebServiceStoreDataIntoTemplate(mActionLogTable);
        }
    }

    /**
     * Formats a millisecond timestamp with the given pattern in the default locale and time zone.
     * For example, 0 with "dd-MM-yyyy" gives "01-01-1970" when the default zone is UTC.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The lock is held only while the request is built and enqueued. The callback runs after the
     * lock is released.
     */
    private synchronized void callWebServiceStoreDataIntoTemplate(AttendanceOfflineStoreTable mActionLogTable) {
        try {
            if (!CommonUtil.isInternetAvailabelWithOutMessageToast(getApplicationContext())) {
                // The retry is posted to the main looper after 3000 ms and starts again from a
                // fresh database read. Nothing is uploaded until a connection is found.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        fetchDataFromLocalDatabase();
                    }
                }, 3000);
            } else {
                try {
                    // The record's attendance date is shown as the notification text while the
                    // upload runs.
                    genrateNotification("Uploading Attendance...", mActionLogTable.getAttendance_date());

                    MultipartBody.Part[] mUploadableFileCaptureImages;

                    // getAttachmentData must hold a JSON array of objects with "file_path"; a
                    // parse error lands in the catch below, which stops the queue and keeps the record.
                    JSONArray mJSONArrayList = new JSONArray(mActionLogTable.getAttachmentData());

                    int multiImageElementLen = mJSONArrayList.length();

                    // One part per attachment entry. An empty JSON array gives an empty part
                    // array, and the request then carries only the text fields.
                    mUploadableFileCaptureImages = new MultipartBody. Part[multiImageElementLen];
                    for (int i = 0; i < multiImageElementLen; i++) {

                        JSONObject mJsonObject = mJSONArrayList.optJSONObject(i);

                        File mFile = new File(mJsonObject.optString("file_path"));
                        // The content type is guessed from the file name's extension; for example,
                        // photo.jpg maps to image/jpeg.
                        RequestBody mRequestBody = RequestBody.create(MediaType.parse(URLConnection.getFileNameMap().getContentTypeFor(mFile.getName())), mFile);
                        // Every file uses the same form field name, so the server receives them as
                        // one repeated field.
                        mUploadableFileCaptureImages[i] = MultipartBody.Part.createFormData("attendancefile[]", mFile.getName(), mRequestBody);
                    }

                    // Keys are the form field names the server reads, and each value is sent as a
                    // text/plain part.
                    HashMap<String, RequestBody> mRequestMap = new HashMap<>();

                    mRequestMap.put("attendance_date", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getAttendance_date()));
                    mRequestMap.put("class_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getClass_id()));
                    mRequestMap.put("send_sms_non", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getSend_sms_non()));
                    mRequestMap.put("send_sms_parent", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getSend_sms_parent()));
                    mRequestMap.put("send_sms_parent_2", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getSend_sms_parent2()));
                    mRequestMap.put("send_sms", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getSend_sms()));
                    mRequestMap.put("timestamp_key", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getTimestamp_key()));
                    mRequestMap.put("user_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getUser_id()));
                    mRequestMap.put("i_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getI_id()));
                    mRequestMap.put("department_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getDepartment_id()));
                    mRequestMap.put("faculty_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getFaculty_id()));
                    mRequestMap.put("data", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getData()));
                    mRequestMap.put("caption", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getCaption()));
                    mRequestMap.put("standard_id", RequestBody.create(MediaType.parse("text/plain"), mActionLogTable.getStandard_id()));

                    // The call runs asynchronously, and Retrofit delivers the callbacks on the
                    // Android main thread.
                    ApiController.getAPIInterface().getUploadAttendanceData(mUploadableFileCaptureImages, mRequestMap)
                            .enqueue(new Callback<AttendanceSyncData>() {
                                @Override
                                public void onResponse(Call<AttendanceSyncData> call, Response<AttendanceSyncData> response) {
                                    // A missing body, such as from a non-2xx reply, removes the
                                    // notification and stops the chain. The record stays stored
                                    // for a later run.
                                    if (response.body() == null) {
                                        cancelNotification();
                                        return;
                                    }

                                    AttendanceSyncData mAttendanceSyncData = response.body();

                                    // Status 0 is treated as success.
                                    if (mAttendanceSyncData.getStatus() == 0) {

                                        com.dordazo.classroom.utill.CommonUtil.Notification(AttendanceSyncService.this, mAttendanceSyncData.getMsg(), "", "12", "");

                                        // The record is deleted before the next read, so that read
                                        // returns a different record or null.
                                        AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().deleteSingleRecordById(mActionLogTable.getId());

                                        // Lets any receiver registered for this action refresh
                                        // after a record is gone.
                                        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
                                                .sendBroadcast(new Intent("ATTENDANCE_UPDATE_BROADCAST_ACTION"));

                                        cancelNotification();

                                        // Continues the chain with the next stored record.
                                        fetchDataFromLocalDatabase();

                                        Logger.i(TAG, "onNext: " + mAttendanceSyncData.toString());
                                    } else {
                                        // For a token status, a new token is fetched first and
                                        // then the same record is uploaded again. The notification
                                        // stays up until that retry finishes.
                                        if (Constant.checkJwtTokenStatus(mAttendanceSyncData.getStatus())) {
                                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceStoreDataIntoTemplate(mActionLogTable), mAttendanceSyncData.getStatus());
                                            return;
                                        }

                                        // Any other non-zero status shows the server message and
                                        // drops the record. The chain is not continued, so
                                        // remaining records wait for the next start of the
                                        // service.
                                        Toast.makeText(AttendanceSyncService.this.getApplicationContext(), mAttendanceSyncData.getMsg(), Toast.LENGTH_LONG).show();
                                        // Delete action log record.
                                        AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().deleteSingleRecordById(mActionLogTable.getId());
                                        cancelNotification();
                                    }
                                }

                                @Override
                                public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                                    // On a network or parsing failure the record is kept. The
                                    // fresh read may pick it up again right away.
                                    CommonUtils.apiResultFailureProcedure(t);
                                    cancelNotification();
                                    fetchDataFromLocalDatabase();
                                }
                            });
                } catch (Exception ex) {
                    // An error while building the request removes the notification and keeps the
                    // record, and the chain stops.
                    cancelNotification();
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // Catches errors from the connectivity check or from posting the retry, so the worker
            // thread does not fail.
            ex.printStackTrace();
        }
    }

    /**
     * Stores the manager and builder in fields so cancelNotification can later remove the same
     * notification.
     */
    private void genrateNotification(String title, String body) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(new long[]{0L})
                .setAutoCancel(true);


        // Notification channels exist only from API 26. There, a low-importance channel with
        // lights and vibration off keeps the upload notice silent, and creating an existing
        // channel id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0L});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

        if (notificationManager != null) {
            // Uses id 0, so each new upload replaces the previous upload notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "onDestroy: ");
    }

    /**
     * Removes notification id 0 on every outcome of an upload attempt.
     */
    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(0);
        }
    }
}
