/*
 * Holds a list of residents, each with an id, name, picture, both parents' numbers and an int
 * status of its own, separate from the reply's status above; all fields are read through getters
 * and stay null or 0 unless the reply fills them.
 */
package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of a hostel endpoint (status 1 = ok).
 */
public class HostelAttendanceHistoryModel {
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
        private int institute_user_id;
        private String name;
        private String profile_pic;
        private String parent1_number;
        private String parent2_number;
        private int status;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getParent1_number() {
            return parent1_number;
        }

        public String getParent2_number() {
            return parent2_number;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the class, so a resident's status is the one value a screen can
         * change in place after the reply is read.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
