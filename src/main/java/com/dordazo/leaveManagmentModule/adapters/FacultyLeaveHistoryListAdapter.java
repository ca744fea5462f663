/*
 * Lists leave counts with one row per CountsBean, showing that entry's total next to its name.
 * Rows are inflated from adapter_faculty_leave_balance, and the holder fills its TextViews through
 * ButterKnife. onBindViewHolder then copies the entry at each position into them. The list is kept
 * by reference, so entries the caller later changes are read on the next bind.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.FacultyMyLeaveModel;

import java.util.List;

public class FacultyLeaveHistoryListAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryListAdapter.FacultyViewHolder>{

    private Context mContext;
    private List<FacultyMyLeaveModel.DataBean.CountsBean> mList;

    public FacultyLeaveHistoryListAdapter(Context context, List<FacultyMyLeaveModel.DataBean.CountsBean> mList){
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_faculty_leave_balance, parent, false);
        return new FacultyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        // Joining the total to an empty string passes text to setText, so a total of 5 shows as
        // "5". A bare int would be read as a resource id.
        holder.txtFacultyLeaveTotalValue.setText(""+mList.get(position).getTotal());
        holder.txtFacultyLeaveTotal.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // mList must not be null; its size sets the valid positions from 0 to size-1 used in
        // onBindViewHolder.
        return mList.size();
    }

    public class FacultyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtFacultyLeaveTotalValue) TextView txtFacultyLeaveTotalValue;
        @BindView(R.id.txtFacultyLeaveTotal) TextView txtFacultyLeaveTotal;

        public FacultyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which must be set before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
