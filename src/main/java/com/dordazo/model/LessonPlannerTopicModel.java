/*
 * Carries the reply for one time slot as a status, a message and a data wrapper holding lessons,
 * each with its topics. The server fields are read through getters only. The one mutable state is
 * the pair of selection flags on each topic, which screen code sets and reads back while the user
 * marks topics as partial or completed.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Lessons and topics of one time slot (get_lesson_topics), also the answer of store_timeslot.
 * status 0 is success. Topic statuses are "partial_unchecked"/"partial_checked"/"completed" and
 * "completed_unchecked"/"completed_checked"/"completed".
 */
public class LessonPlannerTopicModel {
    private int status;
    private String msg;
    /**
     * Stays null unless it was filled from the reply, so guard it before walking the lessons.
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
        private List<LessonsBean> lessons;

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public static class LessonsBean {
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
                private int topic_id;
                private int topic_no;
                private String name;
                /**
                 * partial_status and completed_status hold the server's state strings for the two
                 * marks. They are read-only here, so a new choice is kept in the two flags below
                 * rather than written back into these strings.
                 */
                private String partial_status;
                private String completed_status;
                /**
                 * Marked transient, so Java serialization and libraries that honor the modifier
                 * skip both flags. Both start false and change only through their setters.
                 */
                private transient boolean partiallySelected;
                private transient boolean completedSelected;

                public int getTopic_id() {
                    return topic_id;
                }

                public int getTopic_no() {
                    return topic_no;
                }

                public String getName() {
                    return name;
                }

                public String getPartial_status() {
                    return partial_status;
                }

                public String getCompleted_status() {
                    return completed_status;
                }

                public boolean isPartiallySelected() {
                    return partiallySelected;
                }

                public void setPartiallySelected(boolean partiallySelected) {
                    this.partiallySelected = partiallySelected;
                }

                public boolean isCompletedSelected() {
                    return completedSelected;
                }

                public void setCompletedSelected(boolean completedSelected) {
                    this.completedSelected = completedSelected;
                }
            }
        }
    }
}
