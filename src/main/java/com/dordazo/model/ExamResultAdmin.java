/*
 * Maps the exam result reply into a tree. The top level holds status, message and one data block.
 * The data block holds the exam details, a toppers list, a list of per-subject result blocks, the
 * class filter list and the viewing rights. The exam details and the marks blocks, together with
 * their students and per-subject marks, can cross a Parcel: each writes its fields to it, and a
 * protected constructor reads them back in the same order. Toppers, classes and rights are plain
 * holders read through getters.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the exam result call: the exam, its toppers, one results block per subject tab, the
 * classes for the filter and what the viewer may see. Field names are the JSON keys; the parts
 * handed to fragments are Parcelable.
 */
public class ExamResultAdmin {
    private int status;
    private String msg;
    /**
     * No field anywhere in this file has an initialiser, so data and each nested list stay null
     * when the reply lacks the key.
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
        private ExamDetailsBean exam_details;
        private List<ToppersBean> toppers;
        /**
         * Kept as a List, so the blocks stay in the order of the reply; the whole-exam block is
         * found by its subject_id, not by its position.
         */
        private List<MarksDataBean> marks_data;
        private List<ClassDataBean> class_data;
        private RightsSettingBean rights_setting;

        public ExamDetailsBean getExam_details() {
            return exam_details;
        }

        public List<ToppersBean> getToppers() {
            return toppers;
        }

        public List<MarksDataBean> getMarks_data() {
            return marks_data;
        }

        public List<ClassDataBean> getClass_data() {
            return class_data;
        }

        public RightsSettingBean getRights_setting() {
            return rights_setting;
        }

        /**
         * The exam and its summary lines.
         */
        public static class ExamDetailsBean implements Parcelable {
            private String name;
            private String description;
            private String subjects;
            private String presence;
            private String result;

            /**
             * Public no-argument constructor for an empty instance; every field starts null.
             */
            public ExamDetailsBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel wrote them: name, description,
             * subjects, presence, result. Every field is a String, so if either side's order
             * changed nothing would fail; the description would just land silently in name.
             */
            protected ExamDetailsBean(Parcel in) {
                name = in.readString();
                description = in.readString();
                subjects = in.readString();
                presence = in.readString();
                result = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the contract with the Parcel constructor. A new field must
                // be added at the same position in both.
                dest.writeString(name);
                dest.writeString(description);
                dest.writeString(subjects);
                dest.writeString(presence);
                dest.writeString(result);
            }

            @Override
            public int describeContents() {
                // Returns 0 because the object holds only strings and no file descriptors.
                return 0;
            }

            /**
             * Parcel looks up this static field by name to rebuild the object, so it must stay
             * public static final and be named CREATOR.
             */
            public static final Creator<ExamDetailsBean> CREATOR = new Creator<ExamDetailsBean>() {
                @Override
                public ExamDetailsBean createFromParcel(Parcel in) {
                    return new ExamDetailsBean(in);
                }

                @Override
                public ExamDetailsBean[] newArray(int size) {
                    return new ExamDetailsBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getSubjects() {
                return subjects;
            }

            public String getPresence() {
                return presence;
            }

            public String getResult() {
                return result;
            }
        }

        /**
         * One of the best students of the exam.
         */
        public static class ToppersBean {
            /**
             * Rank is an int here, while StudentsBean keeps rank as a String, so comparing the two
             * needs a conversion.
             */
            private int rank;
            private int user_id;
            private String name;
            private String profile_pic;
            /**
             * Percentage and both marks arrive as strings and are kept as received; any arithmetic
             * on them needs parsing first.
             */
            private String percentage;
            private String obtained_marks;
            private String total_marks;

            public int getRank() {
                return rank;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getObtained_marks() {
                return obtained_marks;
            }

            public String getTotal_marks() {
                return total_marks;
            }
        }

        /**
         * Results of one subject tab (subject_id "0" is the whole exam).
         */
        public static class MarksDataBean implements Parcelable {
            /**
             * Kept as a String, so the whole-exam block is found by comparing against "0" as text.
             */
            private String subject_id;
            private String subject_name;
            private String maximum_marks;
            private String passing_marks;
            private String highest_mark;
            private String lowest_mark;
            private String average_marks;
            /**
             * present, total_students and total_student_count are three separate string counts;
             * nothing in this class ties them together.
             */
            private String present;
            private String total_students;
            private String total_student_count;
            private List<StudentsBean> students;

            public MarksDataBean() {
            }

            /**
             * Reads ten strings and then the students list, field by field in the order of
             * writeToParcel. The students are rebuilt through StudentsBean.CREATOR, which in turn
             * rebuilds each student's subjects.
             */
            protected MarksDataBean(Parcel in) {
                subject_id = in.readString();
                subject_name = in.readString();
                maximum_marks = in.readString();
                passing_marks = in.readString();
                highest_mark = in.readString();
                lowest_mark = in.readString();
                average_marks = in.readString();
                present = in.readString();
                total_students = in.readString();
                total_student_count = in.readString();
                // createTypedArrayList returns null when a null list was written, so a block
                // without students comes back null, not empty.
                students = in.createTypedArrayList(StudentsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(subject_id);
                dest.writeString(subject_name);
                dest.writeString(maximum_marks);
                dest.writeString(passing_marks);
                dest.writeString(highest_mark);
                dest.writeString(lowest_mark);
                dest.writeString(average_marks);
                dest.writeString(present);
                dest.writeString(total_students);
                dest.writeString(total_student_count);
                // writeTypedList writes the size and then each student through that student's own
                // writeToParcel; a null list is written as -1 and read back as null.
                dest.writeTypedList(students);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MarksDataBean> CREATOR = new Creator<MarksDataBean>() {
                @Override
                public MarksDataBean createFromParcel(Parcel in) {
                    return new MarksDataBean(in);
                }

                @Override
                public MarksDataBean[] newArray(int size) {
                    return new MarksDataBean[size];
                }
            };

            public String getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getMaximum_marks() {
                return maximum_marks;
            }

            public String getPassing_marks() {
                return passing_marks;
            }

            public String getHighest_mark() {
                return highest_mark;
            }

            public String getLowest_mark() {
                return lowest_mark;
            }

            public String getAverage_marks() {
                return average_marks;
            }

            public String getPresent() {
                return present;
            }

            public String getTotal_students() {
                return total_students;
            }

            public String getTotal_student_count() {
                return total_student_count;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            /**
             * One student's result in the subject (or overall, subject 0).
             */
            public static class StudentsBean implements Parcelable {
                /**
                 * Every field is a String except pass, so ids, marks, percentile and rank are
                 * passed on exactly as the reply gave them.
                 */
                private String user_id;
                private String name;
                private String roll_no;
            /**
             * Written and read between roll_no and profile_pic; its position has to match in both
             * methods.
             */
            private String gr_no;
                private String profile_pic;
                private List<String> classroom;
                private String obtained_marks;
                private String total_marks;
                private String percentage;
                private String percentile;
                private String rank;
                /**
                 * A primitive field, so it reads false unless something sets it.
                 */
                private boolean pass;
                private List<SubjectsBeanX> subjects;

                public StudentsBean() {
                }

                /**
                 * Mirrors writeToParcel exactly: five strings, the classroom string list, five
                 * more strings, the pass byte, then the subjects list.
                 */
                protected StudentsBean(Parcel in) {
                    user_id = in.readString();
                    name = in.readString();
                    roll_no = in.readString();
                gr_no = in.readString();
                    profile_pic = in.readString();
                    // createStringArrayList pairs with writeStringList; a classroom list written
                    // as null comes back null.
                    classroom = in.createStringArrayList();
                    obtained_marks = in.readString();
                    total_marks = in.readString();
                    percentage = in.readString();
                    percentile = in.readString();
                    rank = in.readString();
                    // A boolean travels as a byte. For example, pass true is written as 1, and 1
                    // != 0 reads back as true; false goes through as 0.
                    pass = in.readByte() != 0;
                    // The CREATOR given here must belong to the element type that writeTypedList
                    // wrote, or the bytes would be read as the wrong class.
                    subjects = in.createTypedArrayList(SubjectsBeanX.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(user_id);
                    dest.writeString(name);
                    dest.writeString(roll_no);
                dest.writeString(gr_no);
                    dest.writeString(profile_pic);
                    dest.writeStringList(classroom);
                    dest.writeString(obtained_marks);
                    dest.writeString(total_marks);
                    dest.writeString(percentage);
                    dest.writeString(percentile);
                    dest.writeString(rank);
                    // Any non-zero byte would read back as true, but only 1 or 0 is ever written.
                    dest.writeByte((byte) (pass ? 1 : 0));
                    dest.writeTypedList(subjects);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<StudentsBean> CREATOR = new Creator<StudentsBean>() {
                    @Override
                    public StudentsBean createFromParcel(Parcel in) {
                        return new StudentsBean(in);
                    }

                    @Override
                    public StudentsBean[] newArray(int size) {
                        return new StudentsBean[size];
                    }
                };

                public String getUser_id() {
                    return user_id;
                }

                public String getName() {
                    return name;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                public String getGr_no() {
                    return gr_no;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public List<String> getClassroom() {
                    return classroom;
                }

                public String getObtained_marks() {
                    return obtained_marks;
                }

                public String getTotal_marks() {
                    return total_marks;
                }

                public String getPercentage() {
                    return percentage;
                }

                public String getPercentile() {
                    return percentile;
                }

                public String getRank() {
                    return rank;
                }

                public boolean isPass() {
                    return pass;
                }

                public List<SubjectsBeanX> getSubjects() {
                    return subjects;
                }

                /**
                 * Marks of one subject of the student ("absent" or "na" when not written).
                 */
                public static class SubjectsBeanX implements Parcelable {
                    /**
                     * The marks stay strings, so turning them into numbers has to handle the
                     * non-numeric values named in the class comment.
                     */
                    private String name;
                    private String total_marks;
                    private String obtained_marks;
                    private String passing_marks;

                    public SubjectsBeanX() {
                    }

                    /**
                     * Reads the four strings in write order: name, total_marks, obtained_marks,
                     * passing_marks.
                     */
                    protected SubjectsBeanX(Parcel in) {
                        name = in.readString();
                        total_marks = in.readString();
                        obtained_marks = in.readString();
                        passing_marks = in.readString();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(name);
                        dest.writeString(total_marks);
                        dest.writeString(obtained_marks);
                        dest.writeString(passing_marks);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<SubjectsBeanX> CREATOR = new Creator<SubjectsBeanX>() {
                        @Override
                        public SubjectsBeanX createFromParcel(Parcel in) {
                            return new SubjectsBeanX(in);
                        }

                        @Override
                        public SubjectsBeanX[] newArray(int size) {
                            return new SubjectsBeanX[size];
                        }
                    };

                    public String getName() {
                        return name;
                    }

                    public String getTotal_marks() {
                        return total_marks;
                    }

                    public String getObtained_marks() {
                        return obtained_marks;
                    }

                    public String getPassing_marks() {
                        return passing_marks;
                    }
                }
            }
        }

        /**
         * A class that wrote the exam, offered in the filter.
         */
        public static class ClassDataBean {
            /**
             * Pairs a numeric id with a display name, so a filter can show the name and keep the
             * id.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * What a student or parent may see of the result.
         */
        public static class RightsSettingBean {
            /**
             * Each right is an int flag rather than a boolean, so a reader compares numbers; the
             * reply decides what each value means.
             */
            private int can_view_ranks;
            private int can_view_percentile;
            private int can_view_toppers;

            public int getCan_view_ranks() {
                return can_view_ranks;
            }

            public int getCan_view_percentile() {
                return can_view_percentile;
            }

            public int getCan_view_toppers() {
                return can_view_toppers;
            }
        }
    }
}
