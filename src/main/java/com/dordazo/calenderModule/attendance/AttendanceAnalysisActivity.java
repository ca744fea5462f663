/*
 * Shows a student's attendance summary for a date range: the header profile, an overall percentage
 * with its ratio, and a searchable list of rows. Each date field shows a readable date, and its
 * view tag holds the yyyy-MM-dd value that is sent to the server and parsed back when a picker
 * opens. onCreate sets the range from the first day of the current month to today and fetches once
 * if online. After that, only picking a To date fetches again. Each response either builds the
 * adapter or refreshes it, and the search box filters that same adapter.
 */
package com.dordazo.calenderModule.attendance;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AttendanceAnalysisActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private EditText etAttendanceAnalysisFromDate, etAttendanceAnalysisToDate;
    /**
     * Used only for the text the user sees in the two date fields, never for the values sent or
     * parsed.
     */
    public DateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Fixed to English so the tag values stay in plain yyyy-MM-dd form, whatever the device
     * language; datePicker parses these tags with this same format.
     */
    public DateFormat sendDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private Calendar mCalendar;
    private AttendanceAnalysisListAdapter adapter;
    private RecyclerView rvAttendanceAnalysis;
    private TextView tvAnalysisOverallAttendance;
    private LinearLayout llOverAllAttendanceLabel, llStudentProfile;
    private CircleImageView ivStudentPic;
    private TextView tvStudentName;
    private String TAG = AttendanceAnalysisActivity.class.getSimpleName();
    private TextView tvEmptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis);
        tvEmptyData = (TextView) findViewById(R.id.tvEmptyData);
        tvEmptyData.setVisibility(View.GONE);
        llStudentProfile = (LinearLayout) findViewById(R.id.llStudentProfile);
        llStudentProfile.setVisibility(View.GONE);
        getSupportActionBar().setTitle(getString(R.string.attendanceAnalysisTitle));
        etAttendanceAnalysisFromDate = (EditText) findViewById(R.id.etAttendanceAnalysisFromDate);
        llOverAllAttendanceLabel = (LinearLayout) findViewById(R.id.llOverAllAttendanceLabel);
        etAttendanceAnalysisFromDate.setOnClickListener(this);
        tvAnalysisOverallAttendance = (TextView) findViewById(R.id.tvAnalysisOverallAttendance);
        rvAttendanceAnalysis = (RecyclerView) findViewById(R.id.rvAttendanceAnalysis);
        ivStudentPic = (CircleImageView) findViewById(R.id.ivStudentPic);
        tvStudentName = (TextView) findViewById(R.id.tvStudentName);
        rvAttendanceAnalysis.setLayoutManager(new LinearLayoutManager(AttendanceAnalysisActivity.this));
        etAttendanceAnalysisToDate = (EditText) findViewById(R.id.etAttendanceAnalysisToDate);
        etAttendanceAnalysisToDate.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Moving this calendar to day 1 makes From show the start of the current month, whatever
        // day the screen is opened.
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        etAttendanceAnalysisFromDate.setText(displayDateFormat.format(mCalendar.getTime()));
        etAttendanceAnalysisFromDate.setTag(sendDateFormat.format(mCalendar.getTime()));

        // A new instance is needed here because mCalendar was moved to day 1 above; this one holds
        // today for the To field.
        mCalendar = Calendar.getInstance();
        etAttendanceAnalysisToDate.setText(displayDateFormat.format(mCalendar.getTime()));
        etAttendanceAnalysisToDate.setTag(sendDateFormat.format(mCalendar.getTime()));
        // When offline, nothing is fetched, so the profile and empty-state views stay hidden as
        // set above.
        if (Utility.isInternetAvailabel(this)) {
            getAttendanceList();
        } else {
            Toast.makeText(AttendanceAnalysisActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the POST parameters and sends the request; the response listener fills the views. The
     * user id comes from one of three places: the studentId extra when the screen was opened with
     * Admin set to true (sent as "0" if that extra is missing), the stored student id when the
     * role is "4", or otherwise the logged-in user's own id. Both dates are read from the field
     * tags, so the tags must be set before this is called.
     */
    private void getAttendanceList() {
        Map<String, String> maparams = new HashMap<>();
        if (getIntent().getBooleanExtra("Admin", false)) {
            maparams.put("institute_user_id", "" + getIntent().getIntExtra("studentId", 0));
        } else if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            maparams.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
        } else {
            maparams.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        }
        maparams.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        maparams.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
        maparams.put("from_date", (String) etAttendanceAnalysisFromDate.getTag());
        maparams.put("to_date", (String) etAttendanceAnalysisToDate.getTag());
        // Both the success and the error listener close this dialog first.
        CommonUtil.showProgressDialog(AttendanceAnalysisActivity.this, getString(R.string.please_wait));
        Logger.e(TAG, "getAttendanceList: URL: " + "https://school-portal.example/api/v2/calendar/view_user_attendance_analysis2" + " | params: " + maparams);

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/calendar/view_user_attendance_analysis2", maparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.e(TAG, "onResponse: " + response);
                if (response != null) {
                    // Status 0 is the only case that fills the profile, the summary and the list.
                    if (response.optInt("status") == 0) {
                        llStudentProfile.setVisibility(View.VISIBLE);
                        llOverAllAttendanceLabel.setVisibility(View.VISIBLE);
                        tvStudentName.setText(response.optJSONObject("total_attendance").optString("name"));
                        // optString returns an empty string, not null, for a missing key, so the
                        // trim check is what stops Picasso from loading when there is no picture
                        // URL.
                        if (response.optJSONObject("total_attendance").optString("profile_pic") != null && !response.optJSONObject("total_attendance").optString("profile_pic").trim().equalsIgnoreCase("")) {
                            Picasso.with(AttendanceAnalysisActivity.this)
                                    .load(Uri.parse(response.optJSONObject("total_attendance").optString("profile_pic"))).into(ivStudentPic);
                        }
                        tvAnalysisOverallAttendance.setVisibility(View.VISIBLE);
                        tvAnalysisOverallAttendance.setText(response.optJSONObject("total_attendance").optString("percentage") +
                                " (" + response.optJSONObject("total_attendance").optString("ratio") + ")");
                        // If there is no data array at all, the list and the empty text keep
                        // whatever visibility they had from the last response.
                        if (response.optJSONArray("data") != null) {
                            if (response.optJSONArray("data").length() > 0) {
                                tvEmptyData.setVisibility(View.GONE);
                                rvAttendanceAnalysis.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyData.setVisibility(View.VISIBLE);
                                rvAttendanceAnalysis.setVisibility(View.GONE);
                            }
                            // The adapter is created only once. Later fetches pass the new rows
                            // and the current range through updateData, so the search listener
                            // keeps filtering the same instance.
                            if (adapter == null) {
                                adapter = new AttendanceAnalysisListAdapter(response.optJSONArray("data"), AttendanceAnalysisActivity.this
                                        , (String) etAttendanceAnalysisFromDate.getTag(), (String) etAttendanceAnalysisToDate.getTag());
                                rvAttendanceAnalysis.setAdapter(adapter);
                            } else {
                                adapter.updateData(response.optJSONArray("data")
                                        , (String) etAttendanceAnalysisFromDate.getTag(), (String) etAttendanceAnalysisToDate.getTag());
                            }
                        }
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // When the status marks an expired or invalid token, a new token is
                        // fetched and the same request is run again with the same parameters taken
                        // from the tags.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> getAttendanceList(), response.optInt("status"));
                    } else {
                        // Any other status hides the summary, the list and the label, and shows
                        // the empty text. The profile row keeps its previous state.
                        tvAnalysisOverallAttendance.setVisibility(View.GONE);
                        tvEmptyData.setVisibility(View.VISIBLE);
                        rvAttendanceAnalysis.setVisibility(View.GONE);
                        llOverAllAttendanceLabel.setVisibility(View.GONE);
                    }
                } else {
                    tvAnalysisOverallAttendance.setVisibility(View.GONE);
                    tvEmptyData.setVisibility(View.VISIBLE);
                    rvAttendanceAnalysis.setVisibility(View.GONE);
                    llOverAllAttendanceLabel.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                // On a network error, only the label is hidden; the list and summary keep showing
                // the previous result.
                llOverAllAttendanceLabel.setVisibility(View.GONE);
            }
        });
        // Uses a 20-second timeout, 0 retries and a backoff multiplier of 1.0, so a POST that
        // times out is not sent a second time.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                1.0f));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "AttendanceAnalysis");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_exam_analysis) {
            // The query listener is attached only when this menu item is tapped, not when the menu
            // is created. Typing filters the list only after that first tap.
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (adapter != null && adapter.getFilter() != null) {
                            // The filter works on the adapter's current rows, so the filtering is
                            // done locally and nothing is fetched again.
                            adapter.getFilter().filter(newText);
                        }
                        return true;
                    }
                });
            }
        }
        // The search item also falls through to the default handling after its listener is set.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.exam_analysis_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both date fields share one listener, and the view id decides which field the picker
            // updates.
            case R.id.etAttendanceAnalysisFromDate:
                datePicker(etAttendanceAnalysisFromDate);
                break;
            case R.id.etAttendanceAnalysisToDate:
                datePicker(etAttendanceAnalysisToDate);
                break;

        }
    }

    /**
     * Opens a picker that starts on the date in the field's tag. If that tag cannot be parsed, the
     * picker starts on today. The To picker cannot go earlier than the From date, and neither
     * picker can go later than today.
     */
    public void datePicker(final EditText editText) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sendDateFormat.parse((String) editText.getTag()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(AttendanceAnalysisActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                newDate.set(Calendar.MONTH, monthOfYear);
                newDate.set(Calendar.DATE, dayOfMonth);
                // Choosing From clears the To text and does not fetch. The new range is requested
                // only once a To date is picked.
                if (editText.getId() == R.id.etAttendanceAnalysisFromDate) {
                    etAttendanceAnalysisFromDate.setText(displayDateFormat.format(newDate.getTime()));
                    etAttendanceAnalysisFromDate.setTag(sendDateFormat.format(newDate.getTime()));
                    etAttendanceAnalysisToDate.setText("");
                } else {
                    etAttendanceAnalysisToDate.setText(displayDateFormat.format(newDate.getTime()));
                    etAttendanceAnalysisToDate.setTag(sendDateFormat.format(newDate.getTime()));
                    getAttendanceList();
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // The minimum comes from the From tag, so To cannot be set before From. If that tag cannot
        // be parsed, no minimum is set.
        if (editText.getId() == R.id.etAttendanceAnalysisToDate) {
            try {
                Date myDate = sendDateFormat.parse((String) etAttendanceAnalysisFromDate.getTag());
                datePickerDialog.getDatePicker().setMinDate(myDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // Because the dialog cannot be cancelled, back presses and outside touches are ignored,
        // and the user must use its buttons to close it.
        datePickerDialog.setCancelable(false);
    }
}
