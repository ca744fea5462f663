/*
 * Shows a list of items of any type in a RecyclerView, and leaves what each row displays to a
 * binder that the caller supplies. Each holder inflates the same row layout and finds its title
 * TextView once, in its constructor. On each bind, the adapter passes the holder, the item at that
 * position and the position itself to the binder. The list is kept by reference, so getItemCount
 * reports its current size.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class AdapterLeaveGroupNameStaticList<T> extends RecyclerView.Adapter<AdapterLeaveGroupNameStaticList.ViewHolder<T>> {

    private List<T> mDataList;
    private Context mContext;
    private ViewHolderBinder<T> mBinder;

    public AdapterLeaveGroupNameStaticList(Context context, List<T> datalist, final ViewHolderBinder<T> binder) {
        mContext = context;
        mBinder = binder;
        mDataList = datalist;
    }

    /**
     * Implemented by the caller to fill one row; it receives the holder itself, so it can set
     * txtTitle or reach the whole row through mView.
     */
    public interface ViewHolderBinder<T> {
        void bind(ViewHolder<T> holder, T data, int position);
    }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        return new ViewHolder<T>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public View mView;
        public ViewHolderBinder<T> mBinder;

        public TextView txtTitle;

        public ViewHolder(View itemView, final ViewHolderBinder<T> binder) {
            super(itemView);
            mView = itemView;
            txtTitle = (TextView) itemView.findViewById(R.id.txtBankName);
            mBinder = binder;
        }

        /**
         * Called by onBindViewHolder on every bind, including when a recycled holder is reused, so
         * the binder must reset any state an earlier item left behind.
         */
        public void bind(T data, int position) {
            mBinder.bind(this, data, position);
        }
    }
}
