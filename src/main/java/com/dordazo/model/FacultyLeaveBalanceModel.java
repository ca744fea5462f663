/*
 * Reads only data.leave_count from the reply, one entry per leave type with its group, total and
 * available counts; Gson ignores other keys.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class FacultyLeaveBalanceModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public static class LeaveCountBean {
            /**
             * All counts are strings as sent, so comparing or adding them needs parsing first.
             */
            private String available_leaves;

            public String getAvailable_leaves() {
                return available_leaves;
            }

            private String leave_group;

            public String getLeave_group() {
                return leave_group;
            }

            private String total_leave;

            public String getTotal_leave() {
                return total_leave;
            }

            private String type;

            public String getType() {
                return type;
            }
        }
        /**
         * Null if the key is missing.
         */
        private List<LeaveCountBean> leave_count;

        public List<LeaveCountBean> getLeave_count() {
            return leave_count;
        }
    }
}
