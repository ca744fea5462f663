/*
 * Shows a list of overtime and on-duty requests fetched from the server with type 1, and opens a
 * details screen when a row is tapped. The adapter is built once in onViewCreated around a list
 * field that the network callback later clears and refills, so the adapter and the callback share
 * that one list instance. Every onResume sends a new request, so the list also reloads after the
 * details screen closes. The admin-approve flag read from a non-empty response is kept in a field
 * and sent along with each tap.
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

public class PendingOverTimeAndOnDutyFragment extends ParentFragment {
    private static final String TAG = "PendingOverTimeAndOnDutyFragment";
    private ArrayList<PendingOverTimeOnDutyListModel.DataBean> arrayListPendingRequest = new ArrayList<>();
    private CustomPendingRequestOTAndODAdapter mCustomPendingRequestOTAndODAdapter;
    private FragmentPendingOvertimeOndutyBinding viewBinding;
    /**
     * Set from the first flags entry of the latest response that has rows, and read at tap time.
     */
    private int adminApprove = 0;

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
    public void onDestroy() {
        super.onDestroy();
        viewBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onViewCreated fetches the list when the fragment first
        // appears and again each time it returns to the foreground, such as after the details
        // activity closes.
        callWebServiceGetPendingRequest();
    }

    private void initialization() {

        // The adapter holds the same list instance that the callback refills. It must exist before
        // any response arrives, and onViewCreated always runs before onResume, which keeps that
        // order.
        mCustomPendingRequestOTAndODAdapter = new CustomPendingRequestOTAndODAdapter(arrayListPendingRequest, bean -> {


            Intent intent = new Intent(mActivity, OverTimeAndOnDutyDetailsActivity.class);
            intent.putExtra("data", bean);
            // The field is read when a row is tapped, not when the adapter is built. It therefore
            // carries the value from the most recent non-empty response.
            intent.putExtra("adminApprove", adminApprove);
            // This matches the type value "1" sent with the list request.
            intent.putExtra("requestType", "1");
            startActivity(intent);

        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);


        viewBinding.recyclerView.setLayoutManager(mLayoutManager);
        viewBinding.recyclerView.setAdapter(mCustomPendingRequestOTAndODAdapter);
    }

    private void callWebServiceGetPendingRequest() {

        // With no connection the method returns before any request or progress dialog, and the
        // current rows stay as they are.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> usersMap = new HashMap<>();
        usersMap.put("institute_id", CommonUtils.GetData.getInstituteId());
        usersMap.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        usersMap.put("role_id", CommonUtils.GetData.getRoleId());
        usersMap.put("hrms_id", "0");
        // Only the first page, of at most 20 rows, is ever requested here.
        usersMap.put("limit", "20");
        usersMap.put("page_no", "1");
        usersMap.put("type", "1");
        Log.i(TAG, "@@@Parameter : " + usersMap);
        ApiController.getAPIInterface().getPendingOvertimeAndOnDutyList(usersMap).enqueue(new Callback<PendingOverTimeOnDutyListModel>() {
            @Override
            public void onResponse(Call<PendingOverTimeOnDutyListModel> call, Response<PendingOverTimeOnDutyListModel> response) {
                // The dialog is hidden before the null checks, so it is dismissed even when the
                // body is missing or the view is gone.
                hideProgressDialog();
                // viewBinding is set to null on destroy, so a response that arrives late is
                // dropped instead of touching released views.
                if (response.body() == null || viewBinding == null) {
                    return;
                }
                PendingOverTimeOnDutyListModel model = response.body();
                viewBinding.txtDataNotAvailable.setVisibility(View.GONE);
                // Status 0 with rows refills the list. Status 0 with no rows empties the list,
                // shows the empty label and shows the server message as a toast. Any other status
                // empties the list and shows the label without a toast.
                if (model.getStatus() == 0) {
                    if (model.getData().size() > 0) {
                        // Only the first element of the flags list is read.
                        adminApprove = model.getFlags().get(0).getHrmsotondutyadminapprove();
                        arrayListPendingRequest.clear();
                        arrayListPendingRequest.addAll(model.getData());
                        CommonUtils.runLayoutAnimation(viewBinding.recyclerView);
                    } else {
                        arrayListPendingRequest.clear();
                        mCustomPendingRequestOTAndODAdapter.notifyDataSetChanged();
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
                // Failures go to the shared handler, and the rows already shown are kept.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

}
