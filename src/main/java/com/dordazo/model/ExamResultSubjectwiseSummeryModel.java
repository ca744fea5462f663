/*
 * Holds a parsed result summary as nested lists. The outer list holds classrooms; each classroom
 * holds its subjects with totals and a percentage; each subject holds the exams behind it, with
 * per-exam marks and an absent flag. Every string and list field starts as an empty string or an
 * empty list, so the getters return non-null values unless something writes null into them.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A student's results by class and subject, each subject with the exams that make it up (the
 * subject-wise result summary).
 */
public class ExamResultSubjectwiseSummeryModel {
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
        private String classroom_name = "";
        private List<SubjectWiseDataBean> subject_wise_data = new ArrayList<>();

        public String getClassroom_name() {
            return classroom_name;
        }

        public List<SubjectWiseDataBean> getSubject_wise_data() {
            return subject_wise_data;
        }

        public static class SubjectWiseDataBean {
            private String subject_name = "";
            /**
             * Marks and percentage are doubles, so a fractional mark such as 37.5 is kept. Being
             * primitives, they read 0.0 unless set.
             */
            private double total_marks;
            private double obtained_marks;
            private double percentage;
            private List<ExamDetailBean> exam_detail = new ArrayList<>();

            public String getSubject_name() {
                return subject_name;
            }

            public double getTotal_marks() {
                return total_marks;
            }

            public double getObtained_marks() {
                return obtained_marks;
            }

            public double getPercentage() {
                return percentage;
            }

            public List<ExamDetailBean> getExam_detail() {
                return exam_detail;
            }

            public static class ExamDetailBean {
                private String exam_name = "";
                private String exam_date = "";
                /**
                 * An int flag rather than a boolean. obtained_marks of an absent exam is a
                 * separate value and is not forced to zero here.
                 */
                private int isAbsent;
                private double obtained_marks;
                private double total_marks;

                public String getExam_name() {
                    return exam_name;
                }

                public String getExam_date() {
                    return exam_date;
                }

                public int getIsAbsent() {
                    return isAbsent;
                }

                public double getObtained_marks() {
                    return obtained_marks;
                }

                public double getTotal_marks() {
                    return total_marks;
                }
            }
        }
    }
}
