/*
 * Read-only nested reply: data carries two separate lists, institutes and departments. Each
 * department holds its own institute_id and can be matched to the entry in institute_details with
 * the same id. The top-level text field is named message, not msg.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of get_institutes_lists: the institutes the author may address, with their SMS balance,
 * and their departments.
 */
public class AnnouncementInstituteDataModel {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither list has an initial value, so either getter returns null when it was not set.
         */
        private List<InstituteDetailsBean> institute_details;
        private List<DepartmentBean> department;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public List<DepartmentBean> getDepartment() {
            return department;
        }

        public static class InstituteDetailsBean {
            private int institute_id;
            private String name;
            /**
             * An int per institute, so it reads 0 when not set.
             */
            private int sms_count;

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public int getSms_count() {
                return sms_count;
            }
        }

        public static class DepartmentBean {
            /**
             * The only link between a department and its institute.
             */
            private int institute_id;
            private int department_id;
            private String name;

            public int getInstitute_id() {
                return institute_id;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
