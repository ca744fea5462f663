package com.dordazo.transportation.model;

/**
 * Reply of gps_vehicle_attendance: the upload of the scanned bus attendance.
 */
public class TransportationAttendanceModel {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
