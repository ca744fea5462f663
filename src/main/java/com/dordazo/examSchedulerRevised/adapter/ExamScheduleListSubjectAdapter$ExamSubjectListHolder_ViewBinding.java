/*
 * Binds and releases the subject row holder's text view: the constructor looks up txtSubject in
 * the row view, and unbind clears it.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding implements Unbinder {
  private ExamScheduleListSubjectAdapter.ExamSubjectListHolder target;

  public ExamScheduleListSubjectAdapter$ExamSubjectListHolder_ViewBinding(ExamScheduleListSubjectAdapter.ExamSubjectListHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with id txtSubject, so a layout without it fails when the
    // holder is created.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamScheduleListSubjectAdapter.ExamSubjectListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.txtSubject = null;
  }
}
