/*
 * Binds the subject-wise summary activity's lists, bottom sheet, header texts, cancel icon and
 * no-data text to views found by resource id, and clears them again. Construction must come before
 * unbind, and unbind works only once.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamResultSubjectWiseSummeryActivity_ViewBinding implements Unbinder {
  private ExamResultSubjectWiseSummeryActivity target;

  public ExamResultSubjectWiseSummeryActivity_ViewBinding(
      ExamResultSubjectWiseSummeryActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultSubjectWiseSummeryActivity_ViewBinding(
      ExamResultSubjectWiseSummeryActivity target, View source) {
    this.target = target;

    // Each lookup is required and fails with an exception naming the quoted field if the id is
    // missing or the view has another type.
    target.recyclerviewExamSummery = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummery, "field 'recyclerviewExamSummery'", RecyclerView.class);
    target.recyclerviewExamSummeryDetail = Utils.findRequiredViewAsType(source, R.id.recyclerviewExamSummeryDetail, "field 'recyclerviewExamSummeryDetail'", RecyclerView.class);
    // The field is a plain View, so findRequiredView checks only that the view exists and applies
    // no type cast.
    target.viewBottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'viewBottomSheet'");
    target.mSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'mSubjectName'", TextView.class);
    target.mTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'mTotalMarks'", TextView.class);
    target.mObtainedMarks = Utils.findRequiredViewAsType(source, R.id.txtObtainedMarks, "field 'mObtainedMarks'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'mPercentage'", TextView.class);
    target.mImageButtonCancel = Utils.findRequiredViewAsType(source, R.id.imageButtonCancel, "field 'mImageButtonCancel'", ImageView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultSubjectWiseSummeryActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the activity keeps no view references after
    // unbinding.
    target.recyclerviewExamSummery = null;
    target.recyclerviewExamSummeryDetail = null;
    target.viewBottomSheet = null;
    target.mSubjectName = null;
    target.mTotalMarks = null;
    target.mObtainedMarks = null;
    target.mPercentage = null;
    target.mImageButtonCancel = null;
    target.txtNoDataFound = null;
  }
}
