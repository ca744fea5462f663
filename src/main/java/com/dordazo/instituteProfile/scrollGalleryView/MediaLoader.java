package com.dordazo.instituteProfile.scrollGalleryView;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills the image of one gallery page and of its thumbnail. Each attachment type has its own
 * loader: a fixed bitmap for documents, Glide for videos, Picasso for images and links.
 */
public interface MediaLoader {

    /**
     * Shows the media in the full page view.
     */
    void loadMedia(Context context, ImageView imageView);

    /**
     * Shows the media in the thumbnail strip.
     */
    void loadThumbnail(Context context, ImageView thumbnailView);
}
