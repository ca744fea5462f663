/*
 * Shows the users listed for an announcement, one row per user with an avatar, name, role, and a
 * date and time split out of one timestamp string. The avatar is either a profile picture loaded
 * with Picasso or, when there is no picture, the first character of the name.
 */
package com.dordazo.announcement.adapters;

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
import com.dordazo.model.AnnouncementLikeViewModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAnnouncementLikeViewList extends RecyclerView.Adapter<AdapterAnnouncementLikeViewList.LikeViewHolder> {

    private Context mContext;
    /**
     * Held by reference; row count and content follow this list.
     */
    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> mAnnouncementLikeViewList;

    public AdapterAnnouncementLikeViewList(Context context, List<AnnouncementLikeViewModel.DataBean.UsersListBean> announcementLikeViewList) {

        mContext = context;
        mAnnouncementLikeViewList = announcementLikeViewList;
    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcement_like_view, parent, false);
        return new LikeViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(AdapterAnnouncementLikeViewList.LikeViewHolder holder, int position) {

        // An empty profile_pic path means there is no picture. Cancelling the pending Picasso
        // request first keeps an image queued for this recycled holder's previous user from
        // landing here.
        if(mAnnouncementLikeViewList.get(position).getProfile_pic().equalsIgnoreCase("")) {

            Picasso.with(mContext).cancelRequest(holder.imgImage);
            holder.imgImage.setImageDrawable(null);
            holder.imageLetter.setText("");
            // Guards substring, which would throw on an empty name.
            if (!mAnnouncementLikeViewList.get(position).getName().isEmpty()) {
                holder.imageLetter.setText(mAnnouncementLikeViewList.get(position).getName().substring(0, 1));
            }
        } else {
            // Clears any letter left from a previous bind before the picture loads.
            holder.imageLetter.setText("");
            Picasso.with(mContext).load(mAnnouncementLikeViewList.get(position).getProfile_pic()).placeholder(R.drawable.user).into(holder.imgImage);
        }

            holder.txtName.setText(mAnnouncementLikeViewList.get(position).getName());
            holder.txtRole.setText(mAnnouncementLikeViewList.get(position).getRole());
            // Splits date_time by length: the date drops the last 9 characters and the time keeps
            // the last 8. For a 19-character value ending in a space and an 8-character time such
            // as 10:15:30, the date is the first 10 characters. A value shorter than 9 characters
            // throws.
            holder.txtDate.setText(removeLastChar(mAnnouncementLikeViewList.get(position).getDate_time(), 9));
            holder.txtTime.setText(mAnnouncementLikeViewList.get(position).getDate_time().substring(mAnnouncementLikeViewList.get(position).getDate_time().length()-8));
    }

    @Override
    public int getItemCount() {
        return mAnnouncementLikeViewList.size();
    }

    /**
     * Returns text without its last lastCharCount characters, so "abcdef" with 2 gives "abcd";
     * throws StringIndexOutOfBoundsException when the count exceeds the length.
     */
    private static String removeLastChar(String text, int lastCharCount) {
        return text.substring(0, text.length() - lastCharCount);
    }

    public class LikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgImage)
        CircleImageView imgImage;
        @BindView(R.id.image_letter)
        TextView imageLetter;
        @BindView(R.id.lyt_checked)
        RelativeLayout lytChecked;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtRole)
        TextView txtRole;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public LikeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
