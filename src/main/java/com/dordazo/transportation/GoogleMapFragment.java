/*
 * Shows a map screen that inflates its layout, finds a map fragment with id map through its
 * child fragment manager, and asks that fragment for its map asynchronously with this class as the
 * callback. When the map arrives, onMapReady stores it, puts one marker at a fixed coordinate and
 * moves the camera onto it.
 */
package com.dordazo.transportation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dordazo.R;
import com.dordazo.fragment.ParentFragment;

public class GoogleMapFragment extends ParentFragment implements OnMapReadyCallback {

    private static final String TAG = GoogleMapFragment.class.getSimpleName();
    private View mView;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_route_playback, container, false);
        initialization();
        return mView;
    }

    private void initialization() {
        // The map of the inflated layout is a child of this fragment.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    /**
     * A plain static factory with no arguments, so every instance starts without a map until
     * onMapReady runs.
     */
    public static GoogleMapFragment getInstance() {
        return new GoogleMapFragment();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap stays null until this asynchronous callback fires, so nothing may use it earlier.
        mMap = googleMap;

        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in Sydney"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }
}
