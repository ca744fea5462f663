/*
 * Shows exams as a flat list with one row per entry, without month headers. It uses the same row
 * layout and binding steps as the exam rows of the sectioned adapter. onBindViewHolder splits
 * exam_date into day and month, fills the text views, and nests a class-name list. It also picks a
 * background from the position and wires a tap that opens the details screen with the exam id. The
 * holder finds all its views by id once, when it is created.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.model.ExamScheduleListCalendarDataModel;

import java.util.List;

public class ExamScheduleDateWiseListAdapter extends RecyclerView.Adapter<ExamScheduleDateWiseListAdapter.ExamListsViewHolder> {
    private Context mContext;
    private List<ExamScheduleListCalendarDataModel.DataBean> mExamScheduleListCalendarDataModelList;

    public ExamScheduleDateWiseListAdapter(Context mContext, List<ExamScheduleListCalendarDataModel.DataBean> mExamScheduleListCalendarDataModelList) {
        this.mContext = mContext;
        this.mExamScheduleListCalendarDataModelList = mExamScheduleListCalendarDataModelList;
    }

    @Override
    public ExamListsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_calendar, parent, false);
        return new ExamListsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamListsViewHolder holder, int position) {
        // The entry is final so that the click listener below can capture it.
        final ExamScheduleListCalendarDataModel.DataBean examListDataModel = mExamScheduleListCalendarDataModelList.get(position);

        // A new child adapter on each bind keeps the nested class-name list matched to the entry
        // now shown on a reused holder.
        ExamScheduleClassNameListAdapter mExamScheduleClassNameListAdapter = new ExamScheduleClassNameListAdapter(mContext,mExamScheduleListCalendarDataModelList.get(position).getClass_names());
        holder.rvClassNameList.setAdapter(mExamScheduleClassNameListAdapter);

        holder.txtSubjectName.setText(examListDataModel.getSubject_name());
        holder.txtExamTotalMarks.setText(String.valueOf(examListDataModel.getTotal_marks()));
        holder.txtExamName.setText(examListDataModel.getExam_name());
        holder.txtExamStatus.setText(examListDataModel.getStatus());
        // exam_date must hold a space with an integer before it: "7 April" yields date "7" and
        // month "April". If either part is missing, substring or Integer.valueOf throws.
        String date=examListDataModel.getExam_date().substring(0,examListDataModel.getExam_date().indexOf(' ')).trim();
        String monthName=examListDataModel.getExam_date().substring(examListDataModel.getExam_date().indexOf(' ')+1).trim();
        // %02d pads to two digits, so "7" shows as "07"; values of two or more digits are left
        // unchanged.
        String dateString = String.format("%02d", Integer.valueOf(date));
        holder.txtExamDate.setText(dateString);
        holder.txtExamMonth.setText(monthName);
        holder.txtExamTime.setText(examListDataModel.getExam_time());
        // The background is computed by CommonUtils from the list position rather than from the
        // exam's own data.
        holder.llExamDataContainer.setBackground(CommonUtils.getGradientDrawable(mContext,position));
        // Tapping anywhere on the row starts the details screen, passing the exam id converted to
        // a String under the "examId" key.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent=new Intent(mContext, ExamScheduleDetailsListActivity.class);
                mIntent.putExtra("examId",String.valueOf(examListDataModel.getExam_id()));
                mContext.startActivity(mIntent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; unlike the class-name adapter, there is no null check here.
        return mExamScheduleListCalendarDataModelList.size();
    }

    /**
     * Caches the row's views by id once so each bind can set them without searching the layout
     * again.
     */
    public class ExamListsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvClassNameList;
        TextView txtExamDate, txtExamMonth,txtExamTime, txtClassName,txtSubjectName, txtExamName,txtExamTotalMarks,txtTotalMarks,txtExamStatus;
        LinearLayout examListData,examListContainer,llExamDataContainer;
        CardView examListCard;
        View mView;

        public ExamListsViewHolder(View itemView) {
            super(itemView);

            rvClassNameList = itemView.findViewById(R.id.rvClassNameList);
            txtExamDate = itemView.findViewById(R.id.txtExamDate);
            txtExamMonth = itemView.findViewById(R.id.txtExamMonth);
            txtExamTime = (TextView) itemView.findViewById(R.id.txtExamTime);
            txtClassName=itemView.findViewById(R.id.txtClassName);
            txtSubjectName=itemView.findViewById(R.id.txtSubjectName);
            txtExamName=itemView.findViewById(R.id.txtExamName);
            txtExamTotalMarks=itemView.findViewById(R.id.txtExamTotalMarks);
            txtTotalMarks=itemView.findViewById(R.id.txtTotalMarks);
            txtExamStatus=itemView.findViewById(R.id.txtExamStatus);
            examListData=(LinearLayout)itemView.findViewById(R.id.examListData);
            examListContainer=(LinearLayout)itemView.findViewById(R.id.examListContainer);
            llExamDataContainer=(LinearLayout)itemView.findViewById(R.id.llExamDataContainer);
            examListCard=(CardView)itemView.findViewById(R.id.examListCard);
            mView = itemView;
        }
    }
}
