/*
 * The holiday calendar. A month calendar marks each day with one dot per kind of entry on it
 * (holiday, half day, week off, event), and the list under it shows the month's entries, or the
 * entries of a tapped day. "View all" lists the whole year by month instead. The week-off rules
 * are listed below. A tap on an entry opens its details in a bottom sheet; the filter sheet narrows
 * the list by type, audience, classes and job titles. Users with the create right get buttons to
 * create a holiday/event or a week off, and with the update and delete rights every row has an
 * edit/delete menu. The static notificationTime sets the reminder of a holiday that a push
 * announced.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.calenderModule.utill.AlarmReceiver;
import com.dordazo.calenderModule.utill.AlarmUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.holidayCalendarModule.adapters.AdapterForClassAndType;
import com.dordazo.holidayCalendarModule.adapters.AdapterHolidayCalenderClassList;
import com.dordazo.holidayCalendarModule.adapters.AdapterHolidayDetailClassList;
import com.dordazo.holidayCalendarModule.adapters.AdapterHolidayDetailJobRoleList;
import com.dordazo.holidayCalendarModule.adapters.AdapterWeekOff;
import com.dordazo.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.dordazo.holidayCalendarModule.adapters.CustomRoleSelectionAdapter;
import com.dordazo.holidayCalendarModule.adapters.HolidayAdapter;
import com.dordazo.holidayCalendarModule.decorators.CustmMultipleDotSpan;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.HolidayClassJobListModel;
import com.dordazo.model.HolidayDataModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HolidayCalenderActivity extends ParentAppCompatActivity {

    private static final String TAG = HolidayCalenderActivity.class.getSimpleName();
    /**
     * Action of the reminder alarms, so that they never share a PendingIntent with the calendar
     * reminders, which use the same receiver with schedule ids as request codes.
     */
    private static final String ACTION_HOLIDAY_REMINDER = "com.dordazo.HOLIDAY_REMINDER";
    /** A holiday's reminder goes off at this hour of its first day. */
    private static final int REMINDER_HOUR = 8;

    RelativeLayout mainContainer;
    ProgressBar progressbar;
    ProgressBar progressBarHorizontal;
    Toolbar calendarToolbar;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appBar;
    NestedScrollView nestedInclude;
    CoordinatorLayout coordinatorLayout;
    MaterialCalendarView widget;
    RecyclerView rvEvents;
    RecyclerView rvAllLeaveList;
    TextView txtViewAllLeaves;
    LinearLayout lytNoConnection;
    RelativeLayout noConnectionContainer;
    CardView llBottomSheet;
    LinearLayout linearRecyclerViewContainer;
    LinearLayout dummyView;
    ImageView imgConnection;
    TextView txtConnectionTitle;
    View viewBlur;
    CardView bottomSheetFilter;
    CardView bottomSheetDetailHoliday;
    RecyclerView rvClassList;
    RecyclerView rvTypeList;
    RecyclerView rvSelectRoles;
    TextView txtDate;
    TextView txtMonth;
    TextView txtDateRange;
    TextView txtEventName;
    LinearLayout eventListData;
    TextView txtLeaveCount;
    TextView txtDay;
    ConstraintLayout countContainer;
    TextView txtClassList;
    CardView eventListCard;
    LinearLayout eventListContainer;
    TextView txtDetails;
    CardView holidayDetailsCard;
    TextView txtApplyFilter;
    TextView txtClearFilter;
    ImageView btnCloseDetailBottomSheet;
    TextView txtSelectClassTag;
    CardView cardSelectClas;
    TextView txtSelectTypeTag;
    CardView cardSelectType;
    TextView txtBottomSheetFilterTitle;
    LinearLayout llClassContainerMain;
    RecyclerView rvDetailClassList;
    RecyclerView rvDetailRoleList;
    LinearLayout llSelectRoleJobContainer;
    TextView txtNoDataAvailable;
    NestedScrollView scrollDetails;
    FloatingActionButton fabHolidayEventBtn;
    FloatingActionButton fabHalfDayBtn;
    FloatingActionMenu fabCreateHoliday;
    RecyclerView rvWeekOffList;
    LinearLayout llDateContainer;
    TextView txtWeekOffFrequency;
    LinearLayout llDaysFrequencyContainer;
    TextView txtRoleList;
    LinearLayout llClasContainer;
    TextView txtSelectJobTag;
    RecyclerView rvJobList;
    CardView cardSelectJob;
    LinearLayout llJobContainer;
    CheckBox cbSelectAllClass;
    CheckBox cbSelectAllJob;
    ImageView btToggleTextStaff;
    LinearLayout lytExpandTextStaff;
    NestedScrollView nestedScrollView;

    /**
     * Class list of the filter sheet, grouped by department. HolidayCalenderActivityNotifyRunnable
     * refreshes it after a department's select-all box changed the selection.
     */
    AdapterHolidayCalenderClassList mAdapterHolidayCalenderClassList;

    /** The last month reply; its rights decide the create buttons and the row menus. */
    private HolidayDataModel mHolidayDataModel;
    /** Every entry of the month on show; the calendar dots come from it. */
    private final List<HolidayDataModel.DataBean> mMonthHolidayList = new ArrayList<>();
    /** Rows of rvEvents: the month's entries, or those of the tapped day. */
    private final List<HolidayDataModel.DataBean> mHolidayList = new ArrayList<>();
    /** Rows of rvAllLeaveList: the whole year's entries, by month. */
    private final List<HolidayDataModel.DataBean> mAllHolidayList = new ArrayList<>();
    private final List<HolidayDataModel.WeekoffDataBean> mWeekOffList = new ArrayList<>();
    private HolidayAdapter mHolidayAdapter;
    private AllHolidayAdapter mAllHolidayAdapter;
    private AdapterWeekOff mAdapterWeekOff;

    private final List<String> mDetailClassList = new ArrayList<>();
    private final List<HolidayDataModel.DataBean.UserRoleBean> mDetailRoleList = new ArrayList<>();
    private AdapterHolidayDetailClassList mAdapterHolidayDetailClassList;
    private AdapterHolidayDetailJobRoleList mAdapterHolidayDetailJobRoleList;

    /** Filter choices as the type list shows them, and the type codes sent for them. */
    private final List<String> mTypeList = new ArrayList<>();
    private final List<String> mTypeValues = Arrays.asList("", "1", "2", "3", "4");
    /** Audience choices of the filter, and the filter_role codes sent for them. */
    private final List<String> mRoleList = new ArrayList<>();
    private final List<String> mRoleValues = Arrays.asList("", "3", "2");
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> mFilterClassList = new ArrayList<>();
    private final List<HolidayClassJobListModel.DataBean.ClassroomsBean> mFilterSelectedClassList = new ArrayList<>();
    private final List<HolidayClassJobListModel.DataBean.JobtitlesBean> mFilterJobList = new ArrayList<>();
    private final List<HolidayClassJobListModel.DataBean.JobtitlesBean> mFilterSelectedJobList = new ArrayList<>();
    private AdapterForClassAndType<String> mAdapterType;
    private CustomRoleSelectionAdapter<String> mAdapterRole;
    private AdapterAnnouncementSelectRole<HolidayClassJobListModel.DataBean.JobtitlesBean> mAdapterJobList;
    /** Choices made in the filter sheet; they are sent only after "apply". */
    private String selectedType = "";
    private String selectedFilterRole = "";
    /** The filter of the requests. */
    private String appliedType = "";
    private String appliedFilterRole = "";
    private String appliedClassIds = "";
    private String appliedJobIds = "";
    /**
     * 1 while the select-all box was ticked by the user, so that its untick clears the whole
     * selection; a tick or untick made in code to follow the rows sets it to 0 first.
     */
    private int checkFromSelectAllClass = 0;
    private int checkFromSelectAllJob = 0;
    private boolean isFilterListLoaded = false;

    private BottomSheetBehavior<CardView> mFilterSheetBehavior;
    private BottomSheetBehavior<CardView> mDetailSheetBehavior;

    /** Month (1 to 12) and year on show. */
    private int selectedMonth;
    private int selectedYear;
    /** The tapped day, or null while the list shows the whole month. */
    private CalendarDay selectedDay;
    private boolean isViewAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender);
        ButterKnife.bind(this);

        initToolbar();
        initCalendar();
        initRecyclerViews();
        initBottomSheets();
        initFilter();
        initFab();

        lytNoConnection.setOnClickListener(v -> refreshLists());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the create and edit screens, so their changes show at once.
        refreshLists();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.holiday_calender));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_holiday_calender, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:
                openFilterSheet();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open sheet closes first; the screen closes on the next back.
        if (mFilterSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN
                || mDetailSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            hideBottomSheets();
            return;
        }
        if (fabCreateHoliday.isOpened()) {
            fabCreateHoliday.close(true);
            return;
        }
        super.onBackPressed();
    }

    public HolidayDataModel getHolidayDataModel() {
        return mHolidayDataModel;
    }

    private void initCalendar() {
        CalendarDay today = CalendarDay.today();
        selectedMonth = today.getMonth();
        selectedYear = today.getYear();
        setCalendarTitle();

        widget.setOnMonthChangedListener((calendarView, date) -> {
            selectedMonth = date.getMonth();
            selectedYear = date.getYear();
            selectedDay = null;
            widget.clearSelection();
            setCalendarTitle();
            refreshLists();
        });
        widget.setOnDateChangedListener((calendarView, date, selected) -> {
            selectedDay = date;
            showHolidayList();
        });
    }

    private void setCalendarTitle() {
        calendarToolbar.setTitle(CommonUtils.getMonth(selectedMonth) + " " + selectedYear);
    }

    private void initRecyclerViews() {
        mHolidayAdapter = new HolidayAdapter(mContext, mHolidayList, this::showHolidayDetail);
        mHolidayAdapter.setOnHolidayMenuClickListener((view, menuItem, position, holidayData) -> onHolidayMenuClick(menuItem.getTitle(), holidayData));
        rvEvents.setLayoutManager(new LinearLayoutManager(mContext));
        rvEvents.setNestedScrollingEnabled(false);
        rvEvents.setAdapter(mHolidayAdapter);

        mAllHolidayAdapter = new AllHolidayAdapter(mContext, mAllHolidayList, position -> {
            // A tap on a month header folds or unfolds that month.
            int section = mAllHolidayAdapter.getSectionIndex(position);
            if (mAllHolidayAdapter.isSectionExpanded(section)) {
                mAllHolidayAdapter.collapseSection(section);
            } else {
                mAllHolidayAdapter.expandSection(section);
            }
        }, this::showHolidayDetail);
        mAllHolidayAdapter.setOnHolidayMenuClickListener((view, item, position, holidayData) -> onHolidayMenuClick(item.getTitle(), holidayData));
        rvAllLeaveList.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllLeaveList.setNestedScrollingEnabled(false);
        rvAllLeaveList.setAdapter(mAllHolidayAdapter);

        mAdapterWeekOff = new AdapterWeekOff(mContext, mWeekOffList, this::showWeekOffDetail);
        mAdapterWeekOff.setOnWeekOffMenuClickListener((view, item, position, weekOffData) -> {
            if (item.getTitle().equals(getString(R.string.edit))) {
                Intent intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                intent.putExtra("EditHoliday", weekOffData);
                startActivity(intent);
            } else if (item.getTitle().equals(getString(R.string.delete))) {
                confirmDelete(weekOffData.getId(), weekOffData.getIs_week_off());
            }
        });
        rvWeekOffList.setLayoutManager(new LinearLayoutManager(mContext));
        rvWeekOffList.setNestedScrollingEnabled(false);
        rvWeekOffList.setAdapter(mAdapterWeekOff);

        txtViewAllLeaves.setText(getString(R.string.view_all));
        txtViewAllLeaves.setOnClickListener(v -> {
            isViewAll = !isViewAll;
            if (isViewAll) {
                txtViewAllLeaves.setText(getString(R.string.view_less));
                callWebServiceHolidayList(true);
            } else {
                txtViewAllLeaves.setText(getString(R.string.view_all));
                // Back to the whole month on show.
                selectedDay = null;
                widget.clearSelection();
            }
            showHolidayList();
        });

        mAdapterHolidayDetailClassList = new AdapterHolidayDetailClassList(mContext, mDetailClassList);
        rvDetailClassList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvDetailClassList.setAdapter(mAdapterHolidayDetailClassList);
        mAdapterHolidayDetailJobRoleList = new AdapterHolidayDetailJobRoleList(mContext, mDetailRoleList);
        rvDetailRoleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvDetailRoleList.setAdapter(mAdapterHolidayDetailJobRoleList);
    }

    /**
     * Edit opens the matching create screen on the entry; delete asks first. Entries made from a
     * week-off rule (is_week_off 1) are edited on the week-off screen.
     */
    private void onHolidayMenuClick(String menuTitle, HolidayDataModel.DataBean holidayData) {
        if (menuTitle.equals(getString(R.string.edit))) {
            Intent intent;
            if (holidayData.getIs_week_off() == 1) {
                intent = new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class);
                intent.putExtra("IS_HOLIDAY_DATABEAN", 1);
            } else {
                intent = new Intent(mContext, HolidayCalenderCreateActivity.class);
            }
            intent.putExtra("EditHoliday", holidayData);
            startActivity(intent);
        } else if (menuTitle.equals(getString(R.string.delete))) {
            confirmDelete(holidayData.getId(), holidayData.getIs_week_off());
        }
    }

    private void initBottomSheets() {
        mFilterSheetBehavior = BottomSheetBehavior.from(bottomSheetFilter);
        mDetailSheetBehavior = BottomSheetBehavior.from(bottomSheetDetailHoliday);
        mFilterSheetBehavior.setHideable(true);
        mDetailSheetBehavior.setHideable(true);
        mFilterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mDetailSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (mFilterSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN
                        && mDetailSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    viewBlur.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };
        mFilterSheetBehavior.addBottomSheetCallback(callback);
        mDetailSheetBehavior.addBottomSheetCallback(callback);

        viewBlur.setOnClickListener(v -> hideBottomSheets());
        btnCloseDetailBottomSheet.setOnClickListener(v -> mDetailSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
    }

    private void hideBottomSheets() {
        mFilterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mDetailSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        viewBlur.setVisibility(View.GONE);
    }

    private void initFab() {
        fabCreateHoliday.setVisibility(View.GONE);
        dummyView.setVisibility(View.GONE);
        fabHolidayEventBtn.setOnClickListener(v -> {
            fabCreateHoliday.close(false);
            startActivity(new Intent(mContext, HolidayCalenderCreateActivity.class));
        });
        fabHalfDayBtn.setOnClickListener(v -> {
            fabCreateHoliday.close(false);
            startActivity(new Intent(mContext, HolidayCalenderCreateWeekOffActivity.class));
        });
    }

    /** Fetches the month on show and, while "view all" is on, the whole year. */
    private void refreshLists() {
        callWebServiceHolidayList(false);
        if (isViewAll) {
            callWebServiceHolidayList(true);
        }
    }

    /**
     * Puts the month's entries, or the tapped day's, in rvEvents, or the year's list in its place
     * while "view all" is on.
     */
    private void showHolidayList() {
        mHolidayList.clear();
        if (selectedDay == null) {
            mHolidayList.addAll(mMonthHolidayList);
        } else {
            // Dates are yyyy-MM-dd text, so they compare in date order.
            String day = String.format(Locale.US, "%04d-%02d-%02d", selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay());
            for (HolidayDataModel.DataBean dataBean : mMonthHolidayList) {
                if (dataBean.getStart().compareTo(day) <= 0 && dataBean.getEnd().compareTo(day) >= 0) {
                    mHolidayList.add(dataBean);
                }
            }
        }
        mHolidayAdapter.notifyDataSetChanged();

        rvEvents.setVisibility(isViewAll ? View.GONE : View.VISIBLE);
        rvAllLeaveList.setVisibility(isViewAll ? View.VISIBLE : View.GONE);
        boolean isEmpty = isViewAll ? mAllHolidayList.isEmpty() : mHolidayList.isEmpty();
        txtNoDataAvailable.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvWeekOffList.setVisibility(mWeekOffList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * One decorator per day that has entries, drawing a dot in the colour of each kind of entry
     * on that day.
     */
    private void decorateCalendar() {
        Map<CalendarDay, HashSet<Integer>> dayColors = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (HolidayDataModel.DataBean dataBean : mMonthHolidayList) {
            try {
                Date start = format.parse(dataBean.getStart());
                Date end = format.parse(dataBean.getEnd());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(start);
                while (!calendar.getTime().after(end)) {
                    CalendarDay day = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                    HashSet<Integer> colors = dayColors.get(day);
                    if (colors == null) {
                        colors = new HashSet<>();
                        dayColors.put(day, colors);
                    }
                    colors.add(getTypeColor(dataBean.getType()));
                    calendar.add(Calendar.DATE, 1);
                }
            } catch (ParseException e) {
                Logger.e(TAG, "decorateCalendar: " + e.getMessage());
            }
        }

        List<DayViewDecorator> decorators = new ArrayList<>();
        for (final Map.Entry<CalendarDay, HashSet<Integer>> entry : dayColors.entrySet()) {
            decorators.add(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    return entry.getKey().equals(day);
                }

                @Override
                public void decorate(DayViewFacade view) {
                    view.addSpan(new CustmMultipleDotSpan(5, entry.getValue()));
                }
            });
        }
        widget.removeDecorators();
        widget.addDecorators(decorators);
    }

    /** The colours the lists use: 1 holiday, 2 half day, 3 week off, 4 event. */
    private int getTypeColor(int type) {
        switch (type) {
            case 1:
                return getResources().getColor(R.color.red_new);
            case 2:
                return getResources().getColor(R.color.grey_40);
            case 3:
                return getResources().getColor(R.color.orange_new);
            case 4:
                return getResources().getColor(R.color.green_700);
            default:
                return getResources().getColor(R.color.black_new);
        }
    }

    private void showNoConnection(boolean show) {
        noConnectionContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            txtConnectionTitle.setText(getString(R.string.no_internet_connection_holiday));
        }
    }

    /**
     * forWholeYear fetches the year on show (an empty month) for the "view all" list; otherwise
     * the month on show, for the calendar, rvEvents and the week-off list.
     */
    private void callWebServiceHolidayList(final boolean forWholeYear) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            showNoConnection(true);
            return;
        }
        showNoConnection(false);
        final ProgressBar loader = forWholeYear ? progressbar : progressBarHorizontal;
        loader.setVisibility(View.VISIBLE);
        final int requestMonth = selectedMonth;
        final int requestYear = selectedYear;

        ApiController.getAPIInterface().getHolidayListing(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleIdAsParentCondition(), appliedFilterRole,
                forWholeYear ? "" : String.valueOf(selectedMonth), String.valueOf(selectedYear),
                appliedClassIds, appliedJobIds, appliedType).enqueue(new Callback<HolidayDataModel>() {
            @Override
            public void onResponse(Call<HolidayDataModel> call, Response<HolidayDataModel> response) {
                // A reply for a month or year no longer on show is dropped; the newer request follows.
                if (requestYear != selectedYear || (!forWholeYear && requestMonth != selectedMonth)) {
                    return;
                }
                loader.setVisibility(View.GONE);
                HolidayDataModel holidayDataModel = response.body();
                if (holidayDataModel == null) {
                    return;
                }
                if (holidayDataModel.getStatus() == 0) {
                    List<HolidayDataModel.DataBean> data = holidayDataModel.getData() == null
                            ? new ArrayList<>() : holidayDataModel.getData();
                    if (forWholeYear) {
                        mAllHolidayList.clear();
                        mAllHolidayList.addAll(data);
                        mAllHolidayAdapter.notifyDataChanged();
                    } else {
                        mHolidayDataModel = holidayDataModel;
                        mMonthHolidayList.clear();
                        mMonthHolidayList.addAll(data);
                        mWeekOffList.clear();
                        if (holidayDataModel.getWeekoff_data() != null) {
                            mWeekOffList.addAll(holidayDataModel.getWeekoff_data());
                        }
                        mAdapterWeekOff.notifyDataSetChanged();
                        decorateCalendar();
                        // The rights may have changed, so the rows redraw their menus.
                        mAllHolidayAdapter.notifyDataChanged();
                        boolean canCreate = holidayDataModel.isHoliday_create_rights();
                        fabCreateHoliday.setVisibility(canCreate ? View.VISIBLE : View.GONE);
                        dummyView.setVisibility(canCreate ? View.VISIBLE : View.GONE);
                    }
                    showHolidayList();
                } else if (Constant.checkJwtTokenStatus(holidayDataModel.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceHolidayList(forWholeYear), holidayDataModel.getStatus());
                } else {
                    Toast.makeText(mContext, holidayDataModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HolidayDataModel> call, Throwable t) {
                loader.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void confirmDelete(final String holidayId, final int isWeekOff) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.delete_holiday_title));
        builder.setMessage(getString(R.string.delete_holiday_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callWebServiceDeleteHoliday(holidayId, isWeekOff);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void callWebServiceDeleteHoliday(final String holidayId, final int isWeekOff) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getDeleteHolidayResponse(CommonUtils.GetData.getInstituteId(), holidayId,
                String.valueOf(isWeekOff)).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse genericResponse = response.body();
                if (genericResponse == null) {
                    return;
                }
                if (genericResponse.getStatus() == 0) {
                    Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    hideBottomSheets();
                    callWebserviceHolidaySendNotification(holidayId, "delete");
                    refreshLists();
                } else if (Constant.checkJwtTokenStatus(genericResponse.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceDeleteHoliday(holidayId, isWeekOff), genericResponse.getStatus());
                } else {
                    Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Asks the server to tell the audience about the change, as the create screen does after a
     * create or update. The result is not shown.
     */
    private void callWebserviceHolidaySendNotification(final String holidayId, final String whichAction) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        ApiController.getAPIInterface().getNotificationForHolidayEventResponse(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                CommonUtils.GetData.getRoleIdAsParentCondition(),
                CommonUtils.GetData.getSubRoleId(), CommonUtils.GetData.getYearId(), holidayId, whichAction)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        if (response.body() != null && Constant.checkJwtTokenStatus(response.body().getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceHolidaySendNotification(holidayId, whichAction), response.body().getStatus());
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /** Fills the detail sheet with a dated entry and opens it. */
    private void showHolidayDetail(HolidayDataModel.DataBean dataBean) {
        int color = getTypeColor(dataBean.getType());
        llDateContainer.setVisibility(View.VISIBLE);
        txtMonth.setVisibility(View.VISIBLE);
        txtDateRange.setVisibility(View.VISIBLE);
        countContainer.setVisibility(View.VISIBLE);
        llDaysFrequencyContainer.setVisibility(View.GONE);

        String start = CommonUtils.parseDateToddMMyyyy(dataBean.getStart());
        txtDate.setText(start.substring(0, 2));
        txtMonth.setText(CommonUtils.getMonth(Integer.parseInt(start.substring(3, 5))).substring(0, 3));
        txtDate.setTextColor(color);
        txtMonth.setTextColor(color);
        txtEventName.setTextColor(color);

        switch (dataBean.getType()) {
            case 2:
                txtEventName.setText(dataBean.getDay_name() + " " + getString(R.string.is) + " " + getString(R.string.HalfDay));
                break;
            case 3:
                txtEventName.setText(dataBean.getDay_name() + " " + getString(R.string.is) + " " + getString(R.string.WeekOff));
                break;
            default:
                txtEventName.setText(dataBean.getTitle());
                break;
        }

        String range = CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd", "dd MMM yyyy", dataBean.getStart());
        if (!dataBean.getStart().equals(dataBean.getEnd())) {
            range = range + " - " + CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd", "dd MMM yyyy", dataBean.getEnd());
        }
        txtDateRange.setText(range);

        double days = dataBean.getDays();
        txtLeaveCount.setText(days == (int) days ? String.valueOf((int) days) : String.valueOf(days));
        txtDay.setText(getString(days <= 1 ? R.string.Day : R.string.Days));

        showDetailDescriptionAndAudience(dataBean.getDescription(), dataBean.getApplied_classrooms(), dataBean.getUser_role());
    }

    /** Fills the detail sheet with a week-off rule, which has no dates, and opens it. */
    private void showWeekOffDetail(HolidayDataModel.WeekoffDataBean weekoffDataBean) {
        int color = getTypeColor(weekoffDataBean.getType());
        llDateContainer.setVisibility(View.VISIBLE);
        txtDate.setText("-");
        txtDate.setTextColor(color);
        txtMonth.setVisibility(View.GONE);
        txtDateRange.setVisibility(View.GONE);
        countContainer.setVisibility(View.GONE);
        llDaysFrequencyContainer.setVisibility(View.VISIBLE);

        int typeLabel;
        switch (weekoffDataBean.getType()) {
            case 1:
                typeLabel = R.string.Holiday;
                break;
            case 2:
                typeLabel = R.string.HalfDay;
                break;
            case 4:
                typeLabel = R.string.Event;
                break;
            default:
                typeLabel = R.string.WeekOff;
                break;
        }
        txtEventName.setText(weekoffDataBean.getDay_name() + " " + getString(R.string.is) + " " + getString(typeLabel));
        txtEventName.setTextColor(color);

        // An empty frequency means every week.
        if (weekoffDataBean.getDay_frequency() == null || weekoffDataBean.getDay_frequency().isEmpty()) {
            txtWeekOffFrequency.setText(getString(R.string.All));
        } else {
            txtWeekOffFrequency.setText(weekoffDataBean.getDay_frequency());
        }

        showDetailDescriptionAndAudience(weekoffDataBean.getDescription(), weekoffDataBean.getApplied_classrooms(), weekoffDataBean.getUser_role());
    }

    private void showDetailDescriptionAndAudience(String description, String appliedClassrooms, List<HolidayDataModel.DataBean.UserRoleBean> userRoles) {
        if (description == null || description.isEmpty()) {
            holidayDetailsCard.setVisibility(View.GONE);
        } else {
            holidayDetailsCard.setVisibility(View.VISIBLE);
            txtDetails.setText(description);
        }

        mDetailClassList.clear();
        if (appliedClassrooms != null && !appliedClassrooms.isEmpty()) {
            mDetailClassList.addAll(Arrays.asList(appliedClassrooms.split("\\s*,\\s*")));
        }
        mAdapterHolidayDetailClassList.notifyDataSetChanged();
        llClassContainerMain.setVisibility(mDetailClassList.isEmpty() ? View.GONE : View.VISIBLE);

        mDetailRoleList.clear();
        if (userRoles != null) {
            mDetailRoleList.addAll(userRoles);
        }
        mAdapterHolidayDetailJobRoleList.notifyDataSetChanged();
        // Parents and students do not see whom an entry applies to, as in the lists.
        boolean showRoles = !mDetailRoleList.isEmpty() && !CommonUtils.GetData.isParentLoggedIn() && !CommonUtils.GetData.isStudentLoggedIn();
        txtRoleList.setVisibility(showRoles ? View.VISIBLE : View.GONE);
        rvDetailRoleList.setVisibility(showRoles ? View.VISIBLE : View.GONE);

        scrollDetails.scrollTo(0, 0);
        mFilterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mDetailSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        viewBlur.setVisibility(View.VISIBLE);
    }

    private void initFilter() {
        txtBottomSheetFilterTitle.setText(getString(R.string.filter_holiday));

        mTypeList.clear();
        mTypeList.add(getString(R.string.All));
        mTypeList.add(getString(R.string.Holiday));
        mTypeList.add(getString(R.string.HalfDay));
        mTypeList.add(getString(R.string.WeekOff));
        mTypeList.add(getString(R.string.Event));
        mAdapterType = new AdapterForClassAndType<>(mContext, mTypeList, (holder, item, pos) -> {
            holder.txtElementName.setText(item);
            boolean isSelected = mTypeValues.get(pos).equals(selectedType);
            holder.viewSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.mView.setOnClickListener(v -> {
                selectedType = mTypeValues.get(pos);
                mAdapterType.notifyDataSetChanged();
            });
        });
        rvTypeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvTypeList.setNestedScrollingEnabled(false);
        rvTypeList.setAdapter(mAdapterType);

        // Parents and students filter by type only.
        if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
            llSelectRoleJobContainer.setVisibility(View.GONE);
        } else {
            llSelectRoleJobContainer.setVisibility(View.VISIBLE);
        }

        mRoleList.clear();
        mRoleList.add(getString(R.string.All));
        mRoleList.add(getString(R.string.students));
        mRoleList.add(getString(R.string.staff_holiday));
        mAdapterRole = new CustomRoleSelectionAdapter<>(mContext, mRoleList, (holder, item, position) -> {
            holder.txtElementName.setText(item);
            boolean isSelected = mRoleValues.get(position).equals(selectedFilterRole);
            holder.view.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                selectedFilterRole = mRoleValues.get(position);
                mAdapterRole.notifyDataSetChanged();
                showFilterAudienceLists();
            });
        });
        rvSelectRoles.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelectRoles.setNestedScrollingEnabled(false);
        rvSelectRoles.setAdapter(mAdapterRole);

        initFilterClassList();
        initFilterJobList();
        showFilterAudienceLists();

        txtApplyFilter.setOnClickListener(v -> {
            appliedType = selectedType;
            appliedFilterRole = selectedFilterRole;
            appliedClassIds = selectedFilterRole.equals("2") ? "" : selectedFilterClassIds();
            appliedJobIds = selectedFilterRole.equals("3") ? "" : selectedFilterJobIds();
            hideBottomSheets();
            refreshLists();
        });
        txtClearFilter.setOnClickListener(v -> {
            selectedType = "";
            selectedFilterRole = "";
            checkFromSelectAllClass = 0;
            cbSelectAllClass.setChecked(false);
            checkFromSelectAllJob = 0;
            cbSelectAllJob.setChecked(false);
            mFilterSelectedClassList.clear();
            mFilterSelectedJobList.clear();
            mAdapterType.notifyDataSetChanged();
            mAdapterRole.notifyDataSetChanged();
            mAdapterHolidayCalenderClassList.notifyDataChanged();
            mAdapterJobList.notifyDataSetChanged();
            showFilterAudienceLists();
            appliedType = "";
            appliedFilterRole = "";
            appliedClassIds = "";
            appliedJobIds = "";
            hideBottomSheets();
            refreshLists();
        });
    }

    /** Classes for the students audience, job titles for staff, both for all. */
    private void showFilterAudienceLists() {
        llClasContainer.setVisibility(selectedFilterRole.equals("2") ? View.GONE : View.VISIBLE);
        llJobContainer.setVisibility(selectedFilterRole.equals("3") ? View.GONE : View.VISIBLE);
    }

    private void initFilterClassList() {
        mAdapterHolidayCalenderClassList = new AdapterHolidayCalenderClassList(mContext, mFilterClassList, mFilterSelectedClassList, (position, isChecked, departmentId) -> {
            for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mFilterClassList) {
                if (classroomsBean.getDepartment_id() == departmentId) {
                    if (isChecked && !mFilterSelectedClassList.contains(classroomsBean)) {
                        mFilterSelectedClassList.add(classroomsBean);
                    } else if (!isChecked) {
                        mFilterSelectedClassList.remove(classroomsBean);
                    }
                }
            }
            syncSelectAllClass();
            // Redrawn after the checkbox callback has returned.
            new Handler().postDelayed(new HolidayCalenderActivityNotifyRunnable(this), 150);
        }, position -> {
            int section = mAdapterHolidayCalenderClassList.getSectionIndex(position);
            if (mAdapterHolidayCalenderClassList.isSectionExpanded(section)) {
                mAdapterHolidayCalenderClassList.collapseSection(section);
            } else {
                mAdapterHolidayCalenderClassList.expandSection(section);
            }
        }, (holder, classBean, itemPosition) -> {
            holder.cbRole.setText(classBean.getClass_name());
            holder.cbRole.setOnCheckedChangeListener(null);
            holder.cbRole.setChecked(mFilterSelectedClassList.contains(classBean));
            holder.cbRole.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!mFilterSelectedClassList.contains(classBean)) {
                        mFilterSelectedClassList.add(classBean);
                    }
                } else {
                    mFilterSelectedClassList.remove(classBean);
                }
                syncSelectAllClass();
                new Handler().postDelayed(new HolidayCalenderActivityNotifyRunnable(this), 200);
            });
        });
        rvClassList.setLayoutManager(new LinearLayoutManager(mContext));
        rvClassList.setNestedScrollingEnabled(false);
        rvClassList.setAdapter(mAdapterHolidayCalenderClassList);

        cbSelectAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    checkFromSelectAllClass = 1;
                    for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mFilterClassList) {
                        if (!mFilterSelectedClassList.contains(classroomsBean)) {
                            mFilterSelectedClassList.add(classroomsBean);
                        }
                    }
                    mAdapterHolidayCalenderClassList.notifyDataChanged();
                } else if (checkFromSelectAllClass == 1) {
                    mFilterSelectedClassList.clear();
                    mAdapterHolidayCalenderClassList.notifyDataChanged();
                    checkFromSelectAllClass = 0;
                }
            }
        });
    }

    private void syncSelectAllClass() {
        checkFromSelectAllClass = 0;
        cbSelectAllClass.setChecked(!mFilterClassList.isEmpty() && mFilterSelectedClassList.size() == mFilterClassList.size());
    }

    private void initFilterJobList() {
        mAdapterJobList = new AdapterAnnouncementSelectRole<>(mContext, mFilterJobList, (holder, item, position) -> {
            holder.cb_role.setText(item.getName());
            holder.cb_role.setOnCheckedChangeListener(null);
            holder.cb_role.setChecked(mFilterSelectedJobList.contains(item));
            holder.cb_role.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!mFilterSelectedJobList.contains(item)) {
                        mFilterSelectedJobList.add(item);
                    }
                } else {
                    mFilterSelectedJobList.remove(item);
                }
                checkFromSelectAllJob = 0;
                cbSelectAllJob.setChecked(!mFilterJobList.isEmpty() && mFilterSelectedJobList.size() == mFilterJobList.size());
            });
        });
        rvJobList.setLayoutManager(new LinearLayoutManager(mContext));
        rvJobList.setNestedScrollingEnabled(false);
        rvJobList.setAdapter(mAdapterJobList);

        cbSelectAllJob.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkFromSelectAllJob = 1;
                for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : mFilterJobList) {
                    if (!mFilterSelectedJobList.contains(jobtitlesBean)) {
                        mFilterSelectedJobList.add(jobtitlesBean);
                    }
                }
                new Handler().postDelayed(() -> mAdapterJobList.notifyDataSetChanged(), 500);
            } else if (checkFromSelectAllJob == 1) {
                mFilterSelectedJobList.clear();
                mAdapterJobList.notifyDataSetChanged();
                checkFromSelectAllJob = 0;
            }
        });

        // The job titles start folded; the arrow unfolds them.
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(v -> {
            if (btToggleTextStaff.getRotation() == 0) {
                btToggleTextStaff.animate().setDuration(200).rotation(180);
                ViewAnimation.expand(lytExpandTextStaff, () -> {
                });
            } else {
                btToggleTextStaff.animate().setDuration(200).rotation(0);
                ViewAnimation.collapse(lytExpandTextStaff);
            }
        });
    }

    /** The ids joined with commas, as the create screens send them. */
    private String selectedFilterClassIds() {
        Set<String> ids = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : mFilterSelectedClassList) {
            ids.add(String.valueOf(classroomsBean.getId()));
        }
        return CommonUtils.removeWhiteSpace(ids.toString().replace("[", "").replace("]", ""));
    }

    private String selectedFilterJobIds() {
        Set<String> ids = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : mFilterSelectedJobList) {
            ids.add(String.valueOf(jobtitlesBean.getId()));
        }
        return CommonUtils.removeWhiteSpace(ids.toString().replace("[", "").replace("]", ""));
    }

    private void openFilterSheet() {
        // The class and job-title choices are fetched the first time, for staff only.
        if (!isFilterListLoaded && llSelectRoleJobContainer.getVisibility() == View.VISIBLE) {
            callWebServiceFilterList(1);
            callWebServiceFilterList(2);
        }
        nestedScrollView.scrollTo(0, 0);
        mDetailSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mFilterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        viewBlur.setVisibility(View.VISIBLE);
    }

    /**
     * listType 1 fetches the classes, 2 the job titles; each reply fills its own list.
     */
    private void callWebServiceFilterList(final int listType) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        ApiController.getAPIInterface().getHolidayClassJobListing(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), CommonUtils.GetData.getYearId(), listType)
                .enqueue(new Callback<HolidayClassJobListModel>() {
                    @Override
                    public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
                        HolidayClassJobListModel model = response.body();
                        if (model == null) {
                            return;
                        }
                        if (model.getStatus() == 0 && model.getData() != null) {
                            isFilterListLoaded = true;
                            if (listType == 1) {
                                mFilterClassList.clear();
                                if (model.getData().getClassrooms() != null) {
                                    mFilterClassList.addAll(model.getData().getClassrooms());
                                }
                                mAdapterHolidayCalenderClassList.notifyDataChanged();
                                mAdapterHolidayCalenderClassList.collapseAllSections();
                            } else {
                                mFilterJobList.clear();
                                if (model.getData().getJobtitles() != null) {
                                    mFilterJobList.addAll(model.getData().getJobtitles());
                                }
                                mAdapterJobList.notifyDataSetChanged();
                            }
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFilterList(listType), model.getStatus());
                        } else {
                            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Sets the reminder of a holiday or event that a push announced: an alarm at REMINDER_HOUR on
     * its start_date, which AlarmReceiver shows through NotificationUtil.createNotificationHoliday
     * ("today is a holiday/event"). The push data carries holiday_id, title, is_event_holiday,
     * start_date and create_update_delete; an update moves the alarm, a delete cancels it. Days
     * already begun get no alarm.
     */
    public static void notificationTime(Context context, JSONObject data) {
        if (data == null) {
            return;
        }
        int holidayId = data.optInt("holiday_id");
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_HOLIDAY_REMINDER);

        if ("delete".equalsIgnoreCase(data.optString("create_update_delete"))) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, holidayId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
            return;
        }

        Calendar calAlarm = Calendar.getInstance();
        try {
            calAlarm.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(data.optString("start_date")));
        } catch (ParseException e) {
            Logger.e(TAG, "notificationTime: " + e.getMessage());
            return;
        }
        calAlarm.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        calAlarm.set(Calendar.MINUTE, 0);
        calAlarm.set(Calendar.SECOND, 0);
        if (calAlarm.getTimeInMillis() > System.currentTimeMillis()) {
            AlarmUtil.setAlarm(context, intent, holidayId, data, calAlarm);
        }
    }
}
