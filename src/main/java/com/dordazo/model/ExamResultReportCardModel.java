package com.dordazo.model;

/**
 * Answer of get_resultcard: the status and the address of the user's result card page.
 */
public class ExamResultReportCardModel {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
