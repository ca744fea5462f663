/*
 * RecyclerView adapter that shows processed faculty leave requests as cards. onBindViewHolder
 * reformats the row's dates and paints its status colours. It then uses two per-row integers,
 * is_respective_or_head and is_approve, to choose which action controls to show, and it wires the
 * clicks. The name opens a profile, the comment row opens the chat activity, the options icon
 * opens popupChangeStatus, approve and reject open the remark dialog, and the card opens a bottom
 * sheet with the full details. The adapter keeps the caller's list and reads it by position when
 * each click happens. Actions leave the adapter through the listeners given to the constructor,
 * and one shared popup window serves every row.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsChangeStatusListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnApprovedClickedListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnCancleClickLinsner;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsOnRejectClickedListener;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsRemarkDialogueBoxClass;
import com.dordazo.facultyLeaveManagementNew.activity.FacultyLeaveChatCommentListActivity;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyHrmsLeaveProccessedManagementAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder> {
    private static final String TAG = FacultyHrmsLeaveProccessedManagementAdapter.class.getSimpleName();

    /**
     * Activity context, needed to start activities and to build dialogs, popups and bottom sheets.
     */
    private Activity mContext;
    /**
     * Single popup shared by all rows. popupChangeStatus treats a showing popup as a signal to
     * close it rather than open another.
     */
    private PopupWindow pWindow;
    /**
     * The caller's list itself, held by reference. Every bind and every click reads it by adapter
     * position.
     */
    private List<facultyHrmsLeaveManagementListModel.DataBean> mFacultyLeaveManagementList;
    private int lastPosition = -1;
    private FacultyHrmsChangeStatusListener mChangeStatusClickListener;
    /**
     * Set to 1 when the first popup option is tapped and 0 for the second, just before the
     * change-status callback, which receives it.
     */
    private int mTxtOption1Clicked;
    /**
     * Rebuilt each time a detail bottom sheet opens.
     */
    private ReadMoreOption readMoreOption;

    private FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener;
    private FacultyHrmsOnRejectClickedListener mOnRejectClickedListener;
    private FacultyHrmsOnCancleClickLinsner mOnFacultyLeaveCancleClicked;
    /**
     * Set to 1 by the approve button and 0 by the reject button, then passed to the remark dialog.
     */
    private int isApprovedClicked = 1;

    /**
     * Stores the list and the status-change and approve listeners. Nothing is copied.
     */
    public FacultyHrmsLeaveProccessedManagementAdapter(Activity context, List<facultyHrmsLeaveManagementListModel.DataBean> lMyLeaveDetails,
                                                   FacultyHrmsChangeStatusListener mChangeStatusListener, FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener) {
        this.mContext = context;
        this.mFacultyLeaveManagementList = lMyLeaveDetails;
        this.mChangeStatusClickListener = mChangeStatusListener;
        this.mOnApprovedClickedListener = mOnApprovedClickedListener;
    }

    @Override
    public FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_proceed_pending_new_leave_adapter, parent, false);
        return new FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final FacultyHrmsLeaveProccessedManagementAdapter.ViewHolder holder, final int position) {
        // The edit button is never shown by this adapter.
        holder.btnEditleave.setVisibility(View.GONE);
        // oldFormat reads the yyyy-MM-dd text from the model, and newFormat renders it as, for
        // example, "05 Jan" style day, short month and year.
        DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
        // getDate() holds two yyyy-MM-dd dates in one string. Characters 0–9 are the from-date,
        // characters 14–23 are the to-date, and four separator characters sit between them at
        // 10–13.
        String sFromDate = mFacultyLeaveManagementList.get(position).getDate().substring(0, 10);
        String sToDate = mFacultyLeaveManagementList.get(position).getDate().substring(14,24);
        Date fromDate = null;
        Date toDate=null;
        try {
            fromDate = oldFormat.parse(sFromDate);
            toDate=oldFormat.parse(sToDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String sNewFromDate= newFormat.format(fromDate);
        String sNewToDate=newFormat.format(toDate);
        holder.txtFromDateValue.setText(sNewFromDate);
        holder.txtToDateValue.setText(sNewToDate);

        // Sandwich flag 1 shows the instruction, its divider and the rule row. Any other value
        // hides all three. Both branches set visibility because holders are recycled between rows.
        if(mFacultyLeaveManagementList.get(position).getSandwitch_leave_details().getSandwitch_applied()==1){
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
            holder.viewComment.setVisibility(View.VISIBLE);
            holder.llSandwichRule.setVisibility(View.VISIBLE);
        }else{
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);
            holder.viewComment.setVisibility(View.GONE);
            holder.llSandwichRule.setVisibility(View.GONE);
        }


        String createdAt= mFacultyLeaveManagementList.get(position).getCreated_at().substring(0, 10);
        Date createdAtDate=null;
        try {
            createdAtDate=oldFormat.parse(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String sCreatedDate=newFormat.format(createdAtDate);
        String sCreatedAt=mFacultyLeaveManagementList.get(position).getCreated_at().substring(11, 19);
        // "Applied on" uses only the first ten characters of created_at and shows them as
        // dd-MM-yyyy. That differs from the dd MMM yyyy style used for the from and to dates.
        holder.txtAppliedOnValue.setText(parseDateToddMMyyyy(mFacultyLeaveManagementList.get(position).getCreated_at().substring(0, 10)));
        holder.txtPartialLeaveValue.setText(mFacultyLeaveManagementList.get(position).getPartial_leave());



        // The name row is always visible in this adapter.
        holder.llFacultyName.setVisibility(View.VISIBLE);
        holder.viewFacultyName.setVisibility(View.VISIBLE);
        holder.txtFacultyName.setText(mFacultyLeaveManagementList.get(position).getName());

        // An empty image URL falls back to the bundled user drawable. ic_user_icon is the
        // placeholder while loading and the image used on error.
        if (!mFacultyLeaveManagementList.get(position).getUser_profile_image().isEmpty()) {
            Picasso.with(mContext).load(mFacultyLeaveManagementList.get(position).getUser_profile_image()).error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon).into(holder.imgllFacultyNameProfile);
        }else {
            Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon).into(holder.imgllFacultyNameProfile);
        }
        holder.txtRoleName.setText(mFacultyLeaveManagementList.get(position).getRole_name());

        // position is captured when the row is bound. The click reads the list at that index when
        // it fires, so the user id and name come from whatever item sits there then.
        holder.txtFacultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.openStudentProfile(String.valueOf(mFacultyLeaveManagementList.get(position).getUser_id()),
                        mFacultyLeaveManagementList.get(position).getName());
            }
        });

        // Opens the comment thread for this leave. The leave id is passed as a String extra under
        // "leave_id".
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,FacultyLeaveChatCommentListActivity.class);
                intent.putExtra("leave_id", String.valueOf(mFacultyLeaveManagementList.get(position).getLeave_id()));
                mContext.startActivity(intent);
            }
        });

        // Comment count in parentheses; for example 3 becomes "(3)".
        holder.txtCommentsValue.setText("("+mFacultyLeaveManagementList.get(position).getTotal_comments()+")");

        // Passes the row's options icon so the popup can drop down from it and hide it in some
        // states.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupChangeStatus(mFacultyLeaveManagementList.get(position),position,holder.textViewOptions);
            }
        });


        // is_approve 1 means approved (sea-green), 2 means rejected (mandy), and 3 means cancelled
        // (scampi). Any other value leaves the recycled holder's previous status text and colours
        // in place.
        if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.approved));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_green));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.approved));
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.rejecteD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_red));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.rejecteD));
        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.cancelleD));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.cancelleD));
        }
        // Approve and reject share the same dialog. Only the flag differs: 1 for approve, 0 for
        // reject.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        //Button Logic
        if (mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 0) {
            // When is_respective_or_head is 0, every status from 1 to 3 hides the approve button,
            // the reject button and the options icon.
            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);

            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);

            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }
        } else if (mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 1) {
            // When is_respective_or_head is 1, an approved leave shows only the options icon, a
            // rejected leave shows only the approve button, and a cancelled leave shows none of
            // the three. The reject button is never shown by this table.
            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);

            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);

            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }
        }else if(mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 2) {
            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.VISIBLE);

            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.GONE);
                holder.textViewOptions.setVisibility(View.GONE);
            }
        }


        // Strips trailing zeros after a decimal point, then a bare point. "2.50" becomes "2.5",
        // and "2.0" becomes "2." and then "2". For "10.0" the point is removed first, so the loop
        // stops at "10" because contains(".") is false, and the zero in 10 survives.
        String days = String.valueOf(mFacultyLeaveManagementList.get(position).getDays());
        while(days.endsWith("0") && days.contains(".")){
           days=days.substring(0,days.length()-1);
            if(days.endsWith(".")){
                days=days.substring(0,days.length()-1);
            }
        }
        holder.txtLeaveCount.setText(days);


        // Builds a fresh bottom sheet on every tap. Every view in it is filled from the item at
        // the captured position.
        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                View viewLeave;
                // Inflated without a parent because the bottom sheet attaches it through
                // setContentView below.
                viewLeave = LayoutInflater.from(mContext).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);



             TextView txtLeaveGroupValue=viewLeave.findViewById(R.id.txtLeaveGroupValue);
             TextView txtLeaveReasonData=viewLeave.findViewById(R.id.txtLeaveReasonData);
             TextView txtReasonValue=viewLeave.findViewById(R.id.txtReasonValue);
            CardView cardHeadApprover=viewLeave.findViewById(R.id.cardHeadApprover);
            CardView cardRespective=viewLeave.findViewById(R.id.cardRespective);
            TextView txtHeadApprovedDate=viewLeave.findViewById(R.id.txtHeadApprovedDate);
            TextView txtRespectiveApprovedDate=viewLeave.findViewById(R.id.txtRespectiveApprovedDate);
            TextView txtRespectiveApprovedByData=viewLeave.findViewById(R.id.txtRespectiveApprovedByData);
            TextView txtHeadApprovedByData=viewLeave.findViewById(R.id.txtHeadApprovedByData);
            TextView txtRemarkHeadApproverValue=viewLeave.findViewById(R.id.txtRemarkHeadApproverValue);
            TextView txtRemarkRespectiveApproverValue=viewLeave.findViewById(R.id.txtRemarkRespectiveApproverValue);
            CircleImageView imgUserProfileRespectiveApprover=viewLeave.findViewById(R.id.imgUserProfileRespectiveApprover);
            CircleImageView imgUserProfileHeadApprover=viewLeave.findViewById(R.id.imgUserProfileHeadApprover);
            ImageButton closeButton = viewLeave.findViewById(R.id.ibBottomSheetClose);
            CardView cardAttachment=viewLeave.findViewById(R.id.cardAttachment);
            ImageView imgAttachment=viewLeave.findViewById(R.id.imgAttachment);
            LinearLayout llAtachment=viewLeave.findViewById(R.id.llAtachment);

            LinearLayout llCardRespectiveApprover=viewLeave.findViewById(R.id.llCardRespectiveApprover);
            LinearLayout llCardHeaderApprover=viewLeave.findViewById(R.id.llCardHeaderApprover);
            TextView txtNameValue=viewLeave.findViewById(R.id.txtNameValue);
            TextView txtRoleName=viewLeave.findViewById(R.id.txtRoleName);
            CircleImageView imgllFacultyNameProfile=viewLeave.findViewById(R.id.imgllFacultyNameProfile);
            RelativeLayout relativeGrid=viewLeave.findViewById(R.id.relativeGrid);
            RelativeLayout relativeChat=viewLeave.findViewById(R.id.relativeChat);
            ImageView imgChat=viewLeave.findViewById(R.id.imgChat);
            TextView txtChatCount=viewLeave.findViewById(R.id.txtChatCount);

            txtNameValue.setText(mFacultyLeaveManagementList.get(position).getName());
            txtRoleName.setText(mFacultyLeaveManagementList.get(position).getRole_name());
            // Same image fallback as the row avatar: empty URL loads the bundled user drawable.
            if (!mFacultyLeaveManagementList.get(position).getUser_profile_image().isEmpty()) {
                Picasso.with(mContext).load(mFacultyLeaveManagementList.get(position).getUser_profile_image()).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgllFacultyNameProfile);
            }else {
                Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgllFacultyNameProfile);
            }

            // Shows the leave group followed by the type in parentheses, with no space between
            // them.
            txtLeaveGroupValue.setText(mFacultyLeaveManagementList.get(position).getLeave_group()+"("+mFacultyLeaveManagementList.get(position).getType()+")");
            txtReasonValue.setText(mFacultyLeaveManagementList.get(position).getReason());
            // An empty selected reason is shown as " - ".
            if(mFacultyLeaveManagementList.get(position).getLeave_reason_selected().isEmpty()){
                txtLeaveReasonData.setText(" - ");
            }else {
                txtLeaveReasonData.setText(mFacultyLeaveManagementList.get(position).getLeave_reason_selected());
            }
            // An empty attachment string hides both the attachment row and its card. Otherwise the
            // card gets a preview and a click handler.
            if(mFacultyLeaveManagementList.get(position).getAttachment().isEmpty()){
                llAtachment.setVisibility(View.GONE);
                cardAttachment.setVisibility(View.GONE);
            }else {
                llAtachment.setVisibility(View.VISIBLE);
                cardAttachment.setVisibility(View.VISIBLE);
                String sAttachment = mFacultyLeaveManagementList.get(position).getAttachment();

                // The extension runs from the last dot and includes the dot, so "notes.v2.pdf"
                // gives ".pdf".
                String extension = mFacultyLeaveManagementList.get(position).getAttachment().substring(mFacultyLeaveManagementList.get(position).getAttachment().lastIndexOf("."));

                Logger.d(TAG, "onClick: " + extension);
                // Image extensions load the attachment URL itself with Glide. Document types load
                // a bundled icon for their family. Any other extension leaves imgAttachment as the
                // layout supplies it.
                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".JPG") ||
                        extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".PNG") ||
                        extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".JPEG") ||
                        extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".GIF") ||
                        extension.equalsIgnoreCase(".eps") || extension.equalsIgnoreCase(".bmp") ||
                        extension.equalsIgnoreCase(".tif") || extension.equalsIgnoreCase(".tiff")) {
                    Glide.with(mContext).load(mFacultyLeaveManagementList.get(position).getAttachment()).into(imgAttachment);
                } else if (extension.equalsIgnoreCase(".pdf") || extension.equalsIgnoreCase(".odf")) {
                    Picasso.with(mContext).load(R.drawable.ic_material_pdf).into(imgAttachment);
                } else if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlsx")) {
                    Picasso.with(mContext).load(R.drawable.ic_material_xls).into(imgAttachment);
                } else if (extension.equalsIgnoreCase(".ppt") || extension.equalsIgnoreCase(".pptx")) {
                    Picasso.with(mContext).load(R.drawable.ic_material_ppt).into(imgAttachment);
                } else if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".docx")
                        || extension.equalsIgnoreCase(".odt") || extension.equalsIgnoreCase(".ods")
                        || extension.equalsIgnoreCase(".html") || extension.equalsIgnoreCase(".htm")
                        || extension.equalsIgnoreCase(".txt")) {
                    Picasso.with(mContext).load(R.drawable.ic_material_doc).into(imgAttachment);
                }
                // Tapping the card hands the attachment string to CommonUtils.openAttachment.
                cardAttachment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.openAttachment(mContext, mFacultyLeaveManagementList.get(position).getAttachment());
                    }
                });
            }



            // The respective approver's avatar uses the same empty-URL fallback as the other
            // images.
            if (!mFacultyLeaveManagementList.get(position).getRespective_approver_profile_image().isEmpty()) {
                Picasso.with(mContext).load(mFacultyLeaveManagementList.get(position).getRespective_approver_profile_image()).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgUserProfileRespectiveApprover);
            }else {
                Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgUserProfileRespectiveApprover);
            }

            // The head approver's avatar uses the same empty-URL fallback.
            if (!mFacultyLeaveManagementList.get(position).getHead_institute_user_profile_image().isEmpty()) {
                Picasso.with(mContext).load(mFacultyLeaveManagementList.get(position).getHead_institute_user_profile_image()).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgUserProfileHeadApprover);
            }else {
                Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon)
                        .placeholder(R.drawable.ic_user_icon).into(imgUserProfileHeadApprover);
            }

            // Head remark, respective remark, approver names and approval dates are shown as
            // stored. Both dates get a leading " on ".
            txtRemarkHeadApproverValue.setText(mFacultyLeaveManagementList.get(position).getRemark());
            txtRemarkRespectiveApproverValue.setText(mFacultyLeaveManagementList.get(position).getRespective_remark());
            txtRespectiveApprovedByData.setText(mFacultyLeaveManagementList.get(position).getRespective_approver_name());
            txtHeadApprovedByData.setText(mFacultyLeaveManagementList.get(position).getHead_institute_user_name());
            txtRespectiveApprovedDate.setText(" on "+mFacultyLeaveManagementList.get(position).getRespective_approved_date());
            txtHeadApprovedDate.setText(" on "+mFacultyLeaveManagementList.get(position).getApproved_date());

            // Opens the same comment activity, with the same extra, as the row's comment link.
            relativeGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,FacultyLeaveChatCommentListActivity.class);
                    intent.putExtra("leave_id", String.valueOf(mFacultyLeaveManagementList.get(position).getLeave_id()));
                    mContext.startActivity(intent);
                }
            });


            // Here the count is shown bare, without the parentheses used on the row.
            txtChatCount.setText(String.valueOf(mFacultyLeaveManagementList.get(position).getTotal_comments()));

            // Builds the collapsible-text helper with read more and read less labels in deep blue,
            // at size 30 and not underlined.
            readMoreOption = new ReadMoreOption.Builder(mContext)
                    .moreLabel(mContext.getResources().getString(R.string.read_more))
                    .lessLabel(mContext.getResources().getString(R.string.read_less_))
                    .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                    .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                    .labelUnderLine(false)
                    .moreLabelTextSize(30)
                    .lessLabelTextSize(30)
                    .build();

            // Replaces the reason text set above with the helper's collapsible version of the same
            // reason.
            readMoreOption.addReadMoreTo(txtReasonValue, mFacultyLeaveManagementList.get(position).getReason());

            // Approver card headers: approved gives blue for respective and sea-green for head,
            // rejected gives mandy for both, and every other value, including 3, gives scampi.
            if(mFacultyLeaveManagementList.get(position).getIs_approve()==1){
                llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_blue));
                llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_sea_green));
            }else if(mFacultyLeaveManagementList.get(position).getIs_approve()==2){
                llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_mandy));
                llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_mandy));
            }else{
                llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_scampi));
                llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_scampi));
            }

            // The respective card shows only when is_respective_approve is neither "0" nor "". The
            // head card hides exactly when is_head_approve is "0". For example, "1" and "0" show
            // only the respective card, and "" and "1" show only the head card.
            if(!mFacultyLeaveManagementList.get(position).getIs_respective_approve().equalsIgnoreCase("0")&&!mFacultyLeaveManagementList.get(position).getIs_respective_approve().equalsIgnoreCase("")){
               cardRespective.setVisibility(View.VISIBLE);
                if(mFacultyLeaveManagementList.get(position).getIs_head_approve().equalsIgnoreCase("0")){
                    cardHeadApprover.setVisibility(View.GONE);
                    cardRespective.setVisibility(View.VISIBLE);
                }else {
                    cardRespective.setVisibility(View.VISIBLE);
                    cardHeadApprover.setVisibility(View.VISIBLE);
                }

            }else {
                cardRespective.setVisibility(View.GONE);

                if(mFacultyLeaveManagementList.get(position).getIs_head_approve().equalsIgnoreCase("0")){
                    cardHeadApprover.setVisibility(View.GONE);
                    cardRespective.setVisibility(View.GONE);
                }else {
                    cardHeadApprover.setVisibility(View.VISIBLE);
                    cardRespective.setVisibility(View.GONE);
                }
            }


                // The close listener is attached after show(). dismiss() closes the dialog
                // and releases its window.
                bottomSheetDialog.setContentView(viewLeave);
                bottomSheetDialog.show();
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list element. An empty list shows no rows.
        return mFacultyLeaveManagementList.size();
    }

    /**
     * Row holder whose annotated fields are filled by the generated _ViewBinding class when the
     * constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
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
        @BindView(R.id.btnEditleave)
        TextView btnEditleave;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Opens the remark dialog for approving or rejecting a leave
    private void showApprovedDialog(facultyHrmsLeaveManagementListModel.DataBean idLeaveManagement, int isApprovedClicked, int position) {
        // Passes the row's SMS availability and leave id along with the approve or reject flag and
        // all three outcome listeners. The dialog decides which action to take.
        FacultyHrmsRemarkDialogueBoxClass cdd = new FacultyHrmsRemarkDialogueBoxClass(mContext, idLeaveManagement, mFacultyLeaveManagementList.get(position).getSms_availableD(),
                mOnApprovedClickedListener, mOnRejectClickedListener, mOnFacultyLeaveCancleClicked, isApprovedClicked, position, mFacultyLeaveManagementList.get(position).getLeave_id());
        // Clears the default window background so only the dialog's own layout is drawn.
        cdd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Asks for the soft keyboard to be visible as soon as the dialog opens.
        cdd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cdd.show();
    }

    /**
     * Toggle for the shared popup. The first tap shows it below the options icon, and a tap while
     * it is showing dismisses it without reopening. Option visibility and click handlers are then
     * set on the newly inflated popup view.
     */
    public void popupChangeStatus( final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement, final int position, ImageView textViewOptions ) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView=inflater.inflate(R.layout.popup_faculty_change_status,null,false);

        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable and outside-touchable, so a tap outside the popup closes it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
            }

            final TextView txtOption1=popupView.findViewById(R.id.txtOption1);
            final TextView txtOption2=popupView.findViewById(R.id.txtOption2);
        LinearLayout viewLine = popupView.findViewById(R.id.viewLine);

         // is_respective_or_head 0 hides both status options and the divider for statuses 1–3.
         // Only the delete entry remains.
         if(mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 0){
             if (mFacultyLeaveManagementList.get(position).getIs_approve() == 1) {
                 txtOption1.setVisibility(View.GONE);
                 txtOption2.setVisibility(View.GONE);
                 viewLine.setVisibility(View.GONE);
             } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 2) {
                 txtOption1.setVisibility(View.GONE);
                 txtOption2.setVisibility(View.GONE);
                 viewLine.setVisibility(View.GONE);
             } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 3) {
                 txtOption1.setVisibility(View.GONE);
                 txtOption2.setVisibility(View.GONE);
                 viewLine.setVisibility(View.GONE);
             }
        }else if(mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 1){
            if(mFacultyLeaveManagementList.get(position).getIs_approve() == 1){
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                txtOption2.setVisibility(View.GONE);
            }else if(mFacultyLeaveManagementList.get(position).getIs_approve() == 2){
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption1.setVisibility(View.GONE);
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                textViewOptions.setVisibility(View.GONE);
            }else if(mFacultyLeaveManagementList.get(position).getIs_approve() == 3){
                textViewOptions.setVisibility(View.GONE);
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                txtOption1.setVisibility(View.GONE);
                txtOption2.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }else if(mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 2){
            if(mFacultyLeaveManagementList.get(position).getIs_approve() == 1){
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                txtOption2.setVisibility(View.GONE);
            }else if(mFacultyLeaveManagementList.get(position).getIs_approve() == 2){
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                txtOption1.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                textViewOptions.setVisibility(View.GONE);
            }else if(mFacultyLeaveManagementList.get(position).getIs_approve() == 3){
                textViewOptions.setVisibility(View.GONE);
                txtOption1.setText(mContext.getResources().getString(R.string.reject));
                txtOption2.setText(mContext.getResources().getString(R.string.cancleCAP));
                txtOption1.setVisibility(View.GONE);
                txtOption2.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
        }




            // Both labels go to the listener, together with flag 1 to mark the first option, so
            // the listener can tell which action was picked. The popup is dismissed afterwards.
            txtOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTxtOption1Clicked = 1;
                    mChangeStatusClickListener.onChangeStatusClick(mFacultyLeaveManagement, position, txtOption1.getText().toString(), txtOption2.getText().toString(), mTxtOption1Clicked);
                    pWindow.dismiss();
                }
            });
            // Same callback with flag 0 for the second option, followed by a dismiss.
            txtOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                mTxtOption1Clicked = 0;
                mChangeStatusClickListener.onChangeStatusClick(mFacultyLeaveManagement, position, txtOption1.getText().toString(), txtOption2.getText().toString(), mTxtOption1Clicked);
                pWindow.dismiss();
            }
        });
        // Delete is never hidden by this method. It reports the item and position through
        // onLeaveDeleteClicked and closes the popup.
        popupView.findViewById(R.id.txtDelete).setOnClickListener(v -> {
            mChangeStatusClickListener.onLeaveDeleteClicked(mFacultyLeaveManagement, position);
            pWindow.dismiss();
        });
    }

    /**
     * Converts a yyyy-MM-dd string to dd-MM-yyyy. If the text does not parse, it prints the stack
     * trace and returns null, so the caller's TextView receives null.
     */
    public  String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MM-yyyy";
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
