/*
 * Holds a page of sent messages as a list of rows under a text status and message; each row is
 * read through getters only.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of the transport message history (paged): messages sent to a route's or waypoint's passengers.
 */
public class TransportationSendSmsModel {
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

    public static class DataBean {
        /**
         * created_at and created_by are plain strings, so any date formatting or sorting by time
         * happens outside this class.
         */
        private String created_at;
        private String created_by;
        private String message;
        /**
         * Each row carries its own waypoint and route names.
         */
        private String waypoint_name;
        private String route_name;

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getMessage() {
            return message;
        }

        public String getWaypoint_name() {
            return waypoint_name;
        }

        public String getRoute_name() {
            return route_name;
        }
    }
}
