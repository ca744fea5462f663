/*
 * Generic RecyclerView adapter that shows a caller's list of any item type in rows inflated from
 * the bank account detail layout, leaving all row content to a caller-supplied binder.
 * onCreateViewHolder inflates a row and gives each new holder the same binder; onBindViewHolder
 * hands the item at that position to the holder, which passes holder, item and position on to the
 * binder. The list is kept by reference, so the row count follows the caller's list once
 * RecyclerView is notified of changes.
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

public class AdapterCompanyList<T>  extends RecyclerView.Adapter<AdapterCompanyList.ViewHolder<T>> {
    private Context mContext;
    private ViewHolderBinder<T> mBinder;
    private List<T> mDataList;

    public AdapterCompanyList(Context mContext, List<T> mDataList, ViewHolderBinder<T> mBinder) {
        this.mContext = mContext;
        this.mBinder = mBinder;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public AdapterCompanyList.ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        return new AdapterCompanyList.ViewHolder<T>(v, mBinder);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCompanyList.ViewHolder<T> holder, int position) {
        // List.get throws if the caller's list shrank and the adapter was not notified before this
        // bind.
        holder.bind(mDataList.get(position),  position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface ViewHolderBinder<T> {
        /**
         * Runs on every bind, including for recycled holders, so it should set every view it
         * touches or old values will show.
         */
        void bind(AdapterCompanyList.ViewHolder<T> holder, T item, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public View mView;
        public TextView txtTitle;


        public ViewHolderBinder<T> mBinder;

        public ViewHolder(View itemView, ViewHolderBinder<T> binder) {
            super(itemView);
            mView = itemView;
            // The title view is found once per holder, so repeated binds need no view search.
            txtTitle =  itemView.findViewById(R.id.txtBankName);
            mBinder = binder;
        }

        public void bind(T item,  int position) {
            mBinder.bind(this, item, position);
        }
    }
}
