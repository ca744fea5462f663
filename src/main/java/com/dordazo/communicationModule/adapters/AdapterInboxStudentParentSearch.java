/*
 * Shows InboxStudentParentUserModel entries grouped by role. Each row displays a role name above a
 * nested list of that role's users. onCreateViewHolder inflates the role row, UserRoleViewHolder
 * binds its two views through ButterKnife, and onBindViewHolder fills them. The click listener
 * passed in is not used by this adapter itself; it is handed to every nested
 * AdapterInboxSearchStudentParentUserItem, which reacts to user clicks.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.communicationModule.tempModels.InboxStudentParentUserModel;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;

import java.util.List;

public class AdapterInboxStudentParentSearch extends RecyclerView.Adapter<AdapterInboxStudentParentSearch.UserRoleViewHolder> {

    private Context mContext;
    private List<InboxStudentParentUserModel> mInboxStudentParentUserModels;
    private OnItemClickListener mOnItemClickListener;


    public AdapterInboxStudentParentSearch(Context mContext, List<InboxStudentParentUserModel> mInboxStudentParentUserModels, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        // The list is kept by reference, so getItemCount and binding reflect whatever the caller's
        // list holds at the time they run.
        this.mInboxStudentParentUserModels = mInboxStudentParentUserModels;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public UserRoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false lets the row use the parent's layout
        // parameters without being attached early; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_search_student_role, parent, false);
        return new UserRoleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserRoleViewHolder holder, int position) {
        holder.txtRoleName.setText(mInboxStudentParentUserModels.get(position).getRoleName());

        // A fresh nested adapter is built on every bind, including when a holder is recycled for
        // another position, so the inner list always shows the users of the role at this position.
        AdapterInboxSearchStudentParentUserItem mAdapterInboxSearchStudentParentUserItem = new AdapterInboxSearchStudentParentUserItem(mContext, mInboxStudentParentUserModels.get(position).getUserBeanList(), mOnItemClickListener);
        holder.rvRoleList.setAdapter(mAdapterInboxSearchStudentParentUserItem);
    }

    @Override
    public int getItemCount() {
        return mInboxStudentParentUserModels.size();
    }

    public class UserRoleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.rvRoleList)
        RecyclerView rvRoleList;

        public UserRoleViewHolder(View itemView) {
            super(itemView);
            // Assigns txtRoleName and rvRoleList from itemView; both ids must exist in
            // adapter_inbox_search_student_role or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
