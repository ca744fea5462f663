/*
 * Binds the tab strip and the pager of the search activity to their layout views, and clears both
 * on unbind. Construction throws if either id is missing or has another class. A second unbind
 * throws, because the first one nulls the stored activity.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class InboxSearchForFacultyAdminActivity_ViewBinding implements Unbinder {
    private InboxSearchForFacultyAdminActivity target;

    public InboxSearchForFacultyAdminActivity_ViewBinding(InboxSearchForFacultyAdminActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public InboxSearchForFacultyAdminActivity_ViewBinding(InboxSearchForFacultyAdminActivity target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InboxSearchForFacultyAdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewpager = null;
    }
}
