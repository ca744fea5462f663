/*
 * Receives Firebase Cloud Messaging callbacks and turns each push into a system notification, an
 * in-app broadcast or a started service. onNewToken stores a new token and starts the upload
 * service. onMessageReceived creates the shared NotificationHelper, then routes the data payload
 * through handleDataMessage, which dispatches on notification_type to one handler per type. Most
 * handlers read title and message from the payload's data object, build an Intent for the screen
 * to open, and pass it to showNotificationMessage, which wraps it in a PendingIntent and posts it.
 * Chat and discussion handlers instead keep per-topic history in SharedPreferenceUtil so repeated
 * pushes collapse into one inbox-style notification, and chat pushes wait for EmojiCompat to
 * initialize before posting.
 */
package com.dordazo.firebase;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji.text.EmojiCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.HomeWorkModule.activities.AddHomeWorkActivity;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.NotificationHelper;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.WishingOccasionActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.announcement.AnnouncementListActivity;
import com.dordazo.attendance.AttendanceHistoryActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.Exam.ExamResult;
import com.dordazo.calenderModule.Exam.ExamWise;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.calenderModule.attendance.AttendanceAnalysisActivity;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.classroom.NotificationActivity;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.InboxChatMainScreenActivity;
import com.dordazo.communicationModule.notification.ChatNotificationUtils;
import com.dordazo.discussionModule.DiscussionDetails;
import com.dordazo.discussionModule.EmojiMapUtil;
import com.dordazo.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.dordazo.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.dordazo.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.dordazo.materialStoreModule.activity.MaterialFilesListActivity;
import com.dordazo.overtimeAndOnDuty.activity.PendingProceedOnDutyOvertimeActivity;
import com.dordazo.services.FlashPushService;
import com.dordazo.services.UpdateFCMTokenService;
import com.dordazo.testAndPaperModule.activity.TestListActivity;
import com.dordazo.transportation.LiveTrackingActivity;
import com.dordazo.userRemarksModule.RemarkDetailsActivity;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webview.AllWebViewUrlClass;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.http.util.TextUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every push is handled within a single onMessageReceived call; mNotificationHelper and mBuilder
 * are instance state that each call and each handler overwrites.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Simple class name, used as the log tag by every Logger call here, including the nested
     * InitCallback.
     */
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Recreated at the start of every onMessageReceived. handleNotification,
     * showNotificationMessage and createNotification dereference it, so they work only after that
     * assignment, which every path starting in onMessageReceived satisfies.
     */
    private NotificationHelper mNotificationHelper;
    /**
     * Holds the builder most recently produced by the helper. Each post overwrites it, including
     * posts from the asynchronous Glide callbacks, so its value only matters between
     * getNotificationHTML and the notify call right after it.
     */
    private NotificationCompat.Builder mBuilder;

    public MyFirebaseMessagingService() {
        super();
    }

    /**
     * FCM calls this when it issues or rotates the registration token. The token is stored and the
     * upload service is started on every call, with no check for a token equal to the stored one.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        storeRegIdInPref(token);
    }

    /***
     * Stores the FCM token and starts the service that uploads it
     */
    private void storeRegIdInPref(String token) {
        //  storing the firebase id in the shared preferences
        Logger.i(TAG, "storeRegIdInPref: token >> " + token);
        SharedPreferenceManager preferenceManager = new SharedPreferenceManager();
        preferenceManager.setFcmToken(token);
        // The updated flag is cleared so the freshly stored token reads as not yet updated. The
        // service intent below carries no extras, so UpdateFCMTokenService can only learn the
        // token from what was just stored, and storing must therefore come first.
        preferenceManager.setFcmTokenUpdated(false);

        Intent serviceIntent = new Intent(this, UpdateFCMTokenService.class);
        startService(serviceIntent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.e(TAG, "From: " + remoteMessage.getFrom());
        // The helper is built here, before any payload check, so that every handler reached below
        // can use it; it is bound to the application context.
        mNotificationHelper = new NotificationHelper(getApplicationContext());
        // Check if message contains a notification payload.
        if (remoteMessage == null)
            return;
        // A push can carry both a notification payload and a data payload. The body is broadcast
        // first, then the data payload is handled on its own, so one push can take both paths.
        if (remoteMessage.getNotification() != null) {
            Logger.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getBody());
        }
        if (remoteMessage.getData().size() > 0) {
            Logger.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // notification_type selects the parser. A data payload without that key makes get
                // return null, equalsIgnoreCase then throws, and the catch below only logs it, so
                // nothing is shown.
                if (remoteMessage.getData().get("notification_type").equalsIgnoreCase("chat")) {
                    Map<String, String> params = remoteMessage.getData();
                    // For chat, the JSONObject is built from the map entries, so each data key
                    // becomes a top-level key of the object handed on.
                    JSONObject object = new JSONObject(params);
                    handleDataMessage(object);
                } else if (remoteMessage.getData().get("notification_type").equalsIgnoreCase("bulk_push_notification")) {
                    // Bulk pushes parse the map's string form as JSON; createNotification then
                    // looks for a nested data object inside the result.
                    createNotification(new JSONObject(remoteMessage.getData().toString()));
                } else {
                    handleDataMessage(new JSONObject(remoteMessage.getData().toString()));
                }
            } catch (Exception e) {
                // Every parse or handler failure that escapes ends here; the push is logged and
                // dropped, and nothing is retried.
                Logger.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void createNotification(JSONObject jObj) {
        // Bulk payload fields sit under data; without that object the method returns before
        // building anything.
        JSONObject jsonObject = jObj.optJSONObject("data");
        if (jsonObject == null)
            return;
        final String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final String image = jsonObject.optString("image");
        final String link = jsonObject.optString("link");
        // messageBig is the HTML-rendered message for the expanded view; title and message are
        // rendered again for each builder call below.
        final CharSequence messageBig = Html.fromHtml(message);
        Intent intent;

        // A non-empty link is opened through ACTION_VIEW, so whichever app handles that URI scheme
        // receives the tap; with no link, the tap starts SplashScreenActivity.
        if (link != null && !link.equalsIgnoreCase("")) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(link);
            intent.setData(uri);
        } else {
            intent = new Intent(MyApplication.getAppContext(), SplashScreenActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity instead of
        // stacking a new one. Request code 1001 with FLAG_UPDATE_CURRENT means intents that
        // differ only in extras share one PendingIntent, and the newest extras replace the older
        // ones.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getAppContext(), 1001,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With an image URL, the bitmap is loaded asynchronously by Glide. The notification is
        // then posted from whichever Glide callback fires, not from this method.
        if (!image.equalsIgnoreCase("")) {
            // using Glide library.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(image)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                Logger.i(TAG, "showNotificationMessage: onResourceReady() :: ");
                                // When a bitmap arrives, the helper overload that takes the
                                // picture is used. The random id keeps every bulk push as a
                                // separate notification instead of replacing an earlier one.
                                mBuilder = mNotificationHelper.getNotificationHTML(
                                        Html.fromHtml(title),
                                        Html.fromHtml(message),
                                        messageBig,
                                        resource, pendingIntent);
                                mNotificationHelper.notify(new Random().nextInt(), mBuilder);
                            } else {
                                Logger.i(TAG, "showNotificationMessage: onResourceReady() null ");
                                // Falls back to the text-only overload, the same call used when no
                                // image was given.
                                mBuilder = mNotificationHelper.getNotificationHTML(
                                        Html.fromHtml(title),
                                        Html.fromHtml(message),
                                        messageBig,
                                        pendingIntent, null, null);
                                mNotificationHelper.notify(new Random().nextInt(), mBuilder);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed image download still posts the text-only notification, so
                            // an unreachable image never suppresses the message.
                            Logger.i(TAG, "showNotificationMessage: onLoadFailed() :: ");
                            super.onLoadFailed(errorDrawable);
                            mBuilder = mNotificationHelper.getNotificationHTML(
                                    Html.fromHtml(title),
                                    Html.fromHtml(message),
                                    messageBig,
                                    pendingIntent, null, null);
                            mNotificationHelper.notify(new Random().nextInt(), mBuilder);
                        }
                    });
        } else {
            // No image was given, so the text-only layout is posted immediately.
            mBuilder = mNotificationHelper.getNotificationHTML(
                    Html.fromHtml(title),
                    Html.fromHtml(message),
                    messageBig,
                    pendingIntent, null, null);
            mNotificationHelper.notify(new Random().nextInt(), mBuilder);
        }
    }

    /**
     * Broadcasts the notification body locally and plays the notification sound
     */
    private void handleNotification(String message) {
        // The body goes out as the message extra of a pushNotification broadcast through
        // LocalBroadcastManager, so only receivers registered in this process see it. The sound
        // plays whether or not anyone is listening.
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        // play notification sound
        mNotificationHelper.playNotificationSound();
    }

    /**
     * Handle Data message here is actual message
     */
    private void handleDataMessage(JSONObject json) {
        Logger.e(TAG, "push json: " + json.toString());
        try {
            String notificationType = json.optString("notification_type");
            // Every type except chat reads its fields from this nested data object; a chat push
            // has none (its fields are top-level). Its sub_type is tested before
            // notification_type, so a flash_sms sub type takes priority over any type.
            JSONObject jsonObject = json.optJSONObject("data");
            Logger.i(TAG, "handleDataMessage: notificationType >> " + notificationType);
            String subType = jsonObject != null ? jsonObject.optString("sub_type") : "";
            Logger.i(TAG, "handleDataMessage: subtype >> " + subType);
            // FlashPushService receives the type and the raw data JSON in a bundle, with the
            // action start.
            if (!TextUtils.isEmpty(subType) && subType.equalsIgnoreCase("flash_sms")) {
                Bundle bun = new Bundle();
                bun.putString("notification_type", notificationType);
                bun.putString("Flash_Data", jsonObject.toString());
                final Intent serviceIntent = new Intent(this, FlashPushService.class);
                serviceIntent.putExtras(bun);
                serviceIntent.setAction("start");
                // From Android O a service started from the background must be started as a
                // foreground service, so ContextCompat.startForegroundService is used there and
                // plain startService on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            } else if (notificationType.equalsIgnoreCase("chat")) {
                chatTypeNotification(json);
            } else if (jsonObject.has("I_id") && !jsonObject.optString("I_id").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_id", "")) && CommonUtils.GetData.isParentLoggedIn()) {
                final String title = jsonObject.optString("title");
                final String message = jsonObject.optString("message");
                final String eventId = jsonObject.optString("I_id");
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("message", message);
                intent.putExtra("I_id", eventId);
                intent.putExtra("ShowDialog", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);
            } else {
                // Same redirect for payloads that spell the key i_id. JSONObject keys are case
                // sensitive, so both spellings are checked, and the extra is always written as
                // I_id.
                if (jsonObject.has("i_id") && !jsonObject.optString("i_id").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_id", "")) && CommonUtils.GetData.isParentLoggedIn()) {
                    final String title = jsonObject.optString("title");
                    final String message = jsonObject.optString("message");
                    final String eventId = jsonObject.optString("i_id");
                    Intent intent1 = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent1.putExtra("title", title);
                    intent1.putExtra("message", message);
                    intent1.putExtra("I_id", eventId);
                    intent1.putExtra("ShowDialog", true);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    showNotificationMessage(getApplicationContext(), title, message, "", intent1);
                } else if (notificationType.equalsIgnoreCase("wish")) {
                    wishingOccasionData(jsonObject);
                } else if (notificationType.equalsIgnoreCase("gps")) {
                    gpsAlertData(jsonObject);
                } else if (notificationType.equalsIgnoreCase("nenc")) {
                    createNewEventData(jsonObject);
                } else if (notificationType.equalsIgnoreCase("nnp")) {
                    createNewNoteAdvertisementHomeworkData(jsonObject);
                } else if (notificationType.equalsIgnoreCase("at")) {
                    takeAttendanceNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("toc") || notificationType.equalsIgnoreCase("ld")) {
                    tocTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("cd")) {
                    chatDiscussionNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("chat")) {
                    chatTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("codc")) {
                    newCommentInDiscussion(jsonObject);
                } else if (notificationType.equalsIgnoreCase("lv") || notificationType.equalsIgnoreCase("fla") || notificationType.equalsIgnoreCase("flr")) {
                    lvTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("hm")) {
                    hmTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("odr")
                        || notificationType.equalsIgnoreCase("odur")
                        || notificationType.equalsIgnoreCase("odar")
                        || notificationType.equalsIgnoreCase("odrj")
                        || notificationType.equalsIgnoreCase("ovr")
                        || notificationType.equalsIgnoreCase("ovur")
                        || notificationType.equalsIgnoreCase("ovar")
                        || notificationType.equalsIgnoreCase("ovrj")) {
                    // All on-duty and overtime status codes open the same pending list screen.
                    addOnDuty(jsonObject);
                } else if (notificationType.equalsIgnoreCase("announcement")) {
                    announcementTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("exam_schedule")) {
                    examScheduleTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("declare_result")) {
                    // A calendar exam's result names its exam under "data", as the calendar's
                    // other pushes name their item; the exam scheduler's names it "exam_id".
                    if (jsonObject.has("data")) {
                        declareExamResult(jsonObject);
                    } else {
                        declareResultTypeNotification(jsonObject);
                    }
                } else if (notificationType.equalsIgnoreCase("hldevt_create")) {
                    holidayEventTypeCreateNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("hldevt_update")) {
                    holidayEventTypeUpdateNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("hldevt_delete")) {
                    holidayEventTypeDeleteNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("attendance_machine")) {
                    attendanceMachineTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("result_publish")) {
                    resultPublishTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("user_remark")) {
                    userRemarkTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("user_wallet")) {
                    userWalletTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("hms")) {
                    homeworkStatusNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("nmp")) {
                    materialStoreCreateNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("fees_due")) {
                    studentFeesNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("cmp")) {
                    complaintTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("quiz_publish")) {
                    quizPublishTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("quiz_publish_reminder")) {
                    quizPublishReminderTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("bulk_push_notification")) {
                    bulkPushNotificationWithImage(jsonObject);
                } else if (notificationType.equalsIgnoreCase("ntc")) {
                    targetCreateTypeNotification(jsonObject);
                } else if (notificationType.equalsIgnoreCase("less")) {
                    lessonNotification(jsonObject);
                } else {
                    otherTypeNotification(jsonObject);
                }
            }
        } catch (Exception e) {
            // Handler failures end here with only a log line. These include JSONException from
            // getInt or getString on a missing key and NumberFormatException from parsing numeric
            // ids.
            Logger.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void complaintTypeNotification(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        AllWebViewUrlClass allWebViewUrlClass = new AllWebViewUrlClass();
        String titleUrl = "";
        // The intent comes from AllWebViewUrlClass.callWebIntent1 with the add-complaint flag and
        // an empty title URL.
        Intent intent = allWebViewUrlClass.callWebIntent1(getApplicationContext(), allWebViewUrlClass.FLAG_ADD_COMPLAINT, titleUrl);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Shared poster for the simple handlers. It renders title and message from HTML, wraps the
     * intent in a PendingIntent and posts it under a random id, so repeated pushes of one type
     * stack instead of replacing each other.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        final CharSequence messageBig = Html.fromHtml(message);
        // addFlags ORs these bits into the caller's Intent, so flags the caller already set, such
        // as NEW_TASK or CLEAR_TASK, are kept alongside them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getAppContext(), new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = mNotificationHelper.getNotificationHTML(
                Html.fromHtml(title),
                Html.fromHtml(message),
                messageBig,
                pendingIntent, null, null);
        // new Random().nextInt() spans the whole int range, negative values included; if it
        // repeats an id that is still showing, the earlier notification is replaced.
        mNotificationHelper.notify(new Random().nextInt(), mBuilder);
    }

    private void wishingOccasionData(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        // Wish pushes take their text from wish_title and wish_description instead of the title
        // and message keys the other types use.
        String title = "" + jsonObject.optString("wish_title");
        final String message = "" + jsonObject.optString("wish_description");
        final String instituteName = "" + jsonObject.optString("institute_name");
        Logger.e(TAG, "title: " + title);
        Logger.e(TAG, "message: " + message);
        Logger.e(TAG, "instituteName: " + instituteName.toString());
        final Intent intent = new Intent(getApplicationContext(), WishingOccasionActivity.class);
        // WishingOccasionActivity receives the whole data object serialized as JSON under the
        // message extra, not just the description.
        intent.putExtra("message", jsonObject.toString());

        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void gpsAlertData(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final Intent intent = new Intent(getApplicationContext(), LiveTrackingActivity.class);
        // LiveTrackingActivity receives route, vehicle and driver details as string extras. A
        // missing key becomes an empty string, because optString defaults to one.
        intent.putExtra("routeId", jsonObject.optString("route_id"));
        intent.putExtra("vehicleId", "" + jsonObject.optString("vehicle_id"));
        intent.putExtra("vehicleNumber", jsonObject.optString("vehicle_number"));
        intent.putExtra("driverNumber", jsonObject.optString("driver_number"));
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    // ========   academic :  ==============
    private void createNewEventData(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        final String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        String eventId = jsonObject.optString("data");
        final String instituteId = jsonObject.optString("i_id");
        // optJSONObject returns null when flags is absent. Either way the value is handed to
        // CalendarActivity.notificationTime before the notification is posted.
        final JSONObject jsonObjectSchedul = jsonObject.optJSONObject("flags");
        CalendarActivity.notificationTime(getApplicationContext(), jsonObjectSchedul);
        final Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The event id comes from the data key. check is true on this path, while the note path
        // below sends check false together with compare 2.
        intent.putExtra("eventId", eventId);
        intent.putExtra("check", true);
        intent.putExtra("I_id", instituteId);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void createNewNoteAdvertisementHomeworkData(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        final String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        String eventId = jsonObject.optString("data");
        final String instituteId = jsonObject.optString("i_id");
        final Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId", eventId);
        // compare 2 and check false are the values EventDetails receives for this push type;
        // targetCreateTypeNotification opens the same screen with compare 21 and check true.
        intent.putExtra("compare", 2);
        intent.putExtra("check", false);
        intent.putExtra("I_id", instituteId);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);

    }

    // ========= academic end :  ==============
    private void declareExamResult(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final String eventId = jsonObject.optString("data");
        String instituteId = jsonObject.optString("i_id");
        final Intent intent;
        // role is a string preference that defaults to 0. Values 3 and 4 open ExamResult; anything
        // else, including the default, opens ExamWise, and both carry the exam id taken from the
        // data key.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") ||
                SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            intent = new Intent(getApplicationContext(), ExamResult.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("examId", eventId);
            intent.putExtra("I_id", instituteId);
        } else {
            intent = new Intent(getApplicationContext(), ExamWise.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("examId", eventId);
            intent.putExtra("I_id", instituteId);
        }
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    //  ===  ===  ===  ===  ===  ===  == Attendance == ===  ===  ===  ===  ===  ===  ===  ===  ===  ==   //
    private void takeAttendanceNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        String instituteId = jsonObject.optString("i_id");
        final Intent intent;
        // Roles 3 and 4 open AttendanceAnalysisActivity. Other roles get the intent that
        // AttendanceHistoryActivity.callActivity builds from an empty bundle.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") ||
                SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            intent = new Intent(getApplicationContext(), AttendanceAnalysisActivity.class);
            showNotificationMessage(getApplicationContext(), title, message, "", intent);
        } else {
            intent = AttendanceHistoryActivity.callActivity(getApplicationContext(), new Bundle());
            showNotificationMessage(getApplicationContext(), title, message, "", intent);
        }
    }
    //  ===  ===  ===  ===  ===  ===  == ATtendence end == ===  ===  ===  ===  ===  ===  ===  ===  ===  ==   //

    //  ===  ===  ===  ===  ===  ===  == New Exam start  == ===  ===  ===  ===  ===  ===  ===  ===  ===  ==   //
    private void createNewExamNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        // Unlike the other handlers, this one reads with getString, so a push missing title,
        // message or i_id throws JSONException before anything is posted.
        final String title = jsonObject.getString("title");
        final String message = jsonObject.getString("message");
        final String instituteId = jsonObject.getString("i_id");
        final Intent intent = new Intent(getApplicationContext(), CalendarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("I_id", instituteId);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }
    //===  ===  ===  ===  ===  ===  == New Exam end  == ===  ===  ===  ===  ===  ===  ===  ===  ===  ==   //

    //===  ===  == Chat && Discussion and Reply  ===  ===   ===  ===  ===  ===  ===  ===  ===  ===  ==   //

    private void chatDiscussionNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        // classId holds the ID key and classname holds class_id. classname is the one used for the
        // preference keys, the broadcasts and the notification id.
        String classId = jsonObject.optString("ID");
        String classname = jsonObject.optString("class_id");
        String className = jsonObject.optString("class_name");
        String instituteId = jsonObject.optString("i_id");
        String classDesc = jsonObject.optString("class_desc");
        String classType = jsonObject.optString("class_type");
        int isDiscussion = jsonObject.optInt("is_discussion");
        int isStore = jsonObject.optInt("is_store");
        int isTest = jsonObject.optInt("is_test");
        int isAdmin = jsonObject.optInt("is_admin");

        // When CHECK_DISCUSSION_CLASS equals this class, the push only goes out as an app-wide
        // broadcast named cd_ plus the class id, and no notification is posted.
        if (Constants.CHECK_DISCUSSION_CLASS.equalsIgnoreCase(classname)) {
            Intent selected = new Intent("cd_" + classname);
            MyApplication.getInstance().sendBroadcast(selected);
        } else {
            // History for each class is stored under Topic plus the class id, as a JSON array of
            // past messages. For example, a stored [a, b] and a new message c give inbox lines a,
            // b, c, the summary 3 topics, and a stored array of [a, b, c].
            String summaryText = 1 + " topic";
            JSONArray jsonArray = null;
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            if (SharedPreferenceUtil.contains("Topic" + classname)) {
                try {
                    jsonArray = new JSONArray(SharedPreferenceUtil.getString("Topic" + classname, ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Older lines are added first and the new message last, so the inbox shows
                        // messages in arrival order. Every line goes through
                        // EmojiMapUtil.replaceCheatSheetEmojis.
                        inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(jsonArray.getString(i)));
                    }
                    jsonArray.put(message);
                    if (jsonArray.length() != 1) {
                        summaryText = jsonArray.length() + " topics";
                    }
                    inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(message));
                    SharedPreferenceUtil.putValue("Topic" + classname, jsonArray.toString());
                    SharedPreferenceUtil.save();
                } catch (JSONException e) {
                    // If the stored history cannot be parsed, the summary is blanked and the error
                    // text is shown in a toast.
                    summaryText = "";
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The first message for a class starts a new one-element array, and the summary
                // stays at 1 topic.
                jsonArray = new JSONArray();
                jsonArray.put(message);
                inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(message));
                SharedPreferenceUtil.putValue("Topic" + classname, jsonArray.toString());
                SharedPreferenceUtil.save();
            }
            inboxStyle.setSummaryText(summaryText);
            final Intent contentIntent;
            // A single stored message opens that discussion directly in DiscussionDetails, using
            // the ID value. Two or more open ClassRoomDetaiilActivity with the class details.
            if (jsonArray.length() == 1) {
                contentIntent = new Intent(getApplicationContext(), DiscussionDetails.class);
                contentIntent.putExtra("discussionId", classId);
                contentIntent.putExtra("position", 0);
                contentIntent.putExtra("back", true);
                contentIntent.putExtra("I_id", instituteId);
                contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                contentIntent = new Intent(getApplicationContext(), ClassRoomDetaiilActivity.class);
                contentIntent.putExtra("class_id", classname);
                contentIntent.putExtra("class_name", className);
                contentIntent.putExtra("class_desc", classDesc);
                contentIntent.putExtra("class_type", classType);
                contentIntent.putExtra("canDisplayDiscussion", true);
                contentIntent.putExtra("I_id", instituteId);

                // Before the class screen is opened, these preferences are overwritten with values
                // from the push: the class id, and is_admin true only when is_admin equals 1;
                // test111 receives is_test, and is_default receives it too.
                SharedPreferenceUtil.putValue("class_id", classname);
                SharedPreferenceUtil.putValue("is_member", true);
                SharedPreferenceUtil.putValue("is_admin", String.valueOf(isAdmin).equalsIgnoreCase("1") ? true : false);
                SharedPreferenceUtil.putValue("is_premium", false);
                SharedPreferenceUtil.putValue("discussion111", isDiscussion + "");
                SharedPreferenceUtil.putValue("material111", isStore + "");
                SharedPreferenceUtil.putValue("test111", isTest + "");
                SharedPreferenceUtil.putValue("is_default", isTest + "");
                SharedPreferenceUtil.save();
            }
            // Request codes are random values from 0 to 543253, so each post normally gets its own
            // PendingIntent.
            int requestID = new Random().nextInt(543254);
            PendingIntent notifyPendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // This Notification object only collects the defaults bitmask. sound1 and vibrate1
            // default to true, so sound and vibration are on unless those preferences were set to
            // false.
            Notification notification = new Notification();
            if (SharedPreferenceUtil.getBoolean("sound1", true)) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (SharedPreferenceUtil.getBoolean("vibrate1", true)) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            Notification notification1 = new NotificationCompat.Builder(this)
                    .setContentTitle(className)
                    .setContentText(summaryText)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(notifyPendingIntent)
                    .setCategory("msg")
                    .setAutoCancel(true)
                    .setStyle(inboxStyle)
                    .setDefaults(notification.defaults)
                    .build();

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            // The id is the numeric class id, so each push for a class replaces that class's
            // previous notification; this is why the full history is rendered again each time. A
            // non-numeric class_id throws NumberFormatException after the history has already been
            // saved, and handleDataMessage catches it.
            notificationManagerCompat.notify(Integer.valueOf(classname), notification1);
        }
    }

    private void tocTypeNotification(JSONObject jsonObject) throws Exception {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final String chatdiscussionId = jsonObject.optString("ID");
        final String userUniqueId = jsonObject.optString("user_id");
        final String discussionId = jsonObject.optString("discussion_id");
        final String type = jsonObject.optString("notification_type");
        // is_like is read as an int and then turned into a string, so a missing key gives 0.
        final String isLikes = String.valueOf(jsonObject.optInt("is_like"));
        final String notificationId = jsonObject.optString("class_id");
        // This handler reads the institute id from I_id, whereas the discussion handler reads
        // i_id.
        final String instituteId = jsonObject.optString("I_id");

        // Pushes caused by the current user, matched against the user112 preference, are ignored
        // entirely.
        boolean isMe = userUniqueId.equalsIgnoreCase(SharedPreferenceUtil.getString("user112", ""));
        if (!isMe) {
            // If the chat screen is open on this discussion, the push becomes a broadcast whose
            // action is the discussion id itself. It carries the type, the comment id and whether
            // is_like is non-zero, and no notification appears.
            boolean isChatScreenOpen = (Constants.CHECK_CHAT_OPEN && discussionId.equalsIgnoreCase(Constants.CHECK_CHAT_CLASS));
            if (isChatScreenOpen) {
                final Intent selected = new Intent(discussionId);
                selected.putExtra("type", type);
                selected.putExtra("cid", chatdiscussionId);
                selected.putExtra("check", !isLikes.equalsIgnoreCase("0"));
                MyApplication.getInstance().sendBroadcast(selected);

            } else {
                // Otherwise an open discussion list for this class gets a cd_ broadcast, and
                // processing continues, so a notification can still follow.
                if (Constants.CHECK_DISCUSSION_CLASS.equalsIgnoreCase(notificationId)) {
                    Intent selected = new Intent("cd_" + notificationId);
                    selected.putExtra("type", type);
                    MyApplication.getInstance().sendBroadcast(selected);
                }
                // Only a like, is_like equal to 1, produces a notification. A non-like push with
                // the screen closed results in at most the broadcast above.
                if (isLikes.equalsIgnoreCase("1")) {
                    String summaryText = 1 + " like";
                    int id;
                    // For ld, the id joins the discussion id and the class id as text and then
                    // parses the result; for example, discussion 12 and class 7 give id 127. Other
                    // types use the comment ID. A joined value beyond the int range throws
                    // NumberFormatException.
                    if (type.equals("ld")) {
                        id = Integer.valueOf(discussionId + notificationId);
                    } else {
                        id = Integer.valueOf(chatdiscussionId);
                    }
                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    JSONArray jsonArray = null;
                    // Like history is stored per id under Like plus the id and follows the same
                    // append-and-render steps as the topic history, with the summary N likes.
                    if (SharedPreferenceUtil.contains("Like" + id)) {
                        try {
                            jsonArray = new JSONArray(SharedPreferenceUtil.getString("Like" + id, "[]"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(jsonArray.getString(i)));
                            }
                            jsonArray.put(message);
                            if (jsonArray.length() != 1) {
                                summaryText = jsonArray.length() + " likes";
                            }
                            inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(message));
                            SharedPreferenceUtil.putValue("Like" + id, jsonArray.toString());
                            SharedPreferenceUtil.save();
                        } catch (JSONException e) {
                            summaryText = "";
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        jsonArray = new JSONArray();
                        jsonArray.put(message);
                        inboxStyle.addLine(EmojiMapUtil.replaceCheatSheetEmojis(message));
                        SharedPreferenceUtil.putValue("Like" + id, jsonArray.toString());
                        SharedPreferenceUtil.save();
                    }
                    inboxStyle.setSummaryText(summaryText);
                    final Intent contentIntent = new Intent(getApplicationContext(), DiscussionDetails.class);
                    contentIntent.putExtra("discussionId", discussionId);
                    contentIntent.putExtra("class_id", notificationId);
                    contentIntent.putExtra("position", 0);
                    contentIntent.putExtra("back", true);
                    contentIntent.putExtra("I_id", instituteId);
                    contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                    int requestID = new Random().nextInt(543254);
                    PendingIntent notifyPendingIntent = PendingIntent.getActivity(getApplicationContext(), requestID, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new Notification();
                    if (SharedPreferenceUtil.getBoolean("sound1", true)) {
                        notification.defaults |= Notification.DEFAULT_SOUND;
                    }
                    if (SharedPreferenceUtil.getBoolean("vibrate1", true)) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    // The latest like message is the title and the count is the text. The fixed id
                    // means each target's likes update one notification.
                    Notification notification1 = new NotificationCompat.Builder(this)
                            .setContentTitle(message)
                            .setContentText(summaryText)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(notifyPendingIntent)
                            .setCategory("msg")
                            .setAutoCancel(true)
                            .setDefaults(notification.defaults)
                            .setStyle(inboxStyle)
                            .build();

                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                    notificationManagerCompat.notify(id, notification1);
                }
            }
        }
    }

    private void newCommentInDiscussion(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String commentDiscUserId = jsonObject.optString("com_user_id");
        String classId = jsonObject.optString("ID");
        String commentData = jsonObject.optString("comment_data");
        String type = jsonObject.optString("notification_type");
        // A comment by the current user is ignored. The check compares against institute_user_id,
        // or against the MyCC_Login user id when that preference is missing.
        if (!commentDiscUserId.equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()))) {
            // Comments reach the app only as a broadcast to a chat screen that is open on this ID;
            // this type never posts a notification.
            if (Constants.CHECK_CHAT_OPEN && classId.equalsIgnoreCase(Constants.CHECK_CHAT_CLASS)) {
                Intent selected = new Intent(classId);
                selected.putExtra("msg", commentData);
                selected.putExtra("type", type);
                MyApplication.getInstance().sendBroadcast(selected);
            }
        }
    }

    private void chatTypeNotification(JSONObject jsonObject) throws JSONException {
        // Posting is deferred to InitCallback.onInitialized, because the topic name and the body
        // go through EmojiCompat.process, which needs the library to be initialized first.
        if (jsonObject == null)
            return;
        // EMOJI ENCODE DECODE
        EmojiCompat.get().registerInitCallback(new InitCallback(getApplicationContext(), jsonObject));
    }

    //  ===  ===  == END Chat && Discussion and Reply  ===  ===   ===  ===  ===  ===  ===  ===  ===  ===  ==   //

    // ===  ===  ===  ===   ==   ===  ===  ===  ===     Other Notification    ===  ===  ===  ===   ==   ===  ===  ===  ===
    private void otherTypeNotification(JSONObject jsonObject) throws Exception {
        if (jsonObject == null)
            return;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        MyCC_Login login = new MyCC_Login(this);
        // This fallback takes the title from subject rather than title.
        String subject = jsonObject.optString("subject");
        String message = jsonObject.optString("message");
        String instituteId = jsonObject.optString("I_id");
        String data = jsonObject.optString("data");
        String type = jsonObject.optString("notification_type");
        final Intent intent;
        // A signed-in user, meaning a non-empty user id from the sign-in, lands on
        // NotificationActivity with the launch flags. Otherwise AuthenticationLoginActivity
        // receives the data and type extras, without I_id or flags.
        if (!CommonUtils.GetData.getUserId().equals("")) {
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("type", type);
            intent.putExtra("true", false);
            intent.putExtra("I_id", instituteId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(getApplicationContext(), AuthenticationLoginActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("type", type);
            intent.putExtra("true", false);
        }
        // A random request code gives each fallback push its own PendingIntent, so a later push
        // does not rewrite the extras of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Resources res = this.getApplicationContext().getResources();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());
        // setGroup with the notification type lets the system bundle fallback notifications of the
        // same type together.
        mBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(subject)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setGroup(type)
                .setContentText(message);

        Notification notification;
        // build replaced getNotification from API 16 (Jelly Bean) onward, which is why the SDK
        // check chooses between them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build();
        } else {
            notification = mBuilder.getNotification();
        }
        // Sound, vibration and lights defaults are always switched on here, without reading the
        // sound1 and vibrate1 preferences that the discussion handlers use. Auto-cancel is set
        // both on the builder and in the flags.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // the last five digits of the current time serve as the notification id
        String temp = String.valueOf(new Date().getTime());
        // The id is the last five digits of the millisecond clock, so it ranges from 0 to 99999; a
        // time string ending in 04567 gives id 4567. Pushes exactly 100 seconds apart, or in the
        // same millisecond, share an id, and the later one replaces the earlier.
        int notificationId = Integer
                .valueOf(temp.substring(temp.length() - 5));

        notificationManager.notify(notificationId, notification);
    }

    private void lvTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        // Routing depends on the viewer role from CommonUtils.GetData.getRoleId and on role_id in
        // the push. A viewer with role 2 and a push with role 2 reaches the personal leave screen
        // only if institute_user_id matches their own id, and the faculty dashboard otherwise; a
        // push with role 3 opens StudentLeaveManagementActivity. Viewers with role 3 or 4 always
        // get StudentMyLeaveActivity. A viewer with role 1 gets the faculty dashboard or the
        // student screen depending on role_id. Other combinations post nothing.
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase(String.valueOf(2))) {
            // getInt throws JSONException when role_id is missing, which ends the push in
            // handleDataMessage's catch.
            if (jsonObject.getInt("role_id") == 2) {
                if (jsonObject.has("institute_user_id")) {
                    // The user's own id goes through Integer.parseInt, so a non-numeric stored id
                    // throws before anything is posted.
                    if (jsonObject.getInt("institute_user_id") == Integer.parseInt(CommonUtils.GetData.getInstituteUserId())) {
                        // When the leave screen is visible, it also gets a
                        // firebaseNotificationResponce broadcast, which setPackage limits to this
                        // app's receivers. The notification is posted in both cases.
                        if (FacultyHrmsMyLeaveActivity.isActivityVisible()) {
                            Intent intent1 = new Intent("firebaseNotificationResponce");
                            intent1.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent1);
                            final Intent intent = new Intent(getApplicationContext(), FacultyHrmsMyLeaveActivity.class);
                            showNotificationMessage(getApplicationContext(), title, message, "", intent);

                        } else {
                            final Intent intent = new Intent(getApplicationContext(), FacultyHrmsMyLeaveActivity.class);
                            showNotificationMessage(getApplicationContext(), title, message, "", intent);
                        }

                    } else {
                        final Intent intent = new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class);
                        showNotificationMessage(getApplicationContext(), title, message, "", intent);
                    }
                } else {
                    final Intent intent = new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class);
                    showNotificationMessage(getApplicationContext(), title, message, "", intent);
                }

            } else if (jsonObject.getInt("role_id") == 3) {
                final Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);
            }
        } else if (CommonUtils.GetData.getRoleId().equalsIgnoreCase(String.valueOf(3)) ||
                CommonUtils.GetData.getRoleId().equalsIgnoreCase(String.valueOf(4))) {

            if (StudentMyLeaveActivity.isActivityVisible()) {
                Intent intent1 = new Intent("firebaseNotificationResponce");
                intent1.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent1);
                final Intent intent = new Intent(getApplicationContext(), StudentMyLeaveActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);

            } else {
                final Intent intent = new Intent(getApplicationContext(), StudentMyLeaveActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);
            }
        } else if (CommonUtils.GetData.getRoleId().equalsIgnoreCase(String.valueOf(1))) {
            if (jsonObject.getInt("role_id") == 2) {
                final Intent intent = new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);

            } else if (jsonObject.getInt("role_id") == 3) {
                final Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotificationMessage(getApplicationContext(), title, message, "", intent);
            }
        }
    }

    private void hmTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        final Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        // AddHomework 2 is the only difference from the homework status path, which opens the same
        // activity without an extra.
        intent.putExtra("AddHomework", 2);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void homeworkStatusNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void addOnDuty(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        final Intent intent = new Intent(getApplicationContext(), PendingProceedOnDutyOvertimeActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void studentFeesNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        AllWebViewUrlClass allWebViewUrlClass = new AllWebViewUrlClass();
        String titleUrl = "";
        // The intent comes from callWebIntent1 with the notification fee flag and an empty title
        // URL.
        Intent intent = allWebViewUrlClass.callWebIntent1(getApplicationContext(), allWebViewUrlClass.FLAG_NOTIFICATION_STUDENT_PAY_FEES, titleUrl);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void announcementTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        final Intent intent = new Intent(getApplicationContext(), AnnouncementListActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void examScheduleTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        int examId = jsonObject.optInt("exam_id");
        final Intent intent = new Intent(getApplicationContext(), ExamScheduleDetailsListActivity.class);
        // A missing exam_id becomes 0 and is sent as the string 0.
        intent.putExtra("examId", "" + examId);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void declareResultTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        int examId = jsonObject.optInt("exam_id");
        // Students, role 3 or 4, open ExamResultStudentActivity with the exam id passed as a
        // string.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") ||
                SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            final Intent intent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
            intent.putExtra("examId", "" + examId);
            showNotificationMessage(getApplicationContext(), title, message, "", intent);
        } else {
            final Intent intent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
            intent.putExtra("examId", "" + examId);
            showNotificationMessage(getApplicationContext(), title, message, "", intent);
        }
    }

    private void holidayEventTypeCreateNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        // The whole data object is handed to HolidayCalenderActivity.notificationTime before
        // posting. Create, update and delete pushes all follow these same steps.
        HolidayCalenderActivity.notificationTime(getApplicationContext(), jsonObject);
        final Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void holidayEventTypeUpdateNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        HolidayCalenderActivity.notificationTime(getApplicationContext(), jsonObject);
        final Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void holidayEventTypeDeleteNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        HolidayCalenderActivity.notificationTime(getApplicationContext(), jsonObject);
        final Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void attendanceMachineTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        String institute_id = jsonObject.optString("institute_id");
        String user_id = jsonObject.optString("user_id");
        String year_id = jsonObject.optString("year_id");
        String department_id = jsonObject.optString("department_id");
        String token = jsonObject.optString("token");
        String student_id = jsonObject.optString("student_id");

        AllWebViewUrlClass allWebViewUrlClass = new AllWebViewUrlClass();
        // This path uses the two-argument overload of callWebIntent1, with the attendance report
        // flag.
        Intent intent = allWebViewUrlClass.callWebIntent1(getApplicationContext(), allWebViewUrlClass.FLAG_ATTENDANCE_REPORT);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void resultPublishTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        AllWebViewUrlClass allWebViewUrlClass = new AllWebViewUrlClass();
        String titleUrl = "";
        Intent intent = allWebViewUrlClass.callWebIntent1(getApplicationContext(), allWebViewUrlClass.FLAG_EXAM_RESULT_REPORT_CARD, titleUrl);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void userRemarkTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        // getInt makes remark_id mandatory: without it, JSONException propagates and no
        // notification is shown.
        int remark_id = jsonObject.getInt("remark_id");
        final Intent intent = new Intent(getApplicationContext(), RemarkDetailsActivity.class);
        intent.putExtra("userRemarkID", remark_id);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void lessonNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        final Intent intent = new Intent(getApplicationContext(), LessonPlannerTimeTableListActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void quizPublishTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        // Quiz publish and quiz reminder pushes both open TestListActivity without extras.
        final Intent intent = new Intent(getApplicationContext(), TestListActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void quizPublishReminderTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        final Intent intent = new Intent(getApplicationContext(), TestListActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void targetCreateTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        String eventId = jsonObject.optString("data");
        // Opens the same EventDetails screen with compare 21 and check true. Unlike the event
        // path, it sets no launch flags and no institute id.
        final Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("check", true);
        intent.putExtra("compare", 21);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    private void userWalletTypeNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");

        // Wallet pushes open NotificationActivity without extras.
        final Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }

    //bulk_push_notification
    private void bulkPushNotificationWithImage(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        final String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        // The image URL is read at the top level of the data object, and all three strings are
        // passed to imageLinkViewPush.
        final String image = jsonObject.optString("image");
        if (image != null || !image.isEmpty() || !image.equalsIgnoreCase("")) {
            imageLinkViewPush(title, message, image);
        }
    }

    private void openDynamicWebLink(JSONObject jsonObject) throws JSONException {
    }

    private void materialStoreCreateNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        String title = jsonObject.optString("title");
        final String message = jsonObject.optString("message");
        // store_id is passed as an int extra; a missing key gives 0.
        final int store_id = jsonObject.optInt("store_id");
        final Intent intent = new Intent(getApplicationContext(), MaterialFilesListActivity.class);
        intent.putExtra("store_id", store_id);
        showNotificationMessage(getApplicationContext(), title, message, "", intent);
    }
    //  ===  ===  ===  ===  ===  ===  ===    ===  ===  ===  ===  ===  ===  ===  ===  ===  ===  ===


    @SuppressLint("ResourceType")
    public void imageLinkViewPush(final String strTitle, final String strMessage, final String strImageLink) {
        final Bitmap remote_picture;
        // The image is fetched synchronously on the calling thread through getBitmapfromUrl. It
        // may come back null, and that value goes unchanged into bigPicture and setLargeIcon.
        remote_picture = getBitmapfromUrl(strImageLink);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(strTitle)
                .setContentText(strMessage)
                .setSmallIcon(R.mipmap.ic_launcher);
        // BigPictureStyle shows the image when the notification is expanded, and the same bitmap
        // is used as the large icon.
        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(remote_picture)).setLargeIcon(remote_picture);
        notificationBuilder.setAutoCancel(true);
    }

    @Nullable
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            // Any failure, from a malformed URL to a network error, is logged and returned as
            // null. BitmapFactory.decodeStream also returns null when the bytes are not a
            // decodable image.
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Declared static, so it keeps no reference to the service. It carries the application context
     * and the chat payload until EmojiCompat reports that it is ready.
     */
    private static class InitCallback extends EmojiCompat.InitCallback {
        /**
         * Both fields are set once in the constructor and read only in onInitialized.
         */
        JSONObject jsonObject = null;
        Context context;

        public InitCallback(Context context, JSONObject jsonObject) {
            this.context = context;
            this.jsonObject = jsonObject;
        }

        @Override
        public void onInitialized() {
            if (jsonObject != null) {
                final String topicId = jsonObject.optString("topicid");
                // No notification is shown when the push's topicid equals the static
                // InboxChatMainScreenActivity.topicID, compared case-insensitively.
                if (!InboxChatMainScreenActivity.topicID.equalsIgnoreCase(topicId)) {
                    EmojiCompat ec = EmojiCompat.get();
                    final String topicName = ec.process(jsonObject.optString("topic_name")) + "";

                    boolean isReleased = false;
                    try {
                        // execute(...).get() blocks this thread until the background foreground
                        // check finishes. If the check throws, isReleased stays false and the
                        // splash path below is taken.
                        isReleased = new ForegroundCheckTask().execute(context).get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // the chat notification is shown even when the foreground check fails
                        String msg = jsonObject.optString("body");
                        Logger.i(TAG, "%%%%% 0 : " + EmojiMapUtil.replaceUnicodeEmojis(jsonObject.optString("body")));
                        Logger.i(TAG, "%%%%% 1 : " + msg);
                        Logger.i(TAG, "%%%%% 2 : " + StringEscapeUtils.unescapeJava(chatMessageBuilder(jsonObject.optString("body"))));
                        // The text shown is the sender from from_un, a colon, and then the body.
                        // First chatMessageBuilder replaces attachment file names with labels,
                        // then unescapeJava turns escape sequences back into characters; for
                        // example, a body of notes.pdf from sender X becomes X : PDF.
                        final String message = jsonObject.optString("from_un") + " : " + ec.process(StringEscapeUtils.unescapeJava(chatMessageBuilder(msg)));
                        final Bundle bun = new Bundle();
                        Intent intent;
                        // When the app is in the foreground, a tap opens ChatTopicListActivity
                        // with EXTRA_LAUNCHED_BY_NOTIFICATION. Otherwise SplashScreenActivity
                        // starts in a cleared new task. Both intents carry topicid and
                        // notification_type.
                        if (isReleased) {
                            intent = new Intent(context, ChatTopicListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            bun.putBoolean("EXTRA_LAUNCHED_BY_NOTIFICATION", true);
                        } else {
                            intent = new Intent(context, SplashScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        bun.putString("topicid", topicId);
                        bun.putString("notification_type", jsonObject.optString("notification_type"));
                        intent.putExtras(bun);
                        // The topic id, the emoji-processed topic name, the composed message and
                        // the intent all go to ChatNotificationUtils, which posts the
                        // notification.
                        ChatNotificationUtils.getInstance(context).createNotification(topicId, topicName, message, intent);
                    }
                }
            }
        }

        /**
         * An AsyncTask runs the process-list lookup off the calling thread; its single parameter
         * is the context to query.
         */
        class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
            @Override
            protected Boolean doInBackground(Context... params) {
                final Context context = params[0].getApplicationContext();
                return isAppOnForeground(context);
            }

            private boolean isAppOnForeground(Context context) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Returns true only when a process whose name equals the package name has
                // IMPORTANCE_FOREGROUND. A null process list counts as background, and app
                // processes with other names never match.
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses == null) {
                    return false;
                }
                final String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
                return false;
            }
        }

        private String chatMessageBuilder(String message) {
            try {
                // A null or empty body becomes the empty string.
                if (message == null || message.equalsIgnoreCase(""))
                    return "";
                // The extension is everything from the last dot onward, compared
                // case-insensitively; for example, Photo.JPG gives .JPG, which becomes IMAGE. A
                // body without a dot makes substring(-1) throw, and the empty catch returns the
                // body unchanged. An unknown extension also leaves the body unchanged.
                String type = message.substring(message.lastIndexOf('.'));

                if (type.toLowerCase().equalsIgnoreCase(".jpg") || type.toLowerCase().equalsIgnoreCase(".jpeg") || type.toLowerCase().equalsIgnoreCase(".png") || type.toLowerCase().equalsIgnoreCase(".gif")) {
                    message = "IMAGE";
                } else if (type.toLowerCase().equalsIgnoreCase(".doc") || type.toLowerCase().equalsIgnoreCase(".docx")) {
                    message = "DOCUMENT";
                } else if (type.toLowerCase().equalsIgnoreCase(".pdf")) {
                    message = "PDF";
                } else if (type.toLowerCase().equalsIgnoreCase(".ppt") || type.toLowerCase().equalsIgnoreCase(".pptx")) {
                    message = "PPT";
                } else if (type.toLowerCase().equalsIgnoreCase(".xls") || type.toLowerCase().equalsIgnoreCase(".xlsx")) {
                    message = "XLS";
                } else if (type.toLowerCase().equalsIgnoreCase(".rtf")) {
                    message = "FILE";
                } else if (type.toLowerCase().equalsIgnoreCase(".wav") || type.toLowerCase().equalsIgnoreCase(".mp3")) {
                    message = "AUDIO";
                } else if (type.toLowerCase().equalsIgnoreCase(".txt")) {
                    message = "TEXT FILE";
                } else if (type.toLowerCase().equalsIgnoreCase(".zip")) {
                    message = "ZIP FILE";
                } else if (type.toLowerCase().equalsIgnoreCase(".rar")) {
                    message = "RAR FILE";
                } else if (type.toLowerCase().equalsIgnoreCase(".3gp") || type.toLowerCase().equalsIgnoreCase(".mpg") || type.toLowerCase().equalsIgnoreCase(".mpeg") || type.toLowerCase().equalsIgnoreCase(".mpe") || type.toLowerCase().equalsIgnoreCase(".mp4") || type.toLowerCase().equalsIgnoreCase(".avi")) {
                    message = "VIDEO";
                }
            } catch (Exception e) {
            }
            return message;
        }
    }
}
