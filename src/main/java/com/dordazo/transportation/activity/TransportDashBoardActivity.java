/*
 * Runs the transport dashboard screen. It binds its views with ButterKnife and reads the current
 * rights to hide the bulk SMS card and the driver details card. It then attaches the map fragment
 * and asks the server for the vehicle, route, driver and waypoint totals. A status of "1" fills
 * the four counters, and the server's dashboard flag decides whether the collapsing header is
 * shown and expanded. A JWT-related status refreshes the token and repeats the request, and any
 * other status shows the server message. Taps on the four cards open the matching transport
 * screens.
 */
package com.dordazo.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TransportationDashBoardModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.utils.WorkaroundMapFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for all four cards, and as the map callback that receives the map
 * once it is ready.
 */
public class TransportDashBoardActivity extends ParentAppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    private static final String TAG = TransportDashBoardActivity.class.getName();
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    @BindView(R.id.cvRouteInfo)
    CardView cvRouteInfo;
    @BindView(R.id.cvSendBulkSMS)
    CardView cvSendBulkSMS;
    @BindView(R.id.cvTransportDetails)
    CardView cvTransportDetails;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.cvDriversDetails)
    CardView cvDriversDetails;
    @BindView(R.id.cardViewGoogleMap)
    CardView cardViewGoogleMap;
    @BindView(R.id.txtTotalVehicle)
    TextView txtTotalVehicle;
    @BindView(R.id.txtTotalRoute)
    TextView txtTotalRoute;
    @BindView(R.id.txtTotalDriver)
    TextView txtTotalDriver;
    @BindView(R.id.txtTotalPoint)
    TextView txtTotalPoint;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.colToolbar)
    LinearLayout colToolbar;

    private WorkaroundMapFragment mapFragment;
    private RightsResponseObj instituteResponseObj;
    private GoogleMap mGoogleMap;
    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_dash_board);
        ButterKnife.bind(this);
        // Starts with the app bar collapsed, so the header stays hidden until the dashboard
        // response decides whether to expand it.
        appBar.setExpanded(false);
        initialization();
    }

    private void initialization() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        DatabaseUtils databaseUtils = new DatabaseUtils();
        // A rights flag of 0 removes the matching card; any other value leaves it visible. A card
        // set to GONE keeps the listener registered below, but it can no longer be tapped.
        instituteResponseObj = databaseUtils.getCurrentRights();
        if (instituteResponseObj.getFlag_send_sms_gps() == 0) {
            cvSendBulkSMS.setVisibility(View.GONE);
        }
        if (instituteResponseObj.getFlag_driver_detail_gps() == 0) {
            cvDriversDetails.setVisibility(View.GONE);
        }
        // The cast is needed for setListener. getMapAsync returns at once, and onMapReady is
        // called later with the map.
        mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Keep the scroll view from taking over touch events while the map is being dragged
        mapFragment.setListener(() -> nestedScrollView.requestDisallowInterceptTouchEvent(true));
        // The request runs asynchronously, so registering the card listeners after it still
        // happens before any response arrives.
        callWebServiceFetchTransportationDashBoard();

        cvRouteInfo.setOnClickListener(this);
        cvSendBulkSMS.setOnClickListener(this);
        cvTransportDetails.setOnClickListener(this);
        cvDriversDetails.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home item goes back. The superclass still handles every item, and its result is
        // what gets returned.
        final int id = android.R.id.home;

        switch (item.getItemId()) {
            case id:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each card id opens its own screen; views with any other id are ignored.
        switch (v.getId()) {
            case R.id.cvRouteInfo:
                startActivity(new Intent(this, RouteInfoActivity.class));
                break;
            case R.id.cvSendBulkSMS:
                Intent intentSendBulkSMS = new Intent(this, TransportationMessageHistoryActivity.class);
                startActivity(intentSendBulkSMS);
                break;
            case R.id.cvTransportDetails:
                Intent intentVehicle = new Intent(this, RoutePlayBackListingActivity.class);
                startActivity(intentVehicle);
                break;
            case R.id.cvDriversDetails:
                Intent intentDriver = new Intent(this, CoordinatorAndDriverActivity.class);
                startActivity(intentDriver);
                break;

        }
    }

    private void callWebServiceFetchTransportationDashBoard() {
        // With no connection the method returns quietly: no progress dialog and no message, and
        // the counters keep their layout defaults.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<TransportationDashBoardModel> transportationDashBoardModelCall = ApiController.getAPIInterface().getTransportationDashBoard(
                CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId());
        transportationDashBoardModelCall.enqueue(new Callback<TransportationDashBoardModel>() {
            @Override
            public void onResponse(Call<TransportationDashBoardModel> call, Response<TransportationDashBoardModel> response) {
                hideProgressDialog();
                // The dialog is already hidden, so a missing body simply ends the call without
                // touching the screen.
                if (response == null || response.body() == null) return;
                TransportationDashBoardModel transportationDashBoardModel = response.body();
                // The status arrives as text; "1" means success.
                if (transportationDashBoardModel.getStatus().equalsIgnoreCase("1")) {
                    // Concatenating with an empty string turns each total into text, so setText
                    // never treats a number as a resource id.
                    txtTotalPoint.setText("" + transportationDashBoardModel.getData().getTotal_waypoints());
                    txtTotalVehicle.setText("" + transportationDashBoardModel.getData().getTotal_vehicles());
                    txtTotalRoute.setText("" + transportationDashBoardModel.getData().getTotal_routes());
                    txtTotalDriver.setText("" + transportationDashBoardModel.getData().getTotal_drivers());
                    // A flag of 0 hides the header content, keeps the bar collapsed and turns off
                    // nested scrolling so the bar cannot be dragged open. Any other value expands
                    // it.
                    if (transportationDashBoardModel.getData().getShow_dashboard_flag() == 0) {
                        colToolbar.setVisibility(View.GONE);
                        appBar.setExpanded(false);
                        nestedScrollView.setNestedScrollingEnabled(false);
                    } else {
                        appBar.setExpanded(true);
                        nestedScrollView.setNestedScrollingEnabled(true);
                        colToolbar.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The status is read as a number. When it marks a token problem, a new token
                    // is fetched and the lambda calls this method again, which shows the progress
                    // dialog again and resends the request with the same ids.
                    if (Constant.checkJwtTokenStatus(Integer.parseInt(transportationDashBoardModel.getStatus()))) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchTransportationDashBoard()
                                , Integer.parseInt(transportationDashBoardModel.getStatus()));
                    } else {
                        // For any other failure status the server's message is shown as a short
                        // toast.
                        Toast.makeText(mContext, transportationDashBoardModel.getMsg(), Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransportationDashBoardModel> call, Throwable t) {
                // Transport or parsing failures go to the shared failure handler, and then the
                // dialog is closed.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept in a field, and indoor floor plans are turned on for it.
        mGoogleMap = googleMap;
        googleMap.setIndoorEnabled(true);
    }

}
