/*
 * Shows a list of salary-history entries in a RecyclerView, one card per entry. The adapter does
 * not own its data: it keeps the caller's list by reference and reads it on every getItemCount and
 * onBindViewHolder. A caller that changes the list must call notifyDataSetChanged, as
 * FacultySalaryHistoryFragment does. onCreateViewHolder inflates the row layout, and the
 * ViewHolder constructor binds its views through ButterKnife. onBindViewHolder then writes the
 * month, pay amounts, leave, worked days and slip number of the entry at that position into the
 * bound text views.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hrmsModule.model.FacultySalaryHistoryModel;

import java.util.List;

public class FacultySalaryHistoryAdapter extends RecyclerView.Adapter<FacultySalaryHistoryAdapter.ViewHolder> {

    /**
     * The fragment's own list, not a copy. Its size is the item count, so it must not be changed
     * without notifying the adapter.
     */
    private List<FacultySalaryHistoryModel.ResponceBean> facultySalaryHistoryModels;
    FacultySalaryHistoryModel facultySalaryHistoryModel;
    Context context;
    public FacultySalaryHistoryAdapter(Context context,List<FacultySalaryHistoryModel.ResponceBean> facultySalaryHistoryModelArrayList) {
        this.context = context;
        this.facultySalaryHistoryModels = facultySalaryHistoryModelArrayList;
    }

    @Override
    public FacultySalaryHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faculty_salary_history_list_adapter,viewGroup,false);
        return new FacultySalaryHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultySalaryHistoryAdapter.ViewHolder holder, int i) {
        // RecyclerView asks only for positions from 0 to getItemCount() minus 1, so this lookup
        // stays within the list.
        FacultySalaryHistoryModel.ResponceBean responceBean = facultySalaryHistoryModels.get(i);

        // String.valueOf turns each value into text whatever type the getter returns. This keeps
        // setText from getting an int, which TextView would read as a string resource id.
        holder.txtBasicPaid.setText(String.valueOf(responceBean.getBasic_paid()));
        holder.txtMonth.setText(responceBean.getMonth());
        holder.txtNetPaid.setText(String.valueOf(responceBean.getNet_paid()));
        holder.txtReceiptNo.setText(responceBean.getSlip_no());
        holder.txtTotalLwp.setText(String.valueOf(responceBean.getLwp()));
        holder.txtTotalWorkedDays.setText(String.valueOf(responceBean.getTot_worked_days_hrs()));

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the fragment shows its own empty message in that case.
        return facultySalaryHistoryModels.size();
    }

    /**
     * Every annotated field is filled when the holder is built, so onBindViewHolder can use them
     * without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtNetPaid)
        TextView txtNetPaid;
        @BindView(R.id.llNetPaidDetails)
        LinearLayout llNetPaidDetails;
        @BindView(R.id.txtBasicPaid)
        TextView txtBasicPaid;
        @BindView(R.id.llBasicPaidDetails)
        LinearLayout llBasicPaidDetails;
        @BindView(R.id.txtTotalLwp)
        TextView txtTotalLwp;
        @BindView(R.id.llTotalLwp)
        LinearLayout llTotalLwp;
        @BindView(R.id.txtTotalWorkedDays)
        TextView txtTotalWorkedDays;
        @BindView(R.id.llTotalWorkedDays)
        LinearLayout llTotalWorkedDays;
        @BindView(R.id.imgDownloadReceipt)
        ImageView imgDownloadReceipt;
        @BindView(R.id.txtReceiptNo)
        TextView txtReceiptNo;
        @BindView(R.id.llReceiptDetails)
        LinearLayout llReceiptDetails;
        @BindView(R.id.llDetails)
        LinearLayout llDetails;
        @BindView(R.id.cardViewFacultySalaryHistoryList)
        CardView cardViewFacultySalaryHistoryList;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so these view fields stay set for as long as the
            // holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
