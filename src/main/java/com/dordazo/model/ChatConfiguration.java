package com.dordazo.model;

/**
 * The institute's chat settings: the chat database id and the app identifier that the socket
 * packets carry as "dbid" and "appid". A status of 0 is success.
 */
public class ChatConfiguration {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int db_id;
        private int app_identifier_id;

        public int getDb_id() {
            return db_id;
        }

        public void setDb_id(int db_id) {
            this.db_id = db_id;
        }

        public int getApp_identifier_id() {
            return app_identifier_id;
        }

        public void setApp_identifier_id(int app_identifier_id) {
            this.app_identifier_id = app_identifier_id;
        }
    }
}
