/*
 * Shows a second list of overtime and on-duty requests, fetched with type 2, and opens the same
 * details screen when a row is tapped. Unlike the type 1 list, it requests data only from
 * onViewCreated, after wiring the adapter to a list field that the callback clears and refills.
 * Resuming the fragment while its view still exists does not reload the list. No admin-approve
 * flag is read or forwarded here.
 */
package com.dordazo.overtimeAndOnDuty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.FragmentPendingOvertimeOndutyBinding;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.PendingOverTimeOnDutyListModel;
import com.dordazo.overtimeAndOnDuty.activity.OverTimeAndOnDutyDetailsActivity;
import com.dordazo.overtimeAndOnDuty.adapter.CustomPendingRequestOTAndODAdapter;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProceedOverTimeAndOnDutyFragment extends ParentFragment {
    private static final String TAG = "ProceedOverTimeAndOnDutyFragment";
    private ArrayList<PendingOverTimeOnDutyListModel.DataBean> arrayListPendingRequest = new ArrayList<>();
    private CustomPendingRequestOTAndODAdapter mCustomPendingRequestOTAndODAdapter;
    /**
     * This is non-null only between onCreateView and onDestroyView, and the callback checks it
     * before use.
     */
    private FragmentPendingOvertimeOndutyBinding viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentPendingOvertimeOndutyBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialization();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    private void initialization() {

        mCustomPendingRequestOTAndODAdapter = new CustomPendingRequestOTAndODAdapter(arrayListPendingRequest, bean -> {

            Intent intent = new Intent(mActivity, OverTimeAndOnDutyDetailsActivity.class);
            intent.putExtra("data", bean);
            // This matches the type value "2" sent with the list request. No adminApprove extra is
            // added for rows from this list.
            intent.putExtra("requestType", "2");
            startActivity(intent);
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        viewBinding.recyclerView.setLayoutManager(mLayoutManager);
        viewBinding.recyclerView.setAdapter(mCustomPendingRequestOTAndODAdapter);
        // The request starts only after the adapter is attached, so any response finds an adapter
        // to notify.
        callWebServiceGetPendingRequest();
    }

    private void callWebServiceGetPendingRequest() {

        // Without a connection nothing is requested, and the list keeps its current contents until
        // the view is created again.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> usersMap = new HashMap<>();
        usersMap.put("institute_id", CommonUtils.GetData.getInstituteId());
        usersMap.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        usersMap.put("role_id", CommonUtils.GetData.getRoleId());
        usersMap.put("hrms_id", "0");
        usersMap.put("limit", "20");
        usersMap.put("page_no", "1");
        // Only the type differs from the other list's parameters. Page 1 with a limit of 20 is
        // always requested.
        usersMap.put("type", "2");
        Log.i(TAG, "@@@Parameter : " + usersMap);
        ApiController.getAPIInterface().getPendingOvertimeAndOnDutyList(usersMap).enqueue(new Callback<PendingOverTimeOnDutyListModel>() {
            @Override
            public void onResponse(Call<PendingOverTimeOnDutyListModel> call, Response<PendingOverTimeOnDutyListModel> response) {
                hideProgressDialog();
                // A response that arrives after onDestroyView finds viewBinding null and is
                // ignored. The progress dialog has already been hidden on the line above.
                if (response.body() == null || viewBinding == null) {
                    return;
                }
                PendingOverTimeOnDutyListModel model = response.body();
                viewBinding.txtDataNotAvailable.setVisibility(View.GONE);
                // Status 0 with rows replaces the list and notifies the adapter. Status 0 with no
                // rows shows the empty label and the server message as a toast, and leaves the
                // list as it was. Any other status empties the list and shows the label.
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        // The list is cleared before adding, so another load while the same
                        // fragment instance holds data replaces the earlier rows.
                        arrayListPendingRequest.clear();
                        arrayListPendingRequest.addAll(model.getData());
                        mCustomPendingRequestOTAndODAdapter.notifyDataSetChanged();
                    } else {
                        viewBinding.txtDataNotAvailable.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    arrayListPendingRequest.clear();
                    CommonUtils.runLayoutAnimation(viewBinding.recyclerView);
                    mCustomPendingRequestOTAndODAdapter.notifyDataSetChanged();
                    viewBinding.txtDataNotAvailable.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<PendingOverTimeOnDutyListModel> call, Throwable t) {
                hideProgressDialog();
                // Failures are passed to the shared handler, and the list keeps the rows it
                // already had.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

}
