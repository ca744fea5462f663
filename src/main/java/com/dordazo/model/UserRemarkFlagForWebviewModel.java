package com.dordazo.model;

/**
 * Answer of the remark custom-field check (add or edit): whether the institute fills remarks
 * through a web form, and its address. Here a status of 1 means the flag was found.
 */
public class UserRemarkFlagForWebviewModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean customfield;
        private String url;

        public boolean isCustomfield() {
            return customfield;
        }

        public String getUrl() {
            return url;
        }
    }
}
