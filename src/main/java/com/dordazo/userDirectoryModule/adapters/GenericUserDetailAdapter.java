/*
 * Lists items of any type in check-box rows and leaves what each row shows to a caller-supplied
 * ViewHolderBinder. The adapter inflates adapter_inquery_type_cb_layout and gives every new holder
 * the same binder. onBindViewHolder only forwards the item and its position to that binder through
 * the holder. The adapter sets no text or state itself, so everything visible in a row comes from
 * the binder.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class GenericUserDetailAdapter<T> extends RecyclerView.Adapter<GenericUserDetailAdapter.ViewHolder<T>> {
    private Context mContext;
    private List<T> mInquiryDataList;
    private ViewHolderBinder<T> mBinder;

    public GenericUserDetailAdapter(Context mContext, List<T> instituteDataList, ViewHolderBinder<T> binder) {
        this.mContext = mContext;
        this.mBinder = binder;
        mInquiryDataList = instituteDataList;
    }

    @Override
    public GenericUserDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_inquery_type_cb_layout, parent, false);
        return new ViewHolder<>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.bind(mInquiryDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInquiryDataList.size();
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public View mView;
        public CheckedTextView cbType;
        public ViewHolderBinder<T> mBinder;

        public ViewHolder(View itemView, ViewHolderBinder<T> binder) {
            super(itemView);
            mView = itemView;
            // Looked up by id and cast; if the layout lacks cbType, the field stays null and the
            // binder must not use it.
            cbType = (CheckedTextView) itemView.findViewById(R.id.cbType);
            mBinder = binder;
        }

        public void bind(T item, int position) {
            mBinder.bind(this, item, position);
        }
    }

    /**
     * Called once per bind with the holder, its item and the adapter position. Holders are
     * recycled, so the binder must reset every view it touches.
     */
    public interface ViewHolderBinder<T> {
        void bind(ViewHolder<T> holder, T item, int position);
    }

}
