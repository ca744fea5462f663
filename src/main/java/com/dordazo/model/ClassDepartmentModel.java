package com.dordazo.model;

import java.util.List;

/**
 * Fields are added by the part whose screens read them.
 * Departments, class rooms and faculties of the timetable endpoints: status, msg and a list of
 * id/name rows.
 */
public class ClassDepartmentModel {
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

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
