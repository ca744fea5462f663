/*
 * Shows one row per leave type with its allocated and available figures. Tapping a row's button
 * opens a bottom sheet listing leave-balance detail fetched from the server. Rows come from the
 * single-detail list passed to the constructor. The bottom sheet gets a new
 * FacultyAllLeaveBalanceListAdapter over the shared detailModelArrayList.
 * callWebserviceForLeaveBalanceDetail() refills that list and notifies the adapter when the
 * response arrives. The request sends the hrms and institute-user ids given to the constructor,
 * plus the institute id from CommonUtils.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveBalanceListAdapter extends RecyclerView.Adapter<FacultyLeaveBalanceListAdapter.ViewHolder> {
    private List<HrmsLeaveBalanceDetailModel.ResponceBean> hrmsLeaveBalanceDetailModelList;
    private List<HrmsLeaveBalanceDetailModel.ResponceBean> hrmsLeaveBalanceSingleDetailModelList;
    Context context;
    HrmsLeaveBalanceDetailModel.ResponceBean hrmsLeaveBalanceDetailModel;
    /**
     * Shared backing list for every bottom-sheet adapter. It is cleared and refilled in place on
     * each successful response, so an adapter holding it sees the new rows after
     * notifyDataSetChanged().
     */
    ArrayList<HrmsLeaveBalanceDetailModel.ResponceBean> detailModelArrayList = new ArrayList<>();
    String strHrmsId, strInstituteUserId;
    /**
     * The adapter created by the latest tap. The response callback notifies whichever adapter this
     * field holds at the moment it runs.
     */
    FacultyAllLeaveBalanceListAdapter leaveBalanceListAdapter;

    public FacultyLeaveBalanceListAdapter(Context context, List<HrmsLeaveBalanceDetailModel.ResponceBean> detailList,
                                          List<HrmsLeaveBalanceDetailModel.ResponceBean> singleDetailList, String str_hrmsid, String strInstituteuserId) {
        this.context = context;
        this.hrmsLeaveBalanceDetailModelList = detailList;
        this.hrmsLeaveBalanceSingleDetailModelList = singleDetailList;
        this.strHrmsId = str_hrmsid;
        this.strInstituteUserId = strInstituteuserId;
    }
    @NonNull
    @Override
    public FacultyLeaveBalanceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_balance_adapter, parent, false);

        return new FacultyLeaveBalanceListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes hrmsLeaveBalanceSingleDetailModelList, the same list getItemCount()
        // measures, so the two stay in step.
        HrmsLeaveBalanceDetailModel.ResponceBean hrmsLeaveBalanceDetailModel = hrmsLeaveBalanceSingleDetailModelList.get(position);
        holder.txtVendorName.setText(hrmsLeaveBalanceDetailModel.getLeave_type());
        // Concatenation turns the value into a String, so setText shows it as text whatever type
        // the getter returns.
        holder.txtCompany.setText(hrmsLeaveBalanceDetailModel.getAllocated() + "");
        holder.txtCategory.setText(hrmsLeaveBalanceDetailModel.getAvailable_balance() + "");

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.llBtnForPayDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap builds a new dialog, view tree and adapter. Of the earlier sheets,
                // only detailModelArrayList carries over.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                View view1 = LayoutInflater.from(context).inflate(R.layout.activity_faculty_all_leave_detail_summary, null, false);
                NestedScrollView linearLayout = view1.findViewById(R.id.include);
                RecyclerView rvleavebalanceList = view1.findViewById(R.id.rvleavebalanceList);
                ImageButton ibBottomSheetClose = view1.findViewById(R.id.ibBottomSheetClose);
                LinearLayout llSearchFilterLayout = view1.findViewById(R.id.llMoreleaveDetail);

                rvleavebalanceList.setLayoutManager(new LinearLayoutManager(context));
                // The field must be assigned before the request starts, because onResponse reaches
                // the adapter only through this field.
                leaveBalanceListAdapter = new FacultyAllLeaveBalanceListAdapter(context, detailModelArrayList);
                rvleavebalanceList.setAdapter(leaveBalanceListAdapter);
                // The call is asynchronous. The sheet first shows whatever detailModelArrayList
                // already holds, then updates when the response arrives.
                callWebserviceForLeaveBalanceDetail();

                bottomSheetDialog.setContentView(view1);
                bottomSheetDialog.show();

                ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() releases the dialog's window; a fresh dialog is built on the
                        // next tap.
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
    }
    /**
     * Posts the three ids as a map to the leave-balance detail endpoint. Retrofit on Android runs
     * both callbacks on the main thread, so the list and adapter are changed on the UI thread.
     */
    private void callWebserviceForLeaveBalanceDetail() {
        HashMap<String, String> requestBodyMemberDelete = new HashMap<>();
        requestBodyMemberDelete.put("institute_user_id", strInstituteUserId);
        requestBodyMemberDelete.put("hrms_id", strHrmsId);
        requestBodyMemberDelete.put("institute_id", CommonUtils.GetData.getInstituteId());
        ApiController.getAPIInterface().getHrmsLeaveBalanceDetail(requestBodyMemberDelete).enqueue(new Callback<HrmsLeaveBalanceDetailModel>() {
            @Override
            public void onResponse(Call<HrmsLeaveBalanceDetailModel> call, Response<HrmsLeaveBalanceDetailModel> response) {
                // A missing body, as with a non-2xx HTTP status, ends here and leaves the list as
                // it was.
                if (response.body() == null)
                    return;
                HrmsLeaveBalanceDetailModel leaveBalanceDetailModel = response.body();
                // Only status 1 replaces the list; any other value leaves the previous rows
                // showing.
                if (leaveBalanceDetailModel.getStatus() == 1) {
                    detailModelArrayList.clear();
                    detailModelArrayList.addAll(leaveBalanceDetailModel.getResponce());
                    leaveBalanceListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HrmsLeaveBalanceDetailModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    @Override
    public int getItemCount() {
        return hrmsLeaveBalanceSingleDetailModelList.size ();
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewHolder_ViewBinding class. They
     * must stay non-private, and each id must exist in faculty_leave_balance_adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.llCompany)
        LinearLayout llCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.llBtnForPayDue)
        LinearLayout llBtnForPayDue;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
