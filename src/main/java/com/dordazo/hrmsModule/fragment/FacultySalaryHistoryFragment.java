/*
 * Shows a faculty member's salary history as a RecyclerView list, with a message when there is
 * nothing to show. onCreateView inflates the layout and calls initialization. That method binds
 * the views, attaches a FacultySalaryHistoryAdapter sharing this fragment's list, reads the ids
 * from static fields of FacultySalaryStructureDetailsActivity and starts one request. The Retrofit
 * callback replaces the shared list and notifies the adapter when the status is 1 and entries came
 * back. Otherwise it makes txtNoSalaryHistory visible. onDestroyView releases both ButterKnife
 * bindings, and the callback then treats a null bound field as the sign that the view is gone.
 */
package com.dordazo.hrmsModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dordazo.hrmsModule.adapter.FacultySalaryHistoryAdapter;
import com.dordazo.hrmsModule.model.FacultySalaryHistoryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySalaryHistoryFragment extends ParentFragment {

    /**
     * Created again with each view, because initialization runs on every onCreateView.
     */
    FacultySalaryHistoryAdapter facultySalaryHistoryAdapter;
    /**
     * Owned here and handed to the adapter by reference; rows from each response replace what
     * is there.
     */
    ArrayList<FacultySalaryHistoryModel.ResponceBean> facultySalaryHistoryModelArrayList=new ArrayList<>();
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Taken from the activity's static fields when the view is created, and sent unchanged as
     * request parameters.
     */
    String strHrmsIds;
    String strInstituteUserIds;
    @BindView(R.id.rvSalaryHistoryList)
    RecyclerView rvSalaryHistoryList;
    @BindView(R.id.txtNoSalaryHistory)
    TextView txtNoSalaryHistory;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rlNoSalaryData)
    RelativeLayout rlNoSalaryData;
    /**
     * Binding from inside initialization, made early because the RecyclerView is set up there.
     */
    Unbinder initializationUnbinder;
    /**
     * Separate binding made after initialization. Each binding object can be unbound once, so
     * releasing both here does not throw.
     */
    Unbinder viewUnbinder;

    @Override
    public void onDestroyView() {
        // After these unbinds every bound view field is null, which the response callback relies
        // on.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_faculty_salary_history, container, false);
        // Runs after inflation and before the view is returned, so the request may start before
        // the view is attached.
        initialization(view);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initialization(View view) {
        initializationUnbinder = ButterKnife.bind(this, view);

        mLinearLayoutManager=new LinearLayoutManager(mContext);
        rvSalaryHistoryList.setLayoutManager(mLinearLayoutManager);
        facultySalaryHistoryAdapter = new FacultySalaryHistoryAdapter(mContext, facultySalaryHistoryModelArrayList);
        rvSalaryHistoryList.setAdapter(facultySalaryHistoryAdapter);

        strHrmsIds = FacultySalaryStructureDetailsActivity.strHrmsId;
        strInstituteUserIds = FacultySalaryStructureDetailsActivity.strInstituteUserId;
        callWebServiceOfSalaryHistory();

    }

    private void callWebServiceOfSalaryHistory() {
        // Without a connection nothing is requested and no message or dialog is shown.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("institute_user_id", strInstituteUserIds);
        hashMap.put("hrms_id", strHrmsIds);
        // The ids may be null if the activity has not set them; they are still put in the map.
        hashMap.put("institute_id", CommonUtils.GetData.getInstituteId());

        ApiController.getAPIInterface().getFacultySalaryHistoryDetail(hashMap)
                .enqueue(new Callback<FacultySalaryHistoryModel>() {
                    @Override
                    public void onResponse(Call<FacultySalaryHistoryModel> call, Response<FacultySalaryHistoryModel> response) {
                        // The dialog is dismissed before any early return, so an empty body or a
                        // destroyed view does not leave it open.
                        hideProgressDialog();
                        // txtNoSalaryHistory is nulled by unbind in onDestroyView. A null value
                        // means the view is gone and no view may be touched.
                        if (response.body() == null || txtNoSalaryHistory == null) {
                            return;
                        }
                        FacultySalaryHistoryModel facultySalaryHistoryModel = response.body();
                        if (facultySalaryHistoryModel.getStatus() == 1) {
                            // An empty list with status 1 is handled like a failed status: the
                            // message is shown and the list is left as it is.
                            if (facultySalaryHistoryModel.getResponce().size() > 0) {
                                // Replaces the kept rows, so a repeated call shows each entry once.
                                facultySalaryHistoryModelArrayList.clear();
                                facultySalaryHistoryModelArrayList.addAll(facultySalaryHistoryModel.getResponce());
                                // One full refresh, because the shared list may have changed in
                                // size and content.
                                facultySalaryHistoryAdapter.notifyDataSetChanged();
                            }else {
                                txtNoSalaryHistory.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any status other than 1 is shown the same way as an empty history.
                            txtNoSalaryHistory.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FacultySalaryHistoryModel> call, Throwable t) {
                        hideProgressDialog();
                        // Failures go to the app's shared handler and do not show the
                        // empty-history message.
                        CommonUtils.apiResultFailureProcedure(t);

                    }
                });
    }

}
