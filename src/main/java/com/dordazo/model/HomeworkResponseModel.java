package com.dordazo.model;

/**
 * Reply of homework/change_homework_status (and homework_users in its short form): status and
 * message.
 */
public class HomeworkResponseModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
