/*
 * Shows one faculty member's monthly attendance on a MaterialCalendarView, marking each day by its
 * attendance type, with a legend list and a bottom sheet of monthly totals. onCreate reads the
 * hrmsId and institute_user_id extras, requests the current month, and sends a new request
 * whenever the visible month changes. Each response with a body for the month being shown is kept
 * in salaryHistoryModel, and
 * its day entries are copied into facultyAttandanceHistoryModelArrayList. CallDecorateView builds
 * a date-keyed map from that list for the day decorators. The summary card reads its totals from
 * whichever response was stored last, so its numbers follow the most recently loaded month.
 */
package com.dordazo.hrmsModule.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hrmsModule.adapter.FacultyAttandanceDetailInformationListAdapter;
import com.dordazo.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.dordazo.hrmsModule.model.FacultyAttandanceInfoList;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSelectedListener so that calendar taps reach onDateSelected once onCreate
 * registers this activity as the listener.
 */
public class FacultyAttendanceDetailsActivity extends ParentAppCompatActivity implements OnDateSelectedListener {

    private static final String TAG = FacultyAttendanceDetailsActivity.class.getSimpleName();
    @BindView(R.id.bottomSheetAttandanceDetails)
    CardView bottomSheetAttandanceDetails;
    /**
     * Both ids come from the launching Intent and go into every attendance request; if an extra is
     * absent the field stays null and is put into the parameter map as null.
     */
    String strHrmsId, strInstituteUserId;
    /**
     * Holds the last response for the month shown that had a non-null body, whatever its status; the summary bottom
     * sheet reads its additional_data totals, so it is null until the first response arrives.
     */
    FacultyAttandanceHistoryModel salaryHistoryModel;
    // Event day highlight
    ArrayList<FacultyAttandanceHistoryModel.ResponceBean.DataBean> facultyAttandanceHistoryModelArrayList;
    /**
     * Adapter for the fixed legend rows built in onCreate; network responses never change it.
     */
    FacultyAttandanceDetailInformationListAdapter facultyAttandanceDetailInformationListAdapter;
    FacultyAttandanceHistoryModel facultyAttandanceHistoryModel;
    @BindView(R.id.facultyAttendanceCalendar)
    MaterialCalendarView facultyAttendanceCalendar;
    @BindView(R.id.cardAttendance)
    CardView cardAttendance;
    /**
     * Together with mSelectedMonthForData, this holds the month and year sent with each request
     * for the page being shown.
     */
    private String mSelectedYear;
    @BindView(R.id.txtShowDetails)
    TextView txtShowDetails;
    @BindView(R.id.ivHostelModuleIcon)
    ImageView ivHostelModuleIcon;
    @BindView(R.id.cvRoundHostelIconBackground)
    LinearLayout cvRoundHostelIconBackground;
    @BindView(R.id.llContainHostelMenu)
    LinearLayout llContainHostelMenu;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.txtViewAttandanceInfo)
    TextView txtViewAttandanceInfo;
    @BindView(R.id.rvAttandanceInformation)
    RecyclerView rvAttandanceInformation;
    /**
     * Year-month-day of the selected calendar day, built without zero padding, so month 3 day 5
     * ends in "-3-5"; it is set in onCreate and refreshed in onDateSelected.
     */
    private String filterCurrentDate = "";
    private BottomSheetBehavior bottomSheetBehavior;
    private ArrayList<FacultyAttandanceInfoList> arrayDatesWithType = new ArrayList<>();
    private ArrayList<String> arrayDates = new ArrayList<>();
    private String mSelectedMonthForData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_attendance_details);
        ButterKnife.bind(this);
        // The up arrow enabled here is handled as a back press in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_Attendance_detail));
        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");
        // The list is created before the first request so that the response callback can clear and
        // refill this same instance.
        facultyAttandanceHistoryModelArrayList = new ArrayList<>();


        LocalDate instance = LocalDate.now();
        facultyAttendanceCalendar.setSelectedDate(instance);
        // Date.getMonth() is zero-based, so one is added and the result is padded to two digits;
        // in March, 2 becomes "03".
        mSelectedMonthForData = String.format("%02d", Calendar.getInstance().getTime().getMonth() + 1);
        mSelectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Retrofit's enqueue delivers the reply later on the main thread, so the listener and
        // styling setup below finishes before any response is handled.
        callWebserviceForAttandanceList(mSelectedMonthForData, mSelectedYear);
        // This SHOW_ALL setting is replaced by SHOW_NONE a few lines down, so days of neighbouring
        // months end up hidden.
        facultyAttendanceCalendar.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        facultyAttendanceCalendar.setOnDateChangedListener(this);
        CalendarDay currentSelectedDay = facultyAttendanceCalendar.getSelectedDate();
        // This threeten-based CalendarDay already numbers months 1 to 12, so no offset is added
        // here.
        filterCurrentDate = currentSelectedDay.getYear() + "-" + currentSelectedDay.getMonth() + "-" + currentSelectedDay.getDay();
        facultyAttendanceCalendar.setShowOtherDates(MaterialCalendarView.SHOW_NONE);
        facultyAttendanceCalendar.setTileHeightDp(35);
        facultyAttendanceCalendar.setTileWidthDp(50);
        facultyAttendanceCalendar.setSelectionColor(getResources().getColor(R.color.blue));
        facultyAttendanceCalendar.setBackgroundResource(R.drawable.white_border_card);
        // Each page change sends a fresh request for the month now shown.
        facultyAttendanceCalendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The CalendarDay month is already 1 to 12, so no +1 is added; "%02d" turns 7 into
                // "07", matching the format of the first request.
                mSelectedMonthForData = String.format("%02d", date.getMonth());
                mSelectedYear = String.valueOf(date.getYear());
                callWebserviceForAttandanceList(mSelectedMonthForData, mSelectedYear);
            }
        });
        // Legend rows, each pairing a short code, a lower-case key, a localized label and a
        // drawable; they are shown in rvAttandanceInformation whatever month is loaded.
        FacultyAttandanceInfoList ary[] = {
                new FacultyAttandanceInfoList("P", "p", getApplicationContext().getString(R.string.Present), R.drawable.round_bg_white),
                new FacultyAttandanceInfoList("H", "h", getApplicationContext().getString(R.string.Half_Day), R.drawable.round_bg_white),
                new FacultyAttandanceInfoList("A", "a", getApplicationContext().getString(R.string.Absent), R.drawable.round_bg_red_x),
                new FacultyAttandanceInfoList("L", "l", getApplicationContext().getString(R.string.faculty_Attendance_leave_taken), R.drawable.black_border_circle),
                new FacultyAttandanceInfoList("LH", "lh", getApplicationContext().getString(R.string.faculty_Attendance_on_half_day_leave), R.drawable.ic_rating),
                new FacultyAttandanceInfoList("H", "hh", getApplicationContext().getString(R.string.faculty_Attendance_public_holidays), R.drawable.ic_sun),
                new FacultyAttandanceInfoList("OFF", "of", getApplicationContext().getString(R.string.WeekOff), R.drawable.ic_star),
                new FacultyAttandanceInfoList("N/A", "na", getApplicationContext().getString(R.string.faculty_Attendance_not_taken), R.drawable.bg_blue_ring),
        };

        facultyAttandanceDetailInformationListAdapter = new FacultyAttandanceDetailInformationListAdapter(this, ary);
        rvAttandanceInformation.setLayoutManager(new LinearLayoutManager(this));
        rvAttandanceInformation.setAdapter(facultyAttandanceDetailInformationListAdapter);

        // Each tap builds a new bottom sheet, filled from the additional_data totals of the last
        // stored response.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (salaryHistoryModel == null)
                    return;
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
                // The view is inflated with a null parent because the dialog becomes its container
                // through setContentView below.
                View bottomSheetviewone = LayoutInflater.from(mActivity).inflate(R.layout.hrms_faculty_show_more_leave_info_details, null, false);
                TextView tvAttendanceAnalysisPresent = bottomSheetviewone.findViewById(R.id.tvAttendanceAnalysisPresent);
                TextView tvAttendanceAnalysisAbsent = bottomSheetviewone.findViewById(R.id.tvAttendanceAnalysisAbsent);
                TextView tvAttendanceAnalysisHalfDay = bottomSheetviewone.findViewById(R.id.tvAttendanceAnalysisHalfDay);
                TextView tvAttendanceAnalysisLeave = bottomSheetviewone.findViewById(R.id.tvAttendanceAnalysisLeave);
                TextView tvAttendanceTotalDays = bottomSheetviewone.findViewById(R.id.tvAttendanceTotalDays);
                CardView bottomSheetCardAttandance = bottomSheetviewone.findViewById(R.id.bottomSheetCardAttandance);
                LinearLayout mainLayout = bottomSheetviewone.findViewById(R.id.llMainAttandanceInfo);
                ImageButton ibClose = bottomSheetviewone.findViewById(R.id.ibBottomSheetClose);

                tvAttendanceAnalysisPresent.setText(String.valueOf(salaryHistoryModel.getResponce().getAdditional_data().getTotal_present()));
                tvAttendanceAnalysisAbsent.setText(String.valueOf(salaryHistoryModel.getResponce().getAdditional_data().getTotal_absent()));
                tvAttendanceAnalysisHalfDay.setText(String.valueOf(salaryHistoryModel.getResponce().getAdditional_data().getTotal_halfday()));
                tvAttendanceAnalysisLeave.setText(String.valueOf(salaryHistoryModel.getResponce().getAdditional_data().getTotal_leave_taken()));
                tvAttendanceTotalDays.setText(String.valueOf(salaryHistoryModel.getResponce().getAdditional_data().getTotal_present_days()));

                /*
                Set Transparent Background Programatically
                 */

                mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                // The background resource set here replaces the colour set just above; both leave
                // the container transparent.
                mainLayout.setBackgroundResource(android.R.color.transparent);

                bottomSheetDialog.setContentView(bottomSheetviewone);
                bottomSheetDialog.show();
                // The close button dismisses the dialog; a later tap on the card builds a new
                // one.
                ibClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     * Sends the attendance request for one month and, on a usable reply, refreshes the calendar
     * decorations. Without a connection it returns before the progress dialog is shown, so nothing
     * changes on screen. The month is passed as two digits and the year as four, as produced by
     * onCreate and the month listener.
     */
    private void callWebserviceForAttandanceList(final String month, final String year) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;


        showProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("institute_user_id", strInstituteUserId);
        parameterMap.put("hrms_id", strHrmsId);
        parameterMap.put("institute_id", CommonUtils.GetData.getInstituteId());
        parameterMap.put("month", month);
        parameterMap.put("year", year);
        Logger.i(TAG, "callWebserviceForAttandanceList: parameterMap : "+parameterMap);
        ApiController.getAPIInterface().getFacultyAttandanceHistoryDetail(parameterMap).enqueue(new Callback<FacultyAttandanceHistoryModel>() {
            @Override
            public void onResponse(Call<FacultyAttandanceHistoryModel> call, Response<FacultyAttandanceHistoryModel> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for a non-2xx reply, ends the callback here after
                // the dialog is hidden; salaryHistoryModel keeps its earlier value.
                if (response.body() == null)
                    return;
                if (!month.equals(mSelectedMonthForData) || !year.equals(mSelectedYear))
                    return;
                salaryHistoryModel = response.body();
                if (salaryHistoryModel.getStatus() == 1) {
                    // The list is cleared before refilling so that entries from a previously
                    // viewed month do not remain. With a status other than 1, or empty data, only
                    // a toast is shown and the old entries stay.
                    if (salaryHistoryModel.getResponce().getData().size() > 0) {
                        facultyAttandanceHistoryModelArrayList.clear();
                        facultyAttandanceHistoryModelArrayList.addAll(salaryHistoryModel.getResponce().getData());

                        //set all data and Highlight
                        showProgressDialog();
                        // CallDecorateView hides the progress dialog itself when it finishes.
                        CallDecorateView();

                    } else {
                        Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FacultyAttandanceHistoryModel> call, Throwable t) {
                // Failures are handed to CommonUtils.apiResultFailureProcedure.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }


    /**
     * Turns the day entries into a map keyed by each entry's date string, then adds one decorator
     * per attendance type. Every decorator gets the same map and a type key to match against. If
     * two entries share a date, the later one in the list wins. It is called from the Retrofit
     * callback on the main thread; synchronized locks on the activity.
     */
    private synchronized void CallDecorateView() {

        HashMap<String, FacultyAttandanceHistoryModel.ResponceBean.DataBean> dayHashMapp = new HashMap<>();
        for (int i = 0; i < facultyAttandanceHistoryModelArrayList.size(); i++) {

            FacultyAttandanceHistoryModel.ResponceBean.DataBean dataBean = facultyAttandanceHistoryModelArrayList.get(i);
            Logger.i(TAG, "onResponse: dataBean : " + dataBean);
            dayHashMapp.put(dataBean.getDate(), dataBean);

        }

        // Clears the day selected in onCreate or by the user before the decorators are added.
        facultyAttendanceCalendar.clearSelection();
        // "p" and "h" go to the dot decorator with 8 and the note or homework colour; the other
        // types get a drawable. addDecorators adds these to the decorators already on the
        // calendar.
        facultyAttendanceCalendar.addDecorators(
                new HighLightEventsDotInFacultyAttendance(mActivity, dayHashMapp, 8, mContext.getResources().getColor(R.color.note), "p"),
                new HighLightEventsDotInFacultyAttendance(mActivity, dayHashMapp, 8, mContext.getResources().getColor(R.color.homework), "h"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.round_bg_red_x), "a"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.bg_blue_ring_with_transaparent), "N/A"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.black_border_circle), "l"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.ic_sun), "ho"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.ic_star), "off"),
                new HighLightEventsInFacultyAttendance(mActivity, dayHashMapp, getResources().getDrawable(R.drawable.ic_rating), "LH")
        );

        hideProgressDialog();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay calendarDay, boolean selected) {

        // Records the tapped day in the same unpadded year-month-day form used in onCreate.
        filterCurrentDate = calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; tapping it behaves like the back
        // button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
