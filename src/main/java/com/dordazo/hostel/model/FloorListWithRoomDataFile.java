package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * Fields are added by the part whose screens read them.
 */
public class FloorListWithRoomDataFile {

    /**
     * A room of a floor, with its students once they are loaded.
     */
    public static class RoomData {
        private String room_id;
        private String room_name;
        private String student_count;
        private ArrayList<HostelStudentData> data;

        public String getRoom_id() {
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
    }
}
