package com.dordazo.instituteProfile;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.MediaLoader;

/**
 * Loads a gallery page from a URL or file path with Glide; used for videos, whose first frame
 * Glide can draw.
 */
public class GlideImageLoader implements MediaLoader {

    private final String mUrl;

    public GlideImageLoader(String url) {
        this.mUrl = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Glide.with(context).load(mUrl).placeholder(R.drawable.img_background_trasparent).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        Glide.with(context).load(mUrl).placeholder(R.drawable.img_background_trasparent).centerCrop().into(thumbnailView);
    }
}
