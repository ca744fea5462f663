/*
 * Shows a list of permission entries in a RecyclerView, one row per model item. Each row is
 * inflated from a single layout, and its views are bound by ButterKnife in the holder's
 * constructor. Binding a row loads the item's drawable into the icon with Picasso and fills in the
 * name and description text. The adapter keeps the caller's list reference as given, so it always
 * reads from that same list.
 */
package com.dordazo.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.AuthenticationPermissionModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AuthenticationAdapterPermissionList extends RecyclerView.Adapter<AuthenticationAdapterPermissionList.LikeViewHolder> {
    private List<AuthenticationPermissionModel> mAuthenticationPermissionList;
    private Context mContext;

    public AuthenticationAdapterPermissionList(Context context, List<AuthenticationPermissionModel> authenticationPermissionList) {
        this.mContext = context;
        this.mAuthenticationPermissionList = authenticationPermissionList;
    }

    @Override
    public AuthenticationAdapterPermissionList.LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row root get its layout params, while
        // RecyclerView adds the view itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_premisssion_adapter, parent, false);
        return new AuthenticationAdapterPermissionList.LikeViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(AuthenticationAdapterPermissionList.LikeViewHolder holder, final int position) {
        // The same value is used both as the image to load and as the placeholder shown until the
        // load finishes.
        Picasso.with(mContext).load(mAuthenticationPermissionList.get(position).getDrawable()).placeholder(mAuthenticationPermissionList.get(position).getDrawable()).into(holder.imgImage);
        holder.txtPermissionName.setText(mAuthenticationPermissionList.get(position).getPermissionName());
        holder.txtPermissionDescription.setText(mAuthenticationPermissionList.get(position).getPermissionDescription());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return mAuthenticationPermissionList.size();
    }


    /**
     * Inner holder whose package-visible fields are assigned by the matching binding class.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgImageBackground)
        CircleImageView imgImageBackground;
        @BindView(R.id.imgImage)
        ImageView imgImage;
        @BindView(R.id.lyt_checked)
        RelativeLayout lytChecked;
        @BindView(R.id.txtPermissionName)
        TextView txtPermissionName;
        @BindView(R.id.txtPermissionDescription)
        TextView txtPermissionDescription;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public LikeViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from the row view. It must run before onBindViewHolder
            // reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }

}
