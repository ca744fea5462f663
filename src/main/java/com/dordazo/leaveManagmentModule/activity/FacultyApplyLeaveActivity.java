/*
 * Lets a faculty member apply for leave or edit an existing leave request by choosing a leave
 * group, a reason, a from date and a to date, a partial-day option and at most one attachment,
 * then posting everything as a multipart request. On start it loads the leave groups with their
 * balances and the list of leave reasons from the server. Whenever the dates or the partial
 * options change, the day count is first worked out locally and then replaced by the count the
 * sandwich-rule service returns. The chosen dates, spinner positions, attachment path and last
 * sandwich response are kept in fields that the listeners and the submit methods share. Submitting
 * runs validation, an optional low-balance warning and a confirm dialog, then the create or edit
 * call, and ends on the leave list screen.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Activity;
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
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import androidx.core.content.FileProvider;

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
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.FacultyCheckSettingModel;
import com.dordazo.model.FacultyMyLeaveModel;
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

/**
 * Screen for creating a leave request or, when started with the edit extra, editing one. mIsEdit
 * (1 for edit, 0 for new) picks the button label, the confirm dialog text and which submit method
 * runs.
 */
public class FacultyApplyLeaveActivity extends ParentAppCompatActivity {

    private static final String TAG = FacultyApplyLeaveActivity.class.getSimpleName();
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.txtLeaveApplyToDate)
    TextInputLayout txtLeaveApplyToDate;
    @BindView(R.id.txtLeaveApplyFromDate)
    TextInputLayout txtLeaveApplyFromDate;
    @BindView(R.id.txtLeaveReason)
    TextInputLayout txtLeaveReason;
    /**
     * Job id taken from the check-setting response and sent as job_id. It stays empty until that
     * response arrives.
     */
    String mJobID = "";
    @BindView(R.id.etLeaveApplyFromDate)
    EditText etLeaveApplyFromDate;
    @BindView(R.id.etLeaveApplyToDate)
    EditText etLeaveApplyToDate;
    @BindView(R.id.etLeaveReason)
    EditText etLeaveReason;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.no_connection_container)
    RelativeLayout noConnectionContainer;
    @BindView(R.id.imgConnection)
    ImageView imgConnection;
    @BindView(R.id.spinnerLeaveGroup)
    AppCompatSpinner spinnerLeaveGroup;
    @BindView(R.id.spinnerReason)
    AppCompatSpinner spinnerReason;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.txtnumOfleaves)
    TextView txtnumOfleaves;
    @BindView(R.id.txtPartialTitle)
    TextView txtPartialTitle;
    @BindView(R.id.rlayout1)
    RelativeLayout mainContainer;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.txtTotaldaysCount)
    TextView txtTotaldaysCount;
    @BindView(R.id.textspinner1)
    TextInputLayout textspinner1;
    @BindView(R.id.textspinner2)
    TextInputLayout textspinner2;
    @BindView(R.id.spinner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.spinner1)
    AppCompatSpinner spinner1;
    @BindView(R.id.lyt_no_connection)
    LinearLayout lytNoConnection;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.imgSelectedImage)
    ImageView imgSelectedImage;
    @BindView(R.id.txtConnectionTitle)
    TextView txtConnectionTitle;
    @BindView(R.id.imgRemoveSelectedFile)
    ImageView imgRemoveSelectedFile;
    @BindView(R.id.txtSelectedFileName)
    TextView txtSelectedFileName;
    @BindView(R.id.linearSelectedFileContainer)
    LinearLayout linearSelectedFileContainer;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.llspinnerPartial)
    LinearLayout llspinnerPartial;
    @BindView(R.id.linearSandwichContainer)
    LinearLayout linearSandwichContainer;
    @BindView(R.id.txtSandwichBreakUpBefore)
    TextView txtSandwichBreakUpBefore;
    @BindView(R.id.txtSandwichBreakUpAfter)
    TextView txtSandwichBreakUpAfter;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    /**
     * Full reason records from the server. arrayListLeaveReason holds their names in the same
     * order, so a spinner position in spinnerReason picks the matching record and its id.
     */
    private ArrayList<LeaveReason.DataBean> arrayListServerLeaveReason = new ArrayList<>();
    private ArrayList<String> arrayListLeaveReason = new ArrayList<>();
    /**
     * displayList backs spinner2 and is refilled by setDayCounts with either the two half-day
     * options or the four start/end combinations. photosPath is handed to the photo picker as its
     * pre-selected list and is replaced by the picker's result.
     */
    private ArrayList<String> displayList, sameDateDurationList, photosPath = new ArrayList<>();
    /**
     * Leave group records from the check-setting response. leaveGroupList is filled with their
     * names in the same order, so a spinnerLeaveGroup position indexes both lists.
     */
    private List<FacultyCheckSettingModel.DataBean.AllLeaveBean> mAllLeaveBeansList;
    /**
     * The index of an entry in fromStartingHalf is the partial code sent to the server: None 0,
     * All 1, Start date 2, End date 3, Start & End date 4.
     */
    private ArrayList<String> fromStartingHalf, toEndingHalf, strtdateandenddate, leaveGroupList;
    /**
     * mArrayAdapter is rebuilt whenever spinner1 switches between the partial list and the
     * same-day duration list. The other adapters wrap lists that are changed in place and then
     * refreshed with notifyDataSetChanged.
     */
    private ArrayAdapter mArrayAdapterLeaveReason, mArrayAdapter2, mLeaveGroupAdapter, mArrayAdapter;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private Calendar fromDate;
    private Calendar toDate;
    Date startDate, endDate;
    /**
     * Set to 1 when the from-date field is tapped and to 2 when the to-date field or Apply is
     * tapped. The to-date watcher reads it so that the "select to date" error is not shown when
     * the to date was cleared by opening the from-date picker.
     */
    int flag = 2;
    long numberOfDays = 0;
    /**
     * Whole days between the two dates as returned by getDaysDiff; callers add 1, halve it or
     * subtract a half before displaying it.
     */
    private float dayCounts;
    private String mPositiveText;
    private FacultyCheckSettingModel mFacultyCheckSettingModel;
    /**
     * Group id, available total and remaining balance of the selected leave group, stored as
     * strings for the request. The remaining value is parsed on Apply to decide whether the
     * low-balance warning is shown.
     */
    private String mSelectedLeaveGroup = "", mSelectedTotalLeave, mSelectedRemainingLeave = "";
    /**
     * partialPosition is spinner1's selected index and partia2Position is spinner2's. Both are
     * sent as-is in the submit parameters.
     */
    private int partialPosition = 0, partia2Position = 0;
    /**
     * webservicetype selects the look and close behaviour of showCustomDialog: 2 is set when
     * check-setting starts, 1 after a successful create, and 3 after a create the server rejects.
     */
    private int webservicetype = 0, mIsEdit = 1;
    private int selectedClassPosition = 0;
    /**
     * intHRMSId comes from the leave reason response and is passed to the sandwich-rule call,
     * which sends 0 if that response has not arrived yet. intSelectedReasonId is the id of the
     * reason currently shown in spinnerReason.
     */
    private int intHRMSId = 0, intSelectedReasonId = 0;
    /**
     * The leave being edited, read from the intent extra. It is null in create mode, and the
     * edit-only paths are the only places that read it.
     */
    private FacultyMyLeaveModel.DataBean.AllLeaveBean mLeaveHistory;
    /*Sandwich rules api response*/
    private String strSandwichAPIResponse = "";
    /*File Upload*/
    private Uri outputFileURI;
    public static JSONArray uploadFileArray;
    /**
     * Only reqCodeForCaptureImage is matched in onActivityResult. Document and gallery-photo picks
     * come back under the file picker's own request codes.
     */
    private static final int reqCodeForDocument = 5, reqCodeForAudio = 7, reqCodeForCaptureImage = 2, reqCodeForVideo = 3, reqCodeForCaptureVideo = 4;
    /**
     * Holds a local file path, the server URL of an existing attachment in edit mode, or an empty
     * string for no attachment. Both submit methods branch on these three cases.
     */
    private String strFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_apply_leave);
        // Views must be bound before initialiation runs, because it configures the bound spinners,
        // fields and listeners.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.applyForLeave));
        initialiation();
        // The presence of this extra alone switches the screen into edit mode and pre-fills it
        // from the stored leave.
        if (getIntent().hasExtra("FACULTY_EDIT_LEAVE_DATA")) {
            mLeaveHistory = (FacultyMyLeaveModel.DataBean.AllLeaveBean) getIntent().getExtras().getParcelable("FACULTY_EDIT_LEAVE_DATA");
            // Each setText here fires the date text watchers, which work out their own day count.
            // That is why the stored day count is written afterwards, at the end of the group.
            etLeaveApplyToDate.setText(mLeaveHistory.getEnd_date().toString());
            etLeaveApplyFromDate.setText(mLeaveHistory.getStart_date().toString());
            etLeaveReason.setText(mLeaveHistory.getLeave_reason());
            // Written after both dates so that the stored count replaces the value the watchers
            // just computed.
            txtTotaldaysCount.setText(String.valueOf(mLeaveHistory.getDays()));
            mIsEdit = 1;
            // Leaving fromDate null makes showToDatePicker rebuild it from the stored start date,
            // so the to-date picker's minimum still applies when only the to date is changed.
            fromDate = null;
            btnApply.setText(getString(R.string.EDIT));
            // An existing attachment is kept as its URL. The submit methods see "http" in the path
            // and send no file, so the server copy is not uploaded again.
            if (mLeaveHistory.getAttachment().length() > 0) {
                strFilePath = mLeaveHistory.getAttachment();
                txtSelectedFileName.setText(CommonUtils.getFileNameFromURL(strFilePath));
                linearSelectedFileContainer.setVisibility(View.VISIBLE);
                String extension = CommonUtils.getExtension(strFilePath);
                // The extension only chooses the icon: a photo icon for common image types and a
                // generic file icon for everything else.
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                        extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                        extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                        extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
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
        // The two loads run independently. Only the check-setting call toggles the progress bar
        // and reveals viewContainer, while the reason call uses the progress dialog.
        callWebServiceGetFacultyLeaveNameAndSetting();
        callWebServiceFetchLeaveReason();

    }

    private void initialiation() {
        ButterKnife.bind(this);
        // The order of these option lists matters, because the selected index, not the text, is
        // what gets sent to the server.
        fromStartingHalf = new ArrayList<>();
        fromStartingHalf.add("None");
        fromStartingHalf.add("All");
        fromStartingHalf.add("Start date");
        fromStartingHalf.add("End date");
        fromStartingHalf.add("Start & End date");

        toEndingHalf = new ArrayList<>();
        toEndingHalf.add("First Half");
        toEndingHalf.add("Second Half");

        sameDateDurationList = new ArrayList<>();
        sameDateDurationList.add("Full Day");
        sameDateDurationList.add("First Half");
        sameDateDurationList.add("Second Half");

        strtdateandenddate = new ArrayList<>();
        strtdateandenddate.add("Start Date-1st Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-1st Half,End Date-2nd Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-1st Half");
        strtdateandenddate.add("Start Date-2nd Half,End Date-2nd Half");

        displayList = new ArrayList<>();
        mAllLeaveBeansList = new ArrayList<>();
        leaveGroupList = new ArrayList<>();


        // Placeholder names shown until the check-setting response replaces them with the real
        // leave group names.
        for (int i = 0; i < 10; i++) {
            leaveGroupList.add("Sick Leave " + String.valueOf(i));
        }


        // TYPE_NULL keeps the soft keyboard from editing the dates, so they can only be set
        // through the pickers opened from onViewClicked.
        etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyFromDate.requestFocus();
        etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
        etLeaveApplyToDate.requestFocus();


        // The partial spinner stays disabled and spinner2 hidden until a to date is entered; the
        // to-date watcher turns them on.
        spinner1.setEnabled(false);
        spinner1.setClickable(false);
        spinner2.setVisibility(View.INVISIBLE);

        // The to-date field stays disabled until the from-date watcher sees a non-empty from date.
        etLeaveApplyToDate.setEnabled(false);
        etLeaveApplyToDate.setClickable(false);
        if (etLeaveApplyToDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
            mArrayAdapter = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, sameDateDurationList);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        } else {
            txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
            mArrayAdapter = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, fromStartingHalf);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner1.setAdapter(mArrayAdapter);
        }


        // spinner1 starts with the five partial options. The to-date watcher later swaps in the
        // three-item duration list when both dates are equal.
        mArrayAdapter = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, fromStartingHalf);
        mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner1.setAdapter(mArrayAdapter);

        mArrayAdapter2 = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, displayList);
        mArrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner2.setAdapter(mArrayAdapter2);

//        Start set leave reason in spinner
        mArrayAdapterLeaveReason = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, arrayListLeaveReason);
        mArrayAdapterLeaveReason.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerReason.setAdapter(mArrayAdapterLeaveReason);

        mLeaveGroupAdapter = new ArrayAdapter<String>(FacultyApplyLeaveActivity.this, android.R.layout.simple_spinner_item, leaveGroupList);
        mLeaveGroupAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerLeaveGroup.setAdapter(mLeaveGroupAdapter);

        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // arrayListServerLeaveReason and the spinner's name list are filled in the same
                // order, so this position maps straight to the reason's server id.
                intSelectedReasonId = arrayListServerLeaveReason.get(position).getId();
                Logger.i(TAG, "onItemClick: intSelectedReasonId >> " + intSelectedReasonId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the recount so that date-picker callbacks, which
                // also call setDayCounts(selectedClassPosition), reuse the latest choice.
                selectedClassPosition = position;
                partialPosition = selectedClassPosition;


                // The count is only recalculated when both dates are present; otherwise the total
                // is cleared so that no stale number is shown.
                if (!etLeaveApplyFromDate.getText().toString().isEmpty() &&
                        !etLeaveApplyToDate.getText().toString().isEmpty()) {

                    setDayCounts(selectedClassPosition);

                } else {
                    txtTotaldaysCount.setText("");

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                partia2Position = position;

                // Only when spinner2 is visible is the sandwich count fetched again, since it is
                // hidden while no to date is set.
                if (spinner2.getVisibility() == View.VISIBLE) {
                    callWebServiceFetchSandwichRuleCount();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerLeaveGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // mAllLeaveBeansList and leaveGroupList share the same order, so the spinner
                // position selects the matching group's id and balances.
                if (position >= mAllLeaveBeansList.size()) {
                    return;
                }
                mSelectedLeaveGroup = String.valueOf(String.valueOf(mAllLeaveBeansList.get(position).getJob_category_id()));
                mSelectedTotalLeave = String.valueOf(mAllLeaveBeansList.get(position).getAvailbleLeave());
                mSelectedRemainingLeave = String.valueOf(mAllLeaveBeansList.get(position).getRemainingLeave());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Uses the same yyyy-MM-dd pattern that getDaysDiff and the server parameters use.
        // Locale.US keeps the digits in ASCII.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (flag == 1) {
            etLeaveApplyToDate.setError(null);
        }
        etLeaveApplyFromDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty from date shows an error and locks the to-date field. Any text clears
                // the error and unlocks it.
                if (charSequence.length() == 0) {

                    txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
                    etLeaveApplyToDate.setEnabled(false);
                    etLeaveApplyToDate.setClickable(false);


                } else {
                    txtLeaveApplyFromDate.setError(null);
                    etLeaveApplyToDate.setEnabled(true);
                    etLeaveApplyToDate.setClickable(true);
                }
                if (charSequence.length() > 0) {

                    // If the to date is still empty, parsing fails inside getDaysDiff and it
                    // returns 0, so the total reads "1.0".
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etLeaveApplyToDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() == 0) {
                    // flag 1 means the to date was cleared because the from-date picker was
                    // opened, so the empty field is not marked as an error.
                    if (flag == 1) {
                        txtLeaveApplyToDate.setError(null);
                    } else {
                        txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
                    }

                    // With no to date, the partial options are locked again and spinner2 is
                    // hidden, which also stops its listener from fetching sandwich counts.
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

                if (charSequence.length() > 0) {

                    // Example: a to date two days after the from date gives 2, which is shown as
                    // "3.0" until setDayCounts or the sandwich response replaces it.
                    dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
                    txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
                }

                // Equal dates switch spinner1 to the three-item duration list (Full Day, First
                // Half, Second Half); different dates restore the five partial options.
                if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitleduration));
                    mArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, sameDateDurationList);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);

                } else {
                    txtPartialTitle.setText(getResources().getString(R.string.partialtitlepatial));
                    mArrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, fromStartingHalf);
                    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spinner1.setAdapter(mArrayAdapter);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etLeaveReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the reason error as soon as any text is typed. The error is set again
                // only by isError on Apply.
                if (charSequence.length() > 0) {
                    txtLeaveReason.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap between the root view's height and the container's height stands in for
                // the keyboard height. Above 200dp the keyboard is taken as open, and the form
                // scrolls to the bottom so the lower fields stay visible.
                int keypadHeight = mainContainer.getRootView().getHeight() - mainContainer.getHeight();
                if (keypadHeight > dpToPx(mActivity, 200)) {
                    scrollContainer.setSmoothScrollingEnabled(true);
                    scrollContainer.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        txtTotaldaysCount.setText("");

        lytNoConnection.setVisibility(View.GONE);

        // Tapping the no-connection panel retries both initial loads and shows the progress bar
        // while the check-setting call runs.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                callWebServiceGetFacultyLeaveNameAndSetting();
                callWebServiceFetchLeaveReason();

            }
        });
    }


    @Override
    public void hideSoftKeyboard() {
        // There is nothing to hide when no view has focus, and getCurrentFocus() would be null, so
        // the call is skipped.
        if (FacultyApplyLeaveActivity.this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(FacultyApplyLeaveActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns the millisecond difference divided by one day,
     * rounded to a whole number. Any parse failure, including an empty string, is printed and the
     * method returns 0. A to date before the from date gives a negative result.
     */
    public static float getDaysDiff(String strtdt, String enddt) {
        float daysdiff = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date Fromdate = null;
        Date Todate = null;
        try {
            Fromdate = sdf.parse(strtdt);
            Todate = sdf.parse(enddt);
            long diff = Todate.getTime() - Fromdate.getTime();
            // Rounding absorbs a daylight-saving hour: 3 days less one hour becomes 3, then 3.0
            // as a float.
            daysdiff = Math.round(diff / (24d * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return daysdiff;
    }

    public static float dpToPx(Context context, float valueInDp) {
        // Converts density-independent pixels using the screen's display metrics. For example,
        // 200dp on a screen with density 2.0 gives 400px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.getResources().getDisplayMetrics());
    }


    /**
     * Works out a local day count from the selected partial option, while the sandwich request it
     * starts first runs in the background. When that response arrives it overwrites the total
     * shown here with the server's filtered count.
     */
    private void setDayCounts(int selectedClassPosition) {

        callWebServiceFetchSandwichRuleCount();
        // The position is always looked up in fromStartingHalf, whichever list spinner1 is
        // currently showing. When both dates are equal, spinner2 is hidden and the plain day count
        // is used.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("None") ||
                etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            textspinner2.setVisibility(View.GONE);
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts + 1));
        } else {
            textspinner2.setVisibility(View.VISIBLE);
        }

        // "All" halves every day. Example: a span with a difference of 4 gives (4 + 1) / 2 = 2.5.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("All")) {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf((dayCounts + 1) / 2));
        }

        // A half day on only one end subtracts 0.5. Example: a difference of 4 gives 4 + 1 - 0.5 =
        // 4.5. spinner2 then offers First Half and Second Half.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("Start date")
                ||
                fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("End date")) {
            displayList.clear();
            displayList.addAll(toEndingHalf);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts + 1 - 0.5));
        }

        // Half days on both ends remove one full day. Example: a difference of 4 shows 4.0.
        // spinner2 then offers the four start/end half combinations.
        if (fromStartingHalf.get(selectedClassPosition).equalsIgnoreCase("Start & End date")) {
            displayList.clear();
            displayList.addAll(strtdateandenddate);
            mArrayAdapter2.notifyDataSetChanged();
            dayCounts = getDaysDiff(etLeaveApplyFromDate.getText().toString(), etLeaveApplyToDate.getText().toString());
            txtTotaldaysCount.setText(String.valueOf(dayCounts));
        }


    }

    /**
     * Single click handler for the attachment buttons, the remove-attachment icon, both date
     * fields and the Apply button.
     */
    @OnClick({R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentDocument, R.id.imgRemoveSelectedFile, R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.btnApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentImage:
                imageUploadDialog(true);
                break;
            case R.id.btnAddEventAttachmentDocument:
                uploadDocument();
                break;
            case R.id.imgRemoveSelectedFile:
                // Removing the attachment empties strFilePath, so the next submit sends an empty
                // file array. In edit mode this also drops the existing server URL.
                if (strFilePath.length() > 0) {
                    strFilePath = "";
                    linearSelectedFileContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.etLeaveApplyFromDate:
                // Picking a new from date clears the to date and resets the partial option to its
                // first entry. The to-date watcher then locks spinner1 again until a new to date
                // is chosen.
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
                flag = 2;
                // Validation marks every missing field at once. Only when all required fields are
                // filled does the balance check run.
                if (!isError()) {
                    // Example: a total of "3.5" against a remaining balance of "2.0" shows the
                    // low-balance warning before the confirm dialog. An empty remaining value is
                    // treated as 0, so any positive total triggers the warning.
                    double totalDays = txtTotaldaysCount.getText().toString().isEmpty() ?
                            0.0d :
                            Double.parseDouble(txtTotaldaysCount.getText().toString());
                    double remainingDays = !mSelectedRemainingLeave.isEmpty() ?
                            Double.parseDouble(mSelectedRemainingLeave) :
                            0.0d;
                    if (remainingDays < totalDays) {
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
     * check true offers taking a photo or picking one from the gallery; false offers recording or
     * picking a video. The option the user picks is matched back by its text.
     */
    public void imageUploadDialog(final Boolean check) {
        final CharSequence[] options;
        if (check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(FacultyApplyLeaveActivity.this);
        if (check) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    File storageDir = getFilesDir();
                    // The camera writes a timestamp-named JPEG into the app's files folder, through
                    // the app's FileProvider (a file:// Uri handed to another app throws from Android 7).
                    // outputFileURI is kept in a field because onActivityResult reads the path
                    // from it rather than from the result intent.
                    File file = new File(storageDir, (System.currentTimeMillis()) + "_leave.jpg");
                    outputFileURI = Uri.fromFile(file);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FacultyApplyLeaveActivity.this, getPackageName() + ".provider", file));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(intent, "Select Camera Picture"), reqCodeForCaptureImage);

                } else if (options[item].equals(getString(R.string.take_video))) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), reqCodeForCaptureVideo);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    if (check) {
                        uploadPhotos();
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, reqCodeForVideo);
                    } else {
                        Intent intentNew = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intentNew.addCategory(Intent.CATEGORY_OPENABLE);
                        intentNew.setType("video/*");
                        startActivityForResult(intentNew, reqCodeForVideo);
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*Single file pickers for a document or a photo*/
    private void uploadDocument() {

        // One-document picker with an empty pre-selection. Its result arrives under
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    private void uploadPhotos() {
        // The pre-selection list is cleared so the picker opens with nothing ticked. Camera
        // support is turned off here because capture goes through the separate Take Photo option.
        photosPath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(photosPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    /**
     * Guesses the MIME type from the file name alone and accepts it only when it starts with
     * "image". For example, "photo.jpg" gives image/jpeg and true, while a name with no known type
     * gives null and false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Each branch stores the chosen path in strFilePath and shows the file name with a matching
     * icon. The file itself is read only when the request is submitted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FilePickerConst.REQUEST_CODE_DOC:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> docPaths = new ArrayList<>();
                    // The picker allows only one file, but if more came back the loop would leave
                    // the last path in strFilePath.
                    docPaths.addAll(data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS));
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
                break;
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo picker's result list replaces photosPath. Entries whose names do
                    // not look like images are skipped, and an empty result shows a toast.
                    photosPath = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS);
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
                    } else
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                }
                break;
            case reqCodeForCaptureImage:
                if (resultCode == Activity.RESULT_OK) {
                    /*Only the file path is kept; the file is sent with the request*/
                    File file = new File(outputFileURI.getPath());
                    // Takes the absolute path of the file the camera wrote to, which was set in
                    // imageUploadDialog before the capture started.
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
        }
        // Passes the result on so the parent activity can still handle request codes that are not
        // matched here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*Check file format*/
    public static int checkFile(final String file) {
        // Returns 1 for Word, 2 for PowerPoint, 3 for Excel, 4 for PDF and 0 for anything else.
        // Matching is a case-sensitive substring test anywhere in the name, checked in that order.
        int fileTypeCode = 0;

        // ".docx" already contains ".doc", so either extension gives 1. Likewise "slides.pptx"
        // matches ".ppt" and gives 2.
        if (file.contains(".doc") || file.contains(".docx")) {
            // Word document
            fileTypeCode = 1;
        } else if (file.contains(".ppt") || file.contains(".pptx")) {
            // PowerPoint file
            fileTypeCode = 2;
        } else if (file.contains(".xls") || file.contains(".xlsx")) {
            // Excel file
            fileTypeCode = 3;
        } else if (file.contains(".pdf")) {
            // PDF file
            fileTypeCode = 4;
        }
        return fileTypeCode;
    }


    /**
     * Shown when the requested days exceed the remaining balance. OK continues to the normal
     * confirm dialog and Cancel drops the submission.
     */
    private void showLWPConfirmDilog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.leaveAlert));
        builder.setMessage(getString(R.string.leaveAlertMessage));
        mPositiveText = getString(R.string.OK);
        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                if (mIsEdit == 1) {
                    showApplyEditDialog();
                } else {
                    showApplyEditDialog();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sets or clears the error on all three fields before returning, so every missing value is
     * flagged in one tap. It returns true when any of them is empty.
     */
    private boolean isError() {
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

        return etLeaveApplyFromDate.getText().toString().isEmpty() || etLeaveApplyToDate.getText().toString().isEmpty() || etLeaveReason.getText().toString().isEmpty();
    }

    /**
     * Result dialog whose colour, icon, title and close behaviour depend on webservicetype at the
     * time it is shown. The text is the server's message.
     */
    private void showCustomDialog(String mesage) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faculty_leave_dialog_warning);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView txt_title = (TextView) dialog.findViewById(R.id.title);
        TextView txt_content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout colorImg = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView img = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton btn = (AppCompatButton) dialog.findViewById(R.id.bt_close);

        // 1 gives a green success style, 2 a red missing-setting style, and 3 a red
        // already-applied style.
        if (webservicetype == 1) {
            colorImg.setBackgroundColor(getResources().getColor(R.color.light_green_400));
            btn.setBackgroundResource(R.drawable.btn_rounded_green);
            img.setImageResource(R.drawable.action_done_success);
            txt_title.setText(getResources().getString(R.string.success));
        } else if (webservicetype == 2) {
            colorImg.setBackgroundColor(getResources().getColor(R.color.red_300));
            btn.setBackgroundResource(R.drawable.btn_rounded_red);
            img.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            txt_title.setText(getResources().getString(R.string.faculty_leave_warning_title));
        } else if (webservicetype == 3) {
            colorImg.setBackgroundColor(getResources().getColor(R.color.red_300));
            btn.setBackgroundResource(R.drawable.btn_rounded_red);
            img.setImageResource(R.drawable.faculty_already_register);
            txt_title.setText(getResources().getString(R.string.alredy_appiled));
        }

        txt_content.setText(mesage);

        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success and missing-setting both close this screen and open the leave list. The
                // already-applied case only dismisses the dialog so the form can be corrected.
                if (webservicetype == 1) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (webservicetype == 2) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                    startActivity(intent);
                    finish();
                } else if (webservicetype == 3) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // The wrap-content size is applied to the dialog window after it is shown.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Final confirmation step. The positive button calls the edit or the create request depending
     * on mIsEdit.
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
        builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                if (mIsEdit == 1) {
                    callWebserviceFacultyEditLeave();

                } else {
                    callWebServiceFacultyApplyLeave();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showFromDatePicker() {
        // The total is cleared before picking, because the old to date is being discarded.
        txtTotaldaysCount.setText("");

        final Calendar calendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                final Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, matching what Calendar.set expects. The date
                // is stored for the to-date picker's minimum and written in yyyy-MM-dd.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                etLeaveApplyFromDate.setText(dateFormatter.format(newDate.getTime()));


                // Recounts only when a to date already exists; the from-date click handler
                // normally clears it first.
                if (!etLeaveApplyFromDate.getText().toString().isEmpty() &&
                        !etLeaveApplyToDate.getText().toString().isEmpty()) {

                    setDayCounts(selectedClassPosition);

                } else {
                    txtTotaldaysCount.setText("");

                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Any previously chosen to date is cleared, so it no longer acts as a limit against the
        // new from date.
        if (toDate != null) {
            txtTotaldaysCount.setText("");
            toDate.clear();
        }
        fromDatePickerDialog.show();
    }

    private void showToDatePicker() {

        // In edit mode, before a from date is picked, the stored start date is parsed to give the
        // to-date picker its minimum.
        if (mIsEdit == 1 && fromDate == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;

            try {
                date = formatter.parse(mLeaveHistory.getStart_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }


            Calendar date_c = Calendar.getInstance();
            date_c.setTime(date);

            fromDate = date_c;
        }

        Calendar calendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate;
                etLeaveApplyToDate.setText(dateFormatter.format(newDate.getTime()));
                // The recount runs immediately with the last partial selection. The to-date text
                // watcher has already refreshed the spinner lists.
                setDayCounts(selectedClassPosition);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );

        if (fromDate != null) {
            // Stops the to date from being set earlier than the from date, which would give a
            // negative day count.
            toDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }


        toDatePickerDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Opens the leave list after the default back handling and finishes this screen, so going
        // back always lands on the list.
        super.onBackPressed();
        startActivity(new Intent(mActivity, FacultyMyLeaveActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                startActivity(new Intent(mActivity, FacultyMyLeaveActivity.class));
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Loads the job id and the faculty member's leave groups with their balances. It fills the
     * group spinner and, on success, reveals the form.
     */
    private void callWebServiceGetFacultyLeaveNameAndSetting() {
        // Marks any failure dialog from this call as the missing-setting case, whose close button
        // leaves the screen.
        webservicetype = 2;
        // Offline, the whole form is hidden behind the no-connection panel, and tapping that panel
        // retries.
        if (!CommonUtil.isInternetAvailabel(FacultyApplyLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        lytNoConnection.setVisibility(View.GONE);
        final Map<String, String> params = new HashMap<String, String>();
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());

        String url = "https://universal.school-portal.example/api/v2/faculty_leave/check_setting";

        CommonUtils.logDebug(TAG, url, params);

        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, (new StringBuilder()).append("callWebServiceInquiryDetails : onResponse: >> ").append(response.toString()).toString());
                // Status 0 means success. The whole response is mapped with Gson and the job id is
                // stored for later submissions.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();
                    mFacultyCheckSettingModel = gson.fromJson(response.toString(), FacultyCheckSettingModel.class);
                    mJobID = String.valueOf(mFacultyCheckSettingModel.getData().getJob_id());
                    // Without any leave groups nothing can be applied for, so the user is sent
                    // back to the leave list.
                    if (mFacultyCheckSettingModel.getData().getAll_leave() == null) {
                        Toast.makeText(mContext, "Leave Group Not Found plz set it first", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (mFacultyCheckSettingModel.getData().getAll_leave().size() > 0) {
                        mAllLeaveBeansList.addAll(mFacultyCheckSettingModel.getData().getAll_leave());
                    }

                    // The placeholder names are replaced by the server's names, in the same order
                    // as mAllLeaveBeansList, so spinner positions line up.
                    leaveGroupList.clear();
                    for (int i = 0; i < mFacultyCheckSettingModel.getData().getAll_leave().size(); i++) {
                        Logger.d(TAG, "onResponse: ============ name == " + mFacultyCheckSettingModel.getData().getAll_leave().get(i).getName());

                        leaveGroupList.add(mFacultyCheckSettingModel.getData().getAll_leave().get(i).getName());
                    }

                    mLeaveGroupAdapter.notifyDataSetChanged();
                    if (!mAllLeaveBeansList.isEmpty()) {
                        spinnerLeaveGroup.getOnItemSelectedListener().onItemSelected(spinnerLeaveGroup, null, spinnerLeaveGroup.getSelectedItemPosition(), 0);
                    }
                    lytNoConnection.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.VISIBLE);
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken
                            (() -> callWebServiceGetFacultyLeaveNameAndSetting(), response.optInt("status"));
                } else {
                    // Any other status hides the form and shows the server's message in the
                    // missing-setting dialog.
                    progressbar.setVisibility(View.GONE);
                    viewContainer.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.GONE);
                    showCustomDialog(response.optString("msg"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A transport failure shows the no-connection panel with an error icon, and
                // tapping it retries both loads.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);

                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // 300,000 ms timeout with up to 2 retries, since this is a read-only load that is safe to
        // repeat.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceFacultyLeaveManagementCheckSetting");
    }

    /**
     * Loads the reasons shown in spinnerReason and the HRMS id that the sandwich-rule call needs.
     * Offline it returns without any message.
     */
    private void callWebServiceFetchLeaveReason() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        Call<LeaveReason> call = ApiController.getAPIInterface().fetchLeaveReason(CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<LeaveReason>() {
            @Override
            public void onResponse(Call<LeaveReason> call, retrofit2.Response<LeaveReason> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                LeaveReason baseModel = response.body();
                if (baseModel == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                // Refills the record list and the name list together so that positions keep
                // matching. The adapter is refreshed afterwards.
                if (baseModel.getStatus() == 0) {
                    arrayListServerLeaveReason.clear();
                    arrayListServerLeaveReason.addAll(baseModel.getData());

                    arrayListLeaveReason.clear();
                    for (int i = 0; i < arrayListServerLeaveReason.size(); i++) {
                        arrayListLeaveReason.add(arrayListServerLeaveReason.get(i).getReason_name());
                    }
                    intHRMSId = baseModel.getHrms_id();
                    mArrayAdapterLeaveReason.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(baseModel.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchLeaveReason(), baseModel.getStatus());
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
     * Asks the server for the day count after sandwich rules, using the current dates and
     * partialPosition. It replaces the shown total and stores the breakdown for submission.
     * Offline it returns silently, leaving the local count in place.
     */
    private void callWebServiceFetchSandwichRuleCount() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // The dates are read from the fields at call time. If the reason load has not finished,
        // the HRMS id is sent as 0.
        String hrmsId = "" + intHRMSId, leaveFromDate = etLeaveApplyFromDate.getText().toString(), leaveToDate = etLeaveApplyToDate.getText().toString();
        int partial;
        partial = partialPosition;

        Call<SandwichRuleAPI> call = ApiController.getAPIInterface().fetchSandwichRule(CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId(), hrmsId, leaveFromDate, leaveToDate, "" + partial);
        call.enqueue(new Callback<SandwichRuleAPI>() {
            @Override
            public void onResponse(Call<SandwichRuleAPI> call, retrofit2.Response<SandwichRuleAPI> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                SandwichRuleAPI baseModel = response.body();
                if (baseModel == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                if (baseModel.getStatus() == 0) {
                    // The server's filtered count replaces the local estimate and is what gets
                    // sent as no_of_leave.
                    txtTotaldaysCount.setText("" + baseModel.getData().getTotal_applied_days_after_filter());

                    // The whole data block is kept as JSON and sent unchanged as
                    // sandwitch_leave_details on create or edit.
                    strSandwichAPIResponse = new Gson().toJson(baseModel.getData());

                    // Only when the rule applied is the breakdown panel shown, with the before and
                    // after day lists.
                    if (baseModel.getData().getSandwitch_applied() == 1) {
                        /*Show break up day content*/
                        /*Before rule break up show*/
                        if (baseModel.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
                            StringBuilder stringBefore = new StringBuilder();
                            for (int j = 0; j < baseModel.getData().getSandwitch_breakups().getApplied_before().size(); j++) {
                                stringBefore.append(baseModel.getData().getSandwitch_breakups().getApplied_before().get(j));
                                // Commas go between entries but not after the last one. For
                                // example, three entries a, b and c become "a,b,c".
                                if (!(j == (baseModel.getData().getSandwitch_breakups().getApplied_before().size() - 1))) {
                                    stringBefore.append(",");
                                }
                            }
                            txtSandwichBreakUpBefore.setText("Before : " + stringBefore.toString());
                            txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpBefore.setVisibility(View.GONE);
                        }
                        /*After rule break up show*/
                        if (baseModel.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
                            StringBuilder stringAfter = new StringBuilder();
                            for (int j = 0; j < baseModel.getData().getSandwitch_breakups().getApplied_after().size(); j++) {
                                stringAfter.append(baseModel.getData().getSandwitch_breakups().getApplied_after().get(j));
                                if (!(j == (baseModel.getData().getSandwitch_breakups().getApplied_after().size() - 1))) {
                                    stringAfter.append(",");
                                }
                            }
                            txtSandwichBreakUpAfter.setText("After : " + stringAfter.toString());
                            txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
                        } else {
                            txtSandwichBreakUpAfter.setVisibility(View.GONE);
                        }
                        linearSandwichContainer.setVisibility(View.VISIBLE);
                    } else {
                        // When no sandwich rule applies, the breakdown panel is hidden, and so is
                        // any breakdown from an earlier date choice.
                        linearSandwichContainer.setVisibility(View.GONE);
                    }
                } else if (Constant.checkJwtTokenStatus(baseModel.getStatus())) {
                    // On token statuses the token is refreshed and the count requested again.
                    // Other errors show a generic toast.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchSandwichRuleCount(), baseModel.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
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
     * Builds the attachment array and the form fields, then posts a multipart create request with
     * the files under "attachment[]".
     */
    private void callWebServiceFacultyApplyLeave() {

        // Offline, the form is hidden behind the no-connection panel instead of being submitted.
        if (!CommonUtil.isInternetAvailabel(FacultyApplyLeaveActivity.this)) {
            mainContainer.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            return;
        }

        File[] file = new File[0];

        if (strFilePath.length() > 0) {
            // A path containing "http" is an attachment already on the server, so no file is
            // uploaded for it.
            if (strFilePath.contains("http")) {
                file = new File[0];
            } else {
                try {
                    file = new File[1];

                    File actualImage = new File(strFilePath);
                    File compressedImage;
                    String extension = CommonUtils.getExtension(strFilePath);
                    // Image types are recompressed to JPEG at quality 100 into a "compressed"
                    // folder before upload. Other files are sent as they are. On an exception
                    // the original file is sent instead.
                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                            extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                            extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                            extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                        compressedImage = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(actualImage);
                        file[0] = compressedImage;
                    } else {
                        file[0] = actualImage;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    file[0] = new File(strFilePath);
                }
            }
        } else {
            file = new File[0];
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
        // Create sends the remaining balance as total_leave, while edit sends the group's
        // available total under the same key.
        params.put("total_leave", mSelectedRemainingLeave);
        params.put("no_of_leave", txtTotaldaysCount.getText().toString());
        params.put("leave_group", mSelectedLeaveGroup);
        params.put("leave_reason", etLeaveReason.getText().toString());

        params.put("leave_reason_id", "" + intSelectedReasonId);
        params.put("sandwitch_leave_details", strSandwichAPIResponse);

        // Equal dates send the index as duration, using the Full Day, First Half and Second Half
        // positions. Different dates send it as partial.
        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialPosition));

        } else {
            params.put("partial", String.valueOf(partialPosition));
        }

        // Partial code 4 (Start & End date) sends spinner2's index as partial2. Every other code
        // sends it as partial1.
        if (Integer.valueOf(partialPosition) == 4) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }

        String url = "https://universal.school-portal.example/api/v2/faculty_leave/create";
        Logger.d(TAG, "callWebserviceApplyleave:url>>" + url);
        Logger.d(TAG, "callWebserviceApplyleave:params>>" + params);
        MultipartRequestJson jsObjRequest = new MultipartRequestJson(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >>" + response.toString());
                        // Status 0 marks the result as success, so the dialog's close button goes
                        // to the leave list.
                        if (response.optInt("status") == 0) {
                            webservicetype = 1;
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            lytNoConnection.setVisibility(View.GONE);
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            showCustomDialog(response.optString("msg"));

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken
                                    (() -> callWebServiceFacultyApplyLeave(), response.optInt("status"));
                        } else {
                            // Any other non-token status marks the result as already applied, and
                            // the form stays visible for changes.
                            webservicetype = 3;
                            progressbar.setVisibility(View.GONE);
                            viewContainer.setVisibility(View.VISIBLE);
                            lytNoConnection.setVisibility(View.GONE);
                            showCustomDialog(response.optString("msg"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A transport failure hides the form and shows the no-connection panel with an
                // error icon.
                progressbar.setVisibility(View.GONE);
                viewContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);

                imgConnection.setImageDrawable(getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, file, params, "attachment[]");

        // 20-second timeout with no retries, so Volley never resends a create that timed out.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceFacultyApplyLeave");
    }

    /**
     * Sends the same fields as create plus leave_id to the edit endpoint, showing a blocking
     * progress dialog until the response arrives. Offline it returns silently.
     */
    private void callWebserviceFacultyEditLeave() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // Starts as null, but every branch below assigns an array before the request is built.
        File[] file = null;

        if (strFilePath.length() > 0) {
            if (strFilePath.contains("http")) {
                file = new File[0];
            } else {
                try {
                    file = new File[1];

                    File actualImage = new File(strFilePath);
                    File compressedImage;
                    String extension = CommonUtils.getExtension(strFilePath);
                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                            extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                            extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                            extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                        compressedImage = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(actualImage);
                        file[0] = compressedImage;
                    } else {
                        file[0] = actualImage;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    file[0] = new File(strFilePath);
                }
            }
        } else {
            file = new File[0];
        }

        // A modal progress dialog is used here instead of the progress bar. Both response paths
        // dismiss it if it is still showing.
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
        mProgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The id of the leave being edited, taken from the record passed in the intent.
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

        if (etLeaveApplyFromDate.getText().toString().equalsIgnoreCase(etLeaveApplyToDate.getText().toString())) {
            params.put("duration", String.valueOf(partialPosition));

        } else {
            params.put("partial", String.valueOf(partialPosition));
        }

        if (Integer.valueOf(partialPosition) == 4) {
            params.put("partial2", String.valueOf(partia2Position));
        } else {
            params.put("partial1", String.valueOf(partia2Position));
        }


        String url = "https://universal.school-portal.example/api/v2/faculty_leave/edit";
        Logger.d(TAG, "callWebserviceFacultyEditleave:url>>" + url);
        Logger.d(TAG, "callWebserviceFacultyEditleave:params>>" + params);
        MultipartRequestJson jsObjRequest = new MultipartRequestJson(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >>" + response.toString());
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Status 1 shows the server's message and keeps the form open. Status 0
                        // shows it, opens the leave list and closes this screen.
                        if (response.optInt("status") == 1) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (response.optInt("status") == 0) {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mActivity, FacultyMyLeaveActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken
                                    (() -> callWebserviceFacultyEditLeave(), response.optInt("status"));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A transport failure only closes the progress dialog and logs the error, leaving
                // the form as it was.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Logger.e(TAG, "Error" + error.getMessage());
            }
        }, file, params, "attachment[]");

        // 20-second timeout with no retries, so Volley never resends an edit that timed out.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callwebServiceFacultyEditLeave");
    }
}
