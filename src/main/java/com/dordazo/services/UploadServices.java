/*
 * Starts three kinds of multipart uploads from the foreground app: gallery photos, material-store
 * files, and new or edited discussions. Each method reads its file list (a JSON array of objects
 * with "file_path") and its form fields from shared preferences, builds a MultipartRequestJson
 * with a 20-second timeout and no retries, and enqueues it on MyApplication's Volley queue.
 * Results arrive later through broadcasts, CommonUtil notifications, preference flags and, for
 * gallery photos, the OnUploadingFile callback. Callers must store the preference keys before
 * calling; the methods only read them, apart from the completion state they clear.
 */
package com.dordazo.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.callback.OnUploadingFile;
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

public class UploadServices {

    /**
     * Log tag, read only by doStoreUpload's logging.
     */
    private String TAG = UploadServices.class.getSimpleName();

    public UploadServices() {

    }

    /**
     * Replaced on each doGalleryPhotos call. The gallery listeners and the catch block use the
     * method parameter, which shadows this field, so a later call does not redirect an earlier
     * request's callbacks.
     */
    OnUploadingFile mOnUploadingFile;

    /**
     * context must be an Activity: it is cast to show the progress dialog, and a
     * ClassCastException from that cast escapes, because only JSONException is caught below.
     */
    public void doGalleryPhotos(final Context context, final OnUploadingFile mOnUploadingFile) {
        this.mOnUploadingFile = mOnUploadingFile;
        ProgressDialog progressDialog = null;
        try {
            progressDialog = CommonUtils.getProgressDialog((Activity) context, "Uploading files...");
            progressDialog.show();
            // An empty or missing "g_file_list" throws JSONException before the request is built,
            // and the catch below then dismisses the dialog shown above.
            JSONArray jsonArray = new JSONArray(SharedPreferenceUtil.getString("g_file_list", ""));

            File[] files = new File[jsonArray.length()];
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
            }

            final HashMap<String, String> params = new HashMap<>();
            // Missing keys are sent as empty strings rather than stopping the upload; user_id here
            // comes from the "user112" key, not from "user_id".
            params.put("types", SharedPreferenceUtil.getString("g_type", ""));
            params.put("albumId", SharedPreferenceUtil.getString("g_albumid", ""));
            params.put("title", SharedPreferenceUtil.getString("g_title", ""));
            params.put("user_id", SharedPreferenceUtil.getString("user112", ""));

            // A final copy is needed for the listeners to capture, because progressDialog is
            // assigned twice and so is not effectively final.
            final ProgressDialog finalProgressDialog = progressDialog;
            MultipartRequestJson multipartRequest = new MultipartRequestJson("https://api.learning-portal.example/api/v2/upload_images", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject obj) {
                    // The action "4" is sent through the application context with no package set,
                    // and the same "4" is passed as the notification type below.
                    Intent intent = new Intent("4");
                    MyApplication.getInstance().sendBroadcast(intent);

                    CommonUtil.Notification(context, obj.optString("message"), SharedPreferenceUtil.getString("g_albumid", ""), "4", "");
                    try {
                        // The dialog is dismissed before "message" is read, so a reply without
                        // that key still closes it, but the getString failure then skips
                        // onFileUploaded.
                        if (finalProgressDialog != null)
                            finalProgressDialog.dismiss();
                        mOnUploadingFile.onFileUploaded(obj.getString("message").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (finalProgressDialog != null)
                        finalProgressDialog.dismiss();
                    // The callback receives the same text that the retry notification shows.
                    mOnUploadingFile.onFileFailure("Gallery photos uploading failed. Click to retry.");
                    CommonUtil.NotificationWithButton(context, "Gallery photos uploading failed. Click to retry.", "4", "");
                }
            }, files, params, "image[]");

            // One attempt only: 20-second timeout, zero retries and multiplier 1.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUpload1");
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null)
                progressDialog.dismiss();
            mOnUploadingFile.onFileFailure("Gallery photos uploading failed. Click to retry.");
        }
    }

    /**
     * Same store upload as UploadStoreFileService, but without the "secure" field or a progress
     * notification. An exception while building the request is only printed, with no notice to the
     * user.
     */
    public void doStoreUpload(final Context activity, Boolean check) {
        Toast.makeText(activity, "store photo uploading", Toast.LENGTH_SHORT).show();
        try {
            JSONArray jsonArray = new JSONArray(SharedPreferenceUtil.getString("storeFileList", ""));

            File[] files = new File[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
            }

            List<String> mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
            }

            String strFileList = mList.toString();
            strFileList = strFileList.replace("[", "");
            strFileList = strFileList.replace("]", "");

            HashMap<String, String> params = new HashMap<>();
            // Reading the fallback user id constructs MyCC_Login even when "user_id" is
            // already stored.
            params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(activity).getUserId()));
            // store_id is read from "storeUploadId", the same key used to build the success
            // broadcast action: for example, store 42 broadcasts "742".
            params.put("store_id", SharedPreferenceUtil.getString("storeUploadId", ""));
            params.put("file_name_list", strFileList);
            // class_id falls back to "0" when the key is not stored.
            params.put("class_id", SharedPreferenceUtil.getString("class_id", "0"));
            params.put("name", "demo");
            params.put("types", SharedPreferenceUtil.getString("storeType", ""));

            final MultipartRequestJson multipartRequest = new MultipartRequestJson("https://api.learning-portal.example/api/v2/upload_material", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.e(TAG, "onResponse: " + response);

                    // Success and network error both set "store_upload" to false and save it.
                    SharedPreferenceUtil.putValue("store_upload", false);
                    SharedPreferenceUtil.save();

                    Intent intent = new Intent("7" + SharedPreferenceUtil.getString("storeUploadId", ""));
                    MyApplication.getInstance().sendBroadcast(intent);
                    // The notification takes class_id and store_id from the server reply, not from
                    // the values that were sent.
                    CommonUtil.Notification(activity, response.optString("msg"), response.optString("class_id"), response.optString("store_id"), "nmp");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    SharedPreferenceUtil.putValue("store_upload", false);
                    SharedPreferenceUtil.save();
                    CommonUtil.NotificationWithButton(activity, "Attachments uploading failed. Click to retry.", "7", "");
                }
            }, files, params, "materalfile[]");

            Logger.e(TAG, "doStoreUpload: " + params);
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUploadStore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The isNewDiscussion argument selects the endpoint: true adds a new discussion, false edits an
     * existing one. The file list key, the parameters, the response message key, the notification
     * type ("5" or "6") and the multipart field name all follow from it.
     */
    public void doEditDiscussionUpload(final Context activity, final Boolean isNewDiscussion) {
        Toast.makeText(activity, "edit disucssion upload", Toast.LENGTH_SHORT).show();

        try {
            // url and jsonArray start as null and are assigned by whichever branch runs before
            // either is used.
            String url = null;
            Map<String, String> params = new HashMap<>();
            JSONArray jsonArray = null;

            // isNewDiscussion is unboxed here, so a null argument throws NullPointerException,
            // which the JSONException handler does not catch.
            if (isNewDiscussion) {
                url = "https://api.learning-portal.example/api/v2/add_discussion";
                // New discussions read "d_*" keys. Edits read "d_edit_*" keys. Both branches also
                // read the shared "class_discusstion_id" and "d_can_comment".
                jsonArray = new JSONArray(SharedPreferenceUtil.getString("d_file_list", ""));
                params.put("institute_user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(activity).getUserId()));
                params.put("class_id", SharedPreferenceUtil.getString("class_discusstion_id", ""));
                params.put("title", SharedPreferenceUtil.getString("d_title", ""));
                // Emoji in the description go through EmojiMapUtil.replaceUnicodeEmojis before
                // sending; the edit branch does the same for "c_desc".
                params.put("desc", EmojiMapUtil.replaceUnicodeEmojis(SharedPreferenceUtil.getString("d_desc", "")));
                params.put("is_comment", SharedPreferenceUtil.getString("d_can_comment", ""));
                params.put("rquest", "addDiscussion");
                params.put("types", SharedPreferenceUtil.getString("d_type", ""));
            } else {
                url = "https://api.learning-portal.example/api/v2/edit_discussion";
                jsonArray = new JSONArray(SharedPreferenceUtil.getString("d_edit_file_list", ""));
                params.put("institute_user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(activity).getUserId()));
                params.put("class_id", SharedPreferenceUtil.getString("class_discusstion_id", ""));
                params.put("did", SharedPreferenceUtil.getString("d_edit_discussion_id", ""));
                params.put("is_comment", SharedPreferenceUtil.getString("d_can_comment", ""));
                params.put("c_desc", EmojiMapUtil.replaceUnicodeEmojis(SharedPreferenceUtil.getString("d_edit_desc", "")));
                // Edits always send is_active as "1", together with the stored list of attachments
                // to delete.
                params.put("is_active", "1");
                params.put("del_attachments", SharedPreferenceUtil.getString("d_edit_delete_file", ""));
                params.put("attchment_type", SharedPreferenceUtil.getString("d_edit_type", ""));
            }

            File[] files = new File[jsonArray.length()];
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
            }

            String strFileList = mList.toString();
            strFileList = strFileList.replace("[", "");
            strFileList = strFileList.replace("]", "");

            // Both branches send the file names as "a, b", with the brackets from List.toString
            // stripped.
            params.put("file_name_list", strFileList);

            MultipartRequestJson multipartRequest = new MultipartRequestJson(url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Success and error reset the same state: requestPending becomes 0,
                    // "discussion_upload" becomes false, and the saved "jsonObjectTemp" entry is
                    // removed. That entry is keyed by "class_id", not by the
                    // "class_discusstion_id" sent above.
                    MyApplication.requestPending = 0;
                    SharedPreferenceUtil.putValue("discussion_upload", false);
                    SharedPreferenceUtil.remove("jsonObjectTemp" + SharedPreferenceUtil.getString("class_id", ""));
                    SharedPreferenceUtil.save();
                    // The broadcast action is "cd_" plus the stored class_id; for example, class
                    // 12 gives "cd_12".
                    Intent intent = new Intent("cd_" + SharedPreferenceUtil.getString("class_id", ""));
                    MyApplication.getInstance().sendBroadcast(intent);
                    // The reply key is "message" for an add and "msg" for an edit; optString turns
                    // a missing key into an empty notification text.
                    CommonUtil.Notification(activity, response.optString(isNewDiscussion ? "message" : "msg"), response.optString("discussion_id"), isNewDiscussion ? "5" : "6", "");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyApplication.requestPending = 0;
                    SharedPreferenceUtil.putValue("discussion_upload", false);
                    SharedPreferenceUtil.remove("jsonObjectTemp" + SharedPreferenceUtil.getString("class_id", ""));
                    SharedPreferenceUtil.save();
                    CommonUtil.NotificationWithButton(activity, "Attachments uploading failed. Click to retry.", isNewDiscussion ? "5" : "6", "");
                }
            }, files, params, isNewDiscussion ? "attatchments[]" : "attachment[]");

            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUpload");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
