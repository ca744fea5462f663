package com.dordazo.model;

import java.util.List;

/**
 * Answer of an expense endpoint (see ApiInterface); Gson field names are the JSON keys.
 */
public class ExpenseCollectionCenterModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
    
        private String id;

        public String getId() {
            return id;
        }
    
        private String name;

        public String getName() {
            return name;
        }
    }

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
