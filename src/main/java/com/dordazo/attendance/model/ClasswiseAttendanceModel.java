/*
 * Read-only holder of the class-wise list answer. There are no setters except setTagList, so
 * status, message and rows come only from the parser. Each ClassWiseDataModel row can carry a
 * SubData summary and the full AttendanceHistoryModel.Info of the record taken, and tagList is the
 * one field set locally.
 */
package com.dordazo.attendance.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the class-wise attendance list: one row per class of the department for the date.
 */
public class ClasswiseAttendanceModel {
    private int status;
    private String msg;
    /**
     * Has no setter and no default, so getData returns null when the parser left data unset.
     */
    private ArrayList<ClassWiseDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ClassWiseDataModel> getData() {
        return data;
    }

    /**
     * A class; status 1 means its attendance for the date has been taken (sub_data and info set).
     */
    public static class ClassWiseDataModel {
        private int class_id;
        private String class_name;
        private int standard_id;
        private int status;
        private SubData sub_data;
        /**
         * Reuses the history Info type, so a taken class can be handed to
         * TakeByAbsentNoListener.onViewAttendance as it is.
         */
        private AttendanceHistoryModel.Info info;
        /** Absent roll numbers typed on the row; not sent by the server. */
        private transient List<String> tagList;

        /**
         * The getter names are camel case, unlike the snake_case fields they read.
         */
        public int getClassId() {
            return class_id;
        }

        public String getClassName() {
            return class_name;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public int getStatus() {
            return status;
        }

        public SubData getSub_data() {
            return sub_data;
        }

        public AttendanceHistoryModel.Info getInfo() {
            return info;
        }

        /**
         * Null until setTagList is called.
         */
        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        @Override
        public String toString() {
            // Prints only id, name and status, leaving out sub_data, info and the typed numbers.
            return "ClassWiseDataModel{class_id=" + class_id + ", class_name=" + class_name + ", status=" + status + "}";
        }
    }

    /**
     * Summary of a taken attendance: the time and the taker as text, plus the present, absent and
     * leave counts.
     */
    public static class SubData {
        private String attendance_time;
        private String taken_by;
        private int total_present;
        private int total_absent;
        private int total_leave;

        public String getAttendanceTime() {
            return attendance_time;
        }

        public String getTakenBy() {
            return taken_by;
        }

        public int getTotalPresent() {
            return total_present;
        }

        public int getTotalAbsent() {
            return total_absent;
        }

        public int getTotalLeave() {
            return total_leave;
        }
    }
}
