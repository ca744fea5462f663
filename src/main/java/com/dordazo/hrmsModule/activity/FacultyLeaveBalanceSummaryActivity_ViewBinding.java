/*
 * Connects FacultyLeaveBalanceSummaryActivity's rvleavebalanceList and include fields to their
 * views and clears them again. The one-argument constructor searches the window decor view, so the
 * layout must already be set. Each lookup fails if the id is missing or the view has another type.
 * unbind nulls both fields and throws if called a second time.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveBalanceSummaryActivity_ViewBinding implements Unbinder {
  private FacultyLeaveBalanceSummaryActivity target;

  public FacultyLeaveBalanceSummaryActivity_ViewBinding(FacultyLeaveBalanceSummaryActivity target
      ) {
    this(target, target.getWindow().getDecorView());
  }

  public FacultyLeaveBalanceSummaryActivity_ViewBinding(FacultyLeaveBalanceSummaryActivity target,
      View source) {
    this.target = target;

    // Both views must be present in activity_faculty_all_leave_detail_summary with these exact
    // types, or binding throws during onCreate.
    target.rvleavebalanceList = Utils.findRequiredViewAsType(source, R.id.rvleavebalanceList, "field 'rvleavebalanceList'", RecyclerView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveBalanceSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so a repeated unbind reaches the IllegalStateException above.
    this.target = null;

    target.rvleavebalanceList = null;
    target.include = null;
  }
}
