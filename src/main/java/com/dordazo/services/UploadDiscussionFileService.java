/*
 * Uploads a class discussion post and its attachments from values that earlier screens stored in
 * shared preferences. The "check" extra chooses the mode: a new discussion or an edit of an
 * existing one. doEditDiscussionUpload reads the matching file-list JSON and form fields, builds
 * one multipart request and queues it. The success, error and JSON-parse-failure paths all reset
 * MyApplication.requestPending, clear the "discussion_upload" flag and the per-class
 * "jsonObjectTemp" entry, and post a notification. Only success also broadcasts "cd_" plus the
 * class id.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.discussionModule.EmojiMapUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDiscussionFileService extends IntentService {
    private String TAG = UploadDiscussionFileService.class.getSimpleName();

    public UploadDiscussionFileService() {
        super("UploadDiscussionFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra reads as false, which selects edit mode.
        Boolean isNewDiscussion = intent.getBooleanExtra("check", false);
        doEditDiscussionUpload(MyApplication.getAppContext(), isNewDiscussion);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The context is used only for the result notifications. isNewDiscussion selects the endpoint,
     * the field names, the multipart part name ("attatchments[]" or "attachment[]") and the
     * notification type ("5" for new, "6" for edit).
     */
    public void doEditDiscussionUpload(final Context activity, final Boolean isNewDiscussion) {
        try {
            JSONArray jsonArray1 = null;
            String url = "";
            Map<String, String> params = new HashMap<String, String>();
            if (isNewDiscussion) {
                // If the stored value is not a JSON array, the constructor throws JSONException
                // and control jumps to the catch block, which reports failure without sending
                // anything.
                jsonArray1 = new JSONArray(SharedPreferenceUtil.getString("d_file_list", ""));
                // The stored institute_user_id is preferred. The MyCC_Login fallback is
                // constructed on every call, because Java evaluates the argument before getString
                // runs.
                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id",
                        new MyCC_Login(this).getUserId()));
                params.put("class_id", SharedPreferenceUtil.getString("class_discusstion_id", ""));
                // The department and year ids are stored as ints, so missing ids are sent as "0".
                params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                params.put("title", SharedPreferenceUtil.getString("d_title", ""));
                params.put("desc", EmojiMapUtil.replaceUnicodeEmojis(SharedPreferenceUtil.getString("d_desc", "")));
                params.put("is_comment", SharedPreferenceUtil.getString("d_can_comment", ""));
                params.put("rquest", "addDiscussion");
                params.put("types", SharedPreferenceUtil.getString("d_type", ""));
                url = "https://portal.school-app.example/api/v2/add_discussion";
            } else {
                jsonArray1 = new JSONArray(SharedPreferenceUtil.getString("d_edit_file_list", ""));
                params.put("did", SharedPreferenceUtil.getString("d_edit_discussion_id", ""));
                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()));
                params.put("c_title", EmojiMapUtil.replaceUnicodeEmojis(SharedPreferenceUtil.getString("d_edit_title", "")));
                params.put("c_desc", EmojiMapUtil.replaceUnicodeEmojis(SharedPreferenceUtil.getString("d_edit_desc", "")));
                params.put("is_comment", SharedPreferenceUtil.getString("d_can_comment", ""));
                // The deleted-attachment list is sent as a single string value under an
                // array-style key.
                params.put("del_attachments[]", SharedPreferenceUtil.getString("d_edit_delete_file", ""));
                params.put("attchment_type", SharedPreferenceUtil.getString("d_edit_type", ""));
                params.put("class_id", SharedPreferenceUtil.getString("class_discusstion_id", ""));
                params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                // An edited discussion is always submitted as active.
                params.put("is_active", "1");
                url = "https://portal.school-app.example/api/v2/edit_discussion";
            }
            // Each array element's "file_path" becomes one File, and optString yields an empty
            // path when the key is missing. The array length always equals the list length.
            File[] f = new File[jsonArray1.length()];
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject object = jsonArray1.optJSONObject(i);
                f[i] = new File(object.optString("file_path"));
                temp.add(f[i].getName());
            }
            // List.toString gives "[a.jpg, b.png]". Stripping the brackets sends "a.jpg, b.png",
            // and an empty list sends an empty string.
            params.put("file_name_list", temp.toString().replace("[", "").replace("]", ""));
            Logger.e(TAG, "doEditDiscussionUpload: URL: " + url + " | Params: " + params);
            MultipartRequestJson stringRequest = new MultipartRequestJson(url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // This cleanup is repeated in the error listener and in the catch block, so
                    // every outcome leaves the same preference state.
                    MyApplication.requestPending = 0;
                    Logger.e(TAG, "onResponse: " + response);
                    SharedPreferenceUtil.putValue("discussion_upload", false);
                    // The key is built from "class_id" read when the callback runs. That key is
                    // separate from "class_discusstion_id", which was sent as the form field.
                    SharedPreferenceUtil.remove("jsonObjectTemp" + SharedPreferenceUtil.getString("class_id", ""));
                    SharedPreferenceUtil.save();
                    // The broadcast action is "cd_" followed by the class id, so receivers
                    // registered for one class, for example "cd_42", hear only uploads for that
                    // class.
                    Intent i = new Intent("cd_" + SharedPreferenceUtil.getString("class_id", ""));
                    MyApplication.getInstance().sendBroadcast(i);
                    // A new discussion returns its text under "message" and an edit under "msg".
                    // discussion_id and the type code are passed along with it.
                    CommonUtil.Notification(activity, isNewDiscussion ? response.optString("message") : response.optString("msg"), response.optString("discussion_id"), isNewDiscussion ? "5" : "6", "");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    MyApplication.requestPending = 0;
                    SharedPreferenceUtil.putValue("discussion_upload", false);
                    SharedPreferenceUtil.remove("jsonObjectTemp" + SharedPreferenceUtil.getString("class_id", ""));
                    SharedPreferenceUtil.save();
                    // This failure notification carries a retry button and uses the same type code
                    // as the success notification.
                    CommonUtil.NotificationWithButton(activity, "Attachments uploading failed. Click to retry.", isNewDiscussion ? "5" : "6", "");
                }
            }, f, params, isNewDiscussion ? "attatchments[]" : "attachment[]");


            // Same policy as the other services: 300000 ms, then 600000, then 1200000 ms across
            // the two retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "doUpload");

        } catch (JSONException e) {
            // Only JSONException from parsing the stored file list is caught here. Any other
            // exception leaves the preference flags unchanged.
            e.printStackTrace();
            MyApplication.requestPending = 0;
            SharedPreferenceUtil.putValue("discussion_upload", false);
            SharedPreferenceUtil.remove("jsonObjectTemp" + SharedPreferenceUtil.getString("class_id", ""));
            SharedPreferenceUtil.save();
            CommonUtil.NotificationWithButton(activity, "Attachments uploading failed. Click to retry.", isNewDiscussion ? "5" : "6", "");
        }
    }
}
