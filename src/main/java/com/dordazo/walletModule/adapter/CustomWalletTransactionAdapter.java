/*
 * Shows wallet transactions in a RecyclerView, one row per entry in the given list. Each bound row
 * copies the entry's description, date and time, payment type and creator into text views. It then
 * formats the amount by type: debits are black with a minus sign, and all other types are teal
 * with no sign. There is no selection or click handling, and the list passed to the constructor is
 * read on every bind and count.
 */
package com.dordazo.walletModule.adapter;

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
import com.dordazo.model.WalletTransactionList;

import java.util.ArrayList;

public class CustomWalletTransactionAdapter extends RecyclerView.Adapter<CustomWalletTransactionAdapter.CustomViewHolder> {

    private ArrayList<WalletTransactionList.DataBean> arrayListWalletTransaction;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public CustomWalletTransactionAdapter(Context context,
                                          ArrayList<WalletTransactionList.DataBean> arrayListWalletTransaction) {
        this.arrayListWalletTransaction = arrayListWalletTransaction;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mLayoutInflater.inflate(R.layout.single_wallet_transaction_item_view, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        holder.txtTransactionDescription.setText(arrayListWalletTransaction.get(position).getDescription());
        holder.txtTransactionTime.setText(arrayListWalletTransaction.get(position).getDate_time());
        holder.txtPaymentType.setText(arrayListWalletTransaction.get(position).getPayment_type());
        holder.txtTransactionCreator.setText(arrayListWalletTransaction.get(position).getCreator());

        // The match ignores case, so "Debit" and "DEBIT" also count as debits. Any other type
        // name, "credit" included, takes the else branch.
        if (arrayListWalletTransaction.get(position).getType_name().equalsIgnoreCase("debit")) {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // Example: currency "USD" and amount 50 give the text "USD - 50" in black.
            holder.txtTransactionAmount.setText(arrayListWalletTransaction.get(position).getCurrency()
                    + " - " + arrayListWalletTransaction.get(position).getAmount());
        } else {
            // Example: the same currency and amount on a non-debit entry give "USD 50" in
            // teal_new.
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.teal_new));
            holder.txtTransactionAmount.setText(arrayListWalletTransaction.get(position).getCurrency()
                    + " " + arrayListWalletTransaction.get(position).getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return arrayListWalletTransaction.size();
    }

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
            ButterKnife.bind(this, itemView);
        }
    }
}
