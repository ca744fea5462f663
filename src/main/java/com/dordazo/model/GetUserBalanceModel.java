/*
 * Holds the balance reply: status, a display_message rather than the msg other replies use, and
 * data with the remaining SMS count. Setters let code build or change it, and toString prints the
 * nested data through its own toString for logging.
 */
package com.dordazo.model;

/**
 * Reply of get_sms_email_balance. data.remaining_sms is cached as the int preference
 * "remainingBalance".
 */
public class GetUserBalanceModel {

    private int status;
    private String display_message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDisplay_message() {
        return display_message;
    }

    public void setDisplay_message(String display_message) {
        this.display_message = display_message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data=null when data is missing, since string concatenation turns a null reference
        // into that text.
        return "GetUserBalanceModel{" +
                "status=" + status +
                ", display_message='" + display_message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * An int, so a missing count reads as 0.
         */
        private int remaining_sms;

        public int getRemaining_sms() {
            return remaining_sms;
        }

        public void setRemaining_sms(int remaining_sms) {
            this.remaining_sms = remaining_sms;
        }

        @Override
        public String toString() {
            return "DataBean{remaining_sms=" + remaining_sms + '}';
        }
    }
}
