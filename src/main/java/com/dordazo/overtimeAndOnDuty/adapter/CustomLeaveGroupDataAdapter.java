/*
 * Lists LeaveGroupDataBean items by name in a RecyclerView and highlights the one whose id equals
 * the id string passed to the constructor. Rows reuse the same item layout as the job-title list.
 * The holder's bindView sets the text, the highlight colors and the marker visibility, and then
 * installs a click handler. Tapping a row forwards its bean to the optional CommonListener set
 * with setCommonListener.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.model.OvertimeAndOndutyFullDetailsModel;

import java.util.ArrayList;

public class CustomLeaveGroupDataAdapter extends RecyclerView.Adapter<CustomLeaveGroupDataAdapter.CustomViewHolder> {

    private ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean> arrayListEmployee;
    /**
     * Takes the constructor's second argument; it is the id whose row is drawn as selected.
     */
    private String employeeID = "";
    /**
     * Optional; while null, taps do nothing.
     */
    private CommonListener classListener;

    /**
     * Keeps the given list reference, so later changes to that list show only after the usual
     * RecyclerView notify calls.
     */
    public CustomLeaveGroupDataAdapter(ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean> arrayListEmployee, String jobTitleID) {
        this.arrayListEmployee = arrayListEmployee;
        this.employeeID = jobTitleID;
    }

    public void setCommonListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return arrayListEmployee.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            final OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean clickItem = arrayListEmployee.get(position);
            txtElementName.setText(clickItem.getName());
            // Ids are compared as strings, so an id of 12 matches "12". Each branch resets every
            // visual property because holders are recycled between rows.
            if (employeeID.equalsIgnoreCase(String.valueOf(clickItem.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                // Unselected rows use black text at 54% opacity, and the marker becomes INVISIBLE
                // so it still takes up its space.
                txtElementName.setAlpha(0.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }

            // The listener field is checked when the tap happens, so setting it after binding
            // still works.
            itemView.setOnClickListener(view -> {
                if (classListener != null)
                    classListener.onItemClick(clickItem);
            });
        }
    }


}
