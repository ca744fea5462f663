/*
 * Lists inquiry message templates, each row showing a title and a message, and reports a template
 * to the caller's callback when its row container is tapped. The holder's @BindView fields are
 * filled by ButterKnife in its constructor. Counting and binding both read the list passed to the
 * constructor, which the adapter keeps by reference.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.InquiryTemplateListModel.InquiryTemplateBean;

import java.util.ArrayList;

public class InquiryTemplateListAdapter extends RecyclerView.Adapter<InquiryTemplateListAdapter.TemplateListRowHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which must not be null
     * because getItemCount reads its size directly.
     */
    private ArrayList<InquiryTemplateBean> inquiryTemplateListModelList = new ArrayList<>();
    private Context mContext;
    private OnInquiryTemplateClick mOnInquiryTemplateClick;

    public interface OnInquiryTemplateClick {
        void onSelectedTemplate(InquiryTemplateBean templateBean);
    }

    public InquiryTemplateListAdapter(Context context, ArrayList<InquiryTemplateBean> inquiryTemplateListModel, OnInquiryTemplateClick onClick) {
        this.mContext = context;
        this.inquiryTemplateListModelList = inquiryTemplateListModel;
        this.mOnInquiryTemplateClick = onClick;
    }

    @Override
    public TemplateListRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.single_inqury_template_item_row, viewGroup, false);
        return new TemplateListRowHolder(view);
    }

    @Override
    public void onBindViewHolder(TemplateListRowHolder templateListRowHolder, final int position) {
        templateListRowHolder.txtTemplateTitle.setText(inquiryTemplateListModelList.get(position).getTitle());
        templateListRowHolder.txtTemplateDescription.setText(inquiryTemplateListModelList.get(position).getMessage());
        // The handler keeps the position from this bind. It fetches the item at that index only
        // when tapped, so it reads the list as it is at tap time.
        templateListRowHolder.linearTemplateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnInquiryTemplateClick.onSelectedTemplate(inquiryTemplateListModelList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return inquiryTemplateListModelList.size();
    }

    public class TemplateListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTemplateTitle)
        TextView txtTemplateTitle;
        @BindView(R.id.txtTemplateDescription)
        TextView txtTemplateDescription;
        @BindView(R.id.linearTemplateContainer)
        LinearLayout linearTemplateContainer;
        public TemplateListRowHolder(@NonNull View itemView) {
            super(itemView);
            // Must run here so the @BindView fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
