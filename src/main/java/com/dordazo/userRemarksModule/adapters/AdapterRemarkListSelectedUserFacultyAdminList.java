/*
 * Lists the users attached to one remark as chips inside a remark card. Each chip shows the user's
 * name, classroom and profile picture, loaded through Picasso. Tapping a chip passes the user's id
 * and name to CommonUtils.openStudentProfileWithRights. AdapterRemarkListFacultyAdmin creates one
 * of these adapters each time it binds a card, giving it that remark's users list.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRemarkListSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder> {

    private Context mContext;
    /**
     * Stored as given, not copied; its size is the chip count.
     */
    private List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> mSelectedUserList;

    public AdapterRemarkListSelectedUserFacultyAdminList(Context context, List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> remarkItemList) {
        mContext = context;
        mSelectedUserList = remarkItemList;
    }

    @NonNull
    @Override
    public SelectedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each chip is inflated from chip_view_reamark_list_faculty_admin using the parent's
        // layout params, without being attached to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view_reamark_list_faculty_admin, parent, false);
        SelectedUserViewHolder viewHolder = new SelectedUserViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedUserViewHolder holder, int position) {

        // The name and classroom come straight from the UsersBean at this position.
        holder.txtUserName.setText(mSelectedUserList.get(position).getName());

        holder.txtClassName.setText(mSelectedUserList.get(position).getClassroom());


        String profilePic = mSelectedUserList.get(position).getProfile_pic();
        // A null or empty URL becomes a null load, which makes Picasso show the user placeholder
        // without sending any request. Loaded images are resized to 100 by 100 and fitted inside
        // that box.
        Picasso.with(mContext).load(profilePic == null || profilePic.isEmpty() ? null : profilePic).resize(100, 100).placeholder(R.drawable.user)
                .centerInside().into(holder.imgUser);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The numeric user id is turned into a string before being passed, together with
                // the name, to the profile call.
                CommonUtils.openStudentProfileWithRights(String.valueOf(mSelectedUserList.get(position).getUser_id()),mSelectedUserList.get(position).getName());


            }
        });


        // Both branches are set so that a recycled chip does not keep the classroom visibility of
        // the previous user it showed.
        if (mSelectedUserList.get(position).getClassroom().isEmpty()){
            holder.txtClassName.setVisibility(View.GONE);
        }else {
            holder.txtClassName.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mSelectedUserList.size();
    }

    /**
     * The five annotated fields are filled by ButterKnife.bind from the chip layout when the
     * holder is created.
     */
    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.imgUser)
        CircleImageView imgUser;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.container)
        RelativeLayout container;
        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }




}
