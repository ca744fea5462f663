package com.dordazo.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.hostel.adapter.adapterInterface.HostelCommonListener;

import java.util.ArrayList;

/**
 * Lists the sort labels of the hostel attendance screen; a tap passes the label.
 */
public class HostelSortByAdapter extends RecyclerView.Adapter<HostelSortByAdapter.ViewHolder> {
    private ArrayList<String> sortByStrings;
    private HostelCommonListener sortByListener;

    public HostelSortByAdapter(ArrayList<String> sortByStrings) {
        this.sortByStrings = sortByStrings;
    }

    public void setSortByListener(HostelCommonListener sortByListener) {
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
            viewSelected.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(v -> {
                if (sortByListener != null)
                    sortByListener.onItemClick(sortBy);
            });
        }
    }
}
