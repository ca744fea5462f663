/*
 * Lets a user file, or edit, a leave request on behalf of another employee. It first fetches the
 * list of employees who can be chosen. Once one is picked, it loads that person's leave groups and
 * job id through a Volley settings call, and their leave reasons and HRMS id through Retrofit. The
 * date pickers, text watchers and the two partial-day spinners recompute a local day count. A
 * sandwich-rule call then replaces that count with the server's total and keeps the rule details
 * for submission. Submitting validates the form and may warn when the count exceeds the group's
 * remaining balance. It then either runs a second sandwich check, which can raise an LWP popup
 * before creating the leave, or sends an edit, both as multipart requests with an optional
 * attachment. Fields such as onBehalf, intHRMSId, partialPosition and strSandwichAPIResponse carry
 * state from one step to the next.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsApplyLWPLeaveClickedListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsApplyLeaveLwpPopup;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsOnBehalfOfStaffList;
import com.dordazo.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.dordazo.model.FacultyCheckSettingModel;
import com.dordazo.model.LeaveReason;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds all form state in fields. The views below are injected by ButterKnife.bind
 * in onCreate, so no method may touch them before that call has run.
 */
public class HrmsOnBehalfOfCreateLeaveActivity extends ParentAppCompatActivity {

    private static final String TAG = HrmsOnBehalfOfCreateLeaveActivity.class.getSimpleName();
    /**
     * Base for the three Volley endpoints used here: faculty_leave/check_setting,
     * faculty_leave/create and faculty_leave/edit. The Retrofit calls go through ApiController and
     * do not read this value.
     */
    private static final String FACULTY_HRMS_URL = "https://api.leave-portal.example/api/v2/";
    @BindView(R.id.rlayout1)
    RelativeLayout mainContainer;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.txtOnbehalof)
    TextView txtOnbehalof;
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;
    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;

    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;
    @BindView(R.id.llExpandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;
    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;
    @BindView(R.id.rvSelectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;
    @BindView(R.id.txtSelectOnbehalfOf)
    TextView txtSelectOnbehalfOf;
    @BindView(R.id.cardSelectOnbehalfOf)
    CardView cardSelectOnbehalfOf;
    @BindView(R.id.nestedSvOnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;
    @BindView(R.id.rvSelectleavereasontype)
    RecyclerView rvSelectleavereasontype;
    @BindView(R.id.txtSelectleavereasontype)
    TextView txtSelectleavereasontype;
    @BindView(R.id.cardSelectleavereasontype)
    CardView cardSelectleavereasontype;
    @BindView(R.id.llExpandleavereasontype)
    LinearLayout llExpandleavereasontype;
    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;
    @BindView(R.id.nestedSvleavereasontype)
    NestedScrollView nestedSvleavereasontype;
    @BindView(R.id.llExpandLeaveGroup)
    LinearLayout llExpandLeaveGroup;
    @BindView(R.id.btnToggleLeaveGroup)
    ImageView btnToggleLeaveGroup;
    @BindView(R.id.rvSelectLeaveGroup)
    RecyclerView rvSelectLeaveGroup;
    @BindView(R.id.nestedSvLeaveGroup)
    NestedScrollView nestedSvLeaveGroup;
    @BindView(R.id.txtSelectLeaveGroup)
    TextView txtSelectLeaveGroup;
    @BindView(R.id.txtLeavegroup)
    TextView txtLeavegroup;
    @BindView(R.id.cardSelectLeaveGroup)
    CardView cardSelectLeaveGroup;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    /**
     * One generic list adapter per picker card. Each is built over a field list that the network
     * callbacks clear and refill in place, so the adapter keeps seeing the same list object and
     * only needs notifyDataSetChanged.
     */
    private AdapterCompanyList mAdapterBehalfOfList;
    private AdapterCompanyList mAdapterLeaveGroupList;

    /*Leave Reason*/
    private AdapterCompanyList mAdapterReasonList;
    /**
     * Reasons as the server returned them; the tapped row's position indexes this list to get the
     * id sent as leave_reason_id.
     */
    private ArrayList<LeaveReason.DataBean> arrayListServerLeaveReason = new ArrayList<>();
    private ArrayList<String> arrayListLeaveReason = new ArrayList<>();

    /**
     * Request codes for startActivityForResult. onActivityResult reacts to reqCodeForCaptureImage,
     * while document and photo picks come back under the file picker library's REQUEST_CODE_DOC
     * and REQUEST_CODE_PHOTO.
     */
    private static final int reqCodeForCaptureVideo = 4;
    private static final int reqCodeForVideo = 3;
    private static final int reqCodeForCaptureImage = 2;
    private static final int reqCodeForDocument = 5;
    private static final int reqCodeForAudio = 7;
    /**
     * Passed to the photo picker as its preselection, then replaced by the picker's result list in
     * onActivityResult.
     */
    private ArrayList<String> photosPath = new ArrayList<>();
    private Uri outputFileURI;
    /**
     * Set only in edit mode from the intent. Its date string is sliced at fixed offsets,
     * characters 0 to 9 for the start and 14 to 23 for the end, so it must hold two yyyy-MM-dd
     * dates with four characters between them.
     */
    private facultyHrmsLeaveManagementListModel.DataBean mLeaveHistory;
    /**
     * Job id from the check_setting response, sent as job_id on create and edit; it stays empty
     * until that call succeeds.
     */
    String mJobID = "";
    /**
     * Chosen leave group as strings: the job category id, and the remaining and available counts.
     * mSelectedRemainingLeave starts empty, which the apply check reads as zero remaining.
     */
    private String mSelectedLeaveGroup = "";
    private String mSelectedRemainingLeave = "";
    private String mSelectedTotalLeave;
    /**
     * partialPosition is spinner1's index and goes to the server as partial or duration;
     * partia2Position is spinner2's index. webservicetype selects showCustomDialog's look and
     * button action: 2 after a settings call, 1 after a successful create, 3 after a refused one.
     */
    private int partialPosition = 0, partia2Position = 0, webservicetype = 0;
    /**
     * 1 when editing an existing leave, 0 for a new one. onCreate sets it from the presence of the
     * edit extra, and it decides between the edit and create calls.
     */
    private int mIsEdit = 1;
    /**
     * Last index chosen in spinner1. Both date pickers reuse it to recompute the count after a new
     * date.
     */
    private int selectedClassPosition = 0;
    private String mPositiveText;
    /**
     * 1 while the from date is being chosen, 2 otherwise. With 1, the to-date watcher does not
     * show an error for the to date that the from-date click has just cleared.
     */
    int flag = 2;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private Calendar fromDate;
    private Calendar toDate;

    /**
     * Whole-day gap between the two dates, from getDaysDiff. Displayed counts add one to it so the
     * range includes both ends.
     */
    private float dayCounts;
    long numberOfDays = 0;
    private FacultyCheckSettingModel mFacultyCheckSettingModel;
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> mAllLeaveBeansList;
    /**
     * Option lists for the two spinners, filled in initializations. Spinner indices, not labels,
     * are sent to the server, so the order of entries matters.
     */
    private ArrayList<String> fromStartingHalf;

    private ArrayList<String> displayList;
    private ArrayList<String> toEndingHalf;
    private ArrayList<String> sameDateDurationList;

    /**
     * spinner1's adapter is rebuilt and swapped whenever the two dates become equal or different.
     */
    private ArrayAdapter mArrayAdapter = null, mArrayAdapterLeaveReason = null;
    private ArrayAdapter mArrayAdapter2;
    private ArrayList<String> strtdateandenddate;
    private ArrayList<String> leaveGroupList;
    /**
     * HRMS id taken from the leave-reason response and passed to both sandwich-rule calls; it
     * stays 0 until a reason list has arrived.
     */
    private int intHRMSId = 0;
    /**
     * Sent as leave_reason_id. It is 0 until a reason is picked, or until the edited leave
     * supplies its own.
     */
    private int intSelectedReasonId = 0;
    /**
     * Gson JSON of the latest sandwich-rule data, posted as is in sandwitch_leave_details. It
     * stays empty if no sandwich call has succeeded.
     */
    private String strSandwichAPIResponse = "";
    /**
     * Attachment path: a local file that was picked or captured, the server URL of an edited
     * leave's attachment (recognised by containing http), or empty for no attachment.
     */
    private String strFilePath = "";
    private ArrayList<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean> arrayOnBehalfOfList=new ArrayList<>();
    /**
     * institute_user_id of the employee the leave is for. It is 0 until one is picked or the
     * edited leave supplies it, and every per-employee call reads it.
     */
    int onBehalf=0;
    /**
     * From the hrmsID extra; sent as hrms_id when the employee list is requested.
     */
    String strHrmsId,strReason="";
    FacultyHrmsApplyLWPLeaveClickedListener clickOnapplyItListener;

    public static JSONArray uploadFileArray;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_faculty_hrms_apply_leave);
        // Views must be injected before initializations configures them.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.apply_on_behalf_of));
        // initializations registers the text watchers before the edit branch fills the date
        // fields. Those setText calls therefore already trigger the day-count and spinner-adapter
        // updates.
        initializations();
        if (getIntent().hasExtra("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA"))
        {
            mLeaveHistory = getIntent().getExtras().getParcelable("FACULTY_EDIT_ON_BEHALF_OF_LEAVE_DATA");
            DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date from = null, to = null;
            // The start date is the first ten characters and the end date is characters 14 to 23.
            // If parsing fails, from or to is still null when it is formatted below.
            String startDateText = mLeaveHistory.getDate().substring(0, 10);
            String endDateText = mLeaveHistory.getDate().substring(14, 24);
            try {
                from = fromFormat.parse(startDateText);
                to = fromFormat.parse(endDateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Parsing and formatting with the same pattern turns the slices into plain yyyy-MM-dd
            // text before it fills the fields.
            String fromSet = toFormat.format(from);
            String toSet = toFormat.format(to);
            etLeaveApplyFromDate.setText(fromSet);
            etLeaveApplyToDate.setText(toSet);
            etLeaveReason.setText(mLeaveHistory.getReason());


            strHrmsId=getIntent().getExtras().getString("hrmsID");
            txtSelectOnbehalfOf.setText(mLeaveHistory.getName());
            // While editing, the employee can't be changed: both the name label and its toggle are
            // disabled.
            txtSelectOnbehalfOf.setEnabled(false);
            btnToggleOnbehalfOf.setEnabled(false);


            txtSelectleavereasontype.setText(mLeaveHistory.getLeave_reason_selected());
            // Restores the ids that the pickers would otherwise supply, so an untouched edit sends
            // the original employee and reason.
            onBehalf=mLeaveHistory.getInstitute_user_id();
            intSelectedReasonId=mLeaveHistory.getLeave_reason_id();

            // Shows the stored day count until a date, spinner or sandwich response recomputes it.
            txtTotaldaysCount.setText(String.valueOf(mLeaveHistory.getDays()));
            mIsEdit = 1;
            btnApply.setText(getString(R.string.EDIT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.edit_for_leave));
            // An empty attachment string means none. A non-empty one is kept as a server URL,
            // which the edit call recognises and does not upload again.
            if (mLeaveHistory.getAttachment().length() > 0) {
                strFilePath = mLeaveHistory.getAttachment();
                // Show the attached file name
                txtSelectedFileName.setText(CommonUtils.getFileNameFromURL(mLeaveHistory.getAttachment()));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);

                // Image icon for image files, document icon otherwise

                String docExtension = CommonUtils.getExtension(strFilePath);
                // The extension only chooses the icon here; the upload methods use the same
                // extension list to decide whether to compress.
                if (docExtension.equalsIgnoreCase("jpg") || docExtension.equalsIgnoreCase("png") || docExtension.equalsIgnoreCase("jpeg") || docExtension.equalsIgnoreCase("gif") || docExtension.equalsIgnoreCase("eps") || docExtension.equalsIgnoreCase("bmp") || docExtension.equalsIgnoreCase("tif") || docExtension.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }
            } else {
                strFilePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }

            // The employee picker is locked in edit mode, so the groups, job id, reasons and HRMS
            // id for the stored employee are loaded directly.
            callWebServiceGetFacultyLeaveNameAndSetting(onBehalf);
            callWebServiceFetchLeaveReason(onBehalf);


        } else {
            mIsEdit = 0;
            btnApply.setText(getString(R.string.submit));
        }

        // Read again outside the edit branch so that a new request also sends hrms_id with the
        // employee list call.
        if (getIntent().hasExtra("hrmsID"))
        {
            strHrmsId=getIntent().getExtras().getString("hrmsID");
        }

        // Runs in both modes; in edit mode it fills the picker even though its toggle is disabled.
        callWebServiceOnbehalfOfList();
    }


    private void initializations() {
        // The order here gives the partial value: 0 None, 1 All, 2 Start date, 3 End date, 4 Start
        // & End date. setDayCounts matches these labels, and the submit code tests index 4.
        fromStartingHalf = new ArrayList<String>();
        fromStartingHalf.add("None");
        fromStartingHalf.add("All");
        fromStartingHalf.add("Start date");
        fromStartingHalf.add("End date");
        fromStartingHalf.add("Start & End date");

        // Second-spinner options for All, Start date and End date; the chosen index is sent as
        // partial1.
        toEndingHalf = new ArrayList<String>();
        toEndingHalf.add("First Half");
        toEndingHalf.add("Second Half");

        // spinner1 shows this list instead when both dates are equal; its index is then sent as
        // duration (0 Full Day, 1 First Half, 2 Second Half).
        sameDateDurationList = new ArrayList<String>();
        sameDateDurationList.add("Full Day");
        sameDateDurationList.add("First Half");
        sameDateDurationList.add("Second Half");


        // Second-spinner options for Start & End date; with partial 4, the chosen index goes out
        // as partial2.
        strtdateandenddate = new ArrayList<String>();
        strtdateandenddate.add("Start Date-1st Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-1st Half,End Date-2nd Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-2nd Half");
        displayList = new ArrayList<String>();

        mAllLeaveBeansList=new ArrayList<>();
        leaveGroupList=new ArrayList<>();
        for (int i=0;i<10;i++)
        {
            leaveGroupList.add("Sick Leave "+String.valueOf(i));
        }


        // TYPE_NULL keeps the soft keyboard away from the date fields; taps on them reach
        // onViewClicked, which opens the pickers.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        // Until a to date exists, the duration spinner is inert and the second spinner hidden. The
        // to-date watcher switches them on.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);
        // The to date stays locked until the from-date watcher sees a non-empty from date.
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);
        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.duration));
            mArrayAdapter = new ArrayAdapter(HrmsOnBehalfOfCreateLeaveActivity.this, android.R.layout.simple_spinner_item, sameDateDurationList);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            mArrayAdapter = new ArrayAdapter(HrmsOnBehalfOfCreateLeaveActivity.this, android.R.layout.simple_spinner_item, fromStartingHalf);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        }

        mArrayAdapter = new ArrayAdapter(HrmsOnBehalfOfCreateLeaveActivity.this, android.R.layout.simple_spinner_item, fromStartingHalf);
        mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(mArrayAdapter);

        mArrayAdapter2 = new ArrayAdapter(HrmsOnBehalfOfCreateLeaveActivity.this, android.R.layout.simple_spinner_item, displayList);
        mArrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(mArrayAdapter2);


        // Stores the index and recomputes only when both dates are filled. Through setDayCounts,
        // that also fires the sandwich and settings calls.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                selectedClassPosition = i;
                partialPosition = i;
                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {



                    setDayCounts(selectedClassPosition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                partia2Position = i;
                // 0 is View.VISIBLE: the sandwich count is refreshed only while the second spinner
                // is shown.
                if (spinner2.getVisibility() == 0)
                {
                    callWebServiceFetchSandwichRuleCount("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Locale.US fixes the yyyy-MM-dd text that the pickers write, whatever the device locale,
        // so getDaysDiff and the server read the same form.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (flag == 1) {
            etLeaveApplyToDate.setError(null);
        }
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // An empty from date locks the to date and shows an error; a filled one clears the
                // error and unlocks the to date.
                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }
                // If the to date is still empty, getDaysDiff fails to parse it and returns 0, so
                // the count reads 1.0 until a to date is chosen.
                if (s.length() > 0) {
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf((dayCounts) + 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // flag 1 means the from-date click has just emptied this field, so no error is
                // raised for it.
                if (s.length() == 0) {
                    if (flag == 1) {
                        txtLeaveApplyToDate.setError(null);
                    } else {
                        txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    }
                    spinner1.setEnabled(false);
                    spinner1.setClickable(false);
                    spinner2.setVisibility(View.INVISIBLE);
                } else {
                    txtLeaveApplyToDate.setError(null);
                    spinner1.setEnabled(true);
                    spinner1.setClickable(true);
                    // fromStartingHalf is built with None first and never changed, so this branch
                    // hides textspinner2; setDayCounts shows it later when a partial option
                    // applies.
                    if (fromStartingHalf.get(0).equalsIgnoreCase("None"))
                    {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else
                    {
                        textspinner2.setVisibility(View.VISIBLE);
                    }
                    spinner2.setVisibility(View.VISIBLE);


                }
                if (s.length() > 0) {
                    // Recomputes the inclusive count each time the to date changes. For example, a
                    // gap of 2 days shows 3.0.
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf((dayCounts) + 1));
                }

                // Equal dates switch spinner1 to the Full Day / First Half / Second Half list
                // under the duration title. Different dates restore the partial options.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString()))
                {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    mArrayAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, sameDateDurationList);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);
                }
                else
                {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    mArrayAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, fromStartingHalf);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        etLeaveReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only clears the error; a reason emptied again is caught by isError on submit.
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);
        // Retrying after a network error reloads the staff list, and loads settings and reasons
        // for the selected user.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Retrying first hides the error layout and shows the progress bar. It then
                // repeats all three loads for the current onBehalf, which may still be 0 if no
                // employee was picked.
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceOnbehalfOfList();

                callWebServiceGetFacultyLeaveNameAndSetting(onBehalf);
                callWebServiceFetchLeaveReason(onBehalf);
            }
        });

        // Wires the three collapsible cards and their lists. The adapters are created here, before
        // any network callback can call notifyDataSetChanged on them.
        initCardExpandBehalfOf();
        initCardExpandLeaveReason();
        initCardExpandLeaveGroup();
        initSelectedOnBehalofRecyclerView();
        initSelectedReasonRecyclerView();
        initSelectedLeaveGroupRecyclerView();

    }//end of initialization method


    /**
     * Both the arrow and the label open or close the card; the arrow's rotation records whether
     * the card is open.
     */
    private void initCardExpandBehalfOf() {
        llExpandOnbehalfOf.setVisibility(View.GONE);
        btnToggleOnbehalfOf.setOnClickListener(view -> toggleOnBehalfOfSection(btnToggleOnbehalfOf));
        txtSelectOnbehalfOf.setOnClickListener(view -> toggleOnBehalfOfSection(btnToggleOnbehalfOf));
    }

    private void toggleOnBehalfOfSection(View view) {
        // After the expand animation finishes, the card's own scroll view is moved to the bottom
        // of the opened list.
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandOnbehalfOf, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvOnbehalfOf, llExpandOnbehalfOf);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandOnbehalfOf);
        }
    }
    /**
     * Same pattern as the employee card, for the reason list.
     */
    private void initCardExpandLeaveReason() {
        llExpandleavereasontype.setVisibility(View.GONE);
        btnToggleleavereasontype.setOnClickListener(view -> toggleReasonSection(btnToggleleavereasontype));
        txtSelectleavereasontype.setOnClickListener(view -> toggleReasonSection(btnToggleleavereasontype));
    }

    private void toggleReasonSection(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandleavereasontype, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvleavereasontype, llExpandleavereasontype);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandleavereasontype);
        }
    }

    /**
     * Same pattern again, for the leave-group list.
     */
    private void initCardExpandLeaveGroup() {
        llExpandLeaveGroup.setVisibility(View.GONE);
        btnToggleLeaveGroup.setOnClickListener(view -> toggleGroupSection(btnToggleLeaveGroup));
        txtSelectLeaveGroup.setOnClickListener(view -> toggleGroupSection(btnToggleLeaveGroup));
    }

    private void toggleGroupSection(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandLeaveGroup, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvLeaveGroup, llExpandLeaveGroup);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandLeaveGroup);
        }
    }

    /**
     * Rotation doubles as the open or closed state. At 0 (closed), the arrow turns to 180 and the
     * method returns true, meaning expand; at any other angle it turns back to 0 and returns
     * false.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posting delays the scroll until pending layout has run, so targetView.getBottom reflects the
     * expanded size.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    private void initSelectedOnBehalofRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        rvSelectOnbehalfOf.setLayoutManager(lm);
        // Rows show each employee's label; the tapped row's value becomes onBehalf.
        mAdapterBehalfOfList = new AdapterCompanyList<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean>(mContext, arrayOnBehalfOfList, new AdapterCompanyList.ViewHolderBinder<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean> viewHolderOnBehalf, facultyHrmsOnBehalfOfStaffList.DataBean.ResultsBean item, int positionOnBehalf) {
                viewHolderOnBehalf.txtTitle.setText(item.getLabel());
                viewHolderOnBehalf.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking an employee reloads that person's leave groups and reasons. The
                        // card then collapses after 300 ms through a click on its toggle, which
                        // also turns the arrow back.
                        mAdapterBehalfOfList.notifyDataSetChanged();
                        txtSelectOnbehalfOf.setText(item.getLabel());
                        onBehalf= arrayOnBehalfOfList.get(positionOnBehalf).getValue();
                        callWebServiceGetFacultyLeaveNameAndSetting(onBehalf);
                        callWebServiceFetchLeaveReason(onBehalf);
                        Logger.d(TAG,"onClick Getting OnBehalfOf Id"+ ": " + onBehalf);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleOnbehalfOf.performClick();
                            }
                        }, 300);

                    }
                });
            }
        });
        rvSelectOnbehalfOf.setAdapter(mAdapterBehalfOfList);
    }

    private void initSelectedReasonRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(lm);
        // Rows show reason names. isError treats the label as unset while it still reads the
        // placeholder text.
        mAdapterReasonList = new AdapterCompanyList<LeaveReason.DataBean>(mContext, arrayListServerLeaveReason, new AdapterCompanyList.ViewHolderBinder<LeaveReason.DataBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<LeaveReason.DataBean> viewHolderReason, LeaveReason.DataBean item, int position) {
                viewHolderReason.txtTitle.setText(item.getReason_name());

                viewHolderReason.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterReasonList.notifyDataSetChanged();
                        txtSelectleavereasontype.setText(item.getReason_name());
                        // The position from bind time indexes the server list, so the id always
                        // belongs to the row that was tapped.
                        intSelectedReasonId=arrayListServerLeaveReason.get(position).getId();
                        Logger.d(TAG,"onClick Getting LeaveReason Id"+ ": " + intSelectedReasonId);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleleavereasontype.performClick();
                            }
                        }, 300);


                    }
                });
            }
        });
        rvSelectleavereasontype.setAdapter(mAdapterReasonList);
    }

    private void initSelectedLeaveGroupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        rvSelectLeaveGroup.setLayoutManager(lm);
        // Rows list the groups from the settings response for the current employee.
        mAdapterLeaveGroupList = new AdapterCompanyList<FacultyCheckSettingModel.DataBean.AllLeaveBean>(mContext, mAllLeaveBeansList, new AdapterCompanyList.ViewHolderBinder<FacultyCheckSettingModel.DataBean.AllLeaveBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<FacultyCheckSettingModel.DataBean.AllLeaveBean> viewHoldgroupList, FacultyCheckSettingModel.DataBean.AllLeaveBean item, int positionGroup) {
                viewHoldgroupList.txtTitle.setText(item.getName());

                viewHoldgroupList.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterLeaveGroupList.notifyDataSetChanged();
                        txtSelectLeaveGroup.setText(item.getName());
                        // The group id is job_category_id. The remaining count drives the LWP
                        // check in onViewClicked and total_leave on create; the available count
                        // becomes total_leave on edit.
                        mSelectedLeaveGroup=String.valueOf(mAllLeaveBeansList.get(positionGroup).getJob_category_id());
                        mSelectedTotalLeave=String.valueOf(mAllLeaveBeansList.get(positionGroup).getAvailbleLeave());
                        mSelectedRemainingLeave=String.valueOf(mAllLeaveBeansList.get(positionGroup).getRemainingLeave());
                        Logger.d(TAG,"onClick Getting LeaveGroup Id"+ ": " + mSelectedLeaveGroup);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleLeaveGroup.performClick();
                            }
                        }, 300);

                    }
                });
            }
        });
        rvSelectLeaveGroup.setAdapter(mAdapterLeaveGroupList);
    }

    @Override
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Whole days between two yyyy-MM-dd dates. Parsing in UTC keeps daylight-saving shifts out of
     * the difference, and the long division truncates before the result widens to float. For
     * example, dates four days apart give 4.0, and a to date before the from date gives a negative
     * value. An empty or unparsable date is caught and yields 0.0.
     */
    public static float getDaysDiff(String from, String to) {
        float days = 0.0f;

        SimpleDateFormat dates = new SimpleDateFormat(
                "yyyy-MM-dd");
        dates.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {

            Date dateSpecified1 = dates.parse(from);

            Date dateSpecified2 = dates.parse(to);

            long diff = dateSpecified2.getTime() - dateSpecified1.getTime();

            days = (diff / (1000 * 60 * 60 * 24));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Scales dp by the display density; for example, 16 dp on a density-2.0 screen gives 32.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Recomputes the local count from pos, an index into fromStartingHalf, and refills spinner2's
     * list. With a gap of 4 days: None shows 5.0, All shows (4+1)/2 = 2.5, Start date or End date
     * shows 4+1-0.5 = 4.5, and Start & End date shows 4.0. The two calls at the top are
     * asynchronous, so a later sandwich response may overwrite the shown count with the server's
     * total.
     */
    private void setDayCounts(int pos) {
        // Each recomputation also reloads the settings for the current employee. That hides the
        // form behind the progress bar until the response arrives.
        callWebServiceFetchSandwichRuleCount("");
        callWebServiceGetFacultyLeaveNameAndSetting(onBehalf);

        // The second spinner's label shows only for a partial option across different dates.
        // Otherwise the plain inclusive count is set here.
        if (!fromStartingHalf.get(pos).equalsIgnoreCase("None") && !etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.VISIBLE);
        } else {
            textspinner2.setVisibility(View.GONE);
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts) + 1));
        }


        if (fromStartingHalf.get(pos).equalsIgnoreCase("All")) {
            // displayList is the list spinner2's adapter is bound to, so it is refilled in place
            // and the adapter notified.
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts + 1) / 2));
        }
        if (fromStartingHalf.get(pos).equalsIgnoreCase("Start date") || fromStartingHalf.get(pos).equalsIgnoreCase("End date"))
        {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts) + 1 - 0.5));
        }
        if (fromStartingHalf.get(pos).equalsIgnoreCase("Start & End date")) {

            displayList.clear();
            // Start & End date offers the four half-day combinations, and its count is the bare
            // gap without the inclusive extra day.
            displayList.addAll(strtdateandenddate);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts));
        }
    }

    /**
     * check true offers photo options, false offers video ones. The branches below match the
     * tapped label against string resources, except the camera branch, which runs only when the
     * label is exactly the literal Take Photo.
     */
    public void imageUploadDialog(final Boolean check) {
        final CharSequence[] options;
        if (check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (check) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // The capture target is in the app's internal files directory, named with a
                    // millisecond timestamp so that successive captures get different files.
                    File file = getFilesDir();
                    File newFile = new File(file, (System.currentTimeMillis()) + "" + "_leave.jpg");
                    outputFileURI = Uri.fromFile(newFile);
                    Intent pictureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the app's file through its FileProvider: a file:// Uri
                    // handed to another app throws from Android 7.
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(HrmsOnBehalfOfCreateLeaveActivity.this, getPackageName() + ".provider", newFile));
                    // Lets the chosen camera app write to the content Uri for this request.
                    pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(
                            Intent.createChooser(pictureIntent,
                                    "Select Camera Picture"),
                            reqCodeForCaptureImage);

                } else if (options[item].equals(getString(R.string.take_video))) {
                    Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // The result under reqCodeForCaptureVideo is not read in onActivityResult, so
                    // a recorded video does not become the attachment.
                    startActivityForResult(Intent.createChooser(intentVideo, "Select File"), reqCodeForCaptureVideo);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    if (check) {
                        uploadPhotos();
                    } else {
                        // Older API levels pick through GET_CONTENT, newer ones through OPEN_DOCUMENT
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            Intent intentVideo = new Intent(Intent.ACTION_GET_CONTENT);
                            intentVideo.setType("video/*");
                            intentVideo.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intentVideo, reqCodeForVideo);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            startActivityForResult(intent, reqCodeForVideo);
                        }
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Only one document can be picked. Its result arrives with FilePickerConst.REQUEST_CODE_DOC.
     */
    private void uploadDocument() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * photosPath is cleared first so no earlier selection is passed back to the picker. The result
     * arrives with FilePickerConst.REQUEST_CODE_PHOTO.
     */
    private void uploadPhotos() {

        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photosPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    @OnClick({R.id.btnAddEventAttachmentDocument, R.id.btnAddEventAttachmentImage, R.id.btnApply, R.id.etLeaveApplyToDate, R.id.etLeaveApplyFromDate, R.id.imgRemoveSelectedFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentDocument:
                // Opens the single-document picker.
                uploadDocument();
                break;
            case R.id.btnAddEventAttachmentImage:
                // Only the photo variant of the dialog is reachable from this screen.
                imageUploadDialog(true);
                break;
            case R.id.etLeaveApplyToDate:
                // The to-date picker may show its error again once the field is emptied later.
                flag = 2;
                showToDatePicker();
                break;
            case R.id.btnApply:
                flag = 2;
                // Submits only when isError finds nothing missing. It then compares the requested
                // count with the chosen group's remaining balance.
                if (!isError()) {
                    double totalLeaveAvailable = 0.0;
                    if (!txtTotaldaysCount.getText().toString().isEmpty()) {
                        totalLeaveAvailable = Double.parseDouble(txtTotaldaysCount.getText().toString());
                    }
                    double selectedLeaveCategoryId = 0.0;
                    if (!mSelectedRemainingLeave.isEmpty()) {
                        selectedLeaveCategoryId = Double.parseDouble(mSelectedRemainingLeave);
                    }
                    // For example, remaining 3.0 against a count of 4.5 gives 3.0 < 4.5, so the
                    // LWP warning comes first. An empty remaining balance or count reads as 0.
                    // Both paths end in showApplyEditDialog, which itself chooses between create
                    // and edit.
                    if (selectedLeaveCategoryId < totalLeaveAvailable) {
                        showLWPConfirmDilog();
                    } else {
                        if (mIsEdit == 1) {
                            showApplyEditDialog();
                        }else {
                            showApplyEditDialog();
                        }
                    }
                }
                break;
            case R.id.etLeaveApplyFromDate:
                // Clearing the to date and resetting spinner1 forces a fresh to date and duration
                // after any new from date. flag 1 keeps that clearing from raising an error.
                flag = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;


            case R.id.imgRemoveSelectedFile:
                // Removing the attachment clears the path, so both create and edit then send an
                // empty file array.
                if (strFilePath.length() > 0) {
                    strFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Guesses the MIME type from the file name's extension alone. It returns true when the type
     * starts with image; for example, a .png name gives image/png. Unknown extensions give null
     * and therefore false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Document pick: with a maximum of one file, the loop sees a single path. The container
        // shows the name after the last slash, with the document icon.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            for (int i = 0; i < docPaths.size(); i++) {
                strFilePath = docPaths.get(i);
                if (strFilePath.length() > 0) {
                    linearSelectedFileContainer.setVisibility(View.VISIBLE);
                    txtSelectedFileName.setText(docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/") + 1));
                } else {
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                Logger.i(TAG, "onActivityResult: DOC >> " + strFilePath);
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            // Photo pick: only names that look like images are used, and the last matching path
            // wins. An empty or null result shows a toast and keeps the previous attachment.
            photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photosPath != null && photosPath.size() > 0) {
                for (int i = 0; i < photosPath.size(); i++) {
                    if (isImageFile(photosPath.get(i))) {
                        strFilePath = photosPath.get(i);
                        if (strFilePath.length() > 0) {
                            linearSelectedFileContainer.setVisibility(View.VISIBLE);
                            txtSelectedFileName.setText(photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/") + 1));
                        } else {
                            linearSelectedFileContainer.setVisibility(View.GONE);
                        }
                        imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                        Logger.i(TAG, "onActivityResult: PHOTO >> " + strFilePath);
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Select Image !",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == reqCodeForCaptureImage) {
            // Camera result: the photo is at the path of outputFileURI, where the camera wrote
            // through the matching FileProvider Uri.
            if (resultCode == RESULT_OK) {
                File f = new File(outputFileURI.getPath());
                strFilePath = f.getAbsolutePath();
                if (strFilePath.length() > 0) {
                    linearSelectedFileContainer.setVisibility(View.VISIBLE);
                    txtSelectedFileName.setText(strFilePath.substring(strFilePath.lastIndexOf("/") + 1));
                } else {
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                Logger.i(TAG, "onActivityResult: CAMERA >> " + strFilePath);
            }
        }
        // Called last, so the picker and camera results above are handled first.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a name or extension to a type code by substring: 1 Word, 2 PowerPoint, 3 Excel, 4 PDF,
     * 0 otherwise. Checks run in this order, so .docx already matches .doc, report.pptx gives 2,
     * and a name containing both .doc and .pdf returns 1.
     */
    public static int checkFile(String extension) {
        if (extension.contains(".doc") || extension.contains(".docx")) {
            // Word document
            return 1;
        } else if (extension.contains(".ppt") || extension.contains(".pptx")) {
            // PowerPoint file
            return 2;
        } else if (extension.contains(".xls") || extension.contains(".xlsx")) {
            // Excel file
            return 3;
        } else if (extension.contains(".pdf")) {
            // PDF file
            return 4;
        }
        return 0;
    }

    /**
     * Warns that the request is larger than the remaining balance. OK continues to the same
     * confirmation as a normal submit; Cancel ends the submission.
     */
    private void showLWPConfirmDilog() {
        android.app.AlertDialog.Builder mAlertDialog = new android.app.AlertDialog.Builder(mActivity);
        mAlertDialog.setTitle(getString(R.string.leaveAlert));
        mAlertDialog.setMessage(getString(R.string.leaveAlertMessage));
        mPositiveText = getString(R.string.OK);
        mAlertDialog.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mIsEdit == 1) {
                    showApplyEditDialog();
                } else {
                    showApplyEditDialog();
                }
            }
        });
        mAlertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog.create().show();
    }

    /**
     * Returns true when any required input is missing: employee, reason type, either date, leave
     * group or reason text. The three picker labels count as unset while they read exactly their
     * placeholder texts. Only the first missing field, in that order, gets a toast. The returned
     * expression applies the same six checks whichever branch ran.
     */
    private boolean isError() {
        if (txtSelectOnbehalfOf.getText().equals("Select On Behalf Of")) {
            Toast.makeText(mContext, "Please Select On Behalf Of", Toast.LENGTH_SHORT).show();
        }
        else if (txtSelectleavereasontype.getText().equals("Select Reason")) {
            Toast.makeText(mContext, "Please Select Reason", Toast.LENGTH_SHORT).show();
        }
        else if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (etLeaveApplyToDate.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else if (txtSelectLeaveGroup.getText().equals("Select Leave Group")) {
            Toast.makeText(mContext, "Please Select Leave Group", Toast.LENGTH_SHORT).show();
        }
        else if (etLeaveReason.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
        } else
        {
        Logger.d(TAG, "isError: ");
        return (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty() || txtSelectLeaveGroup.getText().equals("Select Leave Group") || txtSelectleavereasontype.getText().equals("Select Reason") || txtSelectOnbehalfOf.getText().equals("Select On Behalf Of"));
        }
        return (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty() || txtSelectLeaveGroup.getText().equals("Select Leave Group") || txtSelectleavereasontype.getText().equals("Select Reason") || txtSelectOnbehalfOf.getText().equals("Select On Behalf Of"));
    }

    /**
     * Colours, icon and title come from webservicetype: 1 success, 2 settings warning, 3 already
     * applied. Any other value keeps the layout's own look. The layout params are copied from the
     * window, set to wrap content, and applied after show.
     */
    private void showCustomDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // set values for custom dialog components - text, image and button
        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        LinearLayout iv_bg = dialog.findViewById(R.id.iconBG);
        ImageView image = dialog.findViewById(R.id.icon);
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        if (webservicetype == 1) {
            iv_bg.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_green);
            image.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (webservicetype == 2) {
            iv_bg.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            image.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (webservicetype == 3) {
            iv_bg.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            image.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }
        content.setText(msg);

        AppCompatButton btnOpenPopup = dialog.findViewById(R.id.bt_close);
        btnOpenPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing after a success (1) or a settings warning (2) also finishes the
                // activity. After 3 only the dialog closes, so the form can be corrected and sent
                // again.
                if (webservicetype == 1) {
                    // Back To previous Activity
                    dialog.dismiss();
                    finish();
                } else if (webservicetype == 2) {
                    // Back To previous Activity
                    dialog.dismiss();
                    finish();
                } else if (webservicetype == 3) {
                    dialog.dismiss();

                }

            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Asks for confirmation before sending. The positive button runs the edit call when mIsEdit is
     * 1; otherwise it runs the LWP check with the chosen group, which then creates the leave.
     */
    private void showApplyEditDialog() {
        android.app.AlertDialog.Builder mAlertDialog = new android.app.AlertDialog.Builder(mActivity);
        if (mIsEdit == 1) {
            mAlertDialog.setTitle(getString(R.string.confirmEdit));
            mAlertDialog.setMessage(getString(R.string.confirmEditMessage));
            mPositiveText = getString(R.string.EDIT);
        } else {
            mAlertDialog.setTitle(getString(R.string.confirmApply));
            mAlertDialog.setMessage(getString(R.string.confirmApplyMessage));
            mPositiveText = getString(R.string.SUBMIT);
        }


        mAlertDialog.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mIsEdit == 1) {
                    callWebserviceFacultyEditLeave();
                } else {
                    // The create call is not made here; callwebServiceForLWPPopup makes it once
                    // the sandwich and LWP checks allow.
                    callwebServiceForLWPPopup(mSelectedLeaveGroup);
                }
            }
        });
        mAlertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog.create().show();


    }
///Code For date Picker dialog box

    private void showFromDatePicker() {
        // Opens on today's date. Any earlier to-date Calendar is cleared, because onViewClicked
        // has already emptied the to-date field.
        txtTotaldaysCount.setText("");
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear from the picker is zero-based, as Calendar.set expects.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                // Setting the text fires the from-date watcher first. The check below then blanks
                // the count, because the to date was cleared before the picker opened.
                etLeaveApplyFromDate.setText(dateFormatter.format(newDate.getTime()));
                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {
                    setDayCounts(selectedClassPosition);
                }

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        if (toDate != null) {
            txtTotaldaysCount.setText("");
            toDate.clear();
        }
        fromDatePickerDialog.show();

    }

    private void showToDatePicker() {
        // In edit mode with no from date picked yet, fromDate is rebuilt from the stored leave's
        // start date so the minimum date below still applies.
        if (mIsEdit == 1 && fromDate == null) {
            DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat toFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            Date from = null, to = null;
            // Same fixed-offset slicing as in onCreate; only the start date is used to build
            // fromDate.
            String startDateText = mLeaveHistory.getDate().substring(0, 10);
            String endDateText = mLeaveHistory.getDate().substring(14, 24);
            try {
                from = fromFormat.parse(startDateText);
                to = fromFormat.parse(endDateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String tostr = toFormat.format(from);
            toFormat1.format(to);
            Date date1 = null;
            try {
                date1 = fromFormat.parse(tostr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calKal = Calendar.getInstance();
            calKal.setTime(date1);
            fromDate = calKal;
        }
        Calendar newCalendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // The to date is saved and set as text, which fires the to-date watcher. The count
                // is then recomputed with the last spinner1 index.
                toDate = newDate;
                etLeaveApplyToDate.setText(dateFormatter.format(newDate.getTime()));
                setDayCounts(selectedClassPosition);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates before the from date can't be chosen, so picker input gives getDaysDiff a gap of
        // zero or more.
        if (fromDate != null) {
            toDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }
        toDatePickerDialog.show();
    }

    //Code for Handling Back icon


    @Override
    public void onBackPressed() {
        // super already finishes a plain activity; the explicit finish makes the exit certain.
        super.onBackPressed();
        finish();
    }//end of onback pressed method

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void callWebServiceOnbehalfOfList() {


        // Returns silently when offline: no dialog and no retry layout.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        // strHrmsId is null when the intent carries no hrmsID extra.
        params.put("hrms_id", strHrmsId);
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("head_institute_user_id", CommonUtils.GetData.getInstituteUserId());
        ApiController.getAPIInterface().getUserListForOnBehalfof(params).enqueue(new Callback<facultyHrmsOnBehalfOfStaffList>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<facultyHrmsOnBehalfOfStaffList> call, Response<facultyHrmsOnBehalfOfStaffList> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for an HTTP error status, is dropped with the
                // progress dialog already hidden.
                if (response.body() == null) {
                    return;
                }

                facultyHrmsOnBehalfOfStaffList mFacultyOnBehalfOfStaffList = response.body();
                // success 0 replaces the whole employee list and refreshes the picker; any other
                // value only shows a toast.
                if (mFacultyOnBehalfOfStaffList.getSuccess() == 0)
                {
                    arrayOnBehalfOfList.clear();
                    arrayOnBehalfOfList.addAll(mFacultyOnBehalfOfStaffList.getData().getResults());
                    mAdapterBehalfOfList.notifyDataSetChanged();
                } else
                {
                    Toast.makeText(mContext, "There is No Employee", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<facultyHrmsOnBehalfOfStaffList> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }//end of callWebServiceOnbehalfOfList()


    private void callWebServiceGetFacultyLeaveNameAndSetting(int behalfOfid) {

        // Set before anything else, so a refusal from this call shows the settings warning, whose
        // button closes the screen.
        webservicetype = 2;
        // Offline, the main container is hidden and the retry layout shown; tapping it re-runs the
        // employee, settings and reason loads.
        if (!CommonUtil.isInternetAvailabel(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        // The form stays hidden behind the progress bar until a response or error arrives.
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", String.valueOf(behalfOfid));//decide who is on behalf of
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug(TAG, FACULTY_HRMS_URL + "faculty_leave/check_setting", params);
        DataRequest req = new DataRequest(Request.Method.POST, FACULTY_HRMS_URL + "faculty_leave/check_setting", params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                // status 0 is success, and the whole response is read into the model with Gson. A
                // null all_leave ends the screen. An empty list leaves the groups from the
                // previous employee in place.
                if (response.optInt("status") == 0)
                {
                    Gson mGson = new Gson();
                    mFacultyCheckSettingModel = mGson.fromJson(response.toString(), FacultyCheckSettingModel.class);
                    mJobID = String.valueOf(mFacultyCheckSettingModel.getData().getJob_id());
                    if (mFacultyCheckSettingModel.getData().getAll_leave() == null) {
                        Toast.makeText(mContext, "Leave Group Not Found please set it first", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    } else {

                        if (mFacultyCheckSettingModel.getData().getAll_leave().size() > 0)
                        {
                            mAllLeaveBeansList.clear();
                            mAllLeaveBeansList.addAll(mFacultyCheckSettingModel.getData().getAll_leave());
                            mAdapterLeaveGroupList.notifyDataSetChanged();


                        }
                    }
                    lytNoConnection.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);

                } else {

                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.GONE);
                    // The type-2 dialog finishes the activity when its button is pressed.
                    showCustomDialog(response.optString("msg"));
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error replaces the form with the Network Error retry layout.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");

                Logger.e(TAG, "Error" + error.getMessage());
            }
        });
        // Five-minute timeout, two retries, and a backoff multiplier of 1.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFacultyLeaveManagementCheckSetting");


    }


    /**
     * Loads reasons for the given user. status 0 replaces the reason list and stores the HRMS id
     * that the sandwich calls send. A null body or any other status leaves everything unchanged.
     */
    private void callWebServiceFetchLeaveReason(int behalfOfInstituteUserid) {

        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        showProgressDialog();
        ApiController.getAPIInterface().fetchLeaveReason(String.valueOf(behalfOfInstituteUserid)).enqueue(new Callback<LeaveReason>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                LeaveReason mLeaveReasonModel = response.body();
                if (mLeaveReasonModel == null) {
                    return;
                }
                if (mLeaveReasonModel.getStatus() == 0) {
                    arrayListServerLeaveReason.clear();
                    arrayListServerLeaveReason.addAll(mLeaveReasonModel.getData());
                    // arrayListLeaveReason is only appended to here; the pickers read
                    // arrayListServerLeaveReason.
                    for (int i = 0; i < arrayListServerLeaveReason.size(); i++) {
                        arrayListLeaveReason.add(arrayListServerLeaveReason.get(i).getReason_name());
                    }
                    intHRMSId = mLeaveReasonModel.getHrms_id();


                    mAdapterReasonList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LeaveReason> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    /**
     * Asks the server to apply the sandwich rule to the current dates, partialPosition and
     * onBehalf. On status 0, the shown count becomes the server's total and the data is kept as
     * JSON for submission. With sandwitch_applied 1, the before and after lists are joined with
     * commas; for example, a, b and c give Before : a,b,c. An empty list hides its line.
     */
    private void callWebServiceFetchSandwichRuleCount(String LeaveGroupId) {

        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        showProgressDialog();

        // Both callers in this activity pass an empty LeaveGroupId.
        ApiController.getAPIInterface().fetchSandwichRuleAndConfirmation(String.valueOf(onBehalf), CommonUtils.GetData.getInstituteId(), "" + intHRMSId, etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), "" + partialPosition,LeaveGroupId).enqueue(new Callback<facultySandwichRuleModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<facultySandwichRuleModel> call, Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel mFacultyHrmsSandwichRuleAndConfirmationModel = response.body();
                // A null body gets the generic error toast; a non-zero status changes nothing.
                if (mFacultyHrmsSandwichRuleAndConfirmationModel == null) {
                    CommonUtils.showSomethingWentWrongToast();
                } else if (mFacultyHrmsSandwichRuleAndConfirmationModel.getStatus() == 0) {
                    txtTotaldaysCount.setText("" + mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getTotal_applied_days_after_filter());
                    Gson mGsonSR = new Gson();
                    strSandwichAPIResponse = mGsonSR.toJson(mFacultyHrmsSandwichRuleAndConfirmationModel.getData());

                    if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_applied() == 1) {
                        // Joining adds a comma after every item except the last.
                        if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder buid = new StringBuilder();
                            for (int i = 0; i < mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                buid.append(mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    buid.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + buid.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder buid = new StringBuilder();
                            for (int i = 0; i < mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                buid.append(mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
                                    buid.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + buid.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else
                    {
                        // Without a sandwich rule, the break-up box is hidden but the server's
                        // total still replaces the count.
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }

        });
    }

    /**
     * Same request as the sandwich count, but with the chosen group, and run right before
     * creating. After updating the count and details, it either shows the LWP popup, whose apply
     * action creates the leave, or creates it directly. A non-zero status stops here without a
     * message.
     */
    private void callwebServiceForLWPPopup(String LeaveGroupId) {

        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        showProgressDialog();

        ApiController.getAPIInterface().fetchSandwichRuleAndConfirmation(String.valueOf(onBehalf), CommonUtils.GetData.getInstituteId(), "" + intHRMSId, etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), "" + partialPosition, LeaveGroupId).enqueue(new Callback<facultySandwichRuleModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<facultySandwichRuleModel> call, @NonNull Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel mFacultyHrmsSandwichRuleAndConfirmationModel = response.body();
                if (mFacultyHrmsSandwichRuleAndConfirmationModel == null) {
                    CommonUtils.showSomethingWentWrongToast();
                } else if (mFacultyHrmsSandwichRuleAndConfirmationModel.getStatus() == 0) {
                    txtTotaldaysCount.setText("" + mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getTotal_applied_days_after_filter());
                    Gson mGsonSR = new Gson();
                    strSandwichAPIResponse = mGsonSR.toJson(mFacultyHrmsSandwichRuleAndConfirmationModel.getData());

                    if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_applied() == 1) {
                        if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder buid = new StringBuilder();
                            for (int i = 0; i < mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                buid.append(mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    buid.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + buid.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder buid = new StringBuilder();
                            for (int i = 0; i < mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                buid.append(mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
                                    buid.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + buid.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else {
                        linearSandwichContainer.setVisibility(View.GONE);
                    }

                    if (mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getIs_lwp_show()==1)
                    {
                        // The keyboard is hidden before the popup opens; the popup itself asks for
                        // a visible soft input.
                        hideSoftKeyboard();
                        FacultyHrmsApplyLeaveLwpPopup popupDocuments = new FacultyHrmsApplyLeaveLwpPopup(mActivity, mFacultyHrmsSandwichRuleAndConfirmationModel.getData().getLwp_data(), new FacultyHrmsApplyLWPLeaveClickedListener() {
                            @Override
                            public void OnApplyItLeave(facultySandwichRuleModel.DataBean.LwpDataBean mFacultyLeaveManagementModel) {
                                // Creation waits for the user to accept the LWP breakdown; closing
                                // the popup another way sends nothing.
                                callWebServiceFacultyApplyLeave();

                            }
                        });
                        popupDocuments.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        popupDocuments.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        popupDocuments.show();
                    } else
                    {
                        callWebServiceFacultyApplyLeave();
                    }
                }
            }

            @Override
            public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }

        });
    }


    private void callWebServiceFacultyApplyLeave() {
        // Offline, the form is hidden and the retry layout shown, but that retry does not resend
        // the leave.
        if (!CommonUtil.isInternetAvailabel(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }
        // Starts as an empty array: no path, or a server URL, sends no file part.
        File[] galleryfiles = new File[0];

        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                galleryfiles = new File[0];
            } else {
                try {
                    galleryfiles = new File[1];
                    File actualImage = new File(strFilePath);
                    String docExtension = CommonUtils.getExtension(strFilePath);
                    if (docExtension.equalsIgnoreCase("jpg") ||
                            docExtension.equalsIgnoreCase("png") ||
                            docExtension.equalsIgnoreCase("jpeg") ||
                            docExtension.equalsIgnoreCase("gif") ||
                            docExtension.equalsIgnoreCase("eps") ||
                            docExtension.equalsIgnoreCase("bmp") ||
                            docExtension.equalsIgnoreCase("tif") ||
                            docExtension.equalsIgnoreCase("tiff")) {
                        // Images are re-encoded as JPEG at quality 100 into the compressed folder.
                        // If this throws, the original file is sent instead.
                        File compressedImageFile = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/").compressToFile(actualImage);
                        galleryfiles[0] = compressedImageFile;
                    } else {
                        galleryfiles[0] = actualImage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback sends the original path as a file.
                    galleryfiles[0] = new File(strFilePath);
                }
            }
        }


        // The form stays hidden during the upload and comes back with the result dialog.
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", String.valueOf(onBehalf));//decide who is on behalf of
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("job_id", mJobID);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // On create, total_leave is the group's remaining balance; no_of_leave is the shown count,
        // normally the server's figure after the sandwich check.
        params.put("total_leave", mSelectedRemainingLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", mSelectedLeaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", ""+intSelectedReasonId);
        params.put("sandwitch_leave_details", strSandwichAPIResponse);
        // Equal dates send the spinner1 index as duration, different dates as partial.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString()))
        {
            params.put("duration", String.valueOf(partialPosition));
        } else
        {
            params.put("partial", String.valueOf(partialPosition));
        }
        // Index 4 is Start & End date, whose second-spinner choice goes as partial2. Any other
        // index sends it as partial1, 0 when spinner2 was never used.
        if (partialPosition == 4 ) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }
        Logger.d(TAG, "callWebserviceApplyleave:url>>" + FACULTY_HRMS_URL + "faculty_leave/create");
        Logger.d(TAG, "callWebserviceApplyleave:params>>" + params);
        MultipartRequestJson mJsonRequest = new MultipartRequestJson(FACULTY_HRMS_URL + "faculty_leave/create", new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >>" + response.toString());
                // status 0 shows the success dialog (type 1), which closes the screen. Other
                // statuses show type 3 and keep the form for changes.
                if (response.optInt("status") == 0) {
                    webservicetype = 1;
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    lytNoConnection.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);
                    showCustomDialog(response.optString("msg"));
                } else {
                    webservicetype = 3;
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);
                    lytNoConnection.setVisibility(View.GONE);
                    showCustomDialog(response.optString("msg"));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure leaves the form hidden under the Network Error layout; its retry reloads
                // the lists but does not submit.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());

            }
        }, galleryfiles, params, "attachment[]");
        // 20-second timeout with no retries, so Volley sends the multipart body once.
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                1f));

        MyApplication.getInstance().addToRequestQueue(mJsonRequest, "callWebServiceFacultyApplyLeave");

    }

    /**
     * Same payload as create plus leave_id, with total_leave taken from the group's available
     * count. Unlike create, it skips the LWP check and uses its own progress dialog instead of
     * hiding the form.
     */
    private void callWebserviceFacultyEditLeave() {



        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        File[] galleryfiles = null;
        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                // An unchanged server attachment, recognised by its http URL, is not uploaded
                // again.
                galleryfiles = new File[0];
            } else {
                try {
                    galleryfiles = new File[1];
                    File actualImage = new File(strFilePath);
                    String docExtension = CommonUtils.getExtension(strFilePath);
                    if (docExtension.equalsIgnoreCase("jpg") || docExtension.equalsIgnoreCase("png") || docExtension.equalsIgnoreCase("jpeg") || docExtension.equalsIgnoreCase("gif") || docExtension.equalsIgnoreCase("eps") || docExtension.equalsIgnoreCase("bmp") || docExtension.equalsIgnoreCase("tif") || docExtension.equalsIgnoreCase("tiff")) {
                        // Same compression as create: image extensions are re-encoded as JPEG at
                        // quality 100 into the compressed folder, and any exception falls back to
                        // the original file.
                        File compressedImageFile = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/").compressToFile(actualImage);
                        galleryfiles[0] = compressedImageFile;
                    } else {
                        galleryfiles[0] = actualImage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    galleryfiles[0] = new File(strFilePath);
                }
            }
        } else {
            galleryfiles = new File[0];
        }
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
        mProgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("leave_id", String.valueOf(mLeaveHistory.getLeave_id()));
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", String.valueOf(onBehalf));//decide who is on behalf of
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("job_id", mJobID);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        // mSelectedTotalLeave stays null until a group is tapped, since edit mode does not restore
        // the group.
        params.put("total_leave", mSelectedTotalLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", mSelectedLeaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", ""+intSelectedReasonId);
        params.put("sandwitch_leave_details", strSandwichAPIResponse);
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString()))
        {
            params.put("duration", String.valueOf(partialPosition));
        } else
        {
            params.put("partial", String.valueOf(partialPosition));
        }
        if (partialPosition == 4 ) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }

        Logger.d(TAG, "callWebserviceFacultyEditleave:url>>" + FACULTY_HRMS_URL + "faculty_leave/edit");
        Logger.d(TAG, "callWebserviceFacultyEditleave:params>>" + params);
        MultipartRequestJson mJsonRequest = new MultipartRequestJson(FACULTY_HRMS_URL + "faculty_leave/edit", new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >>" + response.toString());
                // The dialog is closed in both callbacks, whatever the outcome.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // status 1 shows the server message and keeps the form; status 0 shows it and
                // closes the screen. Other statuses only close the progress dialog.
                if (response.optInt("status") == 1) {
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                } else if (response.optInt("status") == 0) {
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Errors are only logged; the form stays as it was so the edit can be tried again.
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, galleryfiles, params, "attachment[]");
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                1f));
        MyApplication.getInstance().addToRequestQueue(mJsonRequest, "callwebServiceFacultyEditLeave");
    }
}
