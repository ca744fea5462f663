/*
 * Holds parsed inquiry filter data. data lists institutes, each with its years, standards, inquiry
 * form types and active year. data also carries the standard and form type of the inquiry being
 * edited. YearsBean, InquiryFormType and StandardsBean sit beside InstituteDetailsBean rather than
 * inside it, but only InstituteDetailsBean refers to them.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class InquiryFilterDataModel {

    public static class DataBean {
        private List<InstituteDetailsBean> institute_details;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        /** The standard and form type key of the inquiry whose id was sent (the edit form); 0 without one. */
        private int standard_id;

        public int getStandard_id() {
            return standard_id;
        }

        /**
         * The same int kind as InquiryFormType.key, which pairs each key with its String value.
         */
        private int inquiry_form_type;

        public int getInquiry_form_type() {
            return inquiry_form_type;
        }
    }


    public static class YearsBean {
    
        private int id;

        public int getId() {
            return id;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A key/value pair: key is an int, and value is its String text.
     */
    public static class InquiryFormType {
    
        private int key;

        public int getKey() {
            return key;
        }
    
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class InstituteDetailsBean {
    
        private List<YearsBean> years;

        public List<YearsBean> getYears() {
            return years;
        }
    
        private int institute_id;

        public int getInstitute_id() {
            return institute_id;
        }
    
        private String active_year_name;

        public String getActive_year_name() {
            return active_year_name;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    
        /**
         * Same JSON key as DataBean.inquiry_form_type, but here it is a list of options, not one
         * int. The class at each level decides how Gson reads the key.
         */
        private List<InquiryFormType> inquiry_form_type;

        public List<InquiryFormType> getInquiry_form_type() {
            return inquiry_form_type;
        }
    
        private List<StandardsBean> standards;

        public List<StandardsBean> getStandards() {
            return standards;
        }
    
        /**
         * Goes with active_year_name. Both stay 0 or null when the reply leaves them out.
         */
        private int active_year_id;

        public int getActive_year_id() {
            return active_year_id;
        }
    }

    public static class StandardsBean {
    
        private String name;

        public String getName() {
            return name;
        }
    
        private int id;

        public int getId() {
            return id;
        }
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    private int success;

    /**
     * Returns the int as sent, despite the is prefix, so compare it to a number instead of
     * treating it as a boolean.
     */
    public int isSuccess() {
        return success;
    }
}
