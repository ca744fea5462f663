package com.dordazo.hostel.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class HostelStaffListDataFile {

    /**
     * A member of the hostel staff.
     */
    public static class StaffData {
        private String userName;
        private String profile_pic;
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
