/*
 * Drives the create-or-edit screen for an exam schedule. On start it loads the institute's
 * departments from the local Realm store and preselects the user's department. From there the
 * department, standard, class and subject pickers cascade: each choice resets the choices below it
 * and rebuilds the per-subject entry rows. Those rows write total marks, passing marks, date and
 * time into finalSubjectList, which is validated and posted to the add or edit endpoint. With an
 * "exam_id" extra, the saved exam is fetched first and fills the form; a nonzero exam status locks
 * the pickers and routes submission through an SMS options dialog.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.activityDialog.ExamScheduleSmsConfirmDialog;
import com.dordazo.model.ClassObjects;
import com.dordazo.model.ExamSchedulerDataFromExamIdModel;
import com.dordazo.model.StandardObject;
import com.dordazo.model.SubjectData;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateExamSchedulerRevisedActivity extends ParentAppCompatActivity implements View.OnClickListener{

    private static final String TAG = CreateExamSchedulerRevisedActivity.class.getSimpleName();
    /**
     * strExamId starts empty and is sent as "exam_id" on every submit, so a new exam posts an
     * empty id. strExamName and strExamDescription are only filled by isDataValidate and only read
     * by callWebServiceCreateExam, so validation must run before any submit path.
     */
    private String strExamId = "" ,strExamName,strExamDescription;
    /**
     * The four SMS flags stay 0 unless the SMS confirmation dialog sets them, and they are posted
     * as their decimal text. When the open-from-list flag is 1, a successful submit finishes
     * without a result. smsAvailableCount holds the server's SMS balance and is passed to the SMS
     * dialog.
     */
    private int mStudentSms = 0, mParent1Sms = 0, mParent2Sms = 0, mNoSms = 0, mMOpenFromExamSchedulerList, smsAvailableCount=0;

    @BindView(R.id.etExamName) EditText etExamName;
    @BindView(R.id.etDescription) EditText etDescription;
    @BindView(R.id.etSubject)
    EditText etSubject;
    @BindView(R.id.etClass) EditText etClass;
    @BindView(R.id.etStandards) EditText etStandards;
    @BindView(R.id.etSelectDepartment) EditText etSelectDepartment;
    @BindView(R.id.linearEntryList) LinearLayout linearEntryList;
    @BindView(R.id.btnCreateExam) Button btnCreateExam;
    /**
     * The adapters are kept as fields so the dialogs' OK handlers can read the ticked ids from the
     * adapter that is currently shown.
     */
    private AdapterClass classAdapter = null, subjectAdapter, adapterStandards;
    /**
     * Each selection dialog overwrites this single handle, and every Cancel, OK and row-click
     * handler dismisses through it, so they always act on the dialog opened last.
     */
    private AlertDialog alert;
    private String departmentName;

    /**
     * Formats picked exam dates as year-month-day with hyphens. Locale.US keeps the digits ASCII
     * whatever the device locale is, which matters because the string is posted as "examdate".
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    //Offline data variable

    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    /**
     * The department whose standards, classrooms and audience back every later Realm query. It
     * stays null until a department matches the logged-in one or is picked. Several methods
     * dereference it without a null check, so they need it set first.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    /**
     * The departments of every offline user response, concatenated. They are the rows of the
     * department dialog.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * Holds standard ids as strings. The Realm queries run Integer.parseInt on each, so only
     * numeric strings may be added.
     */
    private ArrayList<String> selectedStandardId = new ArrayList<>();
    /**
     * Holds class ids and subject ids as strings. The class and subject OK handlers replace these
     * fields with the adapter's own list object.
     */
    private List<String> selectedClassList = new ArrayList<>(), selectedSubjectList = new ArrayList<>();
    private List<SubjectData> finalSubjectList = new ArrayList<>(); //Final Object that we are sending to web
    /**
     * Holds the subjects the server returned in edit mode. generateDynamicField copies their saved
     * marks, date and time onto matching ids in finalSubjectList, so a subject that is picked
     * again keeps its stored values.
     */
    private List<SubjectData> subjectAPIList = new ArrayList<>();
    /**
     * Holds the deduplicated classes shown in the class dialog. Its size is compared with the
     * selection count to decide whether the label reads "All Class".
     */
    private List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    /**
     * Null for a new exam. Once set, submission goes to the edit endpoint, the entry rows are
     * prefilled, and the exam status chooses which confirmation runs before submit.
     */
    private ExamSchedulerDataFromExamIdModel.DataBean mExamSchedulerDataFromExamIdModel;

    /**
     * Edit exam sms and dialog
     */
    private ExamScheduleSmsConfirmDialog mCdd;

    /**
     * initialization runs before the extras are read, so the edit-mode title and button text
     * overwrite the create defaults set there. A missing open-from-list extra leaves the flag at
     * 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_exam_scheduler_revise);
        initialization();
        if(getIntent().hasExtra("OPEN_FROM_EXAM_SCHEDULER_LIST"))
            mMOpenFromExamSchedulerList = getIntent().getExtras().getInt("OPEN_FROM_EXAM_SCHEDULER_LIST");

        // The presence of "exam_id" alone switches to edit mode. The details load asynchronously,
        // so the form is filled later by the response handler, not here.
        if(getIntent().hasExtra("exam_id")){
            strExamId = getIntent().getExtras().getString("exam_id");
            getSupportActionBar().setTitle(getString(R.string.editExam));
            btnCreateExam.setText(getString(R.string.editExam));
            callWebServiceFetchExamDetails();
        }

    }

    /**
     * Initializing all views and component
     */
    private void initialization() {
        // Binding must come first, because the listeners below and the department preselection
        // both touch the bound views.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.createExam));
        etSelectDepartment.setOnClickListener(this);
        etClass.setOnClickListener(this);
        etStandards.setOnClickListener(this);
        etSubject.setOnClickListener(this);
        btnCreateExam.setOnClickListener(this);

        DatabaseUtils databaseUtils = new DatabaseUtils();
        // The institute id is parsed as an int for the Realm lookup. The departments of every
        // returned response are merged into one list.
        offlineUserResponses = databaseUtils.getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()));
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }

        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            // The loop does not stop at the first match. Each department whose id equals the
            // logged-in department id is applied in turn, so the last match wins. If none match,
            // the selection stays null and the department field stays empty.
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    updateDepartmentList(offlineDepartmentResponseSelected);
                }
            }
        }
    }

    /**
     * Both the back key and the toolbar home button (via onOptionsItemSelected) come here. Only
     * "yes" finishes the screen, and any unsaved input is dropped.
     */
    @Override
    public void onBackPressed() {
        CommonUtils.hideSoftKeyboard(mActivity);
        // prompt message
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Stores the department name, id and tag. The department dialog rows cast the tag to int to
     * highlight the current choice, so the tag must hold an Integer before that dialog opens. The
     * call chain updateStandard, updateClassList, updateSubjectList resets everything below the
     * department. A null department hides the field instead.
     */
    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            etSelectDepartment.setText(offlineDepartmentResponse.getName());
            etSelectDepartment.setTag(offlineDepartmentResponse.getId());
            departmentId = offlineDepartmentResponse.getId();
            departmentName = offlineDepartmentResponse.getName();
            //Update Standard list
            updateStandard(offlineDepartmentResponse);
        } else {
            etSelectDepartment.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private int departmentId;

    /**
     * Clears the class selection, then gathers the classrooms of each selected standard that have
     * a class_id above zero.
     */
    private void updateClassList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (departmentResponseList != null) {
            selectedClassList.clear();
            RealmList<OfflineClassroomResponse> tempResponseList = new RealmList<>();
            for (int i = 0; i < selectedStandardId.size(); i++) {
                RealmResults<OfflineClassroomResponse> classroomData = offlineDepartmentResponse.getClassrooms().where()
                        .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll().
                                where().greaterThan("class_id", 0).findAll();
                tempResponseList.addAll(classroomData);
            }

            //If standard is not hidden then added additional layer of standard sorting
            if (etStandards.getVisibility() == View.VISIBLE) {
                RealmList<OfflineClassroomResponse> finalClassList = new RealmList<>();
                for (int j = 0; j < tempResponseList.size(); j++) {
                    if (selectedStandardId.contains(tempResponseList.get(j).getStandard_id() + "")) {
                        finalClassList.add(tempResponseList.get(j));
                    }
                }
                tempResponseList.clear();
                tempResponseList.addAll(finalClassList);
            }

            // The selection was cleared at the top of this method, so this test sees an empty list
            // and the class field is blanked.
            if (selectedClassList.size() > 0) {
                etClass.setText(getString(R.string.all_classes));
            } else {
                etClass.setText("");
            }
            // Refreshes the subjects and entry rows to match the now-empty class selection.
            updateSubjectList();
        }
    }

    /**
     * Starts by clearing the chosen subjects. With no class selected, the query gets no condition
     * and covers every classroom of the department.
     */
    private void updateSubjectList() {
        selectedSubjectList.clear();
        Logger.e(TAG,"updateSubjectList currentSelectedDepartment: "+offlineDepartmentResponseSelected.toString());
        if (offlineDepartmentResponseSelected != null) {
                RealmQuery<OfflineClassroomResponse> mQuery = offlineDepartmentResponseSelected.getClassrooms().where();
                Logger.e(TAG,"updateSubjectList mQuery: "+mQuery.toString());
                // Chains one equality per class id with or() between them. For ids 3, 7 and 9 the
                // query becomes class_id 3 OR 7 OR 9. The last id is added outside the loop so the
                // chain never ends with a dangling or().
                if (selectedClassList.size() > 0) {
                    for (int i = 0; i < selectedClassList.size()-1; i++) {
                        mQuery = mQuery.equalTo("class_id", Integer.parseInt(selectedClassList.get(i))).or();
                    }
                    mQuery = mQuery.equalTo("class_id", Integer.parseInt(selectedClassList.get(selectedClassList.size()-1)));
                }
                Logger.e(TAG,"updateSubjectList: "+mQuery.toString());
                RealmResults<OfflineClassroomResponse> classroomData = mQuery.findAll();
                List<OfflineSubjectResponse> mTempSubjectList = new ArrayList<>();
                // When no classroom matches, the subject field's visibility is left as it was.
                // Otherwise the field is hidden when the classrooms carry no subjects, and shown
                // with its hint in the remaining case.
                if (classroomData != null && classroomData.size() > 0) {
                    for (OfflineClassroomResponse standard : classroomData) {
                        mTempSubjectList.addAll(standard.getSubjects2());
                    }
                    if (mTempSubjectList.size() > 0 && selectedSubjectList.size() == mTempSubjectList.size()) {
                        etSubject.setVisibility(View.VISIBLE);
                        etSubject.setText("All Subjects");
                    }else if(mTempSubjectList.size() == 0){
                        etSubject.setVisibility(View.GONE);
                    }
                     else {
                        etSubject.setVisibility(View.VISIBLE);
                        etSubject.setText("");
                        etSubject.setHint(getString(R.string.select_subject));
                    }
                }
            // The entry list is emptied before generateDynamicField, so that call removes every
            // entry row and builds none.
            finalSubjectList.clear();
            generateDynamicField();
        } else {
            etSubject.setVisibility(View.GONE);
        }
    }

    /**
     * A department without standards hides the standard field. onClick then skips the standard
     * check, and the class dialog lists all of the department's classrooms. Both branches reset
     * the standard text and set its tag to 0.
     */
    private void updateStandard(OfflineDepartmentResponse offlineDepartmentResponse) {
        //Get Standard list
        if (offlineDepartmentResponse != null) {
            RealmList<OfflineStandardResponse> mStandardArrayList = offlineDepartmentResponse.getStandards();

            //If the department has no standards then hide the Standard field
            if (mStandardArrayList == null || mStandardArrayList.size() == 0) {
                Logger.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                //Hide standard selection param
                etStandards.setVisibility(View.GONE);
                etStandards.setText("");
                etStandards.setTag(0);
            } else {
                etClass.setHint(getString(R.string.select_class));
                etStandards.setVisibility(View.VISIBLE);
                etStandards.setText("");
                etStandards.setTag(0);
            }
            // Resets the subject field, because the subjects depend on classes that are about to
            // be recomputed.
            etSubject.setText("");
            etSubject.setHint(getString(R.string.select_subject));
            etSubject.setTag(0);

            updateClassList(offlineDepartmentResponse);
        }
    }

    /**
     * Each picker checks its prerequisites in order: department, then standard (only while that
     * field is visible), then class. Only the first missing one is reported. The department check
     * looks at the field text, not at the selected object.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.etClass:
                CommonUtils.hideSoftKeyboard(mActivity);
                if (etSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etStandards.getVisibility() == View.VISIBLE && etStandards.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else
                    openClassSelectionDialog();
                break;

            case R.id.etSelectDepartment:
                if (departmentResponseList != null) {
                    openDepartmentSelectionDialog();
                }
                break;

            case R.id.etStandards:
                CommonUtils.hideSoftKeyboard(mActivity);
                if (etSelectDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else
                    openStandardSelectionDialog();
                break;

            case R.id.etSubject:
                CommonUtils.hideSoftKeyboard(mActivity);
                if (TextUtils.isEmpty(etSelectDepartment.getText().toString())) {
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (etStandards.getVisibility() == View.VISIBLE && etStandards.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etClass.getText().toString())) {
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                } else
                    openSubjectSelectionDialog();
                break;
            // Validation runs first and also stores the name and description used by the request.
            // A new exam posts at once. A loaded exam with status 0 gets a plain confirmation, and
            // any other status gets the SMS options dialog.
            case R.id.btnCreateExam:
                if(isDataValidate()){
                    if(mExamSchedulerDataFromExamIdModel == null)
                        callWebServiceCreateExam();
                    else if(mExamSchedulerDataFromExamIdModel.getStatus() == 0)//If exam in edit mode then it go in if condition
                        showAlertDilogExamEdit();
                    else showExamScheduleSmsDialog();
                }

                break;
        }
    }

    /**
     * Create Dailog Box for exam schedule sms.
     *
     */
    private void showExamScheduleSmsDialog() {

        // The lambda parameters share the fields' names, so this. is needed to store them. The
        // dialog closes before the request starts, so the request goes out with the chosen SMS
        // flags. The two trailing int arguments are passed through unchanged.
        mCdd = new ExamScheduleSmsConfirmDialog(mActivity, (mStudentSms, mParent1Sms, mParent2Sms, mNoSms) -> {
            this.mStudentSms = mStudentSms;
            this.mParent1Sms = mParent1Sms;
            this.mParent2Sms = mParent2Sms;
            this.mNoSms = mNoSms;
            mCdd.dismiss();
            callWebServiceCreateExam();
        },smsAvailableCount,1001,1001);
        mCdd.show();
    }

    /**
     * Confirms the edit of a status-0 exam. The submit then uses the SMS flags as they stand,
     * which are 0 unless the SMS dialog set them earlier in this screen.
     */
    private void showAlertDilogExamEdit(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getResources().getString(R.string.edit_exam_confirmation));
        builder.setMessage(getString(R.string.edit_exam_sms_title));
        builder.setPositiveButton(getResources().getString(R.string.edit), ((dialog, which) -> {
            callWebServiceCreateExam();
            dialog.dismiss();
        }));
        builder.setNegativeButton(getString(R.string.cancel), ((dialog, which) -> {
            dialog.dismiss();
        }));
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * call web service to fetch exam scheduler details from exam id
     */
    private void callWebServiceFetchExamDetails() {
        // When a parent is logged in, the child's user ids are sent in place of the parent's own.
        Map<String,String> params = new HashMap<>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("user_id",CommonUtils.GetData.getChildrenUserId());
            params.put("inst_user_id",CommonUtils.GetData.getChildrenInstituteUserId());
        } else {
            params.put("user_id",CommonUtils.GetData.getUserId());
            params.put("inst_user_id",CommonUtils.GetData.getInstituteUserId());

        }
        params.put("i_id",CommonUtils.GetData.getInstituteId());
        params.put("exam_id",strExamId);

        CommonUtils.logDebug("callWebServiceFetchExamDetails", "https://api.school-portal.example/api/v2/examscheduler_new/get_exam_data", params);

        showProgressDialog();
        DataRequest dataReq = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/examscheduler_new/get_exam_data", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString());

                // Status 0 parses the body with Gson and fills the form. Statuses that Constant
                // flags as token-related fetch a new token and rerun this whole method, which
                // rebuilds the params and the request. Any other status shows the server's "msg".
                if(response.optInt("status") == 0) {
                    hideProgressDialog();
                    Gson gson = new Gson();
                    ExamSchedulerDataFromExamIdModel examSchedulerResevisedModel = gson.fromJson(response.toString(), ExamSchedulerDataFromExamIdModel.class);
                    mExamSchedulerDataFromExamIdModel = examSchedulerResevisedModel.getData();
                    if(mExamSchedulerDataFromExamIdModel == null)
                        Toast.makeText(mContext,getResources().getString(R.string.no_data_available),Toast.LENGTH_SHORT).show();
                    else setExamDetailsIntoView(mExamSchedulerDataFromExamIdModel);
                }else if(Constant.checkJwtTokenStatus(response.optInt("status"))){
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebServiceFetchExamDetails();
                    },response.optInt("status"));
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only hides the progress dialog and logs the error; no message
                // is shown to the user.
                hideProgressDialog();
                error.printStackTrace();
            }
        });

        // The timeout is five minutes in milliseconds, with up to two retries.
        dataReq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataReq, "callWebServiceFetchExamDetails");
    }

    /**
     * A nonzero status disables the four selection fields, so only the name, description and
     * per-subject values of such an exam can change.
     */
    private void setExamDetailsIntoView(ExamSchedulerDataFromExamIdModel.DataBean mExamSchedulerDataFromExamIdModel) {

        if(mExamSchedulerDataFromExamIdModel == null)
            return;

        int examStatus = mExamSchedulerDataFromExamIdModel.getStatus();
        if ( examStatus != 0) {
            etSelectDepartment.setEnabled(false);
            etStandards.setEnabled(false);
            etClass.setEnabled(false);
            etSubject.setEnabled(false);
        }

        // The SMS balance is read here and later passed to the SMS confirmation dialog.
        smsAvailableCount = mExamSchedulerDataFromExamIdModel.getSms_balance();
        etExamName.setText(mExamSchedulerDataFromExamIdModel.getName());
        etDescription.setText(mExamSchedulerDataFromExamIdModel.getDescription());
        //Update department details
        etSelectDepartment.setText(mExamSchedulerDataFromExamIdModel.getDepartment());
        etSelectDepartment.setTag(mExamSchedulerDataFromExamIdModel.getDepartment_id());
        departmentId = mExamSchedulerDataFromExamIdModel.getDepartment_id();
        etStandards.setText(mExamSchedulerDataFromExamIdModel.getStandard());
        // The saved standard id is appended to selectedStandardId, which feeds "standardid" on
        // submit.
        selectedStandardId.add(String.valueOf(mExamSchedulerDataFromExamIdModel.getStandard_id()));
        //Update Class details
        String strClasses = mExamSchedulerDataFromExamIdModel.getClassrooms().toString().replace("[", "").replace("]", "");
        strClasses = CommonUtils.removeWhiteSpace(strClasses);
        etClass.setText(strClasses);
        selectedClassList.clear();
        // The class ids come from classrooms_data, not from the display names shown above, so the
        // submitted "classroomid" uses ids.
        for (int i = 0; i < mExamSchedulerDataFromExamIdModel.getClassrooms_data().size(); i++) {
            selectedClassList.add(mExamSchedulerDataFromExamIdModel.getClassrooms_data().get(i).getClass_id());
        }
        //Update Subject
        String strSubjects = mExamSchedulerDataFromExamIdModel.getSubject_names().toString().replace("[", "").replace("]", "");
        strSubjects = CommonUtils.removeWhiteSpace(strSubjects);
        etSubject.setText(strSubjects);
        selectedSubjectList.clear();
        finalSubjectList.clear();
        subjectAPIList.clear();
        // Each saved subject becomes one SubjectData object placed in both finalSubjectList and
        // subjectAPIList. Because it is the same object in both lists, edits made in the rows
        // change both. The marks are widened to double.
        for (int j = 0; j < mExamSchedulerDataFromExamIdModel.getSubject().size(); j++) {
            SubjectData subjectData = new SubjectData();
            subjectData.setExamTime(mExamSchedulerDataFromExamIdModel.getSubject().get(j).getExam_time());
            subjectData.setExamDate(mExamSchedulerDataFromExamIdModel.getSubject().get(j).getExam_date());
            subjectData.setSubjectName(mExamSchedulerDataFromExamIdModel.getSubject().get(j).getName());
            subjectData.setId(mExamSchedulerDataFromExamIdModel.getSubject().get(j).getSubject_id());
            subjectData.setTotalMarks((double) mExamSchedulerDataFromExamIdModel.getSubject().get(j).getTotal_marks());
            subjectData.setPassingMarks((double) mExamSchedulerDataFromExamIdModel.getSubject().get(j).getRequired_marks());
            finalSubjectList.add(subjectData);
            subjectAPIList.add(subjectData);
            selectedSubjectList.add(mExamSchedulerDataFromExamIdModel.getSubject().get(j).getSubject_id() + "");

        }
        // The loaded model is now non-null, so every row built here is prefilled with the saved
        // values.
        generateDynamicField();
    }

    /**
     * service call for to create exam scheduler
     */
    private void callWebServiceCreateExam() {

		/*
        Create Json array of following method
		"subjectid": "2",
		"examdate":"11/04/2017",
		"examtime":"10:00",
		"total_marks": "40",
		"required_marks": "14",*/

        JSONArray jsonArray = new JSONArray();
        // Builds one JSON object per entry, in the shape of the comment above. A JSONException is
        // only logged, and the array still holds the entries added before it.
        try {
            for (int i = 0; i < finalSubjectList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("subjectid",finalSubjectList.get(i).getId());
                jsonObject.put("total_marks",finalSubjectList.get(i).getTotalMarks());
                jsonObject.put("required_marks",finalSubjectList.get(i).getPassingMarks());
                jsonObject.put("examdate",finalSubjectList.get(i).getExamDate());
                jsonObject.put("examtime",finalSubjectList.get(i).getExamTime());
                jsonArray.put(jsonObject);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.i(TAG, "callWebServiceCreateExam: jsonArray >> " + jsonArray);

        String strUrl = "";
        // The loaded exam model, not strExamId, decides between the add and edit endpoints.
        if (mExamSchedulerDataFromExamIdModel == null) {
            strUrl = "https://api.school-portal.example/api/v2/examscheduler_new/add_exam";
        } else {
            strUrl = "https://api.school-portal.example/api/v2/examscheduler_new/edit_exam";
        }

        // Turns the id lists into comma text: ["3", "7"] prints as "[3, 7]" and becomes "3, 7"
        // before the whitespace helper runs.
        String strClassId = CommonUtils.removeWhiteSpace(selectedClassList.toString().replace("[", "").replace("]", ""));
        String StrStandardId = CommonUtils.removeWhiteSpace(selectedStandardId.toString().replace("[", "").replace("]", ""));

        Map<String,String> params=new HashMap<>();
        params.put("i_id",CommonUtils.GetData.getInstituteId());
        if(CommonUtils.GetData.isParentLoggedIn()){
            params.put("user_id",CommonUtils.GetData.getChildrenUserId());
            params.put("inst_user_id",CommonUtils.GetData.getChildrenInstituteUserId());
        }else{
            params.put("user_id",CommonUtils.GetData.getUserId());
            params.put("inst_user_id",CommonUtils.GetData.getInstituteUserId());
        }
        params.put("year_id",CommonUtils.GetData.getYearId());

        params.put("departmentid",String.valueOf(departmentId));
        params.put("classroomid",strClassId);
        params.put("standardid", StrStandardId);
        params.put("examname", strExamName);
        params.put("description", strExamDescription);
        params.put("exams", jsonArray.toString());
        params.put("exam_id", strExamId);

        // The SMS flags go out on every submit, including new exams and status-0 edits, where they
        // are 0 unless set earlier.
        params.put("send_sms",mStudentSms+"");
        params.put("send_sms_parent1",mParent1Sms+"");
        params.put("send_sms_parent2",mParent2Sms+"");
        params.put("dont_sms_to_app_user",mNoSms+"");

        Logger.i(TAG, "callWebServiceCreateExam: params >> " + params);

        CommonUtil.showProgressDialog(this, getString(R.string.creating_exam_scheduler_));
        DataRequest dataReq = new DataRequest(Request.Method.POST, strUrl, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The progress dialog closes before the status is checked, so it is gone in every
                // branch.
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());

                if (response.optInt("status") == 0) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // When opened from the scheduler list with flag 1, the screen just closes.
                    // Otherwise RESULT_OK is set so the caller can react to the new or edited
                    // exam.
                    if (mMOpenFromExamSchedulerList == 1) {
                        finish();
                    }else {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else if(Constant.checkJwtTokenStatus(response.optInt("status"))){
                    // After a token refresh the whole submit is rebuilt and sent again, showing a
                    // new progress dialog.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebServiceCreateExam();
                    },response.optInt("status"));
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                CommonUtil.cancelProgressDialog();
                CommonUtils.showSomethingWentWrongToast();
            }
        });

        // A 40-second timeout with zero retries, so Volley does not resend a create request on its
        // own.
        dataReq.setRetryPolicy(new DefaultRetryPolicy(40000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataReq, "callWebServiceCreateExam");
    }

    /**
     * check if you have to disable class or not
     *
     * @param mOfflineClassroomResponse {@link OfflineClassroomResponse}
     * @return true: You have disable class
     */
    private boolean needToDisableClass(OfflineClassroomResponse mOfflineClassroomResponse) {
        // Returns true at the first subject with no audience entries for this class. A class
        // without subjects returns false. For example, subjects 5 and 6 with audience counts 4 and
        // 0 return true when subject 6 is reached.
        RealmList<OfflineSubjectResponse> offlineSubjectResponses = mOfflineClassroomResponse.getSubjects2();
        for (int i = 0; i < offlineSubjectResponses.size(); i++) {
            if (getAudienceCount(mOfflineClassroomResponse.getId(), offlineSubjectResponses.get(i).getId()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * get count of audience
     *
     * @param classId
     * @param subjectId
     * @return count of audience
     */
    private int getAudienceCount(int classId, int subjectId) {
        // Uses Realm link paths to count the selected department's audience records linked to a
        // classroom with this class_id and a subject with this subject_id. It returns 0 when no
        // department is selected.
        if (offlineDepartmentResponseSelected != null) {
            return offlineDepartmentResponseSelected.getAudience().where().equalTo("classrooms" + "." + "class_id", classId).equalTo("classrooms" + "." + "subjects2" + "." + "subject_id", subjectId).findAll().size();
        }
        return 0;
    }


    /**
     * Validate exam scheduler data entered by user
     *
     * @return boolean
     */
    private boolean isDataValidate() {
        // Stores the trimmed-free field text into the fields the request reads. Checks run in
        // order and stop at the first failure, which shows a toast.
        strExamName = etExamName.getEditableText().toString();
        strExamDescription = etDescription.getEditableText().toString();

        // check Exam Scheduler basic fields (Exam name,description) are empty or not
        if (strExamName.isEmpty() || strExamDescription.isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_all_data, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Check Exam Scheduler Entry List size (if zero then ask to add atleast one item in the list)
        if (finalSubjectList.size() == 0){
            Toast.makeText(mContext, R.string.please_add_least_one_entry, Toast.LENGTH_SHORT).show();
            return false;
        }


        int listSize = finalSubjectList.size();
        for(int i = 0;i < listSize; i++){

            String strExamDate=finalSubjectList.get(i).getExamDate(),strExamTime=finalSubjectList.get(i).getExamTime(),strSubName=finalSubjectList.get(i).getSubjectName();

            Double actualTotalMarks=finalSubjectList.get(i).getTotalMarks();
            Double actualPassingMarks=finalSubjectList.get(i).getPassingMarks();

            // check Exam Scheduler subject wise fields (total marks,passing marks,exam date,when) are empty or not
            if(actualTotalMarks == 0){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.please_enter_total_marks)+" of "+strSubName,Toast.LENGTH_SHORT).show();
                return false;
            }else if(actualPassingMarks < 0){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.please_enter_passing_marks)+" of "+strSubName,Toast.LENGTH_SHORT).show();
                return false;
            }else if(actualPassingMarks > actualTotalMarks){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.passingMarksValidation),Toast.LENGTH_SHORT).show();
                return false;
            }else if(strExamDate == null || strExamDate.isEmpty() || strExamDate.equalsIgnoreCase(("")) ){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enterExamDate)+" "+strSubName,Toast.LENGTH_SHORT).show();
                return false;
            } else if(strExamTime == null || strExamTime.isEmpty() || strExamTime.equalsIgnoreCase("")){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enterExamTime)+" "+strSubName,Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return  true;
    }


    //ALL DIFERENT DIALOG OPEN When User will click on particular button
    private void openDepartmentSelectionDialog() {
        // The department dialog hides OK and Cancel; tapping a row applies the choice and closes
        // the dialog. Requesting focus on the entry container moves focus away from the text
        // fields.
        CommonUtils.hideSoftKeyboard(mActivity);
        linearEntryList.requestFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
        builder.setView(dialogView);
        builder.setCancelable(true);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(getString(R.string.select_department));
        final AdapterClass departmentAdapter = new AdapterClass(1, departmentResponseList);
        ListView list = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        list.setAdapter(departmentAdapter);
        CommonUtil.setListViewHeightBasedOnChildren(list);
        alert = builder.create();
        alert.show();
    }

    /**
     * Open standard selection dialog to let user select standard for creating exam scheduler
     */
    private void openStandardSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        linearEntryList.requestFocus();
        // Expects a selected department, since it is dereferenced right away. The standards are
        // copied into StandardObject items so the OK handler can turn the ticked ids back into
        // names.
        List<StandardObject> tempStandardList = new ArrayList<>();
        RealmList<OfflineStandardResponse> mOfflineStandardResponses = offlineDepartmentResponseSelected.getStandards();

        if (mOfflineStandardResponses != null && mOfflineStandardResponses.size() > 0) {

            for (int i = 0; i < mOfflineStandardResponses.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId(mOfflineStandardResponses.get(i).getStandard_id() + "");
                standardObject.setStandardName(mOfflineStandardResponses.get(i).getStandard_name());
                tempStandardList.add(standardObject);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
        builder.setView(dialogView);

        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        ((TextView) dialogView.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no adapter or no list, OK does nothing and the dialog stays open.
                if (adapterStandards != null && adapterStandards.getUpdatedStandardList() != null) {
                    if (adapterStandards.getUpdatedStandardList().size() > 0) {
                        selectedStandardId.clear();
                        selectedStandardId.addAll(adapterStandards.getUpdatedStandardList());
                        // Each name is prefixed with ", " and the first two characters are cut
                        // later. For example, a single standard "Std 1" builds ", Std 1", and the
                        // label becomes "Std 1".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < tempStandardList.size(); i++) {
                            if (selectedStandardId.contains(tempStandardList.get(i).getStandardId() + ""))
                                stringBuilder
                                        .append(", ")
                                        .append(tempStandardList.get(i).getStandardName());
                        }

                        // If both are equal then we need to show All Standard
                        if (selectedStandardId.size() >= tempStandardList.size()) {
                            etStandards.setText(getString(R.string.allStandard));
                        } else {
                            stringBuilder.replace(0, 2, "");
                            etStandards.setText(stringBuilder.toString());
                        }
                        alert.cancel();
                    } else {
                        Toast.makeText(mActivity, (getString(R.string.selectStandard)), Toast.LENGTH_SHORT).show();
                    }
                    // In both branches the class and subject choices and the entry rows are wiped,
                    // then the class list is recomputed for the current standards.
                    clearDynamicFields();
                    // Refresh class list and subject list
                    updateClassList(offlineDepartmentResponseSelected);
                }
            }
        });
        ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText(R.string.selectStandard);

        ListView list = (ListView) dialogView.findViewById(R.id.lvDialogClass);
        // The adapter is seeded with a copy of selectedStandardId, so Cancel keeps the previous
        // choice untouched.
        adapterStandards = new AdapterClass(2, mOfflineStandardResponses);
        list.setAdapter(adapterStandards);
        CommonUtil.setListViewHeightBasedOnChildren(list);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    //Open Class selection dialog to select class for creating exam scheduler;
    private void openClassSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        linearEntryList.requestFocus();
        OfflineDepartmentResponse offlineDepartmentResponse = offlineDepartmentResponseSelected;

        offlineClassList.clear();

        // Classes come from the selected standards while the standard field is shown, and from
        // every classroom of the department otherwise.
        if (etStandards.getVisibility() == View.VISIBLE) {
            //Get Classes from standard list
            for (int i = 0; i < selectedStandardId.size(); i++) {
                RealmResults<OfflineClassroomResponse> classroomResponseResults = offlineDepartmentResponse.getClassrooms().where().equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll();
                if (classroomResponseResults != null) {
                    offlineClassList.addAll(classroomResponseResults);
                }
            }
        } else {
            RealmResults<OfflineClassroomResponse> classroomResponseResults = offlineDepartmentResponse.getClassrooms().where().findAll();
            if (classroomResponseResults != null) {
                offlineClassList.addAll(classroomResponseResults);
            }
        }

        //In the above list multiple class are coming so need to perform some activity to remove duplicate classes

        HashSet<ClassObjects> hs = new HashSet<>();
        for (int i = 0; i < offlineClassList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(offlineClassList.get(i).getId());
            classObjects.setClassName(offlineClassList.get(i).getName());
            classObjects.setSubjects2(offlineClassList.get(i).getSubjects2());
            hs.add(classObjects);
        }
        offlineClassList.clear();
        List<ClassObjects> tempList = new ArrayList<ClassObjects>(hs);

        // Rebuilds unmanaged OfflineClassroomResponse objects holding only the id, name and
        // subjects taken from the set, for the adapter to show.
        for (int i = 0; i < tempList.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + tempList.get(i).getClassId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + tempList.get(i).getClassName());
            OfflineClassroomResponse offlineClassroomResponse = new OfflineClassroomResponse();
            offlineClassroomResponse.setClass_id(tempList.get(i).getClassId());
            offlineClassroomResponse.setClass_name(tempList.get(i).getClassName());
            offlineClassroomResponse.setSubjects2(tempList.get(i).getSubjects2());
            offlineClassList.add(offlineClassroomResponse);
        }

        for (int i = 0; i < offlineClassList.size(); i++) {
            needToDisableClass(offlineClassList.get(i));
        }


        // With no classes found, a "no class" dialog opens instead of the picker.
        if (offlineClassList != null && offlineClassList.size() > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clears the previous list, then points the field at the adapter's own list
                    // object.
                    selectedClassList.clear();
                    selectedClassList = classAdapter.getSelectedClassList();
                    if (selectedClassList.size() == 0)
                        Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                    else {
                        alert.dismiss();
                        // When every listed class is ticked, the label reads "All Class".
                        // Otherwise the names are joined with commas and no spaces, in
                        // offlineClassList order; for example, ticking B and C shows "B,C".
                        if (offlineClassList.size() == selectedClassList.size()) {
                            etClass.setText("All Class");
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < offlineClassList.size(); i++) {
                                if (selectedClassList.contains(offlineClassList.get(i).getId() + "")) {
                                    // Names are separated by commas.
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(offlineClassList.get(i).getName());
                                }
                            }
                            etClass.setText(stringBuilder.toString());
                        }

                        //After selecting the class the subject list is refreshed for the selected classes
                        updateSubjectList();
                    }
                }
            });

            ListView list = (ListView) dialogView.findViewById(R.id.lvDialogClass);
            ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText("Select Class");
            // The adapter is seeded with the current selection, so the classes ticked earlier
            // appear ticked again.
            classAdapter = new AdapterClass(3, offlineClassList);
            list.setAdapter(classAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(list);
            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        } else {
            Utility.openNoClassDialog(mActivity);
        }
    }

    /**
     * Expects a selected department. The query adds every class id followed by or(), then ends
     * with the first id again. For ids 3 and 7 that gives 3 OR 7 OR 3, so the chain never ends
     * with a dangling or(). With no class selected, the query covers the whole department.
     */
    private void openSubjectSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        linearEntryList.requestFocus();
        if (offlineDepartmentResponseSelected != null) {

            RealmQuery<OfflineClassroomResponse> mQuery = offlineDepartmentResponseSelected.getClassrooms().where();
            if(selectedClassList.size() > 0){
                for (int i = 0; i < selectedClassList.size(); i++) {
                    mQuery = mQuery.equalTo("class_id", Integer.parseInt(selectedClassList.get(i))).or();
                }
                mQuery = mQuery.equalTo("class_id", Integer.parseInt(selectedClassList.get(0)));
            }
            RealmResults<OfflineClassroomResponse> classroomData = mQuery.findAll();
            List<OfflineSubjectResponse> mTempSubjectList = new ArrayList<>();
            if (classroomData != null) {
                for (OfflineClassroomResponse standard : classroomData) {
                    mTempSubjectList.addAll(standard.getSubjects2());
                }
            }

            //Remove duplicate subjects from the collected list
            HashSet<SubjectData> hs = new HashSet<>();
            for (int i = 0; i < mTempSubjectList.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(mTempSubjectList.get(i).getId());
                subjectData.setSubjectName(mTempSubjectList.get(i).getName());
                hs.add(subjectData);
            }
            mTempSubjectList.clear();
            List<SubjectData> tempList = new ArrayList<SubjectData>(hs);

            for (int i = 0; i < tempList.size(); i++) {
                Logger.i(TAG, "openSubjectSelectionDialog: id >> " + tempList.get(i).getId());
                Logger.i(TAG, "openSubjectSelectionDialog: name >> " + tempList.get(i).getSubjectName());
                OfflineSubjectResponse offlineSubjectResponse = new OfflineSubjectResponse();
                offlineSubjectResponse.setSubject_id(tempList.get(i).getId());
                offlineSubjectResponse.setSubject_name(tempList.get(i).getSubjectName());
                mTempSubjectList.add(offlineSubjectResponse);
            }

            // With no subjects, a toast is shown and no dialog opens.
            if (mTempSubjectList.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_select_class, null, false);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setHint(getString(R.string.select_subject));
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            // Captured as final so the OK handler can map the ticked ids back to subject names.
            final List<OfflineSubjectResponse> data = mTempSubjectList;
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clears the old list, then points the field at the adapter's own list object.
                    selectedSubjectList.clear();
                    selectedSubjectList = subjectAdapter.getSelectedSubjectList();
                    if (selectedSubjectList.size() == 0)
                        Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                    else {
                        alert.dismiss();
                        // The entries are rebuilt from scratch, each holding only an id and a
                        // name. generateDynamicField then restores saved values for ids found in
                        // subjectAPIList; any other subject starts with no marks, date or time.
                        finalSubjectList.clear();
                        if (data.size() == selectedSubjectList.size()) {
                            etSubject.setText("All Subjects");
                            for (int i = 0; i < data.size(); i++) {
                                SubjectData subjectData = new SubjectData();
                                subjectData.setId(data.get(i).getId());
                                subjectData.setSubjectName(data.get(i).getName());
                                finalSubjectList.add(subjectData);
                            }
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < data.size(); i++) {
                                if (selectedSubjectList.contains(data.get(i).getId() + "")) {
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(data.get(i).getName());

                                    SubjectData subjectData = new SubjectData();
                                    subjectData.setId(data.get(i).getId());
                                    subjectData.setSubjectName(data.get(i).getName());
                                    finalSubjectList.add(subjectData);
                                }
                            }
                            etSubject.setText(stringBuilder.toString());
                        }
                        //Generate Dynamic Field According to selection of subject
                        generateDynamicField();
                    }
                }
            });

            ListView list = (ListView) dialogView.findViewById(R.id.lvDialogClass);
            ((TextView) dialogView.findViewById(R.id.tvDialogClass)).setText("Select Subject");
            // The adapter is seeded with selectedSubjectList, so reopening the dialog keeps
            // earlier ticks.
            subjectAdapter = new AdapterClass(4, mTempSubjectList);
            list.setAdapter(subjectAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(list);
            builder.setCancelable(true);
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * remove dynamic field on etClass and subject changes
     */
    private void clearDynamicFields() {
        // Clears the class and subject selections and removes the entry rows. The class field text
        // is left for updateClassList to reset.
        etSubject.setText("");
        selectedClassList.clear();
        finalSubjectList.clear();
        selectedSubjectList.clear();
        offlineClassList.clear();
        if (linearEntryList != null)
            linearEntryList.removeAllViews();
    }

    /**
     * Runs in two phases: it first merges saved server values into the current entries, then
     * rebuilds one input row per entry.
     */
    private void generateDynamicField() {

        // Compares every saved subject with every entry. For example, a saved subject 5 with 40
        // total and 14 passing copies those values, plus its date and time, onto a fresh entry
        // whose id is 5.
        for (int idx = 0; idx < subjectAPIList.size(); idx++) {
            for(int j=0;j<finalSubjectList.size();j++){
            if (subjectAPIList.get(idx).getId()==finalSubjectList.get(j).getId()){
                finalSubjectList.get(j).setPassingMarks(subjectAPIList.get(idx).getPassingMarks());
                finalSubjectList.get(j).setTotalMarks(subjectAPIList.get(idx).getTotalMarks());
                finalSubjectList.get(j).setExamTime(subjectAPIList.get(idx).getExamTime());
                finalSubjectList.get(j).setExamDate(subjectAPIList.get(idx).getExamDate());
            }
          }
        }
        // Old rows are dropped; the typed values live in finalSubjectList, not in the views.
        linearEntryList.removeAllViews();


        for (int k = 0; k < finalSubjectList.size(); k++) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.single_exam_scheduler_subject_item, null);

            // Each row's listeners capture its index, so every row writes to its own entry. Rows
            // must be rebuilt whenever finalSubjectList changes size or order, or the indexes
            // would point at other entries.
            final int finalI = k;
            TextView txtSubjectName = (TextView) mView.findViewById(R.id.txtSubjectName);
            final EditText edtTotalMarks = (EditText) mView.findViewById(R.id.edtTotalMarks);
            final EditText edtPassingMarks = (EditText) mView.findViewById(R.id.edtPassingMarks);
            final EditText etExamDate = (EditText) mView.findViewById(R.id.edtDate);
            final EditText etExamTime = (EditText) mView.findViewById(R.id.edtTimes);

            txtSubjectName.setText(finalSubjectList.get(k).getSubjectName());
            // Only loaded exams prefill the row fields; a new exam's rows start empty.
            if (mExamSchedulerDataFromExamIdModel != null) {
                edtTotalMarks.setText(finalSubjectList.get(k).getTotalMarks() + "");
                edtPassingMarks.setText(finalSubjectList.get(k).getPassingMarks() + "");
                etExamDate.setText(finalSubjectList.get(k).getExamDate() + "");
                etExamTime.setText(finalSubjectList.get(k).getExamTime() + "");
            }

            edtTotalMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // An empty field stores 0. Text containing any character other than a
                        // letter, digit or space is skipped, so the entry keeps its last value:
                        // "40.5" is skipped, and "40" stores 40.0. Text such as "4a" passes the
                        // pattern, but parseDouble throws, the exception is only logged, and the
                        // old value stays.
                        if (s.length() > 0) {
                            Pattern pattern;

                            String E_REGEX = "[^a-z0-9 ]";
                            pattern = Pattern.compile(E_REGEX, Pattern.CASE_INSENSITIVE);
                            final CharSequence inputStr = s;
                            Matcher matcher1 = pattern.matcher(inputStr);
                            if (matcher1.find())
                                return;
                            else {
                                finalSubjectList.get(finalI ).setTotalMarks(Double.parseDouble(s.toString()));

                            }
                        } else
                            finalSubjectList.get(finalI ).setTotalMarks(0d);
                    }catch (NumberFormatException ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Follows the same rules as total marks. An empty field stores 0, which validation
            // accepts as passing marks.
            edtPassingMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                    if (s.length() > 0) {
                        Pattern pattern;

                        String E_REGEX = "[^a-z0-9 ]";
                        pattern = Pattern.compile(E_REGEX, Pattern.CASE_INSENSITIVE);
                        final CharSequence inputStr = s;
                        Matcher matcher1 = pattern.matcher(inputStr);
                        if (matcher1.find())
                            return;
                        else {
                            finalSubjectList.get(finalI).setPassingMarks(Double.parseDouble(s.toString()));
                        }
                    } else
                        finalSubjectList.get(finalI).setPassingMarks(0d);
                    }catch (NumberFormatException ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The date and time fields open pickers on tap instead of accepting typed text.
            etExamDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    showFromDatePicker(etExamDate, finalI);
                }
            });

            etExamTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    showTimePicker(etExamTime, finalI);
                }
            });
            linearEntryList.addView(mView);
        }
    }


    /**
     * Show to pick exam scheduler date
     *
     * @param etExamDate    {@link EditText}
     * @param arrayPosition arrayPosition from which date should be selected
     */
    private void showFromDatePicker(final EditText etExamDate, final int arrayPosition) {
        // The picker opens on today's date. The chosen date is written to both the field and the
        // entry at arrayPosition. The picker's zero-based month goes straight into Calendar.set,
        // and the formatter prints it one-based.
        final Calendar newCalendar = Calendar.getInstance();

        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                etExamDate.setText(dateFormatter.format(newDate.getTime()));
                finalSubjectList.get(arrayPosition).setExamDate(etExamDate.getText().toString());

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
    }

    /**
     * Show tp pick exam scheduler time
     *
     * @param etDate        {@link EditText}
     * @param arrayPosition array position of date
     */
    private void showTimePicker(final EditText etDate, final int arrayPosition) {
        // Opens a 12-hour picker at the current time.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                try {
                    // Displays the time in 12-hour form, so 14:05 becomes "02:05 PM". If that
                    // conversion throws, the field keeps its old text.
                    String time = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);
                    String _24HourTime = time;
                    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
                    Date _24HourDt = _24HourSDF.parse(_24HourTime);
                    time = _12HourSDF.format(_24HourDt);
                    etDate.setText(time);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                // Whatever the display shows, the entry stores the 24-hour text, such as "14:05",
                // and that is the value posted as "examtime".
                finalSubjectList.get(arrayPosition).setExamTime(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute));
            }
        }, hour, minute, false);//12 hour picker
        mTimePicker.show();

    }


    //Adapter class
    public class AdapterClass extends BaseAdapter {
        private int adapterType;//1.Department 2.Standard 3.class 4.subject
        private LayoutInflater inflater = null;
        private List<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();
        private List<OfflineStandardResponse> offlineStandardResponseArrayList = new ArrayList<>();
        private List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
        private List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
        private List<String> tempSelectedClassList = new ArrayList<>(), tempSelectedSubjectList = new ArrayList<>(), selectedStandardList = new ArrayList<>();

        /**
         * One adapter serves all four dialogs, and each mode uses only its own list, so the data
         * passed in must match the mode. Modes 2 to 4 copy the current selection into the
         * adapter's own list, so ticks made in the dialog can be dropped on Cancel. Mode 1 keeps
         * no selection.
         */
        public AdapterClass(int adapterType, java.util.List<?> data) {
            this.adapterType = adapterType;
            if (adapterType == 1) {
                offlineDepartmentList = (List<OfflineDepartmentResponse>) data;
            } else if (adapterType == 2) {
                offlineStandardResponseArrayList = (List<OfflineStandardResponse>) data;
                selectedStandardList = new ArrayList<>();
                selectedStandardList.addAll(selectedStandardId);
            } else if (adapterType == 3) {
                offlineClassroomResponseList = (List<OfflineClassroomResponse>) data;
                tempSelectedClassList.addAll(selectedClassList);
            } else if (adapterType == 4) {
                offlineSubjectList = (List<OfflineSubjectResponse>) data;
                tempSelectedSubjectList.addAll(selectedSubjectList);
            }
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The class and subject modes add a leading "select all" row, so view position k shows
         * list item k-1.
         */
        @Override
        public int getCount() {
            if (adapterType == 1) {
                return offlineDepartmentList.size();
            } else if (adapterType == 2) {
                return offlineStandardResponseArrayList.size();
            } else if (adapterType == 3) {
                return offlineClassroomResponseList.size() + 1;
            } else if (adapterType == 4) {
                return offlineSubjectList.size() + 1;
            } else return 0;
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
            } else return null;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so each call resets the label and checkbox visibility, and every
            // mode that shows a checkbox sets its checked state again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            final TextView txtElement = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
            txtElement.setVisibility(View.VISIBLE);
            final CheckBox cbElement = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            cbElement.setVisibility(View.GONE);
            if (adapterType == 1) {
                // Casts the department field's tag to int, so that tag must hold an Integer
                // whenever this dialog is shown.
                if (offlineDepartmentList.get(position).getId() == (int) etSelectDepartment.getTag()) {
                    txtElement.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                txtElement.setText(offlineDepartmentList.get(position).getName());
                // Tapping a department stores it and cascades through updateStandard, which clears
                // the standards, classes, subjects and rows, then closes the shared dialog.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etSelectDepartment.setText(offlineDepartmentList.get(position).getName());
                        etSelectDepartment.setTag(offlineDepartmentList.get(position).getId());
                        departmentName = offlineDepartmentList.get(position).getName();
                        departmentId = offlineDepartmentList.get(position).getId();
                        offlineDepartmentResponseSelected = offlineDepartmentList.get(position);
                        updateStandard(offlineDepartmentResponseSelected);
                        alert.dismiss();
                    }
                });
            } else if (adapterType == 2) {
                cbElement.setVisibility(View.VISIBLE);

                txtElement.setText(offlineStandardResponseArrayList.get(position).getStandard_name());
                // The checkbox forwards its click to the label, so tapping either toggles the same
                // way.
                cbElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtElement.performClick();
                    }
                });
                // The standard picker allows a single choice: each tap replaces the selection with
                // this standard only, so ticking B after A leaves only B.
                txtElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedStandardList.clear();
                        selectedStandardList.add("" + offlineStandardResponseArrayList.get(position).getStandard_id());
                        notifyDataSetChanged();
                    }
                });
                if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position).getStandard_id())) {
                    cbElement.setChecked(true);
                } else {
                    cbElement.setChecked(false);
                }
            } else if (adapterType == 3) {
                cbElement.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElement.setText("Select All");
                } else {
                    txtElement.setText(offlineClassroomResponseList.get(position - 1).getName());
                }
                cbElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElement.performClick();
                    }
                });
                txtElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Select All" fills the selection with every class id unless every id
                        // was ticked before, then it leaves it empty; the checkbox and the label
                        // behave the same.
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
                // The "Select All" box is checked only when the ticked count equals the class
                // count: 3 of 3 is checked, 2 of 3 is not.
                if (position == 0) {
                    if (tempSelectedClassList.size() == offlineClassroomResponseList.size()) {
                        cbElement.setChecked(true);
                    } else if (tempSelectedClassList.size() < offlineClassroomResponseList.size()) {
                        cbElement.setChecked(false);
                    }
                } else {
                    // Each class row shows whether its id is in the adapter's working selection.
                    if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                        cbElement.setChecked(true);
                    } else {
                        cbElement.setChecked(false);
                    }
                }


            } else if (adapterType == 4) {
                cbElement.setVisibility(View.VISIBLE);
                if (position == 0) {
                    txtElement.setText("All Subjects");
                } else {
                    txtElement.setText(offlineSubjectList.get(position - 1).getName());
                }
                cbElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txtElement.performClick();
                    }
                });
                txtElement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This works the same way as the class "Select All" row. Position 0
                        // selects every subject id, or clears them when all were ticked.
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
                // Uses the same rule as the class picker: "All Subjects" is checked only when
                // every subject id is ticked.
                if (position == 0) {
                    if (tempSelectedSubjectList.size() == offlineSubjectList.size()) {
                        cbElement.setChecked(true);
                    } else if (tempSelectedSubjectList.size() < offlineSubjectList.size()) {
                        cbElement.setChecked(false);
                    }
                } else {
                    // Each subject row shows whether its id is in the adapter's working selection.
                    if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                        cbElement.setChecked(true);
                    } else {
                        cbElement.setChecked(false);
                    }
                }
            }
            return convertView;
        }

        /**
         * These getters return the adapter's own lists, not copies, so the activity fields
         * assigned from them share the same list objects.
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
    }

}
