/*
 * Fills the three ImageView fields of an InfrastructureViewHolder from the row view and nulls them
 * again on unbind. findRequiredViewAsType looks each id up under source and casts the result to
 * ImageView, failing if a view is absent.
 */
package com.dordazo.lessonPlanner.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AttachmentLessonPlannerAdapter$InfrastructureViewHolder_ViewBinding implements Unbinder {
  private AttachmentLessonPlannerAdapter.InfrastructureViewHolder target;

  public AttachmentLessonPlannerAdapter$InfrastructureViewHolder_ViewBinding(
      AttachmentLessonPlannerAdapter.InfrastructureViewHolder target, View source) {
    this.target = target;

    target.img_InstituteInfra = Utils.findRequiredViewAsType(source, R.id.img_InstituteInfra, "field 'img_InstituteInfra'", ImageView.class);
    target.img_AttachementIconType = Utils.findRequiredViewAsType(source, R.id.img_AttachementIconType, "field 'img_AttachementIconType'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachmentLessonPlannerAdapter.InfrastructureViewHolder target = this.target;
    // unbind works once per binding; a second call finds target already cleared and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteInfra = null;
    target.img_AttachementIconType = null;
    target.imgDelete = null;
  }
}
