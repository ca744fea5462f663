/*
 * A mutable holder for one slot, with plain getters and setters. getBlankTimingModel is the
 * starting point for a new slot. The times come in pairs of text fields plus two millisecond
 * values, and nothing here keeps the text and the milliseconds in step; callers set each one.
 */
package com.dordazo.model;

/**
 * One time slot of a new overtime request as it is being filled in: times shown (hh:mm a) and
 * sent (HH:mm), the total, the reason (label and id) and the description.
 */
public class AddOverTimeTimingsModel {

    private String from_time;
    private String from_time_format;
    private String to_time;
    private String to_time_format;
    /**
     * Stored as given, not computed from the times here.
     */
    private String overtime_total_time;
    private String reason;
    /**
     * The reason is held twice: its label and its id, both set separately by callers.
     */
    private String reasonID;
    private String description;
    /**
     * Both millisecond values stay 0 in a blank slot, since getBlankTimingModel does not touch
     * them.
     */
    private long startTimeInMilliSecond;
    private long toTimeInMilliSecond;

    /**
     * A slot with every text empty, so the checks on submit see it as not filled in.
     */
    public static AddOverTimeTimingsModel getBlankTimingModel() {
        AddOverTimeTimingsModel model = new AddOverTimeTimingsModel();
        // Every text field starts as "", not null, so a blank slot's getters return "" until a
        // setter passes something else.
        model.from_time = "";
        model.from_time_format = "";
        model.to_time = "";
        model.to_time_format = "";
        model.overtime_total_time = "";
        model.reason = "";
        model.reasonID = "";
        model.description = "";
        return model;
    }

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getFrom_time_format() {
        return from_time_format;
    }

    public void setFrom_time_format(String from_time_format) {
        this.from_time_format = from_time_format;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    public String getTo_time_format() {
        return to_time_format;
    }

    public void setTo_time_format(String to_time_format) {
        this.to_time_format = to_time_format;
    }

    public String getOvertime_total_time() {
        return overtime_total_time;
    }

    public void setOvertime_total_time(String overtime_total_time) {
        this.overtime_total_time = overtime_total_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonID() {
        return reasonID;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartTimeInMilliSecond() {
        return startTimeInMilliSecond;
    }

    public void setStartTimeInMilliSecond(long startTimeInMilliSecond) {
        this.startTimeInMilliSecond = startTimeInMilliSecond;
    }

    public long getToTimeInMilliSecond() {
        return toTimeInMilliSecond;
    }

    public void setToTimeInMilliSecond(long toTimeInMilliSecond) {
        this.toTimeInMilliSecond = toTimeInMilliSecond;
    }
}
