/*
 * Plain holder for one audience entry of a target. It has a getter and setter for each field and
 * no logic of its own, so any parsing or checking is done by whoever fills it.
 */
package com.dordazo.calenderModule.target;

/**
 * One student of a target: due date and time, rating, and completion status (0 not marked,
 * 1 complete, 2 partly complete, 3 not complete).
 */
public class TargetAudienceModel {
    /**
     * An int, so it reads 0 until set.
     */
    private int audience_id;
    private String audience_name;
    private String due_date;
    private String due_time;
    /**
     * Kept as text, not a number; nothing here parses or range-checks it.
     */
    private String ratings;
    /**
     * Starts at 0, the not-marked code, on a new instance.
     */
    private int status;
    private String image_url;
    private String roll_no;

    public int getAudience_id() {
        return audience_id;
    }

    public void setAudience_id(int audience_id) {
        this.audience_id = audience_id;
    }

    public String getAudience_name() {
        return audience_name;
    }

    public void setAudience_name(String audience_name) {
        this.audience_name = audience_name;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; nothing keeps it within the four known codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }
}
