/*
 * Uploads work that was saved offline to the server, and deletes each local copy once the server
 * replies with status "0". The constructor starts the Realm pass at once: syncData reads pending
 * attendance, event/target and exam records and hands each one to syncAttendance or to its own
 * SyncEvents or SyncExams task, whose callbacks notify the user, store the SMS balance and delete
 * the record. When the task itself is executed, doInBackground works through the SQLite "event"
 * and "marks" tables row by row, blocking on each reply, and onPostExecute then dismisses the
 * progress dialog. The nested tasks use the outer ctx, queue and future fields, and every blocking
 * request first replaces future with a new one.
 */
package com.dordazo.calenderModule.utill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.AttendanceSubmitObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.Event.EventObj;
import com.dordazo.calenderModule.Exam.ExamSubmitObj;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress is Void and the execute arguments are never read; doInBackground always returns the
 * fixed string "Executed".
 */
public class SyncProcess extends AsyncTask<Object, Void, String> {

    private String TAG = "SyncProcess";

    /**
     * Set to true when an exception stops either SQLite pass in doInBackground.
     */
    Boolean fail = false;
    /**
     * When true, the constructor shows a progress dialog. When false, progressDialog stays null
     * and onPostExecute has nothing to dismiss.
     */
    Boolean data = false;
    /**
     * Created in doInBackground and kept here so the marks pass reuses the same helper as the
     * event pass.
     */
    DataBaseHelper dbHelper;
    /**
     * Shared by both SQLite passes: the marks query overwrites it after the event cursor has been
     * closed.
     */
    Cursor cursor;
    Context ctx;
    ProgressDialog progressDialog;
    /**
     * Volley queue taken from the application singleton and used by doInBackground and the nested
     * tasks; syncAttendance goes through MyApplication.addToRequestQueue instead.
     */
    RequestQueue queue;
    CommonUtil commonUtil = new CommonUtil();
    /**
     * Holds one future at a time. doInBackground and each nested task assign a new RequestFuture
     * here, pass it as both the success and the error listener, and then block on get().
     */
    RequestFuture<JSONObject> future;
    Realm realm;
    /**
     * Filled by syncData from the default Realm, which syncData closes before it returns.
     */
    RealmResults<AttendanceSubmitObj> attendanceSubmitObjs;

    /**
     * The dialog is shown before syncData runs, so it is already up while the Realm requests are
     * being built.
     */
    public SyncProcess(Context ctx, Boolean data) {
        this.data = data;
        this.ctx = ctx;
        queue = MyApplication.getInstance().getRequestQueue();
        if (data) {
            // The last two arguments make the dialog indeterminate and not cancellable, so it
            // stays up until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(ctx, ctx.getString(R.string.syncTitle), ctx.getString(R.string.syncMessage), true, false);
        }

        // syncData runs synchronously inside the constructor, before execute can be called, so the
        // Realm records are sent whether or not doInBackground ever runs.
        syncData();
    }

    /**
     * Builds one request for each pending Realm record and hands it to its own sender. Every
     * sender finishes on its own, so records can complete in any order. After a token refresh,
     * SyncExams and SyncEvents send only their own record again.
     */
    private void syncData() {
        // A local Realm that shadows the realm field. It is closed at the end of this method,
        // after every record has been copied into plain maps, file arrays and key strings.
        Realm realm = Realm.getDefaultInstance();

        attendanceSubmitObjs = realm.where(AttendanceSubmitObj.class).findAll();

        // With no pending attendance the whole attendance step is skipped.
        if (attendanceSubmitObjs != null && attendanceSubmitObjs.size() > 0) {


            for (int i = 0; i < attendanceSubmitObjs.size(); i++) {

                // Each record gets its own map, because the map goes to an asynchronous request
                // and is sent again on a token refresh.
                Map<String, String> paramsAttendance = new HashMap<>();

                paramsAttendance.put("attendance_date", attendanceSubmitObjs.get(i).getAttendance_date());
                paramsAttendance.put("class_id", attendanceSubmitObjs.get(i).getClass_id());

                paramsAttendance.put("send_sms_non", attendanceSubmitObjs.get(i).getSend_sms_non());
                paramsAttendance.put("send_sms_parent", attendanceSubmitObjs.get(i).getSend_sms_parent());
                paramsAttendance.put("send_sms_parent_2", attendanceSubmitObjs.get(i).getSend_sms_parent2());
                paramsAttendance.put("send_sms", attendanceSubmitObjs.get(i).getSend_sms());
                paramsAttendance.put("timestamp_key", attendanceSubmitObjs.get(i).getTimestamp_key());
                paramsAttendance.put("user_id", attendanceSubmitObjs.get(i).getUser_id());
                paramsAttendance.put("i_id", attendanceSubmitObjs.get(i).getI_id());
                paramsAttendance.put("department_id", attendanceSubmitObjs.get(i).getDepartment_id());
                paramsAttendance.put("faculty_id", attendanceSubmitObjs.get(i).getFaculty_id());
                paramsAttendance.put("data", attendanceSubmitObjs.get(i).getData());
                paramsAttendance.put("caption", attendanceSubmitObjs.get(i).getCaption());
                paramsAttendance.put("standard_id", attendanceSubmitObjs.get(i).getStandard_id());

                JSONArray tempArray = null;
                try {
                    // getAttachmentData holds a JSON array of objects with a file_path key; one
                    // such element gives a one-element File array. If the text does not parse, the
                    // record is still sent, with an empty attachment array.
                    tempArray = new JSONArray(attendanceSubmitObjs.get(i).getAttachmentData());
                } catch (JSONException e) {
                    e.printStackTrace();
                    tempArray = new JSONArray();
                }

                File[] attachments = new File[tempArray.length()];
                for (int list = 0; list < tempArray.length(); list++) {
                    JSONObject object = tempArray.optJSONObject(list);
                    String path = object.optString("file_path");
                    File file = new File(path);
                    attachments[list] = file;
                }

                // The timestamp key is passed along so the success callback deletes exactly this
                // record.
                syncAttendance(attendanceSubmitObjs.get(i).getTimestamp_key(), paramsAttendance, attachments);
            }
        }
        // Events use the same open Realm. Each EventObj becomes either a target request or an
        // event/note request, depending on isTarget.
        RealmResults<EventObj> eventObjs = realm.where(EventObj.class).findAll();

        if (eventObjs != null && eventObjs.size() > 0) {
            for (int i = 0; i < eventObjs.size(); i++) {
                Map<String, String> eventParams = new HashMap<>();
                EventObj event = eventObjs.get(i);
                boolean isTarget = event.isTarget();
                boolean isEdit = event.isEdit();
                // Target records: an edit sends only target_id to identify the target, while a new
                // target carries year, department, class, subject, audience, faculty and notice
                // fields. Both then add name, description, due date/time and the SMS flag.
                if (isTarget) {

                    eventParams.put("institute_id", event.getI_id());
                    eventParams.put("institute_user_id", event.getInstitute_userId());
                    eventParams.put("user_id", event.getUser_id());

                    if (isEdit) {
                        eventParams.put("target_id", event.getTargetId());
                    } else {
                        eventParams.put("year_id", event.getYear_id());
                        eventParams.put("department_id", event.getDepartment_ids());
                        eventParams.put("classroom_id", event.getClass_id());
                        // isStandardAdded only decides the key the subject ids are sent under,
                        // subject_ids2 or subject_ids; the value is the same.
                        if (event.isStandardAdded()) {
                            eventParams.put("subject_ids2", event.getSubject_ids());
                        } else {
                            eventParams.put("subject_ids", event.getSubject_ids());
                        }
                        eventParams.put("audience_id", event.getData());
                        eventParams.put("faculty_id", event.getFaculty_id());
                        eventParams.put("notify_duration", event.getNotify_at());
                    }
                    eventParams.put("target_name", event.getTitle());
                    // A null description is sent as an empty string here. The event branch instead
                    // leaves description out when it is empty.
                    eventParams.put("target_desc", event.getDescription() == null ? "" : event.getDescription());
                    eventParams.put("due_date", event.getSchedule_date());
                    eventParams.put("due_time", event.getStart_time());
                    eventParams.put("send_sms_student", event.getSend_sms());

                } else {
                    // Event/note records: optional fields are added only when they are non-null
                    // and non-empty, so blank values are left out of the request rather than sent
                    // as empty strings.
                    eventParams.put("user_id", event.getUser_id());
                    eventParams.put("title", event.getTitle());
                    if (event.getDescription() != null && !event.getDescription().equalsIgnoreCase("")) {
                        eventParams.put("description", event.getDescription());
                    }
                    if (event.getSchedule_date() != null && !event.getSchedule_date().equalsIgnoreCase("")) {
                        eventParams.put("schedule_date", event.getSchedule_date());
                    }
                    if (event.getStart_time() != null && !event.getStart_time().equalsIgnoreCase("")) {
                        eventParams.put("start_time", eventObjs.get(i).getStart_time());
                    }

                    // Both SMS flags are put without the empty check, so they are always present
                    // in the map.
                    eventParams.put("send_sms", event.getSend_sms());
                    eventParams.put("send_sms_none", event.getSend_sms_none());

                    if (event.getE_lat() != null && !event.getE_lat().equalsIgnoreCase("")) {
                        eventParams.put("e_lat", event.getE_lat());
                    }
                    if (event.getE_long() != null && !event.getE_long().equalsIgnoreCase("")) {
                        eventParams.put("e_long", event.getE_long());
                    }
                    if (event.getAddress() != null && !event.getAddress().equalsIgnoreCase("")) {
                        eventParams.put("address", event.getAddress());
                    }
                    if (event.getDisplay_address() != null && !event.getDisplay_address().equalsIgnoreCase("")) {
                        eventParams.put("display_address", event.getDisplay_address());
                    }
                    if (event.getWeb_url() != null && !event.getWeb_url().equalsIgnoreCase("")) {
                        eventParams.put("web_url", event.getWeb_url());
                    }
                    // An edit names the existing entry by schedule_id and passes the attachments
                    // to remove. A new entry instead carries type, class, notice time, timestamp
                    // key, institute, year and department fields.
                    if (event.isEdit()) {
                        eventParams.put("schedule_id", event.getSchedule_id());
                        eventParams.put("del_attachments", event.getDeleteAttachments());
                    } else {
                        eventParams.put("schedule_type", event.getSchedule_type());
                        eventParams.put("class_id", event.getClass_id());
                        eventParams.put("notify_at", event.getNotify_at());
                        eventParams.put("timestamp_key", event.getTimestamp_key());
                        eventParams.put("i_id", event.getI_id());
                        eventParams.put("year_id", event.getYear_id());

                        eventParams.put("department_ids", event.getDepartment_ids());
                        // For a new entry, data is always present: a null or empty value is sent
                        // as an empty string.
                        if (event.getData() != null && !event.getData().equalsIgnoreCase("")) {
                            eventParams.put("data", event.getData());
                        } else {
                            eventParams.put("data", "");
                        }
                        // is_published only has to be non-null; an empty string is still sent.
                        if (event.getIs_published() != null) {
                            eventParams.put("is_published", event.getIs_published());
                        }
                        if (event.getPublish_timestamp() != null && !event.getPublish_timestamp().equalsIgnoreCase("")) {
                            eventParams.put("publish_timestamp", event.getPublish_timestamp());
                        }

                        if (event.getSubject_ids() != null && !event.getSubject_ids().equalsIgnoreCase("")) {
                            if (event.isStandardAdded()) {
                                eventParams.put("subject_ids2", event.getSubject_ids());
                            } else {
                                eventParams.put("subject_ids", event.getSubject_ids());
                            }
                        }

                    }
                }

                Logger.e("@@@@@@@@@@", "eventParams" + eventParams);

                // Uses the same file_path JSON format as attendance. When attachment text is
                // present the event goes as a multipart request; otherwise it goes as a plain form
                // request.
                String atachments=event.getAttachment();
                if(atachments!=null&&!atachments.equalsIgnoreCase("")){
                    try {
                        JSONArray tempArray = new JSONArray(atachments);
                        File[] attachements=new File[tempArray.length()];
                        for (int j = 0; j < tempArray.length(); j++) {
                            JSONObject object=tempArray.optJSONObject(j);
                            String path=object.optString("file_path");
                            File file = new File(path);

                            attachements[j]=file;

                        }
                        File[] finalAttachements = attachements;
                        // The true flag tells SyncEvents to send a multipart request that carries
                        // these files.
                        new SyncEvents(eventObjs.get(i).getTimestamp_key(), finalAttachements,true,event.isEdit(),event.isTarget()).execute(eventParams);

                    } catch (JSONException e) {
                        // If the attachment text does not parse, no request starts for this event.
                        // It stays in Realm, because only the success callback deletes it.
                        e.printStackTrace();
                    }

                }else{
                    // With no files, SyncEvents sends an ordinary form POST and never reads the
                    // null array.
                    new SyncEvents(eventObjs.get(i).getTimestamp_key(), null, false, event.isEdit(),event.isTarget()).execute(eventParams);
                }

            }
        }

        // Exams follow the same pattern, and each record starts its own SyncExams task.
        RealmResults<ExamSubmitObj> examSubmitObjs = realm.where(ExamSubmitObj.class).findAll();

        if (examSubmitObjs != null && examSubmitObjs.size() > 0) {

            for (int i = 0; i < examSubmitObjs.size(); i++) {

                Map<String, String> examParams = new HashMap<>();

                ExamSubmitObj examObj=examSubmitObjs.get(i);
                boolean isEdit=examObj.isEdit();
                // A new exam sends its scheduling fields and timestamp key; an edit sends only
                // exam_id to name the exam. Name, SMS flags, user, institute, data and total marks
                // are sent in both cases.
                if(!isEdit){

                    // subject_id is left out when it is null or empty.
                    if(examObj.getSubject_id()!=null&&!examObj.getSubject_id().equalsIgnoreCase("")){
                        examParams.put("subject_id", examObj.getSubject_id());
                    }

                    examParams.put("year_id", examObj.getYear_id());
                    examParams.put("faculty_id", examObj.getFaculty_id());
                    examParams.put("exam_time", examObj.getExam_time());
                    examParams.put("exam_date", examObj.getExam_date());
                    examParams.put("class_id", examObj.getClass_id());
                    examParams.put("department_id", examObj.getDepartment_id());
                    examParams.put("timestamp_key", examObj.getTimestamp_key());
                }else{
                    examParams.put("exam_id", examObj.getExamId());
                }
                examParams.put("exam_name", examObj.getExam_name());
                examParams.put("send_sms", examObj.getSend_sms());
                examParams.put("send_sms_parent", examObj.getSend_sms_parent());
                examParams.put("send_sms_non", examObj.getSend_sms_non());
                examParams.put("user_id", examObj.getUser_id());
                examParams.put("i_id", examObj.getI_id());
                examParams.put("data", examObj.getData());
                examParams.put("total_marks", examObj.getTotal_marks());

                if (examObj.isFromExamScheduler()) {
                    // Concatenating with "" turns the scheduler exam id into the String the map
                    // requires.
                    examParams.put("declare_exam_id", examObj.getExamSchedulerExamId() + "");
                }


                // isEdit is passed so the task picks the edit or the add endpoint, and so it can
                // rebuild itself the same way after a token refresh.
                new SyncExams(examObj.getTimestamp_key(),isEdit).execute(examParams);


            }
        }
        // Closing is safe for the queued work only because the tasks and callbacks hold maps,
        // arrays and strings, not live Realm objects.
        realm.close();
    }



    /**
     * Sends one attendance record as a multipart request, with its files under attendancefile[].
     * Unlike the other senders it uses Volley listener callbacks instead of a blocking future, so
     * it returns at once and the reply arrives later on the listener.
     */
    private void syncAttendance(final String timstampkey, final Map<String, String> param, File[] attachment) {

        CommonUtils.logDebug("syncAttendance", "https://api.schoolsync.example/api/v2/calendar/takeattendance2", param);

        // The retry policy set below allows 300000 ms for the first attempt and two retries. With
        // multiplier 1.0, Volley adds the current timeout to itself after each failure, so the
        // attempts wait up to 300 s, 600 s and 1200 s.
        MultipartRequestJson postEventRequest = new MultipartRequestJson("https://api.schoolsync.example/api/v2/calendar/takeattendance2",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Logger.i(TAG, "syncAttendance : onResponse: " + response);

                        Logger.e("SyncProcess", "onPostExecute: " + response);

                        // On success the local record is deleted by its timestamp key, and
                        // remaining_sms is stored as the new SMS balance; optInt gives 0 if the
                        // key is missing.
                        if(response!=null&&response.optString("status").equalsIgnoreCase("0")){
                            com.dordazo.classroom.utill.CommonUtil.Notification(ctx,response.optString("msg"),"","12","");

                            new DatabaseUtils().deleteAttendanceObj(timstampkey);
                            SharedPreferenceUtil.putValue("remainingBalance",response.optInt("remaining_sms"));
                            SharedPreferenceUtil.save();

                            // The broadcast and toast are posted to the main looper 5000 ms later,
                            // so the callback returns at once. Receivers for action "12" get the
                            // full response text under the same key.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                Intent intent = new Intent();
                                intent.setAction("12");
                                intent.putExtra("12", response.toString());
                                ctx.sendBroadcast(intent);
                                Toast.makeText(ctx, response.optString("msg"),
                                        Toast.LENGTH_SHORT).show();
                            }, 5000);


                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            // A status that checkJwtTokenStatus accepts triggers a token fetch.
                            // Its callback calls syncAttendance again with the same key,
                            // parameters and files, so only this record is retried.
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> syncAttendance(timstampkey, param, attachment), response.optInt("status"));
                        } else{
                            // Any other status, including a missing one, shows a notification with
                            // a retry button that carries the raw response.
                            com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx,"Attendance update failed"+". Click to retry.","10",response!=null?response.toString():"");

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged. No notification is shown, and the record stays
                // in Realm.
                Logger.i(TAG, "syncAttendance : onErrorResponse: >> " + error.getMessage());
                error.printStackTrace();
            }
        }, attachment, param, "attendancefile[]");


        Logger.e(TAG, "c: " + param);

        //set the retry policy
        postEventRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));

        //Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(postEventRequest, "syncAttendance");
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on a worker thread once the task is executed. It rebuilds requests from the SQLite
     * "event" table and then from the "marks" table, sending one row at a time and blocking on
     * future.get(), so each row's outcome is known before the cursor moves on.
     */
    @Override
    protected String doInBackground(Object... params) {

        dbHelper = new DataBaseHelper(ctx);
        try {
            // Each iteration reads the row at the cursor's current position and calls moveToNext
            // at the end; the loop repeats getCount() times.
            cursor = commonUtil.rawQuery(dbHelper, "SELECT * FROM event");
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    Map<String, String> params1 = new HashMap<>();

                    params1.put("user_id", cursor.getString(cursor.getColumnIndexOrThrow("addevent_userid")));
                    params1.put("api_key", "123");
                    params1.put("schedule_type", cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")));
                    params1.put("schedule_date", cursor.getString(cursor.getColumnIndexOrThrow("addevent_date_id")));
                    params1.put("title", cursor.getString(cursor.getColumnIndexOrThrow("addevent_tital")));
                    params1.put("description", cursor.getString(cursor.getColumnIndexOrThrow("addevent_description")));
                    params1.put("start_time", cursor.getString(cursor.getColumnIndexOrThrow("addevent_startdate_id")));
                    params1.put("send_sms", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms")));
                    params1.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));
                    // schedule_type "5" adds the advertise URL as web_url. Type "1" adds the end
                    // time and, when a latitude is stored, latitude, longitude and address
                    // together.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")).equalsIgnoreCase("5")) {
                        params1.put("web_url", cursor.getString(cursor.getColumnIndexOrThrow("add_event_advertise_url")));
                    }
                    params1.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_send_sms_non")));
                    if (cursor.getString(cursor.getColumnIndexOrThrow("schdual_type")).equalsIgnoreCase("1")) {
                        params1.put("end_time", cursor.getString(cursor.getColumnIndexOrThrow("addevent_enddate_id")));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")))) {
                            params1.put("e_lat", cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_latitute")));
                            params1.put("e_long", cursor.getString(cursor.getColumnIndexOrThrow("addevent_location_longitute")));
                            params1.put("address", cursor.getString(cursor.getColumnIndexOrThrow("address")));
                        }

                    }
                    // The local addevent_id doubles as the timestamp_key sent to the server and as
                    // the key used to delete the row on success.
                    params1.put("timestamp_key", cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")));


                    // notify_at is sent only when the stored value is not empty.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id")).equalsIgnoreCase("")) {
                        params1.put("notify_at", cursor.getString(cursor.getColumnIndexOrThrow("addevent_notification_id")));
                    }
                    // The flag is compared after trim and ignoring case, so "true " also counts;
                    // published_at then carries the stored later publish time.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim().equalsIgnoreCase("true")) {
                        params1.put("published_at", cursor.getString(cursor.getColumnIndexOrThrow("later_publish_time")));
                    }

                    // events published later go to a separate endpoint
                    String url;
                    if (cursor.getString(cursor.getColumnIndexOrThrow("isPublishLater")).trim().equalsIgnoreCase("true")) {
                        url = Constants.BASE_URL_CALENDER + "create_event_notes_with_publish.php";

                    } else {
                        url = Constants.BASE_URL_CALENDER + "create_event_notes.php";

                    }

                    JSONArray tempArray = null;
                    params1.put("class_id", cursor.getString(cursor.getColumnIndexOrThrow("addevenet_class_id")));
                    params1.put("data", cursor.getString(cursor.getColumnIndexOrThrow("data")));
                    params1.put("total_sms", cursor.getString(cursor.getColumnIndexOrThrow("total_sms")));


                    // A new future for this row, used as both the success and the error listener
                    // of the request built below.
                    future = RequestFuture.newFuture();
                    File attachment[] = null;
                    // With stored attachments, the row goes as multipart under attachment[],
                    // together with file_name_list and types. Without attachments it goes as a
                    // plain form POST.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("attechment")))) {
                        List<String> fileNameList = new ArrayList<>();
                        tempArray = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("attechment")));
                        attachment = new File[tempArray.length()];
                        for (int list = 0; list < tempArray.length(); list++) {
                            JSONObject object = tempArray.optJSONObject(list);
                            String path = object.optString("file_path");
                            File file = new File(path);
                            attachment[list] = file;
                        }
                        for (int index = 0; index < attachment.length; index++) {
                            fileNameList.add(attachment[index].getName());
                        }
                        // List.toString gives "[a.jpg, b.pdf]"; stripping the brackets sends
                        // "a.jpg, b.pdf".
                        params1.put("file_name_list", fileNameList.toString().replace("[", "").replace("]", ""));
                        params1.put("types", cursor.getString(cursor.getColumnIndexOrThrow("att_type")));
                        // pass the map to api
                        MultipartRequestJson postEventRequest = new MultipartRequestJson(url,
                                future, future, attachment, params1, "attachment[]");

                        // A 100000 ms timeout and zero retries means a single attempt of at most
                        // 100 s.
                        postEventRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
                        queue.add(postEventRequest);
                    } else {
                        DataRequest request = new DataRequest(Request.Method.POST, url, params1, future, future);
                        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
                        queue.add(request);
                    }


                    // Blocks this worker thread until Volley delivers the reply. An error reply
                    // throws ExecutionException, which jumps to the catch below and ends the whole
                    // event pass.
                    JSONObject response = future.get();
                    if (response.optString("status").equalsIgnoreCase("0")) {

                        com.dordazo.classroom.utill.CommonUtil.Notification(ctx,response.optString("msg"),response.optString("schedule_id"),"10",response.optString("schedule_type"));
                        // Deletes only the row just sent, matched by its addevent_id.
                        dbHelper.getWritableDatabase().delete("event", "addevent_id=?", new String[]{cursor.getString(cursor.getColumnIndexOrThrow("addevent_id"))});

                        // The 5 s sleep runs on the worker thread and delays the "evetnt_upload"
                        // broadcast, and with it the next row.
                        Thread.sleep(5000);

                        Intent intent = new Intent();
                        intent.setAction("evetnt_upload");
                        intent.putExtra("evetnt_upload", response.toString());
                        ctx.sendBroadcast(intent);
                    } else {
                        // schedule_type from the reply picks the label for the failure
                        // notification: "1" Event, "2" Note, "4" Homework.
                        String type = response.optString("schedule_type");
                        String status = null;
                        if (type.equalsIgnoreCase("1")) {
                            status = "Event";
                        } else if (type.equalsIgnoreCase("2")) {
                            status = "Note";
                        } else if (type.equalsIgnoreCase("4")) {
                            status = "Homework";
                        }
                        com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx, status + " posting failed" + ". Click to retry.", "10", response.toString());
                    }

                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception, such as a failed request, unparsable attachment JSON or a missing
            // column, stops the remaining event rows. The cursor is closed, and the marks pass
            // below still runs.
            fail = true;
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }

        // pending exam marks
        try {
            // Stored exam marks use the same row-by-row pattern, reusing dbHelper and the cursor
            // field.
            cursor = commonUtil.rawQuery(dbHelper, "SELECT * FROM marks");
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    Map<String, String> marksParams = new HashMap<>();
                    marksParams.put("api_key", "123");
                    marksParams.put("data", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_data")));
                    marksParams.put("timestamp_key", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id")));
                    marksParams.put("send_sms", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_student")));
                    marksParams.put("send_sms_parent", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_parent")));
                    marksParams.put("send_sms_non", cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_sms_non")));

                    // exam_marks_add_edit "1" selects the edit endpoint; any other value adds new
                    // marks.
                    String url = cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_add_edit")).equalsIgnoreCase("1")
                            ? Constants.BASE_URL_CALENDER + "edit_marks.php"
                            : Constants.BASE_URL_CALENDER + "add_exam_details.php";

                    future = RequestFuture.newFuture();
                    DataRequest request = new DataRequest(Request.Method.POST, url, marksParams, future, future);
                    request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
                    queue.add(request);

                    JSONObject response = future.get();
                    if (response.optString("status").equalsIgnoreCase("0")) {
                        com.dordazo.classroom.utill.CommonUtil.Notification(ctx, response.optString("msg"), response.optString("exam_id"), "11", "");
                        String examMarksId = String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exam_marks_id")));
                        // Single quotes in the key are doubled so the value stays inside the SQL
                        // string literal; for example, ab'c becomes 'ab''c'.
                        commonUtil.execSQL(dbHelper, "Delete from marks WHERE exam_marks_id='" + examMarksId.replace("'", "''") + "'");
                    } else {
                        com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx, "Exam result posting failed. Click to retry.", "10", response.toString());
                    }

                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            // As in the event pass, an exception ends this pass for the remaining rows.
            fail = true;
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        // The return value is fixed. Success or failure is reported per row through notifications,
        // not through this result.
        return "Executed";
    }



    /**
     * Runs on the main thread after both SQLite passes. It does not wait for the Realm tasks
     * started by syncData, which may still be running when the dialog closes.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }


    /**
     * Sends one exam record as a form POST and handles the reply on the main thread. It keeps the
     * parameters it was executed with, so a token refresh can start an identical task.
     */
    private class SyncExams extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject>{

        private String time_Stamp;
        private boolean isEdit;
        private Map<String, String> requestParams;

        public SyncExams(String timestamp_key,boolean isEdit){

            this.time_Stamp = timestamp_key;
            this.isEdit=isEdit;
        }

        @Override
        protected JSONObject doInBackground(Map<String, String>... params) {
            String url;
            // Replaces the outer future field; the request built below completes it.
            future = RequestFuture.newFuture();
            requestParams = params[0];
            // isEdit picks the edit_marks endpoint; otherwise add_exam is used.
            if(isEdit){
                url="https://api.schoolsync.example/api/v2/examscheduler/edit_marks";
            }else{
                url="https://api.schoolsync.example/api/v2/examscheduler/add_exam";
            }

            Logger.d(TAG, "doInBackground: SyncExams == url == "+url);
            DataRequest request = new DataRequest(Request.Method.POST,url , params[0], future, future);

            Logger.e("SyncProcess", "SyncExams: Request " + url + " params" + params[0]);
            request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
            queue.add(request);
            try {
                // Returns null when the wait is interrupted or the request fails. onPostExecute
                // then shows the retry notification with an empty payload.
                return future.get();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            Logger.i(TAG, "onPostExecute: jsonObject >> "+jsonObject);
            // On success it stores remaining_sms as the balance, notifies with the exam_id and
            // shows a toast, and only then deletes the Realm record by its timestamp key.
            if(jsonObject!=null&&jsonObject.optString("status").equalsIgnoreCase("0")){
                SharedPreferenceUtil.putValue("remainingBalance",jsonObject.optInt("remaining_sms"));

                SharedPreferenceUtil.save();
                com.dordazo.classroom.utill.CommonUtil.Notification(ctx,jsonObject.optString("msg"),jsonObject.optString("exam_id"),"11","");

                Toast.makeText(ctx, jsonObject.optString("msg"),
                        Toast.LENGTH_SHORT).show();
                new DatabaseUtils().deleteExamObj(time_Stamp);
            }else if(jsonObject!=null&&Constant.checkJwtTokenStatus(jsonObject.optInt("status"))){
                // The retry builds a new SyncExams with the same key, mode and parameters, because
                // an AsyncTask instance can be executed only once.
                JWTAuthorizationManager jwtAuthorizationManager=new JWTAuthorizationManager();
                jwtAuthorizationManager.callWebServiceToFetchLatestToken(()-> new SyncExams(time_Stamp, isEdit).execute(requestParams),Integer.parseInt(jsonObject.optString("status")));

            }else{
                // Covers both a null reply and any status that is neither "0" nor a token status.
                com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx,"Exam result posting failed. Click to retry.","10",jsonObject!=null?jsonObject.toString():"");
            }
        }
    }


    /**
     * Sends one event, note or target record. It chooses among four endpoints by isTarget and
     * isEdit, and sends as multipart when files are attached.
     */
    private class SyncEvents extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {

        private String timeStampKey;
        private boolean isAttachments;
        private boolean isEdit;
        private boolean isTarget;
        private File[] files;
        private Map<String, String> requestParams;

        /**
         * files may be null when isAttachment is false; it is read only on the multipart path.
         */
        public SyncEvents(String timeStampKey,File[] files, boolean isAttachment, boolean isEdit,boolean isTarget) {
            this.timeStampKey = timeStampKey;
            this.isAttachments = isAttachment;
            this.isEdit = isEdit;
            this.files=files;
            this.isTarget=isTarget;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override protected JSONObject doInBackground(Map<String, String>... params) {
            future = RequestFuture.newFuture();
            requestParams = params[0];
            String url;
            // Targets use the update or add target endpoint; other entries use the calendar
            // update_event or create_event_notes endpoint.
            if(isTarget){
                url = isEdit?"https://api.schoolsync.example/api/v2/target/update_target":"https://api.schoolsync.example/api/v2/target/add_target";
            }else{
                url = isEdit?"https://api.schoolsync.example/api/v2/calendar/update_event":"https://api.schoolsync.example/api/v2/calendar/create_event_notes";
            }
            Logger.d(TAG, "doInBackground: syncEvent == url == "+url);
            if(isAttachments){
                 MultipartRequestJson postEventRequest = new MultipartRequestJson(url,
                        future, future, files, params[0], "attachment[]");
                postEventRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
                queue.add(postEventRequest);
            }else{
                DataRequest request = new DataRequest(Request.Method.POST, url , params[0], future, future);
                request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
                queue.add(request);
            }
            try {
                // As in SyncExams, a failure or interruption returns null.
                return future.get();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject response) {

            Logger.e(TAG, "Event Response: " + response);

            // A null reply is only logged above: no notification is shown and the record stays in
            // Realm.
            if(response!=null){
                if (response.optString("status").equalsIgnoreCase("0")) {
                    SharedPreferenceUtil.putValue("remainingBalance",response.optInt("remaining_sms"));
                    SharedPreferenceUtil.save();
                    // Targets pass "21" as the last notification argument; other entries pass the
                    // schedule_type from the reply. schedule_id is read with optInt, so a missing
                    // id becomes "0".
                    if(isTarget){
                        com.dordazo.classroom.utill.CommonUtil.Notification(ctx, response.optString("msg"), response.optInt("schedule_id") + "", "10", "21");
                    }else {
                        com.dordazo.classroom.utill.CommonUtil.Notification(ctx, response.optString("msg"), response.optInt("schedule_id") + "", "10", response.optString("schedule_type"));
                    }
                    // The Realm record is deleted right away; the toast and broadcast follow 5000
                    // ms later on the main looper.
                    new DatabaseUtils().deleteEventObjs(timeStampKey);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Toast.makeText(ctx,response.optString("msg"),Toast.LENGTH_SHORT).show();



                        Intent intent = new Intent();
                        intent.setAction("evetnt_upload");
                        intent.putExtra("evetnt_upload", response.toString());
                        // Sent through LocalBroadcastManager, so only receivers registered with it
                        // see "evetnt_upload" from this path. The SQLite pass sends the same
                        // action with ctx.sendBroadcast.
                        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                    }, 5000);

                } else if(Constant.checkJwtTokenStatus(response.optInt("status"))){
                    JWTAuthorizationManager jwtAuthorizationManager=new JWTAuthorizationManager();
                    // After a token refresh, only this record is sent again.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(()-> new SyncEvents(timeStampKey, files, isAttachments, isEdit, isTarget).execute(requestParams),response.optInt("status"));

                } else {
                    // The failure label comes from schedule_type: "1" Event, "2" Note, "4"
                    // Homework, and an empty label otherwise.
                    String type = response.optString("schedule_type");
                    String status = "";
                    if (type.equalsIgnoreCase("1")) {
                        status = "Event";
                    } else if (type.equalsIgnoreCase("2")) {
                        status = "Note";
                    } else if (type.equalsIgnoreCase("4")) {
                        status = "Homework";
                    }
                    com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx,status+" posting failed. Click to retry.","10",response.toString());
                }
            }

            super.onPostExecute(response);
        }
    }


    /**
     * A form-POST way to send one attendance record, with no attachments and caching turned off,
     * whose reply is handled on the main thread.
     */
    private class SyncAttendance extends AsyncTask<Map<String, String>, Map<String, String>, JSONObject> {

        private String timeStampKey;

        public SyncAttendance (String timeStampKey) {
            this.timeStampKey = timeStampKey;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Map<String, String>... attendanceSubmitObjs) {

            future = RequestFuture.newFuture();
            DataRequest request = new DataRequest(Request.Method.POST, "https://api.schoolsync.example/api/v2/calendar/takeattendance2", attendanceSubmitObjs[0], future, future);
            Logger.e("SyncProcess", "SyncAttendance:Request" + "https://api.schoolsync.example/api/v2/calendar/takeattendance2" + "params" + attendanceSubmitObjs[0]);
            // setShouldCache(false) keeps Volley from storing or serving a cached response for
            // this POST.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
            queue.add(request);
            try {
                // Returns null on interruption or request failure, which leads to the retry
                // notification.
                return future.get();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject response) {

            Logger.e("SyncProcess", "onPostExecute: " + response);

            // Success follows syncAttendance: notify, delete by key, store remaining_sms. There is
            // no token-refresh branch here, so a token status falls through to the retry
            // notification.
            if(response!=null&&response.optString("status").equalsIgnoreCase("0")){
                com.dordazo.classroom.utill.CommonUtil.Notification(ctx, response.optString("msg"), "", "12", "");
                new DatabaseUtils().deleteAttendanceObj(timeStampKey);
                SharedPreferenceUtil.putValue("remainingBalance", response.optInt("remaining_sms"));
                SharedPreferenceUtil.save();
                try {
                    // This sleep runs on the main thread, as onPostExecute does, and delays the
                    // broadcast and toast by 5 s.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setAction("12");
                intent.putExtra("12", response.toString());
                ctx.sendBroadcast(intent);
                Toast.makeText(ctx, response.optString("msg"),
                        Toast.LENGTH_SHORT).show();


            } else{
                com.dordazo.classroom.utill.CommonUtil.NotificationWithButton(ctx,"Attendance update failed"+". Click to retry.","10",response!=null?response.toString():"");

            }

            super.onPostExecute(response);
        }
    }

}
