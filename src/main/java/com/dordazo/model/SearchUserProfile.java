package com.dordazo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the user search (search_users_2 / the remark recipient search): the matching users. A
 * status of 0 is success.
 */
public class SearchUserProfile {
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

    /**
     * One user found by the search; the whole row is passed to UserProfileActivity as the
     * "STUDENT MODEL" extra, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private int user_id;
        private int institute_user_id;
        private String name;
        private String profile_pic;
        /**
         * Class name; empty for staff.
         */
        private String classroom;
        private int role_id;
        private String role_name;
        private String gr_no;
        private String mobile;
        private String unique_id;

        public DataBean() {
        }

        /**
         * A recipient of a remark being edited, built from the remark's user row.
         */
        public DataBean(int user_id, int institute_user_id, String name, String profile_pic, String classroom) {
            this.user_id = user_id;
            this.institute_user_id = institute_user_id;
            this.name = name;
            this.profile_pic = profile_pic;
            this.classroom = classroom;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getClassroom() {
            return classroom;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUnique_id() {
            return unique_id;
        }

        /**
         * The same institute user is the same recipient, whether found by a search or loaded
         * from the remark being edited.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            return institute_user_id == ((DataBean) o).institute_user_id;
        }

        @Override
        public int hashCode() {
            return institute_user_id;
        }
    }
}
