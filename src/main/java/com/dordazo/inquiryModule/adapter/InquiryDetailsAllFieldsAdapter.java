/*
 * Binds each field bean to a row showing its name and value, with Butter Knife filling the
 * holder's views in its constructor. Only file fields (type 5 or 6) with a non-empty value get a
 * click listener; every other row has its listener cleared.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.InquiryDetails;
import com.dordazo.userDirectoryModule.adapters.OtherFieldListAdapter;

import java.util.List;

/**
 * Shows name/value pairs for an inquiry's fields. A file field's value opens its file through
 * onFileClickListener.
 */
public class InquiryDetailsAllFieldsAdapter extends RecyclerView.Adapter<InquiryDetailsAllFieldsAdapter.FieldsViewHolder> {
    private Context mContext;
    private List<InquiryDetails.DataBean.AllFieldsBean> mList;
    private OtherFieldListAdapter.OnFileClickListener onFileClickListener;
    public class  FieldsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class.
            super(itemView);  ButterKnife.bind(this, itemView);

        }
    }

    public InquiryDetailsAllFieldsAdapter(Context context, List<InquiryDetails.DataBean.AllFieldsBean> list, OtherFieldListAdapter.OnFileClickListener onFileClickListener) {
        mContext=context;
        // The list is kept by reference; mList must be non-null, since getItemCount reads its size
        // directly.
        mList=list;
        this.onFileClickListener=onFileClickListener;
    }

  @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, final int position) {
        InquiryDetails.DataBean.AllFieldsBean allFieldsBean= mList.get(position);
            holder.txtFieldName.setText(allFieldsBean.getField_name());
            holder.txtFieldValue.setText(allFieldsBean.getField_value());
        if (mList.get(position).getField_type() != 5 && mList.get(position).getField_type() != 6) {
                    holder.txtFieldValue.setText(mList.get(position).getField_value());
        }
        // A file field (type 5 or 6) opens its file when its value is tapped, as the profile's fields do.
        if ((allFieldsBean.getField_type() == 5 || allFieldsBean.getField_type() == 6) && allFieldsBean.getField_value() != null && !allFieldsBean.getField_value().isEmpty()) {
            holder.txtFieldValue.setOnClickListener(v -> onFileClickListener.onFileClicked(allFieldsBean.getField_value(), allFieldsBean.getField_name()));
        } else {
            // Clearing the listener stops a recycled row from keeping the file listener of the
            // item it showed before.
            holder.txtFieldValue.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
