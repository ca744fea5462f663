/*
 * Shows a leave request's comment thread as a chat, separating the current user's own comments
 * from everyone else's. getItemViewType compares each comment's institute user id, as text, with
 * the logged-in user's id. From that type, onCreateViewHolder picks a layout and a holder class,
 * and onBindViewHolder dispatches on the holder's class. Both holders read the comment at their
 * position from the shared list, then show it with a reformatted date followed by the comment
 * time.
 */
package com.dordazo.facultyLeaveManagementNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FacultyLeaveChatListNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> moduleDataFloorArrayList;
    private Context mcontext;
    /**
     * Type 0 marks other users' comments and uses the their-message layout, which includes the
     * sender's name.
     */
    private int VIEW_TYPE_TAKE_ATTENDANCE = 0;
    /**
     * Type 1 marks the current user's comments and uses the my-message layout, which has no name
     * view.
     */
    private int VIEW_TYPE_ATTENDANCE = 1;

    public FacultyLeaveChatListNewAdapter(Context mcontext, ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> moduleDataArrayList) {

        this.mcontext = mcontext;
        this.moduleDataFloorArrayList = moduleDataArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Any value other than 1 takes the other-user layout, so both types that getItemViewType
        // returns are covered.
        if (viewType == VIEW_TYPE_ATTENDANCE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_chat_my_message, parent, false);
            viewHolder = new TakeAttendanceDisplayViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_leave_chat_their_message, parent, false);
            viewHolder = new TakeAttendanceViewHolder(view);
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, not view type; each class matches one of the two layouts
        // chosen in onCreateViewHolder.
        if (holder instanceof TakeAttendanceDisplayViewHolder) {
            ((TakeAttendanceDisplayViewHolder) holder).bindView(position);
        } else if (holder instanceof TakeAttendanceViewHolder) {
            ((TakeAttendanceViewHolder) holder).bindView(position);
        }

    }

    /**
     * RecyclerView calls this before onCreateViewHolder; String.valueOf turns the comment's id
     * into text, so a numeric 42 matches a stored id of "42".
     */
    @Override
    public int getItemViewType(int position) {
        // Comments written by the current user use the "my message" layout
        if ((CommonUtils.GetData.getInstituteUserId()).equals(String.valueOf(moduleDataFloorArrayList.get(position).getInstitute_user_id()))) {
            return VIEW_TYPE_ATTENDANCE;
        } else {
            return VIEW_TYPE_TAKE_ATTENDANCE;
        }
    }

    @Override
    public int getItemCount() {
        return moduleDataFloorArrayList.size();
    }

    /**
     * Holder for other users' comments; besides the text and timestamp, it shows the sender's
     * name.
     */
    public class TakeAttendanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.llName)
        LinearLayout llName;
        @BindView(R.id.date)
        TextView dates;
        @BindView(R.id.message_body)
        TextView messageBody;
        @BindView(R.id.llBody)
        LinearLayout llBody;

        public TakeAttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {

            facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean dataBean = moduleDataFloorArrayList.get(position);
            name.setText(dataBean.getName());
            messageBody.setText(dataBean.getComments());

            // Turns yyyy-MM-dd into the day, an abbreviated month and a four-digit year; no Locale
            // is passed, so the month name follows the device's default locale.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            String originalString = dataBean.getComment_date();
            Date date = null;
            // If parsing fails, date stays null and the line below shows the raw string unchanged.
            try {
                date = originalFormat.parse(originalString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = date != null ? targetFormat.format(date) : originalString;

            String comment_time = dataBean.getComment_time();

            // The time is appended as received, so the row reads the formatted date, a space, then
            // the comment time.
            dates.setText(formattedDate + " " + comment_time);

        }
    }

    /**
     * Holder for the current user's own comments; it has no name view, and its date handling
     * repeats TakeAttendanceViewHolder's step for step.
     */
    public class TakeAttendanceDisplayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_body)
        TextView messageBody;
        @BindView(R.id.date)
        TextView dates;

        public TakeAttendanceDisplayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {

            facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean dataBean = moduleDataFloorArrayList.get(position);
            messageBody.setText(dataBean.getComments());

            // Same conversion as in TakeAttendanceViewHolder, so a change to the shown date format
            // has to be made in both holders.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            String originalString = dataBean.getComment_date();
            Date date = null;
            try {
                date = originalFormat.parse(originalString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = date != null ? targetFormat.format(date) : originalString;

            String comment_time = dataBean.getComment_time();

            dates.setText(formattedDate + " " + comment_time);

        }
    }

}
