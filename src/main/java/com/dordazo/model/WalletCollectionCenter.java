/*
 * Returns the collection centers as id and name pairs under an int status and message. data has no
 * default and stays null until the reply fills it, so check it before iterating.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_wallet/collectioncenter.
 */
public class WalletCollectionCenter {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
