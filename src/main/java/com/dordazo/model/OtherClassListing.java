/*
 * Plain data holders for a listing of other classes. The outer class holds a status, a total_class
 * count and an InfoBean. InfoBean wraps the row list one level deeper, so rows are reached through
 * getInfo().getData(). Each DataBean row holds class details, counts, flags, a year-month-day
 * triple and amount fields, all as stored values with getters and setters only. Nothing here
 * computes, validates or converts a value, and several fields that share a name with
 * MyClassroomListing's row fields use a different Java type.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Unset fields read back as 0 for the ints and null for info, so callers must null-check getInfo()
 * and then getData().
 */
public class OtherClassListing {

    private int status;
    /**
     * Stored separately from the list; nothing here checks that it equals the number of rows in
     * info.data.
     */
    private int total_class;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal_class() {
        return total_class;
    }

    public void setTotal_class(int total_class) {
        this.total_class = total_class;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * An extra wrapper holding only the row list; each step of getInfo().getData() can return
     * null.
     */
    public static class InfoBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One class row with no logic; setters overwrite fields directly, and unset ints read as 0
         * and unset references as null.
         */
        public static class DataBean {

            private int class_id;
            private String class_name;
            private String city;
            /**
             * An int here, while MyClassroomListing's row holds user_id as a String.
             */
            private int user_id;
            private String Create_By;
            private String class_desc;
            private int class_type;
            private String user_status;
            private String Profile_pic;
            private String create_on;
            private String last_update;
            private String verified;
            private String is_active;
            private String stores;
            private String tests;
            private int members;
            private String paid_materials;
            /**
             * A String here, while MyClassroomListing carries default_class as a List<?> on its
             * outer class.
             */
            private String default_class;
            private String free_materials;
            private int active_discussion;
            private String is_joined;
            /**
             * can_post_topic and can_store_mat are Strings here, but ints in MyClassroomListing's
             * CreatedClassBean.
             */
            private String can_post_topic;
            private String can_store_mat;
            private String can_test;
            private String class_teachers;
            private int capacity;
            private int subject_capacity;
            private String color_code;
            private String class_teacher_rights;
            private String subject_teacher_rights;
            /**
             * A per-row status, separate from the outer status field; the two are set
             * independently.
             */
            private int status;
            private int type;
            /**
             * Three separate ints, not a composed date; nothing checks their ranges, so month 0 or
             * day 31 in a 30-day month is stored as given, and an unset triple reads as 0, 0, 0.
             */
            private int year;
            private int month;
            private int day;
            /**
             * Whole-number int; nothing here combines it with vendor_percent, so any share such as
             * 10 percent of 500 is left for the caller to compute.
             */
            private int amount;
            /**
             * An int, so it holds whole percentages only.
             */
            private int vendor_percent;
            private String vendor_code;
            /**
             * Held as a String rather than a boolean, so callers compare it by its text.
             */
            private String is_capacity;


            /**
             * Declared as List<?>, so elements come back as Object and need a cast by the caller.
             */
            private List<?> keywords;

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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getCreate_By() {
                return Create_By;
            }

            public void setCreate_By(String Create_By) {
                this.Create_By = Create_By;
            }

            public String getClass_desc() {
                return class_desc;
            }

            public void setClass_desc(String class_desc) {
                this.class_desc = class_desc;
            }

            public int getClass_type() {
                return class_type;
            }

            public void setClass_type(int class_type) {
                this.class_type = class_type;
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

            public String getPaid_materials() {
                return paid_materials;
            }

            public void setPaid_materials(String paid_materials) {
                this.paid_materials = paid_materials;
            }

            public String getDefault_class() {
                return default_class;
            }

            public void setDefault_class(String default_class) {
                this.default_class = default_class;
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

            public String getCan_post_topic() {
                return can_post_topic;
            }

            public void setCan_post_topic(String can_post_topic) {
                this.can_post_topic = can_post_topic;
            }

            public String getCan_store_mat() {
                return can_store_mat;
            }

            public void setCan_store_mat(String can_store_mat) {
                this.can_store_mat = can_store_mat;
            }

            public String getCan_test() {
                return can_test;
            }

            public void setCan_test(String can_test) {
                this.can_test = can_test;
            }

            public String getClass_teachers() {
                return class_teachers;
            }

            public void setClass_teachers(String class_teachers) {
                this.class_teachers = class_teachers;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getVendor_percent() {
                return vendor_percent;
            }

            public void setVendor_percent(int vendor_percent) {
                this.vendor_percent = vendor_percent;
            }

            public String getVendor_code() {
                return vendor_code;
            }

            public void setVendor_code(String vendor_code) {
                this.vendor_code = vendor_code;
            }

            public String getIs_capacity() {
                return is_capacity;
            }

            public void setIs_capacity(String is_capacity) {
                this.is_capacity = is_capacity;
            }

            public List<?> getKeywords() {
                return keywords;
            }

            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }
        }
    }
}
