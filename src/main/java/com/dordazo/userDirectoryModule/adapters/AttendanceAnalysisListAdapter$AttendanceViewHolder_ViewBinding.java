/*
 * Binds the view holder's four TextViews and its PieChart by id from the card's root view, and
 * clears them again on unbind. findRequiredViewAsType throws if an id is absent or refers to
 * another view type, so the card layout must contain all five views with the expected types.
 * unbind nulls every field it set, so the holder must not touch its views afterwards.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.dordazo.R;

public class AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
  private AttendanceAnalysisListAdapter.AttendanceViewHolder target;

  public AttendanceAnalysisListAdapter$AttendanceViewHolder_ViewBinding(
      AttendanceAnalysisListAdapter.AttendanceViewHolder target, View source) {
    this.target = target;

    target.txtTakenValue = Utils.findRequiredViewAsType(source, R.id.txtTakenValue, "field 'txtTakenValue'", TextView.class);
    target.txtPValue = Utils.findRequiredViewAsType(source, R.id.txtPValue, "field 'txtPValue'", TextView.class);
    target.txtAValue = Utils.findRequiredViewAsType(source, R.id.txtAValue, "field 'txtAValue'", TextView.class);
    target.txtPercentageValue = Utils.findRequiredViewAsType(source, R.id.txtPercentageValue, "field 'txtPercentageValue'", TextView.class);
    target.pieChartAttendance = Utils.findRequiredViewAsType(source, R.id.pieChartAttendance, "field 'pieChartAttendance'", PieChart.class);
  }

  @Override
  public void unbind() {
    AttendanceAnalysisListAdapter.AttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw IllegalStateException rather
    // than silently null the fields again.
    this.target = null;

    target.txtTakenValue = null;
    target.txtPValue = null;
    target.txtAValue = null;
    target.txtPercentageValue = null;
    target.pieChartAttendance = null;
  }
}
