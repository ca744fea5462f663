/*
 * Binds six views of the pending student leave list fragment to its fields, with no click
 * handling, and clears them again on unbind. The caller passes the fragment's inflated view as
 * source, since there is no constructor that finds a root on its own. Each lookup throws an
 * IllegalStateException naming the field if the ID is missing or the view has another type.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class LeaveManagementPendingFragment_ViewBinding implements Unbinder {
  private LeaveManagementPendingFragment target;

  /**
   * Must run after the fragment's layout is inflated and before the fragment reads these fields.
   */
  public LeaveManagementPendingFragment_ViewBinding(LeaveManagementPendingFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.rvLeavePendingList = Utils.findRequiredViewAsType(source, R.id.rvLeavePendingList, "field 'rvLeavePendingList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtNoPendingLeave = Utils.findRequiredViewAsType(source, R.id.txtNoPendingLeave, "field 'txtNoPendingLeave'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveManagementPendingFragment target = this.target;
    // unbind works once; the cleared target field makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.loadMoreProgressbar = null;
    target.rvLeavePendingList = null;
    target.include = null;
    target.swipeRefresh = null;
    target.txtNoPendingLeave = null;
  }
}
