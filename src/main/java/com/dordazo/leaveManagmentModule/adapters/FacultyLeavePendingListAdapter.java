/*
 * Shows a list of pending leave requests, one card per request, and routes a reviewer's approve,
 * reject or cancel choice to a remark dialog. onBindViewHolder reads the request at the bound
 * position, reformats its period and creation timestamp from yyyy-MM-dd text to a day, short month
 * and year form, fills the card, and attaches click handlers that capture that position. Approve,
 * reject and the options menu each store an action code in isApprovedClicked (1, 0 or 2). Each
 * then passes that code to FacultyRemarkDilogClass, together with the request, its SMS flag, the
 * three listeners and the position. The options popup is a single PopupWindow kept in a field and
 * shared by all rows.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.dordazo.Utils.Logger;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.leaveManagmentModule.activity.FacultyRemarkDilogClass;
import com.dordazo.leaveManagmentModule.callbacks.FacultyCancleClickLinsner;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnRejectClickedListener;
import com.dordazo.model.FacultyLeaveManagementModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The list is kept by reference, so a caller that changes it must notify the adapter itself. The
 * three listeners are only handed on to the remark dialogs and are not called here.
 */
public class FacultyLeavePendingListAdapter extends RecyclerView.Adapter<FacultyLeavePendingListAdapter.LeavePendingViewHolder> {
    /**
     * One popup shared by every row; a tap while it is showing closes it instead of opening
     * another.
     */
    PopupWindow pWindow;
    private Activity mContext;
    private List<FacultyLeaveManagementModel.DataBean> mFacultyLeaveManagementList;
    private FacultyOnRejectClickedListener mOnRejectClickedListener;
    private FacultyOnApprovedClickedListener mOnApprovedClickedListener;
    private FacultyCancleClickLinsner mOnFacultyLeaveCancleClicked;
    /**
     * Action code handed to the remark dialog: 1 for approve, 0 for reject, 2 for cancel. Every
     * click handler sets it immediately before passing it on.
     */
    private int isApprovedClicked = 1;
    /**
     * Rebuilt on every bind, so it holds the options of whichever row was bound last; each bind
     * uses only the instance it has just built.
     */
    private ReadMoreOption readMoreOption;

    public FacultyLeavePendingListAdapter(Activity mContext, List<FacultyLeaveManagementModel.DataBean> mFacultyLeaveManagementList, FacultyOnRejectClickedListener mOnRejectClickedListener, FacultyOnApprovedClickedListener mOnApprovedClickedListener, FacultyCancleClickLinsner mOnFacultyLeaveCancleClicked) {
        this.mContext = mContext;
        this.mFacultyLeaveManagementList = mFacultyLeaveManagementList;
        this.mOnRejectClickedListener = mOnRejectClickedListener;
        this.mOnApprovedClickedListener = mOnApprovedClickedListener;
        this.mOnFacultyLeaveCancleClicked = mOnFacultyLeaveCancleClicked;
    }

    @Override
    public LeavePendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faculty_leave_pending, parent, false);
        return new LeavePendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LeavePendingViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The serial number is the 1-based adapter position, e.g. position 2 shows 3.
        holder.txtSRNO.setText(String.valueOf(position + 1));

        SimpleDateFormat parserSDF = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat parserSDF1 = new SimpleDateFormat("dd MMM yyyy");

        // The date field is read as a period. Characters 0 to 9 give the start and 14 to 23 give
        // the end, both as yyyy-MM-dd, with four characters between them. Text shorter than 24
        // characters makes substring throw.
        String fromDateValue = mFacultyLeaveManagementList.get(position).getDate().substring(0, 10);
        String endDateValue = mFacultyLeaveManagementList.get(position).getDate().substring(14, 24);

        Date resultdateStartDate = null, resultdateEndDate = null;
        try {
            resultdateStartDate = parserSDF.parse(fromDateValue);
            resultdateEndDate = parserSDF.parse(endDateValue);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both dates are rewritten as dd MMM yyyy: a two-digit day, a short month name in the
        // default locale, and a four-digit year.
        String sdfStartDate = parserSDF1.format(resultdateStartDate);
        String sdfEndDate = parserSDF1.format(resultdateEndDate);

        // An empty attachment shows "N/A" with the default colour, no underline and no click
        // listener; otherwise the attachment is shown as a link.
        if (mFacultyLeaveManagementList.get(position).getAttachment().isEmpty()) {
            holder.txtAttachment.setText("N/A");
            // Holders are reused, so the colour saved when the holder was built is restored.
            // Without this, a row that earlier showed a link would keep the blue.
            holder.txtAttachment.setTextColor(holder.attachmentDefaultColors);
            holder.txtAttachment.setPaintFlags(holder.txtAttachment.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.txtAttachment.setOnClickListener(null);
        } else {
            holder.txtAttachment.setText("View File");
            holder.txtAttachment.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            CommonUtils.setUnderLineInTextView(holder.txtAttachment);
            holder.txtAttachment.setOnClickListener(view -> CommonUtils.openAttachment(mContext, mFacultyLeaveManagementList.get(position).getAttachment()));
        }

        // Only a sandwich_applied value of exactly 1 shows the note; any other value hides it,
        // which also resets a reused row.
        if (mFacultyLeaveManagementList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
        }

        // An empty selected reason shows " - " instead of blank text.
        if (!mFacultyLeaveManagementList.get(position).getLeave_reason_selected().isEmpty()) {
            holder.txtLeaveReasonData.setText(mFacultyLeaveManagementList.get(position).getLeave_reason_selected());
        } else {
            holder.txtLeaveReasonData.setText(" - ");
        }

        Logger.d("", "onBindViewHolder: ============= " + sdfStartDate);

        holder.txtDateValue.setText(sdfStartDate + " - " + sdfEndDate);

        // The creation timestamp is split by position: characters 0 to 9 are a yyyy-MM-dd date and
        // 11 to 18 are the time. The time is shown unchanged after the reformatted date, so the
        // text needs at least 19 characters.
        String CurrentDate = mFacultyLeaveManagementList.get(position).getCreated_at().substring(0, 10);
        Date resultdate = null;
        try {
            resultdate = parserSDF.parse(CurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String sdf = parserSDF1.format(resultdate);
        String createdtime = mFacultyLeaveManagementList.get(position).getCreated_at().substring(11,19);

        holder.txtAppliedOnValue.setText(sdf + " " + createdtime);
        holder.txtNameValue.setText(mFacultyLeaveManagementList.get(position).getName());

        // The name is styled as a link: blue text, plus the underline bit OR-ed into the existing
        // paint flags. Tapping it opens the profile for the request's user id.
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openStudentProfile(String.valueOf(mFacultyLeaveManagementList.get(position).getUser_id()), mFacultyLeaveManagementList.get(position).getName());
            }
        });
        holder.txtMobileNumberValue.setText(mFacultyLeaveManagementList.get(position).getMobile());
        // Shown as the group followed by the type in brackets, e.g. group G and type T give "G
        // (T)".
        holder.txtLeaveGroupValue.setText(mFacultyLeaveManagementList.get(position).getLeave_group() + " " + "(" + mFacultyLeaveManagementList.get(position).getType() + ")");
        holder.txtPartialLeaveValue.setText(mFacultyLeaveManagementList.get(position).getPartial_leave());
        holder.txtReasonValue.setText(mFacultyLeaveManagementList.get(position).getReason());
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The shared action code is set before the dialog opens; approve sends 1 and
                // reject below sends 0.
                isApprovedClicked = 1;
                showApprovedDialog(mFacultyLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isApprovedClicked = 0;
                showApprovedDialog(mFacultyLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });

        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options menu sends 2, which the popup's single visible item forwards to the
                // dialog.
                isApprovedClicked = 2;
                popUpCancleSpam(mFacultyLeaveManagementList.get(position), isApprovedClicked, holder.textViewOptions, position);

            }
        });

        // Every row gets the pending icon and the yellow strip, since this adapter sets no other
        // status.
        holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
        holder.txtLeaveCount.setText(String.valueOf(mFacultyLeaveManagementList.get(position).getDays()));
        holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));

        // Both zero and one read "Day"; only two or more read "Days".
        if (mFacultyLeaveManagementList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");
        } else {
            holder.txtDay.setText("Days");
        }

        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date lastdate = null;
        try {
            lastdate = dfDate.parse(endDateValue);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() > lastdate.getTime()) {
            holder.textViewOptions.setVisibility(View.GONE);
        } else {
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }

        holder.textViewOptions.setVisibility(View.GONE);
        // The expand and collapse labels both use deep blue, no underline and text size 30.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(30)
                .lessLabelTextSize(30)
                .build();

        // Both reason views get the read-more toggle; the leave reason fed here is the text set
        // above, so the " - " placeholder for an empty one is kept.
        readMoreOption.addReadMoreTo(holder.txtLeaveReasonData, holder.txtLeaveReasonData.getText().toString());
        readMoreOption.addReadMoreTo(holder.txtReasonValue, mFacultyLeaveManagementList.get(position).getReason());
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return mFacultyLeaveManagementList.size();
    }

    /**
     * Opens the remark dialog for one request with the given action code. The SMS flag is read
     * from the list at position, not from model. The soft-input mode asks for the keyboard to be
     * shown when the dialog opens.
     */
    private void showApprovedDialog(FacultyLeaveManagementModel.DataBean model, int isApprovedClicked, int position) {
        FacultyRemarkDilogClass frdc = new FacultyRemarkDilogClass(mContext, model, mFacultyLeaveManagementList.get(position).getSms_availableD(), mOnApprovedClickedListener, mOnRejectClickedListener, mOnFacultyLeaveCancleClicked, isApprovedClicked, position);
        frdc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        frdc.show();
    }

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on first display;
     * positions at or below the stored value are not animated again.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {

        View mView;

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
        @BindView(R.id.btnApprove)
        Button btnApprove;
        @BindView(R.id.btnReject)
        Button btnReject;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.txtLeaveReasonData)
        TextView txtLeaveReasonData;
        @BindView(R.id.txtAttachment)
        TextView txtAttachment;
        ColorStateList attachmentDefaultColors;

        public LeavePendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            // Saved once, after binding, so the N/A state can bring back the layout's own
            // attachment colour after the view has been recoloured for a link.
            attachmentDefaultColors = txtAttachment.getTextColors();
        }
    }

    /**
     * Shows the per-row options popup below the options text. If the shared popup is already
     * showing, this call only dismisses it. The freshly inflated content is configured either way,
     * but it is only shown when a new popup is created. The one remaining entry opens the remark
     * dialog with the given action code and then closes the popup.
     */
    public void popUpCancleSpam(final FacultyLeaveManagementModel.DataBean mFacultyLeaveManagementModel, final int isApprovedClicked, TextView textViewOptions, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customView = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);

        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();

        } else {
            pWindow = new PopupWindow(
                    customView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
            );

            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable plus outside-touchable lets a touch outside the popup close it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
        }
        TextView tvElementDiscussionListEdit = customView.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = customView.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = customView.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = customView.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = customView.findViewById(R.id.viewLine1);
        tvElementDiscussionListDelete.setText(mContext.getResources().getString(R.string.cancel));

        // The watch-list item, the delete item and both divider lines are hidden, leaving the edit
        // item as the only entry configured here.
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        tvElementDiscussionListDelete.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);

        // The edit item is relabelled with the cancel string and acts as the cancel action.
        tvElementDiscussionListEdit.setText(mContext.getResources().getString(R.string.cancle));

        // The entry is visible only while is_approve is 0; any other value hides it.
        if (mFacultyLeaveManagementModel.getIs_approve() == 0) {
            tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
        } else {
            tvElementDiscussionListEdit.setVisibility(View.GONE);
        }

        tvElementDiscussionListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FacultyRemarkDilogClass frdc = new FacultyRemarkDilogClass(mContext, mFacultyLeaveManagementModel, mFacultyLeaveManagementList.get(position).getSms_availableD(), mOnApprovedClickedListener, mOnRejectClickedListener, mOnFacultyLeaveCancleClicked, isApprovedClicked, position);
                frdc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                frdc.show();
                // pWindow is the shared field, so this closes whichever popup is current.
                pWindow.dismiss();
            }
        });
    }

    /**
     * Converts a yyyy-MM-dd string to dd MMM yyyy, building new formatters on each call. On
     * unparsable input it prints the stack trace and returns null.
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
