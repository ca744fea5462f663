/*
 * Shows one faculty member's salary payroll structure: a list of rows plus gross, basic and net
 * pay and the pay scale. On view creation, initialization binds the views, attaches an adapter
 * that shares this fragment's row list, and reads the ids from static fields of
 * FacultySalaryStructureDetailsActivity. It then starts a single request. Those static fields must
 * already be set before this view is created, or null ids are sent. The Retrofit callback refills
 * the shared list, notifies the adapter and fills the summary text views when the status is 1. Any
 * other status shows the no-payroll message instead. onDestroyView releases both ButterKnife
 * bindings made while building the view.
 */
package com.dordazo.hrmsModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.hrmsModule.activity.FacultySalaryStructureDetailsActivity;
import com.dordazo.hrmsModule.adapter.FacultyLeavePayrolDetailAdapter;
import com.dordazo.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryDetailFragment extends ParentFragment {
    /**
     * Built again for each new view, since a RecyclerView cannot share a layout manager with
     * another RecyclerView.
     */
    LinearLayoutManager mLayoutManager;
    String strInstituteUserId;
    String strHrmsId;
    FacultyLeavePayrolDetailAdapter facultySalaryPayrolStructureAdapter;
    @BindView(R.id.txtAttendanceSummary)
    TextView txtAttendanceSummary;
    @BindView(R.id.txtBasicPay)
    TextView txtBasicPay;
    @BindView(R.id.txtPayScale)
    TextView txtPayScale;
    @BindView(R.id.rvSalaryPayStructure)
    RecyclerView rvSalaryPayStructure;
    @BindView(R.id.txtNoSalaryPayroll)
    TextView txtNoSalaryPayroll;
    @BindView(R.id.txtGrossTotal)
    TextView txtGrossTotal;
    @BindView(R.id.txtNetPay)
    TextView txtNetPay;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;
    /**
     * Bindings made inside initialization, which needs the views before it can set up the
     * RecyclerView.
     */
    Unbinder initializationUnbinder;
    /**
     * A second binding made after initialization returns. It is a separate binding object from
     * initializationUnbinder, so both can be unbound without the 'already cleared' error.
     */
    Unbinder viewUnbinder;
    /**
     * Created once per fragment instance and shared with the adapter by reference; it is cleared
     * before server rows are added, so a recreated view does not repeat rows.
     */
    ArrayList<FacultySalaryPayrollStructureModel.ResponceBean.DataBean> facultySalaryPayrolModelArrayList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The view is not attached to the container here; the fragment manager adds it after
       // onCreateView returns.
       View view = inflater.inflate(R.layout.fragment_faculty_salary_detail, container, false);
        // Has to run after inflation, since it binds and uses the views of this layout before
        // onCreateView returns them.
        initialization(view);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both unbinds null every bound view field. After this, callbacks that are still waiting
        // must not touch those fields.
        super.onDestroyView();
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
        if (initializationUnbinder != null) {
            initializationUnbinder.unbind();
            initializationUnbinder = null;
        }
    }

    private void initialization(View view) {
        initializationUnbinder = ButterKnife.bind(this, view);

        mLayoutManager = new LinearLayoutManager(mContext);
        rvSalaryPayStructure.setLayoutManager(mLayoutManager);
        rvSalaryPayStructure.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list object that onResponse later clears and refills. That is
        // why one notifyDataSetChanged is enough to refresh it.
        facultySalaryPayrolStructureAdapter = new FacultyLeavePayrolDetailAdapter(mContext,facultySalaryPayrolModelArrayList);
        rvSalaryPayStructure.setAdapter(facultySalaryPayrolStructureAdapter);

        // Copied once per view creation, so changes to the activity's fields after this point do
        // not reach the request.
        strHrmsId = FacultySalaryStructureDetailsActivity.strHrmsId;
        strInstituteUserId = FacultySalaryStructureDetailsActivity.strInstituteUserId;

        callWebServiceOfSalaryPayrollStructure();
    }

    private void callWebServiceOfSalaryPayrollStructure() {
        // With no connection the method returns without a dialog, a request or any message. The
        // list stays as it was.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("institute_user_id", strInstituteUserId);
        hashMap.put("hrms_id", strHrmsId);
        // HashMap accepts null values, so a missing id is sent as a null entry rather than failing
        // here.
        hashMap.put("institute_id", CommonUtils.GetData.getInstituteId());
        ApiController.getAPIInterface().getFacultySalaryPayrollDetail(hashMap)
                .enqueue(new Callback<FacultySalaryPayrollStructureModel>() {
                    @Override
                    public void onResponse(Call<FacultySalaryPayrollStructureModel> call, Response<FacultySalaryPayrollStructureModel> response) {
                        // The dialog is dismissed first, so it also closes when the body is empty
                        // or the view is gone.
                        hideProgressDialog();
                        // getView() is null once the view is destroyed. Returning here keeps the
                        // code from writing to views that onDestroyView has already unbound.
                        if (response.body() == null || getView() == null) {
                            return;
                        }
                        FacultySalaryPayrollStructureModel facultySalaryPayrollStructureModel = response.body();
                        // Only status 1 fills the screen; every other status is treated as having
                        // no payroll data.
                        if (facultySalaryPayrollStructureModel.getStatus() == 1) {
                            facultySalaryPayrolModelArrayList.clear();
                            facultySalaryPayrolModelArrayList.addAll(facultySalaryPayrollStructureModel.getResponce().getData());
                            facultySalaryPayrolStructureAdapter.notifyDataSetChanged();
                            txtGrossTotal.setText(facultySalaryPayrollStructureModel.getResponce().getGross_pay());
                            txtBasicPay.setText(facultySalaryPayrollStructureModel.getResponce().getBasic_pay());
                            txtNetPay.setText(facultySalaryPayrollStructureModel.getResponce().getNet_pay());
                            txtPayScale.setText(facultySalaryPayrollStructureModel.getResponce().getPay_scale());
                        } else {
                            // The shared list and the summary fields keep whatever they held
                            // before this response.
                            txtNoSalaryPayroll.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FacultySalaryPayrollStructureModel> call, Throwable t) {
                        hideProgressDialog();
                        // Network or parsing failures go to the app's common failure handling. The
                        // no-payroll message is not shown in this case.
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }
}
