/*
 * Shows a paged, searchable list of processed faculty leave requests and lets the user approve,
 * reject, finally cancel or delete them through the leave web service. onCreateView binds the
 * views, builds the list and its adapter, and sends the first page request.
 * callWebServiceFacultyLeaveManagementList posts the filter flag, search text and page number, and
 * its response replaces or appends rows according to typeofcallwebservice. Scrolling to the end
 * drives paging through loadMoreDataFromServer, which isLoading and toLoadMorePages gate. Row
 * actions from the adapter pass through confirmation or SMS dialogs that store the action code,
 * SMS choice and recipients in fields, and callWebServiceLeaveStatusUpdate then reads those
 * fields, so they must be set before it runs.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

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
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsChangeStatusListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnApprovedClickedListener;
import com.dordazo.facultyLeaveManagementNew.HrmsSmsAlertCustomDilog;
import com.dordazo.facultyLeaveManagementNew.OnHrmsFacultyLeaveSmsSendActionClick;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveProccessedManagementAdapter;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives search and search-cancel events, row status-change and delete clicks, and approve
 * clicks; this fragment is passed twice to the adapter's constructor as its listener arguments.
 */
public class FacultyHrmsLeaveManagementProcessedFragment extends ParentFragment
        implements MySearchCallback, FacultyHrmsChangeStatusListener, FacultyHrmsOnApprovedClickedListener, MySearchCancleCallback {

    private static final String TAG = FacultyHrmsLeaveManagementProcessedFragment.class.getSimpleName();

    //region class members and controls
    @BindView(R.id.imgConnection)
    ImageView imgConnection;

    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;

    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;

    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;

    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;

    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;

    @BindView(R.id.include)
    LinearLayout include;

    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;

    /**
     * Last query from onSearch, or "" after an empty cancel; every list request sends it as
     * search_param, including load-more pages and the reloads after a status change.
     */
    private String searchText = "";

    /**
     * Zero-based page sent as paginate. A value of 0 marks a fresh load: the full-screen spinner
     * shows and the response runs the empty-text check. Load-more raises it by one before each
     * request.
     */
    private int pageNumber = 0;

    /**
     * Filter flag sent to the list service. It starts at "4", the same value the first filter
     * entry sends, and the filter dialog and the dashboard's processed-tab callback replace it.
     */
    private String leaveStatus = "4";

    /**
     * Filter dialog labels, built in onAttach; index i maps to the flag set in the matching case
     * of CreateAlertDialogWithRadioButtonGroup.
     */
    CharSequence[] values;

    /**
     * Index shown as checked when the filter dialog opens; it changes only when a choice is made.
     */
    private int selectedItem = 0;

    /**
     * Kept in a field so the choice handler, which runs after builder.create(), can dismiss the
     * dialog.
     */
    private AlertDialog alertDialog1;

    private int currentPage = 0;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private int previousTotalItemCount = 0;

    /**
     * Controls how a successful non-empty page is merged. With 1, the list is cleared first when
     * pageNumber is 0 and the rows are then appended. With 2, the rows are always appended.
     * Callers that want a replacement under mode 2 clear the list themselves before requesting.
     */
    private int typeofcallwebservice = 2;

    private int firstVisibleInListview = 0;

    /**
     * send_sms value for the next status update, set by the SMS dialog or by onApprovedClicked.
     */
    private int principalSmsStatus = 0;
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    /**
     * Shared by the list and the scroll listener, which reads item counts and positions from it.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Allows load-more requests. An empty page, a non-zero status or a network error sets it
     * false, and any non-empty page sets it true again.
     */
    private boolean toLoadMorePages = true;
    /**
     * Rows shown by the adapter; the fragment clears, fills and removes entries here and then
     * calls the adapter's notify methods.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> mFacultyLeaveManagementList;
    private FacultyHrmsLeaveProccessedManagementAdapter mFacultyLeaveProcessedAdapter;

    /**
     * True from the moment a list request is queued until its response or error arrives;
     * loadMoreDataFromServer does nothing while it is set, so repeated scroll events cannot stack
     * page requests.
     */
    private boolean isLoading = false;
    //endregion

    //region class members and controls
    private boolean pendingIntroAnimation = false;
    /**
     * Last parsed list response; its sms_available value feeds smsCount.
     */
    facultyHrmsLeaveManagementListModel mFacultyLeaveManagementModel;
    private boolean loading = true;

    private boolean isSwipeUp = false;
    private FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener;
    /**
     * Action code for callWebServiceLeaveStatusUpdate: 0 approve, 1 reject, 2 final cancel. Both
     * the request and its response handler read this field, and the handler reads it only when the
     * reply arrives.
     */
    private int mIsRejectedClicked;
    /**
     * Remark sent only with approvals; it keeps the last value stored by onApprovedClicked and is
     * "" until then.
     */
    private String mRemark = "";
    FacultyHrmsLeaveManagementDashboardActivity.onHrmsFragment hrmsFragment;
    /**
     * Latest dialog built by showFacultyLeaveSmsDialog.
     */
    private HrmsSmsAlertCustomDilog mCdd;
    /**
     * Positive-button label shared by the confirmation dialogs; each dialog sets it before
     * setPositiveButton reads it.
     */
    private String mPositiveText;
    /**
     * SMS availability from the last successful list response, 0 until one arrives; it is passed
     * to each SMS dialog when that dialog is built.
     */
    private int smsCount;
    /**
     * sms_institute_user_ids value for the next status update.
     */
    private String strSenderInstituteUserId;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    //endregion

    //region Override Methods / Callbacks
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The labels need the fragment's resources, so they are built here after attach rather
        // than at field initialisation.
        values = new CharSequence[]{getResources().getString(R.string.allLeave), getResources().getString(R.string.approvedLeave), getResources().getString(R.string.rejectedLeave), getResources().getString(R.string.cancle)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hrms_faculty_leave_management_processed, container, false);
        // initialization must run first, because it binds the views and creates the list and
        // adapter that the request's response handler fills.
        initialization(view, savedInstanceState);

        // First load: page 0 with the initial flag "4" and an empty search, in append mode 2 on
        // the still-empty list.
        callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mOnApprovedClickedListener = new FacultyHrmsOnApprovedClickedListener() {
            @Override
            public void onApprovedClicked(facultyHrmsLeaveManagementListModel.DataBean facultyLeave, String remark, int mPosition, int principalSms, String strUserId) {
                mRemark = remark;
                principalSmsStatus = principalSms;
                strSenderInstituteUserId = strUserId;
                callWebServiceLeaveStatusUpdate(facultyLeave, mPosition);
            }
        };
    }

    /**
     * Binds the views, hides the list wrapper until data arrives, and hides the filter button. It
     * also wires the dashboard callback, the adapter, scroll paging, pull-to-refresh and the
     * tap-to-retry error panel.
     */
    private void initialization(View view, Bundle savedInstanceState) {
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // ButterKnife fills every @BindView field here, so all view access below depends on this
        // line.
        unbinder = ButterKnife.bind(this, view);

        // The wrapper stays invisible until a non-empty page arrives or a load-more starts.
        include.setVisibility(View.INVISIBLE);

        btnFilter.setVisibility(View.GONE);

        // A restored fragment skips the intro animation.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }


        // Lets the dashboard activity push a status into this fragment. Each branch hides the
        // keyboard, sets the flag, returns to page 0, empties the list and the adapter, and
        // reloads in mode 2. Because the list is already empty, appending produces a fresh list.
        FacultyHrmsLeaveManagementDashboardActivity.setmOnHrmsProcessedFragmentSelected(new FacultyHrmsLeaveManagementDashboardActivity.onHrmsProcessedFragmentSelected() {
            @Override
            public void onProcessfrag(String status) {

                if (status == "4") {

                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "4";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("4", searchText);

                } else if (status == "1") {
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "1";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("1", searchText);

                } else if (status == "2") {
                    CommonUtils.hideSoftKeyboard(getActivity());

                    leaveStatus = "2";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList("2", searchText);
                } else if (status == "3") {
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "3";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList("3", searchText);
                }

            }
        });


        // The list is created before the adapter is built, so the later clear, addAll and remove
        // calls act on the instance passed to it.
        mFacultyLeaveManagementList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(mLayoutManager);
        mFacultyLeaveProcessedAdapter = new FacultyHrmsLeaveProccessedManagementAdapter(getActivity(), mFacultyLeaveManagementList, this, this);
        rvFilterList.setAdapter(mFacultyLeaveProcessedAdapter);
        // Added after the layout manager is set, because the listener reads mLayoutManager on
        // every scroll.
        recyclerViewScrollListener();

        // Pull-to-refresh reloads page 0 in mode 1 with the current filter and search, so the
        // response clears the old rows before adding the new ones.
        swipeRefresh.setOnRefreshListener(() -> {
            currentPage = 0;
            previousTotalItemCount = 0;
            loading = true;

            pageNumber = 0;
            typeofcallwebservice = 1;

            callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
        });

        // Hidden until a request finds no network or fails.
        lytNoConnection.setVisibility(View.GONE);

        // Tapping the error panel retries the list request with the current flag, search and
        // pageNumber. After a failed load-more, that is the page that failed.
        lytNoConnection.setOnClickListener(view1 -> {
            progressbar.setVisibility(View.VISIBLE);
            lytNoConnection.setVisibility(View.GONE);

            callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife sets the bound view fields to null here; the progressbar null checks in the
        // status-update callbacks rely on this.
        unbinder.unbind();
    }

    @Override
    public void onSearch(String query) {
        Logger.d(TAG, "onSearch: ======== " + query);
        // Each query restarts at page 0 in mode 1, so its first page replaces the current rows.
        // The query is stored so that paging and reloads keep it.
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;

        callWebServiceFacultyLeaveManagementList(leaveStatus, query);
    }

    @Override
    public void onCancel(String query) {
        // A reload happens only when the cancelled query is empty. That request sends "" as the
        // search, and the stored searchText field is cleared as well.
        if (query.equalsIgnoreCase("")) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            searchText = "";
            callWebServiceFacultyLeaveManagementList(leaveStatus, "");
        }
    }

    /**
     * Bound to the filter button, which initialization sets to GONE.
     */
    @OnClick(R.id.btnFilter)
    public void onViewClicked() {

        CreateAlertDialogWithRadioButtonGroup();
    }

    /**
     * Adapter callback for a status change: the SMS dialog, rather than a plain confirmation,
     * decides the action and the SMS recipients.
     */
    @Override
    public void onChangeStatusClick(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, int mPosition, String option1, String option2, int mTxtOption1Clicked) {
        CommonUtils.hideSoftKeyboard(getActivity());

        showFacultyLeaveSmsDialog(mFacultyLeaveManagement, mPosition, option1, option2, mTxtOption1Clicked);
    }

    /**
     * Adapter delete callback; the row is deleted only after the confirmation in showDeleteDialog.
     */
    @Override
    public void onLeaveDeleteClicked(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        showDeleteDialog(mFacultyLeaveManagement, mPosition);
    }
    //endregion

    //region Helpers
    private void showLeaveChangeConformDialog(final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int position, final String option1, final String option2, final int mTxtOption1Clicked) {
        CommonUtils.hideSoftKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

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

        builder.create().show();
    }

    /**
     * Builds an SMS dialog for the row from the current smsCount, both option labels and which
     * option was tapped. Its callback stores the SMS choice and recipients before the request,
     * because callWebServiceLeaveStatusUpdate reads them from fields.
     */
    private void showFacultyLeaveSmsDialog(final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int position, final String option1, final String option2, final int mTxtOption1Clicked) {

        mCdd = new HrmsSmsAlertCustomDilog(getActivity(), mFacultyLeaveManagement, smsCount, position, option1, option2, mTxtOption1Clicked, mFacultyLeaveManagement.getLeave_id(), new OnHrmsFacultyLeaveSmsSendActionClick() {
            @Override
            public void onFacultyLeaveSmsSendActionClickListner(int sendSms, int typeOfAction, String strSmsUserId) {
                CommonUtils.hideSoftKeyboard(getActivity());
                principalSmsStatus = sendSms;
                strSenderInstituteUserId = strSmsUserId;
                // typeOfAction 0 and 3 approve, 1 and 4 reject, and 2 and 5 finally cancel,
                // through mIsRejectedClicked 0, 1 and 2; any other value only logs. Approvals on
                // this path send mRemark as last stored.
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
     * Asks before deleting; only the positive button calls callWebServiceCancleLeave.
     */
    private void showDeleteDialog(final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int position) {
        CommonUtils.hideSoftKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));

        builder.setPositiveButton(getString(R.string.DELETE), (dialog, which) -> callWebServiceCancleLeave(mFacultyLeaveManagement, position));

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    /**
     * Single-choice filter dialog. Choice 0 sets flag "4", and choices 1 to 3 set flags "1" to
     * "3". Each choice resets to page 0, stores itself for the next opening, empties the list and
     * reloads in mode 2, so the new rows fill an empty list.
     */
    public void CreateAlertDialogWithRadioButtonGroup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        // The lambda's selectedItem parameter shadows the field, so the field is written through
        // this.selectedItem.
        builder.setSingleChoiceItems(values, selectedItem, (di, selectedItem) -> {
            switch (selectedItem) {
                case 0:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "4";
                    pageNumber = 0;
                    this.selectedItem = selectedItem;

                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList("4", searchText);
                    break;
                case 1:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "1";
                    pageNumber = 0;
                    this.selectedItem = selectedItem;

                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("1", searchText);

                    break;
                case 2:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "2";
                    pageNumber = 0;
                    this.selectedItem = selectedItem;

                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList("2", searchText);

                    break;
                case 3:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "3";
                    pageNumber = 0;
                    this.selectedItem = selectedItem;

                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList("3", searchText);
                    break;
            }

            // Runs after any click, so clicking the entry that is already checked also reloads.
            alertDialog1.dismiss();
        });

        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Requests the next page when the last item comes into view.
     */
    private void recyclerViewScrollListener() {

        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = mLayoutManager;

                // Worked example: with 10 rows and rows 5 to 9 visible, 5 + 5 >= 10, so the next
                // page is requested; with rows 3 to 7 visible, 5 + 3 = 8 stays below 10.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // This is -1 (RecyclerView.NO_POSITION) when nothing is laid out, so an empty list
                // never triggers paging.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // reached the end of the list: request the next page
                if (((visibleItemCount + firstVisibleItem) >= totalItemCount) && firstVisibleItem >= 0) {
                    // This runs on every scroll event while the end is visible. The isLoading and
                    // toLoadMorePages checks keep it to one request at a time and stop it after
                    // the last page.
                    loadMoreDataFromServer();
                }

                firstVisibleInListview = firstVisibleItem;

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Gated three ways: no list request in flight, a network present, and more pages possible.
     * With no network it only shows a toast and leaves pageNumber unchanged.
     */
    private void loadMoreDataFromServer() {

        if (!isLoading) {

            boolean isNetAvailabel = Utility.isInternetAvailabel(getActivity());

            if (isNetAvailabel) {
                if (toLoadMorePages) {
                    // The page number rises before the request. For example, after page 0 the
                    // request sends paginate "1" in append mode 2; if that request fails,
                    // pageNumber stays at 1.
                    pageNumber = pageNumber + 1;
                    typeofcallwebservice = 2;

                    callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Slides the list wrapper up 500 pixels into place while fading it in over 500 ms, then
     * attaches the fall-down layout animation to the list.
     */
    private void startIntroAnimation() {
        include.setTranslationY(500);
        include.setAlpha(0f);

        include.animate().translationY(0).setDuration(500).alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).start();

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(animation);
    }

    //endregion

    //region webservice mehtods
    private void callWebServiceFacultyLeaveManagementList(String leaveStatus, String searchText) {

        if (!CommonUtil.isInternetAvailabel(getActivity())) {

            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }

        lytNoConnection.setVisibility(View.GONE);

        // Page 0 hides the list wrapper behind the full-screen spinner; later pages keep the rows
        // visible and show the small load-more spinner.
        if (pageNumber == 0) {
            include.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);

            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        // During pull-to-refresh the swipe indicator is enough, so the central spinner is hidden.
        if (swipeRefresh.isRefreshing()) {


            isSwipeUp = true;
            progressbar.setVisibility(View.GONE);
        } else {
            isSwipeUp = false;
        }

        Map<String, String> params = new HashMap<>();
        // Institute, year and user ids come from CommonUtils.GetData; pageNumber goes as paginate,
        // for example "2" for the third page.
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("year_id", CommonUtils.GetData.getYearId());

        if (leaveStatus == "1") {

            params.put("flag", leaveStatus);

        } else if (leaveStatus == "2") {
            params.put("flag", leaveStatus);

        } else if (leaveStatus == "3") {
            params.put("flag", leaveStatus);
        } else if (leaveStatus == "4") {
            params.put("flag", leaveStatus);
        }

        params.put("search_param", searchText);
        params.put("paginate", String.valueOf(pageNumber));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        // Set just before queuing; both handlers clear it first.
        isLoading = true;

        CommonUtils.logDebug(TAG, "https://api.leaveportal.example/api/v2/faculty_leave/faculty_management_list2", params);

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.leaveportal.example/api/v2/faculty_leave/faculty_management_list2", params, response -> {
            try {
                Logger.d(TAG, "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString());
                isLoading = false;

                // optInt returns 0 when "status" is missing, so such a reply is handled as a
                // success.
                if (response.optInt("status") == 0) {

                    CommonUtil.cancelProgressDialog();

                    // Gson maps the whole reply onto the list model.
                    mFacultyLeaveManagementModel = new Gson().fromJson(response.toString(), facultyHrmsLeaveManagementListModel.class);

                    // smsCount is refreshed on every successful reply, whether or not it holds
                    // rows.
                    smsCount = mFacultyLeaveManagementModel.getSms_available();
                    if (mFacultyLeaveManagementModel.getData().size() > 0) {

                        Logger.d(TAG, "onResponse: =========================" + mFacultyLeaveManagementModel.getData().size());
                        // Any non-empty page re-enables paging, even after an earlier empty page.
                        toLoadMorePages = true;

                        if (include != null) {
                            include.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        }

                        // Mode 1 on page 0 replaces the rows, while mode 1 on a later page and
                        // mode 2 both append; any other mode value adds nothing.
                        switch (typeofcallwebservice) {
                            case 1:
                                if (pageNumber == 0) {
                                    mFacultyLeaveManagementList.clear();
                                }
                                mFacultyLeaveManagementList.addAll(mFacultyLeaveManagementModel.getData());
                                mFacultyLeaveProcessedAdapter.notifyDataSetChanged();

                                break;

                            case 2:

                                mFacultyLeaveManagementList.addAll(mFacultyLeaveManagementModel.getData());
                                mFacultyLeaveProcessedAdapter.notifyDataSetChanged();

                                break;
                        }
                    } else {
                        // An empty page ends paging and hides the spinners. An empty first page
                        // also clears the rows of a previous query.
                        toLoadMorePages = false;
                        if (pageNumber == 0) {
                            mFacultyLeaveManagementList.clear();
                            mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                        }
                        loadMoreProgressbar.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                    }

                    // Runs once, after the first successful reply.
                    if (pendingIntroAnimation) {
                        pendingIntroAnimation = false;
                        startIntroAnimation();
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // All spinners end here whether or not rows came back.
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                } else {
                    // A non-zero status stops paging and shows the server's msg text, and the
                    // existing rows stay.
                    toLoadMorePages = false;
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }

                // The empty text is decided only on page-0 loads, so a short or empty later page
                // never hides the rows already shown.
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
                // On failure paging stops and the error panel replaces the list area; its tap
                // handler retries. The central spinner is hidden only when no refresh was in
                // progress.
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

                // Same page-0 empty-text rule as the success path.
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
        // Volley retry policy: the first attempt may wait 300000 ms (five minutes), and at most
        // two retries follow, each with its timeout grown by the default backoff multiplier.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under a tag naming this method.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceFacultyLeaveManagementList");
    }

    /**
     * Posts an approve, reject or final cancel for one row, picked by mIsRejectedClicked.
     * principalSmsStatus, strSenderInstituteUserId and, for an approval, mRemark must be stored
     * before the call. The row and its adapter position come in as arguments.
     */
    private void callWebServiceLeaveStatusUpdate(facultyHrmsLeaveManagementListModel.DataBean facultyLeaveManagementModel, final int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        if (!CommonUtil.isInternetAvailabel(getActivity())) {


            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }

        lytNoConnection.setVisibility(View.GONE);


        // The spinner choice follows the list's pageNumber, not anything about this request.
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
        // The row's random number identifies the leave to the service.
        params.put("randomId", facultyLeaveManagementModel.getRandom_no());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // send_sms carries the stored int as text.
        params.put("send_sms", String.valueOf(principalSmsStatus));
        params.put("sms_institute_user_ids", strSenderInstituteUserId);
        String url = "";

        // Only an approval adds the remark parameter.
        if (mIsRejectedClicked == 1) {
            url = "https://api.leaveportal.example/api/v2/faculty_leave/leave_reject";
        } else if (mIsRejectedClicked == 0) {
            params.put("remark", String.valueOf(mRemark));
            url = "https://api.leaveportal.example/api/v2/faculty_leave/leave_approve";
        } else if (mIsRejectedClicked == 2) {
            url = "https://api.leaveportal.example/api/v2/faculty_leave/cancel_final";
        }

        CommonUtils.logDebug(TAG, url, params);

        DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, response -> {
            // ButterKnife nulls the views in onDestroyView, so a reply that arrives after the view
            // is gone is dropped here.
            if (progressbar == null) {
                return;
            }

            Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

            if (response.optInt("status") == 0) {
                progressbar.setVisibility(View.GONE);

                // The branch follows mIsRejectedClicked as it stands when the reply arrives. A
                // reject marks the row is_approve 2 and only redraws. An approve marks 1 and a
                // cancel marks 3, and both of these also reload page 0 in mode 1 with the current
                // filter and search.
                if (mIsRejectedClicked == 1) {
                    Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                    facultyLeaveManagementModel.setIs_approve(2);
                    mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();
                } else if (mIsRejectedClicked == 0) {
                    facultyLeaveManagementModel.setIs_approve(1);
                    Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                    mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();

                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                } else if (mIsRejectedClicked == 2) {
                    facultyLeaveManagementModel.setIs_approve(3);
                    Toast.makeText(getActivity(), getString(R.string.cancle), Toast.LENGTH_SHORT).show();
                    mFacultyLeaveProcessedAdapter.notifyItemChanged(mPosition);
                    mFacultyLeaveProcessedAdapter.notifyDataSetChanged();

                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                }


                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);


            } else {
                // A non-zero status leaves the row unchanged and shows the server's msg.
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Same guard on the error path. Otherwise the error panel replaces the list area, and
            // tapping it later reloads the list rather than repeating this update.
            if (progressbar == null) {
                return;
            }

            progressbar.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");

            Logger.e(TAG, "Error" + error.getMessage());

        });

        // Same retry policy as the list request.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * Deletes a row through the final-cancel endpoint with only the row's random number and the
     * user id; it reads neither mIsRejectedClicked nor the SMS fields. Without a network it shows
     * the no-connection panel and a toast.
     */
    private void callWebServiceCancleLeave(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int position) {

        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");

            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        lytNoConnection.setVisibility(View.GONE);
        leaveContainer.setVisibility(View.VISIBLE);

        progressbar.setVisibility(View.VISIBLE);


        Map<String, String> params = new HashMap<>();
        params.put("randomId", String.valueOf(mFacultyLeaveManagement.getRandom_no()));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        CommonUtils.logDebug(TAG, "https://api.leaveportal.example/api/v2/faculty_leave/cancel_final", params);

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.leaveportal.example/api/v2/faculty_leave/cancel_final", params, response -> {

            Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

            if (response.optInt("status") == 0) {

                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                // The deleted leave is removed by identity, so a list changed since the click loses
                // no other row.
                mFacultyLeaveManagementList.remove(mFacultyLeaveManagement);
                mFacultyLeaveProcessedAdapter.notifyDataSetChanged();

                // The list is then reloaded from page 0 in replace mode with the current filter and
                // search.
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);

            } else {
                leaveContainer.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {


            // A failure shows the error panel and leaves the row in the list.
            progressbar.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");

            Logger.e(TAG, "Error" + error.getMessage());

        });

        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged differently from the other two requests.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceMyLeaveDeleteLeave");
    }
    //endregion

    @Override
    public void onApprovedClicked(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int sendSms, String strUserId) {
        // Adapter approve callback. It fixes the action to approve and stores the remark, SMS flag
        // and recipients before showing the confirmation, because callWebServiceLeaveStatusUpdate
        // reads them from fields.
        this.mIsRejectedClicked = 0;
        mRemark = remark;
        principalSmsStatus = sendSms;
        strSenderInstituteUserId = strUserId;

        showApproveRejectDialog(mFacultyLeaveManagementModel, mPosition);
    }

    /**
     * Confirmation for an approve (code 0) or a reject (code 1). The title, message and button
     * label are picked from mIsRejectedClicked when the dialog is built; on the path from
     * onApprovedClicked the code is always 0.
     */
    private void showApproveRejectDialog(final facultyHrmsLeaveManagementListModel.DataBean facultyLeaveManagement, final int mPosition) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mIsRejectedClicked == 1) {
            builder.setTitle(getString(R.string.confirmRejectLeave));
            builder.setMessage(getString(R.string.confirmRejectMessage));
            mPositiveText = getString(R.string.reject);
        } else if (mIsRejectedClicked == 0) {
            builder.setTitle(getString(R.string.confirmApprove));
            builder.setMessage(getString(R.string.confirmApproveMessage));
            mPositiveText = getString(R.string.approve);
        }

        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both branches make the same call, and the endpoint is chosen inside
                // callWebServiceLeaveStatusUpdate from the code. With any other code the button
                // does nothing.
                if (mIsRejectedClicked == 1) {
                    callWebServiceLeaveStatusUpdate(facultyLeaveManagement, mPosition);
                } else if (mIsRejectedClicked == 0) {
                    callWebServiceLeaveStatusUpdate(facultyLeaveManagement, mPosition);
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
