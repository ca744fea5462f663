/*
 * Maps a reply offering the choices for an expense form: companies, payment modes and vendors,
 * each as id and name pairs, with status and msg beside them.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an expense endpoint (see ApiInterface); Gson field names are the JSON keys.
 */
public class ExpenseInstituteCompanyDataModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class CompaniesBean {
    
        private String name;

        public String getName() {
            return name;
        }
    
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class PaymentModeBean {
    
        /**
         * Unlike company and vendor ids, which are strings, a payment mode id is an int, so a
         * missing id reads as 0.
         */
        private int id;

        public int getId() {
            return id;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class VendorsBean {
    
        private String id;

        public String getId() {
            return id;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * None of the three lists has a default, so each is null when its key is missing.
     */
    private List<CompaniesBean> companies;

    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    private List<PaymentModeBean> payment_mode;

    public List<PaymentModeBean> getPayment_mode() {
        return payment_mode;
    }

    private List<VendorsBean> vendors;

    public List<VendorsBean> getVendors() {
        return vendors;
    }
}
