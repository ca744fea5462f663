/*
 * Shows a list of items of any type as checkbox rows in a RecyclerView and leaves how each row is
 * filled to a binder supplied by the caller. Each holder gets the single row layout and the shared
 * binder. On bind, the adapter passes the item and its position to that binder, so all per-row
 * setup lives with the caller. A separate listener for a chosen standard can be stored with
 * setCheckBox and read back with getCheckBox.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.CreateInquiryFields;

import java.util.List;

public class AdapterAnnouncementSelectRole<T> extends RecyclerView.Adapter<AdapterAnnouncementSelectRole.RoleHolder<T>> {
    private Context mContext;
    private List<T> mInstituteDataList;
    /**
     * This one binder is shared by every holder the adapter creates, and its bind is the only
     * per-row work done.
     */
    private ViewHolderBinder<T> mBinder;
    SetCheckBoxListener setCheckBoxListener;

    /**
     * The list is kept by reference, so later changes the caller makes to it show here once the
     * RecyclerView is notified.
     */
    public AdapterAnnouncementSelectRole(Context context, List<T> instituteList, ViewHolderBinder<T> binder) {
        mContext = context;
        mBinder = binder;
        mInstituteDataList = instituteList;
    }

    @Override
    public RoleHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcment_select_role, parent, false);

        RoleHolder<T> holder = new RoleHolder<T>(v, mBinder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RoleHolder<T> holder, int position) {
        // The position indexes straight into the list, so the list must still have the size that
        // getItemCount last reported.
        holder.bind(mInstituteDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInstituteDataList.size();
    }

    /**
     * Finds the checkbox once by id cb_role when the holder is created, so later binds need no
     * view lookups.
     */
    public static class RoleHolder<T> extends RecyclerView.ViewHolder {

        public View mView;
        public CheckBox cb_role;
        public ViewHolderBinder<T> mBinder;

        public RoleHolder(View v, ViewHolderBinder<T> binder) {
            super(v);
            mView = v;
            cb_role = v.findViewById(R.id.cb_role);
            mBinder = binder;
        }


        public void bind(T item, int position) {
            mBinder.bind(this, item, position);
        }
    }

    /**
     * The caller implements this to fill a RoleHolder. It also gets the position, so it can tie
     * the row's checkbox back to its list entry.
     */
    public interface ViewHolderBinder<T> {
        void bind(RoleHolder<T> holder, T item, int position);
    }

    public interface SetCheckBoxListener {
        void setCheckBox(CreateInquiryFields.StandardBean standardBean);
    }

    public SetCheckBoxListener getCheckBox() {
        return setCheckBoxListener;
    }

    public void setCheckBox(SetCheckBoxListener setCheckBoxListener) {
        this.setCheckBoxListener = setCheckBoxListener;
    }
}
