/*
 * Shows one row per user bean, with the name on one line and the class, plus the subject when one
 * is set, on the other. The list is kept by reference, not copied, and a tapped row's current
 * position is passed to the listener given to the constructor.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.communicationModule.tempModels.InboxStudentParentUserModel;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;

import java.util.List;

/**
 * The users of one role group in the student/parent inbox search: name, class and subject.
 */
public class AdapterInboxSearchStudentParentUserItem extends RecyclerView.Adapter<AdapterInboxSearchStudentParentUserItem.UserViewHolder> {

    private Context mContext;
    private List<InboxStudentParentUserModel.UserBean> mUserBeanList;
    private OnItemClickListener mOnItemClickListener;

    public AdapterInboxSearchStudentParentUserItem(Context mContext, List<InboxStudentParentUserModel.UserBean> mUserBeanList, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mUserBeanList = mUserBeanList;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_search_user_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        InboxStudentParentUserModel.UserBean userBean = mUserBeanList.get(position);
        holder.txtUserName.setText(userBean.getName());
        // The subject is appended after " | " only when it is non-empty; for example, "8B" with
        // "Physics" shows "8B | Physics", while an empty subject shows just "8B".
        holder.txtUserClass.setText(userBean.getSubjectName().isEmpty() ? userBean.getClassName() : userBean.getClassName() + " | " + userBean.getSubjectName());
        // The position is read at click time rather than captured at bind time, so it stays
        // correct after rows move. It is RecyclerView.NO_POSITION (-1) for a row already removed
        // from the adapter.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onSubheaderClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mUserBeanList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView txtUserName;
        TextView txtUserClass;

        public UserViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtUserClass = itemView.findViewById(R.id.txtUserClass);
        }
    }
}
