/*
 * Room data-access methods for the transportation_student_data_file student table: a bulk insert,
 * single or full deletion, a full read, and two single-row lookups by code.
 */
package com.dordazo.transportation.roomDatabase.QuerryInterface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.transportation.roomDatabase.model.TransportationStudentDataEntity;

import java.util.List;

/**
 * Students known to the transport QR scanner.
 */
@Dao
public interface HostelUserDataEntityInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TransportationStudentDataEntity> hostelUserDataEntities);

    @Delete
    void delete(TransportationStudentDataEntity hostelUserDataEntity);

    /**
     * Removes every row, whatever its hostel_id.
     */
    @Query("DELETE FROM transportation_student_data_file")
    void deleteAll();

    @Query("SELECT * FROM transportation_student_data_file")
    List<TransportationStudentDataEntity> getAll();

    /**
     * Needs both hostel_id and unique_code to match; it returns null when no row matches, and
     * LIMIT 1 picks one row when codes repeat.
     */
    @Query("SELECT * FROM transportation_student_data_file where hostel_id = :hostel_id AND unique_code = :unique_code limit 1")
    TransportationStudentDataEntity getUserByHostelIdAndInstitureId(String hostel_id, String unique_code);

    /**
     * This overload matches on unique_code alone, across all hostel_id values.
     */
    @Query("SELECT * FROM transportation_student_data_file where unique_code = :unique_code limit 1")
    TransportationStudentDataEntity getUserByHostelIdAndInstitureId(String unique_code);
}
