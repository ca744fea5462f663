package com.dordazo.userRemarksModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.dordazo.model.UserRemarkFlagForWebviewModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkListFacultyAdmin;
import com.dordazo.webview.AllWebViewUrlClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remarks the signed-in faculty or admin gave, a page at a time (user_remark/list_remarks).
 * The toolbar's search sends the text as "search"; the filter sheet narrows by type, category,
 * date range and privacy. A row's menu edits or deletes the remark, and the button adds one. When
 * PublishUserRemarkService finishes while this screen is visible it broadcasts
 * "firebaseNotificationResponce" and the list is loaded again.
 */
public class RemarksListFacultyAdminActivity extends RemarkFilterSheetActivity<RemarkListFacultyAdminModel.RemarksBean> {

    /**
     * Broadcast sent when a remark was published in the background.
     */
    public static final String REMARK_PUBLISHED_NOTIFICATION = "firebaseNotificationResponce";

    @BindView(R.id.floatingCreateRemarks)
    FloatingActionButton floatingCreateRemarks;

    /**
     * Static, so it reflects whichever instance was resumed or paused last.
     */
    private static boolean activityVisible;

    private AdapterRemarkListFacultyAdmin mAdapterRemarkList;

    private final BroadcastReceiver mRemarkPublishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callWebserviceRemarkList(true);
        }
    };

    /**
     * True while the list is in the foreground; PublishUserRemarkService then asks it to reload.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks_list_faculty_admin);
        ButterKnife.bind(this);

        initToolbar();
        initRemarkRecyclerView();
        initSearchView();
        initFilterSheet();

        callWebserviceRemarkTypeCategory();
        callWebserviceRemarkList(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(REMARK_PUBLISHED_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mRemarkPublishedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mRemarkPublishedReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mRemarkPublishedReceiver);
        super.onStop();
    }

    @Override
    protected void onResume() {
        activityVisible = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityVisible = false;
        super.onPause();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.user_remarks);
        }
    }

    private void initRemarkRecyclerView() {
        mAdapterRemarkList = new AdapterRemarkListFacultyAdmin(mContext, mRemarkList);
        mAdapterRemarkList.setOnRemarkMenuClickListener((view, item, remarkId, itemPos, remarkEditwebviewopt) -> {
            if (item.getTitle().equals(getString(R.string.edit))) {
                editRemark(remarkId, remarkEditwebviewopt);
            } else if (item.getTitle().equals(getString(R.string.delete))) {
                confirmDeleteRemark(remarkId, itemPos);
            }
        });
        initRemarkRecyclerView(mAdapterRemarkList);

        // Adding is offered only with the create right.
        if (new DatabaseUtils().getCurrentRights().getFlag_user_remark_create() == 1) {
            floatingCreateRemarks.setVisibility(View.VISIBLE);
            floatingCreateRemarks.attachToRecyclerView(rvRemarkList);
            floatingCreateRemarks.setOnClickListener(v ->
                    startActivity(new Intent(mContext, AddUserRemarksFacultyAdminActivity.class)));
        } else {
            floatingCreateRemarks.setVisibility(View.GONE);
        }
    }

    /**
     * A remark filled in through the institute's web form is edited there; any other opens the
     * remark form in edit mode.
     */
    private void editRemark(int remarkId, int remarkEditwebviewopt) {
        if (remarkEditwebviewopt == 1) {
            callWebserviceEditFlagOfDynamicRemark(remarkId);
        } else {
            Intent intent = new Intent(mContext, AddUserRemarksFacultyAdminActivity.class);
            intent.putExtra("userRemarkID", remarkId);
            startActivity(intent);
        }
    }

    private void confirmDeleteRemark(final int remarkId, final int itemPos) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_msg)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    callWebserviceDeleteRemark(remarkId, itemPos);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    void callWebserviceRemarkList(final boolean freshLoad) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            stopLoadingViews();
            return;
        }
        mIsLoading = true;
        final int offset = freshLoad ? 0 : mOffset;
        if (!swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ApiController.getAPIInterface().getRemarkListFacultyAdminModelList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getYearId(),
                mSearchText, mCategoryIds, mTypeIds, mFromDate, mToDate, mPrivacys,
                PAGE_LIMIT, offset
        ).enqueue(new Callback<RemarkListFacultyAdminModel>() {
            @Override
            public void onResponse(Call<RemarkListFacultyAdminModel> call, Response<RemarkListFacultyAdminModel> response) {
                mIsLoading = false;
                stopLoadingViews();
                RemarkListFacultyAdminModel model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    showRemarkPage(model.getRemarks(), offset, freshLoad);
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceRemarkList(freshLoad), model.getStatus());
                } else {
                    showNoRemarks(freshLoad);
                }
            }

            @Override
            public void onFailure(Call<RemarkListFacultyAdminModel> call, Throwable t) {
                mIsLoading = false;
                stopLoadingViews();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebserviceDeleteRemark(final int remarkId, final int itemPos) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getDeleteRemarkResponse(
                CommonUtils.GetData.getInstituteUserId(),
                remarkId
        ).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    // The row is found again by id, since the list may have been reloaded since
                    // the menu was opened.
                    for (int i = 0; i < mRemarkList.size(); i++) {
                        if (mRemarkList.get(i).getId() == remarkId) {
                            mRemarkList.remove(i);
                            mAdapterRemarkList.notifyDataSetChanged();
                            break;
                        }
                    }
                    mOffset = mRemarkList.size();
                    showEmptyState();
                    CommonUtils.showToast(model.getMsg());
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceDeleteRemark(remarkId, itemPos), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Asks for the web form of a remark filled in through custom fields and opens it.
     */
    private void callWebserviceEditFlagOfDynamicRemark(final int remarkId) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getEditRemarkFlagForWebview(
                CommonUtils.GetData.getInstituteId(),
                remarkId
        ).enqueue(new Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, Response<UserRemarkFlagForWebviewModel> response) {
                hideProgressDialog();
                UserRemarkFlagForWebviewModel flagModel = response.body();
                if (flagModel == null) {
                    return;
                }
                if (flagModel.getStatus() == 1 && flagModel.getData() != null && flagModel.getData().isCustomfield()) {
                    new AllWebViewUrlClass().callWebIntent(mActivity, 14, flagModel.getData().getUrl());
                } else {
                    Intent intent = new Intent(mContext, AddUserRemarksFacultyAdminActivity.class);
                    intent.putExtra("userRemarkID", remarkId);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

}
