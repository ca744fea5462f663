/*
 * Lets a user create a holiday or event, or edit one passed in as the "EditHoliday" extra, and
 * posts it to the server. The user picks a type, a date range, a title, and an audience (students,
 * staff or both). Ticking an audience fetches that audience's classes or job titles into a
 * checkable list, and the chosen items are kept in the selected lists. On submit the form is
 * validated, the create/update call sends the chosen ids as comma-joined strings, and a success
 * triggers a server notification call and a local notification before the screen closes.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.NotificationHelper;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.holidayCalendarModule.adapters.AdapterHolidayCalenderClassList;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.HolidayClassJobListModel;
import com.dordazo.model.HolidayDataModel;
import com.dordazo.model.HolidayEventCreateModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.retrofit.retrofitClasses.ApiInterface;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit mode is decided once in onCreate by whether mHolidayDataBeanFromEdit is non-null. The init
 * methods and the network callbacks all branch on that field, so it must be set before
 * initialization() runs.
 */
public class HolidayCalenderCreateActivity extends ParentAppCompatActivity {

    private static final String TAG = HolidayCalenderCreateActivity.class.getSimpleName();

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    //Select Class
    @BindView(R.id.cardSelectStudent)
    CardView cardSelectStudent;
    @BindView(R.id.txtSelectStudent)
    TextView txtSelectStudent;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.btToggleTextStudent)
    ImageView btToggleTextStudent;
    @BindView(R.id.lytExpandTextClass)
    LinearLayout lytExpandTextClass;
    @BindView(R.id.rvSelectClass)
    RecyclerView rvSelectClass;

    //Select Staff
    @BindView(R.id.cardSelectStaff)
    CardView cardSelectStaff;
    @BindView(R.id.cbSelectAllStaff)
    CheckBox cbSelectAllStaff;
    @BindView(R.id.btToggleTextStaff)
    ImageView btToggleTextStaff;
    @BindView(R.id.lytExpandTextStaff)
    LinearLayout lytExpandTextStaff;
    @BindView(R.id.rvSelectStaff)
    RecyclerView rvSelectStaff;


    //Select audience checkbox
    @BindView(R.id.cbStaff)
    CheckBox cbStaff;
    @BindView(R.id.cbStudent)
    CheckBox cbStudent;


    @BindView(R.id.cbMakeHalfDay)
    CheckBox cbMakeHalfDay;
    @BindView(R.id.cbMakeHoliday)
    CheckBox cbMakeHoliday;
    @BindView(R.id.rgHolidayType)
    RadioGroup rgHolidayType;
    @BindView(R.id.rbHoliday)
    AppCompatRadioButton rbHoliday;
    @BindView(R.id.rbEvent)
    AppCompatRadioButton rbEvent;
    @BindView(R.id.edtHolidayTitle)
    TextInputLayout edtHolidayTitle;
    @BindView(R.id.edtHolidayDescription)
    AppCompatEditText edtHolidayDescription;
    @BindView(R.id.edtHolidayFromDate)
    TextInputLayout edtHolidayFromDate;
    @BindView(R.id.edtHolidayToDate)
    TextInputLayout edtHolidayToDate;
    @BindView(R.id.llHalfdayAndHoliday)
    LinearLayout llHalfdayAndHoliday;


    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressbarSubmit)
    ProgressBar progressbarSubmit;

    /**
     * Class-list adapter. The select-class listeners and the class-list response handler refresh
     * it after they change the selection.
     */
    private AdapterHolidayCalenderClassList mAdapterHolidayCalenderClassList;
    /**
     * Every classroom returned by the last class-list fetch. It is replaced in place on each
     * fetch, so the adapter that was given this same list instance sees the new rows.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidayClassList = new ArrayList<>();
    /**
     * Classrooms the user has ticked. Membership is tested with contains/remove, so it relies on
     * the bean's equality. Comparing its size with mHolidayClassList decides whether "select all"
     * shows as ticked.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidaySelectedClassList = new ArrayList<>();

    private AdapterAnnouncementSelectRole mAdapterHolidayCalenderJobTitle;
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> mHolidayJobTitleList = new ArrayList<>();
    /**
     * Job titles the user has ticked. They are kept across refetches of mHolidayJobTitleList, and
     * they are cleared only when the staff audience or the staff "select all" is unticked.
     */
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> mHolidaySelectedJobTitleList = new ArrayList<>();
    /**
     * Audience codes as strings. The student box adds "3" and the staff box adds "2", and the
     * contains checks keep each code at most once. getSelectedAudiences() joins them for the
     * request.
     */
    private List<String> mSelectedAudiences = new ArrayList<>();

    /**
     * The holiday being edited, or null in create mode. It pre-fills the title, description,
     * dates, type and selections, and it supplies the id and half-day value sent on update.
     */
    private HolidayDataModel.DataBean mHolidayDataBeanFromEdit;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Fixed to Locale.US so the "yyyy-MM-dd" strings sent to the server always use ASCII digits,
     * whatever the device locale is.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Set only by the date pickers. In edit mode fromDate stays null until the user picks a new
     * start date, so the to-date picker then has no minimum.
     */
    private Calendar fromDate, toDate;
    private NotificationCompat.Builder mBuilder;


    /**
     * Cache of the last string built by selectedClassIds(). That method overwrites it and the
     * student audience untick resets it.
     */
    private String selectedClassIds = "";
    private String selectedStaffIds = "";
    /**
     * Role id of the most recent list request: 1 for the student/class list, 2 for the
     * staff/job-title list. The list response handler decides which list it fills from its own
     * argument, not from this field.
     */
    private int selectedRoleId;
    private String selectedAudiences;
    private String selectedFromDate = "";
    private String selectedToDate = "";


    /**
     * Set to 1 only when the user ticks class "select all". Item handlers reset it to 0 before
     * they untick the box in code, so the box's listener clears every selection only when the user
     * unticks it after a select-all.
     */
    private int checkFromSelectAllClass = 0;
    private int checkFromSelectAllStaff = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_holiday_calender_create);

        // An Intent carrying the "EditHoliday" parcelable opens the screen in edit mode. Without
        // it every field starts empty.
        if (getIntent().hasExtra("EditHoliday")) {
            mHolidayDataBeanFromEdit = getIntent().getExtras().getParcelable("EditHoliday");
        } else {
            mHolidayDataBeanFromEdit = null;
        }

        initialization();
    }

    private void initialization() {
        // Binding must come before the init calls below, because they all use the @BindView
        // fields.
        ButterKnife.bind(mActivity);
        // The type radios are set before the half-day/holiday checkbox listeners exist, so in edit
        // mode checking a radio here does not reach those checkboxes. initSelectAudience runs last
        // because it creates the adapters that its audience checkboxes use, and in edit mode it
        // ticks those checkboxes.
        initToolbar();
        initHolidayEventRadioButton();
        initFromDateToDate();
        initCBMakeHalfDayHoliday();
        initSelectClassExpandCard();
        initSelectStaffExpandCard();
        initSelectAudience();

        // Title and description are copied once here. Dates, type and selections are restored by
        // their own init methods and by the list callback.
        if (mHolidayDataBeanFromEdit != null) {
            edtHolidayTitle.getEditText().setText(mHolidayDataBeanFromEdit.getTitle());
            edtHolidayDescription.setText(mHolidayDataBeanFromEdit.getDescription());
        }
    }

    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar title depends only on the mode: create with no edit bean, edit otherwise.
        if (mHolidayDataBeanFromEdit == null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_holiday_event));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_holiday_event));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar up arrow that routes here, always ask for confirmation. Only the
        // positive button finishes the activity, so nothing entered is dropped without a yes.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    private void initCBMakeHalfDayHoliday() {
        // In edit mode the half-day/holiday row is hidden. The update request then sends the
        // stored half-day value and an empty holiday flag instead of reading these checkboxes.
        if (mHolidayDataBeanFromEdit != null) {
            llHalfdayAndHoliday.setVisibility(View.GONE);
        } else {
            llHalfdayAndHoliday.setVisibility(View.VISIBLE);
        }

        cbMakeHalfDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            }
        });

        // With the Event type chosen, "make holiday" controls the half-day box. Ticking it shows
        // the half-day option, and unticking it hides that option and clears it, so a hidden
        // half-day is never submitted.
        cbMakeHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (rbEvent.isChecked()) {
                        cbMakeHalfDay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rbEvent.isChecked()) {
                        cbMakeHalfDay.setChecked(false);
                        cbMakeHalfDay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initHolidayEventRadioButton() {

        if (mHolidayDataBeanFromEdit != null) {
            // A stored type of 1 maps to the Holiday radio and any other value maps to Event. The
            // group is then disabled, so the type cannot be changed while editing.
            if (mHolidayDataBeanFromEdit.getType() == 1) {
                rbHoliday.setChecked(true);
            } else {
                rbEvent.setChecked(true);
            }
            CommonUtils.enableDisableView(rgHolidayType, false);
        }

        // Switching between Holiday and Event resets both checkboxes. Holiday shows only half-day
        // and Event shows only "make holiday", so a value ticked under one type cannot carry over
        // to the other.
        rbHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHalfDay.setVisibility(View.VISIBLE);
                    cbMakeHoliday.setVisibility(View.GONE);
                } else {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHalfDay.setVisibility(View.GONE);
                    cbMakeHoliday.setVisibility(View.VISIBLE);
                }
            }
        });

        rbEvent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHoliday.setVisibility(View.VISIBLE);
                } else {
                    cbMakeHalfDay.setChecked(false);
                    cbMakeHoliday.setChecked(false);
                    cbMakeHoliday.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFromDateToDate() {

        // In edit mode the stored "yyyy-MM-dd" start and end strings become both the values sent
        // on submit and the displayed "dd MMM yyyy" text. If a string fails to parse, the value is
        // still kept for sending but the field stays blank, and validation will then ask for that
        // date.
        if (mHolidayDataBeanFromEdit != null) {
            selectedFromDate = mHolidayDataBeanFromEdit.getStart();
            DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
            // These formatters use the device's default locale, so the shown month abbreviation
            // follows the device language, while the sent value uses the fixed US formatter.
            DateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy");
            try {
                Date stdStartdate = inputFormatter.parse(selectedFromDate);
                String strDate = outputFormatter.format(stdStartdate);
                edtHolidayFromDate.getEditText().setText(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            selectedToDate = mHolidayDataBeanFromEdit.getEnd();
            try {
                Date stdStartdate = inputFormatter.parse(selectedToDate);
                String strDate = outputFormatter.format(stdStartdate);
                edtHolidayToDate.getEditText().setText(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // TYPE_NULL stops the keyboard from opening, so these fields can be filled only through
        // the date pickers.
        edtHolidayFromDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayFromDate.getEditText().clearFocus();
        edtHolidayToDate.getEditText().setInputType(InputType.TYPE_NULL);
        edtHolidayToDate.getEditText().clearFocus();

        // Both focus and click open the picker. On a focusable field the first tap only gives it
        // focus, and later taps arrive as clicks, so both listeners are needed.
        edtHolidayFromDate.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    // Choosing a new start date blanks the end date text. Validation checks that
                    // text, so the user must pick the end date again after changing the start.
                    edtHolidayToDate.getEditText().setText("");
                    showFromDatePicker();
                }
            }

        });

        edtHolidayFromDate.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtHolidayToDate.getEditText().setText("");
                showFromDatePicker();
            }
        });

        edtHolidayToDate.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (b) {
                    showToDatePicker();
                }
            }
        });

        edtHolidayToDate.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                showToDatePicker();
            }
        });
    }

    private void showFromDatePicker() {
        // The picker always opens on today's date, even when a date was picked before or loaded
        // for editing.
        Calendar calendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(HolidayCalenderCreateActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, just as Calendar.set expects, so the month passes
                // straight through. The time of day is left at the current time.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                // The picked date is formatted to "yyyy-MM-dd" for the request, then parsed back
                // and shown as "dd MMM yyyy" in the field.
                selectedFromDate = dateFormatter.format(newDate.getTime());

                DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy");
                try {
                    Date stdStartdate = inputFormatter.parse(selectedFromDate);
                    String strDate = outputFormatter.format(stdStartdate);
                    edtHolidayFromDate.getEditText().setText(strDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // This clears the fields of any earlier end-date Calendar, in step with the end date text
        // cleared by the caller.
        if (toDate != null) {
            toDate.clear();
        }
        fromDatePickerDialog.show();
    }

    private void showToDatePicker() {
        Calendar calendar = Calendar.getInstance();
        toDatePickerDialog = new DatePickerDialog(HolidayCalenderCreateActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate;
                selectedToDate = dateFormatter.format(newDate.getTime());

                DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy");
                try {
                    Date stdStartdate = inputFormatter.parse(selectedToDate);
                    String strDate = outputFormatter.format(stdStartdate);
                    edtHolidayToDate.getEditText().setText(strDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // When a start date was picked in this session, dates before it are disabled. Because
        // fromDate carries the time of day, the minimum is that moment on the start day.
        if (fromDate != null) {
            toDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        }
        toDatePickerDialog.show();
    }

    private void initSelectAudience() {

        // Ticking Students records audience "3", shows the class card and requests the class list
        // with role id 1. Unticking removes the code, resets the class "select all" with its flag
        // cleared first, and empties the class selection.
        cbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (!mSelectedAudiences.contains(String.valueOf(3))) {
                        mSelectedAudiences.add(String.valueOf(3));
                    }
                    cardSelectStudent.setVisibility(View.VISIBLE);
                    selectedRoleId = 1;
                    callWebServiceHolidayClassJobList(selectedRoleId);
                } else {
                    if (mSelectedAudiences.contains(String.valueOf(3))) {
                        mSelectedAudiences.remove(String.valueOf(3));
                    }
                    // The flag is zeroed before setChecked(false), so the class "select all"
                    // listener does not run its own clear. The selection is cleared explicitly on
                    // the next lines.
                    checkFromSelectAllClass = 0;
                    cbSelectAllClass.setChecked(false);
                    cardSelectStudent.setVisibility(View.GONE);
                    selectedClassIds = "";
                    mHolidaySelectedClassList.clear();
                    mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                }
            }
        });

        // Same pattern for Staff: audience code "2", the staff card, and a job-title request with
        // role id 2. Unticking clears the job-title selection.
        cbStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (!mSelectedAudiences.contains(String.valueOf(2))) {
                        mSelectedAudiences.add(String.valueOf(2));
                    }
                    cardSelectStaff.setVisibility(View.VISIBLE);
                    selectedRoleId = 2;
                    callWebServiceHolidayClassJobList(selectedRoleId);
                } else {
                    if (mSelectedAudiences.contains(String.valueOf(2))) {
                        mSelectedAudiences.remove(String.valueOf(2));
                    }
                    checkFromSelectAllStaff = 0;
                    cbSelectAllStaff.setChecked(false);
                    cardSelectStaff.setVisibility(View.GONE);
                    selectedStaffIds = "";
                    mHolidaySelectedJobTitleList.clear();
                    mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                }
            }
        });

        initRecylerViewSelectClass();
        initRecyclerViewSelectStaff();
    }

    private void initRecylerViewSelectClass() {

        // The first callback handles a department header checkbox. It adds or removes every
        // fetched class whose department_id matches, skipping classes already in or out of the
        // selection. Then it syncs "select all" against the full list.
        mAdapterHolidayCalenderClassList = new AdapterHolidayCalenderClassList(mContext, mHolidayClassList, mHolidaySelectedClassList, (position, isChecked, departmentId) -> {
            if (isChecked) {
                //add
                for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mHolidayClassList) {
                    if (classroomsBean.getDepartment_id() == departmentId && !mHolidaySelectedClassList.contains(classroomsBean)) {
                        mHolidaySelectedClassList.add(classroomsBean);
                    }
                }

            } else {
                //remove
                for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mHolidayClassList) {
                    if (classroomsBean.getDepartment_id() == departmentId && mHolidaySelectedClassList.contains(classroomsBean)) {
                        mHolidaySelectedClassList.remove(classroomsBean);
                    }
                }
            }


            // Example: with 5 fetched classes, ticking a department of 2 when 3 are already
            // selected gives 5 of 5, so "select all" is ticked. The flag is reset first so that a
            // later untick will not clear everything.
            if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                checkFromSelectAllClass = 0;
                cbSelectAllClass.setChecked(true);
            } else {
                checkFromSelectAllClass = 0;
                cbSelectAllClass.setChecked(false);
            }
            Logger.d(TAG, "onCBSelectAllCheckListener: === " + selectedClassIds());

            // The refresh is posted after a short delay, so it runs after the current checkbox
            // callback has returned instead of rebinding rows inside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapterHolidayCalenderClassList.notifyDataChanged();
                }
            }, 150);

        }, new AdapterHolidayCalenderClassList.OnArrowClickListener() {
            @Override
            public void onSubheaderClicked(int position) {
                // Tapping a section header toggles that section between expanded and collapsed.
                // The section index is derived from the adapter position.
                if (mAdapterHolidayCalenderClassList.isSectionExpanded(mAdapterHolidayCalenderClassList.getSectionIndex(position))) {
                    mAdapterHolidayCalenderClassList.collapseSection(mAdapterHolidayCalenderClassList.getSectionIndex(position));
                } else {
                    mAdapterHolidayCalenderClassList.expandSection(mAdapterHolidayCalenderClassList.getSectionIndex(position));
                }
            }
        }, new AdapterHolidayCalenderClassList.ViewHolderBinder() {
            @Override
            public void bind(AdapterHolidayCalenderClassList.JobClassHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean classBean, int itemPosition) {

                holder.cbRole.setText(classBean.getClass_name());
                // The old listener is removed before setChecked, so restoring a recycled row's
                // checked state does not fire the previous item's listener and change the
                // selection.
                holder.cbRole.setOnCheckedChangeListener(null);
                holder.cbRole.setChecked(mHolidaySelectedClassList.contains(classBean));
                holder.cbRole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A single class toggle updates the selection once, then uses the same
                        // size comparison to tick or untick class "select all" without clearing
                        // anything.
                        if (isChecked) {
                            if (!mHolidaySelectedClassList.contains(classBean)) {
                                mHolidaySelectedClassList.add(classBean);
                            }
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedClassIds());
                        } else {
                            if (mHolidaySelectedClassList.contains(classBean)) {
                                mHolidaySelectedClassList.remove(classBean);
                            }
                            Logger.d(TAG, "onCheckedChanged: Class==" + selectedClassIds());
                        }

                        if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                            checkFromSelectAllClass = 0;
                            cbSelectAllClass.setChecked(true);
                        } else {
                            checkFromSelectAllClass = 0;
                            cbSelectAllClass.setChecked(false);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapterHolidayCalenderClassList.notifyDataChanged();
                            }
                        }, 200);

                    }
                });
            }
        });
        rvSelectClass.setLayoutManager(new LinearLayoutManager(HolidayCalenderCreateActivity.this));
        rvSelectClass.setAdapter(mAdapterHolidayCalenderClassList);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectClass.setNestedScrollingEnabled(false);

        // Ticking class "select all" marks the flag and adds every fetched class that is not yet
        // selected. Unticking clears the selection only if the flag shows that the tick came from
        // this box.
        cbSelectAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    checkFromSelectAllClass = 1;
                    for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mHolidayClassList) {
                        if (!mHolidaySelectedClassList.contains(classroomsBean)) {
                            mHolidaySelectedClassList.add(classroomsBean);
                        }
                    }
                    mAdapterHolidayCalenderClassList.notifyDataChanged();

                } else {
                    if (checkFromSelectAllClass == 1) {
                        mHolidaySelectedClassList.clear();
                        mAdapterHolidayCalenderClassList.notifyDataChanged();
                        checkFromSelectAllClass = 0;
                    }
                }
            }
        });

        if (mHolidayDataBeanFromEdit != null) {

            // The edit bean's user roles are collected into a set, so each audience is checked
            // once no matter how many times a role id appears.
            final Set<Integer> userRoles = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean userRole : mHolidayDataBeanFromEdit.getUser_role()) {
                userRoles.add(userRole.getRole_id());
            }

            // Ticking Students here fires its listener, which starts the class-list request
            // straight away with selectedRoleId set to 1.
            if (userRoles.contains(3)) {
                cbStudent.setChecked(true);
            }

            // Staff is ticked two seconds later, after the class request has started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (userRoles.contains(2)) {
                        cbStaff.setChecked(true);
                    }
                }
            }, 2000);
        }
    }

    private void initRecyclerViewSelectStaff() {
        // Staff job-title list. It uses a generic role adapter whose binder wires each row's
        // checkbox to mHolidaySelectedJobTitleList.
        mAdapterHolidayCalenderJobTitle = new AdapterAnnouncementSelectRole<HolidayClassJobListModel.DataBean.JobtitlesBean>(mContext, mHolidayJobTitleList,
                new AdapterAnnouncementSelectRole.ViewHolderBinder<HolidayClassJobListModel.DataBean.JobtitlesBean>() {
                    @Override
                    public void bind(final AdapterAnnouncementSelectRole.RoleHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> holder, final HolidayClassJobListModel.DataBean.JobtitlesBean item, final int position) {
                        holder.cb_role.setText(item.getName());
                        // The listener is detached before the recycled checkbox is set from the
                        // selection, so binding does not add or remove items.
                        holder.cb_role.setOnCheckedChangeListener(null);
                        if (mHolidaySelectedJobTitleList.contains(item)) {
                            holder.cb_role.setChecked(true);
                        } else {
                            holder.cb_role.setChecked(false);
                        }
                        holder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    if (!mHolidaySelectedJobTitleList.contains(item)) {
                                        mHolidaySelectedJobTitleList.add(item);
                                    }
                                    Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedStaffJobIds());
                                } else {
                                    if (mHolidaySelectedJobTitleList.contains(item)) {
                                        mHolidaySelectedJobTitleList.remove(item);
                                    }
                                    Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedStaffJobIds());
                                }

                                // After each toggle, "select all" is ticked only when every
                                // fetched job title is selected. The flag is reset first, so an
                                // untick here keeps the other selections.
                                if (mHolidaySelectedJobTitleList.size() == mHolidayJobTitleList.size()) {
                                    checkFromSelectAllStaff = 0;
                                    cbSelectAllStaff.setChecked(true);
                                } else {
                                    checkFromSelectAllStaff = 0;
                                    cbSelectAllStaff.setChecked(false);
                                }
                            }
                        });
                    }
                });
        rvSelectStaff.setLayoutManager(new LinearLayoutManager(HolidayCalenderCreateActivity.this));
        rvSelectStaff.setAdapter(mAdapterHolidayCalenderJobTitle);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectStaff.setNestedScrollingEnabled(false);
        // Ticking staff "select all" adds all missing job titles and refreshes the rows after 500
        // ms. Unticking clears the selection only after a real select-all tick, tracked by
        // checkFromSelectAllStaff.
        cbSelectAllStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    checkFromSelectAllStaff = 1;
                    for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : mHolidayJobTitleList) {
                        if (!mHolidaySelectedJobTitleList.contains(jobtitlesBean)) {
                            mHolidaySelectedJobTitleList.add(jobtitlesBean);
                        }
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                        }
                    }, 500);

                } else {
                    if (checkFromSelectAllStaff == 1) {
                        mHolidaySelectedJobTitleList.clear();
                        mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                        checkFromSelectAllStaff = 0;
                    }
                }
            }
        });
    }

    /**
     * Builds the class id string sent to the server and caches it in selectedClassIds. Ids pass
     * through a HashSet, so duplicates collapse and the order is not guaranteed. The set's "[a,
     * b]" text has its brackets stripped and then goes through CommonUtils.removeWhiteSpace. An
     * empty selection yields an empty string.
     */
    private String selectedClassIds() {
        Set<String> mSelectedClassIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean mHolidaySelectedClass : mHolidaySelectedClassList) {
            mSelectedClassIds.add(String.valueOf(mHolidaySelectedClass.getId()));
        }
        return selectedClassIds = CommonUtils.removeWhiteSpace(mSelectedClassIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same construction for the job-title ids, cached in selectedStaffIds. It is called for
     * logging on every toggle as well as at submit.
     */
    private String selectedStaffJobIds() {
        Set<String> mSelectedJobIds = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean mHolidaySelectedJobTitle : mHolidaySelectedJobTitleList) {
            mSelectedJobIds.add(String.valueOf(mHolidaySelectedJobTitle.getId()));
        }
        return selectedStaffIds = CommonUtils.removeWhiteSpace(mSelectedJobIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Joins the audience codes the same way. With both audiences ticked the set holds "3" and "2"
     * in HashSet order.
     */
    private String getSelectedAudiences() {
        Set<String> mSelectedAudienceIds = new HashSet<>();
        for (String mSelectedAudience : mSelectedAudiences) {
            mSelectedAudienceIds.add(mSelectedAudience);
        }
        return selectedAudiences = CommonUtils.removeWhiteSpace(mSelectedAudienceIds.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Posted so that the scroll runs after the pending layout pass, once targetView has its final
     * bottom coordinate.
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
     * Reports the new state from the current rotation. At 0 the arrow turns to 180 and true means
     * expand, otherwise it turns back to 0 and false means collapse.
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
     * Both the arrow and the whole card toggle the class section. The content starts hidden.
     */
    private void initSelectClassExpandCard() {
        //Select Class hide and show
        lytExpandTextClass.setVisibility(View.GONE);
        btToggleTextStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectClassSectionText(btToggleTextStudent);
            }
        });
        cardSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectClassSectionText(btToggleTextStudent);
            }
        });
    }

    /**
     * Expanding animates the section open, then scrolls the page to it. Collapsing does not
     * scroll.
     */
    private void toggleSelectClassSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextClass, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollView, lytExpandTextClass);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextClass);
        }
    }

    /**
     * Staff card counterpart of the class card setup, driven by the staff arrow's rotation.
     */
    private void initSelectStaffExpandCard() {
        //Select Staff hide and show
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectStaffSectionText(btToggleTextStaff);
            }
        });
        cardSelectStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectStaffSectionText(btToggleTextStaff);
            }
        });
    }

    private void toggleSelectStaffSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextStaff, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollView, lytExpandTextStaff);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextStaff);
        }
    }

    /**
     * Opens a section in code, as after edit-mode preselection, and turns its arrow to 180, so the
     * next tap rotates it back and runs collapse.
     */
    public void expandCards(final NestedScrollView nestedScrollView, final LinearLayout linerlayout) {
        (linerlayout == lytExpandTextClass ? btToggleTextStudent : btToggleTextStaff).setRotation(180);
        ViewAnimation.expand(linerlayout, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                nestedScrollTo(nestedScrollView, linerlayout);
            }
        });
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: type, start date, end date,
     * title, audience, then selections. Dates and title are checked by their displayed text.
     */
    private void checkValidation() {

        if (!rbEvent.isChecked() && !rbHoliday.isChecked()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_event_holiday), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayFromDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayToDate.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else if (edtHolidayTitle.getEditText().getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
        } else if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();
        } else if (mHolidaySelectedClassList.isEmpty() && mHolidaySelectedJobTitleList.isEmpty()) {
            if (cbStudent.isChecked() && cbStaff.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
            } else if (cbStudent.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            }
        } else {
            // With something selected, each ticked audience still needs its own selection. With
            // both audiences ticked and only classes chosen, this reports the missing role.
            if (cbStudent.isChecked() && mHolidaySelectedClassList.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
            } else if (cbStaff.isChecked() && mHolidaySelectedJobTitleList.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
            } else {
                callWebServiceHolidayCreateUpdateHoliday();
            }
        }
    }

    /**
     * Returns silently when offline, leaving the card empty and the audience box still ticked.
     */
    private void callWebServiceHolidayClassJobList(int mSelectedRoleId) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<HolidayClassJobListModel> call = ApiController.getAPIInterface()
                .getHolidayClassJobListing(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                        CommonUtils.GetData.getYearId(), mSelectedRoleId);
        call.enqueue(new Callback<HolidayClassJobListModel>() {
            @Override
            public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }

                HolidayClassJobListModel holidayClassJobListModel = response.body();
                // Status 0 means success. The branch follows the role id this request was made
                // with, so each response fills its own list.
                if (holidayClassJobListModel.getStatus() == 0) {
                    if (mSelectedRoleId == 1) {
                        // The fetched classes replace the old list in place. The selected list is
                        // not cleared, so earlier selections stay selected when they match fetched
                        // beans.
                        mHolidayClassList.clear();
                        mHolidayClassList.addAll(holidayClassJobListModel.getData().getClassrooms());

                        rvSelectClass.setAdapter(mAdapterHolidayCalenderClassList);
                        mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                        cardSelectStudent.setVisibility(View.VISIBLE);
                        // New class data starts collapsed. In edit mode the sections are expanded
                        // again below once the stored classes are preselected.
                        mAdapterHolidayCalenderClassList.collapseAllSections();
                        if (mHolidayDataBeanFromEdit != null && !mHolidayDataBeanFromEdit.getApplied_classrooms_ids().equals("")) {
                            // Stored ids are split on commas with any surrounding spaces, so "4,
                            // 9,12" gives "4", "9", "12". Each piece goes through Integer.valueOf,
                            // so a non-numeric piece throws a NumberFormatException.
                            List<String> items = Arrays.asList(mHolidayDataBeanFromEdit.getApplied_classrooms_ids().split("\\s*,\\s*"));
                            for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mHolidayClassList) {
                                for (String item : items) {
                                    if (classroomsBean.getId() == Integer.valueOf(item) && !mHolidaySelectedClassList.contains(classroomsBean)) {
                                        mHolidaySelectedClassList.add(classroomsBean);
                                    }
                                }
                            }
                            mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                            mAdapterHolidayCalenderClassList.expandAllSections();
                            expandCards(nestedScrollView, lytExpandTextClass);
                        }
                    } else {
                        mHolidayJobTitleList.clear();
                        mHolidayJobTitleList.addAll(holidayClassJobListModel.getData().getJobtitles());
                        rvSelectStaff.setAdapter(mAdapterHolidayCalenderJobTitle);
                        mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                        cardSelectStaff.setVisibility(View.VISIBLE);

                        // In edit mode the stored job-title ids are preselected the same way, the
                        // staff section is opened, and "select all" is synced with its flag reset
                        // so that this tick does not trigger a clear.
                        if (mHolidayDataBeanFromEdit != null && !mHolidayDataBeanFromEdit.getJob_title_ids().equals("")) {
                            List<String> items = Arrays.asList(mHolidayDataBeanFromEdit.getJob_title_ids().split("\\s*,\\s*"));
                            for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : mHolidayJobTitleList) {
                                for (String item : items) {
                                    if (jobtitlesBean.getId() == Integer.valueOf(item) && !mHolidaySelectedJobTitleList.contains(jobtitlesBean)) {
                                        mHolidaySelectedJobTitleList.add(jobtitlesBean);
                                    }
                                }
                            }
                            mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                            expandCards(nestedScrollView, lytExpandTextStaff);
                            if (mHolidaySelectedJobTitleList.size() == mHolidayJobTitleList.size()) {
                                checkFromSelectAllStaff = 0;
                                cbSelectAllStaff.setChecked(true);
                            } else {
                                checkFromSelectAllStaff = 0;
                                cbSelectAllStaff.setChecked(false);
                            }
                        }
                    }
                } else if (Constant.checkJwtTokenStatus(holidayClassJobListModel.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceHolidayClassJobList(mSelectedRoleId), holidayClassJobListModel.getStatus());
                } else {
                    Toast.makeText(mContext, holidayClassJobListModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
                hideProgressDialog();
                // The progress dialog is hidden before the failure is passed on, so the screen
                // does not stay blocked.
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    /**
     * Offline, it returns before the button is hidden, so the user can submit again.
     */
    private void callWebServiceHolidayCreateUpdateHoliday() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // The button is swapped for a spinner to block double submits. Every failure path and the
        // delayed success path restore it.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);

        String isHolidayValue, isHalfDayValue, whichAction, holidayId;
        // Create sends the checkbox flags as "1"/"0" with an empty id. Update sends an empty
        // holiday flag, the stored half-day value and the stored id, because those checkboxes are
        // hidden while editing.
        if (mHolidayDataBeanFromEdit == null) {
            isHolidayValue = cbMakeHoliday.isChecked() ? "1" : "0";
            isHalfDayValue = cbMakeHalfDay.isChecked() ? "1" : "0";
            whichAction = "create";
            holidayId = "";
        } else {
            isHolidayValue = "";
            isHalfDayValue = String.valueOf(mHolidayDataBeanFromEdit.getIs_halfday());
            whichAction = "update";
            holidayId = mHolidayDataBeanFromEdit.getId();
        }

        String finalIsHolidayValue = isHolidayValue;
        String finalIsHalfDayValue = isHalfDayValue;
        String finalWhichAction = whichAction;

        ApiInterface apiInterface = ApiController.getAPIInterface();

        // The ids and audiences are rebuilt from the current selections at call time. Type is sent
        // as "1" for Holiday and "4" for Event. The dates are the "yyyy-MM-dd" strings set by the
        // pickers or the edit bean.
        Call<HolidayEventCreateModel> call = apiInterface.getCreateUpdateHolidayResponce(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getYearId(),
                getSelectedAudiences(), CommonUtils.GetData.getDepartmentId(),
                selectedClassIds(), selectedStaffJobIds(),
                rbHoliday.isChecked() ? "1" : "4", selectedFromDate,
                selectedToDate, edtHolidayTitle.getEditText().getText().toString(),
                edtHolidayDescription.getText().toString(), holidayId, finalIsHolidayValue,
                finalIsHalfDayValue);
        call.enqueue(new Callback<HolidayEventCreateModel>() {
            @Override
            public void onResponse(Call<HolidayEventCreateModel> call, Response<HolidayEventCreateModel> response) {
                if (response == null) {
                    return;
                }
                HolidayEventCreateModel createHolidayModel = response.body();
                if (createHolidayModel == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    return;
                }
                // A success of 0 shows the server message, then asks the server to notify others
                // about the returned holiday ids with "create" or "update".
                if (createHolidayModel.getSuccess() == 0) {
                    Toast.makeText(mContext, createHolidayModel.getMsg(), Toast.LENGTH_SHORT).show();
                    callWebserviceHolidaySendNotification(createHolidayModel.getHoliday_ids(), finalWhichAction);
                    // After 500 ms an admin also gets a local notification linking to
                    // HolidayCalenderActivity, then the screen closes. Non-admins just close.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CommonUtils.GetData.isAdminLoggedIn()) {
                                Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
                                showNotificationMessage(getApplicationContext(), createHolidayModel.getMsg(),
                                        edtHolidayTitle.getEditText().getText().toString(), "", intent);
                            }
                            btnSubmit.setVisibility(View.VISIBLE);
                            progressbarSubmit.setVisibility(View.GONE);
                            finish();
                        }
                    }, 500);

                } else if (Constant.checkJwtTokenStatus(createHolidayModel.getSuccess())) {
                    // On a token status the submit is retried after refresh. The spinner stays
                    // visible, and the retry's own callbacks restore the button.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceHolidayCreateUpdateHoliday(), createHolidayModel.getSuccess());
                } else {
                    Toast.makeText(mContext, createHolidayModel.getMsg(), Toast.LENGTH_SHORT).show();
                    // Other errors show the server message and restore the button, so the user can
                    // correct the form and resubmit.
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HolidayEventCreateModel> call, Throwable t) {
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * This runs in the background with no progress UI. Only a token status gets handled, by
     * refreshing and retrying with the same ids and action, and the result is otherwise not used.
     */
    private void callWebserviceHolidaySendNotification(String mHolidayId, String whichAction) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getNotificationForHolidayEventResponse(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                CommonUtils.GetData.getRoleIdAsParentCondition(),
                CommonUtils.GetData.getSubRoleId(), CommonUtils.GetData.getYearId(), mHolidayId, whichAction);
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.body() != null && Constant.checkJwtTokenStatus(response.body().getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceHolidaySendNotification(mHolidayId, whichAction), response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        // The title and message are read as HTML. As called from the submit success, the server
        // message becomes the title and the holiday title becomes the body.
        Spanned myspan = Html.fromHtml(message);
        // CLEAR_TOP with SINGLE_TOP reuses an existing calendar screen in the task instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A fixed request code with FLAG_UPDATE_CURRENT means each new notification updates the
        // PendingIntent shared with earlier ones instead of creating a separate one.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(MyApplication.getAppContext(), 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder = notificationHelper.getNotificationHTML(Html.fromHtml(title), Html.fromHtml(message),
                myspan, resultPendingIntent, null, null);

        // A random id keeps each notification separate instead of replacing the previous one. Ids
        // are not tracked, so a rare repeat would overwrite an earlier notification.
        Random rd = new Random();
        int id = rd.nextInt();
        notificationHelper.notify(id, mBuilder);
    }

}
