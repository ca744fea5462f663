/*
 * Shows one list of people linked to an event or discussion, picking one of three server lookups
 * from the extras of the launching Intent. onCreate reads the "OpenForComment", "check" and
 * "eventId" extras and calls exactly one loader. Each loader posts a form request through the
 * shared application request queue, with a 20-second timeout and no retries, and shows a progress
 * dialog that its callbacks close. audienceVisit and getViewList handle their replies in inline
 * listeners, while thanksList sends its reply to the activity's own onResponse and
 * onErrorResponse. The jsonArray and adapter fields hold whichever list was loaded last.
 */
package com.dordazo.calenderModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.AdapterDiscussionView;
import com.dordazo.calenderModule.adapter.AdapterAudienceVisit;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudienceVisit extends ParentAppCompatActivity implements Response.Listener<JSONObject>, Response.ErrorListener {


    private ListView lvAudienceVisit;
    JSONArray jsonArray;
    AdapterAudienceVisit adapterCustomizeAudience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience_visit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lvAudienceVisit = findViewById(R.id.lvAudienceVisit);

        // OpenForComment is checked first, so it wins when both flags are set; when neither flag
        // is set, the event's going list is loaded.
        if (getIntent().getBooleanExtra("OpenForComment", false)) {
            getViewList(getIntent().getStringExtra("eventId"));
            getSupportActionBar().setTitle(R.string.viewers);
        } else if (getIntent().getBooleanExtra("check", false)) {
            getSupportActionBar().setTitle(R.string.likes);
            // The "comment" extra decides how thanksList treats the id: true sends it as a
            // discussion id with type 0, false as a comment id with type 1.
            thanksList(getIntent().getStringExtra("eventId"), getIntent().getBooleanExtra("comment", false));
        } else {
            audienceVisit(getIntent().getStringExtra("eventId"));
        }

    }

    /**
     * Posts the id as event_id; on status 0 the "user_list" array fills the list through
     * AdapterAudienceVisit with its third argument false.
     */
    public void audienceVisit(String eventId) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        CommonUtil.showProgressDialog(this, getString(R.string.get_data));

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-service.example/api/v2/calendar/event_going_list", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                // A null response only closes the dialog and leaves the list as it was.
                if (response != null) {
                    if (response.optInt("status") == 0) {
                        jsonArray = response.optJSONArray("user_list");
                        adapterCustomizeAudience = new AdapterAudienceVisit(AudienceVisit.this, jsonArray, false);
                        lvAudienceVisit.setAdapter(adapterCustomizeAudience);
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // For a status that marks a JWT problem, a fresh token is fetched and the
                        // callback reruns audienceVisit with the same eventId, so the request
                        // repeats once the token is renewed.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> audienceVisit(eventId), response.optInt("status"));
                    } else {
                        CommonUtil.noDataFound(AudienceVisit.this);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                CommonUtil.internetError(AudienceVisit.this);
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "getEventList");
    }

    /**
     * Sends the id as d_id and shows the "viewers" array through AdapterDiscussionView.
     */
    public void getViewList(final String eventId) {

        Map<String, String> map = new HashMap<>();
        map.put("d_id", eventId);

        CommonUtil.showProgressDialog(this, getString(R.string.get_data));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-service.example/api/v2/get_discussion_view", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                // The adapter is set only for status 0 with a non-empty viewers array; otherwise
                // the list stays empty and no message is shown.
                if (response.optInt("status") == 0 && response.optJSONArray("viewers") != null && response.optJSONArray("viewers").length() > 0) {
                    AdapterDiscussionView adapterDiscussionView = new AdapterDiscussionView(AudienceVisit.this, response.optJSONArray("viewers"));
                    lvAudienceVisit.setAdapter(adapterDiscussionView);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors here only close the dialog, with no error message, unlike the
                // other two loaders.
                CommonUtil.cancelProgressDialog();
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "getEventList");
    }


    public void thanksList(String did, Boolean check) {
        String serviceName = "https://api.school-service.example/api/v2/view_liked_user";
        Map<String, String> params = new HashMap<>();
        params.put("api_key", "128");
        if (check) {
            params.put("did", did);
            params.put("type", "0");
        } else {
            params.put("comment_id", did);
            params.put("type", "1");
        }

        CommonUtil.showProgressDialog(this, getString(R.string.get_data));
        // Passing this twice routes both the reply and the error to the activity's own listener
        // methods below.
        DataRequest dataRequest = new DataRequest(com.android.volley.Request.Method.POST, serviceName, params, this, this);
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "thanksby_list");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(this);
    }


    /**
     * Receives only thanksList replies.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();

        if (response.optInt("status") == 0) {
            // The list is shown only when the reply echoes API_key 128, the value thanksList
            // sends; a status-0 reply with any other value changes nothing and shows no message.
            if (response.optInt("API_key") == 128) {
                jsonArray = response.optJSONArray("info");
                // The third adapter argument is true here, against false for the going list.
                adapterCustomizeAudience = new AdapterAudienceVisit(AudienceVisit.this, jsonArray, true);
                lvAudienceVisit.setAdapter(adapterCustomizeAudience);
            }
        } else {
            CommonUtil.noDataFound(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true without inflating a menu, so the bar has no items; the home arrow is still
     * handled by onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        return true;
    }
}
