/*
 * Room data-access methods for the transportation_student_attendance punch table. They insert one
 * or several rows or a list, delete one row or all rows of one login user and institute, and read
 * either every row or one user's and institute's rows.
 */
package com.dordazo.transportation.roomDatabase.QuerryInterface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance;

import java.util.List;

/**
 * Transport punches waiting to be sent.
 */
@Dao
public interface HostelUserAttendanceInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TransportationStudentAttendance... transportationStudentAttendance);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TransportationStudentAttendance> transportationStudentAttendanceList);

    /**
     * Room finds the stored row to delete by its primary key id.
     */
    @Delete
    void delete(TransportationStudentAttendance transportationStudentAttendance);

    /**
     * Only rows matching both values are removed; other users' and institutes' punches stay.
     */
    @Query("DELETE FROM transportation_student_attendance where login_user_id = :login_user_id AND institute_id = :institute_id")
    void deleteAll(String login_user_id, String institute_id);

    @Query("SELECT * FROM transportation_student_attendance")
    List<TransportationStudentAttendance> getAll();

    @Query("SELECT * FROM transportation_student_attendance where login_user_id = :login_user_id AND institute_id = :institute_id")
    List<TransportationStudentAttendance> getAttendanceByUserIdAndInstitureId(String login_user_id, String institute_id);
}
