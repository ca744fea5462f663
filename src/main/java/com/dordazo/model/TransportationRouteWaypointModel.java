/*
 * Nests three levels: the reply's data holds waypoints, and each waypoint holds its name, a
 * passenger count and a passenger list. There are getters only, and nothing in the class writes a
 * field.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of the route's waypoint list (paged): each waypoint with its passengers. status is text ("0" = none found).
 */
public class TransportationRouteWaypointModel {
    /**
     * A text status, so compare it with "0" as a string to detect the no-results case.
     */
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
        private List<WaypointsBean> waypoints;

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        public static class WaypointsBean {
            /**
             * Sent on its own, and nothing here ties it to the size of passengers_list, so use the
             * list when counting the rows shown.
             */
            private int total_passenger;
            private String waypoint_name;
            /**
             * Null unless the parsed reply supplies it, so check it before iterating.
             */
            private List<PassengersListBean> passengers_list;

            public int getTotal_passenger() {
                return total_passenger;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            public List<PassengersListBean> getPassengers_list() {
                return passengers_list;
            }

            /**
             * Every passenger field is text, including the mobile number and the image.
             */
            public static class PassengersListBean {
                private String passenger_name;
                private String classroom_name;
                private String passenger_image;
                private String mobile_number;

                public String getPassenger_name() {
                    return passenger_name;
                }

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getPassenger_image() {
                    return passenger_image;
                }

                public String getMobile_number() {
                    return mobile_number;
                }
            }
        }
    }
}
