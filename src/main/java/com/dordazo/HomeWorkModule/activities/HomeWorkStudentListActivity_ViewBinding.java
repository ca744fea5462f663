/*
 * Binds thirteen views of the homework student report screen onto the activity's fields. These are
 * four status labels with four matching count labels, a no-data label, the report RecyclerView, a
 * submit button, the root CoordinatorLayout and a select-all label. The constructor performs
 * required lookups by id, and unbind nulls the same thirteen fields once.
 */
package com.dordazo.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HomeWorkStudentListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private HomeWorkStudentListActivity target;

  @UiThread
  public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkStudentListActivity_ViewBinding(HomeWorkStudentListActivity target, View source) {
    // Each lookup throws if its id is absent from the source view or the view is not of the
    // requested class; the field description is what the error message names.
    this.target = target;

    // Status label ids are snake_case (txt_completed, txt_partialCompleted and so on) while the
    // fields are camelCase, so the id and field names differ.
    target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txt_partialCompleted, "field 'txtPartialCompleted'", TextView.class);
    target.txtNotCompleted = Utils.findRequiredViewAsType(source, R.id.txt_notCompleted, "field 'txtNotCompleted'", TextView.class);
    target.txtPending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txtPending'", TextView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    // The count labels are bound separately from the status labels above, with one count view for
    // each of the four statuses.
    target.txtCountCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountCompleted, "field 'txtCountCompleted'", TextView.class);
    target.txtCountNotCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountNotCompleted, "field 'txtCountNotCompleted'", TextView.class);
    target.txtCountPartialCompleted = Utils.findRequiredViewAsType(source, R.id.txtCountPartialCompleted, "field 'txtCountPartialCompleted'", TextView.class);
    target.txtCountPending = Utils.findRequiredViewAsType(source, R.id.txtCountPending, "field 'txtCountPending'", TextView.class);
    // The report list id rv_homework_report maps to the field rvHomeworkReport.
    target.rvHomeworkReport = Utils.findRequiredViewAsType(source, R.id.rv_homework_report, "field 'rvHomeworkReport'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.txtSelectAllAction = Utils.findRequiredViewAsType(source, R.id.txtSelectAllAction, "field 'txtSelectAllAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkStudentListActivity target = this.target;
    // Rejects a second unbind so that the fields are never reset twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes that repeat detection work.
    this.target = null;

    // Once unbind has run, every one of these thirteen fields is null, so code touching them
    // afterwards must check for null first.
    target.txtCompleted = null;
    target.txtPartialCompleted = null;
    target.txtNotCompleted = null;
    target.txtPending = null;
    target.txtNoDataAvailable = null;
    target.txtCountCompleted = null;
    target.txtCountNotCompleted = null;
    target.txtCountPartialCompleted = null;
    target.txtCountPending = null;
    target.rvHomeworkReport = null;
    target.btnSubmit = null;
    target.bgLayout = null;
    target.txtSelectAllAction = null;
  }
}
