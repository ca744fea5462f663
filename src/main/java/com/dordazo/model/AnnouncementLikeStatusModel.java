package com.dordazo.model;

/**
 * Reply of an announcement like or unlike: the new like count.
 */
public class AnnouncementLikeStatusModel {

    private int status;
    private String msg;
    private int likes;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getLikes() {
        return likes;
    }
}
