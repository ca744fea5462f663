/*
 * Holds a status, a message and a list of DataBean rows, each row a read-only set of send details.
 * The fields have only getters and are filled from outside, for example by a JSON mapper.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class BulkSmsListModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
    
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }
    
        private int status;

        public int getStatus() {
            return status;
        }
    
        /**
         * audience_count and publish_timestamp are Strings while the row status is an int, so a
         * count must be parsed before any arithmetic.
         */
        private String audience_count;

        public String getAudience_count() {
            return audience_count;
        }
    
        private String publish_timestamp;

        public String getPublish_timestamp() {
            return publish_timestamp;
        }
    
        private String message;

        public String getMessage() {
            return message;
        }
    
        private String transfer_status;

        public String getTransfer_status() {
            return transfer_status;
        }
    }

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
