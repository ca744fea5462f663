/*
 * Holds the parsed driver list reply: a status, a message and one data block with two lists that
 * share a single entry type, one list for drivers and one for coordinators. Each entry carries
 * both driver fields and coordinator fields, plus the route and vehicle it serves. Every class
 * here has getters only, so other code can read the parsed values but cannot change them through
 * this API.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of the transport driver list: the institute's drivers and coordinators.
 */
public class DriverModel {
    private int status;
    private String msg;
    /**
     * Has no initialiser, so it stays null unless the parsed reply sets it; callers need to check
     * it before reaching the lists.
     */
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
         * Both lists use DriverListBean, so the type of an entry does not say which fields it
         * fills; a consumer picks the driver_ or coordinator_ fields by the entry's role.
         */
        private List<DriverListBean> driver_list;
        private List<DriverListBean> coordinator_list;

        public List<DriverListBean> getDriver_list() {
            return driver_list;
        }

        public List<DriverListBean> getCoordinator_list() {
            return coordinator_list;
        }

        /**
         * One driver or coordinator (role "Driver" or another role) with the route and vehicle they serve.
         */
        public static class DriverListBean {
            private String role;
            private String driver_name;
            /**
             * The phone number is kept as a string, so a leading zero or a plus sign passes
             * through unchanged.
             */
            private String driver_number;
            private String driver_photo;
            private String coordinator_name;
            private String coordinator_mobile;
            private String coordinator_photo;
            private String route_name;
            private String vehicle_name;
            private String vehicle_no;

            public String getRole() {
                return role;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getDriver_number() {
                return driver_number;
            }

            public String getDriver_photo() {
                return driver_photo;
            }

            public String getCoordinator_name() {
                return coordinator_name;
            }

            public String getCoordinator_mobile() {
                return coordinator_mobile;
            }

            public String getCoordinator_photo() {
                return coordinator_photo;
            }

            public String getRoute_name() {
                return route_name;
            }

            public String getVehicle_name() {
                return vehicle_name;
            }

            public String getVehicle_no() {
                return vehicle_no;
            }
        }
    }
}
