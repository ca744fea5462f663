/*
 * Read-only list of a hostel's staff, each with a display name, a picture reference and a phone
 * number, all as text.
 */
package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * Reply of a hostel's staff list (status 1 = ok).
 */
public class HostelStaffListDataFile {
    private int status;
    private String message;
    /**
     * Declared as ArrayList rather than List, so it can be handed straight to code that needs an
     * ArrayList.
     */
    private ArrayList<StaffData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StaffData> getData() {
        return data;
    }

    /**
     * A member of the hostel staff.
     */
    public static class StaffData {
        private String userName;
        private String profile_pic;
        /**
         * Kept as a String, so leading zeros or a plus sign stay exactly as sent.
         */
        private String phone_number;

        public String getUserName() {
            return userName;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }
}
