/*
 * Runs the material-store upload in an IntentService. It shows a progress notification through
 * CommonUtil, builds file objects, file names and "secure" flags from the "storeFileList"
 * preference, and enqueues one multipart request on the app's Volley queue. Success, network error
 * and any exception while building the request each clear "store_upload" and remove notification
 * 101. Success then broadcasts "7" plus the store id and posts the server message, while both
 * failure paths post a retry notification of type "7".
 */
package com.dordazo.services;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadStoreFileService extends IntentService {
    private static final String TAG = UploadStoreFileService.class.getSimpleName();

    public UploadStoreFileService() {
        // The simple class name serves as both the worker thread name and the log tag.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        doStoreUpload();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each start request is handled in onHandleIntent, which starts one upload.
    }

    public void doStoreUpload() {
        // Shown before any parsing; every outcome below then calls removeNotification(101).
        CommonUtil.createNotificationWithProgress(this);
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
            // The fallback user id comes from MyCC_Login built with the application context, and
            // it is built even when "user_id" is already stored.
            params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(MyApplication.getAppContext()).getUserId()));
            params.put("store_id", SharedPreferenceUtil.getString("storeUploadId", ""));
            params.put("file_name_list", strFileList);
            params.put("class_id", SharedPreferenceUtil.getString("class_id", "0"));
            params.put("name", "demo");
            params.put("types", SharedPreferenceUtil.getString("storeType", ""));

            List<String> mList1 = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                files[i] = new File(jsonArray.optJSONObject(i).optString("file_path"));
                mList.add(files[i].getName());
                // Flags are taken in list order and joined with spaces removed, so "1" and "0" are
                // sent as "1,0".
                mList1.add(jsonArray.optJSONObject(i).optString("secure"));
            }
            String strListSecure = mList1.toString();
            strListSecure = strListSecure.replace("[", "");
            strListSecure = strListSecure.replace("]", "");
            strListSecure = strListSecure.replace(" ", "");
            params.put("secure", strListSecure);

            final MultipartRequestJson multipartRequest = new MultipartRequestJson("https://api.learning-portal.example/api/v2/upload_material", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.e(TAG, "onResponse: " + response);
                    SharedPreferenceUtil.putValue("store_upload", false);
                    SharedPreferenceUtil.save();
                    // For example, store id 42 gives the action "742"; it is sent through the
                    // application context with no package set.
                    Intent intent = new Intent("7" + SharedPreferenceUtil.getString("storeUploadId", ""));
                    MyApplication.getInstance().sendBroadcast(intent);
                    CommonUtil.removeNotification(101);
                    CommonUtil.Notification(MyApplication.getAppContext(), response.optString("msg"), response.optString("class_id"), response.optString("store_id"), "nmp");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    SharedPreferenceUtil.putValue("store_upload", false);
                    CommonUtil.removeNotification(101);
                    SharedPreferenceUtil.save();
                    CommonUtil.NotificationWithButton(MyApplication.getAppContext(), "Attachments uploading failed. Click to retry.", "7", "");
                }
            }, files, params, "materalfile[]");

            Logger.e(UploadStoreFileService.TAG, "doStoreUpload: " + params);
            // 300-second timeout, up to 2 retries and multiplier 1, so the upload can be tried
            // three times before onErrorResponse runs.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1));
            MyApplication.getInstance().addToRequestQueue(multipartRequest, "doUploadStore");
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferenceUtil.putValue("store_upload", false);
            CommonUtil.removeNotification(101);
            SharedPreferenceUtil.save();
            CommonUtil.NotificationWithButton(MyApplication.getAppContext(), "Attachments uploading failed. Click to retry.", "7", "");
        }
    }


}
