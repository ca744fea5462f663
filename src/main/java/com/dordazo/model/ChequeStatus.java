/*
 * Pairs an int type with a display name. Both are set in the constructor and never change
 * afterwards, since there are no setters.
 */
package com.dordazo.model;

/**
 * One cheque status of a fixed list (see Utils.StaticData).
 */
public class ChequeStatus {

    private int chequeStatusType;
    private String chequeStatusName;

    public ChequeStatus(int chequeStatusType, String chequeStatusName) {
        this.chequeStatusType = chequeStatusType;
        this.chequeStatusName = chequeStatusName;
    }

    public int getChequeStatusType() {
        return chequeStatusType;
    }

    public String getChequeStatusName() {
        return chequeStatusName;
    }
}
