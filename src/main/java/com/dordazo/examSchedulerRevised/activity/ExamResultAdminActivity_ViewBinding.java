/*
 * Looks up twelve views of the admin exam-result screen and assigns them to the activity's fields:
 * the summary text views, the topper and result containers, the collapsing app bar, the tab strip,
 * the view pager, and the class filter list with its clear and apply actions. Construction fills
 * the fields and unbind nulls them and detaches the target, once per binding.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class ExamResultAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards, which marks this binding as spent.
   */
  private ExamResultAdminActivity target;

  public ExamResultAdminActivity_ViewBinding(ExamResultAdminActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultAdminActivity_ViewBinding(ExamResultAdminActivity target, View source) {
    this.target = target;

    target.txtSubjectData = Utils.findRequiredViewAsType(source, R.id.txtSubjectData, "field 'txtSubjectData'", TextView.class);
    target.txtPresentData = Utils.findRequiredViewAsType(source, R.id.txtPresentData, "field 'txtPresentData'", TextView.class);
    target.txtResultData = Utils.findRequiredViewAsType(source, R.id.txtResultData, "field 'txtResultData'", TextView.class);
    target.linearTopperContainer = Utils.findRequiredViewAsType(source, R.id.linearTopperContainer, "field 'linearTopperContainer'", LinearLayout.class);
    target.container_admin_result = Utils.findRequiredViewAsType(source, R.id.container_admin_result, "field 'container_admin_result'", LinearLayout.class);
    // Here the resource ids differ from the field names (collapsing_toolbar becomes
    // collapsingToolbar, app_bar_layout becomes appBarLayout). The quoted string uses the field
    // name, so an error message points at the Java field, not the id.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A missing id or a view of another class, such as a plain View where a RecyclerView is
    // expected, ends the constructor with an exception, leaving the earlier fields set and the
    // later ones untouched.
    target.recycleViewClassFilter = Utils.findRequiredViewAsType(source, R.id.recycleViewClassFilter, "field 'recycleViewClassFilter'", RecyclerView.class);
    target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
    target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultAdminActivity target = this.target;
    // The null check runs before target is cleared, so a repeated unbind throws instead of nulling
    // fields on nothing. Copying into a local first keeps the reference for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubjectData = null;
    target.txtPresentData = null;
    target.txtResultData = null;
    target.linearTopperContainer = null;
    target.container_admin_result = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.tabs = null;
    target.viewpager = null;
    target.recycleViewClassFilter = null;
    target.txtClearFilter = null;
    target.txtApplyFilter = null;
  }
}
