package com.dordazo.model;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class BulkSmsPublishModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
