package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class CreateInquiryFields {

    /**
     * One standard (class) that an inquiry can be for; its fields are added by the inquiry part.
     */
    public static class StandardBean {

        private int standard_id;

        public int getStandard_id() {
            return standard_id;
        }
    
        private String standard_name;

        public String getStandard_name() {
            return standard_name;
        }
    }

    public static class InputFieldsBean {
    
        private String data;

        public void setData(String data) {
            this.data = data;
        }
    
        private String fileName;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    
        private String user_value;

        public void setUser_value(String user_value) {
            this.user_value = user_value;
        }
    }

    private List<StandardBean> standards;

    public List<StandardBean> getStandards() {
        return standards;
    }

    private List<InputFieldsBean> input_fields;

    public List<InputFieldsBean> getInput_fields() {
        return input_fields;
    }
}
