package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The exams of the exam scheduler by date, one row per subject exam (the date-wise list).
 */
public class ExamScheduleListCalendarDataModel {
    private int status;
    private String msg;
    private List<DataBean> data = new ArrayList<>();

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
        private int exam_id;
        private String exam_name = "";
        private String subject_name = "";
        /** Day and month, e.g. "12 December 2026": the day before the first space, the month after. */
        private String exam_date = "";
        private String exam_time = "";
        private double total_marks;
        /** The exam's stage as a label. */
        private String status = "";
        private List<String> class_names = new ArrayList<>();

        public int getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getExam_date() {
            return exam_date;
        }

        public String getExam_time() {
            return exam_time;
        }

        public double getTotal_marks() {
            return total_marks;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getClass_names() {
            return class_names;
        }
    }
}
