/*
 * Models the quiz list reply: a status, a message and a list of tests. Each test carries its
 * schedule, counts, the user's appear and given flags, access and file fields, and a list of
 * sections with marks and cut-off values. All values are read through getters, and most of them,
 * even counts and ids, are kept as strings.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of quiz_list: the tests of the user's classes.
 */
public class QuizListModel {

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
        /**
         * Each string starts as "", so a field the reply leaves out reads as empty text rather
         * than null, provided the deserializer keeps field initializers. Callers can then use
         * string methods without a null check.
         */
        private String test_id = "";
        private String test_name = "";
        private String test_date = "";
        private String end_time = "";
        private String test_duration = "";
        private String no_of_ques = "";
        private String total_appear = "";
        /**
         * is_appear and test_given are ints with no initializer, so both read 0 when the reply
         * omits them.
         */
        private int is_appear;
        private int test_given;
        private String notifiy_at = "";
        private String class_id = "";
        private String create_by = "";
        private String is_accesible = "";
        private String test_view = "";
        private String test_file = "";
        /**
         * Starts as an empty ArrayList, so a test without sections iterates zero times instead of
         * failing on null.
         */
        private List<SectionBean> section = new ArrayList<>();

        public String getTest_id() {
            return test_id;
        }

        public String getTest_name() {
            return test_name;
        }

        public String getTest_date() {
            return test_date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTest_duration() {
            return test_duration;
        }

        public String getNo_of_ques() {
            return no_of_ques;
        }

        public String getTotal_appear() {
            return total_appear;
        }

        public int getIs_appear() {
            return is_appear;
        }

        public int getTest_given() {
            return test_given;
        }

        public String getNotifiy_at() {
            return notifiy_at;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getIs_accesible() {
            return is_accesible;
        }

        public String getTest_view() {
            return test_view;
        }

        public String getTest_file() {
            return test_file;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public static class SectionBean {
            private String name = "";
            /**
             * The marks and cut-off values stay text, so parse them before any arithmetic.
             */
            private String marks_per_question = "";
            private String sectional_cut = "";

            public String getName() {
                return name;
            }

            public String getMarks_per_question() {
                return marks_per_question;
            }

            public String getSectional_cut() {
                return sectional_cut;
            }
        }
    }
}
