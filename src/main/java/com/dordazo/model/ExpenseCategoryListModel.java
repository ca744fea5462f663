/*
 * Maps the expense category reply: each category has an id and name plus lists of its
 * subcategories, accounts and institutes, every entry an id and name pair held as strings. Gson
 * fills it by field name; there are no setters or defaults.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an expense endpoint (see ApiInterface); Gson field names are the JSON keys.
 */
public class ExpenseCategoryListModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class CategoriesBean {
    
        public static class AccountsBean {
        
            private String name;

            public String getName() {
                return name;
            }
        
            private String id;

            public String getId() {
                return id;
            }
        }
    
        public static class InstitutesBean {
        
            private String id;

            public String getId() {
                return id;
            }
        
            private String name;

            public String getName() {
                return name;
            }
        }
    
        public static class SubcategoryBean {
        
            private String name;

            public String getName() {
                return name;
            }
        
            private String id;

            public String getId() {
                return id;
            }
        }
    
        /**
         * All three lists are null when their key is missing, so code building a picker from them
         * must check before iterating.
         */
        private List<SubcategoryBean> subcategory;

        public List<SubcategoryBean> getSubcategory() {
            return subcategory;
        }
    
        private List<AccountsBean> accounts;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }
    
        private String id;

        public String getId() {
            return id;
        }
    
        private List<InstitutesBean> institutes;

        public List<InstitutesBean> getInstitutes() {
            return institutes;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Null when the reply has no categories key; an empty JSON array gives an empty list instead.
     */
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }
}
