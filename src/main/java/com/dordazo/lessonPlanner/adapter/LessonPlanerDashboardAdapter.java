/*
 * Shows the lesson planner dashboard categories, each row with a name and an image. The host
 * passes the category list and an OnCallBack. Tapping a row's category layout reports that row's
 * position back through the callback, and the host decides what to open.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.LessonDashboardImageCategoryModel;

import java.util.ArrayList;

public class LessonPlanerDashboardAdapter extends RecyclerView.Adapter<LessonPlanerDashboardAdapter.Holder> {
    private ArrayList<LessonDashboardImageCategoryModel> mPlannerCategoryList;
    private Context mContext;
    private OnCallBack onCallBack;

    public LessonPlanerDashboardAdapter(Context context,
                                 ArrayList<LessonDashboardImageCategoryModel> listName, OnCallBack onCallBack) {
        // Kept by reference; the adapter never changes it, and getItemCount reads its current
        // size.
        this.mPlannerCategoryList = listName;
        this.onCallBack = onCallBack;
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_planner_dashboard_item_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.txtPlannerCategory.setText(mPlannerCategoryList.get(position).getCategoryName());
        // getCategoryImage is used as a drawable resource id and set as the image's background,
        // not its source.
        holder.imgCategory.setBackgroundResource(mPlannerCategoryList.get(position).getCategoryImage());

        // Only taps on lytPlannerCategory count, and the position is the one captured when this
        // row was bound.
        holder.lytPlannerCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCallBack.callBack(position);


            }
        });


    }

    @Override
    public int getItemCount() {
        return mPlannerCategoryList.size();
    }

    /**
     * Receives the adapter position of the tapped category, starting at 0.
     */
    public interface OnCallBack {
        void callBack(int position);
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView txtPlannerCategory;
        private LinearLayout lytPlannerCategory;
        private ImageView imgCategory;

        public Holder(View itemView) {
            super(itemView);
            txtPlannerCategory = itemView.findViewById(R.id.txtPlannerCategory);
            lytPlannerCategory = itemView.findViewById(R.id.lytPlannerCategory);
            imgCategory = itemView.findViewById(R.id.imgCategory);
        }
    }


}
