/*
 * Holds parsed leave reasons: a status, an hrms_id and data, a list of reasons each with an int id
 * and its name. All are read-only and filled by the JSON parser.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class LeaveReason {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An int that sits beside the list and belongs to no reason entry.
     */
    private int hrms_id;

    public int getHrms_id() {
        return hrms_id;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }

        private String reason_name;

        public String getReason_name() {
            return reason_name;
        }
    }
}
