/*
 * Reads the mode once from the intent's type extra; the mode picks the toolbar title and is sent
 * as the request's type field. The name and logo come from stored preferences. The send button
 * checks the message, then posts the user, institute and query fields with Volley. During the post
 * the button is disabled and a progress dialog shows; either callback restores both.
 */
package com.dordazo.activityViews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.mpt.storage.SharedPreferenceUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the institute the user is signed into (name and logo) with a form to send it a query
 * through contact_us. Opened with the "type" extra 4 from the drawer's "query developer" entry,
 * the query goes to the app's developers instead; "type" is sent with the query either way.
 */
public class InstituteName extends ParentAppCompatActivity {

    /**
     * These are the two values of the type extra that this screen tells apart. Any other value
     * gets the institute title but is still sent exactly as given.
     */
    private static final int TYPE_INSTITUTE = 1;
    private static final int TYPE_DEVELOPER = 4;

    private String TAG = "InstituteName";
    private int type = TYPE_INSTITUTE;
    private ImageView imgInstituteLogo;
    private TextView txtInstituteName;
    private EditText edtQuerySubject, edtQueryMessage;
    private Button btnSendQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_name);

        // Defaults to TYPE_INSTITUTE when the caller passes no type.
        type = getIntent().getIntExtra("type", TYPE_INSTITUTE);

        Toolbar toolbar = findViewById(R.id.toolbarInstituteName);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(type == TYPE_DEVELOPER ? R.string.query_developer : R.string.institute_profile));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        imgInstituteLogo = findViewById(R.id.imgInstituteLogo);
        txtInstituteName = findViewById(R.id.txtInstituteName);
        edtQuerySubject = findViewById(R.id.edtQuerySubject);
        edtQueryMessage = findViewById(R.id.edtQueryMessage);
        btnSendQuery = findViewById(R.id.btnSendQuery);

        txtInstituteName.setText(SharedPreferenceUtil.getString("institute_name", ""));
        String logo = SharedPreferenceUtil.getString("institute_logo", "");
        // Picasso is asked to load only when a logo address is stored. pic_dummy shows while the
        // logo loads and if loading fails.
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(this).load(logo).placeholder(R.drawable.pic_dummy).error(R.drawable.pic_dummy).into(imgInstituteLogo);
        }

        btnSendQuery.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard(mActivity);
            String subject = edtQuerySubject.getText().toString().trim();
            String message = edtQueryMessage.getText().toString().trim();
            // Only the message is required, and an empty subject is sent as an empty string. The
            // error appears on the field itself rather than as a toast.
            if (message.isEmpty()) {
                edtQueryMessage.setError(getString(R.string.please_enter_query));
                return;
            }
            callWebServiceContactSubmit(subject, message);
        });
    }

    private void callWebServiceContactSubmit(String subject, String message) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Blocks repeated sends while the request is pending.
        btnSendQuery.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // The type goes as text; for example, 4 for a developer query becomes "4".
        params.put("type", String.valueOf(type));
        params.put("subject", subject);
        params.put("message", message);

        CommonUtils.logDebug(TAG, APIClass.CONTACT_SUBMIT, params);
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.CONTACT_SUBMIT, params,
                response -> {
                    hideProgressDialog();
                    btnSendQuery.setEnabled(true);
                    CommonUtils.showToast(response.optString("msg"));
                    // A reply without a status reads as 1, so only an explicit 0 closes the
                    // screen. Any other status leaves the form filled for another try.
                    if (response.optInt("status", 1) == 0) {
                        finish();
                    }
                }, error -> {
                    hideProgressDialog();
                    btnSendQuery.setEnabled(true);
                    CommonUtils.showSomethingWentWrongToast();
                });
        // A 20 second timeout and no retry, so a slow reply never leads Volley to post the query
        // twice.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceContactSubmit");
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
