/*
 * Shows attendance history records for a date range and an optional department, fetched page by
 * page from a remote service and listed in a ListView. onCreate builds a seven-day range ending at
 * the "date" intent extra and loads the institute's departments from the local database. It then
 * fetches the first page through getClassList. Scrolling to the bottom appends further pages.
 * Picking a to-date, choosing a department or deleting a record resets page_no to 1 and rebuilds
 * the list. Shared state carries the pagination flags, the date tags the fetches read and
 * isStandardAvailable, which picks the endpoint.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.adapter.AdapterAdminView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.model.AttendanceHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import io.realm.RealmList;
import io.realm.RealmResults;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the delete callback for AdapterAdminView rows and as the click listener for the
 * department filter field.
 */
public class HistoryAttendance extends ParentAppCompatActivity implements AdapterAdminView.OnDeleteAttendance, View.OnClickListener {
    private String TAG = "HistoryAttendance";
    private ListView lvAdminView;
    private TextView tvTotalPercentage;
    private TextView tvTotalAbsentCount;
    private TextView tvTotalPresentCount;
    private TextView tvTotalLeaveCount;
    private EditText etHistoryFromDate;
    private EditText etHistoryToDate;
    private LinearLayout llTotalPercentage;
    private LinearLayout llTotalLeave;
    private LinearLayout llTotlaAbsent;
    private LinearLayout llTotalPresent;
    private LinearLayout llTotalAttendance;
    private LinearLayout linearLayoutParent;
    private TextView tvTotalAttendanceCount;
    private EditText etGalleryDepartmentFilter;
    private AdapterAdminView adapterAdminView;
    private List<AttendanceHistoryModel> attendanceHistoryModels;
    /**
     * Page size sent as "limit" on every history request.
     */
    private int mlimit = 10;
    /**
     * One-based page index. The scroll listener increments it for each appended page, and every
     * full reload sets it back to 1 first.
     */
    private int page_no = 1;
    /**
     * Holds the status code of the last history response; only getClassList writes it.
     */
    private int status = 0;

    /**
     * lastItem is the index just past the last visible row. preLast copies it after each
     * successful page, so sitting at the same bottom position does not request the same page
     * twice.
     */
    private int lastItem, preLast;
    /**
     * Current search query. While it is non-empty, paging stops, because the adapter is showing a
     * filtered subset.
     */
    private String searchText = "";
    /**
     * Both formats produce zero-padded yyyy-MM-dd strings, the form the service receives.
     * gettingFormat pins the English locale, while settingFormat uses the device default.
     */
    public SimpleDateFormat gettingFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat settingFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only used for the secondary tag stored under the R.drawable.ic_user key on the date fields.
     */
    public SimpleDateFormat settingFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");

    /**
     * True while a history request is in flight; the scroll listener checks it so a second page
     * request cannot start.
     */
    private boolean isLoading = false;
    /**
     * Cleared when a page comes back empty or the service answers status 1, which stops further
     * scroll-triggered requests.
     */
    private boolean isLoadMore = true;
    private boolean isScrollDown = false;
    private String departmentId = "";
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * Chooses between the two history endpoints and is passed to the adapter. It is set from the
     * department data at start-up and again whenever a single department is chosen.
     */
    private boolean isStandardAvailable = false ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must exist before any date picker opens. The same instance is reused, so each picker
        // opens on the last date chosen.
        mCalendar = Calendar.getInstance();

        lvAdminView = (ListView) findViewById(R.id.lvAdminView);
        etHistoryFromDate = (EditText) findViewById(R.id.etHistoryFromDate);
        etHistoryToDate = (EditText) findViewById(R.id.etHistoryToDate);
        tvTotalPercentage = (TextView) findViewById(R.id.tvTotalPercentage);
        tvTotalAbsentCount = (TextView) findViewById(R.id.tvTotalAbsentCount);
        tvTotalPresentCount = (TextView) findViewById(R.id.tvTotalPresentCount);
        tvTotalLeaveCount = (TextView) findViewById(R.id.tvTotalLeaveCount);
        llTotalPercentage = (LinearLayout) findViewById(R.id.llTotalPercentage);
        llTotalLeave = (LinearLayout) findViewById(R.id.llTotalLeave);
        llTotlaAbsent = (LinearLayout) findViewById(R.id.llTotlaAbsent);
        llTotalPresent = (LinearLayout) findViewById(R.id.llTotalPresent);
        llTotalAttendance = (LinearLayout) findViewById(R.id.llTotalAttendance);
        linearLayoutParent = (LinearLayout) findViewById(R.id.linearParent);
        tvTotalAttendanceCount = (TextView) findViewById(R.id.tvTotalAttendanceCount);
        setTitle(R.string.history);
        
        // Runs before the first fetch because getClassList reads the department filter's tag and
        // isStandardAvailable, both of which setDepartments sets.
        initialization();

        lvAdminView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with firstVisibleItem 5, visibleItemCount 5 and totalItemCount 10,
                // lastItem is 10. If preLast is not 10, no load is running, more pages are
                // expected and no search is active, page 2 is requested and appended.
                lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount && preLast != lastItem && !isLoading && isLoadMore && searchText.isEmpty()) {
                    page_no++;
                    // Passes true so the response is appended to the existing list rather than
                    // replacing it.
                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), true);
                }
            }
        });
        try {
            // The "date" extra is the end of the range; the start is seven days earlier.
            // Calendar.add rolls across month and year boundaries, so day 3 of a month yields day
            // 24 or so of the previous month.
            Date dString = CommonUtil.gettingFormat.parse(getIntent().getStringExtra("date"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dString);
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            etHistoryFromDate.setText(settingFormat.format(calendar.getTime()));
            etHistoryToDate.setText(settingFormat.format(gettingFormat.parse(getIntent().getStringExtra("date"))));
            // The keyed tags are a second slot. Fetches read the untagged values set just below,
            // which hold yyyy-MM-dd strings.
            etHistoryFromDate.setTag(R.drawable.ic_user,gettingFormat.format(calendar.getTime()));
            etHistoryToDate.setTag(R.drawable.ic_user, getIntent().getStringExtra("date"));
            etHistoryFromDate.setTag(gettingFormat.format(calendar.getTime()));
            etHistoryToDate.setTag(getIntent().getStringExtra("date"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first load is non-paginated, so it creates a fresh list and a new adapter.
        getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
        etHistoryFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(etHistoryFromDate);
            }
        });
        etHistoryToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etHistoryToDate);
            }
        });
    }

    /**
     * Wires the department filter field and fills it from local data before any fetch is made.
     */
    private void initialization() {
        etGalleryDepartmentFilter = findViewById(R.id.etGalleryDepartmentFilter);
        etGalleryDepartmentFilter.setOnClickListener(this);
        setDepartments();
    }

    /**
     * Reads the departments stored for the current institute. institute_id must hold an integer
     * string, or Integer.valueOf throws NumberFormatException.
     */
    private void setDepartments() {
        int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        String yearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(instituteId);
        // Once any entry has a non-null department list, the field becomes visible and its tag
        // becomes "0", meaning all departments; the displayed text ends up set by the last entry
        // checked.
        for (int index = 0; index < offlineUserResponses.size(); index++) {
            if (offlineUserResponses.get(index).getDepartments() != null) {
                etGalleryDepartmentFilter.setText(R.string.all_departments);
                etGalleryDepartmentFilter.setVisibility(View.VISIBLE);
                etGalleryDepartmentFilter.setTag("0");
            } else
                etGalleryDepartmentFilter.setText("");
        }
        // Queries the same results again and flattens every entry's departments into one list,
        // which the selection dialog and checkStandard use.
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(instituteId);
        departmentResponseList = new ArrayList<>();
        for (int index = 0; index < offlineUserResponses.size(); index++) {
            departmentResponseList.addAll(offlineUserResponses.get(index).getDepartments());
        }
        checkStandard();
    }

    /**
     * Sets isStandardAvailable to true as soon as any department has at least one standard,
     * stopping there. An empty department list leaves the flag at its previous value.
     */
    private void checkStandard() {
        for (int i = 0; i < departmentResponseList.size(); i++) {
            if (departmentResponseList.get(i).getStandards().size() > 0) {
                isStandardAvailable = true;
                break;
            } else {
                isStandardAvailable = false;
            }
        }
    }

    private Calendar mCalendar = null;

    /**
     * Shows a date picker for either range field. Choosing a from-date only stores it and clears
     * the to-date text. Choosing a to-date stores it and reloads page 1 with the new range.
     */
    public void datePicker(final EditText editText) {
        // A one-element array so the anonymous listener can change it. It limits each opened
        // dialog to a single reload even if onDateSet fires more than once.
        final Boolean[] firstChange = {true};
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (editText.getId() == R.id.etHistoryFromDate) {
                    // This unpadded value is immediately replaced by the padded yyyy-MM-dd tag set
                    // a few lines below, which is what fetches read.
                    editText.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1.format(mCalendar.getTime()));
                    etHistoryFromDate.setTag(gettingFormat.format(mCalendar.getTime()));
                    // The to-date text is cleared, but its tag keeps the previous value until a
                    // new to-date is picked.
                    etHistoryToDate.setText("");
                } else {
                    // Padded yyyy-MM-dd string, the same value as the tag that later fetches read.
                    // It is passed as toDate for this fetch.
                    String str = gettingFormat.format(mCalendar.getTime());
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1.format(mCalendar.getTime()));
                    etHistoryToDate.setTag(gettingFormat.format(mCalendar.getTime()));

                    if (firstChange[0]) {
                        page_no = 1;
                        // The from-date comes from its tag, while str is passed directly as the
                        // to-date; it matches the tag just set.
                        getClassList((String) etHistoryFromDate.getTag(), str, false);
                        firstChange[0] = false;
                    }
                }
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be chosen.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

        // For the to-date picker, the earliest selectable day is the stored from-date. If that tag
        // fails to parse, the exception is only logged and no minimum is set.
        if (editText.getId() == R.id.etHistoryToDate) {
            try {
                Date date = settingFormat.parse((String) etHistoryFromDate.getTag());
                datePicker.getDatePicker().setMinDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePicker.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);

        return true;
    }

    /**
     * Handles the Up arrow by finishing the screen and attaches the search listener when the
     * search action is tapped. The search case falls through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search_history:
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Returning false lets the SearchView handle a submit in its default
                            // way; filtering already happens on every text change.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // The query is stored so the scroll listener can pause paging while
                            // the list is filtered.
                            searchText = newText;
                            if (adapterAdminView != null) {
                                adapterAdminView.filter(newText);
                            }
                            return true;
                        }
                    });
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_CANCELED to the caller, whatever was deleted or viewed here.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Posts a history request for the given range and the current page_no and department. When
     * isPagginationOn is true, the results are appended to the existing list and the current
     * adapter is notified. When it is false, a new list and a new adapter are built. isLoading
     * stays true until either listener runs.
     */
    public void getClassList(String fromDate, String toDate, final boolean isPagginationOn) {
        isLoading = true;
        if (!isPagginationOn) {
            // The list is replaced before the request is sent. The visible adapter keeps showing
            // its old rows until notifyRecyclerView installs a new one.
            attendanceHistoryModels = new ArrayList<>();
        }

        // Departments with standards use the second endpoint; the flag is read at request time, so
        // changing the department changes the endpoint on the next call.
        String url = isStandardAvailable ? "https://api.attendance-portal.example/api/v2/calendar/get_class_attendance_list2"
                : "https://api.attendance-portal.example/api/v2/calendar/get_class_attendance_list";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(HistoryAttendance.this).getUserId()));
        params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        // Sends the filter field's tag: "0" for all departments or a department id. Before any tag
        // is set, this becomes the text "null".
        params.put("department_id", "" + etGalleryDepartmentFilter.getTag());
        params.put("date", fromDate);
        params.put("to_date", toDate);
        params.put("limit", "" + mlimit);
        params.put("page_no", "" + page_no);

        Logger.e(TAG, "getClassList: URL:" + url + "| params: " + params);
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(HistoryAttendance.this, getString(R.string.loading));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isLoading = false;
                Logger.e(TAG, "Attendance Class list:Response: " + response);
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                status = response.optInt("status");
                // Status 0 means success. Any other code is first checked as an expired-token
                // status, then status 1 is treated as "no data".
                if (response.optInt("status") == 0) {
                    linearLayoutParent.setVisibility(View.VISIBLE);
                    isLoadMore = true;
                    JSONArray infoArray = response.optJSONArray("info");
                    try {
                        // A missing required key throws JSONException and stops parsing. Records
                        // already added stay in the list and are still shown.
                        for (int index = 0; index < infoArray.length(); index++) {
                            AttendanceHistoryModel attendanceHistoryModel = new AttendanceHistoryModel();
                            JSONObject classObject = infoArray.getJSONObject(index);
                            attendanceHistoryModel.setClass_id(classObject.getInt("class_id"));
                            attendanceHistoryModel.setClass_name(classObject.getString("class_name"));
                            attendanceHistoryModel.setTime(classObject.getString("time"));
                            attendanceHistoryModel.setAttendance_taken(classObject.getInt("attendance_taken"));
                            attendanceHistoryModel.setReal_time(classObject.getString("real_time"));
                            attendanceHistoryModel.setTimestamp_key(classObject.getString("timestamp_key"));
                            attendanceHistoryModel.setNo(classObject.getInt("no"));
                            attendanceHistoryModel.setCreated_by(classObject.getString("created_by"));
                            attendanceHistoryModel.setCreated_id(classObject.getString("created_id"));
                            attendanceHistoryModel.setTotal_p(classObject.getInt("total_p"));
                            attendanceHistoryModel.setTotal_a(classObject.getInt("total_a"));
                            attendanceHistoryModel.setTotal_l(classObject.getInt("total_l"));
                            attendanceHistoryModel.setPercentage_p(classObject.getString("percentage_p"));
                            attendanceHistoryModel.setSubject_id(classObject.getInt("subject_id"));
                            // standard_id and standard_name are optional; when they are absent,
                            // the model keeps whatever its defaults are.
                            if(classObject.has("standard_id")){
                                attendanceHistoryModel.setStandard_id(classObject.getString("standard_id"));
                            }
                            if (classObject.has("standard_name")) {
                                attendanceHistoryModel.setStandard_name(classObject.getString("standard_name"));
                            }
                            attendanceHistoryModel.setSubject_name(classObject.getString("subject_name"));
                            attendanceHistoryModel.setAttendance_id(classObject.getString("attendance_id"));
                            attendanceHistoryModel.setCaption(classObject.getString("caption"));
                            attendanceHistoryModel.setDepartmentName(classObject.getString("department_name"));
                            attendanceHistoryModel.setDepartment_id(classObject.getInt("department_id"));

                            ArrayList<AttendanceHistoryModel.DocumentArrayBean> documentArrayBeanList = new ArrayList<>();
                            JSONArray documentArray = classObject.getJSONArray("document_array");
                            if (documentArray != null) {
                                for (int i = 0; i < documentArray.length(); i++) {
                                    JSONObject documentObject = documentArray.getJSONObject(i);
                                    AttendanceHistoryModel.DocumentArrayBean documentArrayBean = new AttendanceHistoryModel.DocumentArrayBean();
                                    documentArrayBean.setDocument(documentObject.getString("document"));
                                    documentArrayBean.setDocument_path(documentObject.getString("document_path"));
                                    documentArrayBean.setType(documentObject.getString("type"));
                                    documentArrayBean.setId(documentObject.getString("id"));
                                    documentArrayBeanList.add(documentArrayBean);
                                }
                            }
                            attendanceHistoryModel.setDocument_array(documentArrayBeanList);
                            attendanceHistoryModels.add(attendanceHistoryModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A paged response assumes an adapter already exists from an earlier full
                    // load.
                    if (isPagginationOn) {
                        notifyDataRecyclerView();
                    } else {
                        notifyRecyclerView();
                    }
                    // The summary totals are refreshed only when the page has rows. An empty page
                    // instead marks the end of the data.
                    if (infoArray.length() > 0) {
                        fillData(response, true);
                    }
                    if (infoArray.length() == 0) {
                        isLoadMore = false;
                    }
                    // Records the bottom position that triggered this load, so the scroll listener
                    // waits for the list to grow before loading again.
                    preLast = lastItem;
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    // After a new token is obtained, the identical request is repeated with the
                    // same dates and paging mode.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> getClassList(fromDate, toDate, isPagginationOn), response.optInt("status"));
                } else if (response.optInt("status") == 1) {
                    // Status 1 ends paging. On a full reload, it also hides the content and
                    // empties the adapter so stale rows from the previous range do not remain.
                    isLoadMore = false;
                    if (!isPagginationOn) {
                        linearLayoutParent.setVisibility(View.GONE);
                        if (adapterAdminView != null)
                            adapterAdminView.clear();
                    }
                    com.dordazo.classroom.utill.CommonUtil.showToast(HistoryAttendance.this, response.optString("msg"));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.apiErrorToast(HistoryAttendance.this);
            }
        });
        int socketTimeout = 20000;// 20 seconds
        // Twenty-second timeout with zero retries, so a slow POST is not resent automatically.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        dataRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(dataRequest, "getClassList");
    }

    /**
     * Builds a new adapter over the current list. It passes the from-date tag, the "FromClass"
     * extra, this activity as the delete callback and the current standard flag, so each full
     * reload picks up changes to any of these.
     */
    private void notifyRecyclerView() {
        adapterAdminView = new AdapterAdminView(this, attendanceHistoryModels, (String) etHistoryFromDate.getTag(), getIntent().getBooleanExtra("FromClass", false), this, isStandardAvailable);
        lvAdminView.setAdapter(adapterAdminView);

    }

    /**
     * Used for appended pages; it only tells the existing adapter to redraw.
     */
    private void notifyDataRecyclerView() {
        adapterAdminView.notifyDataSetChanged();
    }

    /**
     * With isAllVisible true, shows the five total panels and fills them from the response's
     * all_total fields. With false, it hides them. Only the true path is called in this class.
     */
    private void fillData(JSONObject response, boolean isAllVisible) {
        if (isAllVisible) {
            llTotlaAbsent.setVisibility(View.VISIBLE);
            llTotalPresent.setVisibility(View.VISIBLE);
            llTotalLeave.setVisibility(View.VISIBLE);
            llTotalPercentage.setVisibility(View.VISIBLE);
            llTotalAttendance.setVisibility(View.VISIBLE);

            tvTotalPercentage.setText(response.optString("all_total_percentage"));
            tvTotalPresentCount.setText(response.optString("all_total_p"));
            tvTotalAbsentCount.setText(response.optString("all_total_a"));
            tvTotalLeaveCount.setText(response.optString("all_total_l"));
            tvTotalAttendanceCount.setText(response.optString("all_total"));
        } else {
            llTotlaAbsent.setVisibility(View.GONE);
            llTotalPresent.setVisibility(View.GONE);
            llTotalLeave.setVisibility(View.GONE);
            llTotalPercentage.setVisibility(View.GONE);
            llTotalAttendance.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the adapter when the user deletes a row; the removal is done by the service, not
     * locally.
     */
    @Override
    public void onAttendanceDeleted(AttendanceHistoryModel attendanceHistoryModel) {
        callWebServiceDeleteAttendanceHistory(attendanceHistoryModel);
    }

    /**
     * Identifies the record to remove by class, subject, timestamp key, real time and attendance
     * id. On success, it reloads page 1 of the current range so the list and totals come from the
     * server.
     */
    private void callWebServiceDeleteAttendanceHistory(AttendanceHistoryModel attendanceHistoryModel) {
        Map<String, String> params = new HashMap<>();
        params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(HistoryAttendance.this).getUserId()));
        params.put("class_id", "" + attendanceHistoryModel.getClass_id());
        params.put("subject_id", "" + attendanceHistoryModel.getSubject_id());
        params.put("timestamp_key", "" + attendanceHistoryModel.getTimestamp_key());
        params.put("attendance_date", "" + attendanceHistoryModel.getReal_time());
        params.put("attendance_id", "" + attendanceHistoryModel.getAttendance_id());

        Logger.i(TAG, "callWebServiceDel   eteAttendanceHistory: URL:" + "https://api.attendance-portal.example/api/v2/calendar/remove_attendance2" + "| params: " + params);
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(HistoryAttendance.this, "Deleting...");
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.attendance-portal.example/api/v2/calendar/remove_attendance2", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.e(TAG, "Attendance Class list:Response: " + response);
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                if (response.optInt("status") == 0) {
                    page_no = 1;
                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    // After a token refresh, the same deletion is sent again with the same record.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        callWebServiceDeleteAttendanceHistory(attendanceHistoryModel);
                    }, response.optInt("status"));
                } else {
                    Toast.makeText(HistoryAttendance.this, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(HistoryAttendance.this);
                // On a network error, the adapter is rebuilt over the list as it was, so the row
                // the user acted on is shown again.
                notifyRecyclerView();
            }
        });
        int socketTimeout = 20000;// 20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        dataRequest.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceDeleteAttendanceHistory");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etGalleryDepartmentFilter:
                openDepartmentSelectionDialog();
                break;
        }
    }

    public AlertDialog alert;

    /**
     * Opens a dialog listing every local department plus an "All departments" entry. Each choice
     * updates the filter field, resets paging and reloads the history. The dialog has no OK or
     * Cancel buttons; a choice dismisses it, or it can be cancelled.
     */
    private void openDepartmentSelectionDialog() {

        int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        String yearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        if (departmentResponseList != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HistoryAttendance.this);
            LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = factory.inflate(R.layout.dialog_select_class, null);

            TextView tvDialogClassOK = (TextView) dialogView.findViewById(R.id.tvDialogClassOK);
            TextView tvDialogClassCancel = (TextView) dialogView.findViewById(R.id.tvDialogClassCancel);
            TextView tvDialogSelectClassAll = (TextView) dialogView.findViewById(R.id.tvDialogSelectClassAll);
            TextView tvDialogClass = (TextView) dialogView.findViewById(R.id.tvDialogClass);
            tvDialogSelectClassAll.setVisibility(View.VISIBLE);
            tvDialogSelectClassAll.setText(getString(R.string.all_departments));
            tvDialogSelectClassAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "0" requests all departments. isStandardAvailable is left as it was, so
                    // the endpoint stays the one last chosen.
                    etGalleryDepartmentFilter.setTag("0");
                    etGalleryDepartmentFilter.setText(getString(R.string.all_departments));
                    page_no = 1;

                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                    alert.dismiss();
                }
            });

            tvDialogClassOK.setVisibility(View.GONE);
            tvDialogClassCancel.setVisibility(View.GONE);

            ListView lvDialogClass = (ListView) dialogView.findViewById(R.id.lvDialogClass);

            AdapterClass adapterClass = new AdapterClass(HistoryAttendance.this, null, departmentResponseList);
            lvDialogClass.setAdapter(adapterClass);
            com.dordazo.classroom.utill.CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
            builder.setView(dialogView);
            builder.setCancelable(true);
            // The dialog is kept in the alert field because the row click handlers in AdapterClass
            // dismiss it through that field.
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * List adapter for the department dialog. It shows each department's name and, on tap, applies
     * that department as the filter. The RealmList argument is not stored; rows come only from
     * departmentResponseList.
     */
    public class AdapterClass extends BaseAdapter {

        private List<ClassObj> data;
        Activity activity;
        private RealmList<OfflineDepartmentResponse> departmentList;
        private List<OfflineDepartmentResponse> departmentResponseList;

        public AdapterClass(Activity activity, RealmList<?> data, List<OfflineDepartmentResponse> departmentResponseList) {
            this.activity = activity;
            this.departmentResponseList = departmentResponseList;
        }

        @Override
        public int getCount() {
            return departmentResponseList == null ? 0 : departmentResponseList.size();
        }

        @Override
        public Object getItem(int position) {
            // With no list, 0 is returned in place of a department object; getCount is also 0
            // then, so the list does not ask for items.
            return departmentResponseList == null ? 0 : departmentResponseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                view = inflater.inflate(R.layout.element_dialog_exam_analysis, parent, false);
                holder = new ViewHolder();
                holder.tvElementExamAnalysisClassName = (TextView) view.findViewById(R.id.tvElementExamAnalysisClassName);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tvElementExamAnalysisClassName.setText(departmentResponseList.get(position).getName());
            holder.tvElementExamAnalysisClassName.setTag(departmentResponseList.get(position).getId());
            holder.tvElementExamAnalysisClassName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etGalleryDepartmentFilter.setText(departmentResponseList.get(position).getName());
                    etGalleryDepartmentFilter.setTag("" + departmentResponseList.get(position).getId());
                    String galleryDepartment = etGalleryDepartmentFilter.getTag().toString();
                    page_no = 1;

                    // The chosen department's own standards decide the endpoint, overriding the
                    // institute-wide value set by checkStandard.
                    if(departmentResponseList.get(position).getStandards().size() == 0){
                        isStandardAvailable = false;
                    }else{
                        isStandardAvailable = true;
                    }

                    getClassList((String) etHistoryFromDate.getTag(), (String) etHistoryToDate.getTag(), false);
                    alert.dismiss();
                }
            });

            return view;
        }

        /**
         * Caches the row's TextView so recycled views skip findViewById.
         */
        private class ViewHolder {

            private TextView tvElementExamAnalysisClassName;
        }
    }

    /**
     * Simple holder of a class id and name; AdapterClass declares its data field with this type.
     */
    public class ClassObj {

        private String classId;
        private String className;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }
}
