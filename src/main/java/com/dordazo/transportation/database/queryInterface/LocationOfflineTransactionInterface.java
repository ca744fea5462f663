/*
 * Room data-access methods for the vehicle location log table tbl_locationStorageForVehicle: rows
 * are added, read all at once or one at a time, and removed one by one by id.
 */
package com.dordazo.transportation.database.queryInterface;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.transportation.database.model.LocationStorageTable;

import java.util.List;

/**
 * Vehicle location fixes waiting to be sent.
 */
@Dao
public interface LocationOfflineTransactionInterface {

    /**
     * A row that clashes with a stored key replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(LocationStorageTable... mLocationStorageTable);

    @Query("DELETE FROM tbl_locationStorageForVehicle WHERE id = :actionId")
    void deleteParticularDataInLocationTable(int actionId);

    @Query("SELECT * From tbl_locationStorageForVehicle")
    List<LocationStorageTable> getLocationRoomDatabase();

    /**
     * LIMIT 1 with no ORDER BY lets SQLite choose which row comes back, and Room returns null when
     * the table is empty.
     */
    @Query("SELECT * FROM tbl_locationStorageForVehicle LIMIT 1")
    LocationStorageTable getLocationLogSingleData();
}
