/*
 * Shows a faculty member's salary. onCreate reads hrmsId and institute_user_id from the launching
 * intent, sets up two lists whose backing ArrayLists are shared with their adapters, and starts
 * two independent requests. The payroll-structure request fills the pay-structure list and the
 * gross, basic, net and pay-scale texts. The history request fills the salary-history list. Both
 * requests send the same three parameters and their callbacks run asynchronously, so either may
 * finish first, and each callback appends to the list its adapter already holds and then notifies
 * that adapter.
 */
package com.dordazo.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hrmsModule.adapter.FacultyLeavePayrolDetailAdapter;
import com.dordazo.hrmsModule.adapter.FacultySalaryHistoryAdapter;
import com.dordazo.hrmsModule.model.FacultySalaryHistoryModel;
import com.dordazo.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryDetailsActivity extends ParentAppCompatActivity {

    @BindView(R.id.rvSalaryHistoryList)
    RecyclerView rvSalaryHistoryList;
    @BindView(R.id.rvSalaryPayStructure)
    RecyclerView rvSalaryPayStructure;
    @BindView(R.id.txtGrossTotal)
    TextView txtGrossTotal;
    @BindView(R.id.txtBasicPay)
    TextView txtBasicPay;
    @BindView(R.id.txtNetPay)
    TextView txtNetPay;
    @BindView(R.id.txtPayScale)
    TextView txtPayScale;
    @BindView(R.id.txtNoSalaryPayroll)
    TextView txtNoSalaryPayroll;
    @BindView(R.id.txtAttendanceSummary)
    TextView txtAttendanceSummary;
    @BindView(R.id.txtNoSalaryHistory)
    TextView txtNoSalaryHistory;
    @BindView(R.id.txtSalaryHistory)
    TextView txtSalaryHistory;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;
    /**
     * Both values are read once from the intent extras in onCreate and sent with both requests. If
     * the launcher omitted an extra, the corresponding parameter value is null.
     */
    String strHrmsId, strInstituteUserId;
    FacultySalaryHistoryAdapter facultySalaryHistoryAdapter;
    FacultyLeavePayrolDetailAdapter facultySalaryPayrolStructureAdapter;
    FacultySalaryHistoryModel facultySalaryHistoryModel;
    LinearLayoutManager mLinearLayoutManager;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * This same list object is handed to FacultySalaryHistoryAdapter. Rows are added by changing
     * its contents, never by assigning a new list, so the adapter keeps seeing the data.
     */
    ArrayList<FacultySalaryHistoryModel.ResponceBean> facultySalaryHistoryModelArrayList = new ArrayList<>();
    /**
     * This list is shared with the pay-structure adapter in the same way and is only ever appended
     * to.
     */
    ArrayList<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> facultySalaryPayrolModelArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_salary_details);
        ButterKnife.bind(this);
        // The up arrow enabled here arrives in onOptionsItemSelected, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_salary_detail));

        strHrmsId = getIntent().getStringExtra("hrmsId");
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");

        //set the history data
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Both adapters are attached before any request starts, so a response only needs to add
        // rows and notify the adapter.
        rvSalaryHistoryList.setLayoutManager(mLinearLayoutManager);
        facultySalaryHistoryAdapter = new FacultySalaryHistoryAdapter(this, facultySalaryHistoryModelArrayList);
        rvSalaryHistoryList.setAdapter(facultySalaryHistoryAdapter);

        //set the recyclerview of payroll stucture
        mLayoutManager = new LinearLayoutManager(this);
        rvSalaryPayStructure.setLayoutManager(mLayoutManager);
        rvSalaryPayStructure.setItemAnimator(new DefaultItemAnimator());
        facultySalaryPayrolStructureAdapter = new FacultyLeavePayrolDetailAdapter(this, facultySalaryPayrolModelArrayList);
        rvSalaryPayStructure.setAdapter(facultySalaryPayrolStructureAdapter);
        // The two requests are enqueued one after the other, but the order in which they complete
        // is not fixed.
        callWebServiceOfSalaryPayrollStructure();
        callWebServiceOfSalaryHistory();
    }

    /**
     * Without a connection this returns before the progress dialog appears. The history list then
     * stays empty and txtNoSalaryHistory stays hidden.
     */
    private void callWebServiceOfSalaryHistory() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", strInstituteUserId);
        params.put("hrms_id", strHrmsId);
        // institute_id is taken from CommonUtils.GetData, not from the intent.
        params.put("institute_id", CommonUtils.GetData.getInstituteId());

        Call<FacultySalaryHistoryModel> getFacultySalaryHistory = ApiController.getAPIInterface().getFacultySalaryHistoryDetail(params);
        getFacultySalaryHistory.enqueue(new Callback<FacultySalaryHistoryModel>() {
            @Override
            public void onResponse(Call<FacultySalaryHistoryModel> call, Response<FacultySalaryHistoryModel> response) {
                hideProgressDialog();
                // A null body ends the callback here, with the dialog already hidden and nothing
                // else shown. Retrofit leaves the body null for a non-2xx reply, for example.
                if (response.body() == null) {
                    return;
                }
                FacultySalaryHistoryModel salaryHistoryModel = response.body();
                // Status 1 with at least one entry adds rows, while status 1 with an empty list,
                // or any other status, shows txtNoSalaryHistory instead. For example, status 1
                // with three entries gives three rows and the message stays hidden.
                if (salaryHistoryModel.getStatus() == 1) {
                    if (salaryHistoryModel.getResponce().size() > 0) {
                        facultySalaryHistoryModelArrayList.addAll(salaryHistoryModel.getResponce());
                        facultySalaryHistoryAdapter.notifyDataSetChanged();
                    } else {
                        txtNoSalaryHistory.setVisibility(View.VISIBLE);
                    }

                } else {
                    txtNoSalaryHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FacultySalaryHistoryModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceOfSalaryPayrollStructure() {
        // Without a connection this returns silently as well, so the pay texts keep their layout
        // defaults and txtNoSalaryPayroll stays hidden.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", strInstituteUserId);
        params.put("hrms_id", strHrmsId);
        params.put("institute_id", CommonUtils.GetData.getInstituteId());

        Call<FacultySalaryPayrollStructureModel> getPayrollStructureList = ApiController.getAPIInterface().getFacultySalaryPayrollDetail(params);
        getPayrollStructureList.enqueue(new Callback<FacultySalaryPayrollStructureModel>() {
            @Override
            public void onResponse(Call<FacultySalaryPayrollStructureModel> call, Response<FacultySalaryPayrollStructureModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                FacultySalaryPayrollStructureModel payrollStructureModel = response.body();
                // On status 1 the rows from getData are appended, even if there are none, and the
                // four totals are set from the response as given. Only a status other than 1 makes
                // txtNoSalaryPayroll visible.
                if (payrollStructureModel.getStatus() == 1) {
                    facultySalaryPayrolModelArrayList.addAll(payrollStructureModel.getResponce().getData());
                    facultySalaryPayrolStructureAdapter.notifyDataSetChanged();
                    txtGrossTotal.setText(payrollStructureModel.getResponce().getGross_pay());
                    txtBasicPay.setText(payrollStructureModel.getResponce().getBasic_pay());
                    txtNetPay.setText(payrollStructureModel.getResponce().getNet_pay());
                    txtPayScale.setText(payrollStructureModel.getResponce().getPay_scale());
                } else {
                    txtNoSalaryPayroll.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<FacultySalaryPayrollStructureModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen. Every other
        // item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
