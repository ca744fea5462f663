/*
 * Shows a list of attendance modules, each as a title, a background drawable and an icon, and
 * reports the tapped module to a listener. Rows are inflated from one layout, and ButterKnife
 * fills the holder's views. Each bind reads the item at its position and installs a click handler
 * that forwards that item.
 */
package com.dordazo.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.AttendanceModuleListener;
import com.dordazo.attendance.model.AttendanceModuleDataFile;

import java.util.ArrayList;

public class AttendanceModuleAdapter extends RecyclerView.Adapter<AttendanceModuleAdapter.ViewHolder> {
    private ArrayList<AttendanceModuleDataFile> moduleDataFileArrayList;
    private AttendanceModuleListener attendanceModuleListener;

    /**
     * The list is kept by reference, so changes the caller makes to it are what the adapter shows.
     */
    public AttendanceModuleAdapter(ArrayList<AttendanceModuleDataFile> moduleDataFileArrayList) {
        this.moduleDataFileArrayList = moduleDataFileArrayList;
    }

    /**
     * May be set at any time, since the click handler reads the field only when a row is tapped.
     */
    public void setAttendanceModuleListener(AttendanceModuleListener attendanceModuleListener) {
        this.attendanceModuleListener = attendanceModuleListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_module_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is done inside the holder, which reads the adapter's list directly as an inner
        // class.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return moduleDataFileArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvModuleTitle)
        TextView tvModuleTitle;
        @BindView(R.id.ivModuleIcon)
        ImageView ivModuleIcon;
        @BindView(R.id.cvRoundIconBackground)
        LinearLayout cvRoundIconBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            AttendanceModuleDataFile attendanceModuleDataFile = moduleDataFileArrayList.get(position);

            tvModuleTitle.setText(attendanceModuleDataFile.getModuleTitle());

            // The module's background value is used as a drawable resource id, not as a color
            // value.
            cvRoundIconBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), attendanceModuleDataFile.getModuleBackgroundColor()));

            // Glide loads the icon into the row's image view, replacing any image left from a
            // recycled row.
            Glide.with(itemView.getContext())
                    .load(attendanceModuleDataFile.getModuleIconDrawable())
                    .into(ivModuleIcon);

            // A new handler is set on each bind and captures this row's item, so a recycled row
            // reports its current item. A null listener makes taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attendanceModuleListener != null) {
                        attendanceModuleListener.onItemClick(attendanceModuleDataFile);
                    }
                }
            });
        }
    }
}
