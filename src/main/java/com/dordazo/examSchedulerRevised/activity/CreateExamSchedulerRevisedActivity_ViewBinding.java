/*
 * Binds the exam-creation screen's input fields, entry list container and create button from a
 * view hierarchy onto the activity's fields, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set, and each binding can be unbound once.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CreateExamSchedulerRevisedActivity_ViewBinding implements Unbinder {
  private CreateExamSchedulerRevisedActivity target;

  public CreateExamSchedulerRevisedActivity_ViewBinding(CreateExamSchedulerRevisedActivity target) {
    // Delegates with the decor view as the search root, so calling this before the layout is
    // inflated leaves the ids unfound and the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExamSchedulerRevisedActivity_ViewBinding(CreateExamSchedulerRevisedActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // not the declared type, so the layout must hold all eight views.
    target.etExamName = Utils.findRequiredViewAsType(source, R.id.etExamName, "field 'etExamName'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etStandards = Utils.findRequiredViewAsType(source, R.id.etStandards, "field 'etStandards'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    target.btnCreateExam = Utils.findRequiredViewAsType(source, R.id.btnCreateExam, "field 'btnCreateExam'", Button.class);
  }

  @Override
  public void unbind() {
    CreateExamSchedulerRevisedActivity target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after teardown.
    target.etExamName = null;
    target.etDescription = null;
    target.etSelectDepartment = null;
    target.etStandards = null;
    target.etClass = null;
    target.etSubject = null;
    target.linearEntryList = null;
    target.btnCreateExam = null;
  }
}
