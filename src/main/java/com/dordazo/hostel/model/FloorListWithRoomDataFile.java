package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * Reply of a wing's floors with their rooms (status 1 = ok); one pager tab per floor.
 */
public class FloorListWithRoomDataFile {
    private int status;
    private String message;
    private ArrayList<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * A floor and its rooms.
     */
    public static class Data {
        private String floor_id;
        private String floor_name;
        private ArrayList<RoomData> room_data;

        public String getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public ArrayList<RoomData> getRoom_data() {
            return room_data;
        }
    }

    /**
     * A room of a floor, with its students once they are loaded.
     */
    public static class RoomData {
        private int room_id;
        private String room_name;
        private String student_count;
        private ArrayList<HostelStudentData> data;

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getStudent_count() {
            return student_count;
        }

        public ArrayList<HostelStudentData> getData() {
            return data;
        }

        public void setData(ArrayList<HostelStudentData> data) {
            this.data = data;
        }
    }
}
