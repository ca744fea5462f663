package com.dordazo.galleryModule;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.MediaLoader;

/**
 * Loads a gallery image page from its URL with Glide: the whole image fitted in the page, and a
 * cropped square in the thumbnail strip. A failed load shows the image placeholder.
 */
public class GalleryImageLoader implements MediaLoader {

    private final String mUrl;

    public GalleryImageLoader(String url) {
        this.mUrl = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Glide.with(context).load(mUrl).placeholder(R.drawable.image_place).error(R.drawable.image_place).fitCenter().into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        Glide.with(context).load(mUrl).placeholder(R.drawable.image_place).error(R.drawable.image_place).centerCrop().into(thumbnailView);
    }
}
