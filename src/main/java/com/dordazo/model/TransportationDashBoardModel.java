/*
 * Nests the institute's counts in a data object under a text status and message, all read through
 * getters.
 */
package com.dordazo.model;

/**
 * Reply of gps_dashboard: the institute's transport totals.
 */
public class TransportationDashBoardModel {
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
         * An omitted total stays 0.
         */
        private int total_waypoints;
        private int total_vehicles;
        private int total_routes;
        private int total_drivers;
        /**
         * An int flag, not a count like the fields above. The class gives it no meaning, so
         * callers decide which values show the dashboard.
         */
        private int show_dashboard_flag;

        public int getTotal_waypoints() {
            return total_waypoints;
        }

        public int getTotal_vehicles() {
            return total_vehicles;
        }

        public int getTotal_routes() {
            return total_routes;
        }

        public int getTotal_drivers() {
            return total_drivers;
        }

        public int getShow_dashboard_flag() {
            return show_dashboard_flag;
        }
    }
}
