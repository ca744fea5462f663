/*
 * Shows one hostel's floors as swipeable tabs, one wing at a time. At startup the screen reads the
 * hostel id from the launching Intent and fetches that hostel's wings. It auto-selects the first
 * wing and then fetches that wing's floors with their rooms, and each floor becomes one tab page.
 * A bottom sheet lets the user pick another wing, which updates the shared hostelWingId and reruns
 * the floor fetch. Both network calls show the progress dialog and treat status 1 as success. On a
 * token-expiry status they refresh the JWT and then repeat the same call.
 */
package com.dordazo.hostel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelUserBinding;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.fragment.DemoFragment;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelUserSummaryActivity extends ParentAppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    ActivityHostelUserBinding binding;
    private CustomClassDepartmentSelectionAdapter mHostelWingAdapter;
    /**
     * The wing fetch fills this list. Its size decides whether tapping the wing card opens the
     * picker or shows a toast asking the user to add a wing.
     */
    private ArrayList<HostelWingListDataFile.DataBean> hostelWingListData = new ArrayList<>();
    /**
     * Every ViewPagerAdapter holds this same list by reference and reads its pages from it
     * directly. A successful floor fetch clears and refills it in place.
     */
    private ArrayList<FloorListWithRoomDataFile.Data> floorList = new ArrayList<>();
    private String hostelId = "";
    /**
     * hostelWingId holds the selected wing's id as text. It drives both the highlight in the
     * picker and the wing_id request parameter, and it stays empty until the wing list arrives.
     */
    private String hostelWingId = "", hostelWingName = "";
    private static final String TAG = HostelUserSummaryActivity.class.getSimpleName();
    private static final String KEY_BUNDLE = "data_bundle";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_user);
        // The toolbar comes from the binding, so the binding has to exist before
        // setSupportActionBar.
        setSupportActionBar(binding.toolbar);
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cvSelectWings:
                // An empty list means the wing fetch returned no wings or has not finished, so the
                // picker would have nothing to list.
                if (hostelWingListData.size() > 0) {
                    displayWingListBottomSheetDialog();
                } else {
                    Toast.makeText(mContext, "Please Add Wing in Hostel", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // This reloads only the current wing's floors; the wing list is not fetched again.
        callFloorListWithRoom();
    }

    private void initView() {
        // The hostel id must be read before the wing fetch sends it. Without the extra, hostelId
        // stays "" and is sent as is.
        handelIntent();
        performClick();
        callWebServiceForFetchWingList();
    }

    private void performClick() {
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.cvSelectWings.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    private void handelIntent() {
        if (getIntent() != null && getIntent().hasExtra(KEY_BUNDLE)) {
            Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
            // The key is the enum constant's name string, so the caller must store the id under
            // that exact name.
            if (bundle != null && bundle.containsKey((Constant.KeyConst.KEY_HOSTEL_ID.name()))) {
                hostelId = bundle.getString(Constant.KeyConst.KEY_HOSTEL_ID.name());
            }
        }
    }

    public static void callActivity(Activity activity, Bundle data_bundle, int request_code) {
        // A request_code of -1 starts the screen without expecting a result; any other value goes
        // through startActivityForResult.
        if (request_code != -1) {
            Intent intent = new Intent(activity, HostelUserSummaryActivity.class);
            intent.putExtra(KEY_BUNDLE, data_bundle);
            activity.startActivityForResult(intent, request_code);
        } else {
            Intent intent = new Intent(activity, HostelUserSummaryActivity.class);
            intent.putExtra(KEY_BUNDLE, data_bundle);
            activity.startActivity(intent);
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        // A new adapter is built on each call, so the ViewPager drops the previous wing's pages.
        // setupWithViewPager then rebuilds the tabs, taking their titles from getPageTitle.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), floorList);
        viewPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(viewPagerAdapter);
        binding.tabs.setupWithViewPager(viewPager);
    }

    private void displayWingListBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        @SuppressLint("InflateParams") View bottomSheetView = inflater.inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_hostel_wing));

        // The binder runs for each row. The row whose id equals hostelWingId is drawn in
        // primaryBlue at full opacity with its indicator visible, and every other row is black at
        // 0.54 alpha with the indicator hidden. Ids are compared as strings, e.g. wing id 7
        // matches "7", the form stored in hostelWingId.
        mHostelWingAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, hostelWingListData, (holder, bootCampElement, position) -> {
            if (hostelWingId.equalsIgnoreCase(String.valueOf(bootCampElement.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha((float) 0.54);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(bootCampElement.getWing_name());
            // A tap makes that row the selection and redraws the list so the highlight moves. It
            // then loads that wing's floors and closes the sheet. Picking the already selected
            // wing still fetches its floors again.
            holder.txtElementName.setOnClickListener(view -> {
                hostelWingId = String.valueOf(bootCampElement.getId());
                hostelWingName = hostelWingListData.get(position).getWing_name();
                binding.tvWings.setText(hostelWingName);
                mHostelWingAdapter.notifyDataSetChanged();

                callFloorListWithRoom();
                bottomSheetDialog.dismiss();
            });
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvBottomSheetList.setLayoutManager(layoutManager);
        rvBottomSheetList.setAdapter(mHostelWingAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    private void callWebServiceForFetchWingList() {
        // With no connection the method returns without a dialog or a message, and the screen
        // stays without wings or tabs.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        Logger.i(TAG, "params of callWebServiceForFetchWingList: " + params);
        Call<HostelWingListDataFile> apiCall = ApiController.getAPIInterface().getHostelWingList(params);
        apiCall.enqueue(new Callback<HostelWingListDataFile>() {
            @Override
            public void onResponse(@NonNull Call<HostelWingListDataFile> call, @NonNull Response<HostelWingListDataFile> response) {
                // The dialog is hidden before any branch, so every response path clears it.
                hideProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP responses, and this path
                // returns silently.
                if (response.body() == null) {
                    return;
                }

                HostelWingListDataFile hostelWingListDataFile = response.body();
                if (hostelWingListDataFile.getStatus() == 1) {
                    if (hostelWingListDataFile.getData() != null && hostelWingListDataFile.getData().size() > 0) {
                        // The wing list is replaced rather than appended to. The first wing
                        // becomes the selection, so floors load without any user action.
                        hostelWingListData.clear();
                        hostelWingListData.addAll(hostelWingListDataFile.getData());
                        hostelWingId = "" + hostelWingListData.get(0).getId();
                        hostelWingName = hostelWingListData.get(0).getWing_name();
                        binding.tvWings.setText(hostelWingName);
                        callFloorListWithRoom();
                    } else {
                        // With no wings, the empty view is shown and the floor fetch is skipped,
                        // so no tabs appear.
                        binding.rlEmptyView.setVisibility(View.VISIBLE);
                        hostelWingListData.clear();
                    }
                } else {
                    // For a token-status code, the JWT is refreshed and the callback reruns this
                    // same method. Any other non-1 status just shows the server's message.
                    if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelWingListDataFile.getStatus())) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceForFetchWingList(),
                                hostelWingListDataFile.getStatus());
                    } else {
                        CommonUtils.showToast(hostelWingListDataFile.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                // On failure the progress dialog shown above is hidden here.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callFloorListWithRoom() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // A running pull-to-refresh spinner is stopped so it and the progress dialog are not shown
        // at once.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Before any wing is selected, hostelWingId is the empty string and is sent as such.
        params.put("wing_id", hostelWingId + "");
        Logger.i(TAG, "@@@Parameter : " + params);
        Call<FloorListWithRoomDataFile> apiCall = ApiController.getAPIInterface().callFloorListWithRoom(params);
        apiCall.enqueue(new Callback<FloorListWithRoomDataFile>() {
            @Override
            public void onResponse(@NonNull Call<FloorListWithRoomDataFile> call, @NonNull Response<FloorListWithRoomDataFile> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                FloorListWithRoomDataFile hostelWingListDataFile = response.body();
                Logger.i(TAG, "onResponse: " + hostelWingListDataFile);
                if (hostelWingListDataFile != null) {
                    if (hostelWingListDataFile.getStatus() == 1) {
                        floorList.clear();
                        // If getData() is null, the floor list is left empty.
                        if (hostelWingListDataFile.getData() != null) {
                            floorList.addAll(hostelWingListDataFile.getData());
                        }
                        // The pager is rebuilt even when the list is empty, which leaves zero
                        // tabs.
                        setupViewPager(binding.viewpager);
                    } else {
                        if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelWingListDataFile.getStatus())) {
                            // After the token refresh, the retry reuses hostelWingId, so it
                            // fetches the floors of whichever wing is selected at that moment.
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callFloorListWithRoom(),
                                    hostelWingListDataFile.getStatus());
                        } else {
                            CommonUtils.showToast(hostelWingListDataFile.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FloorListWithRoomDataFile> call, Throwable t) {
                // A failure only hides the dialog. It shows no error here and leaves the previous
                // tabs in place.
                hideProgressDialog();
            }
        });


    }

    /**
     * Each floor entry becomes one page and one tab. The class is static, so it holds no reference
     * to the activity.
     */
    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {


        private ArrayList<FloorListWithRoomDataFile.Data> mFragmentTitleList;

        public ViewPagerAdapter(FragmentManager manager, ArrayList<FloorListWithRoomDataFile.Data> floorList) {
            super(manager);
            this.mFragmentTitleList = floorList;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its whole floor entry as JSON under "dataBundle", serialized again
            // whenever a fragment is created for that position.
            bundle.putString("dataBundle", new Gson().toJson(mFragmentTitleList.get(position)));
            Fragment fragment = new DemoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows the shared floorList, e.g. three floors give three tabs.
            return mFragmentTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the floor's name at that position.
            return mFragmentTitleList.get(position).getFloor_name();
        }
    }
}
