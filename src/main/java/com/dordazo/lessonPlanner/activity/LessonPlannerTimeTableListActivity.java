/*
 * Drives the diary list in three steps: a department pick loads a second list, either the
 * department's faculty or its classes depending on selectWise. A pick in that list loads the
 * timetable slots for the date on the calendar. Each load picks an entry by itself, so opening the
 * screen chains departments, second list and lectures with no taps, and changing the date or the
 * mode reruns the later steps. The three static fields hold mode, faculty id and date outside any
 * instance, and the list adapter receives date, faculty and mode when it is built.
 */
package com.dordazo.lessonPlanner.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.adapter.CustomLessonTimeTableListAdapter;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.LessonPlanLecturesModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.activity.ClassDepartmentSheet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lesson diary: the lectures of the date picked on the calendar. Faculty wise (selectWise 1):
 * department, then faculty; class wise (selectWise 2): department, then class. Each pick loads the
 * next list; the first entry (or, faculty wise, the signed-in user) is picked on its own. A row
 * opens LessonDetailsInfoActivity, which reads strSelectedFaculty and mSelectedDate from here.
 */
public class LessonPlannerTimeTableListActivity extends ParentAppCompatActivity implements View.OnClickListener {

    /**
     * Static, so these outlive this activity; 1 means faculty wise and 2 class wise. Each time the
     * screen is created, initialization resets selectWise and strSelectedFaculty and sets
     * mSelectedDate to today.
     */
    public static int selectWise = 1;
    public static String strSelectedFaculty = "";
    public static String mSelectedDate = "";

    MaterialCalendarView calendarView;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    EditText etSelectDepartment;
    EditText etFaculty;
    LinearLayout linearSubjectMessageContainer;
    TextView txtNoDataFound;
    RecyclerView recylerViewTimeTableListing;
    LinearLayout linearRecyclerViewContainer;
    NestedScrollView nestedInclude;
    View viewBlur;
    TextView txtBottomSheetTitle;
    TextView txtBottomSheetApply;
    EditText etSearchElements;
    RecyclerView recycleViewElementListing;
    LinearLayout linearListingContainer;
    View viewClassWise;
    TextView txtClassWise;
    View viewFacultyWise;
    TextView txtFacultyWise;
    LinearLayout linearClassWiseContainer;
    CardView bottomSheet;

    /**
     * Ids of the current picks as strings; an empty string means nothing is picked, and
     * callWebServiceFetchLectures then makes no request.
     */
    private String strSelectedDepartment = "";
    private String strSelectedClass = "";
    private final ArrayList<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayClassList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayFacultyList = new ArrayList<>();
    /**
     * Lecture data flattened on three levels by callWebServiceFetchLectures: days, their slots,
     * and every slot's lessons.
     */
    private final ArrayList<LessonPlanLecturesModel.DataBean> arrayLectureList = new ArrayList<>();
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> arrayTimeTableList = new ArrayList<>();
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayLessonList = new ArrayList<>();
    private ClassDepartmentSheet mSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_planner_time_table_list);
        ButterKnife.bind(this);
        initialization();
    }

    private boolean isFacultyWiseSelected() {
        return selectWise == 1;
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn()
                    ? R.string.classDiary : R.string.teachersDiary));
        }
        // Students and parents follow their class; staff start with their own lectures.
        selectWise = CommonUtils.GetData.isStudentLoggedIn() || CommonUtils.GetData.isParentLoggedIn() ? 2 : 1;
        // Clearing the static faculty id keeps a pick from an earlier visit out of the first
        // lecture fetch.
        strSelectedFaculty = "";

        // The sheet takes the bottom-sheet views once and is reused for departments, faculty and
        // classes.
        mSheet = new ClassDepartmentSheet(this, bottomSheet, viewBlur, txtBottomSheetTitle, txtBottomSheetApply, etSearchElements,
                recycleViewElementListing, linearListingContainer, linearClassWiseContainer);

        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(mContext));

        etSelectDepartment.setOnClickListener(this);
        etFaculty.setOnClickListener(this);
        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);

        // The date is set before any list loads, so the first lecture fetch, reached through the
        // chain of automatic picks, uses today; later date taps refetch straight away.
        CalendarDay today = CalendarDay.today();
        calendarView.setSelectedDate(today);
        mSelectedDate = formatDate(today);
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            mSelectedDate = formatDate(date);
            callWebServiceFetchLectures();
        });
        setModeTabs();
        callWebServiceFetchDepartments();
    }

    private String formatDate(CalendarDay day) {
        // Produces a zero-padded year-month-day string joined by hyphens, the form sent as the
        // date to the server; Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
    }

    private void setModeTabs() {
        // Only the underline of the active mode shows; INVISIBLE rather than GONE keeps the tab
        // layout from shifting. The second field's hint names what it holds.
        viewClassWise.setVisibility(isFacultyWiseSelected() ? View.INVISIBLE : View.VISIBLE);
        viewFacultyWise.setVisibility(isFacultyWiseSelected() ? View.VISIBLE : View.INVISIBLE);
        etFaculty.setHint(getString(isFacultyWiseSelected() ? R.string.faculty : R.string.classes));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSelectDepartment:
                // Each sheet gets the list, a title, the current pick and the handler that runs on
                // a new pick.
                mSheet.open(arrayDepartmentList, getString(R.string.departments), strSelectedDepartment, this::onDepartmentPicked);
                break;

            case R.id.etFaculty:
                if (isFacultyWiseSelected()) {
                    mSheet.open(arrayFacultyList, getString(R.string.faculty), strSelectedFaculty, this::onSecondPicked);
                } else {
                    mSheet.open(arrayClassList, getString(R.string.classes), strSelectedClass, this::onSecondPicked);
                }
                break;

            case R.id.txtClassWise:
            case R.id.txtFacultyWise:
                // The tapped tab's id sets the mode: faculty wise is 1, class wise 2.
                int wise = v.getId() == R.id.txtFacultyWise ? 1 : 2;
                mSheet.collapse();
                // A tap on the mode already active only collapses the sheet. A real switch clears
                // the second field and, if a department is already picked, loads the other list,
                // whose automatic pick then loads lectures.
                if (wise != selectWise) {
                    selectWise = wise;
                    setModeTabs();
                    etFaculty.setText("");
                    if (!strSelectedDepartment.isEmpty()) {
                        callWebServiceFetchSecondList();
                    }
                }
                break;
        }
    }

    /*------------------------Departments----------------------------------*/

    private void callWebServiceFetchDepartments() {
        // Loads departments into arrayDepartmentList; the callback picks the first one, which
        // starts the chain, and an empty result shows the no-data message and stops there.
        mSheet.load(() -> ApiController.getAPIInterface().getLessonPlannerDepartments(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                "", CommonUtils.GetData.getInstituteUserIdAsParentCondition()), arrayDepartmentList, list -> {
            if (list.size() > 0) {
                onDepartmentPicked(list.get(0));
            } else {
                showNoData(getString(R.string.noDataFound));
            }
        });
    }

    private void onDepartmentPicked(ClassDepartmentModel.DataBean bean) {
        // The id is kept as text because the later requests take it as a string.
        strSelectedDepartment = String.valueOf(bean.getId());
        etSelectDepartment.setText(bean.getName());
        callWebServiceFetchSecondList();
    }

    /*-----------------------------Class or faculty list-----------------------*/

    private void callWebServiceFetchSecondList() {
        // The mode is captured once so the request and its callback agree on which list to fill,
        // even if the user switches mode while the request runs.
        final boolean facultyWise = isFacultyWiseSelected();
        mSheet.load(() -> facultyWise
                ? ApiController.getAPIInterface().getFacultyData(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment)
                : ApiController.getAPIInterface().getLessonPlannerClassRooms(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment),
                facultyWise ? arrayFacultyList : arrayClassList, list -> {
            if (list.size() > 0) {
                ClassDepartmentModel.DataBean first = list.get(0);
                if (facultyWise) {
                    // A teacher sees their own lectures first when they are in the list.
                    for (ClassDepartmentModel.DataBean bean : list) {
                        // The loop does not break, so if several entries match the signed-in
                        // user's id, the last one wins; with no match the first entry stays.
                        if (String.valueOf(bean.getId()).equals(CommonUtils.GetData.getInstituteUserId())) {
                            first = bean;
                        }
                    }
                }
                // The field is enabled again because an earlier empty result may have disabled it.
                etFaculty.setEnabled(true);
                onSecondPicked(first);
            } else {
                // An empty list clears the pick for the current mode, so later date changes make
                // no lecture request, and the field shows the no-data text and is disabled.
                if (facultyWise) {
                    strSelectedFaculty = "";
                } else {
                    strSelectedClass = "";
                }
                etFaculty.setText(getString(R.string.noDataFound));
                etFaculty.setEnabled(false);
                showNoData(getString(R.string.noDataFound));
            }
        });
    }

    /** A faculty member (faculty wise) or a class (class wise) is picked: the lectures of the date load. */
    private void onSecondPicked(ClassDepartmentModel.DataBean bean) {
        // The id goes to the static faculty field or the class field according to the current
        // mode, and then the lectures load.
        if (isFacultyWiseSelected()) {
            strSelectedFaculty = String.valueOf(bean.getId());
        } else {
            strSelectedClass = String.valueOf(bean.getId());
        }
        etFaculty.setText(bean.getName());
        callWebServiceFetchLectures();
    }

    /*-----------------------------Lectures of the date-----------------------*/

    private void callWebServiceFetchLectures() {
        String selected = isFacultyWiseSelected() ? strSelectedFaculty : strSelectedClass;
        // Nothing loads before a faculty member or class is picked, for example on a date tap
        // while the lists are still loading, or when there is no connection.
        if (selected.isEmpty() || !CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        // Only one of class and faculty carries an id, chosen by mode; the other argument is an
        // empty string.
        ApiController.getAPIInterface().getLessonPlannerTimetableData(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), strSelectedDepartment,
                isFacultyWiseSelected() ? "" : strSelectedClass,
                isFacultyWiseSelected() ? strSelectedFaculty : "", mSelectedDate).enqueue(new Callback<LessonPlanLecturesModel>() {
            @Override
            public void onResponse(Call<LessonPlanLecturesModel> call, Response<LessonPlanLecturesModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                LessonPlanLecturesModel model = response.body();
                // Status 0 replaces all three lists and builds a new adapter. Every day's slots
                // are merged into one list and every slot's lessons into another; a day with no
                // timetable list adds nothing.
                if (model.getStatus() == 0) {
                    arrayLectureList.clear();
                    arrayTimeTableList.clear();
                    arrayLessonList.clear();
                    if (model.getData() != null) {
                        arrayLectureList.addAll(model.getData());
                    }
                    for (LessonPlanLecturesModel.DataBean day : arrayLectureList) {
                        if (day.getTimetable_list() != null) {
                            arrayTimeTableList.addAll(day.getTimetable_list());
                        }
                    }
                    for (LessonPlanLecturesModel.DataBean.TimetableListBean slot : arrayTimeTableList) {
                        arrayLessonList.addAll(slot.getLesson());
                    }
                    // The adapter keeps static lists of the slots it has bound; a new date starts
                    // them afresh.
                    CustomLessonTimeTableListAdapter.timeTableArrayList.clear();
                    CustomLessonTimeTableListAdapter.timeSlotId.clear();
                    // The adapter receives the date, faculty id and mode in effect for this
                    // response; its row callback does nothing here.
                    recylerViewTimeTableListing.setAdapter(new CustomLessonTimeTableListAdapter(mActivity, arrayLectureList,
                            arrayTimeTableList, arrayLessonList, mSelectedDate, strSelectedFaculty, isFacultyWiseSelected(), selectWise,
                            (bgLayout, timeTableListParent) -> {
                            }));
                    if (arrayTimeTableList.isEmpty()) {
                        showNoData(getString(R.string.noDataFound));
                    } else {
                        linearSubjectMessageContainer.setVisibility(View.GONE);
                        linearRecyclerViewContainer.setVisibility(View.VISIBLE);
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                            callWebServiceFetchLectures(), model.getStatus());
                } else {
                    // Any other status empties the list and shows the server's message, or the
                    // default no-data text when the message is null.
                    arrayTimeTableList.clear();
                    recylerViewTimeTableListing.setAdapter(null);
                    showNoData(model.getMsg() != null ? model.getMsg() : getString(R.string.noDataFound));
                }
            }

            @Override
            public void onFailure(Call<LessonPlanLecturesModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Swaps the list out for the message panel; the success path does the reverse.
     */
    private void showNoData(String message) {
        txtNoDataFound.setText(message);
        linearSubjectMessageContainer.setVisibility(View.VISIBLE);
        linearRecyclerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Staff can switch between faculty wise and class wise.
        if (!CommonUtils.GetData.isStudentLoggedIn() && !CommonUtils.GetData.isParentLoggedIn()) {
            // The menu item reuses the txtClassWise id so onOptionsItemSelected can recognise it;
            // there it opens the sheet's choice view instead of switching mode directly.
            menu.add(Menu.NONE, R.id.txtClassWise, Menu.NONE, getString(R.string.selection))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.txtClassWise) {
            mSheet.openChoice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When close returns true the back press is consumed; when it returns false the default
        // back handling runs.
        if (!mSheet.close()) {
            super.onBackPressed();
        }
    }
}
