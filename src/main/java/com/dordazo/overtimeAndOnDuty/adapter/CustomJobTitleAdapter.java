/*
 * Shows job titles in a RecyclerView and highlights the one whose id matches the id given at
 * construction. Each row is inflated from a shared item layout. The row's holder binds it in
 * bindView, which sets the name, colors it, shows or hides the marker view and installs a click
 * handler. Taps pass the row's JobTitleBean to the CommonListener given through setCommonListener,
 * if one is set at tap time.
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
import com.dordazo.model.OnDutyDataModel;

import java.util.ArrayList;

public class CustomJobTitleAdapter extends RecyclerView.Adapter<CustomJobTitleAdapter.CustomViewHolder> {

    private ArrayList<OnDutyDataModel.DataBean.JobTitleBean> arrayListJobTitle;
    /**
     * Id of the highlighted title, compared as text with each item's id; nothing here changes it
     * after construction.
     */
    private String jobTitleID = "";
    /**
     * May stay null; taps are then ignored.
     */
    private CommonListener classListener;

    public CustomJobTitleAdapter(ArrayList<OnDutyDataModel.DataBean.JobTitleBean> arrayListJobTitle, String jobTitleID) {
        this.arrayListJobTitle = arrayListJobTitle;
        this.jobTitleID = jobTitleID;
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
        return arrayListJobTitle.size();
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
            final OnDutyDataModel.DataBean.JobTitleBean clickItem = arrayListJobTitle.get(position);
            txtElementName.setText(clickItem.getJob_title_name());
            // The item id is turned into a string, so for example id 7 matches a jobTitleID of
            // "7". Both branches set color, alpha and visibility, because a recycled holder would
            // otherwise keep the previous row's look.
            if (jobTitleID.equalsIgnoreCase(String.valueOf(clickItem.getId()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                // Unselected names are dimmed to 54% opacity, and INVISIBLE keeps the marker's
                // layout space instead of collapsing it as GONE would.
                txtElementName.setAlpha(0.54f);
                viewSelected.setVisibility(View.INVISIBLE);
            }

            // classListener is read when the tap happens, not at bind time, so a listener set
            // after binding still receives taps.
            itemView.setOnClickListener(view -> {
                if (classListener != null)
                    classListener.onItemClick(clickItem);
            });
        }
    }


}
