/*
 * Holds a page of student leave requests. The top object gives an int status, a message and the
 * SMS count left, and data lists one DataBean per request. Every field is read by getter; only the
 * per-request status can be changed, so a row's status can be updated in place after it is loaded.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * One page of student leave requests for a teacher/admin, with the institute's SMS balance.
 * Leave status: 0 pending, 1 approved, 2 rejected.
 */
public class StudentLeaveManagementModel {
    private int status;
    private String msg;
    /**
     * The institute's available SMS count; a key the reply omits leaves it at 0.
     */
    private int sms_available;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getSms_available() {
        return sms_available;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int leave_id;
        private int user_id;
        private String name;
        private String gr_no;
        private String classroom;
        private String date;
        /**
         * A count of days beside the start date; no end date is carried.
         */
        private int days;
        private String reason;
        private String remark;
        private String created_at;
        private int status;

        public int getLeave_id() {
            return leave_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getDate() {
            return date;
        }

        public int getDays() {
            return days;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the file. It writes the row's leave status (0, 1 or 2 as above), not
         * the reply's status.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
