/*
 * Lists one faculty member's leave balances in a RecyclerView. onCreate reads the hrmsId and
 * institute_user_id extras, attaches an adapter backed by detailModelArrayList, and makes a single
 * request. The callback appends the reply's entries to that same list and notifies the adapter.
 */
package com.dordazo.hrmsModule.activity;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hrmsModule.adapter.FacultyAllLeaveBalanceListAdapter;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveBalanceSummaryActivity extends ParentAppCompatActivity {


    private static final String TAG = "FacultyLeaveDetailSummary";
    @BindView(R.id.rvleavebalanceList)
    RecyclerView rvleavebalanceList;
    private FacultyAllLeaveBalanceListAdapter leaveBalanceListAdapter;
    /**
     * The adapter shares this list by reference, so filling it and calling notifyDataSetChanged is
     * enough to update the rows.
     */
    ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> detailModelArrayList = new ArrayList<>();
    String strHrmsId,strInstituteUserId;
    @BindView(R.id.include)
    NestedScrollView include;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_all_leave_detail_summary);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_leave_detail));
        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvleavebalanceList.setLayoutManager(linearLayoutManager);
        leaveBalanceListAdapter = new FacultyAllLeaveBalanceListAdapter(this, detailModelArrayList);
        rvleavebalanceList.setAdapter(leaveBalanceListAdapter);
        // The adapter is attached before the request so that the callback has a list and adapter
        // to update; this is the only call, made once per activity creation.
        callWebserviceForLeaveBalanceDetail();

    }

    private void callWebserviceForLeaveBalanceDetail() {
        // Without a connection the method returns before any dialog or request, leaving the list
        // empty.
        if (CommonUtil.isInternetAvailabel(mContext) == false)
            return;

        showProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("institute_user_id",strInstituteUserId);
        parameterMap.put("hrms_id",strHrmsId);
        // Only the two ids and the institute id are sent; unlike the attendance request, there is
        // no month or year.
        parameterMap.put("institute_id", CommonUtils.GetData.getInstituteId());
        ApiController.getAPIInterface().getHrmsLeaveBalanceDetail(parameterMap).enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
            @Override
            public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {

                hideProgressDialog();

                // A null body ends the callback after the dialog is hidden, and the list stays as
                // it was.
                if (response.body() == null)
                    return;
                HrmsLeaveBalanceDetailModel body = response.body();
                if (body.getStatus() == 1) {

                    // Entries are appended, not replaced; because the request runs once per
                    // activity instance, the list holds one reply. A status other than 1 shows
                    // nothing.
                    detailModelArrayList.addAll(body.getResponce());
                    leaveBalanceListAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
                // Failures are handed to CommonUtils.apiResultFailureProcedure.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }
}
