/*
 * Wraps the reply to a location-sharing switch as a status, a message and a data part holding a
 * state key and a server message, all read through getters.
 */
package com.dordazo.model;

/**
 * Reply of vehicle_status: whether the vehicle's location sharing was switched.
 */
public class LiveLocationVehicleStatus {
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
        private String vehicle_status_key;
        private String message;

        public String getVehicle_status_key() {
            return vehicle_status_key;
        }

        public String getMessage() {
            return message;
        }
    }
}
