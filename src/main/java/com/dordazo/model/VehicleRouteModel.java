/*
 * Reads the route reply as a status, a message and a list of DataBean routes. Each route describes
 * its vehicle, driver, end points, passenger count and waypoints. DataBean is Parcelable:
 * writeToParcel writes sixteen scalar fields and then the waypoint list, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same sequence. WaypointsBean reuses
 * the parcel logic of RouteListModel's waypoint through its super constructor and adds only its
 * own CREATOR.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of route_info read as vehicles on their routes. A route (DataBean) travels between screens
 * as a Parcelable extra ("data"), so its parcel methods write and read every field in one order.
 */
public class VehicleRouteModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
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
        private int vehicle_id;
        private String vehicle_name;
        private String vehicle_no;
        private int vehicle_status;
        private String driver_name;
        private String driver_number;
        private String origin_name;
        private String origin_lat;
        private String origin_long;
        private String destination_name;
        private String destination_lat;
        private String destination_long;
        private int total_passenger;
        private int allow_tracking_rights;
        /**
         * Starts empty for beans built with the no-argument constructor. The Parcel constructor
         * replaces it with the result of createTypedArrayList, and a list that was written as null
         * comes back null.
         */
        private List<WaypointsBean> waypoints = new ArrayList<>();

        /**
         * Leaves every field at its default except waypoints, which starts as an empty list.
         */
        public DataBean() {
        }

        /**
         * Reads must match writeToParcel step for step, because a Parcel keeps no field names. For
         * example, adding a writeString before vehicle_id in only one method would make readInt
         * take string data and shift every later field.
         */
        protected DataBean(Parcel in) {
            route_id = in.readInt();
            route_name = in.readString();
            vehicle_id = in.readInt();
            vehicle_name = in.readString();
            vehicle_no = in.readString();
            vehicle_status = in.readInt();
            driver_name = in.readString();
            driver_number = in.readString();
            origin_name = in.readString();
            origin_lat = in.readString();
            origin_long = in.readString();
            destination_name = in.readString();
            destination_lat = in.readString();
            destination_long = in.readString();
            total_passenger = in.readInt();
            allow_tracking_rights = in.readInt();
            waypoints = in.createTypedArrayList(WaypointsBean.CREATOR);
        }

        /**
         * The Parcelable framework uses this to rebuild a route from a parcel; it must stay public
         * static and named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates; every slot stays null until filled.
                return new DataBean[size];
            }
        };

        public int getRoute_id() {
            return route_id;
        }

        public String getRoute_name() {
            return route_name;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public int getVehicle_status() {
            return vehicle_status;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_number() {
            return driver_number;
        }

        public String getOrigin_name() {
            return origin_name;
        }

        public String getOrigin_lat() {
            return origin_lat;
        }

        public String getOrigin_long() {
            return origin_long;
        }

        public String getDestination_name() {
            return destination_name;
        }

        public String getDestination_lat() {
            return destination_lat;
        }

        public String getDestination_long() {
            return destination_long;
        }

        public int getTotal_passenger() {
            return total_passenger;
        }

        public int getAllow_tracking_rights() {
            return allow_tracking_rights;
        }

        public List<WaypointsBean> getWaypoints() {
            return waypoints;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor exactly; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(route_id);
            dest.writeString(route_name);
            dest.writeInt(vehicle_id);
            dest.writeString(vehicle_name);
            dest.writeString(vehicle_no);
            dest.writeInt(vehicle_status);
            dest.writeString(driver_name);
            dest.writeString(driver_number);
            dest.writeString(origin_name);
            dest.writeString(origin_lat);
            dest.writeString(origin_long);
            dest.writeString(destination_name);
            dest.writeString(destination_lat);
            dest.writeString(destination_long);
            dest.writeInt(total_passenger);
            dest.writeInt(allow_tracking_rights);
            // Written last because the constructor reads the list last, through
            // WaypointsBean.CREATOR; writeTypedList writes each waypoint through its own parcel
            // method.
            dest.writeTypedList(waypoints);
        }

        /**
         * A waypoint of the route: the same waypoint as a route list's, under this model's name.
         */
        public static class WaypointsBean extends RouteListModel.DataBean.WaypointsBean {

            public WaypointsBean() {
            }

            /**
             * Hands all reading to the parent's Parcel constructor, so any change to a waypoint
             * field belongs in the parent's read and write methods together.
             */
            protected WaypointsBean(Parcel in) {
                super(in);
            }

            /**
             * Hides the parent's CREATOR, so createTypedArrayList in the route's constructor
             * builds WaypointsBean objects and the result fits List<WaypointsBean>.
             */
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
        }
    }
}
