/*
 * Holds one pending-leave entry as seven String fields, filled through the constructor or the
 * setters and read through the getters. It implements Parcelable, so it can go through Android's
 * Parcel. writeToParcel and the protected Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances from it.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeavePending implements Parcelable {
    private String mSrno;
    private String mFromDate;
    private String mToDate;
    private String mName;
    private String mGrno;
    private String mClassName;
    private String mReson;


    /**
     * Parameters map one-to-one, in this order, onto the fields; nothing is validated or trimmed,
     * and null arguments are stored as null.
     */
    public LeavePending(String srno, String fromDate, String toDate, String name, String grno, String className, String reson) {
        mSrno = srno;
        mFromDate = fromDate;
        mToDate = toDate;
        mName = name;
        mGrno = grno;
        mClassName = className;
        mReson = reson;
    }

    public String getSrno() {
        return mSrno;
    }

    public void setSrno(String srno) {
        mSrno = srno;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public void setFromDate(String fromDate) {
        mFromDate = fromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public void setToDate(String toDate) {
        mToDate = toDate;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getGrno() {
        return mGrno;
    }

    public void setGrno(String grno) {
        mGrno = grno;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    public String getReson() {
        return mReson;
    }

    public void setReson(String reson) {
        mReson = reson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields pass through; the sequence here must
        // match the reads in the Parcel constructor.
        dest.writeString(this.mSrno);
        dest.writeString(this.mFromDate);
        dest.writeString(this.mToDate);
        dest.writeString(this.mName);
        dest.writeString(this.mGrno);
        dest.writeString(this.mClassName);
        dest.writeString(this.mReson);
    }

    /**
     * Reads the seven strings in the same order they were written; reordering either side swaps
     * values between fields without raising an error.
     */
    protected LeavePending(Parcel in) {
        this.mSrno = in.readString();
        this.mFromDate = in.readString();
        this.mToDate = in.readString();
        this.mName = in.readString();
        this.mGrno = in.readString();
        this.mClassName = in.readString();
        this.mReson = in.readString();
    }

    /**
     * Required public static final field that Android uses to recreate instances and arrays of
     * this type from a Parcel.
     */
    public static final Creator<LeavePending> CREATOR = new Creator<LeavePending>() {
        @Override
        public LeavePending createFromParcel(Parcel source) {
            return new LeavePending(source);
        }

        @Override
        public LeavePending[] newArray(int size) {
            return new LeavePending[size];
        }
    };
}
