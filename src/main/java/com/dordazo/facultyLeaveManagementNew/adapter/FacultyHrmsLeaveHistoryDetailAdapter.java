/*
 * Shows a faculty member's leave records as cards in a RecyclerView. onCreateViewHolder inflates
 * the card and LeaveHistoryHolder binds its views; onBindViewHolder then fills every field from
 * the AllLeaveBean at that position: reformatted dates, the attachment link, reason and remark
 * text, status colours chosen from is_approve, and the edit/cancel row chosen from status, admin
 * login and today's date against the start date. Edit and cancel taps go to the listener with the
 * bean and its position. The list is stored as passed, not copied, so changes the owner makes to
 * it show up on the next bind.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsEditDeleteClickedListener;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyHrmsLeaveHistoryDetailAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder> {

    /**
     * Used for resources, colours, drawables, opening attachments and building the read-more
     * helper.
     */
    private Context mContext;
    PopupWindow pWindow;
    /**
     * Highest position already animated by setAnimation; starting at -1 lets position 0 animate
     * the first time.
     */
    private int lastPosition = -1;
    /**
     * Rebuilt on every bind and applied to up to three text views of that card.
     */
    private ReadMoreOption readMoreOption;

    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> mAllLeaveBeanList;
    /**
     * Receives edit and cancel taps; the click handlers call it directly, so it must be non-null.
     */
    private FacultyHrmsEditDeleteClickedListener mFacultyEditDeleteClickedListener;

    public FacultyHrmsLeaveHistoryDetailAdapter(Context mContext, List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> mAllLeaveBeanList, FacultyHrmsEditDeleteClickedListener facultyEditDeleteClickedListener) {
        this.mContext = mContext;
        this.mAllLeaveBeanList = mAllLeaveBeanList;
        this.mFacultyEditDeleteClickedListener=facultyEditDeleteClickedListener;

    }

    @NonNull
    @Override
    public LeaveHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the card the parent's layout params
        // while leaving attachment to RecyclerView.
        View leaveHistoryCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_leave_new_history_card, parent, false);
        return new FacultyHrmsLeaveHistoryDetailAdapter.LeaveHistoryHolder(leaveHistoryCard);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final LeaveHistoryHolder holder, final int position) {
        //*Start date*//
        String oldPattern = "yyyy-MM-dd";
        // Server dates come as yyyy-MM-dd and are shown as "dd MMM", for example day 05 of month
        // 03 becomes "05 Mar"; month names follow the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldPattern);
        String newPattern = "dd MMM";
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(newPattern);
        // SDate is reused further down to decide whether edit and delete are still offered.
        String SDate = mAllLeaveBeanList.get(position).getStart_date();
        String EDate = mAllLeaveBeanList.get(position).getEnd_date();

        Date startingDate= null;
        Date endingDate= null;
        // On a ParseException the stack trace is printed and the Date keeps its null value.
        try {
            startingDate = simpleDateFormat.parse(SDate);
            endingDate = simpleDateFormat.parse(EDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only a flag of exactly 1 shows the sandwich-leave note; any other value makes it
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        if (mAllLeaveBeanList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1){
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);

        }else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }


        String startDate = simpleDateFormat1.format(startingDate);
        String endDate = simpleDateFormat1.format(endingDate);
        holder.txtFromDateValue.setText(startDate);
        holder.txtToDateValue.setText(endDate);
        //*Start date*//

        //*Applied On*//
        String timestamp = (mAllLeaveBeanList.get(position).getCreated_at()).substring(11, 19);
        // created_at must have at least 19 characters shaped like yyyy-MM-dd HH:mm:ss: characters
        // 0 to 9 are turned into "dd MMM yyyy" and characters 11 to 18 are appended unchanged as
        // the time; a shorter string makes substring throw.
        holder.txtAppliedOnValue.setText((parseDateToddMMyyyy((mAllLeaveBeanList.get(position).getCreated_at()).substring(0, 10))) + " " + timestamp);
        //*Applied on*//

        //*Leave group (leave type)*//
        String leaveGroup = mAllLeaveBeanList.get(position).getLeave_group() + " (" + mAllLeaveBeanList.get(position).getType() + ")";
        // Shown as the group followed by the type in brackets, for example a group "Casual" with
        // type "Full" gives "Casual (Full)".
        holder.txtLeaveGroupValue.setText(leaveGroup);
        //*Leave group (leave type)*//

        //*Partial Leave*//
        holder.txtPartialLeaveValue.setText(mAllLeaveBeanList.get(position).getPartial_leave());
        //*Partial Leave*//

        //*Attachment*//
        if ((mAllLeaveBeanList.get(position).getAttachment()).isEmpty()) {
            // Holders are recycled, so the no-attachment case must undo what a previous bind may
            // have set: it restores the layout's original colour saved in the holder and removes
            // any click listener.
            holder.txtAttachment.setText("N/A");
            holder.txtAttachment.setTextColor(holder.attachmentDefaultColors);
            holder.txtAttachment.setOnClickListener(null);
        }else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            // The underline and blue colour mark the text as a tappable link to the attachment.
            CommonUtils.setUnderLineInTextView(holder.txtAttachment);
            holder.txtAttachment.setOnClickListener(view -> {
                // The attachment value is handed to CommonUtils.openAttachment unchanged when the
                // text is tapped.
                CommonUtils.openAttachment(mContext, mAllLeaveBeanList.get(position).getAttachment());
            });
        }
        //*Attachment*//

        //*Reason*//
        holder.txtReasonValue.setText(mAllLeaveBeanList.get(position).getLeave_reason());
        //*Reason*//

        //*Leave remarks (Approved/Rejected reason)*//
        if ((mAllLeaveBeanList.get(position).getIs_approve() == 0) || (mAllLeaveBeanList.get(position).getIs_approve()==3)) {
            // Remarks are hidden for pending (0) and cancelled (3) leaves and shown for every
            // other value; the comment set here is later replaced by the read-more version.
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(mAllLeaveBeanList.get(position).getComment());
        }
        //*Leave remarks (Approved/Rejected reason)*//

        //*Leave reason selected*//
        if (mAllLeaveBeanList.get(position).getLeave_reason_selected().isEmpty()){
            // An empty selected reason shows " - " and is skipped by the read-more step at the
            // end.
            holder.txtLeaveReasonData.setText(" - ");
        }else {
            holder.txtLeaveReasonData.setText(mAllLeaveBeanList.get(position).getLeave_reason_selected());
        }
        //*Leave reason selected*//

        //*0:pending,1:approved,2:reject,3:cancel*//
        //*Approved*//
        if (mAllLeaveBeanList.get(position).getIs_approve() == 1) {
            // Approved branch: each status branch sets the status text, the card background
            // drawable, the status colour and the status badge, so a recycled card never keeps a
            // previous status.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.approvedleave));
            holder.constraintCard1.setBackgroundResource(R.drawable.approve_leave_cardview_custom_background);
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_green_hrms));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approvedleave));

        //*Edit and Delete*//
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day, so date1
        // and date2 are both midnight values and compareTo compares calendar days only: a start of
        // tomorrow gives a negative result, today gives 0 and yesterday gives a positive one.
        Date date2 = new Date();
        String todayString = new SimpleDateFormat("yyyy-MM-dd").format(date2);
        Date date1 = null;
        try {
            date1 = dateFormat.parse(todayString);
            date2 = dateFormat.parse(SDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Edit and delete stay available to non-admins until the leave start date
        if (date1.compareTo(date2) > 0) {
            // The leave has already started, so the row is hidden for every user.
            holder.llEditAndDelete.setVisibility(View.GONE);
        } else if (date1.compareTo(date2) < 0) {
            // Before and on the start day, admins never get the edit and cancel row for an
            // approved leave; other users do.
            if (CommonUtils.GetData.isAdminLoggedIn()) {
                holder.llEditAndDelete.setVisibility(View.GONE);
            } else {
                holder.llEditAndDelete.setVisibility(View.VISIBLE);
            }
        } else if (date1.compareTo(date2) == 0) {
            if (CommonUtils.GetData.isAdminLoggedIn()) {
                holder.llEditAndDelete.setVisibility(View.GONE);
            } else {
                holder.llEditAndDelete.setVisibility(View.VISIBLE);
            }
        }
        //*Edit and Delete*//
            //*Respective by and approved date*//
            holder.linearRespectiveApprovedByDataContainer.setVisibility(View.VISIBLE);
            //*Respective by and approved date*//

        //*Rejected*//
        }else if (mAllLeaveBeanList.get(position).getIs_approve() == 2) {
            // Rejected leaves never offer edit or cancel, whatever the date, but still show who
            // handled them.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.rejectedleave));
            holder.constraintCard1.setBackgroundResource(R.drawable.rejected_leave_cardview_custom_background);
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.llEditAndDelete.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red_hrms));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejectedleave));

            //*Respective by and approved date*//
            holder.linearRespectiveApprovedByDataContainer.setVisibility(View.VISIBLE);
            //*Respective by and approved date*//

            //*Cancelled*//
        }else if (mAllLeaveBeanList.get(position).getIs_approve() == 3) {
        // Cancelled leaves are treated like rejected ones for buttons, with gray status and an
        // orange badge.
        holder.txtStatus.setText(mContext.getResources().getString(R.string.cancelledleave));
        holder.constraintCard1.setBackgroundResource(R.drawable.cancel_leave_cardview_custom_background);
        holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
        holder.llEditAndDelete.setVisibility(View.GONE);
        holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_orange_hrms));
        holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.cancelledleave));

            //*Respective by and approved date*//
            holder.linearRespectiveApprovedByDataContainer.setVisibility(View.VISIBLE);
            //*Respective by and approved date*//

           //*Pending*//
    } else {
        // An admin viewing a pending leave gets no remark card, no approver line and no edit and
        // cancel row.
        if (CommonUtils.GetData.isAdminLoggedIn()) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.pendingleave));
            holder.constraintCard1.setBackgroundResource(R.drawable.pending_leave_cardview_custom_background);
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            holder.llEditAndDelete.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow_hrms));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pendingleave));

            //*Respective by and approved date*//
            holder.linearRespectiveApprovedByDataContainer.setVisibility(View.GONE);
            //*Respective by and approved date*//

            //*Edit and Delete*//
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date2 = new Date();
            String todayString = new SimpleDateFormat("yyyy-MM-dd").format(date2);
            Date date1 = null;
            try {
                date1 = dateFormat.parse(todayString);
                date2 = dateFormat.parse(SDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // All three date outcomes hide the row here, the same as the GONE already set in this
            // branch.
            if (date1.compareTo(date2) > 0) {
                holder.llEditAndDelete.setVisibility(View.GONE);
            } else if (date1.compareTo(date2) < 0) {
                holder.llEditAndDelete.setVisibility(View.GONE);
            } else if (date1.compareTo(date2) == 0) {
                holder.llEditAndDelete.setVisibility(View.GONE);
            }
            //*Edit and Delete*//
        }else {
            // A non-admin viewing a pending leave gets the row made visible first; the date check
            // below then hides it again once the start date has passed.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.pendingleave));
            holder.constraintCard1.setBackgroundResource(R.drawable.pending_leave_cardview_custom_background);
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            holder.llEditAndDelete.setVisibility(View.VISIBLE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow_hrms));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pendingleave));

            //*Respective by and approved date*//
            holder.linearRespectiveApprovedByDataContainer.setVisibility(View.GONE);
            //*Respective by and approved date*//

            //*Edit and Delete*//
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date2 = new Date();
            String todayString = new SimpleDateFormat("yyyy-MM-dd").format(date2);
            Date date1 = null;
            try {
                date1 = dateFormat.parse(todayString);
                date2 = dateFormat.parse(SDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Edit and delete stay available until the leave start date
            if (date1.compareTo(date2) > 0) {
                // Example: a start date of yesterday hides the row, while a start date of today or
                // later keeps it visible.
                holder.llEditAndDelete.setVisibility(View.GONE);
            } else if (date1.compareTo(date2) < 0) {
                holder.llEditAndDelete.setVisibility(View.VISIBLE);
            } else if (date1.compareTo(date2) == 0) {
                holder.llEditAndDelete.setVisibility(View.VISIBLE);
            }
            //*Edit and Delete*//
        }
        //*Pending*//

    }

        //*Respective by and approved date*//
        holder.txtRespectiveApprovedByData.setText(mAllLeaveBeanList.get(position).getUpdated_by() + " on " + mAllLeaveBeanList.get(position).getApproved_date());
        //*Respective by and approved date*//


        //*Leave count*//
        holder.txtLeaveCount.setText(String.valueOf(mAllLeaveBeanList.get(position).getDays()));
        // A count above 1 shows "Days"; 1, 0 or anything lower shows "Day".
        if (mAllLeaveBeanList.get(position).getDays() > 1) {
            holder.txtDay.setText("Days");
        }else {
            holder.txtDay.setText("Day");
        }
        //*Leave count*//

        //*Button layout*//

        if (mAllLeaveBeanList.get(position).getIs_approve() == 0){
            // The edit button appears only for pending leaves; the cancel button has no check of
            // its own and shows whenever the llEditAndDelete row does, so an approved leave can
            // offer cancel only.
            holder.btnEditLeave.setVisibility(View.VISIBLE);
        } else {
            holder.btnEditLeave.setVisibility(View.GONE);
        }
        //*Cancel and edit button*//
        holder.btnCancelLeave.setOnClickListener(new View.OnClickListener() {
            // Listeners are set again on every bind, so a recycled card always reports its current
            // bean; position is the value captured at bind time.
            @Override
            public void onClick(View view) {
                // The bean and its position are handed to the listener, which decides how the
                // cancellation is carried out.
                mFacultyEditDeleteClickedListener.onFacultyLeaveDeleteClicked(mAllLeaveBeanList.get(position), position);
            }
        });

        holder.btnEditLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit goes through the same listener with the same bean and position pair.
                mFacultyEditDeleteClickedListener.onFacultyLeaveEditClicked(mAllLeaveBeanList.get(position), position);
            }
        });
        //*Cancel and edit button*//

        //*Read more*//
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(30)
                .lessLabelTextSize(30).build();

        // These calls run after the plain setText calls above and replace that text with a
        // truncated, expandable version. The " - " placeholder is kept when no reason is selected.
        readMoreOption.addReadMoreTo(holder.txtReasonValue, mAllLeaveBeanList.get(position).getLeave_reason());
        // The comment is made expandable even when the remark card was hidden above.
        readMoreOption.addReadMoreTo(holder.txtRemarkValue, mAllLeaveBeanList.get(position).getComment());
        // Without this check the " - " placeholder set earlier would be overwritten.
        if (!mAllLeaveBeanList.get(position).getLeave_reason_selected().isEmpty()) {
            readMoreOption.addReadMoreTo(holder.txtLeaveReasonData, mAllLeaveBeanList.get(position).getLeave_reason_selected());
        }
        //*Read more*//

    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so the list must not be null.
        return mAllLeaveBeanList.size();
    }

    /**
     * Holds one card's views; the fields are filled by ButterKnife in the constructor.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;

        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        @BindView(R.id.constraintCard1)
        CardView constraintCard1;

        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;

        @BindView(R.id.txtAppliedOn)
        TextView txtAppliedOn;

        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;

        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;

        @BindView(R.id.txtLeaveGroup)
        TextView txtLeaveGroup;

        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;

        @BindView(R.id.txtLeaveReason)
        TextView txtLeaveReason;

        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;

        @BindView(R.id.linearReasonContainer)
        LinearLayout linearReasonContainer;

        @BindView(R.id.txtAttachment)
        TextView txtAttachment;

        @BindView(R.id.txtReason)
        TextView txtReason;

        @BindView(R.id.txtReasonValue)
        TextView txtReasonValue;

        @BindView(R.id.txtRemark)
        TextView txtRemark;

        /**
         * Remark text uses the project's ExpandableTextView, which the binding checks at bind
         * time.
         */
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        @BindView(R.id.txtRespectiveApprovedByData)
        TextView txtRespectiveApprovedByData;

        @BindView(R.id.linearRespectiveApprovedByDataContainer)
        LinearLayout linearRespectiveApprovedByDataContainer;

        @BindView(R.id.txtHeadApprovedByData)
        TextView txtHeadApprovedByData;

        @BindView(R.id.linearHeadApprovedByDataContainer)
        LinearLayout linearHeadApprovedByDataContainer;

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;

        //*Cancel or Edit button*//
        @BindView(R.id.btnEditLeave)
        LinearLayout btnEditLeave;

        @BindView(R.id.btnCancelLeave)
        LinearLayout btnCancelLeave;

        @BindView(R.id.llEditAndDelete)
        LinearLayout llEditAndDelete;
        //*Cancel or  Edit button*//

        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;

        /**
         * The attachment text colour as declared in the layout, captured once before any bind
         * changes it so the "N/A" case can restore it.
         */
        ColorStateList attachmentDefaultColors;


        public LeaveHistoryHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because txtAttachment is read on the next line.
            ButterKnife.bind(this, itemView);
            attachmentDefaultColors = txtAttachment.getTextColors();
            mView = itemView;
        }
    }

    /**
     * Starts the slide_top animation only for positions beyond lastPosition, so each position
     * animates once while scrolling forward and scrolling back does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Turns a yyyy-MM-dd string into "dd MMM yyyy"; if parsing fails it prints the stack trace and
     * returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;

    }

}
