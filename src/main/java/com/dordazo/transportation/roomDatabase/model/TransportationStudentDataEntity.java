/*
 * Room entity for one student row of transportation_student_data_file, looked up by unique_code
 * and hostel_id; institute_user_id is the only int among the data columns.
 */
package com.dordazo.transportation.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A student known to the transport QR scanner: unique code (from the QR), name and institute user id.
 */
@Entity(tableName = "transportation_student_data_file")
public class TransportationStudentDataEntity {

    /**
     * Assigned by Room on insert when left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Both DAO lookups match on this column, so renaming the field renames the column they query.
     */
    private String unique_code;
    private String user_name;
    private int institute_user_id;
    /**
     * Only the two-key lookup uses hostel_id; the single-key lookup ignores it.
     */
    private String hostel_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getHostel_id() {
        return hostel_id;
    }

    public void setHostel_id(String hostel_id) {
        this.hostel_id = hostel_id;
    }
}
