/*
 * Binds the student exam result activity's view fields to views found by resource id, and clears
 * them again. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each view and casts it to the widget type of its field. unbind
 * nulls every field that was assigned, and only the first call succeeds; a second call throws.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public class ExamResultStudentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a binding already
   * cleared is detected.
   */
  private ExamResultStudentActivity target;

  public ExamResultStudentActivity_ViewBinding(ExamResultStudentActivity target) {
    // Uses the window's decor view so every lookup searches the whole activity view tree; the
    // content view must already be set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: findRequiredViewAsType fails with an exception naming the quoted
   * field when the id is absent under source or the view has another type.
   */
  public ExamResultStudentActivity_ViewBinding(ExamResultStudentActivity target, View source) {
    this.target = target;

    // Assignments run in order, so if a required view is missing the exception ends the
    // constructor and the fields after it stay unassigned.
    target.linearToppersContainer = Utils.findRequiredViewAsType(source, R.id.linearToppersContainer, "field 'linearToppersContainer'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    target.txtRankData = Utils.findRequiredViewAsType(source, R.id.txtRankData, "field 'txtRankData'", TextView.class);
    target.txtTotalScoredData = Utils.findRequiredViewAsType(source, R.id.txtTotalScoredData, "field 'txtTotalScoredData'", TextView.class);
    target.txtSubjectAppearedData = Utils.findRequiredViewAsType(source, R.id.txtSubjectAppearedData, "field 'txtSubjectAppearedData'", TextView.class);
    target.txtResultData = Utils.findRequiredViewAsType(source, R.id.txtResultData, "field 'txtResultData'", TextView.class);
    target.seekBarPercentileData = Utils.findRequiredViewAsType(source, R.id.seekBarPercentileData, "field 'seekBarPercentileData'", SeekBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linearSubjectWiseDataContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectWiseDataContainer, "field 'linearSubjectWiseDataContainer'", LinearLayout.class);
    target.container_student_result = Utils.findRequiredViewAsType(source, R.id.container_student_result, "field 'container_student_result'", LinearLayout.class);
    target.txtNA = Utils.findRequiredViewAsType(source, R.id.txtNA, "field 'txtNA'", TextView.class);
    target.linearPercentileContainer = Utils.findRequiredViewAsType(source, R.id.linearPercentileContainer, "field 'linearPercentileContainer'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.txtPercentageData = Utils.findRequiredViewAsType(source, R.id.txtPercentageData, "field 'txtPercentageData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultStudentActivity target = this.target;
    // The target is read into a local and the field cleared before any view is released, so a
    // repeated unbind stops here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference assigned in the constructor, one for one, so the activity holds
    // no views after unbinding.
    target.linearToppersContainer = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.imgUser = null;
    target.txtStudentName = null;
    target.txtRankData = null;
    target.txtTotalScoredData = null;
    target.txtSubjectAppearedData = null;
    target.txtResultData = null;
    target.seekBarPercentileData = null;
    target.nestedScrollView = null;
    target.linearSubjectWiseDataContainer = null;
    target.container_student_result = null;
    target.txtNA = null;
    target.linearPercentileContainer = null;
    target.hsv = null;
    target.txtPercentageData = null;
  }
}
