/*
 * Holds one page of the exam list: status, message and exam entries whose string and list fields
 * start empty rather than null. Each entry reuses the action flag type of
 * ExamSchedulerDataFromExamIdModel and can cross a Parcel. Instead of writing its fields one by
 * one, it writes its whole state to the Parcel as a single JSON string with Gson and rebuilds
 * itself by parsing that string.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the exam scheduler's exam list.
 */
public class ExamScheduleExamListModel {
    private int status;
    private String msg;
    private List<DataBean> data = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One exam of the list. It travels to the exam's details as a Parcelable, carried as its JSON. */
    public static class DataBean implements Parcelable {
        private int exam_id;
        private String name = "";
        private String description = "";
        private int status;
        private String created_at = "";
        private int sms_balance;
        private List<String> classrooms = new ArrayList<>();
        private List<String> subject_names = new ArrayList<>();
        /**
         * Starts as a fresh ActionBean with every flag at 0, so getAction does not return null
         * unless a parser writes null here.
         */
        private ExamSchedulerDataFromExamIdModel.ActionBean action = new ExamSchedulerDataFromExamIdModel.ActionBean();

        public int getExam_id() {
            return exam_id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter here. A status changed locally becomes part of the JSON that
         * writeToParcel produces, so the change survives the Parcel trip.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        public ExamSchedulerDataFromExamIdModel.ActionBean getAction() {
            return action;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Serialises every non-transient field, including the nested action and the lists, so
            // new fields travel without changes here; by default Gson leaves out fields that are
            // null.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Parses the string written above. Fields missing from that JSON keep their
                // initialisers, because Gson can call DataBean's implicit no-argument constructor.
                return new Gson().fromJson(in.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
