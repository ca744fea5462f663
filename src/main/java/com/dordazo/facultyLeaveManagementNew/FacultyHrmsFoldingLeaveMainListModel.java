/*
 * Holds a server-style response made of a status code, a message, two integer flags and a list of
 * leave records, each record carrying applicant, approval, date and day-count details plus an
 * optional nested breakdown. The outer class and DataBean only store and return values and contain
 * no logic of their own, so every value comes from whoever fills them through the setters or by
 * field mapping. Only the two innermost classes implement Parcelable, so only that breakdown can
 * travel through an Android Parcel by itself. They write and read their fields in one fixed order,
 * so writeToParcel and the Parcel constructor of each must always change together.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level response holder; it does not implement Parcelable, so a whole response cannot be put
 * into a Parcel or Bundle directly, only its nested sandwitch details can.
 */
public class FacultyHrmsFoldingLeaveMainListModel {

    /**
     * Primitive int fields such as status, sms_available and apply_on_behalf_off default to 0 when
     * never set, so a missing value cannot be told apart from an explicit 0.
     */
    private int status;
    private String msg;
    private int sms_available;
    private int apply_on_behalf_off;
    /**
     * Stays null until setData runs, so getData returns null rather than an empty list for a
     * response that never received records, and callers must check before iterating.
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

    public int getApply_on_behalf_off() {
        return apply_on_behalf_off;
    }

    public void setApply_on_behalf_off(int apply_on_behalf_off) {
        this.apply_on_behalf_off = apply_on_behalf_off;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference itself, with no copy, so later changes to that list are
     * visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One leave record; being a static nested class, it can be created without an instance of the
     * outer response.
     */
    public static class DataBean {

        private int leave_id;
        private int institute_user_id;
        /**
         * Declared as Object, so whatever value is stored comes back untyped and callers must
         * check its runtime type before casting; respective_approved_date below is handled the
         * same way.
         */
        private Object head_institute_user_id;
        private String head_institute_user_name;
        private String respective_comment;
        private int is_respective_approve;
        private String respective_approver_name;
        private Object respective_approved_date;
        private String date;
        /**
         * Stored as double, so fractional counts such as 0.5 or 1.5 are kept exactly as given; lwp
         * below is also a double.
         */
        private double days;
        private String name;
        private String mobile;
        private int user_id;
        private String reason;
        private String leave_reason_selected;
        private double lwp;
        private String random_no;
        private String remark;
        private String created_at;
        private int is_approve;
        private int leave_group_id;
        private String leave_group;
        private String partial_leave;
        /**
         * May be null when no breakdown was supplied; it is the only part of a record that can be
         * written to a Parcel on its own.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;
        private String approved_date;
        private String updated_by;
        private String attachment;
        private String type;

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

        public Object getHead_institute_user_id() {
            return head_institute_user_id;
        }

        public void setHead_institute_user_id(Object head_institute_user_id) {
            this.head_institute_user_id = head_institute_user_id;
        }

        public String getHead_institute_user_name() {
            return head_institute_user_name;
        }

        public void setHead_institute_user_name(String head_institute_user_name) {
            this.head_institute_user_name = head_institute_user_name;
        }

        public String getRespective_comment() {
            return respective_comment;
        }

        public void setRespective_comment(String respective_comment) {
            this.respective_comment = respective_comment;
        }

        public int getIs_respective_approve() {
            return is_respective_approve;
        }

        public void setIs_respective_approve(int is_respective_approve) {
            this.is_respective_approve = is_respective_approve;
        }

        public String getRespective_approver_name() {
            return respective_approver_name;
        }

        public void setRespective_approver_name(String respective_approver_name) {
            this.respective_approver_name = respective_approver_name;
        }

        public Object getRespective_approved_date() {
            return respective_approved_date;
        }

        public void setRespective_approved_date(Object respective_approved_date) {
            this.respective_approved_date = respective_approved_date;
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

        public double getLwp() {
            return lwp;
        }

        public void setLwp(double lwp) {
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

        public String getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        /**
         * Breakdown of a record's applied days; its only constructor reads from a Parcel and is
         * protected, so code outside this package obtains instances through CREATOR rather than
         * calling new.
         */
        public static class SandwitchLeaveDetailsBean implements Parcelable {

            private int actual_applied_days;
            private int sandwitch_applied;
            private int sandwitch_applied_after;
            private int sandwitch_applied_before;
            private SandwitchBreakupsBean sandwitch_breakups;
            private int skip_total_leaves_between;
            /**
             * Unlike the int day counts above it, this total is a double, and it is written with
             * writeDouble and read with readDouble so that fractional values survive a Parcel
             * round trip.
             */
            private double total_applied_days_after_filter;
            private List<String> skip_dates_leaves_between;

            /**
             * Reads fields in exactly the order writeToParcel writes them: four ints, the nested
             * breakups, one int, one double, then the string list. A Parcel carries no field
             * names, so reading one step out of order would hand each later field the bytes meant
             * for another.
             */
            protected SandwitchLeaveDetailsBean(Parcel in) {
                actual_applied_days = in.readInt();
                sandwitch_applied = in.readInt();
                sandwitch_applied_after = in.readInt();
                sandwitch_applied_before = in.readInt();
                // Uses the nested class's own class loader so the Parcel can find and instantiate
                // SandwitchBreakupsBean; if null was written, null is read back.
                sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                skip_total_leaves_between = in.readInt();
                total_applied_days_after_filter = in.readDouble();
                // Builds a new ArrayList from the Parcel, or returns null if a null list was
                // written, so this field can be null after unparceling.
                skip_dates_leaves_between = in.createStringArrayList();
            }

            public int getActual_applied_days() {
                return actual_applied_days;
            }

            public void setActual_applied_days(int actual_applied_days) {
                this.actual_applied_days = actual_applied_days;
            }

            public int getSandwitch_applied() {
                return sandwitch_applied;
            }

            public void setSandwitch_applied(int sandwitch_applied) {
                this.sandwitch_applied = sandwitch_applied;
            }

            public int getSandwitch_applied_after() {
                return sandwitch_applied_after;
            }

            public void setSandwitch_applied_after(int sandwitch_applied_after) {
                this.sandwitch_applied_after = sandwitch_applied_after;
            }

            public int getSandwitch_applied_before() {
                return sandwitch_applied_before;
            }

            public void setSandwitch_applied_before(int sandwitch_applied_before) {
                this.sandwitch_applied_before = sandwitch_applied_before;
            }

            public SandwitchBreakupsBean getSandwitch_breakups() {
                return sandwitch_breakups;
            }

            public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                this.sandwitch_breakups = sandwitch_breakups;
            }

            public int getSkip_total_leaves_between() {
                return skip_total_leaves_between;
            }

            public void setSkip_total_leaves_between(int skip_total_leaves_between) {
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
                // Returning 0 declares that no file descriptors are written into the Parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(actual_applied_days);
                parcel.writeInt(sandwitch_applied);
                parcel.writeInt(sandwitch_applied_after);
                parcel.writeInt(sandwitch_applied_before);
                // Writes the nested object's class name and then its own fields, passing the same
                // flags value i through to it; a null breakups value is allowed and comes back as
                // null.
                parcel.writeParcelable(sandwitch_breakups, i);
                parcel.writeInt(skip_total_leaves_between);
                parcel.writeDouble(total_applied_days_after_filter);
                // A null list is written as a null marker, which createStringArrayList later turns
                // back into null rather than an empty list.
                parcel.writeStringList(skip_dates_leaves_between);
            }

            /**
             * Android finds this public static field by the name CREATOR when unparceling, so
             * renaming it or making it non-public would break reading this class from a Parcel.
             */
            public static final Parcelable.Creator<SandwitchLeaveDetailsBean> CREATOR = new Parcelable.Creator<SandwitchLeaveDetailsBean>() {
                @Override
                public SandwitchLeaveDetailsBean createFromParcel(Parcel in) {
                    // Delegates to the protected constructor, which does all the field reading in
                    // the required order.
                    return new SandwitchLeaveDetailsBean(in);
                }

                @Override
                public SandwitchLeaveDetailsBean[] newArray(int size) {
                    // Returns an array whose slots are all null, sized for the caller to fill, as
                    // the Parcelable.Creator contract expects.
                    return new SandwitchLeaveDetailsBean[size];
                }
            };

            /**
             * Holds two lists of strings, one labelled after and one labelled before, and passes
             * both through a Parcel in a fixed order.
             */
            public static class SandwitchBreakupsBean implements Parcelable {
                private List<String> applied_after;
                private List<String> applied_before;

                /**
                 * Both fields are string lists, so if the read order here differed from
                 * writeToParcel no error would occur; applied_after and applied_before would just
                 * silently swap contents.
                 */
                protected SandwitchBreakupsBean(Parcel in) {
                    applied_after = in.createStringArrayList();
                    applied_before = in.createStringArrayList();
                }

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
                public void writeToParcel(Parcel parcel, int i) {
                    // applied_after goes first and applied_before second, matching the
                    // constructor's order, and a null list on either side is kept as null after
                    // the round trip.
                    parcel.writeStringList(applied_after);
                    parcel.writeStringList(applied_before);
                }

                /**
                 * The unqualified name Creator resolves to Parcelable.Creator because this class
                 * implements Parcelable and so inherits that member interface.
                 */
                public static final Creator<SandwitchBreakupsBean> CREATOR = new Creator<SandwitchBreakupsBean>() {
                    @Override
                    public SandwitchBreakupsBean createFromParcel(Parcel in) {
                        return new SandwitchBreakupsBean(in);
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
