package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of a hostel endpoint (status 0 = ok, as the SMS screen reads it).
 */
public class HostelMultipleRoomListModel {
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
        private String room_name;

        public String getId() {
            return id;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
