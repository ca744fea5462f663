/*
 * Maps the expense voucher list reply through Gson: status and msg, currency and total_amount for
 * the list, flags for adding, editing and deleting expenses, and rows that each carry a voucher's
 * amount, dates, payment mode and type, cheque and receipt numbers, account, vendor, company,
 * center, category and institute. Unlike the due-voucher rows, these have no due_amount, carry
 * institute_id as an int and add payment_type, receipt_no and center. Field names are the JSON
 * keys, so a renamed field reads as null or 0.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an expense endpoint (see ApiInterface); Gson field names are the JSON keys.
 */
public class ExpenseAllVoucherListModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class RowsBean {
    
        private String subcategory;

        public String getSubcategory() {
            return subcategory;
        }
    
        private String cheque_date;

        public String getCheque_date() {
            return cheque_date;
        }
    
        private String account;

        public String getAccount() {
            return account;
        }
    
        private String company_id;

        public String getCompany_id() {
            return company_id;
        }

        /**
         * Setters exist for company_id, vendor_id, payment_mode, to_date, category_id, from_date
         * and institute; these are the row values that can be overwritten after parsing, while the
         * rest keep what Gson read.
         */
        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }
    
        private String account_id;

        public String getAccount_id() {
            return account_id;
        }
    
        private String category;

        public String getCategory() {
            return category;
        }
    
        private String cheque_no;

        public String getCheque_no() {
            return cheque_no;
        }
    
        /**
         * With institute_id below, one of the two int fields of a row; both read as 0 when
         * missing, while the string fields read as null.
         */
        private int center_id;

        public int getCenter_id() {
            return center_id;
        }
    
        private String vendor_id;

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }
    
        private String vendor;

        public String getVendor() {
            return vendor;
        }
    
        private String payment_mode;

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }
    
        private String payment_type;

        public String getPayment_type() {
            return payment_type;
        }
    
        private String company;

        public String getCompany() {
            return company;
        }
    
        private String id;

        public String getId() {
            return id;
        }
    
        private String receipt_no;

        public String getReceipt_no() {
            return receipt_no;
        }
    
        private String subcategory_id;

        public String getSubcategory_id() {
            return subcategory_id;
        }
    
        private int institute_id;

        public int getInstitute_id() {
            return institute_id;
        }
    
        private String to_date;

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }
    
        /**
         * A string as sent, so summing rows needs parsing; total_amount below is the server's own
         * figure, not computed here.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }
    
        private String category_id;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }
    
        private String date;

        public String getDate() {
            return date;
        }
    
        private String title;

        public String getTitle() {
            return title;
        }
    
        private String center;

        public String getCenter() {
            return center;
        }
    
        private String from_date;

        public String getFrom_date() {
            return from_date;
        }

        public void setFrom_date(String from_date) {
            this.from_date = from_date;
        }
    
        private String description;

        public String getDescription() {
            return description;
        }
    
        private String institute;

        public String getInstitute() {
            return institute;
        }

        public void setInstitute(String institute) {
            this.institute = institute;
        }
    }

    public static class FlagsBean {
    
        /**
         * Three int flags; a missing key reads as 0, the same value as an explicit 0.
         */
        private int can_edit_expense;

        public int getCan_edit_expense() {
            return can_edit_expense;
        }
    
        private int can_delete_expense;

        public int getCan_delete_expense() {
            return can_delete_expense;
        }
    
        private int can_add_expense;

        public int getCan_add_expense() {
            return can_add_expense;
        }
    }

    private String currency;

    public String getCurrency() {
        return currency;
    }

    private String total_amount;

    public String getTotal_amount() {
        return total_amount;
    }

    private FlagsBean flags;

    public FlagsBean getFlags() {
        return flags;
    }

    /**
     * Left null when the reply has no rows key.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Kept apart from rows; nothing here makes it equal rows.size().
     */
    private int total_results;

    public int getTotal_results() {
        return total_results;
    }
}
