/*
 * Shows a list of wallet history entries as RecyclerView rows, each with a description, time,
 * amount, payment type and creator. The adapter keeps the caller's list by reference, so changes
 * to that list appear only after the caller notifies the adapter. Each holder inflates its row
 * once and binds the views through ButterKnife. onBindViewHolder then refills every view each time
 * a holder is reused for another position.
 */
package com.dordazo.hostel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.hostel.model.HostelWalletTransactionDataFile;

import java.util.ArrayList;

public class HostelWalletTransactionAdapter extends RecyclerView.Adapter<HostelWalletTransactionAdapter.CustomViewHolder> {

    private static final String TAG = HostelWalletTransactionAdapter.class.getSimpleName();

    /**
     * This is the constructor's list itself, not a copy, and getItemCount reads its size on each
     * call.
     */
    private ArrayList<HostelWalletTransactionDataFile.WalletHistory> arrayListWalletTransaction;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public HostelWalletTransactionAdapter(Context mContext, ArrayList<HostelWalletTransactionDataFile.WalletHistory> arrayListWalletTransaction) {
        this.arrayListWalletTransaction = arrayListWalletTransaction;
        this.mContext = mContext;
        // The inflater is built once from the constructor's context and reused for every row.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves adding the row to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.single_wallet_transaction_item_view,parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        holder.txtTransactionDescription.setText(arrayListWalletTransaction.get(position).getDescription_creator()+" "+arrayListWalletTransaction.get(position).getDescription());
        holder.txtPaymentType.setText(arrayListWalletTransaction.get(position).getPayment_type());
        holder.txtTransactionCreator.setText(arrayListWalletTransaction.get(position).getCreator());

        // Type 1 entries show black with " - " between currency and amount, and every other type
        // shows teal with a single space, so currency INR and amount 50 give "INR - 50" or "INR
        // 50". Both branches set the colour, so a reused holder never keeps the previous row's
        // colour.
        if (arrayListWalletTransaction.get(position).getType() == 1) {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.txtTransactionAmount.setText(arrayListWalletTransaction.get(position).getCurrency()+ " - " +arrayListWalletTransaction.get(position).getAmount());
        } else {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.teal_new));
            holder.txtTransactionAmount.setText(arrayListWalletTransaction.get(position).getCurrency()+ " " +arrayListWalletTransaction.get(position).getAmount());
        }

        // A null or empty timestamp, or any exception while converting it, shows "-", so a
        // recycled holder never keeps an earlier row's time.
        try {
            if (arrayListWalletTransaction.get(position).getCreated_at() != null && !arrayListWalletTransaction.get(position).getCreated_at().equalsIgnoreCase("")) {
                // The input pattern uses "HH", a 24-hour field, matching the stored timestamp.
                holder.txtTransactionTime.setText(CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm aa", arrayListWalletTransaction.get(position).getCreated_at()));
            }else {
                holder.txtTransactionTime.setText("-");
            }
        }catch (Exception e) {
            e.printStackTrace();
            holder.txtTransactionTime.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return arrayListWalletTransaction.size();
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter. Its fields must not be
     * private, because the binding class in this package assigns them directly.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTransactionDescription)
        TextView txtTransactionDescription;

        @BindView(R.id.txtTransactionTime)
        TextView txtTransactionTime;

        @BindView(R.id.txtTransactionAmount)
        TextView txtTransactionAmount;

        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;

        @BindView(R.id.txtTransactionCreator)
        TextView txtTransactionCreator;

        public CustomViewHolder(View itemView) {
            super(itemView);

            // Binding XML Views
            ButterKnife.bind(this, itemView);
        }
    }
}
