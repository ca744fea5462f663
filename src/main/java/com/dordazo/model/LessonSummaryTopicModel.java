/*
 * Holds the topic list reply for one lesson: a status and a message, then the lesson name and its
 * numbered topics, each with a state string, all exposed through getters.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Topics of one lesson (get_lessons with lesson_id); status 0 is success.
 */
public class LessonSummaryTopicModel {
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
        private String lesson_name;
        private List<TopicsBean> topics;

        public String getLesson_name() {
            return lesson_name;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public static class TopicsBean {
            private int topic_no;
            private String topic_name;
            /**
             * The topic state arrives as free text. No set of values is enforced here, so unknown
             * strings reach callers unchanged.
             */
            private String topic_status;

            public int getTopic_no() {
                return topic_no;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public String getTopic_status() {
                return topic_status;
            }
        }
    }
}
