/*
 * Lets a faculty member apply for a leave, or edit one passed in through the intent, from two date
 * fields, a partial-day spinner pair, a leave-group list, a reason list, a typed reason and an
 * optional attachment. On start it loads the leave groups and job id from the check-setting
 * endpoint over Volley, and the reason list with the HRMS id over Retrofit. Each date or partial
 * change asks the sandwich-rule endpoint for the server's day count and breakup. Submit validates
 * with isError, compares remaining leave to the shown count, asks for confirmation, then either
 * sends the edit directly or re-runs the sandwich check, may show the LWP popup, and posts a
 * multipart create request. Fields such as partialPosition, partia2Position, intHRMSId,
 * strSandwichAPIResponse and strFilePath carry state between these steps.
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
import com.android.volley.Response;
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
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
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

/**
 * Screen state lives in the fields below; mActivity, mContext, hideSoftKeyboard and the
 * progress-dialog helpers are inherited from ParentAppCompatActivity.
 */
public class NewFacultyHrmsApplyLeaveActivity extends ParentAppCompatActivity {

  private static final String TAG = NewFacultyHrmsApplyLeaveActivity.class.getSimpleName();
  @BindView(R.id.imgConnection) ImageView imgConnection;
  @BindView(R.id.txtConnectionTitle) TextView txtConnectionTitle;
  @BindView(R.id.no_connection_container) RelativeLayout noConnectionContainer;
  @BindView(R.id.txtTotaldaysCount) TextView txtTotaldaysCount;
  @BindView(R.id.txtSelectedFileName) TextView txtSelectedFileName;
  @BindView(R.id.etLeaveApplyToDate) EditText etLeaveApplyToDate;
  @BindView(R.id.etLeaveReason) EditText etLeaveReason;
  @BindView(R.id.etLeaveApplyFromDate) EditText etLeaveApplyFromDate;
  @BindView(R.id.lyt_no_connection) LinearLayout lytNoConnection;
  @BindView(R.id.spinner1) AppCompatSpinner spinner1;
  @BindView(R.id.textspinner1) TextInputLayout textspinner1;
  @BindView(R.id.textspinner2) TextInputLayout textspinner2;
  @BindView(R.id.llspinnerPartial) LinearLayout llspinnerPartial;
  @BindView(R.id.linearSelectedFileContainer) LinearLayout linearSelectedFileContainer;
  @BindView(R.id.spinner2) AppCompatSpinner spinner2;
  @BindView(R.id.rlayout1) RelativeLayout mainContainer;
  @BindView(R.id.linearSandwichContainer) LinearLayout linearSandwichContainer;
  @BindView(R.id.txtSandwichBreakUpBefore) TextView txtSandwichBreakUpBefore;
  @BindView(R.id.txtSandwichBreakUpAfter) TextView txtSandwichBreakUpAfter;
  FacultyHrmsApplyLWPLeaveClickedListener clickOnapplyItListener;
  @BindView(R.id.progressbar) ProgressBar progressbar;
  @BindView(R.id.btnAddEventAttachmentImage) ImageView btnAddEventAttachmentImage;
  @BindView(R.id.txtLeaveReason) TextInputLayout txtLeaveReason;
  @BindView(R.id.btnAddEventAttachmentDocument) ImageView btnAddEventAttachmentDocument;
  @BindView(R.id.btnApply) Button btnApply;
  @BindView(R.id.viewContainer) LinearLayout viewContainer;
  @BindView(R.id.imgSelectedImage) ImageView imgSelectedImage;
  @BindView(R.id.txtPartialTitle) TextView txtPartialTitle;
  @BindView(R.id.txtReason) TextView txtReason;
  @BindView(R.id.txtnumOfleaves) TextView txtnumOfleaves;
  @BindView(R.id.txtAddAllAttechment) TextView txtAddAllAttechment;
    @BindView(R.id.imgRemoveSelectedFile) ImageView imgRemoveSelectedFile;
    @BindView(R.id.btnToggleLeaveGroup) ImageView btnToggleLeaveGroup;
    @BindView(R.id.txtSelectLeaveGroup) TextView txtSelectLeaveGroup;
    @BindView(R.id.cardSelectLeaveGroup)
    CardView cardSelectLeaveGroup;
    @BindView(R.id.llExpandLeaveGroup)
    LinearLayout llExpandLeaveGroup;
    @BindView(R.id.rvSelectLeaveGroup)
    RecyclerView rvSelectLeaveGroup;
    @BindView(R.id.nestedSvLeaveGroup)
    NestedScrollView nestedSvLeaveGroup;
    @BindView(R.id.btnToggleOnbehalfOf)
    ImageView btnToggleOnbehalfOf;
    @BindView(R.id.txtSelectOnbehalfOf) TextView txtSelectOnbehalfOf;
    @BindView(R.id.cardSelectOnbehalfOf)
    CardView cardSelectOnbehalfOf;
    @BindView(R.id.llExpandOnbehalfOf)
    LinearLayout llExpandOnbehalfOf;
    @BindView(R.id.rvSelectOnbehalfOf)
    RecyclerView rvSelectOnbehalfOf;
    @BindView(R.id.nestedSvOnbehalfOf)
    NestedScrollView nestedSvOnbehalfOf;
    @BindView(R.id.txtLeavegroup) TextView txtLeavegroup;
    @BindView(R.id.txtOnbehalof) TextView txtOnbehalof;
    @BindView(R.id.btnToggleleavereasontype)
    ImageView btnToggleleavereasontype;
    @BindView(R.id.txtSelectleavereasontype) TextView txtSelectleavereasontype;
    @BindView(R.id.cardSelectleavereasontype)
    CardView cardSelectleavereasontype;
    @BindView(R.id.llExpandleavereasontype)
    LinearLayout llExpandleavereasontype;
    @BindView(R.id.rvSelectleavereasontype)
    RecyclerView rvSelectleavereasontype;
    @BindView(R.id.nestedSvleavereasontype)
    NestedScrollView nestedSvleavereasontype;
    @BindView(R.id.txtleavereasontype)
    TextView txtleavereasontype;

  /**
   * Filled in place by callWebServiceFetchLeaveReason, after which the reason adapter is notified;
   * a row's position indexes this list to find the reason id.
   */
  private ArrayList<LeaveReason.DataBean> arrayListServerLeaveReason = new ArrayList<>();
  private ArrayList<String> arrayListLeaveReason = new ArrayList<>();
  @BindView(R.id.txtLeaveApplyFromDate) TextInputLayout txtLeaveApplyFromDate;
  @BindView(R.id.txtLeaveApplyToDate) TextInputLayout txtLeaveApplyToDate;
  @BindView(R.id.scrollContainer) ScrollView scrollContainer;
  @BindView(R.id.llAddEventAttachmentMaterial) LinearLayout llAddEventAttachmentMaterial;

  private static final int reqCodeForCaptureImage = 2;
  private static final int reqCodeForDocument = 5;
  private static final int reqCodeForCaptureVideo = 4;
  private static final int reqCodeForVideo = 3;
  private static final int reqCodeForAudio = 7;
  /**
   * Passed to the photo picker as its preselection and replaced by the picker's result list;
   * uploadPhotos clears it first, so each pick starts with nothing preselected.
   */
  private ArrayList<String> photosPath = new ArrayList<>();
  private ArrayAdapter mArrayAdapter, mArrayAdapter2;
  private ArrayAdapter mArrayAdapterLeaveReason;
  private SimpleDateFormat dateFormatter;
  /**
   * fromStartingHalf holds the multi-day partial choices and its index is what goes out as
   * partial; sameDateDurationList replaces it in spinner1 when both dates match; displayList is
   * spinner2's live content, refilled by setDayCounts from toEndingHalf or strtdateandenddate.
   */
  private ArrayList<String> fromStartingHalf, toEndingHalf, displayList, leaveGroupList, sameDateDurationList, strtdateandenddate;
  /**
   * Index picked in spinner1; setDayCounts always looks it up in fromStartingHalf, even while
   * spinner1 is showing sameDateDurationList.
   */
  private int selectedClassPosition = 0;
  private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> mAllLeaveBeansList;

  /**
   * Set to 1 when the from-date field is tapped and to 2 for the to-date field or Apply; the
   * to-date watcher reads it so that clearing the to-date while a new from-date is chosen does not
   * raise the missing-to-date error.
   */
  int flag = 2;
  int flagOfApplyOnBehalfOff;
  private Calendar fromDate, toDate;
  private DatePickerDialog fromDatePickerDialog;
  private DatePickerDialog toDatePickerDialog;
  private Uri outputFileURI;
  private facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean mLeaveHistory;
  /**
   * 1 in edit mode and 0 for a new application; onCreate sets it from the intent extra, and it
   * picks the button text, the confirm dialog wording and which submit call runs.
   */
  private int mIsEdit = 1;
  private float dayCounts;
  String mJobID = "";
  private String mPositiveText, mSelectedLeaveGroup = "";
  /**
   * Remaining leave of the chosen group as text; while it is empty, Apply reads it as 0.0, so any
   * positive day count leads to the LWP confirmation.
   */
  private String mSelectedRemainingLeave = "";
  private String mSelectedTotalLeave;
    /**
     * Index chosen in spinner1, sent as duration when the dates match and as partial otherwise; 4
     * is Start & End date, which also switches the second partial key to partial2.
     */
    private int partialPosition = 0;
    /**
     * Index chosen in spinner2, sent as partial2 when partialPosition is 4 and as partial1 in
     * every other case.
     */
    private int partia2Position = 0;
    /**
     * Chooses the look and close action of showCustomDialog: 2 is set before the settings fetch, 1
     * after a successful create and 3 after a create the server rejects.
     */
    private int webservicetype = 0;
    private FacultyCheckSettingModel mFacultyCheckSettingModel;
    private AdapterCompanyList mAdapterLeaveGroupList;
    private AdapterCompanyList mAdapterReasonList;

  public static JSONArray uploadFileArray;
  long numberOfDays = 0;
    String StrEnddate, StrStartdate;
    /**
     * intHRMSId arrives with the reason response and is sent with every sandwich check, so a check
     * made before that response carries 0; intSelectedReasonId is the id of the reason chosen in
     * the list, or the stored one in edit mode.
     */
    private int intHRMSId = 0, intSelectedReasonId = 0;
    /**
     * strSandwichAPIResponse keeps the last successful sandwich data as JSON and is sent as
     * sandwitch_leave_details; strFilePath is the attachment, a local path or, in edit mode, the
     * stored attachment URL, and an empty string means none.
     */
    private String strSandwichAPIResponse = "", strFilePath = "";
    int onBehalf = 0;
    String strReason = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_faculty_hrms_apply_leave);
        // Views must be bound before initializations runs, since it configures almost every bound
        // view and installs the listeners.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));

        // Runs before the edit branch: setting the stored dates there fires the watchers installed
        // here. The to-date is set first, so its watcher parses an empty from-date, gets 0 and
        // shows 1.0; the from-date watcher then shows the real difference plus one, and the stored
        // day count finally overwrites both.
        initializations();

        if (getIntent().hasExtra("FACULTY_LEAVE_EDIT_FROM_HRMS")) {
            mIsEdit = 1;
            mLeaveHistory = getIntent().getParcelableExtra("FACULTY_LEAVE_EDIT_FROM_HRMS");
            StrEnddate = getIntent().getExtras().getString("end_date");
            StrStartdate = getIntent().getExtras().getString("start_date");
            etLeaveApplyToDate.setText(StrEnddate);
            etLeaveApplyFromDate.setText(StrStartdate);
            etLeaveReason.setText(mLeaveHistory.getLeave_reason());
            txtTotaldaysCount.setText(String.valueOf(mLeaveHistory.getDays()));
            txtSelectleavereasontype.setText(mLeaveHistory.getLeave_reason_selected());
            intSelectedReasonId = mLeaveHistory.getLeave_reason_id();
            // A null fromDate makes showToDatePicker take its minimum date from the stored start
            // date instead of a newly picked one.
            fromDate = null;
            btnApply.setText(getString(R.string.EDIT));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.edit_for_leave));
            // An existing attachment is kept as its URL; at submit any path containing http is
            // left out of the upload, so no file is re-sent for it unless the user picks a new
            // one.
            if (mLeaveHistory.getAttachment().length() > 0) {
                strFilePath = mLeaveHistory.getAttachment();
                txtSelectedFileName.setText(CommonUtils.getFileNameFromURL(strFilePath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                String ext = CommonUtils.getExtension(strFilePath);
                // The same extension list decides at submit whether the file is compressed as an
                // image; here it only picks the icon.
                if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                    imgSelectedImage.setImageResource(R.drawable.ic_image_photo_album);
                } else {
                    imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                }
            } else {
                strFilePath = "";
                linearSelectedFileContainer.setVisibility(View.GONE);
            }
        } else {
            mIsEdit = 0;
            btnApply.setText(getString(R.string.submit));
        }

        if (getIntent().hasExtra("onbeahlfflag")) {
            getIntent().getExtras();
        }
        // Both loads start together and finish independently: the groups and job id from one
        // endpoint, the reasons and HRMS id from the other.
        callWebServiceGetFacultyLeaveNameAndSetting();
        callWebServiceFetchLeaveReason();
    }

    private void initializations() {

        fromStartingHalf = new ArrayList<>();
        txtOnbehalof.setVisibility(View.GONE);
        nestedSvOnbehalfOf.setVisibility(View.GONE);
        cardSelectOnbehalfOf.setVisibility(View.GONE);
        // Order matters because each entry's index is sent to the server as partial and drives
        // setDayCounts; index 4, Start & End date, switches spinner2 to strtdateandenddate and the
        // request to partial2.
        fromStartingHalf.add("None");
        fromStartingHalf.add("All");
        fromStartingHalf.add("Start date");
        fromStartingHalf.add("End date");
        fromStartingHalf.add("Start & End date");

        toEndingHalf = new ArrayList<>();
        // Offered in spinner2 when All, Start date or End date is chosen, to say which half of the
        // day applies.
        toEndingHalf.add("First Half");
        toEndingHalf.add("Second Half");

        sameDateDurationList = new ArrayList<>();
        // Shown in spinner1 when both dates match; its indexes 0, 1 and 2 line up with None, All
        // and Start date in fromStartingHalf, which is how setDayCounts counts a single day.
        sameDateDurationList.add("Full Day");
        sameDateDurationList.add("First Half");
        sameDateDurationList.add("Second Half");

        strtdateandenddate = new ArrayList<>();
        strtdateandenddate.add("Start Date-1st Half," + "End Date-1st Half");
        strtdateandenddate.add("Start Date-1st Half," + "End Date-2nd Half");
        strtdateandenddate.add("Start Date-2nd Half," + "End Date-1st Half");
        strtdateandenddate.add("Start Date-2nd Half," + "End Date-2nd Half");

        displayList = new ArrayList<>();
        mAllLeaveBeansList = new ArrayList<>();
        leaveGroupList = new ArrayList<>();
        // Placeholder names; the settings response clears this list and refills it with the
        // server's group names.
        for (int i = 0; i < 10; i++) {
            leaveGroupList.add("Sick Leave " + String.valueOf(i));
        }
        // TYPE_NULL keeps the keyboard from opening on the date fields, so their text comes only
        // from the pickers opened by onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();
        // spinner1 and the to-date field start disabled; the text watchers enable them once the
        // date each depends on is set.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);
        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.duration));
            mArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sameDateDurationList);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            mArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fromStartingHalf);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        }
        // Whichever branch ran above, spinner1 leaves initialization bound to fromStartingHalf;
        // the to-date watcher swaps adapters once both dates are known.
        mArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fromStartingHalf);
        mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(mArrayAdapter);
        mArrayAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, displayList);
        mArrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(mArrayAdapter2);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedClassPosition = position;
                partialPosition = position;
                // A count is computed only when both dates exist; otherwise the field is cleared
                // so no stale value stays visible.
                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {
                    setDayCounts(selectedClassPosition);
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                partia2Position = position;
                // Only a selection made while spinner2 is visible triggers the server check, with
                // an empty leave group id.
                if (spinner2.getVisibility() == View.VISIBLE) callWebServiceFetchSandwichRuleCount("");
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The same yyyy-MM-dd pattern is parsed back by getDaysDiff and sent to the server as
        // start_date and end_date.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (flag == 1) {
            etLeaveApplyToDate.setError(null);
        }
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty from-date disables the to-date field and shows an error; a set one
                // enables it.
                if (s.length() == 0) {
                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);
                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }
                // The to-date may still be empty here; its parse then fails, getDaysDiff returns
                // 0, and 1.0 is shown until a to-date is chosen.
                if (s.length() > 0) {
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // flag is 1 only right after the from-date field was tapped, which clears the
                    // to-date itself, so no error is shown for that clearing.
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
                    // fromStartingHalf's first entry is set to None in initializations, so this
                    // hides textspinner2 here; setDayCounts shows it later when a partial choice
                    // needs it.
                    if (fromStartingHalf.get(0).equalsIgnoreCase("None")) {
                        textspinner2.setVisibility(View.INVISIBLE);
                    } else {
                        textspinner2.setVisibility(View.VISIBLE);
                    }
                    spinner2.setVisibility(View.VISIBLE);
                }

                if (s.length() > 0) {
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
                }

                // Equal dates switch spinner1 to the single-day duration list and title; different
                // dates restore the multi-day partial list.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    mArrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, sameDateDurationList);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);
                } else {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    mArrayAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, fromStartingHalf);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        etLeaveReason.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clears the error once text is typed; an empty reason is caught by isError
                // at submit.
                if (s.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        txtTotaldaysCount.setText("");
        lytNoConnection.setVisibility(View.GONE);
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            // Retry after a failed load re-issues both initial requests, showing the progress bar
            // meanwhile.
            @Override public void onClick(final View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceGetFacultyLeaveNameAndSetting();
                callWebServiceFetchLeaveReason();
            }
        });

        initCardExpandLeaveReason();
        initCardExpandLeaveGroup();
        initSelectedReasonRecyclerView();
        initSelectedLeaveGroupRecyclerView();
    }

    private void initCardExpandLeaveReason() {
        llExpandleavereasontype.setVisibility(View.GONE);
        // The arrow and the title text both toggle the section; the title passes the arrow so its
        // rotation stays the single open/closed state.
        btnToggleleavereasontype.setOnClickListener(view -> toggleReasonSection(view));
        txtSelectleavereasontype.setOnClickListener(view -> toggleReasonSection(btnToggleleavereasontype));
    }

    private void toggleReasonSection(View view) {
        // toggleArrow's result decides direction; on expand, scrolling waits for the animation to
        // finish so the section's bottom is measured at full height.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandleavereasontype, new ViewAnimation.AnimListener() {
                @Override public void onFinish() {
                    nestedScrollTo(nestedSvleavereasontype, llExpandleavereasontype);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandleavereasontype);
        }
    }

    private void initCardExpandLeaveGroup() {
        llExpandLeaveGroup.setVisibility(View.GONE);
        btnToggleLeaveGroup.setOnClickListener(view -> toggleGroupSection(view));
        txtSelectLeaveGroup.setOnClickListener(view -> toggleGroupSection(btnToggleLeaveGroup));

    }

    private void toggleGroupSection(View view) {
        // Same expand-then-scroll pattern as the reason section, applied to the leave group list.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandLeaveGroup, new ViewAnimation.AnimListener() {
                @Override public void onFinish() {
                    nestedScrollTo(nestedSvLeaveGroup, llExpandLeaveGroup);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandLeaveGroup);
        }
    }

    /**
     * The arrow's rotation is the section state: 0 means closed, so it turns to 180 and returns
     * true to expand; any other rotation turns back to 0 and returns false to collapse.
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
     * Posted so it runs after pending layout; scrolls the NestedScrollView to the target's bottom
     * edge with the x offset fixed at 500.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    private void initSelectedReasonRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSelectleavereasontype.setLayoutManager(manager);
        // Each reason row shows its name and, on tap, becomes the chosen reason.
        mAdapterReasonList = new AdapterCompanyList<LeaveReason.DataBean>(mContext, arrayListServerLeaveReason, new AdapterCompanyList.ViewHolderBinder<LeaveReason.DataBean>() {
            @Override public void bind(final AdapterCompanyList.ViewHolder<LeaveReason.DataBean> viewHolder, final LeaveReason.DataBean item, final int position) {
                viewHolder.txtTitle.setText(item.getReason_name());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (mIsEdit == 1) {
                            mAdapterReasonList.notifyDataSetChanged();
                            txtSelectleavereasontype.setText(item.getReason_name());
                            // The id is read from arrayListServerLeaveReason at the bound
                            // position, the same list the row's item came from.
                            intSelectedReasonId = arrayListServerLeaveReason.get(position).getId();
                        } else {
                            mAdapterReasonList.notifyDataSetChanged();
                            txtSelectleavereasontype.setText(item.getReason_name());
                            intSelectedReasonId = arrayListServerLeaveReason.get(position).getId();
                        }
                        Logger.d(TAG, "onClick Getting LeaveReason Id: " + intSelectedReasonId);
                        // After 300 ms the arrow is clicked from code, so the section collapses
                        // through the same toggle path a user tap would take.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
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
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSelectLeaveGroup.setLayoutManager(manager);
        // Leave group rows come from mAllLeaveBeansList, which the settings response fills.
        mAdapterLeaveGroupList = new AdapterCompanyList<FacultyCheckSettingModel.DataBean.AllLeaveBean>(mContext, mAllLeaveBeansList, new AdapterCompanyList.ViewHolderBinder<FacultyCheckSettingModel.DataBean.AllLeaveBean>() {
            @Override public void bind(final AdapterCompanyList.ViewHolder<FacultyCheckSettingModel.DataBean.AllLeaveBean> viewHolder, final FacultyCheckSettingModel.DataBean.AllLeaveBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mAdapterLeaveGroupList.notifyDataSetChanged();
                        txtSelectLeaveGroup.setText(item.getName());
                        // The job category id, not the row index, is what later goes out as
                        // leave_group and as LeaveGroupId for the LWP check.
                        mSelectedLeaveGroup = String.valueOf(mAllLeaveBeansList.get(position).getJob_category_id());
                        // Available leave is kept for the edit request's total_leave; remaining
                        // leave feeds the create request's total_leave and the shortfall check on
                        // Apply.
                        mSelectedTotalLeave = String.valueOf(mAllLeaveBeansList.get(position).getAvailbleLeave());
                        mSelectedRemainingLeave = String.valueOf(mAllLeaveBeansList.get(position).getRemainingLeave());
                        Logger.d(TAG, "onClick Getting LeaveGroup Id: " + mSelectedLeaveGroup);
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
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
        // Without a focused view there is no window token to pass, so nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Whole days from strtdt to enddt: the millisecond difference is divided by 86,400,000 and
     * rounded to the nearest whole day, and the result is widened to float. Dates three days apart give
     * 3.0, shown by callers as 4.0 after adding one; an end before the start gives a negative
     * value. If either string fails to parse, the exception is printed and 0 is returned, so an
     * empty field yields 0.
     */
    public static float getDaysDiff(String strtdt, String enddt) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        float day = 0;
        try {
            Date date1 = myFormat.parse(strtdt);
            Date date2 = myFormat.parse(enddt);
            long diff = date2.getTime() - date1.getTime();
            day = Math.round(diff / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (day);
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics; at density 2.0, 8 dp
     * becomes 16 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Writes a local day count for the chosen partial option and refills spinner2's choices to
     * match.
     */
    private void setDayCounts(int selectedClassPosition) {
    // The server check is sent first and answers later; on success its
    // total_applied_days_after_filter overwrites whatever local count this method writes below.
    callWebServiceFetchSandwichRuleCount("");
        // Equal dates always take this branch and show 1.0. With the single-day list, index 1
        // (First Half) also matches All below and becomes (0+1)/2 = 0.5, index 2 (Second Half)
        // matches Start date and becomes 1 − 0.5 = 0.5, and index 0 (Full Day) stays 1.0.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("None") || etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.GONE);
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
        } else {
            textspinner2.setVisibility(View.VISIBLE);
        }
        // All marks every day as a half day: four calendar days, a difference of 3, give (3+1)/2 =
        // 2.0, and spinner2 offers which half.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("All")) {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts + 1) / 2));
        }
        // One end is a half day: four calendar days give 4 − 0.5 = 3.5, and spinner2 picks which
        // half of that end applies.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("Start date") || fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("End date")) {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts + 1) - 0.5));
        }
        // Both ends are half days: four calendar days show the raw difference 3.0, the same as 4 −
        // 0.5 − 0.5, and spinner2 lists the four half combinations.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("Start & End date")) {
            displayList.clear();
            displayList.addAll(strtdateandenddate);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts));
        }
    }

    /**
     * check true builds the photo menu and false the video menu; the tapped option is matched back
     * by comparing its text.
     */
    public void imageUploadDialog(final Boolean check) {

        final CharSequence[] options;
        if (check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(NewFacultyHrmsApplyLeaveActivity.this);
        if (check) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {
                    // The camera writes to a timestamped file in the app's files folder, through the
                    // app's FileProvider (a file:// Uri handed to another app throws from Android 7);
                    // outputFileURI is kept in a field because onActivityResult needs it to find
                    // the captured photo.
                    final File dir = getFilesDir();
                    File file = new File(dir, System.currentTimeMillis() + "_leave.jpg");
                    outputFileURI = Uri.fromFile(file);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(NewFacultyHrmsApplyLeaveActivity.this, getPackageName() + ".provider", file));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(cameraIntent, "Select Camera Picture"), reqCodeForCaptureImage);

                } else if (options[item].equals(getString(R.string.take_video))) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), reqCodeForCaptureVideo);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    if (check) {
                        uploadPhotos();
                    } else {
                        // Up to API 18 the video is picked with GET_CONTENT; newer versions use
                        // OPEN_DOCUMENT, both limited to openable video content.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, reqCodeForVideo);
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

    private void uploadDocument() {
        // Single-file pick with an empty preselection; the result comes back under
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);

    }

    private void uploadPhotos() {
        photosPath.clear();
        // Single photo with the picker's camera turned off; the result comes back under
        // FilePickerConst.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(photosPath).setActivityTheme(R.style.FilePickerTheme).enableCameraSupport(false).pickPhoto(this);
    }



    @OnClick({ R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument, R.id.btnApply, R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.imgRemoveSelectedFile }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;

            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;

            case R.id.etLeaveApplyFromDate:
                // Tapping the from-date clears the to-date and resets spinner1 to index 0, so a
                // range is always rebuilt from its start; flag 1 keeps that clearing from showing
                // the to-date error.
                flag = 1;
                etLeaveApplyToDate.setText("");
                spinner1.setSelection(0);
                showFromDatePicker();
                break;

            case R.id.etLeaveApplyToDate:
                flag = 2;
                showToDatePicker();
                break;

            case R.id.btnApply:
                // flag 2 restores the to-date error for any later clearing.
                flag = 2;
                if (!isError()) {
                    // Example: a shown count of 3.5 with remaining leave 2.0 gives 2.0 < 3.5, so
                    // the LWP confirmation is shown first; with remaining 5.0 the normal confirm
                    // dialog opens directly.
                    double applyLeave = (!txtTotaldaysCount.getText().toString().isEmpty()) ? Double.parseDouble(txtTotaldaysCount.getText().toString()) : 0.0;
                    double currentLeave = (!mSelectedRemainingLeave.isEmpty()) ? Double.parseDouble(mSelectedRemainingLeave) : 0.0;
                    if (currentLeave < applyLeave) {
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

            case R.id.imgRemoveSelectedFile:
                // In edit mode this also drops the stored attachment URL, so the edit request goes
                // out with no file.
                if (strFilePath.length() > 0) {
                    strFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * The MIME type is guessed from the file name's extension alone; a.png gives image/png and
     * passes, while a name with an unknown extension gives null and fails.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case reqCodeForCaptureImage:
                if (resultCode == RESULT_OK) {
                    // The photo's path comes from the URI stored when the camera was launched,
                    // since the camera result carries no path of its own here.
                    strFilePath = new File(outputFileURI.getPath()).getAbsolutePath();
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
            case FilePickerConst.REQUEST_CODE_PHOTO: //  This is for Photo
                if (resultCode == RESULT_OK) {
                    photosPath = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA);
                    if (photosPath != null && photosPath.size() > 0) {
                        // Non-image paths are skipped, and with several images the last one
                        // becomes strFilePath.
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
            case FilePickerConst.REQUEST_CODE_DOC:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> pdfPaths = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
                    // Each path replaces strFilePath in turn, so only the last document is kept as
                    // the attachment.
                    for (int i = 0; i < pdfPaths.size(); i++) {
                        strFilePath = pdfPaths.get(i);
                        if (strFilePath.length() > 0) {
                            linearSelectedFileContainer.setVisibility(View.VISIBLE);
                            txtSelectedFileName.setText(pdfPaths.get(i).substring(pdfPaths.get(i).lastIndexOf("/") + 1));
                        } else {
                            linearSelectedFileContainer.setVisibility(View.GONE);
                        }
                        imgSelectedImage.setImageResource(R.drawable.ic_post_file);
                        Logger.i(TAG, "onActivityResult: DOC >> " + strFilePath);
                    }
                }
                break;
        }
        // The base class also receives every result after the cases above are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static int checkFile(final String name) {
        // checks the input file name extension for type of document
        int ext = 0;
        final String lc_name = name;
        // Matching uses contains, so .docx is caught by the .doc test and a name such as x.pdf.doc
        // returns 1; the checks run Word, PowerPoint, Excel, PDF in that order.
        if (lc_name.contains(".doc") || lc_name.contains(".docx")) { // => Microsoft Word
            ext = 1;
        } else if (lc_name.contains(".ppt") || lc_name.contains(".pptx")) { // => Microsoft Powerpoint
            ext = 2;
        } else if (lc_name.contains(".xls") || lc_name.contains(".xlsx")) { // => Microsoft Excel
            ext = 3;
        } else if (lc_name.contains(".pdf")) { // => PDF
            ext = 4;
        } else { // => unknown
            ext = 0;
        }
        return ext;
    }

    /**
     * Shown when remaining leave is below the requested count; OK continues to the normal confirm
     * dialog, so the user confirms twice in that case.
     */
    private void showLWPConfirmDilog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.leaveAlert));
        builder.setMessage(getString(R.string.leaveAlertMessage));
        mPositiveText = getString(R.string.OK);
        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                if (mIsEdit == 1) {
                    showApplyEditDialog();
                } else {
                    showApplyEditDialog();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private boolean isError() {
            // Toasts only the first missing item in this order, yet the return value is true if
            // any item is missing; the texts Select Reason and Select Leave Group mean nothing was
            // chosen yet.
            if (txtSelectleavereasontype.getText().equals("Select Reason")) {
                Toast.makeText(mContext, "Please Select Reason", Toast.LENGTH_SHORT).show();
            } else if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
                Toast.makeText(mContext, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
            } else if (etLeaveApplyToDate.getText().toString().isEmpty()) {
                Toast.makeText(mContext, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
            }else if (txtSelectLeaveGroup.getText().equals("Select Leave Group")) { Toast.makeText(mContext, "Please Select Leave Group", Toast.LENGTH_SHORT).show();
            } else if (etLeaveReason.getText().toString().isEmpty()) {
                Toast.makeText(mContext, getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
            } else {
                Logger.d(TAG, "isError: ");
            }
        return (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty() || txtSelectLeaveGroup.getText().equals("Select Leave Group")||txtSelectleavereasontype.getText().equals("Select Reason"));
    }

    /**
     * Builds the result dialog whose colours, icon and title come from webservicetype; the message
     * is whatever the server sent.
     */
    private void showCustomDialog(String mMsg) {
        final Dialog dialog = new Dialog(NewFacultyHrmsApplyLeaveActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        TextView content = dialog.findViewById(R.id.content);
        LinearLayout iconBG = dialog.findViewById(R.id.iconBG);
        ImageView icon = dialog.findViewById(R.id.icon);
        AppCompatButton btnClose = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        if (webservicetype == 1) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btnClose.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.action_done_success);
            title.setText(getResources().getString(R.string.success));
        } else if (webservicetype == 2) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btnClose.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (webservicetype == 3) {
            iconBG.setBackgroundColor(getResources().getColor(R.color.red_300));
            btnClose.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.faculty_already_register);
            title.setText(getResources().getString(R.string.alredy_appiled));
        }
        content.setText(mMsg);
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Success and a failed settings check close this screen and open
                // FacultyHrmsMyLeaveActivity; a rejected create only dismisses, keeping the
                // entered form for another try.
                if (webservicetype == 1) {
                    dialog.dismiss();
                    Intent registration = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(registration);
                    finish();
                } else if (webservicetype == 2) {
                    dialog.dismiss();
                    Intent registration = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(registration);
                    finish();
                } else if (webservicetype == 3) {
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
        // Width and height are applied after show so they act on the window the dialog is
        // displayed in.
        dialog.getWindow().setAttributes(lp);
    }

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

        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Edit submits directly; a new application first re-runs the sandwich check with
                // the chosen group id, which may show the LWP popup before the create call.
                if (mIsEdit == 1) {
                    callWebserviceFacultyEditLeave();
                } else {
                    callwebServiceForLWPPopup(mSelectedLeaveGroup);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private void showFromDatePicker() {
        txtTotaldaysCount.setText("");
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar.getInstance keeps the current time of day; only the date survives
                // because the text is formatted as yyyy-MM-dd.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                etLeaveApplyFromDate.setText(dateFormatter.format(newDate.getTime()));
                if (etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty()) {
                    txtTotaldaysCount.setText("");
                } else {
                    setDayCounts(selectedClassPosition);
                }
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so no past from-date can be picked.
        fromDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        // Clearing toDate resets its fields so an end date picked for an earlier start does not
        // linger.
        if (toDate != null) {
            txtTotaldaysCount.setText("");
            toDate.clear();
        }
        fromDatePickerDialog.show();
    }

    private void showToDatePicker() {
        // In edit mode with no new from-date picked, the stored start date is parsed to serve as
        // the minimum for the end date.
        if (mIsEdit == 1 && fromDate == null) {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = myFormat.parse(mLeaveHistory.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(date);
            fromDate = fromCalendar;
        }
        Calendar newCalendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);

                toDate = newDate;
                etLeaveApplyToDate.setText(dateFormatter.format(newDate.getTime()));
                // A to-date can only be picked after a from-date enabled this field, so the count
                // is recomputed without checking for empty dates.
                setDayCounts(selectedClassPosition);
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        if (fromDate != null) {
            // The end date cannot be set earlier than the start date.
            toDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }
        toDatePickerDialog.show();
    }

    @Override public void onBackPressed() {
        // After the default back handling, the leave list is opened as a new activity and this one
        // finishes.
        super.onBackPressed();
        Intent back = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
        startActivity(back);
        finish();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button goes to the same leave list that back does.
                Intent back = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                startActivity(back);
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callWebServiceGetFacultyLeaveNameAndSetting() {
        // Set before the request so a non-zero status shows the settings warning dialog, whose
        // close opens the leave list.
        webservicetype = 2;
        if (!CommonUtil.isInternetAvailabel(NewFacultyHrmsApplyLeaveActivity.this)) {
            // Offline, the form is hidden and the no-connection layout shown; tapping it retries
            // both loads.
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.GONE);
            Map<String, String> mParam = new HashMap<>();
            mParam.put("institute_id", CommonUtils.GetData.getInstituteId());
            mParam.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            mParam.put("year_id", CommonUtils.GetData.getYearId());
            CommonUtils.logDebug(TAG, "https://api.leave-portal.example/api/v2/faculty_leave/check_setting", mParam);
            DataRequest mDataRequest = new DataRequest(Request.Method.POST, "https://api.leave-portal.example/api/v2/faculty_leave/check_setting", mParam, new Response.Listener<JSONObject>() {
                @Override public void onResponse(JSONObject mResponse) {
                    Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + mResponse.toString());
                    // Status 0 means success here; any other status shows the server's message in
                    // the warning dialog.
                    if (mResponse.optInt("status") == 0) {
                        Gson gson = new Gson();
                        mFacultyCheckSettingModel = gson.fromJson(mResponse.toString(), FacultyCheckSettingModel.class);
                        mJobID = String.valueOf(mFacultyCheckSettingModel.getData().getJob_id());
                        // A missing group list ends the screen, since a leave cannot be applied
                        // without a group.
                        if (mFacultyCheckSettingModel.getData().getAll_leave() == null) {
                            Toast.makeText(mContext, "Leave Group Not Found please set it first", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        } else {
                            if (mFacultyCheckSettingModel.getData().getAll_leave().size() > 0) {
                                mAllLeaveBeansList.clear();
                                mAllLeaveBeansList.addAll(mFacultyCheckSettingModel.getData().getAll_leave());
                                mAdapterLeaveGroupList.notifyDataSetChanged();
                            }
                        }
                        // Replaces the placeholder names from initializations with the server's
                        // group names.
                        leaveGroupList.clear();
                        for (int i = 0; i < mFacultyCheckSettingModel.getData().getAll_leave().size(); i++) {
                            Logger.d(TAG, "onResponse: ============ name == " + mFacultyCheckSettingModel.getData().getAll_leave().get(i).getName());
                            leaveGroupList.add(mFacultyCheckSettingModel.getData().getAll_leave().get(i).getName());
                        }
                        mainContainer.setVisibility(View.VISIBLE);
                        lytNoConnection.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.VISIBLE);
                    } else {
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.GONE);
                        lytNoConnection.setVisibility(View.GONE);
                        showCustomDialog(mResponse.optString("msg"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    Logger.e(TAG, "Error" + error.getMessage());
                }
            });
            // 300-second timeout, two retries and a backoff multiplier of 1, so every attempt
            // waits the same time.
            mDataRequest.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 2, 1f));
            // The tag names the request in the shared application queue.
            MyApplication.getInstance().addToRequestQueue(mDataRequest, "callWebServiceFacultyLeaveManagementCheckSetting");
        }
    }

    //Leave Reason Api
    private void callWebServiceFetchLeaveReason() {
        // Offline, nothing is loaded and no message is shown; the reason list stays empty until a
        // retry.
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();
        Call<LeaveReason> call = ApiController.getAPIInterface().fetchLeaveReason(CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override public void onResponse(Call<LeaveReason> call, retrofit2.Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null) return;
                LeaveReason model = response.body();
                if (model == null) return;
                // Only status 0 fills the list; other statuses leave the earlier content and the
                // HRMS id unchanged.
                if (model.getStatus() == 0) {
                    arrayListServerLeaveReason.clear();
                    arrayListServerLeaveReason.addAll(model.getData());
                    for (int i = 0; i < arrayListServerLeaveReason.size(); i++) {
                        arrayListLeaveReason.add(arrayListServerLeaveReason.get(i).getReason_name());
                    }
                    // The HRMS id comes from this response and is sent with every later sandwich
                    // check.
                    intHRMSId = model.getHrms_id();
                    mAdapterReasonList.notifyDataSetChanged();
                }
            }

            @Override public void onFailure(Call<LeaveReason> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    //Fetch Sandwich Rule Count
    private void callWebServiceFetchSandwichRuleCount(String  LeaveGroupId) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // The local copy of the spinner1 index is what goes out as the partial parameter.
        int partialPosition = this.partialPosition;

        // Arguments in order: user id, institute id, HRMS id, from date, to date, partial index
        // and leave group id.
        Call<facultySandwichRuleModel> call = ApiController.getAPIInterface().fetchSandwichRuleAndConfirmation(CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId(), "" + intHRMSId, etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), "" + partialPosition, LeaveGroupId);
        call.enqueue(new Callback<facultySandwichRuleModel>() {
            @Override public void onResponse(Call<facultySandwichRuleModel> call, retrofit2.Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                if (model.getStatus() == 0) {
                    // The server's count replaces the local count from setDayCounts, and the raw
                    // data is kept as JSON for the submit request.
                    txtTotaldaysCount.setText("" + model.getData().getTotal_applied_days_after_filter());
                    strSandwichAPIResponse = new Gson().toJson(model.getData());
                    if (model.getData().getSandwitch_applied() == 1) {
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            // The dates are joined with commas and no trailing comma, so items a
                            // and b become Before : a,b.
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                builder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_before().size() - 1)) {
                                    builder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + builder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (model.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                builder.append(model.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_after().size() - 1)) {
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
                        // With no sandwich rule applied, the breakup block is hidden.
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
    //Fetch Sandwich Rule Count after click ok lwp
    private void callwebServiceForLWPPopup(String LeaveGroupId) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        int partialPosition = this.partialPosition;

        // Sent with the chosen leave group id so the server can judge leave without pay for that
        // group.
        Call<facultySandwichRuleModel> call = ApiController.getAPIInterface().fetchSandwichRuleAndConfirmation(CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId(), "" + intHRMSId, etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString(), "" + partialPosition, LeaveGroupId);
        call.enqueue(new Callback<facultySandwichRuleModel>() {
            @Override public void onResponse(Call<facultySandwichRuleModel> call, retrofit2.Response<facultySandwichRuleModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                facultySandwichRuleModel model = response.body();
                if (model == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                if (model.getStatus() == 0) {
                    // The count and sandwich JSON are refreshed here, right before creation, so
                    // the request carries the latest server values.
                    txtTotaldaysCount.setText("" + model.getData().getTotal_applied_days_after_filter());
                    strSandwichAPIResponse = new Gson().toJson(model.getData());
                    if (model.getData().getSandwitch_applied() == 1) {
                        if (model.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
                                builder.append(model.getData().getSandwitch_breakups().getApplied_before().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_before().size() - 1)) {
                                    builder.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + builder.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        if (model.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < model.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
                                builder.append(model.getData().getSandwitch_breakups().getApplied_after().get(i));
                                if (i != (model.getData().getSandwitch_breakups().getApplied_after().size() - 1)) {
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
                    // is_lwp_show 1 opens the LWP popup and the create call waits for its apply
                    // action; any other value creates the leave at once.
                    if (model.getData().getIs_lwp_show() == 1) {
                        // The keyboard is hidden before the popup opens.
                        hideSoftKeyboard();
                        FacultyHrmsApplyLeaveLwpPopup mCdd = new FacultyHrmsApplyLeaveLwpPopup(mActivity, model.getData().getLwp_data(), new FacultyHrmsApplyLWPLeaveClickedListener() {
                            @Override public void OnApplyItLeave(facultySandwichRuleModel.DataBean.LwpDataBean facultyLeaveManagementNew) {
                                callWebServiceFacultyApplyLeave();
                            }
                        });
                        mCdd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        mCdd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        mCdd.show();
                    } else {
                        callWebServiceFacultyApplyLeave();
                    }
                }
            }

            @Override public void onFailure(Call<facultySandwichRuleModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceFacultyApplyLeave() {
        if (!CommonUtil.isInternetAvailabel(NewFacultyHrmsApplyLeaveActivity.this)) {
            // Offline, the form is hidden and the no-connection layout shown instead of sending.
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
        } else {

            File[] sendfiles = {};
            if (strFilePath.length() > 0) {
                // A path containing http is a stored remote attachment, so no file is uploaded for
                // it.
                if (strFilePath.contains("http")) {
                    sendfiles = new File[] {};
                } else {
                    try {
                        sendfiles = new File[1];
                        File actualImage = new File(strFilePath);
                        String ext = CommonUtils.getExtension(strFilePath);
                        if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                            // Image extensions are re-encoded as JPEG at quality 100 into a
                            // compressed folder under the material path; other files are sent as
                            // they are.
                            File compressedImage = new Compressor(getApplicationContext()).setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/").compressToFile(actualImage);
                            sendfiles[0] = compressedImage;
                        } else {
                            sendfiles[0] = actualImage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendfiles = new File[] {new File(strFilePath)};
                    }
                }
            } else {
                sendfiles = new File[] {};
            }

            progressbar.setVisibility(View.VISIBLE);
            viewContainer.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.GONE);
            Map<String, String> mParam = new HashMap<>();
            mParam.put("institute_id", CommonUtils.GetData.getInstituteId());
            mParam.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
            mParam.put("year_id", CommonUtils.GetData.getYearId());
            mParam.put("job_id", mJobID);
            mParam.put("start_date", etLeaveApplyFromDate.getText().toString());
            mParam.put("end_date", etLeaveApplyToDate.getText().toString());
            // The create request sends the group's remaining leave as total_leave, while the edit
            // request sends available leave.
            mParam.put("total_leave", mSelectedRemainingLeave);
            mParam.put("no_of_leave", txtTotaldaysCount.getText().toString());
            mParam.put("leave_group", mSelectedLeaveGroup);
            mParam.put("leave_reason", etLeaveReason.getText().toString());
            mParam.put("leave_reason_id", "" + intSelectedReasonId);
            mParam.put("sandwitch_leave_details", strSandwichAPIResponse);
            // Equal dates send the spinner1 index as duration; a range sends it as partial,
            // matching the list spinner1 was showing.
            if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                mParam.put("duration", String.valueOf(partialPosition));
            } else {
                mParam.put("partial", String.valueOf(partialPosition));
            }
            // Index 4, Start & End date, sends spinner2's choice as partial2; every other index
            // sends it as partial1.
            if (partialPosition == 4) {
                mParam.put("partial2", String.valueOf(partia2Position));
            } else {
                mParam.put("partial1", String.valueOf(partia2Position));
            }
            Logger.d(TAG,"callWebserviceApplyleave:url>>" + "https://api.leave-portal.example/api/v2/faculty_leave/create");
            Logger.d(TAG,"callWebserviceApplyleave:params>>" + mParam);
            MultipartRequestJson mDataRequest = new MultipartRequestJson("https://api.leave-portal.example/api/v2/faculty_leave/create", new Response.Listener<JSONObject>() {
                @Override public void onResponse(JSONObject mResponse) {
                    Logger.i(TAG, "onResponse: >>" + mResponse.toString());
                    // Status 0 marks success and shows the success dialog, whose close opens the
                    // leave list; any other status shows the rejection dialog and keeps the form.
                    if (mResponse.optInt("status") == 0) {
                        webservicetype = 1;
                        Toast.makeText(mActivity, mResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                        lytNoConnection.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.VISIBLE);
                        showCustomDialog(mResponse.optString("msg"));
                    } else {
                        webservicetype = 3;
                        progressbar.setVisibility(View.GONE);
                        viewContainer.setVisibility(View.VISIBLE);
                        lytNoConnection.setVisibility(View.GONE);
                        showCustomDialog(mResponse.optString("msg"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.VISIBLE);
                    imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                    txtConnectionTitle.setText("Network Error");
                    Logger.e(TAG, "Error" + error.getMessage());
                }
            }, sendfiles, mParam, "attachment[]");
            // 20-second timeout and zero retries, so Volley sends the multipart create request
            // only once.
            mDataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
            MyApplication.getInstance().addToRequestQueue(mDataRequest, "callWebServiceFacultyApplyLeave");
        }
    }

    private void callWebserviceFacultyEditLeave() {
        // Offline, the edit is not sent and no message is shown.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // Same attachment rule as the create call: remote URLs are not re-sent, local images are
        // compressed and other files go as they are.
        File[] sendfiles = {};
        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                sendfiles = new File[] {};
            } else {
                try {
                    sendfiles = new File[1];
                    File actualImage = new File(strFilePath);
                    String ext = CommonUtils.getExtension(strFilePath);
                    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp") || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff")) {
                        File compressedImage = new Compressor(getApplicationContext()).setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/").compressToFile(actualImage);
                        sendfiles[0] = compressedImage;
                    } else {
                        sendfiles[0] = actualImage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendfiles = new File[] {new File(strFilePath)};
                }
            }
        } else {
            sendfiles = new File[] {};
        }
        // A local progress dialog is used here instead of the progress bar, so the form stays
        // visible while the edit runs.
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
        mProgressDialog.show();

        Map<String, String> mParam = new HashMap();
        // The leave id from the intent names which stored leave is changed.
        mParam.put("leave_id", String.valueOf(mLeaveHistory.getId()));
        mParam.put("institute_id", CommonUtils.GetData.getInstituteId());
        mParam.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        mParam.put("year_id", CommonUtils.GetData.getYearId());
        mParam.put("job_id", mJobID);
        mParam.put("start_date", etLeaveApplyFromDate.getText().toString());
        mParam.put("end_date", etLeaveApplyToDate.getText().toString());
        // Available leave of the chosen group; it stays null if no group was tapped, though
        // isError requires one before this runs.
        mParam.put("total_leave", mSelectedTotalLeave);
        mParam.put("no_of_leave", txtTotaldaysCount.getText().toString());
        mParam.put("leave_group", mSelectedLeaveGroup);
        mParam.put("leave_reason", etLeaveReason.getText().toString());
        mParam.put("leave_reason_id", "" + intSelectedReasonId);
        mParam.put("sandwitch_leave_details", strSandwichAPIResponse);
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            mParam.put("duration", String.valueOf(partialPosition));
        } else {
            mParam.put("partial", String.valueOf(partialPosition));
        }
        if (partialPosition == 4) {
            mParam.put("partial2", String.valueOf(partia2Position));
        } else {
            mParam.put("partial1", String.valueOf(partia2Position));
        }
        Logger.d(TAG,"callWebserviceFacultyEditleave:url>>" + "https://api.leave-portal.example/api/v2/faculty_leave/edit");
        Logger.d(TAG,"callWebserviceFacultyEditleave:params>>" + mParam);
        MultipartRequestJson jsObjRequest = new MultipartRequestJson("https://api.leave-portal.example/api/v2/faculty_leave/edit", new Response.Listener<JSONObject>() {
            @Override public void onResponse(JSONObject mResponse) {
                Logger.i(TAG, "onResponse: >>" + mResponse.toString());
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Status 1 only shows the message and keeps the form; status 0 shows it, opens the
                // leave list and finishes this screen.
                if (mResponse.optInt("status") == 1) {
                    Toast.makeText(mActivity, mResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                } else if (mResponse.optInt("status") == 0) {
                    Toast.makeText(mActivity, mResponse.optString("msg"), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, FacultyHrmsMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                // On a network error the dialog is dismissed and the error logged; the form stays
                // as it was for another try.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, sendfiles, mParam, "attachment[]");
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callwebServiceFacultyEditLeave");
    }
}
