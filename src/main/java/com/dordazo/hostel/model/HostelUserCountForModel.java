/*
 * Counts SMS recipients and lists their phones by type. user_count sits at the top level beside
 * data, not inside it, so the count is readable even when data is null.
 */
package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of the hostel SMS recipient count (status 1 = ok): the count and the phone lists of the
 * chosen recipient types.
 */
public class HostelUserCountForModel {
    private int status;
    private String message;
    private int user_count;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getUser_count() {
        return user_count;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each recipient type has its own list, and each list stays null unless the reply fills it.
     */
    public static class DataBean {
        private List<StudentPhoneBean> student_phone;
        private List<Parent1PhoneBean> parent1_phone;
        private List<Parent2PhoneBean> parent2_phone;

        public List<StudentPhoneBean> getStudent_phone() {
            return student_phone;
        }

        public List<Parent1PhoneBean> getParent1_phone() {
            return parent1_phone;
        }

        public List<Parent2PhoneBean> getParent2_phone() {
            return parent2_phone;
        }

        /**
         * The three phone classes share one shape, a single String, but are separate types, so a
         * list of one cannot be assigned to another; merging all numbers needs a loop over each
         * list.
         */
        public static class StudentPhoneBean {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }

        public static class Parent1PhoneBean {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }

        public static class Parent2PhoneBean {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
