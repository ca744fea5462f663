/*
 * Shows selectable attendance statuses as colored cards, each with a status name and a title taken
 * from the HostelAttendanceStatusModel at that position. A tap on a card passes its model to the
 * HostelCommonListener set through setAttendanceStatusListener. That listener is read at tap time,
 * so it can be set after the adapter is built. The adapter reads the very list given to its
 * constructor, shared with the caller.
 */
package com.dordazo.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hostel.adapter.adapterInterface.HostelCommonListener;
import com.dordazo.hostel.model.HostelAttendanceStatusModel;

import java.util.ArrayList;

public class HostelAttendanceStatusAdapter extends RecyclerView.Adapter<HostelAttendanceStatusAdapter.AttendanceStatusViewHolder> {

    private ArrayList<HostelAttendanceStatusModel> statusModelArrayList;
    private HostelCommonListener attendanceStatusListener;

    public void setAttendanceStatusListener(HostelCommonListener attendanceStatusListener) {
        this.attendanceStatusListener = attendanceStatusListener;
    }

    public HostelAttendanceStatusAdapter(ArrayList<HostelAttendanceStatusModel> statusModels) {
        statusModelArrayList = new ArrayList<>();
        statusModelArrayList.clear();
        // The field ends up pointing at the caller's list itself, not a copy, so changes the
        // caller makes appear after it notifies the adapter.
        statusModelArrayList = statusModels;
    }

    @NonNull
    @Override
    public AttendanceStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_select_status_class, parent, false);
        return new HostelAttendanceStatusAdapter.AttendanceStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceStatusViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return statusModelArrayList.size();
    }

    public class AttendanceStatusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvAttendanceStatus)
        CardView cvAttendanceStatus;
        @BindView(R.id.tvStatusTitle)
        TextView tvStatusTitle;
        @BindView(R.id.tvElementFacultyName)
        TextView tvElementFacultyName;

        public AttendanceStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder, so every card is shown regardless of which status it is later
            // bound to.
            cvAttendanceStatus.setVisibility(View.VISIBLE);
        }

        public void bindView(int position) {
            final HostelAttendanceStatusModel attendanceStatusModel = statusModelArrayList.get(position);
            // setCardBackgroundColor takes a resolved color int, so getStatusColor must return a
            // color value, not a resource id.
            cvAttendanceStatus.setCardBackgroundColor(attendanceStatusModel.getStatusColor());
            tvElementFacultyName.setText(attendanceStatusModel.getTitle());
            tvStatusTitle.setText(attendanceStatusModel.getStatusName());
            // The listener captures this bind's model, and a rebind replaces it, so a tap always
            // reports the status now on the card; with no listener set, the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attendanceStatusListener != null) {
                        attendanceStatusListener.onItemClick(attendanceStatusModel);
                    }
                }
            });
        }
    }
}
