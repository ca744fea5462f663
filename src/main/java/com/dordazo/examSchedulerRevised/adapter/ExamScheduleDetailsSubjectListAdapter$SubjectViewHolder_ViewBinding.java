/*
 * Connects the views of one subject row to the fields of an
 * ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder and releases them again. The constructor
 * looks up each view by its resource id under the given source view and stores it in the matching
 * holder field. unbind sets the same twelve fields back to null and may run only once per
 * instance.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks the bindings as already cleared.
   */
  private ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target;

  public ExamScheduleDetailsSubjectListAdapter$SubjectViewHolder_ViewBinding(
      ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with an exception naming the field if
    // the id is absent from the source view or the view is not of the given class, so the row
    // layout must contain all twelve views.
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtFillMarks = Utils.findRequiredViewAsType(source, R.id.txtFillMarks, "field 'txtFillMarks'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
    target.txtPassing = Utils.findRequiredViewAsType(source, R.id.txtPassing, "field 'txtPassing'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtTimeMode = Utils.findRequiredViewAsType(source, R.id.txtTimeMode, "field 'txtTimeMode'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonthYear = Utils.findRequiredViewAsType(source, R.id.txtMonthYear, "field 'txtMonthYear'", TextView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleDetailsSubjectListAdapter.SubjectViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.txtSubjectName = null;
    target.txtFillMarks = null;
    target.txtTotalMarks = null;
    target.txtTotal = null;
    target.txtPassingMarks = null;
    target.txtPassing = null;
    target.dummyLine = null;
    target.txtTime = null;
    target.txtTimeMode = null;
    target.txtDate = null;
    target.txtMonthYear = null;
    target.examListDataContaineCard = null;
  }
}
