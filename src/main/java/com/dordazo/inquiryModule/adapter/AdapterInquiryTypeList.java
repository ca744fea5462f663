/*
 * Shows one checkable row per list item and leaves the content of each row to a ViewHolderBinder
 * supplied by the caller. onCreateViewHolder inflates the row and gives the binder to the new
 * holder. onBindViewHolder passes the item and its position to holder.bind, which forwards them to
 * the binder. The list is held by reference, so changes to it show only after the caller notifies
 * the adapter.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class AdapterInquiryTypeList<T> extends RecyclerView.Adapter<AdapterInquiryTypeList.ViewHolder<T>> {

    private Context mContext;
    private ViewHolderBinder<T> mBinder;
    /**
     * This is the caller's own list, not a copy; getItemCount reads its current size on each call.
     */
    private List<T> mInquiryDataList;


    public AdapterInquiryTypeList(Context mContext, List<T> instituteDataList, ViewHolderBinder<T> binder) {
        this.mContext = mContext;
        this.mBinder = binder;
        this.mInquiryDataList = instituteDataList;
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public View mView;
        public CheckedTextView cbType;
        public ViewHolderBinder<T> mBinder;


        public ViewHolder(View itemView, ViewHolderBinder<T> binder) {
            super(itemView);
            mView = itemView;
            // cbType is the checkable view in the inflated row that the binder works with.
            cbType = itemView.findViewById(R.id.cbType);
            mBinder = binder;
        }

        public void bind(T item, int position) {
            // The binder sets all of the row's content; this class writes nothing to the row's
            // views itself.
            mBinder.bind(this, item, position);
        }
    }

    @Override
    @NonNull
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_inquery_type_cb_layout, parent, false);
        // Every holder receives the same binder instance.
        return new AdapterInquiryTypeList.ViewHolder<>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, final int position) {
        holder.bind(mInquiryDataList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mInquiryDataList.size();
    }


    public interface ViewHolderBinder<T> {
        /**
         * Called on every bind with a holder that may be recycled from another position, so an
         * implementation should set every view it touches.
         */
        void bind(ViewHolder<T> holder, T data, int position);
    }

}
