/*
 * Binds the processed-leave screen of FacultyLeaveManagementProcessedFragment: eleven plain view
 * fields plus a filter button whose clicks go to the fragment's onViewClicked. The button's view
 * is also kept in its own field, so unbind can detach the listener after nulling the fragment's
 * fields. Unbind is allowed once; a repeat throws.
 */
package com.dordazo.leaveManagmentModule.activity;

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

public class FacultyLeaveManagementProcessedFragment_ViewBinding implements Unbinder {
  private FacultyLeaveManagementProcessedFragment target;

  /**
   * Holds the filter view after target.btnFilter is cleared, so its click listener can still be
   * removed at the end of unbind.
   */
  private View btnFilterView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public FacultyLeaveManagementProcessedFragment_ViewBinding(
      final FacultyLeaveManagementProcessedFragment target, View source) {
    this.target = target;

    View view;
    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Found as a plain View first, so the same object can be cast into the field and also given
    // the listener. The message names both the field and the method, so a missing id points to
    // both.
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable
    // posted by the first one. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", FrameLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveManagementProcessedFragment target = this.target;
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

    // Detaching the listener drops the reference it holds to the fragment through the captured
    // target.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
