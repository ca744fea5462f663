package com.dordazo.model;

import java.util.List;

/**
 * Reply of the chat topic categories of an institute and year (status 0 = ok).
 */
public class ChatTopicCategory {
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
        private String category_name;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
