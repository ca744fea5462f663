/*
 * Wraps the latest fix for one vehicle: coordinates, speed, heading and the time of the fix, plus
 * a numeric vehicle_status. Position values come as strings and must be parsed before they can
 * place a marker.
 */
package com.dordazo.model;

/**
 * Reply of live_track: the last position a vehicle reported. Status 1 is success, as in the other
 * transport replies.
 */
public class VehicleLiveTracking {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text here, while VehicleListing and VehicleRouteModel give the vehicle id as an int, so
         * convert it before comparing across replies.
         */
        private String vehicle_id;
        private String vehicle_no;
        /**
         * Parse with Double.parseDouble before building a map coordinate. A null string throws
         * NullPointerException and an empty one throws NumberFormatException, so guard the call.
         */
        private String latitude;
        private String longitude;
        private String speed;
        private String heading;
        private String track_date_time;
        private int vehicle_status;

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSpeed() {
            return speed;
        }

        public String getHeading() {
            return heading;
        }

        public String getTrack_date_time() {
            return track_date_time;
        }

        public int getVehicle_status() {
            return vehicle_status;
        }
    }
}
