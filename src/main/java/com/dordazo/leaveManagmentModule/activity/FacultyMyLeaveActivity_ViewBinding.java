/*
 * Binds FacultyMyLeaveActivity's leave screen: two recycler views, scroll arrows, progress bars, a
 * no-rights text, a no-connection panel and a refresh layout. It also binds two clickable views,
 * the add button and the view-more row, and both send their clicks to the activity's onViewClicked
 * along with the clicked view. Those two views are kept here as well, so unbind can remove their
 * listeners after nulling the seventeen activity fields.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class FacultyMyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes a second unbind throw.
   */
  private FacultyMyLeaveActivity target;

  /**
   * Kept apart from target.fabLeaveAdd so the listener can be removed after that field is nulled.
   */
  private View fabLeaveAddView;

  /**
   * Plays the same role for the view-more row.
   */
  private View txtViewMoreLeaveView;

  public FacultyMyLeaveActivity_ViewBinding(FacultyMyLeaveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyMyLeaveActivity_ViewBinding(final FacultyMyLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    // The add button is found as a View, cast to FloatingActionButton and given the listener. A
    // missing id or wrong type throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    fabLeaveAddView = view;
    // The debouncing listener ignores clicks until the main thread runs the re-enable posted by
    // the first one, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave' and method 'onViewClicked'");
    // Cast to LinearLayout, so the view with this id must be a LinearLayout or binding throws.
    target.txtViewMoreLeave = Utils.castView(view, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave'", LinearLayout.class);
    txtViewMoreLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgScrollLeft = Utils.findRequiredViewAsType(source, R.id.imgScrollLeft, "field 'imgScrollLeft'", ImageView.class);
    target.imgScrollRight = Utils.findRequiredViewAsType(source, R.id.imgScrollRight, "field 'imgScrollRight'", ImageView.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMyLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects a repeat call.
    this.target = null;

    target.rvLeaveHistoryList = null;
    target.rvFacultyLeaveBalanceList = null;
    target.fabLeaveAdd = null;
    target.txtNoRights = null;
    target.leaveContainer = null;
    target.include = null;
    target.appBar = null;
    target.progressbar = null;
    target.loadMoreProgressbar = null;
    target.txtViewMoreLeave = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.swipeRefresh = null;

    // Removing both listeners drops their captured reference to the activity.
    fabLeaveAddView.setOnClickListener(null);
    fabLeaveAddView = null;
    txtViewMoreLeaveView.setOnClickListener(null);
    txtViewMoreLeaveView = null;
  }
}
