/*
 * Shows a student's bus route: origin, destination, vehicle, driver and the student's pickup
 * waypoint. onCreate binds views and listeners and picks the student id. Each onResume fetches the
 * route again when the network is available, so the screen refreshes whenever the user returns to
 * it. The response is parsed into mVehicleRouteInfo, which the click handlers reuse: it is passed
 * as JSON to the waypoint listing and live tracking screens, and its driver number feeds the call
 * dialog. A JWT status from the server triggers a token refresh that reruns the same request.
 */
package com.dordazo.transportation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VehicleRouteInfoActivity extends ParentAppCompatActivity implements View.OnClickListener {

  private static final String TAG = VehicleRouteInfoActivity.class.getSimpleName();
  private Activity mActivity;
  private Context mContext;
  private Toolbar mToolbar;
  private LinearLayout linearNoData, linearData;
  private TextView tvRouteInfo, txtorigin, txtgetorigin, txtBusNumber, txtdestination, txtDriverName, txtDriverNumber, txtgetDriverNumber, txtgetBusNumber, txtgetdestination, txtgetDriverName, txtRouteNameData, txtUserWayPointData, txtNotificationWaypoint;
  private Button btn_Contact, btnLiveTracking, btnNotification;
  private VehicleRouteInfo mVehicleRouteInfo;
  /**
   * strDriverContactNumber and strRouteId are set only in setDataFromDatabean, so they stay null
   * until a route with a route number has loaded.
   */
  private String strDriverContactNumber, strRouteId, studentId;
  private ArrayList<VehicleRouteInfo.DataBean.WaypointsListBean> waypointsListBeans = new ArrayList<>();
  /**
   * Set when the launching intent carries studentId. It makes the request send student_id even
   * when the logged-in user is not a parent.
   */
  private boolean isOpenedFromStudentProfile = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_parent_root_info);
    initialization();
    eventListener();


  }

  private void initialization() {
    mContext = this;
    mActivity = this;
    mToolbar = findViewById(R.id.toolbar);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.route_info));

    linearNoData = findViewById(R.id.linearNoDataFound);
    linearData = findViewById(R.id.linearData);

    tvRouteInfo = findViewById(R.id.tvRouteInfo);
    txtorigin = findViewById(R.id.txtorigin);
    txtdestination = findViewById(R.id.txtdestination);
    txtBusNumber = findViewById(R.id.txtBusNumber);
    txtDriverName = findViewById(R.id.txtDriverName);
    txtDriverNumber = findViewById(R.id.txtDriverNumber);
    txtRouteNameData = findViewById(R.id.txtRouteNameData);
    txtUserWayPointData = findViewById(R.id.txtUserWayPointData);
    txtNotificationWaypoint = findViewById(R.id.txtNotificationWaypoint);
    txtNotificationWaypoint.setOnClickListener(this);

    txtgetorigin = findViewById(R.id.txtgetorigin);
    txtgetBusNumber = findViewById(R.id.txtgetBusNumber);
    txtgetdestination = findViewById(R.id.txtgetdestination);
    txtgetDriverName = findViewById(R.id.txtgetDriverName);
    txtgetDriverNumber = findViewById(R.id.txtgetDriverNumber);

    btn_Contact = findViewById(R.id.btn_Contact);
    btnLiveTracking = findViewById(R.id.btnLiveTracking);
    btnNotification = findViewById(R.id.btnNotification);
    // An explicit studentId extra takes precedence. Otherwise the value stored under student_i_id
    // in shared preferences is used.
    if (getIntent().hasExtra("studentId")) {
      studentId = getIntent().getStringExtra("studentId");
      isOpenedFromStudentProfile = true;
    } else {
      studentId = SharedPreferenceUtil.getString("student_i_id", "");
    }
  }

  private void eventListener() {

    btn_Contact.setOnClickListener(this);
    btnLiveTracking.setOnClickListener(this);
    btnNotification.setOnClickListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching in onResume instead of onCreate reloads the route after returning from the waypoint
    // or tracking screens.
    if (CommonUtil.isInternetAvailabel(mActivity)) {
      callWebServiceRouteReplyDetails();
    } else {
      Toast.makeText(mContext, getString(R.string.internetErrorMessage), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.btn_Contact:
        showCallDialog();
        break;
      case R.id.btnNotification:
        // The whole parsed response is sent as JSON. WayPointListingActivity parses it back into
        // VehicleRouteInfo and reads the route id and waypoints from its data part.
        String data = new Gson().toJson(mVehicleRouteInfo);
        Intent intent = new Intent(mActivity, WayPointListingActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        break;
      case R.id.btnLiveTracking:
        // Reads mVehicleRouteInfo and strRouteId, which hold values only after a successful fetch.
        // The vehicle id is made a string by concatenating it with an empty string.
        Intent intentLiveTracking = new Intent(mActivity, LiveTrackingActivity.class);
        intentLiveTracking.putExtra("data", getWayPointsString());
        intentLiveTracking.putExtra("routeId", strRouteId);
        intentLiveTracking.putExtra("vehicleId", mVehicleRouteInfo.getData().getVehicle_id() + "");
        intentLiveTracking.putExtra("vehicleNumber", mVehicleRouteInfo.getData().getVehicle_number());
        intentLiveTracking.putExtra("driverNumber", mVehicleRouteInfo.getData().getDriver_mobile());
        startActivity(intentLiveTracking);
        break;
    }
  }

  private void callWebServiceRouteReplyDetails() {
    // Both the response and error callbacks dismiss this dialog first, so every outcome closes it,
    // including the token refresh branch.
    ProgressDialog progressDialog = CommonUtils.getProgressDialog(mActivity, "Fetching playback details...");
    progressDialog.show();
    Map<String, String> params = new HashMap<>();
    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
    params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
    // Only parents, or a screen opened for a specific student, send student_id. Other users are
    // identified by the two institute ids alone.
    if (CommonUtils.GetData.isParentLoggedIn() || isOpenedFromStudentProfile) {
      params.put("student_id", studentId);
    }

    CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/parent_track", params);
    DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://api.campus.example/api/v2/parent_track", params,
            response -> {
              Logger.i(TAG, "onResponse: >> " + response.toString());
              progressDialog.dismiss();
              // Status 1 means success. A status that checkJwtTokenStatus accepts retries after a
              // token refresh, and any other status shows the no-data panel.
              if (response.optInt("status") == 1) {
                mVehicleRouteInfo = new Gson().fromJson(response.toString(), VehicleRouteInfo.class);
                if (mVehicleRouteInfo.getData() != null) {
                  setDataFromDatabean(mVehicleRouteInfo.getData());
                } else {
                  linearNoData.setVisibility(View.VISIBLE);
                  linearData.setVisibility(View.GONE);
                }
              } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                // The method reference reruns the whole fetch once a fresh token arrives,
                // including showing a new progress dialog.
                mJwtAuthorizationManager.callWebServiceToFetchLatestToken(VehicleRouteInfoActivity.this::callWebServiceRouteReplyDetails, response.optInt("status"));
              } else {
                linearNoData.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
              }
            },
            error -> {
              Logger.i(TAG, "onErrorResponse: " + error);
              progressDialog.dismiss();
              Toast.makeText(mContext, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
            });

    // Adding request to request queue
    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
            2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // The retry policy set above allows 300000 ms per attempt (five minutes) and up to 2 retries
    // with Volley's default backoff multiplier. The request is queued under a tag equal to this
    // method's name.
    MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceRouteReplyDetails");
  }

  private void setDataFromDatabean(VehicleRouteInfo.DataBean mDatabean) {
    /*
     * check Route info is available or not
     * */
    if (mDatabean.getRoute_no() == null) {
      // Data without a route number counts as no route. The no-data panel is shown and the method
      // returns before any text field or stored value is touched.
      linearNoData.setVisibility(View.VISIBLE);
      linearData.setVisibility(View.GONE);
      return;
    } else {
      linearNoData.setVisibility(View.GONE);
      linearData.setVisibility(View.VISIBLE);
    }

    txtgetBusNumber.setText(mDatabean.getVehicle_number());
    txtgetdestination.setText(mDatabean.getDestination_name());
    txtgetorigin.setText(mDatabean.getOrigin_name());
    txtgetDriverName.setText(mDatabean.getDriver_name());
    txtgetDriverNumber.setText(mDatabean.getDriver_mobile());
    txtRouteNameData.setText(mDatabean.getRoute_name());

    strDriverContactNumber = mDatabean.getDriver_mobile();
    strRouteId = mDatabean.getRoute_id() + "";

    // Every successful load shows the contact and live tracking buttons and hides the notification
    // button, whatever the layout defaults are.
    btn_Contact.setVisibility(View.VISIBLE);
    btnLiveTracking.setVisibility(View.VISIBLE);
    btnNotification.setVisibility(View.GONE);

    /*
     * show the waypoint marked as the user's pickup point
     * */
    for (int i = 0; i < mDatabean.getWaypoints_list().size(); i++) {
      // Only the first waypoint whose is_pickup_point equals 1 (case ignored) is shown. If none
      // matches, txtUserWayPointData keeps whatever text it had before.
      if (mDatabean.getWaypoints_list().get(i).getIs_pickup_point().equalsIgnoreCase("1")) {
        txtUserWayPointData.setText(mDatabean.getWaypoints_list().get(i).getWaypoint_name());
        break;
      }
    }
  }

  private String getWayPointsString() {
    // Sends only the data part, while the notification button passes the full response.
    return new Gson().toJson(mVehicleRouteInfo.getData());
  }

  private void showCallDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    builder.setTitle(getString(R.string.call));
    builder.setMessage(getString(R.string.callDescription));
    builder.setPositiveButton(getString(R.string.call), (dialog, which) -> {
      try {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + strDriverContactNumber));
        // On Android M and later the call starts only if CALL_PHONE is already granted. Otherwise
        // the permission is requested and the handler returns before startActivity; once it is
        // granted, onRequestPermissionsResult places the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 29);
            return;
          }
        }
        startActivity(callIntent);
      } catch (Exception e) {
        // A failure to start the call is only printed, and the code still goes on to dismiss the
        // dialog.
        e.printStackTrace();
      }
      dialog.dismiss();
    });
    builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 29) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strDriverContactNumber)));
      } else {
        Toast.makeText(mContext, "Permission denied!", Toast.LENGTH_SHORT).show();
      }
    }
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
