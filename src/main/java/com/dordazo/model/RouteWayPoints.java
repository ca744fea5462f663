/*
 * Holds a parsed waypoint reply as nested beans. The top object carries a text status and a
 * message, data wraps the list, and each list entry is one waypoint. Every field is read through a
 * getter only, and nothing in the class writes them.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of gps_route_waypoints: a route's waypoints in order.
 */
public class RouteWayPoints {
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
        private List<WaypointsListBean> waypoints_list;

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            private String waypoint_name;
            /**
             * Coordinates arrive as strings, so a caller must parse them before any numeric use;
             * an unset field reads null.
             */
            private String waypoint_lat;
            private String waypoint_long;
            private String is_pickup_point;

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public String getWaypoint_lat() {
                return waypoint_lat;
            }

            public String getWaypoint_long() {
                return waypoint_long;
            }

            public String getIs_pickup_point() {
                return is_pickup_point;
            }
        }
    }
}
