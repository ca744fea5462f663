/*
 * Shows follow-ups whose dates fall in a chosen range, fetched from a server and listed with a
 * text filter. On creation both date fields are set to today and a first POST request is sent.
 * Picking dates through DatePickerDialogs and pressing the search button sends the request again
 * with the text shown in the fields. Each successful response refills two lists shared with
 * FollowupListAdapter and applies the current search text again, while one Calendar carries the
 * last picked date from one dialog to the next.
 */
package com.dordazo.inquiryModule.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.adapter.FollowupListAdapter;
import com.dordazo.model.InquiryFollowList;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is also a click listener, but after initialization only the search button still
 * routes here, because the date fields get their own listeners later.
 */
public class MyFollowupsActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private final String TAG = "MyFollowups";
    private Context mContext;
    private Activity mActivity;
    Toolbar mToolbar;
    private EditText edtSearchInquiry;
    private EditText etFollowUpFromDate, etFollowUpToDate;
    private ImageButton searchFollowupDate;
    private RecyclerView recyclerView;
    String fromdate,toDate;

    private RelativeLayout relativeLayout;
    private LinearLayoutManager layoutManager;
    private FollowupListAdapter followupListAdapter;
    private String searchText = "";
    private int preLast;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    private int lastItem, pageNumber = 1;
    private boolean toLoadMorePages = true, isLoading = false, isLoadMore = true;
    private TextView txtNoFollowupFound;
    private int firstVisibleInListview = 0, intSelectedPosition = 0;
    private LinearLayout llfollowlist;
    /**
     * Full result of the last successful response; the adapter receives this same list object, so
     * clearing or filling it here changes what the adapter holds.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> inquiryArrayList = new ArrayList<>();

    /**
     * Second list handed to the adapter; each successful response refills it with every row before
     * the filter runs again.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> filteredList = new ArrayList<>();
    /**
     * Same pattern as settingFormat but fixed to English; its output becomes the date tags that
     * are read when a picker's range limit is set.
     */
    public SimpleDateFormat gettingFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat settingFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Display form with day, short month name, 12-hour time and am/pm marker, stored under a
     * separate keyed tag on the date fields.
     */
    public SimpleDateFormat settingFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");
    /**
     * Shared by both pickers: each picked date is written into it, so the next dialog, for either
     * field, opens on the last date chosen.
     */
    private Calendar mCalendar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_followups);
        initialization();
    }

    /**
     * Finds the views, fills both date fields with today, starts the first load and wires the
     * search box and date pickers.
     */
    private void initialization() {
        mContext = this;
        mActivity = this;
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCalendar = Calendar.getInstance();

        relativeLayout = findViewById(R.id.relativeLayout);
        edtSearchInquiry = findViewById(R.id.edtSearchInquiry);
        etFollowUpFromDate = (EditText) findViewById(R.id.etFollowUpFromDate);
        etFollowUpToDate = (EditText) findViewById(R.id.etFollowUpToDate);
        txtNoFollowupFound = findViewById(R.id.txtNoFollowupFound);

        // Both fields start on today's date. Their plain tags use the "yyyy-MM-dd" form, which
        // settingFormat parses to set the range limit of the dialogs.
        etFollowUpFromDate.setText(settingFormat.format(mCalendar.getTime()));
        etFollowUpFromDate.setTag(settingFormat.format(mCalendar.getTime()));
        etFollowUpFromDate.setOnClickListener(this);
        etFollowUpToDate.setText(settingFormat.format(mCalendar.getTime()));
        etFollowUpToDate.setTag(settingFormat.format(mCalendar.getTime()));
        etFollowUpToDate.setOnClickListener(this);
        // The first load runs asynchronously with today as both start and end. Volley delivers the
        // reply on the main thread after this method returns, so the adapter created below already
        // exists when the response handler uses it.
        callWebServiceFollowUpList(etFollowUpFromDate.getEditableText().toString(), etFollowUpToDate.getEditableText().toString(), true);
        searchFollowupDate = findViewById(R.id.searchFollowupDate);
        searchFollowupDate.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);


        followupListAdapter = new FollowupListAdapter(mContext,inquiryArrayList,filteredList);
        recyclerView.setAdapter(followupListAdapter);


        edtSearchInquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in a field so that rows from a later response are filtered by the same
                // text.
                searchText = s.toString();
                followupListAdapter.getFilter().filter(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Replaces the listener set above with one that opens the picker, so tapping either date
        // field opens a dialog instead of starting a search.
        etFollowUpFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etFollowUpFromDate);
            }
        });
        etFollowUpToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker(etFollowUpToDate);
            }
        });
    }

    /**
     * Opens a date dialog for the given field, starting on mCalendar's date and limited by the
     * other field's tag.
     */
    public void datePicker(final EditText editText) {
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker DatePicker, int year, int month,
                                  int day) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged;
                // month 0 is January.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DATE, day);
                if (editText.getId() == R.id.etFollowUpFromDate) {

                    editText.setTag(year + "-" + (month + 1) + "-" + day);
                    // The visible text is what onClick later reads and sends as start_date or
                    // end_date.
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1
                            .format(mCalendar.getTime()));
                    etFollowUpFromDate.setTag(gettingFormat.format(mCalendar.getTime()));
                    // A new start date empties the end field, so the search button shows the
                    // "select to date" message until an end date is picked again.
                    etFollowUpToDate.setText("");


                } else {
                    editText.setText(settingFormat.format(mCalendar.getTime()));
                    editText.setTag(R.drawable.ic_user, settingFormat1
                            .format(mCalendar.getTime()));
                    etFollowUpToDate.setTag(gettingFormat.format(mCalendar.getTime()));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // Keep the selectable range consistent with the other date field
        if (editText.getId() == R.id.etFollowUpToDate) {
            try {
                // The from-date tag gives the earliest selectable end date; if the tag cannot be
                // parsed the exception is printed and the dialog opens with no minimum.
                Date date = settingFormat.parse((String) etFollowUpFromDate
                        .getTag());
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // For the start field, the end field's tag gives the latest selectable date, so a
                // start date after the end cannot be picked.
                Date date = settingFormat.parse((String) etFollowUpToDate.getTag());
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        datePickerDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Sends the text shown in the fields, not their tags; both must be non-empty, or a toast
        // asks for the missing one and no request is made.
        String fromDate = etFollowUpFromDate.getEditableText().toString();
        String toDate = etFollowUpToDate.getEditableText().toString();
        if (fromDate.isEmpty()) {
            Toast.makeText(mActivity, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
        } else if (toDate.isEmpty()) {
            Toast.makeText(mActivity, getString(R.string.please_select_to_date), Toast.LENGTH_SHORT).show();
        } else {
            // Emptied before the request, so until the response arrives the adapter's full list
            // holds no rows.
            inquiryArrayList.clear();
            callWebServiceFollowUpList(fromDate, toDate, true);
        }

    }


    /**
     * Posts the date range to the follow-up endpoint and handles the reply; on a JWT status the
     * same three arguments are reused for the retry.
     */
    public void callWebServiceFollowUpList(final String fromdate, final String toDate, final boolean isPagginationOn) {
        isLoading = true;
        if (!isPagginationOn)
            inquiryArrayList = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // Stored ids come from shared preferences; unset string values are sent as empty strings,
        // and an unset department or year id as "0".
        params.put("user_id", SharedPreferenceUtil.getString("user112", ""));
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        params.put("start_date", fromdate);
        params.put("end_date", toDate);
        // Every call asks for page 1 with up to 10 rows.
        params.put("limit", 10 + "");
        params.put("page_no", 1 + "");
        Logger.i(TAG, "callWebServiceFollowUpList: params >> "+params.toString());
        isLoading = true;
        CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/inquiry/date_range_followup",params);
        // The progress dialog stays up until either the response or the error listener cancels it.
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest jsonReq = new DataRequest(Request.Method.POST, "https://api.campus.example/api/v2/inquiry/date_range_followup", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(TAG, "onResponse: >> "+response.toString());
                        isLoading = false;
                        CommonUtil.cancelProgressDialog();
                        // The status is checked once on the raw JSON before Gson parsing and again
                        // on the parsed model. A status other than 1 that is not a JWT status
                        // clears the list and shows the "no follow-up" text.
                        if (response.optInt("status") == 1) {
                            InquiryFollowList inquiryFollowList = new Gson().fromJson(response.toString(), InquiryFollowList.class);
                            if (inquiryFollowList.getStatus() == 1) {
                                inquiryArrayList.clear();
                                filteredList.clear();
                                inquiryArrayList.addAll(inquiryFollowList.getFollowup_list());
                                filteredList.addAll(inquiryArrayList);
                                // The adapter is told about the refilled rows first; the filter
                                // then narrows them by the text still in the search box.
                                followupListAdapter.notifyDataSetChanged();
                                followupListAdapter.getFilter().filter(searchText);
                                // Visibility depends on the unfiltered server list, so a search
                                // that matches nothing still keeps the list view shown instead of
                                // the no-follow-up text.
                                if (inquiryFollowList.getFollowup_list().size() > 0) {
                                txtNoFollowupFound.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    txtNoFollowupFound.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            // After a new token is fetched, the same request is sent again with
                            // the same arguments, which shows the progress dialog once more.
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFollowUpList(fromdate, toDate, isPagginationOn), response.optInt("status"));
                        } else {
                            inquiryArrayList.clear();
                            filteredList.clear();
                            followupListAdapter.notifyDataSetChanged();
                            txtNoFollowupFound.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure only the loading flag and the dialog are reset; the lists
                // and view visibility stay as they were.
                Logger.i(TAG, "onErrorResponse: "+error);
                isLoading = false;
                CommonUtil.cancelProgressDialog();
            }
        });
        // 300000 ms is five minutes for the first attempt. DefaultRetryPolicy adds the current
        // timeout times the multiplier after each timeout, so with 2 retries and a multiplier of
        // 1.0 the three attempts wait 5, 10 and 20 minutes.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2,
                (float) 1.0);
        jsonReq.setRetryPolicy(policy);
        // Queued in the application-wide request queue under the tag "getClassList".
        MyApplication.getInstance().addToRequestQueue(jsonReq, "getClassList");
    }
}
