/*
 * Shows one faculty member's leave balance list, with two cards that open a month-wise balance
 * screen and a leave-history screen. onCreate reads the HRMS id and the institute user id from the
 * launching intent and binds the views. It then gives the adapter two lists that are still empty,
 * before any data arrives. The network callback later fills those same list objects and notifies
 * the adapter, so the adapter must keep the references it was given. Both ids are passed on
 * unchanged to the screens opened from the cards.
 */
package com.dordazo.hrmsModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hrmsModule.adapter.FacultyLeaveBalanceListAdapter;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.dordazo.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveDetailSummaryActivity extends ParentAppCompatActivity {


    private static final String TAG = "FacultyLeaveDetailSummary";
    /**
     * Used as the intent extra key when reading this screen's intent and when launching the next
     * screens, and as a request parameter name, so the receiving screens must read this same key.
     */
    public static final String HRMSINSTIUSERID = "institute_user_id";



    @BindView(R.id.rvleavebalanceList)
    RecyclerView rvleavebalanceList;
    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;
    @BindView(R.id.llMonthwiseIcon)
    ImageView llMonthwiseIcon;
    @BindView(R.id.llMonthwiseBg)
    LinearLayout llMonthwiseBg;
    @BindView(R.id.txtMonthwiseLeave)
    TextView txtMonthwiseLeave;
    @BindView(R.id.llContainMonthwiseLeave)
    LinearLayout llContainMonthwiseLeave;
    @BindView(R.id.cardViewMonthwise)
    CardView cardViewMonthwise;
    @BindView(R.id.llLeaveDetailsIcon)
    ImageView llLeaveDetailsIcon;
    @BindView(R.id.llLeaveDetailsBg)
    LinearLayout llLeaveDetailsBg;
    @BindView(R.id.txtLeaveDetails)
    TextView txtLeaveDetails;
    @BindView(R.id.llContainLeaveDetails)
    LinearLayout llContainLeaveDetails;
    @BindView(R.id.cardViewLeaveDetails)
    CardView cardViewLeaveDetails;
    @BindView(R.id.include)
    NestedScrollView include;
    private FacultyLeaveBalanceListAdapter leaveBalanceListAdapter;
    /**
     * Full list of balance rows from the response. The activity owns it and the adapter shares it
     * by reference, so it is filled in place and never replaced.
     */
    ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> detailModelArrayList = new ArrayList<>();
    /**
     * After a successful load it holds at most one row, the first row of the response; it is also
     * shared with the adapter by reference.
     */
    ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> detailSingleDataArrayList = new ArrayList<>();

    String strInstituteUserId;
    String strHrmsId;
    HrmsLeaveBalanceDetailModel hrmsLeaveBalanceDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_detail_summary);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_leave_detail));
        // getStringExtra returns null when the launcher omitted an extra; a null id is passed as
        // is to the adapter, the request parameters and the next screens.
        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra(HRMSINSTIUSERID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvleavebalanceList.setLayoutManager(linearLayoutManager);
        // The adapter is attached while the lists are still empty, so the RecyclerView has an
        // adapter at once; rows appear only after the request completes and notifyDataSetChanged
        // runs.
        leaveBalanceListAdapter = new FacultyLeaveBalanceListAdapter(this, detailModelArrayList, detailSingleDataArrayList, strHrmsId, strInstituteUserId);
        rvleavebalanceList.setAdapter(leaveBalanceListAdapter);

        cardViewMonthwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FacultyLeaveDetailSummaryActivity.this, FacultyMonthwiseLeaveBalanceDetailActivity.class);
                intent.putExtra(HRMSINSTIUSERID, strInstituteUserId);
                intent.putExtra("hrmsId", strHrmsId);
                startActivity(intent);
            }
        });

        cardViewLeaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the month-wise card, this launch forwards only the institute user id, not
                // the HRMS id.
                Intent intent = new Intent(FacultyLeaveDetailSummaryActivity.this, FacultyMyLeaveActivity.class);
                intent.putExtra("inst_from_hrms", HRMSINSTIUSERID);
                intent.putExtra(HRMSINSTIUSERID,strInstituteUserId);
                startActivity(intent);
            }
        });

        // The request is sent once per onCreate; a recreated activity starts with fresh empty
        // lists, because both lists are created with the instance.
        callWebserviceForLeaveBalanceDetail();
    }

    private void callWebserviceForLeaveBalanceDetail() {

        // With no connection the method returns before the progress dialog is shown, so the list
        // simply stays empty; no retry is scheduled here.
        if(!CommonUtil.isInternetAvailabel(mContext)){
            return;
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put(HRMSINSTIUSERID, strInstituteUserId);
        params.put("hrms_id", strHrmsId);
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        // enqueue returns at once and the result arrives later through the callback below.
        ApiController.getAPIInterface().getHrmsLeaveBalanceDetail(params).enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
            @Override
            public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {
                hideProgressDialog();
                // A response with no parsed body, such as a non-2xx reply, stops here after the
                // dialog is hidden, and nothing changes on screen.
                if(response.body() == null){
                    return;
                }
                HrmsLeaveBalanceDetailModel hrmsLeaveBalanceDetailModel =  response.body();
                // Only status 1 counts as success; any other status leaves both lists untouched
                // and shows no message.
                if (hrmsLeaveBalanceDetailModel.getStatus() == 1) {


                    // Rows are appended to whatever is already in the list. For example, a 3-row
                    // response gives the adapter 3 rows here and 1 row, the first, in
                    // detailSingleDataArrayList.
                    detailModelArrayList.addAll(hrmsLeaveBalanceDetailModel.getResponce());
                    // The size check keeps get(0) from throwing on an empty response; with zero
                    // rows the single-data list stays empty.
                    if (hrmsLeaveBalanceDetailModel.getResponce().size() > 0) {
                        detailSingleDataArrayList.add(hrmsLeaveBalanceDetailModel.getResponce().get(0));
                    }
                    // A single full refresh runs after both lists are updated, so the adapter
                    // never sees one list changed without the other.
                    leaveBalanceListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /** The staff member's HRMS profile (leave balances, salary, attendance) opens from the menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menuHrmsProfile, Menu.NONE, getString(R.string.hrms_profile));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemID = item.getItemId();
        if (itemID == R.id.menuHrmsProfile) {
            startActivity(new Intent(this, FacultyProfileActivity.class).putExtra("hrmsId", strHrmsId)
                    .putExtra(HRMSINSTIUSERID, strInstituteUserId));
            return true;
        }
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing the activity
        // returns to the screen that launched it.
        if (itemID == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
