/*
 * Loads pages of remarks from one of two endpoints and hands each reply to inherited helpers.
 * Those helpers place the page, show the empty state and stop the loading views, using inherited
 * fields for the offset, search text and filters. onCreate reads the remark type extra once, and
 * it decides the endpoint for every request. The inherited list loader is routed to the same
 * method, so every list request made through the base type takes this path.
 */
package com.dordazo.userRemarksModule;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.RemarkTimeLineModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkTimeLineList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Timeline of remarks, a page at a time. With the extra "REMEMARKTYPE" = 1 it shows the
 * institute's timeline (institute_remarks_timeline), otherwise the signed-in user's, or for a
 * parent the selected child's (user_remarks_timeline). The toolbar's search sends the text as
 * "search"; the filter sheet narrows by type, category, date range and privacy.
 */
public class RemarkTimeLineActivity extends RemarkFilterSheetActivity<RemarkTimeLineModel.RemarksBean> {

    /**
     * Value of the "REMEMARKTYPE" extra that selects the institute timeline.
     */
    private static final int REMARK_TYPE_INSTITUTE = 1;

    /**
     * Any value other than REMARK_TYPE_INSTITUTE, including the default 0, gives the user
     * timeline.
     */
    private int mRemarkType = 0;

    private AdapterRemarkTimeLineList mAdapterRemarkTimeLineList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_time_line);
        ButterKnife.bind(this);

        mRemarkType = getIntent().getIntExtra("REMEMARKTYPE", 0);

        initToolbar();
        initRemarkRecyclerView();
        initSearchView();
        initFilterSheet();

        // The type and category request and the first page request run side by side. The first
        // page is a fresh load, so it starts at offset 0.
        callWebserviceRemarkTypeCategory();
        callWebserviceRemarkTimeLine(true);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mRemarkType == REMARK_TYPE_INSTITUTE
                    ? R.string.institute_remark_timeline : R.string.remark_timeline);
        }
    }

    private void initRemarkRecyclerView() {
        mAdapterRemarkTimeLineList = new AdapterRemarkTimeLineList(mContext, mRemarkList);
        initRemarkRecyclerView(mAdapterRemarkTimeLineList);
    }

    @Override
    void callWebserviceRemarkList(boolean freshLoad) {
        callWebserviceRemarkTimeLine(freshLoad);
    }

    /**
     * Loads a page of remarks with the current search and filters; a fresh load starts again at
     * offset 0 and replaces the list, otherwise the next page is appended.
     */
    private void callWebserviceRemarkTimeLine(final boolean freshLoad) {
        // Without a connection the loading views are stopped and mIsLoading is left unchanged.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            stopLoadingViews();
            return;
        }
        mIsLoading = true;
        // The offset is fixed when the request is made and passed to showRemarkPage, so the reply
        // is placed at the offset it asked for.
        final int offset = freshLoad ? 0 : mOffset;
        // During a pull to refresh the swipe spinner is already showing, so the progress bar stays
        // hidden.
        if (!swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        Call<RemarkTimeLineModel> call;
        // The institute call sends no user id. The user call sends the AsParentCondition role and
        // user id.
        if (mRemarkType == REMARK_TYPE_INSTITUTE) {
            call = ApiController.getAPIInterface().getRemarkInstituteTimeLineList(
                    CommonUtils.GetData.getRoleId(),
                    CommonUtils.GetData.getInstituteId(),
                    CommonUtils.GetData.getYearId(),
                    mSearchText, mCategoryIds, mTypeIds, mFromDate, mToDate, mPrivacys,
                    PAGE_LIMIT, offset);
        } else {
            call = ApiController.getAPIInterface().getRemarkTimeLineList(
                    CommonUtils.GetData.getRoleIdAsParentCondition(),
                    CommonUtils.GetData.getInstituteId(),
                    CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                    CommonUtils.GetData.getYearId(),
                    mSearchText, mCategoryIds, mTypeIds, mFromDate, mToDate, mPrivacys,
                    PAGE_LIMIT, offset);
        }

        call.enqueue(new Callback<RemarkTimeLineModel>() {
            @Override
            public void onResponse(Call<RemarkTimeLineModel> call, Response<RemarkTimeLineModel> response) {
                // mIsLoading is cleared before anything else, so a null body or an error status
                // still lets paging ask again.
                mIsLoading = false;
                stopLoadingViews();
                RemarkTimeLineModel model = response.body();
                if (model == null) {
                    return;
                }
                // Status 0 means success for this request.
                if (model.getStatus() == 0) {
                    showRemarkPage(model.getRemarks(), offset, freshLoad);
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // After a new token the request is retried with the same freshLoad, and its
                    // offset is worked out again at that point.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceRemarkTimeLine(freshLoad), model.getStatus());
                } else {
                    // Any other status goes to showNoRemarks, which is given freshLoad.
                    showNoRemarks(freshLoad);
                }
            }

            @Override
            public void onFailure(Call<RemarkTimeLineModel> call, Throwable t) {
                mIsLoading = false;
                stopLoadingViews();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
