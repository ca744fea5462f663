/*
 * Shows the students for one homework, lets a teacher set each student's status and submits the
 * statuses to the server. The activity fetches students and per-status counts over Retrofit into
 * two lists that share the same elements, and hands both lists to the adapter. Submitting first
 * asks WebServices for the SMS balance, and only its callback opens the dialog that picks SMS
 * recipients and sends the statuses. Row taps store a position, check CALL_PHONE permission and
 * then open a bottom sheet with phone numbers. A one-time tooltip tour and a search box that
 * filters the adapter complete the screen.
 */
package com.dordazo.HomeWorkModule.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.HomeWorkModule.adapters.HomeWorkStudentListAdapter;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.AudienceResponse;
import com.dordazo.calenderModule.utill.SyncProcess;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.HomeWorkStudentModel;
import com.dordazo.model.HomeworkResponseModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class HomeWorkStudentListActivity extends ParentAppCompatActivity implements OnResponseListener {
    /**
     * Static so the submit button's lambda inside openSubmitDialog can dismiss the dialog that the
     * same method creates afterwards.
     */
    static AlertDialog alert;
    private static final String TAG = HomeWorkStudentListActivity.class.getSimpleName();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal or a granted permission never opens the call sheet.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;
    @BindView(R.id.rv_homework_report)
    RecyclerView rvHomeworkReport;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    public static String HOMEWORKID;
    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.txt_partialCompleted)
    TextView txtPartialCompleted;
    @BindView(R.id.txt_notCompleted)
    TextView txtNotCompleted;
    @BindView(R.id.txt_pending)
    TextView txtPending;
    @BindView(R.id.txtSelectAllAction)
    TextView txtSelectAllAction;
    @BindView(R.id.txtCountCompleted)
    TextView txtCountCompleted;
    @BindView(R.id.txtCountPartialCompleted)
    TextView txtCountPartialCompleted;
    @BindView(R.id.txtCountNotCompleted)
    TextView txtCountNotCompleted;
    @BindView(R.id.txtCountPending)
    TextView txtCountPending;
    @BindView(R.id.bgLayout)
    CoordinatorLayout bgLayout;
    HomeWorkStudentModel homeWorkStudentModel;
    /**
     * Recipient flags for the submit call, each "0" or "1", set only by the submit dialog's button
     * just before callWebServiceSubmitHomeworkStatus runs; a token-refresh retry reuses whatever
     * values they hold.
     */
    String smsToParent2, smsToNon, smsToParent, sendSms;
    String selectedDate;
    private boolean isStandardAvailable = false;
    /**
     * JSON array text captured when the submit button is tapped;
     * callWebServiceSubmitHomeworkStatus sends this string, not the list's state at the time the
     * dialog is confirmed.
     */
    String homeWorkStatus = "";
    private int classId;
    /**
     * Row index reported by the adapter's click callback; displayInquiryCallNo reads
     * mTempHomeWorkStudentList at this index, so it refers to the adapter's reported list, not to
     * homeWorkStudentList.
     */
    int position;
    private int subjectId;
    private String year;
    private int departmentid;
    private WebServices webServices;
    private OfflineDepartmentResponse offlineDepartment;
    private ArrayList<OfflineDepartmentResponse> offlineDepartmentList;
    private HomeWorkStudentListAdapter homeWorkStudentListAdapter;
    private ArrayList<HomeworkResponseModel> homeworkStudentStatusArray;
    private ArrayList<AudienceResponse> tempAudienceResponseList;
    private String homeWorkId;
    private RealmResults<OfflineAudienceResponse> audienceResponse;
    private RealmResults<OfflineAudienceResponse> audienceResponseList;
    private OfflineAudienceResponse offlineAudienceResponse;
    private ArrayList<String> homeworkStatusArray;
    private RealmResults<OfflineDepartmentResponse> offlineDepartmentListt;
    /**
     * Stays null until the adapter calls getTempData; displayInquiryCallNo checks for null before
     * reading rows.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> mTempHomeWorkStudentList;
    int isEditTextFill;
    private Realm realm;
    private Menu search_menu;
    private MenuItem menuItemSearch;
    private MenuItem menuItemActionInfo;

    private ArrayList<HomeWorkStudentModel.DataBean> homeWorkStudentList;
    private Map<String, String> statusMap;
    private SearchView searchView = null;
    private EditText txtSearch;
    /**
     * Created eagerly because initialization passes it to the adapter before the first response
     * arrives; the response fills this same instance, so it must never be reassigned.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> tempHomeWorkStudentList = new ArrayList<>();
    MaterialTapTargetPrompt toolTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_report);
        ButterKnife.bind(this);
        NonFocusingScrollView scroll = new NonFocusingScrollView(this);

        homeworkStatusArray = new ArrayList<>();
        homeworkStudentStatusArray = new ArrayList<>();
        offlineDepartmentList = new ArrayList<>();
        tempAudienceResponseList = new ArrayList<>();
        homeWorkStudentList = new ArrayList<>();
        statusMap = new HashMap<>();
        // The activity registers itself as the listener, so the balance request made on submit
        // comes back through onResponse below.
        webServices = new WebServices(this);
        initialization();

    }
    private void initialization() {
        getSupportActionBar().setTitle("Student List");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getIntExtra returns 0 when an extra is missing, so departmentid, classId and subjectId
        // become 0 and homeWorkId becomes "0" in that case.
        if (!String.valueOf(getIntent().getIntExtra("departmentid", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("departmentid", 0)).equals("")) {
            departmentid = getIntent().getIntExtra("departmentid", 0);
        }
        if (getIntent().hasExtra("classId")) {
            Logger.d(TAG, "### setData(), called ClassId" + getIntent().getIntExtra("classId", 0));
        }
        if (!String.valueOf(getIntent().getIntExtra("classId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("classId", 0)).equals("")) {
            classId = getIntent().getIntExtra("classId", 0);
        }
        if (!String.valueOf(getIntent().getIntExtra("subjectId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("subjectId", 0)).equals("")) {
            subjectId = getIntent().getIntExtra("subjectId", 0);
        }
        if (!String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).isEmpty() && !String.valueOf(getIntent().getIntExtra("homeWorkId", 0)).equals("")) {
            homeWorkId = String.valueOf(getIntent().getIntExtra("homeWorkId", 0));
        }
        // The launching intent must carry a non-null "date" string extra, because isEmpty is
        // called on the returned value directly; year, by contrast, is null-checked.
        if (!getIntent().getStringExtra("date").isEmpty() && !getIntent().getStringExtra("date").equals("")) {
            selectedDate = getIntent().getStringExtra("date");
        }
        if (getIntent().getStringExtra("year") != null && !getIntent().getStringExtra("year").equals("")) {
            year = getIntent().getStringExtra("year");
        }
        Logger.d(TAG, "### InstituteId : " + CommonUtils.GetData.getInstituteId());
        Logger.d(TAG, "### SubjectId : " + subjectId);
        Logger.d(TAG, "### RolId : " + CommonUtils.GetData.getRoleId());
        Logger.d(TAG, "### DepartmentId : " + departmentid);
        Logger.d(TAG, "### ClassId : " + classId);
        Logger.d(TAG, "### HomeworkId : " + homeWorkId);
        // The request is only queued here; the adapter below is created before any response can
        // run, so the callback's notifyDataSetChanged finds it in place.
        callWebServiceShowStudents();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeworkReport.setLayoutManager(linearLayoutManager);
        // The adapter receives the two live list instances, which is how the fetch and the
        // select-all code reach the rows without handing it new lists.
        homeWorkStudentListAdapter = new HomeWorkStudentListAdapter(this, homeWorkStudentList, tempHomeWorkStudentList, new HomeWorkStudentListAdapter.ClickMethod() {
            @Override
            public void onClick(int mPosition) {
                // Stores the tapped index before asking for permission, because the sheet may open
                // later from onRequestPermissionsResult and reads this field then.
                position = mPosition;
                getCallPermission();
            }
        }, new HomeWorkStudentListAdapter.GetDataInterface() {
            @Override
            public void getData(int txtCount) {
                // The adapter reports a row count; 0 shows the no-data text, for example after a
                // search that matches no student.
                if (txtCount == 0) {
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                } else {
                    txtNoDataAvailable.setVisibility(View.GONE);
                }
            }
        }, new HomeWorkStudentListAdapter.GetTempDataInterface() {
            @Override
            public void getTempData(ArrayList<HomeWorkStudentModel.DataBean> tempList) {
                // Keeps the adapter's current list so position values from clicks are resolved
                // against the same list the user saw.
                mTempHomeWorkStudentList = tempList;
            }
        });
        rvHomeworkReport.setAdapter(homeWorkStudentListAdapter);
        homeWorkStudentListAdapter.notifyDataSetChanged();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "btnSubmit homeWorkStatus : " + homeWorkStatus);
                // Built from homeWorkStudentList at tap time. The dialog opens only after the
                // balance request answers in onResponse.
                homeWorkStatus = getJsonArrayData().toString();
                webServices.getBalance(WebServices.ApiType.api_sms_email_balance);
            }
        });

        txtSelectAllAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through four states, each tap applying one status to all students and
                // showing its label: state 0 applies 0 ("C"), 1 applies 1 ("PC"), 2 applies 2
                // ("N"), -1 applies -1 ("P"). Since intSelectAllAs starts at 0, the first tap sets
                // every status to 0.
                if (intSelectAllAs == -1) {
                    txtSelectAllAction.setText("P");
                    txtSelectAllAction.setBackgroundResource(R.drawable.background_circle_orange);
                    setSelectAllDataIntoArrayList(-1);
                    intSelectAllAs = 0;
                } else if (intSelectAllAs == 0) {
                    txtSelectAllAction.setText("C");
                    txtSelectAllAction.setBackgroundResource(R.drawable.round_green_dark);
                    setSelectAllDataIntoArrayList(0);
                    intSelectAllAs = 1;
                } else if (intSelectAllAs == 1) {
                    txtSelectAllAction.setText("PC");
                    txtSelectAllAction.setBackgroundResource(R.drawable.background_circle_yellow);
                    setSelectAllDataIntoArrayList(1);
                    intSelectAllAs = 2;
                } else if (intSelectAllAs == 2) {
                    txtSelectAllAction.setText("N");
                    txtSelectAllAction.setBackgroundResource(R.drawable.round_bg_red_x);
                    setSelectAllDataIntoArrayList(2);
                    intSelectAllAs = -1;
                }


            }
        });


    }

    /**
     * Sets the same status on every loaded student and refreshes the list behind a progress
     * dialog. Both lists hold the same element objects after a load, so the second setStatus
     * writes an object already updated.
     */
    private void setSelectAllDataIntoArrayList(int status) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                // The loop runs on the main thread 100 ms later, so the progress dialog shown just
                // before has a chance to appear first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Indexes tempHomeWorkStudentList by homeWorkStudentList's size, so it
                        // relies on the two lists being at least equally long, as they are right
                        // after a fetch.
                        for (int i = 0; i < homeWorkStudentList.size(); i++) {
                            tempHomeWorkStudentList.get(i).setStatus(status);
                            homeWorkStudentList.get(i).setStatus(status);
                        }

                        homeWorkStudentListAdapter.notifyDataSetChanged();
                        // Posting to the RecyclerView hides the dialog on a later turn of the main
                        // loop, after the change notice has been queued.
                        rvHomeworkReport.post(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });

                    }
                }, 100);
            }
        });


        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tour starts only while the stored "firstrun" flag is still true (default true when
        // absent) and only for admin or faculty users.
        if (SharedPreferenceUtil.getBoolean("firstrun", true) && (CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn())) {

            new Handler().postDelayed(new Runnable() {
                public void run() {

                    showTooltipForExamListCardExamPublished(R.id.actionInfo);
                }
            }, 300);
        }
        // Cleared on every resume, whatever the role, so the automatic tour appears at most once;
        // the info menu item can still replay its first step.
        SharedPreferenceUtil.putValue("firstrun", false);
        SharedPreferenceUtil.save();
    }

    /**
     * Builds the submit payload: one entry per student with its user_institute_id and homework_status.
     */
    private JSONArray getJsonArrayData() {
        JSONArray jsonArray = new JSONArray();
        // Reads homeWorkStudentList, not the search-filtered list, so every loaded student is
        // sent. Each student has its own try, so a failing put skips only that student; two
        // students with statuses 0 and 2 give a two-object array.
        for (int i = 0; i < homeWorkStudentList.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                    jsonObject.put("user_institute_id", homeWorkStudentList.get(i).getInstituteUserId());
                    jsonObject.put("homework_status", homeWorkStudentList.get(i).getStatus());
                    Logger.d(TAG, "### user_institute_id : " + String.valueOf(homeWorkStudentList.get(i).getInstituteUserId()));
                    Logger.d(TAG, "### homework_status : " + String.valueOf(homeWorkStudentList.get(i).getStatus()));
                    jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    private void callWebServiceShowStudents() {
        // With no connection the method returns without a progress dialog, message or list change.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        txtNoDataAvailable.setVisibility(View.GONE);
        showProgressDialog();
        ApiController.getAPIInterface().getHomeWorkStudent(Integer.valueOf(CommonUtils.GetData.getInstituteId()), Integer.valueOf(CommonUtils.GetData.getYearId()), classId, departmentid, subjectId, homeWorkId).enqueue(new Callback<HomeWorkStudentModel>() {
            @Override
            public void onResponse(Call<HomeWorkStudentModel> call, Response<HomeWorkStudentModel> response) {
                Logger.i(TAG, "### URL : " + call.request().url());

                homeWorkStudentModel = response.body();

                if (response.body() != null) {
                    // A JWT status triggers a token refresh that reruns this whole method; nothing
                    // else in the body is applied for that response.
                    if (Constant.checkJwtTokenStatus(response.body().getStatus())) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceShowStudents(), response.body().getStatus());
                        return;
                    }
                    // Old rows are cleared only when new data is non-empty; an empty result keeps
                    // the previous rows and shows the no-data text.
                    if (!response.body().getData().isEmpty() && response.body() != null) {
                        //clearing old local list data
                        homeWorkStudentList.clear();
                        tempHomeWorkStudentList.clear();

                        txtCountCompleted.setText("" + homeWorkStudentModel.getCompleted());
                        txtCountPartialCompleted.setText("" + homeWorkStudentModel.getPartial());
                        txtCountNotCompleted.setText("" + homeWorkStudentModel.getNot_completed());
                        txtCountPending.setText("" + homeWorkStudentModel.getPending());

                        //adding new data to local list
                        homeWorkStudentList.addAll(homeWorkStudentModel.getData());
                        // Copies the same element objects into the second list, so a status set
                        // through one list is seen through the other.
                        tempHomeWorkStudentList.addAll(homeWorkStudentList);
                        homeWorkStudentListAdapter.notifyDataSetChanged();

                    } else {
                        txtNoDataAvailable.setVisibility(View.VISIBLE);

                    }

                } else {
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                }

                // The dialog closes one second after the response rather than at once; on failure
                // it closes immediately and the list is left as it was.
                new Handler().postDelayed(() -> hideProgressDialog(), 1000);
                homeWorkStudentListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<HomeWorkStudentModel> call, Throwable t) {
                Logger.i(TAG, "onErrorResponse: " + call);
                hideProgressDialog();
            }
        });


    }

    /**
     * Sends the status JSON plus the four SMS flags; concatenating with "" turns a flag that was
     * never set into the text "null".
     */
    private void callWebServiceSubmitHomeworkStatus() {
        Logger.d(TAG, "### instituteUserId : " + CommonUtils.GetData.getUserId());
        Logger.d(TAG, "### InstituteId : " + CommonUtils.GetData.getInstituteId());
        Logger.d(TAG, "### HomeWorkId : " + homeWorkId);
        Logger.d(TAG, "### RolId : " + CommonUtils.GetData.getRoleId());
        Logger.d(TAG, "### HomeWorkStatus : " + homeWorkStatus);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // The order of arguments must match the API interface's parameter order; selectedDate
        // comes from the "date" extra read in initialization.
        ApiController.getAPIInterface().getHomeWorkStatusSubmit(CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId(),
                homeWorkId, CommonUtils.GetData.getRoleId(), homeWorkStatus, subjectId, classId, selectedDate, "" + sendSms, "" + smsToParent, "" + smsToParent2, "" + smsToNon).enqueue(new Callback<HomeworkResponseModel>() {
            @Override
            public void onResponse(Call<HomeworkResponseModel> call, Response<HomeworkResponseModel> response) {
                Logger.i(TAG, "### URL : " + call.request().url());
                hideProgressDialog();
                if (response.body() != null) {
                    // Status 0 counts as success: the activity finishes with RESULT_OK. The Intent
                    // names AddHomeWorkActivity but is used only as result data for the caller.
                    if (response.body().getStatus() == 0) {
                        // Roles "4" and "3" get a bare result; any other role also gets
                        // AddHomework=1 in the result Intent.
                        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                            Toast.makeText(getApplication(),
                                    response.body().getMsg(), Toast.LENGTH_LONG).show();
                            Intent data = new Intent(HomeWorkStudentListActivity.this, AddHomeWorkActivity.class);
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            Toast.makeText(getApplication(),
                                    response.body().getMsg(), Toast.LENGTH_LONG).show();
                            Intent data = new Intent(HomeWorkStudentListActivity.this, AddHomeWorkActivity.class);
                            data.putExtra("AddHomework", 1);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    } else {
                        // A JWT status refreshes the token and repeats the submit with the same
                        // homeWorkStatus and flag values; any other non-zero status only shows the
                        // server message.
                        if (Constant.checkJwtTokenStatus(response.body().getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceSubmitHomeworkStatus(), response.body().getStatus());
                            return;
                        }
                        Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkResponseModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);

            }
        });

    }

    private String isValidInteger(String dd) {
        try {
            DecimalFormat df = new DecimalFormat("000");
            String num = df.format(Integer.valueOf(dd));
            if (num != null) {
                return num;
            }
            return null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }


    private void checkStandard() {
        for (int i = 0; i < offlineDepartmentList.size(); i++) {
            if (offlineDepartmentList.get(i).getStandards().size() > 0) {
                isStandardAvailable = true;
                break;
            } else {
                isStandardAvailable = false;
            }
        }
    }

    /**
     * Opened from onResponse after the balance request. The shown balance is read from the
     * "remainingBalance" preference; exceptions while building the dialog are only printed.
     */
    private void openSubmitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_attendance_submit, null);
            Button btElementSubmit = view.findViewById(R.id.btElementSubmit);
            TextView tvElementShowResult = view.findViewById(R.id.tvElementShowResult);
            tvElementShowResult.setVisibility(View.VISIBLE);
            CheckBox cbElementSendStudent = view.findViewById(R.id.cbElementSendStudent);
            CheckBox cbElementSendParent = view.findViewById(R.id.cbElementSendParent);
            CheckBox cbElementSendParent2 = view.findViewById(R.id.cbElementSendParent2);
            CheckBox cbElementSendNonApp = view.findViewById(R.id.cbElementSendNonApp);
            TextView tvElementSms = view.findViewById(R.id.tvElementSms);
            // Displays the stored integer balance, 0 when the preference has none.
            tvElementSms.setText(getString(R.string.balance_sms) + " " + SharedPreferenceUtil.getInt("remainingBalance", 0));

            btElementSubmit.setOnClickListener(clickedView -> {

                // The non-app checkbox is not passed, so checking only that box never blocks the
                // submit on balance.
                boolean isSufficientBalance = isBalanceSufficient(cbElementSendStudent.isChecked(), cbElementSendParent.isChecked(),
                        cbElementSendParent2.isChecked());

                // With too little balance the dialog closes without submitting, and the four flag
                // fields keep whatever values they had.
                if (!isSufficientBalance) {
                    Toast.makeText(this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                    alert.dismiss();
                } else {

                    // Each checkbox maps to "0" or "1"; for example only the parent box checked
                    // gives sendSms "0", smsToParent "1", smsToParent2 "0", smsToNon "0".
                    smsToNon = "0";
                    if (cbElementSendNonApp.isChecked()) {
                        smsToNon = "1";
                    }
                    smsToParent = "0";
                    if (cbElementSendParent.isChecked()) {
                        smsToParent = "1";
                    }
                    smsToParent2 = "0";
                    if (cbElementSendParent2.isChecked()) {
                        smsToParent2 = "1";
                    }
                    sendSms = "0";
                    if (cbElementSendStudent.isChecked()) {
                        sendSms = "1";
                    }
                    String userId1 = SharedPreferenceUtil.getString("user112","");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    callWebServiceSubmitHomeworkStatus();
                    // The sync starts right after the submit request is queued. It does not wait
                    // for the submit reply. Offline the submit sends and stores nothing.
                    if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(this))
                        new SyncProcess(this, false).execute(this);
                    else
                        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();

                    alert.dismiss();
                }
            });


            builder.setView(view);
            builder.setCancelable(true);
            // Assigned to the static field before show(), so the button lambda created above finds
            // it when tapped.
            alert = builder.create();


            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * This method is use for check SMS balance is enough or not
     */
    private boolean isBalanceSufficient(boolean sendToStudent, boolean sendToParent,
                                        boolean sendToParent2) {
        int remainingBalance = 0;
        try {
            remainingBalance = SharedPreferenceUtil.getInt("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no SMS recipient checked no balance is needed; otherwise any positive stored
        // balance passes. Example: balance 1 with all three boxes checked returns true, balance 0
        // with only the student box checked returns false.
        if (!sendToParent && !sendToStudent && !sendToParent2) {
            // no need for balance
            return true;
        } else {
            if (remainingBalance > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a bottom sheet of the student's and parents' numbers for the row at position in
     * mTempHomeWorkStudentList. Each number row is shown only when its value is non-null and
     * non-empty, and every branch hides the empty-view text.
     */
    private void displayInquiryCallNo() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView tv_student = view.findViewById(R.id.tv_student_no);
        TextView tv_parent = view.findViewById(R.id.tv_parent_no);
        TextView tv_empty = view.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = view.findViewById(R.id.txtNotAvailable1);
        TextView tv_parent2 = view.findViewById(R.id.tv_parent_no2);

        // When the adapter has never reported its list, the rows keep their layout state and only
        // the adapter is refreshed.
        if (mTempHomeWorkStudentList != null) {
            if (mTempHomeWorkStudentList.get(position).getPhone_no() != null && !mTempHomeWorkStudentList.get(position).getPhone_no().equalsIgnoreCase("")) {
                tv_student.setText("Student : " + mTempHomeWorkStudentList.get(position).getPhone_no());
                tv_student.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
            } else {

                tv_student.setVisibility(View.GONE);
                tv_empty.setVisibility(View.GONE);
            }

            if (mTempHomeWorkStudentList.get(position).getParent_phone() != null && !mTempHomeWorkStudentList.get(position).getParent_phone().equalsIgnoreCase("")) {
                tv_parent.setText("Parent : " + mTempHomeWorkStudentList.get(position).getParent_phone());
                tv_parent.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
            } else {

                tv_parent.setVisibility(View.GONE);
                tv_empty.setVisibility(View.GONE);
            }

            if (mTempHomeWorkStudentList.get(position).getParent2_phone() != null && !mTempHomeWorkStudentList.get(position).getParent2_phone().equalsIgnoreCase("")) {
                tv_parent2.setText("Parent 2 : " + mTempHomeWorkStudentList.get(position).getParent2_phone());
                tv_parent2.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
            } else {

                tv_parent2.setVisibility(View.GONE);
                tv_empty.setVisibility(View.GONE);
            }

        } else {
            homeWorkStudentListAdapter.notifyDataSetChanged();
        }

        // Each click reads the number again at tap time from the same list and position and dials
        // it directly.
        tv_student.setOnClickListener(v -> makeACall(mTempHomeWorkStudentList.get(position).getPhone_no()));
        tv_parent.setOnClickListener(v -> makeACall(mTempHomeWorkStudentList.get(position).getParent_phone()));
        tv_parent2.setOnClickListener(v -> makeACall(mTempHomeWorkStudentList.get(position).getParent2_phone()));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Opens the call sheet at once when CALL_PHONE is already granted; otherwise it requests the
     * permission and the sheet opens from onRequestPermissionsResult after a grant.
     */
    public void getCallPermission() {
        Logger.e(TAG, "getCallPermission: ");
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        CALL_PHONE_PERMISSION_FRAGMENT);
            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {

            Logger.e(TAG, "permission already granted");
            displayInquiryCallNo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case CALL_PHONE_PERMISSION_FRAGMENT: {

                // An empty grantResults array, which happens when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Logger.e(TAG, "permission granted");
                    displayInquiryCallNo();
                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * ACTION_CALL places the call without a dialer confirmation, so it needs the CALL_PHONE
     * permission granted first.
     */
    private void makeACall(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED, unlike the success path
     * of the submit call.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Finds the view that holds the action bar: an IToolbarHolder supplies its toolbar, otherwise
     * the "action_bar_container" id is looked up by name in the resources.
     */
    public static View getActionBarView(final Activity activity) {
        if (activity instanceof IToolbarHolder) {
            // Return toolbar. Let toolbar have an interface so we do not have to update this part.
            return ((IToolbarHolder) activity).getToolbar();
        } else {
            final String packageName;
            // For this activity the id is resolved in the app's own package; any other activity
            // uses the platform's "android" package.
            if (activity instanceof HomeWorkStudentListActivity) {
                packageName = activity.getPackageName();
            } else {
                packageName = "android";
            }

            int container = activity.getResources().getIdentifier("action_bar_container", "id", packageName);
            return activity.findViewById(container);
        }
    }

    /**
     * Any balance response opens the submit dialog, whatever its status or message; other API
     * types are ignored.
     */
    @Override
    public void onResponse(Object response, WebServices.ApiType api_type, boolean status, String msg) {
        if (api_type == WebServices.ApiType.api_sms_email_balance) {
            openSubmitDialog();
        }

    }

    /**
     * A ScrollView that never passes focus to its children when focus is requested for it.
     */
    public class NonFocusingScrollView extends ScrollView {

        public NonFocusingScrollView(Context context) {
            super(context);
        }

        public NonFocusingScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public NonFocusingScrollView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Returning true reports focus as handled without giving it to any child, so an inner view
         * such as an EditText does not take focus this way.
         */
        @Override
        protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
            // don't take focus
            return true;
        }
    }

    /**
     * Select-all state read and advanced by the txtSelectAllAction listener; starting at 0 makes
     * the first tap apply status 0.
     */
    private int intSelectAllAs = 0;


    /*for tooltip*/
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;

    /**
     * Lets an activity hand its Toolbar to getActionBarView directly, skipping the id lookup.
     */
    public interface IToolbarHolder {

        Toolbar getToolbar();
    }

    /**
     * First step of a four-step tour: completed, partially completed, not completed, pending. Each
     * step disables bgLayout and starts the next one when its prompt ends; only the pending step
     * enables bgLayout again.
     */
    private void showTooltipCompleted(int mView) {
        // This disables the background layout while the tour runs. The last tooltip in the chain
        // enables it again when it is dismissed.
        CommonUtils.enableDisableView(bgLayout, false);

        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 300);


        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.green_dark));

            // Runs on every state change; only the dismissed and finished states end this step.
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        // Clearing toolTipView before starting the next step means a second end
                        // state reported to this listener does not start that step again.
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipPCompleted(R.id.txt_partialCompleted);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }


                }
            });

            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Second tour step, targeting the partially completed label; its end starts the not-completed
     * step.
     */
    private void showTooltipPCompleted(int mView) {
        CommonUtils.enableDisableView(bgLayout, false);

        new Handler().postDelayed(new Runnable() {
            public void run() {

            }
        }, 300);


        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.yellow));

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipNotCompleted(R.id.txt_notCompleted);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }


                }
            });

            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Third tour step, targeting the not-completed label; its end starts the pending step.
     */
    private void showTooltipNotCompleted(int mView) {
        CommonUtils.enableDisableView(bgLayout, false);

        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 300);

        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.red));

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForPending(R.id.txt_pending);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }


                }
            });

            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Last tour step. It does not disable bgLayout itself, relying on the earlier steps having
     * done so.
     */
    private void showTooltipForPending(int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep2ExamPublishNoew));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep2ExamPublishNoewMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.orange_400));

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // Re-enables the background that the earlier steps disabled, ending
                            // the tour.
                            CommonUtils.enableDisableView(bgLayout, true);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }


                }
            });

            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Single-step prompt on the info action, used by the first-run path in onResume and by the
     * info menu item. It disables bgLayout and enables it again when the prompt ends, without
     * chaining further steps.
     */
    private void showTooltipForExamListCardExamPublished(int mView) {
        CommonUtils.enableDisableView(bgLayout, false);
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipHomeWorkPublished));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipHomeWorkPublishedMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            CommonUtils.enableDisableView(bgLayout, true);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }


                }
            });

            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        // Checked after the switch, so the info item replays the prompt and then still goes to
        // super.
        if (item.getItemId() == R.id.actionInfo) {
            showTooltipForExamListCardExamPublished(R.id.actionInfo);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework_student, menu);

        searchView = (SearchView) menu.findItem(R.id.action_search_attendance).getActionView();
        txtSearch = (EditText) searchView.findViewById(R.id.search_src_text);

        // Sets TextView's private mCursorDrawableRes field by reflection to use the app's cursor
        // drawable; if the field cannot be reached the exception is printed and the default cursor
        // stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(txtSearch, R.drawable.searchview_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every text change filters the adapter, which reports back through getData and
        // getTempData; returning false on submit leaves the SearchView's default handling in
        // place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                homeWorkStudentListAdapter.getFilter().filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return true;
    }
}
