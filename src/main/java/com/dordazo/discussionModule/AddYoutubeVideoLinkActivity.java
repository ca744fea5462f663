/*
 * Collects a display name and a YouTube link from the user and posts them, together with the
 * store, user and class ids, to a server endpoint through a Volley request. onCreate builds the
 * screen once. The Add button first runs validation, which also copies both fields into strName
 * and strLink, and only then sends the request that reads those fields. A reply status of 0 closes
 * the screen with RESULT_OK. Leaving through the back key or the toolbar home button asks for
 * confirmation and returns RESULT_CANCELED. A progress dialog covers each request and is dismissed
 * in both the success and the error callback.
 */
package com.dordazo.discussionModule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddYoutubeVideoLinkActivity extends ParentAppCompatActivity {

    private static final String TAG = AddYoutubeVideoLinkActivity.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;
    private Toolbar mToolbar;
    private Button btnAdd;
    private EditText etName, etLink;
    private String strName, strLink;
    /**
     * Stays null when the launching intent has no "store_id" extra, and is put into the request
     * params unchanged.
     */
    private String storeId;
    private TextView txtYoutubeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_youtube_video);

        initialization();
    }

    private void initialization() {

        mContext = this;
        mActivity = this;

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Non-null here because setSupportActionBar was just called; the up arrow it shows is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getStringExtra("store_id") != null) {
            storeId = getIntent().getStringExtra("store_id");
        }

        txtYoutubeInstruction = findViewById(R.id.txtYoutubeInstruction);
        txtYoutubeInstruction.setText(getInstruction());

        etLink = findViewById(R.id.etYoutubeVideoLink);
        etName = findViewById(R.id.etYoutubeVideoName);

        btnAdd = findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation must run first because it is what fills strName and strLink, which
                // the request then reads.
                if (isDataValidate()) {
                    callWebServiceAddYoutubeLink();
                }
            }
        });
    }

    /**
     * Returns true only when both fields are non-empty. Nothing is trimmed, so whitespace-only
     * text counts as filled. As a side effect it stores the current field text in strName and
     * strLink.
     */
    private boolean isDataValidate() {

        strName = etName.getEditableText().toString();
        strLink = etLink.getEditableText().toString();

        if (strName.isEmpty() || strLink.isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void callWebServiceAddYoutubeLink(){

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        // Prefers a stored user_id and falls back to the logged-in user's id. Java evaluates
        // arguments eagerly, so the MyCC_Login object is built even when a stored value
        // exists.
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        // class_id defaults to "0" when none is stored.
        params.put("class_id", SharedPreferenceUtil.getString("class_id", "0"));
        params.put("youtube_name",strName);
        // The video name is sent twice, as youtube_name and as file_name_list.
        params.put("file_name_list",strName);
        params.put("youtube_link",strLink);

        Logger.i(TAG, "callWebServiceAddYoutubeLink: URL >> + https://api.example/api/v2/upload_youtube_link ||| params >> " + params);

        // Shown before the request is queued; both listeners below cancel it.
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        DataRequest discussionCategoryRequest = new DataRequest(Request.Method.POST, "https://api.example/api/v2/upload_youtube_link", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());
                // The server's msg is toasted whatever the status.
                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                // Status 0 counts as success: RESULT_OK with an empty intent tells the caller a
                // link was added. Any other status leaves the screen open so the user can edit and
                // resend.
                if (response.optInt("status")== 0){
                    Intent intent=new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes, a message is shown and the screen
                // stays open.
                CommonUtil.cancelProgressDialog();
                CommonUtil.volleyErrorHandler(error, mContext);
            }
        });
        // 40 s timeout, 0 retries, backoff multiplier 1, so a timed-out POST is not re-sent by the
        // retry policy.
        discussionCategoryRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(discussionCategoryRequest, "callWebServiceAddYoutubeLink");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed so the toolbar arrow and the back key share the same
        // confirmation dialog.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called; the screen closes only through the Yes button.
        AlertDialog.Builder mDialog = new AlertDialog.Builder(mActivity);
        mDialog.setTitle(R.string.quit_title);
        mDialog.setMessage(R.string.quit_msg);
        mDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });

        mDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        mDialog.create();
        mDialog.show();
    }

    /**
     * Builds the help text shown under the inputs: a sample short link, a blank line, then the
     * localized steps, each on its own line.
     */
    private String getInstruction(){

        return getString(R.string.e_g_link) + " https://youtu.be/aOjzPgkgv7g \n\n "+getString(R.string.step_to_generate_link)+"\n" + getString(R.string.goto_youtube_open_video)+"\n"+ getString(R.string.click_share_button)+"\n"+getString(R.string.copy_link_paste_above);
    }

}
