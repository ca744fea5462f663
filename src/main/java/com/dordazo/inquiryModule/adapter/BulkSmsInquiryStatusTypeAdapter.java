/*
 * Shows a single status string as a one-row list. onCreateViewHolder inflates the row, and
 * onBindViewHolder writes the string into the row's text view. getItemCount returns one row for a
 * non-empty string and zero rows for null or empty, so the bind step never receives a missing
 * value.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

public class BulkSmsInquiryStatusTypeAdapter extends RecyclerView.Adapter<BulkSmsInquiryStatusTypeAdapter.StatusViewHolder> {
    private Context mContext;
    /**
     * This value is set only in the constructor, so showing a different status needs a new
     * adapter.
     */
    private String statusType;

    public BulkSmsInquiryStatusTypeAdapter(Context mContext, String statusType) {
        this.mContext = mContext;
        this.statusType = statusType;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inquiry_status_type_list, viewGroup, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, int i) {
        // Position i is ignored because the list has at most one row.
        statusViewHolder.txtInquiryStatusType.setText(statusType);
    }

    @Override
    public int getItemCount() {
        // One row for the status; null or "" gives none.
        return (statusType == null || statusType.isEmpty()) ? 0 : 1;
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView txtInquiryStatusType;

        public StatusViewHolder(View itemView) {
            super(itemView);
            txtInquiryStatusType = itemView.findViewById(R.id.txtInquiryStatusType);
        }
    }
}
