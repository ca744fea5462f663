// Stand-in for the Facebook Audience Network, an ad service that can't run here: no ad ever loads.
package com.facebook.ads;

import android.content.Context;

/** A native ad that never loads; the app sets no listener on it, so loadAd has no one to tell. */
public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
