/*
 * Shows a paged list of exam schedules loaded from the exam_list endpoint, and lets the user
 * search it, filter it and act on each exam card. Filter choices made in the bottom sheet
 * (department, standard, class, subject, status and date range) are kept in activity fields as
 * lists of id strings, and callWebserviceExamScheduleExamList joins them into request parameters.
 * A card tap stores mExam_Id, mIsDeleteClick and mStatusFlag before the SMS confirmation dialog
 * opens, and that dialog's callback reads them to choose the delete, result-delete, publish or
 * declare request. A chain of tap-target prompts walks first-time users through the screen, one
 * step starting the next.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleListEditDeleteClick;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleListStatusClick;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleSmsSendActionClick;
import com.dordazo.examSchedulerRevised.activityDialog.ExamScheduleSmsConfirmDialog;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleListAdapter;
import com.dordazo.model.ClassObjects;
import com.dordazo.model.ExamScheduleExamListModel;
import com.dordazo.model.StandardObject;
import com.dordazo.model.SubjectData;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Relies on mActivity, mContext, showProgressDialog and hideProgressDialog inherited from
 * ParentAppCompatActivity. Every request here shows a progress indicator before it is queued and
 * hides it in its reply or error handler. The one exception is the token-refresh branch, which
 * sends the request again instead.
 */
public class ExamScheduleListActivity extends ParentAppCompatActivity {

    private static final String TAG = ExamScheduleListActivity.class.getCanonicalName();
    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;
    @BindView(R.id.fabCreateExam)
    FloatingActionButton fabCreateExam;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    RightsResponseObj instituteResponseObj;
    @BindView(R.id.etAddEventDepartment)
    EditText etAddEventDepartment;
    @BindView(R.id.etAddEventClass)
    EditText etAddEventClass;
    @BindView(R.id.etAddEventSubject)
    EditText etAddEventSubject;
    @BindView(R.id.etFilterFromDate)
    EditText etFilterFromDate;
    @BindView(R.id.etFilterToDate)
    EditText etFilterToDate;
    @BindView(R.id.etStatusList)
    EditText etStatusList;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.cardViewMyResultContainer)
    CardView cardViewMyResultContainer;
    @BindView(R.id.linearExamSchedulesContainer)
    LinearLayout linearExamSchedulesContainer;
    @BindView(R.id.linearMyResultContainer)
    LinearLayout linearMyResultContainer;
    /**
     * Backing list shared with ExamScheduleListAdapter. A fresh load replaces its contents and a
     * load-more appends to them. The position arguments passed between the card callbacks, the
     * dialogs and the request methods are indexes into this list.
     */
    List<ExamScheduleExamListModel.DataBean> mExamScheduleExamList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ExamScheduleExamListModel mExamScheduleExamListModel;
    private ExamScheduleListAdapter mExamScheduleListAdapter;
    /**
     * Set by the card callbacks just before a dialog opens. mExam_Id names the exam that every
     * action request posts. mStatusFlag selects the publish branch (0) or the declare branch (5)
     * in the SMS dialog callback.
     */
    private int mExam_Id, mStatusFlag;
    private ExamScheduleSmsConfirmDialog mCdd;
    /**
     * Adapters of the selection dialogs. Each is replaced whenever its dialog opens, and the
     * dialog's OK handler reads the ticked ids back from it.
     */
    private AdapterClass adapterStandards;
    //make view dynamic
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;
    //-BotttomSheet
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.include)
    NestedScrollView include;
    //button Filter
    @BindView(R.id.btnClerFilerExamList)
    Button btnClerFilerExamList;
    @BindView(R.id.btnFilterExamList)
    Button btnFilterExamList;
    private AdapterClass adapterStatus;
    @BindView(R.id.llAddEventClassAudience)
    LinearLayout llAddEventClassAudience;
    @BindView(R.id.etSelectStandard)
    EditText etSelectStandard;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    /**
     * Controls the filter bottom sheet. onBackPressed, onOptionsItemSelected and the list reply
     * all test for STATE_HIDDEN to decide whether the sheet is open and must be closed first.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Sent as department_id in the list request. It stays 0 until a department row is tapped, and
     * the Clear and Close buttons set it back to 0.
     */
    private int departmentId = 0;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Calendar of the last from-date chosen. The to-date picker uses it as its minimum date, and
     * falls back to the current time while it is null.
     */
    private Calendar fromDateToSetMinDate;
    /**
     * Set to 1 by the filter, Clear and Close buttons, and back to 0 by search and by the sheet
     * collapsing or hiding.
     */
    private int isFilterExamClickFromBottomSheet = 0;
    private int smsAvailableCount = 0;
    /**
     * mStudentSms, mParent1Sms, mParent2Sms and mNoSms hold the SMS dialog's last choice; they are
     * posted as send_sms, send_sms_parent1, send_sms_parent2 and dont_sms_to_app_user.
     * mIsDeleteClick records which card action opened the dialog: 0 edit, 1 exam delete, 2 result
     * delete, 3 status action. mOffsetForPagination is the list offset and moves by 10 per page.
     */
    private int mStudentSms = 0, mParent1Sms = 0, mParent2Sms = 0, mNoSms = 0, mIsDeleteClick = 0, mOffsetForPagination = 0, mIsCardClick = 0;
    /**
     * The two dates are held as yyyy-MM-dd strings and sent as the from and to parameters; an
     * empty string means that bound is not set. mStatus holds the code chosen in the status
     * spinner.
     */
    private String mFilterFromDate = "", mFilterToDate = "", mStatus = "";
    /**
     * loadMore sets this to 1; refresh, search and the filter button set it back to 0. While it is
     * 1, the list reply appends pages and treats an empty page as the end of data rather than as
     * no data at all.
     */
    private int isCallWebServciceFromLoadMore = 0;
    /**
     * Passed to the create screen as the OPEN_FROM_EXAM_SCHEDULER_LIST extra; it is 1 whenever the
     * create button is used.
     */
    private int mOpenFromExamScheduleList = 0;
    /**
     * statusList holds the spinner labels. statusDataList holds the id and label pairs offered in
     * the status dialog, and is rebuilt for the user's role each time that dialog opens.
     */
    private List<String> statusList = new ArrayList<>();
    private List<StatusListData> statusDataList = new ArrayList<>();
    /**
     * Holds whichever selection dialog was opened last. The OK, cancel and row handlers all close
     * their dialog through this field, so they act on the most recently created dialog.
     */
    private AlertDialog alert;
    private String departmentName;
    private AdapterClass subjectAdapter;
    private AdapterClass classAdapter = null;
    /**
     * Department whose standards, classrooms and audience the selection dialogs query. It is
     * seeded from the saved selected_dept_id in initialization and replaced when the user taps a
     * department row.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * The chosen standard, status, class and subject ids are stored as strings. This lets them be
     * compared with "" + id and joined into comma lists for the request.
     */
    private List<String> selectedStandardId = new ArrayList<>();
    private List<String> selectedStatusS = new ArrayList<>();
    private List<String> selectedClassList = new ArrayList<>();
    private List<String> selectedSubjectList = new ArrayList<>();
    /**
     * All stored user responses for the current institute. Their departments are flattened into
     * departmentResponseList for the department dialog.
     */
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    /**
     * Class dialog working list. It first holds the Realm query results, then detached copies that
     * the class adapter and the OK handler both read.
     */
    private List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    /**
     * Produces the yyyy-MM-dd strings sent to the server. Both date pickers replace it with an
     * identical formatter each time they open.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Last submitted search text. Refresh, load-more, filter and resume reuse it, so paging stays
     * within the same search until the box is cleared.
     */
    private String mSearchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_list);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Binds views, sets up the list, the spinner and the bottom sheet, and resets the per-action
     * state. It also loads the departments the filter dialogs use. It runs once, from onCreate.
     */
    private void initialization() {
        ButterKnife.bind(this);
        initToolbar();
        initRecylerView();
        initFilterStatusSpinner();
        isClassListItemHasBackground = 0;
        isFilterExamClickFromBottomSheet = 0;
        smsAvailableCount = 0;
        mStudentSms = 0;
        mParent1Sms = 0;
        mParent2Sms = 0;
        mNoSms = 0;
        mIsDeleteClick = 0;
        isCallWebServciceFromLoadMore = 0;
        // Rights of the current user. flag_examscheduler_new_create controls the create button
        // here, and again when the bottom sheet hides.
        instituteResponseObj = new DatabaseUtils().getCurrentRights();

        if (instituteResponseObj.getFlag_examscheduler_new_create() == 0) {
            fabCreateExam.setVisibility(View.GONE);
        }


        // The card that links to the user's own results is offered only to parents and students.
        if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
            cardViewMyResultContainer.setVisibility(View.VISIBLE);
        } else {
            cardViewMyResultContainer.setVisibility(View.GONE);
        }

        //-BOTTOM SHEET
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden, so the first filter tap in onOptionsItemSelected sees
        // STATE_HIDDEN and expands it.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        int selectedDeptId = SharedPreferenceUtil.getInt("selected_dept_id", 0);
        // Departments are read for the saved institute_id, which is parsed from its stored string
        // form. Every user response contributes its departments to one flat list.
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.valueOf(SharedPreferenceUtil.getString("institute_id", "")));
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }
        // Picks the department whose id matches the saved selected_dept_id. If several match, the
        // last one wins. If none matches, offlineDepartmentResponseSelected stays null until the
        // user taps a department.
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == selectedDeptId) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                }
            }
        }


        fabCreateExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening from the create button sends this flag. Edit launches from a card send
                // exam_id instead.
                mOpenFromExamScheduleList = 1;

                Intent intent = new Intent(mActivity, CreateExamSchedulerRevisedActivity.class);
                intent.putExtra("OPEN_FROM_EXAM_SCHEDULER_LIST", mOpenFromExamScheduleList);
                startActivity(intent);
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from offset 0 with the current search text, so
                // the reply replaces the rows instead of appending.
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;

                callWebserviceExamScheduleExamList(mSearchText);
            }
        });
    }

    /**
     * Builds a GET URL for the templates request from the user's class list. Class ids and their
     * standard ids each become a comma list; for example, ids 4 and 9 print as [4, 9], which
     * becomes "4, 9" once the brackets are stripped, before CommonUtils.removeWhiteSpace is
     * applied. The institute, user, year and department values and the token come from
     * CommonUtils.
     */
    private String generateMyResultURL() {
        List<Integer> mClassId = new ArrayList<>();
        List<Integer> mStandrdId = new ArrayList<>();
        for (OfflineClassroomResponse offlineClassroomResponse : CommonUtils.GetData.getClassList()) {
            mClassId.add(offlineClassroomResponse.getId());
            mStandrdId.add(offlineClassroomResponse.getStandard_id());
        }
        String temp = CommonUtils.removeWhiteSpace(mClassId.toString().trim().replace("[", "").replace("]", ""));
        String tempStandardId = CommonUtils.removeWhiteSpace(mStandrdId.toString().trim().replace("[", "").replace("]", ""));
        String url = "https://api.schoolportal.example/result/getTemplates?institute_id=" + CommonUtils.GetData.getInstituteId() + "&institute_user_id=" + CommonUtils.GetData.getInstituteUserIdAsParentCondition() + "&standard_ids=" + tempStandardId + "&classroom_ids=" + temp + "&year_id=" + CommonUtils.GetData.getYearId() + "&department_id=" + CommonUtils.GetData.getDepartmentId() + "&token=" + CommonUtils.generateToken();
        return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made in the create, edit or details
        // screens appear when the user returns. The current search and filter state is reused,
        // and paging restarts from offset 0.
        isCallWebServciceFromLoadMore = 0;
        mOffsetForPagination = 0;
        callWebserviceExamScheduleExamList(mSearchText);

        // The firstrun flag starts the guided tour automatically on the first resume only.
        if (SharedPreferenceUtil.getBoolean("firstrun", true)) {
            //check role admin/staff/parent/student
            if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
                // Parents and students start their tour on the info menu item after a 300 ms
                // delay. Other roles start on the create button immediately.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTooltipForExamListCardExamPublished(R.id.actionInfo);
                    }
                }, 300);

            } else {
                showTooltipForCreateExam(R.id.fabCreateExam);
            }
        }
        // Cleared after the first resume whatever the role, so the automatic tour runs once; the
        // info menu item can start it again later.
        SharedPreferenceUtil.putValue("firstrun", false);
        SharedPreferenceUtil.save();


    }

    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_list));
    }

    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sets up the search action. Submitting a query or clearing the box restarts the list from
        // offset 0; any other typing sends nothing.
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        MenuItem mFilter = menu.findItem(R.id.action_filter);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (mSearch != null) {
            searchView = (SearchView) mSearch.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The submitted query is stored so that later refresh and load-more requests
                    // keep searching the same text.
                    mSearchText = query;
                    isFilterExamClickFromBottomSheet = 0;
                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebserviceExamScheduleExamList(mSearchText);
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only an emptied box triggers a request, which reloads the unsearched first
                    // page. Partial typing never reaches the server.
                    if (newText.equalsIgnoreCase("")) {
                        mSearchText = "";
                        isFilterExamClickFromBottomSheet = 0;
                        isCallWebServciceFromLoadMore = 0;
                        mOffsetForPagination = 0;
                        callWebserviceExamScheduleExamList("");
                    }
                    return false;
                }
            });
        }

        if (searchView != null) {
            // Registers this activity's searchable configuration with the SearchView, which needs
            // the SearchManager obtained above.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_calender:

                break;
            case R.id.actionInfo:
                // The info item restarts the tour only when no prompt is showing. Each tour step
                // sets toolTipView when it appears and clears it when it ends, so a running tour
                // blocks a second one.
                if (null == toolTipView) {
                    if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
                        showTooltipForExamListCardExamPublished(R.id.actionInfo);
                    } else {
                        showTooltipForCreateExam(R.id.actionInfo);
                    }
                }
                break;
            case R.id.action_filter:
                // showBottomSheetDialog registers the state callback before the toggle below. That
                // callback then adjusts the FAB, the background and the action bar to the new
                // state.
                showBottomSheetDialog();
                if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter sheet and restores the background. Only when the sheet
        // is already hidden does the activity finish.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void initRecylerView() {
        // Creates a fresh adapter over mExamScheduleExamList and a fresh endless-scroll listener.
        // The list reply calls this again after every load, so the scroll listener's counting
        // starts over each time.
        layoutManager = new LinearLayoutManager(mContext);
        rvExamList.setLayoutManager(layoutManager);
        mExamScheduleListAdapter = new ExamScheduleListAdapter(mContext, mExamScheduleExamList, new OnExamScheduleListEditDeleteClick() {
            @Override
            public void onExamScheduleListEditDeleteClickListener(ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen, int position, int isEditClick) {
                // isEditClick values: 1 opens the create screen in edit mode with the exam id as a
                // string, 2 deletes the exam's result after the SMS dialog, and 0 deletes the exam
                // itself.
                if (isEditClick == 1) {
                    Intent intent = new Intent(mContext, CreateExamSchedulerRevisedActivity.class);
                    intent.putExtra("exam_id", String.valueOf(mExamScheduleExamListDataBen.getExam_id()));
                    startActivity(intent);
                    // reset when clicked on edit
                    mIsDeleteClick = 0;

                } else if (isEditClick == 2) {
                    mExam_Id = mExamScheduleExamListDataBen.getExam_id();
                    mIsDeleteClick = 2;
                    // 1001 is neither 0 nor 5, so the SMS callback runs only its delete branch for
                    // this action. The exam's SMS balance is passed to the dialog through
                    // smsAvailableCount.
                    mStatusFlag = 1001;
                    smsAvailableCount = mExamScheduleExamListDataBen.getSms_balance();
                    showExamScheduleSmsDialog(position);

                } else if (isEditClick == 0) {
                    mExam_Id = mExamScheduleExamListDataBen.getExam_id();
                    mIsDeleteClick = 1;
                    // Same set-up as the result delete. Which dialog opens then depends on the
                    // card's status.
                    mStatusFlag = 1001;
                    smsAvailableCount = mExamScheduleExamListDataBen.getSms_balance();

                    //if status is 0 then confirm dialog, else sms dialog
                    if (mExamScheduleExamListDataBen.getStatus() == 0) {
                        showAlertDilogExamDelete(position);
                    } else {
                        showExamScheduleSmsDialog(position);
                    }

                }
            }
        }, new OnExamScheduleListStatusClick() {
            @Override
            public void onExamScheduleListStatusClickListener(ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen, int statusFlag, int position) {
                // The codes handled below are the same ids the status filter offers (0, 1, 2, 4
                // and 5). mIsDeleteClick 3 keeps the SMS callback out of its delete branches, so
                // only the publish or declare branch can run.
                mExam_Id = mExamScheduleExamListDataBen.getExam_id();
                mIsDeleteClick = 3;
                mStatusFlag = statusFlag;
                smsAvailableCount = mExamScheduleExamListDataBen.getSms_balance();


                /** Publish Exam -
                 * Check Condition for Student and Parent, Student and Parent can't publish exam**/
                if (statusFlag == 0 || statusFlag == 5) {
                    // For codes 0 and 5, parents and students only view the exam details. Other
                    // roles get the SMS dialog, whose callback publishes for 0 or declares for 5.
                    if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
                        mIsCardClick = 0;
                        startActivity(new Intent(mContext, ExamScheduleDetailsListActivity.class)
                                .putExtra("ExamScheduleExamList_DATABEAN", mExamScheduleExamList.get(position))
                                .putExtra("IS_CARD_CLICK", mIsCardClick));
                    } else {
                        showExamScheduleSmsDialog(position);
                    }
                }

                // Codes 2 and 4 always open the details screen for the tapped card. The card is
                // passed as the ExamScheduleExamList_DATABEAN extra, with IS_CARD_CLICK set to 0.
                if (statusFlag == 2 || statusFlag == 4) {
                    mIsCardClick = 0;
                    startActivity(new Intent(mContext, ExamScheduleDetailsListActivity.class)
                            .putExtra("ExamScheduleExamList_DATABEAN", mExamScheduleExamList.get(position))
                            .putExtra("IS_CARD_CLICK", mIsCardClick));
                }
                // Code 1 opens a result screen and passes examId as a string. The screen depends
                // on the role id.
                if (statusFlag == 1) {
                    mIsCardClick = 0;
                    // roles 3 and 4 see the student result screen
                    if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                        startActivity(new Intent(mContext, ExamResultStudentActivity.class)
                                .putExtra("examId", "" + mExam_Id));
                    } else {
                        startActivity(new Intent(mContext, ExamResultAdminActivity.class)
                                .putExtra("examId", "" + mExam_Id));
                    }

                }
            }
        }, isClassListItemHasBackground);
        rvExamList.setAdapter(mExamScheduleListAdapter);

        // Scrolling happens in the NestedScrollView that hosts the RecyclerView, so the endless
        // listener is attached there and uses the list's layout manager to see how far the user
        // has reached. Reaching the end calls loadMore.
        include.setOnScrollChangeListener(new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore();
            }
        });
    }

    /**
     * Moves the offset forward by one page and marks the request as load-more. For example, the
     * first page is offset 0, the next load asks for 10, then 20, matching the limit of 10 sent
     * with every request.
     */
    private void loadMore() {
        isCallWebServciceFromLoadMore = 1;
        mOffsetForPagination = mOffsetForPagination + 10;
        callWebserviceExamScheduleExamList(mSearchText);
    }


    /**
     * Opened from the exam schedules card in onViewClicked.
     */
    private void examscheduleDateWiseList() {

        startActivity(new Intent(ExamScheduleListActivity.this, ExamScheduleDateWiseListActivity.class));
    }

    /**
     * Fills the status spinner with five labels. Their positions map to status codes with 3
     * skipped, the same set the status dialog offers to non-student roles.
     */
    private void initFilterStatusSpinner() {

        statusList.add(mContext.getResources().getString(R.string.publish_now));
        statusList.add(mContext.getResources().getString(R.string.see_result));
        statusList.add(mContext.getResources().getString(R.string.fill_marks));
        statusList.add(mContext.getResources().getString(R.string.submit_result));
        statusList.add(mContext.getResources().getString(R.string.declare_result));

        spFilterStatus.setItems(statusList);
        spFilterStatus.setSelectedIndex(0);
        // The spinner shows index 0 as selected, but no status code is stored until the user
        // actually picks an item.
        mStatus = "";
        spFilterStatus.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Positions 0 to 2 map to codes 0 to 2. Positions 3 and 4 map to codes 4 and 5,
                // because code 3 is not offered. For example, picking the submit-result label at
                // position 3 stores "4".
                if (position < 3) {
                    mStatus = String.valueOf(position);
                } else if (position >= 3) {
                    mStatus = String.valueOf(position + 1);
                }
                spFilterStatus.setSelectedIndex(position);
            }
        });

        spFilterStatus.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }
        });

    }

    /**
     * Prepares the filter sheet and replaces its state callback on every call. The caller in
     * onOptionsItemSelected then expands or hides the sheet.
     */
    private void showBottomSheetDialog() {
        getSupportActionBar().hide();
        // An expanded sheet is collapsed and the action bar is shown again before the caller
        // decides the final state.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getSupportActionBar().show();
        }

        mBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The expanded and collapsed states both hide the FAB and the action bar and
                // darken the background. The hidden state restores them, and shows the FAB only
                // when the create right is 1, matching the check in initialization.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    isFilterExamClickFromBottomSheet = 0;

                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    isFilterExamClickFromBottomSheet = 0;

                    if (instituteResponseObj.getFlag_examscheduler_new_create() == 1) {
                        fabCreateExam.setVisibility(View.VISIBLE);
                    }
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }


    @OnClick({R.id.btnFilterExamList,
            R.id.etStatusList,
            R.id.btnClerFilerExamList,
            R.id.ibBottomSheetClose,
            R.id.linearMyResultContainer,
            R.id.linearExamSchedulesContainer,
            R.id.etAddEventClass,
            R.id.etSelectStandard,
            R.id.etAddEventDepartment,
            R.id.etAddEventSubject,
            R.id.etFilterFromDate,
            R.id.etFilterToDate})
    public void onViewClicked(View view) {
        // Single ButterKnife click handler for the sheet's fields and buttons and for the two
        // shortcut cards. The picker cases enforce an order: department first, then standard if
        // its field is visible, then class, then subject.
        switch (view.getId()) {
            case R.id.etAddEventDepartment:
                // departmentResponseList is created when the field is declared, so this check
                // passes. An empty list simply opens an empty dialog.
                if (departmentResponseList != null) {
                    hideSoftKeyboard(mActivity);
                    openDepartmentSelectionDialog();
                }
                break;
            case R.id.etAddEventClass:
                hideSoftKeyboard(mActivity);
                // Class needs a department, and also a standard when the standard field is
                // visible. updateStandard hides that field for departments that have no standards,
                // which lifts the standard requirement.
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();

                } else {
                    openClassSelectionDialog();
                }
                break;
            case R.id.etSelectStandard:
                hideSoftKeyboard(mActivity);
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else {
                    openStandardSelectionDialog();
                }
                break;
            // Subject needs everything class needs, plus a chosen class. Each missing step is
            // reported with its own toast.
            case R.id.etAddEventSubject:

                hideSoftKeyboard(mActivity);
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString())) {
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etAddEventClass.getText().toString())) {
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;
            case R.id.etStatusList:
                hideSoftKeyboard(mActivity);
                openStatusListDialog();

                break;
            case R.id.etFilterFromDate:
                hideSoftKeyboard(mActivity);
                showFilterFromDatePickerDialog();

                break;
            case R.id.etFilterToDate:
                hideSoftKeyboard(mActivity);
                showFilterToDatePickerDialog();
                break;
            // Applying the filter restarts from offset 0 and empties the list at once, so old rows
            // do not stay on screen while the request runs. mSearchText is kept, so filter and
            // search combine.
            case R.id.btnFilterExamList:
                isFilterExamClickFromBottomSheet = 1;
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                mExamScheduleExamList.clear();
                mExamScheduleListAdapter.notifyDataSetChanged();
                callWebserviceExamScheduleExamList(mSearchText);
                break;
            // Clear resets every filter field and selection but sends no request. The list keeps
            // its current rows until the next filter, close, refresh or resume.
            case R.id.btnClerFilerExamList:
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                isFilterExamClickFromBottomSheet = 1;
                selectedClassList.clear();
                selectedStandardId.clear();
                selectedSubjectList.clear();
                selectedStatusS.clear();
                mOffsetForPagination = 0;
                mFilterFromDate = "";
                mFilterToDate = "";
                mStatus = "";
                break;
            // Close hides the sheet, performs the same reset as Clear, then reloads the first page
            // with no filters but with the current search text.
            case R.id.ibBottomSheetClose:
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                isFilterExamClickFromBottomSheet = 1;
                selectedClassList.clear();
                selectedStandardId.clear();
                selectedSubjectList.clear();
                selectedStatusS.clear();
                mOffsetForPagination = 0;
                mFilterFromDate = "";
                mFilterToDate = "";
                mStatus = "";
                callWebserviceExamScheduleExamList(mSearchText);

                break;
            case R.id.linearExamSchedulesContainer:

                examscheduleDateWiseList();
                break;
            case R.id.linearMyResultContainer:

                startActivity(new Intent(ExamScheduleListActivity.this, ExamResultSubjectWiseSummeryActivity.class));

                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds statusDataList for the user's role and shows it as a multi-select list. OK copies
     * the adapter's ticks into selectedStatusS and writes the matching labels into etStatusList.
     */
    private void openStatusListDialog() {
        linearEntryList.requestFocus();
        statusDataList.clear();

        // Role ids "3" and "4" are only offered codes 1 and 2. The list request then widens those
        // picks to include codes 4 and 5.
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
            StatusListData mStatusPublishNow = new StatusListData(1, mContext.getResources().getString(R.string.see_result));
            statusDataList.add(mStatusPublishNow);
            StatusListData mStatusFillMarks = new StatusListData(2, mContext.getResources().getString(R.string.exam_published));
            statusDataList.add(mStatusFillMarks);
        } else {

            StatusListData mStatusPublishNow = new StatusListData(0, mContext.getResources().getString(R.string.publish_now));
            statusDataList.add(mStatusPublishNow);
            StatusListData mStatusSeeResult = new StatusListData(1, mContext.getResources().getString(R.string.see_result));
            statusDataList.add(mStatusSeeResult);
            StatusListData mStatusFillMarks = new StatusListData(2, mContext.getResources().getString(R.string.fill_marks));
            statusDataList.add(mStatusFillMarks);
            StatusListData mStatusSUBMITRESULT = new StatusListData(4, mContext.getResources().getString(R.string.submit_result));
            statusDataList.add(mStatusSUBMITRESULT);
            StatusListData mStatusSUBMITRDECLARERESULT = new StatusListData(5, mContext.getResources().getString(R.string.declare_result));
            statusDataList.add(mStatusSUBMITRDECLARERESULT);
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();

            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pressing OK with nothing ticked keeps the dialog open with a toast and leaves
                // the previous selection unchanged.
                if (adapterStatus != null && adapterStatus.getTempSelectedStatusList() != null) {
                    if (adapterStatus.getTempSelectedStatusList().size() > 0) {
                        selectedStatusS.clear();
                        selectedStatusS.addAll(adapterStatus.getTempSelectedStatusList());
                        // Each matching label is preceded by ", ", and the first two characters
                        // are cut further down. For example, codes 1 and 2 build ", A, B", which
                        // becomes "A, B", where A and B are their labels.
                        StringBuilder mStatusNames = new StringBuilder();
                        for (int i = 0; i < statusDataList.size(); i++) {
                            if (selectedStatusS.contains("" + statusDataList.get(i).getStatusIDData())) {
                                mStatusNames.append(", ");
                                mStatusNames.append(statusDataList.get(i).getStatusNameData());
                            }
                        }
                        // Ticking every offered code shows the allStatus text instead of listing
                        // each name.
                        if (selectedStatusS.size() >= statusDataList.size()) {
                            etStatusList.setText(getString(R.string.allStatus));
                        } else {
                            mStatusNames.replace(0, 2, "");
                            etStatusList.setText(mStatusNames.toString());
                        }
                        alert.cancel();
                    } else
                        Toast.makeText(mActivity, getString(R.string.selectSubject), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.select_status);
        ListView listViewFacultyDept = (ListView) view.findViewById(R.id.lvDialogClass);
        // The adapter copies selectedStatusS when it is built, so ticks made in this dialog reach
        // the activity only if OK is pressed.
        adapterStatus = new AdapterClass(6, statusDataList);
        listViewFacultyDept.setAdapter(adapterStatus);
        CommonUtil.setListViewHeightBasedOnChildren(listViewFacultyDept);

        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    private void showFilterFromDatePickerDialog() {
        // Opens on today's date. Choosing a date sets both the from and the to filter to that day,
        // so the range covers a single day until a to-date is picked.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar newCalendar = Calendar.getInstance();

        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are 0-based, like Calendar.set, so the month needs no
                // adjustment.
                newDate.set(year, monthOfYear, dayOfMonth);
                // Kept so that the to-date picker cannot go earlier than this day.
                fromDateToSetMinDate = newDate;
                mFilterFromDate = dateFormatter.format(newDate.getTime());
                etFilterFromDate.setText(dateDDMMMYYYYFormator(mFilterFromDate));
                etFilterToDate.setText(dateDDMMMYYYYFormator(mFilterFromDate));

                mFilterToDate = dateFormatter.format(newDate.getTime());

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.show();
    }

    private void showFilterToDatePickerDialog() {
        // Opens on today's date and changes only the to bound; the from bound keeps whatever was
        // picked before.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar newCalendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                mFilterToDate = dateFormatter.format(newDate.getTime());
                etFilterToDate.setText(dateDDMMMYYYYFormator(mFilterToDate));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // Without a from-date, the minimum is the current time, so only today or later can be
        // chosen.
        if (fromDateToSetMinDate != null) {
            mDatePickerDialog.getDatePicker().setMinDate(fromDateToSetMinDate.getTimeInMillis());
        } else {
            mDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        }
        mDatePickerDialog.show();
    }

    /**
     * Reformats a yyyy-MM-dd string as dd MMM yyyy for display in the date fields. Neither
     * formatter is given a locale, so month abbreviations follow the device's default locale.
     */
    public String dateDDMMMYYYYFormator(String mDateString) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        String outputText = "";
        Date date = null;
        try {
            date = inputFormat.parse(mDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        outputText = outputFormat.format(date);
        return outputText;
    }

    /**
     * Hides the keyboard for whichever view currently has focus; with no focused view it does
     * nothing. onViewClicked calls it before each picker or dialog opens, so the keyboard does not
     * cover the dialog.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    private void openDepartmentSelectionDialog() {

        // Moving focus to linearEntryList takes it off the filter EditTexts before the dialog
        // opens. The other selection dialogs do the same.
        linearEntryList.requestFocus();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);

        builder.setCancelable(true);


        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        ListView listViewFacultyDept = (ListView) view.findViewById(R.id.lvDialogClass);
        // Type 1 is a single-choice list with no OK or cancel button. Tapping a row stores the
        // department and dismisses the dialog through alert.
        listViewFacultyDept.setAdapter(new AdapterClass(1, departmentResponseList));
        CommonUtil.setListViewHeightBasedOnChildren(listViewFacultyDept);


        alert = builder.create();
        alert.show();
    }

    /**
     * Drops the class and subject choices and the per-subject rows. The standard dialog's OK runs
     * this, so picks made under the previous standards are discarded.
     */
    private void clearDynamicFields() {

        etAddEventSubject.setText("");
        selectedClassList.clear();
        finalSubjectList.clear();
        selectedSubjectList.clear();
        offlineClassList.clear();

        if (linearEntryList != null)
            linearEntryList.removeAllViews();
    }

    /**
     * Returns true as soon as one subject of the classroom has no audience entry in the selected
     * department. A classroom with no subjects returns false. For example, subjects with counts 3
     * and 0 return true at the second subject.
     */
    private boolean needToDisableClass(OfflineClassroomResponse mOfflineClassroomResponse) {
        RealmList<OfflineSubjectResponse> subjects = mOfflineClassroomResponse.getSubjects2();
        int mAudienceSize = 0;
        for (int i = 0; i < subjects.size(); i++) {

            mAudienceSize = getAudienceCount(mOfflineClassroomResponse.getId(), subjects.get(i).getId());

            if (mAudienceSize == 0)
                return true;
        }
        return false;
    }

    /**
     * Counts the selected department's audience entries that link to this classroom id and subject
     * id through the classrooms and subjects2 relations. With no department selected, the count is
     * 0.
     */
    private int getAudienceCount(int classRoomId, int SubjectId) {
        int mSize = 0;
        if (offlineDepartmentResponseSelected != null) {
            mSize = offlineDepartmentResponseSelected.getAudience().where()
                    .equalTo("classrooms.class_id", classRoomId)
                    .equalTo("classrooms.subjects2.subject_id", SubjectId)
                    .findAll().size();
        }
        return mSize;
    }


    /**
     * Inflates one row per entry of finalSubjectList and keeps each entry's marks in step with its
     * two EditTexts. finalI fixes the list index that each watcher writes to.
     */
    private void generateDynamicField() {
        linearEntryList.removeAllViews();
        for (int i = 0; i < finalSubjectList.size(); i++) {

            final View view = LayoutInflater.from(mContext).inflate(R.layout.single_exam_scheduler_subject_item, null);

            TextView txtSubjectName = (TextView) view.findViewById(R.id.txtSubjectName);
            final EditText edtTotalMarks = (EditText) view.findViewById(R.id.edtTotalMarks);
            EditText edtPassingMarks = (EditText) view.findViewById(R.id.edtPassingMarks);
            EditText edtDate = (EditText) view.findViewById(R.id.edtDate);
            EditText edtTimes = (EditText) view.findViewById(R.id.edtTimes);

            txtSubjectName.setText(finalSubjectList.get(i).getSubjectName());
            final int finalI = i;

            edtTotalMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Total marks: empty text stores 0.0, and text that does not parse as a number
                    // is ignored, which leaves the previous value.
                    try {
                        if (s.length() > 0) {
                            finalSubjectList.get(finalI).setTotalMarks(Double.parseDouble(s.toString()));
                        } else {
                            finalSubjectList.get(finalI).setTotalMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });
            edtPassingMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Passing marks use the same rules as total marks.
                    try {
                        if (s.length() > 0) {
                            finalSubjectList.get(finalI).setPassingMarks(Double.parseDouble(s.toString()));
                        } else {
                            finalSubjectList.get(finalI).setPassingMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /*Standard selection dialog*/

    private void openStandardSelectionDialog() {

        // Lists the standards of offlineDepartmentResponseSelected, which must be set. Callers
        // reach this only once the department field has text, and a department row tap writes that
        // text and the selected department together.
        linearEntryList.requestFocus();
        // mSet mirrors the standards as id and name pairs, which the OK handler uses to build the
        // summary text.
        List<StandardObject> mSet = new ArrayList<>();
        StandardObject standardObject;
        RealmList<OfflineStandardResponse> standards = offlineDepartmentResponseSelected.getStandards();
        if (standards != null && standards.size() > 0) {
            for (int i = 0; i < standards.size(); i++) {
                standardObject = new StandardObject();
                standardObject.setStandardId("" + standards.get(i).getStandard_id());
                standardObject.setStandardName(standards.get(i).getStandard_name());
                mSet.add(standardObject);
            }
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);

        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OK copies the adapter's ticks and summarizes them the same way the status dialog
                // does. Every standard ticked shows allStandard; otherwise the names are joined
                // with ", ".
                if (adapterStandards != null && adapterStandards.getUpdatedStandardList() != null) {
                    if (adapterStandards.getUpdatedStandardList().size() > 0) {
                        selectedStandardId.clear();
                        selectedStandardId.addAll(adapterStandards.getUpdatedStandardList());
                        StringBuilder mStandardNames = new StringBuilder();
                        for (int i = 0; i < mSet.size(); i++) {
                            if (selectedStandardId.contains("" + mSet.get(i).getStandardId())) {
                                mStandardNames.append(", ");
                                mStandardNames.append(mSet.get(i).getStandardName());
                            }
                        }
                        if (selectedStandardId.size() >= mSet.size()) {
                            etSelectStandard.setText(getString(R.string.allStandard));
                        } else {
                            mStandardNames.replace(0, 2, "");
                            etSelectStandard.setText(mStandardNames.toString());
                        }
                        alert.cancel();
                    } else
                        Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();

                    // These two calls run whether or not a standard was ticked, so class and
                    // subject choices are reset even when a toast keeps the dialog open.
                    clearDynamicFields();
                    updateClassList(offlineDepartmentResponseSelected);
                }

            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);
        ListView listViewFacultyDept = (ListView) view.findViewById(R.id.lvDialogClass);
        // The RealmList is passed to the adapter as it is. Rows for standards that are no longer
        // loaded are drawn disabled.
        adapterStandards = new AdapterClass(2, standards);
        listViewFacultyDept.setAdapter(adapterStandards);
        CommonUtil.setListViewHeightBasedOnChildren(listViewFacultyDept);

        builder.setCancelable(true);
        alert = builder.create();
        alert.show();


    }

    /* Class selection dialog */
    private void openClassSelectionDialog() {


        // Gathers the selected department's classrooms, limited to the ticked standards when the
        // standard field is visible, and offers them as a multi-select list. The standard
        // requirement in onViewClicked means this runs only with the department set.
        linearEntryList.requestFocus();
        RealmResults<OfflineClassroomResponse> offlineClassroomResponses;
        OfflineDepartmentResponse currentSelectedDepartment = offlineDepartmentResponseSelected;
        offlineClassList.clear();
        if (etSelectStandard.getVisibility() == View.VISIBLE) {

            // One query runs per ticked standard id, so classrooms from several standards are
            // added one after another. An empty selectedStandardId at this point finds no
            // classrooms and leads to the no-class dialog.
            for (int i = 0; i < selectedStandardId.size(); i++) {
                offlineClassroomResponses = null;

                List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
                RealmQuery<OfflineClassroomResponse> query = currentSelectedDepartment.getClassrooms().where();

                offlineClassroomResponses = query.equalTo("standard_id", Integer.valueOf(selectedStandardId.get(i))).findAll();

                if (offlineClassroomResponses != null) {
                    offlineClassList.addAll(offlineClassroomResponses);
                }
            }

        } else {
            offlineClassroomResponses = null;
            List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
            RealmQuery<OfflineClassroomResponse> query = currentSelectedDepartment.getClassrooms().where();

            offlineClassroomResponses = query.findAll();

            if (offlineClassroomResponses != null) {
                offlineClassList.addAll(offlineClassroomResponses);
            }
        }

        // The rows pass through a HashSet, so the list built from it has no guaranteed order. The
        // dialog's row order is therefore not the query order.
        Set<ClassObjects> classObjectSet = new HashSet<>();
        ClassObjects mClassObjects = null;

        for (int i = 0; i < offlineClassList.size(); i++) {
            mClassObjects = new ClassObjects();
            mClassObjects.setClassId(offlineClassList.get(i).getId());
            mClassObjects.setClassName(offlineClassList.get(i).getName());
            mClassObjects.setSubjects2(offlineClassList.get(i).getSubjects2());
            classObjectSet.add(mClassObjects);
        }
        // offlineClassList is emptied and refilled with detached OfflineClassroomResponse objects
        // holding class id, name and subjects. The class adapter and the OK handler both read this
        // refilled list.
        offlineClassList.clear();


        List<ClassObjects> classObjectList = new ArrayList<>(classObjectSet);


        for (int i = 0; i < classObjectList.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + classObjectList.get(i).getClassId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + classObjectList.get(i).getClassName());

            OfflineClassroomResponse mOfflineClassroomResponse = new OfflineClassroomResponse();
            mOfflineClassroomResponse.setClass_id(classObjectList.get(i).getClassId());
            mOfflineClassroomResponse.setClass_name(classObjectList.get(i).getClassName());
            mOfflineClassroomResponse.setSubjects2(classObjectList.get(i).getSubjects2());


            offlineClassList.add(mOfflineClassroomResponse);

        }
        if (offlineClassList != null && offlineClassList.size() > 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);

            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedClassList.clear();
                    // The previous list is cleared, and then the activity keeps the adapter's own
                    // list object rather than a copy.
                    selectedClassList = classAdapter.getSelectedClassList();
                    if (selectedClassList.size() == 0) {
                        Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                    } else {


                        alert.dismiss();
                        // If every offered class is ticked, the field reads "All Class". Otherwise
                        // the ticked names are joined with commas in offlineClassList order.
                        if (offlineClassList.size() == selectedClassList.size()) {
                            etAddEventClass.setText("All Class");
                        } else {
                            StringBuilder mClassNames = new StringBuilder();
                            for (int i = 0; i < offlineClassList.size(); i++) {
                                if (selectedClassList.contains("" + offlineClassList.get(i).getId())) {
                                    if (mClassNames.length() > 0) {
                                        mClassNames.append(",");
                                    }
                                    mClassNames.append(offlineClassList.get(i).getName());
                                }
                            }
                            etAddEventClass.setText(mClassNames.toString());

                        }


                        // Recomputes the subject field for the new class choice, which also clears
                        // any earlier subject picks.
                        updateSubjectList();
                    }


                }
            });

            ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Class");
            ListView listViewFacultyDept = (ListView) view.findViewById(R.id.lvDialogClass);
            classAdapter = new AdapterClass(3, offlineClassList);
            listViewFacultyDept.setAdapter(classAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(listViewFacultyDept);

            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        } else {
            // When no classrooms are found, a shared no-class dialog is shown instead of the
            // picker.
            Utility.openNoClassDialog(mActivity);
        }

    }

    /* Subject selection dialog */
    private void openSubjectSelectionDialog() {


        // Collects the subjects of the chosen classrooms, removes repeats and shows them as a
        // multi-select list. OK turns the ticks into finalSubjectList and rebuilds the per-subject
        // rows.
        linearEntryList.requestFocus();
        RealmResults<OfflineClassroomResponse> offlineClassroomResponses;
        if (offlineDepartmentResponseSelected != null) {

            RealmQuery<OfflineClassroomResponse> classroomResponseRealmQuery = offlineDepartmentResponseSelected.getClassrooms().where();
            // Builds an OR chain over the ticked class ids, then repeats the first id to close it.
            // For example, ids 5 and 8 give 5 OR 8 OR 5, which matches the same classrooms as 5 OR
            // 8. With no ticked class, the query has no condition and returns every classroom in
            // the department.
            if (selectedClassList.size() > 0) {
                int i = 0;
                for (i = 0; i < selectedClassList.size(); i++) {
                    classroomResponseRealmQuery = classroomResponseRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();
                }
                classroomResponseRealmQuery = classroomResponseRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(0)));
            }
            offlineClassroomResponses = null;
            offlineClassroomResponses = classroomResponseRealmQuery.findAll();
            List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
            if (offlineClassroomResponses != null) {
                for (OfflineClassroomResponse mOfflineClassroomResponse : offlineClassroomResponses) {
                    offlineSubjectList.addAll(mOfflineClassroomResponse.getSubjects2());
                }
            }

            // A subject shared by several classrooms is collected once per classroom. The HashSet
            // of SubjectData is what drops the repeats, and the list built from it has no set
            // order.
            Set<SubjectData> subjectDataSet = new HashSet<>();
            SubjectData mSubjectData = null;
            for (int i = 0; i < offlineSubjectList.size(); i++) {
                mSubjectData = new SubjectData();
                mSubjectData.setId(offlineSubjectList.get(i).getId());
                mSubjectData.setSubjectName(offlineSubjectList.get(i).getName());
                subjectDataSet.add(mSubjectData);
            }
            offlineSubjectList.clear();


            List<SubjectData> subjectDataList = new ArrayList<>(subjectDataSet);

            OfflineSubjectResponse mOfflineSubjectResponse;
            for (int i = 0; i < subjectDataList.size(); i++) {
                Logger.i(TAG, "openSubjectSelectionDialog: id >> " + subjectDataList.get(i).getId());
                Logger.i(TAG, "openSubjectSelectionDialog: name >> " + subjectDataList.get(i).getSubjectName());

                mOfflineSubjectResponse = new OfflineSubjectResponse();
                mOfflineSubjectResponse.setSubject_id(subjectDataList.get(i).getId());
                mOfflineSubjectResponse.setSubject_name(subjectDataList.get(i).getSubjectName());


                offlineSubjectList.add(mOfflineSubjectResponse);

            }
            // With no subjects, only a toast is shown and no dialog opens.
            if (offlineSubjectList.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }


            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            builder.setView(view);

            view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            final TextView tvDialogClass = ((TextView) view.findViewById(R.id.tvDialogClass));
            tvDialogClass.setHint(getString(R.string.select_subject));

            view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedSubjectList.clear();
                    // As in the class dialog, the previous list is cleared and the activity then
                    // keeps the adapter's own list object.
                    selectedSubjectList = subjectAdapter.getSelectedSubjectList();
                    if (selectedSubjectList.size() == 0) {
                        Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                    } else {
                        alert.dismiss();
                        finalSubjectList.clear();
                        // If every subject is ticked, the field reads "All Subjects" and every
                        // offered subject goes into finalSubjectList. Otherwise only the ticked
                        // ones go in, and their names are joined with commas.
                        if (offlineSubjectList.size() == selectedSubjectList.size()) {
                            etAddEventSubject.setText("All Subjects");
                            for (int i = 0; i < offlineSubjectList.size(); i++) {
                                SubjectData mFinalSubjectData = new SubjectData();
                                mFinalSubjectData.setId(offlineSubjectList.get(i).getId());
                                mFinalSubjectData.setSubjectName(offlineSubjectList.get(i).getName());
                                finalSubjectList.add(mFinalSubjectData);
                            }
                        } else {
                            StringBuilder mSubjectNames = new StringBuilder();
                            for (int i = 0; i < offlineSubjectList.size(); i++) {
                                if (selectedSubjectList.contains("" + offlineSubjectList.get(i).getId())) {
                                    if (mSubjectNames.length() > 0) {
                                        mSubjectNames.append(",");
                                    }
                                    mSubjectNames.append(offlineSubjectList.get(i).getName());

                                    SubjectData mFinalSubjectData = new SubjectData();
                                    mFinalSubjectData.setId(offlineSubjectList.get(i).getId());
                                    mFinalSubjectData.setSubjectName(offlineSubjectList.get(i).getName());
                                    finalSubjectList.add(mFinalSubjectData);
                                }

                            }
                            etAddEventSubject.setText(mSubjectNames.toString());
                        }
                        // Rebuilds the per-subject rows from the new finalSubjectList.
                        generateDynamicField();
                    }


                }
            });
            ListView listViewFacultyDept = (ListView) view.findViewById(R.id.lvDialogClass);

            ((TextView) view.findViewById(R.id.tvDialogClass)).setText("Select Subject");
            subjectAdapter = new AdapterClass(4, offlineSubjectList);
            listViewFacultyDept.setAdapter(subjectAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(listViewFacultyDept);


            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        }

    }


    /**
     * Writes a department into the field and into its tag, which is the id the department adapter
     * compares against. It records the id and name, then resets the standard and subject fields
     * through updateStandard. A null department hides the field.
     */
    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartment) {
        if (offlineDepartment != null) {
            etAddEventDepartment.setText(offlineDepartment.getName());
            etAddEventDepartment.setTag(offlineDepartment.getId());
            departmentId = offlineDepartment.getId();
            departmentName = offlineDepartment.getName();
            updateStandard(offlineDepartment);
        } else {
            etAddEventDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the standard picker only for departments that have standards; onViewClicked skips the
     * standard requirement while the picker is hidden. Both branches clear the standard and
     * subject fields and set their tags to 0.
     */
    private void updateStandard(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            RealmList<OfflineStandardResponse> list = offlineDepartmentResponse.getStandards();

            if (list == null || list.size() == 0) {

                Logger.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                etSelectStandard.setVisibility(View.GONE);
                etSelectStandard.setText("");
                etSelectStandard.setTag(0);
            } else {
                etAddEventClass.setHint(getString(R.string.select_class));
                etSelectStandard.setVisibility(View.VISIBLE);
                etSelectStandard.setText("");
                etSelectStandard.setTag(0);
            }

            etAddEventSubject.setText("");
            etAddEventSubject.setHint(getString(R.string.select_subject));
            etAddEventSubject.setTag(0);


        }
    }

    /**
     * Queries the department's classrooms for each ticked standard, keeping class_id above 0, and
     * when the standard field is visible keeps only classrooms whose standard is ticked. The
     * result only decides the class field's text: all_classes when classes are selected, otherwise
     * empty.
     */
    private void updateClassList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (departmentResponseList != null) {
            RealmList<OfflineClassroomResponse> offlineClassroomResponses = new RealmList<>();
            RealmList<OfflineClassroomResponse> responses = new RealmList<>();
            List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
            int i = 0;

            for (i = 0; i < selectedStandardId.size(); i++) {
                offlineClassroomResponses.addAll(offlineDepartmentResponse.getClassrooms().where().equalTo("standard_id", Integer.valueOf(selectedStandardId.get(i))).findAll().where().greaterThan("class_id", 0).findAll());
            }
            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (i = 0; i < offlineClassroomResponses.size(); i++) {
                    if (selectedStandardId.contains("" + offlineClassroomResponses.get(i).getStandard_id())) {
                        responses.add(offlineClassroomResponses.get(i));
                    }
                }
                offlineClassroomResponses.clear();
                offlineClassroomResponses.addAll(responses);
            }
            // On the path from the standard dialog, clearDynamicFields has just emptied
            // selectedClassList, so the class field is cleared there.
            if (selectedClassList.size() > 0) {
                etAddEventClass.setText(getString(R.string.all_classes));
            } else {
                etAddEventClass.setText("");
            }

        }
    }

    /**
     * Subjects chosen in the subject dialog. Each carries the total and passing marks typed into
     * its generated row.
     */
    private List<SubjectData> finalSubjectList = new ArrayList<>();


    /**
     * Runs after a class choice. It clears the subject picks, collects the subjects of the chosen
     * classrooms, and sets the subject field's visibility and text.
     */
    private void updateSubjectList() {
        selectedSubjectList.clear();
        Logger.e(TAG, "updateSubjectList currentSelectedDepartment: " + offlineDepartmentResponseSelected.toString());
        RealmResults<OfflineClassroomResponse> offlineClassroomResponses;
        if (offlineDepartmentResponseSelected != null) {
            RealmQuery<OfflineClassroomResponse> classroomResponseRealmQuery = offlineDepartmentResponseSelected.getClassrooms().where();
            Logger.e(TAG, "updateSubjectList mQuery: " + classroomResponseRealmQuery.toString());

            if (selectedClassList.size() > 0) {
                int i = 0;
                // Joins the ticked ids with OR and stops one short, so the last id closes the
                // chain. For example, ids 5, 8 and 11 give 5 OR 8 OR 11.
                for (i = 0; i < selectedClassList.size() - 1; i++) {

                    classroomResponseRealmQuery = classroomResponseRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(i))).or();

                }
                classroomResponseRealmQuery = classroomResponseRealmQuery.equalTo("class_id", Integer.valueOf(selectedClassList.get(selectedClassList.size() - 1)));
            }
            Logger.e(TAG, "updateSubjectList: " + classroomResponseRealmQuery.toString());
            offlineClassroomResponses = null;
            offlineClassroomResponses = classroomResponseRealmQuery.findAll();
            List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();


            if (offlineClassroomResponses != null && offlineClassroomResponses.size() > 0) {
                for (OfflineClassroomResponse mOfflineClassroomResponse : offlineClassroomResponses) {
                    offlineSubjectList.addAll(mOfflineClassroomResponse.getSubjects2());
                }

                // selectedSubjectList was cleared above, so this branch applies only when the
                // classrooms have no subjects. With at least one subject, the field shows the
                // select-subject hint.
                if (selectedSubjectList.size() == offlineSubjectList.size()) {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setText("All Subjects");
                } else if (offlineSubjectList.size() == 0) {
                    etAddEventSubject.setVisibility(View.GONE);
                } else {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setHint(getString(R.string.select_subject));
                }
            }


        } else {
            etAddEventSubject.setVisibility(View.GONE);
        }
    }

    /* Common Adapter */
    public class AdapterClass extends BaseAdapter {


        /**
         * One BaseAdapter serves every selection dialog, and adapterType chooses which list it
         * reads and which selection list it edits. The multi-select types add a "Select All" row
         * at position 0, so their item rows use position - 1.
         */
        private LayoutInflater inflater = null;
        private List<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();
        private List<OfflineStandardResponse> offlineStandardResponseArrayList = new ArrayList<>();
        private List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
        private List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
        private List<StatusListData> offlineStatusList = new ArrayList<>();
        /**
         * Working copies of the activity's selections, filled in the constructor so that
         * cancelling a dialog discards its ticks. The OK handlers read them back through the
         * getters at the end of the class.
         */
        private List<String> tempSelectedClassList = new ArrayList<>();
        private List<String> tempSelectedSubjectList = new ArrayList<>();
        private List<String> selectedStandardList = new ArrayList<>();
        private List<String> tempSelectedStatusList = new ArrayList<>();

        private int adapterType; /* 1 Means Department,
        2 Means Standard,
        3 Means Class,
        4 means Subject,
        6 means Status
        */


        public AdapterClass(int adapterType, List<?> list) {

            // Besides storing the list, each type seeds its working selection from the activity's
            // current choice, so reopening a dialog shows the earlier ticks.
            this.adapterType = adapterType;
            if (adapterType == 1) {
                this.offlineDepartmentList = (List<OfflineDepartmentResponse>) list;
            } else if (adapterType == 2) {
                this.offlineStandardResponseArrayList = (List<OfflineStandardResponse>) list;
                selectedStandardList.addAll(selectedStandardId);
            } else if (adapterType == 3) {
                this.offlineClassroomResponseList = (List<OfflineClassroomResponse>) list;
                tempSelectedClassList.addAll(selectedClassList);
            } else if (adapterType == 4) {
                this.offlineSubjectList = (List<OfflineSubjectResponse>) list;
                tempSelectedSubjectList.addAll(selectedSubjectList);
            } else if (adapterType == 6) {
                this.offlineStatusList = (List<StatusListData>) list;
                tempSelectedStatusList.addAll(selectedStatusS);
            }
            inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Multi-select types count one extra row for "Select All"; for example, three
            // classrooms give four rows. An unknown type shows no rows.
            if (adapterType == 1) {
                return offlineDepartmentList.size();
            } else if (adapterType == 2) {
                return offlineStandardResponseArrayList.size() + 1;
            } else if (adapterType == 3) {
                return offlineClassroomResponseList.size() + 1;
            } else if (adapterType == 4) {
                return offlineSubjectList.size() + 1;
            } else if (adapterType == 6) {
                return offlineStatusList.size() + 1;
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (adapterType == 1) {
                return offlineDepartmentList.get(position);
            } else if (adapterType == 2) {
                return offlineStandardResponseArrayList.get(position);
            } else if (adapterType == 3) {
                return offlineClassroomResponseList.get(position);
            } else if (adapterType == 4) {
                return offlineSubjectList.get(position);
            } else if (adapterType == 6) {
                return offlineStatusList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A recycled row is reused as it is. The lines below set visibility, text, check state
            // and listeners for the new position.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            final TextView txtElementName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            txtElementName.setVisibility(View.VISIBLE);
            final CheckBox cbElementClassName = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.GONE);
            if (adapterType == 1) {
                // The field's tag holds the current department id as an Integer, and the row with
                // the matching id is drawn in the primary colour.
                if (etAddEventDepartment.getTag() != null && offlineDepartmentList.get(position).getId() == (((Integer) etAddEventDepartment.getTag()).intValue())) {
                    txtElementName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                txtElementName.setText(offlineDepartmentList.get(position).getName());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing a department records it, resets the standard, class and subject
                        // choices, and closes the dialog.
                        etAddEventDepartment.setText(offlineDepartmentList.get(position).getName());
                        etAddEventDepartment.setTag(offlineDepartmentList.get(position).getId());
                        departmentName = offlineDepartmentList.get(position).getName();
                        departmentId = offlineDepartmentList.get(position).getId();
                        offlineDepartmentResponseSelected = offlineDepartmentList.get(position);
                        selectedStandardId.clear();
                        clearDynamicFields();
                        etAddEventClass.setText("");
                        updateStandard(offlineDepartmentResponseSelected);
                        alert.dismiss();
                    }
                });

            } else if (adapterType == 2) {
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElementName.setText("Select All");
                } else {
                    txtElementName.setText(offlineStandardResponseArrayList.get(position - 1).getStandard_name());
                    // A standard whose Realm object is no longer loaded gets a disabled checkbox
                    // and a disabled label.
                    if (!offlineStandardResponseArrayList.get(position - 1).isLoaded()) {
                        cbElementClassName.setEnabled(false);
                        txtElementName.setEnabled(false);
                    }
                }
                // Tapping the checkbox forwards to the label, so both routes share one toggle
                // handler. The Select All branch decides from the current ticks, so either route
                // behaves the same.
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElementName.performClick();
                    }
                });

                txtElementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Select All clears the ticks and, if not every id was ticked before, adds
                        // every id. notifyDataSetChanged then redraws every row from the new list.
                        if (position == 0) {
                            boolean selectAll = selectedStandardList.size() < offlineStandardResponseArrayList.size();
                            selectedStandardList.clear();
                            if (selectAll) {
                                for (int i = 0; i < offlineStandardResponseArrayList.size(); i++) {
                                    selectedStandardList.add("" + offlineStandardResponseArrayList.get(i).getStandard_id());
                                }
                            }

                            notifyDataSetChanged();
                        } else {
                            // Any other row toggles whether its id is in the list.
                            if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id())) {
                                selectedStandardList.remove("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id());
                            } else {
                                selectedStandardList.add("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                // The header is checked only when every item is ticked; for example, three of four
                // ticked leaves it unchecked.
                if (position == 0) {
                    if (selectedStandardList.size() == offlineStandardResponseArrayList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedStandardList.size() < offlineStandardResponseArrayList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position - 1).getStandard_id())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            } else if (adapterType == 3) {
                // Same scheme as the standard branch, using classroom ids in
                // tempSelectedClassList.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElementName.setText("Select All");
                } else {
                    txtElementName.setText(offlineClassroomResponseList.get(position - 1).getName());
                }
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElementName.performClick();
                    }
                });

                txtElementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = tempSelectedClassList.size() < offlineClassroomResponseList.size();
                            tempSelectedClassList.clear();
                            if (selectAll) {
                                for (int i = 0; i < offlineClassroomResponseList.size(); i++) {
                                    tempSelectedClassList.add("" + offlineClassroomResponseList.get(i).getId());
                                }
                            }

                            notifyDataSetChanged();
                        } else {
                            if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                                tempSelectedClassList.remove("" + offlineClassroomResponseList.get(position - 1).getId());
                            } else {
                                tempSelectedClassList.add("" + offlineClassroomResponseList.get(position - 1).getId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (tempSelectedClassList.size() == offlineClassroomResponseList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (tempSelectedClassList.size() < offlineClassroomResponseList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }


            } else if (adapterType == 4) {
                // Same scheme using subject ids in tempSelectedSubjectList. The header row reads
                // "All Subjects" here.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElementName.setText("All Subjects");
                } else {
                    txtElementName.setText(offlineSubjectList.get(position - 1).getName());
                }
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElementName.performClick();
                    }
                });
                txtElementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = tempSelectedSubjectList.size() < offlineSubjectList.size();
                            tempSelectedSubjectList.clear();
                            if (selectAll) {
                                for (int i = 0; i < offlineSubjectList.size(); i++) {
                                    tempSelectedSubjectList.add("" + offlineSubjectList.get(i).getId());
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                                tempSelectedSubjectList.remove("" + offlineSubjectList.get(position - 1).getId());
                            } else {
                                tempSelectedSubjectList.add("" + offlineSubjectList.get(position - 1).getId());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (tempSelectedSubjectList.size() == offlineSubjectList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (tempSelectedSubjectList.size() < offlineSubjectList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            else if (adapterType == 6) {
                // Same scheme using status codes in tempSelectedStatusList.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElementName.setText("Select All");
                } else {
                    txtElementName.setText(offlineStatusList.get(position - 1).getStatusNameData());
                }
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElementName.performClick();
                    }
                });
                txtElementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = tempSelectedStatusList.size() < offlineStatusList.size();
                            tempSelectedStatusList.clear();
                            if (selectAll) {
                                for (int i = 0; i < offlineStatusList.size(); i++) {
                                    tempSelectedStatusList.add("" + offlineStatusList.get(i).getStatusIDData());
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            if (tempSelectedStatusList.contains("" + offlineStatusList.get(position - 1).getStatusIDData())) {
                                tempSelectedStatusList.remove("" + offlineStatusList.get(position - 1).getStatusIDData());
                            } else {
                                tempSelectedStatusList.add("" + offlineStatusList.get(position - 1).getStatusIDData());
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (tempSelectedStatusList.size() == offlineStatusList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (tempSelectedStatusList.size() < offlineStatusList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (tempSelectedStatusList.contains("" + offlineStatusList.get(position - 1).getStatusIDData())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            return convertView;
        }


        /**
         * These getters return the live lists, not copies. The class and subject OK handlers keep
         * the returned object as the activity's selection.
         */
        public List<String> getUpdatedStandardList() {
            return selectedStandardList;
        }

        public List<String> getSelectedClassList() {
            return tempSelectedClassList;
        }

        public List<String> getSelectedSubjectList() {
            return tempSelectedSubjectList;
        }

        public List<String> getTempSelectedStatusList() {
            return tempSelectedStatusList;
        }
    }  /* Common Adapter */

    /**
     * Confirmation used for exams whose status is 0. It posts the delete without asking about SMS,
     * so the four SMS fields keep their last values.
     */
    private void showAlertDilogExamDelete(final int position) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(getString(R.string.delete));
        alertDialogBuilder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // position is the card index captured when the dialog opened; the delete reply
                // removes the row at that index.
                callWebserviceExamScheduleExamDelete(position);

                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }

        });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Opens the SMS confirmation with the exam's SMS balance, the status code and the action code.
     * When the user confirms, the callback stores the four SMS choices and runs the request that
     * those codes select.
     */
    private void showExamScheduleSmsDialog(final int position) {

        mCdd = new ExamScheduleSmsConfirmDialog(mActivity, new OnExamScheduleSmsSendActionClick() {
            @Override
            public void onExamScheduleSmsSendActionClickListener(int mStudentAllow, int mParent1Allow, int mParent2Allow, int mNOAllowSMS) {
                mStudentSms = mStudentAllow;
                mParent1Sms = mParent1Allow;
                mParent2Sms = mParent2Allow;
                mNoSms = mNOAllowSMS;
                // Delete actions (1 and 2) are always set up with mStatusFlag 1001, so they never
                // reach the publish or declare branches below. Status actions use mIsDeleteClick 3
                // and skip this block.
                if (mIsDeleteClick == 1 || mIsDeleteClick == 2) {
                    mCdd.dismiss();
                    if (mIsDeleteClick == 1) {
                        callWebserviceExamScheduleExamDelete(position);
                    }
                    if (mIsDeleteClick == 2) {
                        callWebserviceExamScheduleResultDelete(position);
                    }
                }

                if (mStatusFlag == 0) {
                    mCdd.dismiss();
                    callWebserviceExamScheduleExamPublish(position);

                }

                if (mStatusFlag == 5) {
                    mCdd.dismiss();
                    // Declaring requires the card's can_declare_result to be 1; otherwise only a
                    // toast is shown.
                    if (mExamScheduleExamList.get(position).getAction().getCan_declare_result() == 1) {
                        callWebserviceExamScheduleExamDeclareResult(position);
                    } else {
                        Toast.makeText(mContext, getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();

                    }


                }
            }
        }, smsAvailableCount, mStatusFlag, mIsDeleteClick);
        mCdd.show();
    }

    /**
     * Builder and prompt of the current tour step. A non-null toolTipView marks a running tour,
     * and that stops the info menu item from starting another.
     */
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    MaterialTapTargetPrompt toolTipView;
    /**
     * Passed to the list adapter when it is created; it is 0 in every path shown.
     */
    private int isClassListItemHasBackground = 0;
    SharedPreferences prefsForFirstTime = null;

    /**
     * Finds the view that holds the action bar. It uses the toolbar of an
     * ExamResultAdminActivity.IToolbarHolder; otherwise it looks up action_bar_container in this
     * app's package for this activity and in the android package for others. An unknown name
     * resolves to id 0, and the lookup then returns null.
     */
    public static View getActionBarView(final Activity activity) {
        if (activity instanceof ExamResultAdminActivity.IToolbarHolder)
            return ((ExamResultAdminActivity.IToolbarHolder) activity).getToolbar();
        String packageName = activity instanceof ExamScheduleListActivity ? activity.getPackageName() : "android";
        return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageName));
    }

    /**
     * First step of the staff tour. It disables the background layout, and after 300 ms the filter
     * and search items, then points at the given view. When it ends, the publish-now step starts.
     */
    private void showTooltipForCreateExam(final int mView) {
        CommonUtils.enableDisableView(bgLayout, false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The catch covers a menu item view that cannot be found, since the chained
                    // setClickable call would then fail on null.
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);


        Logger.i(TAG, "showTooltip: called ############## ");

        // The builder is reset first, so every call creates a new one.
        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // Prompt states 4 and 6 both end this step. The next step starts only if
                    // toolTipView is still set, and clearing it here keeps a step from advancing
                    // twice.
                    if (state == 4 || state == 6) {

                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForExamListCardPublishNow(R.id.actionInfo);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            // toolTipView is created only when none exists; it is the object the listener
            // dismisses and clears.
            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Tour step after create-exam. When it ends, the fill-marks step starts.
     */
    private void showTooltipForExamListCardPublishNow(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep2ExamPublishNoew));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep2ExamPublishNoewMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_sun_flower));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {

                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForExamListCardFillMarks(R.id.actionInfo);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * When this step ends, the submit-result step starts.
     */
    private void showTooltipForExamListCardFillMarks(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep3ExamFillMarks));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep3ExamFillMarksMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForExamListCardSubmitResult(R.id.actionInfo);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * When this step ends, the declare-result step starts.
     */
    private void showTooltipForExamListCardSubmitResult(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep4ExamSubmitResult));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep4ExamSubmitResultMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.cyan_400));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForExamListCardDeclareResult(R.id.actionInfo);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * When this step ends, the see-result step starts.
     */
    private void showTooltipForExamListCardDeclareResult(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep5ExamDeclareResult));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep5ExamDeclareResultMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.green_700));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForExamListCardSeeResult(R.id.actionInfo);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * The primary text depends on whether a student or a parent is logged in. When this step ends,
     * the filter-menu step starts.
     */
    private void showTooltipForExamListCardSeeResult(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            if (CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn()) {
                toolTipPromptBuilder.setPrimaryText(getString(R.string.see_result));
            } else {
                toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep6SeeResult));
            }
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep6SeeResultMessage));

            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.teal_400));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipFilterMenu(R.id.action_filter);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Points at the filter menu item. When it ends, the search step starts.
     */
    private void showTooltipFilterMenu(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipFilterExamList));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipFilterExamListMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.colorAccent));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipSearchMenu(R.id.action_search);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }


    /**
     * Hold the first visible card's position and the id of its options view, captured by the
     * search step for the card-option step.
     */
    private int mFirstVisiblePosition = 0, mFirstVisiblePositionID = 0;

    private void showTooltipSearchMenu(final int mView) {

        // Before the prompt appears, the id of the options view in the first visible card is
        // recorded as the target for the card-option step. With an empty list, nothing is recorded
        // and no card step follows.
        if (mExamScheduleExamList.size() != 0) {
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            mFirstVisiblePositionID = rvExamList.getChildAt(mFirstVisiblePosition).getRootView().findViewById(R.id.textViewOptions).getId();
        }
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipSearchInExamList));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipSearchInExamListMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.colorAccent));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // Staff with at least one card continue to the card-option step. Every
                            // role gets the background and the filter and search items enabled
                            // again here.
                            if (!CommonUtils.GetData.isStudentLoggedIn() && !CommonUtils.GetData.isParentLoggedIn()) {
                                if (mExamScheduleExamList.size() != 0) {
                                    showTooltipForExamCardOptionMenu(mFirstVisiblePositionID);
                                }
                                CommonUtils.enableDisableView(bgLayout, true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            } else {
                                CommonUtils.enableDisableView(bgLayout, true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            }
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Final staff step. When it ends, it enables the background and the filter and search items
     * once more.
     */
    private void showTooltipForExamCardOptionMenu(final int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipExamCardOption));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipExamCardOptionMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            CommonUtils.enableDisableView(bgLayout, true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * First step of the parent and student tour. It disables the background and the filter and
     * search items at once. When it ends, the filter-menu step starts.
     */
    private void showTooltipForExamListCardExamPublished(final int mView) {
        CommonUtils.enableDisableView(bgLayout, false);
        try {
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.i(TAG, "showTooltip: called ############## ");

        toolTipPromptBuilder = null;
        if (null == toolTipPromptBuilder) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipExamPublished));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipExamPublishedMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipFilterMenu(R.id.action_filter);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            if (null == toolTipView) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Posts the current user, paging, search and filter state to exam_list and fills the list from
     * the reply. The parameter shadows the field, so each caller passes the search text, and the
     * retry after a token refresh reuses the same text.
     */
    private void callWebserviceExamScheduleExamList(final String mSearchText) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserIdAsParentCondition());
        params.put("inst_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("department_id", "" + departmentId);
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("order", "");
        params.put("dir", "");
        // offset and limit page the list 10 rows at a time. loadMore moves the offset, and every
        // other trigger resets it to 0 first.
        params.put("offset", String.valueOf(mOffsetForPagination));
        params.put("limit", String.valueOf(10));
        params.put("search", mSearchText);

        // Each selection list is joined by stripping the brackets from List.toString(). For
        // example, ["3", "7"] gives "3, 7" before CommonUtils.removeWhiteSpace, and an empty list
        // gives an empty string.
        String temp = CommonUtils.removeWhiteSpace(selectedClassList.toString().replace("[", "").replace("]", ""));
        String tempStandardId = CommonUtils.removeWhiteSpace(selectedStandardId.toString().replace("[", "").replace("]", ""));

        String tempSujectIds = CommonUtils.removeWhiteSpace(selectedSubjectList.toString().replace("[", "").replace("]", ""));
        String tempStatusIds = CommonUtils.removeWhiteSpace(selectedStatusS.toString().replace("[", "").replace("]", ""));

        params.put("classroom_ids", "" + temp);
        params.put("standard_id", "" + tempStandardId);
        params.put("subject_ids", "" + tempSujectIds);
        params.put("from", mFilterFromDate);
        params.put("to", mFilterToDate);
        // Role ids "3" and "4" are only offered codes 1 and 2, and their exact picks are widened:
        // "1,2" becomes "1,2,4,5" and "2" becomes "2,4,5". "1" on its own is sent unchanged.
        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
            if (tempStatusIds.equalsIgnoreCase("1,2") || tempStatusIds.equalsIgnoreCase("2,1")) {
                tempStatusIds = "1,2,4,5";
                params.put("status", tempStatusIds);
            } else if (tempStatusIds.equalsIgnoreCase("2")) {
                tempStatusIds = "2,4,5";
                params.put("status", tempStatusIds);
            } else {
                params.put("status", tempStatusIds);
            }
        } else {
            params.put("status", tempStatusIds);
        }
        CommonUtils.logDebug("callWebserviceExamScheduleExamList", "https://api.schoolportal.example/api/v2/examscheduler_new/exam_list", params);

        // A pull-to-refresh already shows its spinner, so the progress dialog is used only for
        // other triggers. Each reply branch below hides whichever one is showing, except the
        // token-refresh branch, which sends the request again instead.
        if (!swipeRefresh.isRefreshing()) {
            showProgressDialog();
        } else {
            swipeRefresh.setRefreshing(true);
        }
        DataRequest mGetReq = new DataRequest(Request.Method.POST, "https://api.schoolportal.example/api/v2/examscheduler_new/exam_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Logger.d(TAG, "callWebserviceExamScheduleExamList : onResponse: >> " + response.toString());
                // Any reply closes the filter sheet, so applying a filter also dismisses it.
                if (mBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // Status 0 is success. Any other status either starts a token refresh and retry,
                // or shows the server's msg.
                if (response.optInt("status") == 0) {
                    if (!swipeRefresh.isRefreshing()) {
                        hideProgressDialog();

                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                    Gson gson = new Gson();
                    mExamScheduleExamListModel = gson.fromJson(response.toString(), ExamScheduleExamListModel.class);
                    // Empty data after a load-more means there are no more pages, so the current
                    // rows stay. On any other request it shows the no-data view and a toast.
                    if (mExamScheduleExamListModel.getData() == null || mExamScheduleExamListModel.getData().isEmpty()) {
                        //if this flag when call webservice from the end of recyclerview
                        if (isCallWebServciceFromLoadMore == 1) {
                            txtNoDataAvailable.setVisibility(View.GONE);
                            rvExamList.setVisibility(View.VISIBLE);
                        } else {
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                            rvExamList.setVisibility(View.GONE);
                            Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                        }

                        return;
                    } else {
                        txtNoDataAvailable.setVisibility(View.GONE);
                        rvExamList.setVisibility(View.VISIBLE);
                    }
                    // A fresh request replaces the rows and a load-more appends them. For example,
                    // offset 10 adds rows 11 to 20 after the first ten.
                    if (isCallWebServciceFromLoadMore != 1) {
                        mExamScheduleExamList.clear();
                    }
                    mExamScheduleExamList.addAll(mExamScheduleExamListModel.getData());
                    // Rebuilds the adapter and the scroll listener over the updated list instead
                    // of notifying the existing adapter.
                    initRecylerView();
                } else {


                    // Constant.checkJwtTokenStatus decides which statuses need a new token. The
                    // same request is sent again once JWTAuthorizationManager has fetched one.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebserviceExamScheduleExamList(mSearchText);
                        }, response.optInt("status"));
                    } else {
                        if (!swipeRefresh.isRefreshing()) {
                            hideProgressDialog();

                        } else {
                            swipeRefresh.setRefreshing(false);
                        }
                        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!swipeRefresh.isRefreshing()) {
                    hideProgressDialog();
                } else {
                    swipeRefresh.setRefreshing(false);
                }

                error.printStackTrace();
            }
        });
        // Volley retry policy: a 300000 ms initial timeout, up to 2 retries and a backoff
        // multiplier of 1.0.
        mGetReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // The tag names this request in the application-wide queue.
        MyApplication.getInstance().addToRequestQueue(mGetReq, "callWebserviceExamScheduleExamList");
    }

    /**
     * Deletes mExam_Id with the stored SMS choices; a logged-in parent sends the child's institute
     * user id. On success, the row at mPosition is removed locally and the list is not reloaded.
     */
    private void callWebserviceExamScheduleExamDelete(final int mPosition) {

        Map<String, String> params = new HashMap<>();
        if (CommonUtils.GetData.isParentLoggedIn())
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        else
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExam_Id));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamDelete", "https://api.schoolportal.example/api/v2/examscheduler_new/delete_exam", params);

        showProgressDialog();

        DataRequest mGetReq = new DataRequest(Request.Method.POST, "https://api.schoolportal.example/api/v2/examscheduler_new/delete_exam", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Logger.d(TAG, "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    // Removing by index shifts the later rows up, so the whole adapter is told to
                    // redraw.
                    mExamScheduleExamList.remove(mPosition);
                    mExamScheduleListAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                } else {
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebserviceExamScheduleExamDelete(mPosition);
                        }, response.optInt("status"));
                    } else {
                        hideProgressDialog();
                        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();
                error.printStackTrace();
            }
        });
        mGetReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(mGetReq, "callWebserviceExamScheduleExamDelete");
    }

    /**
     * Deletes the result of mExam_Id with the stored SMS choices. On success, the card's status is
     * set to 4 locally and redrawn, then the list is requested again from offset 0.
     */
    private void callWebserviceExamScheduleResultDelete(final int mPosition) {

        Map<String, String> params = new HashMap<>();
        if (CommonUtils.GetData.isParentLoggedIn())
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        else
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExam_Id));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleResultDelete", "https://api.schoolportal.example/api/v2/examscheduler_new/delete_exam_result", params);

        showProgressDialog();
        DataRequest mGetReq = new DataRequest(Request.Method.POST, "https://api.schoolportal.example/api/v2/examscheduler_new/delete_exam_result", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    mExamScheduleExamList.get(mPosition).setStatus(4);
                    mExamScheduleListAdapter.notifyItemChanged(mPosition);
                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebserviceExamScheduleExamList(mSearchText);

                } else {


                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebserviceExamScheduleResultDelete(mPosition);
                        }, response.optInt("status"));
                    } else {
                        hideProgressDialog();
                        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        mExamScheduleListAdapter.notifyDataSetChanged();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        mGetReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(mGetReq, "callWebserviceExamScheduleResultDelete");
    }

    /**
     * Publishes mExam_Id with the stored SMS choices. On success the list is reloaded, so the card
     * shows the status the server now reports.
     */
    private void callWebserviceExamScheduleExamPublish(final int mPosition) {

        Map<String, String> params = new HashMap<>();
        if (CommonUtils.GetData.isParentLoggedIn())
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        else
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExam_Id));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamPublish", "https://api.schoolportal.example/api/v2/examscheduler_new/publish_exam", params);

        showProgressDialog();
        DataRequest mGetReq = new DataRequest(Request.Method.POST, "https://api.schoolportal.example/api/v2/examscheduler_new/publish_exam", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebserviceExamScheduleExamList(mSearchText);
                } else {

                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebserviceExamScheduleExamPublish(mPosition);
                        }, response.optInt("status"));
                    } else {
                        hideProgressDialog();
                        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        mExamScheduleListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();
                error.printStackTrace();
            }
        });
        mGetReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(mGetReq, "callWebserviceExamScheduleExamPublish");
    }

    /**
     * Declares the results of mExam_Id with the stored SMS choices. On success, the admin result
     * screen opens for that exam, with examId passed as a string.
     */
    private void callWebserviceExamScheduleExamDeclareResult(final int mPosition) {

        Map<String, String> params = new HashMap<>();
        if (CommonUtils.GetData.isParentLoggedIn())
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        else
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExam_Id));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamDeclareResult", "https://api.schoolportal.example/api/v2/examscheduler_new/declare_result", params);

        showProgressDialog();
        DataRequest mGetReq = new DataRequest(Request.Method.POST, "https://api.schoolportal.example/api/v2/examscheduler_new/declare_result", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, ExamResultAdminActivity.class)
                            .putExtra("examId", "" + mExam_Id));
                } else {

                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebserviceExamScheduleExamDeclareResult(mPosition);
                        }, response.optInt("status"));
                    } else {
                        hideProgressDialog();
                        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        mExamScheduleListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgressDialog();
                error.printStackTrace();
            }
        });
        mGetReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(mGetReq, "callWebserviceExamScheduleExamDeclareResult");
    }

    /**
     * Pairs a status code with its label for the status dialog. Codes are compared as strings (""
     * + code) against the selection lists.
     */
    public class StatusListData {
        private int mStatusIDData;
        private String mStatusNameData;

        public StatusListData(int mStatusIDData, String mStatusNameData) {
            this.mStatusIDData = mStatusIDData;
            this.mStatusNameData = mStatusNameData;
        }

        public int getStatusIDData() {
            return mStatusIDData;
        }

        public void setStatusIDData(int mStatusIDData) {
            this.mStatusIDData = mStatusIDData;
        }

        public String getStatusNameData() {
            return mStatusNameData;
        }

        public void setStatusNameData(String mStatusNameData) {
            this.mStatusNameData = mStatusNameData;
        }
    }
}
