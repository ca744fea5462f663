/*
 * Holds the fill-marks reply as Gson reads it: status and msg beside a data object whose
 * class_details list has one entry per class, each with its students and their marks. Each class
 * entry can go into a Bundle because it parcels itself as one JSON string and is rebuilt from that
 * string with Gson, so its students travel with it. The only value with a setter is a student's
 * marks.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The students of each class of an exam subject with the marks filled so far (the fill-marks
 * screen).
 */
public class ExamSchedulerFillMarks {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts as an empty list, so a reply without class_details yields zero tabs instead of a
         * null list; an explicit JSON null would still replace it.
         */
        private List<ClassDetailsBean> class_details = new ArrayList<>();

        public List<ClassDetailsBean> getClass_details() {
            return class_details;
        }

        /** One class tab. It travels to its fragment as a Parcelable, carried as its JSON. */
        public static class ClassDetailsBean implements Parcelable {
            /**
             * The empty-string defaults stand only when the reply leaves a key out.
             */
            private String class_name = "";
            private List<StudentsBean> students = new ArrayList<>();

            public String getClass_name() {
                return class_name;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Gson skips static fields such as CREATOR, so the string holds class_name and
                // students with every student's fields, including marks set before parceling.
                dest.writeString(new Gson().toJson(this));
            }

            public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
                @Override
                public ClassDetailsBean createFromParcel(Parcel in) {
                    // Reads back the one string written above; writeToParcel writes nothing else,
                    // so the two must stay in step.
                    return new Gson().fromJson(in.readString(), ClassDetailsBean.class);
                }

                @Override
                public ClassDetailsBean[] newArray(int size) {
                    return new ClassDetailsBean[size];
                }
            };

            public static class StudentsBean {
                /**
                 * Stays 0 when the key is missing, as does classroom_id below, while the string
                 * fields fall back to "".
                 */
                private int institute_user_id;
                private String name = "";
                private String roll_no = "";
                private String profile_pic = "";
                private int classroom_id;
                private String classroom_name = "";
                /** The marks as entered: a number, or "na" / "n/a" / "" when none. */
                private String marks = "";

                public int getInstitute_user_id() {
                    return institute_user_id;
                }

                public String getName() {
                    return name;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public int getClassroom_id() {
                    return classroom_id;
                }

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getMarks() {
                    return marks;
                }

                /**
                 * Stores the text unchecked; nothing here tests that it is a number or one of the
                 * no-marks values.
                 */
                public void setMarks(String marks) {
                    this.marks = marks;
                }
            }
        }
    }
}
