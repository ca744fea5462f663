/*
 * Shows the lessons of one subject for a selected class as a list, with a text shown in its place
 * when there is nothing to show. Startup binds the views and reads the subject id, class and a
 * dataIsset flag from the intent, and only when the flag is 1 does it request the class's subjects
 * from the server. On success, each lesson of the matching subject becomes one row, and the rows
 * go to an adapter whose callbacks switch between the list and the empty-state text. Token-expiry
 * statuses refresh the token and resend the same request, and the adapter's own state goes through
 * save and restore.
 */
package com.dordazo.lessonPlanner.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.adapter.SyllabusLessonAdapter;
import com.dordazo.model.LessonPlannerSubjectModel;
import com.dordazo.model.SyllabusLessonExpendable;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusLessonActivity extends ParentAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rvLesson)
    RecyclerView rvLesson;
    @BindView(R.id.txtDataNotAvailable)
    TextView txtDataNotAvailable;
    LinearLayoutManager layoutManager;
    /**
     * Filled in the same loop as newArraySubjectList, one expandable row per raw lesson object,
     * and both are passed to the adapter together.
     */
    private List<SyllabusLessonExpendable> arraySubjectList = new ArrayList<>();
    private List<LessonPlannerSubjectModel.DataBean.LessonsBean> newArraySubjectList = new ArrayList<>();
    private SyllabusLessonAdapter adapter;
    private EditText txtSearch;
    /**
     * strSelectedClass is replaced by the intent extra in initialization and is sent as the class
     * parameter of the request; getStringExtra gives null when the extra is absent.
     */
    private String strSelectedClass = "", strSelectedClassName = "";
    private int subejctId, dataIsset;
    private SearchView searchView = null;
    private MenuItem menuItemSearch;
    private Menu search_menu;
    private MenuItem menuItemActionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_lesson);

        // Must follow setContentView so the annotated views resolve; initialization uses
        // txtDataNotAvailable right away.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Missing int extras fall back to 0, so without "subject_id" only a subject whose id is 0
        // would match.
        subejctId = getIntent().getIntExtra("subject_id", 0);
        dataIsset = getIntent().getIntExtra("dataIsset",0);
        strSelectedClass=getIntent().getStringExtra("strSelectedClass");
        layoutManager = new LinearLayoutManager(this);
        // Only the value 1 starts the request; any other value, including the default 0, shows the
        // empty-state text without contacting the server.
        if(dataIsset==1){
            txtDataNotAvailable.setVisibility(View.GONE);
            callWebServiceFetchSubjects();
        }else{
            txtDataNotAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * With no internet connection, nothing is sent; the progress dialog is hidden and the
     * empty-state text is shown.
     */
    private void callWebServiceFetchSubjects() {

        showProgressDialog();
        if (CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.GetData.getInstituteUserIdAsParentCondition();
            showProgressDialog();
            // The request takes the institute and year ids from CommonUtils.GetData and the class
            // from the intent; Retrofit runs it in the background and delivers the callbacks on
            // the main thread.
            ApiController.getAPIInterface().getLessonPlannerSubjects(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),strSelectedClass).enqueue(new Callback<LessonPlannerSubjectModel>() {
                @Override
                public void onResponse(Call<LessonPlannerSubjectModel> call, Response<LessonPlannerSubjectModel> response) {

                    hideProgressDialog();

                    // An empty body shows the empty-state text and returns with the list and
                    // adapter left as they were.
                    if (response == null || response.body() == null) {
                        txtDataNotAvailable.setVisibility(View.VISIBLE);
                        return;
                    }
                    LessonPlannerSubjectModel lessonPlannerSubjectModel = response.body();
                    // Status 0 is treated as success; any other status goes to the token check or
                    // to a toast.
                    if (lessonPlannerSubjectModel.getStatus() == 0) {
                        if (lessonPlannerSubjectModel.getData().size() > 0) {
                            arraySubjectList.clear();
                            for (int i = 0; i < lessonPlannerSubjectModel.getData().size(); i++) {
                                // For example, with subjects 4 and 7 in the response and subejctId
                                // 7, only subject 7's lessons are appended, one row per lesson in
                                // server order.
                                if (lessonPlannerSubjectModel.getData().get(i).getSubject_id() == subejctId) {
                                    for (int j = 0; j < lessonPlannerSubjectModel.getData().get(i).getLessons().size(); j++) {
                                        arraySubjectList.add(new SyllabusLessonExpendable(lessonPlannerSubjectModel.getData().get(i).getLessons().get(j).getLesson_name(), lessonPlannerSubjectModel.getData().get(i).getLessons().get(j).getTopics()));
                                        newArraySubjectList.add(lessonPlannerSubjectModel.getData().get(i).getLessons().get(j));
                                    }
                                }
                            }
                        }else {
                            // With an empty data list, the adapter below is still built, over the
                            // cleared list.
                            arraySubjectList.clear();
                            hideProgressDialog();
                        }
                        // A new adapter is made on every successful response and replaces the
                        // previous one; its getData callback reports a count, and 0 hides the list
                        // in favour of the empty-state text.
                        adapter = new SyllabusLessonAdapter(SyllabusLessonActivity.this, arraySubjectList, newArraySubjectList, new SyllabusLessonAdapter.GetDataInterface() {
                            @Override
                            public void getData(int txtCount) {
                                if (txtCount == 0) {
                                    txtDataNotAvailable.setVisibility(View.VISIBLE);
                                    rvLesson.setVisibility(View.GONE);
                                } else {
                                    txtDataNotAvailable.setVisibility(View.GONE);
                                    rvLesson.setVisibility(View.VISIBLE);
                                }
                            }
                        }, new SyllabusLessonAdapter.RefreshData() {
                            @Override
                            public void refreshRecyclerView() {

                                // Reads the field at call time, so it notifies whichever adapter
                                // is current.
                                adapter.notifyDataSetChanged();

                            }
                        });
                        rvLesson.setLayoutManager(layoutManager);
                        rvLesson.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        hideProgressDialog();
                    } else {
                        // Token-expiry statuses refresh the token and then call this method again,
                        // which shows the progress dialog and resends the request.
                        if (Constant.checkJwtTokenStatus(lessonPlannerSubjectModel.getStatus())) {

                            // Token expired: refresh it, then retry this request
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> SyllabusLessonActivity.this.callWebServiceFetchSubjects(), lessonPlannerSubjectModel.getStatus());

                        } else {
                            // Any other non-zero status shows the server's message as a toast.
                            Toast.makeText(mActivity, lessonPlannerSubjectModel.getMsg(), Toast.LENGTH_SHORT).show();
                            hideProgressDialog();
                        }


                    }
                }

                @Override
                public void onFailure(Call<LessonPlannerSubjectModel> call, Throwable t) {
                    // Error reporting is delegated to CommonUtils; the empty-state text is left as
                    // it was.
                    CommonUtils.apiResultFailureProcedure(t);
                    hideProgressDialog();
                }
            });
        } else {
            hideProgressDialog();
            txtDataNotAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null until a successful response arrives, or for good when dataIsset was
        // not 1, so there is nothing to save then.
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved state is applied only if an adapter already exists when this runs.
        if (adapter != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CommonUtils.hideSoftKeyboard(mActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // The up arrow enabled in initialization closes the screen; the item is still passed to
        // the superclass.
        if (i == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
