/*
 * Shows a scrolling list of lessons, each row with its number, name and a nested list of that
 * lesson's topics drawn by CustomLessonDetailsTopicAdapter. The adapter keeps a map from lesson id
 * to topic list. It seeds an entry the first time a lesson is bound. It then replaces that entry
 * whenever the nested topic adapter reports a checkbox change through OnTopicDataSelection.
 * getData hands that map to the caller, so it only holds lessons whose rows have been bound at
 * least once.
 */
package com.dordazo.lessonPlanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.dordazo.model.LessonPlannerTopicModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomLessonDetailsLessonAdapter extends RecyclerView.Adapter<CustomLessonDetailsLessonAdapter.Holder> {

    private static final String TAG = CustomLessonDetailsTopicAdapter.class.getSimpleName();


    /**
     * The caller's list itself, assigned by reference in the constructor, so later changes to it
     * by the caller show here.
     */
    private ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> arrayLessonList;
    private CustomLessonDetailsTopicAdapter.GetDataInterface mGetDataInterface;
    private CustomLessonDetailsTopicAdapter customLessonDetailsTopicAdapter;
    private LinearLayoutManager layoutManager;
    LessonDetailsInfoActivity lessonDetailsInfoActivity;
    /**
     * Keyed by lesson id; each value is the latest topic list reported for that lesson, whose
     * topic objects carry the partial and completed selection flags.
     */
    private HashMap<Integer, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>> hashMapSelectedPartialData = new HashMap<>();


    public CustomLessonDetailsLessonAdapter(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean> dataTopicList
            , CustomLessonDetailsTopicAdapter.GetDataInterface getDataInterface) {

        arrayLessonList = dataTopicList;
        mGetDataInterface = getDataInterface;

    }

    @Override
    public CustomLessonDetailsLessonAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_list, parent, false);
        return new CustomLessonDetailsLessonAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final CustomLessonDetailsLessonAdapter.Holder holder, final int position) {

        // Concatenating with a string makes the lesson number text, so setText shows it rather
        // than treating it as a resource id.
        holder.txtLessonNo.setText(arrayLessonList.get(position).getLesson_no() + "");
        holder.txtLessonName.setText(arrayLessonList.get(position).getLesson_name());

        // A fresh list per bind; it shares the same topic objects as the lesson, so flags set on
        // them are visible through both.
        ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> list = new ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>();

        list.addAll(arrayLessonList.get(position).getTopics());

        // Keep the first known topic list per lesson; later selections overwrite it through the callback
        if (!hashMapSelectedPartialData.containsKey(arrayLessonList.get(position).getLesson_id())) {
            hashMapSelectedPartialData.put(arrayLessonList.get(position).getLesson_id(), list);
        }

        // Each bind gives the nested list a new layout manager and adapter, so a recycled row
        // never keeps the topics of the lesson it showed before.
        holder.rvTopic.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // The lesson id passed in is returned by the callback, which tells the map which entry to
        // replace.
        customLessonDetailsTopicAdapter = new CustomLessonDetailsTopicAdapter(arrayLessonList.get(position).getLesson_id(), list, mGetDataInterface, new OnTopicDataSelection() {
            @Override
            public void onPartiallySelectedTopic(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topicsBean, int lessonId) {

                for (int i = 0; i < topicsBean.size(); i++) {
                    Logger.i(TAG, "onPartiallySelectedTopic: topicID >> " + topicsBean.get(i).getTopic_id());
                    Logger.i(TAG, "onPartiallySelectedTopic: isSelected >> " + topicsBean.get(i).isPartiallySelected());
                }
                // Replaces the seeded entry with the topic adapter's own list, which holds the
                // same topic objects with their flags updated.
                hashMapSelectedPartialData.put(lessonId, topicsBean);

                Logger.i(TAG, "onPartiallySelectedTopic: HashmapValue >>" + hashMapSelectedPartialData);
            }
        });
        holder.rvTopic.setAdapter(customLessonDetailsTopicAdapter);


    }


    @Override
    public int getItemCount() {
        return arrayLessonList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView txtLessonNo, txtLessonName;
        private RecyclerView rvTopic;

        public Holder(View itemView) {
            super(itemView);
            txtLessonNo = itemView.findViewById(R.id.txtLessonNo);
            txtLessonName = itemView.findViewById(R.id.txtLessonName);
            rvTopic = itemView.findViewById(R.id.rvTopic);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect later callbacks.
     */
    public HashMap<Integer, ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean>> getData() {

        return hashMapSelectedPartialData;
    }

    /**
     * Implemented inline in onBindViewHolder; the topic adapter calls it with its whole topic list
     * and the lesson id on every check, whether from data or from a click.
     */
    public interface OnTopicDataSelection {
        void onPartiallySelectedTopic(ArrayList<LessonPlannerTopicModel.DataBean.LessonsBean.TopicsBean> topicsBean, int lessonId);
    }
}
