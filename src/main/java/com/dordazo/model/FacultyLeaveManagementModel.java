/*
 * Holds one leave-list response: an integer status, a message, an integer sms_available value and
 * a list of DataBean entries. Each DataBean is a mutable record of one leave entry's ids, text,
 * dates and fractional amounts. All values are plain fields behind getter/setter pairs, with no
 * validation or derived logic. Only the nested SandwitchLeaveDetailsBean and its
 * SandwitchBreakupsBean implement Parcelable, so just that breakdown can be written to and rebuilt
 * from an Android Parcel. The writeToParcel method and the Parcel constructor of each must handle
 * the same fields in the same order and with the same types.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer response holder; ints default to 0 and the list stays null until setData is called, so
 * callers must null-check getData before iterating.
 */
public class FacultyLeaveManagementModel {

    /**
     * Response status code stored as received; nothing in this class interprets its value.
     */
    private int status;
    private String msg;
    /**
     * Response-level integer kept apart from each entry's sms_availableD; nothing in this class
     * copies one into the other.
     */
    private int sms_available;
    /**
     * Entries in the order the setter received them; the list reference is stored and returned as
     * is, so changes made through getData show up in this object.
     */
    private List<DataBean> data;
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

    public int getSms_available() {
        return sms_available;
    }

    public void setSms_available(int sms_available) {
        this.sms_available = sms_available;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One leave entry; unlike its nested details bean it does not implement Parcelable, so only
     * the details object can be placed in a Parcel.
     */
    public static class DataBean {

        /**
         * institute_user_id : 6
         * name : Admin
         * mobile : 1234567890
         * leave_id : 29
         * date : 2021-01-11, 2021-01-12
         * days : 1.5
         * reason : cricket
         * lwp : 0.5
         * is_approve : 1
         * created_at : 2021-01-08 11:08:14
         * sandwitch_leave_details : {"sandwitch_applied_before":0,"sandwitch_applied_after":0,"skip_dates_leaves_between":[],"skip_total_leaves_between":0.5}
         * leave_reason_selected : x
         * user_id : 7
         */

        private int institute_user_id;
        private String name;
        private String mobile;
        private int leave_id;
        /**
         * Raw date text; no parsing happens here, so any splitting into several dates or any
         * formatting is left to callers.
         */
        private String date;
        /**
         * This is a double, whereas lwp is a float, so mixing them promotes lwp to double. For
         * example, 1.5 minus 0.5f gives exactly 1.0 because both are binary-exact, but 0.1f widens
         * to 0.10000000149011612, not 0.1.
         */
        private double days;
        private String reason;
        private String leave_reason_selected;
        private float lwp;
        private String random_no;
        private String remark;
        private String created_at;
        /**
         * Approval state as an int; this class attaches no meaning to its values.
         */
        private int is_approve;
        private int user_id;
        private int leave_group_id;
        private String leave_group;
        private String partial_leave;
        /**
         * Nested breakdown object; null until set, so callers must check it before reading its
         * fields.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;
        private String approved_date;
        private String type;
        private String attachment;

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }
        /**
         * Per-entry counterpart of the outer sms_available, declared between accessors; field
         * placement has no effect on behaviour.
         */
        private int sms_availableD;

        public int getSms_availableD() {
            return sms_availableD;
        }

        public void setSms_availableD(int sms_availableD) {
            this.sms_availableD = sms_availableD;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getLeave_id() {
            return leave_id;
        }

        public void setLeave_id(int leave_id) {
            this.leave_id = leave_id;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getLeave_reason_selected() {
            return leave_reason_selected;
        }

        public void setLeave_reason_selected(String leave_reason_selected) {
            this.leave_reason_selected = leave_reason_selected;
        }

        public float getLwp() {
            return lwp;
        }

        public void setLwp(float lwp) {
            this.lwp = lwp;
        }

        public String getRandom_no() {
            return random_no;
        }

        public void setRandom_no(String random_no) {
            this.random_no = random_no;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getIs_approve() {
            return is_approve;
        }

        public void setIs_approve(int is_approve) {
            this.is_approve = is_approve;
        }

        public int getLeave_group_id() {
            return leave_group_id;
        }

        public void setLeave_group_id(int leave_group_id) {
            this.leave_group_id = leave_group_id;
        }

        public String getLeave_group() {
            return leave_group;
        }

        public void setLeave_group(String leave_group) {
            this.leave_group = leave_group;
        }

        public String getPartial_leave() {
            return partial_leave;
        }

        public void setPartial_leave(String partial_leave) {
            this.partial_leave = partial_leave;
        }

        public SandwitchLeaveDetailsBean getSandwitch_leave_details() {
            return sandwitch_leave_details;
        }

        public void setSandwitch_leave_details(SandwitchLeaveDetailsBean sandwitch_leave_details) {
            this.sandwitch_leave_details = sandwitch_leave_details;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }

        /**
         * Declared after the other accessors; like every field here it is plain text with no check
         * on its content.
         */
        private String updated_by;

        public String getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        /**
         * Breakdown of how an entry's days were counted, kept Parcelable so it can be placed in a
         * Parcel or Bundle on its own. Its double fields must stay double on both sides of the
         * parcel code, because writeDouble and readDouble each move eight bytes and any mismatch
         * shifts every later read.
         */
        public static class SandwitchLeaveDetailsBean implements Parcelable {
            /**
             * sandwitch_applied_before : 0
             * sandwitch_applied_after : 0
             * skip_dates_leaves_between : []
             * skip_total_leaves_between : 0.5
             */

            private double actual_applied_days;
            /**
             * The only int among the numeric breakdown fields, parceled with writeInt/readInt;
             * changing its type means changing both parcel methods.
             */
            private int sandwitch_applied;
            private double sandwitch_applied_after;
            private double sandwitch_applied_before;
            /**
             * Nested Parcelable; may be null, which writeParcelable records so the reader gets
             * null back.
             */
            private SandwitchBreakupsBean sandwitch_breakups;
            private double skip_total_leaves_between;
            private double total_applied_days_after_filter;
            /**
             * List of date strings; parceled last, after all the fixed-width numbers.
             */
            private List<String> skip_dates_leaves_between;

            public double getActual_applied_days() {
                return actual_applied_days;
            }

            public void setActual_applied_days(double actual_applied_days) {
                this.actual_applied_days = actual_applied_days;
            }

            public int getSandwitch_applied() {
                return sandwitch_applied;
            }

            public void setSandwitch_applied(int sandwitch_applied) {
                this.sandwitch_applied = sandwitch_applied;
            }

            public double getSandwitch_applied_after() {
                return sandwitch_applied_after;
            }

            public void setSandwitch_applied_after(double sandwitch_applied_after) {
                this.sandwitch_applied_after = sandwitch_applied_after;
            }

            public double getSandwitch_applied_before() {
                return sandwitch_applied_before;
            }

            public void setSandwitch_applied_before(double sandwitch_applied_before) {
                this.sandwitch_applied_before = sandwitch_applied_before;
            }

            public SandwitchBreakupsBean getSandwitch_breakups() {
                return sandwitch_breakups;
            }

            public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                this.sandwitch_breakups = sandwitch_breakups;
            }

            public double getSkip_total_leaves_between() {
                return skip_total_leaves_between;
            }

            public void setSkip_total_leaves_between(double skip_total_leaves_between) {
                this.skip_total_leaves_between = skip_total_leaves_between;
            }

            public double getTotal_applied_days_after_filter() {
                return total_applied_days_after_filter;
            }

            public void setTotal_applied_days_after_filter(double total_applied_days_after_filter) {
                this.total_applied_days_after_filter = total_applied_days_after_filter;
            }

            public List<String> getSkip_dates_leaves_between() {
                return skip_dates_leaves_between;
            }

            public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                this.skip_dates_leaves_between = skip_dates_leaves_between;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are among the parceled fields.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all eight fields in declaration order. The Parcel constructor reads them
                // back in exactly this sequence, so a new field must be added at the same position
                // in both methods.
                dest.writeDouble(this.actual_applied_days);
                dest.writeInt(this.sandwitch_applied);
                dest.writeDouble(this.sandwitch_applied_after);
                dest.writeDouble(this.sandwitch_applied_before);
                // writeParcelable stores the class name before the content, which is why the
                // reader must supply a class loader; flags are passed through unchanged.
                dest.writeParcelable(this.sandwitch_breakups, flags);
                dest.writeDouble(this.skip_total_leaves_between);
                dest.writeDouble(this.total_applied_days_after_filter);
                // A null list is written as a marker and read back as null rather than as an empty
                // list.
                dest.writeStringList(this.skip_dates_leaves_between);
            }

            /**
             * No-arg constructor leaves numbers at 0 and references null, for building an instance
             * field by field with the setters.
             */
            public SandwitchLeaveDetailsBean() {
            }

            /**
             * Mirror of writeToParcel: each read consumes the next value written, e.g. the first
             * readDouble gets actual_applied_days and the following readInt gets
             * sandwitch_applied.
             */
            protected SandwitchLeaveDetailsBean(Parcel in) {
                this.actual_applied_days = in.readDouble();
                this.sandwitch_applied = in.readInt();
                this.sandwitch_applied_after = in.readDouble();
                this.sandwitch_applied_before = in.readDouble();
                // The class loader of SandwitchBreakupsBean lets Parcel resolve the stored class
                // name back to this nested type.
                this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                this.skip_total_leaves_between = in.readDouble();
                this.total_applied_days_after_filter = in.readDouble();
                // Returns a new ArrayList, or null when a null list was written.
                this.skip_dates_leaves_between = in.createStringArrayList();
            }

            /**
             * Android locates this public static field by the name CREATOR to rebuild instances,
             * so it must keep that name and those modifiers.
             */
            public static final Parcelable.Creator<SandwitchLeaveDetailsBean> CREATOR = new Parcelable.Creator<SandwitchLeaveDetailsBean>() {
                @Override
                public SandwitchLeaveDetailsBean createFromParcel(Parcel source) {
                    return new SandwitchLeaveDetailsBean(source);
                }

                @Override
                public SandwitchLeaveDetailsBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return new SandwitchLeaveDetailsBean[size];
                }
            };

            /**
             * Two date-string lists; with no numeric fields, its parcel form is just the two lists
             * in order.
             */
            public static class SandwitchBreakupsBean implements Parcelable {
                private List<String> applied_after;
                private List<String> applied_before;

                public List<String> getApplied_after() {
                    return applied_after;
                }

                public void setApplied_after(List<String> applied_after) {
                    this.applied_after = applied_after;
                }

                public List<String> getApplied_before() {
                    return applied_before;
                }

                public void setApplied_before(List<String> applied_before) {
                    this.applied_before = applied_before;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // applied_after goes first and the constructor reads it first; reversing only
                    // one side would swap the two lists.
                    dest.writeStringList(this.applied_after);
                    dest.writeStringList(this.applied_before);
                }

                public SandwitchBreakupsBean() {
                }

                protected SandwitchBreakupsBean(Parcel in) {
                    this.applied_after = in.createStringArrayList();
                    this.applied_before = in.createStringArrayList();
                }

                public static final Parcelable.Creator<SandwitchBreakupsBean> CREATOR = new Parcelable.Creator<SandwitchBreakupsBean>() {
                    @Override
                    public SandwitchBreakupsBean createFromParcel(Parcel source) {
                        return new SandwitchBreakupsBean(source);
                    }

                    @Override
                    public SandwitchBreakupsBean[] newArray(int size) {
                        return new SandwitchBreakupsBean[size];
                    }
                };
            }
        }
    }
}
