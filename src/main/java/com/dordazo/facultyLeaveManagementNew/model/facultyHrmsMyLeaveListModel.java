/*
 * Holds a leave-list response: an int status, a message, an int flag, and a DataBean that wraps a
 * list of leave records and a list of name/total counts. AllLeaveBean and its nested
 * SandwitchLeaveDetailsBean, LwpDataBean and SandwitchBreakupsBean implement Parcelable, so one
 * record and its nested details can be written to an Android Parcel and rebuilt. The outer
 * response, DataBean and CountsBean do not implement Parcelable. In each Parcelable type,
 * writeToParcel and a protected Parcel constructor reached through CREATOR must handle fields in
 * exactly the same sequence. Every type is a mutable holder with no validation: unset ints and
 * floats stay 0 and unset references stay null.
 */
package com.dordazo.facultyLeaveManagementNew.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Mutable response holder with no constructor logic and no checks. Any value, including a null
 * data or an unexpected status, is stored as given and returned unchanged by its getter.
 */
public class facultyHrmsMyLeaveListModel {

    /**
     * Plain int that nothing in this class interprets, so any check against particular values
     * happens in callers.
     */
    private int status;
    private String msg;
    /**
     * Independent of data and msg, and 0 when never set.
     */
    private int apply_on_behalf_off;

    public int getApply_on_behalf_off() {
        return apply_on_behalf_off;
    }

    public void setApply_on_behalf_off(int apply_on_behalf_off) {
        this.apply_on_behalf_off = apply_on_behalf_off;
    }

    /**
     * Null until setData runs, so a caller reading getData().getAll_leave() must guard against a
     * null DataBean before reaching the list.
     */
    private DataBean data;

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

    /**
     * Returns the stored reference itself, so changes made through it are visible to every holder
     * of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the leave records with the counts. The two lists are independent, and nothing ties
     * their sizes or order together.
     */
    public static class DataBean {
        /**
         * Either list may be null when never set. A null list and an empty list are distinct
         * states here, and the getters pass either straight through.
         */
        private List<AllLeaveBean> all_leave;
        private List<CountsBean> counts;

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        /**
         * Stores the caller's list as is, so later edits to that list by the caller also change
         * what getAll_leave returns.
         */
        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        public List<CountsBean> getCounts() {
            return counts;
        }

        public void setCounts(List<CountsBean> counts) {
            this.counts = counts;
        }

        /**
         * One leave record, and the only DataBean member that can be parcelled. Adding a field
         * means adding a matching write in writeToParcel and a read in the Parcel constructor at
         * the same position. Otherwise the field is lost on a round trip, or every value after it
         * shifts into the wrong field.
         */
        public static class AllLeaveBean implements Parcelable{

            private int id;
            private int institute_user_id;
            private String user_profile_image;
            /**
             * is_head_approve and is_respective_approve are Strings, while is_approve is an int.
             * The Strings need string comparison and can be null; is_approve falls back to 0 when
             * unset.
             */
            private String is_head_approve;
            private int leave_group_id;
            private String head_institute_user_name;
            private String head_institute_user_profile_image;
            private String respective_remark;
            private String is_respective_approve;
            private String respective_approver_name;
            private String respective_approver_profile_image;
            private String respective_approved_date;
            private int job_title_id;
            private String leave_group;
            private String start_date;
            private String end_date;
            /**
             * days, availbleLeave and lwp are floats, so fractional values such as 0.5 or 1.5 are
             * kept. They go through writeFloat and readFloat, so changing one to double means
             * changing both calls together.
             */
            private float days;
            private int is_approve;
            private int leave_reason_id;
            private String leave_reason;
            private String leave_reason_selected;
            private String random_no;
            private String comment;
            private String approved_date;
            private String created_at;
            private String updated_by;
            private float availbleLeave;
            /**
             * Int count that defaults to 0 and is parcelled right after id.
             */
            private int total_comments;
            private String type;
            private float lwp;
            private String partial_leave;
            /**
             * Nested parcelable object that may be null; writeParcelable and readParcelable carry
             * a null through a round trip as null.
             */
            private SandwitchLeaveDetailsBean sandwitch_leave_details;
            /**
             * Written and read last, so a record's parcel always ends with this string.
             */
            private String attachment;


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public float getAvailbleLeave() {
                return availbleLeave;
            }

            public void setAvailbleLeave(float availbleLeave) {
                this.availbleLeave = availbleLeave;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTotal_comments() {
                return total_comments;
            }

            public void setTotal_comments(int total_comments) {
                this.total_comments = total_comments;
            }

            public int getLeave_group_id() {
                return leave_group_id;
            }

            public void setLeave_group_id(int leave_group_id) {
                this.leave_group_id = leave_group_id;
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

            public String getLeave_group() {
                return leave_group;
            }

            public void setLeave_group(String leave_group) {
                this.leave_group = leave_group;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public float getDays() {
                return days;
            }

            public void setDays(float days) {
                this.days = days;
            }

            public float getLwp() {
                return lwp;
            }

            public void setLwp(float lwp) {
                this.lwp = lwp;
            }

            public int getIs_approve() {
                return is_approve;
            }

            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public int getLeave_reason_id() {
                return leave_reason_id;
            }

            public void setLeave_reason_id(int leave_reason_id) {
                this.leave_reason_id = leave_reason_id;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public String getLeave_reason_selected() {
                return leave_reason_selected;
            }

            public void setLeave_reason_selected(String leave_reason_selected) {
                this.leave_reason_selected = leave_reason_selected;
            }

            public String getRandom_no() {
                return random_no;
            }

            public void setRandom_no(String random_no) {
                this.random_no = random_no;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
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
             * Returns 0 because no field holds a file descriptor; the nested beans return 0 for
             * the same reason.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in a fixed order that differs from declaration order, starting with
             * type and availbleLeave, and the Parcel constructor must read them in exactly this
             * order. If id and total_comments were swapped on one side only, both are ints, so
             * nothing fails. A record with id 42 and 3 comments would then come back with id 3 and
             * 42 comments.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.type);
                dest.writeFloat(this.availbleLeave);
                dest.writeInt(this.id);
                dest.writeInt(this.total_comments);
                dest.writeInt(this.leave_group_id);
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
                dest.writeString(this.leave_group);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeFloat(this.days);
                dest.writeFloat(this.lwp);
                dest.writeInt(this.is_approve);
                dest.writeInt(this.leave_reason_id);
                dest.writeString(this.leave_reason);
                dest.writeString(this.leave_reason_selected);
                dest.writeString(this.random_no);
                dest.writeString(this.comment);
                dest.writeString(this.partial_leave);
                // writeParcelable records the nested object's class name before its fields, or a
                // null marker when sandwitch_leave_details is null. The matching read therefore
                // needs a class loader that can resolve SandwitchLeaveDetailsBean.
                dest.writeParcelable(this.sandwitch_leave_details, flags);
                dest.writeString(this.approved_date);
                dest.writeString(this.created_at);
                dest.writeString(this.updated_by);
                dest.writeString(this.attachment);
            }

            /**
             * No-arg constructor for building a record and filling it through setters; numbers
             * start at 0 and references at null.
             */
            public AllLeaveBean() {
            }

            /**
             * Rebuilds a record from a Parcel produced by writeToParcel, and is protected so
             * outside code reaches it through CREATOR. A Parcel carries no field names and nothing
             * here checks the layout, so a read that falls out of step with the writes gives wrong
             * values instead of a clear error.
             */
            protected AllLeaveBean(Parcel in) {
                // type is read first because writeToParcel writes type first, not id.
                this.type = in.readString();
                this.availbleLeave = in.readFloat();
                this.id = in.readInt();
                this.total_comments = in.readInt();
                this.leave_group_id = in.readInt();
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
                this.leave_group = in.readString();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readFloat();
                this.lwp = in.readFloat();
                this.is_approve = in.readInt();
                this.leave_reason_id = in.readInt();
                this.leave_reason = in.readString();
                this.leave_reason_selected = in.readString();
                this.random_no = in.readString();
                this.comment = in.readString();
                this.partial_leave = in.readString();
                // Passing SandwitchLeaveDetailsBean's class loader lets readParcelable resolve the
                // class name stored by writeParcelable. It returns null when null was written.
                this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
                this.approved_date = in.readString();
                this.created_at = in.readString();
                this.updated_by = in.readString();
                this.attachment = in.readString();
            }

            /**
             * Detail object carried inside a leave record, with two further nested parcelables and
             * a string list. Its ints and floats default to 0, so an instance with nothing set
             * still parcels. lwp_data, sandwitch_breakups and the list stay null in that case.
             */
            public static class SandwitchLeaveDetailsBean implements Parcelable {

                /**
                 * May be null; writeParcelable records a null marker and the constructor's
                 * readParcelable returns null for it.
                 */
                private LwpDataBean lwp_data;
                private int sandwitch_applied;
                private float sandwitch_applied_before;
                private SandwitchBreakupsBean sandwitch_breakups;
                private float sandwitch_applied_between;
                private float skip_total_leaves_between;
                private float sandwitch_applied_after;
                private float total_applied_days_after_filter;
                private float actual_applied_days;
                private int is_lwp_show;
                /**
                 * Written last with writeStringList, which stores a null list as a length of -1.
                 * createStringArrayList therefore reads it back as null, while an empty list comes
                 * back as an empty ArrayList.
                 */
                private List<String> skip_dates_leaves_between;

                public float getActual_applied_days() {
                    return actual_applied_days;
                }

                public void setActual_applied_days(float actual_applied_days) {
                    this.actual_applied_days = actual_applied_days;
                }

                public int getIs_lwp_show() {
                    return is_lwp_show;
                }

                public void setIs_lwp_show(int is_lwp_show) {
                    this.is_lwp_show = is_lwp_show;
                }

                public LwpDataBean getLwp_data() {
                    return lwp_data;
                }

                public void setLwp_data(LwpDataBean lwp_data) {
                    this.lwp_data = lwp_data;
                }

                public int getSandwitch_applied() {
                    return sandwitch_applied;
                }

                public void setSandwitch_applied(int sandwitch_applied) {
                    this.sandwitch_applied = sandwitch_applied;
                }

                public float getSandwitch_applied_before() {
                    return sandwitch_applied_before;
                }

                public void setSandwitch_applied_before(float sandwitch_applied_before) {
                    this.sandwitch_applied_before = sandwitch_applied_before;
                }

                public SandwitchBreakupsBean getSandwitch_breakups() {
                    return sandwitch_breakups;
                }

                public void setSandwitch_breakups(SandwitchBreakupsBean sandwitch_breakups) {
                    this.sandwitch_breakups = sandwitch_breakups;
                }

                public float getSandwitch_applied_between() {
                    return sandwitch_applied_between;
                }

                public void setSandwitch_applied_between(float sandwitch_applied_between) {
                    this.sandwitch_applied_between = sandwitch_applied_between;
                }

                public float getSkip_total_leaves_between() {
                    return skip_total_leaves_between;
                }

                public void setSkip_total_leaves_between(float skip_total_leaves_between) {
                    this.skip_total_leaves_between = skip_total_leaves_between;
                }

                public float getSandwitch_applied_after() {
                    return sandwitch_applied_after;
                }

                public void setSandwitch_applied_after(float sandwitch_applied_after) {
                    this.sandwitch_applied_after = sandwitch_applied_after;
                }

                public float getTotal_applied_days_after_filter() {
                    return total_applied_days_after_filter;
                }

                public void setTotal_applied_days_after_filter(float total_applied_days_after_filter) {
                    this.total_applied_days_after_filter = total_applied_days_after_filter;
                }


                public List<String> getSkip_dates_leaves_between() {
                    return skip_dates_leaves_between;
                }

                /**
                 * Keeps the caller's list rather than a copy, so outside edits to it show up here
                 * and in the next parcel written.
                 */
                public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                    this.skip_dates_leaves_between = skip_dates_leaves_between;
                }

                /**
                 * 0, since this object holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes fields mostly in alphabetical order of name rather than declaration
                 * order, and the Parcel constructor follows the same sequence. A new field must go
                 * in at the same position on both sides. Adding a float after is_lwp_show in only
                 * one method would shift every later read by one slot, starting with lwp_data.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(this.actual_applied_days);
                    dest.writeInt(this.is_lwp_show);
                    // Passes flags on to the nested bean's own writeToParcel; a null lwp_data is
                    // recorded as null.
                    dest.writeParcelable(this.lwp_data, flags);
                    dest.writeInt(this.sandwitch_applied);
                    dest.writeFloat(this.sandwitch_applied_after);
                    dest.writeFloat(this.sandwitch_applied_before);
                    dest.writeFloat(this.sandwitch_applied_between);
                    // Second nested parcelable, written between the float
                    // sandwitch_applied_between and skip_total_leaves_between; the constructor
                    // reads it at the same spot.
                    dest.writeParcelable(this.sandwitch_breakups, flags);
                    dest.writeFloat(this.skip_total_leaves_between);
                    dest.writeFloat(this.total_applied_days_after_filter);
                    dest.writeStringList(this.skip_dates_leaves_between);
                }

                /**
                 * Empty instance for filling through setters; the Parcel constructor is the other
                 * way to create one.
                 */
                public SandwitchLeaveDetailsBean() {
                }

                /**
                 * Protected Parcel constructor used by CREATOR. It reads the ten values and the
                 * list in writeToParcel's order: a float, an int, a parcelable, an int, three
                 * floats, a parcelable, two floats, then the list.
                 */
                protected SandwitchLeaveDetailsBean(Parcel in) {
                    this.actual_applied_days = in.readFloat();
                    this.is_lwp_show = in.readInt();
                    // LwpDataBean's class loader lets readParcelable resolve the class name that
                    // writeParcelable stored.
                    this.lwp_data = in.readParcelable(LwpDataBean.class.getClassLoader());
                    this.sandwitch_applied = in.readInt();
                    this.sandwitch_applied_after = in.readFloat();
                    this.sandwitch_applied_before = in.readFloat();
                    this.sandwitch_applied_between = in.readFloat();
                    this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                    this.skip_total_leaves_between = in.readFloat();
                    this.total_applied_days_after_filter = in.readFloat();
                    this.skip_dates_leaves_between = in.createStringArrayList();
                }

                /**
                 * Android finds this field by the exact name CREATOR, declared public static
                 * final, when readParcelable rebuilds the object. Renaming or removing it breaks
                 * the nested read in AllLeaveBean's Parcel constructor.
                 */
                public static final Parcelable.Creator<SandwitchLeaveDetailsBean> CREATOR = new Parcelable.Creator<SandwitchLeaveDetailsBean>() {
                    @Override
                    public SandwitchLeaveDetailsBean createFromParcel(Parcel source) {
                        // Delegates to the protected constructor, which consumes exactly the
                        // values this class wrote, leaving the parcel positioned at the next field
                        // of the enclosing record.
                        return new SandwitchLeaveDetailsBean(source);
                    }

                    @Override
                    public SandwitchLeaveDetailsBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size, which Parcel fills when
                        // reading typed arrays of this class.
                        return new SandwitchLeaveDetailsBean[size];
                    }
                };

                /**
                 * Holds six scalar values and no references, so its parcel form is five floats and
                 * one int. Nothing inside it can be null, and every value defaults to 0.
                 */
                public static class LwpDataBean implements Parcelable {

                    private float total_applied_days;
                    private float carried_leave;
                    private float used_balance;
                    /**
                     * The only int here; the other five fields are floats. It goes through
                     * writeInt and readInt, so its type must change on both sides together.
                     */
                    private int is_monthly_leave_limit;
                    private float lwp;
                    private float avaliable_balance;

                    public float getTotal_applied_days() {
                        return total_applied_days;
                    }

                    public void setTotal_applied_days(float total_applied_days) {
                        this.total_applied_days = total_applied_days;
                    }

                    public float getCarried_leave() {
                        return carried_leave;
                    }

                    public void setCarried_leave(float carried_leave) {
                        this.carried_leave = carried_leave;
                    }

                    public float getUsed_balance() {
                        return used_balance;
                    }

                    public void setUsed_balance(float used_balance) {
                        this.used_balance = used_balance;
                    }

                    public int getIs_monthly_leave_limit() {
                        return is_monthly_leave_limit;
                    }

                    public void setIs_monthly_leave_limit(int is_monthly_leave_limit) {
                        this.is_monthly_leave_limit = is_monthly_leave_limit;
                    }

                    public float getLwp() {
                        return lwp;
                    }

                    public void setLwp(float lwp) {
                        this.lwp = lwp;
                    }

                    public float getAvaliable_balance() {
                        return avaliable_balance;
                    }

                    public void setAvaliable_balance(float avaliable_balance) {
                        this.avaliable_balance = avaliable_balance;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes in alphabetical order of field name, and the constructor reads in the
                     * same sequence. Five of the six values are floats, so swapping two float
                     * lines on one side only would exchange them silently. For example,
                     * carried_leave 2.0 and lwp 0.5 would come back reversed.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeFloat(this.avaliable_balance);
                        dest.writeFloat(this.carried_leave);
                        dest.writeInt(this.is_monthly_leave_limit);
                        dest.writeFloat(this.lwp);
                        dest.writeFloat(this.total_applied_days);
                        dest.writeFloat(this.used_balance);
                    }

                    public LwpDataBean() {
                    }

                    /**
                     * Reads the six values in write order: two floats, the int in third position,
                     * then three floats.
                     */
                    protected LwpDataBean(Parcel in) {
                        this.avaliable_balance = in.readFloat();
                        this.carried_leave = in.readFloat();
                        this.is_monthly_leave_limit = in.readInt();
                        this.lwp = in.readFloat();
                        this.total_applied_days = in.readFloat();
                        this.used_balance = in.readFloat();
                    }

                    /**
                     * Android looks this field up by name when the enclosing
                     * SandwitchLeaveDetailsBean calls readParcelable for lwp_data.
                     */
                    public static final Parcelable.Creator<LwpDataBean> CREATOR = new Parcelable.Creator<LwpDataBean>() {
                        @Override
                        public LwpDataBean createFromParcel(Parcel source) {
                            // Calls the protected constructor, which reads exactly the six values
                            // writeToParcel wrote.
                            return new LwpDataBean(source);
                        }

                        @Override
                        public LwpDataBean[] newArray(int size) {
                            return new LwpDataBean[size];
                        }
                    };
                }

                /**
                 * Three string lists, each parcelled with writeStringList. Any of them may be null
                 * and stays null after a round trip, while an empty list comes back empty.
                 */
                public static class SandwitchBreakupsBean implements Parcelable {
                    private List<String> applied_after;
                    private List<String> applied_before;
                    private List<String> applied_between;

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
                     * The order after, before, between must match the constructor. All three are
                     * string lists, so a one-sided swap would hand one list's contents to another
                     * field without any error.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeStringList(this.applied_after);
                        dest.writeStringList(this.applied_before);
                        dest.writeStringList(this.applied_between);
                    }

                    public SandwitchBreakupsBean() {
                    }

                    /**
                     * Each createStringArrayList call returns a new ArrayList, or null where a
                     * null list was written.
                     */
                    protected SandwitchBreakupsBean(Parcel in) {
                        this.applied_after = in.createStringArrayList();
                        this.applied_before = in.createStringArrayList();
                        this.applied_between = in.createStringArrayList();
                    }

                    /**
                     * Android looks this field up by name when SandwitchLeaveDetailsBean calls
                     * readParcelable for sandwitch_breakups.
                     */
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

            /**
             * Here Creator resolves to Parcelable.Creator, inherited as a member type through
             * implements Parcelable. Android uses this field to rebuild an AllLeaveBean read back
             * from a Parcel.
             */
            public static final Creator<AllLeaveBean> CREATOR = new Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    // Calls the protected constructor, which consumes the whole record, including
                    // any nested detail parcel.
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for Parcel to fill when
                    // reading typed arrays of records.
                    return new AllLeaveBean[size];
                }
            };
        }

        /**
         * Name and total pair from the counts list. It is not Parcelable, and because total is a
         * float, fractional totals such as 2.5 are kept.
         */
        public static class CountsBean {

            private String name;
            /**
             * Float that defaults to 0 when never set, so a missing total and a real zero look the
             * same through getTotal.
             */
            private float total;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getTotal() {
                return total;
            }

            public void setTotal(float total) {
                this.total = total;
            }
        }
    }
}
