/*
 * The objects nest from the model to one DataBean per subject, then LessonsBean per lesson, then
 * TopicsBean per topic, and Gson fills every private field. Only TopicsBean is Parcelable.
 * writeToParcel writes topic_no, topic_name and topic_status, the Parcel constructor reads them
 * back in that order, and CREATOR uses that constructor to rebuild instances from a Parcel.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Subjects of a class with their lessons and topics (get_lessons with classroom_id); status 0 is
 * success.
 */
public class LessonPlannerSubjectModel {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subject_id;
        private String subject_name;
        private List<LessonsBean> lessons;

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public static class LessonsBean {
            private int lesson_id;
            private String lesson_name;
            private List<TopicsBean> topics;

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public List<TopicsBean> getTopics() {
                return topics;
            }

            /**
             * Item type of SyllabusLessonExpendable, whose ExpandableGroup needs Parcelable items.
             * writeToParcel and the Parcel constructor must carry every field added here, in the
             * same order.
             */
            public static class TopicsBean implements Parcelable {
                /**
                 * Topics here carry a number, topic_no, rather than the topic_id that
                 * LessonPlanLecturesModel uses.
                 */
                private int topic_no;
                private String topic_name;
                private String topic_status;

                /**
                 * Declaring the Parcel constructor removes Java's implicit no-argument one, so
                 * this constructor is written out to keep new TopicsBean() working.
                 */
                public TopicsBean() {
                }

                /**
                 * Example: if 3, "Intro" and "done" were written, reading gives topic_no 3,
                 * topic_name "Intro" and topic_status "done". Swapping the two readString calls
                 * would swap the name and the status.
                 */
                protected TopicsBean(Parcel in) {
                    topic_no = in.readInt();
                    topic_name = in.readString();
                    topic_status = in.readString();
                }

                public int getTopic_no() {
                    return topic_no;
                }

                public String getTopic_name() {
                    return topic_name;
                }

                public String getTopic_status() {
                    return topic_status;
                }

                @Override
                public int describeContents() {
                    // Returns 0 because no field holds a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(topic_no);
                    dest.writeString(topic_name);
                    dest.writeString(topic_status);
                }

                /**
                 * Android finds a Parcelable's public static final CREATOR to rebuild it.
                 * createFromParcel calls the Parcel constructor, and newArray returns an array of
                 * the given size filled with nulls.
                 */
                public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
                    @Override
                    public TopicsBean createFromParcel(Parcel in) {
                        return new TopicsBean(in);
                    }

                    @Override
                    public TopicsBean[] newArray(int size) {
                        return new TopicsBean[size];
                    }
                };
            }
        }
    }
}
