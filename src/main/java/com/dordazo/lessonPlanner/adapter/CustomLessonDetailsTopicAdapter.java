/*
 * Draws one lesson's topics, each row with its number, name and two status columns, partial and
 * completed. A column whose status is "completed" shows a label, and any other status shows a
 * checkbox whose initial state comes from the status text. Checked states are written onto the
 * topic objects through setPartiallySelected and setCompletedSelected. After each such change, the
 * full topic list goes back to the lesson adapter through OnTopicDataSelection with this adapter's
 * lesson id. Binding a row that starts checked already triggers that callback, so the lesson
 * adapter's map is updated as rows appear, not only on clicks.
 */
package com.dordazo.lessonPlanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.LessonPlannerTopicModel;

import java.util.ArrayList;

public class CustomLessonDetailsTopicAdapter extends RecyclerView.Adapter<CustomLessonDetailsTopicAdapter.Holder> {

    private static final String TAG = CustomLessonTimeTableListAdapter.class.getSimpleName();

    /**
     * The adapter's own list, filled by addAll in the constructor, so it holds the same topic
     * objects as the caller's list.
     */
    private ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> lessons = new ArrayList<>();
    /**
     * Topic ids, as strings, of rows bound with the partial checkbox checked; appended on each
     * such bind.
     */
    private ArrayList<String> parcelCheckIdArray = new ArrayList<>();
    /**
     * Topic ids, as strings, of rows bound with the completed checkbox checked; appended on each
     * such bind.
     */
    private ArrayList<String> completeCheckIdArray = new ArrayList<>();
    private ArrayList<String> selectTopicIds = new ArrayList<>();
    private GetDataInterface mGetDataInterface;
    private CustomLessonDetailsLessonAdapter.OnTopicDataSelection mTopicDataSelection;
    private int lessonId;

    public CustomLessonDetailsTopicAdapter(int lesson_id, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> lessons, GetDataInterface mGetDataInterface, CustomLessonDetailsLessonAdapter.OnTopicDataSelection mOnTopicDataSelection) {
        this.lessons.addAll(lessons);
        this.mGetDataInterface = mGetDataInterface;
        this.mTopicDataSelection = mOnTopicDataSelection;
        this.lessonId = lesson_id;

    }

    @Override
    public CustomLessonDetailsTopicAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
        return new CustomLessonDetailsTopicAdapter.Holder(view);

    }

    @Override
    public void onBindViewHolder(final CustomLessonDetailsTopicAdapter.Holder holder, final int position) {

        holder.txtTopicNo.setText(lessons.get(position).getTopic_no() + "");
        holder.txtTopicName.setText(lessons.get(position).getName() + "");

        // A finished status shows as a capitalized label instead of a checkbox
        if (!lessons.get(position).getPartial_status().equals("completed")) {
            holder.cbParcel.setVisibility(View.VISIBLE);
            holder.lytCbParcel.setVisibility(View.VISIBLE);
            holder.cbParcel.setChecked(false);
            holder.txtPartial.setVisibility(View.GONE);

            // Only "partial_unchecked" starts unchecked; any other status except "completed" is
            // treated as checked.
            if (lessons.get(position).getPartial_status().equals("partial_unchecked")) {
                holder.cbParcel.setChecked(false);
            } else {
                holder.cbParcel.setChecked(true);
                // A row that starts checked records its id, marks the topic and reports at once,
                // so the lesson adapter sees the checked state without a click.
                parcelCheckIdArray.add(lessons.get(position).getTopic_id() + "");
                lessons.get(position).setPartiallySelected(holder.cbParcel.isChecked());
                Logger.i(TAG, "onBindViewHolder: selectLessonTopic >>" + lessons);
                mTopicDataSelection.onPartiallySelectedTopic(lessons, lessonId);

            }
        } else {
            // This branch is only reached when the status equals "completed", so the label is
            // always "C" uppercased plus "ompleted", giving "Completed".
            String status = lessons.get(position).getPartial_status().substring(0, 1).toUpperCase() + lessons.get(position).getPartial_status().substring(1);
            holder.txtPartial.setText(status);
            holder.txtPartial.setVisibility(View.VISIBLE);
            holder.cbParcel.setVisibility(View.GONE);
            holder.lytCbParcel.setVisibility(View.GONE);
        }


        // This column's default is the reverse of the partial column: only "completed_checked"
        // starts checked, and any other status except "completed" starts unchecked.
        if (!lessons.get(position).getCompleted_status().equals("completed")) {
            holder.lytCbCompleted.setVisibility(View.VISIBLE);
            holder.cbCompleted.setVisibility(View.VISIBLE);
            holder.cbCompleted.setChecked(false);
            holder.txtCompleted.setVisibility(View.GONE);

            if (lessons.get(position).getCompleted_status().equals("completed_checked")) {
                holder.cbCompleted.setChecked(true);
                completeCheckIdArray.add(lessons.get(position).getTopic_id() + "");
                lessons.get(position).setCompletedSelected(holder.cbCompleted.isChecked());
                Logger.i(TAG, "onBindViewHolder: selectCompleteTopic >>" + lessons);
                mTopicDataSelection.onPartiallySelectedTopic(lessons, lessonId);
            } else {
                holder.cbCompleted.setChecked(false);
            }
        } else {
            // Reached only for "completed", so this label is also "Completed".
            String status = lessons.get(position).getCompleted_status().substring(0, 1).toUpperCase() + lessons.get(position).getCompleted_status().substring(1);
            holder.txtCompleted.setText(status);
            holder.txtCompleted.setVisibility(View.VISIBLE);
            holder.cbCompleted.setVisibility(View.GONE);
            holder.lytCbCompleted.setVisibility(View.GONE);

        }

        // A new listener is set on each bind; it uses the position captured at that bind.
        holder.cbParcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CheckBox toggles its state before calling the click listener, so isChecked here
                // is the state the user just chose.
                lessons.get(position).setPartiallySelected(holder.cbParcel.isChecked());
                // The whole list is reported, not just this topic, so the receiver's map value
                // always holds every topic of the lesson.
                mTopicDataSelection.onPartiallySelectedTopic(lessons, lessonId);
                Logger.i(TAG, "onClick: partially checkbox array list >> " + parcelCheckIdArray);


            }
        });


        holder.cbCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same flow as the partial checkbox, but it writes the completed flag on the topic
                // object.
                lessons.get(position).setCompletedSelected(holder.cbCompleted.isChecked());
                mTopicDataSelection.onPartiallySelectedTopic(lessons, lessonId);

                Logger.i(TAG, "onClick: Completed checkbox array list >> " + completeCheckIdArray);
            }
        });


    }


    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Callback type that receives lists of topic id strings, one method per column; this adapter
     * stores an instance from the constructor.
     */
    public interface GetDataInterface {
        public void getParcelData(ArrayList<String> parcelCheckIdArray);

        public void getCompeleteData(ArrayList<String> completeCheckIdArray);
    }


    /**
     * Caches the row's views once, so binding does no repeated findViewById lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView txtTopicNo, txtTopicName, txtPartial, txtCompleted;
        CheckBox cbParcel, cbCompleted;
        LinearLayout lytCbCompleted, lytCbParcel;

        public Holder(View itemView) {
            super(itemView);
            txtTopicNo = itemView.findViewById(R.id.txtTopicNo);
            txtTopicName = itemView.findViewById(R.id.txtTopicName);
            txtPartial = itemView.findViewById(R.id.txtPartial);
            txtCompleted = itemView.findViewById(R.id.txtCompleted);
            cbParcel = itemView.findViewById(R.id.cbParcel);
            cbCompleted = itemView.findViewById(R.id.cbCompleted);
            lytCbCompleted = itemView.findViewById(R.id.lytCbCompleted);
            lytCbParcel = itemView.findViewById(R.id.lytCbParcel);

        }
    }
}
