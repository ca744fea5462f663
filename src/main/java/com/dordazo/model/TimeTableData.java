/*
 * Mirrors a day's timetable reply for Gson. The top level has an int status, a message and a list
 * of time slots, and each slot carries its time text and a list of lectures. There are getters
 * only, so the objects stay read-only once parsed.
 */
package com.dordazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * A day's timetable: one row per time slot, each with the lectures of that slot.
 */
public class TimeTableData {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private List<TimetableListBean> timetable_list;

        public String getTime() {
            return time;
        }

        public List<TimetableListBean> getTimetable_list() {
            return timetable_list;
        }

        public static class TimetableListBean {
            private String subject;
            private String notes;
            @SerializedName("class")
            private String classX;
            private String name;
            /**
             * Lecture status is text, unlike the int status of the whole reply.
             */
            private String status;

            public String getSubject() {
                return subject;
            }

            public String getNotes() {
                return notes;
            }

            public String getClassX() {
                return classX;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
