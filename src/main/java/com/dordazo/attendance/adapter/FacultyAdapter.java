/*
 * Shows a list of OfflineClassTeachers as rows of class teacher names and highlights the teacher
 * whose institute user id equals the facultyId passed at construction. onCreateViewHolder inflates
 * the shared row layout. onBindViewHolder hands each position to ViewHolder.bindView, which sets
 * the name, chooses the highlighted or dimmed style and attaches a click handler. The handler
 * forwards the tapped teacher to the CommonListener given through setStandardListener.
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

import com.dordazo.DataUtils.OfflineClassTeachers;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;
import java.util.List;

public class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.ViewHolder> {
    /**
     * These defaults are replaced in the constructor, which runs after field initializers, and the
     * list kept is the caller's own instance.
     */
    private List<OfflineClassTeachers> offlineClassTeachersList = new ArrayList<>();
    private String facultyId = "";
    private CommonListener classListener;

    public void setStandardListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    public FacultyAdapter(List<OfflineClassTeachers> offlineClassTeachersList, String facultyId) {
        this.offlineClassTeachersList = offlineClassTeachersList;
        this.facultyId = facultyId;
    }

    @NonNull
    @Override
    public FacultyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new FacultyAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyAdapter.ViewHolder holder, int position) {
        holder.bindView(position);
    }


    @Override
    public int getItemCount() {
        return offlineClassTeachersList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            OfflineClassTeachers offlineClassTeachers = offlineClassTeachersList.get(position);
            txtElementName.setText(offlineClassTeachers.getClassteacher_name());
            // String.valueOf turns the id into text for a case-insensitive match, for example
            // facultyId "7" selects the teacher whose getInstitute_user_id() gives 7.
            if (facultyId.equalsIgnoreCase(String.valueOf(offlineClassTeachers.getInstitute_user_id()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // Both branches set colour, alpha and marker visibility so a recycled holder never
                // keeps the previous row's look, and unselected text is drawn at 0.54 alpha.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha((float) 0.54);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            // The listener is replaced on each bind. It captures the item bound at that moment and
            // checks classListener at click time, so clicks made before a listener is set are
            // ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classListener != null) {
                        classListener.onItemClick(offlineClassTeachers);
                    }
                }
            });
        }
    }

}
