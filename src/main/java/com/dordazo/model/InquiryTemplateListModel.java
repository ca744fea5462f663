/*
 * Holds a parsed template list: a status, a message and inquiry_template, where each entry is a
 * title with its message text. The JSON parser fills everything, and there are no setters.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryTemplateListModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class InquiryTemplateBean {
    
        private String message;

        public String getMessage() {
            return message;
        }
    
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<InquiryTemplateBean> inquiry_template;

    public List<InquiryTemplateBean> getInquiry_template() {
        return inquiry_template;
    }
}
