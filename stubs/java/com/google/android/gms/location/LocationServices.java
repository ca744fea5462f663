// Stand-in for Play services' location entry point: Play services are a host service that can't
// run here, so it gives the Api token that a GoogleApiClient is built with, a settings check that
// succeeds, and location/settings clients that deliver no fixes of their own.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {
    public static final Api<Void> API = new Api<>("LocationServices.API");

    // Settings checks report success: the host has no location settings to change.
    public static final SettingsApi SettingsApi = (client, request) ->
            new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    private LocationServices() {
    }
}
