/*
 * Models the list reply as a status, a message, a flags list and rows of requests. A row and its
 * time slots implement Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * protected Parcel constructor, reached through each CREATOR, reads them back in the same order.
 * This lets a row be rebuilt on another screen. The flags and the outer fields stay plain and are
 * not parceled.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the pending (type 1) or processed (type 2) on-duty/overtime list. flags[0] tells
 * whether this user may approve (hrmsotondutyadminapprove, 1 = yes). A row travels to the details
 * screen as a Parcelable extra.
 */
public class PendingOverTimeOnDutyListModel {

    private int status;
    private String message;
    /**
     * flags is a list, so the approval right sits in its first element. Check that the list is
     * non-null and non-empty before reading index 0.
     */
    private List<FlagsBean> flags;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FlagsBean> getFlags() {
        return flags;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class FlagsBean {
        private int hrmsotondutyadminapprove;

        public int getHrmsotondutyadminapprove() {
            return hrmsotondutyadminapprove;
        }
    }

    public static class DataBean implements Parcelable {
        private int id;
        private String type;
        private String name;
        private String date;
        private String subtype;
        private String onduty_type;
        private String payable_month;
        private String approved_total_hours;
        private String request_total_hours;
        private List<DatesBean> dates;

        /**
         * Reads in exactly the order writeToParcel writes: one int, eight strings, then the slot
         * list. Swapping two reads would not fail. It would silently put, for example, name into
         * type, because a Parcel carries no field names.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            type = in.readString();
            name = in.readString();
            date = in.readString();
            subtype = in.readString();
            onduty_type = in.readString();
            payable_month = in.readString();
            approved_total_hours = in.readString();
            request_total_hours = in.readString();
            // createTypedArrayList rebuilds each slot through DatesBean.CREATOR. A list that was
            // written as null comes back as null.
            dates = in.createTypedArrayList(DatesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(date);
            dest.writeString(subtype);
            dest.writeString(onduty_type);
            dest.writeString(payable_month);
            dest.writeString(approved_total_hours);
            dest.writeString(request_total_hours);
            // writeTypedList writes the count and then each slot's own fields. Any field added to
            // DatesBean must therefore also be added to both of its parcel methods.
            dest.writeTypedList(dates);
        }

        @Override
        public int describeContents() {
            // Returns zero because no field holds a file descriptor.
            return 0;
        }

        /**
         * Required by the Parcelable contract, since Android finds this static field by name to
         * rebuild rows. newArray only allocates an empty array of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getSubtype() {
            return subtype;
        }

        public String getOnduty_type() {
            return onduty_type;
        }

        public String getPayable_month() {
            return payable_month;
        }

        public String getApproved_total_hours() {
            return approved_total_hours;
        }

        public String getRequest_total_hours() {
            return request_total_hours;
        }

        public List<DatesBean> getDates() {
            return dates;
        }

        /**
         * One time slot of the request and its state (0 pending, 1 approved, 2 rejected,
         * 3 partially approved).
         */
        public static class DatesBean implements Parcelable {
            private String from_time;
            private String to_time;
            /**
             * Kept as an int and parceled with writeInt, so its state code survives the trip
             * between screens unchanged.
             */
            private int status;

            /**
             * Mirrors writeToParcel below: from_time, then to_time, then status as an int.
             */
            protected DatesBean(Parcel in) {
                from_time = in.readString();
                to_time = in.readString();
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(from_time);
                dest.writeString(to_time);
                dest.writeInt(status);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DatesBean> CREATOR = new Creator<DatesBean>() {
                @Override
                public DatesBean createFromParcel(Parcel in) {
                    return new DatesBean(in);
                }

                @Override
                public DatesBean[] newArray(int size) {
                    return new DatesBean[size];
                }
            };

            public String getFrom_time() {
                return from_time;
            }

            public String getTo_time() {
                return to_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
