package com.dordazo.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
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

    private String strSelectedDepartment = "";
    private String strSelectedDepartmentName = "";
    private String strSelectedClass = "";
    private String strSelectedClassName = "";
    private String strSelectedFacultyName = "";
    /**
     * Tells the shared Apply button which list is open: true applies the department pick, false
     * applies the class (or faculty) pick.
     */
    private boolean isDepartmentBottomSheetOpens = true;
    private final ArrayList<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayClassList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayFacultyList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayShownList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> arrayOpenList = arrayDepartmentList;
    private final ArrayList<LessonPlanLecturesModel.DataBean> arrayLectureList = new ArrayList<>();
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> arrayTimeTableList = new ArrayList<>();
    private final ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayLessonList = new ArrayList<>();
    private BottomSheetBehavior<CardView> mBottomSheetBehavior;
    private CustomClassDepartmentSelectionAdapter<ClassDepartmentModel.DataBean> mSelectionAdapter;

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
        strSelectedFaculty = "";

        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBlur.setVisibility(View.GONE);
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
                viewBlur.setVisibility(View.VISIBLE);
                viewBlur.setAlpha(slideOffset);
            }
        });

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());
        mSelectionAdapter = new CustomClassDepartmentSelectionAdapter<>(this, arrayShownList, (holder, bean, i) -> {
            if (getOpenSelection().equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(bean.getName());
            // Tapping a row only records the choice; nothing is loaded until Apply is pressed.
            holder.txtElementName.setOnClickListener(view -> {
                setOpenSelection(String.valueOf(bean.getId()), bean.getName());
                mSelectionAdapter.notifyDataSetChanged();
            });
        });
        recycleViewElementListing.setAdapter(mSelectionAdapter);
        etSearchElements.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterOpenList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recylerViewTimeTableListing.setLayoutManager(new LinearLayoutManager(mContext));

        etSelectDepartment.setOnClickListener(this);
        etFaculty.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        txtClassWise.setOnClickListener(this);
        txtFacultyWise.setOnClickListener(this);
        viewBlur.setOnClickListener(this);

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
        return String.format(Locale.US, "%04d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
    }

    private String getOpenSelection() {
        if (isDepartmentBottomSheetOpens) {
            return strSelectedDepartment;
        }
        return isFacultyWiseSelected() ? strSelectedFaculty : strSelectedClass;
    }

    private void setOpenSelection(String id, String name) {
        if (isDepartmentBottomSheetOpens) {
            strSelectedDepartment = id;
            strSelectedDepartmentName = name;
        } else if (isFacultyWiseSelected()) {
            strSelectedFaculty = id;
            strSelectedFacultyName = name;
        } else {
            strSelectedClass = id;
            strSelectedClassName = name;
        }
    }

    private void filterOpenList(String text) {
        arrayShownList.clear();
        for (ClassDepartmentModel.DataBean bean : arrayOpenList) {
            if (bean.getName() != null && bean.getName().toLowerCase().contains(text.toLowerCase().trim())) {
                arrayShownList.add(bean);
            }
        }
        mSelectionAdapter.notifyDataSetChanged();
    }

    private void openSelectionList(ArrayList<ClassDepartmentModel.DataBean> list, String title) {
        arrayOpenList = list;
        txtBottomSheetTitle.setText(title);
        etSearchElements.setText("");
        filterOpenList("");
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setModeTabs() {
        viewClassWise.setVisibility(isFacultyWiseSelected() ? View.INVISIBLE : View.VISIBLE);
        viewFacultyWise.setVisibility(isFacultyWiseSelected() ? View.VISIBLE : View.INVISIBLE);
        etFaculty.setHint(getString(isFacultyWiseSelected() ? R.string.faculty : R.string.classes));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSelectDepartment:
                isDepartmentBottomSheetOpens = true;
                openSelectionList(arrayDepartmentList, getString(R.string.departments));
                break;

            case R.id.etFaculty:
                isDepartmentBottomSheetOpens = false;
                if (isFacultyWiseSelected()) {
                    openSelectionList(arrayFacultyList, getString(R.string.faculty));
                } else {
                    openSelectionList(arrayClassList, getString(R.string.classes));
                }
                break;

            case R.id.txtBottomSheetApply:
                if (isDepartmentBottomSheetOpens) {
                    if (!strSelectedDepartment.isEmpty()) {
                        etSelectDepartment.setText(strSelectedDepartmentName);
                        callWebServiceFetchSecondList();
                    }
                } else if (isFacultyWiseSelected()) {
                    if (!strSelectedFaculty.isEmpty()) {
                        etFaculty.setText(strSelectedFacultyName);
                        callWebServiceFetchLectures();
                    }
                } else if (!strSelectedClass.isEmpty()) {
                    etFaculty.setText(strSelectedClassName);
                    callWebServiceFetchLectures();
                }
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.txtClassWise:
            case R.id.txtFacultyWise:
                int wise = v.getId() == R.id.txtFacultyWise ? 1 : 2;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (wise != selectWise) {
                    selectWise = wise;
                    setModeTabs();
                    etFaculty.setText("");
                    if (!strSelectedDepartment.isEmpty()) {
                        callWebServiceFetchSecondList();
                    }
                }
                break;

            case R.id.viewBlur:
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /*------------------------Departments----------------------------------*/

    private void callWebServiceFetchDepartments() {
        if (!CommonUtil.isInternetAvailabel(this))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getLessonPlannerDepartments(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                "", CommonUtils.GetData.getInstituteUserIdAsParentCondition()).enqueue(
                new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ClassDepartmentModel model = response.body();
                        if (model.getStatus() == 0) {
                            arrayDepartmentList.clear();
                            if (model.getData() != null) {
                                arrayDepartmentList.addAll(model.getData());
                            }
                            if (arrayDepartmentList.size() > 0) {
                                strSelectedDepartment = String.valueOf(arrayDepartmentList.get(0).getId());
                                strSelectedDepartmentName = arrayDepartmentList.get(0).getName();
                                etSelectDepartment.setText(strSelectedDepartmentName);
                                callWebServiceFetchSecondList();
                            } else {
                                showNoData(getString(R.string.noDataFound));
                            }
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                                    callWebServiceFetchDepartments(), model.getStatus());
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /*-----------------------------Class or faculty list-----------------------*/

    private void callWebServiceFetchSecondList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        final boolean facultyWise = isFacultyWiseSelected();
        Call<ClassDepartmentModel> call = facultyWise
                ? ApiController.getAPIInterface().getFacultyData(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment)
                : ApiController.getAPIInterface().getLessonPlannerClassRooms(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment);
        call.enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    ArrayList<ClassDepartmentModel.DataBean> list = facultyWise ? arrayFacultyList : arrayClassList;
                    list.clear();
                    if (model.getData() != null) {
                        list.addAll(model.getData());
                    }
                    if (list.size() > 0) {
                        ClassDepartmentModel.DataBean first = list.get(0);
                        if (facultyWise) {
                            // A teacher sees their own lectures first when they are in the list.
                            for (ClassDepartmentModel.DataBean bean : list) {
                                if (String.valueOf(bean.getId()).equals(CommonUtils.GetData.getInstituteUserId())) {
                                    first = bean;
                                }
                            }
                            strSelectedFaculty = String.valueOf(first.getId());
                            strSelectedFacultyName = first.getName();
                        } else {
                            strSelectedClass = String.valueOf(first.getId());
                            strSelectedClassName = first.getName();
                        }
                        etFaculty.setText(first.getName());
                        etFaculty.setEnabled(true);
                        callWebServiceFetchLectures();
                    } else {
                        if (facultyWise) {
                            strSelectedFaculty = "";
                        } else {
                            strSelectedClass = "";
                        }
                        etFaculty.setText(getString(R.string.noDataFound));
                        etFaculty.setEnabled(false);
                        showNoData(getString(R.string.noDataFound));
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                            callWebServiceFetchSecondList(), model.getStatus());
                } else {
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /*-----------------------------Lectures of the date-----------------------*/

    private void callWebServiceFetchLectures() {
        String selected = isFacultyWiseSelected() ? strSelectedFaculty : strSelectedClass;
        if (selected.isEmpty() || !CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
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

    private void showNoData(String message) {
        txtNoDataFound.setText(message);
        linearSubjectMessageContainer.setVisibility(View.VISIBLE);
        linearRecyclerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Staff can switch between faculty wise and class wise.
        if (!CommonUtils.GetData.isStudentLoggedIn() && !CommonUtils.GetData.isParentLoggedIn()) {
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
            txtBottomSheetApply.setVisibility(View.GONE);
            txtBottomSheetTitle.setText(getString(R.string.selection));
            linearClassWiseContainer.setVisibility(View.VISIBLE);
            linearListingContainer.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }
}
