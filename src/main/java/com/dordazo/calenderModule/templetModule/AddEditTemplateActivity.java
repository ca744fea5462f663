/*
 * Lets the user create a calendar event template or, when started with a templateId extra, edit an
 * existing one; it posts the title and description to the server and returns RESULT_OK to the
 * caller on success. onCreate looks up the views, prefills them from the intent extras in edit
 * mode, and attaches watchers that keep one character counter for both fields together. A button
 * click first validates the fields, which also copies their text into strTitle and strDescription.
 * Whether strTemplateId is empty then decides between the create request and the update request.
 * Both requests go through the shared Volley queue, and on a token status they fetch a new token
 * and send themselves again.
 */
package com.dordazo.calenderModule.templetModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddEditTemplateActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = AddEditTemplateActivity.class.getSimpleName();
    private EditText etTitle, etDescription;
    private Button btnAdd;
    private Toolbar toolbar;
    private Context mContext;
    private Activity mActivity;
    private TextView txtCount, txtToolbarTitle;
    private String strTitle, strDescription;
    /**
     * Empty means create mode. initialization replaces it with the templateId extra, and onClick
     * checks isEmpty on it to choose between the two web service calls.
     */
    private String strTemplateId = "";
    /**
     * These hold the lengths last seen by the title and description watchers. Each watcher adds
     * the other field's stored length, so the counter always shows the sum of both fields.
     */
    private int titleCount = 0;
    private int descriptionCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_templet);
        // Views must be looked up before eventListener attaches listeners, or btnAdd and the edit
        // texts would still be null.
        initialization();
        // The fields are prefilled in initialization before these watchers exist, so in edit mode
        // the counter only changes once the user edits a field.
        eventListener();

    }

    private void initialization() {
        mContext = AddEditTemplateActivity.this;
        mActivity = AddEditTemplateActivity.this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        etTitle = findViewById(R.id.etAddEventTitle);
        etDescription = findViewById(R.id.etAddEventDescription);
        btnAdd = findViewById(R.id.btnAddTemplate);
        txtCount = findViewById(R.id.tvAddEventDescriptionCount);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        // Edit mode is chosen only when the templateId extra is present. The title and description
        // extras then prefill the fields, and the button and toolbar switch to edit wording.
        if (getIntent().getStringExtra("templateId") != null) {
            strTemplateId = getIntent().getStringExtra("templateId");
            btnAdd.setText("Edit Template");
            etDescription.setText(getIntent().getStringExtra("description"));
            etTitle.setText(getIntent().getStringExtra("title"));
            titleCount = etTitle.length();
            descriptionCount = etDescription.length();
            txtToolbarTitle.setText("Edit Template");
        }
    }

    private void eventListener() {
        btnAdd.setOnClickListener(this);
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    descriptionCount = s.length();
                    // The counter shows total/parts, with parts taken from countMsg on the
                    // combined length. For example, a 100-character description plus a
                    // 50-character title gives 150/2.
                    txtCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
                    value = countMsg(descriptionCount + titleCount);
                } else {
                    descriptionCount = 0;
                    txtCount.setText(titleCount + "/" + countMsg(titleCount));
                    value = countMsg(titleCount);
                }
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    titleCount = s.length();
                    txtCount.setText((descriptionCount + titleCount) + "/" + countMsg(descriptionCount + titleCount));
                    value = countMsg(descriptionCount + titleCount);
                } else {
                    titleCount = 0;
                    txtCount.setText(descriptionCount + "/" + countMsg(descriptionCount));
                    value = countMsg(descriptionCount);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddTemplate:
                // isDataValidate must run first, because it is what copies the field text into
                // strTitle and strDescription, and both request builders read those fields.
                if (isDataValidate()) {
                    if (strTemplateId.isEmpty()) {
                        callWebServiceAddTemplate();
                    } else {
                        callWebServiceEditTemplate();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in initialization just closes the screen, without setting a
                // result.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads both fields into strTitle and strDescription and returns false with a toast at the
     * first empty one, checking the title before the description. Text made only of spaces counts
     * as filled, since nothing is trimmed.
     */
    private boolean isDataValidate() {

        strTitle = etTitle.getEditableText().toString();
        strDescription = etDescription.getEditableText().toString();
        if (strTitle.isEmpty()) {
            Toast.makeText(mContext, "Please enter title", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (strDescription.isEmpty()) {
            Toast.makeText(mContext, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Part count from the latest watcher call. It starts at 1 and follows the combined length of
     * both fields.
     */
    private int value = 1;

    /**
     * Integer division gives one part for every full 140 characters, plus one: 0 to 139 characters
     * give 1, 140 gives 2, and 280 gives 3.
     */
    public int countMsg(int value) {
        return (value / 140) + 1;
    }

    /*
     * @brief Creates a new template from the entered title and description.
     * */
    public void callWebServiceAddTemplate() {

        Map<String, String> params = new HashMap();

        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        // The id from MyCC_Login is passed as the default for the stored user_id. year_id is
        // sent as 0 when no selected year has been stored.
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        params.put("title", strTitle);
        params.put("description", strDescription);
        final String URL = "https://api.school-portal.example/api/v2/calendar/create_event_template";
        Logger.i(TAG, "callWebServiceAddTemplate: URL " + URL + " ||| params >> " + params);
        CommonUtil.showProgressDialog(this, "Creating template...");
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, URL, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());

                // Status 0 counts as success: the server message is shown, both fields are
                // cleared, RESULT_OK is returned with an empty intent, and the activity finishes.
                if (response.optInt("status") == 0) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    etDescription.setText("");
                    etTitle.setText("");
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    // Only statuses that Constant.checkJwtTokenStatus accepts lead to a token
                    // refresh, after which this method runs again with the same strTitle and
                    // strDescription. Any other status just closes the progress dialog and leaves
                    // the form as it is.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                            callWebServiceAddTemplate();
                        }, response.optInt("status"));
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only dismisses the progress dialog, so the form stays filled
                // and the user can tap again.
                CommonUtil.cancelProgressDialog();
            }
        });
        // Volley waits 40000 ms per attempt and makes 0 retries, so a slow create is not posted a
        // second time.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(40000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceAddTemplate");
    }

    /*
     * @brief Updates the existing template with the entered title and description.
     * */
    public void callWebServiceEditTemplate() {

        Map<String, String> params = new HashMap();

        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        params.put("title", strTitle);
        params.put("description", strDescription);
        // This is the same request as the create call plus template_id, which is the non-empty
        // strTemplateId that put the screen in edit mode.
        params.put("template_id", strTemplateId);
        final String URL = "https://api.school-portal.example/api/v2/calendar/update_event_template";
        Logger.i(TAG, "callWebServiceEditTemplate: URL " + URL + " ||| params >> " + params);
        CommonUtil.showProgressDialog(this, "Creating template...");
        DataRequest jsObjRequest = new DataRequest(Request.Method.POST, URL, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());

                if (response.optInt("status") == 0) {
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    etDescription.setText("");
                    etTitle.setText("");
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    // The token refresh re-enters this method, so the resent update carries the
                    // same template_id, title and description.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                            callWebServiceEditTemplate();
                        }, response.optInt("status"));
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
            }
        });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(40000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "callWebServiceEditTemplate");
    }
}
