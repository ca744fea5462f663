/*
 * Wraps one number, the SMS count left, inside data; data stays null unless the reply fills it, so
 * check it before reading the count.
 */
package com.dordazo.hostel.model;

/**
 * Reply of the hostel SMS balance (status 1 = ok).
 */
public class HostelSmsBalanceModel {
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
        private int remaining_sms;

        public int getRemaining_sms() {
            return remaining_sms;
        }
    }
}
