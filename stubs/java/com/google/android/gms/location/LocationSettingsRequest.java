// Stand-in for Play services' LocationSettingsRequest: location is a host service that can't run
// here.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Only holds the requests and the always-show flag; nothing here reads the flag, whereas Play
 * services uses it to shape the settings dialog.
 */
public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;
    private final boolean alwaysShow;

    private LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests), alwaysShow);
        }
    }
}
