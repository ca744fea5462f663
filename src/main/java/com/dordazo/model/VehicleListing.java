/*
 * Lists the institute's vehicles as id and number pairs under a text status and message. The id is
 * an int while the status is a string, and data stays null until filled.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of gps_vehicles: the institute's vehicles.
 */
public class VehicleListing {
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
        private int id;
        private String vehicle_no;

        public int getId() {
            return id;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }
    }
}
