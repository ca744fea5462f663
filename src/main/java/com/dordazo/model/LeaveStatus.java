package com.dordazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the check whether attendance may be taken on a date: is_allow 0 with the holiday's
 * message when the day is a holiday.
 */
public class LeaveStatus {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("is_allow")
        private int isAllow;
        @SerializedName("holiday_msg")
        private String holidayMsg;

        public int getIsAllow() {
            return isAllow;
        }

        public String getHolidayMsg() {
            return holidayMsg;
        }
    }
}
