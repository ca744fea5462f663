/*
 * Shows the people an event is sent to, fetched from the server page by page for the class ids
 * passed in the intent. onCreate binds the views, hides the audience checkboxes it does not use,
 * requests the first page at offset 0 and adds a scroll listener that asks for the next page when
 * the last row shows. Each successful response appends its rows to finalArray, moves offset on by
 * 40 and feeds SelectedAdapter. The scroll listener, the search watcher and the response handlers
 * share isLoading, offset and isInSearchMode; these hold paging back while a request runs, after
 * an empty page, or while a search filter is active.
 */
package com.dordazo.calenderModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class used to show the selected classes to send the event
 * class name and the total peoples selected
 */

public class SelectedAudienceActivity extends ParentAppCompatActivity {
    private ListView lvCustomizeAudience;
    private EditText etCustomizeAudienceSearch;
    private CheckBox cbCustomizeAudienceChild, cbCustomizeAudienceParent;
    private LinearLayout llSelectAll;
    private TextView titleText;
    private TextView tvSelectAllText;


    /**
     * Set while a request is in flight and after an empty page, so the scroll listener does not
     * start another request. Cleared when a page with rows arrives or when a request fails.
     */
    private boolean isLoading = false;
    /**
     * Total count the server reports as total_data, stored on each successful response.
     */
    private int totlaItemInList;
    /**
     * Start of the next page to request. It begins at 0 and grows by 40, the page size, after each
     * successful response, e.g. 0, 40, 80.
     */
    private int offset = 0;
    /**
     * Every row received so far, in arrival order. Each page is appended, so this array only grows
     * while the activity lives.
     */
    private JSONArray finalArray = new JSONArray();

    private CheckBox cbCustomizeAudienceParent2;
    private TextView tvMember;

    private SelectedAdapter adapter;
    /**
     * True while the search box holds text. The scroll listener skips paging then, so a filtered
     * list does not pull in more pages.
     */
    private boolean isInSearchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);

        lvCustomizeAudience = findViewById(R.id.lvCustomizeAudience);
        llSelectAll = findViewById(R.id.llSelectAll);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        titleText = (TextView) findViewById(R.id.tvTitleDeliveryReport);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etCustomizeAudienceSearch = findViewById(R.id.etCustomizeAudienceSearch);
        cbCustomizeAudienceChild = findViewById(R.id.cbCustomizeAudienceChild);
        cbCustomizeAudienceParent = findViewById(R.id.cbCustomizeAudienceParent);
        // Only the list and the search box are used here. The audience-type checkboxes and the
        // select-all text from the shared layout are hidden.
        cbCustomizeAudienceChild.setVisibility(View.GONE);
        cbCustomizeAudienceParent2 = findViewById(R.id.cbCustomizeAudienceParent2);
        cbCustomizeAudienceParent2.setVisibility(View.GONE);
        cbCustomizeAudienceParent.setVisibility(View.GONE);
        tvMember = findViewById(R.id.tvMember);
        tvMember.setText(R.string.aud_student);
        tvSelectAllText = findViewById(R.id.tvSelectAllText);
        tvSelectAllText.setVisibility(View.GONE);

        etCustomizeAudienceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text turns on search mode and filters the adapter's rows. Clearing the
                // text turns search mode off and gives the adapter the full list again.
                if(charSequence.toString().length() > 0) {
                    isInSearchMode = true;
                    if(adapter != null && adapter.getFilter() != null){
                        adapter.getFilter().filter(charSequence);
                    }
                } else {
                    isInSearchMode = false;
                    if (adapter != null) {
                        adapter.updateList(finalArray);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The title joins the selectedAudience extra from the caller with the people-selected
        // label, e.g. "25 people selected" when the extra is "25". If the extra is absent, string
        // concatenation inserts "null".
        titleText.setText(getIntent().getStringExtra("selectedAudience") + " " + getString(R.string.people_selected));

        /* Validate internet connection and call getSelectedAudience API */
        if (CommonUtil.isInternetAvailabel(SelectedAudienceActivity.this)) {
            /* call getSelectedAudience API */
            getSelectedAudience(getIntent().getStringExtra("classIds"), offset);
        }

        lvCustomizeAudience.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Fires when the last row is on screen, that is, when firstVisibleItem +
                // visibleItemCount equals totalItemCount. For example, rows 30 to 39 visible in a
                // list of 40 gives 30 + 10 = 40. An empty list and search mode are both excluded.
                if (!isInSearchMode && (firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {

                    if (!isLoading) {
                        // Set before the call so that repeated onScroll callbacks, while the
                        // bottom stays visible, do not queue duplicate requests.
                        isLoading = true;

                        if (Utility.isInternetAvailabel(SelectedAudienceActivity.this)) {
                            getSelectedAudience(getIntent().getStringExtra("classIds"), offset);
                        }

                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as the back key, which hides the keyboard and
            // finishes the screen.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard();
        finish();
        super.onBackPressed();
    }

    /* API call Method getSelectedAudience used to get the audience selected for sending the event */
    private void getSelectedAudience(String classIds, int mOffset) {

        /* show progress bar */
        CommonUtil.showProgressDialog(SelectedAudienceActivity.this, getString(R.string.loading));

        // The request sends the class ids, the paging window (the offset and a fixed limit of 40),
        // the event id from the intent and the current user id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("class_ids", classIds);
        params.put("offset", mOffset + "");
        params.put("limit", "40");
        params.put("event_id", getIntent().getStringExtra("event_id"));
        params.put("user_id", CommonUtils.GetData.getUserId());
        isLoading = true;
        CommonUtils.logDebug("selected_audience", "https://universal.school-portal.example/api/v2/delivery_report_audience2", params);

        DataRequest jsonobj = new DataRequest(Request.Method.POST,
                "https://universal.school-portal.example/api/v2/delivery_report_audience2", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Logger.d("selected_audience", "selected_audience : onResponse: >> " + response.toString());
                        final JSONArray tempArray;


                        // This check runs before the response's rows are added: an empty
                        // finalArray sets isLoading true. When the status is 0, the page-size
                        // check below replaces this value. For any other status it stands, so
                        // paging stays held while nothing has loaded.
                        if(finalArray.length() == 0){
                            isLoading = true;
                        }else {
                            isLoading = false;
                        }

                        if (response != null && response.optInt("status") == 0) {

                            // Advances by the fixed limit, whatever the page size, so the next
                            // scroll asks for the following 40 rows.
                            offset = offset + 40;

                            // Clearing the search box fires onTextChanged with empty text. That
                            // ends search mode, so paging resumes on the refreshed list.
                            if (!etCustomizeAudienceSearch.getText().toString().equalsIgnoreCase("")) {
                                etCustomizeAudienceSearch.setText("");
                            }

                            totlaItemInList = response.optInt("total_data", 0);

                            CommonUtil.cancelProgressDialog();
                            tempArray = response.optJSONArray("info");

                            // An empty page keeps isLoading true, so the scroll listener stops
                            // asking for more. Any page with rows reopens paging.
                            if(tempArray.length() == 0) {
                                isLoading = true;
                            } else {
                                isLoading = false;
                            }

                            for (int i = 0; i < tempArray.length(); i++) {
                                finalArray.put(tempArray.optJSONObject(i));
                            }

                            if (finalArray != null && finalArray.length() > 0) {

                                // The first non-empty response creates the adapter. Later pages
                                // pass the whole accumulated finalArray to updateList.
                                if (adapter == null) {
                                    adapter = new SelectedAdapter(SelectedAudienceActivity.this, tempArray);
                                    lvCustomizeAudience.setAdapter(adapter);
                                } else {
                                    adapter.updateList(finalArray);
                                }
                            }

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            // For a status that checkJwtTokenStatus accepts, a new token is
                            // fetched and this same request is repeated with the same class ids
                            // and offset.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> getSelectedAudience(classIds, mOffset), response.optInt("status"));
                        } else {
                            CommonUtil.cancelProgressDialog();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                // A failed request releases isLoading. Because offset only moves on success, the
                // next scroll to the bottom asks for the same page again.
                isLoading = false;
                if (!etCustomizeAudienceSearch.getText().toString().equalsIgnoreCase("")) {
                    etCustomizeAudienceSearch.setText("");
                }
            }
        });

        // Volley policy: a 600000 ms (ten minute) timeout, zero retries and a backoff multiplier
        // of 1.
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        // Queued on the application-wide request queue under the tag selected_audience.
        MyApplication.getInstance().addToRequestQueue(jsonobj, "selected_audience");
    }
}
