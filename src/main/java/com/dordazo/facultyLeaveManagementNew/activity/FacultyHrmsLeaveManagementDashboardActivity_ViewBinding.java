/*
 * Binds the dashboard activity's layout views to its fields and releases them again. The first
 * constructor uses the window's decor view as the root and passes it to the second constructor,
 * which looks up each view by id and stores it in the target. unbind() reverses this by nulling
 * every field it set. The binding must be created after the activity's content view is set, and
 * unbind() may be called only once.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

/**
 * Holds the activity whose fields it fills; the activity must declare a non-private field of the
 * matching type for each view below.
 */
public class FacultyHrmsLeaveManagementDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null afterwards marks the binding as released.
   */
  private FacultyHrmsLeaveManagementDashboardActivity target;

  /**
   * Activities have a window, so the search root is its decor view, which contains the whole
   * content layout.
   */
  public FacultyHrmsLeaveManagementDashboardActivity_ViewBinding(
      FacultyHrmsLeaveManagementDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a missing view stops the constructor with an exception, so the
   * fields after it stay unset.
   */
  public FacultyHrmsLeaveManagementDashboardActivity_ViewBinding(
      FacultyHrmsLeaveManagementDashboardActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field when
    // the id is absent or the view is not a TabLayout.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Bound without a type check because the field is a plain View; only presence is required.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
    target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    target.txtPendingWise = Utils.findRequiredViewAsType(source, R.id.txtPendingWise, "field 'txtPendingWise'", TextView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    target.txtPartialApproveWise = Utils.findRequiredViewAsType(source, R.id.txtPartialApproveWise, "field 'txtPartialApproveWise'", TextView.class);
    target.viewAllWise = Utils.findRequiredView(source, R.id.viewAllWise, "field 'viewAllWise'");
    target.viewPendingWise = Utils.findRequiredView(source, R.id.viewPendingWise, "field 'viewPendingWise'");
    target.viewPartialApproveWise = Utils.findRequiredView(source, R.id.viewPartialApproveWise, "field 'viewPartialApproveWise'");
    // The class-wise and process-wise containers share this layout, so both must exist even when
    // only one is visible.
    target.linearClassWiseContainer = Utils.findRequiredViewAsType(source, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
    target.linearProccessContainer = Utils.findRequiredViewAsType(source, R.id.linearProccessContainer, "field 'linearProccessContainer'", LinearLayout.class);
    target.viewAllProcessWise = Utils.findRequiredView(source, R.id.viewAllProcessWise, "field 'viewAllProcessWise'");
    target.txtAllProcess = Utils.findRequiredViewAsType(source, R.id.txtAllProcess, "field 'txtAllProcess'", TextView.class);
    target.viewApproveWise = Utils.findRequiredView(source, R.id.viewApproveWise, "field 'viewApproveWise'");
    target.txtApproveWise = Utils.findRequiredViewAsType(source, R.id.txtApproveWise, "field 'txtApproveWise'", TextView.class);
    target.viewRejectedWise = Utils.findRequiredView(source, R.id.viewRejectedWise, "field 'viewRejectedWise'");
    target.txtRejectedWise = Utils.findRequiredViewAsType(source, R.id.txtRejectedWise, "field 'txtRejectedWise'", TextView.class);
    target.viewCancelWise = Utils.findRequiredView(source, R.id.viewCancelWise, "field 'viewCancelWise'");
    target.txtCancelWise = Utils.findRequiredViewAsType(source, R.id.txtCancelWise, "field 'txtCancelWise'", TextView.class);
  }

  /**
   * Releases references to the views so the activity does not keep a destroyed layout alive.
   */
  @Override
  public void unbind() {
    FacultyHrmsLeaveManagementDashboardActivity target = this.target;
    // A second call finds target already null and throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked released even if a later step
    // fails.
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.appBarLayout = null;
    target.viewBlur = null;
    target.bottomSheet = null;
    target.txtBottomSheetTitle = null;
    target.txtBottomSheetApply = null;
    target.txtPendingWise = null;
    target.txtAll = null;
    target.txtPartialApproveWise = null;
    target.viewAllWise = null;
    target.viewPendingWise = null;
    target.viewPartialApproveWise = null;
    target.linearClassWiseContainer = null;
    target.linearProccessContainer = null;
    target.viewAllProcessWise = null;
    target.txtAllProcess = null;
    target.viewApproveWise = null;
    target.txtApproveWise = null;
    target.viewRejectedWise = null;
    target.txtRejectedWise = null;
    target.viewCancelWise = null;
    target.txtCancelWise = null;
  }
}
