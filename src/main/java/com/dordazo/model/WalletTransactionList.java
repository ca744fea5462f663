/*
 * Pairs a wallet summary with its transaction history. wallet_info holds the currency and the
 * current, credited and debited totals, and data holds one entry per transaction. Every amount is
 * a string, so parse it, for example with BigDecimal, before adding or comparing.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_wallet/wallet_history: the wallet totals and the transactions.
 */
public class WalletTransactionList {

    private int status;
    private String msg;
    private WalletInfoBean wallet_info;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public WalletInfoBean getWallet_info() {
        return wallet_info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class WalletInfoBean {
        private String currency;
        /**
         * Compared as strings, "100" sorts before "20", so convert the totals before comparing
         * them.
         */
        private String current_wallet_amount;
        private String total_credited_amount;
        private String total_debited_amount;

        public String getCurrency() {
            return currency;
        }

        public String getCurrent_wallet_amount() {
            return current_wallet_amount;
        }

        public String getTotal_credited_amount() {
            return total_credited_amount;
        }

        public String getTotal_debited_amount() {
            return total_debited_amount;
        }
    }

    public static class DataBean {
        private String description;
        private String date_time;
        private String payment_type;
        private String creator;
        private String type_name;
        /**
         * Nothing here ties this to wallet_info's currency, so show the currency stored on the row
         * itself.
         */
        private String currency;
        /**
         * Text like the totals; parse it before any sum or sign check.
         */
        private String amount;

        public String getDescription() {
            return description;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getCreator() {
            return creator;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCurrency() {
            return currency;
        }

        public String getAmount() {
            return amount;
        }
    }
}
