/*
 * Shows classrooms as rows with the class name, creator, member count and creator picture, plus a
 * join control that appears only for classes not yet joined. Rows are inflated with an inflater
 * built once from the application context in the constructor, and binding reads every value from
 * the list entry at the bound position. A tap on the join control forwards that entry to the
 * IOtherClassSelected listener given at construction.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.OtherClassListing;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OtherClassListingAdapter extends RecyclerView.Adapter<OtherClassListingAdapter.ViewHolder> {
    private ArrayList<OtherClassListing.InfoBean.DataBean> arrayList;
    private android.view.LayoutInflater layoutInflater;
    private IOtherClassSelected iOtherClassSelected;

    public OtherClassListingAdapter(ArrayList<OtherClassListing.InfoBean.DataBean> arrayList, IOtherClassSelected iOtherClassSelected) {
        this.arrayList = arrayList;
        this.layoutInflater = LayoutInflater.from(MyApplication.getAppContext());
        this.iOtherClassSelected = iOtherClassSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.single_classroom_listing_row, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Singular wording only for exactly one member: 1 gives "1 member", while 0 and 2 give "0
        // members" and "2 members".
        String memString = " members";
        if (arrayList.get(position).getMembers() == 1)
            memString = " member";
        holder.txtClassRoomMember.setText(arrayList.get(position).getMembers() + memString);

        holder.txtClassRoomName.setText(arrayList.get(position).getClass_name());
        holder.txtUserName.setText(arrayList.get(position).getCreate_By());
        // An empty or null picture string skips loading and shows the default user image.
        if (arrayList.get(position).getProfile_pic() != null && !arrayList.get(position).getProfile_pic().equals("")) {
            String image= arrayList.get(position).getProfile_pic();
            // fit() resizes the image to the view's measured size, which delays the load until the
            // view is laid out; the class icon shows in the meantime.
            Picasso.with(MyApplication.getAppContext()).load(image).fit()
                    .placeholder(MyApplication.getAppContext().getResources().getDrawable(R.drawable.ic_user_class))
                    .into(holder.imgUserProfile);
        } else {
            // Holders are recycled, so a Picasso load still pending from an earlier row must be
            // cancelled, or it could finish later and replace the default image.
            Picasso.with(MyApplication.getAppContext()).cancelRequest(holder.imgUserProfile);
            holder.imgUserProfile.setImageResource(R.drawable.ic_user_class);
        }
        // Joined state arrives as true or false, kept as text.
        if (arrayList.get(position).getIs_joined().equalsIgnoreCase("true")) {
            // GONE removes the join control and its space, so joined classes offer no join tap
            // even though the listener below is still attached.
            holder.linearJoinNowParent.setVisibility(View.GONE);
        } else {
            holder.linearJoinNowParent.setVisibility(View.VISIBLE);
        }
        // Set on every bind, replacing the listener left from the holder's previous row.
        holder.linearJoinNowParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iOtherClassSelected.onClassSelected(arrayList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearOtherClassParent, linearClassListParent, linearJoinNowParent;
        TextView txtUserName, txtClassRoomName, txtClassRoomMember;
        ImageView imgUserProfile;

        public ViewHolder(View convertView) {
            super(convertView);

            linearOtherClassParent = (LinearLayout) convertView.findViewById(R.id.linearOtherClassParent);
            linearClassListParent = (LinearLayout) convertView.findViewById(R.id.linearClassListParent);
            txtUserName = (TextView) convertView.findViewById(R.id.txtUserName);
            txtClassRoomName = (TextView) convertView.findViewById(R.id.txtClassRoomName);
            txtClassRoomMember = (TextView) convertView.findViewById(R.id.txtClassRoomMember);
            imgUserProfile = (ImageView) convertView.findViewById(R.id.imgUserImage);
            linearJoinNowParent = (LinearLayout) convertView.findViewById(R.id.linearJoinNowParent);

        }
    }

    /**
     * Implemented by the screen that owns the list; receives the full data entry of the row whose
     * join control was tapped.
     */
    public interface IOtherClassSelected {
        void onClassSelected(OtherClassListing.InfoBean.DataBean dataBean);
    }
}
