/*
 * Fills a RecyclerView with the exams recorded for one subject, one row per entry in that subject
 * bean's exam_detail list. onCreateViewHolder inflates the row layout, and the ExamResult holder
 * caches its three text views. onBindViewHolder then reads the entry at the row position and
 * writes its name, its date, and either a marks fraction or an absence label.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;

public class ExamResultSubjectWiseSummeryExamAdapter extends RecyclerView.Adapter<ExamResultSubjectWiseSummeryExamAdapter.ExamResult> {
    private Context mContext;
    /**
     * A single subject bean, not a list; its exam_detail list supplies every row, so it must be
     * non-null before the adapter is asked for a count.
     */
    private ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mSubjectWiseDataBeanArrayList;

    public ExamResultSubjectWiseSummeryExamAdapter(Context context,
                                                   ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean examResultSubjectwiseSummeryModelList) {
        this.mContext = context;
        this.mSubjectWiseDataBeanArrayList = examResultSubjectwiseSummeryModelList;
    }

    @Override
    public ExamResult onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subject_result_examwise_summery_list, parent, false);
        return new ExamResult(view);
    }

    @Override
    public void onBindViewHolder(ExamResult holder, int position) {
        final ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mSubjectWiseDataBeanArrayList = this.mSubjectWiseDataBeanArrayList;
        holder.mExamName.setText(mSubjectWiseDataBeanArrayList.getExam_detail().get(position).getExam_name());
        holder.mExamDate.setText(mSubjectWiseDataBeanArrayList.getExam_detail().get(position).getExam_date());
        // Any isAbsent value other than 0 counts as absent; 0 shows obtained over total, so 45
        // obtained of 50 gives "45/50" in black.
        if(mSubjectWiseDataBeanArrayList.getExam_detail().get(position).getIsAbsent()==0){
            holder.mExamMarks.setText(mSubjectWiseDataBeanArrayList.getExam_detail().get(position).getObtained_marks() + "/" + mSubjectWiseDataBeanArrayList.getExam_detail().get(position).getTotal_marks());
            // The colour is set in both branches because holders are recycled: a row that last
            // showed "Absent" in red would otherwise keep red text for a present mark.
            holder.mExamMarks.setTextColor(mContext.getResources().getColor(R.color.black));
        }else{
            holder.mExamMarks.setText("Absent");
            holder.mExamMarks.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return mSubjectWiseDataBeanArrayList.getExam_detail().size();
    }

    public class ExamResult extends RecyclerView.ViewHolder {
        TextView mExamName, mExamDate, mExamMarks;

        public ExamResult(View itemView) {
            super(itemView);

            mExamName = itemView.findViewById(R.id.txtExamName);
            mExamDate = itemView.findViewById(R.id.txtExamDate);
            mExamMarks = itemView.findViewById(R.id.txtMarks);
        }
    }
}
