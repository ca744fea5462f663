/*
 * Lists items of any type as check-box rows, and a binder that the caller supplies decides each
 * check box's text and state. Rows are inflated from a single layout, and each holder finds its
 * CheckBox once. onBindViewHolder then passes the holder, the item and its position to the binder.
 * The adapter also holds a SetCheckBoxListener, stored by setCheckBox and returned by getCheckBox.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.CreateInquiryFields;

import java.util.List;

public class AdapterSendSmsSelectMultipleInPopup<T> extends RecyclerView.Adapter<AdapterSendSmsSelectMultipleInPopup.RoleHolder<T>> {

    private List<T> mInstituteDataList;
    private Context mContext;
    private ViewHolderBinder<T> mBinder;
    /**
     * Stays null until setCheckBox is called, so code that takes it from getCheckBox must check
     * for null before invoking it.
     */
    SetCheckBoxListener setCheckBoxListener;


    public AdapterSendSmsSelectMultipleInPopup(Context context, List<T> datalist, final ViewHolderBinder<T> binder) {
        mContext = context;
        mBinder = binder;
        mInstituteDataList = datalist;
    }

    /**
     * Receives the holder, so the binder can set cb_role's label and checked state for the item at
     * that position.
     */
    public interface ViewHolderBinder<T> {
        void bind(RoleHolder<T> holder, T data, int position);
    }

    @Override
    public RoleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_send_sms_select_multiple_in_popup, parent, false);
        return new RoleHolder<T>(view, mBinder);
    }

    @Override
    public void onBindViewHolder(RoleHolder<T> holder, int position) {
        holder.bind(mInstituteDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInstituteDataList.size();
    }
    public static class RoleHolder<T> extends RecyclerView.ViewHolder {
        public View mView;
        public ViewHolderBinder<T> mBinder;

        public CheckBox cb_role;

        public RoleHolder(View itemView, final ViewHolderBinder<T> binder) {
            super(itemView);
            mView = itemView;

            cb_role = (CheckBox) itemView.findViewById(R.id.cb_role);

            mBinder = binder;
        }

        /**
         * Runs on every bind of a recycled holder, so the binder must set the check state each
         * time or the row keeps the previous item's state.
         */
        public void bind(T data, int position) {
            mBinder.bind(this, data, position);
        }
    }

    public SetCheckBoxListener getCheckBox() {
        return setCheckBoxListener;
    }

    public void setCheckBox(SetCheckBoxListener setCheckBoxListener) {
        this.setCheckBoxListener = setCheckBoxListener;
    }


    /**
     * Takes one CreateInquiryFields.StandardBean at a time, whatever item type T the adapter
     * lists.
     */
    public interface SetCheckBoxListener {
        public void setCheckBox(CreateInquiryFields.StandardBean mStandardBean);
    }
}
