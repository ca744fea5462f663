/*
 * Shows a dialog listing a faculty member's leave balances, fetched from a leave-balance web
 * service. onCreate sets the layout and calls initialization, which looks up the views, queues the
 * request and then attaches an empty list and adapter. The response later refills that shared list
 * and notifies the adapter. The no-connection panel doubles as a retry button that reissues the
 * request, and a token-status reply triggers a token refresh that reissues it too.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.leaveManagmentModule.adapters.FacultyAllLeavePopUpAdapter;
import com.dordazo.model.FacultyLeaveBalanceModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacultyLeavePopUp extends AppCompatDialog {

    /**
     * The Activity from the constructor; it supplies the context for the adapter, layout manager,
     * resource lookups and toasts.
     */
    public Activity mContext;
    private static final String TAG = FacultyLeavePopUp.class.getSimpleName();
    RecyclerView rvFacultyAllLeaveList;
    LinearLayout leaveContainer;
    ProgressBar progressbar;
    RelativeLayout noConnectionContainer;
    LinearLayout lytNoConnection;
    ImageView imgConnection;
    TextView txtConnectionTitle;
    FacultyLeaveBalanceModel mLeaveBalanceModel;
    /**
     * Backing list shared with the adapter. setData assigns it, and afterwards it is only cleared
     * and refilled, so the adapter keeps seeing the same object.
     */
    private List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> mFacultyAllLeaveList;
    private FacultyAllLeavePopUpAdapter mFacultyAllLeavePopUpAdapter;
    ImageView imgCancleDialog;


    public FacultyLeavePopUp(Activity context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because window features are
        // fixed once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_view_all_leave);
        // The dialog spans the parent's width and wraps its height around the list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initialization();

        // Tapping the panel retries: the spinner shows and the panel hides, then the request sets
        // them again according to its outcome.
        lytNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                progressbar.setVisibility(View.VISIBLE);
                lytNoConnection.setVisibility(View.GONE);
                callWebServiceFacultyLeaveBalance();
            }
        });
    }

    private void initialization() {
        rvFacultyAllLeaveList = findViewById(R.id.rvFacultyAllLeaveList);

        leaveContainer = findViewById(R.id.leaveContainer);
        rvFacultyAllLeaveList = findViewById(R.id.rvFacultyAllLeaveList);
        progressbar = findViewById(R.id.progressbar);
        noConnectionContainer = findViewById(R.id.no_connection_container);
        lytNoConnection = findViewById(R.id.lyt_no_connection);
        imgConnection = findViewById(R.id.imgConnection);
        txtConnectionTitle = findViewById(R.id.txtConnectionTitle);
        imgCancleDialog = findViewById(R.id.imgCancleDialog);

        // The request is queued before setData creates mFacultyAllLeaveList and the adapter.
        // onResponse uses both, so a response must be handled after this method returns.
        callWebServiceFacultyLeaveBalance();

        imgCancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacultyLeavePopUp.this.dismiss();
            }
        });

        setData();
    }

    /**
     * Each call makes a new empty list and adapter. The adapter is handed the list object itself,
     * which is why later updates change that list rather than replace it.
     */
    private void setData() {
        mFacultyAllLeaveList = new ArrayList<>();
        rvFacultyAllLeaveList.setLayoutManager(new LinearLayoutManager(mContext));
        mFacultyAllLeavePopUpAdapter = new FacultyAllLeavePopUpAdapter(mContext,mFacultyAllLeaveList);
        rvFacultyAllLeaveList.setAdapter(mFacultyAllLeavePopUpAdapter);
    }

    private void callWebServiceFacultyLeaveBalance() {

        // Offline case: shows the wifi-off panel, hides the spinner and the list, and sends
        // nothing. The panel's click listener is the way to try again.
        if (!CommonUtil.isInternetAvailabel(mContext)) {

            progressbar.setVisibility(View.GONE);
            lytNoConnection.setVisibility(View.VISIBLE);
            leaveContainer.setVisibility(View.INVISIBLE);
            imgConnection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_signal_wifi_off));
            txtConnectionTitle.setText("No connection");
            return;
        }

        lytNoConnection.setVisibility(View.GONE);
        // INVISIBLE keeps the list's space in the layout while loading, unlike the GONE used on a
        // network error.
        leaveContainer.setVisibility(View.INVISIBLE);
        progressbar.setVisibility(View.VISIBLE);

        // The three ids come from CommonUtils.GetData and are sent with the POST request.
        Map<String, String> map = new HashMap<>();
        map.put("institute_id", CommonUtils.GetData.getInstituteId());
        map.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        map.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/faculty_leave/leave_balance", map);

        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/faculty_leave/leave_balance", map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.d(TAG, "callWebServiceFacultyLeaveBalance : onResponse: >> " + response.toString());

                // Status 0 is parsed into a FacultyLeaveBalanceModel. A non-empty leave_count
                // replaces the rows; an empty one leaves the rows already shown, which are empty
                // on the first load.
                if (response.optInt("status") == 0) {

                    Gson gson = new Gson();
                    mLeaveBalanceModel = gson.fromJson(response.toString(), FacultyLeaveBalanceModel.class);

                    if (mLeaveBalanceModel.getData().getLeave_count().size() > 0) {
                        mFacultyAllLeaveList.clear();
                        mFacultyAllLeaveList.addAll(mLeaveBalanceModel.getData().getLeave_count());
                        mFacultyAllLeavePopUpAdapter.notifyDataSetChanged();
                    }
                    leaveContainer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.GONE);
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {

                    // When Constant.checkJwtTokenStatus accepts the status, a token fetch is
                    // requested. Its callback reruns this whole method, including the connectivity
                    // check and spinner setup.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> FacultyLeavePopUp.this
                            .callWebServiceFacultyLeaveBalance(),response.optInt("status"));
                } else {
                    // Any other status shows the server's msg text as a toast. The list container
                    // stays INVISIBLE from the setup above.
                    progressbar.setVisibility(View.GONE);
                    lytNoConnection.setVisibility(View.GONE);
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error, after the retries below are used up, switches to the error
                // panel, which is also the retry target.
                leaveContainer.setVisibility(View.GONE);
                lytNoConnection.setVisibility(View.VISIBLE);
                imgConnection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.error_triangle));
                txtConnectionTitle.setText("Network Error");
                progressbar.setVisibility(View.GONE);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // The first attempt may wait 300000 ms (5 × 60 × 1000), and up to two retries follow, so
        // there are at most three attempts. The default multiplier lengthens each retry's wait.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceFacultyLeaveBalance");

    }
}
