/*
 * Models the reply that fills the add-request screens: a status and a message, then a data part
 * with a flags object and three choice lists for job titles, reasons and reflect-to targets. Each
 * list entry pairs an identifier with a name, and all values are read through getters only.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of get_onduty_data (type onduty or overtime): the choices of the add-request screens (job
 * titles, reasons, reflect-to targets) and whether the user may raise requests for others
 * (flags.bulk_emp_add_right, 1 = yes).
 */
public class OnDutyDataModel {

    private int status;
    /**
     * The text field here is named message, not msg as in the lesson models, so match the getter
     * name when reusing code between them.
     */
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
         * flags and each list stay null unless the reply carried them, so check them before
         * reading or iterating.
         */
        private FlagsBean flags;
        private List<JobTitleBean> job_title;
        private List<ReasonMasterBean> reason_master;
        private List<ReflectToBean> reflect_to;

        public FlagsBean getFlags() {
            return flags;
        }

        public List<JobTitleBean> getJob_title() {
            return job_title;
        }

        public List<ReasonMasterBean> getReason_master() {
            return reason_master;
        }

        public List<ReflectToBean> getReflect_to() {
            return reflect_to;
        }

        public static class FlagsBean {
            /**
             * This is an int flag rather than a boolean, so test it against 1 instead of treating
             * it as true or false.
             */
            private int bulk_emp_add_right;

            public int getBulk_emp_add_right() {
                return bulk_emp_add_right;
            }
        }

        public static class JobTitleBean {
            private int id;
            private String job_title_name;

            public int getId() {
                return id;
            }

            public String getJob_title_name() {
                return job_title_name;
            }
        }

        public static class ReasonMasterBean {
            private int reason_id;
            private String reason_name;

            public int getReason_id() {
                return reason_id;
            }

            public String getReason_name() {
                return reason_name;
            }
        }

        /**
         * Where an approved request is reflected: key is sent as payment_type, name is shown.
         */
        public static class ReflectToBean {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }
    }
}
