/*
 * Shows a list of leave requests as cards in a RecyclerView, one card per element of the supplied
 * list, in list order. onBindViewHolder formats the dates, chooses the approved, rejected or
 * pending look from the request's approval code, and wires the options control of the card.
 * Tapping options opens a popup with Edit and Delete entries, which pass the request and its
 * adapter position to the ActionApprovedListener given at construction. The list is held by
 * reference, so getItemCount() reflects whatever size it has at the time of each call.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.leaveManagmentModule.callbacks.ActionApprovedListener;
import com.dordazo.model.LeaveHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveHistoryListAdapter extends RecyclerView.Adapter<LeaveHistoryListAdapter.LeaveHistoryHolder> {

    private Context mContext;
    private List<LeaveHistoryModel.DataBean.AllLeaveBean> mLeaveHistoryList;
    /**
     * Highest position animated so far by setAnimation; -1 means none yet.
     */
    private int lastPosition = -1;
    /**
     * One popup reference shared by all cards; popUpEditDeleteSpam either dismisses the one
     * showing or replaces it with a new one.
     */
    PopupWindow pWindow;
    private ActionApprovedListener mActionApprovedListener;

    public LeaveHistoryListAdapter(Context context, List<LeaveHistoryModel.DataBean.AllLeaveBean> leaveHistoryList, ActionApprovedListener actionApprovedListener) {
        this.mContext = context;
        this.mLeaveHistoryList = leaveHistoryList;
        this.mActionApprovedListener = actionApprovedListener;
    }

    @Override
    public LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leave_history_card, parent, false);
        return new LeaveHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final LeaveHistoryHolder holder, final int position) {


        // Serial number is 1-based, so position 0 shows "1".
        holder.txtSRNO.setText(String.valueOf(position + 1));
        holder.txtClassValue.setText(mLeaveHistoryList.get(position).getClassroom_name());

        // Both patterns use the device's default locale, so the "MMM" month abbreviation follows
        // the device language.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        String originalStartDate = mLeaveHistoryList.get(position).getStart_date();
        java.util.Date startDate = null;
        java.util.Date endDate = null;
        String originalEndDate = mLeaveHistoryList.get(position).getEnd_date();
        // If either date fails to parse, the exception is printed, the Date that failed stays null
        // and the raw string is shown instead by the fallback below.
        try {
            startDate = originalFormat.parse(originalStartDate);
            endDate = originalFormat.parse(originalEndDate);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        String startDatePrint = startDate != null ? targetFormat.format(startDate) : originalStartDate;
        String endDatePrint = endDate != null ? targetFormat.format(endDate) : originalEndDate;

        holder.txtDateValue.setText(startDatePrint + " - " + endDatePrint);

        String time = mLeaveHistoryList.get(position).getCreated_at();
        // Needs created_at to have at least 19 characters laid out like "yyyy-MM-dd HH:mm:ss":
        // characters 11 to 18 are the time and 0 to 9 the date; a shorter value throws
        // StringIndexOutOfBoundsException.
        String substringTime = time.substring(11, 19);
        String substringDate = time.substring(0, 10);
        // On a parse failure this returns null, and the concatenation below then shows the text
        // "null" before the time.
        String date = parseDateToddMMyyyy(substringDate);
        String createdAt = date + " " + substringTime;
        holder.txtAppliedOnValue.setText(createdAt);

        holder.txtReasonValue.setText(mLeaveHistoryList.get(position).getLeave_reason());

        // An approval code of 0 hides the remark card; any other code shows it with the comment,
        // though the pending branch below hides it again for codes other than 1 and 2.
        if (mLeaveHistoryList.get(position).getIs_approve() == 0) {
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(mLeaveHistoryList.get(position).getComment());
        }

        // Code 1 is approved (green) and 2 rejected (red); both hide the options control, so only
        // requests with any other code can be edited or deleted from the card.
        if (mLeaveHistoryList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));
        } else if (mLeaveHistoryList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
        } else {
            // Every code other than 1 and 2 falls here, including 0.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.remarkCard.setVisibility(View.GONE);
            holder.textViewOptions.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));

        }

        // The click handler captures the position this holder was bound at and passes that item
        // and index to the popup.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpEditDeleteSpam(mLeaveHistoryList.get(position), position, holder.textViewOptions);
            }
        });

        holder.txtLeaveCount.setText(String.valueOf(mLeaveHistoryList.get(position).getDays()));

        // Singular label up to and including 1.0, so a value of 1 or 0.5 shows "Day" and 1.5 shows
        // "Days".
        if (mLeaveHistoryList.get(position).getDays() <= 1.0) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

    }

    @Override
    public int getItemCount() {
        return mLeaveHistoryList.size();
    }

    /**
     * Plays the slide_top animation only for positions beyond any already animated, so each
     * position animates at most once while positions keep increasing; nothing in this class calls
     * it.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);

            viewToAnimate.startAnimation(animation);

            lastPosition = position;

        }

    }

    /**
     * Card holder whose annotated fields are filled by ButterKnife from the inflated
     * leave_history_card layout.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {

        View mView;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;

        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;

        @BindView(R.id.txtSRNO)
        TextView txtSRNO;

        @BindView(R.id.txtDateValue)
        TextView txtDateValue;

        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;

        @BindView(R.id.txtClassValue)
        TextView txtClassValue;

        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        public LeaveHistoryHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind locates the generated binding class for this holder and fills the
            // annotated fields, so they are usable right after construction.
            ButterKnife.bind(this, itemView);

            mView = itemView;

        }
    }

    /**
     * Toggles the options popup under the tapped control: if the shared popup is showing it is
     * dismissed, otherwise a new one is created and shown. The Edit and Delete handlers forward
     * the request and position to the listener and then dismiss the shared popup.
     */
    public void popUpEditDeleteSpam(final LeaveHistoryModel.DataBean.AllLeaveBean leaveHistory, final int position, TextView textViewOptions) {
        LayoutInflater layoutInflater
                = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of the list.
        View popUpView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null);

        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            // Created non-focusable and then made focusable with outside touches enabled, so a
            // touch outside the popup dismisses it.
            pWindow = new PopupWindow(popUpView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    false);

            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
        }

        TextView textViewEdit = popUpView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView textViewDelete = popUpView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView textViewWatchList = popUpView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLienHorizdeletedit = popUpView.findViewById(R.id.viewLine);

        // Only Edit and Delete are offered; the watch-list entry and its divider are hidden.
        textViewWatchList.setVisibility(View.GONE);
        viewLienHorizdeletedit.setVisibility(View.GONE);

        textViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mActionApprovedListener.onLeaveEditClicked(leaveHistory, position);
                pWindow.dismiss();
            }
        });


        textViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActionApprovedListener.onLeaveDeleteClicked(leaveHistory, position);
                pWindow.dismiss();


            }
        });
    }


    /**
     * Reformats a "yyyy-MM-dd" string as "dd MMM yyyy" in the default locale; returns null when
     * the input cannot be parsed.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // parse reads only as much text as the pattern needs, so trailing characters after a
            // valid date do not cause an exception.
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
