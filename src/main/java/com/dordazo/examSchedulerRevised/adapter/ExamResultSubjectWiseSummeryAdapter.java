/*
 * Lists the subject-wise marks of one class: subject name, total, obtained and percentage. Tapping
 * a row passes that subject's bean to the context, which must implement ItemListener.
 * CustomClassWiseDataExamResultAdapter creates one of these adapters per class row and gives it
 * its own context.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;

import java.util.ArrayList;

public class ExamResultSubjectWiseSummeryAdapter extends RecyclerView.Adapter<ExamResultSubjectWiseSummeryAdapter.ExamClassNameViewHolder> {

    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> mExamResultSubjectwiseSummeryModels;
    private Context mContext;
    private ItemListener mItemListener;

    public ExamResultSubjectWiseSummeryAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean> _examResultSubjectwiseSummeryModels) {
        this.mExamResultSubjectwiseSummeryModels = _examResultSubjectwiseSummeryModels;
        this.mContext = context;
        // Construction fails with ClassCastException unless the context implements ItemListener.
        this.mItemListener = (ItemListener) context;
    }

    @NonNull
    @Override
    public ExamClassNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_result_subjectwise_summery_list, parent, false);
        return new ExamClassNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamClassNameViewHolder holder, int position) {

        // Kept in a local so the click listener below captures this row's bean rather than looking
        // up a position later.
        ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mExamScheduleExamListDataBen = mExamResultSubjectwiseSummeryModels.get(position);

        holder.txtSubjectName.setText(mExamScheduleExamListDataBen.getSubject_name());
        // String.valueOf turns the value into text. For an int, TextView.setText(int) would
        // otherwise be read as a string resource id.
        holder.txtTotalMarks.setText(String.valueOf(mExamScheduleExamListDataBen.getTotal_marks()));
        holder.txtobtainedMarks.setText(String.valueOf(mExamScheduleExamListDataBen.getObtained_marks()));
        holder.txtPercentage.setText(mExamScheduleExamListDataBen.getPercentage()+"%");

        // Each bind replaces the previous listener, so a recycled row reports its current subject.
        holder.mLinearLayoutExamResultList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemListener.onClickListener(mExamScheduleExamListDataBen);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mExamResultSubjectwiseSummeryModels.size();
    }

    public class ExamClassNameViewHolder extends RecyclerView.ViewHolder{
        TextView txtSubjectName;
        TextView txtTotalMarks;
        TextView txtobtainedMarks;
        TextView txtPercentage;
        View viewBottomSheet;
        LinearLayout mLinearLayoutExamResultList;
        BottomSheetBehavior mBottomSheetBehavior;

        public ExamClassNameViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
            txtTotalMarks = itemView.findViewById(R.id.txtTotalMarks);
            txtobtainedMarks = itemView.findViewById(R.id.txtObtainedMarks);
            txtPercentage = itemView.findViewById(R.id.txtPercentage);
            viewBottomSheet = itemView.findViewById(R.id.bottomSheet);
            mLinearLayoutExamResultList = itemView.findViewById(R.id.linearLayoutExamResultList);
        }
    }

    /**
     * Implemented by the context given to the adapter; called with the tapped subject's bean.
     */
    public interface ItemListener {
        void onClickListener(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean mSubjectDataBeanObj);
    }

}
