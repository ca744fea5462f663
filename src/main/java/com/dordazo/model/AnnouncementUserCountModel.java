/*
 * Read-only nested reply: institutes, each with a list of roles and a user count per role.
 * totalCount is the only field with a setter, so it can be changed after the reply is read while
 * everything else stays as received. The lists have no initial values and can be null.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of get_users_count: per institute, how many users of each chosen role an announcement
 * reaches.
 */
public class AnnouncementUserCountModel {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InstituteDetailsBean> institute_details;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public static class InstituteDetailsBean {
            private int institute_id;
            private String name;
            private List<RolesBean> roles;
            /**
             * An int, so it reads 0 until it is set.
             */
            private int totalCount;

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public int getTotalCount() {
                return totalCount;
            }

            /**
             * The only setter in this reply, so totalCount is the one value that can change after
             * it is read.
             */
            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public static class RolesBean {
                private int role_id;
                private String name;
                /**
                 * The number of users for this role in this institute, and 0 when not set.
                 */
                private int count;

                public int getRole_id() {
                    return role_id;
                }

                public String getName() {
                    return name;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }
}
