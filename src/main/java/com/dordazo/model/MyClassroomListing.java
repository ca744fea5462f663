/*
 * Plain data holders for a classroom-listing response. The outer class carries a status, an id
 * string, a message and two lists: default_class with an unconstrained element type, and
 * created_class of CreatedClassBean rows. Each CreatedClassBean is a flat set of fields with
 * matching accessors and no logic, so nothing is parsed, converted or checked here. Flags and
 * counts come in mixed Java types, some int, some String and some boolean, and callers must read
 * each one by its declared type.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Unset fields read back as 0 for status and null for the strings and lists, so callers null-check
 * the lists before iterating.
 */
public class MyClassroomListing {

    private int status;
    private String i_id;
    private String msg;
    /**
     * Declared as List<?>, so elements come back as Object and the caller has to cast them to
     * whatever type it expects.
     */
    private List<?> default_class;
    /**
     * The typed list of class rows; it may be null or empty.
     */
    private List<CreatedClassBean> created_class;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<?> getDefault_class() {
        return default_class;
    }

    public void setDefault_class(List<?> default_class) {
        this.default_class = default_class;
    }

    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    public void setCreated_class(List<CreatedClassBean> created_class) {
        this.created_class = created_class;
    }

    /**
     * One class row. It holds no logic: every getter returns the stored field and every setter
     * overwrites it, with no range or format checks.
     */
    public static class CreatedClassBean {
        /**
         * class_id is an int while user_id is a String, so comparing ids between them needs a
         * conversion.
         */
        private int class_id;
        private String user_id;
        private String Create_By;
        private String user_status;
        private String Profile_pic;
        private String create_on;
        private String last_update;
        private String verified;
        private String is_active;
        private String stores;
        private String tests;
        /**
         * members is an int, but members_ios holds a value of the same kind as a String; the two
         * are not kept in step here.
         */
        private int members;
        private String members_ios;
        private String paid_materials;
        private String free_materials;
        private int active_discussion;
        /**
         * is_joined is a String, while is_admin and is_premium are booleans; each must be tested
         * by its own type.
         */
        private String is_joined;
        private boolean is_admin;
        private boolean is_premium;
        /**
         * can_post_topic and can_store_mat are ints here, but OtherClassListing's DataBean holds
         * the same-named fields as Strings, so values cannot move between the two classes without
         * conversion.
         */
        private int can_post_topic;
        private int can_store_mat;
        private String can_test;
        private String class_name;
        private String is_default;
        private String class_teachers;
        private String description;
        /**
         * capacity and subject_capacity are plain ints with no bounds; nothing here compares them
         * to members.
         */
        private int capacity;
        private int subject_capacity;
        /**
         * Stored as text; nothing here parses or checks the colour format.
         */
        private String color_code;
        private String class_teacher_rights;
        private String subject_teacher_rights;
        /**
         * An int whose values this class does not interpret.
         */
        private int type;
        private String city;
        /**
         * Boolean flags default to false when never set.
         */
        private boolean can_display_discussion;
        private boolean can_display_quiz;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * The backing field is declared further down, after these accessors; Java allows that,
         * since a field's position in a class does not affect access from its methods.
         */
        public boolean isCan_display_library() {
            return can_display_library;
        }

        public void setCan_display_library(boolean can_display_library) {
            this.can_display_library = can_display_library;
        }

        /**
         * Like the other boolean flags, it reads false until set.
         */
        private boolean can_display_library;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_By() {
            return Create_By;
        }

        public void setCreate_By(String Create_By) {
            this.Create_By = Create_By;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getProfile_pic() {
            return Profile_pic;
        }

        public void setProfile_pic(String Profile_pic) {
            this.Profile_pic = Profile_pic;
        }

        public String getCreate_on() {
            return create_on;
        }

        public void setCreate_on(String create_on) {
            this.create_on = create_on;
        }

        public String getLast_update() {
            return last_update;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public String getVerified() {
            return verified;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getStores() {
            return stores;
        }

        public void setStores(String stores) {
            this.stores = stores;
        }

        public String getTests() {
            return tests;
        }

        public void setTests(String tests) {
            this.tests = tests;
        }

        public int getMembers() {
            return members;
        }

        public void setMembers(int members) {
            this.members = members;
        }

        public String getMembers_ios() {
            return members_ios;
        }

        public void setMembers_ios(String members_ios) {
            this.members_ios = members_ios;
        }

        public String getPaid_materials() {
            return paid_materials;
        }

        public void setPaid_materials(String paid_materials) {
            this.paid_materials = paid_materials;
        }

        public String getFree_materials() {
            return free_materials;
        }

        public void setFree_materials(String free_materials) {
            this.free_materials = free_materials;
        }

        public int getActive_discussion() {
            return active_discussion;
        }

        public void setActive_discussion(int active_discussion) {
            this.active_discussion = active_discussion;
        }

        public String getIs_joined() {
            return is_joined;
        }

        public void setIs_joined(String is_joined) {
            this.is_joined = is_joined;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public boolean isIs_premium() {
            return is_premium;
        }

        public void setIs_premium(boolean is_premium) {
            this.is_premium = is_premium;
        }

        public int getCan_post_topic() {
            return can_post_topic;
        }

        public void setCan_post_topic(int can_post_topic) {
            this.can_post_topic = can_post_topic;
        }

        public int getCan_store_mat() {
            return can_store_mat;
        }

        public void setCan_store_mat(int can_store_mat) {
            this.can_store_mat = can_store_mat;
        }

        public String getCan_test() {
            return can_test;
        }

        public void setCan_test(String can_test) {
            this.can_test = can_test;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getClass_teachers() {
            return class_teachers;
        }

        public void setClass_teachers(String class_teachers) {
            this.class_teachers = class_teachers;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getSubject_capacity() {
            return subject_capacity;
        }

        public void setSubject_capacity(int subject_capacity) {
            this.subject_capacity = subject_capacity;
        }

        public String getColor_code() {
            return color_code;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public String getClass_teacher_rights() {
            return class_teacher_rights;
        }

        public void setClass_teacher_rights(String class_teacher_rights) {
            this.class_teacher_rights = class_teacher_rights;
        }

        public String getSubject_teacher_rights() {
            return subject_teacher_rights;
        }

        public void setSubject_teacher_rights(String subject_teacher_rights) {
            this.subject_teacher_rights = subject_teacher_rights;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isCan_display_discussion() {
            return can_display_discussion;
        }

        public void setCan_display_discussion(boolean can_display_discussion) {
            this.can_display_discussion = can_display_discussion;
        }

        public boolean isCan_display_quiz() {
            return can_display_quiz;
        }

        public void setCan_display_quiz(boolean can_display_quiz) {
            this.can_display_quiz = can_display_quiz;
        }
    }
}
