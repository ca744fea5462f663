/*
 * Read-only reply. DataBean's two strings start as "", so its getters return "" rather than null
 * unless a null is stored.
 */
package com.dordazo.model;

/**
 * Reply of an announcement delete: who deleted it and when.
 */
public class AnnouncementDeleteModel {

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
        private String deleted_by = "";
        private String deleted_at = "";

        public String getDeleted_by() {
            return deleted_by;
        }

        public String getDeleted_at() {
            return deleted_at;
        }
    }
}
