/*
 * Lists exam results grouped by class: each row shows a class name and holds a nested list of that
 * class's subject summaries. onBindViewHolder gives every row its own
 * ExamResultSubjectWiseSummeryAdapter over the class's subject data, passing the same context
 * along. Taps on subject rows therefore reach the context through its ItemListener implementation.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;

import java.util.ArrayList;

public class CustomClassWiseDataExamResultAdapter extends RecyclerView.Adapter<CustomClassWiseDataExamResultAdapter.ExamClassNameViewHolder> {

    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> mExamResultSubjectwiseSummeryModels;
    private Context mContext;
    private ExamResultSubjectWiseSummeryAdapter.ItemListener mItemListener;

    public CustomClassWiseDataExamResultAdapter(Context context, ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> _examResultSubjectwiseSummeryModels) {
        this.mExamResultSubjectwiseSummeryModels = _examResultSubjectwiseSummeryModels;
        this.mContext = context;
        // The context must implement ExamResultSubjectWiseSummeryAdapter.ItemListener; otherwise
        // construction fails with ClassCastException.
        this.mItemListener = (ExamResultSubjectWiseSummeryAdapter.ItemListener) context;
    }

    @NonNull
    @Override
    public ExamClassNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_exam_result_class_wise_item, parent, false);
        return new ExamClassNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamClassNameViewHolder holder, int position) {

        // A fresh layout manager and nested adapter are made on every bind. A recycled row
        // therefore never keeps the previous class's subjects.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The cast succeeds only if getSubject_wise_data returns an ArrayList at runtime; any
        // other List type throws ClassCastException here.
        ExamResultSubjectWiseSummeryAdapter examResultSubjectWiseSummeryAdapter = new ExamResultSubjectWiseSummeryAdapter(mContext, (ArrayList<ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean>) mExamResultSubjectwiseSummeryModels.get(position).getSubject_wise_data());
        holder.recyclerviewExamSummeryClassData.setLayoutManager(linearLayoutManager);
        holder.recyclerviewExamSummeryClassData.setAdapter(examResultSubjectWiseSummeryAdapter);

        holder.txtClassName.setText("Class : "+mExamResultSubjectwiseSummeryModels.get(position).getClassroom_name());


    }

    @Override
    public int getItemCount() {
        // One row per class entry; the subject count inside each row comes from the nested
        // adapter.
        return mExamResultSubjectwiseSummeryModels.size();
    }

    public class ExamClassNameViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerviewExamSummeryClassData;
        TextView txtClassName;
        public ExamClassNameViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerviewExamSummeryClassData = itemView.findViewById(R.id.recyclerviewExamSummeryClassData);
            txtClassName = itemView.findViewById(R.id.txtClassName);
        }
    }
}
