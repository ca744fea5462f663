/*
 * Wraps an inquiry search reply in three levels. The top carries an int status and a message, data
 * holds the inquiry_detail list, and each entry describes one inquiry and its student. There are
 * getters only and nothing in the class assigns a field, so every value comes from the reply that
 * fills it.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class SearchInquiryListModel {

    private int status;

    public int getStatus() {
        return status;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null if the reply has no inquiry_detail key, so check it before iterating.
         */
        private List<InquiryDetailBean> inquiry_detail;

        public List<InquiryDetailBean> getInquiry_detail() {
            return inquiry_detail;
        }

            public static class InquiryDetailBean {

                private int id;

                public int getId() {
                    return id;
                }

                private String inquiry_no;

                public String getInquiry_no() {
                    return inquiry_no;
                }

                private String student_name;

                public String getStudent_name() {
                    return student_name;
                }

                private String student_mobile_no;

                public String getStudent_mobile_no() {
                    return student_mobile_no;
                }

                private String parent_mobile_no;

                public String getParent_mobile_no() {
                    return parent_mobile_no;
                }

                /**
                 * This per-inquiry status is a String, separate from the int status of the whole
                 * reply above.
                 */
                private String status;

                public String getStatus() {
                    return status;
                }

                private String profile_pic;

                public String getProfile_pic() {
                    return profile_pic;
                }
            }
    }
}
