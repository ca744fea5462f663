/*
 * Connects the five views of one student row to the fields of an
 * ExamScheduleFillMarksAdapter.FillMarkViewHolder and releases them. The constructor finds each
 * required view by id under the source view and fails with an exception if one is absent or of
 * another class. unbind nulls the same fields and throws if called a second time.
 */
package com.dordazo.examSchedulerRevised.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;

public class ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding implements Unbinder {
  private ExamScheduleFillMarksAdapter.FillMarkViewHolder target;

  public ExamScheduleFillMarksAdapter$FillMarkViewHolder_ViewBinding(
      ExamScheduleFillMarksAdapter.FillMarkViewHolder target, View source) {
    this.target = target;

    target.tvExamElementRollNo = Utils.findRequiredViewAsType(source, R.id.tvExamElementRollNo, "field 'tvExamElementRollNo'", TextView.class);
    target.cvExamElement = Utils.findRequiredViewAsType(source, R.id.cvExamElement, "field 'cvExamElement'", CircleImageView1.class);
    target.tvExamElementName = Utils.findRequiredViewAsType(source, R.id.tvExamElementName, "field 'tvExamElementName'", TextView.class);
    target.tvExamElementCity = Utils.findRequiredViewAsType(source, R.id.tvExamElementCity, "field 'tvExamElementCity'", TextView.class);
    target.etExamElementMarks = Utils.findRequiredViewAsType(source, R.id.etExamElementMarks, "field 'etExamElementMarks'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamScheduleFillMarksAdapter.FillMarkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, which is what makes a repeated unbind throw.
    this.target = null;

    target.tvExamElementRollNo = null;
    target.cvExamElement = null;
    target.tvExamElementName = null;
    target.tvExamElementCity = null;
    target.etExamElementMarks = null;
  }
}
