/*
 * Downloads one department's offline user data from the server, stores it locally and reports
 * progress through the ResultReceiver passed in the intent. onHandleIntent reads the department
 * name and receiver, sends STATUS_RUNNING at once, then getOfflineData posts a form-encoded Volley
 * request with the intent's i_id, user_id and department_id plus the saved year id. The Volley
 * callbacks run after onHandleIntent has returned, so they work from final copies of the
 * per-intent values rather than from the fields. On success the reply is stored, STATUS_FINISHED
 * is sent and DownloadAudienceService is started for the returned department id; a parse error or
 * a failed request sends STATUS_ERROR.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentDownloadService extends IntentService {
    String TAG = DepartmentDownloadService.class.getSimpleName();
    /**
     * Holds the receiver of the most recent intent; each intent overwrites it, which is why
     * getOfflineData copies it before queuing the request.
     */
    private ResultReceiver receiver;

    /**
     * Result codes passed to ResultReceiver.send: RUNNING when an intent starts, FINISHED after
     * the reply is stored, and ERROR on an unparseable reply or a failed request.
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    /**
     * Position from the latest intent, defaulting to 0; echoed back in each result Bundle under
     * "position".
     */
    private int position;
    private String departmentName = "Department";

    /**
     * This Bundle holds the running keys; each request's result is sent in its own Bundle that
     * sets department_id, departmentName, position and status explicitly.
     */
    Bundle bundle = new Bundle();

    /**
     * The name passed to IntentService names its worker thread.
     */
    public DepartmentDownloadService() {
        super(DepartmentDownloadService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // getStringExtra gives null when the extra is missing, which replaces the "Department"
        // default.
        departmentName = intent.getStringExtra("departmentName");
        receiver = intent.getParcelableExtra("receiver");

        // The RUNNING message carries only department_id (0 when absent) and departmentName; it is
        // sent as a copy, so later puts into the shared bundle don't change what the receiver got.
        bundle.putInt("department_id", intent.getIntExtra("department_id", 0));
        bundle.putString("departmentName", departmentName);
        receiver.send(STATUS_RUNNING, new Bundle(bundle));
        // Returns as soon as the request is queued, so the worker thread does not wait for the
        // reply.
        getOfflineData(intent);

    }

    /**
     * Every value the callbacks need is captured in final locals here, because the next intent can
     * overwrite position, departmentName and receiver before this reply arrives.
     */
    private void getOfflineData(final Intent intent) {
        final String i_id = intent.getStringExtra("i_id");
        final String user_id = intent.getStringExtra("user_id");
        position = intent.getIntExtra("position", 0);
        final int requestPosition = position;
        final String requestDepartmentName = departmentName;
        final ResultReceiver requestReceiver = receiver;
        final Bundle requestBundle = new Bundle();
        // The year comes from shared preferences, not the intent, and is 0 when the key is unset.
        final int year_id = SharedPreferenceUtil.getInt("selected_year_id", 0);
        final int department_id = intent.getIntExtra("department_id", 0);
        Logger.e("DeparmtnDownloadSer", "OFFLINE URL: " + "https://api.example/api/v2/offlineuserdata_2");
        StringRequest audienceOfflineData = new StringRequest(Request.Method.POST, "https://api.example/api/v2/offlineuserdata_2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.e(TAG, "getAudienceOfflineData:response " + response);
                if (response != null) {
                    CommonUtil.cancelProgressDialog();
                    try {
                        JSONArray jArray = new JSONArray(response);
                        DatabaseUtils databaseUtils = new DatabaseUtils();
                        // The whole array is stored before the department id is read, so a reply
                        // whose first entry has no departments is still stored even though the
                        // JSONException path then reports Error.
                        databaseUtils.storeOfflineUser(jArray);


                        // The reported id is that of the first department of the first array
                        // entry, not the requested department_id; an empty array or a missing
                        // "departments" key throws JSONException.
                        JSONObject jObj = jArray.getJSONObject(0).getJSONArray("departments").getJSONObject(0);
                        requestBundle.putInt("department_id", (int) jObj.get("id"));
                        requestBundle.putString("departmentName", requestDepartmentName);
                        requestBundle.putInt("position", requestPosition);
                        requestBundle.putString("status", "Success");
                        Logger.e(TAG, "onResponse: STATUS_FINISHED");
                        requestReceiver.send(STATUS_FINISHED, requestBundle);
                        // The stored department's audience is then fetched per standard in the background
                        getApplicationContext().startService(new Intent(getApplicationContext(), DownloadAudienceService.class).putExtra("id", String.valueOf(jObj.get("id"))));
                    } catch (JSONException e) {

                        // Error results carry department_id 0 together with the requested name and
                        // position.
                        requestBundle.putInt("department_id", 0);
                        requestBundle.putString("departmentName", requestDepartmentName);
                        requestBundle.putInt("position", requestPosition);
                        requestBundle.putString("status", "Error");
                        Logger.e(TAG, "onResponse: STATUS_ERROR");
                        requestReceiver.send(STATUS_ERROR, requestBundle);
                        Logger.e(TAG, "onErrorResponse: Data not found,Try again later.");
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers this callback on the main thread, which the Toast needs.
                Toast.makeText(getBaseContext(), "Data not found,Try again later.", Toast.LENGTH_SHORT).show();
                requestBundle.putInt("department_id", 0);
                requestBundle.putString("departmentName", requestDepartmentName);
                requestBundle.putInt("position", requestPosition);
                requestBundle.putString("status", "Error");
                requestReceiver.send(STATUS_ERROR, requestBundle);
                Logger.e(TAG, "onErrorResponse: Data not found,Try again later.");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The bearer token is read each time Volley builds the headers.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as the form-encoded body; ints become strings, so an absent department_id
                // goes as "0".
                Map<String, String> params = new HashMap<String, String>();
                params.put("i_id", i_id);
                params.put("user_id", user_id);
                params.put("year_id", "" + year_id);
                params.put("department_id", "" + department_id);

                // role "4": the request is made on behalf of a child
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4")) {
                    params.put("student_id", "" + CommonUtils.GetData.getChildrenInstituteUserId());
                }
                Logger.e(TAG, "getAudienceOfflineData" + ":params: " + params);

                return params;
            }
        };

        // 100000 ms timeout, 0 retries and backoff multiplier 1.0: a request that times out after
        // 100 s goes straight to onErrorResponse.
        audienceOfflineData.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        // Queued under the tag "offlineData".
        MyApplication.getInstance().addToRequestQueue(audienceOfflineData, "offlineData");
    }


    /**
     * Only adds a log line to the normal unbind.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        Logger.e(TAG, "unbindService:");
    }
}
