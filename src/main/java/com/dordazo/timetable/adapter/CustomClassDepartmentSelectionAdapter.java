/*
 * A generic RecyclerView adapter that shows a list of items in one shared row layout and leaves
 * all per-item display work to a caller-supplied binder. Every row holder receives the same
 * binder. On bind, the adapter fetches the item at that position and hands the holder, item and
 * position to the binder, which decides what goes into the name text and the selection marker
 * view.
 */
package com.dordazo.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.ArrayList;
import java.util.List;

public class CustomClassDepartmentSelectionAdapter<T> extends RecyclerView.Adapter<CustomClassDepartmentSelectionAdapter.CustomViewHolder<T>> {
    private List<T> arrayList = new ArrayList<>();
    private ViewHolderBinder<T> mBinder;
    private LayoutInflater mLayoutInflater;
    public CustomClassDepartmentSelectionAdapter(Context mContext, List<T> arrayList, ViewHolderBinder<T> binder) {
        this.arrayList = arrayList;
        mBinder = binder;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public CustomViewHolder<T> onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        View viewHolder = mLayoutInflater.inflate(R.layout.single_class_deparment_item_row,viewGroup,false);
        return new CustomViewHolder<>(viewHolder, mBinder);
    }
    @Override
    public void onBindViewHolder(final CustomViewHolder<T> customViewHolder, int position) {
        T item = arrayList.get(position);
        customViewHolder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, so onBindViewHolder is never
        // reached with a null list.
        if (arrayList != null && arrayList.size() > 0)
            return arrayList.size();
        else
            return 0;
    }

    public interface ViewHolderBinder<T> {
        void bind(CustomViewHolder<T> viewHolder, T item, int position);
    }

    public static class CustomViewHolder<T> extends RecyclerView.ViewHolder {
        public TextView txtElementName;
        ViewHolderBinder<T> mBinder;
        public View view;

        public CustomViewHolder(View itemView, ViewHolderBinder<T> binder) {
            super(itemView);
            txtElementName = itemView.findViewById(R.id.txtElementName);
            view = itemView.findViewById(R.id.viewSelected);
            mBinder = binder;
        }

        /**
         * Delegates to the shared binder, passing this holder so the binder can reach
         * txtElementName and the viewSelected view.
         */
        public void bind(T item, int postion) {
            mBinder.bind(this, item, postion);
        }
    }
}
