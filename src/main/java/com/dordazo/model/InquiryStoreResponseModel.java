package com.dordazo.model;

import java.util.ArrayList;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 */
public class InquiryStoreResponseModel {

    public static class ErrorBean {
    
        private String value;

        public String getValue() {
            return value;
        }
    }

    private int status;

    public int getStatus() {
        return status;
    }

    private ArrayList<ErrorBean> error;

    public ArrayList<ErrorBean> getError() {
        return error;
    }
}
