/*
 * Supplies a RecyclerView with subject-teacher rows, using the same search_item_layout as the
 * member list. Each row shows the teacher's name, an optional mobile number with a call icon, the
 * unique id with a "-" placeholder when it is empty, a Picasso-loaded profile picture, and one
 * inflated label per comma-separated subject. The GR number and role name lines are hidden. A row
 * tap opens the profile through CommonUtils, and the call icon opens a confirmation dialog that
 * starts an ACTION_CALL intent. Holders are not marked non-recyclable here, so each bind clears
 * the previous subject labels before adding new ones.
 */
package com.dordazo.userSummery.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import java.util.Arrays;
import java.util.List;

public class CustomUserDetailsSubjectTeacherAdapter extends RecyclerView.Adapter<CustomUserDetailsSubjectTeacherAdapter.CustomViewHolder> {

    /**
     * The list is kept by reference and replaced as a whole by updateList.
     */
    private ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CustomUserDetailsSubjectTeacherAdapter(Context mContext, ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item_layout, parent, false);
        CustomViewHolder vh = new CustomViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.txtSearchItem.setText(arrayList.get(position).getUser());
        // Teacher rows never show the GR number or the role name, even though the shared layout
        // contains them.
        holder.txtGrNumber.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);

        final String mobileNumber = arrayList.get(position).getMobile();
        // Only a non-empty number other than "n/a" in any letter case shows the number, its label,
        // the call icon and its container.
        if (!mobileNumber.isEmpty() && !mobileNumber.equalsIgnoreCase("n/a")) {
            holder.txtMobileNumber.setText(mobileNumber);
            holder.txtMobileNumber.setVisibility(View.VISIBLE);
            holder.txtMobileNo.setVisibility(View.VISIBLE);
            holder.imgCall.setVisibility(View.VISIBLE);
            holder.llCallFunction.setVisibility(View.VISIBLE);

        } else {
            holder.txtMobileNumber.setVisibility(View.GONE);
            holder.txtMobileNo.setVisibility(View.GONE);
            holder.imgCall.setVisibility(View.GONE);
            holder.llCallFunction.setVisibility(View.GONE);
        }
        // The listener is set on every row; when the number is hidden the icon is hidden too, so
        // it cannot be tapped.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomUserDetailsSubjectTeacherAdapter.this.showCallDialogue(mobileNumber);
            }
        });
        // Unlike the member list, an empty unique id keeps the line visible with "Unique Id : - ";
        // a null id would throw NullPointerException.
        if (!arrayList.get(position).getUnique_id().isEmpty() && arrayList.get(position).getUnique_id().length() != 0) {
            holder.txtUniqueNumber.setText("Unique Id : " + arrayList.get(position).getUnique_id());
        } else {
            holder.txtUniqueNumber.setText("Unique Id : - ");

        }
        // ic_user_class is shown while loading and stays if the picture fails to load.
        Picasso.with(mContext).load(arrayList.get(position).getProfile_pic()).fit().centerCrop().error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(holder.imgProPic);

        // The captured position picks the teacher whose user id and name are passed to the profile
        // screen.
        holder.mView.setOnClickListener(view -> CommonUtils.openStudentProfileWithRights(String.valueOf(arrayList.get(position).getUser_id()), arrayList.get(position).getUser()));

        //Set subjects here
        if (arrayList.get(position).getSubjects().isEmpty()) {
            // An empty subjects string hides the container; getSubjects must not return null.
            holder.llClassContainer.setVisibility(View.GONE);
        } else {
            holder.llClassContainer.setVisibility(View.VISIBLE);
            // A reused holder still carries the labels of the teacher it showed before, so without
            // clearing them the labels would pile up.
            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }
            // The pattern also swallows spaces around each comma, so "Maths , Science,English"
            // yields Maths, Science and English; trailing empty pieces are dropped by split, while
            // spaces at the very start or end of the whole string remain.
            List<String> items = Arrays.asList(arrayList.get(position).getSubjects().split("\\s*,\\s*"));
            for (int j = 0; j < items.size(); j++) {
                View view = null;

                //inflate the layout and get views
                view = LayoutInflater.from(CustomUserDetailsSubjectTeacherAdapter.this.mContext).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the gap after each label is 5 px whatever the screen
                // density.
                param.setMargins(0, 0, 5, 0);

                TextView txtStudentName = (TextView) view.findViewById(R.id.txtTypes);
                txtStudentName.setText("");
                txtStudentName.setText(items.get(j));
                txtStudentName.setLayoutParams(param);
                // Labels are appended in the order the subjects appear in the string.
                holder.llClassContainer.addView(view);
            }
        }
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
                // ACTION_CALL places the call directly, which Android allows only when the app
                // holds the CALL_PHONE permission.
                Intent i = new Intent(Intent.ACTION_CALL);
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
     * Replaces the reference without copying, and notifyDataSetChanged rebinds every visible row,
     * which also rebuilds their subject labels.
     */
    public void updateList(ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> arrayListUpdated) {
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
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.txtUniqueNumber)
        TextView txtUniqueNumber;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;
        @BindView(R.id.llClassContainer)
        LinearLayout llClassContainer;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;
        @BindView(R.id.imgCall)
        ImageView imgCall;
        @BindView(R.id.ll_CallFunction)
        LinearLayout llCallFunction;
        View mView;

        public CustomViewHolder(View mView) {
            super(mView);
            // Binding happens once per holder, so a reused holder keeps the same views and only
            // their contents change on each bind.
            ButterKnife.bind(this, mView);
            this.mView = mView;
        }
    }
}
