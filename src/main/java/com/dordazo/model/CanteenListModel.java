/*
 * Holds the canteen list reply, a status and message plus rows of canteen id and name, all
 * read-only through getters.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of canteen_manage/canteen_list: the institute's canteens.
 */
public class CanteenListModel {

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
        /**
         * canteen_id is a String, not an int, so pass it on as text or parse it explicitly.
         */
        private String canteen_id;
        private String canteen_name;

        public String getCanteen_id() {
            return canteen_id;
        }

        public String getCanteen_name() {
            return canteen_name;
        }
    }
}
