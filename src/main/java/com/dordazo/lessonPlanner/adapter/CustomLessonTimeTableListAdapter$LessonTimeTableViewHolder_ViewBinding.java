/*
 * Finds the eight views of a time-table row holder in the row view, casts each to its field's type
 * and stores it in the holder. unbind clears those fields and this binding's own reference, so it
 * may run only once per binding.
 */
package com.dordazo.lessonPlanner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding implements Unbinder {
    private CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing from
     * source or has another view type, and puts the quoted field name in the message.
     */
    public CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding(CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target, View source) {
        this.target = target;

        target.txtTimeTableTiming = Utils.findRequiredViewAsType(source, R.id.txtTimeTableTiming, "field 'txtTimeTableTiming'", TextView.class);
        target.txtClassworkData = Utils.findRequiredViewAsType(source, R.id.txtClassworkData, "field 'txtClassworkData'", TextView.class);
        target.txtHomeworkData = Utils.findRequiredViewAsType(source, R.id.txtHomeworkData, "field 'txtHomeworkData'", TextView.class);
        target.linearTimeTableDataContainer = Utils.findRequiredViewAsType(source, R.id.linearTimeTableDataContainer, "field 'linearTimeTableDataContainer'", LinearLayout.class);
        target.linearTimeTableParent = Utils.findRequiredViewAsType(source, R.id.linearTimeTableParent, "field 'linearTimeTableParent'", LinearLayout.class);
        target.linearLessonPlannerDataContainer = Utils.findRequiredViewAsType(source, R.id.linearLessonPlannerDataContainer, "field 'linearLessonPlannerDataContainer'", LinearLayout.class);
        target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the holder's fields are nulled, which marks this binding
        // as spent.
        this.target = null;

        target.txtTimeTableTiming = null;
        target.txtClassworkData = null;
        target.txtHomeworkData = null;
        target.linearTimeTableDataContainer = null;
        target.linearTimeTableParent = null;
        target.linearLessonPlannerDataContainer = null;
        target.txtUser = null;
        target.bgLayout = null;
    }
}
