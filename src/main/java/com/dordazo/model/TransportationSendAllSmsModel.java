package com.dordazo.model;

/**
 * Reply of send_sms for transport recipients.
 */
public class TransportationSendAllSmsModel {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
