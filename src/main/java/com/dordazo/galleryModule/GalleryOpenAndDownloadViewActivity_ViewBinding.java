/*
 * Fills the gallery viewer activity's view fields by ID and sets them back to null on unbind. One
 * binding serves one bind–unbind cycle, and a second unbind throws.
 */
package com.dordazo.galleryModule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;

public class GalleryOpenAndDownloadViewActivity_ViewBinding implements Unbinder {
  private GalleryOpenAndDownloadViewActivity target;

  public GalleryOpenAndDownloadViewActivity_ViewBinding(GalleryOpenAndDownloadViewActivity target) {
    // Searches the window's decor view, so it must run after the activity's content is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryOpenAndDownloadViewActivity_ViewBinding(GalleryOpenAndDownloadViewActivity target,
      View source) {
    this.target = target;

    target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
    // vBackground is fetched as a plain View, with no type check, unlike the other fields.
    target.vBackground = Utils.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
  }

  @Override
  public void unbind() {
    GalleryOpenAndDownloadViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so keep the two lists in step.
    target.scrollGalleryView = null;
    target.btnClose = null;
    target.imgActionPlayDownload = null;
    target.imgActionPlay = null;
    target.vBackground = null;
  }
}
