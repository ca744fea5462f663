/*
 * Shows sort labels as RecyclerView rows and passes the tapped label, as a String, to the
 * CommonListener. Each row reuses the picker row layout with its selection marker hidden. The
 * label is read by position at bind time.
 */
package com.dordazo.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;

/**
 * Lists the sort labels in the same row layout as the other pickers; a tap passes the label.
 */
public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; changes to the caller's list appear only after the adapter is
     * notified.
     */
    private ArrayList<String> sortByStrings;
    private CommonListener sortByListener;

    public SortByAdapter(ArrayList<String> sortByStrings) {
        this.sortByStrings = sortByStrings;
    }

    public void setSortByListener(CommonListener sortByListener) {
        this.sortByListener = sortByListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(sortByStrings.get(position));
    }

    @Override
    public int getItemCount() {
        return sortByStrings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtElementName;
        View viewSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtElementName = itemView.findViewById(R.id.txtElementName);
            viewSelected = itemView.findViewById(R.id.viewSelected);
        }

        public void bindView(String sortBy) {
            txtElementName.setText(sortBy);
            // INVISIBLE rather than GONE keeps the marker's space, so the label sits where it
            // would if the marker were shown.
            viewSelected.setVisibility(View.INVISIBLE);
            // Set again on every bind because holders are recycled. The label is captured here,
            // but the listener field is read at tap time, so a listener set after binding still
            // gets the tap.
            itemView.setOnClickListener(v -> {
                if (sortByListener != null) {
                    sortByListener.onItemClick(sortBy);
                }
            });
        }
    }
}
