/*
 * Carries a resident's wallet: the data object holds the current balance, the total credited and
 * debited, and the history list of WalletHistory entries. Every amount is a String, not a number,
 * so any sum or comparison needs parsing first.
 */
package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * Reply of a resident's wallet history (status 1 = ok): balance, totals and the transactions.
 */
public class HostelWalletTransactionDataFile {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * These three values are display text only; the class does no arithmetic, so the balance
         * is just what the reply states, with no check against the totals.
         */
        private String current_wallet_amount;
        private String total_credited;
        private String total_debited;
        private ArrayList<WalletHistory> history;

        public String getCurrent_wallet_amount() {
            return current_wallet_amount;
        }

        public String getTotal_credited() {
            return total_credited;
        }

        public String getTotal_debited() {
            return total_debited;
        }

        public ArrayList<WalletHistory> getHistory() {
            return history;
        }
    }

    /**
     * One transaction: type 0 = credit, 1 = debit.
     */
    public static class WalletHistory {
        /**
         * Worked case: type 0 with amount "250" is a credit of 250 in the given currency, type 1
         * with the same amount a debit; no other type value is given a meaning here.
         */
        private int type;
        private String amount;
        private String currency;
        private String description;
        private String description_creator;
        private String payment_type;
        private String creator;
        /**
         * Timestamp kept as unparsed text, so ordering by time needs parsing first.
         */
        private String created_at;

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription_creator() {
            return description_creator;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
