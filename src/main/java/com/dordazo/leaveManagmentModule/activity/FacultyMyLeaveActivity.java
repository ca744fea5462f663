/*
 * Shows a faculty member's leave screen: a four-column grid of leave balance counts above a paged
 * list of leave records, both filled from one POST list request. onCreate binds the views and
 * hides the add and view-more controls for role "1". It then wires the adapters, the endless
 * scroll listener, swipe refresh and a notification receiver, and fires the first fetch. The
 * fields pageNumber, mOffsetForPagination and pendingIntroAnimation steer each fetch: page 0
 * replaces the history rows and later pages append to them. Cancelling a row runs from the adapter
 * callback through a confirm dialog to a remove request, whose result dialog is styled by
 * deleteReponceType.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.brodCastReciverUtilsForNotification.MyReceiverResponseForNotification;
import com.dordazo.authenticationModule.smsVerifyUtils.OnSmsCatchListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.leaveManagmentModule.activityDialog.FacultyMyLeaveSmsAlertCustomDilog;
import com.dordazo.leaveManagmentModule.adapters.FacultyLeaveHistoryDetailAdapter;
import com.dordazo.leaveManagmentModule.adapters.FacultyLeaveHistoryListAdapter;
import com.dordazo.leaveManagmentModule.adapters.LeaveHistoryListAdapter;
import com.dordazo.leaveManagmentModule.callbacks.FacultyEditDeleteClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.OnFacultyMyLeaveSmsActionClick;
import com.dordazo.model.FacultyMyLeaveModel;
import com.dordazo.model.LeaveHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements FacultyEditDeleteClickedListener because the history detail adapter is given this
 * activity and reports edit and delete taps on its rows through it.
 */
public class FacultyMyLeaveActivity extends ParentAppCompatActivity implements FacultyEditDeleteClickedListener {
    private static final String TAG = "MyLeaveActivity";
    public static final String ONNOTIFICATIONCLICK = "firebaseNotificationResponce";
    /**
     * Static, so it is shared by every instance and reflects whichever instance last resumed or
     * paused; it is readable through isActivityVisible.
     */
    private static boolean activityVisible;
    /**
     * Holds the user whose leaves are listed, and is reassigned on every fetch: the
     * "institute_user_id" intent extra wins when present, otherwise the logged-in user's id is
     * used.
     */
    String instituteUserIdFromHRMS;
    @BindView(R.id.rvFacultyLeaveBalanceList)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.fabLeaveAdd)
    FloatingActionButton fabLeaveAdd;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.leaveContainer)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.rvLeaveHistoryList)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.txtViewMoreLeave)
    LinearLayout txtViewMoreLeave;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;
    @BindView(R.id.imgScrollLeft)
    ImageView imgScrollLeft;
    @BindView(R.id.imgScrollRight)
    ImageView imgScrollRight;
    /**
     * The last successfully parsed list response, overwritten on every status-0 reply.
     */
    private FacultyMyLeaveModel mFacultyMyLeaveModel;
    /**
     * Backs the balance grid adapter, which holds this same list instance, so updates must clear
     * and addAll rather than assign a new list.
     */
    private List<FacultyMyLeaveModel.DataBean.CountsBean> mFacultyLeaveBalancesList;
    /**
     * Backs the history adapter; the cancel success handler indexes it by the adapter position, so
     * rows and positions must stay in step.
     */
    private List<FacultyMyLeaveModel.DataBean.AllLeaveBean> mFacultyAllLeaveBeansList;
    private FacultyLeaveHistoryListAdapter mFacultyLeaveHistoryListAdapter;
    private FacultyLeaveHistoryDetailAdapter mFacultyLeaveHistoryDetailAdapter;

    private LeaveHistoryModel mLeaveHistoryModel;
    private List<LeaveHistoryModel.DataBean.AllLeaveBean> mLeaveHistoryList;
    private LeaveHistoryListAdapter mLeaveHistoryListAdapter;

    /**
     * True only on a fresh create (no saved state); the first successful page-0 response consumes
     * it, so the intro animation runs at most once per instance.
     */
    private boolean pendingIntroAnimation;
    /**
     * Sent as "paginate"; 0 means the first page, whose response replaces the history list, while
     * loadMore increments it and swipe refresh resets it to 0.
     */
    private int pageNumber = 0;
    private int rvPosition = 0;
    /**
     * Grows by 10 per loadMore and is only ever tested for zero, which tells the response handler
     * to reset the scroll listener's paging counters.
     */
    private int mOffsetForPagination = 0;
    private int isCallWebServciceFromLoadMore = 0;
    private Context mContext;
    private Activity mActivity;
    private LinearLayoutManager layoutManager;
    /**
     * 1 gives the result dialog success styling and 0 failure styling; the starting value 2
     * matches neither branch, so the dialog keeps its layout defaults.
     */
    private int deleteReponceType = 2;

    private EndlessParentScrollListener endlessParentScrollListener;
    private FacultyMyLeaveSmsAlertCustomDilog mCdd;
    /**
     * Sent as "send_sms" on cancel; it stays 0 unless the SMS dialog callback sets it, and the
     * last value set carries over to later cancels.
     */
    private int principalSendSms = 0;

    /**
     * Started in onStart and stopped in onStop; while running, its catch callback triggers a fresh
     * list fetch.
     */
    private MyReceiverResponseForNotification mMyReceiverResponseForNotification;
    private Vibrator mVibe;
    /**
     * The row picked for cancelling, stored on the delete tap because the confirm dialog's
     * callbacks only carry the position.
     */
    private FacultyMyLeaveModel.DataBean.AllLeaveBean mFacultyLeaveModel;

    /**
     * Reports the shared flag that onResume sets and onPause clears.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * ButterKnife.bind must run before any view field is touched, and initialization must run
     * before the first fetch because the response handler uses the adapters and the scroll
     * listener it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_my_leave);
        ButterKnife.bind(this);
        // Role "1" gets a read-only screen with no add button and no view-more link; getRoleId
        // must not return null here.
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("1")) {
            fabLeaveAdd.setVisibility(View.GONE);
            txtViewMoreLeave.setVisibility(View.GONE);
        } else {
            fabLeaveAdd.setVisibility(View.VISIBLE);
            txtViewMoreLeave.setVisibility(View.VISIBLE);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.my_leave_title));
        getSupportActionBar().setElevation(0f);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Used for the 30 ms haptic tick on the home, add and view-more taps.
        mVibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initialization(savedInstanceState);
        callWebServiceFacultyMyLeave();
    }

    /**
     * Creates the adapters and listeners that the fetch and cancel calls rely on; it sets no
     * paging state, so the field defaults apply.
     */
    private void initialization(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        // A non-null bundle means a recreation, so the intro animation is skipped.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        lytNoConnection.setVisibility(View.GONE);
        // Retry after an error keeps the current pageNumber, so it re-requests the page that
        // failed rather than starting over.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceFacultyMyLeave();
            }
        });
        // RecyclerView View code for Faculty Leave History.
        mFacultyAllLeaveBeansList = new ArrayList<>();
        // The adapter receives this activity as its edit and delete listener.
        mFacultyLeaveHistoryDetailAdapter = new FacultyLeaveHistoryDetailAdapter(mContext, mFacultyAllLeaveBeansList, this);
        // Nested scrolling is turned off so the list scrolls as part of the NestedScrollView
        // include; that is why paging is driven by a scroll listener on include rather than on the
        // RecyclerView.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(mContext);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(mFacultyLeaveHistoryDetailAdapter);

        // RecyclerView View code for Faculty Leave Balance.
        mFacultyLeaveBalancesList = new ArrayList<>();
        mFacultyLeaveHistoryListAdapter = new FacultyLeaveHistoryListAdapter(mActivity, mFacultyLeaveBalancesList);
        // Four balance tiles per row.
        rvFacultyLeaveBalanceList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvFacultyLeaveBalanceList.setAdapter(mFacultyLeaveHistoryListAdapter);


        // The page and count arguments are ignored; loadMore advances this activity's own counters
        // instead.
        endlessParentScrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore();
            }
        };

        include.setOnScrollChangeListener(endlessParentScrollListener);

        // When the receiver reports a notification, the whole list is refetched from the first
        // page.
        mMyReceiverResponseForNotification = new MyReceiverResponseForNotification(mActivity, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String data) {
                pageNumber = 0;
                mOffsetForPagination = 0;
                callWebServiceFacultyMyLeave();
            }
        });

        // Resetting both counters makes the response clear the history rows and reset the scroll
        // listener, and the full-screen spinner is skipped because swipe refresh shows its own.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 0;
                mOffsetForPagination = 0;
                callWebServiceFacultyMyLeave();
            }
        });

    }

    /**
     * The receiver is started before super.onStart and, in onStop, stopped before super.onStop.
     */
    @Override
    protected void onStart() {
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

    /**
     * Keeps the static visibility flag in step with the foreground state.
     */
    @Override
    protected void onResume() {
        activityResumed();
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityPaused();
        super.onPause();
    }

    /**
     * Home vibrates and goes back, and the call still falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mVibe.vibrate(30);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both actions vibrate first; the add action also finishes this screen so it is not left on
     * the back stack under the apply screen.
     */
    @OnClick({R.id.fabLeaveAdd, R.id.txtViewMoreLeave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabLeaveAdd:
                mVibe.vibrate(30);
                startActivity(new Intent(FacultyMyLeaveActivity.this, FacultyApplyLeaveActivity.class));
                finish();
                break;
            case R.id.txtViewMoreLeave:
                mVibe.vibrate(30);
                showViewMoreDialog();
                break;
        }
    }

    /**
     * Stores the row so the confirm dialog's positive button can pass it to the cancel request.
     */
    @Override
    public void onFacultyLeaveDeleteClicked(FacultyMyLeaveModel.DataBean.AllLeaveBean leaveHistory, int position) {
        mFacultyLeaveModel = leaveHistory;
        showCancleDialog(position);
    }

    /**
     * Passes the whole row as the "FACULTY_EDIT_LEAVE_DATA" extra, so AllLeaveBean must be
     * Serializable or Parcelable for putExtra to accept it, and this screen is then finished.
     */
    @Override
    public void onFacultyLeaveEditClicked(FacultyMyLeaveModel.DataBean.AllLeaveBean leaveHistory, int position) {
        Intent intent = new Intent(mActivity, FacultyApplyLeaveActivity.class);
        intent.putExtra("FACULTY_EDIT_LEAVE_DATA", leaveHistory);
        startActivity(intent);
        finish();
    }

    /**
     * This Method is used for Load More
     */
    private void loadMore() {

        // Each call moves one page forward: after two loads pageNumber is 2 and the offset is 20,
        // so the request sends paginate "2" and the response appends those rows.
        pageNumber = pageNumber + 1;
        isCallWebServciceFromLoadMore = 1;
        mOffsetForPagination = mOffsetForPagination + 10;
        callWebServiceFacultyMyLeave();
    }

    /**
     * Slides the scroll content up from 500 px below and the app bar down from 150 px above,
     * fading both in over 500 ms.
     */
    private void startIntroAnimation() {

        include.setTranslationY(500);

        include.setAlpha(0.f);

        include.animate().translationY(0).setDuration(500)
                .alpha(1.f).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        appBar.setTranslationY(-150);
        appBar.setAlpha(0.f);

        appBar.animate().translationY(0).setDuration(500).alpha(1.f)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * Opens FacultyLeavePopUp bound to this activity.
     */
    private void showViewMoreDialog() {
        new FacultyLeavePopUp(mActivity).show();
    }

    /**
     * Builds a title-less dialog whose colours, icon and title follow deleteReponceType and whose
     * body is the server message, so that field must be set before this call.
     */
    private void showCustomDialog(String messageFromServer) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        // Width and height are set to wrap content on a copy of the window attributes, which are
        // applied only after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        TextView contentTxt = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconBG = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView iconIMG = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton okBtn = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        if (deleteReponceType == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            okBtn.setBackgroundResource(R.drawable.btn_rounded_green);
            iconIMG.setImageResource(R.drawable.faculty_leave_delete);
            titleTxt.setText(getResources().getString(R.string.success));
        } else if (deleteReponceType == 0) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            okBtn.setBackgroundResource(R.drawable.btn_rounded_red);
            iconIMG.setImageResource(R.drawable.faculty_already_register);
            titleTxt.setText(getResources().getString(R.string.faculty_leave_warning_title));
        }

        contentTxt.setText(messageFromServer);

        // Looks up the same button as okBtn; tapping it only dismisses the dialog.
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Applied after show so the layout params take effect on the shown window.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * When the dialog reports an action, its send-SMS choice is stored in principalSendSms before
     * the stored row at this position is cancelled.
     */
    private void showFacultyMyLeaveSmsDialogOnCancle(final int position) {
        mCdd = new FacultyMyLeaveSmsAlertCustomDilog(FacultyMyLeaveActivity.this, position, new OnFacultyMyLeaveSmsActionClick() {
            @Override
            public void onFacultyMyLeaveSmsActionClickListner(int isSendSms) {
                principalSendSms = isSendSms;
                callWebServiceCancelLeave(mFacultyLeaveModel, position);
            }
        });

        mCdd.show();
    }

    /**
     * Confirming cancels the row stored in mFacultyLeaveModel with whatever principalSendSms
     * currently holds; choosing No only dismisses the dialog.
     */
    private void showCancleDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callWebServiceCancelLeave(mFacultyLeaveModel, position);
            }
        });
        builder.setNegativeButton(getString(R.string.No), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * This Webservice Method is used for fetch Faculty Leave list.
     */
    private void callWebServiceFacultyMyLeave() {
        // With no connection, the content is hidden and the no-connection panel is shown; tapping
        // that panel retries this call.
        if (!CommonUtil.isInternetAvailabel(this)) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        // Page 0 hides the content behind the full-screen spinner unless swipe refresh is already
        // spinning, while later pages keep the content visible and show the small bottom spinner.
        if (pageNumber == 0) {
            if (!swipeRefresh.isRefreshing()) {
                leaveContainer.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
            }
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();
        // The extra is re-read on each call, so every page of a session lists the same user.
        if (getIntent().hasExtra("institute_user_id")) {
            instituteUserIdFromHRMS = getIntent().getStringExtra("institute_user_id");
        } else {
            instituteUserIdFromHRMS = CommonUtils.GetData.getInstituteUserId();
        }

        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", instituteUserIdFromHRMS);
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("paginate", String.valueOf(pageNumber));
        String url = "https://api.school.example/api/v2/faculty_leave/faculty_leave_list";
        CommonUtils.logDebug(TAG, url, params);
        DataRequest request = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                // Status 0 means success; any other status is either a token status or a server
                // message shown as a toast.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();
                    mFacultyMyLeaveModel = gson.fromJson(response.toString(), FacultyMyLeaveModel.class);
                    // A page with no records changes nothing in the history list, including on
                    // page 0.
                    if (mFacultyMyLeaveModel.getData().getAll_leave().size() > 0) {

                        // Only the first page replaces existing rows; later pages append to them.
                        if (pageNumber == 0) {
                            mFacultyAllLeaveBeansList.clear();
                        }
                        mFacultyAllLeaveBeansList.addAll(mFacultyMyLeaveModel.getData().getAll_leave());
                        mFacultyLeaveHistoryDetailAdapter.notifyDataSetChanged();
                    }
                    findViewById(R.id.txtNoLeave).setVisibility(mFacultyAllLeaveBeansList.isEmpty() ? View.VISIBLE : View.GONE);
                    // A null counts list gives a toast, and an empty one keeps the previous
                    // balances; otherwise the grid is fully replaced on every page.
                    if (mFacultyMyLeaveModel.getData().getCounts() == null) {
                        Toast.makeText(mActivity, "Count list is null", Toast.LENGTH_SHORT).show();
                    } else if (mFacultyMyLeaveModel.getData().getCounts().size() > 0) {
                        mFacultyLeaveBalancesList.clear();
                        mFacultyLeaveBalancesList.addAll(mFacultyMyLeaveModel.getData().getCounts());
                        mFacultyLeaveHistoryListAdapter.notifyDataSetChanged();
                    }
                    if (pageNumber == 0) {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // The fall-down layout animation is set on the list only together with the
                        // one-time intro animation.
                        if (pendingIntroAnimation) {
                            pendingIntroAnimation = false;
                            startIntroAnimation();
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mActivity, R.anim.layout_animation_fall_down);
                            rvLeaveHistoryList.setLayoutAnimation(controller);
                        }
                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    }
                    // A zero offset marks a fresh start from onCreate or swipe refresh, so the
                    // scroll listener's page and item counters are reset to match.
                    if (mOffsetForPagination == 0) {
                        endlessParentScrollListener.setCurrentPage(0);
                        endlessParentScrollListener.setPreviousTotalItemCount(0);
                        endlessParentScrollListener.setStartingPageIndex(0);
                        endlessParentScrollListener.setLoading(true);
                    }
                } else {
                    // For a token status, a new token is fetched and this same request is retried
                    // with the unchanged paging fields.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager callWebServiceToFetchLatestTokenFromOnResume = new JWTAuthorizationManager();
                        callWebServiceToFetchLatestTokenFromOnResume.callWebServiceToFetchLatestToken(() -> callWebServiceFacultyMyLeave(), response.optInt("status"));
                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs for every parsed reply, success or not, so both refresh spinners stop.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                loadMoreProgressbar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the error panel with the network-error icon; tapping it retries the same
                // page.
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });
        // Volley's policy: 300000 ms initial timeout, 2 retries, and backoff multiplier 1.0, so
        // the timeout doubles per retry (300000, 600000, 1200000 ms) over at most three attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // Tags the request on the shared application queue.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyMyLeave");
    }


    /**
     * This Webservice Method is used for Cancel/Delete Leave.
     */
    private void callWebServiceCancelLeave(FacultyMyLeaveModel.DataBean.AllLeaveBean leaveHistory, final int position) {
        // Uses the same offline handling as the list fetch.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // The server identifies the leave by the row's random number, while the acting user is
        // always the logged-in user, not the extra used for listing.
        params.put("randomId", String.valueOf(leaveHistory.getRandom_no()));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("send_sms", String.valueOf(principalSendSms));
        String url = "https://api.school.example/api/v2/faculty_leave/remove_leave";
        CommonUtils.logDebug(TAG, url, params);
        DataRequest request = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {

                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    progressbar.setVisibility(View.GONE);

                    // Marks the row locally with is_approve 3 so it redraws at once, before the
                    // refetch arrives; the position must still index the list.
                    mFacultyAllLeaveBeansList.get(position).setIs_approve(3);
                    mFacultyLeaveHistoryDetailAdapter.notifyItemChanged(position);
                    // Redraws from this position to the end of the list.
                    mFacultyLeaveHistoryDetailAdapter.notifyItemRangeChanged(position, mFacultyAllLeaveBeansList.size());

                    // Refetches from the first page so counts and rows reflect the
                    // server state.
                    pageNumber = 0;
                    mOffsetForPagination = 0;
                    callWebServiceFacultyMyLeave();
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // Set before showCustomDialog because the dialog reads it for its styling.
                    deleteReponceType = 1;
                    showCustomDialog(response.optString("msg"));
                } else {
                    // For a token status, a new token is fetched and the same cancel is retried
                    // with the same row and position.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager callWebServiceToFetchLatestTokenForcancleLeave = new JWTAuthorizationManager();
                        callWebServiceToFetchLatestTokenForcancleLeave.callWebServiceToFetchLatestToken(() -> callWebServiceCancelLeave(leaveHistory, position), response.optInt("status"));
                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // Failure styling, then the server message is shown both in the dialog and
                        // as a toast.
                        deleteReponceType = 0;
                        showCustomDialog(response.optString("msg"));
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the spinner and error panel change; the row keeps its
                // state.
                progressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
                error.printStackTrace();
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // Same timeout and retry schedule as the list request.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");
    }
}
