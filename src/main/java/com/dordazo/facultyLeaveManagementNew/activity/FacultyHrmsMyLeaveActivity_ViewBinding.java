/*
 * Binds the leave-history activity's views and wires three of them to one click handler. The first
 * constructor takes the activity's decor view as the root; the second looks up each required view,
 * stores it in the activity and, for the clickable ones, also keeps the view in a private field
 * and attaches a debounced listener. Each of these listeners calls onViewClicked with the view
 * that was clicked, so the activity tells them apart. unbind() clears the activity's fields, then
 * removes all three listeners, and may be called only once.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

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

/**
 * Clickable views are also kept in private fields so their listeners can be removed after the
 * activity's fields are nulled.
 */
public class FacultyHrmsMyLeaveActivity_ViewBinding implements Unbinder {
  private FacultyHrmsMyLeaveActivity target;

  /**
   * Holds the add-leave button for listener removal in unbind().
   */
  private View fabLeaveAddView;

  /**
   * Named after the chat_fab_text field as it stands, with View appended.
   */
  private View chat_fab_textView;

  /**
   * Holds the view-more row, a LinearLayout, for listener removal.
   */
  private View txtViewMoreLeaveView;

  /**
   * Uses the decor view, so the activity's content view must already be set when this runs.
   */
  public FacultyHrmsMyLeaveActivity_ViewBinding(FacultyHrmsMyLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order; a missing or mistyped view throws and leaves the fields after it unset.
   */
  public FacultyHrmsMyLeaveActivity_ViewBinding(final FacultyHrmsMyLeaveActivity target,
      View source) {
    this.target = target;

    target.rvLeaveHistoryList = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistoryList, "field 'rvLeaveHistoryList'", RecyclerView.class);
    target.rvFacultyLeaveBalanceList = Utils.findRequiredViewAsType(source, R.id.rvFacultyLeaveBalanceList, "field 'rvFacultyLeaveBalanceList'", RecyclerView.class);
    // The same view is bound to a field and to a click handler, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.fabLeaveAdd, "field 'fabLeaveAdd' and method 'onViewClicked'");
    target.fabLeaveAdd = Utils.castView(view, R.id.fabLeaveAdd, "field 'fabLeaveAdd'", FloatingActionButton.class);
    fabLeaveAddView = view;
    // Debouncing ignores clicks until the main thread re-enables it, which keeps a double tap from
    // adding two leaves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked compare the clicked view's id with fabLeaveAdd,
        // chat_fab_text and txtViewMoreLeave.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for each clickable view; the private field already holds the
    // previous one for unbind().
    view = Utils.findRequiredView(source, R.id.chat_fab_text, "field 'chat_fab_text' and method 'onViewClicked'");
    // chat_fab_text must be a TextView, though it is clickable like the buttons.
    target.chat_fab_text = Utils.castView(view, R.id.chat_fab_text, "field 'chat_fab_text'", TextView.class);
    chat_fab_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoRights = Utils.findRequiredViewAsType(source, R.id.txtNoRights, "field 'txtNoRights'", TextView.class);
    target.leaveContainer = Utils.findRequiredViewAsType(source, R.id.leaveContainer, "field 'leaveContainer'", CoordinatorLayout.class);
    // Bound as a NestedScrollView here, while the fragments bind the same id as a LinearLayout, so
    // each layout decides its own type.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.loadMoreProgressbar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressbar, "field 'loadMoreProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave' and method 'onViewClicked'");
    // A LinearLayout with a text-style name; the type check goes by the class given here, not by
    // the name.
    target.txtViewMoreLeave = Utils.castView(view, R.id.txtViewMoreLeave, "field 'txtViewMoreLeave'", LinearLayout.class);
    txtViewMoreLeaveView = view;
    // Shares the one handler with the two buttons above; the handler must handle this id as well.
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
    FacultyHrmsMyLeaveActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaveHistoryList = null;
    target.rvFacultyLeaveBalanceList = null;
    target.fabLeaveAdd = null;
    target.chat_fab_text = null;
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

    // Each listener captures the activity, so removing all three lets the views be released
    // without keeping the activity reachable.
    fabLeaveAddView.setOnClickListener(null);
    fabLeaveAddView = null;
    chat_fab_textView.setOnClickListener(null);
    chat_fab_textView = null;
    txtViewMoreLeaveView.setOnClickListener(null);
    txtViewMoreLeaveView = null;
  }
}
