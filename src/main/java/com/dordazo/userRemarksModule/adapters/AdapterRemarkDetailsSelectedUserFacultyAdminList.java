/*
 * Lists the users attached to a remark as read-only chips for faculty or admin viewers, showing
 * each user's name, classroom and Picasso-loaded photo. Tapping a chip opens that user's profile
 * through CommonUtils. The adapter has no removal path, so it never changes the list.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.UserRemarkDetailsModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRemarkDetailsSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder> {

  /**
   * The remark's users, shown in list order. The adapter only reads this list.
   */
  private List<UserRemarkDetailsModel.RemarksBean.UsersBean> mSelectedUserList;
  private Context mContext;

  public AdapterRemarkDetailsSelectedUserFacultyAdminList(Context context,
      List<UserRemarkDetailsModel.RemarksBean.UsersBean> selectedUserList) {
    this.mContext = context;
    this.mSelectedUserList = selectedUserList;
  }

  @Override public SelectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.chip_view_reamark_list_faculty_admin, parent, false);
    return new AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder(view);
  }

  @Override public void onBindViewHolder(final SelectedUserViewHolder holder, final int position) {
    holder.txtUserName.setText(mSelectedUserList.get(position).getName());
    holder.txtClassName.setText(mSelectedUserList.get(position).getClassroom());
    String profilePic = mSelectedUserList.get(position).getProfile_pic();
    // An empty or null photo URL is passed to Picasso as null, because Picasso throws on an empty
    // path. A null path shows only the placeholder.
    Picasso.with(mContext)
        .load(profilePic == null || profilePic.isEmpty() ? null : profilePic)
        .resize(100, 100)
        .placeholder(R.drawable.user)
        .centerInside()
        .into(holder.imgUser);

    // The listener reads the position captured at bind time and sends the user id as a string.
    holder.content.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        CommonUtils.openStudentProfileWithRights(
            String.valueOf(mSelectedUserList.get(position).getUser_id()),
            mSelectedUserList.get(position).getName());
      }
    });
    // The classroom text is hidden when empty and shown otherwise, so a recycled holder never
    // keeps its previous user's visibility.
    if (mSelectedUserList.get(position).getClassroom().isEmpty()) {
      holder.txtClassName.setVisibility(View.GONE);
    } else {
      holder.txtClassName.setVisibility(View.VISIBLE);
    }
  }

  @Override public int getItemCount() {
    return mSelectedUserList.size();
  }

  public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgUser) CircleImageView imgUser;
    @BindView(R.id.txtUserName) TextView txtUserName;
    @BindView(R.id.txtClassName) TextView txtClassName;
    @BindView(R.id.content) LinearLayout content;
    @BindView(R.id.container) RelativeLayout container;
    View mView;

    public SelectedUserViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mView = itemView;
    }
  }
}
