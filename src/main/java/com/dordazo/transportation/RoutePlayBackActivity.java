/*
 * Replays a vehicle's recorded route for a chosen date on a Google Map and overlays the planned
 * route's waypoints. At start it checks location permission and location settings, then requests
 * the waypoint list. It draws a marker for each waypoint and a Directions API polyline between
 * neighbouring waypoints, and it tracks the device location. A search posts the vehicle id and
 * date, stores the returned tracking log in arrayListRoute and draws it as a line. Playback uses a
 * Timer whose ticks are posted through a Handler to the main thread; each tick advances
 * intCurrentArrayPosition, which the seek bar also reads and writes, and moves a bus marker along
 * the log.
 */
package com.dordazo.transportation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.RouteWayPoints;
import com.dordazo.model.VehicleListing;
import com.dordazo.model.VehicleRoutePlaybackDetails;
import com.dordazo.transportation.dao.DirectionsJSONParser;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * One click listener serves every tappable view; onClick switches on the view id. The map callback
 * only stores and configures the map, so every drawing method expects onMapReady to have run
 * first.
 */
public class RoutePlayBackActivity extends ParentAppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    private static final String TAG = RoutePlayBackActivity.class.getSimpleName();
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private Toolbar mToolbar;
    private GoogleMap mGoogleMap;
    private ProgressDialog mProgressDialog = null;
    private MarkerOptions currentMarkerPosition;
    private String strSelectedVehicleId = "", strDate = "", strVehicleName = "", strVehicleNumber = "";
    /**
     * The date picker opens on this instant, and its callback stores the picked instant here, so
     * reopening the picker shows the last chosen day.
     */
    private long currentMiliSecond = System.currentTimeMillis();
    private BottomSheetBehavior mBottomSheetBehavior;
    private Button btnSearch;
    private EditText etVehicleSelection, etDateSelection;
    private SeekBar seekBar;
    private TextView txtRouteTime, txtSpeed, txtVehicleName, txtVehicleNumber, txtDistance;
    private AlertDialog alert;
    /**
     * Index into arrayListRoute that the seek bar listener and the timer task share. It runs from
     * 0 up to the list size inclusive, and reaching the size ends playback.
     */
    private int intCurrentArrayPosition = 0;
    private Marker markerCurrent, markerPlayBack;
    private ImageView imgPlayRoute;
    private Polyline polylineRoute;
    private boolean isRoutePlaybackStarted = false;
    private String strRouteId = "";
    /**
     * While true, every marker refresh recentres the camera on the bus; the follow button toggles
     * it.
     */
    private boolean toFollowBus = true;
    private ImageView imgFollowBus;
    /**
     * Timer ticks run off the main thread and are posted through this handler to touch views.
     * onPause sets it to null so ticks are dropped, and onResume creates a new one.
     */
    private Handler handler = new Handler();
    /**
     * Non-null exactly while playback runs. The speed buttons check it to refuse changes, because
     * the tick period is fixed when the task is scheduled.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Ranges from 1 to 4; refreshPlayBackSpeed maps it to the tick period in intTimerSpeed.
     */
    private int intPlayBackSpeed = 1;
    private int intTimerSpeed = 200;
    /**
     * refreshSeekBar sets this just before it moves the bar, so the listener skips its own marker
     * move (the timer tick already did it). The listener clears it on every change.
     */
    private boolean isSeekBarAutoChanged = false;

    @BindView(R.id.imgPlayBackSpeedPlusIncrease)
    ImageView imgPlayBackSpeedIncrease;

    @BindView(R.id.imgPlayBackSpeedDecrease)
    ImageView imgPlayBackSpeedDecrease;

    @BindView(R.id.txtPlayBackSpeed)
    TextView txtPlayBackSpeed;
    private int intPlayBackProgress = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    private LatLng latLngUserCurrentLocation = null;
    private LocationCallback mLocationCallback;
    private Marker markerLiveLocation;

    /**
     * Data part of the waypoint response; setWayPoints reads its waypoint list.
     */
    private RouteWayPoints.DataBean wayPointsListBean;

    /**
     * Built in initGoogleAPIClient and passed to the settings check in showSettingDialog, so it
     * must exist before that check runs.
     */
    private static GoogleApiClient mGoogleApiClient;

    private ArrayList<VehicleListing.DataBean> arrayList = new ArrayList<>();
    private ArrayList<VehicleSelection> selectedVehicleList = new ArrayList<>();
    /**
     * Tracking log of the searched day. Each successful search clears and refills it, and the
     * polyline, seek bar, bus marker and timer task all index into it.
     */
    private ArrayList<VehicleRoutePlaybackDetails.DataBean.TrackingLogBean> arrayListRoute = new ArrayList<>();
    private ArrayList<RouteWayPoints.DataBean.WaypointsListBean> listBeanArrayList = new ArrayList<>();
    /**
     * Waypoint positions in drawing order; getDirection pairs each entry with the next one.
     */
    private ArrayList<LatLng> arrayLatLng = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs here only when both location permissions are already granted; otherwise this
        // call makes the permission request, and setup runs once the permissions are granted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_playback);
        // Must follow setContentView so that the @BindView speed views resolve against the
        // inflated layout.
        ButterKnife.bind(this);

        if (!checkPermission()) {
            requestPermission();
        } else {
            initialization();
            eventListener();
        }
    }



    private void initialization() {
        setSupportActionBar(mToolbar = findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.Route_playback));
        }
        // Extras are read only when a vehicle id is present; otherwise the fields keep empty
        // strings, and an empty route_id is then sent for waypoints.
        if (getIntent().getStringExtra("vehicleId") != null) {
            strSelectedVehicleId = getIntent().getStringExtra("vehicleId");
            strVehicleName = getIntent().getStringExtra("vehicleName");
            strVehicleNumber = getIntent().getStringExtra("vehicleNumber");
            strRouteId = getIntent().getStringExtra("routeId");
        }
        // The client must exist before showSettingDialog, which hands it to the settings check.
        initGoogleAPIClient();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // When the settings need a change, a system dialog appears and its outcome returns through
        // onActivityResult, which starts location updates.
        showSettingDialog();
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 with the collapsed state hides the sheet until a route is loaded.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Re-expands the sheet whenever it collapses while a route is loaded. A COLLAPSED
                // state set elsewhere therefore sticks only after arrayListRoute has been emptied.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (arrayListRoute.size() > 0)
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        imgFollowBus = findViewById(R.id.imgFollowBus);
        imgFollowBus.setOnClickListener(this);
        imgPlayRoute = findViewById(R.id.imgPlayRoute);
        seekBar = findViewById(R.id.seekBar);
        seekBarEventListener();
        txtRouteTime = findViewById(R.id.txtTime);
        txtSpeed = findViewById(R.id.txtSpeed);
        txtVehicleName = findViewById(R.id.txtVehicleName);
        txtVehicleNumber = findViewById(R.id.txtVehicleNumber);
        txtDistance = findViewById(R.id.txtDistance);
        txtVehicleName.setText(strVehicleName);
        txtVehicleNumber.setText(strVehicleNumber);
        etVehicleSelection = findViewById(R.id.etVehicleSelection);
        etDateSelection = findViewById(R.id.etDateSelection);
        btnSearch = findViewById(R.id.btnSearch);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // mGoogleMap stays null until onMapReady runs; marker and polyline code reads it.
        mapFragment.getMapAsync(this);
        // The waypoint request starts at once; its progress dialog blocks the screen until the
        // response or an error arrives.
        callWebServiceWayPoints();
    }

    /**
     * Views are looked up in initialization, so this must run after it; onClick then dispatches
     * every tap.
     */
    private void eventListener() {
        etVehicleSelection.setOnClickListener(this);
        callWebServiceVehicleListing();
        etDateSelection.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        imgPlayRoute.setOnClickListener(this);
        imgPlayBackSpeedIncrease.setOnClickListener(this);
        imgPlayBackSpeedDecrease.setOnClickListener(this);

    }

    /**
     * Connects the client that the old-style settings check needs.
     */
    private void initGoogleAPIClient() {
        //Without Google API Client Auto Location Dialog will not work
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    /*----------Method to Show Settings Alert Dialog----------*/
    private void showSettingDialog() {
        // This request only describes the accuracy needed for the settings check; no updates are
        // requested with it.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);//Setting priority of Location request to high accuracy
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);//5 sec Time interval for location update
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi .checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // On success location updates start, and RESOLUTION_REQUIRED shows the system
                // dialog. Any other code is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocationUpdates();

                        break;
                    case Activity.RESULT_CANCELED:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Asks for high-accuracy fixes every 10 s, at most one every 2 s. The result of the settings
     * check is not consumed. Updates arrive on the calling thread's looper, which is the main
     * thread when this is called from onActivityResult.
     */
    protected void startLocationUpdates() {

        // Create the location request
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000); // update every 10sec
        locationRequest.setFastestInterval(2000);
        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // The callback is kept in a field so that onPause can remove this exact callback.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        LocationServices.getFusedLocationProviderClient(mActivity).requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Stores the fix as a LatLng and replaces the user marker by removing it and adding a new one,
     * so only one live-location marker is ever shown.
     */
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        latLngUserCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        Logger.i(TAG, "onLocationChanged: latLng >> " + latLngUserCurrentLocation);

        // Replace the user's live location marker
        MarkerOptions currentMarkerPosition = new MarkerOptions().position(latLngUserCurrentLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location)).title("You're here!");
        if (markerLiveLocation == null) {
            markerLiveLocation = mGoogleMap.addMarker(currentMarkerPosition);
        } else {
            markerLiveLocation.remove();
            markerLiveLocation = mGoogleMap.addMarker(currentMarkerPosition);
        }


    }

    /**
     * removeLocationUpdates needs the same callback that was registered, which is why onPause
     * checks mLocationCallback for null first.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void callWebserviceWayPointsData() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

    }

    /**
     * Posts the route and institute ids. Status 1 is parsed with Gson and drawn by setWayPoints. A
     * JWT status refreshes the token and reruns this method from the start. Any other status
     * collapses the bottom sheet.
     */
    private void callWebServiceWayPoints() {
        mProgressDialog = new ProgressDialog(mActivity);
        // The dialog cannot be cancelled, so the screen stays blocked until a response or an error
        // dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("route_id", strRouteId + "");
        params.put("institute_id", CommonUtils.GetData.getInstituteId() );
        CommonUtils.logDebug(TAG, "https://api.transit-tracker.example/api/v2/gps_route_waypoints", params);

        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.transit-tracker.example/api/v2/gps_route_waypoints", params, response -> {
            Logger.i(TAG, "onResponse: >> " + response.toString());
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (response.optInt("status") == 1) {
                RouteWayPoints routeWayPoints = new Gson().fromJson(response.toString(), RouteWayPoints.class);
                wayPointsListBean = routeWayPoints.getData();
                setWayPoints();

            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                // The retry calls this method again, which builds and shows a new progress dialog.
                mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                    callWebServiceWayPoints();
                }, response.optInt("status"));
            }else {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }, e -> {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Logger.i(TAG, "onErrorResponse: " + e);
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        });
        // Each attempt waits up to 300000 ms. Volley retries twice, and each retry lengthens the
        // timeout by the backoff multiplier, so a dead connection can keep the dialog up for a
        // long time.
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        // The tag names this request in the shared application queue.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceWayPoints");
    }
    /**
     * The first waypoint gets a start icon, the last gets a stop icon with no title, and middle
     * points get a pick-up icon when is_pickup_point is "1", otherwise a plain one. With a single
     * waypoint, index 0 wins and only the start icon shows. Coordinates arrive as strings, and
     * parseDouble throws on a non-numeric value.
     */
    private void setWayPoints() {
        if (wayPointsListBean == null)
            return;


        // Appends to listBeanArrayList; the loop below then walks that whole list.
        listBeanArrayList.addAll(wayPointsListBean.getWaypoints_list());
        for (int i = 0; i < listBeanArrayList.size(); i++) {
            LatLng latLng = new LatLng(Double.parseDouble(listBeanArrayList.get(i).getWaypoint_lat()), Double.parseDouble(listBeanArrayList.get(i).getWaypoint_long()));
            MarkerOptions markerOptions;
            if (i == 0) {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(getString(R.string.wayPointName))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_waypoint))
                        .snippet(listBeanArrayList.get(i).getWaypoint_name());
            } else if (i == listBeanArrayList.size() - 1) {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_stop_waypoint))
                        .snippet(listBeanArrayList.get(i).getWaypoint_name());
            } else if (listBeanArrayList.get(i).getIs_pickup_point().equalsIgnoreCase("1"))
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(getString(R.string.wayPointName))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up_waypoint))
                        .snippet(listBeanArrayList.get(i).getWaypoint_name());
            else
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(getString(R.string.wayPointName))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_waypoints))
                        .snippet(listBeanArrayList.get(i).getWaypoint_name());
            mGoogleMap.addMarker(markerOptions);
            arrayLatLng.add(latLng);
            // This runs once per waypoint, and each call requests directions for every pair
            // gathered so far. With waypoints A, B and C, the calls fetch A→A, then A→B and B→B,
            // then A→B, B→C and C→C, which makes six requests in total.
            getDirection();
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        setupGoogleMap(googleMap);
    }
    private void setupGoogleMap(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setIndoorEnabled(true);
        // The my-location layer needs location permission; this map only loads after
        // initialization, which runs once the permission is granted.
        mGoogleMap.setMyLocationEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the vehicles in arrayList as checkbox rows through AdapterClass. OK puts the single
     * selected vehicle's number in the text field and its id in the field's tag, or shows a toast
     * when nothing is checked.
     */
    private void openVehicleSelectionDialog() {
        AlertDialog.Builder dialogBuilderExitApp = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
        dialogBuilderExitApp.setView(dialogView);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared after dismissal, and both buttons depend on it pointing at
                // the dialog shown below.
                alert.dismiss();
                alert = null;
            }
        });
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
                alert = null;
                if (selectedVehicleList.size() > 0) {
                    etVehicleSelection.setText(selectedVehicleList.get(0).getVehicleNumber());
                    etVehicleSelection.setTag(selectedVehicleList.get(0).getVehicleId());
                    strSelectedVehicleId = selectedVehicleList.get(0).getVehicleId();
                } else {
                    Toast.makeText(mContext, "Please select at least one vehicle", Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.selectVehicle));
        ListView lvDialogClass = dialogView.findViewById(R.id.lvDialogClass);
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        dialogBuilderExitApp.setCancelable(true);
        AdapterClass adapterClass = new AdapterClass(arrayList);
        lvDialogClass.setAdapter(adapterClass);
        alert = dialogBuilderExitApp.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etDateSelection:
                openDatePicker(etDateSelection);
                break;
            case R.id.etVehicleSelection:
                openVehicleSelectionDialog();
                break;
            case R.id.btnSearch:
                // A search is sent only when a date has been picked; the vehicle comes from
                // strSelectedVehicleId.
                if (!etDateSelection.getText().toString().equals(""))
                    callWebServiceRouteReplyDetails();
                else
                    Toast.makeText(this, "Please Select Date!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.imgFollowBus:
                if (toFollowBus) {
                    toFollowBus = false;
                    imgFollowBus.setImageResource(R.drawable.ic_unfollow_bus_track);
                } else {
                    toFollowBus = true;
                    imgFollowBus.setImageResource(R.drawable.ic_follow_bus_track);
                }
                break;
            case R.id.imgPlayRoute:
                // Starting sets the flag and the pause icon here. stopRoutePlayBack resets both,
                // so pausing keeps intCurrentArrayPosition and the next start resumes from there.
                if (!isRoutePlaybackStarted) {
                    isRoutePlaybackStarted = true;
                    imgPlayRoute.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_route));
                    startRoutePlayBack();
                } else {
                    stopRoutePlayBack();
                }
                break;
            case R.id.imgPlayBackSpeedPlusIncrease:
                // The speed can change only while no timer exists, because a running task keeps
                // its period. The new speed applies from the next start.
                if (timer != null)
                    CommonUtils.showToast(getString(R.string.routePlayBackMessage));
                else {
                    // Clamped to 4; the decrease branch clamps to 1.
                    if (intPlayBackSpeed < 4)
                        intPlayBackSpeed++;
                    refreshPlayBackSpeed();
                }
                break;
            case R.id.imgPlayBackSpeedDecrease:
                if (timer != null)
                    CommonUtils.showToast(getString(R.string.routePlayBackMessage));
                else {
                    if (intPlayBackSpeed > 1)
                        intPlayBackSpeed--;
                    refreshPlayBackSpeed();
                }
                break;
        }
    }

    /**
     * Each step halves the tick period: 200, 100, 50 and 25 ms. A log of 400 points takes about
     * 400 × 200 ms = 80 s at 1X and about 10 s at 4X.
     */
    private void refreshPlayBackSpeed() {
        switch (intPlayBackSpeed) {
            case 1:
                txtPlayBackSpeed.setText("1X");
                intTimerSpeed = 200;
                break;
            case 2:
                txtPlayBackSpeed.setText("2X");
                intTimerSpeed = 100;
                break;
            case 3:
                txtPlayBackSpeed.setText("3X");
                intTimerSpeed = 50;
                break;
            case 4:
                txtPlayBackSpeed.setText("4X");
                intTimerSpeed = 25;
                break;
        }
    }

    /**
     * Stops any playback and sets the bar to 0. When that actually changes the progress, the
     * listener also sets intCurrentArrayPosition to 0, so the new log plays from its start.
     */
    private void callWebServiceRouteReplyDetails() {
        stopRoutePlayBack();
        intPlayBackProgress = 0;
        seekBar.setProgress(0);
        ProgressDialog progressDailog = CommonUtils.getProgressDialog(mActivity, "Fetching Playback details...");
        progressDailog.show();

        Map<String, String> params = new HashMap<>();
        params.put("vehicle_id", strSelectedVehicleId);
        // The date text uses the picker's yyyy-MM-dd format.
        params.put("from_date", etDateSelection.getEditableText().toString() + "");
        CommonUtils.logDebug(TAG, "https://api.transit-tracker.example/api/v2/routes_replay", params);
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.transit-tracker.example/api/v2/routes_replay", params, response -> {
            Logger.i(TAG, "onResponse: >> " + response.toString());
            progressDailog.dismiss();
            // On success the log replaces arrayListRoute, is drawn, and the sheet expands with the
            // reported distance.
            if (response.optInt("status") == 1) {
                VehicleRoutePlaybackDetails vehicleListing = new Gson().fromJson(response.toString(), VehicleRoutePlaybackDetails.class);
                arrayListRoute.clear();
                arrayListRoute.addAll(vehicleListing.getData().getTracking_log());
                drawVehicleRoute(arrayListRoute);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                txtDistance.setText("Distance : " + vehicleListing.getData().getDistance() + " KM");

            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                // Refreshes the token, then reruns the whole search, including stopping playback
                // and resetting the bar.
                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                    callWebServiceRouteReplyDetails();
                }, response.optInt("status"));
            } else {
                // On a failure status the old line and log are cleared, and -1 removes the bus
                // marker. The sheet then stays collapsed because the list is empty, and the
                // server's msg is shown.
                if (polylineRoute != null)
                    polylineRoute.remove();
                arrayListRoute.clear();
                refreshCurrentMarkerPosition(-1);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
            }

        }, e -> {
            // A network error only closes the dialog, so the previous route stays on the map.
            Logger.i(TAG, "onErrorResponse: " + e);
            progressDailog.dismiss();
        });
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceRouteReplyDetails");
    }

    /**
     * Appends vehicles to arrayList only when both the numeric status and the parsed string status
     * are 1. A JWT status reruns this method after a token refresh, and the dialog closes on every
     * outcome.
     */
    private void callWebServiceVehicleListing() {
        ProgressDialog progressDailog = CommonUtils.getProgressDialog(mActivity, "Fetching list...");
        progressDailog.show();
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        Logger.i(TAG, "callWebServiceVehicleListing: params >> " + params.toString());
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.transit-tracker.example/api/v2/gps_vehicles", params, response -> {
            Logger.i(TAG, "onResponse: >> " + response.toString());
            if (response.optInt("status") == 1) {
                VehicleListing vehicleListing = new Gson().fromJson(response.toString(), VehicleListing.class);
                if (vehicleListing.getStatus().equalsIgnoreCase("1"))
                    arrayList.addAll(vehicleListing.getData());

            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                    callWebServiceVehicleListing();
                }, response.optInt("status"));
            }
            progressDailog.dismiss();
        }, e -> {
            Logger.i(TAG, "onErrorResponse: " + e);
            progressDailog.dismiss();
        });
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceVehicleListing");
    }



    /**
     * Day-only picker capped at the current time. The callback formats the chosen instant as
     * yyyy-MM-dd and writes it as both text and tag of the passed field.
     */
    private void openDatePicker(final EditText textView) {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    try {
                        currentMiliSecond = millSeconds;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(millSeconds);
                        Date time = calendar.getTime();
                        strDate = (new SimpleDateFormat("yyyy-MM-dd")).format(time)
                                .toString();
                        textView.setTag(strDate);
                        textView.setText(strDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId("Select Date")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(currentMiliSecond)
                .setThemeColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setWheelItemTextSize(14)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Removes the previous line and builds a new one only from fixes with speed above 0, so
     * stationary points are left out. The camera still zooms to level 11 on the last fix, whatever
     * its speed.
     */
    @SuppressLint("LogConditional")
    private void drawVehicleRoute(ArrayList<VehicleRoutePlaybackDetails.DataBean.TrackingLogBean> arrayLatLng) {
        if (polylineRoute != null)
            polylineRoute.remove();
        PolylineOptions options = new PolylineOptions()
                .width(5)
                .color(getResources().getColor(R.color.colorAccent))
                .geodesic(true);

        // Stays null for an empty log, so the camera does not move and an empty polyline is added.
        LatLng latLng = null;

        for (int i = 0; i < arrayLatLng.size(); i++) {
            // The loop bound uses the parameter but the reads use arrayListRoute; the only call
            // passes arrayListRoute itself, so both are the same list.
            latLng = new LatLng(Double.parseDouble(arrayListRoute.get(i).getLatitude()), Double.parseDouble(arrayListRoute.get(i).getLongitude()));
            if (arrayLatLng.get(i).getSpeed() > 0)
                options.add(latLng);
        }
        if (latLng != null) {

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng
                    , 11);
            mGoogleMap.animateCamera(cameraUpdate);
        }
        polylineRoute = mGoogleMap.addPolyline(options);
    }

    /**
     * Maps progress 0–100 to a log index as progress × size / 100 with integer division. With 250
     * fixes, progress 40 gives index 100, and progress 100 gives 250, which
     * refreshCurrentMarkerPosition shows as the last fix.
     */
    private void seekBarEventListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Assumes a bar maximum of 100, the same scale refreshSeekBar uses.
            int totalProgress = 100;
            int currentProgress = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int size = arrayListRoute.size();
                Logger.i(TAG, "onProgressChanged: progress >> " + progress);
                currentProgress = progress;
                intCurrentArrayPosition = (progress * size / totalProgress);
                Logger.i(TAG, "onProgressChanged: currentArrayPosition >> " + intCurrentArrayPosition);
                // Skips the marker move when refreshSeekBar caused the change, because the timer
                // tick already drew that position.
                if (!isSeekBarAutoChanged)
                    refreshCurrentMarkerPosition(intCurrentArrayPosition);
                isSeekBarAutoChanged = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * A negative index removes the bus marker. Any positive index is shifted down by one, so index
     * 0 and index 1 both show fix 0, and index size shows the last fix. With 3 fixes, indexes 0,
     * 1, 2 and 3 show fixes 0, 0, 1 and 2.
     */
    private void refreshCurrentMarkerPosition(int currentArrayPosition) {
        if (currentArrayPosition >= 0) {
            if (currentArrayPosition > 0)
                currentArrayPosition = currentArrayPosition - 1;
            LatLng latLng = new LatLng(Double.parseDouble(arrayListRoute.get(currentArrayPosition).getLatitude()),
                    Double.parseDouble(arrayListRoute.get(currentArrayPosition).getLongitude()));

            // The marker is created on first use and only moved afterwards.
            if (markerCurrent == null) {
                MarkerOptions currentMarkerPosition = new MarkerOptions()
                        .position(latLng).icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.bus_marker));
                markerCurrent = mGoogleMap.addMarker(currentMarkerPosition);
            } else
                markerCurrent.setPosition(latLng);
            markerCurrent.setTitle(etVehicleSelection.getText().toString());
            markerCurrent.setSnippet("Speed : " + arrayListRoute.get(currentArrayPosition).getSpeed());
            markerCurrent.showInfoWindow();


            txtRouteTime.setText(getString(R.string.time) + " " + arrayListRoute.get(currentArrayPosition).getTracking_time());
            txtSpeed.setText(getString(R.string.speed) + " " + arrayListRoute.get(currentArrayPosition).getSpeed() + " KMPH");
            // The heading is applied only while moving, so a stopped bus keeps its last rotation.
            if (arrayListRoute.get(currentArrayPosition).getSpeed() != 0)
                markerCurrent.setRotation(arrayListRoute.get(currentArrayPosition).getHeading());
            if (toFollowBus) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                // moveCamera jumps without animation, which keeps up with ticks as short as 25 ms.
                mGoogleMap.moveCamera(cameraUpdate);
            }
        } else {
            if (markerCurrent != null) {
                markerCurrent.remove();
                markerCurrent = null;
            }
        }
    }


    /**
     * Schedules a new task with no delay and a period of intTimerSpeed ms. The index is not reset
     * here, so playback continues from wherever the seek bar or a pause left it.
     */
    public void startRoutePlayBack() {
        if (timer == null)
            timer = new Timer();
        intPlayBackProgress = 0;
        initializeTimerTask();
        // run immediately, then repeat every intTimerSpeed ms
        timer.schedule(timerTask, 0, intTimerSpeed);
    }

    /**
     * A cancelled Timer cannot be reused, so it is nulled; the next start builds a new one, and
     * the speed buttons treat null as stopped.
     */
    public void stopRoutePlayBack() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isRoutePlaybackStarted = false;
        imgPlayRoute.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_route));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer keeps running, but with a null handler its ticks are dropped until onResume.
        // Location updates are removed here and are not restarted in onResume.
        handler = null;
        if (mLocationCallback != null) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler == null)
            handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Each tick first shows the current index. When the index equals the log size, it stops,
     * rewinds to 0 and resets the bar; otherwise it updates the bar and advances. With 3 fixes,
     * ticks show indexes 0–3, and the reset to progress 0 then makes the listener move the marker
     * back to fix 0.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; a null handler means the screen is paused, so the tick
                // is dropped.
                Handler tickHandler = handler;
                if(tickHandler == null) {
                    return;
                }
                tickHandler.post(() -> {
                    refreshCurrentMarkerPosition(intCurrentArrayPosition);
                    Logger.i(TAG, "run: intCurrentArrayPosition >> " + intCurrentArrayPosition);
                    if (intCurrentArrayPosition == arrayListRoute.size()) {
                        stopRoutePlayBack();
                        intCurrentArrayPosition = 0;
                        seekBar.setProgress(intCurrentArrayPosition);
                    } else {
                        refreshSeekBar();
                        intCurrentArrayPosition++;
                    }
                });
            }
        };
    }

    /**
     * Converts the index to a 0–100 progress, so it relies on arrayListRoute being non-empty.
     * Index 50 of 200 gives 25.
     */
    public void refreshSeekBar() {
        int currentProgress = intCurrentArrayPosition * 100 / arrayListRoute.size();
        isSeekBarAutoChanged = true;
        seekBar.setProgress(currentProgress);
    }

    /**
     * Builds a URL for each neighbouring pair; the last point is paired with itself. Each URL gets
     * its own DownloadTask, and each task draws its own polyline when it finishes.
     */
    private void getDirection() {
        String url;
        for (int k = 0; k < arrayLatLng.size(); k++) {
            if (k != arrayLatLng.size() - 1) {
                url = getDirectionsUrl(arrayLatLng.get(k), arrayLatLng.get(k + 1));
            } else {
                url = getDirectionsUrl(arrayLatLng.get(k), arrayLatLng.get(k));
            }
            DownloadTask downloadTask = new DownloadTask();
            // Start downloading json data from Google Directions API
            downloadTask.execute(url);
        }


    }

    /**
     * Sends origin and destination as latitude,longitude plus sensor=false, and asks for JSON
     * output.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // Sensor disabled
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        return url;
    }

    /**
     * Reads the whole response body line by line into one string, dropping line breaks. Any
     * exception while connecting or reading is logged, and the empty string is returned.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Logger.d("Exception while downloading url", e.toString());
        } finally {
            if (iStream != null)
                iStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return data;
    }

    // Fetches data from url passed
    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
            // For storing data from web service
            String data = "";
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Logger.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();
            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }
    }

    /**
     * DirectionsJSONParser turns the body into a list of routes, each a list of maps. Empty or
     * malformed JSON throws, and routes stays null, which onPostExecute treats as nothing to draw.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // In each path, the first map carries distance and the second carries duration; the
            // remaining maps are lat/lng points, so a path of 5 maps gives 3 points. lineOptions
            // is rebuilt for every route, so only the last route is drawn, in blue at width 5.
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;

            if (result == null || result.size() < 1)
                return;
            String distance = "", duration = "";

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    if (j == 0) {    // Get distance from the list
                        distance = point.get("distance");
                        continue;
                    } else if (j == 1) { // Get duration from the list
                        duration = point.get("duration");
                        continue;
                    }

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(5);
                lineOptions.color(Color.BLUE);
            }

            // Distance and duration are only logged, never shown.
            Logger.i(TAG, "onPostExecute: Distance:" + distance + ", Duration:" + duration);

            // Drawing polyline in the Google Map for the last route
            mGoogleMap.addPolyline(lineOptions);
        }
    }
    /**
     * Returns true only when both coarse and fine location are granted.
     */
    private boolean checkPermission() {
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        return result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both location permissions together under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && checkPermission()) {
            initialization();
            eventListener();
        }
    }

    /**
     * Builds a message dialog whose OK and Cancel buttons run the given listeners.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), cancelListener)
                .create()
                .show();
    }

    /**
     * Binds vehicle rows and makes the checkboxes act as a single choice: selectedVehicleList
     * holds at most one entry, and the rows redraw from it.
     */
    public class AdapterClass extends BaseAdapter {
        private LayoutInflater inflater = null;
        /**
         * The constructor replaces this empty list with the one it is given, so the adapter reads
         * the caller's list directly.
         */
        private ArrayList<VehicleListing.DataBean> arrayList = new ArrayList<>();

        public AdapterClass(ArrayList<VehicleListing.DataBean> arrayList) {
            this.arrayList = arrayList;
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // Rows are recycled, so the text, checked state and click listener are set again on
            // every bind; otherwise a reused checkbox would keep another vehicle's state.
            if (view == null) {
                view = inflater.inflate(R.layout.element_select_class, null);
            }

            TextView tvElementClassName = view.findViewById(R.id.tvElementFacultyName);
            tvElementClassName.setText(arrayList.get(i).getVehicle_no());
            tvElementClassName.setVisibility(View.VISIBLE);

            final CheckBox cbElementClassName = view.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.VISIBLE);
            if (selectedVehicleList.size() > 0) {
                // The id is compared as a string because the selection stores getId() + "".
                if (selectedVehicleList.get(0).getVehicleId().equalsIgnoreCase(arrayList.get(i).getId() + "")) {
                    cbElementClassName.setChecked(true);
                } else {
                    cbElementClassName.setChecked(false);
                }
            } else
                cbElementClassName.setChecked(false);
            // Checking a box replaces the whole selection, and unchecking clears it.
            // notifyDataSetChanged then redraws the rows: after tapping A and then B, only B stays
            // checked.
            cbElementClassName.setOnClickListener(v -> {
                if (cbElementClassName.isChecked()) {
                    selectedVehicleList.clear();
                    VehicleSelection listBean = new VehicleSelection();
                    listBean.setVehicleId(arrayList.get(i).getId() + "");
                    listBean.setVehicleNumber(arrayList.get(i).getVehicle_no());
                    selectedVehicleList.add(listBean);
                } else {
                    selectedVehicleList.clear();
                }
                notifyDataSetChanged();
            });

            return view;
        }
    }

    /**
     * Holds the chosen vehicle's id and number as strings. The private accessors are still
     * reachable from the enclosing activity because the class is nested.
     */
    public class VehicleSelection {
        String vehicleId;
        String vehicleNumber;

        private String getVehicleId() {
            return vehicleId;
        }

        private void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }


    }

}
