/*
 * Shows fee records as cards with due, paid, due date and due amount. RecyclerView inflates
 * card_fee_manager into a holder bound by ButterKnife. onBindViewHolder logs the item's amounts
 * through Logger and then copies all four values into the card.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.UserProfile;

import java.util.List;

public class FeeManagerListAdapter extends RecyclerView.Adapter<FeeManagerListAdapter.FeeManagerViewHolder> {
    private Context mContext;
    /**
     * Kept by reference; getItemCount follows its size.
     */
    private List<UserProfile.FeeManagerBean> mList;
    public FeeManagerListAdapter(Context mContext, List<UserProfile.FeeManagerBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public FeeManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_fee_manager, parent, false);
        return new FeeManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeManagerViewHolder holder, int position) {
        final UserProfile.FeeManagerBean model = mList.get(position);
        // Debug output with an empty tag. It runs on every bind, including each time a row is
        // recycled while scrolling.
        Logger.d("","onBindViewHolder:============================= " + model.getDue());
        Logger.d("","onBindViewHolder:============================= " + model.getPaid());
        Logger.d("","onBindViewHolder:============================= " + model.getDue_amount());
        Logger.d("","onBindViewHolder:============================= " + model.getDue());
        // Each value is turned into a String with + "", so setText shows it as text even when the
        // getter returns a number; a bare int would pick the setText(int) resource-id overload.
        holder.txtDueValue.setText(model.getDue()+"");
        holder.txtDueDateValue.setText(model.getDue_date()+"");
        holder.txtPaidValue.setText(model.getPaid()+"");
        holder.txtDueAmountValue.setText(model.getDue_amount()+"");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class FeeManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDueValue)
        TextView txtDueValue;
        @BindView(R.id.txtPaidValue)
        TextView txtPaidValue;
        @BindView(R.id.txtDueDateValue)
        TextView txtDueDateValue;
        @BindView(R.id.txtDueAmountValue)
        TextView txtDueAmountValue;
        public FeeManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
