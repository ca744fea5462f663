/*
 * Checks the typed code on the device, then posts it with the stored user_id through the Volley
 * queue held by MyApplication. While the request runs, a progress dialog shows and the redeem
 * button is disabled. The success and error callbacks both undo this before showing a toast.
 */
package com.dordazo.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;
import com.mpt.storage.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The drawer's "redeem" screen: the user types an institute's code and redeems it at
 * AppResources.Institute_redeem_code to join that institute. The server's msg is shown; status 0
 * closes the screen.
 */
public class InstituteCodeRedeemActivity extends ParentAppCompatActivity {

    private String TAG = "InstituteCodeRedeemActivity";
    private EditText edtInstituteCode;
    private Button btnRedeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_code_redeem);

        Toolbar toolbar = findViewById(R.id.toolbarRedeem);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.redeem));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        edtInstituteCode = findViewById(R.id.edtInstituteCode);
        btnRedeem = findViewById(R.id.btnRedeem);
        btnRedeem.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard(mActivity);
            // The code is trimmed, so input made only of spaces counts as empty and is refused
            // before any request is made.
            String code = edtInstituteCode.getText().toString().trim();
            if (code.isEmpty()) {
                CommonUtils.showToast(getString(R.string.please_enter_institute_code));
                return;
            }
            callWebServiceRedeemInstituteCode(code);
        });
    }

    private void callWebServiceRedeemInstituteCode(String code) {
        // Without a connection nothing is sent, and the button stays enabled.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Disabling the button stops a second tap from sending the code again while the first
        // request is pending.
        btnRedeem.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        // An empty user_id is sent if none has been stored.
        params.put("user_id", SharedPreferenceUtil.getString("user_id", ""));
        params.put("institute_code", code);

        CommonUtils.logDebug(TAG, AppResources.Institute_redeem_code, params);
        DataRequest request = new DataRequest(Request.Method.POST, AppResources.Institute_redeem_code, params,
                response -> {
                    hideProgressDialog();
                    btnRedeem.setEnabled(true);
                    // The toast shows the server's msg, or an empty string when the reply has
                    // none.
                    CommonUtils.showToast(response.optString("msg"));
                    // A reply without a status is read as 1 before it is compared with
                    // AppResources.SUCCESS.
                    if (response.optInt("status", 1) == AppResources.SUCCESS) {
                        finish();
                    }
                }, error -> {
                    hideProgressDialog();
                    btnRedeem.setEnabled(true);
                    CommonUtils.showSomethingWentWrongToast();
                });
        // A 20 second timeout with 0 retries, so Volley never resends the POST after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under this tag in the application-wide request queue.
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceRedeemInstituteCode");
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
