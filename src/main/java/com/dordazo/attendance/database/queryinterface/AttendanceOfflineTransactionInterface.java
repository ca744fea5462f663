/*
 * Room DAO of the offline queue: insert, list every row, take one row, delete by id.
 */
package com.dordazo.attendance.database.queryinterface;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.attendance.database.model.AttendanceOfflineStoreTable;

import java.util.List;

/**
 * Reads and writes the offline attendance queue.
 */
@Dao
public interface AttendanceOfflineTransactionInterface {

    /**
     * With REPLACE, a record whose id is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(AttendanceOfflineStoreTable... attendanceOfflineStoreTables);

    @Query("DELETE FROM tbl_room_attendance_offline_store where id = :ID")
    void deleteSingleRecordById(int ID);

    @Query("SELECT * From tbl_room_attendance_offline_store")
    List<AttendanceOfflineStoreTable> getAttendanceOfflineStoreList();

    /**
     * There is no ORDER BY, so which row comes back is not defined; on an empty table Room returns
     * null.
     */
    @Query("SELECT * FROM tbl_room_attendance_offline_store LIMIT 1")
    AttendanceOfflineStoreTable getAttendanceOfflineStoreData();
}
