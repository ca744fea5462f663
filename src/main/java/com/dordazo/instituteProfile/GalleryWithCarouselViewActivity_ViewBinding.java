/*
 * Finds the activity's two bound views in a root view and assigns them to its fields, then nulls
 * both fields on unbind.
 */
package com.dordazo.instituteProfile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class GalleryWithCarouselViewActivity_ViewBinding implements Unbinder {
  private GalleryWithCarouselViewActivity target;

  public GalleryWithCarouselViewActivity_ViewBinding(GalleryWithCarouselViewActivity target) {
    // Searches the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryWithCarouselViewActivity_ViewBinding(GalleryWithCarouselViewActivity target,
      View source) {
    this.target = target;

    // ButterKnife throws if a required view is missing or has the wrong type.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pagerContainer, "field 'pagerContainer'", PagerContainer.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryWithCarouselViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.btnClose = null;
  }
}
