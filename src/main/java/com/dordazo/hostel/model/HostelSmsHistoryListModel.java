package com.dordazo.hostel.model;

import java.util.List;

/**
 * Reply of the hostel's sent-SMS history (status 1 = ok).
 */
public class HostelSmsHistoryListModel {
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
     * One SMS sent: the text, who sent it, when and to how many users.
     */
    public static class DataBean {
        private String sms_message;
        private String send_by;
        private String created_at;
        private int total_user;

        public String getSms_message() {
            return sms_message;
        }

        public String getSend_by() {
            return send_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getTotal_user() {
            return total_user;
        }
    }
}
