/*
 * Holds a parsed year list: a status, a message and institute_years, where each year has an id, a
 * name and is_active_year. Only is_active_year has a setter, so code can change that flag on
 * entries that are already loaded.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryYearsList {

    private int status;

    public int getStatus() {
        return status;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    private List<InstituteYearsBean> institute_years;

    public List<InstituteYearsBean> getInstitute_years() {
        return institute_years;
    }

    public static class InstituteYearsBean {

        private int id;

        public int getId() {
            return id;
        }

        private String name;

        public String getName() {
            return name;
        }

        /**
         * An int flag, not a boolean. The reply's value stays until setIs_active_year overwrites
         * it.
         */
        private int is_active_year;

        public int getIs_active_year() {
            return is_active_year;
        }

        public void setIs_active_year(int is_active_year) {
            this.is_active_year = is_active_year;
        }
    }
}
