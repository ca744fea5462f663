/*
 * Shows a list of OfflineDepartmentResponse items as name rows and highlights the item whose id
 * matches the department id given at construction. RecyclerView calls onCreateViewHolder to
 * inflate a row and wrap it in a ViewHolder. It then calls onBindViewHolder, which passes the
 * position to ViewHolder.bindView. bindView fills in the name, applies the selected or plain style
 * and sets a click handler. Clicks reach the CommonListener set through setDepartmentListener, if
 * one was set.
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

import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {

    /**
     * Keeps the caller's list itself rather than a copy, so the row count and the bound items
     * follow later changes to that list once RecyclerView is notified.
     */
    public DepartmentAdapter(List<OfflineDepartmentResponse> departmentResponseList, String departmentId) {
        this.departmentResponseList = departmentResponseList;
        this.departmentId = departmentId;
    }

    /**
     * Field initializers run before the constructor body even though they appear below it, so the
     * constructor's arguments replace these defaults.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    private String departmentId = "";
    private CommonListener departmentListener;

    public void setDepartmentListener(CommonListener classListener) {
        this.departmentListener = classListener;
    }

    @NonNull
    @Override
    public DepartmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new DepartmentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentAdapter.ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return departmentResponseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            OfflineDepartmentResponse departmentResponse = departmentResponseList.get(position);
            txtElementName.setText(departmentResponse.getName());
            // The numeric id is turned into text before the match, so a departmentId of "12"
            // selects the item whose getId() gives 12.
            if (departmentId.equalsIgnoreCase(String.valueOf(departmentResponse.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                // Unselected rows are recoloured and dimmed on every bind because a recycled
                // holder may still carry the selected styling.
                txtElementName.setAlpha((float) 0.54);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            // The handler captures this row's item and reads departmentListener only when clicked,
            // so a listener set after binding still receives the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (departmentListener != null) {
                        departmentListener.onItemClick(departmentResponse);
                    }
                }
            });
        }
    }
}
