/*
 * Binds the month-wise leave screen's fields to their views by id and sets them back to null on
 * unbind. Each lookup fails when an id is missing or the view has a different type. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set,
 * and unbinding twice is rejected.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyMonthwiseLeaveBalanceDetailActivity_ViewBinding implements Unbinder {
  private FacultyMonthwiseLeaveBalanceDetailActivity target;

  public FacultyMonthwiseLeaveBalanceDetailActivity_ViewBinding(
      FacultyMonthwiseLeaveBalanceDetailActivity target) {
    // The window's decor view is the search root, so this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyMonthwiseLeaveBalanceDetailActivity_ViewBinding(
      FacultyMonthwiseLeaveBalanceDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the view is missing or has the wrong type,
    // which names the binding that failed.
    target.txtSelectMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.txtSelectMonthWiseLeaveBalance, "field 'txtSelectMonthWiseLeaveBalance'", TextView.class);
    target.btnToggleMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.btnToggleMonthWiseLeaveBalance, "field 'btnToggleMonthWiseLeaveBalance'", ImageView.class);
    target.cardSelectMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.cardSelectMonthWiseLeaveBalance, "field 'cardSelectMonthWiseLeaveBalance'", CardView.class);
    target.rvMonthWiseLeaveBalance = Utils.findRequiredViewAsType(source, R.id.rvMonthWiseLeaveBalance, "field 'rvMonthWiseLeaveBalance'", RecyclerView.class);
    target.ivEmptyFacultyMonthwise = Utils.findRequiredViewAsType(source, R.id.ivEmptyFacultyMonthwise, "field 'ivEmptyFacultyMonthwise'", ImageView.class);
    target.rlEmptyFacultyMonthwise = Utils.findRequiredViewAsType(source, R.id.rlEmptyFacultyMonthwise, "field 'rlEmptyFacultyMonthwise'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMonthwiseLeaveBalanceDetailActivity target = this.target;
    // A second call throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the old view hierarchy from the activity.
    target.txtSelectMonthWiseLeaveBalance = null;
    target.btnToggleMonthWiseLeaveBalance = null;
    target.cardSelectMonthWiseLeaveBalance = null;
    target.rvMonthWiseLeaveBalance = null;
    target.ivEmptyFacultyMonthwise = null;
    target.rlEmptyFacultyMonthwise = null;
    target.mainContent = null;
  }
}
