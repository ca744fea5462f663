package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class GenericAPIResponse {

    private int status;
    private String msg;

    public GenericAPIResponse() {
    }

    /** A status and its label, as the user-summary role picker lists them. */
    public GenericAPIResponse(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
