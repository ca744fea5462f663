/*
 * Room entity for one scanned in/out punch, stored in table hostel_user_attendance until it is
 * sent to the server. Every column except the key is text, so callers must format ids and the
 * punch time as strings before setting them. Room reads and writes the private columns through the
 * getter and setter pairs.
 */
package com.dordazo.hostel.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One scanned in/out punch, kept until it is sent to the server.
 */
@Entity(tableName = "hostel_user_attendance")
public class HostelUserAttendance {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String login_user_id;
    /**
     * Stored as text here, while HostelUserDataEntity keeps institute_id as an int, so a value
     * copied between the two must be converted.
     */
    private String institute_id;
    private String institute_user_id;
    private String user_unique_id;
    /**
     * Kept in whatever text format the caller writes. SQLite orders these strings by character,
     * not as times.
     */
    private String punch_time;
    private String in_out;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(String institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getUser_unique_id() {
        return user_unique_id;
    }

    public void setUser_unique_id(String user_unique_id) {
        this.user_unique_id = user_unique_id;
    }

    public String getPunch_time() {
        return punch_time;
    }

    public void setPunch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    public String getIn_out() {
        return in_out;
    }

    public void setIn_out(String in_out) {
        this.in_out = in_out;
    }
}
