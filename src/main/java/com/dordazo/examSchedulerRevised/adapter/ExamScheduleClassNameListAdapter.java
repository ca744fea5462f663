/*
 * Lists class names as plain text rows inside an exam row. Both exam adapters build one of these
 * on each bind, with the list of names for that entry.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.List;

public class ExamScheduleClassNameListAdapter extends RecyclerView.Adapter<ExamScheduleClassNameListAdapter.ExamClassNameViewHolder> {
    private Context mContext;
    private List<String> classname;

    public ExamScheduleClassNameListAdapter(Context mContext, List<String> classname) {
        this.mContext = mContext;
        this.classname = classname;
    }

    @Override
    public ExamScheduleClassNameListAdapter.ExamClassNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_class_name_list, parent, false);
        return new ExamScheduleClassNameListAdapter.ExamClassNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamScheduleClassNameListAdapter.ExamClassNameViewHolder holder, int position) {
        // This is only reached for positions below getItemCount, so a null list never gets here.
        holder.txtClassName.setText(classname.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, which gives zero rows rather than an exception.
        return classname == null ? 0 : classname.size();
    }

    public class ExamClassNameViewHolder extends RecyclerView.ViewHolder {
        TextView txtClassName;

        public ExamClassNameViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the text view once so every bind can reuse it.
            txtClassName = (TextView) itemView.findViewById(R.id.txtClassName);
        }
    }
}
