/*
 * Holds the user detail answer in two top-level parts: data, the person with their institute,
 * parents' contacts and hostel place, and customdata, a list of label and value pairs. Because
 * both sit side by side, either can be null while the other is filled. Every value has a getter
 * only, so the object is read as the reply left it.
 */
package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * A resident's profile as the user detail call answers it: the person and their hostel place,
 * plus the extra profile fields. Fields are added by the part whose screens read them.
 */
public class UserDetailDataFile {
    private int status;
    private String message;
    private Data data;
    /**
     * Same KeyValueData list type as InstituteDetailDataFile.customdata, so code that shows one
     * list can show the other.
     */
    private ArrayList<KeyValueData> customdata;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public ArrayList<KeyValueData> getCustomdata() {
        return customdata;
    }

    public static class Data {
        /**
         * user_id and institute_user_id are two separate ids, both text, while user_institute_id
         * below is an int; compare them only as the same type.
         */
        private String user_id;
        private String institute_user_id;
        private int user_institute_id;
        private String user_institute_name;
        private String active_year_id;
        private String userName;
        private String email;
        private String phone_number;
        /**
         * Two parent slots, each a name and a number; any of the four stays null unless the reply
         * fills it.
         */
        private String parent1_name;
        private String parent1_number;
        private String parent2_name;
        private String parent2_number;
        /**
         * The hostel place is four names with no ids, so it can be shown but not used to look up a
         * wing, floor or room.
         */
        private String wing_name;
        private String floor_name;
        private String room_name;
        private String bed_name;
        /**
         * Both dates are unparsed text, to be formatted where shown.
         */
        private String dob;
        private String joining_date;
        /**
         * Carries the same key name that the offline scanner's resident list and Room lookups use.
         */
        private String unique_code;

        public String getUser_id() {
            return user_id;
        }

        public String getInstitute_user_id() {
            return institute_user_id;
        }

        public int getUser_institute_id() {
            return user_institute_id;
        }

        public String getUser_institute_name() {
            return user_institute_name;
        }

        public String getActive_year_id() {
            return active_year_id;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getParent1_name() {
            return parent1_name;
        }

        public String getParent1_number() {
            return parent1_number;
        }

        public String getParent2_name() {
            return parent2_name;
        }

        public String getParent2_number() {
            return parent2_number;
        }

        public String getWing_name() {
            return wing_name;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getBed_name() {
            return bed_name;
        }

        public String getDob() {
            return dob;
        }

        public String getJoining_date() {
            return joining_date;
        }

        public String getUnique_code() {
            return unique_code;
        }
    }
}
