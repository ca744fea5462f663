package com.dordazo.instituteProfile.scrollGalleryView.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordazo.instituteProfile.scrollGalleryView.MediaLoader;

/**
 * Shows a bitmap that is already in memory, such as a file-type icon, on the page and on its
 * thumbnail.
 */
public class DefaultImageLoader implements MediaLoader {

    private final Bitmap mBitmap;

    public DefaultImageLoader(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        imageView.setImageBitmap(mBitmap);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        thumbnailView.setImageBitmap(mBitmap);
    }
}
