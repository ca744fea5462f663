// Stand-in for Google Maps' Marker: maps are a host service that can't run here; a marker keeps its
// state and leaves its map's list when removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private float rotation;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }
}
