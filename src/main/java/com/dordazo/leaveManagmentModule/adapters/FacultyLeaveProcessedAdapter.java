/*
 * Shows processed faculty leave requests as cards in a RecyclerView and opens a small status menu
 * for each card. onBindViewHolder reads the DataBean at the row position, reformats its date
 * strings from yyyy-MM-dd to dd MMM yyyy, and fills the texts. It then picks colours, icons and
 * menu visibility from the is_approve code. Tapping the options view calls popupChangeStatus,
 * which offers approve, reject or cancel according to the current status. It hands that choice, or
 * a delete tap, to the FacultyChangeStatusListener given in the constructor. The list is held by
 * reference and is only read here, never changed by the adapter.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.leaveManagmentModule.callbacks.FacultyChangeStatusListener;
import com.dordazo.model.FacultyLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyLeaveProcessedAdapter extends RecyclerView.Adapter<FacultyLeaveProcessedAdapter.ProcessedViewHolder> {
    /**
     * Highest position animated so far by setAnimation. Starting at -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;
    private Activity mContext;
    /**
     * Replaced with a newly built instance on every bind.
     */
    private ReadMoreOption readMoreOption;
    /**
     * One popup shared by all rows. popupChangeStatus checks it so that an open menu is closed
     * instead of a second one being stacked on top.
     */
    private PopupWindow pWindow;
    private List<FacultyLeaveManagementModel.DataBean> mFacultyLeaveManagementList;
    private FacultyChangeStatusListener mChangeStatusClickListener;
    /**
     * Set to 1 when the first option is tapped and to 0 for the second, then passed to the
     * listener so it can tell which option was chosen.
     */
    private int mTxtOption1Clicked;

    /**
     * Keeps the list reference as given, so changes the caller makes to it appear once the adapter
     * is notified. The listener is called from the menu taps without a null check, so it must not
     * be null.
     */
    public FacultyLeaveProcessedAdapter(Activity context, List<FacultyLeaveManagementModel.DataBean> facultyLeaveManagementList,
                                        FacultyChangeStatusListener onOptionSelectedListener) {
        mContext = context;
        mFacultyLeaveManagementList = facultyLeaveManagementList;
        mChangeStatusClickListener = onOptionSelectedListener;
    }

    /**
     * Inflates faculty_leave_history_card with attachToRoot false, because RecyclerView adds the
     * row to the parent itself.
     */
    @Override
    public ProcessedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHistoryView;
        mHistoryView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.faculty_leave_history_card, parent, false);
        return new ProcessedViewHolder(mHistoryView);
    }

    /**
     * A holder is reused for other items, so each visual property set here for one case is set
     * again or reset in the other cases. Otherwise an earlier item's look would carry over.
     */
    @Override
    public void onBindViewHolder(ProcessedViewHolder processedViewHolder, int position) {
        processedViewHolder.txtSRNO.setText(String.valueOf(position + 1));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fmt2 = new SimpleDateFormat("dd MMM yyyy");
        Date fromDate = null;
        Date toDate = null;
        String endDate = "";
        String startDate = "";

        // getDate() holds a range: characters 0–9 are the start day and 14–23 the end day, both
        // yyyy-MM-dd, with four characters between them. A value shorter than 24 characters throws
        // StringIndexOutOfBoundsException.
        startDate = mFacultyLeaveManagementList.get(position).getDate().substring(0, 10);
        endDate = mFacultyLeaveManagementList.get(position).getDate().substring(14, 24);
        try {
            fromDate = simpleDateFormat.parse(startDate);
            toDate = simpleDateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // fmt2 prints the day, the short month name and the year. For example, month part 03 and
        // day part 05 print as 05 Mar followed by the year. The month name follows the device's
        // default locale.
        String startDateText = fmt2.format(fromDate);
        String endDateText = fmt2.format(toDate);
        // The row view is recycled. The "N/A" branch resets the colour, the underline and the
        // click listener set by the other branch, so a recycled row does not keep them.
        if (mFacultyLeaveManagementList.get(position).getAttachment().isEmpty()) {
            processedViewHolder.txtAttachment.setText("N/A");
            processedViewHolder.txtAttachment.setTextColor(processedViewHolder.attachmentTextColors);
            processedViewHolder.txtAttachment.setPaintFlags(processedViewHolder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            processedViewHolder.txtAttachment.setOnClickListener(null);
            processedViewHolder.txtAttachment.setClickable(false);
        }else {
            processedViewHolder.txtAttachment.setText("View File");
            processedViewHolder.txtAttachment.setTextColor(ContextCompat.getColor(mContext,R.color.primaryBlue));
            CommonUtils.setUnderLineInTextView(processedViewHolder.txtAttachment);
            processedViewHolder.txtAttachment.setOnClickListener(v -> {
                CommonUtils.openAttachment(mContext,mFacultyLeaveManagementList.get(position).getAttachment());
            });
        }

        // INVISIBLE rather than GONE keeps the instruction's space, so rows with and without a
        // sandwich leave keep the same layout height.
        if (mFacultyLeaveManagementList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1){
            processedViewHolder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        }else {
            processedViewHolder.txtSandwichLeaveInstruction.setVisibility(View.INVISIBLE);
        }

        // An empty selected reason shows " - " instead of a blank field.
        if (mFacultyLeaveManagementList.get(position).getLeave_reason_selected().isEmpty()) {
            processedViewHolder.txtLeaveReasonData.setText(" - ");
        }else {
            processedViewHolder.txtLeaveReasonData.setText(mFacultyLeaveManagementList.get(position).getLeave_reason_selected());
        }

        processedViewHolder.txtDateValue.setText(startDateText + " - " + endDateText);
        // created_at is read as a yyyy-MM-dd day at characters 0–9 and an eight-character time at
        // 11–18. txtAppliedOnValue then shows the day in dd MMM yyyy form, followed by that time.
        String mAppliedDate = mFacultyLeaveManagementList.get(position).getCreated_at().substring(0, 10);
        Date mCreatedDate = null;
        try {
            mCreatedDate = simpleDateFormat.parse(mAppliedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = fmt2.format(mCreatedDate);
        String mCreatedTime = mFacultyLeaveManagementList.get(position).getCreated_at().substring(11, 19);

        // Approver and approval date are joined with " on " exactly as received; the date is not
        // reformatted.
        processedViewHolder.txtApprovedByData.setText(mFacultyLeaveManagementList.get(position).getUpdated_by() + " on " + mFacultyLeaveManagementList.get(position).getApproved_date());
        processedViewHolder.txtAppliedOnValue.setText(str + " " + mCreatedTime);
        processedViewHolder.txtReasonValue.setText(mFacultyLeaveManagementList.get(position).getReason());
        processedViewHolder.txtMobileNumberValue.setText(mFacultyLeaveManagementList.get(position).getMobile());
        // Shows the leave group, then the type in brackets: group G and type T give G(T).
        processedViewHolder.txtLeaveGroupValue.setText(mFacultyLeaveManagementList.get(position).getLeave_group() + "(" + mFacultyLeaveManagementList.get(position).getType() + ")");
        processedViewHolder.txtPartialLeaveValue.setText(mFacultyLeaveManagementList.get(position).getPartial_leave());
        processedViewHolder.txtRemarkValue.setText(mFacultyLeaveManagementList.get(position).getRemark());
        processedViewHolder.txtNameValue.setText(mFacultyLeaveManagementList.get(position).getName());
        // Styles the name as a link, blue and underlined, and a tap opens the profile for this
        // item's user id. The underline flag is OR-ed in, so it simply stays set on reused rows.
        processedViewHolder.txtNameValue.setTextColor(Color.BLUE);
        processedViewHolder.txtNameValue.setPaintFlags(processedViewHolder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // underline
        processedViewHolder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.openStudentProfile(String.valueOf(mFacultyLeaveManagementList.get(position).getUser_id()), mFacultyLeaveManagementList.get(position).getName());
            }
        });
        // These three views are made visible first, and some statuses below hide them again. This
        // way a reused row that last showed a pending item does not keep them hidden.
        processedViewHolder.otherDataCard.setVisibility(View.VISIBLE);
        processedViewHolder.textViewOptions.setVisibility(View.VISIBLE);
        processedViewHolder.remarkCard.setVisibility(View.VISIBLE);

        // The listener captures this bind's position and holder. It opens the menu for the item at
        // that position, anchored to the options view.
        processedViewHolder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupChangeStatus(mFacultyLeaveManagementList.get(position), position, processedViewHolder.textViewOptions);
            }
        });
        // Status codes are 1 approved, 2 rejected, 3 cancelled and 0 pending. Any other value only
        // hides the options view and leaves the status texts and colours from the row's previous
        // item.
        Date currentDate = null;
        if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
            processedViewHolder.txtStatus.setText(mContext.getResources().getString(R.string.approved));
            processedViewHolder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            processedViewHolder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            processedViewHolder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            processedViewHolder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_green));
            processedViewHolder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));
            // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day. The
            // comparison with the start date is therefore by whole days.
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = new Date();
            String date = new SimpleDateFormat("yyyy-MM-dd").format(d1);
            try {
                currentDate = sdformat.parse(date);
                fromDate = sdformat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The options stay available while today is on or before the start day and are hidden
            // once the leave has started. For a start day tomorrow, compareTo returns less than 0,
            // so the options are VISIBLE. For a start day yesterday it returns more than 0, so
            // they are GONE.
            if (currentDate.compareTo(fromDate) > 0) {
                processedViewHolder.textViewOptions.setVisibility(View.GONE);
            } else if (currentDate.compareTo(fromDate) < 0) {
                processedViewHolder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (currentDate.compareTo(fromDate) == 0) {
                processedViewHolder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
            processedViewHolder.txtStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            processedViewHolder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            processedViewHolder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            processedViewHolder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            processedViewHolder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            processedViewHolder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = new Date();
            String date = new SimpleDateFormat("yyyy-MM-dd").format(d1);
            try {
                currentDate = sdformat.parse(date);
                fromDate = sdformat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Rejected items follow the same start-day rule as approved ones, so their status can
            // still be changed up to and including the start day.
            if (currentDate.compareTo(fromDate) > 0) {

                processedViewHolder.textViewOptions.setVisibility(View.GONE);
            } else if (currentDate.compareTo(fromDate) < 0) {

                processedViewHolder.textViewOptions.setVisibility(View.VISIBLE);
            } else if (currentDate.compareTo(fromDate) == 0) {

                processedViewHolder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
            // A cancelled item never shows the options view, so its status cannot be changed from
            // this row.
            processedViewHolder.textViewOptions.setVisibility(View.GONE);
            processedViewHolder.txtStatus.setText(mContext.getResources().getString(R.string.cancelleD));
            processedViewHolder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            processedViewHolder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            processedViewHolder.imgStatus.setImageResource(R.drawable.leavemanagment_cancelled);
            processedViewHolder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            processedViewHolder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.cancelleD));
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0) {
            processedViewHolder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
            processedViewHolder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            processedViewHolder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            // Pending items hide both the remark card and the options view. The card is shown
            // again at the top of the next bind.
            processedViewHolder.remarkCard.setVisibility(View.GONE);
            processedViewHolder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            processedViewHolder.textViewOptions.setVisibility(View.GONE);
            processedViewHolder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow));
            processedViewHolder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));
        } else {
            processedViewHolder.textViewOptions.setVisibility(View.GONE);
        }
        processedViewHolder.txtLeaveCount.setText(String.valueOf(mFacultyLeaveManagementList.get(position).getDays()));
        // Zero or one day reads "Day", and two or more read "Days".
        if (mFacultyLeaveManagementList.get(position).getDays() <= 1) {
            processedViewHolder.txtDay.setText("Day");
        } else {
            processedViewHolder.txtDay.setText("Days");
        }
        // Sets the read-more and read-less labels, their colour and a label text size of 30, with
        // no underline.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .lessLabelTextSize(30)
                .moreLabelTextSize(30)
                .build();

        // Applied to reason, remark and approved-by after the plain setText calls above, using the
        // same text those calls set.
        readMoreOption.addReadMoreTo(processedViewHolder.txtReasonValue, mFacultyLeaveManagementList.get(position).getReason());
        readMoreOption.addReadMoreTo(processedViewHolder.txtRemarkValue, mFacultyLeaveManagementList.get(position).getRemark());
        readMoreOption.addReadMoreTo(processedViewHolder.txtApprovedByData, mFacultyLeaveManagementList.get(position).getUpdated_by() + " on " + mFacultyLeaveManagementList.get(position).getApproved_date());
    }

    @Override
    public int getItemCount() {
        return mFacultyLeaveManagementList.size();
    }

    /**
     * Starts the slide_top animation only for a position beyond any already animated, then records
     * that position. Scrolling back up therefore does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Fades the view from fully transparent to opaque over 1000 ms.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    public class ProcessedViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.valueContainer1)
        LinearLayout valueContainer1;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        View mView;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        @BindView(R.id.txtApprovedByData)
        TextView txtApprovedByData;
        /**
         * The attachment view's colours as inflated. They are saved before any bind changes them,
         * so the "N/A" case can restore them.
         */
        ColorStateList attachmentTextColors;

        public ProcessedViewHolder(View itemView) {
            super(itemView);
            // Must run before the colours are read below, since txtAttachment stays null until
            // binding.
            ButterKnife.bind(this, itemView);
            mView = itemView;
            attachmentTextColors = txtAttachment.getTextColors();

        }
    }

    /**
     * Builds the status menu for one item and shows it under textViewOptions. If the shared popup
     * is already showing, this call dismisses it instead of opening another.
     */
    public void popupChangeStatus(final FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement, final int position, TextView textViewOptions) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the PopupWindow's WRAP_CONTENT size then sets its bounds.
        View layout = inflater.inflate(R.layout.popup_faculty_change_status, null, false);

        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable with outside touches enabled, so tapping outside the menu or pressing back
            // dismisses it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
        }
        final TextView txtOption1 = layout.findViewById(R.id.txtOption1);
        final TextView txtOption2 = layout.findViewById(R.id.txtOption2);
        final LinearLayout viewLine = layout.findViewById(R.id.viewLine);


        // Labels follow the current status. Approved offers reject and cancel. Rejected and
        // cancelled offer only approve, with the second option and its divider hidden. Status 0
        // keeps the layout's own labels, but the row binding hides the menu anchor for that
        // status.
        if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
            txtOption1.setText(mContext.getResources().getString(R.string.reject_small));
            txtOption2.setText(mContext.getResources().getString(R.string.cancle));
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
            txtOption1.setText(mContext.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
            // For a cancelled item the anchor view is hidden as well.
            textViewOptions.setVisibility(View.GONE);
            txtOption1.setText(mContext.getResources().getString(R.string.approve_small));
            txtOption2.setText("");
            txtOption2.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        txtOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener receives both labels plus this flag, and 1 means the first label
                // was chosen.
                mTxtOption1Clicked = 1;
                mChangeStatusClickListener.onChangeStatusClick(mFacultyLeaveManagement, position, txtOption1.getText().toString(), txtOption2.getText().toString(), mTxtOption1Clicked);
                pWindow.dismiss();
            }
        });

        txtOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 marks the second option. That option is hidden for rejected and cancelled
                // items.
                mTxtOption1Clicked = 0;
                mChangeStatusClickListener.onChangeStatusClick(mFacultyLeaveManagement, position, txtOption1.getText().toString(), txtOption2.getText().toString(), mTxtOption1Clicked);

                pWindow.dismiss();
            }
        });
        // Delete is wired for every status and reports through its own callback. The popup is
        // dismissed after the listener returns.
        layout.findViewById(R.id.txtDelete).setOnClickListener(v -> {
            mChangeStatusClickListener.onLeaveDeleteClicked(mFacultyLeaveManagement, position);
            pWindow.dismiss();
        });
    }

}
