/*
 * Lists reason entries in a RecyclerView, one row per ReasonMasterBean, and draws the row whose
 * reason id matches the id given to the constructor as selected. Each row inflates the shared
 * single_class_deparment_item_row layout, and the holder binds its views through ButterKnife when
 * it is created. Binding reads the reason at the row's position, styles the row as selected or
 * not, and sets a click handler that passes the tapped bean to the CommonListener, if one has been
 * set.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.model.OnDutyDataModel;

import java.util.ArrayList;

/**
 * This adapter is used for the listing the Reasons.
 **/
public class CustomReasonAdapter extends RecyclerView.Adapter<CustomReasonAdapter.CustomViewHolder> {

    //All variables.
    private ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayListReason;

    /**
     * Holds the selected reason id as text. It is compared case-insensitively with each reason id
     * during binding, so it must not be null once rows are bound.
     */
    private String employeeID = "";
    private CommonListener classListener;

    /***
     * Custom Constructor for the adapter.
     *
     * @param arrayListClass arrayList for the data.
     * @param jobTitleID     id of the selected reason.
     */
    public CustomReasonAdapter(ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayListClass, String jobTitleID) {
        this.arrayListReason = arrayListClass;
        this.employeeID = jobTitleID;
    }

    /***
     * Method for the setting click listener.
     *
     * @param classListener View Click Listener.
     */
    public void setCommonListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list itself, so it must be non-null, and any change
        // to it shows only after the caller notifies the adapter.
        return arrayListReason.size();
    }

    /***
     * ViewHolder for a single reason row.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /***
         * This method is used for the binding the views.
         *
         * @param position position of the arraylist.
         */
        public void bindView(int position) {
            final OnDutyDataModel.DataBean.ReasonMasterBean classDepartmentModel = arrayListReason.get(position);
            txtElementName.setText(classDepartmentModel.getReason_name());
            // Both branches set the color, the alpha and the marker, because a recycled holder
            // keeps the styling of its last row. Example: with a selected id of "7", a reason
            // whose id is 7 becomes "7" through String.valueOf and matches, so it is drawn blue,
            // fully opaque and with the marker shown.
            if (employeeID.equalsIgnoreCase(String.valueOf(classDepartmentModel.getReason_id()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1f);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha(.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }

            // The listener field is read when the click happens, so a listener set after binding
            // still gets the click, and while it is null clicks do nothing.
            itemView.setOnClickListener(view -> {
                if (classListener != null) {
                    classListener.onItemClick(classDepartmentModel);
                }
            });
        }
    }
}
