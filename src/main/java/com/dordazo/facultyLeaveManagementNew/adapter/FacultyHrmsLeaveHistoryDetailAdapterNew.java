/*
 * Fills a RecyclerView with leave records, one card per entry of the caller's list, and opens a
 * detail bottom sheet or an edit/cancel popup from a card. onBindViewHolder reads the record at
 * the bound position and sets its dates, day count, comment count, sandwich-rule rows, status
 * styling and options icon. The status code from getIs_approve, whether an admin is logged in, and
 * how the start date compares with today together decide what the card shows. Tapping the options
 * icon calls popUpEditDeleteSpam, whose choices go to the FacultyHrmsEditDeleteClickedListener.
 * Tapping the card builds a fresh bottom sheet from the same record, and tapping the comments row
 * starts FacultyLeaveChatCommentListActivity with the leave id.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsEditDeleteClickedListener;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsMyLeaveListModel;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyHrmsLeaveHistoryDetailAdapterNew extends RecyclerView.Adapter<FacultyHrmsLeaveHistoryDetailAdapterNew.LeaveHistoryHolder> {
    private static final String TAG = "FacultyHrmsLeaveHistoryAdapter";
    private Context mContext;
    /**
     * The caller's list, kept by reference: getItemCount, every bind and every click handler read
     * it directly. The caller therefore owns its contents, and a change to it only appears after a
     * RecyclerView notify call.
     */
    private List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> mAllLeaveBeanList;
    private int lastPosition = -1;
    /**
     * The single popup this adapter tracks across all cards. popUpEditDeleteSpam dismisses it when
     * it is showing and otherwise replaces it with a new one.
     */
    PopupWindow pWindow;

    /**
     * Receives the edit and cancel choices made in the popup, together with the record and its
     * adapter position.
     */
    private FacultyHrmsEditDeleteClickedListener mFacultyEditDeleteClickedListener;
    private ReadMoreOption readMoreOption;


    public FacultyHrmsLeaveHistoryDetailAdapterNew(Context context, List<facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean> mAllLeaveBeanList, FacultyHrmsEditDeleteClickedListener facultyHrmsEditDeleteClickedListener) {
        mContext = context;
        this.mAllLeaveBeanList = mAllLeaveBeanList;
        mFacultyEditDeleteClickedListener = facultyHrmsEditDeleteClickedListener;
    }

    @Override
    public FacultyHrmsLeaveHistoryDetailAdapterNew.LeaveHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params of the card root are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_leave_new_history_card_new, parent, false);
        return new FacultyHrmsLeaveHistoryDetailAdapterNew.LeaveHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final FacultyHrmsLeaveHistoryDetailAdapterNew.LeaveHistoryHolder holder, final int position) {
        // The faculty-name row, the approve/reject action row and the role name are hidden on
        // every bind; nothing in this adapter makes them visible again.
        holder.llFacultyName.setVisibility(View.GONE);
        holder.llAction.setVisibility(View.GONE);
        holder.txtRoleName.setVisibility(View.GONE);
        // Records carry dates as yyyy-MM-dd and cards show dd-MM-yyyy, so a year-month-day value
        // comes out as day-month-year.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        String start_date = mAllLeaveBeanList.get(position).getStart_date();
        String end_date = mAllLeaveBeanList.get(position).getEnd_date();

        Date date = null;
        Date date1 = null;
        try {
            date = inputFormat.parse(start_date);
            date1 = inputFormat.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The sandwich-rule rows are set both ways on each bind because a recycled holder keeps
        // the visibility left by its previous record.
        int isSandWitchLeave = mAllLeaveBeanList.get(position).getSandwitch_leave_details().getSandwitch_applied();
        if (isSandWitchLeave == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
            holder.viewComment.setVisibility(View.VISIBLE);
            holder.llSandwichRule.setVisibility(View.VISIBLE);


        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
            holder.viewComment.setVisibility(View.GONE);
            holder.llSandwichRule.setVisibility(View.GONE);
        }

        String outputDateFrom = outputFormat.format(date);
        String outputDateTo = outputFormat.format(date1);
        holder.txtFromDateValue.setText(outputDateFrom);
        holder.txtToDateValue.setText(outputDateTo);
        String time = mAllLeaveBeanList.get(position).getCreated_at().substring(11, 19);
        // The first ten characters of created_at are its yyyy-MM-dd date part, which
        // parseDateToddMMyyyy turns into dd-MM-yyyy.
        holder.txtAppliedOnValue.setText(parseDateToddMMyyyy(mAllLeaveBeanList.get(position).getCreated_at().substring(0, 10)));
        holder.txtPartialLeaveValue.setText(mAllLeaveBeanList.get(position).getPartial_leave());
        // The click handler reads the list at the position captured at bind time, so it acts on
        // whatever record sits at that index when tapped.
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FacultyLeaveChatCommentListActivity.class);
                // The id is sent as a String extra under "leave_id"; the relativeGrid tile in the
                // bottom sheet starts the same activity with the same extra.
                intent.putExtra("leave_id", String.valueOf(mAllLeaveBeanList.get(position).getId()));
                mContext.startActivity(intent);
            }
        });
        // Shown as the count in parentheses, e.g. a total of 3 becomes "(3)".
        holder.txtCommentsValue.setText("(" + String.valueOf(mAllLeaveBeanList.get(position).getTotal_comments()) + ")");
        // Status codes pick the card styling: 1 approved, 2 rejected, 3 cancelled, 4 partially
        // approved, and any other value is treated as pending. Only approved and pending cards can
        // show the options icon.
        if (mAllLeaveBeanList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));
            SimpleDateFormat dateFormat = null;
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date c = new Date();
            // Today's date is formatted and parsed back so its time of day is dropped; the
            // comparison with the start date is then by calendar day only.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(c);

            Date strDate = null, todayDate = null;
            try {
                todayDate = dateFormat.parse(formattedDate);
                strDate = dateFormat.parse(start_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For an approved leave the icon is hidden once the start day has passed. On the start
            // day or before it, the icon is shown to non-admin users only, so they can still
            // cancel the leave.
            if (todayDate.compareTo(strDate) > 0) {
                holder.textViewOptions.setVisibility(View.GONE);
            } else if (todayDate.compareTo(strDate) < 0) {
                if (CommonUtils.GetData.isAdminLoggedIn()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            } else if (todayDate.compareTo(strDate) == 0) {
                if (CommonUtils.GetData.isAdminLoggedIn()) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            }
        } else if (mAllLeaveBeanList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            // Rejected, cancelled and partially approved cards never show the options icon,
            // whatever the dates.
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
        } else if (mAllLeaveBeanList.get(position).getIs_approve() == 3) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.cancelleD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.cancelleD));
        } else if (mAllLeaveBeanList.get(position).getIs_approve() == 4) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.partial_approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.textViewOptions.setVisibility(View.GONE);
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.partial_approved));
        } else {
            // A pending record viewed by an admin gets the yellow styling and never the options
            // icon.
            if (CommonUtils.GetData.isAdminLoggedIn()) {
                holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
                holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
                holder.textViewOptions.setVisibility(View.GONE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
                holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));

                SimpleDateFormat dateFormat = null;
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date c = new Date();
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(c);
                Date strDate = null, todayDate = null;
                try {
                    todayDate = dateFormat.parse(formattedDate);
                    strDate = dateFormat.parse(start_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (todayDate.compareTo(strDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(strDate) < 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(strDate) == 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                }

            } else {
                // A pending record viewed by a non-admin gets its own card background, and the
                // icon depends on the start day.
                holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
                holder.constraintCard1.setBackgroundResource(R.drawable.pending_leave_cardview_custom_background);
                holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
                holder.textViewOptions.setVisibility(View.VISIBLE);
                holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_button_yellow_hrms));
                holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));

                SimpleDateFormat dateFormat = null;
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date c = new Date();
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(c);
                Date strDate = null, todayDate = null;
                try {
                    todayDate = dateFormat.parse(formattedDate);
                    strDate = dateFormat.parse(start_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // For example, a leave starting tomorrow gives compareTo < 0 and keeps the icon
                // visible, while one that started yesterday gives > 0 and hides it.
                if (todayDate.compareTo(strDate) > 0) {
                    holder.textViewOptions.setVisibility(View.GONE);
                } else if (todayDate.compareTo(strDate) < 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                } else if (todayDate.compareTo(strDate) == 0) {
                    holder.textViewOptions.setVisibility(View.VISIBLE);
                }
            }
        }

        // The popup opens anchored below this icon, for the record and position captured at this
        // bind.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popUpEditDeleteSpam(mAllLeaveBeanList.get(position), position, holder.textViewOptions);

            }
        });

        // The day count is shown without trailing zeros, e.g. "1.50" → "1.5" and "10.0" → "10." →
        // "10". The contains(".") guard stops the loop once the dot is gone, so a whole number
        // such as "10" keeps its zero.
        String days = String.valueOf(mAllLeaveBeanList.get(position).getDays());
        while (days.endsWith("0") && days.contains(".")) {
            days = days.substring(0, days.length() - 1);
            // "559" ends with '9' ...end loop (ensure no more than 1 trailing zero as "50" is possible)
            if (days.endsWith(".")) {
                // "56.0" ends with '.' so remove the dot just once and we are done
                days = days.substring(0, days.length() - 1);
            }
        }
        holder.txtLeaveCount.setText(days);
        // A new BottomSheetDialog and a new content view are built on every tap, so the sheet
        // always reflects the record's current fields.
        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                // The view is inflated with a null parent because the dialog supplies its own
                // container in setContentView.
                View view_sheet = LayoutInflater.from(mContext).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);

                TextView txtLeaveGroupValue = view_sheet.findViewById(R.id.txtLeaveGroupValue);
                TextView txtLeaveReasonData = view_sheet.findViewById(R.id.txtLeaveReasonData);
                TextView txtReasonValue = view_sheet.findViewById(R.id.txtReasonValue);
                CardView cardHeadApprover = view_sheet.findViewById(R.id.cardHeadApprover);
                CardView cardRespective = view_sheet.findViewById(R.id.cardRespective);
                TextView txtHeadApprovedDate = view_sheet.findViewById(R.id.txtHeadApprovedDate);
                TextView txtRespectiveApprovedDate = view_sheet.findViewById(R.id.txtRespectiveApprovedDate);
                TextView txtRespectiveApprovedByData = view_sheet.findViewById(R.id.txtRespectiveApprovedByData);
                TextView txtHeadApprovedByData = view_sheet.findViewById(R.id.txtHeadApprovedByData);
                TextView txtRemarkHeadApproverValue = view_sheet.findViewById(R.id.txtRemarkHeadApproverValue);
                TextView txtRemarkRespectiveApproverValue = view_sheet.findViewById(R.id.txtRemarkRespectiveApproverValue);
                CircleImageView imgUserProfileRespectiveApprover = view_sheet.findViewById(R.id.imgUserProfileRespectiveApprover);
                CircleImageView imgUserProfileHeadApprover = view_sheet.findViewById(R.id.imgUserProfileHeadApprover);
                ImageButton ibBottomSheetClose = view_sheet.findViewById(R.id.ibBottomSheetClose);
                CardView cardAttachment = view_sheet.findViewById(R.id.cardAttachment);
                ImageView imgAttachment = view_sheet.findViewById(R.id.imgAttachment);
                LinearLayout llAtachment = view_sheet.findViewById(R.id.llAtachment);

                LinearLayout llCardRespectiveApprover = view_sheet.findViewById(R.id.llCardRespectiveApprover);
                LinearLayout llCardHeaderApprover = view_sheet.findViewById(R.id.llCardHeaderApprover);
                LinearLayout linearApprovedByDataContainer = view_sheet.findViewById(R.id.linearApprovedByDataContainer);
                LinearLayout llName = view_sheet.findViewById(R.id.llName);
                View viewFacultyName = view_sheet.findViewById(R.id.viewFacultyName);
                TextView txtRoleName = view_sheet.findViewById(R.id.txtRoleName);
                CircleImageView imgllFacultyNameProfile = view_sheet.findViewById(R.id.imgllFacultyNameProfile);
                RelativeLayout relativeGrid = view_sheet.findViewById(R.id.relativeGrid);
                RelativeLayout relativeChat = view_sheet.findViewById(R.id.relativeChat);
                ImageView imgChat = view_sheet.findViewById(R.id.imgChat);
                TextView txtChatCount = view_sheet.findViewById(R.id.txtChatCount);
                // The sheet's name row and its divider are hidden; the sheet shows only the leave
                // and approver details.
                llName.setVisibility(View.GONE);
                viewFacultyName.setVisibility(View.GONE);


                // The group and type are joined as "<group> (<type>)".
                String leaveGroupNameWithType = mAllLeaveBeanList.get(position).getLeave_group() + " (" + mAllLeaveBeanList.get(position).getType() + ")";
                txtLeaveGroupValue.setText(leaveGroupNameWithType);

                // An empty selected reason is shown as " - " rather than as blank space.
                if (mAllLeaveBeanList.get(position).getLeave_reason_selected().isEmpty()) {
                    txtLeaveReasonData.setText(" - ");
                } else {
                    txtLeaveReasonData.setText(mAllLeaveBeanList.get(position).getLeave_reason_selected());
                }

                txtReasonValue.setText(mAllLeaveBeanList.get(position).getLeave_reason());

                // An empty attachment hides both the attachment row and its card; otherwise both
                // are shown and the preview is chosen from the file extension.
                if (mAllLeaveBeanList.get(position).getAttachment().isEmpty()) {
                    llAtachment.setVisibility(View.GONE);
                    cardAttachment.setVisibility(View.GONE);
                } else {
                    llAtachment.setVisibility(View.VISIBLE);
                    cardAttachment.setVisibility(View.VISIBLE);
                    String imageUrl = mAllLeaveBeanList.get(position).getAttachment();
                    String extension = mAllLeaveBeanList.get(position).getAttachment();
                    // The extension is taken from the last dot onward, e.g. "files/report.PDF"
                    // gives ".PDF", and the comparisons below ignore case.
                    extension = extension.substring(extension.lastIndexOf("."));
                    Logger.d(TAG, "onClick: " + extension);
                    // Image types are previewed by loading the attachment URL itself with Glide.
                    if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".JPG") ||
                            extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".PNG") ||
                            extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".JPEG") ||
                            extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".GIF") ||
                            extension.equalsIgnoreCase(".eps") || extension.equalsIgnoreCase(".bmp") ||
                            extension.equalsIgnoreCase(".tif") || extension.equalsIgnoreCase(".tiff")) {
                        Glide.with(mContext).load(mAllLeaveBeanList.get(position).getAttachment()).into(imgAttachment);
                    } else {
                        // Other known document types show a fixed icon loaded with Picasso. For an
                        // extension matching none of these lists, the preview keeps whatever the
                        // layout put there.
                        if (extension.equalsIgnoreCase(".pdf") || extension.equalsIgnoreCase(".odf")) {
                            Picasso.with(mContext).load(R.drawable.ic_material_pdf).into(imgAttachment);
                        } else {
                            if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlsx")) {
                                Picasso.with(mContext).load(R.drawable.ic_material_xls).into(imgAttachment);
                            } else {
                                if (extension.equalsIgnoreCase(".ppt") || extension.equalsIgnoreCase(".pptx")) {
                                    Picasso.with(mContext).load(R.drawable.ic_material_ppt).into(imgAttachment);
                                } else {
                                    if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".docx") ||
                                            extension.equalsIgnoreCase(".odt") || extension.equalsIgnoreCase(".ods") ||
                                            extension.equalsIgnoreCase(".html") || extension.equalsIgnoreCase(".htm") ||
                                            extension.equalsIgnoreCase(".txt")) {
                                        Picasso.with(mContext).load(R.drawable.ic_material_doc).into(imgAttachment);
                                    }
                                }
                            }
                        }
                    }
                    // Tapping the preview hands the attachment URL to CommonUtils.openAttachment.
                    cardAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonUtils.openAttachment(mContext,mAllLeaveBeanList.get(position).getAttachment());
                        }
                    });
                }


               // The approved-by block is made visible for status 1, 2 or 3; for any other status
               // it keeps its layout visibility.
               if (mAllLeaveBeanList.get(position).getIs_approve() == 1) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                } else if (mAllLeaveBeanList.get(position).getIs_approve() == 2) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                } else if (mAllLeaveBeanList.get(position).getIs_approve() == 3) {
                    linearApprovedByDataContainer.setVisibility(View.VISIBLE);
                }

                // A non-empty profile URL is loaded with ic_user_icon as placeholder and error
                // image; an empty one loads the local user drawable instead.
                if (!mAllLeaveBeanList.get(position).getRespective_approver_profile_image().isEmpty()) {
                    Picasso.with(mContext).load(mAllLeaveBeanList.get(position).getRespective_approver_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgUserProfileRespectiveApprover);
                } else {
                    Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgUserProfileRespectiveApprover);
                }
                if (!mAllLeaveBeanList.get(position).getHead_institute_user_profile_image().isEmpty()) {
                    Picasso.with(mContext).load(mAllLeaveBeanList.get(position).getHead_institute_user_profile_image()).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgUserProfileHeadApprover);
                } else {

                    Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon).placeholder(R.drawable.ic_user_icon).into(imgUserProfileHeadApprover);
                }
                txtRemarkHeadApproverValue.setText(mAllLeaveBeanList.get(position).getComment());
                txtRemarkRespectiveApproverValue.setText(mAllLeaveBeanList.get(position).getRespective_remark());
                txtRespectiveApprovedByData.setText(mAllLeaveBeanList.get(position).getRespective_approver_name());
                txtHeadApprovedByData.setText(mAllLeaveBeanList.get(position).getHead_institute_user_name());
                // The date is prefixed with " on " so it reads after the approver's name, e.g.
                // "<name> on <date>".
                txtRespectiveApprovedDate.setText(" on " + mAllLeaveBeanList.get(position).getRespective_approved_date());
                txtHeadApprovedDate.setText(" on " + mAllLeaveBeanList.get(position).getApproved_date());
                // relativeGrid opens the same comment list as the card's llComment row.
                relativeGrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, FacultyLeaveChatCommentListActivity.class);
                        intent.putExtra("leave_id", String.valueOf(mAllLeaveBeanList.get(position).getId()));
                        mContext.startActivity(intent);
                    }
                });

                // The builder is created anew on every tap and stored in the field; only this
                // click handler uses it.
                readMoreOption = new ReadMoreOption.Builder(mContext).moreLabel(mContext.getResources().getString(R.string.read_more)).lessLabel(mContext.getResources().getString(R.string.read_less_)).moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new)).lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new)).labelUnderLine(false).moreLabelTextSize(30).lessLabelTextSize(30).build();
                // The same builder collapses the long reason, the selected reason and the group
                // label. addReadMoreTo replaces the text set earlier on each view; the selected
                // reason is read back from its view so the " - " placeholder stays.
                readMoreOption.addReadMoreTo(txtReasonValue, mAllLeaveBeanList.get(position).getLeave_reason());
                readMoreOption.addReadMoreTo(txtLeaveReasonData, txtLeaveReasonData.getText().toString());
                readMoreOption.addReadMoreTo(txtLeaveGroupValue, leaveGroupNameWithType);

                // The approver strips use the same status codes as the card: 0 is yellow, 2 and 3
                // use the rejected and cancelled gradients, and 1 or any other code (such as 4)
                // uses the blue and sea-green pair.
                if (mAllLeaveBeanList.get(position).getIs_approve() == 0) {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.background_button_yellow));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.background_button_yellow));
                } else if (mAllLeaveBeanList.get(position).getIs_approve() == 1) {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_blue));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_sea_green));
                } else if (mAllLeaveBeanList.get(position).getIs_approve() == 2) {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_mandy));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_mandy));
                } else if (mAllLeaveBeanList.get(position).getIs_approve() == 3) {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_scampi));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_scampi));
                } else {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_blue));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_sea_green));
                }


                // The respective-approver card is shown only when is_respective_approve is neither
                // "0" nor empty. The head-approver card is shown whenever is_head_approve is
                // non-empty, e.g. ("0", "1") shows only the head card.
                if (mAllLeaveBeanList.get(position).getIs_respective_approve().equalsIgnoreCase("0") || mAllLeaveBeanList.get(position).getIs_respective_approve().equalsIgnoreCase("")) {
                    cardRespective.setVisibility(View.GONE);
                    if (mAllLeaveBeanList.get(position).getIs_head_approve().equalsIgnoreCase("")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespective.setVisibility(View.GONE);
                    } else {
                        cardRespective.setVisibility(View.GONE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                } else {
                    cardRespective.setVisibility(View.VISIBLE);
                    if (mAllLeaveBeanList.get(position).getIs_head_approve().equalsIgnoreCase("")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespective.setVisibility(View.VISIBLE);
                    } else {
                        cardRespective.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                }
                // The content view must be set before show() so the sheet opens with the filled
                // layout.
                bottomSheetDialog.setContentView(view_sheet);
                bottomSheetDialog.show();


                ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dismiss() releases the dialog's window. Each tap builds a new one
                        // anyway.
                        bottomSheetDialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
       // One card per list entry; an empty list shows no cards.
       return mAllLeaveBeanList.size();
    }
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Shows the options popup for one record. Edit is offered only while the record is pending
     * (status 0), and the delete entry is relabelled as cancel. Both choices forward the record
     * and its position to the listener and then close the popup. Cards only show the options icon
     * for approved or pending leaves that have not yet started, so an approved leave offers just
     * the cancel choice.
     */
    public void popUpEditDeleteSpam(final facultyHrmsMyLeaveListModel.DataBean.AllLeaveBean facultyLeaveModel, final int position, ImageView textViewOptions) {
        View view;
        // A fresh popup layout is inflated on every call, and the listeners below are wired to
        // that new view.
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.element_discussion_list_edit, null, false);

        // A tap while the popup is showing closes it instead of stacking a second one; any other
        // tap creates and shows a new popup.
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {

            pWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Being focusable and outside-touchable lets a tap elsewhere on the screen dismiss the
            // popup.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            // The popup opens as a drop-down anchored under the tapped options icon.
            pWindow.showAsDropDown(textViewOptions);

        }
        TextView tvElementDiscussionListEdit = (TextView) view.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = (TextView) view.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvElementDiscussionWatchList = (TextView) view.findViewById(R.id.tvElementDiscussionWatchList);
        LinearLayout viewLine = (LinearLayout) view.findViewById(R.id.viewLine);
        LinearLayout viewLine1 = (LinearLayout) view.findViewById(R.id.viewLine1);

        // The delete entry is reused as "cancel"; the watch-list entry and the first divider are
        // hidden.
        tvElementDiscussionListDelete.setText(mContext.getResources().getString(R.string.cancel));
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // Only a pending record (status 0) gets the edit entry and the divider above it.
        if (facultyLeaveModel.getIs_approve() == 0) {
            viewLine1.setVisibility(View.VISIBLE);
            tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
        } else {
            viewLine1.setVisibility(View.GONE);
            tvElementDiscussionListEdit.setVisibility(View.GONE);
        }

        tvElementDiscussionListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the record and the position captured when the card was bound.
                // The tracked popup is closed after the callback.
                mFacultyEditDeleteClickedListener.onFacultyLeaveEditClicked(facultyLeaveModel, position);
                pWindow.dismiss();

            }
        });

        tvElementDiscussionListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel choice goes to onFacultyLeaveDeleteClicked with the same record and
                // position.
                mFacultyEditDeleteClickedListener.onFacultyLeaveDeleteClicked(facultyLeaveModel, position);
                pWindow.dismiss();
            }
        });

    }

    public class LeaveHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.constraintCard1)
        CardView constraintCard1;
        @BindView(R.id.imgllFacultyNameProfile)
        CircleImageView imgllFacultyNameProfile;
        @BindView(R.id.txtFacultyName)
        TextView txtFacultyName;
        @BindView(R.id.txtRoleName)
        TextView txtRoleName;
        @BindView(R.id.llFacultyName)
        LinearLayout llFacultyName;
        @BindView(R.id.viewFacultyName)
        View viewFacultyName;
        @BindView(R.id.txtFromDateValue)
        TextView txtFromDateValue;
        @BindView(R.id.txtToDateValue)
        TextView txtToDateValue;
        @BindView(R.id.linearTimingParent)
        LinearLayout linearTimingParent;
        @BindView(R.id.txtAppliedOnValue)
        TextView txtAppliedOnValue;
        @BindView(R.id.txtPartialLeaveValue)
        TextView txtPartialLeaveValue;
        @BindView(R.id.txtPartialLeave)
        TextView txtPartialLeave;
        @BindView(R.id.textViewOptions)
        ImageView textViewOptions;
        @BindView(R.id.linearAppliedOn)
        LinearLayout linearAppliedOn;
        @BindView(R.id.txtSandwichLeaveInstruction)
        TextView txtSandwichLeaveInstruction;
        @BindView(R.id.llSandwichRule)
        LinearLayout llSandwichRule;
        @BindView(R.id.viewComment)
        View viewComment;
        @BindView(R.id.txtComments)
        TextView txtComments;
        @BindView(R.id.txtCommentsValue)
        TextView txtCommentsValue;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.txtLeaveStatus)
        TextView txtLeaveStatus;
        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;
        @BindView(R.id.cardViewLeave)
        CardView cardViewLeave;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.llAction)
        LinearLayout llAction;
        @BindView(R.id.btnApprove)
        TextView btnApprove;
        @BindView(R.id.btnReject)
        TextView btnReject;
        View mView;


        public LeaveHistoryHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before any onBindViewHolder call, because that method uses
            // these fields directly.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
    /**
     * Converts a yyyy-MM-dd string to dd-MM-yyyy using new formatter instances on each call. If
     * the input does not parse, the stack trace is printed and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String outputPattern = "dd-MM-yyyy";
        String inputPattern = "yyyy-MM-dd";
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
