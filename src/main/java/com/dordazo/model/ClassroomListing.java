package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * Classes (or roles) of a department with their member counts, for the user summary: status, msg
 * and rows of id, name, total and class_teacher.
 */
public class ClassroomListing {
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
        private int id;
        private String name;
        private int total;
        private String class_teacher;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public String getClass_teacher() {
            return class_teacher;
        }
    }
}
