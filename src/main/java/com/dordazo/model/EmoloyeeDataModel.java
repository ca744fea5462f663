/*
 * Holds the parsed employee reply: a status, a message and a list of entries, each pairing an int
 * id with the employee name to show.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of get_employee_data: the employees of one job title.
 */
public class EmoloyeeDataModel {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String employee_name;

        public int getId() {
            return id;
        }

        public String getEmployee_name() {
            return employee_name;
        }
    }
}
