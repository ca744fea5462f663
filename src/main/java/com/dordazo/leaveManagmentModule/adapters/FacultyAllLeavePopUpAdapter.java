/*
 * Shows a faculty member's leave balances as RecyclerView rows. Each row inflates a popup item
 * layout, its holder binds the text views through ButterKnife, and binding fills them from the
 * list entry at that position. The adapter keeps the caller's list itself rather than a copy.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.FacultyLeaveBalanceModel;

import java.util.List;
import java.util.Random;

public class FacultyAllLeavePopUpAdapter extends RecyclerView.Adapter<FacultyAllLeavePopUpAdapter.AllLeaveViewHolder> {
    private List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> mFacultyAllLeaveList;
    private Context mContext;
    public FacultyAllLeavePopUpAdapter(Context mContext, List<FacultyLeaveBalanceModel.DataBean.LeaveCountBean> facultyAllLeaveList) {
        this.mContext=mContext;
        this.mFacultyAllLeaveList = facultyAllLeaveList;
    }

    @NonNull
    @Override
    public AllLeaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_popup_view_all_leave,parent,false);
        return new AllLeaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllLeaveViewHolder holder, int position) {
    // The total field shows available leaves, while the assigned field shows total leaves.
    holder.txtTotalValue.setText(String.valueOf(mFacultyAllLeaveList.get(position).getAvailable_leaves()));
    holder.txtAssignedValue.setText(String.valueOf(mFacultyAllLeaveList.get(position).getTotal_leave()));
        // For example, group Casual and type Paid give "Casual (Paid)", and string concatenation
        // prints null for a missing part.
        holder.txtLeaveName.setText(mFacultyAllLeaveList.get(position).getLeave_group()+" ("+mFacultyAllLeaveList.get(position).getType()+")");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so a null list would throw here.
        return mFacultyAllLeaveList.size();
    }
    public class AllLeaveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewResult)
        View viewResult;
        @BindView(R.id.txtAssignedValue)
        TextView txtAssignedValue;
        @BindView(R.id.txtTotalValue)
        TextView txtTotalValue;
        @BindView(R.id.txtLeaveName)
        TextView txtLeaveName;
        public AllLeaveViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder, so reused rows only have their text reset.
            ButterKnife.bind(this,itemView);
        }
    }
    public int getRandomColorCode() {
        Random random = new Random();
        // Alpha fixed at 255 keeps the colour opaque, and each channel is drawn from 0 to 255
        // inclusive.
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
