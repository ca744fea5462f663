/*
 * Holds the reply listing what a holiday can apply to. The data object has two lists, classrooms
 * and jobtitles; per the class comment the request's list_type decides which one the reply fills,
 * and the other stays null if its key is left out. Each classroom carries its department id and
 * name, so classrooms can be grouped under departments from this reply alone. Every field has a
 * setter.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of holiday/get_classrooms_and_jobtitles: the classrooms (list_type 1) or the job titles
 * (list_type 2) that a holiday can apply to. Status 0 is success.
 */
public class HolidayClassJobListModel {

    /**
     * A reply missing status also reads as 0, the success value.
     */
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read classrooms for list_type 1 and jobtitles for 2; either may be null when its key is
         * absent.
         */
        private List<ClassroomsBean> classrooms;
        private List<JobtitlesBean> jobtitles;

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

        public void setClassrooms(List<ClassroomsBean> classrooms) {
            this.classrooms = classrooms;
        }

        public List<JobtitlesBean> getJobtitles() {
            return jobtitles;
        }

        public void setJobtitles(List<JobtitlesBean> jobtitles) {
            this.jobtitles = jobtitles;
        }

        /**
         * One classroom with the department it belongs to; the lists group classrooms by
         * department.
         */
        public static class ClassroomsBean {

            private int id;
            private String class_name;
            /**
             * department_id and department_name repeat on every classroom of a department; the id
             * is what tells apart two departments with the same name.
             */
            private int department_id;
            private String department_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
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
        }

        public static class JobtitlesBean {

            /**
             * 0 when missing, as with every int id here.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
