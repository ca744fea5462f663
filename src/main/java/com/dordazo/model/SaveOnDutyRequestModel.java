package com.dordazo.model;

/**
 * Reply of save_onduty / save_overtime: status 0 when the request was stored, with the message to
 * show.
 */
public class SaveOnDutyRequestModel {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
