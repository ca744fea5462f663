/*
 * Shows a paged list of sent transport messages and reloads it after the user composes a new one.
 * Initialization binds the views, attaches the adapter and an infinite-scroll listener, then
 * fetches the first page. Scrolling calls loadNextPage after a one-second delay, with currentPage
 * already advanced. Both fetches share currentPage, isLoading and isLastPage with the scroll
 * listener, which reads the flags through its callbacks. Returning from the compose screen clears
 * the adapter's static list and resets that state, then fetches the first page again.
 */
package com.dordazo.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TransportationSendSmsModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.adapter.TransportMessageHistoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationMessageHistoryActivity extends ParentAppCompatActivity implements View.OnClickListener{

    /**
     * Request code for the compose screen. onActivityResult refreshes the list only when this code
     * comes back, whatever the result code is.
     */
    public int REQUEST_CODE = 1;
    private static final String TAG = TransportationMessageHistoryActivity.class.getName();
    private TransportMessageHistoryAdapter transportMessageHistoryAdapter;
    LinearLayoutManager linearLayoutManager;
    private InfiniteScrollListener infiniteScrollListener;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Holds the next page number to request. It can be initialised from PAGE_START above that
     * field's declaration because a static final int with a literal value is a compile-time
     * constant.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;
    /**
     * Page cap reported to the scroll listener. Passing it on the first load, or reaching it in
     * loadNextPage, sets isLastPage instead of adding a loading footer.
     */
    private int TOTAL_PAGES = 30;

    @BindView(R.id.rvMessageHistory)
    RecyclerView rvSMSList;
    @BindView(R.id.lytNotAvailable1)
    RelativeLayout lytNotAvailable1;
    /**
     * Not bound by ButterKnife, so onCreate looks it up with findViewById before Initialization
     * gives it a click listener.
     */
    private FloatingActionButton fabMessageCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_message_history);
        initToolbar();
        fabMessageCreate = findViewById(R.id.fabMessageCreate);
        Initialization();
    }

    private void Initialization() {
        // Must run before rvSMSList or lytNotAvailable1 is used, because both stay null until they
        // are bound here.
        ButterKnife.bind(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvSMSList.setLayoutManager(linearLayoutManager);
        transportMessageHistoryAdapter = new TransportMessageHistoryAdapter(this);
        rvSMSList.setAdapter(transportMessageHistoryAdapter);
        fabMessageCreate.setOnClickListener(this);
        rvSMSList.addOnScrollListener(new InfiniteScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Skips the call while isLoading is set. Otherwise the Handler posts to this
                // thread's looper, and after one second it advances currentPage so loadNextPage
                // asks for the following page.
                if (!isLoading) {
                    isLoading = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage += 1;
                            loadNextPage();
                        }
                    },1000);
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
        // currentPage is still PAGE_START here, so the first request asks for page 1.
        callWebServiceSMSListloadFirst();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fabMessageCreate:{
                Intent intent = new Intent(this, TransportSendMessageActivity.class);
                // Started for a result so that coming back here triggers the refresh in
                // onActivityResult.
                startActivityForResult(intent,REQUEST_CODE);
            }
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sms_list));
    }

    /*API call to load Sms List*/
    private void callWebServiceSMSListloadFirst() {
        // With no connection nothing is requested and no progress dialog is shown.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        // Sends the institute id, the literal "10", the current page as a string and the institute
        // user id. The result arrives in the Callback below.
        ApiController.getAPIInterface().getTransportationSendSMS(
                CommonUtils.GetData.getInstituteId(),
                "10",
                "" + currentPage,
                CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationSendSmsModel>() {
            @Override
            public void onResponse(Call<TransportationSendSmsModel> call, Response<TransportationSendSmsModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) return;
                // A null data list shows the not-available layout. Otherwise that layout is hidden
                // before the status is checked.
                if (response.body().getData() != null) {
                    lytNotAvailable1.setVisibility(View.GONE);

                    TransportationSendSmsModel transportationSendSmsModel = response.body();
                    // Status "0" leads to the JWT check. If that numeric status qualifies, a fresh
                    // token is fetched and this same first-page call is retried. Any other status
                    // appends the rows.
                    if (response.body().getStatus().equalsIgnoreCase("0")) {
                        if (Constant.checkJwtTokenStatus(Integer.parseInt(transportationSendSmsModel.getStatus())))
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSMSListloadFirst(), Integer.parseInt(transportationSendSmsModel.getStatus()));
                    } else {
                        hideProgressDialog();

                        transportMessageHistoryAdapter.addAll(transportationSendSmsModel.getData());
                        // Example: on the first load currentPage is 1, which is at most 30, so a
                        // loading footer is appended for the scroll listener.
                        if (currentPage <= TOTAL_PAGES) {
                            transportMessageHistoryAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    }
                } else {
                    lytNotAvailable1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TransportationSendSmsModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    /*API call to load pagination Sms List*/
    private void loadNextPage() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            isLoading = false;
            return;
        }
        showProgressDialog();

        // Same arguments as the first load, but the scroll callback has already incremented
        // currentPage, so this asks for the next page.
        ApiController.getAPIInterface().getTransportationSendSMS(
                CommonUtils.GetData.getInstituteId(),
                "10",
                "" + currentPage,
                CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationSendSmsModel>() {
            @Override
            public void onResponse(Call<TransportationSendSmsModel> call, Response<TransportationSendSmsModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    isLoading = false;
                    return;
                }
                TransportationSendSmsModel transportationSendSmsModel = response.body();
                // For any status other than "0", the footer is removed before the rows are added
                // so that a new footer can go last. isLoading is then cleared so the listener may
                // ask again.
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    transportMessageHistoryAdapter.removeLoadingFooter();
                    isLoading = false;
                    transportMessageHistoryAdapter.addAll(transportationSendSmsModel.getData());
                    // Example: when currentPage equals 30, no footer is added and isLastPage
                    // becomes true, which the scroll listener then reads.
                    if (currentPage != TOTAL_PAGES)
                        transportMessageHistoryAdapter.addLoadingFooter();
                    else {
                        isLastPage = true;
                    }
                } else {
                    // On status "0", either refresh the token and retry this same page, or remove
                    // the footer once and set isLoading so the listener stops requesting more.
                    if (Constant.checkJwtTokenStatus(Integer.parseInt(transportationSendSmsModel.getStatus())))
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> loadNextPage(), Integer.parseInt(transportationSendSmsModel.getStatus()));
                    else {
                        transportMessageHistoryAdapter.removeLoadingFooter();
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<TransportationSendSmsModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
                // Clearing isLoading on failure lets a later scroll try the load again.
                isLoading = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // The adapter's list is static, so it is cleared through the class and the view is
            // notified before refetching. Otherwise the old rows would stay ahead of the reloaded
            // first page.
            TransportMessageHistoryAdapter.sendSmsArrayList.clear();
            transportMessageHistoryAdapter.notifyDataSetChanged();
            isLoading = false;
            isLastPage = false;
            // Resetting paging state lets the reload start again from page 1, with the footer and
            // scroll logic re-enabled.
            currentPage = PAGE_START;
            callWebServiceSMSListloadFirst();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
