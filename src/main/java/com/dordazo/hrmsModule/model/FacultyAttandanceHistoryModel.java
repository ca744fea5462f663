/*
 * Getter-only holders for one month of a staff member's attendance: a status and a message, then a
 * body with the month's totals and one mark per date. Totals and marks are all Strings, so screens
 * parse any numbers themselves. Any field or list that was never set reads as null.
 */
package com.dordazo.hrmsModule.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * A staff member's attendance for one month: a mark per date and the month's totals. Status 1 is
 * success here.
 */
public class FacultyAttandanceHistoryModel {
    /**
     * An int, so it reads 0 when never set. 0 is not the success value.
     */
    private int status;
    private String msg;
    /**
     * Null until set. Check it before reading the totals or the per-date list.
     */
    private ResponceBean responce;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResponceBean getResponce() {
        return responce;
    }

    public static class ResponceBean {
        private AdditionalDataBean additional_data;
        private List<DataBean> data;

        public AdditionalDataBean getAdditional_data() {
            return additional_data;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class AdditionalDataBean {
            /**
             * Counts are held as text. Parse them before doing arithmetic, and expect null or
             * non-numeric values.
             */
            private String total_present;
            private String total_absent;
            private String total_halfday;
            private String total_leave_taken;
            private String total_present_days;

            public String getTotal_present() {
                return total_present;
            }

            public String getTotal_absent() {
                return total_absent;
            }

            public String getTotal_halfday() {
                return total_halfday;
            }

            public String getTotal_leave_taken() {
                return total_leave_taken;
            }

            public String getTotal_present_days() {
                return total_present_days;
            }
        }

        /**
         * One calendar day: its date string and the attendance mark shown for it.
         */
        public static class DataBean {
            private String date;
            private String attendance;

            public String getDate() {
                return date;
            }

            public String getAttendance() {
                return attendance;
            }
        }
    }
}
