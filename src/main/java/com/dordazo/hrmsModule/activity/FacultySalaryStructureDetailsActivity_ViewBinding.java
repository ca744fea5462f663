/*
 * Fills the salary-structure activity's tab layout, app bar and view pager fields from a view
 * hierarchy, and releases them in unbind(). Construction must happen after the layout is set, and
 * unbind() may run only once.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class FacultySalaryStructureDetailsActivity_ViewBinding implements Unbinder {
  private FacultySalaryStructureDetailsActivity target;

  @UiThread
  public FacultySalaryStructureDetailsActivity_ViewBinding(
      FacultySalaryStructureDetailsActivity target) {
    // Delegates with the window's decor view as the search root, so all three ids must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacultySalaryStructureDetailsActivity_ViewBinding(
      FacultySalaryStructureDetailsActivity target, View source) {
    this.target = target;

    target.tabLayoutSalaryDetails = Utils.findRequiredViewAsType(source, R.id.tabLayoutSalaryDetails, "field 'tabLayoutSalaryDetails'", TabLayout.class);
    // The layout id app_bar_layout is bound to a field with a differently spelled name; only the
    // description string carries the field name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPagerSalaryDetailList = Utils.findRequiredViewAsType(source, R.id.viewPagerSalaryDetailList, "field 'viewPagerSalaryDetailList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultySalaryStructureDetailsActivity target = this.target;
    // A second call finds target already null and throws, so every bind must be matched by exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutSalaryDetails = null;
    target.appBarLayout = null;
    target.viewPagerSalaryDetailList = null;
  }
}
