/*
 * Holds one call entry as five Strings that are set once in the constructor and read through
 * getters, since there are no setters.
 */
package com.dordazo.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class CallLogs {

    /**
     * The argument order is name, number, date, duration, type, which differs from the field order
     * below. Because all five are Strings, a swapped argument still compiles and goes unnoticed.
     */
    public CallLogs(String callerName, String phoneNumber, String callDate, String callDuration, String callType) {
        this.callerName = callerName;
        this.phoneNumber = phoneNumber;
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callType = callType;
    }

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
