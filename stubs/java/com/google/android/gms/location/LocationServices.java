// Stand-in for Play services' location entry point: Play services are a host service that can't
// run here, so only the Api token that a GoogleApiClient is built with is given.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api<Void> API = new Api<>("LocationServices.API");

    private LocationServices() {
    }
}
