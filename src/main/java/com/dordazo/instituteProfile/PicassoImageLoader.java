/*
 * Holds one image URL and hands it to Picasso for both the full page and the thumbnail, with the
 * same placeholder drawable shown until the download finishes. ScrollGalleryView calls
 * loadThumbnail when a page is added and loadMedia each time the pager builds that page.
 */
package com.dordazo.instituteProfile;

import android.content.Context;
import android.widget.ImageView;

import com.dordazo.R;
import com.dordazo.instituteProfile.scrollGalleryView.MediaLoader;
import com.squareup.picasso.Picasso;

/**
 * Loads a gallery page from an image URL with Picasso; used for images and video-link thumbnails.
 */
public class PicassoImageLoader implements MediaLoader {

    private final String mUrl;

    public PicassoImageLoader(String url) {
        this.mUrl = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Picasso.with(context).load(mUrl).placeholder(R.drawable.img_background_trasparent).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        // fit() waits for the thumbnail's measured size and resizes the image to it, which
        // centerCrop needs; the full page skips both and leaves scaling to the ImageView.
        Picasso.with(context).load(mUrl).placeholder(R.drawable.img_background_trasparent).fit().centerCrop().into(thumbnailView);
    }
}
