/*
 * Shows up to five attendance status strings from a list as rows, each with its text on a circle
 * background chosen from the status. getItemCount caps the count at limit, so RecyclerView only
 * asks onBindViewHolder for the first positions. bindView sets the text and then gets the
 * background resource from getLeaveColor.
 */
package com.dordazo.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.attendance.common.AttendanceStatus;

import java.util.ArrayList;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder> {
    private ArrayList<String> leaveHistory = new ArrayList<>();
    /**
     * Example: with eight entries getItemCount returns 5, so positions 0 to 4 are shown and the
     * last three are never bound.
     */
    private final int limit = 5;

    public LeaveHistoryAdapter(ArrayList<String> leaveHistory) {
        this.leaveHistory = leaveHistory;
    }

    @Override
    public LeaveHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_history_item, parent, false);
        return new LeaveHistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LeaveHistoryAdapter.ViewHolder holder, int position) {
        holder.bindView(leaveHistory.get(position));
    }

    @Override
    public int getItemCount() {
        if(leaveHistory.size()>limit)
            return limit;
        else
            return leaveHistory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvLV1)
        LinearLayout cvLV1;
        @BindView(R.id.tvLV1)
        TextView tvLV1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(String leave) {
            tvLV1.setText(leave);
            int leaveColor=getLeaveColor(leave);
            cvLV1.setBackgroundResource(leaveColor);
        }
    }

    /**
     * Matches the status case-insensitively against the toString of AttendanceStatus L, A and P in
     * that order, giving yellow, red and green circles. Any other text, such as "x", also gets the
     * green circle.
     */
    private int getLeaveColor(String strLeaveStatus){
        int leaveColor = 0;
        if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.L.toString()))
            leaveColor = R.drawable.atten_history_circle_yellow;
        else if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.A.toString()))
            leaveColor = R.drawable.atten_history_circle_red;
        else if (strLeaveStatus.equalsIgnoreCase(AttendanceStatus.P.toString()))
            leaveColor = R.drawable.atten_history_circle_green;
        else
            leaveColor = R.drawable.atten_history_circle_green;

        return leaveColor;
    }

}
