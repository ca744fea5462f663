/*
 * Holds the departments reply: status, msg and a data list of departments, each carrying its
 * standards by id and name. Every field has a setter, so the same types can also be built in code
 * rather than only read by Gson.
 */
package com.dordazo.model;

import java.util.ArrayList;

/**
 * Reply of register_standards: the departments of an institute, each with its standards.
 */
public class GuestCourseModel {

    private int status;
    private String msg;
    /**
     * Declared as ArrayList, which Gson can fill directly; null when the reply lacks data.
     */
    private ArrayList<DepartmentData> data;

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

    public ArrayList<DepartmentData> getData() {
        return data;
    }

    public void setData(ArrayList<DepartmentData> data) {
        this.data = data;
    }

    /**
     * A department and the standards (courses) it offers.
     */
    public static class DepartmentData {

        /**
         * 0 when missing, the int default.
         */
        private int id;
        private String name;
        /**
         * Null when a department comes without a standards key, so listing its courses needs a
         * null check.
         */
        private ArrayList<StandardData> standards;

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

        public ArrayList<StandardData> getStandards() {
            return standards;
        }

        public void setStandards(ArrayList<StandardData> standards) {
            this.standards = standards;
        }
    }

    /**
     * A standard (course) that can be joined.
     */
    public static class StandardData {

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
