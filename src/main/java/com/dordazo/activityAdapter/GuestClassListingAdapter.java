/*
 * Shows classrooms as coloured cards with the class name, creator, member count and profile
 * picture, and reports a tapped card through IClassSelected. Card colours rotate through four
 * colours by position, and the text on top of them is set to white. The other-class section of the
 * shared row layout is hidden for every row. The application context is used for inflating,
 * colours and image loading.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.MyClassroomListing;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GuestClassListingAdapter extends RecyclerView.Adapter<GuestClassListingAdapter.ViewHolder> {

    /**
     * Held by reference, so the rows show the caller's list, and changes to it need a notify call
     * to appear.
     */
    private ArrayList<MyClassroomListing.CreatedClassBean> arrayList;
    private LayoutInflater layoutInflater;
    private IClassSelected iClassSelected;

    public interface IClassSelected {
        void onClassSelected(MyClassroomListing.CreatedClassBean classRoom);
    }

    public GuestClassListingAdapter(ArrayList<MyClassroomListing.CreatedClassBean> arrayList, IClassSelected iClassSelected) {
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(MyApplication.getAppContext());
        this.iClassSelected = iClassSelected;
    }

    @NonNull
    @Override
    public GuestClassListingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = layoutInflater.inflate(R.layout.single_classroom_listing_row, parent, false);
        return new GuestClassListingAdapter.ViewHolder(convertView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtUserName;
        TextView txtClassRoomName;
        TextView txtClassRoomMember;
        ImageView imgUserProfile;
        LinearLayout linearOtherClassParent;
        LinearLayout linearClassListParent;

        public ViewHolder(View convertView) {
            super(convertView);
            linearOtherClassParent = (LinearLayout) convertView.findViewById(R.id.linearOtherClassParent);
            // Hidden once when the holder is created. onBindViewHolder never shows it again, so it
            // stays hidden across recycling.
            linearOtherClassParent.setVisibility(View.GONE);
            linearClassListParent = (LinearLayout) convertView.findViewById(R.id.linearClassListParent);
            txtUserName = (TextView) convertView.findViewById(R.id.txtUserName);
            txtClassRoomName = (TextView) convertView.findViewById(R.id.txtClassRoomName);
            txtClassRoomMember = (TextView) convertView.findViewById(R.id.txtClassRoomMember);
            imgUserProfile = (ImageView) convertView.findViewById(R.id.imgUserImage);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull GuestClassListingAdapter.ViewHolder holder, final int position) {

        // The colour is picked by position, so rows 0, 4 and 8 share the first colour.
        holder.linearClassListParent.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), getColorForClassBorder(position)));
        holder.txtClassRoomMember.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        holder.txtClassRoomName.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));
        holder.txtUserName.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.white));

        // Pluralises by exact count: 1 gives "1 member", while 0 and 3 give "0 members" and "3
        // members".
        String strMember = arrayList.get(position).getMembers() == 1 ? " member" : " members";
        holder.txtClassRoomMember.setText(arrayList.get(position).getMembers() + strMember);
        holder.txtClassRoomName.setText(arrayList.get(position).getClass_name());
        holder.txtUserName.setText(arrayList.get(position).getCreate_By());

        // With no profile picture, any pending load for this row is cancelled and the placeholder
        // is shown.
        String profilePic = arrayList.get(position).getProfile_pic();
        // A null or empty URL takes the placeholder branch.
        if (profilePic != null && !profilePic.equals("")) {
            // fit() scales the image to the view's measured size, and the placeholder shows until
            // the download arrives.
            Picasso.with(MyApplication.getAppContext()).load(arrayList.get(position).getProfile_pic()).fit()
                    .placeholder(MyApplication.getAppContext().getResources().getDrawable(R.drawable.ic_user_class)).into(holder.imgUserProfile);
        } else {
            Picasso.with(MyApplication.getAppContext()).cancelRequest(holder.imgUserProfile);
            holder.imgUserProfile.setImageResource(R.drawable.ic_user_class);
        }

        // The listener uses the position from bind time, so it reports the item that was at that
        // index when the row was last bound.
        holder.linearClassListParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClassSelected.onClassSelected(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Maps position modulo 4 to a colour resource id: 0 gives event, 1 homework, 2 note and 3
     * result. For position 6, 6 % 4 = 2 gives note; position 7 gives 3 and falls to the default,
     * result.
     */
    private int getColorForClassBorder(int position) {

        switch (position % 4) {
            case 0:
                return R.color.event;

            case 1:
                return R.color.homework;

            case 2:
                return R.color.note;

            default:
                return R.color.result;

        }
    }
}
