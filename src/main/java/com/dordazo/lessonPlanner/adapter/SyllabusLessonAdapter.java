/*
 * Shows lessons as expandable groups whose children are topics. Each topic is labelled with its
 * number, its name and a status coloured green, yellow or red. A text query narrows the lessons by
 * name. The constructor keeps the caller's lesson list and groups list by reference, and also
 * keeps a separate snapshot copy of the lessons. LessonFilter searches the snapshot, refills both
 * live lists in place, reports the match count through GetDataInterface, asks RefreshData to
 * refresh, and then notifies the adapter.
 */
package com.dordazo.lessonPlanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.LessonPlannerSubjectModel;
import com.dordazo.model.SyllabusLessonExpendable;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SyllabusLessonAdapter extends ExpandableRecyclerViewAdapter<SyllabusLessonAdapter.SubjectHolder, SyllabusLessonAdapter.LessonHolder> implements Filterable {
    /**
     * Created on the first getFilter call and reused after that.
     */
    private LessonFilter lessonFilter;
    /**
     * This is the same list object handed to super. The filter clears and refills it in place
     * rather than assigning a new list, so this field and the base class keep sharing one groups
     * list.
     */
    private List<? extends ExpandableGroup> mGroups;
    /**
     * arrayTopicList is the caller's list and is emptied and refilled by every filter result.
     * tempArrayTopicList is the unfiltered snapshot that every search runs against.
     */
    private List<LessonPlannerSubjectModel.DataBean.LessonsBean> tempArrayTopicList,arrayTopicList;
    private Context context;
    int i = 0;
    private GetDataInterface getData;
    private RefreshData refreshData;
    private static final String TAG = "SyllabusLessonAdapter";

    public SyllabusLessonAdapter(Context context, List<? extends ExpandableGroup> groups,
                          List<LessonPlannerSubjectModel.DataBean.LessonsBean> newArraySubjectList
                        , GetDataInterface getData, RefreshData refreshData) {
        super(groups);
        this.mGroups = groups;
        this.arrayTopicList = newArraySubjectList;
        // The snapshot must be a separate list. publishResults clears arrayTopicList, and a shared
        // list would lose the lessons that later searches need.
        this.tempArrayTopicList = new ArrayList<>();

        //creating temp array for filterable.
        this.tempArrayTopicList.addAll(newArraySubjectList);
        this.context = context;
        this.getData = getData;
        this.refreshData = refreshData;
    }


    @Override
    public SubjectHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the context given to the constructor, not from the parent.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.subject_item_view, parent, false);
        return new SubjectHolder(view);
    }

    @Override
    public LessonHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.lesson_item_view, parent, false);
        return new LessonHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindChildViewHolder(LessonHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean topicsBean;
        // The cast assumes every group is a SyllabusLessonExpendable; childIndex picks the topic
        // within that group.
        topicsBean = ((SyllabusLessonExpendable) group).getItems().get(childIndex);
        holder.txtTopic.setText(topicsBean.getTopic_name());

        // Only lowercase "completed" and "partial" get green and yellow, and any other status
        // falls to red. Every branch upper-cases the first letter for display, so "partial" shows
        // as "Partial".
        if (topicsBean.getTopic_status().equals("completed")) {
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
            String lessonStatus = topicsBean.getTopic_status().substring(0, 1).toUpperCase() + topicsBean.getTopic_status().substring(1);
            holder.txtStatus.setText(lessonStatus);
        } else if (topicsBean.getTopic_status().equals("partial")) {
            holder.txtStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.attendance_yellow));
            String lessonStatus = topicsBean.getTopic_status().substring(0, 1).toUpperCase() + topicsBean.getTopic_status().substring(1);
            holder.txtStatus.setText(lessonStatus);
        } else {
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red_new));
            String lessonStatus = topicsBean.getTopic_status().substring(0, 1).toUpperCase() + topicsBean.getTopic_status().substring(1);
            holder.txtStatus.setText(lessonStatus);
        }
        // The topic number is followed by a period, so topic 4 shows "4.".
        holder.txtTopicCount.setText(topicsBean.getTopic_no() + ".");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindGroupViewHolder(SubjectHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupName(group, mGroups, flatPosition);
    }

    @Override
    public Filter getFilter()
    {
        if (lessonFilter == null)
        {
            lessonFilter = new LessonFilter(this);
        }
        return lessonFilter;
    }

    public class SubjectHolder extends GroupViewHolder
    {
        TextView txtSubject, txtLessonCount, txtLessonTopicCount;
        ImageView imgArrow;

        public SubjectHolder(View itemView) {
            super(itemView);

            txtSubject = itemView.findViewById(R.id.txtSubject);
            txtLessonCount = itemView.findViewById(R.id.txtLessonCount);
            imgArrow = itemView.findViewById(R.id.imgArrow);
        }

        public void setSubject(ExpandableGroup group) {
            txtSubject.setText(group.getTitle());
        }

        @SuppressLint("SetTextI18n")
        public void setGroupName(ExpandableGroup group, List<? extends ExpandableGroup> mGroups, int flatPosition) {
            // For example, a group titled "Algebra" with 3 topics shows "Algebra - (3)".
            txtSubject.setText(group.getTitle() + " - (" + group.getItemCount() + ")");
            // The number shown is the subject's index in the group list, so expanded children
            // above do not shift it; the first subject shows "1.".
            txtLessonCount.setText(mGroups.indexOf(group) + 1 + ".");
        }

        @Override
        public void expand() {
            // The arrow drawn at the right end of the subject text is the only sign of the
            // expanded state; imgArrow is hidden both when expanded and when collapsed.
            txtSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_arrow, 0);
            imgArrow.setVisibility(View.GONE);
        }

        @Override
        public void collapse() {
            txtSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
            imgArrow.setVisibility(View.GONE);
        }
    }

    public class LessonHolder extends ChildViewHolder {
        private TextView txtTopic, txtStatus, txtTopicCount;

        LessonHolder(View itemView) {
            super(itemView);

            txtTopic = itemView.findViewById(R.id.txtTopic);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtTopicCount = itemView.findViewById(R.id.txtTopicCount);
        }

        /**
         * Puts the group's title into the topic text view.
         */
        public void setLesson(ExpandableGroup group) {
            txtTopic.setText(group.getTitle());
        }
    }

    public class LessonFilter extends Filter
    {
        /**
         * The adapter to notify once results are published.
         */
        SyllabusLessonAdapter syllabusLessonAdapter;
        LessonFilter(SyllabusLessonAdapter syllabusLessonAdapter)
        {
            super();
            this.syllabusLessonAdapter = syllabusLessonAdapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint)
        {
            Filter.FilterResults results = new Filter.FilterResults();
            List<LessonPlannerSubjectModel.DataBean.LessonsBean> tempAuthors = new ArrayList<>();
            if (constraint == null || constraint.length() == 0)
            {
                // No filter implemented we return all the list
                tempAuthors.addAll(tempArrayTopicList);
            } else
            {
                // Matching is a case-insensitive substring test on the trimmed query, so " alg "
                // matches "Algebra". A query of only spaces trims to empty, and every lesson
                // matches it.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (LessonPlannerSubjectModel.DataBean.LessonsBean author : tempArrayTopicList)
                {
                    if (author.getLesson_name().toLowerCase().contains(filterPattern))
                    {
                        tempAuthors.add(author);
                    }
                }
            }
            results.values = tempAuthors;
            // The count equals the list size and is later passed to GetDataInterface.
            results.count = tempAuthors.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // clear before filterable data
            arrayTopicList.clear();
            // Logs the matched lesson list.
            Logger.i(TAG, "##publishResults: " + results.values);

            // The matching lessons refill the lesson list and replace the shown groups, one per
            // lesson with its topics.
            arrayTopicList.addAll((List<LessonPlannerSubjectModel.DataBean.LessonsBean>) results.values);
            ((List<SyllabusLessonExpendable>) mGroups).clear();
            // Builds one new group per matching lesson from its name and topics, in the order of
            // the match list.
            for (LessonPlannerSubjectModel.DataBean.LessonsBean lesson : arrayTopicList) {
                ((List<SyllabusLessonExpendable>) mGroups).add(new SyllabusLessonExpendable(lesson.getLesson_name(), lesson.getTopics()));
            }
            // The caller gets the match count first, then the refresh request, and then the
            // adapter redraws.
            getData.getData(results.count);
            refreshData.refreshRecyclerView();
            syllabusLessonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the number of lessons that matched the latest filter.
     */
    public interface GetDataInterface {
        void getData(int count);
    }

    /**
     * Called after the filter has refilled the lists, before the adapter is notified.
     */
    public interface RefreshData
    {
        void refreshRecyclerView();
    }
}
