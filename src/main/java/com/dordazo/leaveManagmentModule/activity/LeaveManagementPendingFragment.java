/*
 * Shows a paged, searchable list of pending student leave requests and lets the user approve or
 * reject each one. The list is fetched by POST, one page per request; typeofcallwebservice chooses
 * whether a response replaces the list (1) or is appended to it (2). Pull-to-refresh, search,
 * search-cancel and scrolling to the bottom all set pageNumber, typeofcallwebservice and
 * searchText before calling the same fetch method. An approve or reject click from the adapter
 * records the mode and remark, then opens an SMS confirm dialog. The dialog's callback stores the
 * SMS choices and posts the status change, which on success removes the row and refetches page 0
 * in replace mode.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.activityDialog.StudentLeaveSmsConfirmDialog;
import com.dordazo.leaveManagmentModule.adapters.LeavePendingListAdapter;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.leaveManagmentModule.callbacks.OnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.OnRejectClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.OnStudentLeaveSmsSendActionClick;
import com.dordazo.model.StudentLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveManagementPendingFragment extends ParentFragment implements MySearchCallback,
        OnRejectClickedListener, OnApprovedClickedListener, MySearchCancleCallback {

    /**
     * Log tag passed to every Logger and debug call in this fragment.
     */
    private static final String TAG = "LeaveManagementPendingF";
    /**
     * Backing rows handed to the adapter in initialization, then changed in place (clear, addAll,
     * remove), each change followed by a notify call on the adapter.
     */
    private List<StudentLeaveManagementModel.DataBean> mStudentLeaveManagementList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.rvLeavePendingList)
    RecyclerView rvLeavePendingList;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoPendingLeave)
    TextView txtNoPendingLeave;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Last successfully parsed list response; its sms_available value is copied into smsCount.
     */
    StudentLeaveManagementModel mStudentLeaveManagementModel;
    private LinearLayoutManager mLayoutManager;
    private LeavePendingListAdapter mLeavePendingListAdapter;
    private OnApprovedClickedListener mOnApprovedClickedListener;
    /**
     * Approval remark; it is sent as "remark" only when the flag is 1.
     */
    private String mRemark = "";
    private String searchText = "";
    private StudentLeaveSmsConfirmDialog mCdd;
    /**
     * SMS balance from the latest successful list response, passed to the confirm dialog; it stays
     * 0 until the first such response arrives.
     */
    private int smsCount;

    /**
     * Rejection remark, kept apart from mRemark and sent only when the flag is 2.
     */
    private String mRejectedRemark = "";
    /**
     * 1 means reject and 0 means approve; it picks the dialog mode, the flag and remark sent, and
     * the success toast.
     */
    private int mIsRejectedClicked = 0;
    /**
     * pageNumber is sent as "paginate"; typeofcallwebservice 1 clears the list before adding a
     * response, 2 appends to it.
     */
    private int pageNumber = 0, currentPage = 0, previousTotalItemCount = 0, firstVisibleInListview = 0, typeofcallwebservice = 2;
    private String mPositiveText;
    /**
     * SMS choices from the confirm dialog, forwarded as the four send_sms fields of the status
     * update.
     */
    private int mSendSms = 0, mSendSmsParent1 = 0, mSendSmsParent2 = 0, mSendSmsNon = 0;
    /**
     * isLoading is true while a list request is in flight and blocks scroll-triggered loads;
     * toLoadMorePages turns false after an empty page, a failure status or a network error, and
     * only a non-empty response sets it back to true.
     */
    private boolean loading = true, toLoadMorePages = true, isLoading = false;
    /**
     * Set on a fresh create and cleared by the first successful list response.
     */
    private boolean pendingIntroAnimation = false;


    /**
     * Fragment fields can outlive the view when the view is recreated, so paging is reset to page
     * 0 in replace mode before the first fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_management_pending, container, false);
        initialization(view, savedInstanceState);
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
        pageNumber = 0;
        typeofcallwebservice = 1;
        callWebServiceStudentLeaveManagementList(searchText);

        return view;
    }

    /**
     * ButterKnife binding must run first, because every later line here and every fetch reads the
     * bound views.
     */
    private void initialization(View view, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);

        // A null state means a fresh creation rather than a restore.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }

        mStudentLeaveManagementList = new ArrayList<>();
        mStudentLeaveManagementList.clear();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLeavePendingList.setLayoutManager(mLayoutManager);
        // The fragment is passed for both listener arguments, since it implements both the reject
        // and the approve click interfaces.
        mLeavePendingListAdapter = new LeavePendingListAdapter(getActivity(), mStudentLeaveManagementList, this, this);
        rvLeavePendingList.setAdapter(mLeavePendingListAdapter);
        recyclerViewScrollListener();
        // Refresh restarts from page 0 in replace mode but keeps the current searchText, so an
        // active search stays applied.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                previousTotalItemCount = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceStudentLeaveManagementList(searchText);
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
        // Unbinding clears the bound view fields, which is why the response listeners treat a null
        // progressbar as a destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds a listener that does the same as onApprovedClicked: approve mode, store the
        // remark, open the SMS dialog.
        mOnApprovedClickedListener = new OnApprovedClickedListener() {
            @Override
            public void onApprovedClicked(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, String mRemark, int mPosition) {
                mIsRejectedClicked = 0;
                LeaveManagementPendingFragment.this.mRemark = mRemark;
                showStudentApproveRejectSmsDialog(mStudentLeaveManagement, mPosition);
            }
        };
    }


    @Override
    public void onApprovedClicked(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, String mRemark, int mPosition) {
        // The remark is stored in a field before the dialog opens, because the status update reads
        // it only later, from the dialog callback.
        mIsRejectedClicked = 0;
        this.mRemark = mRemark;
        showStudentApproveRejectSmsDialog(mStudentLeaveManagement, mPosition);
    }

    @Override
    public void onRejectClicked(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, String mRemark, int mPosition) {
        // Reject mode keeps its remark in mRejectedRemark so that an earlier approval remark is
        // not sent.
        mIsRejectedClicked = 1;
        this.mRejectedRemark = mRemark;
        showStudentApproveRejectSmsDialog(mStudentLeaveManagement, mPosition);
    }

    @Override
    public void onSearch(String query) {
        // A new query restarts at page 0 in replace mode; searchText is saved so that refresh and
        // load-more reuse it.
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;
        callWebServiceStudentLeaveManagementList(query);
    }

    @Override
    public void onCancel(String query) {
        // Only an empty query reloads the unfiltered list; cancelling with text left in the field
        // keeps the shown rows.
        if (query.equalsIgnoreCase("")) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            searchText = "";
            callWebServiceStudentLeaveManagementList("");
        }
    }

    /*
     * LODE MORE FUCONALITY LISTNERE FOR RECYCLER VIEW
     * */
    private void recyclerViewScrollListener() {
        // Scroll events drive load-more; nothing is done on a state change beyond the default.
        rvLeavePendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager linearLayoutManager = mLayoutManager;

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen, e.g. 10 items, first visible 4, 6
                // visible: 4 + 6 = 10 >= 10. It can fire on every scroll event at the bottom, so
                // loadMoreDataFromServer must filter repeats.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    // An empty list gives position -1 (RecyclerView.NO_POSITION), so it never
                    // triggers a load.
                    if (firstVisibleItemPosition >= 0) {
                        //call webservice
                        loadMoreDataFromServer();
                    }
                }
                firstVisibleInListview = firstVisibleItemPosition;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /*
     * Load more data as per server data iteam
     * */
    private void loadMoreDataFromServer() {
        // isLoading drops calls that arrive while a page is in flight; without this check each
        // scroll event at the bottom would bump pageNumber again.
        if (!isLoading) {
            // When offline, every qualifying scroll event shows the toast again.
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages == true) {
                    // The page is incremented before the request, e.g. 0 to 1; a later error does
                    // not undo it, but it clears toLoadMorePages, which stops further increments.
                    pageNumber = pageNumber + 1;
                    typeofcallwebservice = 2;
                    loadMoreProgressbar.setVisibility(View.VISIBLE);
                    callWebServiceStudentLeaveManagementList(searchText);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showStudentApproveRejectSmsDialog(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int mPosition) {
        // The dialog gets the SMS balance and the approve/reject mode. Its callback first records
        // all four SMS flags, which callWebServiceLeaveStatusUpdate reads, then posts the update
        // for the clicked row and position.
        mCdd = new StudentLeaveSmsConfirmDialog(getActivity(), smsCount, mIsRejectedClicked, new OnStudentLeaveSmsSendActionClick() {
            @Override
            public void onStudentLeaveSmsSendActionClick(int isSmsSent, int parent1, int parent2, int non) {
                mSendSms = isSmsSent;
                mSendSmsParent1 = parent1;
                mSendSmsParent2 = parent2;
                mSendSmsNon = non;
                // The update is posted only when the mode is 0 or 1; both branches make the same
                // call, and the method itself picks the flag from mIsRejectedClicked.
                if (mIsRejectedClicked == 1) {
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, mPosition);
                } else if (mIsRejectedClicked == 0) {
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, mPosition);
                }
            }
        });
        mCdd.show();
    }

    /*
     * COMMON SHOW DIALOG METHOD
     * */

    private void showApproveRejectDialog(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int mPosition) {
        // Title, message and positive label follow the mode; with a mode other than 0 or 1, none
        // is set and mPositiveText keeps its previous value.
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
        // Confirming posts the status update for the row; cancelling only dismisses the dialog.
        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (mIsRejectedClicked == 1) {
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, mPosition);
                } else if (mIsRejectedClicked == 0) {
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, mPosition);
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    //CALL WEB SERVICE FOR FETCHING STUDENT LEAVE MANAGEMENT LIST
    private void callWebServiceStudentLeaveManagementList(String searchText) {
        // When offline, it stops the refresh spinner and returns before isLoading is set, so
        // load-more is not blocked afterwards.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;

        }

        // Page 0 shows the full-screen progress bar, later pages the footer one; during a swipe
        // refresh the full-screen bar is hidden because the swipe spinner is already showing.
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
        // All values come from shared preferences; year_id defaults to 0, and the list request
        // always sends flag 0.
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        params.put("paginate", String.valueOf(pageNumber));
        params.put("search_param", searchText);
        params.put("flag", String.valueOf(0));
        // Role "4" sends student_i_id as the user id. Other roles send institute_user_id and fall
        // back to the logged-in user id from MyCC_Login.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            params.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
        } else {
            params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        }
        params.put("roleId", CommonUtils.GetData.getRoleId());
        params.put("subrole_id", CommonUtils.GetData.getSubRoleId());

        // Set only after the offline check passes; both listeners clear it when the request ends.
        isLoading = true;
        CommonUtils.logDebug(TAG, "https://api.campus-portal.example/api/v2/student_leave/student_management_list", params);

        DataRequest jsonObjReq = new DataRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/student_leave/student_management_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString());
                isLoading = false;
                // A null progressbar means the view was unbound while the request was pending, so
                // the response is dropped.
                if (progressbar == null) {
                    return;
                }
                // Status 0 is success; the whole JSON is parsed with Gson, and the SMS balance is
                // refreshed before the rows are read.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();
                    mStudentLeaveManagementModel = gson.fromJson(response.toString(), StudentLeaveManagementModel.class);
                    smsCount = mStudentLeaveManagementModel.getSms_available();
                    if (mStudentLeaveManagementModel.getData().size() > 0) {
                        toLoadMorePages = true;
                        if (progressbar != null) {
                            progressbar.setVisibility(View.GONE);
                        }
                        loadMoreProgressbar.setVisibility(View.GONE);
                        // Replace mode clears the list first. For example, page 0 with 10 rows
                        // gives 10, and a following page 1 with 10 rows appends to give 20.
                        if (typeofcallwebservice == 1) {
                            mStudentLeaveManagementList.clear();
                            rvLeavePendingList.setVisibility(View.VISIBLE);
                            txtNoPendingLeave.setVisibility(View.GONE);
                        }
                        mStudentLeaveManagementList.addAll(mStudentLeaveManagementModel.getData());
                        mLeavePendingListAdapter.notifyDataSetChanged();

                    } else {
                        // An empty page ends paging. In replace mode the empty text is shown; in
                        // append mode the rows already loaded stay visible.
                        toLoadMorePages = false;
                        if (progressbar != null) {
                            progressbar.setVisibility(View.GONE);
                        }
                        if (typeofcallwebservice == 1) {
                            rvLeavePendingList.setVisibility(View.GONE);
                            txtNoPendingLeave.setVisibility(View.VISIBLE);
                        }
                        loadMoreProgressbar.setVisibility(View.GONE);
                    }

                    if (pendingIntroAnimation) {
                        pendingIntroAnimation = false;
                    }

                    // The swipe spinner is stopped here on success, and in the network-error
                    // listener.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // For a token status, the token is fetched again and the same fetch is rerun
                    // with the same search text; the paging fields are left as they are.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceStudentLeaveManagementList(searchText), response.optInt("status"));

                } else {
                    // Any other status stops paging and shows the server's "msg". In replace mode
                    // the list is hidden and the empty text is shown.
                    toLoadMorePages = false;
                    if (typeofcallwebservice == 1) {
                        rvLeavePendingList.setVisibility(View.GONE);
                        txtNoPendingLeave.setVisibility(View.VISIBLE);
                    }
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                // A network error stops paging. In replace mode the list is hidden even if it held
                // rows.
                toLoadMorePages = false;
                if (progressbar == null) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                if (typeofcallwebservice == 1) {
                    rvLeavePendingList.setVisibility(View.GONE);
                    txtNoPendingLeave.setVisibility(View.VISIBLE);
                }
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });
        // Volley's DefaultRetryPolicy here means a 300000 ms first timeout (3 * 100000) and up to
        // 2 retries. A multiplier of 1 doubles the timeout each time: 300000, 600000, then 1200000
        // ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                (3 * 100000),
                2,
                1f));
        //Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceStudentLeaveManagementList");

    }

    //CALL WEB SERVICE FOR LEAVE STATUS UPDATE AS APPROVE AND REJECT
    private void callWebServiceLeaveStatusUpdate(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int mPosition) {
        // Hides the keyboard that may still be open from typing the remark.
        CommonUtils.hideSoftKeyboard(getActivity());
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        // The progress bar is chosen by the list's current pageNumber, not by anything about the
        // update.
        if (pageNumber == 0) {
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        // The leave id comes from the clicked row; the user id comes from CommonUtils, not from
        // shared preferences.
        params.put("leave_id", String.valueOf(mStudentLeaveManagement.getLeave_id()));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        // Reject sends flag 2 with the rejection remark and approve sends flag 1 with the approval
        // remark; the SMS fields carry the latest dialog choices.
        if (mIsRejectedClicked == 1) {
            params.put("flag", String.valueOf(2));
            params.put("remark", String.valueOf(mRejectedRemark));

        } else if (mIsRejectedClicked == 0) {
            params.put("flag", String.valueOf(1));
            params.put("remark", String.valueOf(mRemark));
        }
        params.put("send_sms", String.valueOf(mSendSms));
        params.put("send_sms_parent1", String.valueOf(mSendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(mSendSmsParent2));
        params.put("send_sms_non", String.valueOf(mSendSmsNon));

        CommonUtils.logDebug(TAG, "https://api.campus-portal.example/api/v2/student_leave/change_status", params);

        DataRequest jsonObjReq = new DataRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/student_leave/change_status", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                if (progressbar == null) {
                    return;
                }
                if (response.optInt("status") == 0) {
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    // mPosition was captured when the row was clicked and must still point to the
                    // same row. notifyItemRangeChanged rebinds the rows after it so that their
                    // positions update.
                    mStudentLeaveManagementList.remove(mPosition);
                    mLeavePendingListAdapter.notifyItemRemoved(mPosition);
                    mLeavePendingListAdapter.notifyItemRangeChanged(mPosition, mStudentLeaveManagementList.size());
                    // Refetches from page 0 in replace mode, so the response replaces the list
                    // rather than appending rows already shown.
                    currentPage = 0;
                    previousTotalItemCount = 0;
                    loading = true;
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceStudentLeaveManagementList(searchText);
                    // Visibility is set from the local list after the removal; the refetch started
                    // above can change it again when it returns.
                    if (mStudentLeaveManagementList.size() > 0) {
                        rvLeavePendingList.setVisibility(View.VISIBLE);
                        txtNoPendingLeave.setVisibility(View.GONE);
                    } else {
                        rvLeavePendingList.setVisibility(View.GONE);
                        txtNoPendingLeave.setVisibility(View.VISIBLE);
                    }
                    // The toast is chosen from the mode as it is when the response arrives.
                    if (mIsRejectedClicked == 1) {
                        Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                    }
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // After a token refresh, the same update is posted again for the same row and
                    // position.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, mPosition), response.optInt("status"));

                } else {
                    // On failure the row stays in the list and the server's "msg" is shown.
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the progress bars; the row stays and no message is
                // shown.
                if (progressbar == null) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });
        // Same timeout and retry schedule as the list request.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                (3 * 100000),
                2,
                1f));
        //Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceLeaveStatusUpdate");

    }


}
