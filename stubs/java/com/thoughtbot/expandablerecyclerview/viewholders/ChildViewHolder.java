// Stand-in for com.thoughtbot:expandablerecyclerview, whose served build extends the old support
// RecyclerView and so cannot back the androidx lists the app uses. The members the syllabus
// screen calls.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of one item inside an expanded group.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
