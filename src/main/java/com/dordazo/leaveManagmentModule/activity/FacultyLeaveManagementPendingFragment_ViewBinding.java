/*
 * Finds the twelve views of FacultyLeaveManagementPendingFragment's pending-leave screen under a
 * root view the caller supplies, stores each in a field of the fragment, and nulls them all on
 * unbind. Every lookup is required, so the constructor has to run on the inflated layout. After
 * unbind the binding is spent, and a second call throws.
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
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveManagementPendingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, which is how a
   * repeat unbind is detected.
   */
  private FacultyLeaveManagementPendingFragment target;

  /**
   * The root must be passed in. Unlike the activity bindings, there is no overload that falls back
   * to a window decor view.
   */
  public FacultyLeaveManagementPendingFragment_ViewBinding(
      FacultyLeaveManagementPendingFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent under source or the
    // view has another type. A layout change that drops or retypes any of these ids therefore
    // fails here, not later at use.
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
  }

  @Override
  public void unbind() {
    FacultyLeaveManagementPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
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
  }
}
