/*
 * Lets the user pick one exam from the list the server returns and hands it back to the screen
 * that opened this one. onCreate wires the views and calls getClassList, whose reply fills
 * jsonArrayData, which every later filter reads; examClassName then builds the class spinner and
 * the first list adapter. The class spinner, the From/To date pickers and the search box each
 * rebuild or filter an AdapterClass from jsonArrayData, with dataArray and adapterClass holding
 * what is on screen. Tapping a row or its edit button passes that exam to editData, which sets it
 * as the activity result and finishes. Date filtering needs the data loaded first and a From date
 * before a To date.
 */
package com.dordazo.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamList extends ParentAppCompatActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = ExamList.class.getSimpleName();
    private EditText etAttendanceFromDate, etAttendanceToDate;
    private Spinner etAttendanceClass;
    private ListView lvAttendanceList;
    private Button btAttendanceSubmit;
    private AdapterClass adapterClass;
    private String which_date;
    /**
     * Full exam list from the last successful fetch; null until getClassList succeeds, which is
     * how onClick tells that no data is loaded yet.
     */
    private JSONArray jsonArrayData;
    private ArrayList<String> class_name;
    private LinearLayout llExamListDate, llExamListClass;
    /**
     * Shared by every date dialog, so each picker opens on the date last picked in either field.
     */
    private Calendar mCalendar = null;
    private TextView tvNoExamFound;
    private EditText etAttendanceSearch;
    /**
     * Rows currently chosen by the class or date filter; rebuilt from jsonArrayData on every
     * filter change.
     */
    private JSONArray dataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCalendar = Calendar.getInstance();
        etAttendanceFromDate = (EditText) findViewById(R.id.etAttendanceFromDate);
        etAttendanceToDate = (EditText) findViewById(R.id.etAttendanceToDate);
        etAttendanceClass = (Spinner) findViewById(R.id.etClass);
        lvAttendanceList = (ListView) findViewById(R.id.lvAttendanceList);
        btAttendanceSubmit = (Button) findViewById(R.id.btAttendanceSubmit);
        etAttendanceFromDate.setOnClickListener(this);
        btAttendanceSubmit.setOnClickListener(this);
        llExamListDate = (LinearLayout) findViewById(R.id.llExamListDate);
        llExamListClass = (LinearLayout) findViewById(R.id.llExamListClass);
        etAttendanceClass.setOnItemSelectedListener(this);
        etAttendanceToDate.setOnClickListener(this);
        tvNoExamFound = (TextView) findViewById(R.id.tvNoExamFound);
        // A row tap and the row's edit button both end in editData, so either one returns the exam
        // to the caller.
        lvAttendanceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JSONObject examObject = (JSONObject) parent.getItemAtPosition(position);
                editData(ExamList.this, examObject);
            }
        });
        // The spinner and list stay empty until this request answers.
        getClassList();
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Clearing this ViewConfiguration flag makes the framework treat the device as having
            // no hardware menu key, so the action bar shows its overflow button; any reflection
            // failure is swallowed and the default behaviour stays.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

    }

    /**
     * Returns the exam as a JSON string under the "jsonObject" extra with RESULT_OK, then closes
     * this screen so the opener receives it.
     */
    public static void editData(Activity activity, JSONObject jsonObject) {
        Intent intent = new Intent();
        intent.putExtra("jsonObject", jsonObject.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Posts the user, institute and year ids and, on success, loads the exams and shows the filter
     * rows; on failure it hides them.
     */
    public void getClassList() {
        Map<String, String> map = new HashMap<>();
        // The stored user id wins, with the login record's id as the fallback; the institute
        // defaults to an empty string and the year to 0 when not stored.
        map.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        map.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/examscheduler/exam_list", map);
        CommonUtil.showProgressDialog(this, getString(R.string.get_data));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/examscheduler/exam_list", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                // Status 0 means success, and "info" holds the exam array that every later filter
                // reads.
                if (response != null && response.optInt("status") == 0) {
                    jsonArrayData = response.optJSONArray("info");
                    examClassName(jsonArrayData);
                    llExamListDate.setVisibility(View.VISIBLE);
                    llExamListClass.setVisibility(View.VISIBLE);
                    lvAttendanceList.setVisibility(View.VISIBLE);
                    tvNoExamFound.setVisibility(View.GONE);
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> getClassList(), response.optInt("status"));
                } else {
                    // Any other status hides the list and filters and shows the server's "msg"
                    // text both in the empty-state label and as a toast.
                    lvAttendanceList.setVisibility(View.GONE);
                    tvNoExamFound.setVisibility(View.VISIBLE);
                    tvNoExamFound.setText(response.optString("msg"));
                    llExamListDate.setVisibility(View.GONE);
                    llExamListClass.setVisibility(View.GONE);
                    Toast.makeText(ExamList.this, "" + response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the filter rows are hidden; the list and empty-state
                // label keep their earlier visibility.
                llExamListDate.setVisibility(View.GONE);
                llExamListClass.setVisibility(View.GONE);
                CommonUtil.cancelProgressDialog();
                CommonUtil.internetError(ExamList.this);
            }
        });
        // Volley policy: a 40000 ms timeout, 0 retries and a backoff multiplier of 1, so a slow
        // reply fails once after 40 seconds.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(40000, 0, 1);
        dataRequest.setRetryPolicy(policy);
        // The "getExamsList" tag groups this request in the app-wide queue.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "getExamsList");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(this);
    }

    /**
     * Activity-level reply handler: a null or empty object does nothing; status 0 only acts when
     * API_key matches, showing a toast and closing; any other status shows the no-data message and
     * sets it as the spinner prompt.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        if (response != null && response.length() > 0) {
            if (response.optInt("status") == 0) {
                if (response.optInt("API_key") == 123) {
                    Toast.makeText(this, R.string.generated_, Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                CommonUtil.noDataFound(this);
                etAttendanceClass.setPrompt(getString(R.string.no_data));
            }
        }
    }

    /**
     * Builds the spinner entries starting with the localized "all" label, adding each class name
     * once in first-seen order, and shows every exam unfiltered.
     */
    public void examClassName(JSONArray jsonArray) {
        class_name = new ArrayList<>();
        class_name.add(this.getString(R.string.all));
        dataArray = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            dataArray.put(jsonObject);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");
            // The contains check is case-sensitive and exams without a "class" object add nothing;
            // classes A, B, A give the entries all, A, B.
            if (jsonObjectClass != null && !class_name.contains(jsonObjectClass.optString("class_name"))) {
                class_name.add(jsonObjectClass.optString("class_name"));
            }
        }
        // The adapter gets the raw fetched array here, not dataArray.
        lvAttendanceList.setAdapter(new AdapterClass(ExamList.this, jsonArray));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, class_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        etAttendanceClass.setAdapter(dataAdapter);
    }

    @Override
    public void onClick(View v) {

        // which_date is set before datePicker runs because both the dialog's limits and its
        // callback read it.
        switch (v.getId()) {
            case R.id.etAttendanceFromDate:
                which_date = "FromDate";
                if (jsonArrayData != null)
                    datePicker();
                else
                    Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
                break;
            case R.id.etAttendanceToDate:
                which_date = "ToDate";
                // A To date needs a From date first, since the To picker's maximum is computed
                // from the From field's text.
                if (TextUtils.isEmpty(etAttendanceFromDate.getText().toString()))
                    Toast.makeText(this, this.getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                else
                    datePicker();
                break;
        }
    }

    /**
     * Opens a date dialog at mCalendar's date; the picked day is written into the field named by
     * which_date and the list is refiltered at once.
     */
    public void datePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker picker, final int yearP, final int monthOfYearP, final int dayOfMonthP) {
                // DatePicker months are 0-based, matching Calendar.MONTH, so they are stored
                // unchanged here.
                mCalendar.set(Calendar.YEAR, yearP);
                mCalendar.set(Calendar.MONTH, monthOfYearP);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonthP);

                if (which_date.equalsIgnoreCase("FromDate")) {
                    // The tag holds an unpadded year-month-day string with the month shifted to
                    // 1-based, so month index 2 becomes "3".
                    etAttendanceFromDate.setTag(yearP + "-" + (monthOfYearP + 1) + "-" + dayOfMonthP);
                    etAttendanceFromDate.setText(com.dordazo.classroom.utill.CommonUtil.gettingFormat.format(mCalendar.getTime()));
                    listFillByDate();
                } else {
                    etAttendanceToDate.setTag(yearP + "-" + (monthOfYearP + 1) + "-" + dayOfMonthP);
                    etAttendanceToDate.setText(com.dordazo.classroom.utill.CommonUtil.gettingFormat.format(mCalendar.getTime()));
                    listFillByDate();
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // A From date cannot be later than now.
        if (which_date.equalsIgnoreCase("FromDate"))
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        else {
            // The To date cannot be earlier than now; the one-second margin keeps the current
            // moment inside the allowed range.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            Calendar c = Calendar.getInstance();
            Date d = null;
            try {
                // The From field is parsed back with the same format that wrote it, so the To
                // limit follows the chosen From date.
                d = com.dordazo.classroom.utill.CommonUtil.gettingFormat.parse(etAttendanceFromDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(d);
            // The latest allowed To date is 30 days after From; starting from the 1st of a 31-day
            // month, the latest pick is the 31st.
            c.add(Calendar.DATE, 30);
            Date d1 = c.getTime();
            datePickerDialog.getDatePicker().setMaxDate(d1.getTime());
        }
        datePickerDialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        listFillBySpinner(position);
    }

    /**
     * Rebuilds the list from the full fetched array for the spinner entry at pos; an entry equal
     * to "All", ignoring case, keeps every exam, otherwise only exams whose class name matches
     * ignoring case.
     */
    public void listFillBySpinner(int pos) {
        dataArray = new JSONArray();
        for (int i = 0; i < jsonArrayData.length(); i++) {
            JSONObject jsonObject = jsonArrayData.optJSONObject(i);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");
            if (etAttendanceClass.getItemAtPosition(pos).toString().equalsIgnoreCase("All")) {
                dataArray.put(jsonObject);
            } else if (jsonObjectClass != null && etAttendanceClass.getItemAtPosition(pos).toString().equalsIgnoreCase(jsonObjectClass.optString("class_name"))) {
                dataArray.put(jsonObject);
            }
        }
        // A new adapter replaces the old one, so any search text typed earlier no longer applies
        // to the list.
        adapterClass = new AdapterClass(this, dataArray);
        lvAttendanceList.setAdapter(adapterClass);
        // Changing class clears the From and To dates, so a date filter never carries over to
        // another class.
        etAttendanceFromDate.setText("");
        etAttendanceToDate.setText("");
    }

    /**
     * Keeps exams from the selected class, or from every class when "all" is selected, whose
     * exam_date falls in the From/To range.
     */
    public void listFillByDate() {
        dataArray = new JSONArray();
        // Runs over the full fetched array, not the current rows, so a date change never loses
        // exams hidden by an earlier date pick.
        for (int i = 0; i < jsonArrayData.length(); i++) {
            JSONObject jsonObject = jsonArrayData.optJSONObject(i);
            JSONObject jsonObjectClass = jsonObject.optJSONObject("class");
            if (jsonObjectClass != null && etAttendanceClass.getSelectedItem().toString().equalsIgnoreCase(jsonObjectClass.optString("class_name"))) {
                try {
                    // The From and To field texts are parsed as yyyy-MM-dd; a row whose date or
                    // either text fails to parse is skipped and only logged.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date fromDate = formatter.parse(etAttendanceFromDate.getText().toString());
                    Date jsonDate = formatter.parse(jsonObject.optString("exam_date"));
                    // compareTo >= 0 keeps exams on the From date itself as well as later ones;
                    // a To date, once picked, drops the exams after it.
                    if (jsonDate.compareTo(fromDate) >= 0 && (etAttendanceToDate.getText().length() == 0 || jsonDate.compareTo(formatter.parse(etAttendanceToDate.getText().toString())) <= 0))
                        dataArray.put(jsonObject);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // With "all" selected this second check includes exams that have no "class" object,
            // which the class-match branch above always skips.
            if (etAttendanceClass.getSelectedItem().toString().equalsIgnoreCase("all"))
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date fromDate = formatter.parse(etAttendanceFromDate.getText().toString());
                    Date jsonDate = formatter.parse(jsonObject.optString("exam_date"));
                    if (jsonDate.compareTo(fromDate) >= 0 && (etAttendanceToDate.getText().length() == 0 || jsonDate.compareTo(formatter.parse(etAttendanceToDate.getText().toString())) <= 0))
                        dataArray.put(jsonObject);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
        }
        // As with the spinner, a fresh adapter drops any active search filter.
        adapterClass = new AdapterClass(this, dataArray);
        lvAttendanceList.setAdapter(adapterClass);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);
        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The search listener is attached when the search item is selected; home finishes the screen
     * with no result set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search_history:
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            if (adapterClass != null) {
                                // Each keystroke filters the current adapter on the lowercased
                                // text; before the first adapter exists, typing does nothing.
                                adapterClass.getFilter().filter(newText.toLowerCase());
                            }
                            return true;
                        }
                    });
                }
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // Both handled cases still fall through to the default handling and return its result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * List adapter that shows the exams in data and filters them by exam name; data is replaced by
     * each search result.
     */
    public class AdapterClass extends BaseAdapter implements Filterable {
        private JSONArray data;
        private LayoutInflater inflater = null;
        Activity activity;
        /**
         * Search source: every object of jsonArrayData, copied in order, so a search matches
         * across all fetched exams, not only the rows the class or date filter left.
         */
        ArrayList<JSONObject> tempList;
        SearchFilter searchFilter;

        public AdapterClass(Activity a, JSONArray jsonArray) {
            data = jsonArray;
            activity = a;
            tempList = new ArrayList<>();
            // Reads jsonArrayData directly, so it must be loaded before any adapter is built.
            for (int i = 0; i < jsonArrayData.length(); i++) {
                try {
                    tempList.add(jsonArrayData.getJSONObject(i));
                } catch (JSONException e) {

                }
            }

            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Count and items come from data, which holds either the filter's rows or the latest
         * search result.
         */
        public int getCount() {
            return data.length();
        }

        /**
         * Returns the JSONObject itself, which the row-click listener casts and passes to
         * editData.
         */
        public Object getItem(int position) {
            return data.optJSONObject(position);
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View vi = view;
            // A recycled row view is reused; only a new one is inflated.
            if (view == null) {
                vi = inflater.inflate(R.layout.element_exam_list, null);
            }
            final JSONObject exam = data.optJSONObject(position);
            TextView tvElementFacultyName;
            TextView tvElementExamName = (TextView) vi.findViewById(R.id.tvElementExamName);
            tvElementExamName.setText(exam.optString("exam_name"));
            tvElementFacultyName = (TextView) vi.findViewById(R.id.tvElementFacultyName);
            JSONObject jsonObjectClass = exam.optJSONObject("class");
            // Class name, date and creator are only written when the exam has a "class" object;
            // otherwise only the exam date is shown and the creator line is hidden.
            if (jsonObjectClass != null) {
                TextView tvElementClassName = (TextView) vi.findViewById(R.id.tvElementClassName);
                tvElementClassName.setText(jsonObjectClass.optString("class_name") + " " + exam.optString("exam_date"));
                tvElementFacultyName.setText(exam.optString("creator_name"));
                tvElementFacultyName.setVisibility(View.VISIBLE);
            } else {
                ((TextView) vi.findViewById(R.id.tvElementClassName)).setText(exam.optString("exam_date"));
                tvElementFacultyName.setVisibility(View.GONE);
            }
            // A new click listener is set on every bind, so a recycled row always returns the exam
            // it now shows.
            Button btElementExamListEdit = (Button) vi.findViewById(R.id.btElementExamListEdit);
            btElementExamListEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editData(activity, exam);
                }
            });
            return vi;
        }

        /**
         * Created once per adapter and reused for every query.
         */
        @Override
        public Filter getFilter() {
            if (searchFilter == null) {
                searchFilter = new SearchFilter(AdapterClass.this);
            }
            return searchFilter;
        }

        public class SearchFilter extends Filter {
            AdapterClass adapter;

            public SearchFilter(AdapterClass adapter) {
                this.adapter = adapter;
            }

            /**
             * Keeps every source exam whose lowercased exam_name contains the query; an empty
             * query matches all, so clearing the box shows the full fetched list.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                constraint = constraint.toString().toLowerCase();
                FilterResults result = new FilterResults();
                ArrayList<JSONObject> filteredList = new ArrayList<JSONObject>();
                // Scans tempList rather than data, so narrowing and widening a query both start
                // from the same full set.
                for (final JSONObject allData : adapter.tempList) {
                    if (allData.optString("exam_name").toLowerCase().contains(constraint)) {
                        filteredList.add(allData);
                    }
                }
                result.count = filteredList.size();
                result.values = filteredList;
                return result;
            }

            /**
             * Swaps in a new JSONArray built from the matches and redraws the list with it.
             */
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                if (results != null) {
                    ArrayList<JSONObject> filteredarray1 = (ArrayList) results.values;
                    // The JSONArray constructor takes the list's objects in order, so the matches
                    // keep the fetch order.
                    JSONArray jsonArray = new JSONArray(filteredarray1);
                    adapter.data = jsonArray;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
