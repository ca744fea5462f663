/*
 * Wraps the totals in a data object beneath a text status and message; every field is read-only
 * through getters.
 */
package com.dordazo.model;

/**
 * Reply of attendance_absent_present: a route's bus attendance totals for a day.
 */
public class TransportationAttendanceAbsentPresentModel {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain ints, so a total the reply omits reads 0, which cannot be told apart from a real
         * zero.
         */
        private int total_absent;
        private int total_present;

        public int getTotal_absent() {
            return total_absent;
        }

        public int getTotal_present() {
            return total_present;
        }
    }
}
