package com.dordazo.model;

/**
 * Reply of get_payable_month: the month (for example "March-2026") in which overtime of a date is
 * paid.
 */
public class GetPayableMonthData {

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
        private String payable_month;

        public String getPayable_month() {
            return payable_month;
        }
    }
}
