/*
 * Connects the search fragment's no-user text, user list and scroll container fields to views in
 * its layout, and clears them on unbind. Each lookup is required and type-checked, so the layout
 * must contain all three ids with these view types. After unbind the fields are null, and a second
 * unbind throws because the target has already been dropped.
 */
package com.dordazo.communicationModule.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InboxSearchFacultyAdminFragment_ViewBinding implements Unbinder {
    private InboxSearchFacultyAdminFragment target;

    @UiThread
    public InboxSearchFacultyAdminFragment_ViewBinding(InboxSearchFacultyAdminFragment target, View source) {
        this.target = target;

        target.txtNoUserFound = Utils.findRequiredViewAsType(source, R.id.txtNoUserFound, "field 'txtNoUserFound'", TextView.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InboxSearchFacultyAdminFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNoUserFound = null;
        target.rvUserList = null;
        target.include = null;
    }
}
