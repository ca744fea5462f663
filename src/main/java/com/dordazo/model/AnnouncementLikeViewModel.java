/*
 * Read-only reply. users_list starts as an empty list and each user's strings as "", so missing
 * values read as empty rather than null. data itself has no initial value and can be null.
 */
package com.dordazo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the announcement like/view list: the users who liked or viewed it.
 */
public class AnnouncementLikeViewModel {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Initialised, so callers can iterate without a null check once data exists.
         */
        private List<UsersListBean> users_list = new ArrayList<>();

        public List<UsersListBean> getUsers_list() {
            return users_list;
        }

        public static class UsersListBean {
            private String name = "";
            private String role = "";
            private String profile_pic = "";
            private String date_time = "";

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getDate_time() {
                return date_time;
            }
        }
    }
}
