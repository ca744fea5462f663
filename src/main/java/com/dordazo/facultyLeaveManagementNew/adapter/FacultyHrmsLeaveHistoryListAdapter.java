/*
 * Displays leave balances, one row per CountsBean in the given list, each row showing a name and a
 * total. ButterKnife attaches each holder's two TextViews when the holder is built.
 * onBindViewHolder fills them, trimming the total so that whole numbers appear without a decimal
 * part.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;

import java.util.List;

public class FacultyHrmsLeaveHistoryListAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryListAdapter.FacultyViewHolder> {
    private Context mContext;
    private List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> mList;

    public FacultyHrmsLeaveHistoryListAdapter(Context context, List<facultyHrmsMyLeaveListModel.DataBean.CountsBean> mcountsBeanList) {
        mContext = context;
        mList = mcountsBeanList;
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_hrms_leave_balance, parent, false);
        return new FacultyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        holder.txtFacultyLeaveTotal.setText(mList.get(position).getName());
        // String.valueOf turns whatever getTotal returns into text before the zeros are trimmed.
        String strValue = String.valueOf(mList.get(position).getTotal());
        // Trailing zeros are removed only while a decimal point remains, and the point goes once
        // it becomes the last character: 3.0 becomes 3 and 2.50 becomes 2.5, while 10 has no point
        // and stays 10.
        while (strValue.endsWith("0") && strValue.contains(".")) {
            strValue = strValue.substring(0, strValue.length() - 1);
            if (strValue.endsWith(".")) {
                strValue = strValue.substring(0, strValue.length() - 1);
            }
        }
        holder.txtFacultyLeaveTotalValue.setText(strValue);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are not private, so the ButterKnife binding class can assign them directly.
     */
    public class FacultyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFacultyLeaveTotalValue)
        TextView txtFacultyLeaveTotalValue;
        @BindView(R.id.txtFacultyLeaveTotal)
        TextView txtFacultyLeaveTotal;

        public FacultyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
