/*
 * The create button checks the class name and the connection before calling createClass. The
 * request sends the user, institute, year and department ids from CommonUtils.GetData together
 * with the trimmed form text. The server's msg is shown for every reply. Only status 0 sets
 * RESULT_OK and closes the screen; on any other status the form stays open as filled in. No
 * progress dialog is shown while the request runs.
 */
package com.dordazo.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates a classroom (name and description) in the signed-in user's institute, year and
 * department through create_class.php, then returns RESULT_OK so that the class list reloads.
 */
public class CreateClassRoomActivity extends ParentAppCompatActivity {

    private EditText etClassName, etClassDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_room);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.class_room);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etClassName = findViewById(R.id.etClassName);
        etClassDesc = findViewById(R.id.etClassDesc);
        findViewById(R.id.btnCreateClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required; an empty description is sent as an empty string. The
                // error shown on the field uses the class_room string.
                if (etClassName.getText().toString().trim().isEmpty()) {
                    etClassName.setError(getString(R.string.class_room));
                } else if (CommonUtil.isInternetAvailabel(mActivity)) {
                    createClass();
                } else {
                    CommonUtil.internetError(mActivity);
                }
            }
        });
    }

    private void createClass() {
        Map<String, String> params = new HashMap<>();
        // The user id here is the institute user id from CommonUtils.GetData, not the id held by
        // the saved login.
        params.put("user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("department_id", CommonUtils.GetData.getDepartmentId());
        params.put("class_name", etClassName.getText().toString().trim());
        params.put("class_desc", etClassDesc.getText().toString().trim());
        DataRequest request = new DataRequest(Request.Method.POST, RestApi.createClassroom_New().toString(), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        // The message is shown first, so it appears on failure as well as on
                        // success.
                        if (response.optInt("status") == 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors go to the shared Volley handler. No dialog is open, so there is nothing
                // to close.
                CommonUtil.volleyErrorHandler(error, mActivity);
            }
        });
        // Sets a 20-second timeout with no retries, so a slow reply fails once instead of the same
        // class being created twice.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(request, "Create Class");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen without a result, so the class list does not get RESULT_OK.
        finish();
        return true;
    }
}
