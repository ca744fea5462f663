package com.dordazo.attendance.model;

/**
 * Answer of the class-wise take attendance request.
 */
public class ClassWiseTakeAttendanceModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
