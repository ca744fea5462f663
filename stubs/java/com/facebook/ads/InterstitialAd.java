// Stand-in for the Facebook Audience Network, an ad service that can't run here: no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad that never loads: loadAd reports onError with "No ad", and show does nothing. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public void loadAd() {
        final Ad ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    /** Returns false: there is never a loaded ad to show. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
