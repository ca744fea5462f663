/*
 * Draws one row per lesson for a summary: its number, name, status, and counts of completed,
 * partial, pending and total topics. A status badge is coloured by exact status text. Each bind
 * logs the lesson id and name. A tap hands the row's container layout and position to
 * GetDataInterface, whose implementation decides what to open.
 */
package com.dordazo.lessonPlanner.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.LessonSummaryModel;

import java.util.ArrayList;

public class LessonSummaryLessonListAdapter extends RecyclerView.Adapter<LessonSummaryLessonListAdapter.Holder>
{
    /**
     * Kept by reference from the caller; getItemCount reads its current size.
     */
    private ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessonsBeans;
    private GetDataInterface getDataInterface;

    public LessonSummaryLessonListAdapter(ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessonSummaryList, GetDataInterface getDataInterface) {
        this.lessonsBeans = lessonSummaryList;
        this.getDataInterface = getDataInterface;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_summary_lesson, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.txtLessonNo.setText(lessonsBeans.get(position).getLesson_no());
        // The counts are concatenated with an empty string so setText gets text rather than an int
        // it would treat as a resource id; 3 completed topics shows "3".
        holder.txtCompleted.setText(lessonsBeans.get(position).getCompleted_topics() + "");
        holder.txtPartialCompleted.setText(lessonsBeans.get(position).getPartial_topics() + "");
        holder.txtPending.setText(lessonsBeans.get(position).getPending_topics() + "");
        holder.txtTotalTopic.setText(lessonsBeans.get(position).getTotal_topics() + "");
        holder.txtLessonStatus.setText(lessonsBeans.get(position).getStatus());
        holder.txtLessonName.setText( lessonsBeans.get(position).getName() + "");
        // The match is exact and case-sensitive: only "Completed", "Partial" and "Pending" change
        // the badge. Any other status leaves the badge background and text colour as they already
        // were on this view.
        switch (lessonsBeans.get(position).getStatus())
        {
            case "Completed":
                // Completed gets a green badge with white text.
                holder.lytLessonStatusContainer.setBackgroundResource(R.drawable.button_green_color);
                holder.txtLessonStatus.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case "Partial" :
                // Partial gets a yellow badge with white text.
                holder.lytLessonStatusContainer.setBackgroundResource(R.drawable.button_yellow_color);
                holder.txtLessonStatus.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case "Pending" :
                //set Pending colour code
                holder.lytLessonStatusContainer.setBackgroundResource(R.drawable.button_red_color);
                holder.txtLessonStatus.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
        // Logs each bound lesson's id and name under the "LessonSummary" tag.
        Logger.i("LessonSummary", "onBindViewHolder: lessonID >>" + lessonsBeans.get(position).getLesson_id());
        Logger.i("LessonSummary", "onBindViewHolder: lessonName >>" + lessonsBeans.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time together with this row's container
                // layout.
                getDataInterface.onCallGetData(holder.lytLessonContainer, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return lessonsBeans.size();
    }

    /**
     * Implemented by the parent row in LessonSummaryAdapter, which starts the lesson screen for
     * the given position.
     */
    public interface GetDataInterface {
        void onCallGetData(LinearLayout lytLessonContainer, int position);
    }

    /**
     * Caches the row's views once per holder; binding reads them through these fields.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtLessonNo;
        private TextView txtCompleted;
        private TextView txtPartialCompleted;
        private TextView txtPending;
        private TextView txtTotalTopic;
        private TextView txtLessonName;
        private LinearLayout lytLessonContainer;
        private LinearLayout lytLessonStatusContainer;
        private TextView txtLessonStatus, txtStatus;
        private RecyclerView rvTopic;

        public Holder(View itemView) {
            super(itemView);
            txtLessonNo = itemView.findViewById(R.id.txtLessonNo);
            txtCompleted = itemView.findViewById(R.id.txtCompleted);
            txtPartialCompleted = itemView.findViewById(R.id.txtPartialCompleted);
            txtPending = itemView.findViewById(R.id.txtPending);
            txtTotalTopic = itemView.findViewById(R.id.txtTotalTopic);
            txtLessonName = itemView.findViewById(R.id.txtLessonName);
            lytLessonContainer = itemView.findViewById(R.id.lytLessonContainer);
            lytLessonStatusContainer = itemView.findViewById(R.id.lytLessonStatusContainer);
            txtLessonStatus  = itemView.findViewById(R.id.txtLessonStatus);
            rvTopic = itemView.findViewById(R.id.rvTopic);
        }
    }
}
