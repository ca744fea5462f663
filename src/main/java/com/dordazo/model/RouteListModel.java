/*
 * Models the route list reply as a status, a message and a list of routes, each holding its id,
 * name, waypoints and coordinators. Routes, waypoints and coordinators each implement Parcelable
 * with a protected Parcel constructor reached through the class's CREATOR. A route's parcel nests
 * its waypoints and then its coordinators, so rebuilding one route also rebuilds every child
 * object.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the transport route list. A route (DataBean) travels between screens as a Parcelable
 * extra ("routeListModel"), so every field added to it must also be written and read in its parcel
 * methods, in the same order.
 */
public class RouteListModel {
    /**
     * status is a String here, unlike the int status of the other models, so compare it as text.
     */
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

    public static class DataBean implements Parcelable {
        private int route_id;
        private String route_name;
        /**
         * Both lists start empty, so a route built with the no-arg constructor, or read from a
         * reply that lacks them, can be iterated without a null check.
         */
        private List<WaypointsBean> waypoints = new ArrayList<>();
        private List<CoordinatorListBean> coordinator_list = new ArrayList<>();

        /**
         * This public no-arg constructor sits alongside the Parcel one, so the bean can still be
         * created empty.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            route_id = in.readInt();
            route_name = in.readString();
            // createTypedArrayList replaces the empty default. If the sender wrote a null list,
            // the field becomes null after the trip.
            waypoints = in.createTypedArrayList(WaypointsBean.CREATOR);
            // Must come after waypoints because writeToParcel writes the waypoint list first.
            // Reading them in the other order would decode waypoint entries as coordinators.
            coordinator_list = in.createTypedArrayList(CoordinatorListBean.CREATOR);
        }

        /**
         * Android looks up this static CREATOR by name to rebuild routes, including routes inside
         * a typed list. newArray just allocates the array.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        public List<CoordinatorListBean> getCoordinator_list() {
            return coordinator_list;
        }

        @Override
        public int describeContents() {
            // Returns zero because no field carries a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(route_id);
            dest.writeString(route_name);
            // Writes the count and then each waypoint through its own writeToParcel. For example,
            // three waypoints add one count plus three int-and-string pairs.
            dest.writeTypedList(waypoints);
            dest.writeTypedList(coordinator_list);
        }

        /**
         * A waypoint of the route.
         */
        public static class WaypointsBean implements Parcelable {
            private int waypoint_id;
            private String waypoint_name;

            public WaypointsBean() {
            }

            /**
             * Reads the int id and then the name, the same order that writeToParcel below uses.
             */
            protected WaypointsBean(Parcel in) {
                waypoint_id = in.readInt();
                waypoint_name = in.readString();
            }

            public static final Creator<WaypointsBean> CREATOR = new Creator<WaypointsBean>() {
                @Override
                public WaypointsBean createFromParcel(Parcel in) {
                    return new WaypointsBean(in);
                }

                @Override
                public WaypointsBean[] newArray(int size) {
                    return new WaypointsBean[size];
                }
            };

            public int getWaypoint_id() {
                return waypoint_id;
            }

            public String getWaypoint_name() {
                return waypoint_name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(waypoint_id);
                dest.writeString(waypoint_name);
            }
        }

        /**
         * A coordinator of the route, with the vehicle they ride.
         */
        public static class CoordinatorListBean implements Parcelable {
            private String coordinator_name;
            private String coordinator_mobile;
            private String coordinator_photo;
            private String vehicle_name;
            private String vehicle_no;

            public CoordinatorListBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel writes them: name, mobile, photo,
             * vehicle name, vehicle number. Because all five are strings, a misordered read would
             * silently swap values, for example putting the mobile number into the name.
             */
            protected CoordinatorListBean(Parcel in) {
                coordinator_name = in.readString();
                coordinator_mobile = in.readString();
                coordinator_photo = in.readString();
                vehicle_name = in.readString();
                vehicle_no = in.readString();
            }

            public static final Creator<CoordinatorListBean> CREATOR = new Creator<CoordinatorListBean>() {
                @Override
                public CoordinatorListBean createFromParcel(Parcel in) {
                    return new CoordinatorListBean(in);
                }

                @Override
                public CoordinatorListBean[] newArray(int size) {
                    return new CoordinatorListBean[size];
                }
            };

            public String getCoordinator_name() {
                return coordinator_name;
            }

            public String getCoordinator_mobile() {
                return coordinator_mobile;
            }

            public String getCoordinator_photo() {
                return coordinator_photo;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public String getVehicle_no() {
                return vehicle_no;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(coordinator_name);
                dest.writeString(coordinator_mobile);
                dest.writeString(coordinator_photo);
                dest.writeString(vehicle_name);
                dest.writeString(vehicle_no);
            }
        }
    }
}
