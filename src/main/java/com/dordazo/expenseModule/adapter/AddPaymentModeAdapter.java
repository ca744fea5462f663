/*
 * Generic RecyclerView adapter for payment modes that shows a caller's list of any item type in
 * bank account detail layout rows, leaving the row text to a caller-supplied binder. Each new
 * holder gets the same binder; onBindViewHolder hands the item at that position to the holder,
 * which passes holder, item and position to the binder. The list is held by reference, so changes
 * show once RecyclerView is notified.
 */
package com.dordazo.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class AddPaymentModeAdapter<T> extends RecyclerView.Adapter<AddPaymentModeAdapter.PaymentViewHolder<T>> {
    private Context mContext;
    private ViewHolderBinder<T> mBinder;
    private List<T> mAddPaymentModeList;

    public AddPaymentModeAdapter(Context mContext, List<T> mDataList, ViewHolderBinder<T> mBinder) {
        this.mContext = mContext;
        this.mBinder = mBinder;
        this.mAddPaymentModeList = mDataList;
    }

    @NonNull
    @Override
    public PaymentViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_bank_acount_details, viewGroup, false);
        return new PaymentViewHolder<>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddPaymentModeAdapter.PaymentViewHolder<T> paymentViewHolder, final int i) {
        // List.get throws if the list shrank and the adapter was not notified before this bind.
        paymentViewHolder.bind(mAddPaymentModeList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return mAddPaymentModeList.size();
    }

    public static class PaymentViewHolder<T> extends RecyclerView.ViewHolder {
        public View  mView;
        public TextView txtTitle;


        public AddPaymentModeAdapter.ViewHolderBinder<T> mBinder;

        public PaymentViewHolder(View itemView, ViewHolderBinder<T> mBinder) {
            super(itemView);
            mView = itemView;
            // The title view is found once per holder, so binds need no view search.
            txtTitle = (TextView) itemView.findViewById(R.id.txtBankName);
            this.mBinder = mBinder;
        }

        public void bind(T item, int position) {
            mBinder.bind(this, item, position);
        }
    }

    /**
     * This interface is a separate type from the binder in AdapterCompanyList, so a binder written
     * for one adapter cannot be passed to the other.
     */
    public interface ViewHolderBinder<T> {
        void bind(AddPaymentModeAdapter.PaymentViewHolder<T> holder, T item, int position);
    }
}
