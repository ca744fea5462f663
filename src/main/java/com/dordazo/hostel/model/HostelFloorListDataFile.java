/*
 * Carries a hostel's floors, each with its latest attendance record: when it was taken and by
 * whom, a status and a flag, and the present and absent totals. No constructor or setter exists,
 * so every value comes only from what fills the object from the reply.
 */
package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of a hostel endpoint (status 1 = ok).
 */
public class HostelFloorListDataFile {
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
        /**
         * floor_id is an int here, while FloorListWithRoomDataFile and
         * TakeHostelAttendanceListener carry floor ids as Strings, so convert before comparing
         * across them.
         */
        private int floor_id;
        private String floor_name;
        private String hostel_id;
        /**
         * Date and time are kept as unparsed text; any formatting or sorting by time is left to
         * the reader.
         */
        private String attendance_date;
        private String attendance_time;
        private String taken_by;
        private int attendance_status;
        private int count_flag;
        private int total_present_count;
        private int total_absent_count;

        public int getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getHostel_id() {
            return hostel_id;
        }

        public String getAttendance_date() {
            return attendance_date;
        }

        public String getAttendance_time() {
            return attendance_time;
        }

        public String getTaken_by() {
            return taken_by;
        }

        public int getAttendance_status() {
            return attendance_status;
        }

        public int getCount_flag() {
            return count_flag;
        }

        public int getTotal_present_count() {
            return total_present_count;
        }

        public int getTotal_absent_count() {
            return total_absent_count;
        }
    }
}
