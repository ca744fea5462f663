/*
 * Lists the SMS delivery report for one event, loaded from the server 40 rows at a time and shown
 * in a RecyclerView. onCreate sets the toolbar title from the sent and delivered counts in the
 * intent, requests the first page and adds a scroll listener that asks for the next page when the
 * last row is visible. Successful responses append their report rows to finalArray, advance offset
 * by 40 and hand the rows to AdapterSentSms. The scroll listener, the search watcher and the
 * response handlers share isLoading and isInSearchMode, which decide whether another page may be
 * requested.
 */
package com.dordazo.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.utils.Utils;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentSmsStatus extends ParentAppCompatActivity {
    private RecyclerView rvSentSMSList;
    private EditText etSearchText;
    /**
     * Kept as a field because the scroll listener reads the child count, item count and first
     * visible position from it.
     */
    private LinearLayoutManager layoutManager;
    private TextView titleText;
    /**
     * Start of the next page to request. It moves through 0, 40, 80 as each successful response
     * arrives.
     */
    private int offset = 0;
    private int totlaItemInList = 0;
    /**
     * Prevents overlapping requests. It also stays true after an empty page, which ends paging.
     */
    private boolean isLoading = false;
    /**
     * Every report row received so far, appended page by page.
     */
    private JSONArray finalArray = new JSONArray();
    private AdapterSentSms mAdapterSentSms;

    /**
     * True while the search field has text; paging is paused then.
     */
    private boolean isInSearchMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_sms);

        rvSentSMSList = findViewById(R.id.rv_sent_sms_list);
        layoutManager = new LinearLayoutManager(this);
        rvSentSMSList.setLayoutManager(layoutManager);

        titleText = (TextView) findViewById(R.id.tvTitleDeliveryReport);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title shows the sent count, a slash, then the delivered count. These come from the
        // totalSms string extra and the deliverd int extra, which defaults to 0 when absent, e.g.
        // "sent 120 / delivered 95".
        titleText.setText(getString(R.string.sms_sent) + " " + getIntent().getStringExtra("totalSms") + " / " + getString(R.string.delivered_sms) + " " + getIntent().getIntExtra("deliverd", 0));


        if (CommonUtil.isInternetAvailabel(SentSmsStatus.this)) {
            getDeliveryStatus(offset);
        }


        etSearchText = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the adapter's rows and pauses paging. An empty box ends search
                // mode and runs the filter again with the empty text.
                if (s.toString().length() > 0)
                {
                    isInSearchMode = true;
                    if (mAdapterSentSms != null && mAdapterSentSms.getFilter() != null) {
                        mAdapterSentSms.getFilter().filter(s);
                    }

                } else {
                    isInSearchMode = false;
                    if (mAdapterSentSms != null && mAdapterSentSms.getFilter() != null) {
                        mAdapterSentSms.getFilter().filter(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvSentSMSList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The bottom test: the first visible position plus the visible child count equals
                // the item count. For example, 32 + 8 = 40 when the last of 40 rows is showing.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();


                if (!isInSearchMode && (firstVisibleItemPosition + visibleItemCount) == totalItemCount && totalItemCount != 0) {

                    if (!isLoading) {
                        // Set before the call so that later onScrolled callbacks at the bottom do
                        // not request the same page twice.
                        isLoading = true;
                        if (CommonUtil.isInternetAvailabel(SentSmsStatus.this)) {
                            getDeliveryStatus(offset);
                        }
                    }

                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getDeliveryStatus(int mOffset) {
        CommonUtil.showProgressDialog(SentSmsStatus.this, getString(R.string.loading));
        Map<String, String> params = new HashMap<String, String>();
        // Only the paging window and the event id from the intent are sent. The limit is fixed at
        // 40, the same step by which offset advances.
        params.put("offset", mOffset + "");
        params.put("limit", "40");
        params.put("event_id", getIntent().getStringExtra("event_id"));

        isLoading = true;

        Logger.d("TAG", "getDeliveryStatus: API ======== https://universal.school-portal.example/api/v2/delivery_smsdata");

        DataRequest jsonobj = new DataRequest(Request.Method.POST,
                "https://universal.school-portal.example/api/v2/delivery_smsdata", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Cleared on any response. For status 0 it is set again below, based on
                        // whether the page was empty.
                        isLoading = false;

                        if (response != null && response.optInt("status") == 0) {

                            // Moves by the fixed limit, not by the number of rows received.
                            offset = offset + 40;

                            totlaItemInList = response.optInt("total_data", 0);

                            // Clearing the search text triggers onTextChanged with empty text.
                            // That ends search mode, so scrolling can page again.
                            if(etSearchText.getText().toString().length() > 0)
                            {
                                etSearchText.setText("");
                            }

                            CommonUtil.cancelProgressDialog();
                            JSONArray tempArray = response.optJSONArray("report");

                            // A page with no rows keeps isLoading true, so the scroll listener
                            // stops requesting.
                            if(tempArray.length() == 0) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                            }

                            for (int i = 0; i < tempArray.length(); i++) {
                                finalArray.put(tempArray.optJSONObject(i));
                            }

                            if (finalArray != null && finalArray.length() > 0) {

                                // The adapter is built from the first page. Later pages give it
                                // the full accumulated list.
                                if (mAdapterSentSms == null) {

                                    mAdapterSentSms = new AdapterSentSms(tempArray, SentSmsStatus.this);
                                    rvSentSMSList.setAdapter(mAdapterSentSms);

                                } else {
                                    mAdapterSentSms.updateList(finalArray);
                                }
                            }

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            // For a status that checkJwtTokenStatus accepts, a fresh token is
                            // fetched and the same offset is requested again.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> getDeliveryStatus(mOffset), response.optInt("status"));
                        } else {
                            CommonUtil.cancelProgressDialog();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Releases the guard. Because offset only advances on success, the next scroll to
                // the bottom retries the same page.
                isLoading = false;
                CommonUtil.cancelProgressDialog();

            }
        });

        // A ten minute (600000 ms) timeout, no retries and a backoff multiplier of 1.
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonobj, "selected_audience");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this activity contributes no menu entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard and closes the screen. Returning true marks the home click as
            // handled.
            Utils.hideKeyboard(SentSmsStatus.this);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is also hidden here, when the activity is destroyed by other routes such as
        // the back key.
        Utils.hideKeyboard(SentSmsStatus.this);
        super.onDestroy();
    }
}
