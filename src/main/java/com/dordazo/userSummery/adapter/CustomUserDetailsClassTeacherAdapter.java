/*
 * Lists the class-teacher entries of UserSummeryDetailsScreen, one row each with name, mobile
 * number, unique id and profile picture. Tapping the call icon opens a confirmation dialog whose
 * Call button starts a phone call to that number, and tapping the row hands the user id and name
 * to CommonUtils to open the profile. Row views come from ButterKnife bindings made in the
 * holder's constructor. updateList swaps the whole list and redraws every row.
 */
package com.dordazo.userSummery.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

public class CustomUserDetailsClassTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsClassTeacherAdapter.CustomViewHolder> {


    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Replaced as a whole by updateList; the adapter never copies or edits the list itself.
     */
    private List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayList;


    public CustomUserDetailsClassTeacherAdapter(Context context, ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classroomTeacherList) {

        mContext = context;

        this.arrayList = classroomTeacherList;

        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewHolder, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.search_item_layout, viewHolder, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int position) {

        customViewHolder.txtSearchItem.setText(arrayList.get(position).getUser());
        // The GR number and role lines of the shared row layout are always hidden for teacher
        // rows.
        customViewHolder.txtGrNumber.setVisibility(View.GONE);
        customViewHolder.txtRoleName.setVisibility(View.GONE);
        String mobileNumber = arrayList.get(position).getMobile();
        // An empty value or "n/a" in any case, such as "N/A", hides the number, its label, the
        // call icon and the call container together; any other value shows all four.
        if (mobileNumber.isEmpty() || mobileNumber.equalsIgnoreCase("n/a")) {
            customViewHolder.txtMobileNumber.setVisibility(View.GONE);
            customViewHolder.txtMobileNo.setVisibility(View.GONE);
            customViewHolder.imgCall.setVisibility(View.GONE);
            customViewHolder.llCallFunction.setVisibility(View.GONE);
        } else {
            customViewHolder.txtMobileNumber.setText(mobileNumber);
            customViewHolder.txtMobileNumber.setVisibility(View.VISIBLE);
            customViewHolder.txtMobileNo.setVisibility(View.VISIBLE);
            customViewHolder.imgCall.setVisibility(View.VISIBLE);
            customViewHolder.llCallFunction.setVisibility(View.VISIBLE);
        }
        // The click listener captures the number read in this bind; when the icon is hidden it
        // cannot be tapped.
        customViewHolder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialogue(mobileNumber);
            }
        });
        // An empty id still shows the label, with a dash as in "Unique Id : - ", so the line never
        // vanishes.
        if (arrayList.get(position).getUnique_id().isEmpty() || arrayList.get(position).getUnique_id().length() == 0) {
            customViewHolder.txtUniqueNumber.setText("Unique Id : - ");
        } else {
            customViewHolder.txtUniqueNumber.setText("Unique Id : " + arrayList.get(position).getUnique_id());
        }
        // fit() waits until the image view has its size, and the same user icon serves as
        // placeholder while loading and as fallback on error.
        Picasso.with(mContext).load(arrayList.get(position)
                .getProfile_pic()).fit().centerCrop().error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(customViewHolder.imgProPic);

        // The numeric user id is turned into a string before being passed on with the user's name.
        customViewHolder.mView.setOnClickListener(view -> CommonUtils.openStudentProfileWithRights(String.valueOf(arrayList.get(position).getUser_id()), arrayList.get(position).getUser()));

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * The dialog is built on mContext, so the adapter must be given an Activity context for
     * AlertDialog to show.
     */
    private void showCallDialogue(String number) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(R.string.call);
        alertDialogBuilder.setMessage("Do you want to call?");
        alertDialogBuilder.setPositiveButton(mContext.getString(R.string.call), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // ACTION_CALL dials directly without a dialer screen, which needs the CALL_PHONE
                // permission granted at runtime.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number is appended to the tel: scheme as it is, for example "12345" becomes
                // "tel:12345".
                callIntent.setData(Uri.parse("tel:" + number));
                mContext.startActivity(callIntent);
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog; nothing else happens.
        AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();

    }

    /**
     * Keeps the new list by reference and rebinds every visible row, since notifyDataSetChanged
     * gives no per-item change details.
     */
    public void updateList(List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> arrayListUpdated) {
        this.arrayList = arrayListUpdated;
        notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSearchItem)
        TextView txtSearchItem;
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtGrNumber)
        TextView txtGrNumber;
        @BindView(R.id.txtMobileNumber)
        TextView txtMobileNumber;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtUniqueNumber)
        TextView txtUniqueNumber;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;
        @BindView(R.id.imgCall)
        ImageView imgCall;
        @BindView(R.id.ll_CallFunction)
        LinearLayout llCallFunction;
        View mView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Must run before any bound field is read; mView keeps the whole row for the row-wide
            // click listener.
            ButterKnife.bind(this, itemView);
            this.mView = itemView;
        }
    }
}
