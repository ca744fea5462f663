/*
 * Holds a holiday listing as plain fields: a status code, a message, four rights flags, a data
 * list of DataBean entries and a weekoff_data list of WeekoffDataBean entries. The outer
 * HolidayDataModel has no Parcel support itself. Only DataBean, WeekoffDataBean and the nested
 * UserRoleBean implement Parcelable, so single entries, not the whole listing, can be written into
 * a Parcel. Both entry beans nest a list of UserRoleBean objects, which they write with writeList
 * and rebuild with readList into a new ArrayList using UserRoleBean's class loader. Each bean's
 * writeToParcel and Parcel constructor must agree on field order and type.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Parcelable itself, though its nested entry beans are. Getters return the stored list
 * references and setters store the given ones, so a caller that edits a returned list edits this
 * model.
 */
public class HolidayDataModel {

    private int status;
    private String msg;
    /**
     * The four rights flags default to false and change only through their setters. No method here
     * derives one from another or from status.
     */
    private boolean all_class_rights;
    private boolean holiday_create_rights;
    private boolean holiday_update_rights;
    private boolean holiday_delete_rights;
    /**
     * Holds DataBean entries, while weekoff_data holds WeekoffDataBean entries. The two bean types
     * have different Parcel layouts, so bytes parcelled from one kind cannot be read back as the
     * other.
     */
    private List<DataBean> data;
    private List<WeekoffDataBean> weekoff_data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAll_class_rights() {
        return all_class_rights;
    }

    public void setAll_class_rights(boolean all_class_rights) {
        this.all_class_rights = all_class_rights;
    }

    public boolean isHoliday_create_rights() {
        return holiday_create_rights;
    }

    public void setHoliday_create_rights(boolean holiday_create_rights) {
        this.holiday_create_rights = holiday_create_rights;
    }

    public boolean isHoliday_update_rights() {
        return holiday_update_rights;
    }

    public void setHoliday_update_rights(boolean holiday_update_rights) {
        this.holiday_update_rights = holiday_update_rights;
    }

    public boolean isHoliday_delete_rights() {
        return holiday_delete_rights;
    }

    public void setHoliday_delete_rights(boolean holiday_delete_rights) {
        this.holiday_delete_rights = holiday_delete_rights;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<WeekoffDataBean> getWeekoff_data() {
        return weekoff_data;
    }

    public void setWeekoff_data(List<WeekoffDataBean> weekoff_data) {
        this.weekoff_data = weekoff_data;
    }

    /**
     * Holiday entry with a start and an end. Its Parcel layout is the field declaration order,
     * ending with the user_role list.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String title;
        private String description;
        private String day_name;
        private String start;
        private String end;
        /**
         * Stored as a double and written with writeDouble, so a fractional value such as 1.5
         * round-trips exactly instead of being cut to an int.
         */
        private double days;
        private String applied_classrooms;
        private String applied_classrooms_ids;
        private String job_title_ids;
        /**
         * Held as an int rather than a boolean and parcelled with writeInt, so any int value comes
         * back unchanged. is_halfday and type are handled the same way.
         */
        private int is_week_off;
        private int type;
        private int is_halfday;
        private String day_frequency;
        private String day_type;
        /**
         * Written with writeList, which tags each element with its type. UserRoleBean elements are
         * therefore written through their own writeToParcel and rebuilt through their CREATOR.
         */
        private List<UserRoleBean> user_role;

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public void setJob_title_ids(String job_title_ids) {
            this.job_title_ids = job_title_ids;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public void setApplied_classrooms(String applied_classrooms) {
            this.applied_classrooms = applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public void setApplied_classrooms_ids(String applied_classrooms_ids) {
            this.applied_classrooms_ids = applied_classrooms_ids;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public void setIs_week_off(int is_week_off) {
            this.is_week_off = is_week_off;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public void setIs_halfday(int is_halfday) {
            this.is_halfday = is_halfday;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public void setDay_frequency(String day_frequency) {
            this.day_frequency = day_frequency;
        }

        public String getDay_type() {
            return day_type;
        }

        public void setDay_type(String day_type) {
            this.day_type = day_type;
        }

        public List<UserRoleBean> getUser_role() {
            return user_role;
        }

        public void setUser_role(List<UserRoleBean> user_role) {
            this.user_role = user_role;
        }

        /**
         * Pair of role_id and role_name, shared by the user_role lists of DataBean and
         * WeekoffDataBean. Its Parcel layout is one int followed by one String.
         */
        public static class UserRoleBean implements Parcelable {
            public UserRoleBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // role_id goes first and role_name second, and the Parcel constructor reads them
                // back in that order. Swapping either side would misread both values.
                dest.writeInt(this.role_id);
                dest.writeString(this.role_name);
            }

            protected UserRoleBean(Parcel in) {
                this.role_id = in.readInt();
                this.role_name = in.readString();
            }

            /**
             * readList finds this field by name when it rebuilds a user_role element, so it has to
             * stay public, static and called CREATOR.
             */
            public static final Creator<UserRoleBean> CREATOR = new Creator<UserRoleBean>() {
                @Override
                public UserRoleBean createFromParcel(Parcel source) {
                    return new UserRoleBean(source);
                }

                @Override
                public UserRoleBean[] newArray(int size) {
                    return new UserRoleBean[size];
                }
            };

            private int role_id;
            private String role_name;

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }
        }

        /**
         * Leaves user_role null, unlike the Parcel constructor, which always assigns a new list.
         * Every other field stays at its Java default.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Fields go out in declaration order, with user_role last,
         * and the Parcel constructor reads the same sequence. A new field must be added at the
         * same place on both sides, or every later read shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.day_name);
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeDouble(this.days);
            dest.writeString(this.applied_classrooms);
            dest.writeString(this.applied_classrooms_ids);
            dest.writeString(this.job_title_ids);
            dest.writeInt(this.is_week_off);
            dest.writeInt(this.type);
            dest.writeInt(this.is_halfday);
            dest.writeString(this.day_frequency);
            dest.writeString(this.day_type);
            dest.writeList(this.user_role);
        }

        /**
         * Reads Strings, a double, ints and then the role list in the order writeToParcel wrote
         * them. On return, the Parcel position sits just past this entry.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.day_name = in.readString();
            this.start = in.readString();
            this.end = in.readString();
            this.days = in.readDouble();
            this.applied_classrooms = in.readString();
            this.applied_classrooms_ids = in.readString();
            this.job_title_ids = in.readString();
            this.is_week_off = in.readInt();
            this.type = in.readInt();
            this.is_halfday = in.readInt();
            this.day_frequency = in.readString();
            this.day_type = in.readString();
            // A new list is created first because readList fills an existing list rather than
            // returning one. After this constructor user_role is therefore never null, and it is
            // empty when the written list had no elements.
            this.user_role = new ArrayList<UserRoleBean>();
            in.readList(this.user_role, UserRoleBean.class.getClassLoader());
        }

        /**
         * Used to rebuild DataBean entries. createFromParcel delegates to the protected
         * constructor, and newArray returns an array of nulls of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Week-off entry whose Parcel layout differs from DataBean's. It has no start or end, and type
     * and day_type come right after day_name, so parcelled DataBean bytes cannot be read as a
     * WeekoffDataBean, or the reverse.
     */
    public static class WeekoffDataBean implements Parcelable {

        private String id;
        private String title;
        private String description;
        private String day_name;
        private int type;
        private String day_type;
        private String applied_classrooms;
        private String applied_classrooms_ids;
        private String job_title_ids;
        private int is_week_off;
        private double days;
        private String day_frequency;
        private int is_halfday;
        /**
         * Reuses DataBean.UserRoleBean, so role entries in both bean types share one Parcel format
         * and one CREATOR.
         */
        private List<DataBean.UserRoleBean> user_role;

        /**
         * Returns the stored list itself, so changes made through it show up in this bean and in
         * any later writeToParcel.
         */
        public List<DataBean.UserRoleBean> getUser_role() {
            return user_role;
        }

        public void setUser_role(List<DataBean.UserRoleBean> user_role) {
            this.user_role = user_role;
        }

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public void setJob_title_ids(String job_title_ids) {
            this.job_title_ids = job_title_ids;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDay_type() {
            return day_type;
        }

        public void setDay_type(String day_type) {
            this.day_type = day_type;
        }

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public void setApplied_classrooms(String applied_classrooms) {
            this.applied_classrooms = applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public void setApplied_classrooms_ids(String applied_classrooms_ids) {
            this.applied_classrooms_ids = applied_classrooms_ids;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public void setIs_week_off(int is_week_off) {
            this.is_week_off = is_week_off;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public void setDay_frequency(String day_frequency) {
            this.day_frequency = day_frequency;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public void setIs_halfday(int is_halfday) {
            this.is_halfday = is_halfday;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Each write here pairs with the read at the same position
         * in the Parcel constructor; for example, days is the eleventh value both written and
         * read, each time as a double.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.day_name);
            dest.writeInt(this.type);
            dest.writeString(this.day_type);
            dest.writeString(this.applied_classrooms);
            dest.writeString(this.applied_classrooms_ids);
            dest.writeString(this.job_title_ids);
            dest.writeInt(this.is_week_off);
            dest.writeDouble(this.days);
            dest.writeString(this.day_frequency);
            dest.writeInt(this.is_halfday);
            // user_role goes last through writeList, so each UserRoleBean is tagged with its type
            // and written by its own writeToParcel.
            dest.writeList(this.user_role);
        }

        /**
         * Leaves user_role null and every other field at its Java default until setters fill them.
         */
        public WeekoffDataBean() {
        }

        /**
         * Mirrors writeToParcel value by value. Changing the type of one read, such as using
         * readInt for days, would misalign every later field.
         */
        protected WeekoffDataBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.description = in.readString();
            this.day_name = in.readString();
            this.type = in.readInt();
            this.day_type = in.readString();
            this.applied_classrooms = in.readString();
            this.applied_classrooms_ids = in.readString();
            this.job_title_ids = in.readString();
            this.is_week_off = in.readInt();
            this.days = in.readDouble();
            this.day_frequency = in.readString();
            this.is_halfday = in.readInt();
            // Assigned before reading because readList only appends into an existing list, so
            // after this constructor user_role is never null.
            user_role = new ArrayList<>();
            in.readList(this.user_role, DataBean.UserRoleBean.class.getClassLoader());
        }

        /**
         * Parcelable.Creator here and the bare Creator in the other beans name the same nested
         * interface. createFromParcel delegates to the protected constructor, and newArray returns
         * an array of nulls.
         */
        public static final Parcelable.Creator<WeekoffDataBean> CREATOR = new Parcelable.Creator<WeekoffDataBean>() {
            @Override
            public WeekoffDataBean createFromParcel(Parcel source) {
                return new WeekoffDataBean(source);
            }

            @Override
            public WeekoffDataBean[] newArray(int size) {
                return new WeekoffDataBean[size];
            }
        };
    }

}
