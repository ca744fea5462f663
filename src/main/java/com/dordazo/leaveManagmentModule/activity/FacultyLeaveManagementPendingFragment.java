/*
 * Shows the pending faculty leave requests as a paged list and lets the user approve, reject or
 * cancel each one. callWebServiceFacultyLeaveManagementList posts the institute, year, search text
 * and page number, then either replaces the rows or appends to them, depending on pageNumber and
 * typeofcallwebservice. Scrolling to the bottom moves to the next page, while swipe-refresh, the
 * retry tap and search start again at page 0. Row callbacks record the action in
 * mIsRejectedClicked and the remark in a field, then confirm in a dialog. The status-update or
 * cancel call reads that shared state, drops the row and reloads page 0. When a response carries a
 * token status, the token is refreshed and the same call runs again if the view still exists.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.dordazo.leaveManagmentModule.adapters.FacultyLeavePendingListAdapter;
import com.dordazo.leaveManagmentModule.callbacks.FacultyCancleClickLinsner;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnRejectClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.FacultyLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment itself handles the adapter's approve, reject and cancel row actions as well as
 * search, so every row button ends in one of the callback methods below.
 */
public class FacultyLeaveManagementPendingFragment extends ParentFragment implements MySearchCallback, FacultyOnRejectClickedListener, FacultyOnApprovedClickedListener, FacultyCancleClickLinsner {

    private static final String TAG = "FacultyLeaveManagementPendingFragment";
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    FacultyLeaveManagementModel mFacultyLeaveManagementModel;
    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.leaveContainer)
    FrameLayout leaveContainer;
    @BindView(R.id.valueContainer)
    FrameLayout valueContainer;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager mLayoutManager;
    /**
     * This list object is handed to the adapter when it is created and is never reassigned
     * afterwards. The response handlers clear it, append to it or remove rows from it in place,
     * and each of those changes is followed by a notify call on the adapter.
     */
    private List<FacultyLeaveManagementModel.DataBean> mFacultyLeaveManagementList;
    private FacultyLeaveManagementModel mFacultyLeaveManagementListForSms;
    private FacultyLeavePendingListAdapter mFacultyLeavePendingListAdapter;
    private FacultyOnApprovedClickedListener mOnApprovedClickedListener;
    /**
     * Remark for an approval, written by onApprovedClicked and sent by
     * callWebServiceLeaveStatusUpdate when mIsRejectedClicked is 0. Reject and cancel keep their
     * own remark fields, so each value stays until the next click of the same kind.
     */
    private String mRemark = "";
    /**
     * Sent as search_param on every list request. Only onSearch changes it, so refresh, retry and
     * paging keep the current filter.
     */
    private String searchText = "";
    private String mRejectedRemark = "";
    private String mCancelRemark = "";
    private String mPositiveText;
    /**
     * Records which row action is in progress: 0 for approve, 1 for reject, 2 for cancel. It is
     * read when the dialog is built, again when its positive button is pressed, and again when the
     * status-update response arrives, so it decides both the endpoint and the toast.
     */
    private int mIsRejectedClicked = 0;
    /**
     * Zero-based page index sent as paginate. loadMoreDataFromServer increments it; refresh, the
     * retry tap, search and every successful decision or cancel reset it to 0.
     */
    private int pageNumber = 0;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    // 1 until a scroll loads a further page: the reload after a decision replaces page 0 instead of appending it again.
    private int typeofcallwebservice = 1;
    /**
     * Sent as send_sms with an approve or reject request. It comes from the row callback.
     */
    private int principalSmsStatus = 0;
    private int smsCount = 0;
    private int firstVisibleInListview = 0;
    /**
     * Cleared by an empty page, by a non-success status or by a network error, and set again only
     * by a non-empty page. For example, after an error the scroll stops fetching pages until a
     * refresh returns rows.
     */
    private boolean toLoadMorePages = true;
    /**
     * True from the moment a list request is queued until its response or error arrives. It blocks
     * the scroll listener from sending a second page request while one is in flight.
     */
    private boolean isLoading = false;
    private boolean loading = true;
    private boolean pendingIntroAnimation = false;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Binds the views, then requests page 0 at once. pageNumber starts at 0 and the type at 1, so
     * the first response replaces the list rather than appending to it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faculty_leave_management_pending, container, false);

        initialization(view, savedInstanceState);
        callWebServiceFacultyLeaveManagementList();
        return view;
    }

    private void initialization(View view, Bundle savedInstanceState) {

        // Binding has to happen before any @BindView field is used below. onDestroyView releases
        // it through unbinder.
        unbinder = ButterKnife.bind(this, view);

        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }

        /**
         * Recycler view
         */

        mFacultyLeaveManagementList = new ArrayList<>();
        mFacultyLeaveManagementList.clear();

        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(mLayoutManager);

        // The fragment is passed three times, as the approve, reject and cancel listener.
        mFacultyLeavePendingListAdapter = new FacultyLeavePendingListAdapter(getActivity(), mFacultyLeaveManagementList,
                this, this, this);
        rvLeavePendingList.setAdapter(mFacultyLeavePendingListAdapter);

        recyclerViewScrollListener();

        // Pull-to-refresh resets the paging counters and sets type 1, so the page-0 response
        // clears the old rows. searchText is kept, so the current filter still applies.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceFacultyLeaveManagementList();
            }
        });

        lytNoConnection.setVisibility(View.GONE);
        // Tapping the no-connection layout retries from page 0 with the same reset as refresh,
        // showing the full-screen progress bar meanwhile.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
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
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are no longer usable. Each response handler checks
        // getView() for null first, so a reply that arrives after this point returns without
        // touching them.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds an approve listener that skips the confirmation dialog. It stores the remark and
        // SMS flag and goes straight to the status update.
        mOnApprovedClickedListener = new FacultyOnApprovedClickedListener() {
            @Override
            public void onApprovedClicked(FacultyLeaveManagementModel.DataBean facultyLeave, String remark, int mPosition, int principalSms) {
                mRemark = remark;
                principalSmsStatus = principalSms;
                callWebServiceLeaveStatusUpdate(facultyLeave, mPosition);
            }
        };
    }

    @Override
    public void onApprovedClicked(FacultyLeaveManagementModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int principalSms) {
        // The mode is set before the dialog is shown, because both the dialog text and the later
        // request branch on it.
        mIsRejectedClicked = 0;
        mRemark = remark;
        principalSmsStatus = principalSms;
        showApproveRejectDialog(mFacultyLeaveManagementModel, mPosition);
    }

    @Override
    public void onRejectClicked(FacultyLeaveManagementModel.DataBean mFacultyLeaveManagementModel, String remark, int mPosition, int principalSms) {
        // Reject takes the same dialog path as approve, with mode 1 and its own remark field.
        mIsRejectedClicked = 1;
        mRejectedRemark = remark;
        principalSmsStatus = principalSms;
        showApproveRejectDialog(mFacultyLeaveManagementModel, mPosition);
    }

    @Override
    public void onFacultyLeaveCancleClicked(FacultyLeaveManagementModel.DataBean leaveHistory, String remark, int position) {
        // Mode 2 matches neither branch of the approve/reject dialog or endpoint choice. Cancel
        // uses its own dialog and request instead.
        mIsRejectedClicked = 2;
        mCancelRemark = remark;
        showCancleDialog(leaveHistory, position);
    }

    @Override
    public void onSearch(String query) {
        // A new query restarts at page 0 with type 1, so its first response clears the results of
        // the previous search.
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;
        callWebServiceFacultyLeaveManagementList();
    }

    /**
     * Triggers the next page once the last item is on screen.
     */
    private void recyclerViewScrollListener() {
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = mLayoutManager;
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Fires when the visible items reach the end of the adapter. For example, 5
                // visible items starting at index 15 of 20 gives 20 >= 20, so it loads. The
                // firstVisibleItem >= 0 test rules out the -1 reported when no item is laid out.
                // The check runs on every scroll callback; isLoading keeps it from sending
                // duplicate requests.
                if ((visibleItemCount + firstVisibleItem >= totalItemCount) && firstVisibleItem >= 0) {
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

    private void loadMoreDataFromServer() {
        // The guards apply in order: no request in flight, then network, then more pages left.
        // Only when the network is missing is the user told anything.
        if (!isLoading) {
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages) {
                    // The page advances before the request, and type 2 marks the response as an
                    // append. For example, with pages 0 and 1 already shown, pageNumber becomes 2
                    // and the new rows are added after the existing ones.
                    pageNumber = pageNumber + 1;
                    typeofcallwebservice = 2;
                    loadMoreProgressbar.setVisibility(View.VISIBLE);
                    callWebServiceFacultyLeaveManagementList();

                }
            } else {
                // While offline, this toast appears on each scroll callback that reaches the
                // bottom while no request is running.
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AlertDialog for Cancle button
     */
    private void showCancleDialog(final FacultyLeaveManagementModel.DataBean leaveHistory, final int position) {
        // Confirms a cancel. Only the positive button sends the request; the negative one just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancle));
        builder.setMessage(getString(R.string.cancleMessage));
        builder.setPositiveButton(getString(R.string.YesCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row object is passed on as is, because the response handler removes it from
                // the list by object rather than by position.
                callWebServiceCancelLeave(leaveHistory, position);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Alert Dialog for Approved and Rejected button
     */
    private void showApproveRejectDialog(final FacultyLeaveManagementModel.DataBean facultyLeaveManagement, final int mPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title, message and positive label come from mIsRejectedClicked. Mode 2 sets neither
        // branch, and mPositiveText then keeps its previous value.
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
                // Both branches make the same call. The endpoint is chosen inside
                // callWebServiceLeaveStatusUpdate from mIsRejectedClicked, which still holds the
                // mode set before the dialog opened.
                if (mIsRejectedClicked == 1) {
                    callWebServiceLeaveStatusUpdate(facultyLeaveManagement, mPosition);
                } else if (mIsRejectedClicked == 0) {
                    callWebServiceLeaveStatusUpdate(facultyLeaveManagement, mPosition);
                }

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends the list request and merges the result into mFacultyLeaveManagementList, using
     * pageNumber and typeofcallwebservice to choose between replacing and appending.
     */
    private void callWebServiceFacultyLeaveManagementList() {
        // When offline, no request is sent. The list area is hidden, the no-connection layout
        // shows a wifi-off icon, and isLoading is left as it was.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);

            leaveContainer.setVisibility(View.INVISIBLE);

            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            lytNoConnection.setVisibility(View.GONE);
            leaveContainer.setVisibility(View.VISIBLE);
            // Page 0 shows the full-screen progress bar; later pages show the footer bar. If a
            // swipe refresh is already showing its own spinner, the full-screen one is hidden
            // again.
            if (pageNumber == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }
            if (swipeRefresh.isRefreshing()) {
                progressbar.setVisibility(View.GONE);
            }
            /** Preparing the param object to send along with web service */
            Map<String, String> params = new HashMap<>();
            // The institute, year and user values come from CommonUtils.GetData on each call, so
            // they are read fresh for every page.
            params.put("institute_id", CommonUtils.GetData.getInstituteId());
            params.put("year_id", CommonUtils.GetData.getYearId());
            params.put("flag", String.valueOf(0));
            params.put("search_param", searchText);
            params.put("paginate", String.valueOf(pageNumber));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

            /** calling a server with a request */
            String FacultyLeaveManagementList = "https://api.school-portal.example/api/v2/faculty_leave/faculty_management_list2";
            // Set just before the request is queued, so the scroll listener ignores the bottom of
            // the list until a response or error clears it.
            isLoading = true;
            CommonUtils.logDebug(TAG, FacultyLeaveManagementList, params);
            DataRequest jsObjRequest = new DataRequest(Request.Method.POST, FacultyLeaveManagementList, params, response -> {
                // The request can outlive the view. When the view is gone, the response is dropped
                // without touching any bound field.
                if (getView() == null) return;
                try {
                    /** Here goes the response part... */
                    Logger.d(TAG, "callWebServiceFacultyLeaveManagementList : onResponse: >> " + response.toString());
                    // Cleared at the top of every response, including the token-refresh branch,
                    // whose retry sets it again.
                    isLoading = false;
                    int pageStatus = response.optInt("status");
                    // Status 0 is success. The whole response is parsed with Gson into
                    // FacultyLeaveManagementModel.
                    if (pageStatus == 0) {
                        mFacultyLeaveManagementModel = new Gson().fromJson(response.toString(), FacultyLeaveManagementModel.class);
                        // A non-empty page allows further paging. Rows are appended after the
                        // optional clear, so a first page of 10 followed by a second page of 10
                        // leaves 20 rows.
                        if (mFacultyLeaveManagementModel.getData().size() > 0) {
                            toLoadMorePages = true;
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);

                            /* If a New searchText comes than clear list with previous cards */
                            if (typeofcallwebservice == 1 && pageNumber == 0) {
                                mFacultyLeaveManagementList.clear();
                            }

                            mFacultyLeaveManagementList.addAll(mFacultyLeaveManagementModel.getData());
                            // Copies this response's sms_available onto every row in the list, not
                            // only the new ones. For example, after page 1 arrives, the rows from
                            // page 0 also take page 1's value.
                            for (int i = 0; i < mFacultyLeaveManagementList.size(); i++) {
                                mFacultyLeaveManagementList.get(i).setSms_availableD(mFacultyLeaveManagementModel.getSms_available());
                            }
                            mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page ends paging. An empty first page of a new query or
                            // refresh clears the old rows; otherwise the rows already shown stay,
                            // and the empty-state text appears only if the list is empty overall.
                            toLoadMorePages = false;
                            if (typeofcallwebservice == 1 && pageNumber == 0) {
                                mFacultyLeaveManagementList.clear();
                                mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                            }
                            progressbar.setVisibility(View.GONE);
                            loadMoreProgressbar.setVisibility(View.GONE);
                        }
                        if (pendingIntroAnimation) {
                            pendingIntroAnimation = false;
                        }

                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);
                        // Whether the list or the empty-state text shows is decided by the total
                        // row count, not by this page. An empty third page therefore still shows
                        // the rows loaded earlier.
                        if (mFacultyLeaveManagementList.size() > 0) {
                            rvLeavePendingList.setVisibility(View.VISIBLE);
                            txtNoPendingLeave.setVisibility(View.GONE);
                        } else {
                            rvLeavePendingList.setVisibility(View.GONE);
                            txtNoPendingLeave.setVisibility(View.VISIBLE);
                        }
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // Refreshes the token, then repeats the request with the same pageNumber
                        // and type. The page is therefore fetched again rather than skipped, and
                        // only while the view exists.
                        JWTAuthorizationManager tokenRefresh = new JWTAuthorizationManager();
                        tokenRefresh.callWebServiceToFetchLatestToken(() -> { if (getView() != null) callWebServiceFacultyLeaveManagementList(); }, response.optInt("status"));
                    } else {
                        // Any other status stops paging and keeps the rows already shown, then
                        // displays the server's msg.
                        toLoadMorePages = false;
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        if (mFacultyLeaveManagementList.size() > 0) {
                            rvLeavePendingList.setVisibility(View.VISIBLE);
                            txtNoPendingLeave.setVisibility(View.GONE);
                        } else {
                            rvLeavePendingList.setVisibility(View.GONE);
                            txtNoPendingLeave.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> {
                // After a network failure, Volley's retries are used up. The list area is replaced
                // by the error layout.
                if (getView() == null) return;
                isLoading = false;
                // Paging stays off until a non-empty page comes back. A refresh or retry tap
                // resets to page 0, whose success sets toLoadMorePages again.
                toLoadMorePages = false;
                leaveContainer.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                else
                    progressbar.setVisibility(View.GONE);

                Logger.e(TAG, "Error" + error.getMessage());
            });
            // Sets a 300000 ms timeout with 2 retries, so up to three attempts. Volley adds the
            // current timeout times the 1.0 multiplier on each retry, so the attempts wait 300000,
            // 600000 and 1200000 ms.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            /*Add the request to the queue*/
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceFacultyLeaveManagementList");
        }
    }

    /**
     * Approves or rejects one leave according to mIsRejectedClicked. On success it drops that row
     * and reloads page 0.
     */
    private void callWebServiceLeaveStatusUpdate(FacultyLeaveManagementModel.DataBean facultyLeaveManagementModel, final int mPosition) {
        // Closes the soft keyboard before any layout change.
        CommonUtils.hideSoftKeyboard(getActivity());
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);

            leaveContainer.setVisibility(View.INVISIBLE);

            imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
        } else {
            leaveContainer.setVisibility(View.VISIBLE);

            // The progress bar is chosen by the current pageNumber, just as the list request
            // chooses it, so a decision made while deep in the list shows the footer spinner.
            if (pageNumber == 0) {
                progressbar.setVisibility(View.VISIBLE);
                loadMoreProgressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.VISIBLE);
            }

            Map<String, String> params = new HashMap<>();
            String LeaveStatusUpdate = null;
            // Mode 1 posts to the reject endpoint with mRejectedRemark; mode 0 posts to the
            // approve endpoint with mRemark.
            if (mIsRejectedClicked == 1) {
                params.put("remark", String.valueOf(mRejectedRemark));
                LeaveStatusUpdate = "https://api.school-portal.example/api/v2/faculty_leave/leave_reject";
            } else if (mIsRejectedClicked == 0) {
                params.put("remark", String.valueOf(mRemark));
                LeaveStatusUpdate = "https://api.school-portal.example/api/v2/faculty_leave/leave_approve";
            }
            params.put("institute_id", CommonUtils.GetData.getInstituteId());
            params.put("send_sms", String.valueOf(principalSmsStatus));
            // The leave is identified to the server by the row's random_no, not by its list
            // position.
            params.put("randomId", facultyLeaveManagementModel.getRandom_no());
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            CommonUtils.logDebug(TAG, LeaveStatusUpdate, params);
            DataRequest jsObjRequest = new DataRequest(Request.Method.POST, LeaveStatusUpdate, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getView() == null) return;
                    Logger.d(TAG, "callWebServiceLeaveStatusUpdate : onResponse: >> " + response.toString());
                    int pageStatus = response.optInt("status");
                    if (pageStatus == 0) {
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        // Finds the row in the current list instead of using mPosition. indexOf
                        // returns -1 when the row is no longer present, and then nothing is
                        // removed.
                        int index = mFacultyLeaveManagementList.indexOf(facultyLeaveManagementModel);
                        // Resetting to page 0 with type 1 before the reload makes its response
                        // replace every row, including those from later pages.
                        pageNumber = 0;
                        typeofcallwebservice = 1;
                        if (mIsRejectedClicked == 1) {
                            Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                            // remove item
                            if (index >= 0) {
                                mFacultyLeaveManagementList.remove(index);
                                // notifyItemRemoved animates the removal, and the range change
                                // rebinds the rows after it. For example, removing index 2 from 6
                                // rows leaves 5, and rows 2 to 4 are rebound.
                                mFacultyLeavePendingListAdapter.notifyItemRemoved(index);
                                mFacultyLeavePendingListAdapter.notifyItemRangeChanged(index, mFacultyLeaveManagementList.size());
                            }
                            // The reload restarts from page 0 with type 1, so it replaces the
                            // current rows instead of appending a page again.
                            callWebServiceFacultyLeaveManagementList();

                        } else {
                            Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                            // remove item
                            if (index >= 0) {
                                mFacultyLeaveManagementList.remove(index);
                                mFacultyLeavePendingListAdapter.notifyItemRemoved(index);
                                mFacultyLeavePendingListAdapter.notifyItemRangeChanged(index, mFacultyLeaveManagementList.size());
                            }
                            callWebServiceFacultyLeaveManagementList();
                        }

                        // Stops a swipe spinner that may still be running from an earlier refresh.
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager tokenRefresh = new JWTAuthorizationManager();
                        // After the token refresh, the same leave is sent again with the same
                        // mode, remarks and SMS flag, since those fields are unchanged.
                        tokenRefresh.callWebServiceToFetchLatestToken(() -> { if (getView() != null) callWebServiceLeaveStatusUpdate(facultyLeaveManagementModel, mPosition); }, response.optInt("status"));
                    } else {
                        // On a failure status the row stays in the list, and only the server's
                        // message is shown.
                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Unlike the list error handler, this one leaves toLoadMorePages and isLoading
                    // unchanged and does not stop a swipe spinner.
                    if (getView() == null) return;
                    leaveContainer.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    progressbar.setVisibility(View.GONE);
                    Logger.e(TAG, "Error" + error.getMessage());
                }
            });
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            /*Add the request to the queue*/
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceLeaveStatusUpdate");
        }

    }

    /**
     * Web Service to Cancle Leave
     */
    private void callWebServiceCancelLeave(FacultyLeaveManagementModel.DataBean leaveHistory, final int position) {

        // When offline, only a toast is shown; the layout is not switched to the no-connection
        // view.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        } else {

            leaveContainer.setVisibility(View.VISIBLE);

            progressbar.setVisibility(View.VISIBLE);

            /** Preparing the param object to send along with web service */
            Map<String, String> params = new HashMap<>();
            params.put("institute_id", CommonUtils.GetData.getInstituteId());
            // The row's random_no is sent as randomId, together with the remark stored by
            // onFacultyLeaveCancleClicked.
            params.put("randomId", String.valueOf(leaveHistory.getRandom_no()));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            params.put("remark", String.valueOf(mCancelRemark));

            /** calling a server with a request */
            String canclaLeaveurl = "https://api.school-portal.example/api/v2/faculty_leave/cancel_final";
            CommonUtils.logDebug(TAG, canclaLeaveurl, params);
            DataRequest jsObjRequest = new DataRequest(Request.Method.POST, canclaLeaveurl, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    /** Here goes the response part... */
                    if (getView() == null) return;
                    Logger.d(TAG, "callWebServiceCancelLeave : onResponse: >> " + response.toString());
                    int pageStatus = response.optInt("status");
                    // With status 1, the server's message is shown, the progress bar is hidden and
                    // the row stays in the list.
                    if (pageStatus == 1) {
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager tokenRefresh = new JWTAuthorizationManager();
                        tokenRefresh.callWebServiceToFetchLatestToken(() -> { if (getView() != null) callWebServiceCancelLeave(leaveHistory, position); }, response.optInt("status"));

                    } else {
                        // Any other status that is not a token status removes the row by object,
                        // reloads page 0 with type 1 so the list is rebuilt, and shows the
                        // server's message.
                        leaveContainer.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // remove item
                        mFacultyLeaveManagementList.remove(leaveHistory);
                        mFacultyLeavePendingListAdapter.notifyDataSetChanged();
                        pageNumber = 0;
                        typeofcallwebservice = 1;
                        callWebServiceFacultyLeaveManagementList();
                        Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only a toast is shown here; the list and the progress bar keep their current
                    // state.
                    if (getView() == null) return;
                    Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                    Logger.e(TAG, "Error" + error.getMessage());
                    error.printStackTrace();
                }
            });
            // Uses the same timeout and retry settings as the other two requests.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            /*Add the request to the queue*/
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceMyLeaveDeleteLeave");
        }
    }
}
