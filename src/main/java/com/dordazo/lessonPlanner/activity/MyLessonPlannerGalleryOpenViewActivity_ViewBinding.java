/*
 * ButterKnife view binding for the gallery activity: it finds the scroll gallery, the close button
 * and the action image by id under a root view, stores them in the activity's fields, and unbind
 * clears them. With the activity's window as the root, binding must run after setContentView.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;

public class MyLessonPlannerGalleryOpenViewActivity_ViewBinding implements Unbinder {
  private MyLessonPlannerGalleryOpenViewActivity target;

  public MyLessonPlannerGalleryOpenViewActivity_ViewBinding(
      MyLessonPlannerGalleryOpenViewActivity target) {
    // The activity's decor view is the search root, so the whole content layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public MyLessonPlannerGalleryOpenViewActivity_ViewBinding(
      MyLessonPlannerGalleryOpenViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // absent or the view is of the wrong type.
    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLessonPlannerGalleryOpenViewActivity target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
  }
}
