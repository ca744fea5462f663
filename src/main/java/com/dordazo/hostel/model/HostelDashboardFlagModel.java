package com.dordazo.hostel.model;

/**
 * Reply of the hostel staff rights (status 1 = ok): which dashboard tiles this staff member may
 * use in the chosen hostel, each 1 or 0.
 */
public class HostelDashboardFlagModel {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int take_attendance;
        private int in_out;
        private int directory;
        private int send_sms;
        private int attendance_history;

        public int getTake_attendance() {
            return take_attendance;
        }

        public int getIn_out() {
            return in_out;
        }

        public int getDirectory() {
            return directory;
        }

        public int getSend_sms() {
            return send_sms;
        }

        public int getAttendance_history() {
            return attendance_history;
        }
    }
}
