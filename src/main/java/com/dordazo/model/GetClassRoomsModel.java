/*
 * Holds a classroom-list result as plain fields and lets both the result and each classroom entry
 * in it be flattened into and rebuilt from an Android Parcel. GetClassRoomsModel carries a status
 * code, an id string, a message, an untyped default_class list and a created_class list of
 * CreatedClassBean entries. Writing starts at the outer writeToParcel, which passes created_class
 * to writeTypedList so that each bean's own writeToParcel runs in turn. Reading starts at a
 * CREATOR, whose protected Parcel constructors must consume values in exactly the order and types
 * they were written. Getters and setters only read or replace fields, with no checks and no
 * copying.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Its Parcel layout is status, i_id, msg, default_class, then created_class. Both writeToParcel
 * and the Parcel constructor follow that sequence, so a new field has to be added at the same
 * position on both sides.
 */
public class GetClassRoomsModel implements Parcelable {

    private int status;
    private String i_id;
    private String msg;
    /**
     * Elements carry no declared type. Because writeToParcel sends this list through writeList,
     * each element must be a value Parcel.writeValue can marshal, such as a String, a boxed number
     * or a Parcelable; otherwise writing throws at runtime.
     */
    private List<?> default_class;
    /**
     * Written with writeTypedList, which stores no class name per element, and read back through
     * CreatedClassBean.CREATOR, so every element is rebuilt as a CreatedClassBean.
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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this model.
     */
    public List<?> getDefault_class() {
        return default_class;
    }

    public void setDefault_class(List<?> default_class) {
        this.default_class = default_class;
    }

    /**
     * Shares the list the same way getDefault_class does: the returned list is the field itself,
     * and setCreated_class stores the caller's list reference as it is.
     */
    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    public void setCreated_class(List<CreatedClassBean> created_class) {
        this.created_class = created_class;
    }

    /**
     * One classroom entry with 35 fields of mixed types. Some flags are booleans (is_admin,
     * is_premium and the three can_display_ fields), some are ints (can_post_topic, can_store_mat)
     * and some are Strings (is_joined, can_test, is_default). Each travels through the Parcel with
     * the write and read call that matches its Java type.
     */
    public static class CreatedClassBean implements Parcelable {

        private int class_id;
        private String class_name;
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
         * Kept as an int beside members_ios, which is a String. The two are set, written and read
         * independently, and nothing here keeps them in agreement.
         */
        private int members;
        private String members_ios;
        private String paid_materials;
        private String free_materials;
        private int active_discussion;
        private String is_joined;
        private boolean is_admin;
        private boolean is_premium;
        private int can_post_topic;
        private int can_store_mat;
        private String can_test;
        private String is_default;
        private String class_teachers;
        private String description;
        private int capacity;
        private int subject_capacity;
        private String color_code;
        private String class_teacher_rights;
        private String subject_teacher_rights;
        private int type;
        private boolean can_display_discussion;
        private boolean can_display_quiz;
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

        public boolean isCan_display_library() {
            return can_display_library;
        }

        public void setCan_display_library(boolean can_display_library) {
            this.can_display_library = can_display_library;
        }

        /**
         * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
         * never reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Values go out in field declaration order, and the Parcel
         * constructor reads that same sequence. Adding, removing or reordering one write without
         * the matching read shifts every later value; for example, reading members_ios before
         * members would hand the int's bytes to readString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.class_id);
            dest.writeString(this.class_name);
            dest.writeString(this.user_id);
            dest.writeString(this.Create_By);
            dest.writeString(this.user_status);
            dest.writeString(this.Profile_pic);
            dest.writeString(this.create_on);
            dest.writeString(this.last_update);
            dest.writeString(this.verified);
            dest.writeString(this.is_active);
            dest.writeString(this.stores);
            dest.writeString(this.tests);
            dest.writeInt(this.members);
            dest.writeString(this.members_ios);
            dest.writeString(this.paid_materials);
            dest.writeString(this.free_materials);
            dest.writeInt(this.active_discussion);
            dest.writeString(this.is_joined);
            // Each boolean becomes one byte, 1 for true and 0 for false, so an is_admin of true is
            // written as 1. The same encoding is used for is_premium here and for the three
            // can_display_ flags at the end.
            dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_premium ? (byte) 1 : (byte) 0);
            dest.writeInt(this.can_post_topic);
            dest.writeInt(this.can_store_mat);
            dest.writeString(this.can_test);
            dest.writeString(this.is_default);
            dest.writeString(this.class_teachers);
            dest.writeString(this.description);
            dest.writeInt(this.capacity);
            dest.writeInt(this.subject_capacity);
            dest.writeString(this.color_code);
            dest.writeString(this.class_teacher_rights);
            dest.writeString(this.subject_teacher_rights);
            dest.writeInt(this.type);
            dest.writeByte(this.can_display_discussion ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_display_quiz ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_display_library ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every field at its Java default until setters fill them: 0 for ints, null for
         * Strings and false for booleans.
         */
        public CreatedClassBean() {
        }

        /**
         * Reads the 35 values in the same order and with the same types that writeToParcel wrote.
         * The Parcel's position therefore ends just past this bean, which lets
         * createTypedArrayList in the outer class read the next element straight after.
         */
        protected CreatedClassBean(Parcel in) {
            this.class_id = in.readInt();
            this.class_name = in.readString();
            this.user_id = in.readString();
            this.Create_By = in.readString();
            this.user_status = in.readString();
            this.Profile_pic = in.readString();
            this.create_on = in.readString();
            this.last_update = in.readString();
            this.verified = in.readString();
            this.is_active = in.readString();
            this.stores = in.readString();
            this.tests = in.readString();
            this.members = in.readInt();
            this.members_ios = in.readString();
            this.paid_materials = in.readString();
            this.free_materials = in.readString();
            this.active_discussion = in.readInt();
            this.is_joined = in.readString();
            // Reverses the byte encoding: 0 gives false and any other byte gives true, so a
            // written 1 reads back as true.
            this.is_admin = in.readByte() != 0;
            this.is_premium = in.readByte() != 0;
            this.can_post_topic = in.readInt();
            this.can_store_mat = in.readInt();
            this.can_test = in.readString();
            this.is_default = in.readString();
            this.class_teachers = in.readString();
            this.description = in.readString();
            this.capacity = in.readInt();
            this.subject_capacity = in.readInt();
            this.color_code = in.readString();
            this.class_teacher_rights = in.readString();
            this.subject_teacher_rights = in.readString();
            this.type = in.readInt();
            this.can_display_discussion = in.readByte() != 0;
            this.can_display_quiz = in.readByte() != 0;
            this.can_display_library = in.readByte() != 0;
        }

        /**
         * Android requires a public static field with this name. createFromParcel delegates to the
         * protected constructor, and newArray only allocates an array of the given size with every
         * slot null.
         */
        public static final Creator<CreatedClassBean> CREATOR = new Creator<CreatedClassBean>() {
            @Override
            public CreatedClassBean createFromParcel(Parcel source) {
                return new CreatedClassBean(source);
            }

            @Override
            public CreatedClassBean[] newArray(int size) {
                return new CreatedClassBean[size];
            }
        };
    }

    /**
     * Returns 0, reporting no file descriptors in this object's own contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three scalars first, then default_class through writeList, which tags each
     * element with its type. created_class goes last through writeTypedList, where each bean is
     * written by its own writeToParcel without a class name. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.i_id);
        dest.writeString(this.msg);
        dest.writeList(this.default_class);
        dest.writeTypedList(this.created_class);
    }

    /**
     * Leaves status at 0 and every String and list field null until setters fill them.
     */
    public GetClassRoomsModel() {
    }

    /**
     * Must read in the exact order writeToParcel wrote: one int, two Strings, the untyped list,
     * then the typed list.
     */
    protected GetClassRoomsModel(Parcel in) {
        this.status = in.readInt();
        this.i_id = in.readString();
        this.msg = in.readString();
        // The class loader of GetClassRoomsModel is handed to readArrayList so it can resolve the
        // classes of Parcelable or Serializable elements tagged by writeList. The result is a new
        // ArrayList rather than the list that was written.
        this.default_class = in.readArrayList(GetClassRoomsModel.class.getClassLoader());
        // Rebuilds each element through CreatedClassBean.CREATOR, matching the writeTypedList call
        // in writeToParcel; the returned list is newly created.
        this.created_class = in.createTypedArrayList(CreatedClassBean.CREATOR);
    }

    /**
     * Used to rebuild this model from a Parcel. createFromParcel calls the protected constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GetClassRoomsModel> CREATOR = new Creator<GetClassRoomsModel>() {
        @Override
        public GetClassRoomsModel createFromParcel(Parcel source) {
            return new GetClassRoomsModel(source);
        }

        @Override
        public GetClassRoomsModel[] newArray(int size) {
            return new GetClassRoomsModel[size];
        }
    };
}
