/*
 * Models the subject-wise summary reply as a status, a message and a list of subjects. Each
 * subject names its lessons, and each lesson carries topic counts and a state string. Everything
 * is read through getters, and nothing here sets or checks the counts.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Subject-wise lesson summary of a class (subjectwise_summary); status 0 is success.
 */
public class LessonSummaryModel {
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

    /**
     * One subject and its lessons.
     */
    public static class DataBean {
        private String name;
        private List<LessonsBean> lessons;

        public String getName() {
            return name;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        /**
         * Topic counts of one lesson; status is "completed", "partial" or "pending".
         */
        public static class LessonsBean {
            private int lesson_id;
            /**
             * lesson_no is text here, unlike the int lesson number in the planner model, so
             * compare or sort it as a string.
             */
            private String lesson_no;
            private String name;
            private String status;
            /**
             * The four counts come straight from the reply. Nothing here keeps completed, partial
             * and pending summing to total_topics, so guard against a zero total before deriving a
             * percentage.
             */
            private int total_topics;
            private int completed_topics;
            private int partial_topics;
            private int pending_topics;

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_no() {
                return lesson_no;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public int getTotal_topics() {
                return total_topics;
            }

            public int getCompleted_topics() {
                return completed_topics;
            }

            public int getPartial_topics() {
                return partial_topics;
            }

            public int getPending_topics() {
                return pending_topics;
            }
        }
    }
}
