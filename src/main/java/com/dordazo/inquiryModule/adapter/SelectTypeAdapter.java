/*
 * Shows a list of chosen inquiry type strings, each with a close icon that removes it. The adapter
 * edits the caller's own list in place, and after each removal the callback receives that same,
 * shortened list.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.Holder> {

    private List<String> selectList;
    private CheckSelectTypeInterface selectTypeInterface;

    public SelectTypeAdapter(List<String> selectList, CheckSelectTypeInterface selectTypeInterface) {
        this.selectList = selectList;
        this.selectTypeInterface = selectTypeInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_inquiry_type,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.edtInquiryType.setText(selectList.get(position));

        // The position is the one captured at bind time. notifyDataSetChanged then rebinds every
        // row, so each remaining icon gets its new index. Example: removing index 1 from [A, B, C]
        // leaves [A, C], and C's icon is rebound with index 1.
        holder.imgCloseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.remove(position);
                notifyDataSetChanged();
                // Runs after the removal, so the callback sees the list without the removed entry.
                selectTypeInterface.onCheckType(selectList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView edtInquiryType;
        private ImageView imgCloseType;

        public Holder(@NonNull View itemView) {
            super(itemView);

            edtInquiryType = itemView.findViewById(R.id.edtInquiryType);
            imgCloseType = itemView.findViewById(R.id.imgCloseType);
        }
    }

    /**
     * Receives the whole remaining list after each removal, not the removed item.
     */
    public interface CheckSelectTypeInterface {
        void onCheckType(List<String> selectedType);
    }
}
