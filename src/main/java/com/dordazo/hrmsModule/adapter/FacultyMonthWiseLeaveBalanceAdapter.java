/*
 * Shows one card per month-wise leave summary entry. The entry's key is the heading, with four
 * figures read through getObl(), getLt(), getLwp() and getCbl(). The list passed in is held by
 * reference and read on every bind and count, so its size and contents decide what the
 * RecyclerView shows. Only the text views get values here. The images, card and containers are
 * bound but keep what the layout defines.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;

import java.util.List;

public class FacultyMonthWiseLeaveBalanceAdapter extends RecyclerView.Adapter<FacultyMonthWiseLeaveBalanceAdapter.ViewHolder> {
    List<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> facultyMonthWiseLeavebalanceSummaryModels;
    Context mContext;
    public FacultyMonthWiseLeaveBalanceAdapter(Context mContext, List<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> facultyMonthWiseLeavebalanceSummaryModels) {
        this.mContext = mContext;
        this.facultyMonthWiseLeavebalanceSummaryModels = facultyMonthWiseLeavebalanceSummaryModels;
    }

    @Override
    public FacultyMonthWiseLeaveBalanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // Passing parent still lets the layout params from the row layout apply.
        View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.faculty_monthwise_leave_balance_detail_adapter, parent, false);
        return new FacultyMonthWiseLeaveBalanceAdapter.ViewHolder (view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FacultyMonthWiseLeavebalanceSummaryModel.DataBean facultyMonthWiseLeavebalanceSummaryModel = facultyMonthWiseLeavebalanceSummaryModels.get(position);
        holder.txtMonthwiseLeave.setText(facultyMonthWiseLeavebalanceSummaryModel.getKey());
        // String.valueOf makes each figure a String, so setText never receives a bare number it
        // could take as a resource id.
        holder.tvMonthwiseBalanceOBL.setText(String.valueOf(facultyMonthWiseLeavebalanceSummaryModel.getObl()));
        holder.tvMonthwiseBalanceLT.setText(String.valueOf(facultyMonthWiseLeavebalanceSummaryModel.getLt()));
        holder.tvMonthwiseBalanceLWP.setText(String.valueOf(facultyMonthWiseLeavebalanceSummaryModel.getLwp()));
        holder.tvMonthwiseBalanceCBL.setText(String.valueOf(facultyMonthWiseLeavebalanceSummaryModel.getCbl()));
    }

    @Override
    public int getItemCount() {
        // Must measure the same list onBindViewHolder reads. A null list would throw here, when
        // the RecyclerView first asks for the count.
        return facultyMonthWiseLeavebalanceSummaryModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMonthwiseRing)
        ImageView imgMonthwiseRing;
        @BindView(R.id.txtMonthwiseLeave)
        TextView txtMonthwiseLeave;
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.tvMonthwiseBalanceOBL)
        TextView tvMonthwiseBalanceOBL;
        @BindView(R.id.tvMonthwiseBalanceLT)
        TextView tvMonthwiseBalanceLT;
        @BindView(R.id.tvMonthwiseBalanceLWP)
        TextView tvMonthwiseBalanceLWP;
        @BindView(R.id.tvMonthwiseBalanceCBL)
        TextView tvMonthwiseBalanceCBL;
        @BindView(R.id.card_MonthwiseBalance_bg)
        LinearLayout cardMonthwiseBalanceBg;
        @BindView(R.id.cardMonthwiseBalanceContainer)
        CardView cardMonthwiseBalanceContainer;
        @BindView(R.id.main_content)
        LinearLayout mainContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind (this,itemView);
        }
    }
}
