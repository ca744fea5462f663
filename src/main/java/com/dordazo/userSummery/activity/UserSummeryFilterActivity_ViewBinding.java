/*
 * Binds twelve views from a layout into fields of UserSummeryFilterActivity and later clears them,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * whole window, while the two-argument one searches any given root view. Every lookup is required,
 * so a missing id or a view of a different type stops construction. The activity may read these
 * fields only between construction and unbind, and unbind may run only once.
 */
package com.dordazo.userSummery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;

public class UserSummeryFilterActivity_ViewBinding implements Unbinder {
  private UserSummeryFilterActivity target;

  public UserSummeryFilterActivity_ViewBinding(UserSummeryFilterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled in turn; the quoted field description ends up in the error message when a
   * view is missing or has the wrong class.
   */
  public UserSummeryFilterActivity_ViewBinding(UserSummeryFilterActivity target, View source) {
    this.target = target;

    target.rvSelectRoles = Utils.findRequiredViewAsType(source, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
    target.llSelectRoleJobContainer = Utils.findRequiredViewAsType(source, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.recyclerViewClassList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassList, "field 'recyclerViewClassList'", RecyclerView.class);
    target.linearStudentSearchContainer = Utils.findRequiredViewAsType(source, R.id.linearStudentSearchContainer, "field 'linearStudentSearchContainer'", LinearLayout.class);
    // The department picker is bound as the project's own MaterialSpinner class, so the layout
    // must declare that exact type under this id.
    target.spDepartmentName = Utils.findRequiredViewAsType(source, R.id.spDepartmentName, "field 'spDepartmentName'", MaterialSpinner.class);
    target.txtTotalCountsofStudent = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofStudent, "field 'txtTotalCountsofStudent'", TextView.class);
    target.txtTotalCountsofClass = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofClass, "field 'txtTotalCountsofClass'", TextView.class);
    target.txtTotalCountsofRole = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofRole, "field 'txtTotalCountsofRole'", TextView.class);
    target.txtTotalCountsofMembers = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofMembers, "field 'txtTotalCountsofMembers'", TextView.class);
    target.llStudentCounts = Utils.findRequiredViewAsType(source, R.id.llStudentCounts, "field 'llStudentCounts'", LinearLayout.class);
    target.llMemberCounts = Utils.findRequiredViewAsType(source, R.id.llMemberCounts, "field 'llMemberCounts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserSummeryFilterActivity target = this.target;
    // The target doubles as the "still bound" flag: a null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the guard above instead of
    // nulling fields again.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; code in the
    // activity that touches these fields after unbind sees null.
    target.rvSelectRoles = null;
    target.llSelectRoleJobContainer = null;
    target.txtDropDownDepartment = null;
    target.recyclerViewClassList = null;
    target.linearStudentSearchContainer = null;
    target.spDepartmentName = null;
    target.txtTotalCountsofStudent = null;
    target.txtTotalCountsofClass = null;
    target.txtTotalCountsofRole = null;
    target.txtTotalCountsofMembers = null;
    target.llStudentCounts = null;
    target.llMemberCounts = null;
  }
}
