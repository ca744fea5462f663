// Stand-in for the Facebook SDK, a service that can't run here: it only keeps the application context.
package com.facebook;

import android.content.Context;

/**
 * Holds the application context given at start-up (MyApplication calls sdkInitialize); nothing
 * else of the SDK is used.
 */
public final class FacebookSdk {

    private static volatile Context sApplicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("FacebookSdk.sdkInitialize(Context) has not been called");
        }
        return sApplicationContext;
    }
}
