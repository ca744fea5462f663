/*
 * Generic RecyclerView adapter that inflates the same row layout for every item and leaves all
 * per-row display logic to a binder supplied by the caller. The adapter keeps the caller's list
 * reference and, on each bind, passes the holder, the item at that position and the position to
 * the binder. The binder can use txtElementName and viewSelected, which the holder exposes.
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

public class AdapterForClassAndType<T> extends RecyclerView.Adapter<AdapterForClassAndType.RoleHolder<T>> {

    private Context mContext;
    private ViewHolderBinder<T> mBinder;
    private List<T> mDataList;

    public AdapterForClassAndType(Context mContext, List<T> mDataList, ViewHolderBinder<T> binder) {
        this.mContext = mContext;
        this.mBinder = binder;
        this.mDataList = mDataList;
    }

    @Override
    public RoleHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses single_class_deparment_item_row regardless of viewType; the holder
        // receives the adapter's binder so binding needs no reference back to the adapter.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new RoleHolder<>(v, mBinder);
    }

    @Override
    public void onBindViewHolder(RoleHolder<T> holder, int position) {
        // The list is read at bind time, so changes to the caller's list appear after the matching
        // RecyclerView notify call.
        holder.bind(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Callback that does all row binding; pos is the position passed to onBindViewHolder.
     */
    public interface ViewHolderBinder<T> {
        void bind(AdapterForClassAndType.RoleHolder<T> holder, T item, int pos);
    }

    public static class RoleHolder<T> extends RecyclerView.ViewHolder {

        public TextView txtElementName;
        public View mView, viewSelected;

        public ViewHolderBinder<T> mBinder;


        public RoleHolder(View v, ViewHolderBinder<T> binder) {
            super(v);
            mView = v;
            txtElementName = v.findViewById(R.id.txtElementName);
            // findViewById returns null when the row layout lacks the id, so either view may be
            // null for the binder.
            viewSelected = v.findViewById(R.id.viewSelected);
            mBinder = binder;
        }

        public void bind(T item, int pos) {
            mBinder.bind(this, item, pos);
        }
    }
}
