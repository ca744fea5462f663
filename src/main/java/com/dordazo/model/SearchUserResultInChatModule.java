/*
 * Models a chat user search reply: an int status, a message and a flat list of matching users,
 * each held in a DataBean read through getters. Nothing here sets a field, so values come only
 * from the reply that fills them.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of chat/search_users (status 0 = ok): the institute users matching a name.
 */
public class SearchUserResultInChatModule {
    private int status;
    private String msg;
    /**
     * Left null unless the parsed reply supplies it, so check it before iterating.
     */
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
     * A user found: ids, name, photo, role, class, GR number, unique id and mobile number.
     */
    public static class DataBean {
        /**
         * Both ids are ints, so an id the reply omits stays 0 rather than null.
         */
        private int user_id;
        private int institute_user_id;
        private String name;
        private String profile_pic;
        private String role_name;
        private String classroom;
        private String mobile;
        private int role_id;
        /**
         * gr_no and unique_id are kept as text, unlike the int ids above.
         */
        private String gr_no;
        private String unique_id;

        public int getUser_id() {
            return user_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getMobile() {
            return mobile;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getUnique_id() {
            return unique_id;
        }
    }
}
