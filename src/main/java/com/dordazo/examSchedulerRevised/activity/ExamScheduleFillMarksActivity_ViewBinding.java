/*
 * Connects each @BindView field of the fill-marks activity to its view from the layout, and clears
 * those references again on unbind. ButterKnife.bind(activity) creates this object, which searches
 * the activity's decor view so every id in the content layout can be found.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;

public class ExamScheduleFillMarksActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ExamScheduleFillMarksActivity target;

  /**
   * Uses the window's decor view as the search root for all the view lookups.
   */
  public ExamScheduleFillMarksActivity_ViewBinding(ExamScheduleFillMarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamScheduleFillMarksActivity_ViewBinding(ExamScheduleFillMarksActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; otherwise it throws with the quoted field
    // name, so a layout missing one of these ids fails at bind time instead of leaving a null
    // field.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
    target.txtSubjectValue = Utils.findRequiredViewAsType(source, R.id.txtSubjectValue, "field 'txtSubjectValue'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txtTotalMarks, "field 'txtTotalMarks'", TextView.class);
    target.txtPassingMarks = Utils.findRequiredViewAsType(source, R.id.txtPassingMarks, "field 'txtPassingMarks'", TextView.class);
    target.linearClassContainer = Utils.findRequiredViewAsType(source, R.id.linearClassContainer, "field 'linearClassContainer'", LinearLayout.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ExamScheduleFillMarksActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so none of them is
    // used after unbind.
    target.txtSubject = null;
    target.txtSubjectValue = null;
    target.txtTotalMarks = null;
    target.txtPassingMarks = null;
    target.linearClassContainer = null;
    target.examListDataContaineCard = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.txtExamTitle = null;
    target.tabs = null;
    target.viewpager = null;
    target.nestedScrollView = null;
    target.coordinatorLayout = null;
  }
}
