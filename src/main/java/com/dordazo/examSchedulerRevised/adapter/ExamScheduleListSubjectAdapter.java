/*
 * Shows a list of subject names in a RecyclerView, each as one row inflated from
 * adapter_exam_subject_list. The holder binds its text view through ButterKnife when it is
 * constructed, and onBindViewHolder sets the string at the row's position.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;

import java.util.List;

public class ExamScheduleListSubjectAdapter extends RecyclerView.Adapter<ExamScheduleListSubjectAdapter.ExamSubjectListHolder> {


    private Context mContext;
    private List<String> mExamScheduleExamSubjectList;

    public ExamScheduleListSubjectAdapter(Context mContext, List<String> examScheduleExamSubjectList) {
        this.mContext = mContext;
        // Row count and text come straight from this list, so it must not be null, and changes to
        // it show only after a notify call.
        this.mExamScheduleExamSubjectList = examScheduleExamSubjectList;
    }

    @Override
    public ExamSubjectListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_subject_list, parent, false);
        return new ExamSubjectListHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExamSubjectListHolder holder, int position) {
        holder.txtSubject.setText(mExamScheduleExamSubjectList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExamScheduleExamSubjectList.size();
    }


    public class ExamSubjectListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSubject)
        TextView txtSubject;

        public ExamSubjectListHolder(View itemView) {
            super(itemView);
            // Fills txtSubject through the matching binding class, which throws if the inflated
            // row has no such view.
            ButterKnife.bind(this, itemView);
        }
    }
}
