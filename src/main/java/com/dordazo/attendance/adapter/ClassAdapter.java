/*
 * Lists classrooms by name and highlights the one whose id matches the class id given at
 * construction, and reports taps to a listener. The selected id is fixed when the adapter is
 * built; a tap only calls the listener and does not move the highlight. Each bind sets the
 * highlight state for its row, so recycled rows do not keep another row's look.
 */
package com.dordazo.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {
    private List<OfflineClassroomResponse> offlineClassroomResponses = new ArrayList<>();
    private CommonListener classListener;
    /**
     * Compared against each classroom's id as text. It must not be null, because bindView calls
     * equalsIgnoreCase on it.
     */
    private String classId = "";

    public ClassAdapter(List<OfflineClassroomResponse> offlineClassroomResponses, String classId) {
        this.offlineClassroomResponses = offlineClassroomResponses;
        this.classId = classId;
    }

    /**
     * Clicks are forwarded only while a listener is set. Because the field is read at tap time,
     * the listener may be set after binding.
     */
    public void setStandardListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return offlineClassroomResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            OfflineClassroomResponse classroomResponse = offlineClassroomResponses.get(position);

            txtElementName.setText(classroomResponse.getName());

            // The numeric id is turned into text before the comparison; for example, classId "7"
            // matches a classroom with id 7, and that row is highlighted.
            if (classId.equalsIgnoreCase(String.valueOf(classroomResponse.getId()))) {
                // The selected row gets the blue color, full opacity and a visible marker.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1.0f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // Every unselected row resets all three properties; the marker becomes INVISIBLE
                // and keeps its space, so row heights stay the same.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha(0.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }

            // Each bind sets a new handler that captures this row's classroom, so recycled rows
            // report their current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classListener != null) {
                        classListener.onItemClick(classroomResponse);
                    }
                }
            });
        }
    }
}
