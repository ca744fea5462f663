/*
 * Shows a list of leave requests as cards, one per list entry, in a RecyclerView. Each bind
 * reformats the entry's date range and creation stamp from fixed character positions, sets the
 * status colours, icon and label from the numeric status, and links the student name to a profile
 * screen. The options label on each card opens a small popup whose two actions are passed back,
 * with the entry and its position, to the ChangeStatusClickListener given at construction. The
 * list is held by reference and not copied, so the caller must notify the adapter after changing
 * it.
 */
package com.dordazo.leaveManagmentModule.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.leaveManagmentModule.callbacks.ChangeStatusClickListener;
import com.dordazo.model.StudentLeaveManagementModel;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveProcessedAdapter extends RecyclerView.Adapter<LeaveProcessedAdapter.ProcessedViewHolder> {
    /**
     * Used as an Activity both to start the profile screen and to resolve strings, colours and
     * drawables during binding.
     */
    private Activity mContext;
    private int lastPosition = -1;
    private List<StudentLeaveManagementModel.DataBean> mStudentLeaveManagementList;

    /**
     * Receives the change-status and delete choices made in the popup; it is called without a null
     * check, so it must not be null.
     */
    ChangeStatusClickListener mChangeStatusClickListener;
    /**
     * A single popup shared by all rows; a tap while it is showing closes it instead of opening a
     * second one.
     */
    PopupWindow pWindow;

    public LeaveProcessedAdapter(Activity context, List<StudentLeaveManagementModel.DataBean> studentLeaveManagementList, ChangeStatusClickListener mChangeStatusClickListener) {
        this.mContext = context;
        this.mStudentLeaveManagementList = studentLeaveManagementList;
        this.mChangeStatusClickListener = mChangeStatusClickListener;
    }

    @NonNull
    @Override
    public ProcessedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false lets the card take its layout params
        // from the RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leave_history_card, viewGroup, false);
        return new ProcessedViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ProcessedViewHolder holder, final int position) {
        // The serial number is one-based: the entry at position 0 shows as 1.
        holder.txtSRNO.setText(String.valueOf(position + 1));
        holder.txtClassValue.setText(mStudentLeaveManagementList.get(position).getClassroom());
        // Dates arrive as yyyy-MM-dd and are shown as day, short month name and year, for example
        // 05 Mar 2021 style text built from the stored date.
        SimpleDateFormat dateFormatLastLive = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormatInput = new SimpleDateFormat("dd MMM yyyy");

        // getDate must hold the start date in characters 0 to 9 and the end date in characters 14
        // to 23, with four characters between them; a shorter string makes substring throw.
        String startDate = mStudentLeaveManagementList.get(position).getDate().substring(0, 10);
        Date date = null;

        String endDate = mStudentLeaveManagementList.get(position).getDate().substring(14, 24);
        Date date1 = null;

        try {
            date = dateFormatLastLive.parse(startDate);
            date1 = dateFormatLastLive.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both halves are rebuilt in the display format and joined with a spaced dash, so the card
        // shows the range as start - end.
        startDate = dateFormatInput.format(date);
        endDate = dateFormatInput.format(date1);

        holder.txtDateValue.setText(startDate+" - "+endDate);

        // getCreated_at must start with a yyyy-MM-dd date and carry the time in characters 11 to
        // 18, as in a yyyy-MM-ddTHH:mm:ss stamp; the seconds are kept and anything after them is
        // dropped.
        String createdAt=mStudentLeaveManagementList.get(position).getCreated_at().substring(0, 10);
        Date date3=null;

        try {
            date3=dateFormatLastLive.parse(createdAt);
        }catch (ParseException e){
            e.printStackTrace();;
        }

        createdAt=dateFormatInput.format(date3);

        String time=mStudentLeaveManagementList.get(position).getCreated_at().substring(11, 19);

        holder.txtAppliedOnValue.setText(createdAt+" "+time);
        holder.txtGrNumberValue.setText(mStudentLeaveManagementList.get(position).getGr_no());
        holder.txtRemarkValue.setText(mStudentLeaveManagementList.get(position).getRemark());
        holder.txtNameValue.setText(mStudentLeaveManagementList.get(position).getName());
        // Blue, underlined text marks the name as the tappable link to the student's profile.
        holder.txtNameValue.setTextColor(Color.BLUE);
        holder.txtNameValue.setPaintFlags(holder.txtNameValue.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        holder.txtNameValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME",mStudentLeaveManagementList.get(position).getName());
                // The numeric user id is appended to an empty string so that the extra is sent as
                // a String, which is the type the profile screen reads it back as.
                intent.putExtra("STUDENT_ID", mStudentLeaveManagementList.get(position).getUser_id()+"");
                mContext.startActivity(intent);
            }
        });
        holder.txtReasonValue.setText(mStudentLeaveManagementList.get(position).getReason());

        // Set on every bind so a recycled card never keeps a hidden state for this section.
        holder.otherDataCard.setVisibility(View.VISIBLE);

        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry and position are captured at bind time and passed to the
                        // popup, which hands them unchanged to the listener.
                        popupChangeStatus(mStudentLeaveManagementList.get(position), position, holder.textViewOptions);
                    }
                });
        // Recycled rows may still have the remark hidden from a pending item
        holder.remarkCard.setVisibility(View.VISIBLE);
        // Status 1 means approved and 2 rejected; every other value, including 0 or an unknown
        // code, falls through to the pending styling.
        if (mStudentLeaveManagementList.get(position).getStatus() == 1) {
            holder.txtStatus.setText(mContext.getString(R.string.approved));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_approved);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_green));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));

        } else if (mStudentLeaveManagementList.get(position).getStatus() == 2) {
            holder.txtStatus.setText(mContext.getString(R.string.rejecteD));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_rejected);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_red));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
        } else {
            holder.txtStatus.setText(mContext.getString(R.string.pending));
            holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            // Pending entries have no remark to show, which is why the remark card is made visible
            // again above before this branch runs.
            holder.remarkCard.setVisibility(View.GONE);
            holder.imgStatus.setImageResource(R.drawable.leavemanagment_pending);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));
        }

        holder.txtLeaveCount.setText(String.valueOf(mStudentLeaveManagementList.get(position).getDays()));
        // Zero and one both read as Day; only counts of two or more read as Days.
        if (mStudentLeaveManagementList.get(position).getDays() <= 1){
            holder.txtDay.setText("Day");
        }else {
            holder.txtDay.setText("Days");
        }
    }

    @Override
    public int getItemCount() {
        // One card per list entry, read live from the shared list.
        return mStudentLeaveManagementList.size();
    }

    /**
     * Holds the widgets of one card so binding does not search the view tree each time; it is
     * inner so it stays tied to its adapter.
     */
    public class ProcessedViewHolder extends RecyclerView.ViewHolder {
        View mView;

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

        @BindView(R.id.txtGrNumberValue)
        TextView txtGrNumberValue;

        @BindView(R.id.txtClassValue)
        TextView txtClassValue;

        @BindView(R.id.txtReasonValue)
        ExpandableTextView txtReasonValue;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        @BindView(R.id.txtRemarkValue)
        ExpandableTextView txtRemarkValue;

        @BindView(R.id.remarkCard)
        LinearLayout remarkCard;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.otherDataCard)
        LinearLayout otherDataCard;

        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;

        @BindView(R.id.txtDay)
        TextView txtDay;

        @BindView(R.id.viewResult)
        LinearLayout viewResult;

        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;

        public ProcessedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from the row before the holder is used; a missing id in
            // the layout fails here.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    /**
     * Opens or closes the options popup under the tapped card's options label and wires its two
     * actions to the listener for the given entry.
     */
    public void popupChangeStatus(final StudentLeaveManagementModel.DataBean mStudentLeaveManagement, final int position, TextView textViewOptions) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The menu layout is inflated anew on every call, and the click handlers below are always
        // set on this fresh view.
        View popupView = inflater.inflate(R.layout.layout_popup_change_leave_status, null, false);

        // If the shared popup is already up, this call only closes it; otherwise a new popup is
        // built and shown beneath the options label.
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(popupView, ActionMenuView.LayoutParams.WRAP_CONTENT, ActionMenuView.LayoutParams.WRAP_CONTENT, false);
            // Setting a background drawable lets the popup close on outside touches and the back
            // key, alongside the focus and outside-touch flags below.
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
        }

        TextView txtChangeLeaveStatus = popupView.findViewById(R.id.txtChangeLeaveStatus);
        TextView txtDelete = popupView.findViewById(R.id.txtDelete);


        txtChangeLeaveStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and the popup closed after, so the listener receives
                // the entry while the menu is still on screen.
                mChangeStatusClickListener.onChangeStatusClick(mStudentLeaveManagement, position);
                pWindow.dismiss();
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete follows the same order: report the entry and its position, then close the
                // shared popup.
                mChangeStatusClickListener.onLeaveDeleteClicked(mStudentLeaveManagement, position);
                pWindow.dismiss();
            }
        });
    }
}
