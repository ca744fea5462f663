/*
 * Shows the users picked for a new remark as chips in a RecyclerView, each with a name, classroom,
 * photo and delete button. The adapter reads and changes the list it is given, so the caller's
 * list shrinks when a chip is deleted. Each bind fills the row, loads the photo through Picasso
 * and installs click listeners. Those listeners look up the row's current position at click time.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.SearchUserProfile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAddRemarkSelectedUserList extends RecyclerView.Adapter<AdapterAddRemarkSelectedUserList.SelectedUserViewHolder> {

    /**
     * The same list object the caller passed in. The delete button removes entries from it
     * directly.
     */
    private List<SearchUserProfile.DataBean> mSelectedUserList;
    private Context mContext;

    public AdapterAddRemarkSelectedUserList(Context context, List<SearchUserProfile.DataBean> selectedUserList) {
        this.mContext = context;
        this.mSelectedUserList = selectedUserList;
    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view, parent, false);
        return new AdapterAddRemarkSelectedUserList.SelectedUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectedUserViewHolder holder, final int position) {
        holder.txtUserName.setText(mSelectedUserList.get(position).getName());
        holder.txtClassName.setText(mSelectedUserList.get(position).getClassroom());
        String profilePic = mSelectedUserList.get(position).getProfile_pic();
        // Picasso rejects an empty path, so an empty or null URL is turned into null. Picasso then
        // skips the request and shows only the user placeholder.
        Picasso.with(mContext).load(profilePic == null || profilePic.isEmpty() ? null : profilePic).resize(100, 100).placeholder(R.drawable.user).centerInside().into(holder.imgUser);
        holder.btnDeleteSelectedUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows after a deleted one move up
                // without being rebound. The position captured by onBindViewHolder can therefore
                // be out of date. NO_POSITION means the row is being removed or is not laid out.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                // remove(Object) drops the first element equal to the item at that index.
                // notifyItemRemoved then tells the RecyclerView, so later rows shift up by one.
                mSelectedUserList.remove(mSelectedUserList.get(adapterPosition));

                //Notify that item at position has been removed
                notifyItemRemoved(adapterPosition);
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the item at the position read at click time.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                CommonUtils.openStudentProfileWithRights(String.valueOf(mSelectedUserList.get(adapterPosition).getUser_id()),
                        mSelectedUserList.get(adapterPosition).getName());
            }
        });
        // Both branches are needed because holders are recycled. Without the VISIBLE branch, a row
        // reused after one with an empty classroom would keep its class text hidden.
        if (mSelectedUserList.get(position).getClassroom().isEmpty()) {
            holder.txtClassName.setVisibility(View.GONE);
        } else {
            holder.txtClassName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mSelectedUserList.size();
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUser)
        CircleImageView imgUser;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.btnDeleteSelectedUser)
        ImageButton btnDeleteSelectedUser;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.container)
        RelativeLayout container;
        View mView;

        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
