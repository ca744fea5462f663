/*
 * Shows a list of strings in a RecyclerView, one text row per entry, using one of two row layouts
 * chosen by an integer flag given at construction. onCreateViewHolder inflates the layout, and the
 * holder's constructor looks up the matching text view, so both read the same flag and must stay
 * in step.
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

public class ExamScheduleListClassListAdapter extends RecyclerView.Adapter<ExamScheduleListClassListAdapter.ExamClassListViewHolder> {

    private Context mContext;
    private List<String> mExamScheduleClassListDataBeanList;
    /**
     * Zero selects the class-list row with txtClassName; any other value selects the subject row
     * with txtSubject.
     */
    private int mIsClassListItemHasBackground;


    public ExamScheduleListClassListAdapter(Context mContext, List<String> examScheduleClassListDataBeanList, int isClassListItemHasBackground) {
        this.mContext = mContext;
        // The list is kept as given, so later changes by the caller show only after a notify call
        // on this adapter.
        this.mExamScheduleClassListDataBeanList = examScheduleClassListDataBeanList;
        this.mIsClassListItemHasBackground = isClassListItemHasBackground;
    }

    @Override
    public ExamClassListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        if (mIsClassListItemHasBackground == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_class_list, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_subject_list, parent, false);
        }

        return new ExamClassListViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ExamClassListViewHolder holder, int position) {
        holder.txtClassName.setText(mExamScheduleClassListDataBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExamScheduleClassListDataBeanList.size();
    }

    public class ExamClassListViewHolder extends RecyclerView.ViewHolder {
        TextView txtClassName;

        public ExamClassListViewHolder(View itemView) {
            super(itemView);
            // Must pick the id that exists in the layout chosen in onCreateViewHolder; otherwise
            // txtClassName stays null and onBindViewHolder throws on setText.
            if (mIsClassListItemHasBackground == 0) {
                txtClassName = (TextView) itemView.findViewById(R.id.txtClassName);
            } else {
                txtClassName = (TextView) itemView.findViewById(R.id.txtSubject);
            }
        }
    }

}
