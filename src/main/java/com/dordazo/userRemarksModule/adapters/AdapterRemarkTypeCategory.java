/*
 * Generic RecyclerView adapter that inflates one simple title row per item and leaves all content
 * to a caller-supplied ViewHolderBinder. onCreateViewHolder hands the same binder to every
 * ViewHolder. onBindViewHolder calls the holder's bind, which forwards the holder, the item and
 * the position to that binder.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class AdapterRemarkTypeCategory<T> extends RecyclerView.Adapter<AdapterRemarkTypeCategory.ViewHolder<T>> {

    private List<T> mDataList;
    private Context mContext;
    private ViewHolderBinder<T> mBinder;

    /**
     * Caller's hook for filling a row. It gets the holder so it can reach txtTitle or mView, and
     * it gets the position for any position-specific handling.
     */
    public interface ViewHolderBinder<T> {
        void bind(ViewHolder<T> viewHolder, T data, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public View mView;
        public ViewHolderBinder<T> mBinder;

        public ViewHolder(View itemView, ViewHolderBinder<T> mBinder) {
            super(itemView);
            this.mView = itemView;
            // Only txtTitle is looked up here, so a binder must find any other view in the row
            // through mView.
            this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            this.mBinder = mBinder;
        }

        public void bind(T data, int position) {
            mBinder.bind(this, data, position);
        }
    }

    public AdapterRemarkTypeCategory(Context context, List<T> mDataList, ViewHolderBinder<T> binder) {
        mContext = context;
        mBinder = binder;
        this.mDataList = mDataList;
    }

    @Override
    public AdapterRemarkTypeCategory.ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_remark_type_category, parent, false);
        return new ViewHolder<>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        // The item is fetched by the same position that is passed along, so the binder always gets
        // a matching pair.
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
