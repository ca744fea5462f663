/*
 * Getter-only holders for a staff member's paid salary slips: a status, a message and a list with
 * one entry per paid month. Every amount and count is text. A list that was never set reads as
 * null rather than empty.
 */
package com.dordazo.hrmsModule.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * Paid salary slips, one row per month. Status 1 is success here.
 */
public class FacultySalaryHistoryModel {
    private int status;
    private String msg;
    /**
     * Null, not empty, when never set. Check it before iterating.
     */
    private List<ResponceBean> responce;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponceBean> getResponce() {
        return responce;
    }

    /**
     * One paid month. The amounts are strings, so format or parse them at display time.
     */
    public static class ResponceBean {
        private String month;
        private String slip_no;
        private String basic_paid;
        private String net_paid;
        private String lwp;
        /**
         * A single text field that holds either days or hours.
         */
        private String tot_worked_days_hrs;

        public String getMonth() {
            return month;
        }

        public String getSlip_no() {
            return slip_no;
        }

        public String getBasic_paid() {
            return basic_paid;
        }

        public String getNet_paid() {
            return net_paid;
        }

        public String getLwp() {
            return lwp;
        }

        public String getTot_worked_days_hrs() {
            return tot_worked_days_hrs;
        }
    }
}
