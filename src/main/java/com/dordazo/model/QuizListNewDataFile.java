/*
 * Models the same quiz list reply in a second shape: a status, a message and a list of tests.
 * Compared with QuizListModel, each test adds a description, a class name, total marks and an
 * actual end time. Sections are held in an ArrayList of the Section class declared beside Data.
 * Like QuizListModel, it exposes values only through getters and keeps most of them as strings.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of quiz_list in the form the test list screen reads: each test with its timing, counts,
 * the user's state and its sections.
 */
public class QuizListNewDataFile {

    private int status;
    private String msg;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Every string defaults to "" and section defaults to an empty ArrayList. Getters
         * therefore return non-null values when the reply omits a key, as long as the deserializer
         * keeps initializers.
         */
        private String test_id = "";
        private String test_name = "";
        private String test_description = "";
        private String test_date = "";
        private String actual_end_time = "";
        private String test_duration = "";
        private String no_of_ques = "";
        private String totla_marks = "";
        private String total_appear = "";
        private String class_id = "";
        private String class_name = "";
        private String create_by = "";
        private String is_accesible = "";
        private String test_view = "";
        private String test_file = "";
        /**
         * test_given is the only int in a test row and reads 0 when absent. It is not covered by
         * the string defaults.
         */
        private int test_given;
        /**
         * Declared as an ArrayList rather than a List, so the getter hands back a concrete list
         * that callers can pass wherever an ArrayList is required.
         */
        private ArrayList<Section> section = new ArrayList<>();

        public String getTest_id() {
            return test_id;
        }

        public String getTest_name() {
            return test_name;
        }

        public String getTest_description() {
            return test_description;
        }

        public String getTest_date() {
            return test_date;
        }

        public String getActual_end_time() {
            return actual_end_time;
        }

        public String getTest_duration() {
            return test_duration;
        }

        public String getNo_of_ques() {
            return no_of_ques;
        }

        public String getTotla_marks() {
            return totla_marks;
        }

        public String getTotal_appear() {
            return total_appear;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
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

        public int getTest_given() {
            return test_given;
        }

        public ArrayList<Section> getSection() {
            return section;
        }
    }

    /**
     * Declared beside Data rather than inside it, so outside code names it
     * QuizListNewDataFile.Section.
     */
    public static class Section {
        private String name = "";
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
