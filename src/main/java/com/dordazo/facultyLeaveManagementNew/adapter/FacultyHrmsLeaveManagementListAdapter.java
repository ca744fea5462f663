/*
 * Fills a RecyclerView with leave requests from a list of model entries and lets the user approve,
 * reject, edit or cancel them. onBindViewHolder reads one entry by position, formats its dates and
 * day count, picks the status colours and which action buttons show from is_approve and
 * is_respective_or_head, and wires the clicks. Approve, reject and the options popup all end in a
 * FacultyHrmsRemarkDialogueBoxClass, which receives the entry, its leave id, the three approve,
 * reject and cancel listeners, and an action code held in the shared isApprovedClicked field. Edit
 * goes straight to its own listener. Tapping a card builds a fresh bottom sheet with the full
 * details, the attachment and the approver cards.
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
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsEditOnbehalfofLeaveClicklistener;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FacultyHrmsLeaveManagementListAdapter extends RecyclerView.Adapter<FacultyHrmsLeaveManagementListAdapter.LeavePendingViewHolder> {


    private static final String TAG = FacultyHrmsLeaveManagementListAdapter.class.getSimpleName();
    /**
     * The activity is used for resources, for starting the comment activity, and as the context
     * for the dialogs and the bottom sheet. Popup inflation instead uses the application context.
     */
    private Activity mContext;
    private List<facultyHrmsLeaveManagementListModel.DataBean> mFacultyLeaveManagementList;
    /**
     * The one options popup for the whole adapter, shared by every row. popUpCancleSpam closes it
     * when it is showing and otherwise replaces it with a new one.
     */
    PopupWindow pWindow;
    /**
     * Action code handed to the remark dialog. Approve sets 1, reject sets 0 and the options icon
     * sets 2. Each click writes it just before reading it, so the last click decides its value.
     */
    private int isApprovedClicked = 1;
    private FacultyHrmsOnRejectClickedListener mOnRejectClickedListener;
    private FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener;
    private FacultyHrmsOnCancleClickLinsner mOnFacultyLeaveCancleClicked;
    private FacultyHrmsEditOnbehalfofLeaveClicklistener onbehalfofLeaveClicklistener;
    /**
     * Rebuilt on every card tap and applied to that sheet's two reason views. Nothing else reads
     * it.
     */
    private ReadMoreOption readMoreOption;

    public FacultyHrmsLeaveManagementListAdapter(Activity mDashboardActivity, List<facultyHrmsLeaveManagementListModel.DataBean> mFacultyManagementList, FacultyHrmsOnRejectClickedListener onRejectClickedListener, FacultyHrmsOnApprovedClickedListener onApprovedClickedListener, FacultyHrmsOnCancleClickLinsner onFacultyLeaveCancleClicked,FacultyHrmsEditOnbehalfofLeaveClicklistener facultyHrmsEditOnbehalfofLeaveClicklistener) {
        this.mContext = mDashboardActivity;
        // The list is kept by reference and read on every bind and every click. A caller that
        // changes it must notify the adapter, or the positions captured by click listeners can
        // point at a different entry.
        this.mFacultyLeaveManagementList = mFacultyManagementList;
        this.mOnRejectClickedListener = onRejectClickedListener;
        this.mOnApprovedClickedListener = onApprovedClickedListener;
        this.mOnFacultyLeaveCancleClicked = onFacultyLeaveCancleClicked;
        // The edit listener is called directly from a row. The other three listeners are only
        // passed on to each remark dialog.
        this.onbehalfofLeaveClicklistener = facultyHrmsEditOnbehalfofLeaveClicklistener;
    }

    @Override
    public LeavePendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //this is where we inflate  the layout (giving a look to our rows)
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_hrms_proceed_pending_new_leave_adapter, parent, false);

        // One view type only: every row uses the same layout and holder.
        return new LeavePendingViewHolder(view);
    }

    /**
     * Highest position already animated by setAnimation. It starts at -1 so that position 0 counts
     * as new.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(LeavePendingViewHolder holder, final int position) {

        SimpleDateFormat dfCUrrentTimeInput = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dfCurrentFormatted = new SimpleDateFormat("dd MMM yyyy");
        // The date field holds two yyyy-MM-dd dates. The first ten characters give the from date,
        // and characters 14 to 23 give the to date after a four-character separator. Both are
        // reformatted as "dd MMM yyyy". A shorter string makes substring throw.
        String slice = mFacultyLeaveManagementList.get(position).getDate().substring(0, 10);
        String endSlice = mFacultyLeaveManagementList.get(position).getDate().substring(14, 24);
        Date dOutput = null;
        Date dOutputNew = null;

        try {
            dOutput = dfCUrrentTimeInput.parse(slice);
            dOutputNew = dfCUrrentTimeInput.parse(endSlice);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String fromDate = dfCurrentFormatted.format(dOutput);
        String toDate = dfCurrentFormatted.format(dOutputNew);
        Logger.d("", "onBindViewHolder: ============= " + fromDate);

        holder.txtFromDateValue.setText(fromDate);
        holder.txtToDateValue.setText(toDate);
        // Applied-on takes the first ten characters of created_at and shows them as dd-MM-yyyy
        // through parseDateToddMMyyyy.
        holder.txtAppliedOnValue.setText(parseDateToddMMyyyy(mFacultyLeaveManagementList.get(position).getCreated_at().substring(0, 10)));
        holder.llFacultyName.setVisibility(View.VISIBLE);
        holder.viewFacultyName.setVisibility(View.VISIBLE);
        holder.txtFacultyName.setText(mFacultyLeaveManagementList.get(position).getName());

        holder.txtFacultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile is opened with the user id converted to a String plus the display
                // name.
                CommonUtils.openStudentProfile(String.valueOf(mFacultyLeaveManagementList.get(position).getUser_id()), mFacultyLeaveManagementList.get(position).getName());

            }
        });

        // A non-empty image URL is loaded with ic_user_icon as both placeholder and error image.
        // An empty URL loads the local user drawable instead. The same rule is reused below for
        // the sheet and approver images.
        if (!mFacultyLeaveManagementList.get(position).getUser_profile_image().isEmpty()) {
            Picasso.with(mContext)
                    .load(mFacultyLeaveManagementList.get(position).getUser_profile_image())
                    .error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon)
                    .into(holder.imgllFacultyNameProfile);


        } else {

            Picasso.with(mContext)
                    .load(R.drawable.user)
                    .error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon)
                    .into(holder.imgllFacultyNameProfile);
        }

        holder.txtRoleName.setText(mFacultyLeaveManagementList.get(position).getRole_name());
        holder.txtPartialLeaveValue.setText(mFacultyLeaveManagementList.get(position).getPartial_leave());

        // The sandwich instruction shows only when sandwitch_applied is exactly 1. Any other value
        // hides it.
        if (mFacultyLeaveManagementList.get(position).getSandwitch_leave_details().getSandwitch_applied() == 1) {
            holder.txtSandwichLeaveInstruction.setVisibility(View.VISIBLE);
        } else {
            holder.txtSandwichLeaveInstruction.setVisibility(View.GONE);

        }


        // The comment row opens the chat screen with just leave_id. The bottom sheet's chat entry
        // also passes insti_user_id.
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FacultyLeaveChatCommentListActivity.class);
                intent.putExtra("leave_id", String.valueOf(mFacultyLeaveManagementList.get(position).getLeave_id()));
                mContext.startActivity(intent);
            }
        });

        // The comment count is wrapped in parentheses, so 3 shows as "(3)".
        holder.txtCommentsValue.setText("(" + mFacultyLeaveManagementList.get(position).getTotal_comments() + ")");

        // is_approve 0 shows the pending string on a yellow drawable, and 4 shows the
        // partial-approved string on gradient_blue. Both set the txtStatus background to
        // attendance_yellow. Any other value leaves the status views as the recycled holder had
        // them.
        if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0) {
            holder.txtStatus.setText(mContext.getResources().getString(R.string.pending));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));

            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.pending));

        } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 4) {

            holder.txtStatus.setText(mContext.getResources().getString(R.string.partial_approved_));
            holder.constraintCard1.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtStatus.setBackgroundColor(mContext.getResources().getColor(R.color.attendance_yellow));
            holder.txtLeaveStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue));
            holder.txtLeaveStatus.setText(mContext.getResources().getString(R.string.partial_approved_));

        }

        // is_respective_or_head picks the buttons. With 0, reject, options and edit are hidden,
        // and approve is hidden only when is_approve is 0 or 4. With 1, is_approve 4 shows only
        // reject, while 0 shows approve, reject and edit. With 2, is_approve 4 shows approve and
        // reject, while 0 shows approve, reject and edit. The options icon is set to GONE in every
        // branch here.
        if (mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 0) {

            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0 || mFacultyLeaveManagementList.get(position).getIs_approve() == 4) {
                holder.btnApprove.setVisibility(View.GONE);
            }

            holder.btnReject.setVisibility(View.GONE);
            holder.textViewOptions.setVisibility(View.GONE);
            holder.btnEditleave.setVisibility(View.GONE);
        } else if (mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 1) {
            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 4) {

                holder.btnApprove.setVisibility(View.GONE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.GONE);
            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.VISIBLE);
            }
        } else if (mFacultyLeaveManagementList.get(position).getIs_respective_or_head() == 2) {
            if (mFacultyLeaveManagementList.get(position).getIs_approve() == 4) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.GONE);
            } else if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0) {
                holder.btnApprove.setVisibility(View.VISIBLE);
                holder.btnReject.setVisibility(View.VISIBLE);
                holder.textViewOptions.setVisibility(View.GONE);
                holder.btnEditleave.setVisibility(View.VISIBLE);
            }
        }



        // Approve and reject open the same remark dialog and differ only in the action code: 1 for
        // approve and 0 for reject.
        holder.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isApprovedClicked = 1;
                showApprovedDialog(mFacultyLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });

        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isApprovedClicked = 0;
                showApprovedDialog(mFacultyLeaveManagementList.get(position), isApprovedClicked, position);
            }
        });

        // Edit skips the remark dialog and hands the entry and its position straight to the edit
        // listener.
        holder.btnEditleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onbehalfofLeaveClicklistener.onBehalofFacultyLeaveEditClicked(mFacultyLeaveManagementList.get(position), position);

            }
        });

        // The options icon uses action code 2 and anchors the popup under itself.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isApprovedClicked = 2;
                popUpCancleSpam(mFacultyLeaveManagementList.get(position), isApprovedClicked, holder.textViewOptions, position);
            }
        });

        // Trailing zeros are stripped only while a decimal point remains. For example, "1.0"
        // becomes "1." and then "1", while "10.0" becomes "10." and then "10". The contains(".")
        // check stops the loop before it could turn "10" into "1". "0.5" is left as it is.
        String inputstring = String.valueOf(mFacultyLeaveManagementList.get(position).getDays());
        while (inputstring.endsWith("0") && inputstring.contains(".")) {
            inputstring = inputstring.substring(0, inputstring.length() - 1);
            if (inputstring.endsWith(".")) {
                inputstring = inputstring.substring(0, inputstring.length() - 1);
            }
        }

        holder.txtLeaveCount.setText(inputstring);
        // Any value up to and including 1 is labelled "Day", so 0.5 and 1 read "Day" and 1.5 reads
        // "Days".
        if (mFacultyLeaveManagementList.get(position).getDays() <= 1) {
            holder.txtDay.setText("Day");

        } else {
            holder.txtDay.setText("Days");

        }

        holder.cardViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a new layout into a new BottomSheetDialog. Nothing from an
                // earlier sheet is reused.
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.faculty_hrms_my_leave_detail_history, null, false);
                LinearLayout linearApprovedByDataContainer = view1.findViewById(R.id.linearApprovedByDataContainer);
                TextView txtLeaveGroupValue = view1.findViewById(R.id.txtLeaveGroupValue);
                TextView txtLeaveReasonData = view1.findViewById(R.id.txtLeaveReasonData);
                TextView txtReasonValue = view1.findViewById(R.id.txtReasonValue);

                CardView cardHeadApprover = view1.findViewById(R.id.cardHeadApprover);
                CardView cardRespective = view1.findViewById(R.id.cardRespective);
                TextView txtHeadApprovedDate = view1.findViewById(R.id.txtHeadApprovedDate);
                TextView txtRespectiveApprovedDate = view1.findViewById(R.id.txtRespectiveApprovedDate);
                TextView txtRespectiveApprovedByData = view1.findViewById(R.id.txtRespectiveApprovedByData);
                TextView txtHeadApprovedByData = view1.findViewById(R.id.txtHeadApprovedByData);
                TextView txtRemarkHeadApproverValue = view1.findViewById(R.id.txtRemarkHeadApproverValue);
                TextView txtRemarkRespectiveApproverValue = view1.findViewById(R.id.txtRemarkRespectiveApproverValue);
                CircleImageView imgUserProfileRespectiveApprover = view1.findViewById(R.id.imgUserProfileRespectiveApprover);
                CircleImageView imgUserProfileHeadApprover = view1.findViewById(R.id.imgUserProfileHeadApprover);
                ImageButton ibBottomSheetClose = view1.findViewById(R.id.ibBottomSheetClose);
                CardView cardAttachment = view1.findViewById(R.id.cardAttachment);
                ImageView imgAttachment = view1.findViewById(R.id.imgAttachment);
                LinearLayout llAtachment = view1.findViewById(R.id.llAtachment);
                TextView txtNameValue = view1.findViewById(R.id.txtNameValue);
                TextView txtRoleName = view1.findViewById(R.id.txtRoleName);
                CircleImageView imgllFacultyNameProfile = view1.findViewById(R.id.imgllFacultyNameProfile);
                LinearLayout llCardRespectiveApprover = view1.findViewById(R.id.llCardRespectiveApprover);
                LinearLayout llCardHeaderApprover = view1.findViewById(R.id.llCardHeaderApprover);
                RelativeLayout relativeGrid = view1.findViewById(R.id.relativeGrid);
                RelativeLayout relativeChat = view1.findViewById(R.id.relativeChat);
                ImageView imgChat = view1.findViewById(R.id.imgChat);
                TextView txtChatCount = view1.findViewById(R.id.txtChatCount);
                txtNameValue.setText(mFacultyLeaveManagementList.get(position).getName());
                txtRoleName.setText(mFacultyLeaveManagementList.get(position).getRole_name());
                if (!mFacultyLeaveManagementList.get(position).getUser_profile_image().isEmpty()) {
                    Picasso.with(mContext)
                            .load(mFacultyLeaveManagementList.get(position).getUser_profile_image())
                            .error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgllFacultyNameProfile);


                } else {

                    Picasso.with(mContext)
                            .load(R.drawable.user)
                            .error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgllFacultyNameProfile);
                }



                // Shown as the leave group followed by the type in parentheses: "group (type)".
                txtLeaveGroupValue.setText(mFacultyLeaveManagementList.get(position).getLeave_group() + " (" + mFacultyLeaveManagementList.get(position).getType() + ")");

                txtReasonValue.setText(mFacultyLeaveManagementList.get(position).getReason());
                // An empty selected reason is shown as " - ". The read-more call below then sets
                // the text again from the text already shown.
                if (mFacultyLeaveManagementList.get(position).getLeave_reason_selected().isEmpty()) {
                    txtLeaveReasonData.setText(" - ");
                } else {
                    txtLeaveReasonData.setText(mFacultyLeaveManagementList.get(position).getLeave_reason_selected());
                }
                // An empty attachment hides both the attachment row and its card, and no click
                // listener is set for it.
                if (mFacultyLeaveManagementList.get(position).getAttachment().isEmpty()) {
                    llAtachment.setVisibility(View.GONE);
                    cardAttachment.setVisibility(View.GONE);
                } else {
                    llAtachment.setVisibility(View.VISIBLE);
                    cardAttachment.setVisibility(View.VISIBLE);
                    String extension = mFacultyLeaveManagementList.get(position).getAttachment();
                    // The extension is everything from the last dot onward, dot included, so
                    // "scan.PDF" gives ".PDF". All comparisons ignore case, so each listed
                    // extension also matches in any mix of cases.
                    extension = mFacultyLeaveManagementList.get(position).getAttachment().substring(mFacultyLeaveManagementList.get(position).getAttachment().lastIndexOf("."));
                    Logger.d(TAG, "onClick: " + extension);
                    if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".JPG") || extension.equalsIgnoreCase(".png")
                            || extension.equalsIgnoreCase(".PNG") || extension.equalsIgnoreCase(".jpeg")
                            || extension.equalsIgnoreCase(".JPEG") || extension.equalsIgnoreCase(".gif")
                            || extension.equalsIgnoreCase(".GIF") || extension.equalsIgnoreCase(".eps")
                            || extension.equalsIgnoreCase(".bmp") || extension.equalsIgnoreCase(".tif") ||
                            extension.equalsIgnoreCase(".tiff")) {

                        // Image extensions load the attachment URL itself into the preview with
                        // Glide. Other known extensions get a matching type icon. Unlisted
                        // extensions load nothing and leave the layout's own image.
                        Glide.with(mContext)/*At parameter we have to pass the context*/
                                .load(mFacultyLeaveManagementList.get(position).getAttachment())/*At parameter we pass the url of image*/
                                .into(imgAttachment);
                    } else {

                        if (extension.equalsIgnoreCase(".pdf") || extension.equalsIgnoreCase(".odf")) {

                            Picasso.with(mContext)
                                    .load(R.drawable.ic_material_pdf)
                                    .into(imgAttachment);
                        } else if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlsx")) {
                            Picasso.with(mContext)
                                    .load(R.drawable.ic_material_xls)
                                    .into(imgAttachment);

                        } else if (extension.equalsIgnoreCase(".ppt") || extension.equalsIgnoreCase(".pptx")) {

                            Picasso.with(mContext)
                                    .load(R.drawable.ic_material_ppt)
                                    .into(imgAttachment);
                        } else if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".docx") ||
                                extension.equalsIgnoreCase(".odt") || extension.equalsIgnoreCase(".ods")
                                || extension.equalsIgnoreCase(".html") || extension.equalsIgnoreCase(".htm")
                                || extension.equalsIgnoreCase(".txt")) {

                            Picasso.with(mContext)
                                    .load(R.drawable.ic_material_doc)
                                    .into(imgAttachment);
                        }
                    }

                    // Tapping the card opens the raw attachment URL through
                    // CommonUtils.openAttachment, whatever its extension.
                    cardAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            CommonUtils.openAttachment(mContext, mFacultyLeaveManagementList.get(position).getAttachment());
                        }
                    });
                }
                // The respective and head approver images follow the same empty-URL fallback as
                // the faculty image.
                if (!mFacultyLeaveManagementList.get(position).getRespective_approver_profile_image().isEmpty()) {
                    Picasso.with(mContext)
                            .load(mFacultyLeaveManagementList.get(position).getRespective_approver_profile_image())
                            .error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgUserProfileRespectiveApprover);

                } else {
                    Picasso.with(mContext).load(R.drawable.user).error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgUserProfileRespectiveApprover);
                }
                if (!mFacultyLeaveManagementList.get(position).getHead_institute_user_profile_image().isEmpty()) {
                    Picasso.with(mContext)
                            .load(mFacultyLeaveManagementList.get(position).getHead_institute_user_profile_image())
                            .error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgUserProfileHeadApprover);


                } else {
                    Picasso.with(mContext).load(R.drawable.user)
                            .error(R.drawable.ic_user_icon)
                            .placeholder(R.drawable.ic_user_icon)
                            .into(imgUserProfileHeadApprover);
                }


                txtRemarkHeadApproverValue.setText(mFacultyLeaveManagementList.get(position).getRemark());
                txtRemarkRespectiveApproverValue.setText(mFacultyLeaveManagementList.get(position).getRespective_remark());
                txtRespectiveApprovedByData.setText(mFacultyLeaveManagementList.get(position).getRespective_approver_name());
                txtHeadApprovedByData.setText(mFacultyLeaveManagementList.get(position).getHead_institute_user_name());
                // Approval dates are shown as the model gives them, after an " on " prefix, with
                // no parsing.
                txtRespectiveApprovedDate.setText(" on " + mFacultyLeaveManagementList.get(position).getRespective_approved_date());
                txtHeadApprovedDate.setText(" on " + mFacultyLeaveManagementList.get(position).getApproved_date());

                // The chat entry in the sheet opens the comment screen with both leave_id and
                // insti_user_id as Strings.
                relativeGrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, FacultyLeaveChatCommentListActivity.class);
                        intent.putExtra("leave_id", String.valueOf(mFacultyLeaveManagementList.get(position).getLeave_id()));
                        intent.putExtra("insti_user_id", String.valueOf(mFacultyLeaveManagementList.get(position).getInstitute_user_id()));

                        mContext.startActivity(intent);
                    }
                });
                // The sheet shows the bare comment count, unlike the row, which wraps it in
                // parentheses.
                txtChatCount.setText(String.valueOf(mFacultyLeaveManagementList.get(position).getTotal_comments()));

                // Built anew on each tap. Both labels use deep_blue_new, are not underlined and
                // have text size 30.
                readMoreOption = new ReadMoreOption.Builder(mContext)

                        .moreLabel(mContext.getResources().getString(R.string.read_more))
                        .lessLabel(mContext.getResources().getString(R.string.read_less_))
                        .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                        .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                        .labelUnderLine(false)
                        .moreLabelTextSize(30)
                        .lessLabelTextSize(30)
                        .build();



                readMoreOption.addReadMoreTo(txtLeaveReasonData, txtLeaveReasonData.getText().toString());
                // The reason goes to the read-more view straight from the model, unlike the
                // selected reason above, which uses the text already shown.
                readMoreOption.addReadMoreTo(txtReasonValue, mFacultyLeaveManagementList.get(position).getReason());

                // With is_approve 0 both approver cards are yellow. Any other value makes the
                // respective card gradient_blue and the head card gradient_sea_green.
                if (mFacultyLeaveManagementList.get(position).getIs_approve() == 0) {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.background_button_yellow));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.background_button_yellow));
                } else {
                    llCardRespectiveApprover.setBackground(mContext.getDrawable(R.drawable.gradient_blue));
                    llCardHeaderApprover.setBackground(mContext.getDrawable(R.drawable.gradient_sea_green));
                }
                // The respective card is hidden when is_respective_approve is "0" or empty, and
                // the head card is hidden when is_head_approve is "0". For example, "1" and "0"
                // show only the respective card, while "" and "1" show only the head card.
                if (mFacultyLeaveManagementList.get(position).getIs_respective_approve().equalsIgnoreCase("0") || mFacultyLeaveManagementList.get(position).getIs_respective_approve().equalsIgnoreCase("") ) {
                    cardRespective.setVisibility(View.GONE);
                    if(mFacultyLeaveManagementList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardHeadApprover.setVisibility(View.GONE);
                    }else {
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }

                } else {

                    if(mFacultyLeaveManagementList.get(position).getIs_head_approve().equalsIgnoreCase("0")) {
                        cardHeadApprover.setVisibility(View.GONE);
                        cardRespective.setVisibility(View.VISIBLE);
                    }else {
                        cardRespective.setVisibility(View.VISIBLE);
                        cardHeadApprover.setVisibility(View.VISIBLE);
                    }
                }

                // The content view is set before show(). The close button's listener can be set
                // afterwards because it only matters once the user taps.
                dialog.setContentView(view1);
                dialog.show();
                ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed here. A new one is created on the next tap in any
                        // case.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not change without a
        // notify call.
        return mFacultyLeaveManagementList.size();
    }

    /**
     * Builds a remark dialog from the entry, its sms_availableD value, the three listeners, the
     * action code, the position and the leave id. The window background is made transparent before
     * show() so only the dialog's own layout is drawn.
     */
    private void showApprovedDialog(facultyHrmsLeaveManagementListModel.DataBean model, int isApprovedClicked, int position) {
        FacultyHrmsRemarkDialogueBoxClass fhrdbc = new FacultyHrmsRemarkDialogueBoxClass(mContext,model, mFacultyLeaveManagementList.get(position).getSms_availableD(),mOnApprovedClickedListener,mOnRejectClickedListener,mOnFacultyLeaveCancleClicked, isApprovedClicked, position, mFacultyLeaveManagementList.get(position).getLeave_id());
        fhrdbc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        fhrdbc.show();

    }
    /**
     * Animates a row with slide_top only the first time a position beyond any earlier one is seen.
     * Scrolling back up to lower positions does not animate them again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            // If the bound view wasn't previously displayed on screen, it's animated
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * A first call shows a popup under the options icon, and a call while it is showing just
     * closes it. In that closing case the newly inflated view is still configured below but is
     * never attached to a window.
     */
    public void popUpCancleSpam(final facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel, final int isApprovedClicked, ImageView textViewOptions, final int position) {

        final View view = ((LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.element_discussion_list_edit, null, false);
        if (this.pWindow != null && pWindow.isShowing()) {

            pWindow.dismiss();
        } else {
            // Created non-focusable and then made focusable and outside-touchable before showing,
            // so the popup takes focus and can close on a touch outside it.
            pWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable is set because PopupWindow on older platform releases
            // dismisses on an outside touch only when it has one.
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(textViewOptions);
        }


        final TextView tvElementDiscussionListEdit = (TextView) view.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvElementDiscussionListDelete = (TextView) view.findViewById(R.id.tvElementDiscussionListDelete);
        final TextView tvElementDiscussionWatchList = (TextView) view.findViewById(R.id.tvElementDiscussionWatchList);
        final LinearLayout viewLine = (LinearLayout) view.findViewById(R.id.viewLine);
        final LinearLayout viewLine1 = (LinearLayout) view.findViewById(R.id.viewLine1);
        // The delete and watch-list items get texts but stay hidden along with the divider between
        // them, so only the edit item, relabelled with cancleCAP, can appear.
        tvElementDiscussionListDelete.setText(mContext.getResources().getString(R.string.cancel));
        tvElementDiscussionListDelete.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);
        tvElementDiscussionWatchList.setVisibility(View.GONE);
        tvElementDiscussionWatchList.setText(mContext.getResources().getString(R.string.reject));

        tvElementDiscussionListEdit.setText(mContext.getResources().getString(R.string.cancleCAP));
        // The edit item is hidden when is_respective_or_head is 0 and is_approve is 0 or 4. It is
        // shown when is_respective_or_head is 1 or 2 with is_approve 0 or 4. Other combinations
        // keep the layout's default visibility.
        if (mFacultyLeaveManagementModel.getIs_respective_or_head() == 0) {

            if (mFacultyLeaveManagementModel.getIs_approve() == 0 || mFacultyLeaveManagementModel.getIs_approve() == 4) {
                tvElementDiscussionListEdit.setVisibility(View.GONE);
            }
        } else if (mFacultyLeaveManagementModel.getIs_respective_or_head() == 1) {


            if (mFacultyLeaveManagementModel.getIs_approve() == 0 || mFacultyLeaveManagementModel.getIs_approve() == 4) {
                tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
            }
        } else if (mFacultyLeaveManagementModel.getIs_respective_or_head() == 2) {
            if (mFacultyLeaveManagementModel.getIs_approve() == 0 || mFacultyLeaveManagementModel.getIs_approve() == 4) {
                tvElementDiscussionListEdit.setVisibility(View.VISIBLE);
            }
        }

        tvElementDiscussionListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a remark dialog with the action code passed in, which is 2 from the
                // options icon. It asks for the keyboard to show, makes the background transparent
                // after show(), then closes the popup.
                FacultyHrmsRemarkDialogueBoxClass fhrdbc = new FacultyHrmsRemarkDialogueBoxClass(mContext,mFacultyLeaveManagementModel, mFacultyLeaveManagementList.get(position).getSms_availableD(),mOnApprovedClickedListener,mOnRejectClickedListener,mOnFacultyLeaveCancleClicked, isApprovedClicked, position,mFacultyLeaveManagementList.get(position).getLeave_id());
                fhrdbc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                fhrdbc.show();
                fhrdbc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                pWindow.dismiss();
            }
        });
    }

    /**
     * Reorders a yyyy-MM-dd string to dd-MM-yyyy, so year-month-day becomes day-month-year. Text
     * after the date is ignored by parse, and text that does not start with the pattern is logged
     * and gives null.
     */
    public String parseDateToddMMyyyy(String time) {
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
        // Null when parsing failed, since str is assigned only after a successful parse and
        // format.
        return str;
    }
    public class LeavePendingViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.btnEditleave)
        TextView btnEditleave;
        View mView;

        public LeavePendingViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before onBindViewHolder uses
            // the holder. A missing id fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
            // Keeps the row root alongside itemView. Nothing in this adapter reads it.
            mView = itemView;
        }
    }
}
