package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of the absent-resident suggestions for a floor (status 1 = ok).
 */
public class HostelSearchUserModel {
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

    /**
     * A resident of the floor: institute user id, name and room.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String room_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
