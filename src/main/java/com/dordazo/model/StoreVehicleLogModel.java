package com.dordazo.model;

/**
 * Status and message of the vehicle location log upload (1 = stored).
 */
public class StoreVehicleLogModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
