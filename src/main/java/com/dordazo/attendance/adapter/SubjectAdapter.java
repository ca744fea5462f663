/*
 * Shows a list of OfflineSubjectResponse items as rows of subject names and highlights the subject
 * whose id equals the subjectId passed at construction. onCreateViewHolder inflates the shared row
 * layout. onBindViewHolder gives the position to ViewHolder.bindView, which sets the name, chooses
 * the highlighted or dimmed style and attaches a click handler. Clicks pass the tapped subject to
 * the CommonListener set through setStandardListener, if there is one.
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

import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    /**
     * Both defaults are replaced by the constructor, which runs after field initializers. The list
     * held is the caller's own instance.
     */
    private List<OfflineSubjectResponse> offlineSubjectResponses = new ArrayList<>();
    private String subjectId = "";
    private CommonListener classListener;

    public void setStandardListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    public SubjectAdapter(List<OfflineSubjectResponse> offlineSubjectResponses, String subjectId) {
        this.offlineSubjectResponses = offlineSubjectResponses;
        this.subjectId = subjectId;
    }

    @NonNull
    @Override
    public SubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new SubjectAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectAdapter.ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return offlineSubjectResponses.size();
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
            OfflineSubjectResponse classroomResponse = offlineSubjectResponses.get(position);
            txtElementName.setText(classroomResponse.getName());
            // The id is compared as text, ignoring case, so a subjectId of "5" selects the subject
            // whose getId() gives 5.
            if (subjectId.equalsIgnoreCase(String.valueOf(classroomResponse.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // Unselected rows get black text at 0.54 alpha and a hidden marker on every bind,
                // which clears any styling left from a recycled selected row.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha((float) 0.54);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            // The handler holds the item bound here and checks classListener only at click time,
            // so clicks before a listener is set do nothing.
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
