/*
 * Binds the activity's four view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. unbind may be called
 * only once.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InboxSearchForStudentParentActivity_ViewBinding implements Unbinder {
    private InboxSearchForStudentParentActivity target;

    public InboxSearchForStudentParentActivity_ViewBinding(InboxSearchForStudentParentActivity target) {
        // Searches the whole window, so setContentView must already have inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public InboxSearchForStudentParentActivity_ViewBinding(InboxSearchForStudentParentActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has a
        // different type.
        target.txtNoUserFound = Utils.findRequiredViewAsType(source,
                R.id.txtNoUserFound, "field 'txtNoUserFound'", TextView.class);
        target.rvUserList = Utils.findRequiredViewAsType(source,
                R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.include = Utils.findRequiredViewAsType(source,
                R.id.include, "field 'include'", NestedScrollView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source,
                R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InboxSearchForStudentParentActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields so the activity no longer holds the bound views.
        target.txtNoUserFound = null;
        target.rvUserList = null;
        target.include = null;
        target.swipeRefresh = null;
    }
}
