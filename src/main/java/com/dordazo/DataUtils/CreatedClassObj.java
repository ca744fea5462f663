/*
 * Holds one class record as a Realm-persisted object: Realm stores each non-static field of a
 * RealmObject subclass as a column, and the getters below read those columns back. Apart from
 * can_display_library, which has the only setter, no method here writes a field. Most numbers and
 * on/off values are typed int or boolean. Several yes/no-style and count-style fields, such as
 * is_joined, is_active, verified, members and tests, are kept as String, so callers must parse or
 * compare them as text.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;

public class CreatedClassObj extends RealmObject {
    /**
     * Fields that are never written keep Java defaults: ints read as 0 and Strings as null. Any
     * getter here can therefore return 0 or null for a record that never carried that value.
     */
    private int class_id;
    private String class_name;
    private String user_id;
    private String last_update;
    private String members;
    private String members_ios;
    private String tests;
    private String stores;
    private String subject_teacher_rights;
    private String class_teacher_rights;
    private String create_on;
    private String is_default;
    private String free_materials;
    private String is_joined;
    private String is_active;
    private String verified;
    private String user_status;
    private String Profile_pic;
    private String Create_By;
    private String class_teachers;
    private String description;
    private String color_code;
    private String can_test;
    /**
     * A stored 0 and a never-written value look the same in these int columns, so a zero from typ,
     * capacity or a can_* getter does not prove the value was supplied.
     */
    private int typ;
    private int capacity;
    private int subject_capacity;
    private int can_post_topic;
    private int can_store_mat;
    private int active_discussion;
    private String paid_materials;

    /**
     * These boolean flags default to false, unlike the String flags above, which default to null.
     */
    private boolean can_display_library;
    private boolean can_display_discussion;
    private boolean can_display_quiz;
    private boolean is_admin;
    private boolean is_premium;

    /**
     * Realm needs a public no-argument constructor to create instances when it loads query
     * results, so this empty constructor must stay.
     */
    public CreatedClassObj() {
    }


    public boolean isCan_display_library() {
        return can_display_library;
    }

    /**
     * On an object managed by Realm, this assignment must run inside a write transaction or Realm
     * throws. On an unmanaged instance it only changes the field in memory.
     */
    public void setCan_display_library(boolean can_display_library) {
        this.can_display_library = can_display_library;
    }

    public boolean isCan_display_discussion() {
        return can_display_discussion;
    }

    public boolean isCan_display_quiz() {
        return can_display_quiz;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getActive_discussion() {
        return active_discussion;
    }

    public int getCan_post_topic() {
        return can_post_topic;
    }

    public int getCan_store_mat() {
        return can_store_mat;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getSubject_capacity() {
        return subject_capacity;
    }

    public int getTyp() {
        return typ;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCreate_By() {
        return Create_By;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getProfile_pic() {
        return Profile_pic;
    }

    public String getCreate_on() {
        return create_on;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getVerified() {
        return verified;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getStores() {
        return stores;
    }

    public String getTests() {
        return tests;
    }

    public String getMembers() {
        return members;
    }

    public String getMembers_ios() {
        return members_ios;
    }

    public String getPaid_materials() {
        return paid_materials;
    }

    public String getFree_materials() {
        return free_materials;
    }

    /**
     * is_joined is text rather than boolean, so checks must compare the stored string, and null
     * means it was never set.
     */
    public String getIs_joined() {
        return is_joined;
    }

    public String getCan_test() {
        return can_test;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getClass_teachers() {
        return class_teachers;
    }

    public String getDescription() {
        return description;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getClass_teacher_rights() {
        return class_teacher_rights;
    }

    public String getSubject_teacher_rights() {
        return subject_teacher_rights;
    }

    /**
     * Returns false both when the flag is stored as false and when it was never stored.
     */
    public boolean is_admin() {
        return is_admin;
    }

    public boolean is_premium() {
        return is_premium;
    }
}
