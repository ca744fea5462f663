package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of a hostel endpoint (status 0 = ok, as the SMS screen reads it).
 */
public class HostelMultipleFloorListModel {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String floor_name;

        public String getId() {
            return id;
        }

        public String getFloor_name() {
            return floor_name;
        }
    }
}
