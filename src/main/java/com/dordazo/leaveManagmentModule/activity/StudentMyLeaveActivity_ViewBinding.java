/*
 * Binds the views of the student's own leave screen to the activity's fields and sends taps on the
 * floating add button to its no-argument onViewClicked. Construction looks up every view once,
 * from the window's decor view unless a root is given. It throws an IllegalStateException naming
 * the field for any missing ID or wrong view type. unbind clears each field, detaches the add
 * button's listener through the binding's own reference, and throws if called a second time.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class StudentMyLeaveActivity_ViewBinding implements Unbinder {
  private StudentMyLeaveActivity target;

  /**
   * Held apart from target.fabLeaveAdd so the listener can still be removed once that field is
   * null.
   */
  private View fabLeaveAddView;

  /**
   * The decor view holds the activity's whole content, so this form needs setContentView to have
   * run first.
   */
  public StudentMyLeaveActivity_ViewBinding(StudentMyLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentMyLeaveActivity_ViewBinding(final StudentMyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // Here include is a NestedScrollView, while in the pending and processed fragments the field
    // of the same name is a LinearLayout; each class's layout decides the type.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    fabLeaveAddView = view;
    // The debouncing listener lets only the first of several rapid taps reach onViewClicked until
    // its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtLeaveTotalValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveTotalValue, "field 'txtLeaveTotalValue'", TextView.class);
    target.txtLeaveAppearedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveAppearedValue, "field 'txtLeaveAppearedValue'", TextView.class);
    target.txtLeavePendingValue = Utils.findRequiredViewAsType(source, R.id.txtLeavePendingValue, "field 'txtLeavePendingValue'", TextView.class);
    target.txtLeaveRejectedValue = Utils.findRequiredViewAsType(source, R.id.txtLeaveRejectedValue, "field 'txtLeaveRejectedValue'", TextView.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.valueContainer, "field 'valueContainer'", LinearLayout.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    // The field appBar is bound to the view whose ID is app_bar.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentMyLeaveActivity target = this.target;
    // The local copy taken above lets unbind carry on after target is cleared; a null here means
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include = null;
    target.fabLeaveAdd = null;
    target.txtLeaveTotalValue = null;
    target.txtLeaveAppearedValue = null;
    target.txtLeavePendingValue = null;
    target.txtLeaveRejectedValue = null;
    target.valueContainer = null;
    target.rvFacultyLeaveBalanceList = null;
    target.rvLeaveHistoryList = null;
    target.progressbar = null;
    target.leaveContainer = null;
    target.appBar = null;
    target.swipeRefresh = null;
    target.loadMoreProgressbar = null;
    target.txtNoRights = null;

    // Detaching the listener drops the view's hold on the activity that the anonymous listener
    // captured.
    fabLeaveAddView.setOnClickListener(null);
    fabLeaveAddView = null;
  }
}
