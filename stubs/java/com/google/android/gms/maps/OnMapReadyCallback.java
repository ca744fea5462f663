// Stand-in for Google Maps' OnMapReadyCallback: maps are a host service that can't run here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
