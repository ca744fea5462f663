/*
 * Shows a faculty member's leave applications in a RecyclerView, one card per entry of a list that
 * the adapter keeps by reference. onBindViewHolder reformats the dates, fills the text fields, and
 * picks status colours, labels and whether the options button shows. That choice depends on the
 * is_approve code, on whether the leave's start day has passed, and on whether an admin is logged
 * in. Tapping the options button calls popUpEditDeleteSpam, whose edit and cancel entries hand the
 * bean and its position to the FacultyEditDeleteClickedListener given at construction. One
 * PopupWindow field is shared by all rows, so a second tap closes the open popup instead of
 * stacking another.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.leaveManagmentModule.callbacks.FacultyEditDeleteClickedListener;
import com.dordazo.model.FacultyMyLeaveModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeaveHistoryDetailAdapter extends RecyclerView.Adapter<FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder> {
    /**
     * Held by reference, not copied; binding and getItemCount read it directly, so outside changes
     * appear only after the caller notifies the adapter.
     */
    private List<FacultyMyLeaveModel.DataBean.AllLeaveBean> mAllLeaveBeanList;
    private Context mContext;
    private FacultyEditDeleteClickedListener mFacultyEditDeleteClickedListener;
    /**
     * Single popup shared by every row; while it is showing, a tap on any row's options button
     * only dismisses it.
     */
    PopupWindow pWindow;
    /**
     * Highest position animated so far by setAnimation; starting at -1 lets position 0 animate the
     * first time.
     */
    private int lastPosition = -1;
    /**
     * Replaced on every bind, so it only ever holds the builder result of the most recent row.
     */
    private ReadMoreOption readMoreOption;

    public FacultyLeaveHistoryDetailAdapter(Context context, List<FacultyMyLeaveModel.DataBean.AllLeaveBean> myLeaveBeanList, FacultyEditDeleteClickedListener facultyEditDeleteClickedListener) {
        mContext = context;
        mAllLeaveBeanList = myLeaveBeanList;
        mFacultyEditDeleteClickedListener = facultyEditDeleteClickedListener;
    }

    @NonNull
    @Override
    public FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card the parent's layout
        // params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_history_card, parent, false);
        return new FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final FacultyLeaveHistoryDetailAdapter.LeaveHistoryHolder holder, final int position) {
        // Serial number is one-based: position 0 shows 1, position 4 shows 5.
        holder.txtSRNO.setText(String.valueOf(position + 1));

        /** Show dates as e.g. 23 Mar 2020 instead of 2020-03-23 on leave history*/
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        String inputDateStr = mAllLeaveBeanList.get(position).getStart_date();
        String inputEndDate = mAllLeaveBeanList.get(position).getEnd_date();
        Date date = null;
        Date endDate = null;
        // Both dates must be yyyy-MM-dd; on a parse failure the stack trace is printed and the
        // Date stays null.
        try {
            date = inputFormat.parse(inputDateStr);
            endDate = inputFormat.parse(inputEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A sandwich flag of 1 shows the instruction; any other value uses INVISIBLE, so the line
        // keeps its space and card heights stay equal.
        if (mAllLeaveBeanList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }

        String outputDateStr = outputFormat.format(date);
        String endDateStr = outputFormat.format(endDate);

        // Range always shows both ends, even for a one-day leave: start and end 2021-12-05 give
        // "05 Dec 2021 - 05 Dec 2021". Month names follow the device's default locale.
        holder.txtDateValue.setText(outputDateStr + " - " + endDateStr);

        // created_at needs at least 19 characters laid out as yyyy-MM-dd HH:mm:ss: characters 11
        // to 19 are the time and 0 to 10 the date, so "2021-12-01 14:30:05" shows as "01 Dec 2021
        // 14:30:05".
        String setTimeInLeaveHistory = mAllLeaveBeanList.get(position).getCreated_at().substring(11, 19);
        holder.txtAppliedOnValue.setText(parseDateToddMMyyyy(mAllLeaveBeanList.get(position).getCreated_at().substring(0, 10)) + " " + setTimeInLeaveHistory);
        // Group and type are joined with the type in brackets, e.g. group Casual and type Full
        // give "Casual (Full)".
        String primaryGroupType = mAllLeaveBeanList.get(position).getLeave_group() + " (" + mAllLeaveBeanList.get(position).getType() + ")";
        holder.txtLeaveGroupValue.setText(primaryGroupType);
        holder.txtPartialLeaveValue.setText(mAllLeaveBeanList.get(position).getPartial_leave());
        if (mAllLeaveBeanList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            // Restores the colours captured when the holder was created, undoing the blue an
            // earlier row may have applied to this recycled view.
            holder.txtAttachment.setTextColor(holder.defaultAttachmentColors);
            // Clears only the underline bit and keeps the other paint flags.
            holder.txtAttachment.setPaintFlags(holder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            // The click listener, colour and underline are set here and cleared above, so a
            // recycled holder does not keep them from the previous row.
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            CommonUtils.setUnderLineInTextView(holder.txtAttachment);
            // The lambda captures this bind's position and reads the list again at click time, so
            // it opens whatever attachment sits at that index then.
            holder.txtAttachment.setOnClickListener(v -> {
                CommonUtils.openAttachment(mContext, mAllLeaveBeanList.get(position).getAttachment());
            });
        }
        holder.txtReasonValue.setText(mAllLeaveBeanList.get(position).getLeave_reason());
        // The remark card shows only for codes other than 0 and 3, i.e. for approved and rejected
        // leaves, with the approver's comment.
        if (mAllLeaveBeanList.get(position).getIs_approve() == 0 || mAllLeaveBeanList.get(position).getIs_approve() == 3) {
            holder.remarkCard.setVisibility(View.GONE);
        } else {
            holder.remarkCard.setVisibility(View.VISIBLE);
            holder.txtRemarkValue.setText(mAllLeaveBeanList.get(position).getComment());
        }

        // An empty selected reason shows " - "; that placeholder is later passed to the read-more
        // option together with the real texts.
        if (mAllLeaveBeanList.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(" - ");
        } else {
            holder.txtLeaveReasonData.setText(mAllLeaveBeanList.get(position).getLeave_reason_selected());
        }


        // The status codes map to labels: 1 approved (green), 2 rejected (red), 3 cancelled (blue
        // and grey); any other value falls to pending (yellow).
        if (mAllLeaveBeanList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.approved));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date todayDate = null;
            Date startDate = null;
            Date newDate = new Date();
            // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
            // comparison with the start date below works on whole calendar days.
            String getDates = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
            try {
                todayDate = sdf.parse(getDates);
                startDate = sdf.parse(inputDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Once the start day has passed, no options are offered; on the start day or before
            // it, only a non-admin user gets the options button.
            if (todayDate.compareTo(startDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (todayDate.compareTo(startDate) < 0) {
                if (CommonUtils.GetData.isAdminLoggedIn()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            } else if (todayDate.compareTo(startDate) == 0) {
                if (CommonUtils.GetData.isAdminLoggedIn()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            }
            // The approved-by row shows for approved, rejected and cancelled leaves and is hidden
            // for pending ones.
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else if (mAllLeaveBeanList.get(position).getIs_approve() == 2) {
            // A rejected leave never offers options, whatever its dates.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else if (mAllLeaveBeanList.get(position).getIs_approve() == 3) {
            // A cancelled leave never offers options either; the side bar turns blue while the
            // status label turns light grey.
            holder.txtStatus.setText(mContext.getResources().getString(R.string.cancelleD));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.cancelleD));
            holder.linearApprovedByDataContainer.setVisibility(View.VISIBLE);
        } else {
            // Pending leave seen by an admin: no remark card, no approved-by row, and the options
            // button stays hidden in every date case.
            if (CommonUtils.GetData.isAdminLoggedIn()) {
                holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
                holder.remarkCard.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow));
                holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.linearApprovedByDataContainer.setVisibility(View.GONE);

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date todayDate = null;
                Date startDate = null;
                Date newDate = new Date();
                String getDates = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
                try {
                    todayDate = sdf.parse(getDates);
                    startDate = sdf.parse(inputDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (todayDate.compareTo(startDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(startDate) < 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(startDate) == 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                }
            } else {
                // Pending leave seen by a non-admin: the options button shows at first and is
                // hidden again only if the start day has already passed.
                holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
                holder.remarkCard.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow));
                holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.linearApprovedByDataContainer.setVisibility(View.GONE);

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date todayDate = null;
                Date startDate = null;
                Date newDate = new Date();
                String getDates = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
                try {
                    todayDate = sdf.parse(getDates);
                    startDate = sdf.parse(inputDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (todayDate.compareTo(startDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(startDate) < 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                } else if (todayDate.compareTo(startDate) == 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }

            }
        }

        // Filled for every row, including pending ones whose container is hidden, e.g. updated_by
        // and approved_date give "<name> on <date>".
        holder.txtApprovedByData.setText(mAllLeaveBeanList.get(position).getUpdated_by() + " on " + mAllLeaveBeanList.get(position).getApproved_date());
        // Set again on each bind so a recycled holder opens the popup for the bean and position of
        // its current row.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpEditDeleteSpam(mAllLeaveBeanList.get(position), position, holder.textViewOptions);
            }
        });

        holder.txtLeaveCount.setText(String.valueOf(mAllLeaveBeanList.get(position).getDays()));
        // Counts of 1 or less, including 0, use the singular label; 2 shows as "2" with "Days".
        if (mAllLeaveBeanList.get(position).getDays() <= 1){
          holder.txtDay.setText("Day");
        }else {
            holder.txtDay.setText("Days");
        }

        // A fresh ReadMoreOption is built for each bind, with deep blue, non-underlined more and
        // less labels at text size 30.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(30)
                .lessLabelTextSize(30)

                .build();

        // Read-more is added to the reason, the remark and the selected reason; the remark is
        // processed even when its card is hidden.
        readMoreOption.addReadMoreTo(holder.txtReasonValue, mAllLeaveBeanList.get(position).getLeave_reason());
        readMoreOption.addReadMoreTo(holder.txtRemarkValue, mAllLeaveBeanList.get(position).getComment());
        // Uses the text already set on the view, so the " - " placeholder for an empty selected
        // reason is passed through as well.
        readMoreOption.addReadMoreTo(holder.txtLeaveReasonData, holder.txtLeaveReasonData.getText().toString());
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so the list must not be null.
        return mAllLeaveBeanList.size();
    }

    /**
     * Holds the views of one leave card; non-static, so each holder keeps a reference to the
     * adapter.
     */
    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtSRNO)
        TextView txtSRNO;
        @BindView(R.id.txtDateValue)
        TextView txtDateValue;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtMobileNumberValue)
        TextView txtMobileNumberValue;
        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;
        @BindView(R.id.txtLeaveGroupValue)
        TextView txtLeaveGroupValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;
        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;
        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        View mView;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        @BindView(R.id.linearApprovedByDataContainer)
        LinearLayout linearApprovedByDataContainer;
        @BindView(R.id.txtApprovedByData)
        TextView txtApprovedByData;
        /**
         * Text colours of the attachment view as inflated, before any row changes them;
         * onBindViewHolder restores them for rows without an attachment.
         */
        private ColorStateList defaultAttachmentColors;

        public LeaveHistoryHolder(View itemView) {
            super(itemView);
            // Binding has to come before the colour capture below, because txtAttachment is null
            // until the views are bound.
            ButterKnife.bind(this, itemView);
            mView = itemView;
            defaultAttachmentColors = txtAttachment.getTextColors();
        }

    }

    /**
     * Animates a card only when its position is beyond the furthest one animated so far, so
     * scrolling back up does not replay the slide; e.g. after position 7, binding position 5 does
     * nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Toggles the row menu: if the shared popup is showing it is dismissed, otherwise a new one is
     * anchored below the tapped options button. The edit entry shows only for code 0; both entries
     * forward the bean and position to the listener and then close the popup.
     */
    public void popUpEditDeleteSpam(FacultyMyLeaveModel.DataBean.AllLeaveBean bean, int position, TextView textViewImageBtn) {
        final FacultyMyLeaveModel.DataBean.AllLeaveBean facultyLeaveModel = bean;
        // The menu view is inflated afresh on each call from the application context, without a
        // parent.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.element_discussion_list_edit, null,
                false);
        boolean focusable = false;

        if (pWindow != null && pWindow.isShowing()) {

            pWindow.dismiss();
        } else {
            //anchor the popupwindow to edit button
            pWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            // The background drawable together with setOutsideTouchable lets a touch outside the
            // popup close it.
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // The popup is built non-focusable and then made focusable, so it takes focus once it
            // is shown.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewImageBtn);
        }
        TextView tvEdit = (TextView) customView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = (TextView) customView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatchList = (TextView) customView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = (LinearLayout) customView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = (LinearLayout) customView.findViewById(R.id.viewLine1);

        // The delete entry is relabelled as cancel, and the watch-list entry and its divider are
        // hidden, as they do not apply to leaves.
        tvDelete.setText(mContext.getResources().getString(R.string.cancel));
        tvWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // Only pending leaves can be edited
        if (facultyLeaveModel.getIs_approve() == 0) {
            // The divider before the edit entry is shown or hidden along with it, so no stray line
            // is left when edit is hidden.
            viewLine1.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFacultyEditDeleteClickedListener.onFacultyLeaveEditClicked(facultyLeaveModel, position);
                // Closes the shared popup after the listener has been told which leave to edit.
                pWindow.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same bean and position for cancelling, then closes the popup.
                mFacultyEditDeleteClickedListener.onFacultyLeaveDeleteClicked(facultyLeaveModel, position);
                pWindow.dismiss();
            }
        });
    }

    /**
     * Converts yyyy-MM-dd to dd MMM yyyy, e.g. "2021-12-01" to "01 Dec 2021", and returns null if
     * the text cannot be parsed; in onBindViewHolder that null would be joined into the applied-on
     * text as the word null.
     */
    public String parseDateToddMMyyyy(String time) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        String inputText = time;
        String outputText;
        try {
            Date date = inputFormat.parse(inputText);
            outputText = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            outputText = null;
        }
        return outputText;
    }
}
