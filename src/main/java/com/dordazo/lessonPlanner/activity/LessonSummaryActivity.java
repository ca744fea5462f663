/*
 * Runs a chain of three loads, where each successful step starts the next. Departments load first
 * and the first one is picked. That loads the department's classes and picks the first class,
 * which fetches that class's lesson summary into the list. Choosing a department or class from
 * mSheet in onClick re-enters the chain at that step, so a new department always refetches classes
 * and then the summary. showNoData and the summary reply switch the screen between the list and a
 * no-data message.
 */
package com.dordazo.lessonPlanner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.dordazo.timetable.activity.ClassDepartmentSheet;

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

    /**
     * Static, so its value outlives this activity. onCreate resets it to "" so a class id from an
     * earlier opening is not used before a new class is picked.
     */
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

    /**
     * Department id as text, "" until the first department is picked. It is both the current
     * choice shown in the sheet and the department filter of the class request.
     */
    private String strSelectedDepartment = "";
    /**
     * Passed to mSheet.load with each request and offered in the sheet by onClick. The summary
     * list below is filled only from the summary reply.
     */
    private final ArrayList<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private final ArrayList<ClassDepartmentModel.DataBean> arrayClassList = new ArrayList<>();
    private final ArrayList<LessonSummaryModel.DataBean> arraySummaryList = new ArrayList<>();
    private ClassDepartmentSheet mSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.lessonSummary));
        }
        // Must run before anything reads the static class id on this screen.
        strSelectedClass = "";
        mSheet = new ClassDepartmentSheet(this, bottomSheet, viewBlur, txtBottomSheetTitle, txtBottomSheetApply, etSearchElements,
                recycleViewElementListing, linearListingContainer, linearClassWiseContainer);
        rvSubject.setLayoutManager(new LinearLayoutManager(mContext));
        // Replaced by a fresh adapter each time a summary arrives, so this first one only shows
        // the empty list.
        rvSubject.setAdapter(new LessonSummaryAdapter(arraySummaryList));
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);
        etSearchElements.setVisibility(View.GONE);
        // Starts the chain; nothing below runs until this load calls back.
        callWebServiceFetchDepartments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSelectDepartment:
                // The current id marks the chosen row, and picking a row calls the same handler
                // the automatic first pick uses.
                mSheet.open(arrayDepartmentList, getString(R.string.departments), strSelectedDepartment, this::onDepartmentPicked);
                break;
            case R.id.etClass:
                mSheet.open(arrayClassList, getString(R.string.classes), strSelectedClass, this::onClassPicked);
                break;
        }
    }

    private void callWebServiceFetchDepartments() {
        mSheet.load(() -> ApiController.getAPIInterface().getLessonPlannerDepartments(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                "", CommonUtils.GetData.getInstituteUserIdAsParentCondition()), arrayDepartmentList, list -> {
            // An empty department list stops the chain here, and the class and summary requests
            // are never made.
            if (list.size() > 0) {
                onDepartmentPicked(list.get(0));
            } else {
                showNoData();
            }
        });
    }

    private void onDepartmentPicked(ClassDepartmentModel.DataBean bean) {
        // The id is stored before the class request is built, because that request reads
        // strSelectedDepartment as its filter.
        strSelectedDepartment = String.valueOf(bean.getId());
        etSelectDepartment.setText(bean.getName());
        callWebServiceFetchClassRooms();
    }

    private void callWebServiceFetchClassRooms() {
        mSheet.load(() -> ApiController.getAPIInterface().getLessonPlannerClassRooms(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), strSelectedDepartment), arrayClassList, list -> {
            if (list.size() > 0) {
                // Re-enabled because an earlier department with no classes may have disabled it.
                etClass.setEnabled(true);
                onClassPicked(list.get(0));
            } else {
                // The field shows a message and is disabled, so the sheet cannot be opened on an
                // empty class list.
                etClass.setText(getString(R.string.noClassRoomFound));
                etClass.setEnabled(false);
                showNoData();
            }
        });
    }

    private void onClassPicked(ClassDepartmentModel.DataBean bean) {
        // Set first because callWebServiceFetchSummary sends strSelectedClass.
        strSelectedClass = String.valueOf(bean.getId());
        etClass.setText(bean.getName());
        callWebServiceFetchSummary();
    }

    private void callWebServiceFetchSummary() {
        // When the connection check fails this returns at once, with no dialog or message, and the
        // list keeps its earlier content.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getSummaryLesson(CommonUtils.GetData.getYearId(), CommonUtils.GetData.getInstituteId(),
                strSelectedClass).enqueue(new Callback<LessonSummaryModel>() {
            @Override
            public void onResponse(Call<LessonSummaryModel> call, Response<LessonSummaryModel> response) {
                hideProgressDialog();
                // A null body only hides the dialog, and the screen keeps what it showed before.
                if (response.body() == null)
                    return;
                LessonSummaryModel model = response.body();
                // Status 0 is the success path: the list is cleared first, so a reply with null
                // data leaves it empty and shows the no-data message.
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
                    // On a token status, the retry is this same method, so it resends the current
                    // strSelectedClass after the token call.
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

    /**
     * Only the list and the message are toggled; the department and class fields are left as they
     * are.
     */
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
