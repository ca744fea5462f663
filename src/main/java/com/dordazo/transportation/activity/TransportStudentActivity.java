/*
 * Shows the passengers of one transport route as a paged list and lets the user call a passenger's
 * mobile number from a bottom sheet. onCreate reads the route id from the intent, wires the
 * adapter and a scroll listener, then fetches page 1. Scrolling raises currentPage, and one second
 * later loadNextPage fetches that page; both requests ask the API for 20 rows. The scroll listener
 * and both response callbacks share currentPage, isLoading and isLastPage, and the failure paths
 * roll currentPage back so the same page is asked for again. Tapping a row stores its index in
 * position, which displayInquiryCallNo and makeACall read to place the call once CALL_PHONE is
 * held.
 */
package com.dordazo.transportation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TransportationStudentModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.adapter.TransportStudentAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportStudentActivity extends ParentAppCompatActivity {

    private static final String TAG = "TransportStudentActivity";
    private RecyclerView rvStudent;
    private TransportStudentAdapter showStudentAdapter;
    private ArrayList<TransportationStudentModel.DataBean> studentList = new ArrayList<>();
    /**
     * PAGE_START is a compile-time constant, so this initializer yields 1 even though the constant
     * is declared below it.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private String intentRouteId;
    private String intentWayPointId;
    /**
     * Upper bound for paging: once currentPage reaches 30 in loadNextPage, isLastPage turns true
     * and no loading footer is added.
     */
    private int TOTAL_PAGES = 30;
    private CardView bottomSheet;
    private RelativeLayout lytNotAvailable;
    private BottomSheetBehavior mBehavior;
    /**
     * Request code passed to requestPermissions when CALL_PHONE is asked for.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;
    /**
     * Index of the last tapped row, set by the adapter's click callback and read by
     * displayInquiryCallNo and the call listener it attaches.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_student_details);
        initToolbar();
        rvStudent = findViewById(R.id.rvShowRoute);
        // Initialization must run after setContentView and after rvStudent is found, because it
        // looks up views and attaches the adapter to rvStudent.
        Initialization();
    }

    private void Initialization() {

        // A missing route extra leaves intentRouteId null, and that null is passed as it is to
        // both list requests.
        if (getIntent().getStringExtra("intentRouteId") != null) {
            intentRouteId = getIntent().getStringExtra("intentRouteId");
        }

        if (getIntent().getStringExtra("intentWayPointId") != null) {
            intentWayPointId = getIntent().getStringExtra("intentWayPointId");
        } else {
            intentWayPointId = null;
        }
        lytNotAvailable = findViewById(R.id.lytNotAvailable);
        bottomSheet = findViewById(R.id.bottomSheetFilter);
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        // The filter sheet starts hidden with zero peek height, so no part of it shows until
        // showBottomSheetDialogFilter expands it.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehavior.setPeekHeight(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The click callback only records the row index; the dialog then reads the number from
        // studentList at that index.
        showStudentAdapter = new TransportStudentAdapter(studentList, new TransportStudentAdapter.ClickMethod() {
            @Override
            public void onClick(int mPosition) {
                position = mPosition;
                displayInquiryCallNo();
            }
        });
        rvStudent.setAdapter(showStudentAdapter);
        rvStudent.setLayoutManager(layoutManager);
        // The page number is bumped at once but the fetch runs one second later. isLoading is
        // set true here, so scrolling again within that second does not bump the page again.
        rvStudent.addOnScrollListener(new InfiniteScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                if (!isLoading) {
                    isLoading = true;
                    currentPage = currentPage + 1;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextPage();
                        }
                    }, 1000);
                }
            }

            // These overrides give the listener the same fields that the response callbacks
            // update, so it sees the paging state as it changes.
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
        // The first fetch uses currentPage 1.
        callWebServiceStudent();
    }

    /*
     ** Web Service Call for get all student list
     *
     */
    private void callWebServiceStudent() {
        // With no connection the method returns before any view changes and without showing the
        // progress dialog.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        rvStudent.setVisibility(View.VISIBLE);
        showProgressDialog();
        // Asks for page currentPage with a page size of 20; the page number is sent as a string,
        // so 1 becomes "1".
        ApiController.getAPIInterface().getTransportationStudentList(CommonUtils.GetData.getInstituteId(), intentRouteId, "20", "" + currentPage, CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationStudentModel>() {
            @Override
            public void onResponse(Call<TransportationStudentModel> call, Response<TransportationStudentModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    response.body().getTotal_passenger_count();
                    TransportationStudentModel model = response.body();
                    // Any status other than "0" counts as success: the rows are appended, and
                    // because currentPage is 1 here and 1 <= 30, a loading footer is added below
                    // them.
                    if (!response.body().getStatus().equalsIgnoreCase("0")) {

                        showStudentAdapter.addAll(model.getData());

                        if (currentPage <= TOTAL_PAGES)
                            showStudentAdapter.addLoadingFooter();
                        else
                            isLastPage = true;

                    } else if (Constant.checkJwtTokenStatus(Integer.parseInt(model.getStatus()))) {
                        // A "0" status that Constant.checkJwtTokenStatus accepts starts a token
                        // refresh, whose callback sends this same first-page request again.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                            callWebServiceStudent();
                        }, Integer.parseInt(model.getStatus()));
                    } else {
                        // Any other "0" status, and a null body below, swap the list for the
                        // not-available layout.
                        lytNotAvailable.setVisibility(View.VISIBLE);
                        rvStudent.setVisibility(View.GONE);
                    }
                } else {
                    lytNotAvailable.setVisibility(View.VISIBLE);
                    rvStudent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TransportationStudentModel> call, Throwable t) {
                // On a network failure the progress dialog is dismissed, and this method changes
                // no view visibility.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    /*
     ** Calling student number
     *
     */
    private void displayInquiryCallNo() {
        // A new dialog is built on each tap, so no sheet state carries over from one row to the
        // next.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);
        TextView tvStudentNo = sheetView.findViewById(R.id.tv_student_no);
        ImageView imgCall = sheetView.findViewById(R.id.img_call);
        TextView tvParentNo = sheetView.findViewById(R.id.tv_parent_no);
        TextView tvEmptyView = sheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = sheetView.findViewById(R.id.txtNotAvailable1);
        TextView tvParentNo2 = sheetView.findViewById(R.id.tv_parent_no2);


        // A null or empty mobile number hides both the number and the call icon, so there is
        // nothing to tap.
        if (studentList.get(position).getMobile_number() == null || studentList.get(position).getMobile_number().equalsIgnoreCase("")) {
            imgCall.setVisibility(View.GONE);
            tvStudentNo.setVisibility(View.GONE);
        } else {
            tvStudentNo.setText(studentList.get(position).getMobile_number());
            tvStudentNo.setVisibility(View.VISIBLE);
            imgCall.setVisibility(View.VISIBLE);
        }

        // The listener reads studentList at position again when it is tapped, rather than
        // capturing the number now.
        tvStudentNo.setOnClickListener(view -> makeACall(studentList.get(position).getMobile_number()));
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /*
     **  Making a Call
     *
     */
    private void makeACall(String phoneNumber) {
        // The number goes into a tel: URI unchanged; for example 12345 becomes tel:12345.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // From API 23 on, if CALL_PHONE is not granted the permission is requested instead of
        // calling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                getCallPermission();
                return;
            }
            startActivity(callIntent);
        } else {
            // Below API 23 CALL_PHONE is granted at install time, so the call starts without a
            // runtime check.
            startActivity(callIntent);
        }
    }

    /*
     **  Get Call permission
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getCallPermission() {
        Logger.e(TAG, "getCallPermission: ");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // Both branches request the permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);

            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);

            }
        } else {
            // Already granted: the number sheet is shown again for the row still stored in
            // position.
            Logger.e(TAG, "permission already granted");
            displayInquiryCallNo();

        }
    }

    private void initToolbar() {
        // getSupportActionBar() returns null when the theme has no action bar, so this screen
        // needs a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.passenger_list));
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Up goes through onBackPressed, so an expanded filter sheet is hidden first instead
            // of the screen closing.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared transportation menu is inflated with its search, info and calendar items
        // hidden; returning true still lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_transportation, menu);
        MenuItem menuSearch = menu.findItem(R.id.action_search_attendance);
        MenuItem menuInfo = menu.findItem(R.id.actionInfo);
        MenuItem menuCalendar = menu.findItem(R.id.action_calender);
        menuInfo.setVisible(false);
        menuSearch.setVisible(false);
        menuCalendar.setVisible(false);
        return true;

    }

    /*
     **  Calling filter
     *
     */
    private void showBottomSheetDialogFilter() {
        // Toggles the filter sheet: an expanded sheet collapses, and any other state expands it
        // and hides the action bar.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            getSupportActionBar().hide();
        }
        // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO and replaces the 0 set in Initialization,
        // so the behavior picks the collapsed height itself.
        mBehavior.setPeekHeight(-1);
        // Keeps the action bar in step with the sheet: hidden while expanded, shown again on
        // collapse or hide; each call replaces the callback set by an earlier one.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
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
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an expanded filter sheet first. setHideable(true) comes before STATE_HIDDEN
        // because the behavior only accepts that state on a hideable sheet.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setHideable(true);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses this to make paging
     */
    private void loadNextPage() {

        // No connection: undo the page bump made in loadMoreItems and clear isLoading, so a later
        // scroll asks for the same page.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            currentPage = currentPage - 1;
            isLoading = false;
            return;
        }

        rvStudent.setVisibility(View.VISIBLE);
        showProgressDialog();
        // Same request as callWebServiceStudent, but for the page number already raised by the
        // scroll listener.
        ApiController.getAPIInterface().getTransportationStudentList(CommonUtils.GetData.getInstituteId(), intentRouteId, "20", "" + currentPage, CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationStudentModel>() {
            @Override
            public void onResponse(Call<TransportationStudentModel> call, Response<TransportationStudentModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                // An empty body rolls the page back so the next scroll asks for it again.
                TransportationStudentModel model = response.body();
                if (model == null) {
                    currentPage = currentPage - 1;
                    isLoading = false;
                    return;
                }
                // On success the old footer is removed before the new rows are appended and
                // isLoading is cleared. With currentPage 2 the footer is added back; at
                // currentPage 30 isLastPage becomes true instead.
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    showStudentAdapter.removeLoadingFooter();
                    isLoading = false;
                    showStudentAdapter.addAll(model.getData());

                    if (currentPage != TOTAL_PAGES)
                        showStudentAdapter.addLoadingFooter();
                    else isLastPage = true;
                } else if (Constant.checkJwtTokenStatus(Integer.parseInt(model.getStatus()))) {
                    // After a token refresh the same page is fetched again; currentPage and
                    // isLoading keep their values in the meantime.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        loadNextPage();
                    }, Integer.parseInt(model.getStatus()));
                } else {
                    // Any other "0" status removes the footer but leaves isLoading true, so the
                    // listener asks for no further pages.
                    showStudentAdapter.removeLoadingFooter();
                    isLoading = true;
                }
            }

            @Override
            public void onFailure(Call<TransportationStudentModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
                // Rolling the page back and clearing the flag lets the next scroll retry the same
                // page.
                currentPage = currentPage - 1;
                isLoading = false;
            }
        });

    }

}
