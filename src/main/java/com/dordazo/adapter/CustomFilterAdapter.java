/*
 * Keeps the ticks as a set of class ids rather than in the rows, so they survive row recycling.
 * Each bind sets its check box from the set, and the box's listener adds or removes that class's
 * id. getSelectedClassId joins the set for the caller, and clearFilterData empties it and rebinds
 * every row.
 */
package com.dordazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.ExamResultAdmin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The class filter of the exam result screen: one check box per class. The ticked classes are
 * read back as a comma separated list of ids ("" when none is ticked, meaning every class).
 */
public class CustomFilterAdapter extends RecyclerView.Adapter<CustomFilterAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<ExamResultAdmin.DataBean.ClassDataBean> arrayClassList;
    /**
     * LinkedHashSet drops a repeated id and keeps the order in which classes were ticked.
     */
    private final Set<Integer> selectedClassIds = new LinkedHashSet<>();

    public CustomFilterAdapter(Context mContext, ArrayList<ExamResultAdmin.DataBean.ClassDataBean> arrayClassList) {
        this.mContext = mContext;
        this.arrayClassList = arrayClassList;
    }

    /**
     * Commas go only between ids: ticking class 7 then class 3 gives "7,3", and a single class
     * gives "7".
     */
    public String getSelectedClassId() {
        StringBuilder builder = new StringBuilder();
        for (Integer id : selectedClassIds) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }

    public void clearFilterData() {
        selectedClassIds.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_custom_filter_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExamResultAdmin.DataBean.ClassDataBean classData = arrayClassList.get(position);
        // The old listener is removed first. Otherwise setChecked on a recycled holder would fire
        // the listener of the class it showed before and change that class's selection.
        holder.cbFilterClass.setOnCheckedChangeListener(null);
        holder.cbFilterClass.setText(classData.getName());
        // The tick is taken from the set, so a row scrolled back into view shows its earlier
        // state.
        holder.cbFilterClass.setChecked(selectedClassIds.contains(classData.getId()));
        holder.cbFilterClass.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedClassIds.add(classData.getId());
            } else {
                selectedClassIds.remove(classData.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayClassList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbFilterClass;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbFilterClass = itemView.findViewById(R.id.cbFilterClass);
        }
    }
}
