package com.dordazo.model;

import java.util.List;

/**
 * Answer of an inquiry endpoint; Gson field names are the JSON keys.
 */
public class InquirySaveConfirmedAdmissionModel {

    private int status;

    public int getStatus() {
        return status;
    }

    private List<String> msg;

    public List<String> getMsg() {
        return msg;
    }
}
