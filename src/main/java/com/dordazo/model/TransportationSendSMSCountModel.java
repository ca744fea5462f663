/*
 * Puts four per-group counts in a data object under a text status and message, read through
 * getters only.
 */
package com.dordazo.model;

/**
 * Reply of send_sms_count: how many messages each recipient group would get.
 */
public class TransportationSendSMSCountModel {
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
         * There is one count for students, one each for two parent slots and one for other
         * recipients; summing them is left to the caller.
         */
        private int student_sms;
        private int parent1_sms;
        private int parent2_sms;
        private int other_sms;

        public int getStudent_sms() {
            return student_sms;
        }

        public int getParent1_sms() {
            return parent1_sms;
        }

        public int getParent2_sms() {
            return parent2_sms;
        }

        public int getOther_sms() {
            return other_sms;
        }
    }
}
