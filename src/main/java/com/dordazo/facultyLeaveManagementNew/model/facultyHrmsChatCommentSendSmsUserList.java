package com.dordazo.facultyLeaveManagementNew.model;

import java.util.List;

/**
 * Users who can be sent an SMS about one HRMS leave (get_sms_user_list). success 0 means a list
 * came back.
 */
public class facultyHrmsChatCommentSendSmsUserList {

    private int success;
    private String message;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recipient: title is the label shown, value the institute user id sent back.
     */
    public static class DataBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
