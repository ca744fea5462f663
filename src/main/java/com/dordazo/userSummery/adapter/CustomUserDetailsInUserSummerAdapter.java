/*
 * Supplies a RecyclerView with member rows, each inflated from search_item_layout and filled from
 * one MemberBean: name, GR number, optional unique id and roll number, mobile number with a call
 * icon, and a profile picture loaded by Picasso. Tapping a row opens that user's profile through
 * CommonUtils, and tapping the call icon shows a confirmation dialog that starts an ACTION_CALL
 * intent. updateList swaps in a new list and redraws every row. Each bound holder is marked
 * non-recyclable, so RecyclerView does not return it to its pool for reuse with another position.
 */
package com.dordazo.userSummery.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomUserDetailsInUserSummerAdapter extends RecyclerView.Adapter<CustomUserDetailsInUserSummerAdapter.CustomViewHolder> {

    /**
     * The list is kept by reference; getItemCount and every bind read it, and updateList replaces
     * it.
     */
    private List<UserSummeryDetailsScreen.DataBean.MemberBean> arrayList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CustomUserDetailsInUserSummerAdapter(Context mContext, ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item_layout, parent, false);
        CustomViewHolder vh = new CustomViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The bean is fetched once here, yet the unique id, roll number, GR and click checks
        // further down fetch arrayList.get(position) again.
        UserSummeryDetailsScreen.DataBean.MemberBean bean = arrayList.get(position);
        //Set Name
        holder.txtSearchItem.setText(bean.getUser());

        //Set GR No
        holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> "
                + bean.getGr_no() + " " + Html.fromHtml("<font color='#000000'> | </font>") + " <font color='#000000'>Role Name : </font> " + bean.getRole_name()));
        // The GR line ends up as a black "GR No : " label followed by the raw value, for example
        // gr_no "1024" shows "GR No : 1024"; whether the line is visible is decided near the end
        // of the method.
        holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>GR No : </font> "
                + bean.getGr_no()));

        /*Set Unique No*/
        if (!arrayList.get(position).getUnique_id().isEmpty() && arrayList.get(position).getUnique_id().length() != 0) {
            holder.txtUniqueNumber.setVisibility(View.VISIBLE);
            holder.txtUniqueNumber.setText("Unique Id : " + arrayList.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setVisibility(View.GONE);
        }
        /*Set Call Here*/
        final String mobileNumber = bean.getMobile();
        // The number is shown only when it is non-empty and not "n/a" in any letter case, so "N/A"
        // hides the label, the number, the call icon and its container together.
        if (!mobileNumber.isEmpty() && !mobileNumber.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setText(mobileNumber);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);
        } else {
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        }

        /*Set Roll No*/
        if (!arrayList.get(position).getRoll_no().isEmpty() && arrayList.get(position).getRoll_no().length() != 0) {
            holder.txRollNo.setVisibility(View.VISIBLE);
            holder.txtRollNumber.setVisibility(View.VISIBLE);
            holder.txtRollNumber.setText(arrayList.get(position).getRoll_no());
        } else {
            holder.txRollNo.setVisibility(View.GONE);
            holder.txtRollNumber.setVisibility(View.GONE);
        }


        //Role Name
        holder.txtRoleName.setVisibility(View.GONE);

        //Set Profile Pic
        Picasso.with(mContext).load(bean.getProfile_pic()).fit().centerCrop().error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(holder.imgProPic);

        // The lambda captures position, so the click opens the profile of whichever member was
        // bound here, passing the user id as a string together with the name.
        holder.mView.setOnClickListener(view -> CommonUtils.openStudentProfileWithRights(String.valueOf(arrayList.get(position).getUser_id()), arrayList.get(position).getUser()));
        // The listener is set on every row, but the icon is visible only when the number passed
        // the check above.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomUserDetailsInUserSummerAdapter.this.showCallDialogue(mobileNumber);
            }
        });

        // An empty GR number hides the line set above, including its "GR No :" label.
        if (!arrayList.get(position).getGr_no().isEmpty() && arrayList.get(position).getGr_no().length() != 0) {
            holder.txtGrNumber.setVisibility(View.VISIBLE);
        } else {
            holder.txtGrNumber.setVisibility(View.GONE);
        }
        //setting view as non recyclable
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // Counts whatever list is currently held, including one set by updateList.
        return arrayList.size();
    }

    /**
     * mContext is used both to build the dialog and to start the call, so it must be able to show
     * a dialog and launch an activity.
     */
    private void showCallDialogue(final String number) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.call);
        builder.setMessage("Do you want to call?");
        builder.setPositiveButton(mContext.getString(R.string.call), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // ACTION_CALL places the call directly instead of opening the dialer, which
                // Android allows only when the app holds the CALL_PHONE permission.
                Intent i = new Intent(Intent.ACTION_CALL);
                // The number is put after "tel:" as is, for example "9876543210" becomes
                // "tel:9876543210".
                i.setData(Uri.parse("tel:" + number));
                mContext.startActivity(i);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The new list replaces the old reference rather than being copied into it, and
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(List<UserSummeryDetailsScreen.DataBean.MemberBean> arrayListUpdated) {
        arrayList = arrayListUpdated;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class; mView
     * keeps the row's root so onBindViewHolder can attach the row click.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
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
        LinearLayout llCallFunction;
        @BindView(R.id.txtRollNumber)
        TextView txtRollNumber;
        @BindView(R.id.txRollNo)
        TextView txRollNo;
        View mView;

        public CustomViewHolder(View mView) {
            super(mView);
            // Binding runs in the constructor, so every annotated field is set before
            // onBindViewHolder first uses the holder.
            ButterKnife.bind(this, mView);
            this.mView = mView;
        }
    }
}
