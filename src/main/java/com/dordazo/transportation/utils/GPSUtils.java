package com.dordazo.transportation.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS state of the device.
 */
public class GPSUtils {

    /**
     * True when the device's GPS provider is on.
     */
    public static boolean checkGPSStatus(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
