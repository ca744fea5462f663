/*
 * Holds a parsed notes listing: a status, a message and inquiry_notes. Each note has its text,
 * follow-up date-time, creation time and profile name, all as read-only Strings.
 */
package com.dordazo.model;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryNotesListing {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Uses the full java.util.List name because the file has no import for it. It is null when the
     * reply has no inquiry_notes key.
     */
    private java.util.List<InquiryNotesBean> inquiry_notes;

    public java.util.List<InquiryNotesBean> getInquiry_notes() {
        return inquiry_notes;
    }

    public static class InquiryNotesBean {
    
        private String notes;

        public String getNotes() {
            return notes;
        }
    
        private String followup_date_time;

        public String getFollowup_date_time() {
            return followup_date_time;
        }
    
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }
    
        private String profile_name;

        public String getProfile_name() {
            return profile_name;
        }
    }
}
