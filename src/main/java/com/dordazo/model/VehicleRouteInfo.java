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
        private List<WaypointsListBean> waypoints_list;

        public List<WaypointsListBean> getWaypoints_list() {
            return waypoints_list;
        }

        public static class WaypointsListBean {
            private String waypoint_id;
            private String waypoint_name;
            private String is_pickup_point;
            private String is_notify_waypoint_id;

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
        }
    }
}
