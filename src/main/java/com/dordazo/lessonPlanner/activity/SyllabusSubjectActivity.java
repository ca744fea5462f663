/*
 * Fills a cascading department → classroom → subject picker for lesson planning. On start it loads
 * departments and auto-selects the first; that loads the department's classrooms and auto-selects
 * the first classroom; that loads its subjects into rvSubject. The department and classroom
 * pickers share one bottom sheet, and isDepartmentBottomSheetOpens records which list the sheet
 * shows, so the Apply button knows which choice to commit and which request to start next. The
 * current choice lives in the strSelected id and name pairs, which the row binders read to
 * highlight rows and which row taps overwrite. Each request retries itself after a token refresh
 * when its status calls for one.
 */
package com.dordazo.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.adapter.CustomLessonTimeTableListAdapter;
import com.dordazo.lessonPlanner.adapter.SyllabusSubjectAdapter;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.LessonPlannerSubjectModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusSubjectActivity extends ParentAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.etSelectDepartment)
    EditText etSelectDepartment;
    @BindView(R.id.etClass)
    EditText etClass;
    @BindView(R.id.linearSubjectMessageContainer)
    LinearLayout linearSubjectMessageContainer;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.viewClassWise)
    View viewClassWise;
    @BindView(R.id.txtClassWise)
    TextView txtClassWise;
    @BindView(R.id.viewFacultyWise)
    View viewFacultyWise;
    @BindView(R.id.txtFacultyWise)
    TextView txtFacultyWise;
    @BindView(R.id.linearClassWiseContainer)
    LinearLayout linearClassWiseContainer;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    private String mSelectedDate = "";
    /**
     * Selected department id as a string, compared case-insensitively against
     * String.valueOf(bean.getId()) when rows are bound; while it is empty, Apply on the department
     * sheet neither fills the field nor reloads classrooms.
     */
    private String strSelectedDepartment = "";
    private String strSelectedDepartmentName = "";
    /**
     * Selected classroom id, sent as the class argument of the subjects request and handed to each
     * new SyllabusSubjectAdapter; it is reset to empty when a department returns no classrooms, so
     * Apply on the class sheet then reloads nothing.
     */
    private String strSelectedClass = "";
    private String strSelectedClassName = "";
    private String strSelectedFaculty = "";
    private String strSelectedFacultyName = "";
    /**
     * True while the shared sheet lists departments, false while it lists classrooms; Apply reads
     * it to decide which field to fill and which request to start.
     */
    private boolean isDepartmentBottomSheetOpens = true;
    private boolean isFacultyWiseSelected = true;
    /**
     * These lists are cleared and refilled in place and never reassigned, so the list objects
     * passed to the adapters at construction stay the same ones.
     */
    private ArrayList<ClassDepartmentModel.DataBean> arrayClassList = new ArrayList<>();
    private ArrayList<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private ArrayList<LessonPlannerSubjectModel.DataBean> arraySubjectList = new ArrayList<>();
    private BottomSheetBehavior mBottomSheetBehavior;
    private CustomClassDepartmentSelectionAdapter mClassAdapter, mDepartmentAdapter;
    private boolean displayModeMonth;
    private SyllabusSubjectAdapter adapter;
    private CustomLessonTimeTableListAdapter mTimeTableListingAdapter;
    /**
     * One instance is reused for every subjects response. It is assigned only after the
     * departments request has been enqueued, but that request is asynchronous, so the subjects
     * callback that needs it runs later.
     */
    LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A peek height of 0 in the collapsed state hides the sheet completely until it is toggled
        // open.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The sheet is laid out and redrawn on each state change; once it is collapsed,
                // the dimming overlay is hidden again.
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades
                // in step with the drag; for example, a sheet halfway open gives alpha 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());
        etSelectDepartment.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etClass.setOnClickListener(this);
        // Both picker adapters must exist before the departments request starts, because its
        // callback notifies mDepartmentAdapter and then chains into the classroom request, which
        // notifies mClassAdapter.
        initializationDepartmentListRecyclerView();
        initializationClassListRecyclerView();
        callWebServiceFetchDepartments();
        layoutManager = new LinearLayoutManager(this);
    }

    /*-----------------------------DepartmentListingSection-----------------------*/
    private void initializationDepartmentListRecyclerView() {
        // A department row is bound so that the selected id shows in primaryBlue at full alpha
        // with its marker view visible; every other row shows black at 0.54 alpha with its marker
        // invisible.
        mDepartmentAdapter = new CustomClassDepartmentSelectionAdapter<>(this, arrayDepartmentList,
                (holder, bean, i) -> {
                    if (strSelectedDepartment.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                        holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
                        holder.txtElementName.setAlpha(1.0f);
                        holder.view.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                        holder.txtElementName.setAlpha(0.54f);
                        holder.view.setVisibility(View.INVISIBLE);
                    }
                    holder.txtElementName.setText(bean.getName());
                    // A tap changes the selection at once and rebinds every row to move the
                    // highlight; Apply only copies the name into the field and reloads classrooms.
                    holder.txtElementName.setOnClickListener(view -> {
                        strSelectedDepartment = String.valueOf(bean.getId());
                        strSelectedDepartmentName = arrayDepartmentList.get(i).getName();
                        mDepartmentAdapter.notifyDataSetChanged();
                    });
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The department picker opens only once its adapter exists; the title is set and the
            // department list attached each time the picker opens.
            case R.id.etSelectDepartment:
                if (mDepartmentAdapter != null) {
                    txtBottomSheetTitle.setText(getString(R.string.departments));
                    isDepartmentBottomSheetOpens = true;
                    showClassDepartmentSelectionBottomSheet();
                    recycleViewElementListing.setAdapter(mDepartmentAdapter);
                    mDepartmentAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.txtBottomSheetApply:
                // Apply commits whichever list the sheet is showing; an empty selection id leaves
                // both the field and the loaded data untouched.
                if (isDepartmentBottomSheetOpens) {
                    if (!strSelectedDepartment.isEmpty()) {
                        etSelectDepartment.setText(strSelectedDepartmentName);
                        callWebServiceFetchClassRooms();
                    }
                } else {
                    if (!strSelectedClass.isEmpty()) {
                        etClass.setText(strSelectedClassName);
                        callWebServiceFetchSubjects();
                    }
                }
                // Apply sits inside the sheet, so the sheet is open at this point and the toggle
                // collapses it; for example, EXPANDED leads to setState(COLLAPSED).
                showClassDepartmentSelectionBottomSheet();
                break;

            case R.id.etClass:
                if (mClassAdapter != null) {

                    // The flag is cleared before the toggle so that a later Apply commits the
                    // classroom choice rather than the department.
                    isDepartmentBottomSheetOpens = false;
                    showClassDepartmentSelectionBottomSheet();
                    txtBottomSheetTitle.setText(getString(R.string.classes));
                    recycleViewElementListing.setAdapter(mClassAdapter);
                    mClassAdapter.notifyDataSetChanged();
                }
                break;

        }

    }

    /**
     * Switches the sheet to its class-wise container, hiding the list and the Apply button, then
     * toggles it: a collapsed sheet is laid out again and expanded, and any other state, including
     * dragging or settling, is collapsed.
     */
    private void showOrHideClassWiseBottomSheet() {
        txtBottomSheetApply.setVisibility(View.GONE);
        txtBottomSheetTitle.setText(getString(R.string.selection));
        linearClassWiseContainer.setVisibility(View.VISIBLE);
        linearListingContainer.setVisibility(View.GONE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();

                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                } else {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Shows the list and the Apply button and hides the class-wise container, then toggles the
     * sheet: it expands from COLLAPSED and collapses from any other state.
     */
    private void showClassDepartmentSelectionBottomSheet() {
        txtBottomSheetApply.setVisibility(View.VISIBLE);
        linearClassWiseContainer.setVisibility(View.GONE);
        linearListingContainer.setVisibility(View.VISIBLE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();

                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                } else {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /*------------------------CallDepartmentAPI----------------------------------*/

    private void callWebServiceFetchDepartments() {

        // With no connection the method returns before the progress dialog is shown, so nothing
        // loads and no retry is scheduled here.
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
                        // A missing body ends the callback with the dialog hidden and the current
                        // department list left as it was.
                        if (response.body() == null) {
                            return;
                        }
                        ClassDepartmentModel model = response.body();
                        // Status 0 is success. A token status leads to refresh-and-retry, and any
                        // other status shows a generic error toast.
                        if (model.getStatus() == 0) {
                            if (model.getData().size() > 0) {
                                arrayDepartmentList.clear();
                                arrayDepartmentList.addAll(model.getData());
                            } else {
                                arrayDepartmentList.clear();
                            }
                            mDepartmentAdapter.notifyDataSetChanged();

                            // The first department is auto-selected and the classroom request
                            // chained, so the screen fills without input. An empty result stops
                            // the chain and leaves the classes and subjects from before.
                            if (arrayDepartmentList.size() > 0) {
                                strSelectedDepartment = String.valueOf(arrayDepartmentList.get(0).getId());
                                strSelectedDepartmentName = arrayDepartmentList.get(0).getName();

                                etSelectDepartment.setText(arrayDepartmentList.get(0).getName());

                                callWebServiceFetchClassRooms();
                            }

                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            // The token is refreshed, and then this same request runs again with
                            // the current selection.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                                    callWebServiceFetchDepartments(), model.getStatus());
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /*-----------------------------ClassRoomListingSection-----------------------*/

    private void initializationClassListRecyclerView() {
        // Classroom rows are bound the same way as department rows but keyed on strSelectedClass;
        // a tap only changes the selection until Apply reloads subjects.
        mClassAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, arrayClassList, (holder, bean, i) -> {
            if (strSelectedClass.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(bean.getName());
            holder.txtElementName.setOnClickListener(view -> {
                strSelectedClass = String.valueOf(bean.getId());
                strSelectedClassName = arrayClassList.get(i).getName();
                mClassAdapter.notifyDataSetChanged();
            });
        });
    }

    private void callWebServiceFetchClassRooms() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        CommonUtils.GetData.getInstituteUserIdAsParentCondition();
        showProgressDialog();
        ApiController.getAPIInterface().getLessonPlannerClassRooms(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment).enqueue(
                new Callback<ClassDepartmentModel>() {
                    @Override
                    public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        ClassDepartmentModel model = response.body();
                        if (model.getStatus() == 0) {
                            if (model.getData().size() > 0) {
                                arrayClassList.clear();
                                arrayClassList.addAll(model.getData());
                            } else {
                                arrayClassList.clear();
                            }
                            mClassAdapter.notifyDataSetChanged();

                            // The first classroom is auto-selected and its subjects fetched; the
                            // class field is re-enabled in case an earlier department with no
                            // classrooms disabled it.
                            if (arrayClassList.size() > 0) {
                                strSelectedClass = String.valueOf(arrayClassList.get(0).getId());
                                strSelectedClassName = arrayClassList.get(0).getName();
                                etClass.setText(arrayClassList.get(0).getName());
                                etClass.setEnabled(true);
                                callWebServiceFetchSubjects();

                            } else {
                                // With no classrooms, the selection is cleared and the subject
                                // list emptied so the previous class's subjects stop showing, and
                                // the class field is disabled behind a message.
                                strSelectedClass = "";
                                strSelectedClassName = "";
                                arraySubjectList.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                etClass.setText(getString(R.string.noClassRoomFound));
                                etClass.setEnabled(false);
                            }

                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                                    callWebServiceFetchClassRooms(), model.getStatus());
                        } else {
                            // For statuses other than success and token, this request shows the
                            // server's own message, unlike the generic toast of the departments
                            // request.
                            Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }


    private void callWebServiceFetchSubjects() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        CommonUtils.GetData.getInstituteUserIdAsParentCondition();
        showProgressDialog();
        ApiController.getAPIInterface().getLessonPlannerSubjects(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                strSelectedClass).enqueue(
                new Callback<LessonPlannerSubjectModel>() {
                    @Override
                    public void onResponse(Call<LessonPlannerSubjectModel> call, Response<LessonPlannerSubjectModel> response) {
                        hideProgressDialog();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        LessonPlannerSubjectModel model = response.body();
                        if (model.getStatus() == 0) {

                            // The subject list is replaced and a new adapter is built on each
                            // response, using the class id current at that moment; the
                            // RecyclerView gets the shared layoutManager and the new adapter.
                            arraySubjectList.clear();
                            arraySubjectList.addAll(model.getData());
                            adapter = new SyllabusSubjectAdapter(SyllabusSubjectActivity.this, strSelectedClass, arraySubjectList);
                            rvSubject.setLayoutManager(layoutManager);
                            rvSubject.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                                    callWebServiceFetchSubjects(), model.getStatus());
                        } else {
                            Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LessonPlannerSubjectModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow, enabled in initialization, closes the screen, and the item is
        // still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
