/*
 * The objects nest from the model to one DataBean per date, then one TimetableListBean per slot.
 * Each slot holds lessons with their topics, plus homework and classwork, each with
 * AttachmentModal lists. Gson fills the private fields, and there are no setters. Field names are
 * the JSON keys, so snake_case and camelCase are mixed just as in the reply (topicName and
 * homeworkTitle beside lesson_id), and renaming any field breaks its mapping.
 */
package com.dordazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lectures of one date (get_datewise_lectures): status 0 is success; each data entry holds the
 * day's time slots with the lessons, homework and classwork recorded on them.
 */
public class LessonPlanLecturesModel {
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
        /**
         * A String as sent, and nothing here parses it.
         */
        private String date;
        private List<TimetableListBean> timetable_list;

        public String getDate() {
            return date;
        }

        public List<TimetableListBean> getTimetable_list() {
            return timetable_list;
        }

        public static class TimetableListBean {
            /**
             * The slot id arrives as a String, unlike the int ids in the lesson beans.
             */
            private String classroom_timeslot_id;
            private String time;
            private String subject;
            /**
             * class is a Java keyword, so the field is named classX and the annotation maps it to
             * the JSON key class. Without the annotation, the value stays null.
             */
            @SerializedName("class")
            private String classX;
            private String name;
            /**
             * The slot's status is a String.
             */
            private String status;
            /**
             * lesson and all_lessons both use LessonBean but come from separate keys. Nothing here
             * links one list to the other.
             */
            private List<LessonBean> lesson;
            private List<LessonBean> all_lessons;
            private List<HomeworkBean> homework;
            private List<ClassworkBean> classwork;

            public String getClassroom_timeslot_id() {
                return classroom_timeslot_id;
            }

            public String getTime() {
                return time;
            }

            public String getSubject() {
                return subject;
            }

            public String getClassX() {
                return classX;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public List<LessonBean> getLesson() {
                return lesson;
            }

            public List<LessonBean> getAll_lessons() {
                return all_lessons;
            }

            public List<HomeworkBean> getHomework() {
                return homework;
            }

            public List<ClassworkBean> getClasswork() {
                return classwork;
            }

            public static class LessonBean {
                private int lesson_id;
                private int lesson_no;
                private String lesson_name;
                private List<TopicsBean> topics;

                public int getLesson_id() {
                    return lesson_id;
                }

                public int getLesson_no() {
                    return lesson_no;
                }

                public String getLesson_name() {
                    return lesson_name;
                }

                public List<TopicsBean> getTopics() {
                    return topics;
                }

                public static class TopicsBean {
                    /**
                     * topic_id is snake_case, while topicName and topicStatus are camelCase, each
                     * matching its JSON key exactly. A renamed field reads as null or 0.
                     */
                    private int topic_id;
                    private String topicName;
                    private String topicStatus;

                    public int getTopic_id() {
                        return topic_id;
                    }

                    public String getTopicName() {
                        return topicName;
                    }

                    public String getTopicStatus() {
                        return topicStatus;
                    }
                }
            }

            /**
             * Same shape as ClassworkBean, but the keys differ (homeworkTitle and
             * homeworkAttachments), so one class cannot read both.
             */
            public static class HomeworkBean {
                private String homeworkTitle;
                private List<AttachmentModal> homeworkAttachments;

                public String getHomeworkTitle() {
                    return homeworkTitle;
                }

                public List<AttachmentModal> getHomeworkAttachments() {
                    return homeworkAttachments;
                }
            }

            public static class ClassworkBean {
                private String classworkTitle;
                private List<AttachmentModal> classworkAttachments;

                public String getClassworkTitle() {
                    return classworkTitle;
                }

                public List<AttachmentModal> getClassworkAttachments() {
                    return classworkAttachments;
                }
            }
        }
    }
}
