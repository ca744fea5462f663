package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_remark/list_remarks: one page of the remarks the signed-in faculty or admin gave,
 * newest first. A status of 0 is success.
 */
public class RemarkListFacultyAdminModel {
    private int status;
    private String msg;
    private List<RemarksBean> remarks;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public static class RemarksBean {
        private int id;
        private String title;
        private String description;
        /**
         * Name of the user who gave the remark.
         */
        private String creator;
        /**
         * Date the remark was given, for display.
         */
        private String date;
        /**
         * Type name: Positive, Negative, Nuteral or another.
         */
        private String type;
        private String category;
        /**
         * 1 when the remark was filled in through the institute's web form.
         */
        private int is_fillup_by_custom_field;
        private List<UsersBean> users;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public int getIs_fillup_by_custom_field() {
            return is_fillup_by_custom_field;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        /**
         * A student or staff member the remark is about.
         */
        public static class UsersBean {
            private int user_id;
            private String name;
            private String profile_pic;
            /**
             * Class name; empty for staff.
             */
            private String classroom;

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getClassroom() {
                return classroom;
            }
        }
    }
}
