/*
 * Shows the signed-in user's own leave requests as a paged list with totals for total, approved,
 * pending and disapproved leave, and lets them add, edit or delete a request. onCreate first
 * checks the role id: for ids 1 and 2 it shows only a no-rights message, and otherwise it sets up
 * the views and starts the first list request. The list request is sent again on scroll (next
 * page), on pull-to-refresh (page 0) and when a notification broadcast arrives. pageNumber,
 * mOffsetForPagination and mLeaveHistoryList are shared by all of these paths. A confirmed delete
 * removes the row locally and then fetches the list again only to update the totals.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.brodCastReciverUtilsForNotification.MyReceiverResponseForNotification;
import com.dordazo.authenticationModule.smsVerifyUtils.OnSmsCatchListener;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.leaveManagmentModule.adapters.LeaveHistoryListAdapter;
import com.dordazo.leaveManagmentModule.callbacks.ActionApprovedListener;
import com.dordazo.model.LeaveHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentMyLeaveActivity extends ParentAppCompatActivity implements ActionApprovedListener {


    public static final String ONNOTIFICATIONCLICK = "firebaseNotificationResponce";
    /**
     * Static, so it reflects whichever instance last passed through onResume or onPause; other
     * classes can read it through isActivityVisible().
     */
    private static boolean activityVisible;
    private static final String TAG = "MyLeaveActivity";
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.fabLeaveAdd)
    FloatingActionButton fabLeaveAdd;
    @BindView(R.id.txtLeaveTotalValue)
    TextView txtLeaveTotalValue;
    @BindView(R.id.txtLeaveAppearedValue)
    TextView txtLeaveAppearedValue;
    @BindView(R.id.txtLeavePendingValue)
    TextView txtLeavePendingValue;
    @BindView(R.id.txtLeaveRejectedValue)
    TextView txtLeaveRejectedValue;
    @BindView(R.id.valueContainer)
    LinearLayout valueContainer;
    @BindView(R.id.rvFacultyLeaveBalanceList)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.rvLeaveHistoryList)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.leaveContainer)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;
    private Activity mActivity;
    private Context mContext;
    private boolean pendingIntroAnimation;
    /**
     * Backing list owned by this activity and passed to the adapter; it is only changed in place
     * (clear, addAll, remove), so the adapter keeps seeing the same instance.
     */
    private List<LeaveHistoryModel.DataBean.AllLeaveBean> mLeaveHistoryList;
    private LeaveHistoryListAdapter mLeaveHistoryListAdapter;
    private LeaveHistoryModel mLeaveHistoryModel;
    /**
     * Zero-based page index sent as "paginate"; 0 means the request replaces the list, and any
     * higher value appends to it.
     */
    private int pageNumber = 0;
    private int isCallWebServciceFromLoadMore = 0;
    private LinearLayoutManager layoutManager;
    EndlessParentScrollListener endlessParentScrollListener;
    /**
     * Grows by 10 per loaded page and is reset only by pull-to-refresh; a response that arrives
     * while it is 0 resets the scroll listener's counters.
     */
    private int mOffsetForPagination = 0 ;
    private MyReceiverResponseForNotification mMyReceiverResponseForNotification;
    /**
     * Holds the row chosen for deletion between the tap and the dialog's confirm button, because
     * the dialog callback reads it from here.
     */
    public LeaveHistoryModel.DataBean.AllLeaveBean mLleaveHistory;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leave);
        ButterKnife.bind(this);

        // Users with role id 1 or 2 never reach initialization, so the receiver, adapter and
        // scroll listener stay null for them; onStart and onStop guard the receiver for this
        // reason.
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("1") ||
                CommonUtils.GetData.getRoleId().equalsIgnoreCase("2")) {
            txtNoRights.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
        }else {
            txtNoRights.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.VISIBLE);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_leave_title));
            getSupportActionBar().setElevation(0);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            // initialization must run before callWebServiceMyLeave, because the response handler
            // uses the list, adapter, swipe layout and scroll listener that it creates.
            initialization(savedInstanceState);
            callWebServiceMyLeave();
        }

    }

    //Initial Field
    private void initialization(Bundle savedInstanceState) {

        mActivity = this;
        mContext = this;
        // The container stays hidden until the first successful page 0 response makes it visible,
        // so an empty layout does not flash before the data arrives.
        leaveContainer.setVisibility(View.INVISIBLE);
        rvLeaveHistoryList.setVisibility(View.VISIBLE);
        // The intro animation is queued only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }

        mLeaveHistoryList = new ArrayList<>();
        mLeaveHistoryListAdapter = new LeaveHistoryListAdapter(mContext, mLeaveHistoryList,this);
        // Nested scrolling is turned off because the NestedScrollView "include" scrolls the list;
        // for the same reason the endless listener is attached to that scroll view and not to the
        // RecyclerView.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(mContext);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(mLeaveHistoryListAdapter);

        // This second RecyclerView gets the same adapter and list as the history list, laid out
        // horizontally with reverseLayout set to true.
        rvFacultyLeaveBalanceList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));
        rvFacultyLeaveBalanceList.setAdapter(mLeaveHistoryListAdapter);

        endlessParentScrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // The page and total counts given by the listener are ignored; loadMore keeps its
                // own page counter.
                loadMore();
            }
        };
        include.setOnScrollChangeListener(endlessParentScrollListener);

        //Receiver for notification response
        mMyReceiverResponseForNotification = new MyReceiverResponseForNotification(mActivity, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                // Any caught broadcast reloads from the first page.
                pageNumber = 0;
                mOffsetForPagination = 0;
                callWebServiceMyLeave();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both counters makes the next response clear the list and also reset
                // the scroll listener, because mOffsetForPagination is back at 0.
                pageNumber = 0;
                mOffsetForPagination = 0;
                callWebServiceMyLeave();
            }
        });

    }


    @Override
    protected void onStart() {
        // The receiver only exists when the user has leave rights
        if (mMyReceiverResponseForNotification != null) {
            mMyReceiverResponseForNotification.onStart();
        }
        super.onStart();

    }

    @Override
    protected void onStop() {
        if (mMyReceiverResponseForNotification != null) {
            mMyReceiverResponseForNotification.onStop();
        }
        super.onStop();

    }

    @Override
    protected void onResume() {
        // The static flag is set before super.onResume and cleared before super.onPause, so code
        // that reads it in those calls sees the new state.
        StudentMyLeaveActivity.activityResumed();
        super.onResume();
    }

    @Override
    protected void onPause() {
        StudentMyLeaveActivity.activityPaused();
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After onBackPressed the item still goes to super; the method returns whatever
                // super returns.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after super.onBackPressed, using mActivity, which initialization
        // sets.
        CommonUtils.hideSoftKeyboard(mActivity);
    }

    @OnClick(R.id.fabLeaveAdd)
    public void onViewClicked() {

            // This screen is finished rather than left in the back stack, so the list is not shown
            // again from an older state behind the apply screen.
            startActivity(new Intent(StudentMyLeaveActivity.this, ApplyLeaveActivity.class));
            finish();

    }

    //Recycler View Leave Delete
    @Override
    public void onLeaveDeleteClicked(LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, int position) {
       // The item is stored in a field, not passed along, so the dialog uses it only when the user
       // confirms; position is captured by the dialog separately.
       mLleaveHistory = leaveHistory;
        showDeleteDialog(position);

    }

    //Recycler View Leave Edit
    @Override
    public void onLeaveEditClicked(LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, int position) {
        Intent intent = new Intent(StudentMyLeaveActivity.this, ApplyLeaveActivity.class);
        // Passing the bean as an extra requires LeaveHistoryModel.DataBean.AllLeaveBean to be
        // Serializable or Parcelable; ApplyLeaveActivity reads it under this exact key.
        intent.putExtra("EDIT_LEAVE_DATA_", leaveHistory);
        startActivity(intent);
        finish();

    }

    // Pagination
    private void loadMore() {
        // Example: after the first page, a scroll to the bottom sets pageNumber to 1 and the
        // offset to 10, and the request sends paginate "1"; the response is appended to the list.
        pageNumber++;
        isCallWebServciceFromLoadMore = 1;
        mOffsetForPagination += 10;
        callWebServiceMyLeave();

    }

    //Animation
    private void startIntroAnimation() {

        // Both views start offset and transparent, then animate back to their place and full
        // opacity over 500 ms; the app bar slides down from above while the content rises from
        // below.
        include.setTranslationY(500);
        include.setAlpha(0f);
        include.animate().translationY(0).setDuration(500).alpha(1f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        appBar.setTranslationY(-150);
        appBar.setAlpha(0f);
        appBar.animate().translationY(0).setDuration(500).alpha(1f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        int resId = R.anim.layout_animation_fall_down;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(mActivity, resId);
        // A layout animation set this way runs the next time the RecyclerView lays out its
        // children, not at once.
        rvLeaveHistoryList.setLayoutAnimation(animation);
    }

    //Check Is Progress Bar Show Or Not
    private void showProgressBar(boolean isShowing) {
        if (isShowing) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }

    //Delete Dialog
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder alertDialogBuilderDelete = new AlertDialog.Builder(mActivity);
        alertDialogBuilderDelete.setTitle(getString(R.string.delete));
        alertDialogBuilderDelete.setMessage(getString(R.string.deleteMessage));
        alertDialogBuilderDelete.setPositiveButton(getString(R.string.DELETE),
                (dialog, id) -> {
                    // position is the adapter position from the click; callWebServiceDeleteLeave
                    // later removes that same index from mLeaveHistoryList.
                    callWebServiceDeleteLeave(mLleaveHistory,position);
                });
        alertDialogBuilderDelete.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialogDelete = alertDialogBuilderDelete.create();
        alertDialogDelete.show();
    }

    //Call Web Service My Leave List
    private void callWebServiceMyLeave() {
        // With no connection it stops a running pull-to-refresh indicator and shows a toast.
        if (!CommonUtil.isInternetAvailabel(StudentMyLeaveActivity.this)) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(StudentMyLeaveActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            if (pageNumber==0){
                // On page 0 the full-screen progress bar is skipped while the swipe indicator is
                // already spinning, so only one loading sign shows; later pages use the footer
                // spinner instead.
                if(!swipeRefresh.isRefreshing()) {
                    showProgressBar(true);
                }
                loadMoreProgressbar.setVisibility(View.GONE);
            }else {
                showProgressBar(false);
                loadMoreProgressbar.setVisibility(View.VISIBLE);

            }
            String url = "https://campus.example/api/v2/student_leave/my_list";
            Map<String, String> map = new HashMap<>();
            map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

            // Role "4" sends the stored "student_i_id"; every other role sends
            // "institute_user_id", and when that key is missing it falls back to the user id from
            // the login object.
            if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                map.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
            } else {
                MyCC_Login mCareerKhojjLogin = new MyCC_Login(this);
                map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", mCareerKhojjLogin.getUserId()));
            }

            // If no year was chosen, year_id is sent as "0".
            map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
            map.put("paginate", String.valueOf(pageNumber));
            CommonUtils.logDebug(TAG, url, map);

            DataRequest jsonRequest = new DataRequest(Request.Method.POST, url, map,
                    (JSONObject response) -> {
                        Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                        // A status of 0 counts as success; any other status goes either to the
                        // token refresh or to the error toast.
                        if (response.optInt("status") == 0) {
                            Gson gson = new Gson();
                            mLeaveHistoryModel = gson.fromJson(response.toString(), LeaveHistoryModel.class);
                            // The totals are updated on every successful response, even one with
                            // an empty page, so the four counters always match the latest reply.
                            txtLeaveTotalValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getTotal()));
                            txtLeaveAppearedValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getApproved()));
                            txtLeavePendingValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getPending()));
                            txtLeaveRejectedValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getDisapproved()));
                            // An empty page leaves mLeaveHistoryList and the adapter unchanged; on
                            // page 0 the list is cleared only when new rows arrived.
                            if (mLeaveHistoryModel.getData().getAll_leave().size() > 0) {
                                if (pageNumber == 0) {
                                    mLeaveHistoryList.clear();
                                }
                                mLeaveHistoryList.addAll(mLeaveHistoryModel.getData().getAll_leave());
                                mLeaveHistoryListAdapter.notifyDataSetChanged();
                            }
                            findViewById(R.id.txtNoLeave).setVisibility(mLeaveHistoryList.isEmpty() ? View.VISIBLE : View.GONE);
                            // Both branches make the container visible and hide both spinners;
                            // only page 0 may also start the intro animation, and it does so at
                            // most once.
                            if (pageNumber == 0) {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgressBar(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                if (pendingIntroAnimation) {
                                    pendingIntroAnimation = false;
                                    startIntroAnimation();
                                }
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgressBar(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }


                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            if (loadMoreProgressbar.getVisibility() == View.VISIBLE) {
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }
                            //Pagination after pulltoRefresh
                            if (mOffsetForPagination==0) {
                                endlessParentScrollListener.setCurrentPage(0);
                                endlessParentScrollListener.setPreviousTotalItemCount(0);
                                endlessParentScrollListener.setStartingPageIndex(0);
                                endlessParentScrollListener.setLoading(true);
                            }
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();

                            // After the token is refreshed the same method runs again with the
                            // current pageNumber, so the retried request asks for the same page.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceMyLeave(), response.optInt("status"));

                        } else {
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            showProgressBar(false);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    , error -> {
                // Network errors only stop the indicators and log; no message is shown to the
                // user.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                showProgressBar(false);
                loadMoreProgressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            });

            // Each request waits up to 300000 ms, is retried up to 2 more times and keeps the same
            // timeout (backoff multiplier 1.0).
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));//to set retry policy
            // The tag is passed to the application's request queue together with the request.
            MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceMyLeave");
        }
    }

    //Call Web Service Delete Leave
    private void callWebServiceDeleteLeave(LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, final int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            Toast.makeText(mActivity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            // Only the full-screen progress bar is used here, not the swipe or footer indicators.
            showProgressBar(true);
            String url = "https://campus.example/api/v2/student_leave/delete";
            Map<String, String> map = new HashMap<>();
            map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
            if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {

                map.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));

            } else {
                MyCC_Login mCareerKhojjLogin = new MyCC_Login(this);
                map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", mCareerKhojjLogin.getUserId()));


            }

            // The server gets only the leave id and user identifiers; position stays on the client
            // side.
            map.put("leave_id", String.valueOf(leaveHistory.getId()));
            CommonUtils.logDebug(TAG, url, map);

            DataRequest jsonRequest = new DataRequest(Request.Method.POST, url, map,
                    (JSONObject response) -> {
                        Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                        if (response.optInt("status") == 0) {

                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();

                            showProgressBar(false);
                            // The row is removed locally before the counts are fetched again.
                            // Example: deleting index 2 from 5 rows leaves 4, and items from index
                            // 2 onward are rebound so their positions stay correct.
                            mLeaveHistoryList.remove(position);
                            mLeaveHistoryListAdapter.notifyItemRemoved(position);
                            mLeaveHistoryListAdapter.notifyItemRangeChanged(position, mLeaveHistoryList.size());
                            // The list is not fetched again, only the totals; the rows now shown
                            // come from the local removal above.
                            callWebServiceMyLeaveWhenDelete();
                        } else  if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();

                            // The retry keeps the same item and position, so it deletes the same
                            // row once the token has been renewed.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceDeleteLeave(leaveHistory,position),response.optInt("status"));

                        } else {

                            showProgressBar(false);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    , error -> {
                showProgressBar(false);

                Logger.e(TAG, "Error" + error.getMessage());
            });

            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));//to set retry policy
            MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceMyLeaveDeleteLeave");
        }
    }

    /**
     * Sends the same list request as callWebServiceMyLeave, but on success it updates only the
     * four totals and the visibility state; it never touches mLeaveHistoryList, the swipe
     * indicator or the scroll listener.
     */
    private void callWebServiceMyLeaveWhenDelete() {
        if (!CommonUtil.isInternetAvailabel(StudentMyLeaveActivity.this)) {
            Toast.makeText(StudentMyLeaveActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            // Unlike callWebServiceMyLeave, this makes the container visible before the request
            // and ignores the swipe indicator.
            if (pageNumber==0){
                leaveContainer.setVisibility(View.VISIBLE);
                showProgressBar(true);
                loadMoreProgressbar.setVisibility(View.GONE);
            }else {
                leaveContainer.setVisibility(View.VISIBLE);
                showProgressBar(false);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            String url = "https://campus.example/api/v2/student_leave/my_list";
            Map<String, String> map = new HashMap<>();
            map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

            if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                map.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
            } else {

                MyCC_Login mCareerKhojjLogin = new MyCC_Login(this);
                map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", mCareerKhojjLogin.getUserId()));
            }
            map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
            // The current pageNumber is sent, but the rows in the response are not used; only the
            // totals are read.
            map.put("paginate", String.valueOf(pageNumber));
            CommonUtils.logDebug(TAG, url, map);

            DataRequest jsonRequest = new DataRequest(Request.Method.POST, url, map,
                    (JSONObject response) -> {
                        Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                        if (response.optInt("status") == 0) {
                            Gson gson = new Gson();
                            mLeaveHistoryModel = gson.fromJson(response.toString(), LeaveHistoryModel.class);
                            txtLeaveTotalValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getTotal()));
                            txtLeaveAppearedValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getApproved()));
                            txtLeavePendingValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getPending()));
                            txtLeaveRejectedValue.setText(String.valueOf(mLeaveHistoryModel.getData().getCounts().getDisapproved()));
                            findViewById(R.id.txtNoLeave).setVisibility(mLeaveHistoryList.isEmpty() ? View.VISIBLE : View.GONE);

                            if (pageNumber == 0) {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgressBar(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                                // If the first list load never succeeded, the intro animation can
                                // still start here on page 0.
                                if (pendingIntroAnimation) {
                                    pendingIntroAnimation = false;
                                    startIntroAnimation();
                                }
                            } else {
                                leaveContainer.setVisibility(View.VISIBLE);
                                showProgressBar(false);
                                loadMoreProgressbar.setVisibility(View.GONE);
                            }

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();

                            // After the token is renewed it retries only this totals refresh, not
                            // the delete, which has already succeeded.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceMyLeaveWhenDelete(), response.optInt("status"));

                        } else {
                            showProgressBar(false);
                            loadMoreProgressbar.setVisibility(View.GONE);
                            Toast.makeText(StudentMyLeaveActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    , error -> {
                showProgressBar(false);
                loadMoreProgressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            });

            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));//to set retry policy
            // It uses the same queue tag as callWebServiceMyLeave, so both kinds of list request
            // share one tag in the queue.
            MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceMyLeave");
        }
    }
}
