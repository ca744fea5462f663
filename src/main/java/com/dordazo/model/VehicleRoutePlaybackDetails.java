/*
 * Holds a vehicle's replay for a day: a text status and message around a DataBean that pairs a
 * distance string with the tracking log. Each log point keeps its coordinates and time as strings
 * but its speed and heading as ints. In the live-tracking reply all four of those values are
 * strings, so conversions differ between the two.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of routes_replay: the points a vehicle reported on a day and the distance covered.
 */
public class VehicleRoutePlaybackDetails {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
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
         * Kept as text; parse it before doing any arithmetic with it.
         */
        private String distance;
        private List<TrackingLogBean> tracking_log;

        public String getDistance() {
            return distance;
        }

        public List<TrackingLogBean> getTracking_log() {
            return tracking_log;
        }

        public static class TrackingLogBean {
            private String latitude;
            private String longitude;
            /**
             * Ints here, so they need no parsing, unlike the string speed and heading of
             * VehicleLiveTracking.
             */
            private int speed;
            private int heading;
            private String tracking_time;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getSpeed() {
                return speed;
            }

            public int getHeading() {
                return heading;
            }

            public String getTracking_time() {
                return tracking_time;
            }
        }
    }
}
