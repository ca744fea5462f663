/*
 * Binds each view field of the leave summary activity to its layout view by id, and sets the
 * fields back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, so it can only succeed after setContentView has inflated the layout.
 * findRequiredViewAsType fails when an id is missing or the view has a different type, so layout
 * ids and field types must stay in step with the activity's annotations.
 */
package com.dordazo.hrmsModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeaveDetailSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity whose fields are filled; it is set to null on unbind, and unbind
   * uses that null to detect a second call.
   */
  private FacultyLeaveDetailSummaryActivity target;

  public FacultyLeaveDetailSummaryActivity_ViewBinding(
      FacultyLeaveDetailSummaryActivity target) {
    // Uses the whole window as the search root; if called before setContentView, the required
    // views would not be found.
    this(target, target.getWindow().getDecorView());
  }

  public FacultyLeaveDetailSummaryActivity_ViewBinding(
      FacultyLeaveDetailSummaryActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the right type; the quoted field name goes
    // into the error message so a failure names the binding that broke.
    target.rvleavebalanceList = Utils.findRequiredViewAsType(source, R.id.rvleavebalanceList, "field 'rvleavebalanceList'", RecyclerView.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
    target.llMonthwiseIcon = Utils.findRequiredViewAsType(source, R.id.llMonthwiseIcon, "field 'llMonthwiseIcon'", ImageView.class);
    target.llMonthwiseBg = Utils.findRequiredViewAsType(source, R.id.llMonthwiseBg, "field 'llMonthwiseBg'", LinearLayout.class);
    target.txtMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.txtMonthwiseLeave, "field 'txtMonthwiseLeave'", TextView.class);
    target.llContainMonthwiseLeave = Utils.findRequiredViewAsType(source, R.id.llContainMonthwiseLeave, "field 'llContainMonthwiseLeave'", LinearLayout.class);
    target.cardViewMonthwise = Utils.findRequiredViewAsType(source, R.id.cardViewMonthwise, "field 'cardViewMonthwise'", CardView.class);
    target.llLeaveDetailsIcon = Utils.findRequiredViewAsType(source, R.id.llLeaveDetailsIcon, "field 'llLeaveDetailsIcon'", ImageView.class);
    target.llLeaveDetailsBg = Utils.findRequiredViewAsType(source, R.id.llLeaveDetailsBg, "field 'llLeaveDetailsBg'", LinearLayout.class);
    target.txtLeaveDetails = Utils.findRequiredViewAsType(source, R.id.txtLeaveDetails, "field 'txtLeaveDetails'", TextView.class);
    target.llContainLeaveDetails = Utils.findRequiredViewAsType(source, R.id.llContainLeaveDetails, "field 'llContainLeaveDetails'", LinearLayout.class);
    target.cardViewLeaveDetails = Utils.findRequiredViewAsType(source, R.id.cardViewLeaveDetails, "field 'cardViewLeaveDetails'", CardView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveDetailSummaryActivity target = this.target;
    // A second unbind throws instead of being ignored, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so this binding holds nothing afterwards; nulling
    // the fields below releases the views from the activity.
    this.target = null;

    target.rvleavebalanceList = null;
    target.cardViewExpenseVoucherList = null;
    target.llMonthwiseIcon = null;
    target.llMonthwiseBg = null;
    target.txtMonthwiseLeave = null;
    target.llContainMonthwiseLeave = null;
    target.cardViewMonthwise = null;
    target.llLeaveDetailsIcon = null;
    target.llLeaveDetailsBg = null;
    target.txtLeaveDetails = null;
    target.llContainLeaveDetails = null;
    target.cardViewLeaveDetails = null;
    target.include = null;
  }
}
