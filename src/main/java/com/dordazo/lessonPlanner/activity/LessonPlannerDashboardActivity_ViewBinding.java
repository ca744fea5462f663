/*
 * Binds seven views from the LessonPlannerDashboardActivity layout to that activity's fields, and
 * clears them again through ButterKnife's Unbinder contract. The one-argument constructor searches
 * under the activity window's decor view, and the two-argument one searches any root passed in.
 * After construction, unbind may be called once: it drops the target and nulls every field it
 * bound.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dordazo.R;

public class LessonPlannerDashboardActivity_ViewBinding implements Unbinder {
  private LessonPlannerDashboardActivity target;

  public LessonPlannerDashboardActivity_ViewBinding(LessonPlannerDashboardActivity target) {
    // The decor view only holds these ids once the content view is set, so the lookups must not
    // run before that.
    this(target, target.getWindow().getDecorView());
  }

  public LessonPlannerDashboardActivity_ViewBinding(LessonPlannerDashboardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.txtTeachersDiary = Utils.findRequiredViewAsType(source, R.id.txtTeachersDiary, "field 'txtTeachersDiary'", TextView.class);
    target.rippleTeacherDiary = Utils.findRequiredViewAsType(source, R.id.rippleTeacherDiary, "field 'rippleTeacherDiary'", MaterialRippleLayout.class);
    target.txtSyllabus = Utils.findRequiredViewAsType(source, R.id.txtSyllabus, "field 'txtSyllabus'", TextView.class);
    target.rippleSyllabus = Utils.findRequiredViewAsType(source, R.id.rippleSyllabus, "field 'rippleSyllabus'", MaterialRippleLayout.class);
    target.linearTeacherDiaryContainer = Utils.findRequiredViewAsType(source, R.id.linearTeacherDiaryContainer, "field 'linearTeacherDiaryContainer'", LinearLayout.class);
    target.linearSylabbusContainer = Utils.findRequiredViewAsType(source, R.id.linearSylabbusContainer, "field 'linearSylabbusContainer'", LinearLayout.class);
    target.rvLessonPlanner = Utils.findRequiredViewAsType(source, R.id.rvLessonPlanner, "field 'rvLessonPlanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonPlannerDashboardActivity target = this.target;
    // A second unbind call fails here instead of repeating, because the first call already cleared
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means the activity no longer refers to these views after unbind.
    target.txtTeachersDiary = null;
    target.rippleTeacherDiary = null;
    target.txtSyllabus = null;
    target.rippleSyllabus = null;
    target.linearTeacherDiaryContainer = null;
    target.linearSylabbusContainer = null;
    target.rvLessonPlanner = null;
  }
}
