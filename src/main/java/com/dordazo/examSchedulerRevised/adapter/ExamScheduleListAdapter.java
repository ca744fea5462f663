/*
 * Shows one card per exam in a RecyclerView and sends taps back through two callbacks.
 * onBindViewHolder reads the exam's DataBean at the position. It picks a status label, colours and
 * click handlers from getStatus() and the user's role id. It then fills the title, description,
 * class list, creation time and a nested flexbox list of subjects. The overflow button opens
 * popUpEditDeleteSpam, which shows only the actions the exam's action flags allow and reports the
 * chosen one with a code. Tapping the card itself opens ExamScheduleDetailsListActivity with the
 * DataBean as an extra.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleListEditDeleteClick;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleListStatusClick;
import com.dordazo.examSchedulerRevised.Utils.FButton;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.model.ExamScheduleExamListModel;

import java.util.List;

/**
 * Binds the list it was given without copying it, so callers must notify the adapter after they
 * change that list.
 */
public class ExamScheduleListAdapter extends RecyclerView.Adapter<ExamScheduleListAdapter.ExamListViewHolder> {

    /**
     * Action code passed to the edit/delete callback: 1 means edit, 0 means delete exam, 2 means
     * delete result. One field is shared by all rows and is overwritten on each menu pick.
     */
    int isEditClick = 1;
    PopupWindow pWindow;
    private Context mContext;
    private List<ExamScheduleExamListModel.DataBean> mExamScheduleExamList;
    private OnExamScheduleListEditDeleteClick mOnExamScheduleListEditDeleteClick;
    private OnExamScheduleListStatusClick mOnExamScheduleListStatusClick;
    private int mIsClassListItemHasBackground;
    /**
     * Set to 1 on any card tap and never reset, so the details screen always receives 1 for
     * IS_CARD_CLICK.
     */
    private int isCardClick =0;


    public ExamScheduleListAdapter(Context context, List<ExamScheduleExamListModel.DataBean> examScheduleExamList, OnExamScheduleListEditDeleteClick onExamScheduleListEditDeleteClick, OnExamScheduleListStatusClick onExamScheduleListStatusClick, int isClassListItemHasBackground) {
        mContext = context;
        mExamScheduleExamList = examScheduleExamList;
        mOnExamScheduleListEditDeleteClick = onExamScheduleListEditDeleteClick;
        mOnExamScheduleListStatusClick = onExamScheduleListStatusClick;
        this.mIsClassListItemHasBackground = isClassListItemHasBackground;
    }

    @Override
    public ExamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of adapter_exam_list are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_exam_list, parent, false);
        return new ExamListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExamListViewHolder holder, final int position) {
        // Assumes the list is non-null here. getItemCount reports 0 for a null list, so this line
        // is never reached in that case.
        ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen = mExamScheduleExamList.get(position);

        // The overflow button is hidden only when all three action flags are 0. The popup hides
        // each item whose flag is 0, so when the button shows, at least one menu item shows too.
        if(mExamScheduleExamList.get(position).getAction().getCan_delete()==0 && mExamScheduleExamList.get(position).getAction().getCan_edit_exam() ==0 && mExamScheduleExamList.get(position).getAction().getCan_delete_result()==0){
            holder.textViewOptions.setVisibility(View.GONE);
        }else{
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }
        // The click captures the bind-time position and reads the item from the list at that index
        // when tapped.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCardClick = 1;
                Intent intent = new Intent(mContext, ExamScheduleDetailsListActivity.class);
                // The DataBean goes into the Intent as an extra, so its class must be Parcelable
                // or Serializable for putExtra to accept it.
                intent.putExtra("ExamScheduleExamList_DATABEAN", mExamScheduleExamList.get(position));
                intent.putExtra("IS_CARD_CLICK",isCardClick);
                mContext.startActivity(intent);
            }
        });
        // Rows are recycled, so these three visibilities are reset on every bind. Each status case
        // then turns on btnType or hides txtTypes or the card as it needs.
        holder.btnType.setVisibility(View.GONE);
        holder.txtTypes.setVisibility(View.VISIBLE);
        holder.examListDataContaineCard.setVisibility(View.VISIBLE);
        // Handled values are 0, 1, 2, 4 and 5. Any other value, such as 3, falls to default. The
        // order of the labels does not matter because each case ends with break.
        switch (mExamScheduleExamListDataBen.getStatus()) {
            case 1:
                // result can be viewed
                holder.txtTypes.setText(mContext.getResources().getString(R.string.see_result));
                // setBackgroundTintList exists only from API 21, so the tint is skipped on older
                // devices. viewResult's colour is still set on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.teal_400));
                }
                holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.teal_400));
                holder.btnType.setText(mContext.getResources().getString(R.string.see_result));
                holder.btnType.setVisibility(View.VISIBLE);
                // In status 1, both the label and the button call the same status callback with
                // the item, its status and the bind-time position.
                holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                    }
                });
                holder.btnType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                    }
                });

                break;
            case 2:
                // marks are to be filled
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4")||CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.fill_marks));
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                        }
                    });
                }

                // The tint is shared by both role branches, so it is applied once after the if.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                }
                break;
            case 4:
                // result is to be submitted
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4")||CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.submit_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.cyan_400));
                    }
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.cyan_400));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback runs first. Then a short toast shows
                            // need_to_fill_all_subject on every tap, whatever the callback did.
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.need_to_fill_all_subject), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case 5:
                // result is to be declared
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4")||CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    }
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                        }
                    });
                } else {
                    holder.txtTypes.setText(mContext.getResources().getString(R.string.declare_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.green_700));
                    }
                    holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.green_700));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Elevation is also an API 21 call, so it is guarded like the tint.
                        holder.txtTypes.setElevation(8);
                    }
                    holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                        }
                    });
                }
                break;
            default:
                // Unknown statuses hide the label and add no click handler. The text and grey
                // colours are still set, but only the viewResult strip stays visible with them.
                holder.txtTypes.setVisibility(View.GONE);
                holder.txtTypes.setText("No Status");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.grey_400));
                }
                holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.grey_400));
                break;
            // Status 0. For roles "3" and "4" the whole inner card is hidden. For other roles it
            // stays visible.
            case 0:
                // exam not published yet
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    holder.examListDataContaineCard.setVisibility(View.GONE);
                } else {
                    holder.examListDataContaineCard.setVisibility(View.VISIBLE);
                }
                // A can_publish_exam flag of 0 hides the label. Its text, tint and listener are
                // still set below, and the button is shown regardless of this flag.
                if(mExamScheduleExamListDataBen.getAction().getCan_publish_exam() == 0){
                    holder.txtTypes.setVisibility(View.GONE);
                }
                holder.txtTypes.setText(mContext.getResources().getString(R.string.publish_now));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }

                // btnType mirrors txtTypes here, with the same text, colour and callback. Status 0
                // is, with status 1, one of only two cases that make the button visible.
                holder.btnType.setText(mContext.getResources().getString(R.string.publish_now));
                holder.btnType.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.btnType.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                }
                holder.viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_sun_flower));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtTypes.setElevation(8);
                }
                holder.txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                    }
                });
                holder.btnType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnExamScheduleListStatusClick.onExamScheduleListStatusClickListener(mExamScheduleExamList.get(position), mExamScheduleExamListDataBen.getStatus(), position);
                    }
                });
                break;

        }

        holder.txtExamTitle.setText(mExamScheduleExamListDataBen.getName());
        holder.txtExamDetails.setText(mExamScheduleExamListDataBen.getDescription());
        // Rebound on every bind so the popup uses this row's DataBean and position, not those of
        // an earlier item shown in this recycled holder.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpEditDeleteSpam(holder.textViewOptions, mExamScheduleExamListDataBen, position);
            }
        });

        // Removes every '[' and ']' from the string form. A value that prints as "[A, B]" is shown
        // as "Class A, B" (using the class_ string).
        String s = mExamScheduleExamListDataBen.getClassrooms().toString();
        String result = s.replace("[", "").replace("]", "");
        holder.txtClassList.setText(mContext.getResources().getString(R.string.class_) + " " + result);

        // Splits on runs of whitespace. Input "D  T" gives ["D", "T"]. A value with no whitespace
        // yields one element, and reading index 1 then throws ArrayIndexOutOfBoundsException. Any
        // tokens after the second are dropped.
        String[] dateTime = mExamScheduleExamListDataBen.getCreated_at().split("\\s+");
        String mDate = dateTime[0];
        String mTime = dateTime[1];
        holder.txtCreatedAt.setText("• " + mContext.getResources().getString(R.string.created_on) + " " + mDate + " " + mTime);
        // A new flexbox manager and a new subject adapter are made on each bind. Subjects wrap
        // left to right in rows, starting at the left edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.rvSubjectList.setLayoutManager(flexboxLayoutManager);
        ExamScheduleListSubjectAdapter mExamScheduleListSubjectAdapter = new ExamScheduleListSubjectAdapter(mContext, mExamScheduleExamList.get(position).getSubject_names());
        holder.rvSubjectList.setAdapter(mExamScheduleListSubjectAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder for it.
        return mExamScheduleExamList == null ? 0 : mExamScheduleExamList.size();
    }

    /**
     * v is the anchor view for the popup. The DataBean and position are passed on to the callback
     * unchanged.
     */
    public void popUpEditDeleteSpam(View v, final ExamScheduleExamListModel.DataBean mExamScheduleExamListDataBen, final int position) {
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_exam_schedule_exam_action, popup.getMenu());
        // Each menu item is hidden on its own when its flag is 0. The id checks match the flags
        // that decide whether the overflow button is visible.
        if(mExamScheduleExamListDataBen.getAction().getCan_edit_exam() == 0){
            popup.getMenu().findItem(R.id.edit).setVisible(false);
        }
        if(mExamScheduleExamListDataBen.getAction().getCan_delete() == 0){
            popup.getMenu().findItem(R.id.delete_exam).setVisible(false);
        }
        if(mExamScheduleExamListDataBen.getAction().getCan_delete_result() == 0){
            popup.getMenu().findItem(R.id.delete_result).setVisible(false);
        }
        popup.show();
        // The listener is attached after show(), but clicks can only arrive once the user touches
        // the menu, so it is in place by then.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each known item sets isEditClick to its code before the callback, so the
                // callback receives 1, 0 or 2 to match the chosen item.
                switch (item.getItemId()) {
                    case R.id.edit:
                        isEditClick = 1;
                        mOnExamScheduleListEditDeleteClick.onExamScheduleListEditDeleteClickListener(mExamScheduleExamListDataBen,position,isEditClick);
                        popup.dismiss();
                        return true;
                    case R.id.delete_exam:
                        isEditClick = 0;
                        mOnExamScheduleListEditDeleteClick.onExamScheduleListEditDeleteClickListener(mExamScheduleExamListDataBen,position,isEditClick);
                        popup.dismiss();
                        return true;
                    case R.id.delete_result:
                        isEditClick = 2;
                        mOnExamScheduleListEditDeleteClick.onExamScheduleListEditDeleteClickListener(mExamScheduleExamListDataBen,position,isEditClick);
                        popup.dismiss();
                        return true;
                }
                // An unknown item id is still reported as handled, but no callback runs.
                return true;
            }
        });
    }

    /**
     * These fields are package-visible because the binding class in the same package writes them
     * directly. Making them private would break that binding.
     */
    public class ExamListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewResult)
        LinearLayout viewResult;
        @BindView(R.id.txtTypes)
        TextView txtTypes;
        @BindView(R.id.textViewOptions)
        TextView textViewOptions;
        @BindView(R.id.txtExamTitle)
        TextView txtExamTitle;
        @BindView(R.id.txtExamDetails)
        TextView txtExamDetails;
        @BindView(R.id.txtClassList)
        TextView txtClassList;
        @BindView(R.id.txtCreatedAt)
        TextView txtCreatedAt;
        @BindView(R.id.dummyLine)
        LinearLayout dummyLine;
        @BindView(R.id.rvClassList)
        RecyclerView rvClassList;
        @BindView(R.id.rvSubjectList)
        RecyclerView rvSubjectList;
        @BindView(R.id.examListDataContaineCard)
        CardView examListDataContaineCard;
        @BindView(R.id.btnType)
        FButton btnType;
        @BindView(R.id.container)
        FrameLayout container;
        /**
         * Keeps the item root so onBindViewHolder can set a click listener on the whole card.
         */
        View mView;

        public ExamListViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must run before any field is read, so
            // it comes right after super.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
