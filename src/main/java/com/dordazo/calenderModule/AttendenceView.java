/*
 * Shows a student's attendance in two ways: a month calendar with a status mark on each day, and a
 * grid of per-class percentages for a from/to date range. The student is the signed-in user, or,
 * when the launching intent carries AdminView, a student passed in by an administrator. Loading
 * runs as a chain of Volley requests: the class list fills the spinner, selecting a class fetches
 * its subjects, and the subject response either fetches or filters the percentage grid, then
 * either fetches the month's schedule records or paints them onto the calendar. Fetching the
 * records stores them and reloads the class list, so the spinner selection passes through the
 * subject request a second time with the records present. View tags carry the shared state: the
 * spinner tag holds the class id, the subject field tag the subject id, the date fields' tags the
 * range sent to the server, and the title tag the period label.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.adapter.AdapterGridView;
import com.dordazo.calenderModule.utill.AttendanceDecoratorObj;
import com.dordazo.calenderModule.utill.EventDecoratorForAttendece;
import com.dordazo.calenderModule.utill.ScrollableGridView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;

/**
 * Acts as its own spinner listener, so choosing a class leads straight into the subject request
 * and from there into the rest of the loading chain.
 */
public class AttendenceView extends ParentAppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Calendar whose days get attendance decorations; the month-change listener installed in
     * setUpCalendar reloads data when the user pages to another month.
     */
    public MaterialCalendarView materialCalendarView;
    private Spinner classSpinner;
    private ScrollableGridView gvViewAttendanceGraph;
    private EditText etAttendenceSubject, etCalendarFromDate, etCalendarToDate;
    private TextView tvCalender, tvCalenderNoData;
    private AlertDialog alert;
    private Toolbar toolbarAttendenceView;
    private TextView textview_custom;
    private ImageView ivStudentArrow;
    private RelativeLayout rlTilteLayout;
    /**
     * Last non-empty subject list. It stays null until a subject response has entries, and until
     * then tapping the subject field does nothing.
     */
    private JSONArray subjectArray;
    /**
     * Schedule records from all_schedules. Whether this is set decides if a subject response
     * redraws the calendar or first requests the records.
     */
    private JSONArray attendenceArray;
    /**
     * Created by the first percentage response and updated in place afterwards, so filters applied
     * later act on the same adapter the grid shows.
     */
    private AdapterGridView adapterGridView;
    private ProgressDialog progress;
    /**
     * Scratch calendar shared by onCreate and datePicker; the month-change listener declares its
     * own field of the same name and does not touch this one.
     */
    private Calendar mCalendar;
    /**
     * Maps each trimmed class name to its class id. It is rebuilt every time the class list is
     * filled.
     */
    private Map<String, String> spinnerMap;
    /**
     * Zero-based month current when the screen was created. The month-change listener uses it to
     * decide whether the to-date ends today or at the month's end.
     */
    private int mCurrentMonth;
    String currentDate;
    /**
     * Last successful percentage response. While it is null, subject responses request percentages
     * instead of filtering the grid.
     */
    private JSONObject piChratResponse;

    public JSONObject getPiChratResponse() {
        return piChratResponse;
    }

    public void setPiChratResponse(JSONObject piChratResponse) {
        this.piChratResponse = piChratResponse;
    }

    public JSONArray getAttendenceArray() {
        return attendenceArray;
    }

    public void setAttendenceArray(JSONArray attendenceArray) {
        this.attendenceArray = attendenceArray;
    }

    /**
     * Cleared by datePicker just before it moves the calendar, so the month-change listener skips
     * its own requests and only sets the flag back. Every percentage and schedule callback also
     * sets it true, in case no month change follows the jump.
     */
    private boolean toLoadNewData=true;

    /**
     * Builds the view state and then calls getClassList to start the loading chain. The default
     * range is the first day of the current month through today, stored both as text and as tag
     * because every request reads the tags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        toolbarAttendenceView = findViewById(
                R.id.tool_bar_custom);
        setSupportActionBar(toolbarAttendenceView);
        textview_custom = findViewById(
                R.id.textview_custom);

        setUpCalendar();
        progress = new ProgressDialog(AttendenceView.this);
        progress.setMessage(getString(R.string.get_data));
        ivStudentArrow = findViewById(R.id
                .ivStudentArrow);
        progress.setCancelable(false);
        progress.cancel();
        rlTilteLayout = findViewById(R.id.rlTilteLayout);
        tvCalenderNoData = findViewById(R.id.tvCalenderNoData);

        tvCalenderNoData.setVisibility(View.GONE);
        // In admin view the title shows the passed student name. Tapping it returns to
        // StudentSelectActivity with the same DefaultClass and finishes this screen, so the next
        // choice opens a fresh instance.
        if (getIntent().getBooleanExtra("AdminView", false)) {
            textview_custom.setText(getIntent().getStringExtra("studentName"));
            ivStudentArrow.setVisibility(View.VISIBLE);

            rlTilteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AttendenceView.this,
                            StudentSelectActivity.class);
                    intent.putExtra("DefaultClass", getIntent()
                            .getStringExtra("DefaultClass"));
                    startActivity(intent);
                    finish();
                }

            });
        } else {
            textview_custom.setText(R.string.attendance_analysis);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCalender = findViewById(R.id.tvCalender);
        etAttendenceSubject = findViewById(R.id.etCalendarSubject);
        etCalendarFromDate = findViewById(R.id.etCalendarFromDate);
        etCalendarToDate = findViewById(R.id.etCalendarToDate);
        gvViewAttendanceGraph = findViewById(R.id.gvViewAttendanceGraph);

        gvViewAttendanceGraph.setExpanded(true);
        gvViewAttendanceGraph.setVisibility(View.VISIBLE);

        etAttendenceSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject picker needs the list from getSubjectList; before the first
                // non-empty response the tap is ignored.
                if (subjectArray != null)
                        openSelectPopupForSubject(subjectArray);
            }
        });

        classSpinner = findViewById(R.id.spinner_layout);
        classSpinner.setOnItemSelectedListener(this);
        // Stays hidden until getSubjectList finds at least one subject.
        etAttendenceSubject.setVisibility(View.GONE);
        getClassList();

        mCalendar = Calendar.getInstance();
        // Setting the day to 1 makes firstDay the start of the current month. For example, opening
        // the screen on the 17th gives a from-date of the 1st and a to-date of the 17th.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        mCurrentMonth = mCalendar.get(Calendar.MONTH);
        long firstDay = mCalendar.getTimeInMillis();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        // The label "<month name> month" kept in the tag is combined with the selected class name
        // by onItemSelected when it writes the title.
        tvCalender.setTag(month_date.format(mCalendar.getTime()) + " month");
        String fromFormat = CommonUtil.gettingFormat.format(firstDay);
        String currentFormat = CommonUtil.gettingFormat.format(System.currentTimeMillis());

        etCalendarFromDate.setText(fromFormat);
        etCalendarFromDate.setTag(fromFormat);
        etCalendarToDate.setText(currentFormat);
        etCalendarToDate.setTag(currentFormat);

        etCalendarFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(etCalendarFromDate);
            }
        });

        etCalendarToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(etCalendarToDate);
            }
        });
    }

    /**
     * Opens a non-cancelable dialog seeded with today's date. A to-date is accepted only if it is
     * not before the from-date, as checked by isValidDate; a from-date only if it is not after
     * today, as checked by isValidFromDate. Once accepted it fills the tapped field, percentages
     * are fetched for the new range, and the calendar moves to the from-date's month.
     */
    public void datePicker(final EditText editText) {
        mCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DATE, dayOfMonth);

                if (editText == etCalendarFromDate ? isValidFromDate(mCalendar) : isValidDate(mCalendar)) {
                    editText.setText(CommonUtil.gettingFormat.format(mCalendar.getTime()));
                    editText.setTag(CommonUtil.gettingFormat.format(mCalendar.getTime()));

                    getPieChartAttendance((String) etCalendarFromDate.getTag(), (String) etCalendarToDate.getTag());
                    String curDate = (String) etCalendarFromDate.getTag();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date madate = simpleDateFormat.parse(curDate);

                        // Splitting the parsed date into day, month and year strings yields the
                        // 1-based month that LocalDate.of expects, unlike Calendar's 0-based
                        // month.
                        String day = (String) DateFormat.format("dd", madate);   //21
                        String monthNumber = (String) DateFormat.format("MM", madate); //08
                        String year1 = (String) DateFormat.format("yyyy", madate);
                        CalendarDay day1 = CalendarDay.from(LocalDate.of(Integer.parseInt(year1), Integer.parseInt(monthNumber), Integer.parseInt(day)));
                        // Cleared before setCurrentDate so that the month-change listener, if it
                        // fires, neither reloads nor overwrites the range the user just picked.
                        toLoadNewData=false;
                        materialCalendarView.setCurrentDate(day1, true);
                        mCalendar.setTime(madate);
                        // Adding one month and then reading Calendar.MONTH turns the 0-based month
                        // into the 1-based number getEventList sends. For example, a from-date in
                        // March reads MONTH 2, moves to April, reads 3, and March (3) is
                        // requested.
                        mCalendar.add(Calendar.MONTH, 1);
                        getEventList(mCalendar.get(Calendar.MONTH) + "", mCalendar.get(Calendar.YEAR) + "");

                        // The title tag now holds the date range instead of a month label, so a
                        // later class change keeps showing the range in the title.
                        tvCalender.setTag((String) etCalendarFromDate.getTag() + " " + (String) etCalendarToDate.getTag());
                        tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + (String) etCalendarFromDate.getTag() + " " + (String) etCalendarToDate.getTag() + " (" + classSpinner.getSelectedItem() + ") ");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(AttendenceView.this, R.string.please_select_valid_date, Toast.LENGTH_SHORT).show();
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
        datePickerDialog.setCancelable(false);
    }

    /**
     * Returns true when the from-date tag falls on or before the given calendar's time. The
     * from-date parses to midnight while the picked date keeps the current time of day, so picking
     * the same day still passes. A from-date tag that fails to parse leaves the result true.
     */
    private boolean isValidDate(Calendar mCalendar) {
        boolean isValidDate = true;
        try {
            Date fromDate = CommonUtil.gettingFormat.parse((String) etCalendarFromDate.getTag());
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(fromDate);
            if (fromCalendar.getTime().before(mCalendar.getTime()) || fromCalendar.getTime().equals(mCalendar.getTime())) {
                isValidDate = true;
            } else {
                isValidDate = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValidDate;
    }

    private boolean isValidFromDate(Calendar mCalendar) {
        boolean isValidDate = true;
        Calendar toCalendar=Calendar.getInstance();
        toCalendar.setTimeInMillis(System.currentTimeMillis());
        if (toCalendar.getTime().after(mCalendar.getTime()) || toCalendar.getTime().equals(mCalendar.getTime())) {
            isValidDate = true;
        } else {
            isValidDate = false;
        }
        return isValidDate;
    }

    /**
     * Sizes the day tiles, selects today and installs the month-change listener that drives
     * reloads when the user pages months.
     */
    private void setUpCalendar() {
        materialCalendarView = (MaterialCalendarView) findViewById(R.id.Material_Calendar);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixel = displayMetrics.widthPixels;
        float desnity = displayMetrics.density;
        // Dividing the width in pixels by the density gives the width in dp. For example, 1080 px
        // at density 3 is 360 dp, so each of the seven weekday columns gets 51 dp.
        float dpWidth = widthPixel / desnity;

        materialCalendarView.setTileHeightDp(34);
        materialCalendarView.setTileWidthDp((int) dpWidth / 7);

        final CalendarDay today = CalendarDay.today();
        materialCalendarView.setSelectedDate(today);
        materialCalendarView.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        materialCalendarView.setDateTextAppearance(R.style.CalendarDateTextBold);
        materialCalendarView.setWeekDayTextAppearance(R.style.CalendarDateText);
        materialCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);

        // Paging the calendar redefines the range unless toLoadNewData was cleared. The from-date
        // becomes the shown date; the to-date is today within the creation month, otherwise the
        // last day of the shown month. It then fetches schedule records and percentages and
        // relabels the title with the month name.
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            Calendar mCalendar;

            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                mCalendar = Calendar.getInstance();
                mCalendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
                Calendar firstDayCalendar = Calendar.getInstance();
                firstDayCalendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
                // The from-date string joins the CalendarDay's year, month and day with hyphens,
                // without zero padding.
                String firtDateString=String.valueOf(date.getYear())+"-"+String.valueOf(date.getMonth())+"-"+String.valueOf(date.getDay());
                String toDateString=null;
                if (firstDayCalendar.get(Calendar.MONTH) != mCurrentMonth) {
                    // getActualMaximum(DATE) gives the month's length, so the to-date becomes that
                    // month's last day, anywhere from 28 to 31.
                    firstDayCalendar.set(Calendar.DAY_OF_MONTH, firstDayCalendar.getActualMaximum(Calendar.DATE));
                    long firstDay = firstDayCalendar.getTimeInMillis();
                    toDateString = CommonUtil.gettingFormat.format(firstDay);
                }else{
                    firstDayCalendar.setTimeInMillis(System.currentTimeMillis());
                    toDateString=CommonUtil.gettingFormat.format(System.currentTimeMillis());
                }

                if(toLoadNewData) {
                    etCalendarFromDate.setText(firtDateString);
                    etCalendarFromDate.setTag(firtDateString);
                    etCalendarToDate.setText(toDateString);
                    etCalendarToDate.setTag(toDateString);
                    mCalendar.add(Calendar.MONTH, 1);
                    getEventList(mCalendar.get(Calendar.MONTH) + "", mCalendar.get(Calendar.YEAR) + "");
                    getPieChartAttendance(etCalendarFromDate.getTag() + "", etCalendarToDate.getTag() + "");
                    SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
                    String curDate = (String) etCalendarFromDate.getTag();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date madate = simpleDateFormat.parse(curDate);

                        String month_name = month_date.format(madate);
                        tvCalender.setTag(month_name + " month");
                        tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + month_name + " " + getString(R.string.month)+ " (" + classSpinner.getSelectedItem() + ") ");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    // A jump made by datePicker ends up here. Resetting the flag lets the next
                    // manual page reload data again.
                    toLoadNewData=true;
                }


            }

        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only action_search_1 is hidden; the refresh item stays visible and is handled in
        // onOptionsItemSelected.
        MenuItem searchMenu = menu.findItem(R.id.action_refresh);
        MenuItem search1 = menu.findItem(R.id.action_search_1);
        search1.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_refresh) {
            // Refresh fetches only the percentages for the current tag range; calendar decorations
            // are not requested again.
            getPieChartAttendance(etCalendarFromDate.getTag() + "", etCalendarToDate.getTag() + "");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    //Server hit code for spinner
    public void getClassList() {
        // When online, posts the user id (the passed student's in admin view) and caches a status
        // 0 response under class_list1 before filling the spinner. When offline, it fills the
        // spinner from that cached copy if one exists, and parse failures are swallowed. A
        // response with any other status leaves the spinner unchanged.
        if (Utility.isOnline(AttendenceView.this)) {
            String url = Constants.BASE_URL_CALENDER + "get_class_list.php";
            Map<String, String> params = new HashMap<String, String>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(AttendenceView.this).getUserId()));
            }

            params.put("api_key", "125");
            if (progress != null && !progress.isShowing()) {
                progress.show();
            }
            params.put("created", "1");
            DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (progress != null) {
                        progress.cancel();
                    }

                    if (response != null && response.optInt("status") == 0) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        SharedPreferenceUtil.putValue("class_list1", response.toString());
                        SharedPreferenceUtil.save();
                        filClassListForAttendence(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progress != null) {
                        progress.cancel();
                    }
                }
            });
            // A 20-second timeout with zero retries means a failed request only cancels the
            // progress dialog, and the chain stops until the user acts again.
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(dataRequest, "getClassList");
        } else {
            try {
                if (SharedPreferenceUtil.contains("class_list1")) {
                    filClassListForAttendence(new JSONObject(SharedPreferenceUtil.getString("class_list1","")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Fills the spinner from the info array and rebuilds the name-to-id map. Keys are trimmed to
     * match the lookup in onItemSelected, so two classes with the same trimmed name map to the
     * later id.
     */
    public void filClassListForAttendence(JSONObject response) {
        JSONArray array = response.optJSONArray("info");
        String[] spinnerStringDataArray = new String[array.length()];
        spinnerMap = new HashMap<>();


        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            spinnerStringDataArray[i] = object.optString("class_name");
            spinnerMap.put(object.optString("class_name").trim(), object.optString("class_id"));
        }

        // Only when both percentages and schedule records are already loaded, as on the second
        // pass through the chain, is the selection reset to the first class.
        if (getPiChratResponse() != null&&getAttendenceArray()!=null){
            if(spinnerStringDataArray.length>0){
                classSpinner.setSelection(0);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item,
                spinnerStringDataArray);
        classSpinner.setAdapter(adapter);

    }

    /**
     * Requests the class's subjects and makes the first subject the default. The institute id
     * comes from SharedPreferences and is empty if it was never stored. Only a status 0 response
     * is acted on.
     */
    private void getSubjectList(final String classId) {
        String url = AppResources.SUBJECTLIST;
        Map<String, String> params = new HashMap<String, String>();
        params.put("class_ids", classId);
        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("user_id", getIntent().getStringExtra("studentId"));
        } else {
            params.put("user_id", new MyCC_Login(AttendenceView.this).getUserId());
        }

        params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));

        if (progress != null && !progress.isShowing()) {
            progress.show();
        }

        DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (progress != null) {
                    progress.cancel();
                }
                if (response.optInt("status") == 0) {

                    JSONArray array = response.optJSONArray("subjects");
                    // With no subjects the tag is set to empty, so later grid filters and isValid
                    // match on the class alone.
                    if (array != null && array.length() > 0) {
                        subjectArray = array;
                        etAttendenceSubject.setText(subjectArray.optJSONObject(0).optString("subject_name"));
                        etAttendenceSubject.setTag(subjectArray.optJSONObject(0).optString("subject_id"));
                        etAttendenceSubject.setVisibility(View.VISIBLE);
                    } else {
                        etAttendenceSubject.setTag("");
                        etAttendenceSubject.setVisibility(View.GONE);
                    }

                    // The grid filter text is "classId,subjectId", or just classId when there is
                    // no subject. For example, class 4 with subject 9 filters on "4,9".
                    String classIdtemp = (String) classSpinner.getTag();
                    if(getPiChratResponse()!=null){
                        if (adapterGridView != null && adapterGridView.getFilter() != null) {
                            String filterText = "";
                            if (etAttendenceSubject.getTag() != null && !((String) etAttendenceSubject.getTag()).equalsIgnoreCase("")) {
                                filterText = classIdtemp + "," + (String) etAttendenceSubject.getTag();
                            } else {
                                filterText = classIdtemp;
                            }
                            adapterGridView.getFilter().filter(filterText.trim());
                        }
                    }else{
                        getPieChartAttendance(etCalendarFromDate.getTag() + "", etCalendarToDate.getTag() + "");
                    }

                    // On the first pass no records exist yet, so the current month is requested,
                    // using the same add-one-month step as datePicker. In December this reads
                    // MONTH 0 of the next year, which getEventList maps back to month 12 of the
                    // current year.
                    if (getAttendenceArray()!=null){
                        filterClassWiseAttendence(getAttendenceArray(), (String) classSpinner.getTag(), (String) etAttendenceSubject.getTag());
                    }else{
                        Calendar mCalendar=Calendar.getInstance();
                        mCalendar.add(Calendar.MONTH, 1);
                        getEventList(mCalendar.get(Calendar.MONTH) + "", mCalendar.get(Calendar.YEAR) + "");
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progress != null) {
                    progress.cancel();
                }
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "subjectList");
    }

    /**
     * Reads the class name from the spinner's displayed view and restyles it white, centered and
     * unpadded. It then looks up the id, stores it on the spinner tag, requests subjects and
     * rewrites the title from the tvCalender tag and the class name. Nothing happens while the
     * spinner has no displayed child.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (((TextView) parent.getChildAt(0)) != null) {
            ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            String classId = spinnerMap.get(((TextView) parent.getChildAt(0)).getText().toString().trim());
            classSpinner.setTag(classId);
            getSubjectList(classId);
            String selectedClassName=((TextView) parent.getChildAt(0)).getText().toString();
            String messageString=(String)tvCalender.getTag();

            tvCalender.setText(getString(R.string.attendance_analysis_of) + " " + messageString + " (" + selectedClassName + ") ");

            // If the to-date text was emptied, it is restored from its tag, which is the value the
            // requests use.
            if(etCalendarToDate.getText().toString().equalsIgnoreCase("")){
                etCalendarToDate.setText((String)etCalendarToDate.getTag());
            }

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * OK and Cancel are hidden because tapping a row both applies the choice and closes the
     * dialog. The dialog is kept in alert so the row handler can dismiss it.
     */
    private void openSelectPopupForSubject(JSONArray subjectResponseArray) {
        AlertDialog.Builder addProfile = new AlertDialog.Builder(this);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.dialog_select_class, null);
        TextView tvDialogClassOK = (TextView) promptsView.findViewById(R.id.tvDialogClassOK);
        TextView tvDialogClassCancel = (TextView) promptsView.findViewById(R.id.tvDialogClassCancel);
        tvDialogClassOK.setVisibility(View.GONE);
        tvDialogClassCancel.setVisibility(View.GONE);

        TextView tvDialogClass = (TextView) promptsView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.select_subject));
        ListView lvDialogClass = (ListView) promptsView.findViewById(R.id.lvDialogClass);
        lvDialogClass.setAdapter(new AdapterClass(AttendenceView.this, subjectResponseArray, 2));
        com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);

        addProfile.setView(promptsView);
        addProfile.setCancelable(true);
        alert = addProfile.create();
        alert.show();
    }

    /**
     * Lists subjects by subject_name; tapping a row makes that subject the current one for the
     * grid and the calendar.
     */
    public class AdapterClass extends BaseAdapter {

        private JSONArray data;
        private LayoutInflater inflater = null;
        Activity activity;

        public AdapterClass(Activity activity, JSONArray data, int forAdapter) {
            this.data = data;
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.length();
        }

        @Override
        public Object getItem(int position) {
            return data.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are reused when convertView is supplied. The click listener is replaced each
            // time, so it always refers to the row's current object.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, null);
            }

            CheckBox cbElementClassName = (CheckBox) convertView.findViewById(R.id.cbElementClassName);
            TextView tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);

            final JSONObject object = data.optJSONObject(position);

            tvElementFacultyName.setVisibility(View.VISIBLE);
            tvElementFacultyName.setText(object.optString("subject_name"));

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    etAttendenceSubject.setText(object.optString("subject_name"));
                    etAttendenceSubject.setTag(object.optString("subject_id"));

                    if(etCalendarToDate.getText().toString().equalsIgnoreCase("")){
                        etCalendarToDate.setText((String)etCalendarToDate.getTag());
                    }
                    alert.dismiss();

                    // Filters the grid by "classId,subjectId" and then redraws the calendar
                    // decorations for that class and subject from the stored records.
                    if (adapterGridView != null && adapterGridView.getFilter() != null) {
                        adapterGridView.getFilter().filter(classSpinner.getTag()+","+(String) etAttendenceSubject.getTag());
                    }

                    filterClassWiseAttendence(getAttendenceArray(), (String) classSpinner.getTag(), (String) etAttendenceSubject.getTag());

                }
            });
            return convertView;
        }
    }

    //hit server for attendence list
    public void getPieChartAttendance(String from, String to) {
        // Posts the student id and the range to all_class_percentate. Outside admin view the id
        // comes from the SharedPreferences key userId1, or is empty if missing. A status 0
        // response is stored even when its info array is empty, so later subject responses filter
        // instead of requesting again.
        String url = Constants.BASE_URL_CALENDER + "all_class_percentate.php";
        Map<String, String> params = new HashMap<String, String>();
        if (getIntent().getBooleanExtra("AdminView", false)) {
            params.put("stude_id", getIntent().getStringExtra("studentId"));
        } else {
            params.put("stude_id", SharedPreferenceUtil.getString("userId1",""));
        }
        params.put("from", from);
        params.put("to", to);
        params.put("api_key", "126");

        if (progress != null && !progress.isShowing()) {
            progress.show();
        }


        DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (progress != null) {
                    progress.cancel();
                }
                // The flag is reset on every outcome, so a datePicker jump that triggered no month
                // change does not leave reloading blocked.
                toLoadNewData=true;
                if (response != null && response.optInt("status") == 0) {
                    setPiChratResponse(response);
                    if(response.optJSONArray("info")!=null&&response.optJSONArray("info").length()>0){
                        tvCalenderNoData.setVisibility(View.GONE);
                        gvViewAttendanceGraph.setVisibility(View.VISIBLE);
                        // The adapter is created only once; later responses replace its data,
                        // keeping any filter target stable.
                        if (adapterGridView==null){
                            adapterGridView = new AdapterGridView(AttendenceView.this, response.optJSONArray("info"));
                            gvViewAttendanceGraph.setAdapter(adapterGridView);
                        }else{
                            adapterGridView.updateAdapter(response.optJSONArray("info"));
                        }

                    }else{
                        // A missing or empty info array shows the no-data message and hides the
                        // grid.
                        tvCalenderNoData.setText(R.string.no_attendance_found);
                        tvCalenderNoData.setVisibility(View.VISIBLE);
                        gvViewAttendanceGraph.setVisibility(View.GONE);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toLoadNewData=true;
                if (progress != null) {
                    progress.cancel();
                }
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "getAttendenceList");
    }

    /**
     * Expects the month as read from Calendar.MONTH after adding one month. Values 1 to 11 pass
     * through unchanged, and 0 means December of the year before. For example, month "0" with year
     * Y+1 sends month 12 and year Y. Nothing is sent when offline.
     */
    public void getEventList(String mothValue, String yearValue) {
        int month = Integer.parseInt(mothValue);
        int year = Integer.parseInt(yearValue);
        if (month == 0) {
            month = 12;
            year = year - 1;
        }

        if (Utility.isOnline(AttendenceView.this)) {
            if (progress != null && !progress.isShowing()) {
                progress.cancel();
            }
            String url = Constants.BASE_URL_CALENDER + "all_schedules.php";
            Map<String, String> params = new HashMap<String, String>();
            if (getIntent().getBooleanExtra("AdminView", false)) {
                params.put("user_id", getIntent().getStringExtra("studentId"));
            } else {
                params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
            }

            params.put("api_key", "126");
            params.put("month", "" + month);
            params.put("year", "" + year);

            if (progress != null && !progress.isShowing()) {
                progress.show();
            }

            DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    toLoadNewData=true;
                    if (progress != null) {
                        progress.cancel();
                    }
                    if (response != null && response.optInt("status") == 0) {
                        // Only a status 0 response reaches fillAttendenceList, which starts the
                        // second pass of the chain.
                        fillAttendenceList(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    toLoadNewData=true;
                    if (progress != null) {
                        progress.cancel();
                    }
                }
            });
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(dataRequest, "getEventList");
        }
    }

    //fill attendence list
    private void fillAttendenceList(JSONObject jObj) {

        // Stores the attandance array and restarts at getClassList. That re-selects a class and,
        // through getSubjectList, now finds records and redraws the calendar. A response without
        // that key leaves both the records and the chain untouched.
        if (jObj != null) {
            int status = jObj.optInt("status");
            if (status == 0) {
                if (jObj.has("attandance")) {
                    setAttendenceArray(jObj.optJSONArray("attandance"));
                    getClassList();
                }
            }
        }
    }


    //select subject and select the class start
    private void filterClassWiseAttendence(JSONArray attendenceArray, String classId, String subjectId) {

        // For each record accepted by isValid, parses its yyyy-MM-dd date into a CalendarDay
        // paired with the record's status; records with unparsable dates are skipped. Old
        // decorators are removed and one is added per kept entry, but only when the array is
        // non-empty. A null or empty array leaves the previous decorations as they were.
        if (attendenceArray != null && attendenceArray.length() > 0) {
            List<AttendanceDecoratorObj> attendanceDecoratorObjs = new ArrayList<AttendanceDecoratorObj>();
            for (int i = 0; i < attendenceArray.length(); i++) {
                JSONObject record = attendenceArray.optJSONObject(i);
                if (isValid(classId, subjectId, record)) {
                    String currentDate = record.optString("date");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                            AttendanceDecoratorObj attObj = new AttendanceDecoratorObj();
                            Date madate = simpleDateFormat.parse(currentDate);
                            String day = (String) DateFormat.format("dd", madate);   //21
                            String monthNumber = (String) DateFormat.format("MM", madate); //08
                            String year1 = (String) DateFormat.format("yyyy", madate);
                            attObj.setCalendarDay(CalendarDay.from(LocalDate.of(Integer.parseInt(year1), Integer.parseInt(monthNumber), Integer.parseInt(day))));
                            attObj.setStatus(record.optString("status"));
                            attendanceDecoratorObjs = isValidDate(attendanceDecoratorObjs, attObj);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            materialCalendarView.removeDecorators();

            if (attendanceDecoratorObjs.size() > 0) {
                for (AttendanceDecoratorObj attendenceObj : attendanceDecoratorObjs) {
                    Logger.d("TAG", "setStatusOnCalendar AttendanceView: ========== " + attendenceObj.getCalendarDay());
                    materialCalendarView.addDecorators(new EventDecoratorForAttendece(mContext, attendenceObj.getCalendarDay(), attendenceObj.getStatus()));
                }
            }
        }
    }

    /**
     * Returns the same list it was given, possibly with the new entry appended, and callers
     * reassign the result. Removing through the list inside the iterator loop is followed at once
     * by break, so the iterator is never advanced after the change.
     */
    private List<AttendanceDecoratorObj> isValidDate(List<AttendanceDecoratorObj> attDecoreList, AttendanceDecoratorObj attendenceObj) {
        boolean isAdd = true;
        Iterator<AttendanceDecoratorObj> iterator = attDecoreList.iterator();
        while (iterator.hasNext()) {
            AttendanceDecoratorObj object = iterator.next();
            if (object.getCalendarDay().equals(attendenceObj.getCalendarDay())) {
                attDecoreList.remove(object);
                break;
            }
        }
        if (isAdd) {
            attDecoreList.add(attendenceObj);
        }

        return attDecoreList;
    }

    /**
     * A null subject is treated as empty. An empty subject matches on class_id alone; otherwise
     * both class_id and subject_id must match. All comparisons are trimmed and case-insensitive.
     * For example, classId "4" with subjectId "" accepts a record whose class_id is " 4", whatever
     * its subject.
     */
    private boolean isValid(String classId, String subjectId, JSONObject record) {
        if (subjectId == null) {
            subjectId = "";
        }
        if (subjectId.trim().equalsIgnoreCase("")) {
            if (record.optString("class_id").trim().equalsIgnoreCase(classId.trim())) {
                return true;
            }

        } else {
            if (record.optString("class_id").trim() != null && record.optString("class_id").trim().equalsIgnoreCase(classId.trim()) && record.optString("subject_id").trim().equalsIgnoreCase(subjectId.trim()))
                return true;
        }
        return false;
    }

    private void filterResult() {

    }
}
