/*
 * Shows the paged list of student leaves that have already been approved or rejected, and lets the
 * user filter it, search it, flip a leave between approved and rejected, or delete it. Every list
 * load goes through callWebServiceStudentLeaveManagementList, which reads the shared fields
 * pageNumber, leaveStatus, searchText and typeofcallwebservice to build the request and to decide
 * whether the reply replaces the rows or is appended to them. Swipe refresh, search, the filter
 * dialog, the host activity's tab selection and a successful status change each reset pageNumber
 * to 0 and the mode to 1 before calling it. Scrolling to the bottom raises pageNumber and calls it
 * in mode 2. Status changes first collect SMS choices in a dialog and store them in fields that
 * the change-status request then reads.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.dordazo.leaveManagmentModule.activityDialog.StudentLeaveProcessedSmsConfirmDialog;
import com.dordazo.leaveManagmentModule.adapters.LeaveProcessedAdapter;
import com.dordazo.leaveManagmentModule.callbacks.ChangeStatusClickListener;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.leaveManagmentModule.callbacks.OnStudentLeaveProccessedSmsSendActionClick;
import com.dordazo.model.StudentLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveManagementProcessedFragment extends ParentFragment implements MySearchCallback, ChangeStatusClickListener, MySearchCancleCallback {
    private static final String TAG = "LeaveManagementProcesse";
    /**
     * Filter labels built in onAttach; index 0, 1 and 2 match the cases handled in
     * CreateAlertDialogWithRadioButtonGroup.
     */
    CharSequence[] values;
    private AlertDialog alertDialog1;
    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared with LeaveProcessedAdapter; it is cleared or appended in place so the
     * adapter keeps the same list instance.
     */
    private List<StudentLeaveManagementModel.DataBean> mStudentLeaveManagementList;
    /**
     * Page index sent as "paginate"; 0 means the first page and also selects the full-screen
     * progress bar instead of the bottom one.
     */
    private int pageNumber = 0;
    /**
     * Filter value sent as "flag": 3 for all processed leaves, 1 for approved, 2 for rejected; it
     * starts at 3 to match selectedItem 0.
     */
    private int leaveStatus = 3;
    /**
     * Set from the tapped leave's status before the change request: 1 when the leave has status 1,
     * which then sends flag 2, and 0 when it has status 2, which sends flag 1.
     */
    private int mIsRejectedClicked;
    private String mPositiveText;
    /**
     * Radio position preselected the next time the filter dialog opens.
     */
    private int selectedItem = 0;
    private LeaveProcessedAdapter mLeaveProcessedAdapter;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private int firstVisibleInListview = 0;
    /**
     * Read when a list reply arrives, not when the request is sent, so it must be set before each
     * call to callWebServiceStudentLeaveManagementList.
     */
    private int typeofcallwebservice = 2; // 1 = initialy 2 = pagination;
    private StudentLeaveProcessedSmsConfirmDialog mCdd;
    /**
     * Copied from the last list reply's sms_available and passed to the SMS confirm dialog; it
     * stays 0 until a list reply has been parsed.
     */
    private int smsCount;
    /**
     * The four SMS choices are written by the confirm dialog callback and read by
     * callWebServiceLeaveStatusUpdate, so they must be set before that request is built.
     */
    private int mSendSms = 0;
    private int mSendSmsParent1 = 0;
    private int mSendSmsParent2 = 0;
    private int mSendSmsNon = 0;

    /**
     * Kept so pagination, swipe refresh, filter changes and the reload after a status change
     * repeat the last query.
     */
    private String searchText = ""; //All pr search text

    private boolean loading = true;
    private boolean isSwipeUp = false;

    StudentLeaveManagementModel mStudentLeaveManagementModel;
    /**
     * Only the list request is kept, so onDestroyView can cancel it; the status and delete
     * requests instead check getView() in their callbacks.
     */
    private DataRequest mListRequest;

    @BindView(R.id.txtNoProcessedLeave)
    TextView txtNoProcessedLeave;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.loadMoreProgressbar)
    ProgressBar loadMoreProgressbar;
    @BindView(R.id.rvFilterList)
    RecyclerView rvFilterList;
    /**
     * True only for a fresh creation; it plays the entry animation once, after the first
     * successful list reply.
     */
    private boolean pendingIntroAnimation = false;
    /**
     * isLoading blocks repeat page requests while one is in flight; toLoadMorePages turns false
     * after an empty page or a failure and turns true again only when a reply brings rows.
     */
    private boolean toLoadMorePages = true, isLoading = false;
    @BindView(R.id.btnFilter)
    FloatingActionButton btnFilter;

    /**
     * Builds the labels here because getResources() needs the fragment to be attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        values = new CharSequence[]{
                getResources().getString(R.string.allLeave),
                getResources().getString(R.string.approvedLeave),
                getResources().getString(R.string.rejectedLeave)
        };
    }

    /**
     * Inflates the layout and wires the views but sends no request; the first load comes from the
     * host's tab selection callback, a swipe refresh or a search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_leave_management_processed, container, false);
        initialization(view, savedInstanceState);
        // Marks the next reply as a fresh load, so its rows replace any rows already in the list.
        typeofcallwebservice = 1;
        return view;
    }

    /**
     * Binds the views, sets up the list, adapter and scroll paging, and registers the refresh and
     * tab selection triggers; the host activity must be a StudentLeaveManagementActivity or the
     * cast throws.
     */
    private void initialization(View v, Bundle saveInstanceState) {
        unbinder = ButterKnife.bind(this, v);
        // Stays hidden until a reply or a later page request makes the content visible.
        include.setVisibility(View.INVISIBLE);
        // A null bundle means a fresh creation, not a restore, so only then is the entry animation
        // queued.
        if (saveInstanceState == null) {
            pendingIntroAnimation = true;
        }
        mStudentLeaveManagementList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvFilterList.setLayoutManager(mLayoutManager);
        mLeaveProcessedAdapter = new LeaveProcessedAdapter(getActivity(), mStudentLeaveManagementList, this);
        rvFilterList.setAdapter(mLeaveProcessedAdapter);
        recyclerViewScrollListener();

        // A pull to refresh restarts from page 0 in fresh mode with the current search and filter.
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

        ((StudentLeaveManagementActivity)getActivity()).setOnFragmentSelected(fragment -> {
            // The host reports the selected tab index; index 1 is treated as this fragment and
            // reloads from the first page each time it is shown.
            if(fragment == 1){
                currentPage = 0;
                previousTotalItemCount = 0;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceStudentLeaveManagementList(searchText);
            }
        });
    }

    /**
     * Cancels a pending list request and clears isLoading so a recreated view can load again;
     * unbind releases the bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mListRequest is null until the first list request has been queued.
        if (mListRequest != null) {
            mListRequest.cancel();
            isLoading = false;
        }
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the single-choice status filter.
     */
    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        CreateAlertDialogWithRadioButtonGroup();
    }


    /**
     * Stores the query in searchText so later pages and refreshes reuse it, then loads page 0 as a
     * fresh list.
     */
    @Override
    public void onSearch(String query) {
        Logger.d(TAG, "onSearch: ======== " + query);
        typeofcallwebservice = 1;
        pageNumber = 0;
        searchText = query;
        callWebServiceStudentLeaveManagementList(query);
    }

    /**
     * Reloads the unfiltered list only when the query has been cleared; a non-empty query here
     * changes nothing.
     */
    @Override
    public void onCancel(String query) {
        // Throws if query is null, because equalsIgnoreCase is called on it.
        if (query.equalsIgnoreCase("")) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            searchText = "";
            callWebServiceStudentLeaveManagementList("");
        }
    }

    /**
     * Adapter callback for a status change on the row at mPosition; it hides the keyboard and
     * opens the SMS confirm dialog.
     */
    @Override
    public void onChangeStatusClick(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        showStudentLeaveChangeConformDialog(mStudentLeaveManagement, mPosition);

    }

    /**
     * Adapter callback for deleting the row at mPosition; the request is sent only after the user
     * confirms in the dialog.
     */
    @Override
    public void onLeaveDeleteClicked(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        showDeleteDialog(mStudentLeaveManagement, mPosition);
    }


    /*
     * Recyclerview scroll listner
     * */
    private void recyclerViewScrollListener() {
        // onScrolled fires many times during one fling, so loadMoreDataFromServer relies on
        // isLoading to send at most one page request at a time.
        rvFilterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Loads the next page once the last row is on screen. Example: 10 rows, the first
                // visible at 6 and 4 visible gives 6 + 4 = 10 >= 10, so it loads. An empty list
                // reports -1 as the first visible position and is skipped.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    // Load more data here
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
     * Requests the next page in append mode when no request is running and more pages may exist;
     * with no network it only shows a toast.
     */
    private void loadMoreDataFromServer() {

        if (!isLoading) {
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages) {
                    // The page number is raised before the request and is not lowered if the
                    // request fails.
                    pageNumber = pageNumber + 1;
                    typeofcallwebservice = 2;
                    callWebServiceStudentLeaveManagementList(searchText);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * SHOW ALERT DIALOG WITH CONFORMATION
     */
    private void showStudentLeaveChangeConformDialog(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int position) {
        // Only statuses 1 and 2 set the flag; the callback below repeats the same mapping before
        // it sends the request.
        if (mStudentLeaveManagement.getStatus() == 1) {
            mIsRejectedClicked = 1;
        } else if (mStudentLeaveManagement.getStatus() == 2) {
            mIsRejectedClicked = 0;
        }
        // custom dialog
        mCdd = new StudentLeaveProcessedSmsConfirmDialog(getActivity(), smsCount, mIsRejectedClicked, new OnStudentLeaveProccessedSmsSendActionClick() {
            @Override
            public void onStudentLeaveProccessedSmsSendActionClickLisner(int mSendSms, int mSendSmsParent1, int mSendSmsParent2, int mSendSmsNon) {
                // Stores the dialog's SMS choices in the fragment fields, which
                // callWebServiceLeaveStatusUpdate reads when it builds its request.
                LeaveManagementProcessedFragment.this.mSendSms = mSendSms;
                LeaveManagementProcessedFragment.this.mSendSmsParent1 = mSendSmsParent1;
                LeaveManagementProcessedFragment.this.mSendSmsParent2 = mSendSmsParent2;
                LeaveManagementProcessedFragment.this.mSendSmsNon = mSendSmsNon;
                // A leave with status 1 is sent to be rejected and one with status 2 is sent to be
                // approved; any other status sends nothing.
                if (mStudentLeaveManagement.getStatus() == 1) {
                    mIsRejectedClicked = 1;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, position);

                } else if (mStudentLeaveManagement.getStatus() == 2) {
                    mIsRejectedClicked = 0;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, position);
                }
            }

        });
        // The dialog is kept in mCdd, and the request runs only from its callback.
        mCdd.show();
    }

    /**
     * SHOW ALERT DIALOG WITH CONFORMATION
     */
    private void showLeaveChangeConformDialog(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int position) {
        CommonUtils.hideSoftKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mStudentLeaveManagement.getStatus() == 1) {
            builder.setTitle(getString(R.string.changeStatus));
            builder.setMessage(getString(R.string.confirmRejectedMessage));
            mPositiveText = getString(R.string.reject);
        } else if (mStudentLeaveManagement.getStatus() == 2) {
            builder.setTitle(getString(R.string.changeStatus));
            builder.setMessage(getString(R.string.confirmApprovedMessage));
            mPositiveText = getString(R.string.approve);
        }

        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mStudentLeaveManagement.getStatus() == 1) {
                    mIsRejectedClicked = 1;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, position);

                } else if (mStudentLeaveManagement.getStatus() == 2) {
                    mIsRejectedClicked = 0;
                    CommonUtils.hideSoftKeyboard(getActivity());
                    callWebServiceLeaveStatusUpdate(mStudentLeaveManagement, position);
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * SHOW ALERT DIALOG WITH CONFORMATION
     */
    private void showDeleteDialog(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int position) {
        CommonUtils.hideSoftKeyboard(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.deleteMessage));
        // Deleting happens only on the positive button; the leave and its row position are
        // captured for the request and for removing the row.
        builder.setPositiveButton(getString(R.string.DELETE), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callWebServiceDeleteLeave(mStudentLeaveManagement, position);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the status filter; picking an entry sets leaveStatus, restarts from page 0 with the
     * current search, and closes the dialog.
     */
    public void CreateAlertDialogWithRadioButtonGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.leaveFilter));

        // selectedItem preselects the filter that is already active.
        builder.setSingleChoiceItems(values, selectedItem, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {

                // Each case maps the radio index to a flag value: 0 to 3 (all), 1 to 1 (approved)
                // and 2 to 2 (rejected).
                switch (item) {

                    case 0:
                        // All selected.
                        leaveStatus = 3;
                        pageNumber = 0;
                        selectedItem = item;
                        // Clearing and notifying at once removes the old filter's rows from the
                        // screen while the new page loads.
                        mStudentLeaveManagementList.clear();
                        mLeaveProcessedAdapter.notifyDataSetChanged();
                        // Mode 1 is a fresh load, so a filter with no rows shows the empty text
                        // and one with rows shows the list.
                        typeofcallwebservice = 1;
                        callWebServiceStudentLeaveManagementList(searchText);
                        break;

                    case 1:
                        // Approved Leave selected.
                        leaveStatus = 1;
                        pageNumber = 0;
                        selectedItem = item;
                        mStudentLeaveManagementList.clear();
                        mLeaveProcessedAdapter.notifyDataSetChanged();
                        typeofcallwebservice = 1;
                        callWebServiceStudentLeaveManagementList(searchText);
                        break;

                    case 2:
                        // Rejected Leave selected
                        leaveStatus = 2;
                        pageNumber = 0;
                        selectedItem = item;
                        mStudentLeaveManagementList.clear();
                        mLeaveProcessedAdapter.notifyDataSetChanged();
                        typeofcallwebservice = 1;
                        callWebServiceStudentLeaveManagementList(searchText);
                        break;


                }


                // alertDialog1 is assigned in this method before the dialog is shown, so it is set
                // by the time this click runs.
                alertDialog1.dismiss();
            }
        });

        alertDialog1 = builder.create();

        alertDialog1.show();
    }


    /**
     * START ANIMATION ON LIST ELEMENTS LOADING FROM BOTTOM
     */
    private void startIntroAnimation() {
        // Slides the content up by 500 pixels while fading it in over 500 ms, and sets a fall-down
        // layout animation for the rows.
        include.setTranslationY(500);
        include.setAlpha(0.0f);
        include.animate()
                .translationY(0)
                .setDuration(500)
                .alpha(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();

        // Setting the layout animation here means the rows animate on their next layout pass,
        // which follows the notify call made earlier in the same reply.
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rvFilterList.setLayoutAnimation(controller);

    }


    /**
     * CALL WEB SERVICE FOR GET LIST DATA WITH PAGINATION
     *
     * @param searchText optional parameter for tiltle search
     */
    private void callWebServiceStudentLeaveManagementList(final String searchText) {
        // With no network the refresh spinner is stopped and nothing is queued, so isLoading and
        // pageNumber stay as they are.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        //Show progressbar at top or bottom with respect to calling of method
        if (pageNumber == 0) {
            // The first page hides the content and shows the central progress bar; later pages
            // keep the rows visible and show the bottom bar instead.
            include.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }


        // When a swipe started this load, its own spinner is shown, so the central progress bar is
        // hidden.
        if (swipeRefresh.isRefreshing()) {
            isSwipeUp = true;
            progressbar.setVisibility(View.GONE);
        } else {
            isSwipeUp = false;
        }

        Map<String, String> map = new HashMap<>();
        // The selected year and institute come from shared preferences; a missing year is sent as
        // "0".
        map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("paginate", String.valueOf(pageNumber));

        // leaveStatus is only ever 1, 2 or 3 in this class, so one of these branches always adds a
        // flag equal to it.
        if (leaveStatus == 1) {
            map.put("flag", String.valueOf(leaveStatus));
        } else if (leaveStatus == 2) {
            map.put("flag", String.valueOf(leaveStatus));
        } else if (leaveStatus == 3) {
            map.put("flag", String.valueOf(leaveStatus));
        }

        map.put("search_param", searchText);

        // Role "4" sends the stored student id as institute_user_id; other roles send the stored
        // institute user id.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            map.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
        } else {
            // The fallback MyCC_Login(...).getUserId() is built on every call, even when the
            // preference exists, because Java evaluates arguments first.
            map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        }
        map.put("roleId", CommonUtils.GetData.getRoleId());
        map.put("subrole_id", CommonUtils.GetData.getSubRoleId());

        // Set just before queuing, so scroll events that arrive while the request runs do not send
        // another page request.
        isLoading = true;
        CommonUtils.logDebug(TAG, "https://portal.example/api/v2/student_leave/student_management_list", map);
        DataRequest studentLeaveManagementList = new DataRequest(Request.Method.POST, "https://portal.example/api/v2/student_leave/student_management_list", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceStudentLeaveManagementList : onResponse: >> " + response.toString());
                isLoading = false;
                // Status 0 means success; other statuses are either a JWT token status, handled by
                // refreshing the token, or a failure whose msg is shown in a toast.
                if (response.optInt("status") == 0) {

                    CommonUtil.cancelProgressDialog();
                    Gson gson = new Gson();
                    mStudentLeaveManagementModel = gson.fromJson(response.toString(), StudentLeaveManagementModel.class);
                    // Kept for the SMS confirm dialog opened by the next status change.
                    smsCount = mStudentLeaveManagementModel.getSms_available();
                    // A non-empty page re-enables paging; an empty page ends paging and leaves any
                    // rows already loaded on screen.
                    if (mStudentLeaveManagementModel.getData().size() > 0) {
                        Logger.d(TAG, "onResponse: =========================" + mStudentLeaveManagementModel.getData().size());
                        // Paging stays on as long as each reply brings at least one row, so paging
                        // ends only on the first empty page.
                        toLoadMorePages = true;
                        if (include != null) {
                            include.setVisibility(View.VISIBLE);
                        }


                        progressbar.setVisibility(View.GONE);
                        loadMoreProgressbar.setVisibility(View.GONE);

                        // Mode 1 means a fresh load, so the list is cleared before the new page is
                        // added. Mode 2 appends the page to the existing rows, which is how
                        // pagination builds the list. Either way the rows are shown.
                        if (typeofcallwebservice == 1) {
                            mStudentLeaveManagementList.clear();
                        }
                        txtNoProcessedLeave.setVisibility(View.GONE);
                        rvFilterList.setVisibility(View.VISIBLE);

                        mStudentLeaveManagementList.addAll(mStudentLeaveManagementModel.getData());
                        mLeaveProcessedAdapter.notifyDataSetChanged();

                    } else {
                        // In append mode an empty page only hides the spinners and keeps the rows;
                        // in fresh mode it shows the empty-state text instead of the list.
                        toLoadMorePages = false;
                        loadMoreProgressbar.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        if (typeofcallwebservice == 1) {
                            include.setVisibility(View.VISIBLE);
                            txtNoProcessedLeave.setVisibility(View.VISIBLE);
                            rvFilterList.setVisibility(View.GONE);
                        }
                    }
                    // Runs once, after the first successful reply, because the flag is cleared
                    // before the animation starts.
                    if (pendingIntroAnimation) {
                        pendingIntroAnimation = false;
                        startIntroAnimation();
                    }
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // After a new token is fetched, the same request is repeated with the same
                    // search text; isLoading was already cleared above.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebServiceStudentLeaveManagementList(searchText);
                    }, response.optInt("status"));
                } else {
                    // A failure stops paging until a later fresh load returns rows; in fresh mode
                    // the empty-state text replaces the list.
                    toLoadMorePages = false;
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    if (typeofcallwebservice == 1) {
                        txtNoProcessedLeave.setVisibility(View.VISIBLE);
                        rvFilterList.setVisibility(View.GONE);
                    }
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error clears the loading lock but also ends paging, so
                // scrolling will not retry until a refresh, search or filter change.
                isLoading = false;
                toLoadMorePages = false;
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                if (typeofcallwebservice == 1) {
                    txtNoProcessedLeave.setVisibility(View.VISIBLE);
                    rvFilterList.setVisibility(View.GONE);
                }
                if (swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
                else
                    progressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // Volley retry policy: a 300000 ms (five minute) timeout, up to 2 retries, and a backoff
        // multiplier of 1.0, so each retry keeps the same timeout.
        studentLeaveManagementList.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        // Kept so onDestroyView can cancel this request; each new list request replaces the
        // previous reference.
        mListRequest = studentLeaveManagementList;
        MyApplication.getInstance().addToRequestQueue(studentLeaveManagementList, "callWebServiceStudentLeaveManagementList");
    }

    /**
     * CALL WEB SERVICE FOR CHANGE LEAVE STATUS
     */
    private void callWebServiceLeaveStatusUpdate(StudentLeaveManagementModel.DataBean studentLeaveManagementModel, final int mPosition) {
        CommonUtils.hideSoftKeyboard(getActivity());
        // With no network nothing is sent, and the stored SMS choices stay until the next dialog
        // overwrites them.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        //Show progressbar at top or bottom with respect to calling of method
        if (pageNumber == 0) {
            // The progress bar is chosen from the list's current pageNumber, not from the change
            // request, so a change made deep in the list shows the bottom bar.
            progressbar.setVisibility(View.VISIBLE);
            loadMoreProgressbar.setVisibility(View.GONE);
        } else {
            if (include != null) {
                include.setVisibility(View.VISIBLE);
            }
            progressbar.setVisibility(View.GONE);
            loadMoreProgressbar.setVisibility(View.VISIBLE);
        }

        // Sends the leave id, the acting user and the target flag, plus the four SMS choices
        // stored by the confirm dialog.
        Map<String, String> map = new HashMap<>();
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("leave_id", String.valueOf(studentLeaveManagementModel.getLeave_id()));
        map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        // Flag 2 rejects and flag 1 approves, matching the status the row is given after success.
        if (mIsRejectedClicked == 1) {
            map.put("flag", String.valueOf(2));
        } else if (mIsRejectedClicked == 0) {
            map.put("flag", String.valueOf(1));
        }
        // Each SMS choice is the int the dialog passed back, sent as text; before any dialog
        // choice they are 0.
        map.put("send_sms", String.valueOf(mSendSms));
        map.put("send_sms_parent1", String.valueOf(mSendSmsParent1));
        map.put("send_sms_parent2", String.valueOf(mSendSmsParent2));
        map.put("send_sms_non", String.valueOf(mSendSmsNon));

        CommonUtils.logDebug(TAG, "https://portal.example/api/v2/student_leave/change_status", map);

        DataRequest studentLeaveChangeStatus = new DataRequest(Request.Method.POST, "https://portal.example/api/v2/student_leave/change_status", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                // Returns early when the view has been destroyed, so the bound views and the
                // adapter are not touched.
                if (getView() == null) return;
                if (response.optInt("status") == 0) {
                    progressbar.setVisibility(View.GONE);
                    // Resetting to page 0 in fresh mode makes the reload below replace every row,
                    // so the edited leave moves under the current filter as the server decides.
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    if (mIsRejectedClicked == 1) {
                        Toast.makeText(getActivity(), getString(R.string.leaveRejected), Toast.LENGTH_SHORT).show();
                        // The row is updated locally first for immediate feedback, and then the
                        // list is requested again from the first page with the current search.
                        mStudentLeaveManagementList.get(mPosition).setStatus(2);
                        mLeaveProcessedAdapter.notifyItemChanged(mPosition);
                        mLeaveProcessedAdapter.notifyDataSetChanged();
                        callWebServiceStudentLeaveManagementList(searchText);
                    } else {
                        mStudentLeaveManagementList.get(mPosition).setStatus(1);
                        Toast.makeText(getActivity(), getString(R.string.leaveApproved), Toast.LENGTH_SHORT).show();
                        mLeaveProcessedAdapter.notifyItemChanged(mPosition);
                        mLeaveProcessedAdapter.notifyDataSetChanged();
                        callWebServiceStudentLeaveManagementList(searchText);
                    }
                    // Stops a swipe spinner that may still be running from an earlier refresh.
                    if (swipeRefresh.isRefreshing())
                        swipeRefresh.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.GONE);
                    loadMoreProgressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) return;
                progressbar.setVisibility(View.GONE);
                loadMoreProgressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        studentLeaveChangeStatus.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(studentLeaveChangeStatus, "callWebServiceLeaveStatusUpdate");
    }

    /**
     * CALL WEB SERVICE FOR DELETE STUDENT LEAVE
     */
    private void callWebServiceDeleteLeave(StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int position) {
        // With no network only a toast is shown and the row stays in place.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            return;
        }

        // The central progress bar stays up until the reply or an error arrives.
        progressbar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

        // The user id is chosen by role in the same way as in the list request.
        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            map.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
        } else {
            map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        }
        map.put("leave_id", String.valueOf(mStudentLeaveManagement.getLeave_id()));

        CommonUtils.logDebug(TAG, "https://portal.example/api/v2/student_leave/delete", map);

        DataRequest deleteStudentLeave = new DataRequest(Request.Method.POST, "https://portal.example/api/v2/student_leave/delete", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                if (getView() == null) return;
                // On success the row is removed locally and the list is not reloaded, so paging
                // state and the other rows stay as they are.
                if (response.optInt("status") == 0) {
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    progressbar.setVisibility(View.GONE);
                    // position is the adapter index captured when delete was tapped; it must still
                    // point to the same row when the reply arrives.
                    mStudentLeaveManagementList.remove(position);
                    mLeaveProcessedAdapter.notifyItemRemoved(position);
                    // Rebinds the rows from the removed index onward so that each one shows its
                    // new position.
                    mLeaveProcessedAdapter.notifyItemRangeChanged(position, mStudentLeaveManagementList.size());

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    //ON EXPIRED TOKEN GENERATE NEW TOKEN AND REPEAT WEB SERVICE CALL
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        // Repeats the delete with the same leave and row position after a new
                        // token is fetched.
                        callWebServiceDeleteLeave(mStudentLeaveManagement, position);
                    }, response.optInt("status"));
                } else {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) return;
                progressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // The same five-minute timeout with 2 retries as the other requests.
        deleteStudentLeave.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(deleteStudentLeave, "callWebServiceMyLeaveDeleteLeave");


    }

}
