/*
 * Drives a screen where a user writes a transport message, chooses routes and their way points,
 * picks recipient groups and sends it as an SMS or a voice call. Startup reads intent extras,
 * shows the cached balance, requests a fresh balance and fetches the route list; the route
 * response fills vehicleRouteList and the route-id-to-way-points map hashMap. Route checks rebuild
 * waypointsBeans from that map, way point checks fill mWayPointsBeans and the comma-separated id
 * fields, and each recipient box click asks the server for recipient counts. The send button
 * validates the form and posts the message with those id fields and recipient codes. When
 * routeInfo is 1 the route comes fixed from the intent and its controls are disabled, and a live
 * location box shows the last known network location.
 */
package com.dordazo.transportation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.TransportationSendAllSmsModel;
import com.dordazo.model.TransportationSendSMSCountModel;
import com.dordazo.model.VehicleRouteModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TransportSendMessageActivity extends ParentAppCompatActivity implements View.OnClickListener, LocationListener, OnResponseListener {

    private static final String TAG = TransportSendMessageActivity.class.getCanonicalName();
    /**
     * Request code handed to the location settings resolution dialog opened from
     * displayLocationSettingsRequest.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Used by requestPermission and by the re-request in the rationale dialog;
     * onRequestPermissionsResult acts only on results carrying this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private final int userAgreePermissionCode = 1;
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so no method
     * below may run before it.
     */
    @BindView(R.id.btToggleRouteList)
    ImageView btToggleRouteList;
    @BindView(R.id.btToggleWayPointList)
    ImageView btToggleWayPointList;
    @BindView(R.id.btnSendSMS)
    Button btnSendSMS;
    @BindView(R.id.cbLiveLocation)
    CheckBox cbLiveLocation;
    @BindView(R.id.cbOther)
    CheckBox cbOther;
    @BindView(R.id.cbParent)
    CheckBox cbParent;
    @BindView(R.id.cbParent1)
    CheckBox cbParent1;
    @BindView(R.id.cbSMS)
    CheckBox cbSMS;
    @BindView(R.id.cbSelectAllRoute)
    CheckBox cbSelectAllRoute;
    @BindView(R.id.cbSelectAllWayPoint)
    CheckBox cbSelectAllWayPoint;
    @BindView(R.id.cbStudent)
    CheckBox cbStudent;
    @BindView(R.id.cbVoiceCall)
    CheckBox cbVoiceCall;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.lytExpandRouteList)
    LinearLayout lytExpandRouteList;
    @BindView(R.id.lytExpandWayPointList)
    LinearLayout lytExpandWayPointList;
    @BindView(R.id.lytSelectRoute)
    LinearLayout lytSelectRoute;
    @BindView(R.id.lytSmsCount)
    LinearLayout lytSmsCount;
    @BindView(R.id.nsvRoute)
    NestedScrollView nsvRoute;
    @BindView(R.id.nsvWayPoint)
    NestedScrollView nsvWayPoint;
    @BindView(R.id.rvSelectRouteList)
    RecyclerView rvSelectRouteList;
    @BindView(R.id.rvSelectWayPointList)
    RecyclerView rvSelectWayPointList;
    @BindView(R.id.txtOtherCount)
    TextView txtOtherCount;
    @BindView(R.id.txtParent1Count)
    TextView txtParent1Count;
    @BindView(R.id.txtParent2Count)
    TextView txtParent2Count;
    @BindView(R.id.txtRouteName)
    TextView txtRouteName;
    @BindView(R.id.txtSmsCount)
    TextView txtSmsCount;
    @BindView(R.id.txtStudentCount)
    TextView txtStudentCount;
    @BindView(R.id.txtWayPointName)
    TextView txtWayPointName;
    /**
     * Every route returned by a successful route list response, and the backing list of the route
     * adapter; addAll appends to it.
     */
    private ArrayList<RouteListModel.DataBean> vehicleRouteList = new ArrayList<>();
    private AdapterAnnouncementSelectRole mAdapterAllRouteList;
    /**
     * Routes the user has checked, a subset of vehicleRouteList; contains and remove rely on
     * DataBean equality.
     */
    private ArrayList<RouteListModel.DataBean> mVehicleRouteList = new ArrayList<>();
    /**
     * Way points of the currently checked routes and the backing list of the way point adapter;
     * callers clear and refill it in place so the adapter keeps the same list object.
     */
    private ArrayList<RouteListModel.DataBean.WaypointsBean> waypointsBeans = new ArrayList<>();
    private AdapterAnnouncementSelectRole mAdapterAllWayPointList;
    /**
     * Checked way points; keepWayPointsOfSelectedRoutes trims it with retainAll so it never holds
     * a way point outside waypointsBeans after a route change.
     */
    private ArrayList<RouteListModel.DataBean.WaypointsBean> mWayPointsBeans = new ArrayList<>();
    /**
     * Maps a route id to that route's way points from the server; selectedTypeIds reads it for
     * every checked route. With routeInfo 1 only the intent's route is put in.
     */
    private HashMap<Integer, List<RouteListModel.DataBean.WaypointsBean>> hashMap = new HashMap<>();
    /**
     * With routeInfo 1, key 0 maps to the numeric route id from the intent.
     */
    private HashMap<Integer, Integer> TempHashMap = new HashMap<>();
    /**
     * Recipient codes sent to the server: student "1", parent "2", parent1 "4", other "5", and "0"
     * when unchecked. Each stays null until its box is clicked or the recipient boxes are cleared.
     */
    private String checkedSMSStudent, checkedSMSParent, checkedSMSParent1, checkedSMSOther;
    /**
     * Comma-separated ids of the checked routes sent with the count and send requests; stays ""
     * until the selectedTypeIds method runs, which shares this name.
     */
    private String selectedTypeIds = "";
    /**
     * Comma-separated ids of the checked way points, written only by selectedWayPointIds(); the
     * count and send requests read this field, so it must be refreshed after every way point
     * change.
     */
    private String selectedWayPointIds = "";
    /**
     * checkedSMSType becomes "sms" or "voice" in smsType and stays "" until then; checkedSMS is
     * passed to both request methods and reset to "" after each count response.
     */
    private String checkedSMS = "", checkedSMSType = "";
    private WebServices webServices;
    private String intentRouteId, routeName;
    /**
     * routeInfo is 1 when the screen is opened for one fixed route, otherwise 0; mPosition comes
     * from the intent and is passed back to the route detail screen after a send.
     */
    private int routeInfo, mPosition;
    private VehicleRouteModel.DataBean vehicleDataInfo;
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_send_message);
        // Must follow setContentView, because the bindings are looked up in the inflated layout
        // and initializationFunction uses them at once.
        ButterKnife.bind(this);

        initToolbar();
        initializationFunction();

    }

    private void initializationFunction() {
        // Without this extra intentRouteId stays null.
        if (getIntent().getStringExtra("intentRouteId") != null) {
            intentRouteId = getIntent().getStringExtra("intentRouteId");
            Logger.d(TAG, "initializationFunction: routeId >> " + intentRouteId);
        }
        // routeInfo is assigned only when the extra equals 1, so it can hold only 0 or 1.
        if (getIntent().getIntExtra("routeInfo", 0) == 1) {
            routeInfo = getIntent().getIntExtra("routeInfo", 0);
            Logger.d(TAG, "initializationFunction: routeInfo >> " + routeInfo);
        }

        if (routeInfo == 1) {
            // Integer.valueOf throws NumberFormatException on null or non-numeric text, so
            // routeInfo 1 requires a numeric intentRouteId extra.
            TempHashMap.put(0, Integer.valueOf(intentRouteId));
            Logger.d(TAG, "@@@initializationFunction: tempHashMap >>" + TempHashMap);
        }

        // mPosition defaults to 0 when the position extra is absent; both values are only used to
        // reopen the detail screen after a send.
        if (getIntent().hasExtra("data")) {
            vehicleDataInfo = getIntent().getParcelableExtra("data");
            mPosition = getIntent().getIntExtra("position", 0);
        }

        webServices = new WebServices<>(this);
        // Asynchronous; the api_sms_email_balance reply is handled in onResponse at the end of
        // this class, which rereads and redisplays the stored balance.
        webServices.getBalance(WebServices.ApiType.api_sms_email_balance);

        // Shows the stored balance straight away; if reading it throws, the screen shows 0 until
        // the balance reply arrives.
        int remaingCount = 0;
        try {
            remaingCount = SharedPreferenceUtil.getInt("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtSmsCount.setText("" + remaingCount);

        // The route request is asynchronous, so the route adapter is built later in its callback,
        // while the way point card and adapter are set up now over the still-empty waypointsBeans.
        callWebServiceRouteList();
        initWayPointExapanCard();
        initializationOfWayPointSelection();
        displayLocationSettingsRequest(mContext);


        // When permission is missing, liveCheckBoxFunction runs later from
        // onRequestPermissionsResult; the settings check above can also call it, and a second call
        // only replaces the checkbox listener.
        if (!checkPermission()) {
            requestPermission();
        }else {
            liveCheckBoxFunction();
        }

        // The recipient boxes use click listeners, not checked-change listeners, so the
        // setChecked(false) calls in removeCheckBoxSelection do not start count requests.
        btnSendSMS.setOnClickListener(this);
        cbVoiceCall.setOnClickListener(this);
        cbOther.setOnClickListener(this);
        cbParent1.setOnClickListener(this);
        cbParent.setOnClickListener(this);
        cbStudent.setOnClickListener(this);
        cbSMS.setOnClickListener(this);
        // setChecked does not fire onClick, so checkedSMSType stays "" until smsType runs;
        // btnSendSMS calls smsType before validation, which then sets it to "sms".
        cbSMS.setChecked(true);
    }

    /**
     * Asks Play services whether device settings satisfy a high-accuracy request at a 10000 ms
     * interval and a 5000 ms fastest interval. SUCCESS enables the live location box,
     * RESOLUTION_REQUIRED opens the system dialog to change settings, and
     * SETTINGS_CHANGE_UNAVAILABLE is only logged.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Makes the resolution dialog offer a plain yes/no choice without a never option.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client exists only for this one check, so it is disconnected as soon as the
                // result arrives.
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        liveCheckBoxFunction();
                        Logger.i(TAG, "All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Logger.i(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(TransportSendMessageActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Logger.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Logger.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back key; the super call still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        // getSupportActionBar returns null when the activity has no action bar, and these calls
        // would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_smss));
    }

    /**
     * Called only from the route list callback with routeInfo 0, after vehicleRouteList and
     * hashMap are filled.
     */
    private void initializationOfRouteSelection() {

        mAdapterAllRouteList = new AdapterAnnouncementSelectRole<RouteListModel.DataBean>(mContext, vehicleRouteList, new AdapterAnnouncementSelectRole.ViewHolderBinder<RouteListModel.DataBean>() {

            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<RouteListModel.DataBean> viewHolder, final RouteListModel.DataBean item, final int position) {
                viewHolder.cb_role.setText(item.getRoute_name());
                // Recycled holders keep the listener of the item they showed before, so it is
                // removed before setChecked; otherwise restoring the check state would add or drop
                // the previous item.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mVehicleRouteList.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!mVehicleRouteList.contains(item)) {
                                mVehicleRouteList.add(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds().toString());
                        } else {
                            if (mVehicleRouteList.contains(item)) {
                                mVehicleRouteList.remove(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds().toString());
                        }
                        // Mirrors the bulk box without firing its onClick; for example, checking
                        // the third of three routes makes both sizes 3 and ticks it.
                        cbSelectAllRoute.setChecked(mVehicleRouteList.size() == vehicleRouteList.size());
                        txtRouteName.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_route) : selectedTypeNames());
                        // Rebuild the way point list from the routes now selected. Way point
                        // checks that no longer belong to a selected route are dropped.
                        waypointsBeans.clear();
                        waypointsBeans.addAll(selectedTypeIds());
                        keepWayPointsOfSelectedRoutes();
                    }
                });
            }
        });

        rvSelectRouteList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectRouteList.setAdapter(mAdapterAllRouteList);
        rvSelectRouteList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllRouteList.notifyDataSetChanged();
        rvSelectRouteList.setNestedScrollingEnabled(false);

        // A click listener reads the box's new state: checked copies every route into the
        // selection, unchecked leaves it empty. The following rebinding of rows does not fire row
        // listeners, because bind detaches them before setChecked.
        cbSelectAllRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVehicleRouteList.clear();
                if (cbSelectAllRoute.isChecked()) {
                    mVehicleRouteList.addAll(vehicleRouteList);
                }
                mAdapterAllRouteList.notifyDataSetChanged();
                txtRouteName.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_route) : selectedTypeNames());
                waypointsBeans.clear();
                waypointsBeans.addAll(selectedTypeIds());
                keepWayPointsOfSelectedRoutes();

            }
        });

    }

    /**
     * Joins the checked route names for the header text. HashSet merges equal names and gives no
     * fixed order; for routes "North" and "East", toString yields "[North, East]" or "[East,
     * North]", and the brackets are stripped. No selection gives "[]", then "", so callers show
     * the placeholder text.
     */
    private String selectedTypeNames() {
        Set<String> routeNames = new HashSet<String>();
        for (RouteListModel.DataBean route : mVehicleRouteList) {
            routeNames.add(String.valueOf(route.getRoute_name()));
        }
        String removedWhiteSpace = routeNames.toString();
        removedWhiteSpace = removedWhiteSpace.replace("[", "");
        removedWhiteSpace = removedWhiteSpace.replace("]", "");
        return CommonUtils.removeWhiteSpace(removedWhiteSpace);
    }

    // Stores the selected route ids and returns the way points of the selected routes
    private List<RouteListModel.DataBean.WaypointsBean> selectedTypeIds() {
        Set<String> routeIds = new HashSet<String>();
        List<RouteListModel.DataBean.WaypointsBean> selectedWayPoints = new ArrayList<RouteListModel.DataBean.WaypointsBean>();
        for (RouteListModel.DataBean route : mVehicleRouteList) {

            // hashMap.get returns null for a route id with no entry, and addAll(null) throws
            // NullPointerException, so every checked route must have been put in hashMap.
            selectedWayPoints.addAll(hashMap.get(route.getRoute_id()));
            routeIds.add(String.valueOf(route.getRoute_id()));
        }
        String removedWhiteSpace = routeIds.toString();
        removedWhiteSpace = removedWhiteSpace.replace("[", "");
        removedWhiteSpace = removedWhiteSpace.replace("]", "");
        selectedTypeIds = CommonUtils.removeWhiteSpace(removedWhiteSpace);
        Logger.d(TAG, "selectedTypeIds: selectedWayPoints >> " + selectedWayPoints);
        return selectedWayPoints;
    }

    /**
     * The route list starts collapsed; the arrow and the route name text both toggle it.
     */
    private void initClassTypeExapanCard() {
        lytExpandRouteList.setVisibility(View.GONE);
        btToggleRouteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTypeSectionText(btToggleRouteList);
            }
        });
        txtRouteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTypeSectionText(btToggleRouteList);
            }
        });
    }

    /**
     * toggleArrow decides the direction, and after expanding, the scroll view moves down to the
     * bottom of the opened list.
     */
    private void toggleTypeSectionText(View v) {
        boolean show = toggleArrow(v);
        if (show) {
            ViewAnimation.expand(lytExpandRouteList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvRoute, lytExpandRouteList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandRouteList);
        }
    }

    /**
     * Runs once from initializationFunction, so the adapter holds the waypointsBeans list object
     * that later route changes refill in place.
     */
    private void initializationOfWayPointSelection() {
        Logger.d(TAG, "initializationOfWayPointSelection: waypointsBeans >>" + waypointsBeans);
        mAdapterAllWayPointList = new AdapterAnnouncementSelectRole<RouteListModel.DataBean.WaypointsBean>(mContext, waypointsBeans, new AdapterAnnouncementSelectRole.ViewHolderBinder<RouteListModel.DataBean.WaypointsBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<RouteListModel.DataBean.WaypointsBean> viewHolder, final RouteListModel.DataBean.WaypointsBean item, final int position) {
                viewHolder.cb_role.setText(item.getWaypoint_name());
                // Same guard as the route rows: detaching the old listener stops setChecked from
                // editing the selection for another way point.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mWayPointsBeans.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!mWayPointsBeans.contains(item)) {
                                mWayPointsBeans.add(item);
                            }
                            // Recipient counts depend on the way points, so any change clears the
                            // recipient boxes and their counts and the user picks them again.
                            removeCheckBoxSelection();
                            // The call inside this log is what refreshes the selectedWayPointIds
                            // field; without it the count and send requests would use old ids.
                            Logger.d(TAG, "onCheckedChanged: ##selectedWayPointIds==" + selectedWayPointIds());
                        } else {
                            if (mWayPointsBeans.contains(item)) {
                                mWayPointsBeans.remove(item);
                            }
                            removeCheckBoxSelection();
                            Logger.d(TAG, "onCheckedChanged: selectedWayPointIds==" + selectedWayPointIds());
                        }
                        // For example, two of five way points checked leaves the bulk box clear,
                        // and five of five ticks it; setChecked does not trigger its onClick.
                        cbSelectAllWayPoint.setChecked(mWayPointsBeans.size() == waypointsBeans.size());
                        txtWayPointName.setText(selectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : selectedWayPointNames());
                        // The count panel is shown only while at least one way point is checked.
                        if (mWayPointsBeans.size() > 0) {
                            lytSmsCount.setVisibility(View.VISIBLE);
                        } else {
                            lytSmsCount.setVisibility(View.GONE);
                        }

                    }

                });
            }

        });
        rvSelectWayPointList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectWayPointList.setAdapter(mAdapterAllWayPointList);
        rvSelectWayPointList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllWayPointList.notifyDataSetChanged();
        rvSelectWayPointList.setNestedScrollingEnabled(false);

        cbSelectAllWayPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bulk handler rebuilds the selection from the box's new state and then, like
                // a row change, refreshes ids and clears the recipient choices.
                mWayPointsBeans.clear();
                if (cbSelectAllWayPoint.isChecked()) {
                    mWayPointsBeans.addAll(waypointsBeans);

                }
                mAdapterAllWayPointList.notifyDataSetChanged();
                txtWayPointName.setText(selectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : selectedWayPointNames());
                // Bulk selection also invalidates the recipient counts and refreshes the way
                // point id field.
                selectedWayPointIds();
                removeCheckBoxSelection();
            }
        });
    }

    /**
     * Unchecking with setChecked does not fire onClick, so the checkedSMS* codes are reset to "0"
     * here as well.
     */
    private void removeCheckBoxSelection() {
        checkedSMSStudent = "0";
        checkedSMSParent = "0";
        checkedSMSParent1 = "0";
        checkedSMSOther = "0";
        cbStudent.setChecked(false);
        cbParent.setChecked(false);
        cbParent1.setChecked(false);
        cbOther.setChecked(false);
        // The visible counts are zeroed along with the codes, so they never show figures for an
        // older way point selection.
        txtStudentCount.setText("0");
        txtParent1Count.setText("0");
        txtParent2Count.setText("0");
        txtOtherCount.setText("0");
    }

    /** Drops the way point checks that no longer belong to a selected route and shows the rest. */
    private void keepWayPointsOfSelectedRoutes() {
        // retainAll matches by equals, so a way point survives only if an equal one is still among
        // the way points of the checked routes.
        mWayPointsBeans.retainAll(waypointsBeans);
        // Refreshes the id field so a later count or send request does not include dropped way
        // points.
        selectedWayPointIds();
        txtWayPointName.setText(selectedWayPointNames().isEmpty() ? getResources().getString(R.string.select_way_points) : selectedWayPointNames());
        mAdapterAllWayPointList.notifyDataSetChanged();
    }

    /**
     * Builds the way point header text the same way selectedTypeNames builds the route text: a
     * HashSet of names, brackets stripped, "" when nothing is checked.
     */
    private String selectedWayPointNames() {
        Set<String> wayPointNames = new HashSet<String>();
        for (RouteListModel.DataBean.WaypointsBean wayPoint : mWayPointsBeans) {
            wayPointNames.add(String.valueOf(wayPoint.getWaypoint_name()));
        }
        String removedWhiteSpace = wayPointNames.toString();
        removedWhiteSpace = removedWhiteSpace.replace("[", "");
        removedWhiteSpace = removedWhiteSpace.replace("]", "");
        return CommonUtils.removeWhiteSpace(removedWhiteSpace);
    }

    /**
     * Stores the result in the selectedWayPointIds field as well as returning it. Example: way
     * points 12 and 15 give "[12, 15]" (order not fixed), then "12, 15" before removeWhiteSpace.
     */
    private String selectedWayPointIds() {
        Set<String> wayPointIds = new HashSet<String>();
        for (RouteListModel.DataBean.WaypointsBean wayPoint : mWayPointsBeans) {
            wayPointIds.add(String.valueOf(wayPoint.getWaypoint_id()));
        }
        String removedWhiteSpace = wayPointIds.toString();
        removedWhiteSpace = removedWhiteSpace.replace("[", "");
        removedWhiteSpace = removedWhiteSpace.replace("]", "");
        selectedWayPointIds = CommonUtils.removeWhiteSpace(removedWhiteSpace);
        return selectedWayPointIds;
    }


    /**
     * The way point list starts collapsed; both the arrow and the way point name text open or
     * close it.
     */
    private void initWayPointExapanCard() {
        lytExpandWayPointList.setVisibility(View.GONE);
        btToggleWayPointList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleWayPointSectionText(btToggleWayPointList);
            }
        });

        txtWayPointName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleWayPointSectionText(btToggleWayPointList);
            }
        });
    }

    /**
     * Same flow as toggleTypeSectionText, applied to the way point card and its scroll view.
     */
    private void toggleWayPointSectionText(View v) {
        boolean show = toggleArrow(v);
        if (show) {
            ViewAnimation.expand(lytExpandWayPointList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvWayPoint, lytExpandWayPointList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandWayPointList);
        }
    }

    /**
     * post defers the scroll until the queued layout pass runs, so getBottom reflects the expanded
     * list rather than its collapsed height.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * The current rotation chooses the direction: 0 starts a 200 ms turn to 180 and returns true
     * (expand), any other angle turns back to 0 and returns false. A second tap during the opening
     * turn reads a value between 0 and 180 and therefore collapses.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public void callWebServiceRouteList() {
        // Without a connection it returns before the dialog is shown, so the route adapter is
        // never built and the route card stays empty.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        ApiController.getAPIInterface()
                .getRoutes(CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                        CommonUtils.GetData.getInstituteId(),
                        CommonUtils.GetData.getRoleId(),
                        CommonUtils.GetData.getSubRoleId())
                .enqueue(new Callback<RouteListModel>() {
                    @Override
                    public void onResponse(Call<RouteListModel> call, Response<RouteListModel> response1) {
                        hideProgressDialog();

                        // Retrofit passes a non-null response. A null body, such as on an HTTP
                        // error, skips the status handling.
                        if (response1 == null)
                            return;

                        RouteListModel mData = response1.body();

                        // Status "1" means success; the routes are appended and hashMap is rebuilt
                        // from the whole vehicleRouteList.
                        if (mData != null && mData.getStatus().equalsIgnoreCase("1")) {
                            vehicleRouteList.addAll(mData.getData());
                            hashMap.clear();
                            for (int i = 0; i < vehicleRouteList.size(); i++) {

                                // With routeInfo 0 every route is mapped; with routeInfo 1 only
                                // the route whose id equals intentRouteId is mapped, named and
                                // preselected.
                                if (routeInfo != 1) {

                                    hashMap.put(vehicleRouteList.get(i).getRoute_id(), vehicleRouteList.get(i).getWaypoints());
                                } else {
                                    if (Integer.valueOf(intentRouteId) == vehicleRouteList.get(i).getRoute_id()) {
                                        routeName = vehicleRouteList.get(i).getRoute_name();
                                        hashMap.put(vehicleRouteList.get(i).getRoute_id(), vehicleRouteList.get(i).getWaypoints());
                                        mVehicleRouteList.add(vehicleRouteList.get(i));
                                    }
                                }
                            }

                        } else if (mData != null && Constant.checkJwtTokenStatus(Integer.parseInt(mData.getStatus()))) {
                            // Integer.parseInt throws on a non-numeric status. For a token status
                            // the manager fetches a new token and the lambda repeats the route
                            // request.
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceRouteList(), Integer.parseInt(mData.getStatus()));
                        }

                        // This setup runs whatever the status was; with routeInfo 0 the route
                        // adapter is built over whatever routes have been loaded, possibly none.
                        if (routeInfo != 1) {
                            initClassTypeExapanCard();
                            initializationOfRouteSelection();
                        } else {
                            initClassTypeExapanCard();
                            // The fixed route's way points fill the way point list, and the route
                            // controls are disabled and greyed so the route cannot be changed.
                            waypointsBeans.clear();
                            waypointsBeans.addAll(selectedTypeIds());
                            btToggleRouteList.setClickable(false);
                            txtRouteName.setClickable(false);
                            txtRouteName.setText(routeName);
                            lytSelectRoute.setBackgroundColor(Color.parseColor("#cccccc"));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteListModel> call, Throwable t) {
                        // On a transport failure only the dialog is hidden; no route card setup
                        // runs.
                        CommonUtils.apiResultFailureProcedure(t);
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendSMS:
                // smsType runs first so validation and the send request see the type matching the
                // boxes.
                smsType();
                validation();
                break;

            case R.id.cbSMS:
                // SMS and voice are mutually exclusive: unchecking one checks the other, so after
                // any click exactly one is checked.
                if (cbSMS.isChecked()) {
                    cbVoiceCall.setChecked(false);
                } else {
                    cbVoiceCall.setChecked(true);
                }
                smsType();
                break;
            case R.id.cbVoiceCall:
                if (cbVoiceCall.isChecked()) {
                    cbSMS.setChecked(false);
                } else {
                    cbSMS.setChecked(true);
                }
                smsType();
                break;
            case R.id.cbStudent:
                // Each recipient box sets its server code or "0" and then requests counts for the
                // current route and way point ids.
                if (cbStudent.isChecked()) {
                    checkedSMSStudent = "1";
                } else {
                    checkedSMSStudent = "0";
                }
                smsType();
                callWebServiceCountSendSMS(checkedSMS);
                break;
            case R.id.cbParent:
                if (cbParent.isChecked()) {
                    checkedSMSParent = "2";
                } else {
                    checkedSMSParent = "0";
                }
                smsType();
                callWebServiceCountSendSMS(checkedSMS);
                break;
            case R.id.cbParent1:
                if (cbParent1.isChecked()) {
                    checkedSMSParent1 = "4";
                } else {
                    checkedSMSParent1 = "0";
                }
                smsType();
                callWebServiceCountSendSMS(checkedSMS);
                break;
            case R.id.cbOther:
                if (cbOther.isChecked()) {
                    checkedSMSOther = "5";
                } else {
                    checkedSMSOther = "0";
                }
                smsType();
                callWebServiceCountSendSMS(checkedSMS);
                break;
        }
    }

    /**
     * If both boxes were checked, voice would win because it is tested last; with neither checked
     * the previous type remains.
     */
    private void smsType() {
        if (cbSMS.isChecked()) {
            checkedSMSType = "sms";
        }
        if (cbVoiceCall.isChecked()) {
            checkedSMSType = "voice";
        }

    }

    /**
     * Checks run in order and stop at the first failure: empty message, then missing type, then no
     * recipient group. A message of only spaces passes the first check.
     */
    private void validation() {
        if (edtMessage.getText().toString().equals("")) {
            edtMessage.setError("Write Message!");
        } else if (checkedSMSType.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Select SMS Type!", Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbParent.isChecked() && !cbParent1.isChecked() && !cbOther.isChecked()) {
            Toast.makeText(mContext, "Select Send SMS!", Toast.LENGTH_SHORT).show();
        } else {
            callWebServiceSendSMS(checkedSMS, checkedSMSType);
        }
    }

    /**
     * The parameters are kept only so the token-refresh retry can repeat the call with the same
     * values; the request reads the id fields and recipient codes directly.
     */
    private void callWebServiceSendSMS(String checkedSMSS, String checkedSMSTypeS) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        ApiController.getAPIInterface()
                .sendTransportationSMS(
                        CommonUtils.GetData.getInstituteId(),
                        selectedWayPointIds,
                        selectedTypeIds,
                        checkedSMSStudent,
                        checkedSMSParent,
                        checkedSMSParent1,
                        checkedSMSOther,
                        edtMessage.getText().toString(),
                        checkedSMSTypeS,
                        CommonUtils.GetData.getInstituteUserId())
                .enqueue(new Callback<TransportationSendAllSmsModel>() {
                    @Override
                    public void onResponse(Call<TransportationSendAllSmsModel> call, Response<TransportationSendAllSmsModel> response1) {
                        hideProgressDialog();

                        // Retrofit passes a non-null response; a null body, such as on an HTTP
                        // error, ends the callback after the dialog is hidden.
                        if (response1 == null)
                            return;

                        if (response1.body() == null)
                            return;

                        if (response1.body().getStatus().equalsIgnoreCase("1")) {
                            Toast.makeText(mContext, response1.body().getMsg(), Toast.LENGTH_SHORT).show();
                            // After a send, return to the caller. With routeInfo 1 the route
                            // detail screen is reopened with its original data, route and position.
                            if (routeInfo != 1) {
                                finish();
                            } else {
                                Intent mIntent = new Intent(TransportSendMessageActivity.this, RouteInfoDetailActivity.class);
                                mIntent.putExtra("data", vehicleDataInfo);
                                // data1 is forwarded unchanged from this activity's own intent.
                                mIntent.putExtra("data1", getIntent().<RouteListModel.DataBean>getParcelableExtra("data1"));
                                mIntent.putExtra("position", mPosition);
                                // If the detail screen is already in the back stack, the
                                // activities above it are removed and it receives the new intent.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                finish();
                            }
                        } else if (Constant.checkJwtTokenStatus(Integer.parseInt(response1.body().getStatus()))) {
                            // Repeats the send with the same arguments once a new token has been
                            // fetched.
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSendSMS(checkedSMSS, checkedSMSTypeS), Integer.parseInt(response1.body().getStatus()));
                        } else {
                            Toast.makeText(mContext, response1.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransportationSendAllSmsModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Asks the server how many messages each recipient group would get for the current route and
     * way point ids, recipient codes and type; the action text is fixed to "sendSMS".
     */
    private void callWebServiceCountSendSMS(String checkedSMSS) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();


        ApiController.getAPIInterface()
                .sendTransportationSMSCount(
                        CommonUtils.GetData.getInstituteId(),
                        selectedWayPointIds,
                        selectedTypeIds,
                        checkedSMSStudent,
                        checkedSMSParent,
                        checkedSMSParent1,
                        checkedSMSOther,
                        "sendSMS",
                        checkedSMSType,
                        CommonUtils.GetData.getInstituteUserId())
                .enqueue(new Callback<TransportationSendSMSCountModel>() {
                    @Override
                    public void onResponse(Call<TransportationSendSMSCountModel> call, Response<TransportationSendSMSCountModel> response1) {
                        hideProgressDialog();
                        // Cleared before the null checks, so it is reset even when the reply has
                        // no body.
                        checkedSMS = "";
                        if (response1 == null || response1.body() == null)
                            return;

                        // Read before the status check; it is dereferenced only in the success
                        // branch.
                        TransportationSendSMSCountModel.DataBean mData = response1.body().getData();

                        if (response1.body().getStatus().equalsIgnoreCase("1")) {
                            // The four counts are shown as plain numbers in their text views.
                            txtStudentCount.setText("" + mData.getStudent_sms());
                            txtParent1Count.setText("" + mData.getParent1_sms());
                            txtParent2Count.setText("" + mData.getParent2_sms());
                            txtOtherCount.setText("" + mData.getOther_sms());
                        } else if (Constant.checkJwtTokenStatus(Integer.parseInt(response1.body().getStatus()))) {
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceCountSendSMS(checkedSMSS), Integer.parseInt(response1.body().getStatus()));
                        }
                    }

                    @Override
                    public void onFailure(Call<TransportationSendSMSCountModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * super already finishes the activity by default; the explicit finish repeats it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Logger.d(TAG, "location : lat >>>> " + latitude);
            Logger.d(TAG, "location : long >>>> " + longitude);
            Toast.makeText(mContext, "Latitude - " + latitude + "\n Longitude - " + longitude, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; coarse location alone counts as not granted here.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    /**
     * grantResults can be empty when the request is interrupted, and then nothing runs.
     * accessCoarseLocation holds whether the first requested permission, ACCESS_FINE_LOCATION, was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean accessCoarseLocation = true;
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            accessCoarseLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Granted enables the live location box. Denied, with the system advising a rationale,
            // shows a dialog whose OK asks again; denied without that advice does nothing further.
            if (accessCoarseLocation) {
                liveCheckBoxFunction();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                        showMessageOKCancel("You need to allow access to both the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{ACCESS_FINE_LOCATION},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Gets the location service and makes the live location box show the last known network
     * location when it becomes checked. It can run more than once, and each call replaces the
     * listener.
     */
    private void liveCheckBoxFunction() {
        Context mContext = this.mContext;
         locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        cbLiveLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbLiveLocation.isChecked()) {
                    // From API 23 on, if neither fine nor coarse permission is held, it returns:
                    // the box stays checked and no location is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // getLastKnownLocation can return null when the network provider has no fix
                    // yet; onLocationChanged then does nothing.
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    onLocationChanged(location);

                }
            }
        });
    }

    /**
     * The OK button runs the given listener; Cancel only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }

    /**
     * Required by LocationListener; provider and status changes need no handling on this screen.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Handles only the balance reply and reads the count from SharedPreferenceUtil key
     * remainingBalance rather than from obj; status, message and other api types are ignored.
     */
    @Override
    public void onResponse(Object obj, WebServices.ApiType apiType, boolean status, String display_message) {
        if (apiType == WebServices.ApiType.api_sms_email_balance) {
            int remaingCount = 0;
            try {
                remaingCount = SharedPreferenceUtil.getInt("remainingBalance", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtSmsCount.setText("" + remaingCount);
        }
    }
}
