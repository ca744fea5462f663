/*
 * Room entity for one punch row in transportation_student_attendance. Every value except the id is
 * stored as text, in a column named after its field.
 */
package com.dordazo.transportation.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One scanned boarding/leaving punch, kept until it is sent to the server.
 */
@Entity(tableName = "transportation_student_attendance")
public class TransportationStudentAttendance {

    /**
     * Left at 0 until insert, when Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * login_user_id and institute_id are the columns the DAO filters and bulk-deletes on; renaming
     * either field renames its column and no longer matches those queries.
     */
    private String login_user_id;
    private String institute_id;
    private String user_unique_id;
    private String punch_time;
    private String in_out;
    private String waypoint_id;
    private String route_id;
    private String institute_user_id;
    private String attendance_date;
    private String attendance_time;
    private String attendance_status;

    /**
     * Room reads and writes the private fields through these getter and setter pairs, so each
     * stored field needs both.
     */
    public int getId() {
        return id;
    }

    /**
     * Setting the id of a stored row makes a REPLACE insert overwrite that row; an id left at 0
     * inserts a new row.
     */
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

    public String getWaypoint_id() {
        return waypoint_id;
    }

    public void setWaypoint_id(String waypoint_id) {
        this.waypoint_id = waypoint_id;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(String institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    public String getAttendance_time() {
        return attendance_time;
    }

    public void setAttendance_time(String attendance_time) {
        this.attendance_time = attendance_time;
    }

    public String getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }
}
