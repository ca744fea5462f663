/*
 * Shows one vehicle route passed in by intent, lets a user with tracking rights switch this
 * device's live location sharing on and off, and opens the related transport screens.
 * initialization fills the views from the route, hides cards according to rights read from the
 * local database, and requests today's absent and present counts, which onResume requests again.
 * Location sharing runs as a chain: permission check, GPS check, a confirm dialog, then a server
 * call whose confirmed reply flips isLocationServiceOn, the label, the ripple and the background
 * service together. Both server calls fetch a new token and retry themselves when the status marks
 * an expired token. On the first visit two guided tooltips show in order, the second only after
 * the first closes.
 */
package com.dordazo.transportation.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.LiveLocationVehicleStatus;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.TransportationAttendanceAbsentPresentModel;
import com.dordazo.model.VehicleRouteModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.LiveTrackingActivity;
import com.dordazo.transportation.RoutePlayBackActivity;
import com.dordazo.transportation.location.DeviceLiveLocationService;
import com.dordazo.transportation.utils.GPSUtils;
import com.dordazo.transportation.utils.WorkaroundMapFragment;
import com.skyfishjy.library.RippleBackground;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Acts as the click listener for the cards and as the map callback for the map fragment; both are
 * registered in initialization.
 */
public class RouteInfoDetailActivity extends ParentAppCompatActivity implements View.OnClickListener, OnMapReadyCallback {


    @BindView(R.id.cvLiveLocation)
    CardView cvLiveLocation;
    @BindView(R.id.txtgetBusNumber)
    TextView txtgetBusNumber;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.txtDriverContactNumber)
    TextView txtDriverContactNumber;
    @BindView(R.id.txtStartPoint)
    TextView txtStartPoint;
    @BindView(R.id.txtEndPoint)
    TextView txtEndPoint;
    @BindView(R.id.txtRouteName)
    TextView txtRouteName;
    @BindView(R.id.txtTotalStudent)
    TextView txtTotalStudent;
    @BindView(R.id.txtStudentAbsent)
    TextView txtStudentAbsent;
    @BindView(R.id.txtStudentPresent)
    TextView txtStudentPresent;
    @BindView(R.id.cardViewTotalStudents)
    CardView cardViewTotalStudents;
    @BindView(R.id.cardViewSendInstanceMessage)
    CardView cardViewSendInstanceMessage;
    @BindView(R.id.cardViewLocationSharing)
    CardView cardViewLocationSharing;
    @BindView(R.id.rippleGPSSharing)
    RippleBackground rippleGPSSharing;
    @BindView(R.id.txtLocationServiceStatus)
    TextView txtLocationServiceStatus;
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;

    /**
     * Request code for the location permission prompt. onRequestPermissionsResult reacts only to
     * this code, so the call permission request (code 29) gets no follow-up there.
     */
    private final static int REASK_PERMISIION_CODE = 102;
    /**
     * Route and vehicle from the "data" extra. It is required: initialization closes the screen
     * when it is null, and every click handler reads it.
     */
    private VehicleRouteModel.DataBean vehicleDataInfo;
    private VehicleRouteModel.DataBean.WaypointsBean vehicleWayPointDataInfo;


    /**
     * Set and cleared only by mServiceConnection; together with mBound it tells whether a bound
     * service instance is held.
     */
    private DeviceLiveLocationService mService = null;

    private List<VehicleRouteModel.DataBean> routeBackList = new ArrayList<>();

    private boolean mBound = false;
    /**
     * Local view of whether this device shares its location. It starts from the route's vehicle
     * status and flips only after the server confirms a change, never on the tap itself.
     */
    private boolean isLocationServiceOn = false;
    /**
     * String forms of the vehicle and route ids that are sent to the location status API.
     */
    private String vehicleId = "";
    private String routeID = "";
    private boolean isGPS = false;
    private WorkaroundMapFragment mapFragment;

    /**
     * Origin and destination positions parsed from the route's coordinate strings in
     * initialization.
     */
    private LatLng startLatLng, endLatLng;
    private GoogleMap mGoogleMap;
    @BindView(R.id.cvTodayAttendance)
    CardView cvTodayAttendance;
    @BindView(R.id.ivImgarrowtwo)
    ImageView ivImgarrowtwo;
    @BindView(R.id.cvCoordinator)
    CardView cvCoordinator;
    @BindView(R.id.cvLiveTracking)
    CardView cvLiveTracking;
    @BindView(R.id.cvRouteReplay)
    CardView cvRouteReplay;
    @BindView(R.id.btnLivetracking)
    TextView btnLivetracking;
    /**
     * Feature flags for the current user, read once from the local database. Each flag checked
     * against 0 in initialization hides a card or layout.
     */
    private RightsResponseObj instituteResponseObj;
    /**
     * Route id given to the student, attendance, message and map screens and to the count request;
     * it holds the same value as routeID.
     */
    private String routeId;
    /**
     * Id of the last waypoint in the route's list. It stays null when the route has no waypoints
     * or an empty list.
     */
    private String wayPointId;
    /**
     * List position from the intent; it is only passed on to the message screen.
     */
    private int position;
    /**
     * Route list entry from the optional "data1" extra.
     */
    private RouteListModel.DataBean routeListModel;
    @BindView(R.id.lytStudent)
    LinearLayout lytStudent;
    @BindView(R.id.lytAttendanceReport)
    LinearLayout lytAttendanceReport;
    @BindView(R.id.lytAttendance)
    LinearLayout lytAttendance;
    @BindView(R.id.lytQRTakeAttendance)
    LinearLayout lytQRTakeAttendance;
    @BindView(R.id.lytTakeManualAttendance)
    LinearLayout lytTakeManualAttendance;
    @BindView(R.id.lytStartLocation)
    LinearLayout lytStartLocation;
    /**
     * Prompt shared by both tooltip methods. A non-null value in the first prompt's close handler
     * is what starts the second prompt.
     */
    private MaterialTapTargetPrompt toolTipView;
    /**
     * Builder shared by both tooltip methods; each call replaces it and each close handler clears
     * it.
     */
    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    private static final String TAG = RouteInfoDetailActivity.class.getSimpleName();

    /**
     * When the service binds, this keeps its instance, asks it for location updates at once and
     * marks the connection bound. A lost connection clears both, so no stale instance is kept.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceLiveLocationService.LocalBinder binder = (DeviceLiveLocationService.LocalBinder) service;
            mService = binder.getService();
            mService.requestLocationUpdates();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    /**
     * The layout must be set before ButterKnife binds views, and binding must happen before
     * initialization reads any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_info_detail);
        ButterKnife.bind(this);
        initialization();
    }


    /**
     * Fills the screen from the intent's route, applies the rights flags and wires the clicks. It
     * returns early through finish() when no route was passed, so none of the later setup runs in
     * that case.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.route_info));
        }
        // The position defaults to 0 when the extra is absent.
        if (getIntent().hasExtra("data")) {
            vehicleDataInfo = getIntent().getParcelableExtra("data");
            position = getIntent().getIntExtra("position", 0);
        }
        if (getIntent().hasExtra("data1")) {
            routeListModel = getIntent().getParcelableExtra("data1");
        }
        // Both a missing "data" extra and one that decodes to null end here; "data1"
        // (routeListModel) may still be null and is only passed on to the coordinator and message screens.
        if (vehicleDataInfo == null) {
            finish();
            return;
        }
        // Rights come from the local database, not from a server call.
        DatabaseUtils dbUtils = new DatabaseUtils();
        instituteResponseObj = dbUtils.getCurrentRights();
        if (instituteResponseObj.getFlag_take_attendance_gps() == 0) {
            cvTodayAttendance.setVisibility(View.GONE);
        } else {
            cvTodayAttendance.setVisibility(View.VISIBLE);
        }
        // The map loads asynchronously and onMapReady receives it later. The listener makes the
        // scroll view stop intercepting touch events, so a drag on the map moves the map instead
        // of scrolling the page.
        mapFragment = (WorkaroundMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);
        mapFragment.setListener(() -> nestedScrollView.requestDisallowInterceptTouchEvent(true));
        txtgetBusNumber.setText("" + vehicleDataInfo.getVehicle_no());
        // Capitalises only the first letter, for example "abc" becomes "Abc". The empty check must
        // come first because substring(0, 1) on "" throws.
        if (!vehicleDataInfo.getDriver_name().equals(""))
            txtDriverName.setText("" + vehicleDataInfo.getDriver_name().substring(0, 1).toUpperCase() + vehicleDataInfo.getDriver_name().substring(1));
        else
            txtDriverName.setText("NA");
        // Live tracking also receives the raw number, so an empty number reaches it as empty
        // rather than "NA".
        if (!vehicleDataInfo.getDriver_number().equals(""))
            txtDriverContactNumber.setText("" + vehicleDataInfo.getDriver_number());
        else
            txtDriverContactNumber.setText("NA");
        // On API 23 and later, a tap without CALL_PHONE granted requests it instead of calling.
        // When the number is empty the label reads "NA", but the dial still uses the raw empty
        // number.
        txtDriverContactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly instead of opening the dialer, which is why
                // CALL_PHONE must be granted first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + vehicleDataInfo.getDriver_number()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // Request code 29 has no case in onRequestPermissionsResult, so after
                        // granting the permission the user must tap the number again to call.
                        requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 29);
                        return;
                    }
                }
                mContext.startActivity(intent);
            }
        });
        txtStartPoint.setText(vehicleDataInfo.getOrigin_name());
        txtEndPoint.setText(vehicleDataInfo.getDestination_name());

        // An empty route name is shown as it is, because substring(0, 1) on "" would throw.
        if (!vehicleDataInfo.getRoute_name().equals(""))
            txtRouteName.setText("" + vehicleDataInfo.getRoute_name().substring(0, 1).toUpperCase() + vehicleDataInfo.getRoute_name().substring(1));
        else
            txtRouteName.setText("");
        txtTotalStudent.setText("" + vehicleDataInfo.getTotal_passenger());
        routeId = "" + vehicleDataInfo.getRoute_id();
        // Keeps the id of the last waypoint on the route
        if (vehicleDataInfo.getWaypoints() != null) {
            for (int i = 0; i < vehicleDataInfo.getWaypoints().size(); i++) {
                wayPointId = "" + vehicleDataInfo.getWaypoints().get(i).getWaypoint_id();
            }
        }
        // A vehicle status of 1 means sharing is already on, so the label switches to the stop
        // wording and the ripple starts. Any other value leaves the label and ripple as they are
        // and isLocationServiceOn false.
        if (vehicleDataInfo.getVehicle_status() == 1) {
            isLocationServiceOn = true;
            txtLocationServiceStatus.setText(getString(R.string.stoptLocationSharing));
            rippleGPSSharing.startRippleAnimation();
        }
        // Double.parseDouble throws NumberFormatException on text that is not a number, so the
        // route's coordinates must be numeric strings such as "12.5".
        startLatLng = new LatLng(Double.parseDouble(vehicleDataInfo.getOrigin_lat()), Double.parseDouble(vehicleDataInfo.getOrigin_long()));
        endLatLng = new LatLng(Double.parseDouble(vehicleDataInfo.getDestination_lat()), Double.parseDouble(vehicleDataInfo.getDestination_long()));
        vehicleId = String.valueOf(vehicleDataInfo.getVehicle_id());
        routeID = String.valueOf(vehicleDataInfo.getRoute_id());
        // These cards all go through onClick below; the replay card, the phone number and the live
        // tracking button get their own listeners.
        cvLiveLocation.setOnClickListener(this);
        cardViewTotalStudents.setOnClickListener(this);
        lytAttendanceReport.setOnClickListener(this);
        cardViewSendInstanceMessage.setOnClickListener(this);
        cardViewLocationSharing.setOnClickListener(this);
        lytQRTakeAttendance.setOnClickListener(this);
        lytTakeManualAttendance.setOnClickListener(this);
        cvCoordinator.setOnClickListener(this);
        // Formats today in the device's default time zone as a four-digit year, month and day
        // joined by hyphens, the form the count request sends.
        Date date = new Date();
        String strDateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        String dateToStr = sdf.format(date);
        callWebServiceCountAbsentPresent(dateToStr);
        // The replay card only gets a click listener when it is visible.
        if (instituteResponseObj.getFlag_route_replay_gps() == 0) {
            cvRouteReplay.setVisibility(View.GONE);
        } else {
            cvRouteReplay.setVisibility(View.VISIBLE);
            cvRouteReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RouteInfoDetailActivity.this, RoutePlayBackActivity.class);
                    intent.putExtra("vehicleId", "" + vehicleDataInfo.getVehicle_id());
                    intent.putExtra("vehicleName", "" + vehicleDataInfo.getVehicle_name());
                    intent.putExtra("vehicleNumber", "" + vehicleDataInfo.getVehicle_no());
                    intent.putExtra("routeId", "" + vehicleDataInfo.getRoute_id());
                    startActivity(intent);
                }
            });
        }
        if (instituteResponseObj.getFlag_send_sms_gps() == 0) {
            cardViewSendInstanceMessage.setVisibility(View.GONE);
        } else {
            cardViewSendInstanceMessage.setVisibility(View.VISIBLE);
        }
        btnLivetracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RouteInfoDetailActivity.this, LiveTrackingActivity.class);
                intent.putExtra("vehicleId", "" + vehicleDataInfo.getVehicle_id());
                intent.putExtra("routeId", "" + vehicleDataInfo.getRoute_id());
                intent.putExtra("vehicleNumber", "" + vehicleDataInfo.getVehicle_no());
                intent.putExtra("driverNumber", "" + vehicleDataInfo.getDriver_number());
                startActivity(intent);
            }
        });
        // The route replay flag also hides the attendance and attendance report layouts,
        // independently of the take-attendance flag used for the card above.
        if (instituteResponseObj.getFlag_route_replay_gps() == 0) {
            lytAttendance.setVisibility(View.GONE);
            lytAttendanceReport.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. The info item replays the tooltip chain from its first prompt,
        // whatever the saved first-visit flag says.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.actionInfo) {
            showTooltipStartLocation(R.id.lytStartLocation);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses the shared transport menu, hiding its search and calendar items and showing only the
     * info item.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu_transportation, menu);
        MenuItem item = menu.findItem(R.id.actionInfo);
        MenuItem actionSearchAttendance = menu.findItem(R.id.action_search_attendance);
        MenuItem actionCalender = menu.findItem(R.id.action_calender);
        actionSearchAttendance.setVisible(false);
        actionCalender.setVisible(false);
        item.setVisible(true);
            return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for every card registered in initialization, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cardViewLocationSharing:
                // Only a route with tracking rights equal to 1 may toggle sharing; any other value
                // shows a toast and changes nothing.
                if (vehicleDataInfo.getAllow_tracking_rights() == 1) {
                    // When sharing is on, stopping needs confirmation and then sends status 2.
                    // When sharing is off, permissions and then GPS are checked before
                    // startLocationService sends status 1.
                    if (isLocationServiceOn) {
                        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.alert))
                                .setMessage(mContext.getString(R.string.turnOffLocationSharingMessage))
                                .setPositiveButton(mContext.getString(R.string.stop), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        callWebServiceSetLocationStatus(2);
                                    }
                                })
                                .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        if (checkPermissions()) {
                            startLocationService();
                        } else {
                            // Explains why location permission is needed. OK asks again on API 23
                            // and later, and Cancel closes the whole screen.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                            builder.setMessage(R.string.permission_msg);
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, REASK_PERMISIION_CODE);
                                    }
                                }
                            });
                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    }
                } else {

                    Toast.makeText(mContext, "You do not have access to use this feature. Please contact admin.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardViewSendInstanceMessage:
                // The message screen gets the route id, both route objects, the list position and
                // a routeInfo flag of 1.
                intent = new Intent(mActivity, TransportSendMessageActivity.class);
                intent.putExtra("intentRouteId", "" + routeId);
                intent.putExtra("routeInfo", 1);
                intent.putExtra("data", vehicleDataInfo);
                intent.putExtra("data1", routeListModel);
                intent.putExtra("position", position);
                startActivity(intent);
                break;
            case R.id.cardViewTotalStudents:
                // Students are listed for the route and for the last waypoint id, which may be
                // null.
                intent = new Intent(mActivity, TransportStudentActivity.class);
                intent.putExtra("intentRouteId", "" + routeId);
                intent.putExtra("intentWayPointId", wayPointId);
                startActivity(intent);
                break;


            case R.id.cvCoordinator:
                // routeListModel is null here when "data1" was not supplied.
                intent = new Intent(mActivity, TransportationCoordinatorActivity.class);
                intent.putExtra("routeListModel", routeListModel);
                startActivity(intent);
                break;
            case R.id.lytAttendanceReport:
                intent = new Intent(mActivity, TransportAttendanceReportActivity.class);
                intent.putExtra("intentRouteId", "" + routeId);
                startActivity(intent);
                break;
            case R.id.cvLiveLocation:
                intent = new Intent(mActivity, ShowRoutes.class);
                intent.putExtra("intentRouteId", "" + routeId);
                startActivity(intent);
                break;
            case R.id.lytQRTakeAttendance:
                intent = new Intent(mActivity, QRTakeAttendanceActivity.class);
                intent.putExtra("intentRouteId", "" + routeId);
                intent.putExtra("intentWayPointId", wayPointId);
                intent.putExtra("data", vehicleDataInfo);
                startActivity(intent);
                break;
            // Manual attendance only shows a toast; no screen opens.
            case R.id.lytTakeManualAttendance: {
                Toast.makeText(mContext, "Comming Soon!", Toast.LENGTH_SHORT).show();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Sends status 1 only after GPS is on and the user confirms. With GPS off it only alerts, and
     * its Start button only dismisses, so the user must turn GPS on and tap the card again.
     */
    private void startLocationService() {
        if (GPSUtils.checkGPSStatus(mContext)) {
            new androidx.appcompat.app.AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.alert))
                    .setMessage(mContext.getString(R.string.turnOnLocationSharingMessage))
                    .setPositiveButton(mContext.getString(R.string.OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callWebServiceSetLocationStatus(1);
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.alert))
                    .setMessage(mContext.getString(R.string.gpsTurnedOffMessage))
                    .setPositiveButton(mContext.getString(R.string.start), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Reads the permission state again instead of grantResults and starts the service if both
     * location permissions are now held. On denial the dialog's OK requests again with the same
     * code, so this can repeat until the user grants or cancels. Cancel here only dismisses,
     * unlike the Cancel in onClick, which also finishes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REASK_PERMISIION_CODE:
                if (checkPermissions()) {
                    startLocationService();
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setMessage(R.string.permission_msg);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, REASK_PERMISIION_CODE);
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Keeps the map and turns on indoor maps once the fragment has loaded it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        googleMap.setIndoorEnabled(true);
    }

    /**
     * Both fine and coarse location must be granted; 0 is PackageManager.PERMISSION_GRANTED. Below
     * API 23 permissions are granted at install time, so it returns true there.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == 0 &&
                            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
        }
        return true;
    }

    /**
     * Asks the server to set the vehicle's sharing status for this route and user: 1 from
     * startLocationService, 2 from the stop dialog. Without internet it returns silently, with no
     * progress dialog or message.
     */
    private void callWebServiceSetLocationStatus(int locationStatus) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().setLiveLocationSharingStatus(CommonUtils.GetData.getInstituteId(),
                "" + vehicleId, routeID + "", locationStatus + "",
                CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<LiveLocationVehicleStatus>() {
            @Override
            public void onResponse(Call<LiveLocationVehicleStatus> call, Response<LiveLocationVehicleStatus> response) {
                hideProgressDialog();
                // A null response or body ends quietly once the progress dialog is hidden, and the
                // sharing state stays unchanged.
                if (response == null || response.body() == null) {
                    return;
                }
                LiveLocationVehicleStatus locationVehicleStatus = response.body();
                if (locationVehicleStatus.getStatus() == 1) {
                    // The state flips on confirmation, not on the value that was sent. With
                    // sharing on and 2 sent, a key of "1" turns sharing off and stops the service
                    // and ripple. With sharing off and 1 sent, it turns sharing on and starts the
                    // service with the route's details.
                    if (locationVehicleStatus.getData().getVehicle_status_key().equalsIgnoreCase("1")) {
                        if (isLocationServiceOn) {
                            isLocationServiceOn = false;
                            txtLocationServiceStatus.setText(getString(R.string.startLocationSharing));
                            Intent intent = new Intent(mActivity, DeviceLiveLocationService.class);
                            stopService(intent);
                            rippleGPSSharing.stopRippleAnimation();
                        } else {
                            isLocationServiceOn = true;
                            txtLocationServiceStatus.setText(getString(R.string.stoptLocationSharing));
                            rippleGPSSharing.startRippleAnimation();
                            Intent intent = new Intent(mActivity, DeviceLiveLocationService.class);
                            intent.putExtra("vehicleId", "" + vehicleId);
                            intent.putExtra("vehicleNumber", "" + vehicleDataInfo.getVehicle_no());
                            intent.putExtra("routeID", "" + vehicleDataInfo.getRoute_id());
                            intent.putExtra("driverName", "" + vehicleDataInfo.getDriver_name());
                            intent.putExtra("routeName", "" + vehicleDataInfo.getRoute_name());
                            startService(intent);
                        }
                    } else {
                        // Any other key shows the server's message and leaves the sharing state
                        // unchanged.
                        Toast.makeText(mContext, locationVehicleStatus.getData().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (Constant.checkJwtTokenStatus(locationVehicleStatus.getStatus())) {
                    // An expired-token status fetches a new token and then reruns this call with
                    // the same status, so one tap can lead to two requests.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() ->
                            callWebServiceSetLocationStatus(locationStatus), locationVehicleStatus.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            // On failure the error goes to the shared handler. The state is unchanged, so the user
            // can simply tap again.
            @Override
            public void onFailure(Call<LiveLocationVehicleStatus> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * Finishes explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fetches the absent and present totals for routeId on the given date and writes them into the
     * two counters. Without internet nothing is requested and the counters keep their current
     * text.
     */
    private void callWebServiceCountAbsentPresent(String dateToStr) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getAttendanceAbsentPresent(CommonUtils.GetData.getInstituteId(),
                "" + routeId, dateToStr, CommonUtils.GetData.getInstituteUserId()
        ).enqueue(new Callback<TransportationAttendanceAbsentPresentModel>() {
            @Override
            public void onResponse(Call<TransportationAttendanceAbsentPresentModel> call, Response<TransportationAttendanceAbsentPresentModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }
                TransportationAttendanceAbsentPresentModel data = response.body();
                // The status arrives as text here. "1" means success. Any other value is parsed as
                // an int only for the token check, and a status that is neither success nor a
                // token case changes nothing and shows no message.
                if (response.body().getStatus().equalsIgnoreCase("1")) {
                    txtStudentAbsent.setText("" + response.body().getData().getTotal_absent());
                    txtStudentPresent.setText("" + response.body().getData().getTotal_present());
                } else if (Constant.checkJwtTokenStatus(Integer.parseInt(data.getStatus()))) {
                    // Retries with the same date string after the token refresh, so the counters
                    // still describe the day that was first asked for.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceCountAbsentPresent(dateToStr), Integer.parseInt(data.getStatus()));
                }
            }

            @Override
            public void onFailure(Call<TransportationAttendanceAbsentPresentModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * Runs after onCreate and on every return to the screen, so the counts are requested again
     * each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The tooltips are shown only on the first visit
        if (SharedPreferenceUtil.getBoolean("transportationTooltips", true)) {
            Handler handler = new Handler();
            // Waits 300 ms before pointing the first prompt at its target view.
            handler.postDelayed(new Runnable() {
                public void run() {
                    showTooltipStartLocation(R.id.lytStartLocation);
                }
            }, 300);

        }
        // The flag is cleared on every resume, whether or not the tooltips were shown, so only the
        // first visit shows them automatically.
        SharedPreferenceUtil.putValue("transportationTooltips", false);
        SharedPreferenceUtil.save();
        Date date = new Date();
        String strDateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        String dateToStr = sdf.format(date);
        callWebServiceCountAbsentPresent(dateToStr);
    }

    /**
     * Builds and shows the start location prompt over the given view id, with rectangle focal and
     * background and a carrot-coloured focal area.
     */
    private void showTooltipStartLocation(int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;

        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.start_location_heading));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.start_location_tooltips));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptBackground(new RectanglePromptBackground());
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // A finished or dismissed prompt counts as closed; only then does
                    // cleanup run and the next tooltip show.
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        // toolTipView is cleared before chaining, so the second method creates its
                        // own prompt, and a later state change of this prompt cannot chain a
                        // second time.
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // Chain to the next tooltip once this one is closed
                            showTooltipViewAttendance(R.id.lytQRTakeAttendance);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }

                    }

                }
            });
            // An existing toolTipView is kept, for example when the info item is tapped while a
            // prompt is still up.
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }

    }

    /**
     * Scrolls the page to the bottom so the QR attendance row is on screen, then shows its prompt
     * after 600 ms. Its close handler only clears the shared state and starts nothing, so the
     * tooltip chain ends with this prompt.
     */
    private void showTooltipViewAttendance(int mView) {
        nestedScrollView.fullScroll(View.FOCUS_DOWN);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Handler handlerScrool = new Handler();
                handlerScrool.postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 600);
                Logger.i(TAG, "showTooltip: called ############## ");
                toolTipPromptBuilder = null;

                if (toolTipPromptBuilder == null) {
                    toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                    toolTipPromptBuilder.setTarget(mView);
                    toolTipPromptBuilder.setPrimaryText(getString(R.string.qr_attendance_heading));
                    toolTipPromptBuilder.setSecondaryText(getString(R.string.qr_attendance_tooltips));
                    toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
                    toolTipPromptBuilder.setPromptBackground(new RectanglePromptBackground());
                    toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.yellow));
                    toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                if (toolTipView != null) {
                                    toolTipView.dismiss();
                                    toolTipView.finish();
                                    toolTipView = null;
                                    Logger.i(TAG, "onPause: toolTip sets NULL");
                                }
                                if (toolTipPromptBuilder != null) {
                                    toolTipPromptBuilder = null;
                                    Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                                }

                            }

                        }
                    });
                    if (toolTipView == null)
                        toolTipView = toolTipPromptBuilder.create();
                    toolTipPromptBuilder.show();
                }

            }
        }, 600);
        }

        private void locationService () {

        }

    }
