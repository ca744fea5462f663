/*
 * Uploads vehicle location rows stored on the device to the server, one row per request.
 * onHandleIntent leads to fetchDataFromLocalDatabase, which reads a single stored row and passes
 * it to callWebServiceStoreLocationDataIntoServer. When the server answers with status 1, that row
 * is deleted by its id and the fetch runs again, so rows drain one per successful response until
 * none remain and the service stops itself. A non-1 status also stops the service, while a missing
 * network, a null body or a failed call ends the chain without deleting anything.
 */
package com.dordazo.transportation.service;

import android.app.IntentService;
import android.content.Intent;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.StoreVehicleLogModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.database.LocationRoomDatabase;
import com.dordazo.transportation.database.model.LocationStorageTable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationVehicleDataSyncService extends IntentService {
    private static final String TAG = LocationVehicleDataSyncService.class.getSimpleName();

    public LocationVehicleDataSyncService() {
        super("LocationVehicleDataSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initialization();
    }

    private void initialization() {
        fetchDataFromLocalDatabase();
    }

    private void fetchDataFromLocalDatabase() {

        Logger.i(TAG, "fetchDataFromLocalDatabase: called ######");
        // Loads every stored row only to log how many there are; nothing below uses this list.
        Logger.i(TAG, "databaseOperation: databaseSize >> " + LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().getLocationRoomDatabase().size());

        // Returns one stored row, or null once the table is empty, and null is what ends the
        // upload loop.
        LocationStorageTable mLocationStorageTable = LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().getLocationLogSingleData();

        if (mLocationStorageTable != null)
            callWebServiceStoreLocationDataIntoServer(mLocationStorageTable);
        else
            stopSelf();
    }

    private void callWebServiceStoreLocationDataIntoServer(LocationStorageTable mLocationStorageTable) {
        // Without a connection it returns without deleting or stopping, so the row stays stored
        // for a later run.
        if (!CommonUtil.isInternetAvailabel(this)) return;

        ApiController.getAPIInterface().storeVehicleLocationLog(
                mLocationStorageTable.getVehicle_id(),
                mLocationStorageTable.getInstitute_id(),
                mLocationStorageTable.getTrack_date_time(),
                mLocationStorageTable.getTracking_date(),
                mLocationStorageTable.getTracking_time(),
                mLocationStorageTable.getLatitude(),
                mLocationStorageTable.getLongitude(),
                mLocationStorageTable.getSpeed(),
                mLocationStorageTable.getHeading(),
                mLocationStorageTable.getRouteID(),
                mLocationStorageTable.getDriverName(),
                mLocationStorageTable.getVehicleNumber(),
                mLocationStorageTable.getInstituteUserID(),
                mLocationStorageTable.getDeviceBattery(),
                mLocationStorageTable.getDeviceName(),
                mLocationStorageTable.getAppVersionCode(),
                mLocationStorageTable.getAppVersionName()).enqueue(new Callback<StoreVehicleLogModel>() {
            @Override
            public void onResponse(Call<StoreVehicleLogModel> call, Response<StoreVehicleLogModel> response) {
                // A null body ends the chain and keeps the row, because the success status cannot
                // be read.
                if (response.body() == null) return;

                if (response.body().getStatus() == 1) {
                    // The row is deleted before fetching again; otherwise the next fetch would
                    // return the same row and upload it again.
                    LocationRoomDatabase.getInstance().getLocationOfflineTransactionInterface().deleteParticularDataInLocationTable(mLocationStorageTable.getId());
                    fetchDataFromLocalDatabase();
                } else
                    stopSelf();
            }

            @Override
            public void onFailure(Call<StoreVehicleLogModel> call, Throwable t) {
                // Failures are only reported here, and the row is kept.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
