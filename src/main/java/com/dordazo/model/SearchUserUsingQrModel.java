package com.dordazo.model;

/**
 * Reply of user_by_qr: the user whose QR code was scanned.
 */
public class SearchUserUsingQrModel {
    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }
    }
}
