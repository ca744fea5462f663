/*
 * Shows a paged, searchable and filterable list of processed faculty leave requests, and lets the
 * user approve, reject, cancel or delete an entry. Swipe refresh, the host tab callback, search,
 * the filter dialog, scrolling to the end and a successful status change or delete all set
 * pageNumber and typeofcallwebservice and then call callWebServiceFacultyLeaveManagementList. Its
 * response either appends to or replaces mFacultyLeaveManagementList, which the adapter shares.
 * Status changes go through the SMS dialog, which sets principalSmsStatus and mIsRejectedClicked
 * before callWebServiceLeaveStatusUpdate reads them to choose the endpoint. isLoading and
 * toLoadMorePages decide when scrolling may request another page.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.activityDialog.SmsAlertCustomDilog;
import com.dordazo.leaveManagmentModule.adapters.FacultyLeaveProcessedAdapter;
import com.dordazo.leaveManagmentModule.callbacks.FacultyChangeStatusListener;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.OnFacultyLeaveSmsSendActionClick;
import com.dordazo.model.FacultyLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives search queries from the host through MySearchCallback and row actions from the adapter
 * through FacultyChangeStatusListener. All list loading, status updates and deletes start from
 * these callbacks or from the listeners set in initialization.
 */
public class FacultyLeaveManagementProcessedFragment extends ParentFragment implements MySearchCallback, FacultyChangeStatusListener {

    private static final String TAG = FacultyLeaveManagementProcessedFragment.class.getSimpleName();
    /**
     * The same list instance is handed to the adapter in initialization. Every add, clear or
     * remove here must be followed by an adapter notify call, or the rows on screen fall out of
     * step with the data.
     */
    private List<FacultyLeaveManagementModel.DataBean> mFacultyLeaveManagementList;
    private FacultyLeaveProcessedAdapter mFacultyLeaveProcessedAdapter;
    /**
     * The pending action: 0 approve, 1 reject, 2 cancel. It is set just before
     * callWebServiceLeaveStatusUpdate, which reads it twice, once to pick the endpoint and again
     * in the response to decide how the row and list are updated.
     */
    private int mIsRejectedClicked;
    /**
     * Set only when the chosen option matches one of the three known labels. Otherwise the button
     * keeps the label from an earlier dialog.
     */
    private String mPositiveText;
    private LinearLayoutManager mLayoutManager;
    private String searchText = "";
    /**
     * pageNumber is the zero-based page sent as "paginate". leaveStatus is sent as "flag"; its
     * default of 4 matches filter item 0. selectedItem is the radio row shown as checked in the
     * filter dialog. With typeofcallwebservice set to 1, a page-0 response clears the list before
     * adding rows; with 2, rows are appended. smsCount comes from the last list response and is
     * passed to the SMS dialog. principalSmsStatus is sent as "send_sms".
     */
    private int pageNumber = 0, leaveStatus = 4, selectedItem = 0, currentPage = 0, previousTotalItemCount = 0, typeofcallwebservice = 2, firstVisibleInListview = 0, smsCount, principalSmsStatus = 0;
    /**
     * toLoadMorePages turns false after an empty page, a non-token error status or a network
     * error. It turns true again only when a page with rows arrives. isLoading is true while a
     * list request is pending. pendingIntroAnimation marks that the intro animation still has to
     * play.
     */
    private boolean toLoadMorePages = true, isLoading = false, pendingIntroAnimation = false, loading = true, isSwipeUp = false;
    /**
     * Kept in a field so the single-choice listener, which is built before the dialog exists, can
     * dismiss it after a pick.
     */
    private AlertDialog alertDialog1;
    /**
     * The four filter labels, whose indexes match the switch cases in
     * CreateAlertDialogWithRadioButtonGroup.
     */
    CharSequence[] values;
    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    /**
     * Replaced each time a row's status action is tapped. It only needs to live as long as the
     * dialog is shown.
     */
    private SmsAlertCustomDilog mCdd;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    /**
     * The most recent parsed list response. Only its rows and SMS count are used after parsing.
     */
    FacultyLeaveManagementModel mFacultyLeaveManagementModel;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here because getResources needs the fragment to be attached. The order fixes the
        // mapping from filter index to flag: 0 gives 4, 1 gives 1, 2 gives 2 and 3 gives 3.
        values = new CharSequence[]{getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave),
                getResources().getString(R.string.cancle)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_faculty_leave_management_processed, container, false);
        initialization(view, savedInstanceState);
        return view;

    }

    /**
     * Binds views, creates the adapter over the empty shared list, and installs the scroll,
     * refresh, retry and tab listeners. No request is sent directly here; the first list load
     * comes from one of these listeners.
     */
    private void initialization(View view, Bundle savedInstanceState) {
        progressbar = view.findViewById(R.id.progressbar);
        // Views are bound here and unbound in onDestroyView. The status and delete callbacks
        // that arrive after that return at once; the list callbacks catch what they throw.
        unbinder = ButterKnife.bind(this, view);
        // Hidden until a page with rows arrives, or until a later page is requested, so an empty
        // area is not shown while page 0 loads.
        include.setVisibility(View.INVISIBLE);
        // Only a fresh creation sets the flag, so the slide-in plays after the first successful
        // list response and not after the fragment is restored from saved state.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        mFacultyLeaveManagementList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(mLayoutManager);
        // Passing this fragment as the listener routes each row's status and delete taps to
        // onChangeStatusClick and onLeaveDeleteClicked.
        mFacultyLeaveProcessedAdapter = new FacultyLeaveProcessedAdapter(getActivity(), mFacultyLeaveManagementList, FacultyLeaveManagementProcessedFragment.this);
        rvFilterList.setAdapter(mFacultyLeaveProcessedAdapter);
        recyclerViewScrollListener();


        // Resets to page 0 with type 1 so the response replaces the list instead of appending to
        // it. Because the refresh spinner is already showing, the loader hides the centre progress
        // bar when it sees isRefreshing.
        swipeRefresh.setOnRefreshListener(() -> {
                    currentPage = 0;
                    previousTotalItemCount = 0;
                    loading = true;
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceFacultyLeaveManagementList();
                }
        );
        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection panel retries with the current page, filter and search text
        // unchanged.
        lytNoConnection.setOnClickListener(v -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);
            callWebServiceFacultyLeaveManagementList();
        });
        ((FacultyLeaveManagementActivity) getActivity()).setOnFragmentSelected(position -> {
            if (position == 1) {
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceFacultyLeaveManagementList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSearch(String query) {
        Logger.d(TAG, "onSearch: ======== " + query);
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;
        callWebServiceFacultyLeaveManagementList();
    }


    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        CreateAlertDialogWithRadioButtonGroup();
    }

    /**
     * The status action opens the SMS dialog rather than the plain confirm dialog. That dialog's
     * callback supplies both the SMS choice and the action.
     */
    @Override
    public void onChangeStatusClick(FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, int mPosition, String option1, String option2, int mTxtOption1Clicked) {
        CommonUtils.hideSoftKeyboard(getActivity());
        showFacultyLeaveSmsDialog(mFacultyLeaveManagement, mPosition, option1, option2, mTxtOption1Clicked);
    }

    @Override
    public void onLeaveDeleteClicked(FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        showDeleteDialog(mFacultyLeaveManagement, mPosition);
    }


    /**
     * mTxtOption1Clicked equal to 1 selects option1; any other value selects option2. The label is
     * compared case-insensitively with "Approve", "Reject" and "Cancel Leave". For example,
     * option1 "Reject" with mTxtOption1Clicked 1 shows the reject message and the reject button,
     * then sets mIsRejectedClicked to 1, which sends the reject request. principalSmsStatus is not
     * set on this path, so whatever value it last held is sent.
     */
    private void showLeaveChangeConformDialog(final FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, final int position, final String option1, final String option2, final int mTxtOption1Clicked) {
        CommonUtils.hideSoftKeyboard(getActivity());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        if (mTxtOption1Clicked == 1) {
            if (option1.equalsIgnoreCase("Approve")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmApprovedMessage));
                mPositiveText = getString(R.string.approve);
            } else if (option1.equalsIgnoreCase("Reject")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmRejectedMessage));
                mPositiveText = getString(R.string.reject);
            } else if (option1.equalsIgnoreCase("Cancel Leave")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmCancleMessage));
                mPositiveText = getString(R.string.cancle);
            }
        } else {
            if (option2.equalsIgnoreCase("Approve")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmApprovedMessage));
                mPositiveText = getString(R.string.approve);
            } else if (option2.equalsIgnoreCase("Reject")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmRejectedMessage));
                mPositiveText = getString(R.string.reject);
            } else if (option2.equalsIgnoreCase("Cancel Leave")) {
                builder.setTitle(getString(R.string.changeStatus));
                builder.setMessage(getString(R.string.confirmCancleMessage));
                mPositiveText = getString(R.string.cancle);
            }
        }


        // The label is matched again inside the click so the action code is written just before
        // the request reads it. A label matching none of the three sends no request.
        builder.setPositiveButton(mPositiveText, (dialog, which) -> {

            if (mTxtOption1Clicked == 1) {
                if (option1.equalsIgnoreCase("Approve")) {
                    mIsRejectedClicked = 0;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                } else if (option1.equalsIgnoreCase("Reject")) {
                    mIsRejectedClicked = 1;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                } else if (option1.equalsIgnoreCase("Cancel Leave")) {
                    mIsRejectedClicked = 2;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                }

            } else {
                if (option2.equalsIgnoreCase("Approve")) {
                    mIsRejectedClicked = 0;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                } else if (option2.equalsIgnoreCase("Reject")) {
                    mIsRejectedClicked = 1;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                } else if (option2.equalsIgnoreCase("Cancel Leave")) {
                    mIsRejectedClicked = 2;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                }
            }

        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * smsCount from the last list response is passed in, so before any list response it is still
     * 0. The callback stores sendSms first, then maps typeOfAction: 0 and 3 approve, 1 and 4
     * reject, 2 and 5 cancel. For example, typeOfAction 4 with sendSms 1 posts to the reject
     * endpoint with send_sms "1". Any other value is only logged, and no request is made.
     */
    private void showFacultyLeaveSmsDialog(final FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, final int position, final String option1, final String option2, final int mTxtOption1Clicked) {
        mCdd = new SmsAlertCustomDilog(getActivity(), mFacultyLeaveManagement, smsCount, position, option1, option2, mTxtOption1Clicked,
                new OnFacultyLeaveSmsSendActionClick() {

                    @Override
                    public void onFacultyLeaveSmsSendActionClickListner(int sendSms, int typeOfAction) {
                        CommonUtils.hideSoftKeyboard(getActivity());
                        principalSmsStatus = sendSms;
                        switch (typeOfAction) {
                            case 0:
                                mIsRejectedClicked = 0;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;
                            case 1:
                                mIsRejectedClicked = 1;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;

                            case 2:
                                mIsRejectedClicked = 2;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;

                            case 3:
                                mIsRejectedClicked = 0;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;
                            case 4:
                                mIsRejectedClicked = 1;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;
                            case 5:
                                mIsRejectedClicked = 2;
                                CommonUtils.hideSoftKeyboard(getActivity());
                                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, position);
                                break;
                            default:
                                Logger.d(TAG, "onFacultyLeaveSmsSendActionClickListner: No Selection");

                        }
                    }
                });
        mCdd.show();
    }


    /**
     * Confirms before calling the delete request with the row and adapter position captured at tap
     * time.
     */
    private void showDeleteDialog(final FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, final int position) {
        CommonUtils.hideSoftKeyboard(getActivity());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));

        builder.setPositiveButton(getString(R.string.DELETE), (dialog, which) -> callWebServiceCancleLeave(mFacultyLeaveManagement, position));

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());


        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Opens a single-choice dialog with the current filter checked. Any pick resets to page 0,
     * clears the list and tells the adapter at once so old rows disappear before the reply. Type 2
     * then appends the new page to the empty list. For example, item 2 sets leaveStatus 2, which
     * is sent as flag "2". The search text is left as it is.
     */
    public void CreateAlertDialogWithRadioButtonGroup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.leaveFilter));

        builder.setSingleChoiceItems(values, selectedItem, (dialog, item) -> {

            switch (item) {

                case 0:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = 4;
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList();
                    break;
                case 1:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = 1;
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList();
                    break;
                case 2:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = 2;
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList();
                    break;
                case 3:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = 3;
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList();
                    break;
            }

            // alertDialog1 is assigned before show, so it is already set by the time a pick can
            // happen.
            alertDialog1.dismiss();
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * onScrolled runs on every scroll step and after layout changes, so the paging request is
     * guarded in loadMoreDataFromServer by isLoading. For example, with 10 items, 4 of them
     * visible and the first visible at index 6, 4 + 6 >= 10 triggers a load. The check against 0
     * skips the case where no item is visible, because findFirstVisibleItemPosition then returns
     * RecyclerView.NO_POSITION (-1).
     */
    private void recyclerViewScrollListener() {
        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();


                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadMoreDataFromServer();
                }
                firstVisibleInListview = firstVisibleItemPosition;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Checks in this order: no list request pending, network available, more pages expected.
     * pageNumber is incremented before the call and is not decremented on failure. After an empty
     * or failed page, paging stops until a page with rows sets toLoadMorePages again.
     */
    private void loadMoreDataFromServer() {
        if (!isLoading) {
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages) {
                    pageNumber++;
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList();
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Slides the include container up from 500 pixels below its place while fading it from
     * transparent to opaque over 500 ms. The fall-down layout animation is attached to the list so
     * its rows animate on the next layout.
     */
    private void startIntroAnimation() {
        include.setTranslationY(500);
        include.setAlpha(0f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

        // animation effect recycle view
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(animationController);


    }


    /**
     * Offline, this shows the no-connection panel and stops the refresh spinner without changing
     * isLoading or the list. Online, page 0 uses the centre progress bar and later pages use the
     * bottom loadMoreProgressbar. An active swipe refresh hides the centre bar.
     */
    private void callWebServiceFacultyLeaveManagementList() {


        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");

        } else {
            lytNoConnection.setVisibility(View.GONE);
            if (pageNumber == 0) {
                include.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);

            }
            if (swipeRefresh.isRefreshing()) {
                isSwipeUp = true;
                progressbar.setVisibility(View.GONE);
            } else {
                isSwipeUp = false;
            }
            // "flag" is added only for leaveStatus 1 to 4, the only values the filter dialog and
            // the default produce. "search_param" is the empty string until a search is made.
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", CommonUtils.GetData.getInstituteId());
            params.put("year_id", CommonUtils.GetData.getYearId());

            if (leaveStatus == 1) {
                params.put("flag", String.valueOf(leaveStatus));
            } else if (leaveStatus == 2) {
                params.put("flag", String.valueOf(leaveStatus));
            } else if (leaveStatus == 3) {
                params.put("flag", String.valueOf(leaveStatus));
            } else if (leaveStatus == 4) {
                params.put("flag", String.valueOf(leaveStatus));
            }

            params.put("search_param", searchText);
            params.put("paginate", String.valueOf(pageNumber));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

            // Set before the request is queued and cleared in both the response and error
            // handlers, so scrolling does not request another page in between.
            isLoading = true;
            String url = "https://app.leave-portal.example/api/v2/faculty_leave/faculty_management_list2";
            CommonUtils.logDebug(TAG, url, params);
            DataRequest request = new DataRequest(Request.Method.POST, url, params, response -> {
                try {
                    Logger.d(TAG, "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString());
                    isLoading = false;
                    // Status 0 is success. A status that Constant.checkJwtTokenStatus accepts
                    // fetches a new token and reruns this method with whatever paging, filter and
                    // search fields hold at that time.
                    if (response.optInt("status") == 0) {
                        CommonUtil.cancelProgressDialog();
                        /** Parse the faculty leave list response */

                        Gson gson = new Gson();
                        mFacultyLeaveManagementModel = gson.fromJson(response.toString(), FacultyLeaveManagementModel.class);

                        smsCount = mFacultyLeaveManagementModel.getSms_available();

                        // A page with rows re-enables paging. The list is cleared only for type 1
                        // at page 0, as after refresh, search, tab selection or a status change;
                        // otherwise rows are appended. For example, refresh then one scroll gives
                        // page 0 replacing the list with 10 rows, then page 1 appending 10 more,
                        // for 20.
                        if (mFacultyLeaveManagementModel.getData().size() > 0) {
                            Logger.d(TAG, "onResponse: =========================" + mFacultyLeaveManagementModel.getData().size());
                            toLoadMorePages = true;

                            if (include != null) {
                                include.setVisibility(View.VISIBLE);
                                progressbar.setVisibility(View.GONE);
                            }
                            if (typeofcallwebservice == 1 && pageNumber == 0) {
                                mFacultyLeaveManagementList.clear();
                            }
                            mFacultyLeaveManagementList.addAll(mFacultyLeaveManagementModel.getData());
                            mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                        } else {
                            toLoadMorePages = false;
                            loadMoreProgressbar.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);

                        }
                        // Cleared before starting, so the intro animation runs only once per fresh
                        // creation.
                        if (pendingIntroAnimation) {
                            pendingIntroAnimation = false;
                            startIntroAnimation();
                        }
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);

                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        //call for latest token
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(this::callWebServiceFacultyLeaveManagementList, response.optInt("status"));
                    } else {
                        toLoadMorePages = false;
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

                    }
                    // The empty-state text is decided only for page 0, from the list after this
                    // response was applied. After a filter pick, which cleared the list, an empty
                    // page 0 shows the no-processed-leave message.
                    if (pageNumber == 0) {

                        if (mFacultyLeaveManagementList.size() > 0) {
                            rvFilterList.setVisibility(View.VISIBLE);
                            txtNoProcessedLeave.setVisibility(View.GONE);

                        } else {
                            rvFilterList.setVisibility(View.GONE);
                            txtNoProcessedLeave.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, error -> {
                try {
                    isLoading = false;
                    toLoadMorePages = false;
                    leaveContainer.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);

                    } else {

                        progressbar.setVisibility(View.GONE);
                    }
                    if (pageNumber == 0) {

                        if (mFacultyLeaveManagementList.size() > 0) {
                            rvFilterList.setVisibility(View.VISIBLE);
                            txtNoProcessedLeave.setVisibility(View.GONE);

                        } else {
                            rvFilterList.setVisibility(View.GONE);
                            txtNoProcessedLeave.setVisibility(View.VISIBLE);
                        }
                    }
                    Logger.e(TAG, "Error" + error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            //set retry policy
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1));

            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFacultyLeaveManagementList");


        }
    }

    /**
     * Posts the row's random number, the institute and user ids, and the SMS flag to the approve,
     * reject or cancel endpoint chosen by mIsRejectedClicked. On success the row's is_approve
     * becomes 1 for approve, 2 for reject or 3 for cancel. The offline branch shows the same
     * no-connection panel as the list loader.
     */
    private void callWebServiceLeaveStatusUpdate(FacultyLeaveManagementModel.DataBean facultyLeaveManagementModel, final int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            lytNoConnection.setVisibility(View.GONE);
            // The progress bar choice follows the list's current page, not this request.
            if (pageNumber == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                include.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", CommonUtils.GetData.getInstituteId());
            params.put("randomId", facultyLeaveManagementModel.getRandom_no());
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            params.put("send_sms", String.valueOf(principalSmsStatus));

            String mUrlForLeaveStatus = "";
            if (mIsRejectedClicked == 1) {
                mUrlForLeaveStatus = "https://app.leave-portal.example/api/v2/faculty_leave/leave_reject";
            } else if (mIsRejectedClicked == 0) {
                mUrlForLeaveStatus = "https://app.leave-portal.example/api/v2/faculty_leave/leave_approve";
            } else if (mIsRejectedClicked == 2) {
                mUrlForLeaveStatus = "https://app.leave-portal.example/api/v2/faculty_leave/cancel_final";
            }

            CommonUtils.logDebug(TAG, mUrlForLeaveStatus, params);

            DataRequest request = new DataRequest(Request.Method.POST, mUrlForLeaveStatus, params, response -> {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                if (getView() == null) return;


                if (response.optInt("status") == 0) {
                    progressbar.setVisibility(View.GONE);
                    // The adapter position captured when the action was tapped indexes the shared
                    // list here, so the row is updated in place before any reload.
                    if (mIsRejectedClicked == 1) {
                        Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                        mFacultyLeaveManagementList.get(mPosition).setIs_approve(2);
                        mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                        mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    } else if (mIsRejectedClicked == 0) {
                        mFacultyLeaveManagementList.get(mPosition).setIs_approve(1);
                        Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                        mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                        mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                        // After approve or cancel the list is reloaded from page 0, replacing its
                        // rows, as after a delete. Reject only updates the row in place.
                        pageNumber = 0;
                        typeofcallwebservice = 1;
                        callWebServiceFacultyLeaveManagementList();
                    } else if (mIsRejectedClicked == 2) {
                        mFacultyLeaveManagementList.get(mPosition).setIs_approve(3);
                        Toast.makeText(getActivity(), getString(R.string.cancle), Toast.LENGTH_SHORT).show();
                        mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                        mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                        pageNumber = 0;
                        typeofcallwebservice = 1;
                        callWebServiceFacultyLeaveManagementList();
                    }


                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);

                    leaveContainer.setVisibility(View.VISIBLE);

                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    //call for latest token
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceLeaveStatusUpdate(facultyLeaveManagementModel, mPosition), response.optInt("status"));
                } else {
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

                }

            }, error -> {
                // On a network error the list area is hidden and the error panel is shown. Tapping
                // that panel runs the list loader, not this status request.
                if (getView() == null) return;
                progressbar.setVisibility(View.GONE);
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            });
            //set retry policy
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1));


            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceLeaveStatusUpdate");

        }
    }

    /**
     * Deleting posts to the same endpoint as the cancel action, sending only the random number and
     * the institute user id. Unlike the status update, no institute id and no SMS flag are sent.
     * When offline, it also shows a toast in addition to the no-connection panel.
     */
    private void callWebServiceCancleLeave(FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, final int position) {

        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {
            lytNoConnection.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<>();
            params.put("randomId", String.valueOf(mFacultyLeaveManagement.getRandom_no()));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            String mDeleteUrl = "https://app.leave-portal.example/api/v2/faculty_leave/cancel_final";
            CommonUtils.logDebug(TAG, mDeleteUrl, params);

            DataRequest request = new DataRequest(Request.Method.POST, mDeleteUrl, params, response -> {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                if (getView() == null) return;

                if (response.optInt("status") == 0) {
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // Removing index 3 of 10 leaves 9 rows. notifyItemRemoved(3) animates the
                    // removal, and notifyItemRangeChanged(3, 9) rebinds the rows after it, which
                    // covers positions 3 to 8 along with the range beyond the end, so their bound
                    // positions match their new indexes.
                    mFacultyLeaveManagementList.remove(position);
                    mFacultyLeaveProcessedAdapter.notifyItemRemoved(position);
                    mFacultyLeaveProcessedAdapter.notifyItemRangeChanged(position, mFacultyLeaveManagementList.size());
                    // The reload starts again from page 0 and replaces the list instead of appending to it.
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceFacultyLeaveManagementList();

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    //call for latest token
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCancleLeave(mFacultyLeaveManagement, position), response.optInt("status"));
                } else {
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

                }

            }, error -> {
                // A delete that fails on the network hides the list and shows the error panel. The
                // row stays in the list.
                if (getView() == null) return;
                progressbar.setVisibility(View.GONE);
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            });
            //set retry policy
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1));


            MyApplication.getInstance().addToRequestQueue(request, "callWebServiceMyLeaveDeleteLeave");


        }

    }
}
