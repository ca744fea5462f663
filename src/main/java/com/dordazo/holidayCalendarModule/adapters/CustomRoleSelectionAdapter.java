/*
 * Shows any list of items in adapter_holiday_class_job_item rows and leaves what each row displays
 * to the caller. The adapter inflates the row, and each CustomViewHolder finds txtElementName and
 * viewSelected once. onBindViewHolder then hands the holder, item and position to the
 * ViewHolderBinder given to the constructor, which fills the views.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class CustomRoleSelectionAdapter<T> extends RecyclerView.Adapter<CustomRoleSelectionAdapter.CustomViewHolder<T>> {
    private List<T> arrayList;
    private LayoutInflater mLayoutInflater;
    private ViewHolderBinder<T> mBinder;

    public CustomRoleSelectionAdapter(Context mContext, List<T> arrayList, ViewHolderBinder<T> mbinder) {
        this.arrayList = arrayList;
        this.mBinder = mbinder;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CustomViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.adapter_holiday_class_job_item, parent, false);
        return new CustomViewHolder<>(v, mBinder);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder<T> holder, final int position) {

        holder.bind(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Called on every bind, including for reused holders, so it should set every view state it
     * uses, such as viewSelected, each time.
     */
    public interface ViewHolderBinder<T> {
        void bind(CustomViewHolder<T> holder, T item, int position);
    }

    public static class CustomViewHolder<T> extends RecyclerView.ViewHolder {

        public TextView txtElementName;
        /**
         * view is the viewSelected child, not the row root; the root stays in itemView.
         */
        public View view;
        ViewHolderBinder<T> mBinder;

        public CustomViewHolder(View itemView, ViewHolderBinder<T> binder) {
            super(itemView);
            txtElementName = itemView.findViewById(R.id.txtElementName);
            view = itemView.findViewById(R.id.viewSelected);
            mBinder = binder;
        }

        /**
         * Delegates straight to the binder passed in by the adapter.
         */
        public void bind(T item, int position) {
            mBinder.bind(this, item, position);
        }
    }
}
