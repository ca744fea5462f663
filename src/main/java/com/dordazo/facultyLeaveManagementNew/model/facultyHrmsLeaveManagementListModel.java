/*
 * Models a leave-list response as a few scalar fields plus a list of DataBean records. Each record
 * can hold a nested SandwitchLeaveDetailsBean, which in turn can hold a SandwitchBreakupsBean. All
 * four classes implement Parcelable so the whole tree can pass through an Android Parcel. Each
 * writeToParcel writes its fields in a fixed order, and the matching protected Parcel constructor
 * reads them back in exactly that order, handing nested objects to their own CREATOR. Setters and
 * getters only store and return references, so lists passed in are shared, not copied. No value is
 * checked or converted before it is parceled.
 */
package com.dordazo.facultyLeaveManagementNew.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response holder. Its five scalar fields and the data list are parceled by
 * writeToParcel near the end of the class, after all nested types.
 */
public class facultyHrmsLeaveManagementListModel implements Parcelable {

    /**
     * The four int fields round-trip through writeInt and readInt unchanged. msg may be null,
     * because writeString and readString carry null through.
     */
    private int status;
    private String msg;
    private int hrms_id;
    private int sms_available;
    private int apply_on_behalf_off;
    /**
     * Stays null on a default-constructed instance until setData is called. After unparceling it
     * is never null, because the Parcel constructor creates the list before filling it.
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

    public int getHrms_id() {
        return hrms_id;
    }

    public void setHrms_id(int hrms_id) {
        this.hrms_id = hrms_id;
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

    /**
     * Returns the live list rather than a copy, so adding or removing records changes what
     * writeToParcel will later write.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor, which is the only
     * flag this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One leave record. Its fields are declared in two groups, but what must stay in step is the
     * single order shared by writeToParcel and the Parcel constructor, not the declaration order.
     */
    public static class DataBean implements Parcelable {
        private String type;
        private int is_respective_or_head;
        private String role_name;
        private int total_comments;
        /**
         * Declared with the first group but written and read last in the parcel, so its place in
         * the stream does not follow where it is declared.
         */
        private int sms_availableD;


        /**
         * Plain accessors with no side effects; changing a value here only matters once the record
         * is next parceled.
         */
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

        public int getIs_respective_or_head() {
            return is_respective_or_head;
        }

        public void setIs_respective_or_head(int is_respective_or_head) {
            this.is_respective_or_head = is_respective_or_head;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public int getTotal_comments() {
            return total_comments;
        }

        public void setTotal_comments(int total_comments) {
            this.total_comments = total_comments;
        }

        /**
         * Second field group. Each field is parceled with a call matching its Java type: ints use
         * writeInt, strings use writeString, days uses writeDouble and lwp uses writeFloat.
         * Changing a field's type means changing both its write and its read call. Otherwise that
         * read and every one after it take the wrong bytes.
         */
        private int leave_id;
        private int institute_user_id;
        private String user_profile_image;
        private String is_head_approve;
        private String head_institute_user_name;
        private String head_institute_user_profile_image;
        private String respective_remark;
        private String is_respective_approve;
        private String respective_approver_name;
        private String respective_approver_profile_image;
        private String respective_approved_date;
        private int job_title_id;
        private String date;
        /**
         * days is a double while lwp further down is a float. They occupy different widths in the
         * parcel, so their write and read calls must not be swapped or mixed.
         */
        private double days;
        private String name;
        private String mobile;
        private int user_id;
        private int leave_reason_id;
        private String reason;
        private String leave_reason_selected;
        private float lwp;
        private String random_no;
        private String remark;
        private String created_at;
        private int is_approve;
        private int leave_group_id;
        private String leave_group;
        private String partial_leave;
        /**
         * May be null. writeParcelable records the null and readParcelable returns null for it, so
         * a record without this detail round-trips as null rather than as an empty object.
         */
        private SandwitchLeaveDetailsBean sandwitch_leave_details;
        private String approved_date;
        private String updated_by;
        private String attachment;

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

        public String getUser_profile_image() {
            return user_profile_image;
        }

        public void setUser_profile_image(String user_profile_image) {
            this.user_profile_image = user_profile_image;
        }

        public String getIs_head_approve() {
            return is_head_approve;
        }

        public void setIs_head_approve(String is_head_approve) {
            this.is_head_approve = is_head_approve;
        }

        public String getHead_institute_user_name() {
            return head_institute_user_name;
        }

        public void setHead_institute_user_name(String head_institute_user_name) {
            this.head_institute_user_name = head_institute_user_name;
        }

        public String getHead_institute_user_profile_image() {
            return head_institute_user_profile_image;
        }

        public void setHead_institute_user_profile_image(String head_institute_user_profile_image) {
            this.head_institute_user_profile_image = head_institute_user_profile_image;
        }

        public String getRespective_remark() {
            return respective_remark;
        }

        public void setRespective_remark(String respective_remark) {
            this.respective_remark = respective_remark;
        }

        public String getIs_respective_approve() {
            return is_respective_approve;
        }

        public void setIs_respective_approve(String is_respective_approve) {
            this.is_respective_approve = is_respective_approve;
        }

        public String getRespective_approver_name() {
            return respective_approver_name;
        }

        public void setRespective_approver_name(String respective_approver_name) {
            this.respective_approver_name = respective_approver_name;
        }

        public String getRespective_approver_profile_image() {
            return respective_approver_profile_image;
        }

        public void setRespective_approver_profile_image(String respective_approver_profile_image) {
            this.respective_approver_profile_image = respective_approver_profile_image;
        }

        public String getRespective_approved_date() {
            return respective_approved_date;
        }

        public void setRespective_approved_date(String respective_approved_date) {
            this.respective_approved_date = respective_approved_date;
        }

        public int getJob_title_id() {
            return job_title_id;
        }

        public void setJob_title_id(int job_title_id) {
            this.job_title_id = job_title_id;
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

        public int getLeave_reason_id() {
            return leave_reason_id;
        }

        public void setLeave_reason_id(int leave_reason_id) {
            this.leave_reason_id = leave_reason_id;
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

        /**
         * Returns the same nested instance that is stored, so changes made through it show up in
         * this record and in its next parcel.
         */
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
         * Writes every field in one fixed sequence that the Parcel constructor must repeat type
         * for type. For example, suppose an extra int were written right after leave_id but not
         * read there. Then institute_user_id would receive that int, user_profile_image would read
         * the real institute_user_id bytes as a string, and every later field would be off by one
         * slot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeInt(this.is_respective_or_head);
            dest.writeString(this.role_name);
            dest.writeInt(this.total_comments);
            dest.writeInt(this.leave_id);
            dest.writeInt(this.institute_user_id);
            dest.writeString(this.user_profile_image);
            dest.writeString(this.is_head_approve);
            dest.writeString(this.head_institute_user_name);
            dest.writeString(this.head_institute_user_profile_image);
            dest.writeString(this.respective_remark);
            dest.writeString(this.is_respective_approve);
            dest.writeString(this.respective_approver_name);
            dest.writeString(this.respective_approver_profile_image);
            dest.writeString(this.respective_approved_date);
            dest.writeInt(this.job_title_id);
            dest.writeString(this.date);
            dest.writeDouble(this.days);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeInt(this.user_id);
            dest.writeInt(this.leave_reason_id);
            dest.writeString(this.reason);
            dest.writeString(this.leave_reason_selected);
            dest.writeFloat(this.lwp);
            dest.writeString(this.random_no);
            dest.writeString(this.remark);
            dest.writeString(this.created_at);
            dest.writeInt(this.is_approve);
            dest.writeInt(this.leave_group_id);
            dest.writeString(this.leave_group);
            dest.writeString(this.partial_leave);
            // writeParcelable writes the nested object's class name before its fields. The reader
            // must therefore supply a class loader that can find SandwitchLeaveDetailsBean, which
            // the constructor does.
            dest.writeParcelable(this.sandwitch_leave_details, flags);
            dest.writeString(this.approved_date);
            dest.writeString(this.updated_by);
            dest.writeString(this.attachment);
            // Last value in the stream. Any field appended after it must also be read after the
            // sms_availableD read in the constructor.
            dest.writeInt(this.sms_availableD);
        }

        /**
         * Used when a record is built through setters instead of from a parcel; every field then
         * keeps its Java default until set.
         */
        public DataBean() {
        }

        /**
         * Mirrors writeToParcel read for read. It assumes the parcel is positioned at the start of
         * data written by DataBean.writeToParcel, so it is reached through CREATOR rather than
         * called on arbitrary parcels.
         */
        protected DataBean(Parcel in) {
            this.type = in.readString();
            this.is_respective_or_head = in.readInt();
            this.role_name = in.readString();
            this.total_comments = in.readInt();
            this.leave_id = in.readInt();
            this.institute_user_id = in.readInt();
            this.user_profile_image = in.readString();
            this.is_head_approve = in.readString();
            this.head_institute_user_name = in.readString();
            this.head_institute_user_profile_image = in.readString();
            this.respective_remark = in.readString();
            this.is_respective_approve = in.readString();
            this.respective_approver_name = in.readString();
            this.respective_approver_profile_image = in.readString();
            this.respective_approved_date = in.readString();
            this.job_title_id = in.readInt();
            this.date = in.readString();
            this.days = in.readDouble();
            this.name = in.readString();
            this.mobile = in.readString();
            this.user_id = in.readInt();
            this.leave_reason_id = in.readInt();
            this.reason = in.readString();
            this.leave_reason_selected = in.readString();
            this.lwp = in.readFloat();
            this.random_no = in.readString();
            this.remark = in.readString();
            this.created_at = in.readString();
            this.is_approve = in.readInt();
            this.leave_group_id = in.readInt();
            this.leave_group = in.readString();
            this.partial_leave = in.readString();
            // Passing this class's loader lets readParcelable resolve the class name that
            // writeParcelable stored. It returns null when null was written.
            this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
            this.approved_date = in.readString();
            this.updated_by = in.readString();
            this.attachment = in.readString();
            this.sms_availableD = in.readInt();
        }

        /**
         * 0 because no field written by this record is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The framework looks up a static field with exactly this name to rebuild records. For
         * example, readList in the outer class reaches it for each DataBean entry it reads.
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


        /**
         * Holds day counts as doubles, one int, a nested breakup object and a list of date
         * strings. It is parceled in the order of its writeToParcel, which differs from the order
         * of its accessors.
         */
        public static class SandwitchLeaveDetailsBean implements Parcelable {

            private double actual_applied_days;
            private int sandwitch_applied;
            private double sandwitch_applied_after;
            private double sandwitch_applied_before;
            private SandwitchBreakupsBean sandwitch_breakups;
            private double skip_total_leaves_between;
            private double total_applied_days_after_filter;
            private double sandwitch_applied_between;
            /**
             * Null until set. writeStringList writes a length of -1 for a null list and
             * createStringArrayList returns null for it, so null survives the round trip rather
             * than becoming an empty list.
             */
            private List<String> skip_dates_leaves_between;

            public int getSandwitch_applied() {
                return sandwitch_applied;
            }

            public void setSandwitch_applied(int sandwitch_applied) {
                this.sandwitch_applied = sandwitch_applied;
            }

            public double getSandwitch_applied_before() {
                return sandwitch_applied_before;
            }

            public void setSandwitch_applied_before(double sandwitch_applied_before) {
                this.sandwitch_applied_before = sandwitch_applied_before;
            }

            public double getSandwitch_applied_after() {
                return sandwitch_applied_after;
            }

            public void setSandwitch_applied_after(double sandwitch_applied_after) {
                this.sandwitch_applied_after = sandwitch_applied_after;
            }

            public double getSandwitch_applied_between() {
                return sandwitch_applied_between;
            }

            public void setSandwitch_applied_between(double sandwitch_applied_between) {
                this.sandwitch_applied_between = sandwitch_applied_between;
            }

            public double getActual_applied_days() {
                return actual_applied_days;
            }

            public void setActual_applied_days(double actual_applied_days) {
                this.actual_applied_days = actual_applied_days;
            }

            public double getTotal_applied_days_after_filter() {
                return total_applied_days_after_filter;
            }

            public void setTotal_applied_days_after_filter(double total_applied_days_after_filter) {
                this.total_applied_days_after_filter = total_applied_days_after_filter;
            }

            public double getSkip_total_leaves_between() {
                return skip_total_leaves_between;
            }

            public void setSkip_total_leaves_between(double skip_total_leaves_between) {
                this.skip_total_leaves_between = skip_total_leaves_between;
            }

            public SandwitchBreakupsBean getSandwitch_breakups() {
                return sandwitch_breakups;
            }

            public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                this.sandwitch_breakups = sandwitch_breakups;
            }

            /**
             * Returns the stored list itself, so edits through it change this object and its next
             * parcel.
             */
            public List<String> getSkip_dates_leaves_between() {
                return skip_dates_leaves_between;
            }

            public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                this.skip_dates_leaves_between = skip_dates_leaves_between;
            }

            /**
             * 0 because only numbers, strings and a nested Parcelable are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Written order is actual_applied_days, sandwitch_applied, sandwitch_applied_after,
             * sandwitch_applied_before, the breakup object, skip_total_leaves_between,
             * total_applied_days_after_filter, sandwitch_applied_between, then the date list. The
             * constructor below must keep this exact sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.actual_applied_days);
                dest.writeInt(this.sandwitch_applied);
                // After is written before before. Because both are doubles, reading them in the
                // other order would raise no error and would silently exchange their values.
                dest.writeDouble(this.sandwitch_applied_after);
                dest.writeDouble(this.sandwitch_applied_before);
                // A null breakup object is written as null and comes back as null.
                dest.writeParcelable(this.sandwitch_breakups, flags);
                dest.writeDouble(this.skip_total_leaves_between);
                dest.writeDouble(this.total_applied_days_after_filter);
                dest.writeDouble(this.sandwitch_applied_between);
                dest.writeStringList(this.skip_dates_leaves_between);
            }

            /**
             * Used when the details are built through setters; the doubles start at 0.0 and the
             * reference fields at null.
             */
            public SandwitchLeaveDetailsBean() {
            }

            /**
             * Must read in the order written above. Note that sandwitch_applied_after is read
             * before sandwitch_applied_before, matching the write rather than the accessor order.
             */
            protected SandwitchLeaveDetailsBean(Parcel in) {
                this.actual_applied_days = in.readDouble();
                this.sandwitch_applied = in.readInt();
                this.sandwitch_applied_after = in.readDouble();
                this.sandwitch_applied_before = in.readDouble();
                this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                this.skip_total_leaves_between = in.readDouble();
                this.total_applied_days_after_filter = in.readDouble();
                this.sandwitch_applied_between = in.readDouble();
                // Builds a fresh ArrayList from the stream, so the rebuilt object never shares its
                // list with the one that was written.
                this.skip_dates_leaves_between = in.createStringArrayList();
            }

            /**
             * Static field the framework resolves by name when readParcelable meets this class
             * inside a DataBean; createFromParcel only delegates to the constructor.
             */
            public static final Creator<SandwitchLeaveDetailsBean> CREATOR = new Creator<SandwitchLeaveDetailsBean>() {
                @Override
                public SandwitchLeaveDetailsBean createFromParcel(Parcel source) {
                    return new SandwitchLeaveDetailsBean(source);
                }

                @Override
                public SandwitchLeaveDetailsBean[] newArray(int size) {
                    return new SandwitchLeaveDetailsBean[size];
                }
            };

            /**
             * Three independent lists of date strings. Each may be null on its own and round-trips
             * as null, in the same way as skip_dates_leaves_between.
             */
            public static class SandwitchBreakupsBean implements Parcelable {
                private List<String> applied_before;
                private List<String> applied_after;
                private List<String> applied_between;

                public List<String> getApplied_before() {
                    return applied_before;
                }

                public void setApplied_before(List<String> applied_before) {
                    this.applied_before = applied_before;
                }

                public List<String> getApplied_after() {
                    return applied_after;
                }

                public void setApplied_after(List<String> applied_after) {
                    this.applied_after = applied_after;
                }

                public List<String> getApplied_between() {
                    return applied_between;
                }

                public void setApplied_between(List<String> applied_between) {
                    this.applied_between = applied_between;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes before, after, then between, and the constructor reads them in the same
                 * order. Swapping any two lines here without swapping the reads would silently
                 * exchange those lists' contents, since all three have the same type.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeStringList(this.applied_before);
                    dest.writeStringList(this.applied_after);
                    dest.writeStringList(this.applied_between);
                }

                public SandwitchBreakupsBean() {
                }

                /**
                 * Each createStringArrayList returns a new list, or null where null was written.
                 */
                protected SandwitchBreakupsBean(Parcel in) {
                    this.applied_before = in.createStringArrayList();
                    this.applied_after = in.createStringArrayList();
                    this.applied_between = in.createStringArrayList();
                }

                /**
                 * Resolved by name when readParcelable in SandwitchLeaveDetailsBean reads the
                 * breakup object.
                 */
                public static final Creator<SandwitchBreakupsBean> CREATOR = new Creator<SandwitchBreakupsBean>() {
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

    /**
     * Writes the four ints and msg, then the data list. writeList passes each element to
     * writeValue, which tags a Parcelable element with its class name before calling its own
     * writeToParcel, so every DataBean writes its full field sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeInt(this.hrms_id);
        dest.writeInt(this.sms_available);
        dest.writeInt(this.apply_on_behalf_off);
        dest.writeList(this.data);
    }

    /**
     * Leaves data null and every int at 0 until the setters are used.
     */
    public facultyHrmsLeaveManagementListModel() {
    }

    /**
     * Reads the scalars in the order writeToParcel wrote them, before the list, because the list's
     * bytes follow them in the stream.
     */
    protected facultyHrmsLeaveManagementListModel(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.hrms_id = in.readInt();
        this.sms_available = in.readInt();
        this.apply_on_behalf_off = in.readInt();
        // readList adds into an existing list rather than returning one, so an empty list has to
        // be created first. This is also why data is never null once unparceled.
        this.data = new ArrayList<DataBean>();
        // DataBean's class loader lets readList resolve the class name stored for each element and
        // rebuild it through DataBean.CREATOR.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Static field the framework looks up to rebuild this response from a parcel; createFromParcel
     * only delegates to the protected constructor.
     */
    public static final Parcelable.Creator<facultyHrmsLeaveManagementListModel> CREATOR = new Parcelable.Creator<facultyHrmsLeaveManagementListModel>() {
        @Override
        public facultyHrmsLeaveManagementListModel createFromParcel(Parcel source) {
            return new facultyHrmsLeaveManagementListModel(source);
        }

        @Override
        public facultyHrmsLeaveManagementListModel[] newArray(int size) {
            return new facultyHrmsLeaveManagementListModel[size];
        }
    };
}
