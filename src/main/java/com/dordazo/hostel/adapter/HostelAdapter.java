/*
 * Shows a list of hostel names as RecyclerView rows, each inflated from one row layout and bound
 * to the HostelData item at its position. The ViewHolder colors the row by the item's checked flag
 * and forwards taps on the name text to the listener given through setListener. That listener is
 * read at tap time, so it can be set or replaced after rows are bound. The adapter keeps the
 * caller's list by reference, so the caller changes that list and then notifies the adapter.
 */
package com.dordazo.hostel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hostel.model.HostelDataFile;

import java.util.ArrayList;

public class HostelAdapter extends RecyclerView.Adapter<HostelAdapter.ViewHolder> {
    private ArrayList<HostelDataFile.HostelData> hostelDataArrayList;
    private Context context;
    /**
     * Null until setListener is called; taps are ignored while it stays null.
     */
    private SetOnSingleItemClick setOnSingleItemClick = null;

    public void setListener(SetOnSingleItemClick setOnSingleItemClick) {
        this.setOnSingleItemClick = setOnSingleItemClick;
    }

    public HostelAdapter(Context context, ArrayList<HostelDataFile.HostelData> hostelDataArrayList) {
        this.context = context;
        this.hostelDataArrayList = hostelDataArrayList;
    }

    @NonNull
    @Override
    public HostelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_class_deparment_item_row, viewGroup, false);
        return new HostelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HostelAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bindView(hostelDataArrayList.get(i));
    }

    @Override
    public int getItemCount() {
        return hostelDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        @BindView(R.id.llChooseHostelName)
        LinearLayout llChooseHostelName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set both backgrounds, which matters because holders are reused: a row
         * recycled from a checked item would otherwise keep its blue colors. A checked item gets a
         * primaryBlue marker on light_skyeblue; an unchecked one gets _gray on white.
         */
        public void bindView(HostelDataFile.HostelData hostelData) {
            txtElementName.setText(hostelData.getName());
            if (hostelData.getChecked()) {
                viewSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryBlue));
                llChooseHostelName.setBackgroundColor(ContextCompat.getColor(context, R.color.light_skyeblue));
            }
            else {
                viewSelected.setBackgroundColor(ContextCompat.getColor(context, R.color._gray));
                llChooseHostelName.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // Each bind replaces the previous listener and captures this bind's item, so a tap
            // reports the item now shown. Only the name text reacts, not the whole row.
            txtElementName.setOnClickListener(view -> {
                if (setOnSingleItemClick != null) {
                    setOnSingleItemClick.onItemClick(hostelData);
                }
            });
        }
    }

    public interface SetOnSingleItemClick {
        void onItemClick(HostelDataFile.HostelData hostelData);
    }

}
