/*
 * Lets a user attach a YouTube video, given by a name and a link, to a material store by posting
 * both to an upload endpoint through Volley. onCreate binds the views with ButterKnife, and then
 * initialization sets up the toolbar, shows the instruction text and reads the store id from the
 * launching intent. The add button validates the two inputs and only then sends the request. The
 * name, link and store id live in fields, so the request builder reads exactly what validation
 * captured. A server status of 0 closes the screen with RESULT_OK, while leaving by back or the
 * toolbar goes through a confirmation dialog and returns RESULT_CANCELED.
 */
package com.dordazo.materialStoreModule.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dordazo.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddYouTubeLinkInMaterialStoreActivity extends ParentAppCompatActivity {

    /**
     * Log tag passed to Logger for the request and response lines.
     */
    private static final String TAG = "AddYouTubeLinkInMaterial";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtYouTubeVideoName)
    TextView txtYouTubeVideoName;
    @BindView(R.id.edtYouTubeVideoName)
    AppCompatEditText edtYouTubeVideoName;
    @BindView(R.id.cardViewYouTubeVideoName)
    CardView cardViewYouTubeVideoName;
    @BindView(R.id.txtYoutubeVideoLink)
    TextView txtYoutubeVideoLink;
    @BindView(R.id.edtYoutubeVideoLink)
    AppCompatEditText edtYoutubeVideoLink;
    @BindView(R.id.cardViewYoutubeVideoLink)
    CardView cardViewYoutubeVideoLink;
    @BindView(R.id.txtYoutubeInstruction)
    TextView txtYoutubeInstruction;
    @BindView(R.id.btnAddYouTubeLink)
    Button btnAddYouTubeLink;

    /**
     * Filled by isDataValidate from the two edit texts and read right afterwards by
     * callWebServiceAddYoutubeLink, so each request uses the values that were checked at that
     * click.
     */
    private String strName;
    private String strLink;
    /**
     * Stays 0 when the launching intent carries no nonzero store_id extra, and is then sent as
     * "0".
     */
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_you_tube_link_in_material_store);

        // Binding must follow setContentView because the bound views are looked up in that layout;
        // initialization relies on them being non-null.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtYoutubeInstruction.setText(getInstruction());

        // A missing extra and an explicit 0 both leave storeId at its default of 0.
        if (getIntent().getIntExtra("store_id", 0) != 0)
            storeId = getIntent().getIntExtra("store_id", 0);


        btnAddYouTubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first on every tap, which refreshes strName and strLink; when
                // either input is empty a toast is shown and no request is sent.
                if (isDataValidate())
                    callWebServiceAddYoutubeLink();
            }
        });
    }

    private boolean isDataValidate() {

        strName = edtYouTubeVideoName.getEditableText().toString();
        strLink = edtYoutubeVideoLink.getEditableText().toString();

        // Only exact emptiness is rejected, so text made of spaces passes, and the format of the
        // link is not checked here.
        if (strName.isEmpty() || strLink.isEmpty()) {
            Toast.makeText(mContext, R.string.please_fill_out_all_data, Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;

    }

    private void callWebServiceAddYoutubeLink() {

        Map<String, String> veryParamHashMap = new HashMap<>();

        veryParamHashMap.put("store_id", String.valueOf(storeId));
        // Looks up the stored user_id preference, with the login helper's user id passed as the
        // fallback argument.
        veryParamHashMap.put("user_id", SharedPreferenceUtil.getString("user_id", (new MyCC_Login(this)).getUserId()));
        // The class id comes from a static accessor on MaterialStoreListAdapter, not from this
        // activity's intent.
        veryParamHashMap.put("class_id", String.valueOf(MaterialStoreListAdapter.getClassId()));
        veryParamHashMap.put("youtube_name", strName);
        // file_name_list carries the same text as youtube_name.
        veryParamHashMap.put("file_name_list", strName);
        veryParamHashMap.put("youtube_link", strLink);

        String url = "https://portal.campus-api.example/api/v2/upload_youtube_link";

        Logger.i(TAG, "callWebServiceAddYoutubeLink: URL >> + " + url + " ||| params >> " + veryParamHashMap);

        // The progress dialog opened here is closed in both the success and the error callback, so
        // every outcome clears it.
        CommonUtil.showProgressDialog(this, getString(R.string.loading));

        DataRequest youtubeLinkRequest = new DataRequest(Request.Method.POST, url,
                veryParamHashMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();

                Logger.i(TAG, "onResponse: >> " + response.toString());

                // The msg field is shown whatever the status, including when the form stays open.
                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                int status = response.optInt("status");
                // Status 0 counts as success: the caller gets RESULT_OK with an empty intent and
                // this screen closes. Any other value leaves the form open for another attempt.
                if (status == 0) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog is closed, a message is shown and the
                // inputs stay as entered.
                CommonUtil.cancelProgressDialog();
                CommonUtil.volleyErrorHandler(error, mContext);
            }
        });

        // Sets a 40000 ms timeout with zero retries, so Volley does not resend a POST that times
        // out.
        youtubeLinkRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(youtubeLinkRequest, "callWebServiceAddYoutubeLink");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow goes through onBackPressed, so it gets the same confirmation.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog's yes button
     * does.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        builder.setTitle(R.string.quit_title);
        builder.setMessage(R.string.quit_msg);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // RESULT_CANCELED tells the caller nothing was added, which sets this exit apart
                // from the RESULT_OK of a successful upload.
                setResult(RESULT_CANCELED);
                finish();
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Builds the help text shown under the inputs: a sample link, then each step on its own line.
     */
    private String getInstruction() {
        return getString(R.string.e_g_link) + " https://youtu.be/aOjzPgkgv7g \n\n "
                + getString(R.string.step_to_generate_link) + "\n"
                + getString(R.string.goto_youtube_open_video) + "\n"
                + getString(R.string.click_share_button) + "\n"
                + getString(R.string.copy_link_paste_above);
    }

}
