/*
 * Describes one route assigned to a vehicle: the route and vehicle details, the driver's contact,
 * the end points and a list of waypoints. Waypoint flags are strings compared with "1".
 * is_notify_waypoint_id is the only field in the file with a setter, so the client can move the
 * notify mark to another waypoint after the reply is read.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of the vehicle's route information: the route's waypoints, marking pickup points and the waypoint the user is notified for ("1" = yes).
 */
public class VehicleRouteInfo {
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
         * route_id is an int but vehicle_id is a string, so keep each type when passing them on.
         */
        private int route_id;
        private String route_no;
        private String route_name;
        private String origin_name;
        private String destination_name;
        private String vehicle_id;
        private String vehicle_number;
        private String driver_name;
        private String driver_mobile;
        /**
         * Null until filled; check it before iterating the waypoints.
         */
        private List<WaypointsListBean> waypoints_list;

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_no() {
            return route_no;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            private String waypoint_id;
            private String waypoint_name;
            /**
             * Flags are strings, so test them with "1".equals(value), which returns false for null
             * instead of throwing.
             */
            private String is_pickup_point;
            private String is_notify_waypoint_id;
            /**
             * Coordinates are text; parse both before use, and guard against null or empty values.
             */
            private String latitude;
            private String longitude;

            public String getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public String getIs_pickup_point() {
                return is_pickup_point;
            }

            public String getIs_notify_waypoint_id() {
                return is_notify_waypoint_id;
            }

            /**
             * To move the mark, set "1" on the chosen waypoint and another value on the rest,
             * because nothing here stops two waypoints from both holding "1".
             */
            public void setIs_notify_waypoint_id(String is_notify_waypoint_id) {
                this.is_notify_waypoint_id = is_notify_waypoint_id;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
