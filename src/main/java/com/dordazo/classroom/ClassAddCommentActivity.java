/*
 * Reads a comment from the form, checks it and the connection, then posts it with Volley. onCreate
 * keeps the discussion id from the intent, and the button click validates the text before calling
 * addComment. addComment builds the form parameters, shows a progress dialog and queues a
 * DataRequest. Both response paths close the dialog. Only status 0 ends the screen with RESULT_OK;
 * any other status shows the server's message and leaves the text in place for another try.
 */
package com.dordazo.classroom;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds one comment to a class discussion (extra ID, the discussion id) through the classroom API's
 * addComment request, then returns RESULT_OK so that the discussion screen reloads its comments.
 */
public class ClassAddCommentActivity extends ParentAppCompatActivity {

    /**
     * Taken from the intent extra "ID"; it is null if that extra is absent.
     */
    private String mDiscussionId;
    private EditText etComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_add_comment);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.comment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mDiscussionId = getIntent().getStringExtra("ID");
        etComment = findViewById(R.id.etComment);
        Button btnPostComment = findViewById(R.id.btnPostComment);
        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = etComment.getText().toString().trim();
                // The text is trimmed first, so a comment made only of spaces counts as empty.
                if (comment.isEmpty()) {
                    Toast.makeText(mActivity, getString(R.string.please_enter_comment), Toast.LENGTH_SHORT).show();
                } else if (CommonUtil.isInternetAvailabel(mActivity)) {
                    addComment(comment);
                } else {
                    CommonUtil.internetError(mActivity);
                }
            }
        });
    }

    private void addComment(String comment) {
        Map<String, String> params = new HashMap<>();
        params.put("discussion_id", mDiscussionId);
        // The user id comes from the saved login, read at the moment the comment is posted.
        params.put("user_id", new MyCC_Login(this).getUserId());
        params.put("comment", comment);
        CommonUtil.showProgressDialog(mActivity, getString(R.string.please_wait));
        DataRequest request = new DataRequest(Request.Method.POST, RestApi.addClassDiscussionComment().toString(), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtil.cancelProgressDialog();
                        if (response.optInt("status") == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                CommonUtil.volleyErrorHandler(error, mActivity);
            }
        });
        // Sets a 20-second timeout, 0 retries and a backoff multiplier of 1. A slow reply
        // therefore fails once instead of the same comment being posted again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(request, "Add Comment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result, so the caller gets the default
        // cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
