// Stand-in for Play services' LocationCallback: location is a host service that can't run here.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
