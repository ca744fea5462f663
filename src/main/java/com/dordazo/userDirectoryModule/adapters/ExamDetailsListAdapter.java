/*
 * Lists exam summaries, one card per item, showing total exams, exams appeared and average
 * performance. RecyclerView inflates card_exam_analysis into a holder whose fields ButterKnife
 * binds. onBindViewHolder then copies the item at the given position into those fields.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.UserProfile;

import java.util.List;

public class ExamDetailsListAdapter extends RecyclerView.Adapter<ExamDetailsListAdapter.ExamDetailsHolder> {
    private Context mContext;
    /**
     * Kept by reference, so edits to it show only after the adapter is notified.
     */
    private List<UserProfile.ExamDetailsBean> mList;

    public ExamDetailsListAdapter(Context mContext, List<UserProfile.ExamDetailsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ExamDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_exam_analysis, parent, false);
        return new ExamDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamDetailsHolder holder, int position) {
        final UserProfile.ExamDetailsBean model = mList.get(position);
        // Appending "" makes each value a String, so setText shows it as text; a bare int would
        // select the setText(int) overload and be looked up as a string resource id.
        holder.txtAvgPerformanceValue.setText(model.getAvg() + "");
        holder.txtExamAppeardValue.setText(model.getTotal_appeared_exam() + "");
        holder.txtNoOfExamTakenValue.setText(model.getTotal_exam() + "");
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return mList.size();
    }

    public class ExamDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNoOfExamTakenValue)
        TextView txtNoOfExamTakenValue;
        @BindView(R.id.txtExamAppeardValue)
        TextView txtExamAppeardValue;
        @BindView(R.id.txtAvgPerformanceValue)
        TextView txtAvgPerformanceValue;

        public ExamDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
