/*
 * Shows ClassroomListing.DataBean entries in a RecyclerView, one card per classroom with its name,
 * student total, an optional class-teacher line and a background drawable picked by row position.
 * Tapping a row passes that entry's id, not its position, to the OnItemClickListener supplied at
 * construction. When the hosting activity is a UserSummeryFilterActivity, each bind asks it for
 * the selected role, and role 2 switches the card to a full-width, padded, raised style. The
 * caller's list is stored by reference, so the caller must notify the adapter after changing it.
 */
package com.dordazo.userSummery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.ClassroomListing;
import com.dordazo.userSummery.activity.UserSummeryFilterActivity;

import java.util.ArrayList;

public class CustomClassroomListingAdapter extends RecyclerView.Adapter<CustomClassroomListingAdapter.ClassViewHolder> {
    private ArrayList<ClassroomListing.DataBean> arrayList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only set when the activity passed in is a UserSummeryFilterActivity; otherwise it stays
     * null.
     */
    private UserSummeryFilterActivity mUserSummeryFilterActivity;

    public CustomClassroomListingAdapter(Context context, Activity activity, ArrayList<ClassroomListing.DataBean> arrayList, OnItemClickListener itemClickListener) {
        mContext = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
        mOnItemClickListener = itemClickListener;
        if (activity instanceof UserSummeryFilterActivity) {
            mUserSummeryFilterActivity = (UserSummeryFilterActivity) activity;
        }
    }

    /**
     * A single row layout serves every view type; attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.single_classroom_listing_row_item, parent, false);
        return new ClassViewHolder(view);
    }

    public void onBindViewHolder(final ClassViewHolder holder, final int position) {
        // The whole bind runs inside one try block, so any exception is printed and the row keeps
        // whatever was set before the failing step.
        try {
            holder.txtClassRoomName.setText(arrayList.get(position).getName());
            holder.txtTotalStudentInClass.setText(String.valueOf(arrayList.get(position).getTotal()));
            // A null or empty teacher hides the row's teacher line; any other value shows it, so
            // every bind resets visibility.
            if (arrayList.get(position).getClass_teacher() != null) {
                if (arrayList.get(position).getClass_teacher().isEmpty()) {
                    holder.txtClassroomTeacherName.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                } else {
                    holder.txtClassroomTeacherName.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    // The label comes from the classTeacher string resource followed by ": " and
                    // the name, for example "Class Teacher: Smith" if that resource reads "Class
                    // Teacher".
                    holder.txtClassroomTeacherName.setText(mContext.getResources().getString(R.string.classTeacher) + ": " + arrayList.get(position).getClass_teacher());
                }
            } else {
                holder.txtClassroomTeacherName.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
            }
            // The lambda captures the position of this bind and reports the entry's id at that
            // index.
            holder.itemView.setOnClickListener(view ->
                    mOnItemClickListener.onItemClicked(arrayList.get(position).getId()));
            // The drawable is built by CommonUtils from the context and the row position.
            holder.linearCountConainter.setBackground(CommonUtils.getRandomRoundGradientDrawable(mContext, position));

            // For role 2 the card is set to match-parent width and wrap-content height, with
            // content padding 4, 5, 2, 10 (left, top, right, bottom), a maximum elevation of 5 and
            // an elevation of 9.
            if (mUserSummeryFilterActivity.getSelectedRole() == 2) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.cardViewClassListContainer.setLayoutParams(layoutParams);
                holder.cardViewClassListContainer.setContentPadding(4, 5, 2, 10);
                holder.cardViewClassListContainer.setMaxCardElevation(5.0f);
                holder.cardViewClassListContainer.setCardElevation(9.0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Receives the id of the tapped DataBean entry.
     */
    public interface OnItemClickListener {
        void onItemClicked(int id);
    }

    /**
     * Looks each child view up once per inflated row, so binds only set values.
     */
    static class ClassViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearCountConainter, linearTimeTableParent;
        TextView txtClassRoomName, txtTotalStudentInClass, txtClassroomTeacherName;
        CardView cardViewClassListContainer;
        ImageView imgDetailsArrow;
        View view;

        ClassViewHolder(View itemView) {
            super(itemView);
            txtTotalStudentInClass = (TextView) itemView.findViewById(R.id.txtTotalStudentInClass);
            txtClassRoomName = (TextView) itemView.findViewById(R.id.txtClassRoomName);
            txtClassroomTeacherName = (TextView) itemView.findViewById(R.id.txtClassroomTeacherName);
            linearTimeTableParent = (LinearLayout) itemView.findViewById(R.id.linearTimeTableParent);
            // The field linearCountConainter is looked up under the id countContainer; the two
            // names differ.
            linearCountConainter = (LinearLayout) itemView.findViewById(R.id.countContainer);
            cardViewClassListContainer = (CardView) itemView.findViewById(R.id.cardViewClassListContainer);
            imgDetailsArrow = (ImageView) itemView.findViewById(R.id.img_DetailsArrow);
            view = itemView.findViewById(R.id.view);
        }
    }
}
