/*
 * Shows a dialog where the user edits the institute's website address, previews it as they type,
 * and either saves it or clears it with one POST to the server. onCreate builds the view, then
 * initialization wires the buttons, fills in the institute name from stored JSON, and seeds the
 * field with the stored URL. Save and Delete both go through callWebServiceSaveURL. The toAddURL
 * field records which button started the request, so onResponse can either dismiss the dialog or
 * clear the field. strURL is shared state: it holds the value sent, and a successful response
 * writes it back to preferences.
 */
package com.dordazo.activityDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own click, response and error listener, so one instance handles both buttons
 * and every outcome of the request they send.
 */
public class WebsiteURLDialog extends AppCompatDialog implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = "WebsiteURLDialog";
    private Button btnAdd;
    private Button btnDelete;
    private EditText etWebsiteURL;
    private TextView txtInstituteName;
    private Context mContext;
    private TextView txtURLFinal;
    /**
     * Holds the text last read from the field. It is emptied before a delete request, and it is
     * the value stored on a successful response.
     */
    private String strURL;
    /**
     * Set to true by Save and false by a confirmed Delete. onResponse reads this field, while
     * callWebServiceSaveURL gets the same value as a parameter.
     */
    private boolean toAddURL = false;

    public WebsiteURLDialog(Context context) {
        super(context);
        // The context is later cast to Activity for the progress dialog, so it must be an
        // Activity.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings come before setContentView, because window features must be requested
        // before content is added.
        this.supportRequestWindowFeature(1);
        this.getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_website_url);
        initialization();
    }

    private void initialization() {
        btnAdd = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        txtInstituteName = findViewById(R.id.txtInstituteName);
        txtURLFinal = findViewById(R.id.txtFinalURL);
        // Keeps the existing paint flags and adds underlining, so the preview looks like a link.
        txtURLFinal.setPaintFlags(txtURLFinal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        etWebsiteURL = findViewById(R.id.etWebsiteURL);

        btnAdd.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        try {
            // The stored institute record is looked up under "institute_name1" followed by the
            // stored institute id, so id 42 gives the key "institute_name142". A missing value
            // yields an empty string, which JSONObject rejects with JSONException. That exception
            // is only logged, and the name stays blank.
            JSONObject object = new JSONObject(SharedPreferenceUtil.getString("institute_name1" + SharedPreferenceUtil.getString("institute_id", "")
                    , ""));

            txtInstituteName.setText(object.optString("institute_name"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        etWebsiteURL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is mirrored into the preview. The colour is primary only when
                // Patterns.WEB_URL matches the whole text, and red otherwise.
                txtURLFinal.setText(s.toString());
                if (Patterns.WEB_URL.matcher(s.toString()).matches()) {
                    txtURLFinal.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
                    txtURLFinal.setLinksClickable(true);
                } else {
                    txtURLFinal.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
                    txtURLFinal.setLinksClickable(false);
                }
            }
        });

        // Runs after the watcher is attached, so the stored URL also fills and colours the preview
        // when the dialog opens.
        etWebsiteURL.setText(SharedPreferenceUtil.getString("website_url", ""));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                Utils.hideKeyboard(mContext);
                if (CommonUtil.isInternetAvailabel(mContext)) {
                    // isDataValidate must run first because it copies the field into strURL. The
                    // && stops there on empty text, so isValidURL always checks the current text.
                    if (isDataValidate() && CommonUtils.isValidURL(strURL.toString())) {
                        // Set before the request so onResponse treats a success as an add and
                        // dismisses the dialog.
                        toAddURL = true;
                        callWebServiceSaveURL(true);
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnDelete:
                Utils.hideKeyboard(mContext);
                // Delete asks for confirmation only when the field has text; on an empty field the
                // tap does nothing.
                strURL = etWebsiteURL.getEditableText().toString();
                if (strURL.length() > 0) {
                    new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getString(R.string.delete_url_))
                            .setMessage(mContext.getString(R.string.are_sure_delete_url) )
                            .setPositiveButton(mContext.getString(R.string.delete_upper), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The connectivity check runs only after the user confirms, so
                                    // an offline confirm shows the toast and sends nothing.
                                    toAddURL = false;
                                    if (CommonUtil.isInternetAvailabel(mContext)) {
                                        callWebServiceSaveURL(toAddURL);
                                    } else {
                                        Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setNegativeButton(mContext.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Rejects only empty text. Anything else, including spaces, passes here and is left to
     * CommonUtils.isValidURL.
     */
    private boolean isDataValidate() {
        strURL = etWebsiteURL.getEditableText().toString();
        if (strURL.isEmpty()) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_website_url), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Posts the stored institute id, the stored user id and the URL. The parameter, not the field,
     * decides whether strURL is emptied before sending.
     */
    private void callWebServiceSaveURL(boolean toAddURL) {

        Map<String, String> mHashMap = new HashMap();
        mHashMap.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        mHashMap.put("userId", SharedPreferenceUtil.getString("user_id", ""));

        // For a delete, strURL becomes empty, so the empty string is both sent and later stored by
        // onResponse.
        if (!toAddURL) strURL = "";

        mHashMap.put("url", strURL);
        CommonUtil.showProgressDialog((Activity) mContext, mContext.getString(R.string.loading));
        Logger.e(TAG, "editInstitute 1: URL:https://api.school-portal.example/api/v2/update_institute | params: " + mHashMap);
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/update_institute", mHashMap, this, this);
        //to avoid repeat request
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1));
        // Queued under the tag "EditProfile" with a 20-second timeout.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "EditProfile");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the progress dialog closes, the error is logged, strURL is re-read from the
        // field, and the dialog stays open with a message to the user.
        CommonUtil.cancelProgressDialog();
        error.printStackTrace();
        strURL = etWebsiteURL.getEditableText().toString();
        Toast.makeText(mContext, "Could not update the website URL. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        Logger.i(TAG, "onResponse: " + response.toString());
        // A null or empty response is ignored after the progress dialog closes.
        if (response != null && response.length() > 0) {

            // Status 0 counts as success: strURL is stored, which is the new address after Save or
            // "" after Delete.
            if (response.optInt("status") == 0) {
                SharedPreferenceUtil.putValue("website_url", strURL);
                SharedPreferenceUtil.save();
                if (toAddURL) {
                    dismiss();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing the field fires the watcher, which empties the preview and turns it
                    // red, since "" does not match WEB_URL.
                    etWebsiteURL.setText("");
                    Toast.makeText(mContext, mContext.getString(R.string.website_url_removed), Toast.LENGTH_SHORT).show();
                }
            }else if(Constant.checkJwtTokenStatus(response.optInt("status"))) {
                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                jwtAuthorizationManager.callWebServiceToFetchLatestToken(()->{

                }, response.optInt("status"));
            }
        }
    }
}
