/*
 * Binds LessonSummaryLessonActivity's six annotated view fields from its layout and clears them on
 * unbind. Lookups run under a root view, by default the window's decor view. Each lookup must find
 * a view of the stated class, or binding throws. unbind may run only once: it forgets the target,
 * then nulls each field it set.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class LessonSummaryLessonActivity_ViewBinding implements Unbinder {
  private LessonSummaryLessonActivity target;

  public LessonSummaryLessonActivity_ViewBinding(LessonSummaryLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field names in the message strings match the activity's fields, so a failed lookup reports
   * exactly which binding broke.
   */
  public LessonSummaryLessonActivity_ViewBinding(LessonSummaryLessonActivity target,
      View source) {
    this.target = target;

    target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
    target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
    target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
    target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
    target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'rvTopic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonSummaryLessonActivity target = this.target;
    // A second call throws here because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectInstituteVendor = null;
    target.btnToggleInstituteVendor = null;
    target.llExpandInstituteVendor = null;
    target.cardSelectInstituteVendor = null;
    target.nestedSvInstituteVendor = null;
    target.rvTopic = null;
  }
}
