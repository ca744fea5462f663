package com.dordazo.lessonPlanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.adapter.LessonSummaryAdapter;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.LessonSummaryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lesson summary of a class, subject by subject: department, then class, then the summary. The
 * first department and class are picked on their own. LessonSummaryLessonActivity reads the class
 * from strSelectedClass.
 */
public class LessonSummaryActivity extends ParentAppCompatActivity implements View.OnClickListener {

    public static String strSelectedClass = "";

    EditText etSelectDepartment;
    EditText etClass;
    LinearLayout linearSubjectMessageContainer;
    TextView txtNoDataFound;
    RecyclerView rvSubject;
    LinearLayout linearRecyclerViewContainer;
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
    private String strSelectedClassName = "";
    private boolean isDepartmentBottomSheetOpens = true;
    private final ArrayList<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayClassList = new ArrayList<>();
    private final ArrayList<LessonSummaryModel.DataBean> arraySummaryList = new ArrayList<>();
    private BottomSheetBehavior<CardView> mBottomSheetBehavior;
    private CustomClassDepartmentSelectionAdapter<ClassDepartmentModel.DataBean> mDepartmentAdapter, mClassAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.lessonSummary));
        }
        strSelectedClass = "";
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mContext));
        mDepartmentAdapter = selectionAdapter(arrayDepartmentList, true);
        mClassAdapter = selectionAdapter(arrayClassList, false);
        rvSubject.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubject.setAdapter(new LessonSummaryAdapter(arraySummaryList));
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        etSearchElements.setVisibility(View.GONE);
        callWebServiceFetchDepartments();
    }

    private CustomClassDepartmentSelectionAdapter<ClassDepartmentModel.DataBean> selectionAdapter(ArrayList<ClassDepartmentModel.DataBean> list, boolean department) {
        return new CustomClassDepartmentSelectionAdapter<>(this, list, (holder, bean, i) -> {
            String selected = department ? strSelectedDepartment : strSelectedClass;
            boolean isSelected = selected.equalsIgnoreCase(String.valueOf(bean.getId()));
            holder.txtElementName.setTextColor(isSelected ? ContextCompat.getColor(this, R.color.primaryBlue) : Color.parseColor("#000000"));
            holder.txtElementName.setAlpha(isSelected ? 1.0f : 0.54f);
            holder.view.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.txtElementName.setText(bean.getName());
            holder.txtElementName.setOnClickListener(view -> {
                if (department) {
                    strSelectedDepartment = String.valueOf(bean.getId());
                    strSelectedDepartmentName = bean.getName();
                    mDepartmentAdapter.notifyDataSetChanged();
                } else {
                    strSelectedClass = String.valueOf(bean.getId());
                    strSelectedClassName = bean.getName();
                    mClassAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSelectDepartment:
            case R.id.etClass:
                isDepartmentBottomSheetOpens = v.getId() == R.id.etSelectDepartment;
                txtBottomSheetTitle.setText(getString(isDepartmentBottomSheetOpens ? R.string.departments : R.string.classes));
                recycleViewElementListing.setAdapter(isDepartmentBottomSheetOpens ? mDepartmentAdapter : mClassAdapter);
                linearClassWiseContainer.setVisibility(View.GONE);
                linearListingContainer.setVisibility(View.VISIBLE);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.txtBottomSheetApply:
                if (isDepartmentBottomSheetOpens) {
                    if (!strSelectedDepartment.isEmpty()) {
                        etSelectDepartment.setText(strSelectedDepartmentName);
                        callWebServiceFetchClassRooms();
                    }
                } else if (!strSelectedClass.isEmpty()) {
                    etClass.setText(strSelectedClassName);
                    callWebServiceFetchSummary();
                }
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    private void callWebServiceFetchDepartments() {
        if (!CommonUtil.isInternetAvailabel(this))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getLessonPlannerDepartments(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                "", CommonUtils.GetData.getInstituteUserIdAsParentCondition()).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    arrayDepartmentList.clear();
                    if (model.getData() != null) {
                        arrayDepartmentList.addAll(model.getData());
                    }
                    mDepartmentAdapter.notifyDataSetChanged();
                    if (arrayDepartmentList.size() > 0) {
                        strSelectedDepartment = String.valueOf(arrayDepartmentList.get(0).getId());
                        strSelectedDepartmentName = arrayDepartmentList.get(0).getName();
                        etSelectDepartment.setText(strSelectedDepartmentName);
                        callWebServiceFetchClassRooms();
                    } else {
                        showNoData();
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchDepartments(), model.getStatus());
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

    private void callWebServiceFetchClassRooms() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getLessonPlannerClassRooms(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ClassDepartmentModel model = response.body();
                if (model.getStatus() == 0) {
                    arrayClassList.clear();
                    if (model.getData() != null) {
                        arrayClassList.addAll(model.getData());
                    }
                    mClassAdapter.notifyDataSetChanged();
                    if (arrayClassList.size() > 0) {
                        strSelectedClass = String.valueOf(arrayClassList.get(0).getId());
                        strSelectedClassName = arrayClassList.get(0).getName();
                        etClass.setText(strSelectedClassName);
                        etClass.setEnabled(true);
                        callWebServiceFetchSummary();
                    } else {
                        etClass.setText(getString(R.string.noClassRoomFound));
                        etClass.setEnabled(false);
                        showNoData();
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchClassRooms(), model.getStatus());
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

    private void callWebServiceFetchSummary() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getSummaryLesson(CommonUtils.GetData.getYearId(), CommonUtils.GetData.getInstituteId(),
                strSelectedClass).enqueue(new Callback<LessonSummaryModel>() {
            @Override
            public void onResponse(Call<LessonSummaryModel> call, Response<LessonSummaryModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                LessonSummaryModel model = response.body();
                if (model.getStatus() == 0) {
                    arraySummaryList.clear();
                    if (model.getData() != null) {
                        arraySummaryList.addAll(model.getData());
                    }
                    rvSubject.setAdapter(new LessonSummaryAdapter(arraySummaryList));
                    if (arraySummaryList.isEmpty()) {
                        showNoData();
                    } else {
                        linearSubjectMessageContainer.setVisibility(View.GONE);
                        linearRecyclerViewContainer.setVisibility(View.VISIBLE);
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchSummary(), model.getStatus());
                } else {
                    Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LessonSummaryModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void showNoData() {
        txtNoDataFound.setText(getString(R.string.noDataFound));
        linearSubjectMessageContainer.setVisibility(View.VISIBLE);
        linearRecyclerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
