/*
 * Sends the logged-in user's Firebase Cloud Messaging token to the server in the background and
 * records whether the server accepted it. Each start request runs callWebServiceUpdateFCMToken on
 * the service's worker thread. That method reads the user id and token from preferences, posts
 * them in a queued request, and the response or error listener stores a boolean "updated" flag
 * through SharedPreferenceManager.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateFCMTokenService extends IntentService {

    private static final String TAG = UpdateFCMTokenService.class.getSimpleName();

    public UpdateFCMTokenService() {
        super(UpdateFCMTokenService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        callWebServiceUpdateFCMToken();
    }

    private void callWebServiceUpdateFCMToken() {
        /*Add FCM Token*/
        final SharedPreferenceManager mSharedPreferenceManager = new SharedPreferenceManager();
        String loginUserId = SharedPreferenceUtil.getString("user_id", "");
        String tokenFCM = mSharedPreferenceManager.getFcmToken();
        // Nothing is sent when the user id is empty or the token is null, and in that case the
        // stored "updated" flag is left as it was.
        if (!loginUserId.isEmpty() && (tokenFCM != null)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", loginUserId);
            params.put("fcm_token", tokenFCM);
            params.put("device_type", "android");
            CommonUtils.logDebug(TAG, "https://portal.school-app.example/api/v2/add_fcm_token", params);
            DataRequest stringRequest = new DataRequest(Request.Method.POST, "https://portal.school-app.example/api/v2/add_fcm_token",
                    params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.i(TAG, "onResponse: >> " + response.toString());
                    int status = response.optInt("status");
                    // Only status 0 counts as accepted. optInt returns 0 when "status" is absent
                    // or not numeric, so a response without that field also sets the flag to true.
                    if (status == 0) {
                        mSharedPreferenceManager.setFcmTokenUpdated(true);
                    } else {
                        mSharedPreferenceManager.setFcmTokenUpdated(false);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.i(TAG, "onErrorResponse: " + error);
                    // Any Volley error, including a timeout after the last retry, marks the token
                    // as not updated.
                    mSharedPreferenceManager.setFcmTokenUpdated(false);
                }
            });

            // With a backoff multiplier of 1.0, Volley adds the current timeout to itself on each
            // retry. The three attempts therefore wait 300000, 600000 and 1200000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceUpdateFCMToken");
        }
    }
}
