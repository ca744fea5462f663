/*
 * Tracks one vehicle on a map by asking the server for its latest position in a loop that runs on
 * the main thread. onResume starts the loop and onPause stops it. Each request schedules the next
 * one only after its reply arrives and only while the screen is resumed, so one request is out at
 * a time. The map arrives asynchronously, so replies that come earlier update only the text views.
 * Waypoints come from the route JSON in the extras, and the switch shows or hides them once the
 * map is ready.
 */
package com.dordazo.transportation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.VehicleLiveTracking;
import com.dordazo.model.VehicleRouteInfo;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows where a vehicle is now: its last reported position from live_track, asked again every
 * REFRESH_MS while the screen is in front. Extras: vehicleId, routeId, vehicleNumber, driverNumber
 * and, from the parent's route screen, data (the route with its waypoints, shown by the switch).
 */
public class LiveTrackingActivity extends ParentAppCompatActivity {

    private static final String TAG = LiveTrackingActivity.class.getSimpleName();
    /**
     * Delay in milliseconds between the end of one reply and the next request, which is 10
     * seconds.
     */
    static final long REFRESH_MS = 10000;

    Switch switchButtonShowWayPoints;

    private Unbinder unbinder;
    private TextView txtVehicleNumber, txtSpeed, txtLastUpdated, txtTrackingStatus;
    private String vehicleId = "", vehicleNumber = "", driverNumber = "";
    private GoogleMap mGoogleMap;
    private Marker vehicleMarker;
    /**
     * Markers are kept here so the switch can take them off again.
     */
    private final List<Marker> wayPointMarkers = new ArrayList<>();
    private List<VehicleRouteInfo.DataBean.WaypointsListBean> wayPoints = new ArrayList<>();
    /**
     * Bound to the main looper, so refresh runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks finds every posted copy of it.
     */
    private final Runnable refresh = this::callWebServiceLiveTracking;
    /**
     * True between onResume and onPause. A reply that arrives after onPause reads it and schedules
     * no further request.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);
        unbinder = ButterKnife.bind(this);

        // textExtra turns any missing extra into an empty string.
        vehicleId = textExtra("vehicleId");
        vehicleNumber = textExtra("vehicleNumber");
        driverNumber = textExtra("driverNumber");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.live_tracking_title));
        }

        txtVehicleNumber = findViewById(R.id.txtVehicleNumber);
        txtSpeed = findViewById(R.id.txtSpeed);
        txtLastUpdated = findViewById(R.id.txtLastUpdated);
        txtTrackingStatus = findViewById(R.id.txtTrackingStatus);
        txtVehicleNumber.setText(vehicleNumber);

        View btnCallDriver = findViewById(R.id.btnCallDriver);
        // With no driver number the call button is hidden. With one, a tap opens the dialer with
        // the number filled in; it does not place the call.
        btnCallDriver.setVisibility(driverNumber.isEmpty() ? View.GONE : View.VISIBLE);
        btnCallDriver.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverNumber))));

        String routeData = textExtra("data");
        if (!routeData.isEmpty()) {
            // The route is parsed from JSON. Its waypoints replace the empty list only when they
            // are present, so wayPoints is never null.
            VehicleRouteInfo.DataBean route = new Gson().fromJson(routeData, VehicleRouteInfo.DataBean.class);
            if (route != null && route.getWaypoints_list() != null) wayPoints = route.getWaypoints_list();
        }
        switchButtonShowWayPoints.setVisibility(wayPoints.isEmpty() ? View.GONE : View.VISIBLE);
        switchButtonShowWayPoints.setOnCheckedChangeListener((buttonView, isChecked) -> showWayPoints(isChecked));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapLiveTracking);
        // Switch taps made before the map is ready draw nothing, so the switch's current state is
        // applied again here.
        mapFragment.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            showWayPoints(switchButtonShowWayPoints.isChecked());
        });
    }

    private String textExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Posted rather than called directly, so the first request runs right after onResume
        // returns.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(refresh);
    }

    private void callWebServiceLiveTracking() {
        // Any pending run is cleared first, so a call from the token refresh or from onResume
        // never leaves two loops running.
        handler.removeCallbacks(refresh);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            txtTrackingStatus.setText(getString(R.string.msg_no_internet));
            // Without a connection the loop keeps retrying every REFRESH_MS instead of stopping.
            handler.postDelayed(refresh, REFRESH_MS);
            return;
        }
        ApiController.getAPIInterface().getLiveTrackingData(vehicleId).enqueue(new Callback<VehicleLiveTracking>() {
            @Override
            public void onResponse(Call<VehicleLiveTracking> call, Response<VehicleLiveTracking> response) {
                if (isFinishing()) return;
                VehicleLiveTracking model = response.body();
                if (model == null) {
                    CommonUtils.showSomethingWentWrongToast();
                } else if (model.getStatus() == 1 && model.getData() != null) {
                    showVehicle(model.getData());
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(LiveTrackingActivity.this::callWebServiceLiveTracking, model.getStatus());
                    // No next run is scheduled here, because the token manager calls this method
                    // again and that restarts the loop.
                    return;
                } else {
                    txtTrackingStatus.setText(model.getMsg());
                }
                // A null body or an error status still schedules the next attempt.
                if (resumed) handler.postDelayed(refresh, REFRESH_MS);
            }

            @Override
            public void onFailure(Call<VehicleLiveTracking> call, Throwable t) {
                Logger.e(TAG, "onFailure: " + t);
                CommonUtils.apiResultFailureProcedure(t);
                if (!isFinishing() && resumed) handler.postDelayed(refresh, REFRESH_MS);
            }
        });
    }

    /** Moves the vehicle's marker, and the camera with it, to the reported position. */
    private void showVehicle(VehicleLiveTracking.DataBean data) {
        // Coordinates arrive as text and are parsed to doubles.
        LatLng position = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
        if (data.getVehicle_no() != null && !data.getVehicle_no().isEmpty()) txtVehicleNumber.setText(data.getVehicle_no());
        txtSpeed.setText(getString(R.string.live_tracking_speed, data.getSpeed()));
        txtLastUpdated.setText(getString(R.string.live_tracking_last_updated, data.getTrack_date_time()));
        // Vehicle status 1 shows sharing on; any other value shows sharing off.
        txtTrackingStatus.setText(data.getVehicle_status() == 1 ? getString(R.string.live_tracking_sharing_on) : getString(R.string.live_tracking_sharing_off));
        // Before the map is ready only the text views change.
        if (mGoogleMap == null) return;
        // The marker is created on the first position and moved after that, so the map holds one
        // vehicle marker.
        if (vehicleMarker == null) {
            vehicleMarker = mGoogleMap.addMarker(new MarkerOptions().position(position).title(txtVehicleNumber.getText().toString()));
        } else {
            vehicleMarker.setPosition(position);
        }
        // When a heading is given, it rotates the marker by that many degrees.
        if (data.getHeading() != null && !data.getHeading().isEmpty()) vehicleMarker.setRotation(Float.parseFloat(data.getHeading()));
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
    }

    /** Puts a marker on every waypoint that has a position, or takes them all off. */
    private void showWayPoints(boolean show) {
        // Old markers are removed first so repeated calls, such as switch toggles, don't stack
        // duplicates.
        for (Marker marker : wayPointMarkers) marker.remove();
        wayPointMarkers.clear();
        if (!show || mGoogleMap == null) return;
        for (VehicleRouteInfo.DataBean.WaypointsListBean wayPoint : wayPoints) {
            // Waypoints missing either coordinate are skipped.
            if (wayPoint.getLatitude() == null || wayPoint.getLatitude().isEmpty() || wayPoint.getLongitude() == null || wayPoint.getLongitude().isEmpty()) continue;
            LatLng position = new LatLng(Double.parseDouble(wayPoint.getLatitude()), Double.parseDouble(wayPoint.getLongitude()));
            wayPointMarkers.add(mGoogleMap.addMarker(new MarkerOptions().position(position).title(wayPoint.getWaypoint_name())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending refresh so it can't run against a destroyed activity.
        handler.removeCallbacks(refresh);
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
