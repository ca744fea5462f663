/*
 * Shows the delivery report for one posted item. onCreate binds the views, tints the four panels
 * by the EventType extra and, when online, posts the event_id extra to the report endpoint.
 * updateView renders the response: it fills the counts, shows the SMS option boxes and stores the
 * report and app_data arrays and the counts in fields. Tapping a panel opens a detail screen with
 * the event_id extra and values that updateView stored, so those extras are filled only after the
 * report has loaded, and a token-expiry status refreshes the token and reissues the same request.
 */
package com.dordazo.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.dordazo.common.utils.Utils;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeliveryReport extends ParentAppCompatActivity implements View.OnClickListener {
    private TextView tvTitleText, tvEventTitle, tvEventClasses, tvAppViewsCount, tvSelectedAudience_count, tvSMSDelivered_count, tvSMSDeduction;
    /**
     * Static, so they outlive this activity instance. They are replaced only by a non-empty array
     * from a successful response, so a later report with an empty or missing array leaves the
     * previous arrays in place.
     */
    public static JSONArray DeleverSMSArray, AppViewersArray;
    private String event_type, selectedAudienceCount;
    private String TAG = "DeliveryReport";
    /**
     * Raw app_views string from the last successful response, kept statically alongside the
     * arrays.
     */
    public static String mApp_view_count = "";
    /**
     * Both are parsed with optInt in updateView, so a missing or non-numeric field yields 0;
     * smsDelivered is passed on to the SMS status screen.
     */
    public int totalSentSms, smsDelivered;
    private CheckBox cbMember, cbParent, cbNone;
    private LinearLayout ll_evetn_type_layout, ll_audience_selected, ll_app_views, ll_sms_delivered;
    /**
     * smsDeducted holds the raw sms_deducted string; classIds holds the classId extra with its
     * brackets removed.
     */
    public String smsDeducted, classIds;
    private LinearLayout llEventDetailSMSText, llEvetntDetailSmsStatus;
    /**
     * Read in onCreate to choose the starting title and which SMS boxes are visible; as a field
     * without an initializer it starts out false.
     */
    private boolean check;
    /**
     * Empty by default so the equalsIgnoreCase check in updateView still works when the extra is
     * absent.
     */
    private String scheduleType = "";

    /**
     * Static accessors for the shared arrays; the getters return null until a response with a
     * non-empty array has arrived.
     */
    public static JSONArray getDeleverSMSArray() {
        return DeleverSMSArray;
    }

    public static void setDeleverSMSArray(JSONArray deleverSMSArray) {
        DeleverSMSArray = deleverSMSArray;
    }

    public static JSONArray getAppViewersArray() {
        return AppViewersArray;
    }

    public static void setAppViewersArray(JSONArray mAppViewersArray) {
        AppViewersArray = mAppViewersArray;
    }

    /**
     * These instance getters and setters hold values from updateView for the click handlers; until
     * a response arrives, the String ones return null and the int ones 0.
     */
    public String getSelectedAudienceCount() {
        return selectedAudienceCount;
    }

    public void setSelectedAudienceCount(String selectedAudienceCount) {
        this.selectedAudienceCount = selectedAudienceCount;
    }

    public int getTotalSentSms() {
        return totalSentSms;
    }

    public String getSmsDeducted() {
        return smsDeducted;
    }

    public void setSmsDeducted(String smsDeducted) {
        this.smsDeducted = smsDeducted;
    }

    public void setTotalSentSms(int totalSentSms) {
        this.totalSentSms = totalSentSms;
    }

    public int getSmsDelivered() {
        return smsDelivered;
    }

    public void setSmsDelivered(int smsDelivered) {
        this.smsDelivered = smsDelivered;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_report);


        // The request is queued before the views are looked up; Volley delivers the response on
        // the main thread after onCreate has returned, so updateView runs with the views bound.
        // When offline no request is made and the panels keep their layout defaults.
        if (CommonUtil.isInternetAvailabel(this))
            getDeliveryReport();

        Toolbar toolbar = findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitleText = findViewById(R.id.tvTitleDeliveryReport);


        tvTitleText.setText(R.string.delivery_report);

        cbParent = findViewById(R.id.cbSMSParants);
        cbMember = findViewById(R.id.cbSMStoStud);
        cbNone = findViewById(R.id.cbSMSnonApp);
        tvEventTitle = findViewById(R.id.tv_event_title);
        tvEventClasses = findViewById(R.id.tvEventClasses);
        tvAppViewsCount = findViewById(R.id.tvAppViewsCount);
        tvSelectedAudience_count = findViewById(R.id.tv_selected_audience_count);
        tvSMSDelivered_count = findViewById(R.id.tv_sms_delivered_count);
        ll_evetn_type_layout = findViewById(R.id.ll_event_type_layout);
        ll_app_views = findViewById(R.id.ll_app_views_layout);
        ll_app_views.setOnClickListener(this);
        tvSMSDeduction = findViewById(R.id.tvSMSDeduction);
        ll_audience_selected = findViewById(R.id.ll_selected_audience_layout);
        ll_audience_selected.setOnClickListener(this);
        ll_sms_delivered = findViewById(R.id.ll_sms_delivered_layout);
        ll_sms_delivered.setOnClickListener(this);
        llEventDetailSMSText = findViewById(R.id.llEventDetailSMSText);


        // Class ids arrive as a list string; strip the brackets
        String classId = getIntent().getStringExtra("classId");
        // For example "[12, 15]" becomes "12, 15", and a string without brackets passes through
        // unchanged. The extra is dereferenced directly, so the caller must supply it.
        if (classId.contains("["))
            classId = classId.replace("[", "");
        if (classId.contains("]"))
            classId = classId.replace("]", "");

        setClassIds(classId);

        event_type = getIntent().getStringExtra("EventType");

        // Each known type, matched case-insensitively, tints all four panels with its drawable.
        // Any other non-null value falls through to the result style, and a null type leaves the
        // layout defaults.
        if (event_type != null) {
            if (event_type.equalsIgnoreCase("note")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_note);
                ll_app_views.setBackgroundResource(R.drawable.corner_note);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_note);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_note);

            } else if (event_type.equalsIgnoreCase("homework")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_homework);
                ll_app_views.setBackgroundResource(R.drawable.corner_homework);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_homework);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_homework);

            } else if (event_type.equalsIgnoreCase("event")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_event);
                ll_app_views.setBackgroundResource(R.drawable.corner_event);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_event);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_event);

            } else if (event_type.equalsIgnoreCase("advertise")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_advertise);
                ll_app_views.setBackgroundResource(R.drawable.corner_advertise);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_advertise);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_advertise);

            } else if (event_type.equalsIgnoreCase("target")) {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_target);
                ll_app_views.setBackgroundResource(R.drawable.corner_target);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_target);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_target);
            } else {
                ll_audience_selected.setBackgroundResource(R.drawable.corner_result);
                ll_app_views.setBackgroundResource(R.drawable.corner_result);
                ll_sms_delivered.setBackgroundResource(R.drawable.corner_result);
                ll_evetn_type_layout.setBackgroundResource(R.drawable.corner_result);
            }
        }


        // This sets only the starting title and box visibility; updateView later overwrites the
        // title with event_name and sets each box's visibility from the send_sms fields.
        if (check) {
            tvEventTitle.setText(R.string.event);
            cbMember.setVisibility(View.VISIBLE);
            cbMember.setText(R.string.sms);

        } else {
            tvEventTitle.setText(R.string.result);
            cbParent.setVisibility(View.VISIBLE);
            cbMember.setVisibility(View.VISIBLE);
            cbMember.setText(R.string.sms);
        }
        // Looked up here, before any response is delivered, because updateView may hide it.
        llEvetntDetailSmsStatus = findViewById(R.id.llEvetntDetailSmsStatus);

        // Read in onCreate, before the asynchronous response reaches updateView, which compares it
        // against "22".
        if (getIntent().hasExtra("scheduleType"))
            scheduleType = getIntent().getStringExtra("scheduleType");

        CommonUtils.hideSoftKeyboard(this);
    }

    /**
     * Shows a progress dialog and posts event_id as a form parameter. Both the success and the
     * error listener dismiss the dialog.
     */
    private void getDeliveryReport() {

        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        params.put("event_id", getIntent().getStringExtra("event_id"));
        String finalUrl = "https://api.school-portal.example/api/v2/delivery_report2";
        Logger.d(TAG, "getDeliveryReport: API======== " + finalUrl);
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST,
                finalUrl,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.e(TAG, "onResponse: " + response);
                // Status 0 is treated as success, and only then is the view updated and the arrays
                // stored.
                if (response != null && response.optInt("status") == 0) {

                    JSONArray SMSViewersArray = response.optJSONArray("report");
                    updateView(response);
                    if (SMSViewersArray != null && SMSViewersArray.length() > 0) {
                        setDeleverSMSArray(SMSViewersArray);
                    }
                    JSONArray appViewersArray = response.optJSONArray("app_data");

                    if (appViewersArray != null && appViewersArray.length() > 0) {
                        setAppViewersArray(appViewersArray);

                    }
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // Refresh the expired token, then retry the request
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> getDeliveryReport(), response.optInt("status"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only dismiss the dialog; the screen keeps what it showed and nothing is
                // retried.
                CommonUtil.cancelProgressDialog();
            }
        });
        // A ten-minute timeout with zero retries, so a slow report is awaited once rather than
        // posted again.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                600000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Tagged "deliveryReport" in the app-wide request queue.
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "deliveryReport");
    }


    /**
     * Every field is read with optString or optInt, so a missing key yields "" or 0 rather than
     * throwing.
     */
    private void updateView(JSONObject response) {
        setSmsDeducted(response.optString("sms_deducted"));

        // audience_selected feeds three places: this text, the stored count string, and
        // totalSentSms as an int.
        tvSelectedAudience_count.setText(response.optString("audience_selected"));
        tvAppViewsCount.setText(response.optString("app_views"));
        mApp_view_count = response.optString("app_views");
        setSelectedAudienceCount(response.optString("audience_selected"));
        tvSMSDelivered_count.setText(response.optString("sms_delivered"));
        tvEventTitle.setText(response.optString("event_name"));
        tvEventClasses.setText(response.optString("class_name") + " - By : " + response.optString("creater_name"));

        // The SMS block is shown only if at least one of send_sms, send_sms_parent and
        // send_sms_none is non-empty. If all three are empty, the boxes keep the visibility set in
        // onCreate.
        if (!response.optString("send_sms").equalsIgnoreCase("") || !response.optString("send_sms_parent").equalsIgnoreCase("") ||
                !response.optString("send_sms_none").equalsIgnoreCase("")) {

            llEventDetailSMSText.setVisibility(View.VISIBLE);
            tvSMSDeduction.setText(getString(R.string.sms_status) + response.optString("sms_deducted"));
            // Each flag follows the same rule: "" hides its box, "1" shows it checked, and any
            // other value shows it unchecked. For example, send_sms "0" shows the member box
            // unchecked.
            if (response.optString("send_sms").equalsIgnoreCase("")) {
                cbMember.setVisibility(View.GONE);
            } else {
                if (response.optString("send_sms").equalsIgnoreCase("1")) {
                    cbMember.setChecked(true);
                    cbMember.setVisibility(View.VISIBLE);
                } else {
                    cbMember.setVisibility(View.VISIBLE);
                    cbMember.setChecked(false);
                }
            }

            if (response.optString("send_sms_parent").equalsIgnoreCase("")) {
                cbParent.setVisibility(View.GONE);
            } else {
                if (response.optString("send_sms_parent").equalsIgnoreCase("1")) {
                    cbParent.setVisibility(View.VISIBLE);
                    cbParent.setChecked(true);
                } else {
                    cbParent.setVisibility(View.VISIBLE);
                    cbParent.setChecked(false);
                }
            }
            if (response.optString("send_sms_none").equalsIgnoreCase("")) {
                cbNone.setVisibility(View.GONE);
            } else {
                if (response.optString("send_sms_none").equalsIgnoreCase("1")) {
                    cbNone.setVisibility(View.VISIBLE);
                    cbNone.setChecked(true);
                } else {
                    cbNone.setVisibility(View.VISIBLE);
                    cbNone.setChecked(false);
                }
            }
        }

        // For example, audience_selected "40" gives totalSentSms 40, while the same value as the
        // text "40" is what the selected audience screen receives.
        setTotalSentSms(response.optInt("audience_selected"));
        setSmsDelivered(response.optInt("sms_delivered"));

        // Runs last, so for schedule type "22" it overrides the visibility set above and hides the
        // SMS delivered panel and both SMS detail sections.
        if (scheduleType.equalsIgnoreCase("22")) {
            ll_sms_delivered.setVisibility(View.GONE);
            llEventDetailSMSText.setVisibility(View.GONE);
            llEvetntDetailSmsStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each panel guards against a double tap before starting its screen, and all three forward the
     * event_id extra.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_app_views_layout:
                Utils.preventDoubleClick(v);
                // The EventType extra is forwarded under the key ScheduleType.
                startActivity(new Intent(DeliveryReport.this, TotalViewsStatus.class).putExtra("ScheduleType", event_type)
                        .putExtra("event_id", getIntent().getStringExtra("event_id")));
                break;


            case R.id.ll_selected_audience_layout:
                Utils.preventDoubleClick(v);
                // Forwards the bracket-stripped class ids and the audience count string from the
                // response.
                startActivity(new Intent(DeliveryReport.this, SelectedAudienceActivity.class)
                        .putExtra("classIds", getClassIds())
                        .putExtra("event_id",getIntent().getStringExtra("event_id"))
                        .putExtra("selectedAudience",getSelectedAudienceCount()));
                break;

            case R.id.ll_sms_delivered_layout:
                Utils.preventDoubleClick(v);
                // totalSms carries the sms_deducted string rather than totalSentSms, and deliverd
                // carries the int parsed from sms_delivered.
                startActivity(new Intent(DeliveryReport.this, SentSmsStatus.class).putExtra("ScheduleType", event_type)
                        .putExtra("totalSms", getSmsDeducted())
                        .putExtra("deliverd", getSmsDelivered())
                        .putExtra("event_id", getIntent().getStringExtra("event_id")));
                break;
        }

    }
}
