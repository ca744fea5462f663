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

    public static class InquiryUsersBean {
    
        private String user_name;

        public String getUser_name() {
            return user_name;
        }
    }
}
