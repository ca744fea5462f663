/*
 * Room DAO for queued in/out punches, keyed by the logged-in user and a resident: rows are added
 * singly or in a batch, read all at once or per pair, and removed per row or per pair.
 */
package com.dordazo.hostel.roomDatabase.QuerryInterface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.hostel.roomDatabase.model.HostelUserAttendance;

import java.util.List;

/**
 * Hostel in/out punches waiting to be sent.
 */
@Dao
public interface HostelUserAttendanceInterface {

    /**
     * REPLACE overwrites a row that clashes on its key instead of failing, so inserting the same
     * punch twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HostelUserAttendance... hostelUserAttendance);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HostelUserAttendance> hostelUserAttendanceList);

    @Delete
    void delete(HostelUserAttendance hostelUserAttendance);

    /**
     * The parameter institute_id is matched against the institute_user_id column, so pass the
     * resident's institute user id here, and likewise in the query below.
     */
    @Query("DELETE FROM hostel_user_attendance where login_user_id = :login_user_id AND institute_user_id = :institute_id")
    void deleteAll(String login_user_id, String institute_id);

    /**
     * Reads rows of every login user, not just the current one.
     */
    @Query("SELECT * FROM hostel_user_attendance")
    List<HostelUserAttendance> getAll();

    @Query("SELECT * FROM hostel_user_attendance where login_user_id = :login_user_id AND institute_user_id = :institute_id")
    List<HostelUserAttendance> getAttendanceByUserIdAndInstitureId(String login_user_id, String institute_id);
}
