/*
 * Shows attendance statuses as colored cards with a title and a status name, and reports the
 * tapped status to a listener. It reuses the element_select_class layout, and each holder makes
 * the card visible when it is created. Each bind reads the status at its position, colors the card
 * and installs a click handler for that status.
 */
package com.dordazo.attendance.adapter;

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
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.attendance.model.AttendanceStatusModel;

import java.util.ArrayList;

public class AttendanceStatusAdapter extends RecyclerView.Adapter<AttendanceStatusAdapter.AttendanceStatusViewHolder> {
    private ArrayList<AttendanceStatusModel> statusModelArrayList;
    private CommonListener attendanceStatusListener;

    public AttendanceStatusAdapter(ArrayList<AttendanceStatusModel> statusModelArrayList) {
        // The field ends up holding the caller's list itself, so changes to that list are what the
        // adapter shows, and a null list fails in getItemCount.
        this.statusModelArrayList = new ArrayList<>();
        this.statusModelArrayList.clear();
        this.statusModelArrayList = statusModelArrayList;
    }

    /**
     * May be set after binding, since the click handler reads the field only when a row is tapped.
     */
    public void setAttendanceStatusListener(CommonListener attendanceStatusListener) {
        this.attendanceStatusListener = attendanceStatusListener;
    }

    @NonNull
    @Override
    public AttendanceStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_select_class, parent, false);
        return new AttendanceStatusViewHolder(view);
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
        @BindView(R.id.tvElementFacultyName)
        TextView tvElementFacultyName;
        @BindView(R.id.tvStatusTitle)
        TextView tvStatusTitle;

        public AttendanceStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Visibility is set once per holder at creation, and bindView never changes it.
            cvAttendanceStatus.setVisibility(View.VISIBLE);
        }

        public void bindView(int position) {
            AttendanceStatusModel attendanceStatusModel = statusModelArrayList.get(position);
            // The status color is passed as a color value, not as a resource id.
            cvAttendanceStatus.setCardBackgroundColor(attendanceStatusModel.getStatusColor());
            tvElementFacultyName.setText(attendanceStatusModel.getTitle());
            tvStatusTitle.setText(attendanceStatusModel.getStatusName());

            // A new handler is set on each bind and captures this row's status, so recycled rows
            // report their current item; a null listener makes taps do nothing.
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
