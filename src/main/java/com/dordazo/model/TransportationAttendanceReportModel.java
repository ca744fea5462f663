/*
 * Holds the report as a text status, a message and a list of passenger rows. Every passenger
 * field, the id included, is a String, so flags and ids are compared as text. Nothing here sets a
 * field.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of the transport attendance report: each passenger with their boarding status for the day
 * (attendance_status "1" = present) and their check-in/check-out times as text.
 */
public class TransportationAttendanceReportModel {
    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String passenger_id;
        private String passenger_name;
        private String passenger_image;
        private String classroom_name;
        private String mobile_number;
        private String waypoint_name;
        private String route_name;
        /**
         * A text flag: test it with "1".equals(...) so that a null value counts as not present
         * instead of throwing.
         */
        private String attendance_status;
        /**
         * Check-in and check-out times share this one string. The class does not split them, so
         * callers must parse it themselves.
         */
        private String attendance_checkin_checkout_data;

        public String getPassenger_id() {
            return passenger_id;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getPassenger_image() {
            return passenger_image;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getWaypoint_name() {
            return waypoint_name;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getAttendance_status() {
            return attendance_status;
        }

        public String getAttendance_checkin_checkout_data() {
            return attendance_checkin_checkout_data;
        }
    }
}
