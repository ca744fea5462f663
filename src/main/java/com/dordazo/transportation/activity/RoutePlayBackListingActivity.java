/*
 * Loads the route list for the signed-in institute user from a POST endpoint and shows it in a
 * RecyclerView, or an empty-state layout when no routes come back. onCreate builds the views and
 * sends the request only if a connection is found, while onResume sends it on every resume without
 * that check, so a fresh launch sends two requests. Each success response is parsed twice with
 * Gson, into VehicleRouteModel and RouteListModel, and a new RoutePlaybackAdapter is built from
 * both lists. Status codes that need a new token trigger a token refresh that reruns the same
 * request.
 */
package com.dordazo.transportation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.VehicleRouteModel;
import com.dordazo.transportation.adapter.RoutePlaybackAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoutePlayBackListingActivity extends ParentAppCompatActivity {

    private static final String TAG = RoutePlayBackListingActivity
                                        .class.getSimpleName();

    /**
     * Holds vehicle route data only briefly: it is filled from a response, passed to the new
     * adapter, then cleared at once and again on every resume.
     */
    private ArrayList<VehicleRouteModel.DataBean> routeBackArrayList = new ArrayList<>();
    /**
     * Replaced by each success response; the error path uses its emptiness to decide whether to
     * show the empty state.
     */
    private ArrayList<RouteListModel.DataBean> routeInfoArrayList = new ArrayList<>();


    private RecyclerView recyclerView;

    private RoutePlaybackAdapter routePlaybackAdapter;

    private Context mContext;
    private Activity mActivity;
    private RelativeLayout rvNoRouteFound;
    private JSONArray dataArray;
    private List<VehicleRouteModel> asd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_play_back_listing);

        // Must run before the connectivity check below, since it is what sets mContext.
        initialization();

        if (CommonUtil.isInternetAvailabel(mContext))
            callWebServiceRouteListing();
        else {
            Toast.makeText(mContext, getString(R.string.internet_connection_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void initialization() {
        mContext = this;
        mActivity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back button set in toolbar
        getSupportActionBar().setTitle(mContext.getString(R.string.route_info));

        rvNoRouteFound = findViewById(R.id.rvNoRouteFound);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // routePlaybackAdapter is still null here, so the list has no adapter until the first
        // success response.
        recyclerView.setAdapter(routePlaybackAdapter);
    }


    /**
     * call webservice for get values of route play back listing show this api
     */
    private void callWebServiceRouteListing() {
        // Final so that both listeners can dismiss it; each call, including a retry after a token
        // refresh, shows a new dialog.
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, "Fetching Playback details...");
        mProgressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("subrole_id", CommonUtils.GetData.getSubRoleId());
        params.put("role_id", CommonUtils.GetData.getRoleId());
        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/route_info", params);

        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/route_info", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                // Status 1 means success; any other status either triggers a token refresh or
                // shows the empty state.
                if (response.optInt("status") == 1) {
                    Gson gson = new Gson();
                    // The same JSON text is decoded into two model classes, each reading its own
                    // view of the data field.
                    VehicleRouteModel vehicleRouteModel = gson.fromJson(response.toString(), VehicleRouteModel.class);
                    RouteListModel route_list = gson.fromJson(response.toString(), RouteListModel.class);

                    routeBackArrayList.addAll(vehicleRouteModel.getData());
                    // replace, not append: the listing is fetched again on every resume
                    routeInfoArrayList.clear();
                    routeInfoArrayList.addAll(route_list.getData());


                    routePlaybackAdapter = new RoutePlaybackAdapter(routeBackArrayList, routeInfoArrayList, mContext);
                    recyclerView.setAdapter(routePlaybackAdapter);
                    // Runs after the adapter is built, so the next response starts from an empty
                    // list.
                    routeBackArrayList.clear();

                    rvNoRouteFound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // For token-related statuses the request is sent again through the lambda once
                    // a new token has been fetched.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceRouteListing(), response.optInt("status"));
                    } else {
                        rvNoRouteFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(TAG, "onErrorResponse: " + error);
                // On a network error the dialog is closed and a message is shown; the empty-state
                // view is shown when no routes have been loaded yet.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                CommonUtil.volleyErrorHandler(error, mContext);
                // A failed refresh keeps a list that is already shown; the empty state appears
                // only when nothing has loaded.
                if (routeInfoArrayList.isEmpty()) {
                    rvNoRouteFound.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        // 300000 ms is a five-minute timeout, and two retries allow up to three attempts in all,
        // each timeout grown by the default backoff multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceRouteReplyDetails");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in initialization, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Drops leftover vehicle data before refetching, so the adapter gets only the newest
        // response.
        if(routeBackArrayList != null)
            routeBackArrayList.clear();

        callWebServiceRouteListing();
    }

}
