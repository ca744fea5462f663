/*
 * Binds the activity's three view fields to the views found by id under a root view, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. unbind nulls
 * the fields and forgets the target, so a second call throws.
 */
package com.dordazo.userRemarksModule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;

public class MyUserRemarkGalleryOpenViewActivity_ViewBinding implements Unbinder {
    private MyUserRemarkGalleryOpenViewActivity target;

    @UiThread
    public MyUserRemarkGalleryOpenViewActivity_ViewBinding(MyUserRemarkGalleryOpenViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyUserRemarkGalleryOpenViewActivity_ViewBinding(MyUserRemarkGalleryOpenViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyUserRemarkGalleryOpenViewActivity target = this.target;
        // The target being null means unbind already ran, so repeat calls fail here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
