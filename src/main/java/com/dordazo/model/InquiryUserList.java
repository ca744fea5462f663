/*
 * Holds a parsed user list: a status, a message and inquiry_users, each entry an int user_id with
 * its user_name, all read-only.
 */
package com.dordazo.model;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryUserList {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Uses the full java.util.List name because nothing is imported. It is null if the reply lacks
     * the key.
     */
    private java.util.List<InquiryUsersBean> inquiry_users;

    public java.util.List<InquiryUsersBean> getInquiry_users() {
        return inquiry_users;
    }

    public static class InquiryUsersBean {

        private int user_id;

        public int getUser_id() {
            return user_id;
        }
    
        private String user_name;

        public String getUser_name() {
            return user_name;
        }
    }
}
