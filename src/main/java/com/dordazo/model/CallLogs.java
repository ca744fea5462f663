package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class CallLogs {

    private String callDuration;

    public String getCallDuration() {
        return callDuration;
    }

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    private String callType;

    public String getCallType() {
        return callType;
    }

    private String callerName;

    public String getCallerName() {
        return callerName;
    }

    private String callDate;

    public String getCallDate() {
        return callDate;
    }
}
