/*
 * Holds the reply for one exam: status, message and a data block. The data block has the exam's
 * name and description, its department and standard, its classrooms as names and as ids, its
 * subjects and the action flags. String and list fields start as empty values, so the getters
 * return non-null values unless a parser writes null. SubjectBean crosses a Parcel as one Gson
 * JSON string, written by writeToParcel and parsed back by CREATOR. ActionBean sits at the outer
 * level, and the exam list model reuses it for its own entries.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One exam of the exam scheduler with its classes, subjects and what the user may do with it
 * (reply of the exam-by-id call).
 */
public class ExamSchedulerDataFromExamIdModel {
    private int status;
    private String msg;
    /**
     * Unlike the fields inside DataBean, this has no initialiser, so it stays null when the reply
     * has no data object.
     */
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
        private int exam_id;
        private String name = "";
        private String description = "";
        /** The exam's stage, as the status filter of ExamScheduleListActivity names them. */
        private int status;
        private String created_at = "";
        private int sms_balance;
        private String department = "";
        /**
         * Department and standard each come as a display string and an int id, kept side by side.
         */
        private int department_id;
        private String standard = "";
        private int standard_id;
        /**
         * Classrooms appear twice: classrooms holds plain strings and classrooms_data holds the
         * class ids. Nothing here links the two lists, so nothing makes their orders match.
         */
        private List<String> classrooms = new ArrayList<>();
        private List<ClassroomsDataBean> classrooms_data = new ArrayList<>();
        private List<SubjectBean> subject = new ArrayList<>();
        private List<String> subject_names = new ArrayList<>();
        private ActionBean action = new ActionBean();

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

        public String getCreated_at() {
            return created_at;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public String getDepartment() {
            return department;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getStandard() {
            return standard;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public List<ClassroomsDataBean> getClassrooms_data() {
            return classrooms_data;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        public ActionBean getAction() {
            return action;
        }

        public static class ClassroomsDataBean {
            /**
             * The class id is a String, while the department and standard ids are ints.
             */
            private String class_id = "";

            public String getClass_id() {
                return class_id;
            }
        }

        /** One subject of the exam. It travels to the fill-marks screen as a Parcelable, carried as its JSON. */
        public static class SubjectBean implements Parcelable {
            private int subject_id;
            private String name = "";
            private String exam_date = "";
            private String exam_time = "";
            /**
             * The marks here are ints, while the date-wise exam list keeps total_marks as a
             * double.
             */
            private int total_marks;
            private int required_marks;
            /**
             * Two separate int flags; nothing in this class ties one to the other.
             */
            private int is_marks_filled;
            private int can_fill_marks;

            public int getSubject_id() {
                return subject_id;
            }

            public String getName() {
                return name;
            }

            public String getExam_date() {
                return exam_date;
            }

            public String getExam_time() {
                return exam_time;
            }

            public int getTotal_marks() {
                return total_marks;
            }

            public int getRequired_marks() {
                return required_marks;
            }

            public int getIs_marks_filled() {
                return is_marks_filled;
            }

            public int getCan_fill_marks() {
                return can_fill_marks;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the whole subject as one JSON string, so the read side has to parse it
                // back into the same class.
                dest.writeString(new Gson().toJson(this));
            }

            public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
                @Override
                public SubjectBean createFromParcel(Parcel in) {
                    // Rebuilds the subject from that JSON. Keys missing from it keep the field
                    // initialisers, because Gson calls the implicit no-argument constructor.
                    return new Gson().fromJson(in.readString(), SubjectBean.class);
                }

                @Override
                public SubjectBean[] newArray(int size) {
                    return new SubjectBean[size];
                }
            };
        }
    }

    /** What the user may do with an exam: 1 allowed, 0 not. */
    public static class ActionBean {
        /**
         * Every flag is an int that stays 0 unless set, so under the rule above a key missing from
         * the reply means not allowed.
         */
        private int can_edit_exam;
        private int can_delete;
        private int can_delete_result;
        private int can_publish_exam;
        private int can_declare_result;

        public int getCan_edit_exam() {
            return can_edit_exam;
        }

        public int getCan_delete() {
            return can_delete;
        }

        public int getCan_delete_result() {
            return can_delete_result;
        }

        public int getCan_publish_exam() {
            return can_publish_exam;
        }

        public int getCan_declare_result() {
            return can_declare_result;
        }
    }
}
