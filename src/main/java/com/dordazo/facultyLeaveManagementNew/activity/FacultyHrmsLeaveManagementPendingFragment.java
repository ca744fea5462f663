/*
 * Shows a paged, searchable list of faculty leave requests fetched by POST from a web service, and
 * lets the user approve, reject or cancel a request or open the on-behalf leave screen. One
 * ArrayList is shared with the list adapter, so every load changes the rows the adapter draws.
 * pageNumber and typeofcallwebservice decide whether a response replaces those rows or extends
 * them. Each action first stores its remark and SMS choices in fields, then shows a confirmation
 * dialog, and only the dialog's positive button sends the request. A successful action resets to
 * page 0 and reloads the list for the current status filter and search text.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsEditOnbehalfofLeaveClicklistener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnApprovedClickedListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnCancleClickLinsner;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnRejectClickedListener;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyHrmsLeaveManagementListAdapter;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the click and search callbacks, so the adapter built in initialization gets this
 * fragment four times as its listeners and routes row clicks back here.
 */
public class FacultyHrmsLeaveManagementPendingFragment extends ParentFragment implements
        MySearchCallback,
        FacultyHrmsOnRejectClickedListener,
        FacultyHrmsOnApprovedClickedListener,
        FacultyHrmsOnCancleClickLinsner, FacultyHrmsLeaveManagementDashboardActivity.OnAboutDataReceivedListener, FacultyHrmsEditOnbehalfofLeaveClicklistener, MySearchCancleCallback {
    /**
     * Tag for Logger output and for the logged request parameters.
     */
    private static final String TAG = FacultyHrmsLeaveManagementPendingFragment.class.getSimpleName();
    /**
     * Taken from the hrms_id of each successful list response and passed as the hrmsID extra to
     * the on-behalf leave screen; it stays null until the first such response arrives.
     */
    String hrmsId;

    public FacultyHrmsLeaveManagementPendingFragment() {
    }

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;

    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.imgConnection)
    ImageView imgConnection;

    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;

    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;

    /**
     * The same instance is handed to the adapter, so clear, addAll and remove here change what the
     * adapter shows. It must be changed in place and never reassigned, or the adapter keeps
     * drawing the old list.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> mFacultyLeaveManagementList;
    private facultyHrmsLeaveManagementListModel mFacultyLeaveManagementListForSms;

    private LinearLayoutManager mLayoutManager;

    private FacultyHrmsLeaveManagementListAdapter mFacultyLeavePendingListAdapter;

    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    @BindView(R.id.valueContainer)
    FrameLayout valueContainer;

    /**
     * Remark sent with an approval; mRejectedRemark and mCancelRemark hold the texts for the other
     * two actions, each set by its click callback just before its dialog opens.
     */
    private String mRemark = "";
    private String searchText = "";
    private String mRejectedRemark = "";
    private String mCancelRemark = "";
    /**
     * Label for the approve/reject dialog's positive button, chosen from mIsRejectedClicked when
     * the dialog is built.
     */
    private String mPositiveText;
    /**
     * Selects the action: 0 approve, 1 reject, 2 cancel. callWebServiceLeaveStatusUpdate reads it
     * to choose the endpoint and the remark, so it must be set before the dialog is shown.
     */
    private int mIsRejectedClicked = 0;
    /**
     * pageNumber is the zero-based page sent as paginate. typeofcallwebservice 1 makes a page-0
     * response replace the rows, while 2 appends and relies on the caller to have cleared the list
     * when starting over. principalSmsStatus is sent as send_sms with approve and reject.
     */
    private int pageNumber = 0,
            currentPage = 0,
            previousTotalItemCount = 0,
            typeofcallwebservice = 2,
            principalSmsStatus = 0,
            smsCount = 0;
    /**
     * toLoadMorePages stops scroll paging after an empty first page or a failed request. isLoading
     * is true while a list request is in flight, so scrolling does not queue a second one.
     */
    private boolean toLoadMorePages = true,
            isLoading = false,
            loading = true,
            pendingIntroAnimation = false;

    /**
     * Last first-visible position seen by the scroll listener.
     */
    private int firstVisibleInListview;

    int status = 0;
    int statuss = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before the first request, since the request and its callbacks touch the
        // bound views at once.
        View view = inflater.inflate(R.layout.fragment_hrms_faculty_leave_management_pending, container, false);
        initialization(view, savedInstanceState);
        // The first load uses the initializer of leaveStatus, "0,5", so leaves of both status
        // groups are listed.
        callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
        handleFab();
        return view;
    }

    Unbinder unbinder;
    Unbinder unbinder1;

    private void initialization(View view, Bundle savedInstanceState) {
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        // A null bundle means a fresh creation rather than a restore after a configuration change.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        // The filter button starts hidden, so the status group is normally switched through the
        // dashboard callback registered next.
        btnFilter.setVisibility(View.GONE);
        // Registered on the dashboard activity class so the activity can switch this fragment
        // between the three status groups. Each branch clears the shared rows and notifies the
        // adapter before asking for page 0 with type 2, so the response is appended to an empty
        // list.
        FacultyHrmsLeaveManagementDashboardActivity.setmOnHrmsPendingFragmentSelected(new FacultyHrmsLeaveManagementDashboardActivity.onHrmsPendingFragmentSelected() {
            @Override
            public void onPendingfrag(String pending) {
                Logger.d(TAG, "onPendingfrag: pending");
                if (pending == "0,5") {
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "0,5";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("0,5", searchText);
                } else if (pending == "0") {
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "0";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("0", searchText);
                } else if (pending == "5") {
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "5";
                    pageNumber = 0;
                    mFacultyLeaveManagementList.clear();
                    mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("5", searchText);
                }
            }
        });
        // Created before the adapter so that both hold one list instance.
        mFacultyLeaveManagementList = new ArrayList<>();
        mFacultyLeaveManagementList.clear();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(mLayoutManager);
        mFacultyLeavePendingListAdapter = new FacultyHrmsLeaveManagementListAdapter(getActivity(),
                mFacultyLeaveManagementList,
                this, this, this, this);
        rvLeavePendingList.setAdapter(mFacultyLeavePendingListAdapter);
        // Added after the layout manager is set, because the scroll listener reads mLayoutManager
        // on every scroll.
        recyclerViewScrollListener();

        // Pull-to-refresh reloads page 0 with type 1, so the response replaces the rows instead of
        // appending. The refresh spinner stays on until the response or the error callback turns
        // it off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
            }
        });

        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection or error panel retries from page 0 with type 1. The
        // full-screen progress bar is shown first, since the panel that was on screen is hidden.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
            }
        });
        // The FAB and its text label both open the on-behalf leave screen with the current hrmsId.
        // Both are shown only when the last list response had apply_on_behalf_off equal to 1.
        fabAddOnBehalfOfLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HrmsOnBehalfOfCreateLeaveActivity.class);
                intent.putExtra("hrmsID", hrmsId);
                startActivity(intent);
            }
        });
        applyOnfabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HrmsOnBehalfOfCreateLeaveActivity.class);
                intent.putExtra("hrmsID", hrmsId);
                startActivity(intent);

            }
        });
    }


    /**
     * On API 23 and above, hides the FAB's text label while the included layout scrolls down and
     * shows it on any other scroll change. On older versions the label keeps whatever visibility
     * the last list response gave it.
     */
    private void handleFab() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            include.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        applyOnfabText.setVisibility(View.GONE);
                    } else {

                        // Both outcomes show the label, so only downward scrolling hides it.
                        if (scrollX == scrollY) {
                            applyOnfabText.setVisibility(View.VISIBLE);
                        } else {
                            applyOnfabText.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }
    }

    @BindView(R.id.fabAddOnBehalfOfLeave)
    FloatingActionButton fabAddOnBehalfOfLeave;

    @BindView(R.id.applyOnfabText)
    TextView applyOnfabText;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings when the view is destroyed. Network callbacks
        // that finish after this return early without touching these fields.
        unbinder.unbind();
    }

    /**
     * Rebuilds at each start an approval listener that sends the status update straight away,
     * without a confirmation dialog and without setting mIsRejectedClicked. The endpoint it
     * reaches therefore follows whichever action was last chosen.
     */
    @Override
    public void onStart() {
        super.onStart();
        mOnApprovedClickedListener = new FacultyHrmsOnApprovedClickedListener() {
            @Override
            public void onApprovedClicked(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int smsStatus, String inst_user_id) {
                mRemark = remark;
                principalSmsStatus = smsStatus;
                strSenderInstituteUserId = inst_user_id;
                callWebServiceLeaveStatusUpdate(mFacultyLeaveManagementModel, mPosition);
            }
        };
    }

    private FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener;
    /**
     * Sent as sms_institute_user_ids with approve and reject; set by each approve or reject click.
     */
    private String strSenderInstituteUserId;

    /**
     * Adapter callback for an approve click. It stores the remark and SMS choices and sets mode 0,
     * then asks for confirmation; nothing is sent until the dialog's positive button.
     */
    @Override
    public void onApprovedClicked(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int smsStatus, String inst_user_id) {
        mIsRejectedClicked = 0;
        mRemark = remark;
        principalSmsStatus = smsStatus;
        strSenderInstituteUserId = inst_user_id;
        showApproveRejectDialog(mFacultyLeaveManagementModel, mPosition);
    }

    /**
     * Cancel click: sets mode 2 and keeps the remark for callWebServiceCancelLeave, which the
     * cancel dialog calls on confirmation.
     */
    @Override
    public void onFacultyLeaveCancleClicked(facultyHrmsLeaveManagementListModel.DataBean facultyLeave, String remark, int mPosition) {
        mIsRejectedClicked = 2;
        mCancelRemark = remark;
        showCancleDialog(facultyLeave, mPosition);
    }

    /**
     * Reject click: same flow as approve but with mode 1, so the dialog wording and the endpoint
     * are the reject ones.
     */
    @Override
    public void onRejectClicked(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int smsStatus, String inst_user_id) {
        mIsRejectedClicked = 1;
        mRejectedRemark = remark;
        principalSmsStatus = smsStatus;
        strSenderInstituteUserId = inst_user_id;
        showApproveRejectDialog(mFacultyLeaveManagementModel, mPosition);
    }


    /**
     * A new query restarts from page 0 with type 1, so the results replace the current rows. The
     * query is kept in searchText, so paging, refresh and filter changes keep applying it.
     */
    @Override
    public void onSearch(String query) {
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;
        callWebServiceFacultyLeaveManagementList(leaveStatus, query);
    }

    @Override
    public void onCancel(String query) {
        // Only a cleared query reloads the unfiltered list. A cancel that leaves text in place
        // changes nothing, and searchText keeps the old query.
        if (query.equalsIgnoreCase("")) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            searchText = "";
            callWebServiceFacultyLeaveManagementList(leaveStatus, "");
        }
    }

    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;
    int[] intarray = new int[]{
            0, 5
    };

    /**
     * Index of the checked filter option. It is kept across openings, so the dialog reopens on the
     * last choice.
     */
    private int selectedItem = 0;

    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        CreateAlertDialogWithRadioButtonGroup();
    }

    private AlertDialog alertDialog1;
    CharSequence[] values;

    /**
     * Builds a single-choice dialog over values, whose options 0, 1 and 2 map to status groups
     * "0,5", "0" and "5". Picking one resets to page 0, clears the rows, loads with type 2 and
     * closes the dialog.
     */
    private void CreateAlertDialogWithRadioButtonGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.leaveFilter));
        // The lambda runs only on a click after show, and alertDialog1 is assigned before show, so
        // the dismiss inside it always has a dialog to close.
        builder.setSingleChoiceItems(values, selectedItem, (dialog, item) -> {
            switch (item) {
                case 0:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "0,5";
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("0,5", searchText);
                    break;
                case 1:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "0";
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("0", searchText);
                    break;
                case 2:
                    CommonUtils.hideSoftKeyboard(getActivity());
                    leaveStatus = "5";
                    pageNumber = 0;
                    selectedItem = item;
                    mFacultyLeaveManagementList.clear();
                    typeofcallwebservice = 2;
                    callWebServiceFacultyLeaveManagementList("5", searchText);
                    break;
            }
            alertDialog1.dismiss();
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The option labels are built here because getResources needs an attached fragment. Their
        // order must match the cases in CreateAlertDialogWithRadioButtonGroup, where index 1 is
        // status "0" and index 2 is status "5".
        values = new CharSequence[]{getResources().getString(R.string.allLeave),
                getResources().getString(R.string.pending_leave),
                getResources().getString(R.string.partial_approved_)
        };
    }

    /**
     * Asks for the next page once the last loaded row is on screen.
     */
    private void recyclerViewScrollListener() {
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = mLayoutManager;
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Example: with 10 rows loaded, first visible row 6 and 4 rows on screen, 6 + 4 >=
                // 10, so the next page is requested. A firstVisibleItem of -1, returned when
                // nothing is laid out, skips the load. This runs on every scroll step, so the
                // isLoading check in loadMoreDataFromServer is what limits it to one request.
                if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                    loadMoreDataFromServer();
                }
                firstVisibleInListview = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Increments pageNumber and requests that page with type 2, so its rows are appended. It is
     * skipped while a request is in flight or after toLoadMorePages was cleared. Offline, it only
     * shows a toast and leaves pageNumber unchanged.
     */
    private void loadMoreDataFromServer() {
        if (!isLoading) {
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages) {
                    pageNumber++;
                    typeofcallwebservice = 2;
                    loadMoreProgressbar.setVisibility(View.VISIBLE);
                    callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Current status group, sent as the flag. Every reload reuses it, and the filter dialog and
     * the dashboard callback change it.
     */
    private String leaveStatus = "0,5";


    /**
     * Last parsed list response; its sms_available value is copied onto every row.
     */
    facultyHrmsLeaveManagementListModel mFacultyLeaveManagementModel;


    /**
     * Confirmation for cancelling a leave. Only the positive button sends the cancel request; the
     * negative one just closes the dialog.
     */
    private void showCancleDialog(final facultyHrmsLeaveManagementListModel.DataBean facultyLeave, final int mPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callWebServiceCancelLeave(facultyLeave, mPosition);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shared by approve and reject: mIsRejectedClicked, set by the click callback, picks the
     * title, message and button label. Both positive branches make the same call, which reads
     * mIsRejectedClicked again to pick the endpoint.
     */
    private void showApproveRejectDialog(final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int mPosition) {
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
                if (mIsRejectedClicked == 1) {
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, mPosition);
                } else if (mIsRejectedClicked == 0) {
                    callWebServiceLeaveStatusUpdate(mFacultyLeaveManagement, mPosition);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Loads one page of leaves for status group mGrpType and search text sSearchStr. Page 0 shows
     * the full-screen spinner and later pages the one at the foot of the list. A successful
     * response replaces or extends the shared rows, depending on typeofcallwebservice and
     * pageNumber, and also sets the FAB visibility and hrmsId.
     */
    private void callWebServiceFacultyLeaveManagementList(String mGrpType, String sSearchStr) {
        // Offline: stops every spinner and shows the no-connection panel. The list is made
        // INVISIBLE rather than GONE, so it keeps its space. isLoading is not set on this path, so
        // paging is not blocked after the user retries.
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
        if (pageNumber == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        // During a pull-to-refresh the refresh spinner is already showing, so the full-screen bar
        // is hidden to avoid showing two.
        if (swipeRefresh.isRefreshing()) {
            progressbar.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        // The flag is sent only for the three status groups the filter offers.
        if (mGrpType == "0") {
            params.put("flag", mGrpType);
        } else if (mGrpType == "5") {
            params.put("flag", mGrpType);
        } else if (mGrpType == "0,5") {
            params.put("flag", mGrpType);
        }
        params.put("search_param", sSearchStr);
        params.put("paginate", String.valueOf(pageNumber));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // Set before the request is queued and cleared first thing in both callbacks, even when
        // the view is gone, so a closed screen never leaves paging blocked.
        isLoading = true;
        CommonUtils.logDebug(TAG, "https://portal.school.example/api/v2/faculty_leave/faculty_management_list2", params);
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://portal.school.example/api/v2/faculty_leave/faculty_management_list2", params, object -> {
            try {
                Logger.d(TAG, "callWebServiceFacultyLeaveManagementList" + " : onResponse: >> " + object.toString());
                isLoading = false;
                if (getView() == null) {
                    return;
                }
                // Status 0 means success for this endpoint. Any other status shows the server's
                // msg and turns paging off.
                if (object.optInt("status") == 0) {
                    Gson gson = new Gson();
                    mFacultyLeaveManagementModel = gson.fromJson(object.toString(), facultyHrmsLeaveManagementListModel.class);
                    // A value of 1 shows both the FAB and its label; any other value hides both.
                    // handleFab's scroll handling may show the label again later.
                    if (mFacultyLeaveManagementModel.getApply_on_behalf_off() == 1) {
                        fabAddOnBehalfOfLeave.setVisibility(View.VISIBLE);
                        applyOnfabText.setVisibility(View.VISIBLE);
                    } else {
                        fabAddOnBehalfOfLeave.setVisibility(View.GONE);
                        applyOnfabText.setVisibility(View.GONE);
                    }
                    hrmsId = String.valueOf(mFacultyLeaveManagementModel.getHrms_id());
                    // A non-empty page turns paging back on, even if an earlier failure had turned
                    // it off.
                    if (mFacultyLeaveManagementModel.getData().size() > 0) {
                        toLoadMorePages = true;
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        txtNoPendingLeave.setVisibility(View.GONE);
                        rvLeavePendingList.setVisibility(View.VISIBLE);
                        // Rows are cleared only for a type-1 load of page 0, which covers refresh,
                        // search, retry and the reload after an action. Every other load appends,
                        // so 20 loaded rows plus a page of 5 gives 25.
                        if (typeofcallwebservice == 1 && pageNumber == 0) {
                            mFacultyLeaveManagementList.clear();
                        }
                        mFacultyLeaveManagementList.addAll(mFacultyLeaveManagementModel.getData());

                        // The loop covers the whole list, not just the new page, so rows from
                        // earlier pages take the sms_available value of the latest response.
                        for (int i = 0; i < mFacultyLeaveManagementList.size(); i++) {
                            mFacultyLeaveManagementList.get(i).setSms_availableD(mFacultyLeaveManagementModel.getSms_available());
                        }
                        mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                    } else if (pageNumber == 0 || mFacultyLeaveManagementList.isEmpty()) {
                        toLoadMorePages = false;
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        txtNoPendingLeave.setVisibility(View.VISIBLE);
                        rvLeavePendingList.setVisibility(View.GONE);
                    }
                    if (pendingIntroAnimation) {
                        pendingIntroAnimation = false;
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                } else {
                    // Server-side failures stop paging until a later non-empty page turns it back
                    // on.
                    toLoadMorePages = false;
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);

                    Toast.makeText(getActivity(), object.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, e -> {
            // Both flags are reset before the view check. A failed request keeps paging off until
            // a refresh, search or retry brings back a non-empty page.
            isLoading = false;
            toLoadMorePages = false;
            if (getView() == null) {
                return;
            }
            // Unlike the offline path, the list is made GONE and the panel shows the error icon.
            // Tapping the panel retries through the listener set in initialization.
            leaveContainer.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
            txtConnectionTitle.setText("Network Error");
            progressbar.setVisibility(View.GONE);
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            } else {
                progressbar.setVisibility(View.GONE);
            }
            Logger.e(TAG, "Error" + e.getMessage());
        });
        // The initial timeout is 300000 ms with 2 retries. With a backoff multiplier of 1, Volley
        // doubles the timeout on each retry, so the three attempts wait up to 300000, 600000 and
        // 1200000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(
                jsObjRequest, "callWebServiceFacultyLeaveManagementList");
    }


    /**
     * Sends an approve or reject, chosen by mIsRejectedClicked, for one leave, identified by its
     * random_no. With no connection it shows the same offline panel as the list load. On success
     * it removes the row and reloads. On a non-zero status it shows the server's message and
     * leaves the list untouched.
     */
    private void callWebServiceLeaveStatusUpdate(facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, final int mPosition) {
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
        leaveContainer.setVisibility(View.VISIBLE);
        if (pageNumber == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<String, String>();
        String domainName = null;
        // Mode 1 sends the reject remark to the reject endpoint and mode 0 sends the approve
        // remark to the approve endpoint. Each remark is the one stored by the matching click
        // callback.
        if (mIsRejectedClicked == 1) {
            domainName = "https://portal.school.example/api/v2/faculty_leave/leave_reject";
            params.put("remark", String.valueOf(mRejectedRemark));
        } else if (mIsRejectedClicked == 0) {
            domainName = "https://portal.school.example/api/v2/faculty_leave/leave_approve";
            params.put("remark", String.valueOf(mRemark));
        }
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        // The SMS choice and recipient ids come from the last approve or reject click.
        params.put("send_sms", String.valueOf(principalSmsStatus));
        params.put("randomId", mFacultyLeaveManagementModel.getRandom_no());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("sms_institute_user_ids", strSenderInstituteUserId);
        CommonUtils.logDebug(TAG, domainName, params);
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, domainName, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Logger.d(TAG, "callWebServiceLeaveStatusUpdate" + " : onResponse: >> " + object.toString());
                if (getView() == null) {
                    return;
                }
                // On success the row is removed at once. The list is then reloaded from the first
                // page, replacing the rows, so the server state replaces the local guess.
                if (object.optInt("status") == 0) {
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    if (mIsRejectedClicked == 1) {
                        Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                        // Found with indexOf on the clicked bean, so the index reflects the list
                        // as it is now. A result of -1 skips the removal, and only the reload
                        // follows.
                        int removedIndex = mFacultyLeaveManagementList.indexOf(mFacultyLeaveManagementModel);
                        if (removedIndex >= 0) {
                            mFacultyLeaveManagementList.remove(removedIndex);
                            mFacultyLeavePendingListAdapter.notifyItemRemoved(removedIndex);
                            mFacultyLeavePendingListAdapter.notifyItemRangeChanged(removedIndex, mFacultyLeaveManagementList.size());
                        }
                        // pageNumber 0 and type 1 were set above, so this reload replaces the
                        // rows.
                        callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                        int removedIndex = mFacultyLeaveManagementList.indexOf(mFacultyLeaveManagementModel);
                        if (removedIndex >= 0) {
                            mFacultyLeaveManagementList.remove(removedIndex);
                            mFacultyLeavePendingListAdapter.notifyItemRemoved(removedIndex);
                            mFacultyLeavePendingListAdapter.notifyItemRangeChanged(removedIndex, mFacultyLeaveManagementList.size());
                        }
                        callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }

                } else {
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), object.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) {
                    return;
                }
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));

        MyApplication.getInstance().addToRequestQueue(
                jsObjRequest, "callWebServiceLeaveStatusUpdate");
    }


    /**
     * Sends the final cancel for one leave, with the remark stored by onFacultyLeaveCancleClicked.
     * Unlike the other requests, no connection or a network error here only shows a toast and
     * leaves the panels as they are.
     */
    private void callWebServiceCancelLeave(facultyHrmsLeaveManagementListModel.DataBean facultyLeave, final int mPosition) {

        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }
        leaveContainer.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        String domainName = "https://portal.school.example/api/v2/faculty_leave/cancel_final";
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("randomId", String.valueOf(facultyLeave.getRandom_no()));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("remark", String.valueOf(mCancelRemark));
        CommonUtils.logDebug(TAG, domainName, params);
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, domainName, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Logger.d(TAG, "callWebServiceCancelLeave" + " : onResponse: >> " + object.toString());
                if (getView() == null) {
                    return;
                }

                // This endpoint treats status 1 as the failure case: the server's msg is shown and
                // the list is unchanged. Any other status counts as cancelled.
                if (object.optInt("status") == 1) {
                    Toast.makeText(getActivity(), object.optString("msg"), Toast.LENGTH_SHORT).show();
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                } else {
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // The cancelled leave is removed by identity, so a list changed since the
                    // click loses no other row.
                    mFacultyLeaveManagementList.remove(facultyLeave);
                    mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                    // Restarts from page 0 with type 1, so the reload replaces the rows, including
                    // the one just removed.
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceFacultyLeaveManagementList(leaveStatus, searchText);
                    Toast.makeText(getActivity(), object.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                Logger.e(TAG, "Error" + error.getMessage());
                error.printStackTrace();

            }
        });

        // Same retry policy as the list request, so one attempt can wait up to 300000 ms and later
        // ones longer.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(
                jsObjRequest, "callWebServiceMyLeaveDeleteLeave");
    }

    /**
     * Dashboard data callback. It only logs, because the list is filled by this fragment's own
     * requests.
     */
    @Override
    public void onDataReceived(facultyHrmsLeaveManagementListModel mfragmentfacultyLeaveHistory) {
        Logger.d(TAG, "onDataReceived: ");
    }

    FacultyHrmsLeaveManagementDashboardActivity.onHrmsFragment onHrmsFragment;
    FacultyHrmsLeaveManagementDashboardActivity.OnAboutDataReceivedListener onAboutDataReceivedListener;

    /**
     * Opens the on-behalf leave screen in edit mode, passing the clicked leave and the current
     * hrmsId. Since putExtra accepts the bean, its type is Serializable or Parcelable.
     */
    @Override
    public void onBehalofFacultyLeaveEditClicked(facultyHrmsLeaveManagementListModel.DataBean mleaveList, int mposition) {
        Intent intent = new Intent(mActivity.getBaseContext(), HrmsOnBehalfOfCreateLeaveActivity.class);
        intent.putExtra("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA", mleaveList);
        intent.putExtra("hrmsID", hrmsId);
        getActivity().startActivity(intent);
    }
}
