// Stand-in for Play services' SettingsClient: location is a host service that can't run here, so a
// settings check has nothing to ask and nothing to report.
package com.google.android.gms.location;

public class SettingsClient {
    public void checkLocationSettings(LocationSettingsRequest request) {
    }
}
