/*
 * Lists the waypoints of a route passed in as JSON, so the user can choose the one to be notified
 * about. initialization parses the data extra, keeps the route id and copies the waypoints into
 * arrayList, which the adapter shares. A selection goes through a confirmation dialog and then a
 * POST that records the waypoint on the server. On success the local list is rewritten so that
 * only matching waypoints carry the notify flag, and the adapter redraws in place.
 */
package com.dordazo.transportation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.VehicleRouteInfo;
import com.dordazo.transportation.adapter.WayPointListAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WayPointListingActivity extends ParentAppCompatActivity {
    private static final String TAG = WayPointListingActivity.class.getSimpleName();
    private Activity mActivity;
    private Context mContext;
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    /**
     * Read from the parsed extra and sent as route_id with every selection request.
     */
    private int routeId;
    /**
     * The adapter gets this same list instance, so changing its elements and calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waypoint_listing);
        initialization();
    }

    private void initialization() {
        mContext = this;
        mActivity = this;
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Selected Pickup Point");

        // Without the data extra there is nothing to list, so the activity finishes. The return
        // stops the rest of setup from running on a finishing activity.
        if (getIntent().getStringExtra("data") == null) {
            finish();
            return;
        }

        String data = getIntent().getStringExtra("data");
        // Expects the full VehicleRouteInfo JSON sent by VehicleRouteInfoActivity's notification
        // button, with a data object present.
        VehicleRouteInfo vehicleRouteInfo = new Gson().fromJson(data, VehicleRouteInfo.class);
        routeId = vehicleRouteInfo.getData().getRoute_id();
        // Clearing before adding keeps the list to exactly the waypoints in this extra.
        arrayList.clear();
        arrayList.addAll(vehicleRouteInfo.getData().getWaypoints_list());

        mRecyclerView = findViewById(R.id.recylerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reports the chosen waypoint's id and name. The name only appears in the
        // dialog text, while the id goes to the server.
        WayPointListAdapter wayPointListAdapter = new WayPointListAdapter(mContext, arrayList, new WayPointListAdapter.OnWayPointSelection() {
            @Override
            public void onWayPointSelected(String id, String name) {
                showAlert(id, name);
            }
        });
        mRecyclerView.setAdapter(wayPointListAdapter);
    }

    private void showAlert(final String id, String name) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Pickup Point Selection?")
                .setMessage("You will get notified when vehicle will reach at " + name)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.d("MainActivity", "Sending atomic bombs to Jupiter");
                        // The request is sent only after the user confirms, and the dialog is
                        // closed before it is queued.
                        dialog.dismiss();
                        callWebServiceSelectWayPoint(id);
                    }

                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Logger.d("MainActivity", "Aborting mission...");
                        // Cancel only closes the dialog. Nothing is sent and the list stays
                        // unchanged.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void callWebServiceSelectWayPoint(String way_points_id) {
        Map<String, String> params = new HashMap<>();
        // The user id is read from the userId1 preference key, which differs from the
        // institute_user_id key that VehicleRouteInfoActivity reads for the same parameter.
        params.put("institute_user_id", SharedPreferenceUtil.getString("userId1", ""));

        params.put("route_id", routeId + "");
        params.put("waypoint_id", way_points_id + "");

        CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/gps_set_waypoint", params);
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://api.campus.example/api/v2/gps_set_waypoint", params,
                response -> {
                    Logger.i(TAG, "onResponse: >> " + response.toString());
                    if (response.optInt("status") == 1) {
                        // Mark only the chosen waypoint for notification
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Ids are compared as strings with case ignored, so a waypoint id of
                            // 12 matches a selection of "12". Every other row is set to "0".
                            if (way_points_id.equalsIgnoreCase(String.valueOf(arrayList.get(i).getWaypoint_id()))) {
                                arrayList.get(i).setIs_notify_waypoint_id("1");
                            } else {
                                arrayList.get(i).setIs_notify_waypoint_id("0");
                            }
                        }
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // After a token refresh the same waypoint id is sent again.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSelectWayPoint(way_points_id), response.optInt("status"));
                    }
                },
                error -> {
                    Logger.e(TAG, "onErrorResponse: >> " + error);
                    CommonUtil.volleyErrorHandler(error, mContext);
                });

        // Adding request to request queue
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the same timeout as the route fetch: 300000 ms per attempt, 2 retries and the
        // default backoff multiplier.
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceLiveTrekkingDetails");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
