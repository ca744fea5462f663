/*
 * Lets a faculty member apply for a leave, or edit one passed in the FACULTY_EDIT_LEAVE_DATA
 * extra, by choosing dates, a partial-day option, a leave group, a reason and at most one
 * attachment. Each date or spinner change first computes a provisional day count locally, then a
 * sandwich-rule request replaces it with the server's count and keeps that result as JSON for
 * submission. Leave groups, reasons and on-behalf-of entries load in separate requests at start-up
 * and fill shared lists that the spinners and recyclers index by position. Submitting validates
 * the form, may warn when remaining leave is short, asks for confirmation and posts a multipart
 * create or edit request.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.FacultyCheckSettingModel;
import com.dordazo.model.LeaveReason;
import com.dordazo.model.SandwichRuleAPI;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen ends by starting FacultyHrmsMyLeaveActivity and finishing itself: after a successful
 * create or edit, on back or home, and when leave settings are missing or rejected.
 */
public class FacultyHrmsApplyLeaveActivity extends ParentAppCompatActivity {

    private static final String TAG = "FacultyHrmsApplyLeaveActivity";
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.spinnerReason)
    AppCompatSpinner spinnerReason;
    @BindView(R.id.rlayout1)
    RelativeLayout mainContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.spinnerLeaveGroup)
    AppCompatSpinner spinnerLeaveGroup;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;
    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;
    @BindView(R.id.cardSelectOnbehalfOf)
    CardView cardSelectOnbehalfOf;
    @BindView(R.id.txtSelectOnbehalfOf)
    TextView txtSelectOnbehalfOf;
    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;
    @BindView(R.id.llExpandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;
    @BindView(R.id.rvSelectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;
    @BindView(R.id.nestedSvOnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;
    @BindView(R.id.txtOnbehalof)
    TextView txtOnbehalof;
    @BindView(R.id.cardSelectleavereasontype)
    CardView cardSelectleavereasontype;
    @BindView(R.id.txtSelectleavereasontype)
    TextView txtSelectleavereasontype;
    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;
    @BindView(R.id.llExpandleavereasontype)
    LinearLayout llExpandleavereasontype;
    @BindView(R.id.rvSelectleavereasontype)
    RecyclerView rvSelectleavereasontype;
    @BindView(R.id.nestedSvleavereasontype)
    NestedScrollView nestedSvleavereasontype;
    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;
    /**
     * Both reason fetches clear and refill this list, so the response that arrives last decides
     * its contents. The reason recycler and the id it stores read from it.
     */
    private ArrayList<LeaveReason.DataBean> arrayListServerLeaveReason = new ArrayList<>();
    /**
     * Reasons from the older endpoint only, in the order shown by spinnerReason; the spinner
     * listener turns a position into an id through this list.
     */
    private ArrayList<LeaveReason.DataBean> arrayListSpinnerLeaveReason = new ArrayList<>();
    /**
     * Reason names shown by spinnerReason. Its positions must match arrayListSpinnerLeaveReason,
     * because the spinner listener turns a position into an id through that list.
     */
    private ArrayList<String> arrayListLeaveReason = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell which picker
     * returned; the camera image result is matched on reqCodeForCaptureImage.
     */
    private static final int reqCodeForCaptureImage = 0b010;
    private static final int reqCodeForVideo = 0b011;
    private static final int reqCodeForCaptureVideo = 0b100;
    private static final int reqCodeForDocument = 0b101;
    private static final int reqCodeForAudio = 0b111;
    private String mPositiveText;
    /**
     * Same yyyy-MM-dd pattern that getDaysDiff and showToDatePicker parse, so the text written
     * into the date fields can be read back as dates.
     */
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private float dayCounts;
    /**
     * fromDate sets the lowest date the to-date picker allows; toDate only records the last picked
     * to date and is cleared when a new from-date picker opens.
     */
    private Calendar fromDate, toDate;
    /**
     * fromStartingHalf holds the partial-day choices for a range, toEndingHalf and
     * strtdateandenddate are the second-level choices copied into displayList, and
     * sameDateDurationList is used when both dates are equal.
     */
    private ArrayList<String> fromStartingHalf, toEndingHalf, sameDateDurationList, strtdateandenddate;
    private ArrayList<String> displayList;
    private ArrayList<String> leaveGroupList;
    /**
     * Rebuilt whenever the to date changes, so spinner1 can switch between the same-day duration
     * list and the range partial list.
     */
    private ArrayAdapter mArrayAdapter;
    private ArrayAdapter mArrayAdapterLeaveReason;
    private ArrayAdapter mLeaveGroupAdapter;
    private ArrayAdapter mArrayAdapter2;
    private ArrayList<String> photosPath = new ArrayList<>();
    /**
     * Parsed check-setting response; mJobID is taken from it and sent as job_id on both create and
     * edit.
     */
    private FacultyCheckSettingModel mFacultyCheckSettingModel;
    String mJobID = "";
    /**
     * Filled from the same all_leave list as leaveGroupList, so a spinnerLeaveGroup position also
     * indexes this list.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> mAllLeaveBeansList;
    /**
     * Values of the chosen leave group, stored as text. Create sends mSelectedRemainingLeave as
     * total_leave, edit sends mSelectedTotalLeave, and the apply button compares the remaining
     * value with the day count.
     */
    private String mSelectedLeaveGroup = "";
    private String mSelectedTotalLeave;
    private String mSelectedRemainingLeave = "";
    /**
     * Leave being edited; non-null only when the intent carried FACULTY_EDIT_LEAVE_DATA, and its
     * id, start date and attachment are read later in edit mode.
     */
    private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean mLeaveHistory;
    /**
     * partialPosition is the spinner1 index and partia2Position the spinner2 index; both are sent
     * as numbers to the sandwich-rule, create and edit requests.
     */
    private int partialPosition = 0;
    private int partia2Position = 0;
    /**
     * Chooses the style and close behaviour of showCustomDialog: 1 after a successful create, 2
     * for the settings check, 3 after a rejected create.
     */
    private int webservicetype = 0;
    /**
     * 1 means edit mode and 0 means create mode; onCreate sets it before any request or dialog
     * reads it.
     */
    private int mIsEdit = 1;
    private int selectedClassPosition = 0;
    Date startDate;
    Date endDate;
    /**
     * Set to 1 while the from date is being picked, so clearing the to date at that moment leaves
     * no error on the to-date field; set back to 2 when the to-date picker opens and when Apply is
     * pressed.
     */
    int flag = 2;
    long numberOfDays = 0;
    /**
     * Taken from a leave-reason response and passed to the sandwich-rule request; it stays 0 until
     * a reason response arrives.
     */
    private int intHRMSId = 0;
    /**
     * Set from spinnerReason or a tap in the reason recycler, whichever came last, and sent as
     * leave_reason_id; stays 0 if no reason is ever selected.
     */
    private int intSelectedReasonId = 0;
    /**
     * Gson JSON of the last successful sandwich-rule data, sent as sandwitch_leave_details; empty
     * until such a response arrives.
     */
    private String strSandwichAPIResponse = "";
    /**
     * Attachment path: a local file path from the camera or a picker, a stored attachment value in
     * edit mode, or empty for no attachment. The submit calls upload nothing when it is empty or
     * contains http.
     */
    private String strFilePath = "";
    /**
     * Ids of the items last tapped in the on-behalf-of and reason recyclers, kept as strings.
     */
    String strBehalf = "";
    String strReason = "";
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayOnBehalfOfList = new ArrayList<>();
    private AdapterCompanyList mAdapterBehalfOfList, mAdapterReasonList;
    public static JSONArray uploadFileArray;

    /**
     * Builds the views and listeners first, then fills the form for edit mode, then starts the
     * settings and reason requests, so every listener exists before text is set programmatically.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrms_faculty_apply_leave);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        initialiation();
        // Setting the to date before the from date runs both text watchers: the to-date watcher
        // sees an empty from date, getDaysDiff returns 0 and shows 1.0, then the from-date watcher
        // recomputes. The stored day count written right after replaces whatever the watchers
        // showed.
        if (getIntent().hasExtra("FACULTY_EDIT_LEAVE_DATA")) {
            mLeaveHistory = getIntent().getExtras().getParcelable("FACULTY_EDIT_LEAVE_DATA");
            etLeaveApplyToDate.setText(mLeaveHistory.getEnd_date().toString());
            etLeaveApplyFromDate.setText(mLeaveHistory.getStart_date().toString());
            etLeaveReason.setText(mLeaveHistory.getLeave_reason());
            txtTotaldaysCount.setText(String.valueOf(mLeaveHistory.getDays()));
            mIsEdit = 1;
            // Left null so showToDatePicker parses the stored start date and uses it as the lowest
            // date the to-date picker allows.
            fromDate = null;
            btnApply.setText(getString(R.string.EDIT));

            // An existing attachment is only shown by name and icon; when its value contains http,
            // the edit request uploads no file, which leaves the stored attachment as the
            // request's only reference.
            if (mLeaveHistory.getAttachment().length() > 0) {
                strFilePath = mLeaveHistory.getAttachment();
                txtSelectedFileName.setText(CommonUtils.getFileNameFromURL(strFilePath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                String strExtension = CommonUtils.getExtension(strFilePath);
                // Image extensions get the photo icon and everything else the file icon; the
                // submit calls test the same extension list to decide whether to compress.
                if (strExtension.equalsIgnoreCase("jpg") || strExtension.equalsIgnoreCase("png") || strExtension.equalsIgnoreCase("jpeg")
                        || strExtension.equalsIgnoreCase("gif") || strExtension.equalsIgnoreCase("eps") || strExtension.equalsIgnoreCase("bmp") ||
                        strExtension.equalsIgnoreCase("tif") || strExtension.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }
            } else {
                strFilePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }

        } else {
            // Create mode; mLeaveHistory stays null, so later code reaches it only when mIsEdit is
            // 1.
            mIsEdit = 0;
            btnApply.setText(getString(R.string.submit));
        }
        // These two requests run in parallel with the on-behalf-of and new-reason requests started
        // inside initialiation.
        callWebServiceGetFacultyLeaveNameAndSetting();
        callWebServiceFetchLeaveReason();
    }

    /**
     * Fills the option lists, attaches adapters and listeners, starts two list requests and sets
     * the default view state. Called once from onCreate before any edit data is written into the
     * fields.
     */
    private void initialiation() {

        ButterKnife.bind(this);

        // Order matters: the chosen index is sent as partial or duration, and index 4 (Start & End
        // date) makes the submit calls send partial2 instead of partial1.
        fromStartingHalf = new ArrayList<>();
        fromStartingHalf.add("None");
        fromStartingHalf.add("All");
        fromStartingHalf.add("Start date");
        fromStartingHalf.add("End date");
        fromStartingHalf.add("Start & End date");

        toEndingHalf = new ArrayList<>();
        toEndingHalf.add("First Half");
        toEndingHalf.add("Second Half");

        // Used when the from and to dates are equal; its index, 0 to 2, is sent as duration
        // instead of partial.
        sameDateDurationList = new ArrayList<>();
        sameDateDurationList.add("Full Day");
        sameDateDurationList.add("First Half");
        sameDateDurationList.add("Second Half");

        // Second-level choices for Start & End date, combining the half of each end date;
        // setDayCounts copies them into displayList.
        strtdateandenddate = new ArrayList<>();
        strtdateandenddate.add("Start Date-1st Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-1st Half,End Date-2nd Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-2nd Half");

        displayList = new ArrayList<String>();
        mAllLeaveBeansList = new ArrayList<FacultyCheckSettingModel.DataBean.AllLeaveBean>();
        leaveGroupList = new ArrayList<String>();
        // Placeholder names shown until the check-setting response clears leaveGroupList and
        // refills it from all_leave.
        for (int i = 0; i < 10; i++) {
            leaveGroupList.add("Sick Leave " + String.valueOf(i));
        }


        // TYPE_NULL keeps the keyboard from editing the dates; they only change through the date
        // pickers opened from onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();

        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();

        // spinner1 stays disabled and spinner2 hidden until the to-date watcher sees a non-empty
        // to date.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);

        // The to date cannot be picked until the from-date watcher sees a non-empty from date and
        // enables it.
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);

        if ((etLeaveApplyToDate.getText().toString()).equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
            mArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sameDateDurationList);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            mArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fromStartingHalf);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        }

        // spinner1 starts with the five range options; the to-date watcher replaces this adapter
        // once a to date exists.
        mArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, fromStartingHalf);
        mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(mArrayAdapter);

        // The adapter wraps displayList itself, so setDayCounts changes spinner2's options by
        // refilling displayList and calling notifyDataSetChanged.
        mArrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, displayList);
        mArrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(mArrayAdapter2);

        initCardExpandBehalfOf();

        initCardExpandLeaveReason();

        initSelectedOnBehalofRecyclerView();

        initSelectedReasonRecyclerView();

        // Both requests return at once without connectivity and have no retry path of their own;
        // the retry layout only repeats the settings and old-reason requests.
        callWebServiceOnbehalfOfList();

        callWebServiceLeaveReason();

        // Built over arrayListLeaveReason, which stays empty until callWebServiceFetchLeaveReason
        // appends the names.
        mArrayAdapterLeaveReason = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayListLeaveReason);
        mArrayAdapterLeaveReason.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerReason.setAdapter(mArrayAdapterLeaveReason);

        mLeaveGroupAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, leaveGroupList);
        mLeaveGroupAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeaveGroup.setAdapter(mLeaveGroupAdapter);

        // Turns the spinner position into a server reason id through arrayListSpinnerLeaveReason,
        // which depends on both lists being filled in the same order.
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                intSelectedReasonId = arrayListSpinnerLeaveReason.get(position).getId();
                Logger.i(TAG, "onItemClick: intSelectedReasonId >> " + intSelectedReasonId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any change of the partial option recomputes the day count and asks for the sandwich rule
        // again, but only when both dates are filled; otherwise the count is blanked.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                selectedClassPosition = i;
                partialPosition = i;
                if (!etLeaveApplyFromDate.getText().toString().isEmpty() && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                    setDayCounts(selectedClassPosition);
                } else {
                    txtTotaldaysCount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only a visible spinner2 triggers a new sandwich-rule request. partia2Position indexes
        // either toEndingHalf or strtdateandenddate, depending on what setDayCounts last copied
        // into displayList.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                partia2Position = i;
                if (spinner2.getVisibility() == View.VISIBLE) {
                    callWebServiceFetchSandwichRuleCount();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the chosen group's category id, available leave and remaining leave as strings;
        // the apply button and the submit calls read these instead of the spinner.
        spinnerLeaveGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                if (i >= mAllLeaveBeansList.size())
                    return;
                mSelectedLeaveGroup = String.valueOf(mAllLeaveBeansList.get(i).getJob_category_id());
                mSelectedTotalLeave = String.valueOf(mAllLeaveBeansList.get(i).getAvailbleLeave());
                mSelectedRemainingLeave = String.valueOf(mAllLeaveBeansList.get(i).getRemainingLeave());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (flag == 1) {
            etLeaveApplyToDate.setError(null);
        }

        // Enables the to-date field once a from date exists. The count it shows uses whatever is
        // in the to-date field; when that field is empty getDaysDiff returns 0 and 1.0 is shown,
        // which the from-date picker callback then blanks.
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);

                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }


                if (s.length() > 0) {

                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Keeps spinner1 enabled only while a to date exists, refreshes the local count and picks
        // spinner1's option list by comparing the two date strings.
        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {

                    // flag is 1 when this empty text comes from onViewClicked clearing the to date
                    // before a new from date is picked, so no error is shown at that moment.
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

                    if (fromStartingHalf.get(0).equalsIgnoreCase("None")) {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else {
                        textspinner2.setVisibility(View.VISIBLE);
                    }
                    spinner2.setVisibility(View.VISIBLE);
                }


                // Shows the day span plus one as a float: equal dates give 0 + 1 = 1.0, and a
                // two-day gap gives 3.0.
                if (s.length() > 0) {

                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());

                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));

                }
                // Equal dates switch spinner1 to Full Day, First Half and Second Half; different
                // dates switch it back to the five range options. A new adapter object is built
                // each time.
                if ((etLeaveApplyFromDate.getText().toString()).equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    mArrayAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, sameDateDurationList);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);
                } else {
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

        // Clears the reason error as soon as text is typed; isError sets it again if the field is
        // empty at submit.
        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Compares the root view height with the container height on every layout pass and scrolls
        // the form to its bottom when the gap exceeds 200 dp in pixels.
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = mainContainer.getRootView().getHeight() - mainContainer.getHeight();
                if (heightDiff > dpToPx(mActivity, 200)) { // if more than 200 dp, it's probably a keyboard...
                    scrollContainer.setSmoothScrollingEnabled(true);
                    scrollContainer.fullScroll(View.FOCUS_DOWN);
                }

            }
        });

        // Starts with no count; a count appears only after dates are chosen or edit data is
        // loaded.
        txtTotaldaysCount.setText("");


        lytNoConnection.setVisibility(View.GONE);

        // Tapping the error layout shows the progress bar and repeats the settings and old-reason
        // requests.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceGetFacultyLeaveNameAndSetting();
                callWebServiceFetchLeaveReason();
            }
        });
    }

    /**
     * The arrow button and the title text both toggle the on-behalf-of list, so the arrow's
     * rotation stays the single record of whether it is open.
     */
    private void initCardExpandBehalfOf() {
        llExpandOnbehalfOf.setVisibility(View.GONE);
        btnToggleOnbehalfOf.setOnClickListener(view ->
                toggleOnBehalfOfSection(btnToggleOnbehalfOf)
        );
        txtSelectOnbehalfOf.setOnClickListener(view ->
                toggleOnBehalfOfSection(btnToggleOnbehalfOf)
        );
    }

    /**
     * Expands the list when toggleArrow reports it was closed, then scrolls its nested scroll view
     * once the animation finishes; otherwise collapses it.
     */
    private void toggleOnBehalfOfSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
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
     * Same toggle wiring as the on-behalf-of card, for the leave-reason list.
     */
    private void initCardExpandLeaveReason() {
        llExpandleavereasontype.setVisibility(View.GONE);
        btnToggleleavereasontype.setOnClickListener(view ->
                toggleReasonSection(btnToggleleavereasontype)
        );
        txtSelectleavereasontype.setOnClickListener(view ->
                toggleReasonSection(btnToggleleavereasontype)
        );
    }

    private void toggleReasonSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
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
     * Reads the arrow's current rotation: 0 starts a 200 ms turn to 180 and returns true (open);
     * any other angle, including one in mid-animation, turns it back to 0 and returns false.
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
     * Posting delays the scroll until after the pending layout pass, so getBottom reflects the
     * expanded view; it scrolls to x 500 and to the bottom of the target.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * The adapter shares arrayOnBehalfOfList by reference, so adding to that list and notifying
     * the adapter is how rows appear.
     */
    private void initSelectedOnBehalofRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectOnbehalfOf.setLayoutManager(layoutManager);
        mAdapterBehalfOfList = new AdapterCompanyList<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, arrayOnBehalfOfList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> viewHolder, final ExpenseInstituteCompanyDataModel.CompaniesBean item, final int position) {
                        viewHolder.txtTitle.setText(item.getName());
                        //List Item Click
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap shows the name on the card, stores the item's id, and 300
                                // ms later clicks the arrow; since the list is open the arrow is
                                // at 180, so the click collapses it.
                                mAdapterBehalfOfList.notifyDataSetChanged();
                                txtSelectOnbehalfOf.setText(item.getName());
                                strBehalf = arrayOnBehalfOfList.get(position).getId();
                                Logger.d(TAG, "onClick Getting Company Id: " + strBehalf);
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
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

    /**
     * Same pattern as the on-behalf-of list, over arrayListServerLeaveReason; a tapped reason's id
     * goes into strReason and into intSelectedReasonId, which the submit calls send.
     */
    private void initSelectedReasonRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(layoutManager);
        mAdapterReasonList = new AdapterCompanyList<LeaveReason.DataBean>(mContext, arrayListServerLeaveReason,
                new AdapterCompanyList.ViewHolderBinder<LeaveReason.DataBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<LeaveReason.DataBean> viewHolder, final LeaveReason.DataBean item, final int position) {
                        viewHolder.txtTitle.setText(item.getReason_name());
                        //List Item Click
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdapterReasonList.notifyDataSetChanged();
                                txtSelectleavereasontype.setText(item.getReason_name());
                                strReason = String.valueOf(arrayListServerLeaveReason.get(position).getId());
                                intSelectedReasonId = arrayListServerLeaveReason.get(position).getId();
                                Logger.d(TAG, "onClick Getting LeaveReason Id: " + strReason);
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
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

    /**
     * Loads the on-behalf-of entries once; status 0 appends them to the shared list, and any other
     * status shows the server message.
     */
    private void callWebServiceOnbehalfOfList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> call = ApiController.getAPIInterface()
                .getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());
        call.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                ExpenseInstituteCompanyDataModel companyDataModel = response.body();
                if (companyDataModel.getStatus() == 0) {
                    arrayOnBehalfOfList.addAll(companyDataModel.getCompanies());
                    mAdapterBehalfOfList.notifyDataSetChanged();
                } else {
                    CommonUtils.showToast(companyDataModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Replaces arrayListServerLeaveReason and sets intHRMSId from the new-reason endpoint. It
     * races with callWebServiceFetchLeaveReason, which fills the same list, so the later response
     * decides the list the reason recycler uses.
     */
    private void callWebServiceLeaveReason() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<LeaveReason> call = ApiController.getAPIInterface()
                .fetchnewLeaveReason(CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null)
                    return;
                LeaveReason leaveReason = response.body();
                if (leaveReason == null)
                    return;
                arrayListServerLeaveReason.clear();
                arrayListServerLeaveReason.addAll(leaveReason.getData());
                intHRMSId = leaveReason.getHrms_id();
                mAdapterReasonList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<LeaveReason> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Does nothing when no view has focus, since the input manager needs a window token from the
     * focused view.
     */
    @Override
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Parses both yyyy-MM-dd strings and returns whole days from the first to the second; if
     * either string fails to parse, including an empty one, it returns 0.
     */
    public static float getDaysDiff(String strtdt, String enddt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        float daysBetween = 0;
        try {
            Date date1 = sdf.parse(strtdt);
            Date date2 = sdf.parse(enddt);
            long diff = date2.getTime() - date1.getTime();
            // Rounding to whole days absorbs a daylight-saving hour: a gap of 2 days and 5 hours is
            // 190800000 ms, divided by 86400000 rounds to 2, returned as 2.0.
            daysBetween = Math.round(diff / (1000d * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return daysBetween;

    }

    /**
     * Converts density-independent pixels to pixels for the current screen; 200 dp at density 2.0
     * gives 400.0.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Shows a local count for the chosen partial option and updates spinner2's options; the
     * sandwich-rule request started first later overwrites the count with the server's total if it
     * succeeds.
     */
    private void setDayCounts(int position) {

        // Sent with the current dates and partialPosition; the response arrives after the local
        // count below is shown.
        callWebServiceFetchSandwichRuleCount();

        // The option is looked up in fromStartingHalf even while spinner1 shows the same-day list;
        // equal dates always take this branch and hide spinner2's layout, showing the plain span
        // plus one.
        if (fromStartingHalf.get(position).equalsIgnoreCase("None") ||
                (etLeaveApplyFromDate.getText().toString()).equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.GONE);
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
        } else {
            textspinner2.setVisibility(View.VISIBLE);
        }

        // Halves the whole span: from and to three days apart gives (3 + 1) / 2 = 2.0.
        if (fromStartingHalf.get(position).equalsIgnoreCase("All")) {


            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();

            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts + 1) / 2));
        }

        // One half-day is taken off the span: a two-day gap gives 2 + 1 - 0.5 = 2.5.
        if (fromStartingHalf.get(position).equalsIgnoreCase("Start date") ||
                fromStartingHalf.get(position).equalsIgnoreCase("End date")) {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();

            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts + 1 - .5));
        }

        // Both ends lose a half-day, so the count equals the gap: a two-day gap shows 2.0 instead
        // of 3.0.
        if (fromStartingHalf.get(position).equalsIgnoreCase("Start & End date")) {
            displayList.clear();
            displayList.addAll(strtdateandenddate);
            mArrayAdapter2.notifyDataSetChanged();

            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts));
        }

    }

    /**
     * true offers photo options and false offers video options; taking a photo writes to a file in
     * the app's files folder whose uri is kept in outputFileURI for onActivityResult.
     */
    public void imageUploadDialog(final Boolean check) {
        final CharSequence[] options;
        if (check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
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
                if (options[item].equals(getString(R.string.take_photo))) {
                    // The file name comes from the current time in milliseconds, so each capture
                    // gets its own file.
                    File f = getFilesDir();
                    File file = new File(f, System.currentTimeMillis() + "_leave" + ".jpg");
                    outputFileURI = Uri.fromFile(file);


                    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the app's file through its FileProvider: a file:// Uri
                    // handed to another app throws from Android 7.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FacultyHrmsApplyLeaveActivity.this, getPackageName() + ".provider", file));
                    captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(captureIntent,
                            "Select Camera Picture"), reqCodeForCaptureImage);
                } else if (options[item].equals(getString(R.string.take_video))) {
                    final Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(takeVideoIntent, "Select File"),
                            reqCodeForCaptureVideo);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    if (check) {
                        uploadPhotos();
                    } else {
                        // Up to API 18 a video is chosen with ACTION_GET_CONTENT; later releases
                        // use ACTION_OPEN_DOCUMENT, which the platform added in API 19.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, reqCodeForVideo);
                        } else {
                            Intent intent =
                                    new Intent(Intent.ACTION_OPEN_DOCUMENT);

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
     * Opens the file picker for a single document with nothing preselected; the chosen path comes
     * back through the SELECTED_DOCS extra.
     */
    private void uploadDocument() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * Clears photosPath first so the picker opens with nothing preselected; camera support is off
     * because the dialog offers its own capture option.
     */
    private void uploadPhotos() {
        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photosPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }


    /**
     * Handles every clickable field and button bound by ButterKnife for this layout.
     */
    @OnClick({R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument, R.id.btnApply, R.id.imgRemoveSelectedFile})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.etLeaveApplyFromDate:

                // Picking a new from date clears the to date and resets spinner1 to its first
                // option, so a stale range or partial choice is never left behind.
                flag = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();

                break;

            case R.id.etLeaveApplyToDate:
                flag = 2;
                showToDatePicker();
                break;

            case R.id.imgRemoveSelectedFile:

                if (strFilePath.length() > 0) {
                    strFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;
            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;
            case R.id.btnApply:
                // Submission checks the three required fields, compares the day count with the
                // group's remaining leave, then shows the confirm dialog, with the extra warning
                // first when leave is short.
                flag = 2;
                if (!isError()) {


                    // Empty texts count as 0: a shown count of 3.5 with remaining 2.0 opens the
                    // warning, while a count of 1.0 with nothing selected yet compares with 0 and
                    // also warns.
                    double dTotalDays = txtTotaldaysCount.getText().toString().isEmpty() ? 0 :
                            Double.parseDouble(txtTotaldaysCount.getText().toString());

                    double dRemainingDays = mSelectedRemainingLeave.isEmpty() ? 0 :
                            Double.parseDouble(mSelectedRemainingLeave);

                    if (dRemainingDays < dTotalDays) {
                        showLWPConfirmDilog();
                    } else {
                        if (mIsEdit == 1) {
                            showApplyEditDialog();
                        } else {
                            showApplyEditDialog();
                        }
                    }

                }
                break;
        }

    }

    /**
     * Goes only by the file name: photo.png is guessed as image/png and returns true, while an
     * unknown extension gives null and returns false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }


    /**
     * Set just before the camera intent starts and read when its result returns, because the
     * capture result itself is not used for the path.
     */
    private Uri outputFileURI;

    /**
     * Every branch replaces strFilePath with the newest choice, so only one attachment is ever
     * kept; super is called after the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case reqCodeForCaptureImage:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to outputFileURI, so the path comes from that uri.
                    File file = new File(outputFileURI.getPath());
                    strFilePath = file.getAbsolutePath();
                    if (strFilePath.length() > 0) {
                        linearSelectedFileContainer.setVisibility(View.VISIBLE);
                        txtSelectedFileName.setText(strFilePath.substring(strFilePath.lastIndexOf("/") + 1));
                    } else {
                        linearSelectedFileContainer.setVisibility(View.GONE);
                    }
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                    Logger.i(TAG, "onActivityResult: CAMERA >> " + strFilePath);

                }

                break;
            // Photo picker results are read as the SELECTED_PHOTOS list;
            // only paths whose name guesses as an image are kept, and with a maximum of one the
            // loop stores at most one.
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {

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
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Document picker results are read as the SELECTED_DOCS list; each path
            // overwrites strFilePath in turn, so the last one is kept.
            case FilePickerConst.REQUEST_CODE_DOC:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> docPaths = data.getStringArrayListExtra(
                                "SELECTED_DOCS");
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
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Matches substrings in order, so a .docx path already matches .doc and returns 1, and a .pptx
     * path returns 2; no match returns 0.
     */
    public static int checkFile(String path) {
        if (path.contains(".doc") || path.contains(".docx")) {
            // Word document
            return 1;
        } else if (path.contains(".ppt") || path.contains(".pptx")) {
            // Powerpoint file
            return 2;
        } else if (path.contains(".xls") || path.contains(".xlsx")) {
            // Excel file
            return 3;
        } else if (path.contains(".pdf")) {
            // PDF file
            return 4;
        }
        return 0;
    }

    /**
     * Shown when remaining leave is below the day count; OK goes on to showApplyEditDialog, Cancel
     * only closes.
     */
    private void showLWPConfirmDilog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.leaveAlert));
        builder.setMessage(getString(R.string.leaveAlertMessage));
        mPositiveText = getString(R.string.OK);
        builder.setPositiveButton(mPositiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mIsEdit == 1) {
                            showApplyEditDialog();
                        } else {
                            showApplyEditDialog();
                        }
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Marks each of the three required fields separately, so every missing field is shown at once,
     * and returns true when at least one is empty.
     */
    private boolean isError() {
        boolean flag = false;
        if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
            txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
        } else {
            txtLeaveApplyFromDate.setError(null);
        }
        if (etLeaveApplyToDate.getText().toString().isEmpty()) {
            txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
        } else {
            txtLeaveApplyToDate.setError(null);
        }
        if (etLeaveReason.getText().toString().isEmpty()) {
            txtLeaveReason.setError(getString(R.string.please_fill_reason));
        } else {
            txtLeaveReason.setError(null);
        }
        if (etLeaveApplyFromDate.getText().toString().isEmpty() ||
                etLeaveApplyToDate.getText().toString().isEmpty() ||
                etLeaveReason.getText().toString().isEmpty()
        ) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * The dialog's colour, icon, title and close action depend on webservicetype at the moment it
     * is built and when close is tapped.
     */
    private void showCustomDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconBG = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        // Values other than 1, 2 or 3 leave the layout's default icon and title.
        if (webservicetype == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_green);
            imageView.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (webservicetype == 2) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            imageView.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (webservicetype == 3) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            bt_close.setBackgroundResource(R.drawable.btn_rounded_red);
            imageView.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }

        content.setText(message);
        AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Success and a failed settings check both leave the screen for the leave list; a
                // rejected create (3) only closes the dialog, so the form can be changed and sent
                // again.
                if (webservicetype == 1) {
                    dialog.dismiss();
                    Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(i);
                    finish();
                } else if (webservicetype == 2) {
                    dialog.dismiss();
                    Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(i);
                    finish();
                } else if (webservicetype == 3) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
        // The wrap-content size is applied after show, once the dialog has a window.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Only the texts differ between edit and create; the positive button then calls the edit or
     * create request according to mIsEdit.
     */
    private void showApplyEditDialog() {


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        if (mIsEdit == 1) {
            builder.setTitle(getString(R.string.confirmEdit));
            builder.setMessage(getString(R.string.confirmEditMessage));
            mPositiveText = getString(R.string.EDIT);
        } else {
            builder.setTitle(getString(R.string.confirmApply));
            builder.setMessage(getString(R.string.confirmApplyMessage));
            mPositiveText = getString(R.string.SUBMIT);
        }


        builder.setPositiveButton(mPositiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mIsEdit == 1) {
                            callWebserviceFacultyEditLeave();
                        } else {
                            callWebServiceFacultyApplyLeave();
                        }
                    }
                });

        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


        android.app.AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Opens at today's date and blocks past dates; picking a date writes it in yyyy-MM-dd and
     * recomputes the count only if a to date is also present.
     */
    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar cal = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // Only year, month and day are set, so the calendar keeps the current time of day.
                c.set(year, monthOfYear, dayOfMonth);
                FacultyHrmsApplyLeaveActivity.this.fromDate = c;
                etLeaveApplyFromDate.setText(dateFormatter.format(c.getTime()));


                if (!etLeaveApplyFromDate.getText().toString().isEmpty() && !etLeaveApplyToDate.getText().toString().isEmpty()) {
                    setDayCounts(selectedClassPosition);
                } else {
                    txtTotaldaysCount.setText("");
                }

            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = fromDatePickerDialog.getDatePicker();

        datePicker.setMinDate(System.currentTimeMillis());

        // Clears the stored to date and the count when a new from date is about to be chosen.
        if (toDate != null) {
            txtTotaldaysCount.setText("");
            toDate.clear();
        }

        fromDatePickerDialog.show();
    }

    /**
     * Opens at today's date; the lowest allowed date is fromDate, which in edit mode is parsed
     * from the stored start date when no from date was picked yet.
     */
    private void showToDatePicker() {
        if (mIsEdit == 1 && (fromDate == null)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(mLeaveHistory.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar c = Calendar.getInstance();
            c.setTime(date);

            fromDate = c;
        }

        Calendar cal = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(year, monthOfYear, dayOfMonth);
                FacultyHrmsApplyLeaveActivity.this.toDate = c;
                etLeaveApplyToDate.setText(dateFormatter.format(c.getTime()));

                // Always recomputes, since the to-date field can only be opened after a from date
                // exists.
                setDayCounts(selectedClassPosition);

            }


        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        if (fromDate != null) {
            DatePicker datePicker = toDatePickerDialog.getDatePicker();
            datePicker.setMinDate(fromDate.getTimeInMillis());
        }

        toDatePickerDialog.show();
    }

    /**
     * Leaving always returns to FacultyHrmsMyLeaveActivity, starting it and finishing this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                startActivity(i);
                finish();
                break;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the leave groups this user may apply for. Without connectivity it hides the form and
     * shows the retry layout; a server refusal shows the warning dialog, and missing leave groups
     * return to the leave list.
     */
    private void callWebServiceGetFacultyLeaveNameAndSetting() {

        // Set before the request so a refusal dialog uses the settings style and its close button
        // leaves the screen.
        webservicetype = 2;
        if (!CommonUtil.isInternetAvailabel(this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        CommonUtils.logDebug(TAG, "https://leave-api.example/api/v2/faculty_leave/check_setting", params);
        DataRequest req = new DataRequest(Request.Method.POST, "https://leave-api.example/api/v2/faculty_leave/check_setting", params,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
                        int status = response.optInt("status");
                        if (status == 0) {
                            Gson gson = new Gson();
                            mFacultyCheckSettingModel = gson.fromJson(response.toString(), FacultyCheckSettingModel.class);
                            mJobID = String.valueOf(mFacultyCheckSettingModel.getData().getJob_id());
                            // No leave group list means nothing can be applied for, so the screen
                            // shows a toast and returns to the leave list.
                            if (mFacultyCheckSettingModel.getData().getAll_leave() == null) {
                                Toast.makeText(mContext, "Leave Group Not Found plz set it first", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                //Setting the data
                                if (mFacultyCheckSettingModel.getData().getAll_leave().size() > 0) {
                                    // mAllLeaveBeansList is added to while leaveGroupList is
                                    // cleared and rebuilt from the same all_leave list, which
                                    // keeps the spinner positions matched to the beans on the
                                    // first load.
                                    mAllLeaveBeansList.addAll(mFacultyCheckSettingModel.getData().getAll_leave());
                                }
                                leaveGroupList.clear();
                                for (int p = 0; p < mFacultyCheckSettingModel.getData().getAll_leave().size(); p++) {
                                    Logger.d(TAG, "onResponse: ============ name == " + mFacultyCheckSettingModel.getData().getAll_leave().get(p).getName());
                                    leaveGroupList.add(mFacultyCheckSettingModel.getData().getAll_leave().get(p).getName());
                                }
                                mLeaveGroupAdapter.notifyDataSetChanged();
                                // Edit mode starts on the leave's stored group, so an untouched
                                // spinner sends that group again.
                                if (mIsEdit == 1) {
                                    for (int p = 0; p < mAllLeaveBeansList.size(); p++) {
                                        if (mAllLeaveBeansList.get(p).getJob_category_id().equals(String.valueOf(mLeaveHistory.getLeave_group_id()))) {
                                            spinnerLeaveGroup.setSelection(p);
                                            break;
                                        }
                                    }
                                }
                                int groupPosition = spinnerLeaveGroup.getSelectedItemPosition();
                                if (groupPosition >= 0 && groupPosition < mAllLeaveBeansList.size()) {
                                    spinnerLeaveGroup.getOnItemSelectedListener().onItemSelected(spinnerLeaveGroup, null, groupPosition, groupPosition);
                                }
                                lytNoConnection.setVisibility(View.GONE);
                                progressbar.setVisibility(View.GONE);
                                viewContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.GONE);
                            lytNoConnection.setVisibility(View.GONE);

                            //Showing Custom Dialog
                            showCustomDialog(response.optString("msg"));

                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            // A network failure shows the retry layout with an error icon; tapping it calls this
            // method again.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });
        // A 300000 ms first timeout with two retries, following Volley's DefaultRetryPolicy
        // meaning.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFacultyLeaveManagementCheckSetting");
    }

    /**
     * Fills both reason lists from the older reason endpoint when status is 0; names are appended
     * to arrayListLeaveReason in the same order as the server list, keeping spinner positions and
     * ids matched.
     */
    private void callWebServiceFetchLeaveReason() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<LeaveReason> call = ApiController.getAPIInterface()
                .fetchLeaveReason(CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null)
                    return;
                LeaveReason leaveReason = response.body();
                if (leaveReason == null)
                    return;
                if (leaveReason.getStatus() == 0) {
                    arrayListServerLeaveReason.clear();
                    arrayListServerLeaveReason.addAll(leaveReason.getData());
                    arrayListSpinnerLeaveReason.clear();
                    arrayListSpinnerLeaveReason.addAll(leaveReason.getData());
                    arrayListLeaveReason.clear();
                    for (int i = 0; i < arrayListSpinnerLeaveReason.size(); i++) {
                        arrayListLeaveReason.add(arrayListSpinnerLeaveReason.get(i).getReason_name());
                    }
                    intHRMSId = leaveReason.getHrms_id();
                    mArrayAdapterLeaveReason.notifyDataSetChanged();
                    // Edit mode starts on the leave's stored reason, so an untouched spinner sends
                    // that reason again.
                    if (mIsEdit == 1) {
                        for (int i = 0; i < arrayListSpinnerLeaveReason.size(); i++) {
                            if (arrayListSpinnerLeaveReason.get(i).getId() == mLeaveHistory.getLeave_reason_id()) {
                                spinnerReason.setSelection(i);
                                break;
                            }
                        }
                    }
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
     * Sends the user, institute, intHRMSId, both dates and partialPosition; a status-0 reply
     * replaces the shown day count and stores its data as JSON for the submit calls.
     */
    private void callWebServiceFetchSandwichRuleCount() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<SandwichRuleAPI> call = ApiController.getAPIInterface()
                .fetchSandwichRule(CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId(),
                        intHRMSId + "", etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(),
                        partialPosition + "");
        call.enqueue(new Callback<SandwichRuleAPI>() {
            @Override
            public void onResponse(Call<SandwichRuleAPI> call, Response<SandwichRuleAPI> response) {
                hideProgressDialog();
                if (response == null)
                    return;
                SandwichRuleAPI sandwichRuleAPI = response.body();
                if (sandwichRuleAPI == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                if (sandwichRuleAPI.getStatus() == 0) {
                    // The server's total after filtering becomes the count later sent as
                    // no_of_leave.
                    txtTotaldaysCount.setText(sandwichRuleAPI.getData().getTotal_applied_days_after_filter() + "");
                    strSandwichAPIResponse = new Gson().toJson(sandwichRuleAPI.getData());
                    // When a sandwich rule applies, each non-empty breakup list is joined with
                    // commas, so two entries a and b show as Before : a,b; empty lists hide their
                    // line.
                    if (sandwichRuleAPI.getData().getSandwitch_applied() == 1) {
                        //BreakUps Available
                        if (sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                builder.append(sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
                                    builder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + builder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                builder.append(sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != sandwichRuleAPI.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
                                    builder.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + builder.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }

                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else {
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SandwichRuleAPI> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    /**
     * Without connectivity it shows the retry layout and returns. Otherwise it builds the
     * attachment array, sends the form as a multipart create request and reports the result
     * through showCustomDialog.
     */
    private void callWebServiceFacultyApplyLeave() {
        if (!CommonUtil.isInternetAvailabel(FacultyHrmsApplyLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        // An empty path or one containing http uploads no file; a local image is recompressed to
        // JPEG at quality 100 into a compressed folder, and any other file, or an image that fails
        // to compress, is sent as it is.
        File[] f = new File[0];
        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                f = new File[0];
            } else {
                try {
                    f = new File[1];
                    File file = new File(strFilePath);
                    String strExtension = CommonUtils.getExtension(strFilePath);
                    if (strExtension.equalsIgnoreCase("jpg") || strExtension.equalsIgnoreCase("png") || strExtension.equalsIgnoreCase("jpeg")
                            || strExtension.equalsIgnoreCase("gif") || strExtension.equalsIgnoreCase("eps") || strExtension.equalsIgnoreCase("bmp") ||
                            strExtension.equalsIgnoreCase("tif") || strExtension.equalsIgnoreCase("tiff")) {
                        f[0] = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(file);
                    } else {
                        f[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    f[0] = new File(strFilePath);
                }
            }
        } else {
            f = new File[0];
        }
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("job_id", mJobID);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        params.put("total_leave", mSelectedRemainingLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", mSelectedLeaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + intSelectedReasonId);
        params.put("sandwitch_leave_details", strSandwichAPIResponse);

        // Equal dates send the spinner1 index as duration, different dates as partial.
        if ((etLeaveApplyFromDate.getText().toString()).equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialPosition));
        } else {
            params.put("partial", String.valueOf(partialPosition));
        }
        // Index 4 of fromStartingHalf (Start & End date) sends the spinner2 index as partial2;
        // every other choice sends it as partial1.
        if (partialPosition == 4) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }

        Logger.d(TAG, "callWebserviceApplyleave:url>>" + "https://leave-api.example/api/v2/faculty_leave/create");
        Logger.d(TAG, "callWebserviceApplyleave:params>>" + params);
        MultipartRequestJson req = new MultipartRequestJson("https://leave-api.example/api/v2/faculty_leave/create",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >>" + response.toString());
                        // Status 0 sets webservicetype 1 so the dialog's close button returns to
                        // the leave list; any other status sets 3 so the form stays open.
                        if (response.optInt("status") == 0) { //Success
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
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, f, params, "attachment[]");

        // Twenty-second timeout and zero retries, so Volley never resends the create request by
        // itself.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFacultyApplyLeave");

    }

    /**
     * Same attachment and parameter building as create, plus leave_id from mLeaveHistory and
     * mSelectedTotalLeave as total_leave; without connectivity it returns silently.
     */
    private void callWebserviceFacultyEditLeave() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        File[] f = null;
        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                f = new File[0];
            } else {
                try {
                    f = new File[1];
                    File file = new File(strFilePath);
                    String strExtension = CommonUtils.getExtension(strFilePath);
                    if (strExtension.equalsIgnoreCase("jpg") || strExtension.equalsIgnoreCase("png") || strExtension.equalsIgnoreCase("jpeg")
                            || strExtension.equalsIgnoreCase("gif") || strExtension.equalsIgnoreCase("eps") || strExtension.equalsIgnoreCase("bmp") ||
                            strExtension.equalsIgnoreCase("tif") || strExtension.equalsIgnoreCase("tiff")) {
                        f[0] = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(file);
                    } else {
                        f[0] = file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    f[0] = new File(strFilePath);
                }
            }
        } else {
            f = new File[0];
        }
        // A local progress dialog is shown here and dismissed in both callbacks, instead of the
        // progress bar used for create.
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
        mProgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("leave_id", String.valueOf(mLeaveHistory.getId()));
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("job_id", mJobID);
        params.put("start_date", etLeaveApplyFromDate.getText().toString());
        params.put("end_date", etLeaveApplyToDate.getText().toString());
        params.put("total_leave", mSelectedTotalLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", mSelectedLeaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());
        params.put("leave_reason_id", "" + intSelectedReasonId);
        params.put("sandwitch_leave_details", strSandwichAPIResponse);

        if ((etLeaveApplyFromDate.getText().toString()).equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialPosition));
        } else {
            params.put("partial", String.valueOf(partialPosition));
        }

        if (partialPosition == 4) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }
        Logger.d(TAG, "callWebserviceFacultyEditleave:url>>" + "https://leave-api.example/api/v2/faculty_leave/edit");
        Logger.d(TAG, "callWebserviceFacultyEditleave:params>>" + params);
        MultipartRequestJson req = new MultipartRequestJson("https://leave-api.example/api/v2/faculty_leave/edit",
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >>" + response.toString());
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Status 1 only shows the message and keeps the form; status 0 shows it
                        // and returns to the leave list.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, f, params, "attachment[]");

        // Same timeout and zero retries as the create request.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "callwebServiceFacultyEditLeave");

    }


}
