/*
 * Hosts the inquiry dashboard. It loads the institute's years, places an InquiryDashboardFragment
 * in the container for the active year, and drives two bottom sheets: one for filters and one for
 * picking a year. Creation starts three requests together: dynamic inquiry fields (which supply
 * the standards list), the user list, and the years list, whose success adds the fragment. Filter
 * choices live in shared selection lists and string fields, and Apply or Clear hands them with
 * yearId to the registered FilterValueInterface. Picking a year in the calendar sheet replaces the
 * fragment with a new one that carries that year.
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.dordazo.examSchedulerRevised.activityDialog.ExamScheduleSmsConfirmDialog;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleListAdapter;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.inquiryModule.FilterValueInterface;
import com.dordazo.inquiryModule.adapter.InquiryCalendarListAdapter;
import com.dordazo.inquiryModule.adapter.InquiryListAdapter;
import com.dordazo.inquiryModule.fragment.InquiryDashboardFragment;
import com.dordazo.model.CreateInquiryFields;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryTypeModel;
import com.dordazo.model.InquiryUserModel;
import com.dordazo.model.InquiryYearsList;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Implementing CloseBottomSheet lets the year list adapter call close on this activity when a year
 * row is chosen.
 */
public class InquiryDashboardActivity extends ParentAppCompatActivity implements InquiryCalendarListAdapter.CloseBottomSheet {

    private static final String TAG = InquiryDashboardActivity.class.getSimpleName();
    @BindView(R.id.cbSelectAllUser)
    CheckBox cbSelectAllUser;
    @BindView(R.id.etSearchUser)
    EditText etSearchUser;
    @BindView(R.id.nsvUser)
    NestedScrollView nsvUser;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.lytExpandUserList)
    LinearLayout lytExpandUserList;
    @BindView(R.id.btToggleUserList)
    ImageView btToggleUserList;
    @BindView(R.id.cardUser)
    CardView cardUser;
    @BindView(R.id.txtUser)
    TextView txtUser;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.llSpinnerToolbar)
    LinearLayout lytSpinnerToolBar;
    @BindView(R.id.ivToolbarSpinner)
    ImageButton ivToolbarSpinner;
    @BindView(R.id.spinner_layout)
    Spinner spinnerYearList;
    @BindView(R.id.rvStandrads)
    RecyclerView rvStandrads;
    @BindView(R.id.cbSelectAllStandard)
    CheckBox cbSelectAllStandard;
    @BindView(R.id.editFromDate)
    EditText editFromDate;
    @BindView(R.id.editToDate)
    EditText editToDate;
    @BindView(R.id.txtStandrad)
    TextView txtStandrad;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.lytExpandTypeList)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.txtInquiryType)
    TextView txtInquiryType;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.bottomSheetFilter)
    CardView bottomSheet;


    /**
     * Year id handed to the fragment, the search screen and the filter callbacks. It starts from
     * the stored year, then is replaced by the server's active year or by the year picked in the
     * calendar sheet.
     */
    int yearId;

    @BindView(R.id.tool_bar_custom)
    Toolbar toolBarCustom;

    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.rlTilteLayout)
    RelativeLayout rlTilteLayout;
    @BindView(R.id.textview_custom)
    TextView textviewCustom;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
    @BindView(R.id.ic_close_bottomsheet)
    ImageView icCloseBottomsheet;
    String byFilter;
    @BindView(R.id.bottomSheetCalender)
    CardView bottomSheetCalender;
    @BindView(R.id.rv_inquiry_year)
    RecyclerView recyclerViewYear;
    /**
     * Receives the filter values on Apply and Clear. It stays null until setFilterValueInterface
     * is called; Apply and Clear both check for null.
     */
    FilterValueInterface filterValueInterface;

    List<InquiryListModel.InquiryBean> inquiryBeans;
    InstituteResponseObj instituteResponseObj;
    public AdapterAnnouncementSelectRole.RoleHolder<CreateInquiryFields.StandardBean> mView;
    @BindView(R.id.txtApplyFilter)
    TextView txtApplyFilter;
    @BindView(R.id.txtClearFilter)
    TextView txtClearFilter;
    private AlertDialog alert;
    InquiryListAdapter mInquiryListAdapter;
    /**
     * When false, onCreateOptionsMenu hides every toolbar item. It is changed through
     * updateMenuItemView, which also rebuilds the menu.
     */
    private boolean isAuthorizedToOpenMenuItem = true;
    private Menu menu;
    private MenuItem followUp;
    private MenuItem bulk_sms;
    String tempIdForList = "";
    String temp = "";
    private Context mContext;
    private Activity mActivity;
    private MenuItem menuItemFilter;
    private MenuItem menuItemCallLog;
    ArrayList<InquiryListModel.InquiryBean> mArrayList;
    private MenuItem menuItemSearch;
    /**
     * Both pagination counters are only ever reset to zero here, by the Clear button and by
     * checkFilter.
     */
    private int mIsCallWebServciceFromLoadMore = 0;
    private LinearLayoutManager layoutManager;
    private int mOffsetForPagination = 0;
    private BottomSheetBehavior mBehavior;
    private DatePickerDialog mDatePickerDialog;
    private String mFilterFromDate = "";
    private String mFilterToDate = "";
    private AdapterAnnouncementSelectRole.RoleHolder<InquiryUserModel.DataBean> minquiryView;
    private CheckBox cbRole;

    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * fromDate holds the last picked start date and becomes the minimum of the end-date picker;
     * the clear paths set both calendars back to null.
     */
    private Calendar fromDate, toDate;
    private Calendar fromDateToSetMinDate;
    private ExamScheduleSmsConfirmDialog mCdd;
    private ExamScheduleListActivity.AdapterClass classAdapter = null;
    /**
     * Turns picked dates into the yyyy-MM-dd strings sent with the filter. Locale.US keeps the
     * digits and separators fixed whatever the device locale is.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private ExamScheduleListAdapter mExamScheduleListAdapter;
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    MaterialTapTargetPrompt toolTipView;
    SharedPreferences prefsForFirstTime = null;
    private ExamScheduleListActivity.AdapterClass adapterStandards;

    private ExamScheduleListActivity.AdapterClass adapterStatus;
    private Realm realm;
    private String inquiryId = "";
    private ArrayAdapter adapterYearList;
    private ExamScheduleListActivity.AdapterClass subjectAdapter;
    String selectedVendorId = "";
    String selectedCompanyId = "";
    String selectedCategoryId = "";
    String selectedSubCategoryId = "";
    String selectedPaymentModeId = "";
    String selectedCenterId = "";
    String accTempId="";
    String selectedInstituteId = "";
    private String selectedFromDate = "";
    private String selectedToDate = "";
    private ArrayList<String> arrayYearListing = new ArrayList<>();
    private ArrayList<InquiryYearsList.InstituteYearsBean> arrayYearListingg = new ArrayList<>();
    private InquiryYearsList mInquiryYearsList;
    private InquiryDashboardFragment mInquiryDashboardFragment;
    /**
     * Comma-separated ids of the standards ticked in the filter sheet. It changes only when
     * selectedTypeIds() runs or when Clear and the select-all untick empty it.
     */
    String selectedTypeIds = "";
    /**
     * Comma-separated ids of the ticked users. It is refreshed only as a side effect of
     * selectedUserIds() or emptied by the clear paths.
     */
    String selectedUserIds = "";
    /**
     * Label of the inquiry type chosen in the type section; sent as the type argument of the
     * filter callback.
     */
    private String mTypeName = "";
    private CreateInquiryFields mCreateInquiryFields;
    private AdapterAnnouncementSelectRole mInquiryStandradAdapter;
    private BottomSheetBehavior mBehaviorCalender;
    private InquiryCalendarListAdapter inquiryCalendarListAdapter;
    String inquiryType = "";
    String standardId = "";
    String creatorId = "";
    String formType = "";
    String[] inquiryTypee = {"Online", "Offline"};
    private List<CreateInquiryFields.InputFieldsBean> arrayListInputFields = new ArrayList<>();
    /**
     * This adapter is built over filteredArrayInquiryUserList, so search changes which users are
     * shown without touching the selection list.
     */
    private AdapterAnnouncementSelectRole<InquiryUserModel.DataBean> mInquiryUserAdapter;
    /**
     * Standards ticked in the filter sheet. Membership tests use List.contains, so StandardBean
     * equality decides whether a row shows as ticked.
     */
    private List<CreateInquiryFields.StandardBean> mInquirySelectedFilterStandardList = new ArrayList<>();
    private List<InquiryUserModel.DataBean> mSelectedFilterUserList = new ArrayList<>();
    private ArrayList<String> arrayTemplateList = new ArrayList<>();
    private List<CreateInquiryFields.StandardBean> arrayStandardList = new ArrayList<>();
    private ArrayList<InquiryUserModel.DataBean> arrayInquiryUserList = new ArrayList<>();
    /**
     * The subset of arrayInquiryUserList that matches the search text. Both lists are refilled
     * from the user request, and filter() rebuilds this one in place.
     */
    private ArrayList<InquiryUserModel.DataBean> filteredArrayInquiryUserList = new ArrayList<>();
    private AdapterCompanyList mAdapterInquiryTypeList;
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayInstituteCompanyList = new ArrayList<>();
    /**
     * Holds the two fixed inquiry types added in initialization; the type section's rows are built
     * from it.
     */
    private ArrayList<InquiryTypeModel> arrayInquiryTypeList = new ArrayList<>();
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    private OfflineDepartmentResponse offlineDepartment;
    private ArrayList<OfflineDepartmentResponse> offlineDepartmentList;
    private MenuItem menuItemCalender;
    private InquiryTypeModel typeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_dashboard);
        // Binding must follow setContentView so the @BindView fields resolve to views in this
        // layout. Every later step in creation reads those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolBarCustom);
        // The toolbar was installed on the previous line, so getSupportActionBar returns it here
        // and the up arrow routes to android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lytSpinnerToolBar.setVisibility(View.GONE);
        initialization();
    }

    /**
     * Registers the receiver of filter values. Apply and Clear skip the call while it is unset.
     */
    public void setFilterValueInterface(FilterValueInterface filterValueInterface) {
        this.filterValueInterface = filterValueInterface;
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        textviewCustom.setText(R.string.inquiry_dashboard);
        // Integer.parseInt throws NumberFormatException if the stored year id is empty or not
        // numeric. The value is only a starting point until the years response chooses the active
        // year.
        yearId = Integer.parseInt(CommonUtils.GetData.getYearId());
        adapterYearList = new ArrayAdapter<String>(mContext, R.layout.spinner_item, arrayYearListing);
        spinnerYearList.setAdapter(adapterYearList);
        // Created now but attached only when the years response arrives, through addFragment in
        // callWebServiceFetchInquiryYearss.
        mInquiryDashboardFragment = new InquiryDashboardFragment();
        // These requests run concurrently. The standards and user lists start empty and fill only
        // when their responses come back.
        callWebServiceFetchDynamicFields();
        callWebServiceFetchUserFields();
        initFilterStandardExapanCard();
        initFilterUserExapanCard();
        initInquiryTypeExpandCard();
        initFilterStandardRecyclerView();
        initFilterUserRecyclerView();
        // Fixed entries; a row tap takes its label text from the tapped item.
        arrayInquiryTypeList.add(new InquiryTypeModel("offline"));
        arrayInquiryTypeList.add(new InquiryTypeModel("online"));
        initSelectedInquiryTypeRecyclerView();

        callWebServiceFetchInquiryYearss();

        // Both sheets start hidden with a peek height of zero, so no edge shows until a menu item
        // opens them.
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehavior.setPeekHeight(0);

        mBehaviorCalender = BottomSheetBehavior.from(bottomSheetCalender);
        mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehaviorCalender.setPeekHeight(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewYear.setLayoutManager(layoutManager);
        // The GetYearInterface passed here does nothing. Year picks reach this activity through
        // close, registered by setListner below.
        inquiryCalendarListAdapter = new InquiryCalendarListAdapter(this, new InquiryCalendarListAdapter.GetYearInterface() {
            @Override
            public void getYear(int id) {

            }
        });
        inquiryCalendarListAdapter.setListner(this);
        recyclerViewYear.setAdapter(inquiryCalendarListAdapter);


        // Closing the calendar sheet also hides viewBlur, the dimming view that the sheet's
        // onSlide makes visible.
        icCloseBottomsheet.setOnClickListener(view -> {
            mBehaviorCalender.setHideable(true);
            mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
            findViewById(R.id.viewBlur).setVisibility(View.GONE);
        });

        // The clear button appears as soon as the picker opens, even if the dialog is then
        // cancelled without a date.
        editFromDate.setOnClickListener(view -> {

            hideSoftKeyboard(mActivity);
            showFilterFromDatePickerDialog();

            btFilterFromDateClear.setVisibility(View.VISIBLE);

        });

        editToDate.setOnClickListener(view -> {
            hideSoftKeyboard(mActivity);
            showFilterToDatePickerDialog();

            btFilterToDateClear.setVisibility(View.VISIBLE);
        });


        // Apply only hides the sheet and forwards the current strings. selectedTypeIds and
        // selectedUserIds hold whatever their builders produced the last time a checkbox handler
        // ran.
        txtApplyFilter.setOnClickListener(view -> {
            mBehavior.setHideable(true);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


            if (filterValueInterface != null) {
                Logger.d(TAG, "#### Filter YearId  " + yearId);
                // The filter mode is passed as the literal "byFilter", not the byFilter field.
                filterValueInterface.inquiryFilter(selectedTypeIds, selectedUserIds, mTypeName, "byFilter", selectedFromDate, selectedToDate, yearId);
            }
        });

        // The text, the string and the fromDate calendar are cleared, so the end-date picker no
        // longer uses it as a minimum.
        btFilterFromDateClear.setOnClickListener(view -> {
            editFromDate.setText("");
            selectedFromDate = "";
            fromDate = null;
        });

        btFilterToDateClear.setOnClickListener(view -> {
            editToDate.setText("");
            selectedToDate = "";

        });

        // Clear resets the selection lists, labels, dates and pagination counters and hides the
        // sheet. It then sends empty values with the current yearId so the receiver can reload
        // without filters.
        txtClearFilter.setOnClickListener(v -> {
            mInquirySelectedFilterStandardList.clear();
            mInquiryStandradAdapter.notifyDataSetChanged();
            mSelectedFilterUserList.clear();
            mInquiryUserAdapter.notifyDataSetChanged();
            cbSelectAllStandard.setChecked(false);
            cbSelectAllUser.setChecked(false);
            txtInquiryType.setText("Select Inquiry Type");
            txtStandrad.setText("Select Standard");
            txtUser.setText("Select Users");

            fromDate = null;
            btFilterFromDateClear.setVisibility(View.GONE);
            btFilterToDateClear.setVisibility(View.GONE);
            selectedFromDate = "";
            editFromDate.setText("");
            editToDate.setText("");
            toDate = null;
            selectedToDate = "";
            mIsCallWebServciceFromLoadMore = 0;
            mOffsetForPagination = 0;
            mBehavior.setHideable(true);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            selectedTypeIds = "";
            mTypeName = "";
            selectedUserIds = "";
            if (filterValueInterface != null) {
                filterValueInterface.inquiryFilter(selectedTypeIds, selectedUserIds, mTypeName, "byFilter", selectedFromDate, selectedToDate, yearId);
            }
            Logger.d(TAG, "### selectedTypeIds :" + selectedTypeIds);
            Logger.d(TAG, "### CreatorId :" + selectedUserIds);
            Logger.d(TAG, "### mTypeName :" + mTypeName);
            Logger.d(TAG, "### selectedFromDate :" + selectedFromDate);
            Logger.d(TAG, "### selectedToDate :" + selectedToDate);
            Logger.d(TAG, "### yearId :" + yearId);
            Logger.d(TAG, "### byFilter :" + byFilter);
        });

    }

    /**
     * Performs the same reset as Clear, but leaves the sheet alone and does not call
     * filterValueInterface. The calendar menu item runs it when a filter is active.
     */
    public void checkFilter() {
        mInquirySelectedFilterStandardList.clear();
        mInquiryStandradAdapter.notifyDataSetChanged();
        mSelectedFilterUserList.clear();
        mInquiryUserAdapter.notifyDataSetChanged();
        cbSelectAllStandard.setChecked(false);
        cbSelectAllUser.setChecked(false);
        txtInquiryType.setText("Select Inquiry Type");
        txtStandrad.setText("Select Standard");
        txtUser.setText("Select Users");

        fromDate = null;
        btFilterFromDateClear.setVisibility(View.GONE);
        btFilterToDateClear.setVisibility(View.GONE);
        selectedFromDate = "";
        editFromDate.setText("");
        editToDate.setText("");
        toDate = null;
        selectedToDate = "";
        mIsCallWebServciceFromLoadMore = 0;
        mOffsetForPagination = 0;
        selectedTypeIds = "";
        mTypeName = "";
        selectedUserIds = "";
    }


    /**
     * Returns the 25th of December of the current year, because Calendar months run from 0 to 11
     * and 11 is December. The time of day is left as it is now.
     */
    public static Calendar defaultCalendar() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        calendar.set(currentYear, 11, 25);

        return calendar;
    }

    /**
     * replace removes whatever fragment the container holds. When addToBackStack is false, Back
     * does not bring the previous fragment back.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.fragment_container, fragment);

        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * Works only when a view has focus; with no focused view, or a null activity, the keyboard is
     * left as it is.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(
                        activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * When reopening, the field holds the dd MMM yyyy text written below. It is split on spaces
     * into day, month abbreviation and year. The abbreviation is parsed with "MMM" in the default
     * locale, so "Mar" gives Calendar.MONTH 2. If that parse fails, the month stays 0, which is
     * January.
     */
    private void showFilterFromDatePickerDialog() {
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        if (!editFromDate.getText().toString().isEmpty()) {
            String expenseFilterFromDate = editFromDate.getText().toString();
            String[] splitFilterFromDate = expenseFilterFromDate.split(" ");
            int monthNo = 0;
            try {
                SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                Date date = month_date.parse(splitFilterFromDate[1]);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date);
                monthNo = cal2.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tokens 0 and 2 go through Integer.parseInt, so text in any other shape throws here
            // rather than in the try block above.
            cal.set(Integer.parseInt(splitFilterFromDate[2]), monthNo, Integer.parseInt(splitFilterFromDate[0]));
        }

        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                // The yyyy-MM-dd string is the value the filter sends. The shown text is made by
                // parsing it back and formatting it as dd MMM yyyy, the same shape the split above
                // reads when the picker is opened again.
                selectedFromDate = dateFormatter.format(newDate.getTime());


                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                String inputDateStr = selectedFromDate;
                Date date = null;
                try {
                    date = inputFormat.parse(inputDateStr);
                    String outputDateStr = outputFormat.format(date);
                    editFromDate.setText(outputDateStr);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // clear() resets the end calendar's fields but leaves the reference non-null; editToDate's
        // text and selectedToDate are not changed.
        if (toDate != null) {
            toDate.clear();
        }

        mDatePickerDialog.show();
    }

    /**
     * Mirrors the start-date picker for the end date: it reopens on the shown date and stores both
     * the send string and the display text.
     */
    private void showFilterToDatePickerDialog() {
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        if (!editToDate.getText().toString().isEmpty()) {
            String expenseFilterFromDate = editToDate.getText().toString();
            String[] splitFilterFromDate = expenseFilterFromDate.split(" ");
            int monthNo = 0;
            try {
                SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                Date date = month_date.parse(splitFilterFromDate[1]);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date);
                monthNo = cal2.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cal.set(Integer.parseInt(splitFilterFromDate[2]), monthNo, Integer.parseInt(splitFilterFromDate[0]));
        }

        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate;
                selectedToDate = dateFormatter.format(newDate.getTime());


                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                String inputDateStr = selectedToDate;
                Date date = null;
                try {
                    date = inputFormat.parse(inputDateStr);
                    String outputDateStr = outputFormat.format(date);
                    editToDate.setText(outputDateStr);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The picked start date becomes the earliest day that can be chosen, so the range cannot
        // end before it starts. With no start date, or after Clear set it to null, there is no
        // limit.
        if (fromDate != null) {
            mDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }
        mDatePickerDialog.show();
    }



    /**
     * Converts a yyyy-MM-dd string into dd MMM yyyy text. For example, month 03 becomes "Mar" in
     * an English locale.
     */
    public String dateDDMMMYYYYFormator(String str) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        String inputDateStr = str;
        Date date = null;
        try {
            date = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String outputDateStr = outputFormat.format(date);

        return outputDateStr;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after every invalidateOptionsMenu, so item visibility always follows the
        // current permission flags.
        this.getMenuInflater().inflate(R.menu.menu_inquiry, menu);
        followUp = menu.findItem(R.id.my_schedules);
        menuItemCallLog = menu.findItem(R.id.call_log);
        bulk_sms = menu.findItem(R.id.bulk_sms);
        menuItemSearch = menu.findItem(R.id.action_search);
        menuItemFilter = menu.findItem(R.id.action_filter);
        menuItemCalender = menu.findItem(R.id.action_calender);
        menuItemCallLog.setVisible(false);
        // Bulk SMS visibility follows toShowCallLogMenuItem, which updateCallLogRights sets.
        if (toShowCallLogMenuItem) {
            bulk_sms.setVisible(true);
        } else {
            bulk_sms.setVisible(false);
        }
        menuItemCallLog.setVisible(false);
        menuItemSearch.setVisible(true);
        // These listeners return false, so the click also reaches onOptionsItemSelected, which has
        // no case for these ids and just returns true.
        menuItemSearch.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_search) {
                    Intent intent = new Intent(mContext, SearchInquiryListActivity.class);
                    // Passes the year currently shown, which the search screen reads as the
                    // "yearId" extra.
                    intent.putExtra("yearId", getYearId());
                    startActivity(intent);
                }
                return false;
            }
        });

        menuItemFilter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_filter) {
                    showBottomSheetDialogFilter();

                }
                return false;
            }
        });

        menuItemCalender.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_calender) {
                    // The year sheet opens only when no filter is active: all three labels show
                    // their defaults and both date fields are empty. Otherwise the tap clears the
                    // filter state through checkFilter without reloading the list, and a second
                    // tap opens the sheet.
                    if (txtStandrad.getText().equals("Select Standard") && txtUser.getText().equals("Select Users") && txtInquiryType.getText().equals("Select Inquiry Type") && editFromDate.getText().toString().equals("") && editToDate.getText().toString().equals("")) {
                        showBottomSheetDialogCalendar();
                    } else {
                        checkFilter();
                    }
                }
                return false;
            }
        });
        // Runs after the visibility calls above, so when not authorized even the items made
        // visible are hidden.
        if (!isAuthorizedToOpenMenuItem) {
            for (int i = 0; i < menu.size(); i++)
                menu.getItem(i).setVisible(false);
        }
        return true;
    }

    /**
     * invalidateOptionsMenu makes the framework rebuild the menu, which applies the new flag in
     * onCreateOptionsMenu.
     */
    public void updateMenuItemView(boolean isAuthorized) {
        this.isAuthorizedToOpenMenuItem = isAuthorized;
        invalidateOptionsMenu();
    }

    /**
     * Despite its name, this flag controls only the bulk SMS item; the call log item is always
     * hidden.
     */
    private boolean toShowCallLogMenuItem;

    public void updateCallLogRights(boolean isAuthorized) {
        this.toShowCallLogMenuItem = isAuthorized;
        invalidateOptionsMenu();
    }

    /**
     * followUp is null until the menu exists, so earlier calls are dropped. A count of zero leaves
     * the title unchanged, so any earlier count stays shown.
     */
    public void updateFollowupCount(int count) {
        if (followUp != null && count != 0) {
            followUp.setTitle(getString(R.string.myfollowups) + " (" + count + ")");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every id returns true, including ones with no case, so the framework treats all
        // selections as handled.
        int id = item.getItemId();
        switch (id) {
            case R.id.my_schedules:
                startActivity(new Intent(mActivity, FollowupDashboardActivity.class));
                break;
            case R.id.item_reports:
                Toast.makeText(mActivity, R.string.under_implementation, Toast.LENGTH_SHORT).show();
                break;
            case R.id.call_log:
                startActivity(new Intent(mActivity, CallLogsActivity.class));
                break;
            case R.id.bulk_sms:
                startActivity(new Intent(mActivity, InquiryBulkSmsListActivity.class));

                break;
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it closes an open sheet first
                // instead of leaving at once.
                this.onBackPressed();
                break;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back closes the filter sheet first, then the calendar sheet, and only when one is
        // expanded. A collapsed sheet does not intercept Back.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setHideable(true);
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (mBehaviorCalender.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorCalender.setHideable(true);
            mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }


    private void callWebServiceFetchInquiryYearss() {

        // Without internet this returns before addFragment runs, so the fragment container stays
        // empty.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<InquiryYearsList> result = ApiController.getAPIInterface().getInquiryYears(CommonUtils.GetData.getInstituteId());

        result.enqueue(new Callback<InquiryYearsList>() {
            @Override
            public void onResponse(@NonNull Call<InquiryYearsList> call, @NonNull Response<InquiryYearsList> response) {
                hideProgressDialog();
                // A missing body only hides the dialog; the fragment is not added in that case.
                if (response.body() == null) {
                    return;
                }

                InquiryYearsList mInquiryYearsList = response.body();

                if (mInquiryYearsList != null) {
                    if (mInquiryYearsList.getStatus() == 1) {

                        if (mInquiryYearsList.getInstitute_years() != null && mInquiryYearsList.getInstitute_years().size() > 0) {
                            arrayYearListingg.clear();
                            arrayYearListingg.addAll(mInquiryYearsList.getInstitute_years());
                            // The calendar sheet lists the years in the order the server returned
                            // them.
                            inquiryCalendarListAdapter.setAll(arrayYearListingg);
                            hideProgressDialog();
                        }
                        // The fragment is added on every status-1 response, even when no years
                        // came back. The transaction is committed before the loop below sets the
                        // fragment's yearId arguments.
                        addFragment(mInquiryDashboardFragment, false);

                        // If several years are marked active, the last one wins. If none is,
                        // yearId keeps its stored value and the fragment gets no arguments.
                        for (int i = 0; mInquiryYearsList.getInstitute_years() != null && i < mInquiryYearsList.getInstitute_years().size(); i++) {
                            if (mInquiryYearsList.getInstitute_years().get(i).getIs_active_year() == 1) {
                                yearId = mInquiryYearsList.getInstitute_years().get(i).getId();
                                Logger.d(TAG, "#### callWebService YearId : " + yearId);
                                // The static setter also shares the chosen year with
                                // SendSMSInBulkActivity.
                                SendSMSInBulkActivity.setYearId(yearId);
                                Bundle args = new Bundle();
                                args.putInt("yearId", yearId);
                                mInquiryDashboardFragment.setArguments(args);
                            }
                        }

                    } else if (Constant.checkJwtTokenStatus(mInquiryYearsList.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchInquiryYearss()
                                , mInquiryYearsList.getStatus());
                    } else {
                        CommonUtils.showSomethingWentWrongToast();
                    }
                }


            }

            @Override
            public void onFailure(@NonNull Call<InquiryYearsList> call, @NonNull Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    /**
     * This request checks no connection and shows no dialog of its own. Its hideProgressDialog
     * calls act on the dialog shown by the other startup requests.
     */
    private void callWebServiceFetchUserFields() {
        Call<InquiryUserModel> result = ApiController.getAPIInterface().getSearchInquiryUserList(CommonUtils.GetData.getInstituteId(),CommonUtils.GetData.getYearId(),CommonUtils.GetData.getUserId());
        result.enqueue(new Callback<InquiryUserModel>() {
            @Override
            public void onResponse(@NonNull Call<InquiryUserModel> call, @NonNull Response<InquiryUserModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                InquiryUserModel model = response.body();

                if (model != null) {
                    // Any non-zero status counts as success. Both lists are replaced only when the
                    // data is non-empty, so an empty reply keeps the users already held.
                    if (model.getStatus() != 0) {
                        if (model.getData() != null && model.getData().size() > 0) {
                            arrayInquiryUserList.clear();
                            arrayInquiryUserList.addAll(model.getData());
                            filteredArrayInquiryUserList.clear();
                            filteredArrayInquiryUserList.addAll(model.getData());
                            mInquiryUserAdapter.notifyDataSetChanged();

                            hideProgressDialog();
                        }

                    } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchUserFields()
                                , model.getStatus());
                    }

                }

                hideProgressDialog();


            }

            // A failure is only logged. The user lists stay as they were, which is empty on first
            // load.
            @Override
            public void onFailure(@NonNull Call<InquiryUserModel> call, @NonNull Throwable t) {
                Logger.d("new", call.toString());
                Logger.d("new1", t.toString());
            }
        });
    }

    public int getYearId() {

        return yearId;
    }

    /**
     * Rebuilds the id string from the current standard selection, which also refreshes the
     * selectedTypeIds field.
     */
    public String getStandardId() {

        return selectedTypeIds();
    }

    public String getInquiryType() {

        return inquiryType;
    }

    public String getInquiryUserIds() {
        return selectedUserIds;
    }

    public String getformType() {

        return formType;
    }

    public String getByFilter() {

        return byFilter;
    }


    /**
     * Detaching and attaching in one transaction destroys and recreates the fragment's view, so it
     * is rebuilt against the current state.
     */
    public void refreshFragment(Fragment frag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.detach(frag).attach(frag).commit();
    }


    private void showBottomSheetDialogFilter() {
        // Tapping the filter item while the sheet is expanded collapses it. Otherwise it expands
        // the sheet and hides the action bar.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            getSupportActionBar().hide();

        }

        // Opening the filter sheet always hides the calendar sheet, so both are never open at
        // once.
        mBehaviorCalender.setHideable(true);
        mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBehaviorCalender.setPeekHeight(0);

        // Initialization set the peek height to zero. Switching to automatic height lets the
        // collapsed state show part of the sheet instead of nothing.
        mBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        // Each call installs a new callback in place of the old one, so only one is ever active.
        // It hides the action bar while expanded and shows it when collapsed or hidden.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().show();
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                }

            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {


            }

        });
    }


    /**
     * Unlike the filter sheet, the calendar sheet keeps the action bar visible in every state.
     */
    private void showBottomSheetDialogCalendar() {
        if (mBehaviorCalender.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehaviorCalender.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().show();
            mBehaviorCalender.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        mBehaviorCalender.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        mBehaviorCalender.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheetCalender, int newState) {

                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().show();

                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().show();
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }

            }


            // slideOffset runs from 0 when collapsed to 1 when expanded, so the dimming view fades
            // in with the sheet. The collapsed and hidden states hide it again.
            @Override
            public void onSlide(@NonNull View bottomSheetCalender, float slideOffset) {

                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);

            }

        });
    }

    /**
     * Called by the year adapter when a row is chosen. It switches the whole dashboard to that
     * year.
     */
    @Override
    public void close(InquiryYearsList.InstituteYearsBean instituteYearsBeans) {

        // Hiding is posted to the sheet's queue, so it runs after the adapter's current callback
        // returns.
        bottomSheetCalender.post(new Runnable() {
            @Override
            public void run() {
                mBehaviorCalender.setHideable(true);
                mBehaviorCalender.setState(BottomSheetBehavior.STATE_HIDDEN);
                findViewById(R.id.viewBlur).setVisibility(View.GONE);
            }
        });
        yearId = instituteYearsBeans.getId();
        Logger.d(TAG, "#### Close YearId" + instituteYearsBeans.getId());
        SendSMSInBulkActivity.setYearId(yearId);


        // A new fragment instance gets the chosen yearId in its arguments before it replaces the
        // shown one.
        mInquiryDashboardFragment = new InquiryDashboardFragment();
        Bundle args = new Bundle();
        args.putInt("yearId", instituteYearsBeans.getId());
        mInquiryDashboardFragment.setArguments(args);
        addFragment(mInquiryDashboardFragment, false);


        // The year adapter is rebuilt from the same list. The new instance must receive setListner
        // again, or later picks would not reach close.
        ArrayList<InquiryYearsList.InstituteYearsBean> list = inquiryCalendarListAdapter.getAll();
        inquiryCalendarListAdapter = new InquiryCalendarListAdapter(this);
        inquiryCalendarListAdapter.setListner(this);
        inquiryCalendarListAdapter.setAll(list);
        recyclerViewYear.setAdapter(inquiryCalendarListAdapter);

    }

    /**
     * Without internet nothing is requested. An empty inquiryId selects the create endpoint, and
     * any other value selects the edit endpoint.
     */
    private void callWebServiceFetchDynamicFields() {
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        String url = "";
        showProgressDialog();
        if (inquiryId.length() == 0) {
            url = "https://universal.school-portal.example/api/v2/inquiry/create_inquiry";
        } else {
            url = "https://universal.school-portal.example/api/v2/inquiry/edit_inquiry";
        }
        Map<String, String> mPostParams = new HashMap<>();
        mPostParams.put("user_id", CommonUtils.GetData.getUserId());
        mPostParams.put("institute_id", CommonUtils.GetData.getInstituteId());
        mPostParams.put("department_id", CommonUtils.GetData.getDepartmentId());
        mPostParams.put("year_id", yearId + "");
        mPostParams.put("inquiry_id", inquiryId);

        CommonUtils.logDebug(TAG, url, mPostParams);

        DataRequest req = new DataRequest(Request.Method.POST, url, mPostParams, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                hideProgressDialog();
                // Only status 1 is parsed into CreateInquiryFields with Gson. The standards in
                // that reply feed the filter's standards list.
                if (response.optInt("status") == 1) {
                    Gson mGson = new Gson();
                    mCreateInquiryFields = mGson.fromJson(response.toString(), CreateInquiryFields.class);
                    // Standards are added only when the reply also has input fields. They are
                    // appended, not replaced, onto arrayStandardList, which the standards adapter
                    // wraps.
                    if (mCreateInquiryFields.getInput_fields().size() > 0) {
                        arrayListInputFields.clear();
                        arrayListInputFields.addAll(mCreateInquiryFields.getInput_fields());
                        arrayStandardList.addAll(mCreateInquiryFields.getStandards());
                        mInquiryStandradAdapter.notifyDataSetChanged();
                    }
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchDynamicFields(), response.optInt("status"));

                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(TAG, "onErrorResponse: " + error);
                hideProgressDialog();
            }
        });

        // The first attempt may wait 300000 ms, which is five minutes. Volley adds the current
        // timeout times the multiplier before each retry, so 1.0 doubles it: 600000 ms, then
        // 1200000 ms, across the 2 retries.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0F));
        // The request is added to the shared queue under this method's name as its tag, so it can
        // be cancelled by that tag.
        MyApplication.getInstance().addToRequestQueue(req, "callWebServiceFetchDynamicFields");
    }


    /**
     * Despite the "Type" names, these views form the standards section. It opens and closes from
     * the arrow or from the standards label.
     */
    private void initFilterStandardExapanCard() {
        lytExpandTypeList.setVisibility(View.GONE);
        btToggleTypeList.setOnClickListener(v -> {
            toggleTypeSectionText(btToggleTypeList);
        });
        txtStandrad.setOnClickListener(v -> {
            toggleTypeSectionText(btToggleTypeList);
        });

    }

    private void toggleTypeSectionText(View view) {
        // toggleArrow's result sets the direction. After an expand finishes, the section's scroll
        // view moves so the bottom of the list is visible.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTypeList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvType, lytExpandTypeList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTypeList);
        }
    }

    /**
     * Wires the user section the same way: it starts hidden and opens from its arrow or its label.
     */
    private void initFilterUserExapanCard() {
        lytExpandUserList.setVisibility(View.GONE);
        btToggleUserList.setOnClickListener(v -> {
            toggleUserSectionText(btToggleUserList);
        });
        txtUser.setOnClickListener(v -> {
            toggleUserSectionText(btToggleUserList);
        });
    }

    private void toggleUserSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandUserList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvUser, lytExpandUserList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandUserList);
        }
    }


    private void initFilterStandardRecyclerView() {

        // The adapter wraps arrayStandardList directly, so standards appended by the fields
        // response appear once the adapter is notified.
        mInquiryStandradAdapter = new AdapterAnnouncementSelectRole<CreateInquiryFields.StandardBean>(InquiryDashboardActivity.this,
                arrayStandardList, new AdapterAnnouncementSelectRole.ViewHolderBinder<CreateInquiryFields.StandardBean>() {

            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<CreateInquiryFields.StandardBean> viewHolder, final CreateInquiryFields.StandardBean item, final int position) {
                viewHolder.cb_role.setText(item.getStandard_name());
                // The listener is removed before setChecked. This keeps a recycled row's old
                // handler from firing while its state is restored, which would change the
                // selection.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mInquirySelectedFilterStandardList.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }
                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            if (!mInquirySelectedFilterStandardList.contains(item)) {
                                mInquirySelectedFilterStandardList.add(item);
                            }
                            // This logging call also refreshes the selectedTypeIds field as a side
                            // effect. Apply reads that field, so without these calls it would send
                            // stale ids.
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        } else {
                            if (mInquirySelectedFilterStandardList.contains(item)) {
                                mInquirySelectedFilterStandardList.remove(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        }
                        // The header is ticked only when every standard is selected, for example 3
                        // of 3 but not 2 of 3. setChecked does not fire the header's
                        // OnClickListener, so this never triggers select-all.
                        cbSelectAllStandard.setChecked(mInquirySelectedFilterStandardList.size() == arrayStandardList.size());
                        txtStandrad.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.selectStandard) : selectedTypeNames());
                    }
                });
            }

        });

        // The callback registered here does nothing.
        mInquiryStandradAdapter.setCheckBox(new AdapterAnnouncementSelectRole.SetCheckBoxListener() {
            @Override
            public void setCheckBox(CreateInquiryFields.StandardBean standardBean) {
            }
        });

        rvStandrads.setLayoutManager(new LinearLayoutManager(this));
        rvStandrads.setAdapter(mInquiryStandradAdapter);
        rvStandrads.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is disabled so the list scrolls with its enclosing NestedScrollView
        // instead of on its own.
        rvStandrads.setNestedScrollingEnabled(false);
        // An OnClickListener, not a checked-change listener, so it runs only on user taps, never
        // when the row handler sets the header programmatically.
        cbSelectAllStandard.setOnClickListener(v -> {
            mInquirySelectedFilterStandardList.clear();
            if (cbSelectAllStandard.isChecked()) {
                // After addAll the loop adds nothing more, because every item is already
                // contained. Its logging call refreshes the selectedTypeIds field.
                mInquirySelectedFilterStandardList.addAll(arrayStandardList);
                for (int i = 0; i < arrayStandardList.size(); i++) {
                    if (!mInquirySelectedFilterStandardList.contains(arrayStandardList.get(i))) {
                        mInquirySelectedFilterStandardList.add(arrayStandardList.get(i));
                    }
                    Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());

                }
            } else {
                // On untick no row handler runs, so the id field is emptied directly, matching the
                // list cleared above.
                selectedTypeIds = "";
            }
            mInquiryStandradAdapter.notifyDataSetChanged();
            // When nothing is selected, the label falls back to R.string.Select_Type here, while
            // the row handler falls back to R.string.selectStandard.
            txtStandrad.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.Select_Type) : selectedTypeNames());
        });


        // The search box belongs to the user section but is wired here. Each keystroke re-filters
        // the visible users.
        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * Matches a case-insensitive substring of each name: "an" matches both "Manager" and "ANNEX".
     * Empty text restores the full list. The selection list is never touched, so users hidden by
     * the search stay selected.
     */
    void filter(String text) {
        List<InquiryUserModel.DataBean> temp = new ArrayList();
        for (InquiryUserModel.DataBean d : arrayInquiryUserList) {
            if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        filteredArrayInquiryUserList.clear();
        if (text.length() == 0) {
            filteredArrayInquiryUserList.addAll(arrayInquiryUserList);
        } else {
            filteredArrayInquiryUserList.addAll(temp);
        }
        mInquiryUserAdapter.notifyDataSetChanged();
    }

    private void initFilterUserRecyclerView() {


        // filter() refills this list in place, so the adapter keeps a valid reference and only
        // needs notifying.
        mInquiryUserAdapter = new AdapterAnnouncementSelectRole<InquiryUserModel.DataBean>(mContext, filteredArrayInquiryUserList,
                new AdapterAnnouncementSelectRole.ViewHolderBinder<InquiryUserModel.DataBean>() {

                    @Override
                    public void bind(AdapterAnnouncementSelectRole.RoleHolder<InquiryUserModel.DataBean> viewHolder, final InquiryUserModel.DataBean item, final int position) {
                        viewHolder.cb_role.setText(item.getName());
                        // As with standards, the old listener is removed before the recycled row's
                        // tick state is restored.
                        viewHolder.cb_role.setOnCheckedChangeListener(null);
                        if (mSelectedFilterUserList.contains(item)) {
                            viewHolder.cb_role.setChecked(true);
                        } else {
                            viewHolder.cb_role.setChecked(false);
                        }
                        viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    if (!mSelectedFilterUserList.contains(item)) {
                                        mSelectedFilterUserList.add(item);
                                    }
                                    // This logging call also refreshes the selectedUserIds field
                                    // that Apply sends.
                                    Logger.d(TAG, "onCheckedChanged: selectedUserIds==" + selectedUserIds());
                                } else {
                                    if (mSelectedFilterUserList.contains(item)) {
                                        mSelectedFilterUserList.remove(item);
                                    }
                                    Logger.d(TAG, "onCheckedChanged: selectedUserIds==" + selectedUserIds());
                                }
                                // The selection is compared with the full user list, not the
                                // filtered one. Ticking every visible row of a narrowed search
                                // therefore leaves the header unticked.
                                cbSelectAllUser.setChecked(mSelectedFilterUserList.size() == arrayInquiryUserList.size());
                                txtUser.setText(selectedUserNames().isEmpty() ? getResources().getString(R.string.Select_Users) : selectedUserNames());
                            }
                        });
                    }

                });


        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(mInquiryUserAdapter);
        rvUsers.setItemAnimator(new DefaultItemAnimator());
        rvUsers.setNestedScrollingEnabled(false);
        // Select-all starts from the users visible after the search. Unticking clears every
        // selection, including users hidden by the search.
        cbSelectAllUser.setOnClickListener(v -> {
            mSelectedFilterUserList.clear();
            if (cbSelectAllUser.isChecked()) {
                mSelectedFilterUserList.addAll(filteredArrayInquiryUserList);
                for (int i = 0; i < filteredArrayInquiryUserList.size(); i++) {
                    if (!mSelectedFilterUserList.contains(filteredArrayInquiryUserList.get(i))) {
                        mSelectedFilterUserList.add(filteredArrayInquiryUserList.get(i));
                    }
                    Logger.d(TAG, "onCheckedChanged: selectedUserIds==" + selectedUserIds());

                }
            } else {
                // No row handler runs on untick, so the id field is emptied directly.
                selectedUserIds = "";
            }
            mInquiryUserAdapter.notifyDataSetChanged();
            txtUser.setText(selectedUserNames().isEmpty() ? getResources().getString(R.string.Select_Type) : selectedUserNames());
        });

    }


    /**
     * Ids go through a HashSet, whose toString gives "[3, 7]". Removing the brackets gives "3, 7",
     * and the result then passes through CommonUtils.removeWhiteSpace. Duplicate ids collapse, the
     * order follows the set rather than the ticking order, and an empty selection gives "". The
     * result is also stored in the field.
     */
    private String selectedTypeIds() {
        HashSet<String> set = new HashSet<>();
        for (CreateInquiryFields.StandardBean dataBean : mInquirySelectedFilterStandardList) {
            set.add(String.valueOf(dataBean.getStandard_id()));
        }
        selectedTypeIds = set.toString();
        selectedTypeIds = selectedTypeIds.replace("[", "");
        selectedTypeIds = selectedTypeIds.replace("]", "");
        selectedTypeIds = CommonUtils.removeWhiteSpace(selectedTypeIds);
        return selectedTypeIds;
    }

    /**
     * Builds the standards label the same way from names. It writes no field, and equal names
     * collapse into one.
     */
    private String selectedTypeNames() {
        HashSet<String> setNames = new HashSet<>();
        for (CreateInquiryFields.StandardBean dataBean : mInquirySelectedFilterStandardList) {
            setNames.add(String.valueOf(dataBean.getStandard_name()));
        }
        String selectedTypeNames = setNames.toString();
        selectedTypeNames = selectedTypeNames.replace("[", "");
        selectedTypeNames = selectedTypeNames.replace("]", "");
        selectedTypeNames = CommonUtils.removeWhiteSpace(selectedTypeNames);

        return selectedTypeNames;
    }


    /**
     * Builds the user id string like selectedTypeIds and stores it in selectedUserIds for Apply.
     */
    private String selectedUserIds() {
        HashSet<String> set = new HashSet<>();
        for (InquiryUserModel.DataBean dataBean : mSelectedFilterUserList) {
            set.add(String.valueOf(dataBean.getId()));
        }
        selectedUserIds = set.toString();
        selectedUserIds = selectedUserIds.replace("[", "");
        selectedUserIds = selectedUserIds.replace("]", "");
        selectedUserIds = CommonUtils.removeWhiteSpace(selectedUserIds);

        return selectedUserIds;
    }

    /**
     * Builds the user label from names. Users with the same name appear once.
     */
    private String selectedUserNames() {
        HashSet<String> setNames = new HashSet<>();
        for (InquiryUserModel.DataBean dataBean : mSelectedFilterUserList) {
            setNames.add(String.valueOf(dataBean.getName()));
        }
        String selectedUserNames = setNames.toString();
        selectedUserNames = selectedUserNames.replace("[", "");
        selectedUserNames = selectedUserNames.replace("]", "");
        selectedUserNames = CommonUtils.removeWhiteSpace(selectedUserNames);

        return selectedUserNames;
    }




    /**
     * The inquiry type section reuses the InstituteCompany views. It opens from its arrow or from
     * the type label.
     */
    private void initInquiryTypeExpandCard() {
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(v -> {
            toggleExpenseCompanySection(btnToggleInstituteCompany);
        });

        txtInquiryType.setOnClickListener(v -> {
            toggleExpenseCompanySection(btnToggleInstituteCompany);
        });

    }

    /**
     * Same expand-then-scroll pattern as the other sections, applied to the inquiry type list.
     */
    private void toggleExpenseCompanySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }

    private void initSelectedInquiryTypeRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(mLayoutManager);

        mAdapterInquiryTypeList = new AdapterCompanyList<InquiryTypeModel>(mContext, arrayInquiryTypeList,
                new AdapterCompanyList.ViewHolderBinder<InquiryTypeModel>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<InquiryTypeModel> viewHolder, final InquiryTypeModel item, final int position) {
                        viewHolder.txtTitle.setText(item.getType());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label and mTypeName change only while tempIdForList is
                                // empty.
                                if (tempIdForList.isEmpty()) {

                                    txtInquiryType.setText(item.getType());
                                    // Reading the list by position gives the same item that was
                                    // bound to this row.
                                    mTypeName = arrayInquiryTypeList.get(position).getType();
                                }
                                // After 300 ms the arrow is clicked programmatically. The arrow
                                // sits at 180 while the section is open, so toggleArrow returns
                                // false and the section collapses.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleInstituteCompany.performClick();
                                    }
                                }, 300);

                            }
                        });
                    }


                });
        rvSelectInstituteCompany.setAdapter(mAdapterInquiryTypeList);
    }



    /**
     * A rotation of exactly 0 means collapsed: the arrow turns to 180 over 200 ms and the method
     * reports an expand. During the animation the rotation is not 0, so a quick second tap counts
     * as a collapse.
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
     * Posting lets the scroll run after layout has measured the expanded target. It then scrolls
     * down to the target's bottom edge.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }



}
