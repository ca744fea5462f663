/*
 * Lists users held as DataBean entries, each row showing a name, a picture and a remove icon. The
 * adapter reads the given list by position, and each holder fills its own row through bindView.
 * Tapping a row's icon hands that row's user to the listener set with
 * setOnSearchRemoveItemClickListener. The adapter never changes the list itself, so removing the
 * user and notifying the adapter are left to the listener's owner.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.SearchUserResultInChatModule;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InboxSelectedUserAdapter extends RecyclerView.Adapter<InboxSelectedUserAdapter.InboxSelectUserViewHolder> {

    private Context mContext;
    private ArrayList<SearchUserResultInChatModule.DataBean> mArrayListUsersData;

    /**
     * Must be set before any remove icon is tapped, because the click handler calls it without a
     * null check.
     */
    private OnSearchRemoveItemClickListener onSearchRemoveItemClickListener;
    public InboxSelectedUserAdapter(Context mContext, ArrayList<SearchUserResultInChatModule.DataBean> arrayListUsersData) {
        this.mContext = mContext;
        this.mArrayListUsersData = arrayListUsersData;
    }

    @NonNull
    @Override
    public InboxSelectUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent means the root's layout_width and layout_height attributes
        // are applied to the row.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_user_remark_list_users, viewGroup, false);
        return new InboxSelectUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxSelectUserViewHolder inboxSelectUserViewHolder, int i) {
        inboxSelectUserViewHolder.bindView(mArrayListUsersData.get(i));
    }

    @Override
    public int getItemCount() {
        return mArrayListUsersData.size();
    }

    public class InboxSelectUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.imgUserImage)
        ImageView imgUserImage;
        @BindView(R.id.ivRemove)
        ImageView ivRemove;

        public InboxSelectUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(SearchUserResultInChatModule.DataBean dataBean)
        {
            txtUserName.setText(dataBean.getName());

            // Picasso shows the default user picture while the image loads and again if the load
            // fails.
            Picasso.with(mContext).load(dataBean.getProfile_pic()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(imgUserImage);

            // The icon is made visible on every bind, so any row, recycled or new, always shows
            // it.
            ivRemove.setVisibility(View.VISIBLE);

            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the DataBean captured when this row was last bound, so a recycled row
                    // reports its current user and not an earlier one.
                    onSearchRemoveItemClickListener.onItemRemoveClick(dataBean);
                }
            });
        }
    }

    public void setOnSearchRemoveItemClickListener(OnSearchRemoveItemClickListener onSearchRemoveItemClickListener)
    {
        this.onSearchRemoveItemClickListener = onSearchRemoveItemClickListener;
    }

    public interface OnSearchRemoveItemClickListener {
        void onItemRemoveClick(SearchUserResultInChatModule.DataBean users);
    }
}
