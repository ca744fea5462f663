/*
 * Finds the viewer activity's gallery, close button and overlay icon in a view tree and assigns
 * them to its fields, then clears them again in unbind.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;

public class MaterialFileListOpenViewActivity_ViewBinding implements Unbinder {
    private MaterialFileListOpenViewActivity target;

    public MaterialFileListOpenViewActivity_ViewBinding(MaterialFileListOpenViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialFileListOpenViewActivity_ViewBinding(MaterialFileListOpenViewActivity target, View source) {
        this.target = target;

        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialFileListOpenViewActivity target = this.target;
        // Unbinding is allowed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
