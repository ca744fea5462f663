/*
 * Shows the waypoints of one transport route in a paged list, opens a sheet listing the passengers
 * of a tapped waypoint, and lets the user call a passenger from it. The route id comes from the
 * launching Intent. callWebServiceWaypointByRoute fetches the first page. An infinite-scroll
 * listener then advances currentPage and calls loadNextPage, and isLoading, isLastPage and
 * currentPage are shared between that listener and both network callbacks so that one page request
 * runs at a time. Back and the up arrow close an expanded sheet before they leave the screen.
 */
package com.dordazo.transportation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TransportationRouteWaypointModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.adapter.ShowRouteAdapter;
import com.dordazo.transportation.adapter.TransportationStudentBottomSheetAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowRoutes extends ParentAppCompatActivity {

    @BindView(R.id.rvShowRoute)
    RecyclerView rvShowRoute;

    @BindView(R.id.rvNotAvailable1)
    RelativeLayout rvNotAvailable1;

    @BindView(R.id.bottomSheetStudent)
    CardView bottomSheetStudent;

    @BindView(R.id.rvStudent)
    RecyclerView rvStudent;

    @BindView(R.id.ic_close_bottomsheet)
    ImageView icCloseBottomsheet;

    @BindView(R.id.txtDataNotAvailable)
    TextView txtDataNotAvailable;

    int passengerPosition;
    /**
     * Only read in displayInquiryCallNo, where a non-null value lets the number, empty view and
     * call icon be set.
     */
    ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> passengerList = new ArrayList<>();
    private ShowRouteAdapter showRouteAdapter;

    private String intentRouteId;

    private static final int PAGE_START = 1;

    /**
     * True while a page request is pending or after loading has stopped; loadMoreItems does
     * nothing while it is set, and a callback clears it only when another page may follow.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back with fewer than 20 waypoints, and reported to the scroll listener
     * through isLastPage().
     */
    private boolean isLastPage = false;

    /**
     * One-based page number sent with each request; it is raised before a next-page load and
     * stepped back when that load cannot be made or fails.
     */
    private int currentPage = 1;
    /**
     * Returned by getTotalPageCount; nothing in this class changes it.
     */
    private int TOTAL_PAGES = 30;

    /**
     * Controls the passenger sheet bottomSheetStudent; it starts hidden with zero peek height, so
     * nothing shows until a waypoint is tapped.
     */
    private BottomSheetBehavior mBehaviorStudent;

    /**
     * Backing list handed to ShowRouteAdapter; later pages are appended through the adapter's
     * addAll.
     */
    private ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean> showRouteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_routes);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout, because Initialization uses them at once.
        ButterKnife.bind(this);

        initToolbar();
        Initialization();
    }

    private void Initialization() {
        // When the extra is absent intentRouteId stays null, and that null is passed as the route
        // id in the request.
        if (getIntent().getStringExtra("intentRouteId") != null) {
            intentRouteId = getIntent().getStringExtra("intentRouteId");
        }
        mBehaviorStudent = BottomSheetBehavior.from(bottomSheetStudent);
        mBehaviorStudent.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehaviorStudent.setPeekHeight(0);

        icCloseBottomsheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The behaviour accepts STATE_HIDDEN only while hideable, so this is set before
                // each hide.
                mBehaviorStudent.setHideable(true);
                mBehaviorStudent.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        showRouteAdapter = new ShowRouteAdapter(showRouteList, new ShowRouteAdapter.OnItemClickInterface() {
            @Override
            public void onItemClick(int position, ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> showWayPointList) {
                // The sheet is toggled first, so tapping a waypoint while the sheet is expanded
                // collapses it, though the contents are still replaced with that waypoint's
                // passengers.
                toggleStudentBottomSheet();
                if (showWayPointList.size() > 0) {
                    txtDataNotAvailable.setVisibility(View.GONE);
                    rvStudent.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShowRoutes.this);
                    rvStudent.setLayoutManager(linearLayoutManager);
                    // A fresh adapter is made on each tap, so the sheet shows only the tapped
                    // waypoint's passengers and never rows left from an earlier one.
                    TransportationStudentBottomSheetAdapter askTransportationAdapter = new TransportationStudentBottomSheetAdapter(showWayPointList, new TransportationStudentBottomSheetAdapter.ClickMethod() {
                        @Override
                        public void onClick(int mPosition, String mobile_number) {
                            // passengerPosition only records the tapped passenger.
                            passengerPosition = mPosition;
                            displayInquiryCallNo(mobile_number);
                        }
                    });
                    rvStudent.setAdapter(askTransportationAdapter);
                    askTransportationAdapter.notifyDataSetChanged();
                } else {
                    rvStudent.setVisibility(View.GONE);
                    txtDataNotAvailable.setVisibility(View.VISIBLE);
                }
            }
        });
        rvShowRoute.setAdapter(showRouteAdapter);
        rvShowRoute.setLayoutManager(linearLayoutManager);

        //init scrollListener
        rvShowRoute.addOnScrollListener(new InfiniteScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // currentPage and isLoading change before the delayed call, so scroll events
                // during the 1000 ms wait queue no further requests; e.g. after page 1, reaching
                // the end sets currentPage to 2 and page 2 is requested a second later.
                if (!isLoading) {
                    currentPage += 1;
                    isLoading = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextPage();
                        }
                    }, 1000);
                }
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The first page goes out at once with currentPage 1.
        callWebServiceWaypointByRoute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through onBackPressed, so the up arrow also closes an expanded passenger
            // sheet first.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.wayPoint));
    }

    private void callWebServiceWaypointByRoute() {
        // Without a connection no request is made and the views stay as they are.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        rvShowRoute.setVisibility(View.VISIBLE);
        showProgressDialog();
        // Arguments are institute id, route id, page size "20", page number as a string and user
        // id; the size checks below compare against the same 20.
        ApiController.getAPIInterface().getWayPointList(CommonUtils.GetData.getInstituteId(), intentRouteId, "20", "" + currentPage, CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationRouteWaypointModel>() {
            @Override
            public void onResponse(Call<TransportationRouteWaypointModel> call, Response<TransportationRouteWaypointModel> response) {
                hideProgressDialog();
                if (response == null)
                    return;

                if (response.body() != null) {
                    TransportationRouteWaypointModel model = response.body();
                    //Check response status
                    if (!response.body().getStatus().equalsIgnoreCase("0")) {
                        isLoading = true;
                        showRouteAdapter.addAll(model.getData().getWaypoints());
                        // A full page of 20 means more may follow, so isLoading is cleared and a
                        // loading footer row is appended; with e.g. 7 waypoints isLastPage is set,
                        // no footer is added and isLoading stays true, so loadMoreItems issues no
                        // more requests.
                        if (model.getData().getWaypoints().size() == 20) {
                            isLoading = false;
                            showRouteAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    } else if (Constant.checkJwtTokenStatus(Integer.parseInt(model.getStatus()))) {

                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {

                            // After the refresh the same first-page request is repeated with the
                            // unchanged currentPage.
                            callWebServiceWaypointByRoute();

                        }, Integer.parseInt(model.getStatus()));
                    } else {
                        // Any other outcome replaces the list with the not-available view.
                        rvNotAvailable1.setVisibility(View.VISIBLE);
                        rvShowRoute.setVisibility(View.GONE);
                    }
                } else {
                    rvNotAvailable1.setVisibility(View.VISIBLE);
                    rvShowRoute.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransportationRouteWaypointModel> call, Throwable t) {
                // On a network failure only the progress dialog is dismissed; the list and empty
                // view are left unchanged.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    private void loadNextPage() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            // Undoes the raise made in loadMoreItems and clears the flag, so a later scroll asks
            // for the same page again.
            currentPage -= 1;
            isLoading = false;
            return;
        }
        rvShowRoute.setVisibility(View.VISIBLE);
        showProgressDialog();
        ApiController.getAPIInterface().getWayPointList(CommonUtils.GetData.getInstituteId(), intentRouteId, "20", "" + currentPage, CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationRouteWaypointModel>() {
            @Override
            public void onResponse(Call<TransportationRouteWaypointModel> call, Response<TransportationRouteWaypointModel> response) {
                hideProgressDialog();
                if (response == null)
                    return;
                // Unlike the first-page call, this does not try to refresh the token.
                if (response.body() == null) {
                    // Handled like a failure: the page number is stepped back so the same page can
                    // be retried.
                    currentPage -= 1;
                    isLoading = false;
                    return;
                }
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    // The footer is removed before appending, so any new footer ends up after the
                    // new rows.
                    showRouteAdapter.removeLoadingFooter();
                    TransportationRouteWaypointModel model = response.body();
                    showRouteAdapter.addAll(model.getData().getWaypoints());
                    if (model.getData().getWaypoints().size() == 20) {
                        isLoading = false;
                        showRouteAdapter.addLoadingFooter();
                    } else {
                        isLastPage = true;
                    }
                } else {
                    // A "0" status on a later page removes the footer, sets isLoading so nothing
                    // more loads, and hides the whole list, rows already loaded included.
                    showRouteAdapter.removeLoadingFooter();
                    isLoading = true;
                    rvNotAvailable1.setVisibility(View.VISIBLE);
                    rvShowRoute.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransportationRouteWaypointModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
                // Clearing the flag lets the next scroll retry; currentPage is stepped back since
                // loadMoreItems advances it again, so the failed page number is requested again.
                currentPage -= 1;
                isLoading = false;
            }
        });
    }

    private void toggleStudentBottomSheet() {
        // An expanded sheet collapses; any other state expands it and hides the action bar.
        if (mBehaviorStudent.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorStudent.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBehaviorStudent.setState(BottomSheetBehavior.STATE_EXPANDED);
            getSupportActionBar().hide();
        }
        // MATCH_PARENT is -1, the value the behaviour reads as PEEK_HEIGHT_AUTO, so the collapsed
        // sheet uses an automatic peek height rather than zero.
        mBehaviorStudent.setPeekHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        // Replaced on every toggle; it keeps the action bar hidden while the sheet is expanded and
        // shows it again when the sheet collapses or hides.
        mBehaviorStudent.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().show();
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only an expanded sheet is intercepted; when it is collapsed or hidden, back leaves the
        // activity.
        if (mBehaviorStudent.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorStudent.setHideable(true);
            mBehaviorStudent.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dialog for  making call to student.
     */
    private void displayInquiryCallNo(String mobile_number) {
        // A new dialog is built for every passenger tap, inflated with no parent and shown at
        // once.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.waypoint_call_bottom_sheet,
                null);
        TextView tvStudentNo = sheetView.findViewById(R.id.tv_student_no);
        ImageView imgCall = sheetView.findViewById(R.id.img_call);
        TextView tvEmptyView = sheetView.findViewById(R.id.tv_empty_view);
        RelativeLayout rvNotAvailable = sheetView.findViewById(R.id.rvNotAvailable1);
        TextView tvParentNo2 = sheetView.findViewById(R.id.tv_parent_no2);

        if (passengerList != null) {
            // A null or empty number shows the empty view and hides both the number and the call
            // icon.
            if (mobile_number != null && !mobile_number.equalsIgnoreCase("")) {
                tvStudentNo.setText(mobile_number);
                tvStudentNo.setVisibility(View.VISIBLE);
                tvEmptyView.setVisibility(View.GONE);
                imgCall.setVisibility(View.VISIBLE);
            } else {
                tvStudentNo.setVisibility(View.GONE);
                tvEmptyView.setVisibility(View.VISIBLE);
                imgCall.setVisibility(View.GONE);
            }
        }
        // Tapping the number text starts the call.
        tvStudentNo.setOnClickListener(v -> {
            makeACall(mobile_number);
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }


    /**
     * Places a call straight away, with no dialer screen in between. From API 23 on, the call
     * starts only when CALL_PHONE is already granted; otherwise the permission is requested.
     */
    private void makeACall(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            } else {
                // 29 is the request code the permission result arrives with; no call is started on
                // this path.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 29);
            }
        } else {
            startActivity(callIntent);
        }
    }
}
