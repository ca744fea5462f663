// Stand-in for Google Maps' BitmapDescriptor: maps are a host service that can't run here; it
// keeps the drawable resource it names.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
