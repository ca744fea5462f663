/*
 * Holds a leave response: a status, a message and a single DataBean that groups a list of leave
 * entries with a list of name/total counts. Every class is a mutable holder with getter/setter
 * pairs and no derived logic. AllLeaveBean, its SandwitchLeaveDetailsBean and that bean's
 * SandwitchBreakupsBean implement Parcelable. An entry parcels as a chain: AllLeaveBean writes its
 * details with writeParcelable, which writes its breakups the same way, so reading an entry back
 * rebuilds all three levels. The outer response holder, DataBean and CountsBean are not
 * Parcelable, and numeric amounts here are float.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer holder; status defaults to 0 and data stays null until it is set.
 */
public class FacultyMyLeaveModel {


    /**
     * status : 1
     * msg : All My Leaves
     * data : {"all_leave":[{"id":43,"institute_user_id":7,"leave_group_id":1,"leave_group":"demo","start_date":"2021-01-07","end_date":"2021-01-07","days":0.5,"lwp":0.5,"is_approve":1,"leave_reason":"fever","leave_reason_selected":"","random_no":"825","partial_leave":"first_half","sandwitch_leave_details":{"actual_applied_days":1,"sandwitch_applied":0,"sandwitch_applied_after":0,"sandwitch_applied_before":0,"sandwitch_breakups":{"applied_after":[],"applied_before":[]},"skip_dates_leaves_between":[],"skip_total_leaves_between":0,"total_applied_days_after_filter":0.5},"approved_date":"2021-01-07 06:06:44","created_at":"2021-01-07","updated_by":"admin"},{"id":51,"institute_user_id":8,"leave_group_id":1,"leave_group":"demo","start_date":"2021-02-14","end_date":"2021-02-18","days":2,"lwp":1,"is_approve":1,"leave_reason":"frbfhf","leave_reason_selected":"","random_no":"152008","partial_leave":"first_half","sandwitch_leave_details":{"actual_applied_days":5,"sandwitch_applied":5,"sandwitch_applied_after":0,"sandwitch_applied_before":0,"sandwitch_breakups":{"applied_after":[],"applied_before":[]},"skip_dates_leaves_between":["2021-02-16","2021-02-17"],"skip_total_leaves_between":-2,"total_applied_days_after_filter":3},"approved_date":"2021-02-10 06:06:53","created_at":"2021-02-10","updated_by":"admin"}],"counts":[{"name":"accepted","total":12},{"name":"pending","total":0},{"name":"rejected","total":4}]}
     */

    private int status;
    private String msg;
    /**
     * A single object, not a list; getData returns null until setData runs, so callers must check
     * it before reaching the lists inside.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the entry list and the counts list; both references are stored and returned without
     * copying.
     */
    public static class DataBean {
        private List<AllLeaveBean> all_leave;

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        /**
         * Accessor placed before its field; Java resolves the field regardless of declaration
         * order.
         */
        public List<CountsBean> getCounts() {
            return counts;
        }

        public void setCounts(List<CountsBean> counts) {
            this.counts = counts;
        }

        private List<CountsBean> counts;

        /**
         * Name/total pair; a plain holder that does not implement Parcelable.
         */
        public static class CountsBean {
            /**
             * name : accepted
             * total : 12
             */

            private String name;
            /**
             * Stored as a float, so a whole total such as 12 is held as 12.0f and shows as 12.0 if
             * formatted with String.valueOf.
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

        /**
         * One leave entry, Parcelable so it can be placed in a Bundle or Intent extra with its
         * nested details intact. Its writeToParcel and Parcel constructor list the same 21 fields
         * in the same order. That pairing is the only contract of the parcel format, since no
         * field names or version are written for the plain values.
         */
        public static class AllLeaveBean implements Parcelable {
            /**
             * id : 43
             * institute_user_id : 7
             * leave_group_id : 1
             * leave_group : demo
             * start_date : 2021-01-07
             * end_date : 2021-01-07
             * days : 0.5
             * lwp : 0.5
             * is_approve : 1
             * leave_reason : fever
             * leave_reason_selected :
             * random_no : 825
             * partial_leave : first_half
             * sandwitch_leave_details : {"actual_applied_days":1,"sandwitch_applied":0,"sandwitch_applied_after":0,"sandwitch_applied_before":0,"sandwitch_breakups":{"applied_after":[],"applied_before":[]},"skip_dates_leaves_between":[],"skip_total_leaves_between":0,"total_applied_days_after_filter":0.5}
             * approved_date : 2021-01-07 06:06:44
             * created_at : 2021-01-07
             * updated_by : admin
             */

            private String type;
            /**
             * Extra float carried with each entry and included in the parcel, second after type.
             */
            private float availbleLeave;
            /**
             * Entry id; an int, so it defaults to 0 when never set.
             */
            private int id;
            private int leave_group_id;
            private int institute_user_id;
            private String leave_group;
            private String start_date;
            private String end_date;
            /**
             * A float like lwp; if the two are swapped in only one of the two parcel methods,
             * their values exchange silently because both are read with readFloat.
             */
            private float days;
            private float lwp;
            private int is_approve;
            private String leave_reason;
            private String leave_reason_selected;
            private String random_no;
            /**
             * Free text included in the parcel; may be null, which writeString and readString
             * round-trip as null.
             */
            private String comment;
            private String partial_leave;
            /**
             * Nested Parcelable details; null is allowed and comes back as null after a parcel
             * round trip.
             */
            private SandwitchLeaveDetailsBean sandwitch_leave_details;
            private String approved_date;
            private String created_at;
            private String updated_by;
            /**
             * Last value in the parcel; any field appended after it must be appended in both
             * parcel methods.
             */
            private String attachment;

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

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

            /**
             * Day-count breakdown for one entry, with the same fields as the
             * FacultyLeaveManagementModel details bean but float amounts instead of double, so its
             * parcel code uses writeFloat/readFloat. Each float takes four bytes; reading one as a
             * double would consume eight and misalign every later field.
             */
            public static class SandwitchLeaveDetailsBean implements Parcelable {
                /**
                 * actual_applied_days : 1
                 * sandwitch_applied : 0
                 * sandwitch_applied_after : 0
                 * sandwitch_applied_before : 0
                 * sandwitch_breakups : {"applied_after":[],"applied_before":[]}
                 * skip_dates_leaves_between : []
                 * skip_total_leaves_between : 0
                 * total_applied_days_after_filter : 0.5
                 */

                private float actual_applied_days;
                /**
                 * The only int field in the breakdown, parceled with writeInt/readInt.
                 */
                private int sandwitch_applied;
                private float sandwitch_applied_after;
                private float sandwitch_applied_before;
                /**
                 * Nested Parcelable written between the float fields; its position in the sequence
                 * matters like any other field's.
                 */
                private SandwitchBreakupsBean sandwitch_breakups;
                private float skip_total_leaves_between;
                private float total_applied_days_after_filter;
                /**
                 * Parceled last; a null list stays null after the round trip instead of becoming
                 * empty.
                 */
                private List<String> skip_dates_leaves_between;

                public float getActual_applied_days() {
                    return actual_applied_days;
                }

                public void setActual_applied_days(float actual_applied_days) {
                    this.actual_applied_days = actual_applied_days;
                }

                public int getSandwitch_applied() {
                    return sandwitch_applied;
                }

                public void setSandwitch_applied(int sandwitch_applied) {
                    this.sandwitch_applied = sandwitch_applied;
                }

                public float getSandwitch_applied_after() {
                    return sandwitch_applied_after;
                }

                public void setSandwitch_applied_after(float sandwitch_applied_after) {
                    this.sandwitch_applied_after = sandwitch_applied_after;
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

                public float getSkip_total_leaves_between() {
                    return skip_total_leaves_between;
                }

                public void setSkip_total_leaves_between(float skip_total_leaves_between) {
                    this.skip_total_leaves_between = skip_total_leaves_between;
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

                public void setSkip_dates_leaves_between(List<String> skip_dates_leaves_between) {
                    this.skip_dates_leaves_between = skip_dates_leaves_between;
                }

                @Override
                public int describeContents() {
                    // Returns 0 since no file descriptors are parceled.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes all eight fields in declaration order; the Parcel constructor must
                    // read them in the same sequence and with the same types.
                    dest.writeFloat(this.actual_applied_days);
                    dest.writeInt(this.sandwitch_applied);
                    dest.writeFloat(this.sandwitch_applied_after);
                    dest.writeFloat(this.sandwitch_applied_before);
                    // Writes the breakups bean's class name and then its two lists, or a null
                    // marker when it is unset.
                    dest.writeParcelable(this.sandwitch_breakups, flags);
                    dest.writeFloat(this.skip_total_leaves_between);
                    dest.writeFloat(this.total_applied_days_after_filter);
                    dest.writeStringList(this.skip_dates_leaves_between);
                }

                /**
                 * Leaves floats at 0 and references null for setter-based construction.
                 */
                public SandwitchLeaveDetailsBean() {
                }

                protected SandwitchLeaveDetailsBean(Parcel in) {
                    // Reads back in write order. For example, a detail written with
                    // actual_applied_days 1.0f and sandwitch_applied 0 yields 1.0f from this
                    // readFloat and 0 from the next readInt.
                    this.actual_applied_days = in.readFloat();
                    this.sandwitch_applied = in.readInt();
                    this.sandwitch_applied_after = in.readFloat();
                    this.sandwitch_applied_before = in.readFloat();
                    // Needs this class loader so Parcel can turn the stored class name back into
                    // SandwitchBreakupsBean.
                    this.sandwitch_breakups = in.readParcelable(SandwitchBreakupsBean.class.getClassLoader());
                    this.skip_total_leaves_between = in.readFloat();
                    this.total_applied_days_after_filter = in.readFloat();
                    // createStringArrayList gives a fresh ArrayList, or null if null was written.
                    this.skip_dates_leaves_between = in.createStringArrayList();
                }

                /**
                 * Framework entry point found by the name CREATOR; it delegates to the protected
                 * Parcel constructor.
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
                 * Two date-string lists; the parcel form is applied_after then applied_before.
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
                        // Order must match the constructor, which reads applied_after first.
                        dest.writeStringList(this.applied_after);
                        dest.writeStringList(this.applied_before);
                    }

                    public SandwitchBreakupsBean() {
                    }

                    /**
                     * Each call consumes one list as written; either list may come back null.
                     */
                    protected SandwitchBreakupsBean(Parcel in) {
                        this.applied_after = in.createStringArrayList();
                        this.applied_before = in.createStringArrayList();
                    }

                    /**
                     * Lets Parcel.readParcelable build this type from a parcel.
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

            @Override
            public int describeContents() {
                // Returns 0 since no file descriptors are among the 21 parceled fields.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes every field in declaration order: strings through writeString, which
                // accepts null, and numbers as int or float to match the constructor's reads.
                dest.writeString(this.type);
                dest.writeFloat(this.availbleLeave);
                dest.writeInt(this.id);
                dest.writeInt(this.leave_group_id);
                dest.writeInt(this.institute_user_id);
                dest.writeString(this.leave_group);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeFloat(this.days);
                dest.writeFloat(this.lwp);
                dest.writeInt(this.is_approve);
                dest.writeString(this.leave_reason);
                dest.writeString(this.leave_reason_selected);
                dest.writeString(this.random_no);
                dest.writeString(this.comment);
                dest.writeString(this.partial_leave);
                // Nested write that records the details class name; that object then writes its
                // own eight fields and its breakups, so the whole tree lands in this one parcel,
                // with flags passed through.
                dest.writeParcelable(this.sandwitch_leave_details, flags);
                dest.writeString(this.approved_date);
                dest.writeString(this.created_at);
                dest.writeString(this.updated_by);
                dest.writeString(this.attachment);
            }

            /**
             * Empty constructor leaves numbers at 0 and strings null, for use with the setters.
             */
            public AllLeaveBean() {
            }

            /**
             * Consumes values in exactly the order writeToParcel produced them; one missing or
             * extra read shifts every field after it.
             */
            protected AllLeaveBean(Parcel in) {
                this.type = in.readString();
                this.availbleLeave = in.readFloat();
                this.id = in.readInt();
                this.leave_group_id = in.readInt();
                this.institute_user_id = in.readInt();
                this.leave_group = in.readString();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readFloat();
                this.lwp = in.readFloat();
                this.is_approve = in.readInt();
                this.leave_reason = in.readString();
                this.leave_reason_selected = in.readString();
                this.random_no = in.readString();
                this.comment = in.readString();
                this.partial_leave = in.readString();
                // Resolves the nested details with this class's loader; returns null if null was
                // written.
                this.sandwitch_leave_details = in.readParcelable(SandwitchLeaveDetailsBean.class.getClassLoader());
                this.approved_date = in.readString();
                this.created_at = in.readString();
                this.updated_by = in.readString();
                this.attachment = in.readString();
            }

            /**
             * Public static CREATOR that Android looks up by name to rebuild entries, e.g. when
             * reading an AllLeaveBean extra back from an Intent.
             */
            public static final Creator<AllLeaveBean> CREATOR = new Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // Returns a null-filled array of the given size.
                    return new AllLeaveBean[size];
                }
            };
        }
    }
}
