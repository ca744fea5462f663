/*
 * Feeds a RecyclerView with search-result rows built from a list of SearchUserProfile.DataBean.
 * onCreateViewHolder inflates search_item_layout into a holder whose views ButterKnife fills.
 * onBindViewHolder then copies one bean's name, role, GR and class line, unique ID, mobile number
 * and profile picture into that holder, hiding lines the data does not support. Tapping a row
 * opens UserProfileActivity with that bean as an extra. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchItemListAdapter extends RecyclerView.Adapter<SearchItemListAdapter.SearchItemViewHolder> {
    private static final String TAG = SearchItemViewHolder.class.getSimpleName();
    private Context mContext;
    private List<SearchUserProfile.DataBean> mStudentList;

    /**
     * The context serves string lookups, Picasso and starting the profile activity. Starting an
     * activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails, so an Activity is
     * expected here.
     */
    public SearchItemListAdapter(Context context, List<SearchUserProfile.DataBean> mStudentList) {
        this.mContext = context;
        this.mStudentList = mStudentList;
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent is still
        // passed so the row's root layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, final int position) {
        SearchUserProfile.DataBean mStudentData = mStudentList.get(position);
        holder.txtSearchItem.setText(mStudentData.getName());
        // Only rows with role ID 3 show the GR and class line. Setting visibility in both branches
        // resets a recycled holder that showed it before.
        if (mStudentData.getRole_id() == 3) {
            holder.txtGrNumber.setVisibility(View.VISIBLE);
        } else {
            holder.txtGrNumber.setVisibility(View.GONE);
        }
        holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> " + mStudentData.getGr_no() + " " + Html.fromHtml("<font color='#000000'> | </font>") + " <font color='#000000'>Class : </font> " + mStudentData.getClassroom()));
        if (mStudentList.get(position).getUnique_id().isEmpty() || mStudentList.get(position).getUnique_id().length() == 0) {
            holder.txtUniqueNumber.setVisibility(View.GONE);
        } else {
            holder.txtUniqueNumber.setVisibility(View.VISIBLE);
            holder.txtUniqueNumber.setText("Unique Id : " + mStudentList.get(position).getUnique_id());
        }
        // A null mobile is treated as empty, so the line is hidden.
        String mobile = mStudentData.getMobile() == null ? "" : String.valueOf(mStudentData.getMobile());
        String mobileNo = mContext.getResources().getString(R.string.mobile_number_) + " " + mobile;
        // An empty value and "n/a" in any letter case both hide the mobile lines. For example,
        // "12345" shows the mobile_number_ string, a space and 12345 in txtMobileNumber.
        if (mobile.isEmpty() || mobile.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
        } else {
            holder.txtMobileNumber.setText(mobileNo);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.GONE);
        }
        holder.txtRoleName.setText(String.valueOf(mStudentData.getRole_name()));
        // The same drawable is shown while the image loads and kept if loading fails.
        Picasso.with(mContext).load(mStudentData.getProfile_pic()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(holder.imgProPic);
        // The lambda captures the bean bound at this moment, and each bind replaces the previous
        // listener, so a recycled row opens its current profile.
        holder.mView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // The receiving activity must read the extra under this exact key, and the bean must
            // be Serializable or Parcelable to be stored in the intent.
            intent.putExtra("STUDENT MODEL", mStudentData);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return mStudentList != null ? mStudentList.size() : 0;
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtSearchItem)
        TextView txtSearchItem;
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtGrNumber)
        TextView txtGrNumber;
        @BindView(R.id.txtMobileNumber)
        TextView txtMobileNumber;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtUniqueNumber)
        TextView txtUniqueNumber;
        @BindView(R.id.imgCall)
        ImageView imgCall;
        @BindView(R.id.ll_CallFunction)
        LinearLayout ll_CallFunction;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the class named after this holder's binary name plus
            // _ViewBinding and runs its constructor. That fills every @BindView field before mView
            // is stored.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
