/*
 * Carries the residents the offline QR scanner is loaded with, each with a code to match, a name,
 * an institute id and an institute user id.
 */
package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of a hostel endpoint (status 1 = ok).
 */
public class HostelUserDataFile {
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
     * A resident of the hostel as the offline scanner keeps it.
     */
    public static class DataBean {
        /**
         * Same name as the unique_code column that the Room lookups in
         * HostelUserDataEntityInterface search by, so it must be stored exactly as sent.
         */
        private String unique_code;
        private String user_name;
        private int institute_id;
        private int institute_user_id;

        public String getUnique_code() {
            return unique_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }
    }
}
