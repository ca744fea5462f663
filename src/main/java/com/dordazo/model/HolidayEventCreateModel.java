package com.dordazo.model;

/**
 * Reply of holiday/create-update-holiday. Its status comes under "success" (0 is success), and
 * holiday_ids lists the ids of the holidays made or changed, comma-joined.
 */
public class HolidayEventCreateModel {

    private int success;
    private String msg;
    private String holiday_ids;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHoliday_ids() {
        return holiday_ids;
    }

    public void setHoliday_ids(String holiday_ids) {
        this.holiday_ids = holiday_ids;
    }
}
