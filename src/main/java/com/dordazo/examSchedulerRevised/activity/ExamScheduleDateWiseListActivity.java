/*
 * The exam scheduler's calendar: the subject exams of the month shown on the calendar, a sheet
 * with all of them under month headers ("view all") and a filter sheet (department, standard,
 * class, subject, status). Opened from the exam list. Rows open ExamScheduleDetailsListActivity.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamListWithShowingMonthClick;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleAllExamsListAdapter;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleDateWiseListAdapter;
import com.dordazo.model.ExamScheduleListCalendarDataModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every reload goes through callWebServiceExamList, which reads the current month and the filter
 * fields at call time; the month listener, the Filter button and Clear all change those fields
 * first and then call it. The activity passes itself to the all-exams adapter as its header-click
 * callback.
 */
public class ExamScheduleDateWiseListActivity extends ParentAppCompatActivity implements OnExamListWithShowingMonthClick {

    @BindView(R.id.examCalendarToolbar)
    Toolbar examCalendarToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtViewAllExams)
    TextView txtViewAllExams;
    @BindView(R.id.txtViewFilterExams)
    TextView txtViewFilterExams;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.etExamSelectDepartment)
    EditText etExamSelectDepartment;
    @BindView(R.id.etExamSelectStandard)
    EditText etExamSelectStandard;
    @BindView(R.id.etExamSelectClass)
    EditText etExamSelectClass;
    @BindView(R.id.etExamSelectSubject)
    EditText etExamSelectSubject;
    @BindView(R.id.etExamSelectStatus)
    EditText etExamSelectStatus;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.dummyView)
    LinearLayout dummyView;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.coordinatorLayoutMain)
    CoordinatorLayout coordinatorLayoutMain;
    @BindView(R.id.coordinatorLayoutFilterExam)
    CoordinatorLayout coordinatorLayoutFilterExam;
    @BindView(R.id.coordinatorLayoutAllExamList)
    CoordinatorLayout coordinatorLayoutAllExamList;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.llFilterExamsList)
    LinearLayout llFilterExamsList;
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btnFilterExamScheduleList)
    Button btnFilterExamScheduleList;
    @BindView(R.id.btnClerAllFilerExamList)
    Button btnClerAllFilerExamList;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.rvExamSchedule)
    RecyclerView rvExamSchedule;
    @BindView(R.id.rvAllExamList)
    RecyclerView rvAllExamList;
    @BindView(R.id.all_Exams_Bottom_Sheet)
    CardView allExamsBoottomSheet;
    @BindView(R.id.filter_Exam_Bottom_Sheet)
    CardView filterExamsBottomSheet;

    /** The month's exams; both lists show this one list. */
    private final List<ExamScheduleListCalendarDataModel.DataBean> exams = new ArrayList<>();
    /**
     * Both adapters are built on the same exams list instance, so that list must be cleared and
     * refilled in place, never replaced, or the adapters would keep showing the old one.
     */
    private ExamScheduleDateWiseListAdapter monthAdapter;
    private ExamScheduleAllExamsListAdapter allExamsAdapter;
    private BottomSheetBehavior allExamsSheet;
    private BottomSheetBehavior filterSheet;
    /** The first day of the month on show. */
    private CalendarDay month;

    /**
     * The filter picks, each null when not chosen. They form a chain: the standard comes from the
     * department, the class from the department's classrooms of that standard and the subject from
     * the class, so picking one clears the ones below it.
     */
    private OfflineDepartmentResponse department;
    private OfflineStandardResponse standard;
    private OfflineClassroomResponse classroom;
    private OfflineSubjectResponse subject;
    /** Status codes as the exam list's status filter maps its labels: 0 to 2, then 4 and 5. */
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_date_wise_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.exam_list));

        monthAdapter = new ExamScheduleDateWiseListAdapter(this, exams);
        rvExamSchedule.setLayoutManager(new LinearLayoutManager(this));
        rvExamSchedule.setAdapter(monthAdapter);
        allExamsAdapter = new ExamScheduleAllExamsListAdapter(this, exams, this);
        rvAllExamList.setLayoutManager(new LinearLayoutManager(this));
        rvAllExamList.setAdapter(allExamsAdapter);

        // Both sheets start hidden so neither covers the calendar; the filter sheet opens from its
        // text, the all-exams sheet toggles in onViewClicked().
        allExamsSheet = BottomSheetBehavior.from(allExamsBoottomSheet);
        allExamsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        filterSheet = BottomSheetBehavior.from(filterExamsBottomSheet);
        filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        txtViewFilterExams.setOnClickListener(v -> filterSheet.setState(BottomSheetBehavior.STATE_EXPANDED));

        // The labels are added in the order the status codes expect; the selection listener turns
        // the index into a code, so reordering this list changes which status is sent.
        List<String> statusList = new ArrayList<>();
        statusList.add(getString(R.string.publish_now));
        statusList.add(getString(R.string.see_result));
        statusList.add(getString(R.string.fill_marks));
        statusList.add(getString(R.string.submit_result));
        statusList.add(getString(R.string.declare_result));
        spFilterStatus.setItems(statusList);
        spFilterStatus.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            // Indices 0 to 2 pass through, index 3 becomes "4" and index 4 becomes "5", so code 3
            // is never sent from this spinner.
            status = String.valueOf(position < 3 ? position : position + 1);
            etExamSelectStatus.setText(item);
        });

        // The first day of today's month, so the first load asks for the current month before any
        // change event fires.
        month = CalendarDay.from(CalendarDay.today().getYear(), CalendarDay.today().getMonth(), 1);
        // A month swipe replaces month and reloads; the filter picks stay as they are.
        calendarView.setOnMonthChangedListener((widget, date) -> {
            month = date;
            callWebServiceExamList();
        });
        // The first load runs only after both adapters and sheets exist, since the response
        // handler touches them.
        callWebServiceExamList();
    }

    /** "View all": the sheet of the month's exams under month headers. */
    void onViewClicked() {
        // Hidden becomes expanded, and any other state (expanded, collapsed, dragging) becomes
        // hidden.
        allExamsSheet.setState(allExamsSheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Filter sheet clicks. The standard, class and subject pickers do nothing until the pick above
     * them is set, because their lists are read from it.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etExamSelectDepartment:
                pickDepartment();
                break;
            case R.id.etExamSelectStandard:
                if (department != null) pickStandard();
                break;
            case R.id.etExamSelectClass:
                if (standard != null) pickClass();
                break;
            case R.id.etExamSelectSubject:
                if (classroom != null) pickSubject();
                break;
            case R.id.etExamSelectStatus:
                // The text field forwards to the status spinner, whose listener then sets status
                // and the field's text.
                spFilterStatus.performClick();
                break;
            // Picks are not applied until this button: it closes the sheet and reloads with the
            // current values.
            case R.id.btnFilterExamScheduleList:
                filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                callWebServiceExamList();
                break;
            // Clear resets every pick and its field, closes the sheet and reloads the month
            // unfiltered.
            case R.id.btnClerAllFilerExamList:
                department = null;
                standard = null;
                classroom = null;
                subject = null;
                status = "";
                etExamSelectDepartment.setText("");
                etExamSelectStandard.setText("");
                etExamSelectClass.setText("");
                etExamSelectSubject.setText("");
                etExamSelectStatus.setText("");
                filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                callWebServiceExamList();
                break;
            case R.id.ibBottomSheetClose:
                allExamsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }

    @Override
    public void onHeaderClicked(int position) {
        allExamsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gathers the departments of every offline user record for the institute into one list, in
     * record order, so the dialog index maps straight back into it.
     */
    private void pickDepartment() {
        List<OfflineDepartmentResponse> departments = new ArrayList<>();
        // The institute id is parsed as an int here; a non-numeric id throws
        // NumberFormatException.
        for (OfflineUserResponse offline : new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()))) {
            departments.addAll(offline.getDepartments());
        }
        String[] names = new String[departments.size()];
        for (int i = 0; i < names.length; i++) names[i] = departments.get(i).getName();
        // A new department invalidates the standard, class and subject picked under the old one,
        // so they and their fields are cleared.
        pick(R.string.select_department, names, i -> {
            department = departments.get(i);
            etExamSelectDepartment.setText(names[i]);
            standard = null;
            classroom = null;
            subject = null;
            etExamSelectStandard.setText("");
            etExamSelectClass.setText("");
            etExamSelectSubject.setText("");
        });
    }

    private void pickStandard() {
        List<OfflineStandardResponse> standards = department.getStandards();
        String[] names = new String[standards.size()];
        for (int i = 0; i < names.length; i++) names[i] = standards.get(i).getStandard_name();
        pick(R.string.selectStandard, names, i -> {
            standard = standards.get(i);
            etExamSelectStandard.setText(names[i]);
            classroom = null;
            subject = null;
            etExamSelectClass.setText("");
            etExamSelectSubject.setText("");
        });
    }

    private void pickClass() {
        // The department's classrooms are queried down to those whose standard_id matches the
        // picked standard.
        List<OfflineClassroomResponse> classes = department.getClassrooms().where().equalTo("standard_id", standard.getStandard_id()).findAll();
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) names[i] = classes.get(i).getName();
        pick(R.string.select_class, names, i -> {
            classroom = classes.get(i);
            etExamSelectClass.setText(names[i]);
            subject = null;
            etExamSelectSubject.setText("");
        });
    }

    private void pickSubject() {
        // Subjects are read from the picked class, not from the standard.
        List<OfflineSubjectResponse> subjects = classroom.getSubjects2();
        String[] names = new String[subjects.size()];
        for (int i = 0; i < names.length; i++) names[i] = subjects.get(i).getName();
        pick(R.string.select_subject, names, i -> {
            subject = subjects.get(i);
            etExamSelectSubject.setText(names[i]);
        });
    }

    private interface OnPicked {
        void picked(int index);
    }

    /**
     * Shows a plain list dialog; the tapped index goes to onPicked, and dismissing without a tap
     * calls nothing.
     */
    private void pick(int title, String[] names, OnPicked onPicked) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(names, (dialog, which) -> onPicked.picked(which))
                .show();
    }

    /** The exams of the month on show that match the filter. */
    private void callWebServiceExamList() {
        showProgressDialog();
        // Each unset pick is sent as an empty string, and status is already empty when none is
        // chosen; the month goes as the year, a dash and the month padded to two digits.
        ApiController.getAPIInterface().getExamListDateWise(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                String.format(java.util.Locale.ROOT, "%d-%02d", month.getYear(), month.getMonth()),
                subject == null ? "" : String.valueOf(subject.getId()),
                standard == null ? "" : String.valueOf(standard.getStandard_id()),
                classroom == null ? "" : String.valueOf(classroom.getId()),
                status).enqueue(new Callback<ExamScheduleListCalendarDataModel>() {
            @Override
            public void onResponse(Call<ExamScheduleListCalendarDataModel> call, Response<ExamScheduleListCalendarDataModel> response) {
                hideProgressDialog();
                ExamScheduleListCalendarDataModel model = response.body();
                // A missing body shows a generic toast and leaves the previous rows on screen.
                if (model == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                // A token status refreshes the token and repeats this same call, which then reads
                // the month and filter values as they are at that time.
                if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceExamList(), model.getStatus());
                    return;
                }
                // Any other non-zero status still clears the list, so the screen shows the no-data
                // text rather than stale rows.
                exams.clear();
                if (model.getStatus() == 0) {
                    exams.addAll(model.getData());
                }
                // Both adapters are refreshed because both read the shared list.
                monthAdapter.notifyDataSetChanged();
                allExamsAdapter.notifyDataChanged();
                txtNoDataAvailable.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ExamScheduleListCalendarDataModel> call, Throwable t) {
                hideProgressDialog();
                // On a network failure the previous rows stay.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
