// Stand-in for the Facebook Audience Network, an ad service that can't run here: no ad ever loads.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {

    private static final Set<String> TEST_DEVICES = new LinkedHashSet<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }
}
