/*
 * Reads only the data object of the reply: a job_id and an all_leave list of leave kinds with
 * available and remaining counts. Gson ignores any other key, status included.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class FacultyCheckSettingModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public static class AllLeaveBean {
            /**
             * The JSON key must be availbleLeave, spelled as the field is; counts here are
             * strings, so arithmetic needs parsing.
             */
            private String availbleLeave;

            public String getAvailbleLeave() {
                return availbleLeave;
            }

            private String job_category_id;

            public String getJob_category_id() {
                return job_category_id;
            }

            private String remainingLeave;

            public String getRemainingLeave() {
                return remainingLeave;
            }
            private String name;

            public String getName() {
                return name;
            }
        }
        /**
         * Null when the key is missing.
         */
        private List<AllLeaveBean> all_leave;

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        private String job_id;

        public String getJob_id() {
            return job_id;
        }
    }
}
