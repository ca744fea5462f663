/*
 * Plain data holders for a leave-history response. The outer class holds a status code, a message
 * and a DataBean payload. DataBean pairs one CountsBean of summary tallies with a list of
 * AllLeaveBean rows. AllLeaveBean alone implements Parcelable, so a single leave row can go
 * through Android's Parcel and be rebuilt by its CREATOR. Nothing here computes, validates or
 * cross-checks values; every field keeps whatever was last set, or the Java default if none was.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unset fields read back as 0 for status and null for msg and data, so a caller must null-check
 * getData() before reaching getCounts() or getAll_leave().
 */
public class LeaveHistoryModel {

    private int status;
    private String msg;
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
     * Payload that groups the tally object with the row list; both are null until set.
     */
    public static class DataBean {

        private CountsBean counts;

        /**
         * May be null or empty; nothing here counts its rows or ties them to CountsBean.
         */
        private List<AllLeaveBean> all_leave;

        public CountsBean getCounts() {
            return counts;
        }

        public void setCounts(CountsBean counts) {
            this.counts = counts;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public void setAll_leave(List<AllLeaveBean> all_leave) {
            this.all_leave = all_leave;
        }

        /**
         * Four independent ints; nothing here derives total from the others. Pending 2, approved 3
         * and disapproved 1 can sit beside any total, not only 6, so a caller that needs them to
         * agree must check or compute it.
         */
        public static class CountsBean {

            private int pending;
            private int approved;
            private int disapproved;
            private int total;

            public int getPending() {
                return pending;
            }

            public void setPending(int pending) {
                this.pending = pending;
            }

            public int getApproved() {
                return approved;
            }

            public void setApproved(int approved) {
                this.approved = approved;
            }

            public int getDisapproved() {
                return disapproved;
            }

            public void setDisapproved(int disapproved) {
                this.disapproved = disapproved;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * One leave row that can cross a Parcel. writeToParcel and the Parcel constructor must
         * list the same eleven fields in the same order and with matching types, because a Parcel
         * is read back strictly in sequence.
         */
        public static class AllLeaveBean implements Parcelable {
            /**
             * Writes the leave fields in the order read back by the parcel constructor.
             * @param dest Parcel
             * @param flags int
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                // Written with writeDouble and read with readDouble, so a fractional count such as
                // 0.5 survives the round trip.
                dest.writeDouble(this.days);
                dest.writeString(this.leave_reason);
                dest.writeString(this.comment);
                dest.writeInt(this.is_approve);
                dest.writeString(this.created_at);
                dest.writeInt(this.institute_user_id);
                dest.writeInt(this.classroom_id);
                dest.writeString(this.classroom_name);

            }

            /**
             * An explicit no-arg constructor is needed because declaring the Parcel constructor
             * removes Java's implicit default one; it leaves every field at 0 or null.
             */
            public AllLeaveBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes. Adding a field means inserting it
             * at the same position in both; if a writeString went in before id, readInt would
             * consume the wrong bytes and every later field would shift.
             */
            protected AllLeaveBean(Parcel in) {
                this.id = in.readInt();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.days = in.readDouble();
                this.leave_reason = in.readString();
                this.comment = in.readString();
                this.is_approve = in.readInt();
                this.created_at = in.readString();
                this.institute_user_id = in.readInt();
                this.classroom_id = in.readInt();
                this.classroom_name = in.readString();

            }

            /**
             * Android looks up a public static final field with exactly this name to rebuild
             * instances from a Parcel.
             */
            public static final Parcelable.Creator<AllLeaveBean> CREATOR = new Parcelable.Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel source) {
                    return new AllLeaveBean(source);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new AllLeaveBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 signals that no file descriptors are written into the Parcel.
                return 0;
            }

            private int id;
            private String start_date;
            private String end_date;
            private double days;
            private String leave_reason;
            private String comment;
            /**
             * Held as an int; no code in this class reads or interprets its values.
             */
            private int is_approve;
            private String created_at;
            private int institute_user_id;
            private int classroom_id;
            private String classroom_name;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public double getDays() {
                return days;
            }

            public void setDays(double days) {
                this.days = days;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public void setLeave_reason(String leave_reason) {
                this.leave_reason = leave_reason;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getIs_approve() {
                return is_approve;
            }

            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getInstitute_user_id() {
                return institute_user_id;
            }

            public void setInstitute_user_id(int institute_user_id) {
                this.institute_user_id = institute_user_id;
            }

            public int getClassroom_id() {
                return classroom_id;
            }

            public void setClassroom_id(int classroom_id) {
                this.classroom_id = classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public void setClassroom_name(String classroom_name) {
                this.classroom_name = classroom_name;
            }
        }
    }
}
