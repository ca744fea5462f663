/*
 * Lists lessons, with each row showing the lesson name and number above a nested list of its
 * topics built with CustomLessonTopicsAdapter. A tap on the lesson name or on a topic is forwarded
 * to the LessonInterfaceOnClick given to the three-argument constructor. With the two-argument
 * constructor there is no listener, and taps do nothing. When the list is null, the adapter still
 * reports one row and hides its layout.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.LessonPlanLecturesModel;

import java.util.ArrayList;

public class CustomLessonDataListAdapter extends RecyclerView.Adapter<CustomLessonDataListAdapter.TopicViewHolder> {

    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayList;
    private Context mContext;
    private LessonInterfaceOnClick lessonInterfaceOnClick;
    private LayoutInflater mLayoutInflater;

    public CustomLessonDataListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayList, LessonInterfaceOnClick lessonInterfaceOnClick) {

        this.mContext = context;
        this.arrayList = arrayList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.lessonInterfaceOnClick = lessonInterfaceOnClick;
    }

    /**
     * Leaves lessonInterfaceOnClick null, which both click paths check before calling it.
     */
    public CustomLessonDataListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> arrayList) {

        this.mContext = context;
        this.arrayList = arrayList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.single_lesson_list_data_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, int position) {
        if (arrayList != null) {
            holder.txtTimeTableLessonName.setText(arrayList.get(position).getLesson_name());
            // Concatenating with an empty string gives setText a String, so the number is shown as
            // text.
            holder.txtLessonNo.setText(arrayList.get(position).getLesson_no() + "");
            // A new topics adapter is built on every bind, so a recycled row always shows the
            // topics of the lesson now bound to it.
            CustomLessonTopicsAdapter notesAdapter = new CustomLessonTopicsAdapter(mContext, (ArrayList) arrayList.get(position).getTopics(), new CustomLessonTopicsAdapter.OnClickInterface() {
                @Override
                public void onClick() {
                    // the two-argument constructor leaves no listener
                    if (lessonInterfaceOnClick != null) {
                        lessonInterfaceOnClick.lessonOnClick();
                    }
                }
            });
            holder.txtTimeTableLessonName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lessonInterfaceOnClick != null) {
                        lessonInterfaceOnClick.lessonOnClick();
                    }
                }
            });
            holder.recyclerViewTopicData.setAdapter(notesAdapter);

        } else {
            // Reached only for the single placeholder row that getItemCount reports when the list
            // is null.
            holder.lytLesson.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (arrayList == null) {
            // One row rather than none, so a row is still bound and its layout hidden. A null list
            // gives one hidden row, while an empty list gives zero rows.
            return 1;
        } else {
            return arrayList.size();
        }
    }

    /**
     * Binds the row layout, the name and number views and the nested topics RecyclerView with
     * ButterKnife.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lytLesson)
        LinearLayout lytLesson;
        @BindView(R.id.txtTimeTableLessonName)
        TextView txtTimeTableLessonName;
        @BindView(R.id.recyclerViewTopicData)
        RecyclerView recyclerViewTopicData;
        @BindView(R.id.txtLessonNo)
        TextView txtLessonNo;

        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LessonInterfaceOnClick {
        void lessonOnClick();
    }
}
