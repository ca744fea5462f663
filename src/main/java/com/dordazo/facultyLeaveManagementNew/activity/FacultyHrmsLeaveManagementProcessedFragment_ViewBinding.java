/*
 * Binds the processed-leave fragment's views from a supplied root and routes filter-button clicks
 * to the fragment. The constructor stores each required view in the fragment in turn and keeps the
 * button separately so its listener can be removed later. unbind() nulls the fragment's fields,
 * then detaches that listener. A missing or mistyped view throws during construction and leaves
 * the remaining fields unset.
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
 * Has only the root-view constructor, so the caller must pass the fragment's inflated layout.
 */
public class FacultyHrmsLeaveManagementProcessedFragment_ViewBinding implements Unbinder {
  private FacultyHrmsLeaveManagementProcessedFragment target;

  /**
   * Holds the button for unbind(), which runs after target.btnFilter has been cleared.
   */
  private View btnFilterView;

  public FacultyHrmsLeaveManagementProcessedFragment_ViewBinding(
      final FacultyHrmsLeaveManagementProcessedFragment target, View source) {
    this.target = target;

    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Done before the swipe and connection views, so a missing button leaves those fields unset
    // too.
    View view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    // Clicks that arrive before the debounce resets are ignored, so rapid taps call onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler; the clicked view is not passed, as this fragment has a
        // single bound click target.
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // The empty-list message has its own id here, distinct from the pending fragment's, so each
    // layout must define its own.
    target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultyHrmsLeaveManagementProcessedFragment target = this.target;
    // Calling unbind() twice throws here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterList = null;
    target.loadMoreProgressbar = null;
    target.include = null;
    target.progressbar = null;
    target.btnFilter = null;
    target.swipeRefresh = null;
    target.leaveContainer = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.txtNoProcessedLeave = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;

    // Removes the listener, which refers to the fragment through the captured target.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
