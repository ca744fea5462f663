/*
 * Room DAO for the scanner's resident cache: a batch insert replaces clashing rows, deleteAll
 * empties the whole table, and lookups go by unique_code, with or without the hostel.
 */
package com.dordazo.hostel.roomDatabase.QuerryInterface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;

import java.util.List;

/**
 * Hostel residents known to the QR scanner.
 */
@Dao
public interface HostelUserDataEntityInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HostelUserDataEntity> hostelUserDataEntities);

    @Delete
    void delete(HostelUserDataEntity hostelUserDataEntity);

    @Query("DELETE FROM hostel_user_data_file")
    void deleteAll();

    @Query("SELECT * FROM hostel_user_data_file")
    List<HostelUserDataEntity> getAll();

    /**
     * The second filter is unique_code, not an institute id; limit 1 returns the first match, or
     * null when no row matches.
     */
    @Query("SELECT * FROM hostel_user_data_file where hostel_id = :hostelId AND unique_code = :uniqueCode limit 1")
    HostelUserDataEntity getUserByHostelIdAndInstitureId(String hostelId, String uniqueCode);

    /**
     * Overload by parameter count: ignores the hostel and returns every row with the code, an
     * empty list when none match.
     */
    @Query("SELECT * FROM hostel_user_data_file where unique_code = :uniqueCode")
    List<HostelUserDataEntity> getUserByHostelIdAndInstitureId(String uniqueCode);
}
