/*
 * Shows one attendance summary, passed in as a JSON string in the Detail extra: present, absent
 * and leave counts, the percentage, the total taken, and the subject or class label. It also marks
 * each present, absent and leave date on a month calendar. The flow runs through initialization,
 * which sets up the calendar and then fills the text views. setCalendarStatusList turns the three
 * comma-separated date lists into one date-to-status map, and setStatusOnCalendar turns that map
 * into calendar decorators.
 */
package com.dordazo.calenderModule.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.AttendanceDecoratorObj;
import com.dordazo.calenderModule.utill.EventDecoratorForAttendece;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;

public class AttendanceAnalysisDetailActivity extends ParentAppCompatActivity {
    @BindView(R.id.analysisCalendar)
    MaterialCalendarView analysisCalendar;
    @BindView(R.id.tvAttendanceAnalysisSubjectName)
    TextView tvAttendanceAnalysisSubjectName;
    @BindView(R.id.tvAttendanceAnalysisClassName)
    TextView tvAttendanceAnalysisClassName;
    @BindView(R.id.tvAttendanceAnalysisPercentage)
    TextView tvAttendanceAnalysisPercentage;
    @BindView(R.id.tvAttendanceAnalysisPresent)
    TextView tvAttendanceAnalysisPresent;
    @BindView(R.id.tvAttendanceAnalysisAbsent)
    TextView tvAttendanceAnalysisAbsent;
    @BindView(R.id.tvAttendanceAnalysisAttendanceTaken)
    TextView tvAttendanceAnalysisAttendanceTaken;
    @BindView(R.id.tvAttendanceAnalysisFullDetail)
    TextView tvAttendanceAnalysisFullDetail;
    /**
     * Parses the startDate extra that sets which month the calendar opens on.
     */
    public static final DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.tvAttendanceAnalysisLeave)
    TextView tvAttendanceAnalysisLeave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis_detail);
        // The bound fields stay null until this call, so it must run before initialization uses
        // them.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.detail_analysis);
        }

        setupCalendar();
        tvAttendanceAnalysisFullDetail.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String detail = intent.getStringExtra("Detail");
            if (detail != null) {
                try {
                    JSONObject responseJSON = new JSONObject(detail);
                    // optInt gives 0 for a missing count, so absent fields show as "0" rather than
                    // failing.
                    tvAttendanceAnalysisPresent.setText("" + responseJSON.optInt("present"));
                    tvAttendanceAnalysisAbsent.setText("" + responseJSON.optInt("absent"));
                    tvAttendanceAnalysisLeave.setText("" + responseJSON.optInt("leave"));
                    tvAttendanceAnalysisPercentage.setText(responseJSON.optString("percentage"));
                    // A blank or missing subject falls back to the class-wise label. Both branches
                    // end with " / " so the class name reads after it.
                    if(responseJSON.optString("subjectName") != null && !responseJSON.optString("subjectName").trim().equalsIgnoreCase("")){
                        tvAttendanceAnalysisSubjectName.setText(responseJSON.optString("subjectName")+" / ");
                    }else{
                        tvAttendanceAnalysisSubjectName.setText(getString(R.string.class__wise)+" / ");
                    }
                    tvAttendanceAnalysisClassName.setText(responseJSON.optString("className"));
                    tvAttendanceAnalysisAttendanceTaken.setText("" + responseJSON.optInt("total"));
                    // startDate and endDate come from separate extras and may be null; a null
                    // startDate skips the jump to its month below.
                    setCalendarStatusList(responseJSON, intent.getStringExtra("startDate"), intent.getStringExtra("endDate"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Setup the calendar design
     */
    private void setupCalendar() {
        analysisCalendar.setTileHeightDp(34);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width in dp is divided by 7 weekday columns for the tile width. For example, 1080 px
        // at density 3.0 gives 360 dp, and integer division gives 51 dp per tile.
        float dpHeight = displayMetrics.widthPixels / displayMetrics.density;
        int tileWidth = (int) dpHeight / 7;
        analysisCalendar.setTileWidthDp(tileWidth);
        analysisCalendar.setSelectedDate(CalendarDay.today());
        analysisCalendar.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        analysisCalendar.setDateTextAppearance(R.style.CalendarDateTextBold);
        analysisCalendar.setWeekDayTextAppearance(R.style.CalendarDateText);
        analysisCalendar.setShowOtherDates(4);
    }

    /*
     * set list of status of attendance
     * */
    private void setStatusOnCalendar(Map<String, String> attendanceStatusMap, String startDate, String endDate) {
        // A null or empty map leaves the calendar's current decorators in place.
        if (attendanceStatusMap != null) {
            if (attendanceStatusMap.size() > 0) {
                List<AttendanceDecoratorObj> attendanceDecoratorObjs = new ArrayList<>();
                for (Map.Entry<String, String> entry : attendanceStatusMap.entrySet()) {
                    String key = entry.getKey();
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                    Date date = null;
                    try {
                        AttendanceDecoratorObj attendanceDecoratorObj = new AttendanceDecoratorObj();
                        // A key that cannot be parsed throws before anything is added, so only
                        // that date is skipped and the loop goes on to the next one.
                        date = formatter.parse(key);
                        String dd = (String) android.text.format.DateFormat.format("dd", date);
                        String MM = (String) android.text.format.DateFormat.format("MM", date);
                        String yyyy = (String) android.text.format.DateFormat.format("yyyy", date);
                        // Rebuilds the day from its year, month and day parts. Since LocalDate
                        // months run from 1 to 12, the two-digit MM value can be used as it is.
                        attendanceDecoratorObj.setCalendarDay(CalendarDay.from(LocalDate.of(Integer.parseInt(yyyy), Integer.parseInt(MM), Integer.parseInt(dd))));
                        attendanceDecoratorObj.setStatus(entry.getValue());
                        attendanceDecoratorObjs.add(attendanceDecoratorObj);

                        // This runs once for every map entry but moves to the same month each
                        // time. It happens only when at least one date exists. If startDate does
                        // not parse, the entry above is already added when the exception is
                        // caught.
                        if (startDate != null) {
                            date = mDateFormat.parse(startDate);
                            dd = (String) android.text.format.DateFormat.format("dd", date);
                            MM = (String) android.text.format.DateFormat.format("MM", date);
                            yyyy = (String) android.text.format.DateFormat.format("yyyy", date);
                            CalendarDay calendarDay = CalendarDay.from(LocalDate.of(Integer.parseInt(yyyy), Integer.parseInt(MM), Integer.parseInt(dd)));
                            analysisCalendar.setCurrentDate(calendarDay, true);
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Clears the old decorators first so that calling this again does not stack
                // markings on the same days.
                analysisCalendar.removeDecorators();
                if (attendanceDecoratorObjs.size() > 0) {
                    for (AttendanceDecoratorObj attendanceDecoratorObj : attendanceDecoratorObjs) {
                        Logger.d("TAG", "setStatusOnCalendar: " + attendanceDecoratorObj.getCalendarDay());
                        // Each decorator gets the status code "1", "2" or "3" set in
                        // setCalendarStatusList for its day.
                        analysisCalendar.addDecorators(new EventDecoratorForAttendece(mContext, attendanceDecoratorObj.getCalendarDay(), attendanceDecoratorObj.getStatus()));
                    }
                }
            }


        }

    }


    /**
     * Builds the map of dates to statuses, with present as "1", absent as "2" and leave as "3".
     * The lists are handled in that order, and a date already in the map is not replaced, so a
     * date in several lists keeps its first status. A missing key gives an empty string, which
     * splits into one blank entry and is skipped. So a value like "a,,b" adds only a and b.
     */
    private void setCalendarStatusList(JSONObject responseJSON, String startDate, String endDate) {
        if (responseJSON != null) {
            Map<String, String> attendanceStatus = new HashMap<>();
            // Entries are split but not trimmed: only blank entries are skipped, and others are
            // kept as they are, including any spaces around them.
            String presentDates[] = responseJSON.optString("presentDate").split(",");
            for (int index = 0; index < presentDates.length; index++) {
                if (!attendanceStatus.containsKey(presentDates[index]) && !presentDates[index].trim().equalsIgnoreCase("")) {
                    attendanceStatus.put(presentDates[index], "1");
                }
            }

            String absentDates[] = responseJSON.optString("absentDate").split(",");
            for (int index = 0; index < absentDates.length; index++) {
                if (!attendanceStatus.containsKey(absentDates[index]) && !absentDates[index].trim().equalsIgnoreCase("")) {
                    attendanceStatus.put(absentDates[index], "2");
                }
            }

            String leaveDates[] = responseJSON.optString("leaveDate").split(",");
            for (int index = 0; index < leaveDates.length; index++) {
                if (!attendanceStatus.containsKey(leaveDates[index]) && !leaveDates[index].trim().equalsIgnoreCase("")) {
                    attendanceStatus.put(leaveDates[index], "3");
                }
            }

            // Only startDate is used to choose the month shown. endDate is passed along, but this
            // method does not read it.
            setStatusOnCalendar(attendanceStatus, startDate, endDate);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
