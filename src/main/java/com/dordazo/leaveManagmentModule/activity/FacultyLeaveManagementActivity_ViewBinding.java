/*
 * Binds the tab strip and view pager of FacultyLeaveManagementActivity to its fields, and clears
 * them again on unbind, which may run only once per binding.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class FacultyLeaveManagementActivity_ViewBinding implements Unbinder {
  private FacultyLeaveManagementActivity target;

  public FacultyLeaveManagementActivity_ViewBinding(FacultyLeaveManagementActivity target) {
    // The window's decor view is the root here, so both ids are searched across the whole activity
    // layout and the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyLeaveManagementActivity_ViewBinding(FacultyLeaveManagementActivity target,
      View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
