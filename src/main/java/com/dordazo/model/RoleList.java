/*
 * Models the role list reply as a status, a message and a list of subroles, each pairing a numeric
 * id with a display name read through getters.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of get_institute_roles: the roles (subroles) the user may address.
 */
public class RoleList {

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
        private int subrole_id;
        private String name;

        public int getSubrole_id() {
            return subrole_id;
        }

        public String getName() {
            return name;
        }
    }
}
