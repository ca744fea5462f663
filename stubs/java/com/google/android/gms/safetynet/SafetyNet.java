// Stand-in for Play services' SafetyNet attestation, a Google service that can't run here: every
// attestation fails as unavailable, which the app treats as "no verdict".
package com.google.android.gms.safetynet;

import android.app.Activity;

public class SafetyNet {
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
