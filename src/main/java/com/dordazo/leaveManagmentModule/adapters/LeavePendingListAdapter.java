/*
 * Shows pending student leave requests as cards in a RecyclerView and routes approve and reject
 * actions to a dialog. onCreateViewHolder inflates the card layout and binds its views through
 * ButterKnife. onBindViewHolder fills one card from the list entry at that position, reformats the
 * leave range and the creation timestamp, and installs click handlers. Approve and Reject both
 * open CustomDialogClass with the entry, its position, a 1 or 0 flag and both caller-supplied
 * listeners, so the dialog reports the decision. The adapter reads the caller's list directly and
 * does not modify it.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.Utils.Logger;
import com.dordazo.leaveManagmentModule.activity.CustomDialogClass;
import com.dordazo.leaveManagmentModule.callbacks.OnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.OnRejectClickedListener;
import com.dordazo.model.StudentLeaveManagementModel;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeavePendingListAdapter extends RecyclerView.Adapter<LeavePendingListAdapter.LeavePendingViewHolder> {
    private Activity mContext;
    private List<StudentLeaveManagementModel.DataBean> mStudentLeaveManagementList;
    /**
     * Highest position animated so far by setAnimation. Starting at -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;
    /**
     * Last button pressed: 1 for Approve, 0 for Reject. It is written just before each dialog
     * opens and forwarded to that dialog.
     */
    private int isApprovedClicked = 1;
    private OnRejectClickedListener mOnRejectClickedListener;
    private OnApprovedClickedListener mOnApprovedClickedListener;

    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtGrNumberValue)
        TextView txtGrNumberValue;
        @BindView(R.id.txtClassValue)
        TextView txtClassValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.btnApprove)
        Button btnApprove;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        View mView;


        /**
         * ButterKnife.bind fills the annotated fields from itemView, so every id listed above must
         * exist in the inflated card layout.
         */
        public LeavePendingViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }

    }

    public LeavePendingListAdapter(Activity context, List<StudentLeaveManagementModel.DataBean> studentLeaveManagementList,
                                   OnRejectClickedListener onRejectClickedListener, OnApprovedClickedListener onApprovedClickedListener) {
        mContext = context;
        mStudentLeaveManagementList = studentLeaveManagementList;
        mOnRejectClickedListener = onRejectClickedListener;
        mOnApprovedClickedListener = onApprovedClickedListener;
    }

    @NonNull
    @Override
    public LeavePendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_pending_card, parent, false);
        return new LeavePendingViewHolder(v);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onBindViewHolder(@NonNull LeavePendingViewHolder holder, final int position) {
        // Serial number is one-based, so position 0 shows "1".
        holder.txtSRNO.setText(String.valueOf(position + 1));
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");

        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date1 = null, date2 = null;
        // The date field holds both start and end dates in one string: characters 0-9 are the
        // start date and 14-23 the end date, with four characters between them. Each is parsed as
        // yyyy-MM-dd and shown as dd MMM yyyy in the default locale, e.g. "2021-03-04" becomes "04
        // Mar 2021".
        String startDate = mStudentLeaveManagementList.get(position).getDate().substring(0, 10);
        String endDate = mStudentLeaveManagementList.get(position).getDate().substring(14, 24);
        try {
            date1 = fromFormat.parse(startDate);
            date2 = fromFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String newStartDate = targetFormat.format(date1);
        String newEndDate = targetFormat.format(date2);
        Logger.d("", "onBindViewHolder: ============= " + newStartDate);
        holder.txtDateValue.setText(newStartDate + " - " + newEndDate);

        // created_at begins with a yyyy-MM-dd date. That date is reformatted like the leave dates,
        // then joined with the time part, e.g. "05 Mar 2021 10:15:30".
        String applyOnDate = mStudentLeaveManagementList.get(position).getCreated_at().substring(0, 10);
        Date date = null;
        try {
            date = fromFormat.parse(applyOnDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String output = targetFormat.format(date);
        // created_at is "yyyy-MM-dd HH:mm:ss..."; take the HH:mm:ss part
        String timeatCreated = mStudentLeaveManagementList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(output + " " + timeatCreated);
        holder.txtNameValue.setText(mStudentLeaveManagementList.get(position).getName());
        // The name is styled as a blue, underlined link. Tapping it opens the student's profile,
        // passing the user id turned into a string and the name.
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.openStudentProfile("" + mStudentLeaveManagementList.get(position).getUser_id(), mStudentLeaveManagementList.get(position).getName());
                Intent intent = new Intent(mContext, UserProfileActivity.class);
            }
        });
        // Pending cards always get the yellow result strip.
        holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));

        holder.txtGrNumberValue.setText(mStudentLeaveManagementList.get(position).getGr_no());
        holder.txtClassValue.setText(mStudentLeaveManagementList.get(position).getClassroom());
        holder.txtReasonValue.setText(mStudentLeaveManagementList.get(position).getReason());
        // These listeners capture this bind's position. A recycled holder is rebound and its
        // listeners replaced, so a click acts on the entry the card currently shows.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApprovedClicked = 1;
                showApprovedDialog(mStudentLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApprovedClicked = 0;
                showApprovedDialog(mStudentLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });

        holder.txtLeaveCount.setText(String.valueOf(mStudentLeaveManagementList.get(position).getDays()));
        // Singular label for 0 or 1 days, plural from 2 upward, e.g. getDays() of 3 shows "3
        // Days".
        if (mStudentLeaveManagementList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }


    }

    @Override
    public int getItemCount() {
        // Size of the caller's list, read live. The caller must notify the adapter after changing
        // that list, or the RecyclerView will show stale rows.
        return mStudentLeaveManagementList.size();
    }

    /**
     * Both listeners are handed over whichever button was pressed, and isApprovedClick tells the
     * dialog which one applies. The soft keyboard is requested visible when the dialog window
     * opens.
     */
    private void showApprovedDialog(StudentLeaveManagementModel.DataBean studentLeaveManagement, int isApprovedClick, int position) {
        CustomDialogClass cdc = new CustomDialogClass(mContext, studentLeaveManagement, mOnApprovedClickedListener, mOnRejectClickedListener, isApprovedClick, position);
        cdc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cdc.show();
    }

    /**
     * Slides a card in only when its position exceeds every position animated before, so scrolling
     * back up does not replay the animation. For example, after positions 0 to 5 have animated,
     * position 3 is skipped and position 6 animates.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }


    }

}
