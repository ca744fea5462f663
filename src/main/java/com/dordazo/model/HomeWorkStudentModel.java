/*
 * Holds the homework_users reply: the four status totals as ints beside the data list of students,
 * each with contact numbers, roll number, picture and its own status code.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of homework/homework_users: the class's students with each one's status for a homework,
 * plus the totals per status (0 completed, 1 partial, 2 not completed, 3 pending).
 */
public class HomeWorkStudentModel {

    private int status;
    private String msg;
    /**
     * Counts as the server sends them; nothing here recomputes them from data.
     */
    private int completed;
    private int partial;
    private int not_completed;
    private int pending;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getCompleted() {
        return completed;
    }

    public int getPartial() {
        return partial;
    }

    public int getNot_completed() {
        return not_completed;
    }

    public int getPending() {
        return pending;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int institute_user_id;
        /**
         * Strings default to "" so a missing key shows as blank rather than null.
         */
        private String name = "";
        private String phone_no = "";
        private String parent_phone = "";
        private String parent2_phone = "";
        private String roll_no = "";
        private String profile_pic = "";
        /**
         * One of the codes 0 to 3 from the class comment; a missing value reads as 0, completed.
         */
        private int status;

        /**
         * Named in camel case while the field and JSON key are institute_user_id.
         */
        public int getInstituteUserId() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getParent_phone() {
            return parent_phone;
        }

        public String getParent2_phone() {
            return parent2_phone;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this row; the totals above keep their values until a new reply replaces
         * them.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
