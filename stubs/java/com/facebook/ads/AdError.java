// Stand-in for the Facebook Audience Network, an ad service that can't run here: no ad ever loads.
package com.facebook.ads;

/** The error every stand-in ad unit reports: there is no ad to show. */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No ad");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
