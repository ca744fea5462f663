package com.dordazo.model;

/**
 * Reply of an approve or reject action on an on-duty or overtime request (status 0 = done).
 */
public class OvertimeOnDutyActionResultModel {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
