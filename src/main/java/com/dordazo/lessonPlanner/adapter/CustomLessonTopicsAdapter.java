/*
 * Lists one lesson's topics, one row each, showing a 1-based number, the topic name and its
 * status. Views are bound through ButterKnife when each holder is built. Tapping any row fires the
 * single no-argument callback, so the listener is not told which topic was tapped.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.LessonPlanLecturesModel;

import java.util.ArrayList;

public class CustomLessonTopicsAdapter extends RecyclerView.Adapter<CustomLessonTopicsAdapter.TopicViewHolder>
{

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount reads its size live, so a caller that changes
     * the list must notify the adapter.
     */
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean.TopicsBean> arrayList;
    private LayoutInflater mLayoutInflater;


    /**
     * The bound fields are package-private, not private, because the binding class assigns them
     * directly.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtTopicnumber)
        TextView txtTopicnumber;

        @BindView(R.id.txtTopicName)
        TextView txtTopicName;

        @BindView(R.id.txtTopicStatus)
        TextView txtTopicStatus;


        public TopicViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private OnClickInterface onClickInterface;

    // Callback fired when a topic row is clicked.
    public interface OnClickInterface{
        void onClick();
    }

    public CustomLessonTopicsAdapter(Context mContext, ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean.TopicsBean> arrayList
                                    , OnClickInterface onClickInterface )
    {
        this.mContext = mContext;
        this.arrayList = arrayList;
        // Built once from the constructor's context and reused for every row.
        mLayoutInflater = LayoutInflater.from(mContext);

        this.onClickInterface = onClickInterface;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.single_topic_status_lesson_planner_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, final int position)
    {
        // Concatenating with an empty string passes text, not an int that setText would read as a
        // resource id; position 0 shows "1".
        holder.txtTopicnumber.setText("" + (position + 1));
        holder.txtTopicName.setText(arrayList.get(position).getTopicName());
        holder.txtTopicStatus.setText(arrayList.get(position).getTopicStatus());

        // A new listener is set on every bind, replacing the one left on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // call onclick interface.
                onClickInterface.onClick();

            }
        });
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }
}
