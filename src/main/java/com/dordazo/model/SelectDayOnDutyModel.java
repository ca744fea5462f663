package com.dordazo.model;

/**
 * One day type of an on-duty request: the label shown (dayOff) and the key sent as onduty_type.
 */
public class SelectDayOnDutyModel {

    private String dayOff;
    private String key;

    public String getDayOff() {
        return dayOff;
    }

    public void setDayOff(String dayOff) {
        this.dayOff = dayOff;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
