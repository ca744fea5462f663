package com.dordazo.model;

/**
 * Reply of jwt_refresh_token. Unlike the other endpoints, status 1 means success, and then
 * data.new_token is the JWT to send from now on.
 */
public class JwtRefreshTokenModel {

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

    @Override
    public String toString() {
        return "JwtRefreshTokenModel{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String new_token;

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }

        /**
         * Leaves the token itself out of the log line.
         */
        @Override
        public String toString() {
            return "DataBean{new_token=" + (new_token == null ? "null" : "...") + '}';
        }
    }
}
