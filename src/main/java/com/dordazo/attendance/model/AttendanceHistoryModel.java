/*
 * Plain data holder filled from the history answer. The top-level fields carry status, message and
 * the totals for the period. info holds one Info per attendance taken, and each Info holds its
 * DocumentArray files. Nothing is computed: every value, including the percentage, is kept as
 * received, and the list fields stay null until set. Info is also the record type passed by the
 * history and absent-number listeners and by ClasswiseAttendanceModel rows.
 */
package com.dordazo.attendance.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Answer of the class attendance history list (and of its delete): the totals of the period and
 * one Info per attendance taken, with the files attached to it. Field names are the JSON keys.
 */
public class AttendanceHistoryModel {
    /**
     * status and msg are stored as sent; this class never inspects them.
     */
    private int status;
    private String msg;
    /**
     * total_class is a separate count from all_total; nothing here relates the two.
     */
    private int total_class;
    private int all_total;
    /**
     * The percentage arrives as text and is never recomputed from the counts or parsed as a number
     * here.
     */
    private String all_total_percentage;
    /**
     * The _p, _a and _l suffixes follow the P, A and L names of AttendanceStatus. These are three
     * separate counts, and nothing checks that they add up to all_total.
     */
    private int all_total_p;
    private int all_total_a;
    private int all_total_l;
    /**
     * No default list, so getInfo returns null until setInfo or the parser fills it; check for
     * null before iterating.
     */
    private ArrayList<Info> info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal_class() {
        return total_class;
    }

    public void setTotal_class(int total_class) {
        this.total_class = total_class;
    }

    public int getAll_total() {
        return all_total;
    }

    public void setAll_total(int all_total) {
        this.all_total = all_total;
    }

    public String getAll_total_percentage() {
        return all_total_percentage;
    }

    public void setAll_total_percentage(String all_total_percentage) {
        this.all_total_percentage = all_total_percentage;
    }

    public int getAll_total_p() {
        return all_total_p;
    }

    public void setAll_total_p(int all_total_p) {
        this.all_total_p = all_total_p;
    }

    public int getAll_total_a() {
        return all_total_a;
    }

    public void setAll_total_a(int all_total_a) {
        this.all_total_a = all_total_a;
    }

    public int getAll_total_l() {
        return all_total_l;
    }

    public void setAll_total_l(int all_total_l) {
        this.all_total_l = all_total_l;
    }

    public ArrayList<Info> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<Info> info) {
        this.info = info;
    }

    /**
     * One attendance taken for a class and subject: the ids and names of department, standard,
     * class and subject, who took it, when, its counts and its attached files.
     */
    public static class Info {
        private int attendance_id;
        private int department_id;
        private String department_name;
        private int standard_id;
        private String standard_name;
        /**
         * These ids are ints, while the offline queue stores the same kinds of ids as strings.
         */
        private int class_id;
        private String class_name;
        private int subject_id;
        private String subject_name;
        /**
         * created_by is text and created_id a number for the same creator; nothing keeps them in
         * step.
         */
        private String created_by;
        private int created_id;
        /**
         * real_time and time are two separate strings; neither is parsed into a date here.
         */
        private String real_time;
        private String time;
        /**
         * Same field name as the key stored with each offline queue row.
         */
        private String timestamp_key;
        private String caption;
        /**
         * Counts for this one record, as opposed to the totals for the period on the outer model.
         */
        private int total_p;
        private int total_a;
        private int total_l;
        /**
         * Null until set, like info on the outer model.
         */
        private ArrayList<DocumentArray> document_array;

        public int getAttendance_id() {
            return attendance_id;
        }

        public void setAttendance_id(int attendance_id) {
            this.attendance_id = attendance_id;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public void setStandard_id(int standard_id) {
            this.standard_id = standard_id;
        }

        public String getStandard_name() {
            return standard_name;
        }

        public void setStandard_name(String standard_name) {
            this.standard_name = standard_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public int getCreated_id() {
            return created_id;
        }

        public void setCreated_id(int created_id) {
            this.created_id = created_id;
        }

        public String getReal_time() {
            return real_time;
        }

        public void setReal_time(String real_time) {
            this.real_time = real_time;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimestamp_key() {
            return timestamp_key;
        }

        public void setTimestamp_key(String timestamp_key) {
            this.timestamp_key = timestamp_key;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public int getTotal_p() {
            return total_p;
        }

        public void setTotal_p(int total_p) {
            this.total_p = total_p;
        }

        public int getTotal_a() {
            return total_a;
        }

        public void setTotal_a(int total_a) {
            this.total_a = total_a;
        }

        public int getTotal_l() {
            return total_l;
        }

        public void setTotal_l(int total_l) {
            this.total_l = total_l;
        }

        public ArrayList<DocumentArray> getDocument_array() {
            return document_array;
        }

        public void setDocument_array(ArrayList<DocumentArray> document_array) {
            this.document_array = document_array;
        }

        /**
         * Prints only the ids, real_time and timestamp_key, which is enough to tell records apart
         * in logs.
         */
        @NonNull
        @Override
        public String toString() {
            return "Info{attendance_id=" + attendance_id + ", class_id=" + class_id + ", subject_id=" + subject_id
                    + ", real_time=" + real_time + ", timestamp_key=" + timestamp_key + "}";
        }
    }

    /**
     * One file attached to an attendance: its id, plus document and document_path as strings; no
     * paths are joined here.
     */
    public static class DocumentArray {
        private int id;
        private String document;
        private String document_path;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDocument() {
            return document;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public String getDocument_path() {
            return document_path;
        }

        public void setDocument_path(String document_path) {
            this.document_path = document_path;
        }
    }
}
