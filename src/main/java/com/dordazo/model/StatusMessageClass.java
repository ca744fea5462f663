package com.dordazo.model;

/**
 * Reply of homework/storehomework and edithomework: status and message.
 */
public class StatusMessageClass {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
