package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquiryUserModel {

    private int status;

    public int getStatus() {
        return status;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }

        private String name;

        public String getName() {
            return name;
        }
    }
}
