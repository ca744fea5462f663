/*
 * Mirrors the detail reply for one remark. A status and message wrap one RemarksBean, and that
 * bean holds the remark's own fields, its type and category as id and name pairs, and three lists:
 * users, attachments and custom fields. A reader goes from getRemarks() down to the value it
 * needs. No field has a default, so each level can be null. Status is an int here, unlike the text
 * status of some transport replies.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Answer of user_remark/remark_detail: one remark with the users it is about, its attachments and
 * its custom fields. A status of 0 is success.
 */
public class UserRemarkDetailsModel {
    /**
     * Check this before using remarks, which has no default and is null unless the reply filled
     * it.
     */
    private int status;
    private String msg;
    private RemarksBean remarks;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public RemarksBean getRemarks() {
        return remarks;
    }

    public static class RemarksBean {
        private int id;
        private String title;
        private String description;
        /**
         * Date and time the remark was given, for display.
         */
        private String date;
        /**
         * The remark's date as picked in the form.
         */
        private String select_date;
        private String creator;
        /**
         * 1 public, 0 private.
         */
        private int is_public;
        /**
         * An int, not a boolean, so test it with an explicit comparison such as == 1.
         */
        private int institute_achievement;
        /**
         * Also an int flag, so compare it to a number; the shown code does not tie it to whether
         * custom_fields is filled.
         */
        private int is_fillup_by_custom_field;
        /**
         * Type and category are id and name pairs, the same shape as the entries in
         * UserRemarkTypeCategoryModel's lists.
         */
        private TypeBean type;
        private CategoryBean category;
        /**
         * Each user carries two int ids, id and user_id, in separate fields, so pick the one the
         * receiving call expects and don't swap them.
         */
        private List<UsersBean> users;
        private List<AttachmentBean> attachment;
        /**
         * All three values of a custom field are strings whatever field_type says, so the reader
         * must parse a number or a date.
         */
        private List<CustomFieldsBean> custom_fields;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getSelect_date() {
            return select_date;
        }

        public String getCreator() {
            return creator;
        }

        public int getIs_public() {
            return is_public;
        }

        public int getInstitute_achievement() {
            return institute_achievement;
        }

        public int getIs_fillup_by_custom_field() {
            return is_fillup_by_custom_field;
        }

        public TypeBean getType() {
            return type;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public List<CustomFieldsBean> getCustom_fields() {
            return custom_fields;
        }

        public static class TypeBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CategoryBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * A student or staff member the remark is about.
         */
        public static class UsersBean {
            /**
             * The institute user id.
             */
            private int id;
            /**
             * Differs from id above; both are ints, and they are easy to confuse when a user is
             * looked up.
             */
            private int user_id;
            private String name;
            private String profile_pic;
            /**
             * Class name; empty for staff.
             */
            private String classroom;

            public int getId() {
                return id;
            }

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

        public static class AttachmentBean {
            private int id;
            /**
             * URL of the file.
             */
            private String path;

            public int getId() {
                return id;
            }

            public String getPath() {
                return path;
            }
        }

        public static class CustomFieldsBean {
            private String field_name;
            /**
             * Plain text; nothing here limits it to a fixed set of values.
             */
            private String field_type;
            private String field_value;

            public String getField_name() {
                return field_name;
            }

            public String getField_type() {
                return field_type;
            }

            public String getField_value() {
                return field_value;
            }
        }
    }
}
