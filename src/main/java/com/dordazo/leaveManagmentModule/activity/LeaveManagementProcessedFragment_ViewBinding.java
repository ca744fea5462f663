/*
 * Binds the processed student leave list fragment's views to its fields and sends clicks on the
 * filter button to the fragment's no-argument onViewClicked. The caller supplies the fragment's
 * inflated view as source. unbind clears every field, then detaches the filter listener through
 * the binding's own reference, and throws if called twice.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class LeaveManagementProcessedFragment_ViewBinding implements Unbinder {
  private LeaveManagementProcessedFragment target;

  /**
   * Kept separately so unbind can remove the listener after target.btnFilter is already null.
   */
  private View btnFilterView;

  public LeaveManagementProcessedFragment_ViewBinding(final LeaveManagementProcessedFragment target, View source) {
    this.target = target;

    View view;
    target.txtNoProcessedLeave = Utils.findRequiredViewAsType(source, R.id.txtNoProcessedLeave, "field 'txtNoProcessedLeave'", TextView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rvFilterList, "field 'rvFilterList'", RecyclerView.class);
    // The button is looked up untyped first so one View serves the cast field, the stored copy and
    // the listener. A missing ID, or a view that is not a FloatingActionButton, throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", FloatingActionButton.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; this is the fragment's only bound click.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveManagementProcessedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoProcessedLeave = null;
    target.include = null;
    target.swipeRefresh = null;
    target.progressbar = null;
    target.loadMoreProgressbar = null;
    target.rvFilterList = null;
    target.btnFilter = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
