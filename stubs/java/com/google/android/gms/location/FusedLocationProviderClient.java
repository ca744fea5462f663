// Stand-in for Play services' FusedLocationProviderClient: location is a host service that can't
// run here, so the client keeps the registered callbacks; deliver() hands them a fix (for a host
// that has one).
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {
    private static final List<LocationCallback> CALLBACKS = new ArrayList<>();

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static void deliver(Location location) {
        for (LocationCallback callback : new ArrayList<>(CALLBACKS)) {
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
    }
}
