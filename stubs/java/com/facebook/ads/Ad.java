// Stand-in for the Facebook Audience Network, an ad service that can't run here: no ad ever loads.
package com.facebook.ads;

/** Any ad unit; the stand-in units never load. */
public interface Ad {

    void loadAd();

    void destroy();
}
