/*
 * Shows a two-level summary. Each outer row carries a name and a nested RecyclerView of its
 * lessons, which LessonSummaryLessonListAdapter draws. Tapping a lesson in a nested list starts
 * LessonSummaryLessonActivity with that lesson's name and id. Tapping an outer row that has no
 * lessons shows a "data not available" toast.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.lessonPlanner.activity.LessonSummaryLessonActivity;
import com.dordazo.model.LessonSummaryModel;

import java.util.ArrayList;

public class LessonSummaryAdapter extends RecyclerView.Adapter<LessonSummaryAdapter.Holder>
{
    private ArrayList<LessonSummaryModel.DataBean> dataBeansList;
    /**
     * These three fields are overwritten on every bind, so they only ever hold the objects from
     * the latest bound row; each nested list keeps its own adapter.
     */
    private ArrayList<LessonSummaryModel.DataBean.LessonsBean> lessonsBeans = new ArrayList<>();
    private LessonSummaryLessonListAdapter lessonSummaryLessonListAdapter;
    private LinearLayoutManager linearLayoutManager;

    public LessonSummaryAdapter(ArrayList<LessonSummaryModel.DataBean> lessonSummaryList) {
        this.dataBeansList = lessonSummaryList;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_summary_lessonn, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.txtLessonName.setText(dataBeansList.get(position).getName());
        // each row gets its own list so the nested adapters don't share data
        lessonsBeans = new ArrayList<>();
        lessonsBeans.addAll(dataBeansList.get(position).getLessons());
        // The final copy pins this row's list for the click listener below, even after the field
        // is reassigned by later binds.
        final ArrayList<LessonSummaryModel.DataBean.LessonsBean> rowLessons = lessonsBeans;

        // A new layout manager per bind is needed because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.rvTopic.setLayoutManager(linearLayoutManager);
        // The callback reads the lesson through dataBeansList, using this row's captured position
        // plus the tapped inner index positionn.
        lessonSummaryLessonListAdapter = new LessonSummaryLessonListAdapter(rowLessons, new LessonSummaryLessonListAdapter.GetDataInterface() {
            @Override
            public void onCallGetData(LinearLayout lytLessonContainer, int positionn) {
                Intent intent = new Intent(holder.itemView.getContext(),
                        LessonSummaryLessonActivity.class);
                intent.putExtra("lessonName",dataBeansList.get(position).getLessons().get(positionn).getName());
                // The id is turned into a string before it is put in the extras; an id of 42 is
                // sent as "42".
                intent.putExtra("lessonID",dataBeansList.get(position).getLessons().get(positionn).getLesson_id()+"");
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.rvTopic.setAdapter(lessonSummaryLessonListAdapter);
        lessonSummaryLessonListAdapter.notifyDataSetChanged();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a row with no lessons reacts to a tap; for a row with lessons, the tap does
                // nothing here.
                if (rowLessons.size() == 0) {
                    Toast.makeText(holder.itemView.getContext(), R.string.dataNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataBeansList.size();
    }

    /**
     * Looks up its views once. Binding sets only the name and the nested list.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtLessonNo;
        private TextView txtLessonName;
        private RecyclerView rvTopic;
        private LinearLayout lytLessonContainer;

        public Holder(View itemView) {
            super(itemView);

            txtLessonName = itemView.findViewById(R.id.txtLessonName);
            txtLessonNo = itemView.findViewById(R.id.txtLessonNo);
            rvTopic = itemView.findViewById(R.id.rvTopic);
            lytLessonContainer = itemView.findViewById(R.id.lytLessonContainer);


        }
    }
}
