/*
 * Shows a scrolling exam schedule grouped under month headers, built on the sectioned adapter base
 * class with a header holder and an exam row holder. Every exam_date is read as a day number, a
 * space, then a month text. A header is placed between consecutive entries whose month texts
 * differ, and it shows the month of the entry that follows it. Tapping a header hands its adapter
 * position to the supplied callback, and tapping an exam row opens the details screen with that
 * exam's id. Each row also nests a class-name list through its own child adapter.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamListWithShowingMonthClick;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.ExamScheduleListCalendarDataModel;

import java.util.List;

public class ExamScheduleAllExamsListAdapter extends SectionedRecyclerViewAdapter<ExamScheduleAllExamsListAdapter.SubheaderHolder,
        ExamScheduleAllExamsListAdapter.ExamDetailsViewHolder> {
    private Context mContext;
    private List<ExamScheduleListCalendarDataModel.DataBean> mExamScheduleListCalendarDataModelList;
    /**
     * Receives header taps; it must be non-null because the click listener calls it without a
     * check.
     */
    private OnExamListWithShowingMonthClick mOnExamListWithShowingMonthClick;

    public ExamScheduleAllExamsListAdapter(Context mContext,
                                           List<ExamScheduleListCalendarDataModel.DataBean> examListDataModelList,
                                           OnExamListWithShowingMonthClick onExamListWithShowingMonthClick) {
        this.mContext = mContext;
        this.mExamScheduleListCalendarDataModelList = examListDataModelList;
        this.mOnExamListWithShowingMonthClick = onExamListWithShowingMonthClick;
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.holiday_calender_item_header, parent, false);
        return new ExamScheduleAllExamsListAdapter.SubheaderHolder(view);

    }

    @Override
    public ExamDetailsViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false);
        return new ExamDetailsViewHolder(view);
    }

    /**
     * Compares this entry with the next one, so position + 1 must also be a valid index. The text
     * after the first space is taken, trimmed and compared ignoring case: "28 February" and "2
     * March" differ, so a header goes between them, while "2 March" and "15 march" share one. A
     * date with no space keeps its whole text, since indexOf gives -1 and substring starts at 0.
     */
    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {
        ExamScheduleListCalendarDataModel.DataBean holiDays = mExamScheduleListCalendarDataModelList.get(position);
        ExamScheduleListCalendarDataModel.DataBean futureHoliDays = mExamScheduleListCalendarDataModelList.get(position + 1);
        return !holiDays.getExam_date().substring(holiDays.getExam_date().indexOf(' ')+1).trim().equalsIgnoreCase(futureHoliDays.getExam_date().substring(futureHoliDays.getExam_date().indexOf(' ')+1).trim());
    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, int nextItemPosition) {
        // The arrow shows the current state of the section this header heads: up while expanded,
        // down while collapsed. It is set again on every bind because holders are reused.
        if (isSectionExpanded(getSectionIndex(subheaderHolder.getAdapterPosition()))) {
            subheaderHolder.arrow.setImageDrawable(
                    ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                            R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            subheaderHolder.arrow.setImageDrawable(
                    ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                            R.drawable.ic_keyboard_arrow_down_black_24dp));
        }
        // The position is read at click time, not bind time, so the callback gets the header's
        // current adapter position even after items shift.
        subheaderHolder.subhederContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnExamListWithShowingMonthClick.onHeaderClicked(subheaderHolder.getAdapterPosition());
            }
        });
        // The header text is the month part of the first entry after the header, found at
        // nextItemPosition.
        ExamScheduleListCalendarDataModel.DataBean holiDays = this.mExamScheduleListCalendarDataModelList.get(nextItemPosition);
        subheaderHolder.subheaderText.setText(holiDays.getExam_date().substring(holiDays.getExam_date().indexOf(' ')+1).trim());
    }

    @Override
    public void onBindItemViewHolder(ExamDetailsViewHolder holder, int itemPosition) {
        final ExamScheduleListCalendarDataModel.DataBean examListDataModel = mExamScheduleListCalendarDataModelList.get(itemPosition);

        // A fresh child adapter is built on each bind and set on the nested list, so it shows the
        // class names of the entry now bound.
        ExamScheduleClassNameListAdapter mExamScheduleClassNameListAdapter = new ExamScheduleClassNameListAdapter(mContext,mExamScheduleListCalendarDataModelList.get(itemPosition).getClass_names());
        holder.rvClassNameList.setAdapter(mExamScheduleClassNameListAdapter);

        holder.txtSubjectName.setText(examListDataModel.getSubject_name());
        holder.txtExamTotalMarks.setText(String.valueOf(examListDataModel.getTotal_marks()));
        holder.txtExamName.setText(examListDataModel.getExam_name());
        holder.txtExamStatus.setText(examListDataModel.getStatus());
        // exam_date must contain a space and its first word must be an integer; otherwise
        // substring or Integer.valueOf throws.
        String date=examListDataModel.getExam_date().substring(0,examListDataModel.getExam_date().indexOf(' ')).trim();
        String monthName=examListDataModel.getExam_date().substring(examListDataModel.getExam_date().indexOf(' ')+1).trim();
        // The day is zero-padded to two digits: "5 March" gives "05" and "March", while "15 March"
        // gives "15".
        String dateString = String.format("%02d", Integer.valueOf(date));
        holder.txtExamDate.setText(dateString);
        holder.txtExamMonth.setText(monthName);
        holder.txtExamTime.setText(examListDataModel.getExam_time());
        // CommonUtils chooses the row background from the item position rather than from the
        // exam's data.
        holder.llExamDataContainer.setBackground(CommonUtils.getGradientDrawable(mContext,itemPosition));
        // The listener captures this entry, so a tap opens the details screen for the exam shown,
        // passing its id as a String extra under "examId".
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(mContext, ExamScheduleDetailsListActivity.class);
                mIntent.putExtra("examId",String.valueOf(examListDataModel.getExam_id()));
                mContext.startActivity(mIntent);
            }
        });
    }

    /**
     * Reports the number of exam entries in the list as this adapter's item size.
     */
    @Override
    public int getItemSize() {
        return mExamScheduleListCalendarDataModelList.size();
    }

    /**
     * Header row holder; ButterKnife fills its fields from the header layout in the constructor,
     * so they can be used as soon as construction ends.
     */
    public class SubheaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subheaderText)
        TextView subheaderText;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.dummyLine)
        LinearLayout dummyLine;
        @BindView(R.id.subhederContainer)
        RelativeLayout subhederContainer;

        /**
         * @param itemView The {@link View} being hosted in this ViewHolder
         */
        public SubheaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ExamDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvClassNameList)
        RecyclerView rvClassNameList;
        @BindView(R.id.txtExamDate)
        TextView txtExamDate;
        @BindView(R.id.txtExamMonth)
        TextView txtExamMonth;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtSubjectName)
        TextView txtSubjectName;
        @BindView(R.id.txtExamName)
        TextView txtExamName;
        @BindView(R.id.txtExamTime)
        TextView txtExamTime;
        @BindView(R.id.txtExamTotalMarks)
        TextView txtExamTotalMarks;
        @BindView(R.id.txtTotalMarks)
        TextView txtTotalMarks;
        @BindView(R.id.txtExamStatus)
        TextView txtExamStatus;
        @BindView(R.id.examListData)
        LinearLayout examListData;
        @BindView(R.id.examListContainer)
        LinearLayout examListContainer;
        @BindView(R.id.llExamDataContainer)
        LinearLayout llExamDataContainer;
        @BindView(R.id.examListCard)
        CardView examListCard;

        /**
         * Holds the whole row view so onBindItemViewHolder can attach the tap that opens the
         * details screen.
         */
        View mView;

        public ExamDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

}
