/*
 * Holds one page of a route's passengers from the server reply: a status and message, a total
 * count and the passenger rows. Every field has only a getter, so nothing here changes a value
 * after the reply is read.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of get_passengers (paged): the passengers of a route. status is text ("0" = none found).
 */
public class TransportationStudentModel {
    /**
     * Kept as text, so compare it as a string, for example "0".equals(status), instead of
     * comparing numbers.
     */
    private String status;
    private String msg;
    /**
     * Counted apart from data; data holds only the rows of the page that was returned.
     */
    private int total_passenger_count;
    /**
     * Has no default and stays null until the reply fills it, so check it for null before
     * iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_passenger_count() {
        return total_passenger_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One passenger with their class, waypoint and route.
     */
    public static class DataBean {
        private String passenger_id;
        private String passenger_name;
        private String passenger_image;
        private String classroom_name;
        private String mobile_number;
        private String waypoint_name;
        private String route_name;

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
    }
}
