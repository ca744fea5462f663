/*
 * Feeds a RecyclerView with user search results, one row per SearchUserProfile.DataBean in the
 * given list. Each row is inflated in onCreateViewHolder, its views are filled by ButterKnife in
 * the holder, and onBindViewHolder then writes the name, role, class and profile picture. A tap on
 * a row passes that row's bean to the optional OnSearchItemClickListener, which may be set at any
 * time because it is read only when the tap happens.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.SearchUserProfile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSearchAddRemarksUserslist extends RecyclerView.Adapter<AdapterSearchAddRemarksUserslist.SearchItemViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show up only after the adapter is
     * notified.
     */
    private List<SearchUserProfile.DataBean> mStudentList;
    private Context mContext;
    private OnSearchItemClickListener mOnSearchItemClickListener;

    public interface OnSearchItemClickListener {
        void onItemClick(SearchUserProfile.DataBean mSearchIdentity);
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener mOnSearchItemClickListener) {
        this.mOnSearchItemClickListener = mOnSearchItemClickListener;

    }

    public AdapterSearchAddRemarksUserslist(Context mContext, List<SearchUserProfile.DataBean> studentList) {
        this.mContext = mContext;
        this.mStudentList = studentList;
    }

    @Override
    public AdapterSearchAddRemarksUserslist.SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remarks_search_suggetion_item_layout, parent, false);
        return new AdapterSearchAddRemarksUserslist.SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterSearchAddRemarksUserslist.SearchItemViewHolder holder, final int position) {


        SearchUserProfile.DataBean object = mStudentList.get(position);
        holder.txtUserName.setText(object.getName());
        // Visibility is set in both branches because holders are recycled, and a row hidden for
        // one user must be shown again for the next.
        if (object.getClassroom().isEmpty()){
            holder.txtUserClass.setVisibility(View.GONE);
        }else {
            holder.txtUserClass.setVisibility(View.VISIBLE);
        }
        // Text is set even when hidden, prefixed by a separator and a black "Class :" label.
        holder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> "+object.getClassroom()));
        holder.txtTypes.setText(String.valueOf(object.getRole_name()));

        // Shows ic_user_class while the picture loads and if the load fails.
        Picasso.with(mContext)
                .load(object.getProfile_pic()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class)
                .into(holder.imgProPic);

        // The listener and the list item are both looked up when the row is tapped, not when it is
        // bound.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSearchItemClickListener == null) {
                    return;
                }
                mOnSearchItemClickListener.onItemClick(mStudentList.get(position));

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return mStudentList != null ? mStudentList.size() : 0;
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTypes)
        TextView txtTypes;
        @BindView(R.id.txtUserClass)
        TextView txtUserClass;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
            mView = itemView;

        }
    }
}
