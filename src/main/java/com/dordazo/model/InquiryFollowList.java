/*
 * Holds a parsed follow-up list: a status, a message and followup_list, with one FollowupListBean
 * per follow-up giving the student, notes, status text, date-time and ids. Only followup_flag has
 * a setter, so a screen can change that flag on a loaded entry while everything else stays as
 * received.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryFollowList {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class FollowupListBean {
    
        private String student_mobile_no;

        public String getStudent_mobile_no() {
            return student_mobile_no;
        }
    
        private String notes;

        public String getNotes() {
            return notes;
        }
    
        private int followup_flag;

        public int getFollowup_flag() {
            return followup_flag;
        }

        public void setFollowup_flag(int followup_flag) {
            this.followup_flag = followup_flag;
        }
    
        /**
         * This status is a String, unlike the reply's outer int status. They are separate keys at
         * different levels.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    
        /**
         * Kept as the server's text, and nothing here parses it into a date.
         */
        private String followup_date_time;

        public String getFollowup_date_time() {
            return followup_date_time;
        }
    
        private String student_name;

        public String getStudent_name() {
            return student_name;
        }
    
        private int notes_followup_id;

        public int getNotes_followup_id() {
            return notes_followup_id;
        }
    }

    private List<FollowupListBean> followup_list;

    public List<FollowupListBean> getFollowup_list() {
        return followup_list;
    }
}
