/*
 * Attaches the gallery view, close button and action icon from the activity's layout to
 * MyAnnouncementListGalleryOpenViewActivity's fields, and nulls them again in unbind(), which may
 * run only once.
 */
package com.dordazo.announcement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;

public class MyAnnouncementListGalleryOpenViewActivity_ViewBinding implements Unbinder {
  private MyAnnouncementListGalleryOpenViewActivity target;

  public MyAnnouncementListGalleryOpenViewActivity_ViewBinding(
      MyAnnouncementListGalleryOpenViewActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAnnouncementListGalleryOpenViewActivity_ViewBinding(
      MyAnnouncementListGalleryOpenViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class.
    // scroll_gallery_view must be a ScrollGalleryView.
    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAnnouncementListGalleryOpenViewActivity target = this.target;
    // A second unbind() throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
  }
}
