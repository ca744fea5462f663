/*
 * Shows the staff list of one hostel. callActivity wraps the caller's bundle into the intent, and
 * onCreate reads the hostel id from it and fetches the list. Each successful response replaces the
 * adapter's list and shows or hides the empty view, and pull to refresh sends the same request
 * again.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelStaffSummaryBinding;
import com.dordazo.hostel.adapter.HostelStaffListingAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelStaffListDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the staff of the hostel passed under KEY_HOSTEL_ID, with an empty view when it has none.
 * Pull to refresh fetches the list again.
 */
public class HostelStaffSummaryActivity extends ParentAppCompatActivity {

    /**
     * The intent extra under which callActivity stores the whole bundle; onCreate reads it back
     * with getBundleExtra under the same name.
     */
    private static final String KEY_BUNDLE = "data_bundle";
    private ActivityHostelStaffSummaryBinding binding;
    private HostelStaffListingAdapter staffListingAdapter;
    /**
     * Shared with the adapter and refilled in place.
     */
    private final ArrayList<HostelStaffListDataFile.StaffData> staffDataArrayList = new ArrayList<>();
    /**
     * Stays empty when no bundle or id was passed, and the request is still sent with that empty
     * value.
     */
    private String hostelId = "";

    public static void callActivity(Activity activity, Bundle data, int reqCode) {
        Intent intent = new Intent(activity, HostelStaffSummaryActivity.class);
        intent.putExtra(KEY_BUNDLE, data);
        // -1 means no result is wanted; any other code starts the screen for a result under that
        // code.
        if (reqCode != -1) {
            activity.startActivityForResult(intent, reqCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_staff_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel_staff_summary));
        }
        Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            hostelId = bundle.getString(Constant.KeyConst.KEY_HOSTEL_ID.name(), "");
        }
        staffListingAdapter = new HostelStaffListingAdapter(mActivity, staffDataArrayList);
        binding.rvStaffListing.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvStaffListing.setAdapter(staffListingAdapter);
        // The swipe spinner stops at once because the progress dialog shows the request instead.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.swipeRefresh.setRefreshing(false);
            callWebServiceStaffList();
        });
        callWebServiceStaffList();
    }

    private void callWebServiceStaffList() {
        // With no connection nothing happens, and the last list stays on screen.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<HostelStaffListDataFile> call = ApiController.getAPIInterface().getHostelStaffList(hostelId);
        call.enqueue(new Callback<HostelStaffListDataFile>() {
            @Override
            public void onResponse(Call<HostelStaffListDataFile> call, Response<HostelStaffListDataFile> response) {
                hideProgressDialog();
                // A null body leaves both the list and the empty view as they were.
                if (response.body() == null) {
                    return;
                }
                HostelStaffListDataFile dataFile = response.body();
                // On success the list is cleared before rows are added, so a refresh does not
                // duplicate them; null data counts as empty and shows the empty view.
                if (dataFile.getStatus() == 1) {
                    staffDataArrayList.clear();
                    if (dataFile.getData() != null) {
                        staffDataArrayList.addAll(dataFile.getData());
                    }
                    staffListingAdapter.notifyDataSetChanged();
                    binding.rlEmptyView.setVisibility(staffDataArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (Constant.checkJwtTokenStatus(dataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebServiceStaffList(), dataFile.getStatus());
                } else {
                    // Other statuses keep the current list and empty view and show the server's
                    // message.
                    CommonUtils.showToast(dataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelStaffListDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
