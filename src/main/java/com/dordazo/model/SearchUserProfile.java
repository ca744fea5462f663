package com.dordazo.model;

import java.io.Serializable;

/**
 * Fields are added by the part whose screens read them.
 */
public class SearchUserProfile {

    /**
     * One user found by the search; the whole row is passed to UserProfileActivity as the
     * "STUDENT MODEL" extra, hence Serializable.
     */
    public static class DataBean implements Serializable {

        private int user_id;
        private String name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
