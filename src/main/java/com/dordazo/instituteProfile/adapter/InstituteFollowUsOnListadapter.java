/*
 * Shows an institute's social media links as rows with a platform label and icon, and opens the
 * link when a row is tapped. Binding matches each bean's media name against seven known platforms
 * to pick a string resource and a drawable. A tap gives the bean's URL and the stored activity to
 * a new AllWebViewUrlClass. The list passed in replaces the initial empty one and is read live for
 * both the count and binding.
 */
package com.dordazo.instituteProfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.InstituteProfileModel;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;

public class InstituteFollowUsOnListadapter extends RecyclerView.Adapter<InstituteFollowUsOnListadapter.ViewHolder> {
    /**
     * Used to load the platform drawables.
     */
    private Context mContext;
    /**
     * Passed to the web intent helper when a row is tapped.
     */
    private Activity mActivity;
    /**
     * The constructor replaces this with the caller's list, which must be non-null because
     * getItemCount calls size on it.
     */
    private ArrayList<InstituteProfileModel.SocialMediaBean> socialMediaBeanArrayList = new ArrayList<>();

      public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgFollowUsAppIcon)
        ImageView imgFollowUsAppIcon;
        @BindView(R.id.txtFollowUsOn)
        TextView txtFollowUsOn;
        @BindView(R.id.llMainLayoutOffollowUs)
        LinearLayout llMainLayoutOffollowUs;


        /**
         * Unlike the other holders, no root view is kept here; clicks are set on
         * llMainLayoutOffollowUs instead.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public InstituteFollowUsOnListadapter(Context mcontext, Activity mActivity, ArrayList<InstituteProfileModel.SocialMediaBean> socialMediaBean) {
        this.mContext = mcontext;
        this.mActivity = mActivity;
        this.socialMediaBeanArrayList = socialMediaBean;
    }

    @Override
    public InstituteFollowUsOnListadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_us_institute_profile_screen_layout, parent, false);

        return new InstituteFollowUsOnListadapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InstituteFollowUsOnListadapter.ViewHolder holder, final int position) {

        // Names are matched case-insensitively. An unknown name shows the media name as text and
        // no icon, so a recycled holder does not keep the previous row's platform.
        if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("instagram")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Instagram);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_instagram_sketched));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("youtube")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Youtube);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_youtube_red_24dp));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("linkedin")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Linkedin);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_linkedin));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("tiktok")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Tiktok);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_tiktok_icon_black_1));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("facebook")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Facebook);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_facebook));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("twitter")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_twitter);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_twitter));
        } else if (socialMediaBeanArrayList.get(position).getMedia_name().equalsIgnoreCase("pinterest")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Pintrest);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pinterest));
        } else {
            holder.txtFollowUsOn.setText(socialMediaBeanArrayList.get(position).getMedia_name());
            holder.imgFollowUsAppIcon.setImageDrawable(null);
        }

        // The listener is set on the row container and uses the position from this bind; the
        // bean's URL is read when the row is clicked.
        holder.llMainLayoutOffollowUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the activity, the fixed value 15 and the row's URL through unchanged; a
                // new helper instance is created for every click.
                new AllWebViewUrlClass().callWebIntent(mActivity, 15, socialMediaBeanArrayList.get(position).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per social media bean.
        return socialMediaBeanArrayList.size();
    }
}
