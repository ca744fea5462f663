/*
 * Binds the pending-leave fragment's views from a given root view and connects the filter button
 * to the fragment's click handler. The constructor looks up each required view, stores it in the
 * fragment and keeps the filter button in a field of its own. unbind() clears the fragment's
 * fields, then removes the click listener. A fragment has no window, so the caller must pass the
 * inflated layout as the root.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

/**
 * Only a root-view constructor exists, so the fragment must supply its inflated view, typically
 * after inflation.
 */
public class FacultyHrmsLeaveManagementPendingFragment_ViewBinding implements Unbinder {
  private FacultyHrmsLeaveManagementPendingFragment target;

  /**
   * Kept here, apart from the fragment's field, so unbind() can still reach the button after
   * target.btnFilter is nulled.
   */
  private View btnFilterView;

  public FacultyHrmsLeaveManagementPendingFragment_ViewBinding(
      final FacultyHrmsLeaveManagementPendingFragment target, View source) {
    this.target = target;

    target.rvLeavePendingList = Utils.findRequiredViewAsType(source, R.id.rvLeavePendingList, "field 'rvLeavePendingList'", RecyclerView.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.txtNoPendingLeave = Utils.findRequiredViewAsType(source, R.id.txtNoPendingLeave, "field 'txtNoPendingLeave'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.valueContainer, "field 'valueContainer'", FrameLayout.class);
    // One lookup serves both the field and the click handler; the message names both uses so a
    // missing id reports each.
    View view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    // castView checks the type of the view already found, throwing if btnFilter is not a
    // FloatingActionButton.
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in the constructor so this anonymous listener can capture it.
        target.onViewClicked();
      }
    });
    // Lookups after the button still run only if the button lookup succeeded.
    target.fabAddOnBehalfOfLeave = Utils.findRequiredViewAsType(source, R.id.fabAddOnBehalfOfLeave, "field 'fabAddOnBehalfOfLeave'", FloatingActionButton.class);
    target.applyOnfabText = Utils.findRequiredViewAsType(source, R.id.applyOnfabText, "field 'applyOnfabText'", TextView.class);
  }

  @Override
  public void unbind() {
    FacultyHrmsLeaveManagementPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeavePendingList = null;
    target.loadMoreProgressbar = null;
    target.include = null;
    target.progressbar = null;
    target.swipeRefresh = null;
    target.leaveContainer = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.txtNoPendingLeave = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.valueContainer = null;
    target.btnFilter = null;
    target.fabAddOnBehalfOfLeave = null;
    target.applyOnfabText = null;

    // Removing the listener breaks the path from the view back to the fragment through the
    // captured target, so the view can outlive the fragment without leaking it.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
