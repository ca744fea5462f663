/*
 * Shows a faculty member's leave history and leave balances, and lets them cancel or edit a leave
 * or start a new application. onCreate binds the views, builds the two lists and their adapters in
 * initialization, and then requests the first page with callWebServiceFacultyMyLeave. pageNumber
 * and mOffsetForPagination are shared by loadMore, swipe refresh and the cancel flow. They decide
 * whether a response replaces the history list or is appended to it. A cancel goes through
 * showCancleDialog to callWebServiceCancelLeave, which reloads from page 0 when it succeeds.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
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
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.brodCastReciverUtilsForNotification.MyReceiverResponseForNotification;
import com.dordazo.authenticationModule.smsVerifyUtils.OnSmsCatchListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsEditDeleteClickedListener;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveHistoryDetailAdapterNew;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveHistoryListAdapter;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.dordazo.leaveManagmentModule.activity.FacultyLeavePopUp;
import com.dordazo.leaveManagmentModule.activityDialog.FacultyMyLeaveSmsAlertCustomDilog;
import com.dordazo.leaveManagmentModule.callbacks.OnFacultyMyLeaveSmsActionClick;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also receives delete and edit taps from the history adapter through
 * FacultyHrmsEditDeleteClickedListener; the adapter gets this activity as its listener in
 * initialization.
 */
public class FacultyHrmsMyLeaveActivity extends ParentAppCompatActivity implements FacultyHrmsEditDeleteClickedListener 
{
    private static final String TAG = "FacultyHrmsMyLeaveActivity";
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.txtViewMoreLeave)
    LinearLayout txtViewMoreLeave;
    @BindView(R.id.txtNoRights)
    TextView txtNoRights;
    @BindView(R.id.imgScrollLeft)
    ImageView imgScrollLeft;
    @BindView(R.id.rvFacultyLeaveBalanceList)
    RecyclerView rvFacultyLeaveBalanceList;
    @BindView(R.id.rvLeaveHistoryList)
    RecyclerView rvLeaveHistoryList;
    @BindView(R.id.imgScrollRight)
    ImageView imgScrollRight;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;

    public static final String ONNOTIFICATIONCLICK = "firebaseNotificationResponce";
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    /**
     * Chosen again on every list request, from the intent extra when there is one, else from the
     * stored institute user id.
     */
    String instituteUserIdFromHRMS;
    @BindView(R.id.chat_fab_text)
    TextView chat_fab_text;
    @BindView(R.id.fabLeaveAdd)
    FloatingActionButton fabLeaveAdd;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.leaveContainer)
    CoordinatorLayout leaveContainer;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private Context mContext;
    private Activity mActivity;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of the history adapter. It is cleared and refilled in place, never replaced,
     * because the adapter was built with this same instance.
     */
    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> mFacultyAllLeaveBeansList;
    /**
     * Backing list of the balance grid, replaced wholesale by each response whose counts list is
     * non-empty.
     */
    private List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> mFacultyLeaveBalancesList;
    private FacultyHrmsLeaveHistoryDetailAdapterNew mFacultyLeaveHistoryDetailAdapter;
    private FacultyHrmsLeaveHistoryListAdapter mFacultyLeaveHistoryListAdapter;
    private FacultyMyLeaveSmsAlertCustomDilog mCdd;
    private EndlessParentScrollListener endlessParentScrollListener;
    private MyReceiverResponseForNotification mMyReceiverResponseForNotification;
    /**
     * Last parsed list response; applyOnBehalfOffFlag is read from it.
     */
    private facultyHrmsMyLeaveListModel mFacultyMyLeaveModel;
    /**
     * The leave picked for deletion, set in onFacultyLeaveDeleteClicked before the cancel dialog
     * opens and read when the user confirms.
     */
    private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean mFacultyLeaveModel;
    /**
     * Page sent as "paginate". 0 means a fresh load that replaces the list; any higher value
     * appends.
     */
    private int pageNumber = 0;
    private int rvPosition = 0;
    /**
     * Grows by 10 per loadMore. Only its zero check after a response is used, to reset the endless
     * scroll listener.
     */
    private int mOffsetForPagination = 0;
    private int isCallWebServciceFromLoadMore = 0;
    /**
     * Picks the colours of the result dialog: 1 for a successful cancel, 0 for a rejected one. It
     * is set just before every showCustomDialog call, so the starting 2 is never shown.
     */
    private int deleteReponceType = 2;
    /**
     * Sent as "send_sms" with a cancel request. It stays 0 unless the SMS choice dialog has stored
     * a value.
     */
    private int principalSendSms = 0;
    /**
     * True only on a fresh start (no saved state), so the intro animation runs once, on the first
     * successful page-0 response.
     */
    private boolean pendingIntroAnimation;
    /**
     * Copied from each successful list response and passed as the "onbeahlfflag" extra to the new
     * apply screen.
     */
    int applyOnBehalfOffFlag;
    private Vibrator mVibe;
    /**
     * Static, so it is shared by every instance of this activity. It is true between onResume and
     * onPause.
     */
    private static boolean activityVisible; // Variable that will check the
    // current activity state

    public static boolean isActivityVisible() {
        return activityVisible;
    } // return true or false

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_hrms_my_leave);
        // Binding must come before any use of the @BindView fields, including those in
        // initialization.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Add back button to the
        // action bar
        getSupportActionBar().setTitle(getString(R.string.my_leave_title)); // faculty my leave list
        getSupportActionBar().setElevation(0);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        mVibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Must run before the first request, because the response handler writes into the lists,
        // adapters and scroll listener created here.
        initialization(savedInstanceState);
        callWebServiceFacultyMyLeave();
        // To handle mini fabs
        handleFab();
    }

    /**
     * On API 23 and up, hides the floating text button while the scroll view moves down and shows
     * it when it moves up or stays still; both inner branches set it visible.
     */
    private void handleFab() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            include.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        chat_fab_text.setVisibility(View.GONE);
                    } else {
                        if (scrollX == scrollY) {
                            chat_fab_text.setVisibility(View.VISIBLE);
                        } else {
                            chat_fab_text.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates the adapters, the layout managers and the listeners that trigger reloads: retry tap,
     * endless scroll, notification receiver and swipe refresh.
     */
    private void initialization(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;

        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        lytNoConnection.setVisibility(View.GONE);
        // Retry after a failed or offline load: shows the full-screen progress bar and requests
        // again with the current pageNumber.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceFacultyMyLeave();
            }
        });
        mFacultyAllLeaveBeansList = new ArrayList<>();
        mFacultyLeaveHistoryDetailAdapter = new FacultyHrmsLeaveHistoryDetailAdapterNew(mContext, mFacultyAllLeaveBeansList, this);
        // Nested scrolling is off so the outer scroll view does the scrolling. That is why the
        // endless listener is attached to the scroll view and not to the RecyclerView.
        rvLeaveHistoryList.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvLeaveHistoryList, false);
        layoutManager = new LinearLayoutManager(mContext);
        rvLeaveHistoryList.setLayoutManager(layoutManager);
        rvLeaveHistoryList.setAdapter(mFacultyLeaveHistoryDetailAdapter);
        // resId is an instance field set at construction, so it already holds the left-to-right
        // animation here even though it is declared at the end of the class.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        rvLeaveHistoryList.setLayoutAnimation(controller);
        mFacultyLeaveBalancesList = new ArrayList<>();
        mFacultyLeaveHistoryListAdapter = new FacultyHrmsLeaveHistoryListAdapter(mActivity, mFacultyLeaveBalancesList);
        // Leave balances are laid out four per row.
        rvFacultyLeaveBalanceList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvFacultyLeaveBalanceList.setAdapter(mFacultyLeaveHistoryListAdapter);
        // Built on the history list's layout manager. Each onLoadMore request goes through
        // loadMore, which advances the page.
        endlessParentScrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                {
                    loadMore();
                }
            }
        };
        include.setOnScrollChangeListener(endlessParentScrollListener);
        // A message caught by this receiver triggers a reload with whatever pageNumber currently
        // holds.
        mMyReceiverResponseForNotification = new MyReceiverResponseForNotification(mActivity, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                callWebServiceFacultyMyLeave();
            }
        });
        // Resets paging so the response replaces the list. Because the swipe spinner is already
        // showing, the full-screen progress bar is skipped.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                {
                    pageNumber = 0;
                    mOffsetForPagination = 0;
                    callWebServiceFacultyMyLeave();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Forwards start and stop to the receiver, so reloads from notifications happen only while
        // the activity is started.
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
        // Keeps the static visibility flag in step with the foreground state.
        activityResumed();
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityPaused();
        super.onPause();
    }

    /** The older apply form (FacultyHrmsApplyLeaveActivity) is offered from the menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menuOlderApplyLeave, Menu.NONE, getString(R.string.older_apply_leave_form));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item opens the older apply form and finishes this screen, so going back from
        // there does not return here.
        if (item.getItemId() == R.id.menuOlderApplyLeave) {
            startActivity(new Intent(this, FacultyHrmsApplyLeaveActivity.class));
            finish();
            return true;
        }
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // A short 30 ms vibration confirms the tap, as on the other buttons.
            mVibe.vibrate(30);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.chat_fab_text, R.id.fabLeaveAdd, R.id.txtViewMoreLeave})
    public void onViewClicked(View view) {
        // The text button and the add button do the same thing. Each opens the new apply form with
        // the on-behalf flag from the last response and then finishes this activity.
        switch (view.getId()) {
            case R.id.chat_fab_text:
                mVibe.vibrate(30);
                Intent i = new Intent(this,NewFacultyHrmsApplyLeaveActivity.class);
                i.putExtra("onbeahlfflag",applyOnBehalfOffFlag);
                startActivity(i);
                finish();
                break;
            case R.id.fabLeaveAdd:
                mVibe.vibrate(30);
                Intent intent = new Intent(this,NewFacultyHrmsApplyLeaveActivity.class);
                intent.putExtra("onbeahlfflag",applyOnBehalfOffFlag);
                startActivity(intent);
                finish();
                break;
            // Opens FacultyLeavePopUp without finishing this screen.
            case R.id.txtViewMoreLeave:
                mVibe.vibrate(30);
                showViewMoreDialog();
                break;
        }
    }

    @Override
    public void onFacultyLeaveDeleteClicked(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean model, final int position) {
        // The model is kept in a field because the dialog callback receives only the position.
        mFacultyLeaveModel = model;
        showCancleDialog(position);
    }

    @Override
    public void onFacultyLeaveEditClicked(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean model, int position) {
        // Passes the whole leave and its start and end dates to the apply screen for editing, then
        // finishes so a fresh list loads when this screen is opened again.
        Intent intent = new Intent(mActivity, NewFacultyHrmsApplyLeaveActivity.class);
        intent.putExtra("FACULTY_LEAVE_EDIT_FROM_HRMS",model);
        intent.putExtra("start_date",model.getStart_date());
        intent.putExtra("end_date",model.getEnd_date());
        startActivity(intent);
        finish();
    }

    /**
     * Each scroll-triggered load moves one page forward and 10 rows further. After two loads
     * pageNumber is 2 and mOffsetForPagination is 20. A swipe refresh or a cancel sets both back to 0.
     */
    private void loadMore() {
        pageNumber = pageNumber + 1;
        isCallWebServciceFromLoadMore = 1;
        mOffsetForPagination += 10;
        callWebServiceFacultyMyLeave();
    }

    /**
     * Slides the content up 500 px and the app bar down 150 px while each fades in from
     * transparent, both over 500 ms.
     */
    private void startIntroAnimation() {
        include.setTranslationY(500);
        include.setAlpha(0.f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        appBar.setTranslationY(-150);
        appBar.setAlpha(0.f);
        appBar.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void showViewMoreDialog() {
        FacultyLeavePopUp dialog = new FacultyLeavePopUp(mActivity);
        dialog.show();
    }

    /**
     * Builds the result dialog for a cancel. deleteReponceType chooses the green success style or
     * the red warning style, and the server message becomes the body.
     */
    private void showCustomDialog(String responce) {
        final Dialog dialog = new Dialog(FacultyHrmsMyLeaveActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only the width and height change to wrap
        // content.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconBG = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton btn_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        if (deleteReponceType == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btn_close.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.faculty_leave_delete);
            title.setText(getResources().getString(R.string.success));
        } else if (deleteReponceType == 0) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btn_close.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        }
        content.setText(responce);
        AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The copied attributes are applied after show(), once the dialog window is on screen.
        dialog.getWindow().setAttributes(wmlp);
    }

    private void showFacultyMyLeaveSmsDialogOnCancle(final int pos) {
        mCdd = new FacultyMyLeaveSmsAlertCustomDilog(FacultyHrmsMyLeaveActivity.this, pos, new OnFacultyMyLeaveSmsActionClick() {
            @Override
            public void onFacultyMyLeaveSmsActionClickListner(int sendSms) {
                principalSendSms = sendSms;
                callWebServiceCancelLeave(mFacultyLeaveModel, pos);
            }
        });
        mCdd.show();
    }

    /**
     * Asks for confirmation. Only "Yes" sends the cancel request, using the model stored in
     * mFacultyLeaveModel and the current principalSendSms value.
     */
    private void showCancleDialog(final int position) {
        // set dialog title and message,
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));

        // add Yes and No buttons with their actions
        builder.setPositiveButton(getString(R.string.YesCancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callWebServiceCancelLeave(mFacultyLeaveModel, position);
                    }
                });

        builder.setNegativeButton(getString(R.string.No),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Loads one page of leave history and balances and updates the UI for that page. pageNumber 0
     * replaces the list, while a higher page appends to it and shows only the small bottom
     * progress bar.
     */
    private void callWebServiceFacultyMyLeave() {
        // Offline: stops the swipe spinner, hides the content and shows the no-connection panel,
        // whose tap listener retries.
        if (!CommonUtil.isInternetAvailabel(this)) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else

        {
            // For page 0 the content is hidden behind the full progress bar unless a swipe refresh
            // already shows its own spinner. For later pages the loaded rows stay visible.
            if (pageNumber == 0) {
                if (!swipeRefresh.isRefreshing()) {
                    leaveContainer.setVisibility(View.INVISIBLE);
                    progressbar.setVisibility(View.VISIBLE);
                }
                loadMoreProgressbar.setVisibility(View.GONE);
            } else
            {
                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            Map<String, String> params = new HashMap<>();
            // An "institute_user_id" extra, when present, means another user's leaves are loaded
            // instead of the signed-in user's.
            if (getIntent().hasExtra("institute_user_id")){
                instituteUserIdFromHRMS =  getIntent().getStringExtra("institute_user_id");
            } else {
                instituteUserIdFromHRMS  = CommonUtils.GetData.getInstituteUserId();
            }
            params.put("institute_id",CommonUtils.GetData.getInstituteId());
            params.put("institute_user_id",instituteUserIdFromHRMS);
            params.put("year_id",CommonUtils.GetData.getYearId());
            // With pageNumber 2, for example, "paginate" is sent as "2".
            params.put("paginate", String.valueOf(pageNumber));
            CommonUtils.logDebug(TAG, "https://portal.school-app.example/api/v2/faculty_leave/faculty_leave_list", params);
            DataRequest req = new DataRequest(Request.Method.POST, "https://portal.school-app.example/api/v2/faculty_leave/faculty_leave_list", params, new Response
                    .Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                    // A status of 0 is handled as success. Any other status shows the server's
                    // "msg" as a toast and leaves the lists unchanged.
                    if (response.optInt("status") == 0) {
                        Gson gson = new Gson();
                        mFacultyMyLeaveModel = gson.fromJson(response.toString(), facultyHrmsMyLeaveListModel.class);
                        // Page 0 always clears the list, so a refresh that returns no leaves
                        // empties it. An empty later page leaves the list as it was.
                        if (pageNumber == 0) {
                            mFacultyAllLeaveBeansList.clear();
                            mFacultyLeaveHistoryDetailAdapter.notifyDataSetChanged();
                        }
                        if (mFacultyMyLeaveModel.getData().getAll_leave().size() > 0) {
                            // Later pages are appended after the rows already loaded.
                            mFacultyAllLeaveBeansList.addAll(mFacultyMyLeaveModel.getData().getAll_leave());
                            mFacultyLeaveHistoryDetailAdapter.notifyDataSetChanged();
                        }
                        // The empty-state text shows only when nothing is loaded after this page,
                        // for example when page 0 returns no leaves.
                        findViewById(R.id.txtNoLeave).setVisibility(mFacultyAllLeaveBeansList.isEmpty() ? View.VISIBLE : View.GONE);
                        // A null counts list shows a toast. An empty one leaves the old balances
                        // on screen.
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
                            // Runs the intro animation on the first successful page-0 load only.
                            // It then switches the history list's layout animation from
                            // left-to-right to fall-down.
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

                        // After a fresh load (offset 0) the endless listener's page and item
                        // counters are set back to 0 and its loading flag is set to true.
                        if (mOffsetForPagination == 0) {
                            endlessParentScrollListener.setCurrentPage(0);
                            endlessParentScrollListener.setPreviousTotalItemCount(0);
                            endlessParentScrollListener.setStartingPageIndex(0);
                            endlessParentScrollListener.setLoading(true);
                        }
                        // Kept so the apply buttons can pass it along.
                        applyOnBehalfOffFlag = mFacultyMyLeaveModel.getApply_on_behalf_off();

                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                    // Runs for success and for non-zero status alike, so the spinners always stop
                    // once the server answers.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    loadMoreProgressbar.setVisibility(View.GONE);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the panel shows an error icon and the "Network Error"
                    // title; tapping it retries the same page. The content container is not hidden
                    // here.
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    Logger.e(TAG, "Error" + error.getMessage());
                }
            });

            // Volley waits up to 300000 ms per attempt and retries twice. A multiplier of 1.0
            // keeps every attempt's timeout at 300000 ms, so there are at most three attempts.
            req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFacultyMyLeave");
        }
    }

    /**
     * Asks the server to remove the leave identified by the model's random number. On success it
     * updates the row locally and reloads from page 0; either way the outcome is shown in the
     * result dialog.
     */
    private void callWebServiceCancelLeave(facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean model, final int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {

            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<String, String>();
            // The leave is identified by its random number, not by its list position.
            params.put("randomId", String.valueOf(model.getRandom_no()));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            // 0 unless a value was chosen in the SMS dialog.
            params.put("send_sms", String.valueOf(principalSendSms));
            CommonUtils.logDebug(TAG, "https://portal.school-app.example/api/v2/faculty_leave/remove_leave", params);
            DataRequest req = new DataRequest(Request.Method.POST, "https://portal.school-app.example/api/v2/faculty_leave/remove_leave", params, new Response
                    .Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                    if (response.optInt("status") == 0) {
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        progressbar.setVisibility(View.GONE);
                        // The leave is marked with is_approve 3 locally so the adapter can redraw it
                        // before the list reload below answers.
                        model.setIs_approve(3);
                        mFacultyLeaveHistoryDetailAdapter.notifyItemChanged(position);
                        mFacultyLeaveHistoryDetailAdapter.notifyItemRangeChanged(position, mFacultyAllLeaveBeansList.size());
                        // Resets pageNumber and offset, then reloads from page 0 so the response
                        // replaces the list and resets the scroll listener.
                        pageNumber = 0;
                        mOffsetForPagination = 0;
                        callWebServiceFacultyMyLeave();
                        // These lines run after the reload call, which for page 0 hides the
                        // container and shows the progress bar. They make the list visible again
                        // while the reload is in flight.
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // Set before showCustomDialog so the dialog uses the green success style;
                        // a rejected cancel sets 0 for the red style.
                        deleteReponceType = 1;
                        showCustomDialog(response.optString("msg"));
                    } else {
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        deleteReponceType = 0;
                        showCustomDialog(response.optString("msg"));
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The list itself is not reloaded after a failed cancel; the no-connection
                    // panel's tap retries only the list request.
                    progressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    Logger.e(TAG, "Error" + error.getMessage());
                    error.printStackTrace();
                    Logger.e(TAG, "Error" + error.getMessage());
                }
            });
            req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(req, "callWebServiceMyLeaveDeleteLeave");
        }
    }

    /**
     * The layout animation used when the history list is first set up in initialization.
     */
    int resId = R.anim.layout_animation_left_to_right;

    /**
     * Static, so the flag reflects whichever instance was resumed or paused most recently.
     */
    public static void activityResumed() {
        activityVisible = true;
    }

    /**
     * Called from onPause, so isActivityVisible returns false while another screen is in front.
     */
    public static void activityPaused() {
        activityVisible = false;
    }

}
