/*
 * Builds a form for creating or editing an inquiry. It loads institute, year, form-type and
 * standard choices, draws input rows from server-supplied quick-field and user-document
 * descriptions, and submits them as one multipart request. A filter request preselects the current
 * institute, its active year and its first form type. Picking a standard, or opening an existing
 * inquiry, fetches the field descriptions, and the lists quickFieldsList, userDocDetail and
 * smsTemplateList then hold all user input. Each widget writes straight into its list item, picker
 * results come back through onActivityResult by intSelectedItemIndex, and any change redraws the
 * whole section from the lists. On submit, validation runs, a background task turns non-file quick
 * fields into JSON, and apiStoreQuickInquiry sends it with the attachments and selections.
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityDialog.CustomDialog;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.databinding.BottomSheetSelectionItemBinding;
import com.dordazo.inquiryModule.adapter.InquirySelectionAdapter;
import com.dordazo.model.CreateInquiryFields;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.InquiryDetailDataModel;
import com.dordazo.model.InquiryFilterDataModel;
import com.dordazo.model.InquiryStoreResponseModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Add and Edit Inquiry Screen
 */

public class CreateNewInquiryActivity extends ParentAppCompatActivity implements View.OnClickListener {

    /**
     * Empty means a new inquiry. A non-empty value from the "data" extra switches the screen to
     * edit mode, changes the toolbar and button titles, and is sent as inquiry_id with the filter,
     * detail, media-delete and store requests.
     */
    private String inquiryId = "";
    private static final String TAG = CreateNewInquiryActivity.class.getSimpleName();
    private static final int FIELD_TYPE_TEXTAREA = 1;
    private static final int FIELD_TYPE_TEXTBOX = 0;
    private static final int FIELD_TYPE_MULTI_SELECT_BOX = 4;
    private static final int FIELD_TYPE_SELECT_BOX = 3;
    private static final int FIELD_TYPE_IMAGE = 5;
    private static final int FIELD_TYPE_FILE = 6;
    private static final int FIELD_TYPE_DATE = 2;
    private static final int FIELD_TYPE_CHECK_BOX = 7;
    private final String strDateTime = "";
    /**
     * Pattern for dates chosen in the picker: two-digit day, two-digit month and four-digit year
     * joined by hyphens. The formatted text is exactly what a date quick field stores, validates
     * and submits.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private Activity mActivity;
    private Context mContext;
    private String strTime, strDate;
    private InquirySelectionAdapter mAdapter;
    private CreateInquiryFields mCreateInquiryFields;
    private TextView etSelectInstitute, etSelectYear, etSelectInquiryType, etSelectStandard, etSelectWelcomeMsj;
    /**
     * IDs of the chosen institute, year and standard, and the chosen form type key. 0 means
     * nothing chosen; onClick uses this to refuse opening the next selector. All four values are
     * sent to the detail and store APIs.
     */
    private int selectedInstituteId, selectedYearId, selectedStandardId, selectedInquiryFormTypePos;
    /**
     * Text form of the chosen form type key. It is reset to empty when a new institute is picked,
     * and the standard selector stays closed while it is empty.
     */
    private String selectedInquiryFormType = "";
    private String selectedWelcomeMessage = "";
    /**
     * ID of the chosen welcome SMS template, sent as message_template_id. It stays empty when the
     * detail response carries no templates.
     */
    private String selectedWelcomeMessageId = "";
    private LinearLayout llSelectInstitute, llSelectYear, llSelectInquiryFormType, llSelectStandard, llWelcomeMessage;
    private TextView tvTitleWelcomeMessage;
    private TextView tvErrorBox;
    /**
     * Index of the row whose Browse button was tapped last. onActivityResult writes the picked
     * path into quickFieldsList or userDocDetail at this index, so it must be set before the
     * picker opens.
     */
    private int intSelectedItemIndex = 0;
    private int selectedSMSTemplatePosition = 0;
    /**
     * Last position picked in the standard spinner, updated by the spinner's selection listener.
     */
    private int selectedStandardPosition = 0;
    private Spinner spinnerStandardSelection, spinnerMessageTemplate;
    private LinearLayout lLayoutQuickField;
    private LinearLayout lLayoutUserDocField;
    private CheckBox mStudent, mParent;
    private ArrayAdapter mArrayAdapter;
    private ArrayAdapter mStandardAdatper;
    private LinearLayout linearInquiryFieldParent;
    /**
     * Paths returned by the image picker and the document picker. Each list is cleared before its
     * picker launches and is then replaced by the list the picker returns.
     */
    private ArrayList<String> filePath = new ArrayList<>();
    private ArrayList<String> docFilePath = new ArrayList<>();
    private int intPaddingTen;
    /**
     * Copy of the input fields from the dynamic-fields response. It is cleared and refilled there
     * only when that response has at least one field.
     */
    private final List<CreateInquiryFields.InputFieldsBean> arrayListInputFields = new ArrayList<>();
    private final ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> arrayTemplateList = new ArrayList<>();
    private InquiryDetailDataModel.DataBean.SmsTemplateBean welcomeMessage = null;
    /**
     * Standard names backing mStandardAdatper. The adapter wraps this same list object, so the
     * list is refilled in place and then notified rather than replaced.
     */
    private final ArrayList<String> arrayStandardList = new ArrayList<>();
    /**
     * Set when Browse is tapped: the row position plus 100 for image rows, or plus 200 for file
     * rows. For row 2 of a file type that is 202.
     */
    private int intSelectedTextView;
    private static final int ID_TEXTVIEW_IMAGE = 100;
    /**
     * View IDs assigned at run time. ID_TEXTVIEW_FILE is put on a file row's name view before the
     * document picker opens, so onActivityResult can find that view with findViewById.
     */
    private static final int ID_TEXTVIEW_FILE = 200;
    private static final int ID_IMAGEVIEW_IMAGE = 1001;
    /**
     * These four values serve two purposes. They are the request codes returned in
     * onActivityResult, and they are the isFor flag that refreshViews and the delete flow use to
     * choose between quickFieldsList and userDocDetail.
     */
    private static final int IS_FOR_QUICK_FIELD_FILE = 3975;
    private static final int IS_FOR_QUICK_FIELD_IMG = 8733;
    private static final int IS_FOR_USER_DOC_DETAIL_DOC = 8667;
    private static final int IS_FOR_USER_DOC_DETAIL_IMG = 4546;
    /**
     * Type strings of user-document rows. Only rows with one of these two types get a Browse line
     * and preview; rows of any other type add nothing to the screen.
     */
    private static final String USER_DOCUMENT_DETAIL_DOC = "doc";
    private static final String USER_DOCUMENT_DETAIL_IMG = "img";
    /**
     * Type strings of quick fields that decide which widget generateQuickFields draws. File and
     * image fields are left out of the JSON and are uploaded as multipart parts instead.
     */
    private static final String QUICK_FIELD_TEXTAREA = "textarea";
    private static final String QUICK_FIELD_TEXTBOX = "textbox";
    private static final String QUICK_FIELD_MULTI_SELECT = "multiselect";
    private static final String QUICK_FIELD_SELECT = "select";
    private static final String QUICK_FIELD_RADIO = "radio";
    private static final String QUICK_FIELD_IMAGE = "image";
    private static final String QUICK_FIELD_FILE = "file";
    private static final String QUICK_FIELD_DATE = "date";
    /**
     * True when a non-empty inquiry ID was passed in. The filter response then selects that
     * inquiry's saved form type and standard instead of the defaults, and the success toast says
     * the inquiry was updated.
     */
    private boolean isEditFlow = false;
    /**
     * All institutes from the filter API, plus the years, form types and standards of the selected
     * one. The bottom-sheet selectors show these lists, and each institute change refills the
     * three dependent lists.
     */
    private ArrayList<InquiryFilterDataModel.InstituteDetailsBean> instituteList = new ArrayList<>();
    private ArrayList<InquiryFilterDataModel.YearsBean> yearList = new ArrayList<>();
    private ArrayList<InquiryFilterDataModel.StandardsBean> standardList = new ArrayList<>();
    private ArrayList<InquiryFilterDataModel.InquiryFormType> inquiryFormType = new ArrayList<>();
    /**
     * Server descriptions of the form rows, replaced whole by each detail response. Each widget
     * writes its input into the item's data, which is what gets validated and sent. It also writes
     * user_value, the saved value; for attachments, user_value is passed to getFileNameFromURL and
     * Picasso as an address.
     */
    private ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldsList = new ArrayList<>();
    /**
     * Document rows from the detail response. Here the required flag is an int, unlike the string
     * flag on quick fields.
     */
    private ArrayList<InquiryDetailDataModel.DataBean.UserDocumentDetailsBean> userDocDetail = new ArrayList<>();
    /**
     * Welcome SMS templates. The first one is preselected, and the picker row is hidden when there
     * are none.
     */
    private ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> smsTemplateList = new ArrayList<>();
    /**
     * The quickFieldsList instance that already received the caller's name and number. Comparing
     * by reference makes the prefill happen once per detail response, so later redraws don't
     * overwrite the user's edits.
     */
    private ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> callerValuesAppliedTo = null;


    /**
     * initialization must run before setClickListeners, because the listeners are attached to
     * views that initialization looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inquiry);
        initialization();
        setClickListeners();
    }

    /**
     * Routes the four selector rows and the welcome-message row to onClick, and keeps
     * mSendMessageList in step with the two audience check boxes.
     */
    private void setClickListeners() {
        llSelectInstitute.setOnClickListener(this);
        llSelectYear.setOnClickListener(this);
        llSelectInquiryFormType.setOnClickListener(this);
        llSelectStandard.setOnClickListener(this);
        llWelcomeMessage.setOnClickListener(this);

        // Each box adds or removes its own text, lower-cased, in mSendMessageList. A box labelled
        // "Student" adds "student" when checked. Checking a box whose text is already listed
        // removes it instead, and unchecking removes it if present. The list becomes
        // include_audience at submit.
        mStudent.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (mSendMessageList.contains(mStudent.getText().toString().toLowerCase()))
                    mSendMessageList.remove(mStudent.getText().toString().toLowerCase());
                else
                    mSendMessageList.add(mStudent.getText().toString().toLowerCase());
            } else if (mSendMessageList.contains(mStudent.getText().toString().toLowerCase()))
                mSendMessageList.remove(mStudent.getText().toString().toLowerCase());
        });

        // Same toggle rules as the student box, using the parent box's own lower-cased text.
        mParent.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (mSendMessageList.contains(mParent.getText().toString().toLowerCase()))
                    mSendMessageList.remove(mParent.getText().toString().toLowerCase());
                else
                    mSendMessageList.add(mParent.getText().toString().toLowerCase());
            } else if (mSendMessageList.contains(mParent.getText().toString().toLowerCase()))
                mSendMessageList.remove(mParent.getText().toString().toLowerCase());
        });

    }

    /**
     * Converts a dp count to whole pixels using this activity's display density, dropping the
     * fraction. For example, 20 at density 2.75 gives 55.
     */
    private int getPaddingFromDensity(int padding) {
        final float density = getResources().getDisplayMetrics().density;
        return (int) (padding * density);
    }

    /**
     * Reads the intent, sets the toolbar and button text for create or edit, looks up every view
     * used later, starts the filter request, and sets up the standard spinner.
     */
    private void initialization() {
        mActivity = this;
        mContext = this;
        // A non-empty "data" extra is the ID of the inquiry to edit. An empty or missing one
        // leaves the screen in create mode.
        if (getIntent().hasExtra("data")) {
            inquiryId = getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(inquiryId)) {
                isEditFlow = true;
                // In edit mode the detail request starts here, before any filter data has arrived.
                // It therefore goes out with the institute, year and standard IDs still 0,
                // alongside inquiry_id.
                apiGetInquiryDetail();
            }
        }
        // yearId is read only by callWebServiceFetchDynamicFields, and stays 0 when the extra is
        // absent.
        if (getIntent().hasExtra("yearId"))
            yearId = getIntent().getIntExtra("yearId", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title uses the same empty-ID test that sets isEditFlow.
            if (inquiryId.isEmpty())
                getSupportActionBar().setTitle(getString(R.string.createInquiry));
            else
                getSupportActionBar().setTitle(getString(R.string.editInquiry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //getting references
        etSelectInstitute = findViewById(R.id.etSelectInstitute);
        etSelectYear = findViewById(R.id.etSelectYear);
        etSelectInquiryType = findViewById(R.id.etSelectInquiryFormType);
        etSelectStandard = findViewById(R.id.etSelectStandard);
        llSelectInstitute = findViewById(R.id.llSelectInstitute);
        llSelectYear = findViewById(R.id.llSelectYear);
        llSelectInquiryFormType = findViewById(R.id.llSelectInquiryFormType);
        llSelectStandard = findViewById(R.id.llSelectStandard);
        etSelectWelcomeMsj = findViewById(R.id.etSelectWelcomeMsj);
        llWelcomeMessage = findViewById(R.id.llWelcomeMessage);
        tvTitleWelcomeMessage = findViewById(R.id.tvTitleWelcomeMessage);
        tvErrorBox = findViewById(R.id.tvErrorBox);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        mStudent = findViewById(R.id.cbStudent);
        mParent = findViewById(R.id.cbParent);
        linearInquiryFieldParent = findViewById(R.id.linearInquiryFieldParent);
        lLayoutQuickField = findViewById(R.id.lLayoutInquiryQuickField);
        lLayoutUserDocField = findViewById(R.id.lLayoutInquiryUserDocDetail);
        // The button is found here but is shown only once quick fields have been drawn. Every
        // selector change hides it again.
        btnCreateInquiry = findViewById(R.id.btnCreateInquiry);
        btnCreateInquiry.setOnClickListener(this);
        if (!inquiryId.isEmpty())
            btnCreateInquiry.setText(getString(R.string.editInquiry));
        // Runs in both modes. Its response fills the selector lists and preselects the institute,
        // year and form type.
        apiGetInquiryFilterData();

        // standard spinner
        spinnerStandardSelection = findViewById(R.id.spinnerStandardSelection);
        // The adapter keeps a reference to arrayStandardList, which generateStandardSpinner
        // refills.
        mStandardAdatper = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayStandardList);
        mStandardAdatper.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinnerStandardSelection.setAdapter(mStandardAdatper);
        // Passing false selects the first item without animation.
        spinnerStandardSelection.setSelection(0, false);
        spinnerStandardSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStandardPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Posts the user, institute, department, year and inquiry IDs through Volley to the create or
     * edit endpoint. A status 1 response is parsed with Gson into CreateInquiryFields, and then
     * the quick-field section is redrawn and the standard spinner refilled.
     */
    private void callWebServiceFetchDynamicFields() {
        // Without a connection it returns before showing the progress dialog, so neither a request
        // nor a message follows.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        String url = "";
        // An empty inquiryId picks the create endpoint; any other value picks the edit endpoint.
        if (inquiryId.length() == 0)
            url = "https://api.campus.example/api/v2/inquiry/create_inquiry";
        else
            url = "https://api.campus.example/api/v2/inquiry/edit_inquiry";
        Map<String, String> param = new HashMap<>();
        param.put("user_id", CommonUtils.GetData.getUserId());
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("department_id", CommonUtils.GetData.getDepartmentId());
        param.put("year_id", "" + yearId);
        param.put("inquiry_id", inquiryId);

        CommonUtils.logDebug(TAG, url, param);

        DataRequest request = new DataRequest(Request.Method.POST, url, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: >> " + response.toString());
                hideProgressDialog();
                // Any status other than 1 shows the error dialog, whose OK button closes the
                // screen.
                if (response.optInt("status") == 1) {
                    String strResponse = response.toString();
                    mCreateInquiryFields = new Gson().fromJson(strResponse, CreateInquiryFields.class);
                    // An empty input_fields list leaves the current fields and the spinner
                    // untouched.
                    if (mCreateInquiryFields.getInput_fields().size() > 0) {
                        arrayListInputFields.clear();
                        arrayListInputFields.addAll(mCreateInquiryFields.getInput_fields());
                        refreshViews(IS_FOR_QUICK_FIELD_IMG);
                        generateStandardSpinner(mCreateInquiryFields.getStandards());
                    }

                } else {
                    showErrorDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "onErrorResponse: " + error);
                hideProgressDialog();
                showErrorDialog();
            }
        });
        // Timeout of 300000 ms, which is five minutes, with two retries and the default backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets queued requests be found by this method's name.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFetchDynamicFields");
    }

    /**
     * Asks the server to delete a stored attachment, identified by the file name taken from the
     * user_value address, the field name and the inquiry ID. position and isFor say which list
     * item to clear when the server answers.
     */
    private void callWebServiceMediaDelete(String fileName, String actualName, final int position, final int isFor) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().deleteMediaFileInInquiry(fileName, actualName, inquiryId).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, retrofit2.Response<GenericAPIResponse> response) {
                hideProgressDialog();
                // A missing response or body ends the call after the progress dialog is hidden.
                // Only a missing body shows a toast.
                if (response == null)
                    return;
                GenericAPIResponse apiResponse = response.body();
                if (apiResponse == null) {
                    CommonUtils.showToast(getString(R.string.something_went_wrong_));
                    return;
                }
                // For media delete, status 0 is taken as success. The data, file name and user
                // value of the quick field or user document it was for are then cleared and that
                // section redrawn.
                if (apiResponse.getStatus() == 0) {
                    Toast.makeText(mActivity, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // Quick-field items use setFileName and user-document items use setFile_name,
                    // so the two lists are cleared in separate branches.
                    if (isFor == IS_FOR_QUICK_FIELD_IMG || isFor == IS_FOR_QUICK_FIELD_FILE) {
                        quickFieldsList.get(position).setData("");
                        quickFieldsList.get(position).setFileName("");
                        quickFieldsList.get(position).setUser_value("");
                    } else {
                        userDocDetail.get(position).setData("");
                        userDocDetail.get(position).setFile_name("");
                        userDocDetail.get(position).setUser_value("");
                    }
                    // isFor decides which section is redrawn, so the cleared item's preview and
                    // delete button disappear.
                    refreshViews(isFor);
                } else
                    Toast.makeText(mActivity, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Shows the templates in a bottom sheet. Tapping one records its ID, title and position,
     * writes the ID into that template's data, and closes the sheet.
     */
    private void generateSMSTemplate(ArrayList<InquiryDetailDataModel.DataBean.SmsTemplateBean> smsTemplateList) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
        TextView tvHeading = sheetView.findViewById(R.id.tvHeading);
        RecyclerView mList = sheetView.findViewById(R.id.rvList);
        tvHeading.setText(R.string.select_wc_msj);
        mSmsTemplateAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, smsTemplateList, (holder, data, pos) -> {
            // The row whose ID equals selectedSMSTemplateId is fully opaque with its indicator
            // shown. The other rows are dimmed to 54% alpha with the indicator hidden.
            if (selectedSMSTemplateId == data.getId()) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.black));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(data.getTitle());
            holder.txtElementName.setOnClickListener(v -> {
                selectedSMSTemplateId = data.getId();
                // Rebinding every row moves the highlight to the tapped template before the sheet
                // closes.
                mSmsTemplateAdapter.notifyDataSetChanged();
                etSelectWelcomeMsj.setText(data.getTitle());
                selectedWelcomeMessageId = data.getId() + "";
                selectedWelcomeMessage = data.getTitle();
                selectedSMSTemplatePosition = pos;
                smsTemplateList.get(pos).setData(selectedSMSTemplateId + "");
                bottomSheet.dismiss();
            });
        });
        mList.setAdapter(mSmsTemplateAdapter);

        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }

    /**
     * Replaces the spinner entries with the standard names in response order. An empty list leaves
     * the spinner empty.
     */
    private void generateStandardSpinner(List<CreateInquiryFields.StandardBean> arrayList) {
        arrayStandardList.clear();
        for (int i = 0; i < arrayList.size(); i++)
            arrayStandardList.add(arrayList.get(i).getStandard_name());
        mStandardAdatper.notifyDataSetChanged();
    }

    /**
     * Either quick-field constant redraws the quick fields; any other value redraws the user
     * documents.
     */
    private void refreshViews(int isFor) {
        if (isFor == IS_FOR_QUICK_FIELD_IMG || isFor == IS_FOR_QUICK_FIELD_FILE)
            generateQuickFields();
        else
            generateUserDocDetailFields();
    }

    /**
     * Same round-down conversion as getPaddingFromDensity, but using the system display density;
     * being static, it needs no activity.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Show alert dialog for delete file, image etc
     *
     * @param position identifier
     * @param isFor    which list the attachment belongs to (quick field or user document)
     */
    private void showAlertDialogAttachmentDelete(final int position, int isFor) {
        // On confirm, an attachment already on the server (non-empty user_value) is deleted
        // through callWebServiceMediaDelete, which clears the item only after the server answers.
        // One picked only on this device (non-empty data) is cleared at once and redrawn. When
        // both values are empty, confirming does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        //set title for alert dialog
        builder.setTitle(getString(R.string.delete));
        //set message for alert dialog
        builder.setMessage(getString(R.string.deleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), (dialogInterface, i) -> {

            // The two quick-field constants select quickFieldsList; any other value selects
            // userDocDetail.
            if (isFor == IS_FOR_QUICK_FIELD_IMG || isFor == IS_FOR_QUICK_FIELD_FILE) {
                if (!quickFieldsList.get(position).getUser_value().isEmpty())
                    callWebServiceMediaDelete(CommonUtils.getFileNameFromURL(quickFieldsList.get(position).getUser_value()), quickFieldsList.get(position).getName(), position, isFor);
                else {
                    if (!quickFieldsList.get(position).getData().isEmpty()) {
                        quickFieldsList.get(position).setData("");
                        quickFieldsList.get(position).setFileName("");
                        refreshViews(IS_FOR_QUICK_FIELD_IMG);
                    }
                }
            } else {
                if (!userDocDetail.get(position).getUser_value().isEmpty())
                    callWebServiceMediaDelete(CommonUtils.getFileNameFromURL(userDocDetail.get(position).getUser_value()), userDocDetail.get(position).getName(), position, isFor);
                else {
                    if (!userDocDetail.get(position).getData().isEmpty()) {
                        userDocDetail.get(position).setData("");
                        userDocDetail.get(position).setFile_name("");
                        refreshViews(IS_FOR_USER_DOC_DETAIL_IMG);
                    }
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow closes the screen without saving anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * @param textView view that shows the selected date
     */
    private void openDatePicker(final TextView textView, final int arrayPosition) {
        // Opens a year-month-day wheel picker with a fixed minimum, a maximum of now plus
        // 315360000000 ms (3650 days), and a start at now. The chosen date is formatted with
        // dateFormat and written to the view's text and tag and to the row's data and user_value.
        // Any exception in the callback is only printed.
        TimePickerDialog mDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSeconds) -> {
                    try {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(millSeconds);
                        textView.setTag(dateFormat.format(mCalendar.getTime()));
                        textView.setText(dateFormat.format(mCalendar.getTime()));
                        // Reading the value back from the view keeps the stored value identical to
                        // the text shown.
                        quickFieldsList.get(arrayPosition).setData(textView.getText().toString());
                        quickFieldsList.get(arrayPosition).setUser_value(textView.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setCancelStringId(getString(R.string.cancel_upper))
                .setSureStringId(getString(R.string.ok_upper))
                .setTitleStringId(getString(R.string.select_date))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setMinMillseconds(24540)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setType(Type.YEAR_MONTH_DAY)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setWheelItemTextSize(14)
                .build();

        // The fragment tag is the text of the all string resource.
        mDialog.show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * @param requestCode is constant value
     */
    private void pickupImageFromGallery(int requestCode) {
        // Clearing first makes the picker open with nothing preselected. It allows one photo and
        // returns it under SELECTED_PHOTOS to onActivityResult, tagged with requestCode.
        filePath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .enableImagePicker(true)
                .setSelectedFiles(filePath)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickPhoto(this, requestCode);
    }

    /**
     * @param requestCode is constant value
     */
    private void pickUpFilesFromGallery(int requestCode) {
        // Same as the image picker, but for documents: at most one file, returned under
        // SELECTED_DOCS.
        docFilePath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(docFilePath)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode tells which list and which kind of attachment the result is for. Each case
        // stores the first returned path as data and file path, and its last segment as the file
        // name, at intSelectedItemIndex, then redraws that section. For example,
        // /storage/docs/report.pdf yields report.pdf.
        switch (requestCode) {
            case IS_FOR_QUICK_FIELD_FILE:
                if (resultCode == RESULT_OK) {
                    docFilePath = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (docFilePath != null) {
                        String mFileName = docFilePath.get(0).substring(docFilePath.get(0).lastIndexOf("/") + 1);
                        // The name view carries ID_TEXTVIEW_FILE because the Browse handler set it
                        // before launching the picker. The redraw below rebuilds the section from
                        // the list in any case.
                        TextView textFile = findViewById(ID_TEXTVIEW_FILE);
                        textFile.setText(mFileName);
                        textFile.setTag(docFilePath.get(0));
                        try {
                            // An index that no longer exists in the list is caught and logged, and
                            // the redraw still runs.
                            quickFieldsList.get(intSelectedItemIndex).setData(docFilePath.get(0));
                            quickFieldsList.get(intSelectedItemIndex).setFileName(mFileName);
                            quickFieldsList.get(intSelectedItemIndex).setFilePath(docFilePath.get(0));
                        } catch (Exception e) {
                            Log.e(TAG, "onActivityResult: " + e.getMessage());
                        }
                        refreshViews(IS_FOR_QUICK_FIELD_FILE);
                    }
                }
                break;
            case IS_FOR_QUICK_FIELD_IMG:
                if (resultCode == RESULT_OK) {
                    // An empty or missing photo list shows a "Select Image !" toast and stores
                    // nothing.
                    filePath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (filePath != null && filePath.size() > 0) {
                        String mFileName = filePath.get(0).substring(filePath.get(0).lastIndexOf("/") + 1);
                        try {
                            quickFieldsList.get(intSelectedItemIndex).setData(filePath.get(0));
                            quickFieldsList.get(intSelectedItemIndex).setFileName(mFileName);
                            quickFieldsList.get(intSelectedItemIndex).setFilePath(filePath.get(0));
                        } catch (Exception e) {
                            Log.e(TAG, "onActivityResult: " + e.getMessage());
                        }
                        refreshViews(IS_FOR_QUICK_FIELD_IMG);
                    } else
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same as the quick-field image case, but writes into userDocDetail through its
            // file_name and file_path setters.
            case IS_FOR_USER_DOC_DETAIL_IMG:
                if (resultCode == RESULT_OK) {
                    filePath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (filePath != null && filePath.size() > 0) {
                        String mFileName = filePath.get(0).substring(filePath.get(0).lastIndexOf("/") + 1);
                        try {
                            userDocDetail.get(intSelectedItemIndex).setData(filePath.get(0));
                            userDocDetail.get(intSelectedItemIndex).setFile_name(mFileName);
                            userDocDetail.get(intSelectedItemIndex).setFile_path(filePath.get(0));
                        } catch (Exception e) {
                            Log.e(TAG, "onActivityResult: " + e.getMessage());
                        }
                        refreshViews(IS_FOR_USER_DOC_DETAIL_IMG);
                    } else
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same as the quick-field document case, but for userDocDetail.
            case IS_FOR_USER_DOC_DETAIL_DOC:
                if (resultCode == RESULT_OK) {
                    docFilePath = data.getStringArrayListExtra("SELECTED_DOCS");
                    if (docFilePath != null) {
                        String mFileName = docFilePath.get(0).substring(docFilePath.get(0).lastIndexOf("/") + 1);
                        TextView textFile = findViewById(ID_TEXTVIEW_FILE);
                        textFile.setText(mFileName);
                        textFile.setTag(docFilePath.get(0));
                        try {
                            userDocDetail.get(intSelectedItemIndex).setData(docFilePath.get(0));
                            userDocDetail.get(intSelectedItemIndex).setFile_name(mFileName);
                            userDocDetail.get(intSelectedItemIndex).setFile_path(docFilePath.get(0));
                        } catch (Exception e) {
                            Log.e(TAG, "onActivityResult: " + e.getMessage());
                        }
                        refreshViews(IS_FOR_USER_DOC_DETAIL_DOC);
                    }
                }
                break;
        }
    }

    /**
     * Sends the whole inquiry as one multipart request. Text parts carry the IDs, the JSON from
     * createJsonData, the user-document ID list and the audience; file parts carry attachments
     * picked on this device. Status 1 closes the screen with a toast; otherwise the server's
     * errors are listed in tvErrorBox.
     */
    private void apiStoreQuickInquiry(String data) {
        showProgressDialog();
        // Quick-field attachments fill this ten-slot array from index 0 in list order, and unused
        // slots stay null.
        MultipartBody.Part[] multipartArrayAttachQuickField = new MultipartBody.Part[10];
        MultipartBody.Part[] multipartArrayAttachedUserDocField = null;
        int i = 0;

        for (int j = 0; j < quickFieldsList.size(); j++) {
            // Only file and image fields that have a local file path become parts.
            if (quickFieldsList.get(j).getType().equals("file") || quickFieldsList.get(j).getType().equals("image"))
                if (!TextUtils.isEmpty(quickFieldsList.get(j).getFilePath())) {
                    File file = new File(quickFieldsList.get(j).getFilePath());
                    // The MIME type is guessed from the file name's extension. When it is unknown,
                    // the body is created with no media type.
                    String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    RequestBody attchmentVedio = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
                    // Part names embed the field name so the server can match each file to its
                    // field. For example, a field named resume gives quick_fields_files[resume].
                    multipartArrayAttachQuickField[i] = MultipartBody.Part.createFormData("quick_fields_files[" + quickFieldsList.get(j).getName() + "]", file.getName(), attchmentVedio);
                    i++;
                }
        }

        // One slot per user-document row, indexed like userDocDetail. Rows without a picked file
        // leave their slot null.
        multipartArrayAttachedUserDocField = new MultipartBody.Part[userDocDetail.size()];
        StringBuilder stringUserDocIds = new StringBuilder();
        for (int k = 0; k < userDocDetail.size(); k++) {
            // All user-document IDs are joined with commas, whether or not a file was picked. For
            // example, IDs 4, 7 and 9 give 4,7,9.
            if (k == 0)
                stringUserDocIds = new StringBuilder(userDocDetail.get(k).getId() + "");
            else {
                stringUserDocIds.append(",");
                stringUserDocIds.append(userDocDetail.get(k).getId());
            }
            if (!TextUtils.isEmpty(userDocDetail.get(k).getFile_path())) {
                File file = new File(userDocDetail.get(k).getFile_path());
                String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                RequestBody attchmentUserIds = RequestBody.create(type != null ? MediaType.parse(type) : null, file);
                // Parts are named by document ID, for example user_document_files[7].
                multipartArrayAttachedUserDocField[k] = MultipartBody.Part.createFormData("user_document_files[" + userDocDetail.get(k).getId() + "]", file.getName(), attchmentUserIds);
            }
        }

        String audience = "";
        // Joins the chosen audience with commas: [student, parent] gives student,parent, and an
        // empty list gives an empty string.
        for (int ja = 0; ja < mSendMessageList.size(); ja++) {
            if (audience.isEmpty()) {
                audience = mSendMessageList.get(0);
            } else
                audience = audience + "," + mSendMessageList.get(ja);
        }

        Log.e(TAG, "apiStoreQuickInquiry:  " +
                "user_id :" + CommonUtils.GetData.getUserId() +
                "institute_id : " + selectedInstituteId+
                ",\ndepartment_id : " + CommonUtils.GetData.getDepartmentId() +
                ",\nyear_id :" + selectedYearId +
                ",\ninquiry_data :" + data +
                ",\ninquiry_form_type :" + selectedInquiryFormTypePos +
                ",\nstandard_id :" + selectedStandardId +
                ",\nuser_document_ids :" + stringUserDocIds +
                ",\n message_template_id :" + selectedWelcomeMessageId +
                ",\n include_audience :" + audience);

        // The argument order must match the declared parameters of storeQuickInquiry. The form
        // type key is sent from selectedInquiryFormTypePos, and inquiryId is empty in create mode.
        ApiController.getAPIInterface().storeQuickInquiry(
                ApiController.getRequestBody(CommonUtils.GetData.getUserId()),
                ApiController.getRequestBody(selectedInstituteId + ""),
                ApiController.getRequestBody(CommonUtils.GetData.getInstituteUserId()),
                ApiController.getRequestBody(CommonUtils.GetData.getDepartmentId()),
                ApiController.getRequestBody(selectedYearId + ""),
                ApiController.getRequestBody(data), // json Object
                ApiController.getRequestBody(selectedInquiryFormTypePos + ""),
                ApiController.getRequestBody(selectedStandardId + ""),
                ApiController.getRequestBody(stringUserDocIds + ""),
                ApiController.getRequestBody(selectedWelcomeMessageId),
                ApiController.getRequestBody(audience),
                ApiController.getRequestBody(inquiryId),
                multipartArrayAttachQuickField, multipartArrayAttachedUserDocField
        ).enqueue(new Callback<InquiryStoreResponseModel>() {
            @Override
            public void onResponse(Call<InquiryStoreResponseModel> call, retrofit2.Response<InquiryStoreResponseModel> response) {
                hideProgressDialog();
                if (response != null) {
                    InquiryStoreResponseModel model = response.body();
                    if (model == null) {
                        CommonUtils.showToast(getString(R.string.something_went_wrong_));
                        return;
                    }
                    // Success closes the screen, with a toast whose text depends on isEditFlow.
                    if (model.getStatus() == 1) {
                        CommonUtils.showToast(isEditFlow ? getString(R.string.inquiry_updated_successfully) : "Inquiry Added Successfully.");
                        finish();
                    } else {
                        String error = "";
                        // Error values are numbered from 1 on separate lines under an "Error:"
                        // heading; two errors A and B give "Error:", "1) A", "2) B". The scroll
                        // view jumps to the top, where tvErrorBox sits.
                        ArrayList<InquiryStoreResponseModel.ErrorBean> errorBeans = model.getError();
                        if (errorBeans != null && errorBeans.size() > 0) {
                            nestedScrollView.smoothScrollTo(0, 0);
                            for (int i = 0; i < errorBeans.size(); i++) {
                                if (error.isEmpty())
                                    error = "Error: \n" + (i + 1) + ") " + errorBeans.get(0).getValue();
                                else
                                    error = error + "\n" + (i + 1) + ") " + errorBeans.get(i).getValue();
                            }
                        }
                        // The box is shown only when some error text was built. It is hidden again
                        // on the next selector change.
                        if (!error.isEmpty()) {
                            tvErrorBox.setText(error);
                            tvErrorBox.setVisibility(View.VISIBLE);
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<InquiryStoreResponseModel> call, Throwable t) {
                // A transport failure leaves the form as it is, so the user can submit again.
                hideProgressDialog();
                CommonUtils.showToast(getString(R.string.something_went_wrong_));
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Selectors open in the order institute, year, form type, standard, and each one requires
        // the previous choice. When a selector's list is still empty, the filter data is fetched
        // again instead of opening the sheet.
        switch (view.getId()) {
            case R.id.llSelectInstitute:
                if (instituteList.size() > 0) {
                    openInquirySelection(0);
                } else {
                    apiGetInquiryFilterData();
                }
                break;
            case R.id.llSelectInquiryFormType:
                // The form type selector needs a non-zero year ID; otherwise a toast asks for the
                // year.
                if (selectedYearId != 0) {
                    if (inquiryFormType.size() > 0) {
                        openInquirySelection(3);
                    } else {
                        apiGetInquiryFilterData();
                    }
                } else
                    CommonUtils.showToast(getString(R.string.please_select_year));
                break;
            case R.id.llSelectYear:
                // The year selector needs a non-zero institute ID.
                if (selectedInstituteId != 0) {
                    if (yearList.size() > 0) {
                        openInquirySelection(1);
                    } else {
                        apiGetInquiryFilterData();
                    }
                } else
                    CommonUtils.showToast(getString(R.string.please_select_institute_first));
                break;
            case R.id.llSelectStandard:
                // The form type is tested as a non-empty string. openInquirySelection resets it to
                // empty when a new institute is picked.
                if (selectedInquiryFormType != "") {
                    if (standardList.size() > 0) {
                        openInquirySelection(2);
                    } else {
                        apiGetInquiryFilterData();
                    }
                } else
                    CommonUtils.showToast(getString(R.string.please_select_inquiry));
                break;
            case R.id.llWelcomeMessage:
                // The row is visible only when templates exist; with none, tapping does nothing.
                if (smsTemplateList.size() > 0) {
                    generateSMSTemplate(smsTemplateList);
                }
                break;
            case R.id.btnCreateInquiry:
                // Only a passing validation starts the background JSON build, which then calls
                // apiStoreQuickInquiry from onPostExecute.
                if (isDataValidate())
                    new GenerateJsonObject(quickFieldsList).execute();
                break;
        }
    }

    /**
     * Builds the quick-field JSON off the main thread behind a progress dialog, then submits on
     * the main thread from onPostExecute.
     */
    public class GenerateJsonObject extends AsyncTask<Void, String, String> {
        private final ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldList;
        private ProgressDialog mProgressDialog;

        private GenerateJsonObject(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> list) {
            quickFieldList = list;
        }

        /**
         * The dialog cannot be cancelled, so fields can't be changed while the JSON is being
         * built.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute: ");
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        /**
         * Reads the activity's quickFieldsList field rather than the list given to the
         * constructor. Both are the same object when onClick starts the task.
         */
        @Override
        protected String doInBackground(Void... voids) {
            Log.i(TAG, "doInBackground: ");
            return createJsonData(quickFieldsList);
        }

        /**
         * This dialog is dismissed before the upload, which shows its own progress dialog.
         */
        @Override
        protected void onPostExecute(String strData) {
            super.onPostExecute(strData);
            Log.i(TAG, "onPostExecute: ");

            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();

            apiStoreQuickInquiry(strData);
        }
    }

    /**
     * Walks the quick fields in order and stops at the first required one (flag "1") whose data is
     * empty, showing a toast with its label and returning false. Only when the last quick field is
     * reached without a stop are the user documents checked the same way (flag 1). With no quick
     * fields at all, it returns true without checking user documents.
     */
    private boolean isDataValidate() {
        boolean validate = true;
        boolean quickFieldValidate = false;
        for (int i = 0; i < quickFieldsList.size(); i++) {
            validate = true;
            if (quickFieldsList.get(i).getRequired().equals("1")) {
                if (quickFieldsList.get(i).getData().length() == 0) {
                    validate = false;
                    Toast.makeText(mActivity, getString(R.string.pleaseEnterMessage) + " " + quickFieldsList.get(i).getLabel(), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            // Reaching the last index means no required field was empty. quickFieldValidate
            // records this so the document check can run.
            if (i == quickFieldsList.size() - 1) {
                quickFieldValidate = validate;
                validate = true;
            }

        }
        if (quickFieldValidate) {
            for (int j = 0; j < userDocDetail.size(); j++) {
                validate = true;
                // Here the required flag is compared as an int, and the toast names the document
                // rather than a label.
                if (userDocDetail.get(j).getRequired() == 1) {
                    if (userDocDetail.get(j).getData().length() == 0) {
                        validate = false;
                        Toast.makeText(mActivity, getString(R.string.please_select) + " " + userDocDetail.get(j).getName(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        }
        // Holds the result of the last check made: false after a miss, true otherwise.
        return validate;
    }

    /**
     * Turns every quick field except file and image types into a key/value pair of its name and
     * data. For example, a textbox named city with data Pune gives
     * [{"key":"city","value":"Pune"}]. Fields with empty data are still included.
     */
    private String createJsonData(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean> quickFieldsList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < quickFieldsList.size(); i++) {
                JSONObject object = new JSONObject();
                if (!quickFieldsList.get(i).getType().equals(QUICK_FIELD_FILE) && !quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE)) {
                    object.put("key", quickFieldsList.get(i).getName());
                    object.put("value", quickFieldsList.get(i).getData());
                    jsonArray.put(object);
                }
            }
            Log.e(TAG, "New createJsonData:-----------> " + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException stops adding pairs, and whatever was built so far is returned.
        return jsonArray.toString();
    }


    /**
     * Loads institutes with their years, form types and standards. It then selects the entry
     * matching the institute stored through DatabaseUtils, along with that institute's active year
     * and first form type. In edit mode, the inquiry's saved form type and standard override those
     * defaults.
     */
    private void apiGetInquiryFilterData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", CommonUtils.GetData.getUserId());
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        param.put("year_id", CommonUtils.GetData.getYearId());
        // inquiry_id lets the response also carry the edited inquiry's form type and standard ID.
        param.put("inquiry_id", inquiryId);
        CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/inquiry/quick-inquiry-filters", param);
        showProgressDialog();
        // at first time we will use institute_id from current institute selected by user and load all data accordingly
        ApiController.getAPIInterface().getInquiryFilterData(param).enqueue(new Callback<InquiryFilterDataModel>() {
            @Override
            public void onResponse(Call<InquiryFilterDataModel> call, retrofit2.Response<InquiryFilterDataModel> response) {
                try {
                    hideProgressDialog();
                    if (response != null) {
                        InquiryFilterDataModel model = response.body();
                        if (model != null) {
                            // A value of 0 means success for this API.
                            if (model.isSuccess() == 0) {
                                instituteList = (ArrayList<InquiryFilterDataModel.InstituteDetailsBean>) model.getData().getInstitute_details();
                                Log.e(TAG, "instituteList Size onResponse: " + instituteList.size());
                                // get current selected institute
                                String instituteId = new DatabaseUtils().getCurrentInstitute().getInstitute_id();
                                // The loop stops at the first institute whose ID, compared as text
                                // ignoring case, equals the stored one. If none matches, nothing
                                // is selected and the labels stay blank.
                                if (instituteList != null && instituteList.size() > 0) {
                                    for (int i = 0; i < instituteList.size(); i++) {
                                        if (String.valueOf(instituteList.get(i).getInstitute_id()).equalsIgnoreCase(instituteId)) {
                                            yearList.clear();
                                            yearList.addAll(instituteList.get(i).getYears());
                                            inquiryFormType.clear();
                                            inquiryFormType.addAll(instituteList.get(i).getInquiry_form_type());
                                            standardList.clear();
                                            standardList.addAll(instituteList.get(i).getStandards());
                                            // if current selected index is valid
                                            // then set value corresponding to the selection
                                            selectedInstituteId = instituteList.get(i).getInstitute_id();
                                            etSelectInstitute.setText(instituteList.get(i).getName());
                                            // set selected year
                                            selectedYearId = instituteList.get(i).getActive_year_id();
                                            etSelectYear.setText(instituteList.get(i).getActive_year_name());
                                            // Without any form types, the form type selection is
                                            // left as it was.
                                            if (instituteList.get(i).getInquiry_form_type() != null && instituteList.get(i).getInquiry_form_type().size() > 0) {
                                                // inquiry form type
                                                selectedInquiryFormType = instituteList.get(i).getInquiry_form_type().get(0).getKey() + "";
                                                selectedInquiryFormTypePos = instituteList.get(i).getInquiry_form_type().get(0).getKey();
                                                etSelectInquiryType.setText(instituteList.get(i).getInquiry_form_type().get(0).getValue());
                                            }
                                            // An inquiry being edited keeps its own form type and standard.
                                            if (isEditFlow) {
                                                // When several entries match, the last one wins.
                                                // With no match, the first form type stays selected.
                                                for (InquiryFilterDataModel.InquiryFormType type : instituteList.get(i).getInquiry_form_type()) {
                                                    if (type.getKey() == model.getData().getInquiry_form_type()) {
                                                        selectedInquiryFormType = type.getKey() + "";
                                                        selectedInquiryFormTypePos = type.getKey();
                                                        etSelectInquiryType.setText(type.getValue());
                                                    }
                                                }
                                                // The saved standard ID comes from this filter
                                                // response. With no match, selectedStandardId is
                                                // left unchanged.
                                                for (InquiryFilterDataModel.StandardsBean standard : instituteList.get(i).getStandards()) {
                                                    if (standard.getId() == model.getData().getStandard_id()) {
                                                        selectedStandardId = standard.getId();
                                                        etSelectStandard.setText(standard.getName());
                                                    }
                                                }
                                            }
                                            return;
                                        }
                                    }

                                }
                            } else {
                                // For a token-status code, a fresh token is fetched and the whole
                                // request is repeated. Any other code shows a no-data toast.
                                if (Constant.checkJwtTokenStatus(model.isSuccess())) {
                                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                        apiGetInquiryFilterData();
                                    }, model.isSuccess());
                                } else {
                                    Log.e(TAG, "onResponse: something went wrong");
                                    CommonUtils.showToast(getString(R.string.no_data_available));
                                }
                            }

                        } else {
                            CommonUtils.showToast(getString(R.string.no_data_available));
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is logged, and only the progress
                    // dialog is hidden.
                    Log.e(TAG, "apiGetInquiryFilterData Error onResponse: " + e.getMessage());
                    hideProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<InquiryFilterDataModel> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                CommonUtils.showToast(getString(R.string.something_went_wrong_));
                hideProgressDialog();
            }
        });

    }

    /**
     * used to open different types of selection
     *
     * @param intClickFor is parameter which type of list is to be show ...here {@link InquiryFilterDataModel}
     */
    private void openInquirySelection(int intClickFor) {
        // intClickFor picks the list and heading: 0 institute, 1 year, 2 standard, 3 form type.
        // The adapter receives four callbacks in the order institute, year, standard, form type.
        // Each callback clears the drawn field sections and hides the error box, welcome-message
        // row and submit button, so the form can't be submitted until new fields are drawn.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme);
        BottomSheetSelectionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.bottom_sheet_selection_item, null, false);
        // Startup Adapter
        mAdapter = new InquirySelectionAdapter(intClickFor, (data, position) -> {
                    // A new institute resets every dependent choice, copies that institute's
                    // lists, and preselects its active year and first form type, as the filter
                    // response does for the stored institute.
                    selectedInstituteId = data.getInstitute_id();
                    bottomSheetDialog.dismiss();
                    etSelectInstitute.setText(data.getName());
                    // reset previous selection
                    selectedYearId = 0;
                    selectedStandardId = 0;
                    selectedInquiryFormType = "";
                    selectedInquiryFormTypePos = 0;
                    // reset data of year, inquiry type, standard
                    etSelectYear.setText("");
                    etSelectInquiryType.setText("");
                    etSelectStandard.setText("");
                    yearList.clear();
                    yearList.addAll(data.getYears());
                    inquiryFormType.clear();
                    inquiryFormType.addAll(data.getInquiry_form_type());
                    standardList.clear();
                    standardList.addAll(data.getStandards());
                    // set selected year
                    selectedYearId = data.getActive_year_id();
                    etSelectYear.setText(data.getActive_year_name());
                    if (data.getInquiry_form_type() != null && data.getInquiry_form_type().size() > 0) {
                        // inquiry form type
                        selectedInquiryFormType = data.getInquiry_form_type().get(0).getKey() + "";
                        selectedInquiryFormTypePos = data.getInquiry_form_type().get(0).getKey();
                        etSelectInquiryType.setText(data.getInquiry_form_type().get(0).getValue());
                    }
                    lLayoutQuickField.removeAllViews();
                    lLayoutUserDocField.removeAllViews();
                    tvErrorBox.setVisibility(View.GONE);
                    tvTitleWelcomeMessage.setVisibility(View.GONE);
                    llWelcomeMessage.setVisibility(View.GONE);
                    btnCreateInquiry.setVisibility(View.GONE);
                },
                // on year selection
                (data, position) -> {
                    // Sets the year ID, blanks the form type and standard labels, and clears the
                    // drawn sections.
                    selectedYearId = data.getId();
                    bottomSheetDialog.dismiss();
                    etSelectYear.setText(data.getName());
                    etSelectInquiryType.setText("");
                    etSelectStandard.setText("");
                    lLayoutQuickField.removeAllViews();
                    lLayoutUserDocField.removeAllViews();
                    tvErrorBox.setVisibility(View.GONE);
                    tvTitleWelcomeMessage.setVisibility(View.GONE);
                    llWelcomeMessage.setVisibility(View.GONE);
                    btnCreateInquiry.setVisibility(View.GONE);

                },
                // on standard selection
                (data, position) -> {
                    // Picking a standard fetches the field descriptions for the current institute,
                    // year, form type and standard.
                    selectedStandardId = data.getId();
                    bottomSheetDialog.dismiss();
                    etSelectStandard.setText(data.getName());
                    lLayoutQuickField.removeAllViews();
                    lLayoutUserDocField.removeAllViews();
                    tvErrorBox.setVisibility(View.GONE);
                    tvTitleWelcomeMessage.setVisibility(View.GONE);
                    llWelcomeMessage.setVisibility(View.GONE);
                    btnCreateInquiry.setVisibility(View.GONE);
                    apiGetInquiryDetail();
                }, (type, position) -> {
                    // Stores the form type key both as text and as the int sent to the APIs, then
                    // blanks the standard label.
                    selectedInquiryFormType = type.getKey() + "";
                    selectedInquiryFormTypePos = type.getKey();
                    bottomSheetDialog.dismiss();
                    etSelectInquiryType.setText(type.getValue());
                    lLayoutQuickField.removeAllViews();
                    lLayoutUserDocField.removeAllViews();
                    etSelectStandard.setText("");
                    tvErrorBox.setVisibility(View.GONE);
                    tvTitleWelcomeMessage.setVisibility(View.GONE);
                    llWelcomeMessage.setVisibility(View.GONE);
                    btnCreateInquiry.setVisibility(View.GONE);
                }
        );

        binding.rvList.setAdapter(mAdapter);


        if (intClickFor == 0) {
            binding.tvHeading.setText(getString(R.string.select_institute));
            // The current ID is passed as text so the adapter can mark the selected row.
            mAdapter.getInstituteData(instituteList, selectedInstituteId + "");
        } else if (intClickFor == 1) {
            binding.tvHeading.setText(getString(R.string.select_year));
            mAdapter.getYearData(yearList, selectedYearId + "");
        } else if (intClickFor == 2) {
            binding.tvHeading.setText(getString(R.string.selectStandard));
            mAdapter.getStandardData(standardList, selectedStandardId + "");
        } else if (intClickFor == 3) {
            binding.tvHeading.setText(getString(R.string.select_inquiry));
            mAdapter.getInquiryTypeData(inquiryFormType, selectedInquiryFormType + "");
        }

        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * Lower-cased texts of the checked audience boxes, joined into include_audience at submit.
     */
    private ArrayList<String> mSendMessageList = new ArrayList<>();
    private NestedScrollView nestedScrollView;
    /**
     * ID of the template highlighted in the welcome-message sheet; 0 until one is tapped.
     */
    private int selectedSMSTemplateId = 0;
    private Button btnCreateInquiry;
    /**
     * Year ID from the yearId extra.
     */
    private int yearId;
    /**
     * Adapter of the open template sheet, kept as a field so its row click handler can refresh it.
     */
    private CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.SmsTemplateBean> mSmsTemplateAdapter;

    /**
     * api to get quick fields, user document fields and sms templates
     */
    public void apiGetInquiryDetail() {
        // Sends the current selection and inquiry ID. The response's lists replace
        // quickFieldsList, userDocDetail and smsTemplateList, both sections are redrawn, and the
        // first template is preselected.
        HashMap<String, String> param = new HashMap<>();
        param.put("institute_id", selectedInstituteId + "");
        param.put("year_id", selectedYearId + "");
        param.put("standard_id", selectedStandardId + "");
        param.put("inquiry_form_type", "" + selectedInquiryFormTypePos);
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        param.put("inquiry_id", inquiryId);
        CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/inquiry/quick-inquiry-fields-details", param);
        showProgressDialog();
        ApiController.getAPIInterface().getInquiryDetailData(param).enqueue(new Callback<InquiryDetailDataModel>() {
            @Override
            public void onResponse(Call<InquiryDetailDataModel> call, retrofit2.Response<InquiryDetailDataModel> response) {
                try {
                    hideProgressDialog();
                    InquiryDetailDataModel model = response.body();
                    if (model != null) {
                        // Success is 0 here, as in the filter API.
                        if (model.getSuccess() == 0) {
                            // These assignments replace the list objects with the response's, so
                            // the caller prefill in generateQuickFields applies again to the new
                            // quickFieldsList.
                            quickFieldsList = model.getData().getQuick_fields();
                            userDocDetail = model.getData().getUser_document_details();
                            smsTemplateList = model.getData().getSms_template();

                            // The submit button appears only when there is at least one quick
                            // field. With none, a dialog says no data exists for this standard.
                            if (quickFieldsList.size() > 0) {
                                generateQuickFields();
                                btnCreateInquiry.setVisibility(View.VISIBLE);
                            } else {
                                Log.e(TAG, "onResponse: No quick field found!!");
                                showMessage();
                            }
                            if (userDocDetail.size() > 0) {
                                generateUserDocDetailFields();
                            } else {
                                Log.e(TAG, "onResponse: No user doc field found!!");
                            }
                            // The first template becomes the default welcome message without the
                            // sheet being opened.
                            if (smsTemplateList.size() > 0) {
                                etSelectWelcomeMsj.setText(smsTemplateList.get(0).getTitle());
                                selectedWelcomeMessage = smsTemplateList.get(0).getTitle();
                                selectedWelcomeMessageId = smsTemplateList.get(0).getId() + "";
                                tvTitleWelcomeMessage.setVisibility(View.VISIBLE);
                                llWelcomeMessage.setVisibility(View.VISIBLE);
                            } else {
                                tvTitleWelcomeMessage.setVisibility(View.GONE);
                                llWelcomeMessage.setVisibility(View.GONE);
                                Log.e(TAG, "onResponse: No sms template found");
                            }
                        } else {
                            // Same token refresh and retry as the filter request.
                            if (Constant.checkJwtTokenStatus(model.getSuccess())) {
                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                    apiGetInquiryDetail();
                                }, model.getSuccess());
                            } else {
                                Log.e(TAG, "onResponse: Something went wrong");
                                CommonUtils.showToast(getString(R.string.no_data_available));
                            }
                        }
                    } else {
                        CommonUtils.showToast(getString(R.string.no_data_available));
                    }

                } catch (Exception e) {
                    Log.e(TAG, "apiGetInquiryDetail Error onResponse: " + e.getMessage());
                    hideProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<InquiryDetailDataModel> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                CommonUtils.showToast(getString(R.string.something_went_wrong_));
                hideProgressDialog();
            }
        });
    }

    /**
     * Redraws the upload section: a heading, then for each doc or img row a label (with * when
     * required), a Browse button, and, when the row has a server value or a picked path, a preview
     * with a delete button.
     */
    private void generateUserDocDetailFields() {
        if (userDocDetail == null)
            return;
        // Removing the old views first keeps redraws from stacking copies.
        lLayoutUserDocField.removeAllViews();
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(0, 10, 0, 0);
        TextView mTextView = new TextView(mContext);
        mTextView.setTextSize(14);
        mTextView.setText("Upload Document");
        mTextView.setPadding(0, dpToPx(10), 0, 10);
        mTextView.setTextColor(getResources().getColor(R.color.primaryDark));
        CommonUtils.setTextViewCustomFont(mTextView);
        container.addView(mTextView);
        for (int i = 0; i < userDocDetail.size(); i++) {
            LinearLayout mLinearLayout = new LinearLayout(mContext);
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            if (userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_DOC) || userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_IMG)) {
                //Parent Layout
                LinearLayout mParentLayout = new LinearLayout(mContext);
                mParentLayout.setOrientation(LinearLayout.HORIZONTAL);
                mParentLayout.setPadding(0, dpToPx(8), 0, 0);

                // For Selection File label
                TextView mTextLabel = new TextView(mContext);
                // A required flag of 1 adds an asterisk to the label.
                if (userDocDetail.get(i).getRequired() == 1)
                    mTextLabel.setText("Select " + userDocDetail.get(i).getName() + " * :\t\t\t");
                else
                    mTextLabel.setText("Select " + userDocDetail.get(i).getName() + ":\t\t\t");
                mTextLabel.setTextSize(14);
                mTextLabel.setPadding(0, 10, 0, 10);
                mTextLabel.setTextColor(getResources().getColor(R.color.black));
                CommonUtils.setTextViewCustomFont(mTextLabel);

                // Button for Browse file
                TextView mButtonBrowse = new TextView(mContext);
                mButtonBrowse.setText(getString(R.string.browse));
                mButtonBrowse.setTextSize(12);
                mButtonBrowse.setBackgroundColor(getResources().getColor(R.color.blue));
                mButtonBrowse.setPadding(dpToPx(10), 5, dpToPx(10), 5);
                mButtonBrowse.setTextColor(getResources().getColor(R.color.white));
                CommonUtils.setTextViewCustomFont(mButtonBrowse);

                // File name Text
                TextView mTextFileName = new TextView(mContext);
                mTextFileName.setTextSize(14);
                mTextFileName.setPadding(getPaddingFromDensity(20), 10, 0, 10);
                mTextFileName.setTextColor(getResources().getColor(R.color.black));
                // The name view stays hidden; the visible name comes from the attachment preview
                // below.
                mTextFileName.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
                mTextFileName.setTag(userDocDetail.get(i).getUser_value());
                mTextFileName.setVisibility(View.GONE);
                CommonUtils.setTextViewCustomFont(mTextFileName);

                // add line to parent
                mParentLayout.addView(mTextLabel);
                mParentLayout.addView(mButtonBrowse);
                mParentLayout.addView(mTextFileName);
                mLinearLayout.addView(mParentLayout);
                container.addView(mLinearLayout);
                View attachmentView = LayoutInflater.from(mContext).inflate(R.layout.single_file_types, null, false);
                // attachment image
                ImageView ivElementAttachmentImage = attachmentView.findViewById(R.id.imgAttachmentFile);
                // default attachment image
                ImageView ivElementAttachmentThumbnail = attachmentView.findViewById(R.id.ivElementAttachmentThumbnail);
                // attachment delete button
                ImageView ivElementAttachmentDelete = attachmentView.findViewById(R.id.ivElementAttechmentDelete);
                // attachment name
                TextView tvElementAttechmentName = attachmentView.findViewById(R.id.tvElementAttechmentName);
                CommonUtils.setTextViewCustomFont(tvElementAttechmentName);

                // For images, a server address in user_value takes precedence over a local path in
                // data. The name shown is the last path segment of whichever one is used.
                if (userDocDetail.get(i).getType().equals(USER_DOCUMENT_DETAIL_IMG)) {
                    ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    if (!userDocDetail.get(i).getUser_value().isEmpty()) {
                        Picasso.with(mContext)
                                .load(userDocDetail.get(i).getUser_value())
                                .placeholder(R.drawable.img_placeholder)
                                .into(ivElementAttachmentImage);
                        tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
                    } else if (!userDocDetail.get(i).getData().isEmpty()) {
                        File file = new File(userDocDetail.get(i).getData());
                        Picasso.with(mContext)
                                .load(file)
                                .placeholder(R.drawable.img_placeholder)
                                .into(ivElementAttachmentImage);
                        tvElementAttechmentName.setText(userDocDetail.get(i).getData().substring(userDocDetail.get(i).getData().lastIndexOf("/") + 1));

                    }
                } else {
                    // Documents get a file icon and no image preview.
                    ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
                    ivElementAttachmentImage.setVisibility(View.GONE);
                    if (!userDocDetail.get(i).getUser_value().isEmpty())
                        tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(userDocDetail.get(i).getUser_value()));
                    else if (!userDocDetail.get(i).getData().isEmpty())
                        tvElementAttechmentName.setText(userDocDetail.get(i).getData().substring(userDocDetail.get(i).getData().lastIndexOf("/") + 1));


                }

                // A copy of i, so the click lambdas capture this row's index.
                int position = i;

                mButtonBrowse.setOnClickListener(v -> {
                    // Stores the row index before launching the picker, so the result lands in
                    // this row.
                    intSelectedItemIndex = position;
                    if (userDocDetail.get(position).getType().equals("img")) {
                        tvElementAttechmentName.setId(position + 100);
                        intSelectedTextView = position + 100;
                        pickupImageFromGallery(IS_FOR_USER_DOC_DETAIL_IMG);
                    } else {
                        mTextFileName.setId(position + 200);
                        intSelectedTextView = position + 200;
                        // The position-based ID set just before is overwritten with
                        // ID_TEXTVIEW_FILE, the ID that onActivityResult looks up.
                        mTextFileName.setId(ID_TEXTVIEW_FILE);
                        pickUpFilesFromGallery(IS_FOR_USER_DOC_DETAIL_DOC);
                    }

                });

                ivElementAttachmentDelete.setOnClickListener(v -> {
                    // Both doc and img rows pass IS_FOR_USER_DOC_DETAIL_IMG, which refreshViews
                    // and the delete flow treat as the user-document list.
                    showAlertDialogAttachmentDelete(position, IS_FOR_USER_DOC_DETAIL_IMG);
                });

                // The preview appears only when there is something to show or delete.
                if (!userDocDetail.get(i).getUser_value().isEmpty() || !userDocDetail.get(i).getData().isEmpty())
                    mLinearLayout.addView(attachmentView);
            }
        }

        lLayoutUserDocField.addView(container);
    }

    /**
     * Redraws every quick field with a label (asterisk when required is "1") and a widget chosen
     * by type: a text box, a date field, single- or multi-select fields that open bottom sheets,
     * or an image or file row with Browse and a preview. Each widget writes into its list item, so
     * the list, not the views, holds the form's state.
     */
    private void generateQuickFields() {
        if (quickFieldsList == null)
            return;
        // Converts the dimension to dp, rounded, and back to pixels. For example, 13 px at density
        // 2.0 gives round(6.5) = 7 dp, and then 14 px.
        int intPadding = Math.round(getResources().getDimension(R.dimen.five) / getResources().getDisplayMetrics().density);
        intPadding = getPaddingFromDensity(intPadding);
        // set name and mobile number from calllogs
        if (getIntent().hasExtra("fromCallLogsActivity") && callerValuesAppliedTo != quickFieldsList) {
            callerValuesAppliedTo = quickFieldsList;
            try {
                // With fewer than two fields, the IndexOutOfBoundsException is caught, and a name
                // already set on the first field stays.
                quickFieldsList.get(0).setUser_value(getIntent().getStringExtra("callerName"));
                quickFieldsList.get(1).setUser_value(getIntent().getStringExtra("callerNumber"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lLayoutQuickField.removeAllViews();
        // The button is shown on every redraw, including after an attachment change.
        btnCreateInquiry.setVisibility(View.VISIBLE);
        for (int i = 0; i < quickFieldsList.size(); i++) {
            LinearLayout mLinearLayout = new LinearLayout(mContext);
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView mTextView = new TextView(mContext);
            mTextView.setTextSize(14);
            mTextView.setPadding(20, 20, 0, 20);
            mTextView.setTextColor(getResources().getColor(R.color.primaryBlue));
            mTextView.setTextSize(16);
            CommonUtils.setTextViewCustomFont(mTextView);
            if (quickFieldsList.get(i).getRequired().equals("1"))
                mTextView.setText(quickFieldsList.get(i).getLabel() + " *");
            else {
                // Labels "img att" and "file att" are shown as Image Attachment and File
                // Attachment.
                if (quickFieldsList.get(i).getLabel().equals("img att"))
                    mTextView.setText("Image Attachment");
                else if (quickFieldsList.get(i).getLabel().equals("file att"))
                    mTextView.setText("File Attachment");
                else
                    mTextView.setText(quickFieldsList.get(i).getLabel());
            }
            mLinearLayout.addView(mTextView);
            // textarea and textbox share one widget; they differ only in the maximum line count, 3
            // for textarea and 1 for textbox.
            if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTAREA) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTBOX)) {
                EditText mEditText = new EditText(mContext);
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
                linearLayout.setMargins(20, 0, 20, 35);
                mEditText.setLayoutParams(linearLayout);
                mEditText.setPadding(intPadding, intPadding, intPadding, intPadding);
                mEditText.setBackgroundColor(Color.WHITE);
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mEditText.setLines(1);
                mEditText.setElevation(10);
                mEditText.setHint("Enter " + quickFieldsList.get(i).getLabel());
                mEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color.grey_40));
                mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                CommonUtils.setEditTextCustomFont(mEditText);
                // A saved value in user_value seeds data before the text is shown, so an edited
                // inquiry shows and validates its stored text.
                if (!quickFieldsList.get(i).getUser_value().isEmpty())
                    quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
                mEditText.setText(quickFieldsList.get(i).getData());
                if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_TEXTBOX))
                    mEditText.setMaxLines(1);
                else
                    mEditText.setMaxLines(3);
                int arrayPosition = i;
                // Every keystroke copies the whole text into data and user_value, so no view state
                // is read at submit.
                mEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        quickFieldsList.get(arrayPosition).setData(s.toString());
                        quickFieldsList.get(arrayPosition).setUser_value(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                mLinearLayout.addView(mEditText);
            } else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_DATE)) {
                // Set Parent layout
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
                linearLayout.setMargins(20, 0, 20, 35);
                // Date fields show data, seeded from user_value, and open the picker when tapped.
                if (!quickFieldsList.get(i).getUser_value().isEmpty())
                    quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
                TextView mTextField = new TextView(mContext);
                mTextField.setLayoutParams(linearLayout);
                mTextField.setPadding(intPadding, intPadding, intPadding, intPadding);
                mTextField.setBackgroundColor(Color.WHITE);
                mTextField.setElevation(10);
                mTextField.setLines(1);
                mTextField.setHint("Select " + quickFieldsList.get(i).getLabel());
                mTextField.setMaxLines(1);
                mTextField.setText(quickFieldsList.get(i).getData());
                mTextField.setGravity(Gravity.CENTER_VERTICAL);
                mTextField.setHintTextColor(ContextCompat.getColor(mActivity, R.color.grey_40));
                mTextField.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                mLinearLayout.addView(mTextField);
                CommonUtils.setTextViewCustomFont(mTextField);
                int position = i;
                mTextField.setOnClickListener(v -> openDatePicker(mTextField, position));
            } else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_SELECT) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_RADIO)) {
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
                linearLayout.setMargins(20, 0, 20, 35);
                EditText mEditText = new EditText(mContext);
                mEditText.setLayoutParams(linearLayout);
                mEditText.setPadding(intPadding, intPadding, intPadding, intPadding);
                mEditText.setBackgroundColor(Color.WHITE);
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mEditText.setLines(1);
                mEditText.setElevation(10);
                mEditText.setHint("Enter " + quickFieldsList.get(i).getLabel());
                mEditText.setTextSize(14);
                // The field is not focusable, so the keyboard doesn't open; a tap opens the
                // single-choice sheet instead.
                mEditText.setFocusable(false);
                mEditText.setClickable(true);
                mEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color.grey_40));
                mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_arrow, 0);
                CommonUtils.setEditTextCustomFont(mEditText);
                if (!quickFieldsList.get(i).getUser_value().isEmpty())
                    quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
                int position = i;
                // select and radio fields both use the single-choice sheet with the field's
                // values.
                mEditText.setOnClickListener(v -> {
                    openSingleSelectionBottomSheet(quickFieldsList.get(position).getValues(), quickFieldsList.get(position).getLabel(), mEditText, position);
                });
                mEditText.setText(quickFieldsList.get(i).getData());
                mLinearLayout.addView(mEditText);
            } else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_MULTI_SELECT)) {
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
                linearLayout.setMargins(20, 0, 20, 35);
                EditText mEditText = new EditText(mContext);
                mEditText.setLayoutParams(linearLayout);
                mEditText.setPadding(intPadding, intPadding, intPadding, intPadding);
                mEditText.setBackgroundColor(Color.WHITE);
                mEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mEditText.setLines(1);
                mEditText.setElevation(10);
                mEditText.setHint("Enter " + quickFieldsList.get(i).getLabel());
                mEditText.setTextSize(14);
                mEditText.setFocusable(false);
                mEditText.setClickable(true);
                mEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color.grey_40));
                mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_arrow, 0);
                CommonUtils.setEditTextCustomFont(mEditText);
                // Multi-select fields show user_value as their text, a comma-joined list such as
                // Red,Blue.
                if (!quickFieldsList.get(i).getUser_value().isEmpty())
                    quickFieldsList.get(i).setData(quickFieldsList.get(i).getUser_value());
                int position = i;
                mEditText.setOnClickListener(v -> {
                    // A field without values shows a toast instead of an empty sheet.
                    if (quickFieldsList.get(position).getValues() != null && quickFieldsList.get(position).getValues().size() > 0)
                        openMultiSelectionBottomSheet(quickFieldsList.get(position).getValues(), quickFieldsList.get(position).getLabel(), mEditText, position);
                    else
                        CommonUtils.showToast(getString(R.string.selection_value_not_available));
                });
                mEditText.setText(quickFieldsList.get(i).getUser_value());
                mLinearLayout.addView(mEditText);
            } else if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE) || quickFieldsList.get(i).getType().equals(QUICK_FIELD_FILE)) {
                // Image and file rows: a Browse line, plus a preview once a value exists.
                LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60);
                linearLayout.setMargins(0, 0, 0, 10);
                //Parent Layout
                LinearLayout mLayout = new LinearLayout(mContext);
                mLayout.setOrientation(LinearLayout.VERTICAL);
                mLayout.setPadding(getPaddingFromDensity(10), getPaddingFromDensity(10), getPaddingFromDensity(10), getPaddingFromDensity(10));

                LinearLayout mParentLayout = new LinearLayout(mContext);
                mParentLayout.setOrientation(LinearLayout.HORIZONTAL);
                // For Selection File label
                TextView mTextLabel = new TextView(mContext);
                mTextLabel.setText("Select File :\t\t\t");
                mTextLabel.setTextSize(14);
                mTextLabel.setPadding(20, 0, 0, 0);
                mTextLabel.setTextColor(getResources().getColor(R.color.black));
                CommonUtils.setTextViewCustomFont(mTextLabel);

                // Button for Browse file
                TextView mButtonBrowse = new TextView(mContext);
                mButtonBrowse.setText(getString(R.string.browse));
                mButtonBrowse.setTextSize(12);
                mButtonBrowse.setBackgroundColor(getResources().getColor(R.color.blue));
                mButtonBrowse.setPadding(dpToPx(10), 5, dpToPx(10), 5);
                mButtonBrowse.setTextColor(getResources().getColor(R.color.white));

                CommonUtils.setTextViewCustomFont(mButtonBrowse);

                // File name Text
                TextView mTextFileName = new TextView(mContext);
                mTextFileName.setTextSize(14);
                mTextFileName.setPadding(getPaddingFromDensity(20), 10, 0, 10);
                mTextFileName.setTextColor(getResources().getColor(R.color.black));
                mTextFileName.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
                mTextFileName.setTag(quickFieldsList.get(i).getUser_value());
                mTextFileName.setVisibility(View.GONE);

                CommonUtils.setTextViewCustomFont(mTextFileName);

                // add line to parent
                mParentLayout.addView(mTextLabel);
                mParentLayout.addView(mButtonBrowse);
                mParentLayout.setLayoutParams(linearLayout);
                mParentLayout.addView(mTextFileName);
                mLayout.addView(mParentLayout);

                View attachmentView = LayoutInflater.from(mContext).inflate(R.layout.single_file_types, null, false);
                // attachment image
                ImageView ivElementAttachmentImage = attachmentView.findViewById(R.id.imgAttachmentFile);
                // default attachment image
                ImageView ivElementAttachmentThumbnail = attachmentView.findViewById(R.id.ivElementAttachmentThumbnail);
                // attachment delete button
                ImageView ivElementAttachmentDelete = attachmentView.findViewById(R.id.ivElementAttechmentDelete);
                // attachment name
                TextView tvElementAttechmentName = attachmentView.findViewById(R.id.tvElementAttechmentName);
                CommonUtils.setTextViewCustomFont(tvElementAttechmentName);
                // Preview rules match the user-document rows: the server address first, then the
                // local path.
                if (quickFieldsList.get(i).getType().equals(QUICK_FIELD_IMAGE)) {
                    ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    if (!quickFieldsList.get(i).getUser_value().isEmpty()) {
                        Picasso.with(mContext)
                                .load(quickFieldsList.get(i).getUser_value())
                                .placeholder(R.drawable.img_placeholder)
                                .into(ivElementAttachmentImage);
                        tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
                    } else if (!quickFieldsList.get(i).getData().isEmpty()) {
                        File file = new File(quickFieldsList.get(i).getData());
                        Picasso.with(mContext)
                                .load(file)
                                .placeholder(R.drawable.img_placeholder)
                                .into(ivElementAttachmentImage);
                        tvElementAttechmentName.setText(quickFieldsList.get(i).getData().substring(quickFieldsList.get(i).getData().lastIndexOf("/") + 1));

                    }
                } else {
                    ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
                    ivElementAttachmentImage.setVisibility(View.GONE);
                    if (!quickFieldsList.get(i).getUser_value().isEmpty())
                        tvElementAttechmentName.setText(CommonUtils.getFileNameFromURL(quickFieldsList.get(i).getUser_value()));
                    else if (!quickFieldsList.get(i).getData().isEmpty())
                        tvElementAttechmentName.setText(quickFieldsList.get(i).getData().substring(quickFieldsList.get(i).getData().lastIndexOf("/") + 1));


                }

                int position = i;

                mButtonBrowse.setOnClickListener(v -> {
                    // Stores the row index and routes to the photo picker or the document picker
                    // by type.
                    intSelectedItemIndex = position;
                    if (quickFieldsList.get(position).getType().equals("image")) {
                        tvElementAttechmentName.setId(position + 100);
                        intSelectedTextView = position + 100;
                        pickupImageFromGallery(IS_FOR_QUICK_FIELD_IMG);
                    } else {
                        mTextFileName.setId(position + 200);
                        intSelectedTextView = position + 200;
                        mTextFileName.setId(ID_TEXTVIEW_FILE);
                        pickUpFilesFromGallery(IS_FOR_QUICK_FIELD_FILE);
                    }

                });

                ivElementAttachmentDelete.setOnClickListener(v -> {
                    // Both image and file rows pass IS_FOR_QUICK_FIELD_IMG, which selects
                    // quickFieldsList.
                    showAlertDialogAttachmentDelete(position, IS_FOR_QUICK_FIELD_IMG);
                });

                if (!quickFieldsList.get(i).getUser_value().isEmpty() || !quickFieldsList.get(i).getData().isEmpty())
                    mLayout.addView(attachmentView);
                mLinearLayout.addView(mLayout);
            }
            // Rows are added in list order, so the screen order follows the server's order.
            lLayoutQuickField.addView(mLinearLayout);
        }
    }

    /**
     * Working set for the open multi-select sheet. There is one set for the whole screen, rebuilt
     * each time a sheet opens.
     */
    private ArrayList<String> selectedMultiValue = new ArrayList<>();
    /**
     * Comma-joined form of selectedMultiValue.
     */
    private String selectedMultiValueString = "";
    private String tempSelectedMultiValueString = "";
    /**
     * Last value tapped in a single-choice sheet.
     */
    private String selectedSingleValue = "";
    /**
     * Adapters of the open multi-choice and single-choice sheets, kept as fields so row click
     * handlers can refresh them.
     */
    CustomClassDepartmentSelectionAdapter<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> mMultiAdapter, mSingleSelectionAdapter;

    /**
     * @param values   multi selection list
     * @param label    label
     * @param mEditText Text view instance
     * @param arrayPos position if the data
     */
    private void openMultiSelectionBottomSheet(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> values, String label, EditText mEditText, int arrayPos) {
        // Shows the values with an Apply button. Each tap toggles a value and immediately writes
        // the joined list into data and user_value. Apply also puts the list into the text box and
        // closes the sheet.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
        TextView tvHeading = sheetView.findViewById(R.id.tvHeading);
        TextView tvApply = sheetView.findViewById(R.id.tvApply);
        RecyclerView rvList = sheetView.findViewById(R.id.rvList);
        tvApply.setVisibility(View.VISIBLE);
        tvHeading.setText("Select " + label);
        // Before the sheet opens, the selection is rebuilt from this field's own data.
        // tempSelectedMultiValueString and selectedMultiValue are single fields shared by every
        // multi-select field on the screen.
        selectedMultiValue = new ArrayList<>();
        // Stored data Red,Blue gives the working set [Red, Blue]; empty data gives an empty set.
        if (!quickFieldsList.get(arrayPos).getData().isEmpty())
            selectedMultiValue.addAll(Arrays.asList(quickFieldsList.get(arrayPos).getData().split(",")));
        mMultiAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, values, (holder, data, pos) -> {
            // A row is highlighted when the field's data text contains the option text.
            if (quickFieldsList.get(arrayPos).getData().contains(data.getValue())) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(data.getValue());
            holder.txtElementName.setOnClickListener(v -> {
                // Tapping a value already in the set removes it; tapping any other adds it at the
                // end. With [Red, Blue], tapping Green gives Red,Blue,Green, and tapping Red after
                // that gives Blue,Green.
                if (selectedMultiValue.contains(data.getValue())) {
                    selectedMultiValue.remove(data.getValue());
                    Log.e(TAG, "openMultiSelectionBottomSheet: " + new Gson().toJson(selectedMultiValue));
                } else {
                    selectedMultiValue.add(data.getValue());
                    Log.e(TAG, "openMultiSelectionBottomSheet: " + new Gson().toJson(selectedMultiValue));
                }
                if (selectedMultiValue.size() > 0) {
                    for (int i = 0; i < selectedMultiValue.size(); i++) {
                        if (i == 0)
                            selectedMultiValueString = selectedMultiValue.get(i);
                        else
                            selectedMultiValueString = selectedMultiValueString + "," + selectedMultiValue.get(i);
                    }
                } else
                    selectedMultiValueString = "";

                // Writing back on every tap is what lets the highlight test above see the new
                // choice. Closing the sheet without Apply keeps these values but leaves the text
                // box unchanged.
                quickFieldsList.get(arrayPos).setUser_value(selectedMultiValueString);
                quickFieldsList.get(arrayPos).setData(selectedMultiValueString);
                quickFieldsList.get(arrayPos).setUser_values(selectedMultiValue);
                mMultiAdapter.notifyDataSetChanged();
            });

        });

        // Apply rebuilds the same joined string and also shows it in the text box.
        tvApply.setOnClickListener(view -> {
            if (selectedMultiValue.size() > 0) {
                for (int i = 0; i < selectedMultiValue.size(); i++) {
                    if (i == 0)
                        selectedMultiValueString = selectedMultiValue.get(i);
                    else
                        selectedMultiValueString = selectedMultiValueString + "," + selectedMultiValue.get(i);
                }
            } else
                selectedMultiValueString = "";
            mEditText.setText(selectedMultiValueString);
            quickFieldsList.get(arrayPos).setUser_value(selectedMultiValueString);
            quickFieldsList.get(arrayPos).setData(selectedMultiValueString);
            quickFieldsList.get(arrayPos).setUser_values(selectedMultiValue);
            // Records the applied string.
            tempSelectedMultiValueString = selectedMultiValueString;
            bottomSheet.dismiss();
        });
        rvList.setAdapter(mMultiAdapter);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }

    /**
     * @param values        single selection list
     * @param label         label
     * @param mEditText     Text view instance
     * @param arrayPosition position of the data
     */
    private void openSingleSelectionBottomSheet(ArrayList<InquiryDetailDataModel.DataBean.QuickFieldsBean.ValuesBean> values, String label, EditText mEditText, int arrayPosition) {
        // Shows the values. Tapping one writes it into the text box, data and user_value, and
        // closes the sheet.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_selection_item, null, false);
        TextView tvHeading = sheetView.findViewById(R.id.tvHeading);
        RecyclerView rvList = sheetView.findViewById(R.id.rvList);
        tvHeading.setText("Select " + label);
        mSingleSelectionAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, values, (holder, data, pos) -> {
            // The current choice is matched ignoring case.
            if (quickFieldsList.get(arrayPosition).getData().equalsIgnoreCase(data.getValue())) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(this, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(data.getValue());
            holder.txtElementName.setOnClickListener(v -> {
                selectedSingleValue = data.getValue();
                mSingleSelectionAdapter.notifyDataSetChanged();
                mEditText.setText(selectedSingleValue);
                quickFieldsList.get(arrayPosition).setData(selectedSingleValue);
                quickFieldsList.get(arrayPosition).setUser_value(selectedSingleValue);
                Log.e(TAG, "generateQuickFields: " + selectedSingleValue);
                bottomSheet.dismiss();
            });

        });
        rvList.setAdapter(mSingleSelectionAdapter);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }

    /**
     * A notice that cannot be cancelled, saying the chosen standard has no quick fields; OK only
     * closes it.
     */
    private void showMessage() {
        new CustomDialog(this)
                .cancelable(false)
                .setTitle(getString(R.string.quick_inquiry))
                .setMessage(getString(R.string.no_data_dound_for_this_standard))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Show the Error Dialog
     */
    private void showErrorDialog() {
        // Shown when the dynamic-fields request fails or returns a status other than 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        //set title for alert dialog
        builder.setTitle(getString(R.string.error));
        //set message for alert dialog
        builder.setMessage(getString(R.string.something_went_wrong_));
        builder.setPositiveButton(getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // OK also finishes the activity, leaving the screen.
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
