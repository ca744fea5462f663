/*
 * Records GPS readings while the service is started. onStartCommand takes the vehicle, route and
 * driver strings from the intent and registers the service once for GPS updates. Each reading then
 * becomes one row in the location log database, followed by a start of the sync service. The four
 * string fields are shared state: each start sets them and every later reading copies them.
 * onDestroy unregisters the listener, and bound clients in the same process reach the instance
 * through LocalBinder.
 */
package com.dordazo.transportation.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.transportation.database.LocationRoomDatabase;
import com.dordazo.transportation.database.model.LocationStorageTable;
import com.dordazo.transportation.service.LocationVehicleDataSyncService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shares the driver's position while the route runs: each location fix the device hands over is
 * stored in the location log with the vehicle and route from the start extras, and the sync
 * service then uploads the stored rows.
 */
public class DeviceLiveLocationService extends Service implements LocationListener {
    /**
     * The same binder is handed to every client that binds.
     */
    private final IBinder mBinder = new LocalBinder();
    private String vehicleId, vehicleNumber, routeID, driverName;
    private LocationManager locationManager;

    public class LocalBinder extends Binder {
        public DeviceLiveLocationService getService() {
            return DeviceLiveLocationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY the system can restart the service with a null intent; the four
        // fields are then left untouched.
        if (intent != null) {
            vehicleId = intent.getStringExtra("vehicleId");
            vehicleNumber = intent.getStringExtra("vehicleNumber");
            routeID = intent.getStringExtra("routeID");
            driverName = intent.getStringExtra("driverName");
        }
        // Called on every start; the guard inside keeps the listener registered only once.
        requestLocationUpdates();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // A non-null manager means the listener is already registered, so repeated starts do not
        // add a second registration.
        if (locationManager != null) return;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks for readings about every 10000 ms with no minimum distance (0 m), delivered on
            // the main thread's looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Clearing the manager lets a later start try the registration again.
            locationManager = null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // One Date feeds all three strings so the date, time and combined fields agree; Locale.US
        // keeps the digits ASCII.
        Date now = new Date();
        LocationStorageTable row = new LocationStorageTable();
        row.setVehicle_id(vehicleId);
        row.setInstitute_id(CommonUtils.GetData.getInstituteId());
        row.setTrack_date_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        row.setTracking_date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        row.setTracking_time(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        row.setLatitude(String.valueOf(location.getLatitude()));
        row.setLongitude(String.valueOf(location.getLongitude()));
        // Converts m/s to km/h and rounds, e.g. 5.0 m/s × 3.6 = 18 gives "18", and 4.2 m/s gives
        // 15.12, stored as "15".
        row.setSpeed(String.valueOf(Math.round(location.getSpeed() * 3.6f)));
        // The bearing is in degrees and rounded, e.g. 179.6 is stored as "180".
        row.setHeading(String.valueOf(Math.round(location.getBearing())));
        row.setVehicleNumber(vehicleNumber);
        row.setRouteID(routeID);
        row.setDriverName(driverName);
        row.setInstituteUserID(CommonUtils.GetData.getInstituteUserId());
        row.setDeviceName(Build.MODEL);
        // The insert runs synchronously on the main thread, where the location callback arrives.
        LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().insertAll(row);
        // Starting an already running service only delivers another onStartCommand, so every
        // stored reading prompts the sync service again.
        startService(new Intent(this, LocationVehicleDataSyncService.class));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // The manager is null when registration never succeeded, so there is nothing to remove.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
