/*
 * Shows a user's classes as a list of cards, each with the class name and roll number, and opens a
 * class summary when a card is tapped. RecyclerView calls onCreateViewHolder to inflate a row, the
 * holder binds its views through ButterKnife, and onBindViewHolder fills them from the list item
 * at that position. A tap opens the summary only while the owning profile screen reports a
 * class-details flag of 1; otherwise an access-denied alert appears.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.UserProfile;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userSummery.activity.UserSummeryDetailsActivity;

import java.util.List;

public class ClassDetailsListAdapter extends RecyclerView.Adapter<ClassDetailsListAdapter.ClassDetailViewHolder> {
    /**
     * Read on every tap, not at bind time, so a flag that changes after the rows are shown still
     * takes effect.
     */
    private UserProfileActivity mUserProfileActivity;
    private Context mContext;
    /**
     * Held by reference; the item count and positions follow this list, so changes to it need a
     * notify call before rows refresh.
     */
    private List<UserProfile.ClassDetailsBean> mList;

    public ClassDetailsListAdapter(UserProfileActivity mUserProfileActivity, Context mContext, List<UserProfile.ClassDetailsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mUserProfileActivity = mUserProfileActivity;
    }

    @Override
    public ClassDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpter_class_details, parent, false);
        return new ClassDetailViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ClassDetailViewHolder holder, final int position) {
        final UserProfile.ClassDetailsBean model = mList.get(position);

        holder.txtClassName.setText(model.getClass_name());
        holder.txtRollNo.setText("RollNo : " + model.getRoll_no());

        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled card opens the class it now shows.
        holder.cardViewContainer.setOnClickListener(v -> {
            if (mUserProfileActivity.getClassDetailsFlag() == 1) {
                Intent mIntent = new Intent(mContext, UserSummeryDetailsActivity.class);
                // Appending "" stores the id and department as String extras whatever their
                // declared type; a null reference would arrive as the text "null".
                mIntent.putExtra("id", model.getClass_id() + "");
                mIntent.putExtra("listType", "1");
                mIntent.putExtra("departmentName", model.getDepartment_name() + "");
                mIntent.putExtra("isOpenFromUserDetailsScreen", true);
                mContext.startActivity(mIntent);
            } else {
                CommonUtils.showAlertDialogWithOutAction(mContext, mContext.getString(R.string.alert), mContext.getString(R.string.accessDeniedCallDetails));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ClassDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtRollNo)
        TextView txtRollNo;
        @BindView(R.id.cardViewContainer)
        CardView cardViewContainer;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        public ClassDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow is made visible for every row, whatever visibility the layout declares.
            imgArrow.setVisibility(View.VISIBLE);
        }
    }
}
