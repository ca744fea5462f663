package com.dordazo.transportation.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.transportation.database.model.LocationStorageTable;
import com.dordazo.transportation.database.queryInterface.LocationOfflineTransactionInterface;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The vehicle location log kept while the device is offline. One instance for the app, opened on
 * the application context; the sync service and the location service query it directly.
 */
@Database(entities = {LocationStorageTable.class}, version = 1, exportSchema = false)
public abstract class LocationRoomDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "location_database";

    private static volatile LocationRoomDatabase instance;

    public abstract LocationOfflineTransactionInterface getLocationOfflineTransactionInterface();

    public static LocationRoomDatabase getInstance() {
        if (instance == null) {
            synchronized (LocationRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getAppContext(), LocationRoomDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
