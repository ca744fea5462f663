package com.dordazo.instituteProfile.scrollGalleryView;

/**
 * One page of a ScrollGalleryView, holding the loader that draws it.
 */
public class MediaInfo {

    private final MediaLoader mLoader;

    private MediaInfo(MediaLoader loader) {
        this.mLoader = loader;
    }

    public static MediaInfo mediaLoader(MediaLoader loader) {
        return new MediaInfo(loader);
    }

    public MediaLoader getLoader() {
        return mLoader;
    }
}
